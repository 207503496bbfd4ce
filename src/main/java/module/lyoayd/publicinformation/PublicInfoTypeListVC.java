/*
 * Shows a paged, pull-to-refresh list of public information items for the category passed in the
 * starting intent's "dm" extra. Each page is fetched off the main thread by GetAnnAsyncTask
 * through PublicInfoBLImpl. Its onPostExecute hands the result to handler, which appends it to
 * campusInfos, builds or refreshes the adapter, and switches between the list and the empty or
 * error panel. currentPage is shared: the refresh listener sets or advances it before each
 * request, and the handler steps it back when a later page fails. The loading dialog opened in
 * onCreate is closed by the first handled result.
 */
package module.lyoayd.publicinformation;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lysoft.android.lyyd.app.R;

import common.core.BaseVC;
import common.widget.LoadingView;
import common.widget.pullreflash.PullToRefreshBase;
import common.widget.pullreflash.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.lyoayd.publicinformation.adapter.InfoAdapter;
import module.lyoayd.publicinformation.data.PublicInfoBLImpl;
import module.lyoayd.publicinformation.entity.PublicInfo;
import module.lyyd.campus.SearchVC;

/**
 * 校园快讯主类
 */
public class PublicInfoTypeListVC extends BaseVC {

	private Context context;
	public static String TAG = "SCHOOL_CAMPUS_LIST";
	private PublicInfoBLImpl service;

	private InfoAdapter adapter;
	private PullToRefreshListView mPullListView;
	private LoadingView loadDialog;
	private LinearLayout typeLayout;
	private ListView overview_listview;
	private ImageView img_back;
	private ImageButton img_search;
	private TextView module_name_txt;
	private LinearLayout none_content;
	private String module_name;
	/**
	 * Format for the "last updated" label under the pull header: month-day and 24-hour time.
	 */
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	/**
	 * Backing list for every page: the handler appends to it, pull-down clears it, and the adapter
	 * is built over this same list.
	 */
	List<PublicInfo> campusInfos = new ArrayList<PublicInfo>();
	/**
	 * Page numbers start at 1 and are sent with each request; pull-up advances the page before the
	 * fetch, and a failed next-page load steps it back.
	 */
	int currentPage;// 当前页数
	String userName;
	/**
	 * Category code from the starting intent, sent as both "type" and "DM" in every list request.
	 */
	String dm;

	@Override
	public String getPageName() {
		return null;
	}

	/**
	 * Created with the activity on the main thread, and receives each GetAnnAsyncTask result;
	 * msg.obj is the fetched page, or null when the fetch failed.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.REQUEST_INFO_LIST_ID:
				if (msg.obj != null) {
					// Pages accumulate, so page 2 is added after page 1; this is why pull-down
					// must clear the list first.
					campusInfos.addAll((List<PublicInfo>) msg.obj);
					if (campusInfos != null && campusInfos.size() > 0) {
						none_content.setVisibility(View.GONE);
						mPullListView.setVisibility(View.VISIBLE);
						// The adapter is created once, on the first non-empty result, and the
						// footer loading layout is removed from the inner ListView at that moment;
						// later pages only notify the adapter.
						if (adapter == null) {
							adapter = new InfoAdapter(
									PublicInfoTypeListVC.this,
									campusInfos, userName);
							overview_listview.setAdapter(adapter);
							overview_listview.removeFooterView(mPullListView
									.getFooterLoadingLayout());
						} else {
							adapter.notifyDataSetChanged();
						}
						mPullListView.onPullDownRefreshComplete();
						mPullListView.onPullUpRefreshComplete();
						// The request asks for pageSize 10, so a full page means more may follow:
						// 10 items keep loading enabled, while 7 mark the last page.
						mPullListView.setHasMoreData(((List<PublicInfo>) msg.obj).size() >= 10);

						String text = formatDateTime(System
								.currentTimeMillis());
						mPullListView.setLastUpdatedLabel(text);
					} else {
						// Reached when the returned page and all earlier ones are empty, for
						// example when the first page comes back as an empty list.
						mPullListView.setVisibility(View.GONE);
						 ((ImageView) findViewById(R.id.none_image))
						.setBackgroundResource(R.drawable.none_content);
						((TextView) findViewById(R.id.none_text)).setText(
								getResources().getString(R.string.none_data));
						none_content.setVisibility(View.VISIBLE);
					}

				} else if (campusInfos.size() > 0) {
					// 加载下一页失败时保留已加载的列表
					currentPage -= 1;
					// Undoes the increment made in onPullUpToRefresh, so the next pull-up retries
					// the same page number.
					mPullListView.onPullUpRefreshComplete();
				} else {
					// A null result with nothing loaded yet, such as a failed first page, hides
					// the list and shows the service-error panel.
					mPullListView.setVisibility(View.GONE);
					 ((ImageView) findViewById(R.id.none_image))
					.setBackgroundResource(R.drawable.service_error);
					((TextView) findViewById(R.id.none_text)).setText(getResources()
							.getString(R.string.service_error));
					none_content.setVisibility(View.VISIBLE);
				}
				// Runs for every handled result and does nothing once the dialog is gone.
				closeDialog();

			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.public_info_type_list);
		context = this;
		service = new PublicInfoBLImpl(handler, context);
		module_name = this.getIntent().getStringExtra("module_name");
		userName = this.getIntent().getStringExtra("userName");
		 dm = this.getIntent().getStringExtra("dm");
		initView();
		setListener();
		// The request starts before the dialog is shown. Its result reaches handleMessage through
		// the main-thread queue only after onCreate returns, so the dialog is already showing when
		// closeDialog runs.
		getAnnList();
		showLoadDialog();
	}

	/**
	 * 获取校园公告列表数据
	 */
	protected void getAnnList() {

		GetAnnAsyncTask asyncTask = new GetAnnAsyncTask();
		// doInBackground reads these in order as user name, category type and page; the page
		// number is sent as a string.
		asyncTask.execute(this.userName, dm
				,String.valueOf(currentPage));

	}

