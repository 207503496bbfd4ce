/*
 * Adds the list-specific edge tests and a second way to load more: when scrolling stops with the
 * list's end in view, onScrollStateChanged calls startRefresh(false) itself, whether or not pull
 * load is enabled.
 */
package common.widget.pullreflash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView under a pull header. With scroll load enabled, scrolling to the end of the list
 * loads more while it has more data; the list then holds a loading footer.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements
		AbsListView.OnScrollListener {

	private TextView mFooter;
	private boolean mScrollLoadEnabled;
	private boolean mHasMoreData = true;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getRefreshableView().setOnScrollListener(this);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		return new ListView(context);
	}

	public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
		mScrollLoadEnabled = scrollLoadEnabled;
		// The footer is created and added only once, with no data and not selectable, so turning
		// scroll load off and on again keeps the same footer.
		if (scrollLoadEnabled && mFooter == null) {
			mFooter = new TextView(getContext());
			mFooter.setGravity(Gravity.CENTER);
			mFooter.setText("正在加载…");
			getRefreshableView().addFooterView(mFooter, null, false);
		}
	}

	public View getFooterLoadingLayout() {
		return mFooter;
	}

	public void setHasMoreData(boolean hasMoreData) {
		mHasMoreData = hasMoreData;
	}

	@Override
	protected boolean isReadyForPullDown() {
		ListView list = getRefreshableView();
		// && binds tighter than ||: an empty list counts as at the top; otherwise the first item
		// must be showing and sit no higher than the top padding.
		return list.getChildCount() == 0 || list.getFirstVisiblePosition() == 0
				&& list.getChildAt(0).getTop() >= list.getPaddingTop();
	}

	@Override
	protected boolean isReadyForPullUp() {
		ListView list = getRefreshableView();
		int last = list.getChildCount() - 1;
		// Likewise for the end: no children, or the last item showing with its bottom no lower
		// than the height minus the bottom padding.
		return last < 0 || list.getLastVisiblePosition() == list.getCount() - 1
				&& list.getChildAt(last).getBottom() <= list.getHeight() - list.getPaddingBottom();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mScrollLoadEnabled && mHasMoreData && !isRefreshing()
				&& scrollState == SCROLL_STATE_IDLE && isReadyForPullUp()) {
			startRefresh(false);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}
}
