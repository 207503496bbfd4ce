/*
 * Turns vertical drags over a wrapped view into refresh requests. Both touch entry points feed
 * onPull, which fixes a direction once per gesture and, on a release past the threshold, calls
 * startRefresh to reach the OnRefreshListener. mRefreshing stays true from then until the owner
 * calls a complete method, and blocks any new pull meanwhile.
 */
package common.widget.pullreflash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a refreshable view under a pull header. Dragging down at its top past a threshold and
 * letting go refreshes; with pull load enabled, dragging up at its end the same way loads more.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private T mRefreshableView;
	private TextView mHeader;
	private CharSequence mLastUpdated = "";
	private OnRefreshListener<T> mRefreshListener;
	private boolean mPullLoadEnabled;
	private boolean mRefreshing;
	private float mDownY;
	// 1 while dragging down, -1 while dragging up, 0 otherwise
	private int mPulling;
	private int mTouchSlop;
	private float mThreshold;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 60 dp in pixels: on a density of 2 a drag must pass 120 px to refresh.
		mThreshold = 60 * getResources().getDisplayMetrics().density;
		mHeader = new TextView(context);
		mHeader.setGravity(Gravity.CENTER);
		mHeader.setVisibility(GONE);
		addView(mHeader, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Called from this constructor, so an override runs before the subclass's own field
		// initializers and must not rely on them; height 0 with weight 1 lets the view fill what
		// the header leaves.
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullDown();

	protected abstract boolean isReadyForPullUp();

	public T getRefreshableView() {
		return mRefreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
		mRefreshListener = refreshListener;
	}

	public void setPullLoadEnabled(boolean pullLoadEnabled) {
		mPullLoadEnabled = pullLoadEnabled;
	}

	public boolean isRefreshing() {
		return mRefreshing;
	}

	public void setLastUpdatedLabel(CharSequence label) {
		mLastUpdated = label;
	}

	public void onPullDownRefreshComplete() {
		mRefreshing = false;
		mHeader.setVisibility(GONE);
	}

	public void onPullUpRefreshComplete() {
		mRefreshing = false;
	}

	/**
	 * Starts a refresh: down reloads, up loads more.
	 */
	protected void startRefresh(boolean down) {
		// Set before the listener check, so without a listener the view stays refreshing until a
		// complete method is called.
		mRefreshing = true;
		if (mRefreshListener == null) {
			return;
		}
		if (down) {
			mRefreshListener.onPullDownToRefresh(this);
		} else {
			mRefreshListener.onPullUpToRefresh(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Once onPull reports a pull, returning true takes the rest of the gesture from the child
		// view.
		return onPull(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		onPull(ev);
		return true;
	}

	/**
	 * Follows a drag; returns whether it has become a pull.
	 */
	private boolean onPull(MotionEvent ev) {
		// Taken before ACTION_DOWN resets mDownY, so on a down event dy is stale but unused.
		float dy = ev.getY() - mDownY;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			mPulling = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// The direction is chosen once per gesture, only after the finger passes the touch
			// slop, and never during a refresh.
			if (mPulling == 0 && !mRefreshing && Math.abs(dy) > mTouchSlop) {
				if (dy > 0 && isReadyForPullDown()) {
					mPulling = 1;
				} else if (dy < 0 && mPullLoadEnabled && isReadyForPullUp()) {
					mPulling = -1;
				}
			}
			// Only a downward pull shows the header; its text switches to the release prompt once
			// dy passes the threshold.
			if (mPulling == 1) {
				mHeader.setText((dy > mThreshold ? "松开刷新" : "下拉刷新") + "\n" + mLastUpdated);
				mHeader.setVisibility(VISIBLE);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int pulling = mPulling;
			mPulling = 0;
			// dy times the direction is positive only for a drag the way the pull went: down at
			// 400 and up at 50 gives dy -350, times -1 is 350, past a 120 threshold, so it loads
			// more. A cancel never refreshes.
			if (pulling != 0 && dy * pulling > mThreshold
					&& ev.getActionMasked() == MotionEvent.ACTION_UP) {
				mHeader.setText("正在刷新…\n" + mLastUpdated);
				startRefresh(pulling > 0);
			} else if (!mRefreshing) {
				mHeader.setVisibility(GONE);
			}
			return pulling != 0;
		}
		return mPulling != 0;
	}
}