	private void setListener() {
		// 后退
		img_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Finishes with the same slide animation that the hardware back key uses in
				// onKeyDown.
				finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			}
		});
		img_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The search screen receives the module name and user name but not the category
				// code.
				Intent intent = new Intent(context, SearchVC.class);
				intent.putExtra("module_name", module_name);
				intent.putExtra("userName", userName);
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
			}
		});
		mPullListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Pull-down restarts from page 1 and empties the list, so the reloaded
						// first page is not appended after stale rows.
						currentPage = 1;
						campusInfos.clear();
						if (adapter != null) {
							// The adapter stays null until the first non-empty page arrives.
							adapter.notifyDataSetChanged();
						}
						getAnnList();

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The page advances before the request; the handler steps it back if the
						// fetch returns null.
						currentPage += 1;
						getAnnList();

					}
				});
	}

	private void initView() {
		typeLayout = (LinearLayout) findViewById(R.id.tab_layout);
		img_back = (ImageView) this.findViewById(R.id.img_back);
		module_name_txt = (TextView) this.findViewById(R.id.module_name_txt);
		// Falls back to the fixed title when the extra is missing or empty.
		module_name_txt
				.setText(module_name != null && !module_name.equals("") ? module_name
						: "校园新闻");
		img_search = (ImageButton) this.findViewById(R.id.img_search);
		none_content = (LinearLayout) findViewById(R.id.none_campus_list);
		mPullListView = (PullToRefreshListView) this
				.findViewById(R.id.campus_listview);
		// 不显示加载更多的footer
		mPullListView.setPullLoadEnabled(false);
		// 滚动到底自动加载
		mPullListView.setScrollLoadEnabled(true);
		mPullListView.setPullLoadEnabled(true);
		overview_listview = mPullListView.getRefreshableView();
		// Gives rows a transparent cache hint and no dividers.
		overview_listview.setCacheColorHint(0);
		overview_listview.setDivider(null);

		// Paging starts at 1, and this must be set before onCreate calls getAnnList.
		currentPage = 1;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event acts, so a held key does not call finish repeatedly; the
		// event is still passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finish();
			overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void showLoadDialog() {
		// Creates a new dialog on every call.
		loadDialog = new LoadingView(context, R.style.dialog);
		loadDialog.setCanceledOnTouchOutside(false); // 点击屏幕对话框不消失
		loadDialog.setCancelable(true); // 返回键可以取消对话框
		loadDialog.startAnim();
		loadDialog.show();
	}

	protected void closeDialog() {
		// Does nothing if the dialog was never shown or is already dismissed or cancelled.
		if (loadDialog != null && loadDialog.isShowing())
			loadDialog.dismiss();
	}

	private String formatDateTime(long time) {
		// A zero timestamp gives an empty label instead of a formatted time.
		if (0 == time) {
			return "";
		}
		return mDateFormat.format(new Date(time));
	}

	/**
	 * 获取缺省数据页面
	 * 
	 * @param noneDataLayout
	 *            缺省数据视图
	 * @param cmd
	 *            参数字符串，值可能为：noneData，serviceError
	 */
	private void showNoneLayout(View noneDataLayout, String cmd) {
		// Any other cmd leaves the image and text as they were but still makes the layout visible.
		if ("noneData".equals(cmd)) {
			((ImageView) findViewById(R.id.none_image))
					.setBackgroundResource(R.drawable.none_content);
			((TextView) findViewById(R.id.none_text)).setText(getResources()
					.getString(R.string.none_data));
		} else if ("serviceError".equals(cmd)) {
			((ImageView) findViewById(R.id.none_image))
					.setBackgroundResource(R.drawable.service_error);
			((TextView) findViewById(R.id.none_text)).setText(getResources()
					.getString(R.string.service_error));
		}

		noneDataLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * 获取信息列表
	 */
	public class GetAnnAsyncTask extends AsyncTask<Object, Integer, List<PublicInfo>> {

		@Override
		protected List<PublicInfo> doInBackground(Object... params) {
			// Runs off the main thread; params arrive as strings in the order getAnnList passes
			// them.
			String userName = (String) params[0];
			String type = (String) params[1];
			String currentPage = (String) params[2];

			Map<String, Object> request = new HashMap<String, Object>();

			request.put("userName", userName);
			request.put("DM", dm);
			// "DM" comes from the outer field dm, and type comes from the second argument, which
			// getAnnList fills from that same field.
			request.put("type", type);
			request.put("currentPage", currentPage);
			// Must match the size that handleMessage checks to decide whether more pages exist.
			request.put("pageSize", "10");
			// A fresh service per task; it returns null when the remote call fails, and the
			// handler treats that as an error.
			PublicInfoBLImpl service = new PublicInfoBLImpl(
					handler, context);
			List<PublicInfo> campusInfo = service
					.getInfoListByType(request);
			return campusInfo;
		}

		@Override
		protected void onPostExecute(List<PublicInfo> result) {
			super.onPostExecute(result);
			// Runs on the main thread; a null result is sent as a null obj.
			Message msg = handler.obtainMessage(Constants.REQUEST_INFO_LIST_ID, result);
			handler.sendMessage(msg);
		}
	}

}
