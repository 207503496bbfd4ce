/*
 * A search screen: the button sends the trimmed keyword with the user name from the launching
 * intent to PublicInfoBLImpl.getListByTitle on a background task, and the result replaces the
 * contents of results, which InfoAdapter shows.
 */
package module.lyyd.campus;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lysoft.android.lyyd.app.R;

import common.core.BaseVC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.lyoayd.publicinformation.adapter.InfoAdapter;
import module.lyoayd.publicinformation.data.PublicInfoBLImpl;
import module.lyoayd.publicinformation.entity.PublicInfo;

/**
 * 校园快讯搜索: the notices whose title holds a keyword.
 */
public class SearchVC extends BaseVC {

	private EditText search_edit;
	private ListView search_listview;
	private TextView none_text;
	private InfoAdapter adapter;
	/**
	 * The adapter holds this very list, so it is cleared and refilled in place rather than
	 * replaced.
	 */
	List<PublicInfo> results = new ArrayList<PublicInfo>();
	String userName;

	@Override
	public String getPageName() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.campus_search);
		userName = this.getIntent().getStringExtra("userName");
		((TextView) findViewById(R.id.module_name_txt)).setText(this.getIntent()
				.getStringExtra("module_name"));
		search_edit = (EditText) findViewById(R.id.search_edit);
		none_text = (TextView) findViewById(R.id.none_text);
		search_listview = (ListView) findViewById(R.id.search_listview);
		adapter = new InfoAdapter(this, results, userName);
		search_listview.setAdapter(adapter);
		findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				// The slide-right transition replaces the default animation for this finish.
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
		findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String keyword = search_edit.getText().toString().trim();
				// Trimmed first, so a keyword of only spaces also gets the prompt and sends no
				// request.
				if (keyword.equals("")) {
					Toast.makeText(SearchVC.this, "请输入关键字", Toast.LENGTH_SHORT).show();
					return;
				}
				// Each tap starts its own task; if several run, the one that finishes last sets
				// the list.
				new SearchAsyncTask().execute(userName, keyword);
			}
		});
	}

	/**
	 * 按标题搜索
	 */
	public class SearchAsyncTask extends AsyncTask<String, Integer, List<PublicInfo>> {

		@Override
		protected List<PublicInfo> doInBackground(String... params) {
			Map<String, Object> request = new HashMap<String, Object>();
			request.put("userName", params[0]);
			request.put("keyword", params[1]);
			// Only the first page of ten is asked for.
			request.put("currentPage", "1");
			request.put("pageSize", "10");
			return new PublicInfoBLImpl(new Handler(getMainLooper()), SearchVC.this)
					.getListByTitle(request);
		}

		@Override
		protected void onPostExecute(List<PublicInfo> result) {
			// A null result is read as a failed call: the list empties and none_text shows
			// service_error; an empty result shows none_data instead, and none_text is hidden
			// whenever any row remains.
			results.clear();
			if (result != null) {
				results.addAll(result);
			}
			adapter.notifyDataSetChanged();
			none_text.setText(result == null ? R.string.service_error : R.string.none_data);
			none_text.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
		}
	}
}
