/*
 * Shows a user's pay months: onCreate starts GetSalaryAsyncTask with the userName extra, which
 * asks SalaryBLImpl for the list off the main thread and, on return, either fills the expandable
 * list or shows why it is empty.
 */
package module.salary;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lysoft.android.hbmy.app.R;

import common.core.BaseVC;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 薪酬查询主类: the pay months of userName.
 */
public class SalaryVC extends BaseVC {

	private ExpandableListView salary_listview;
	private TextView none_text;
	String userName;

	@Override
	public String getPageName() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.salary_list);
		userName = this.getIntent().getStringExtra("userName");
		((TextView) findViewById(R.id.module_name_txt)).setText("工资查询");
		findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		salary_listview = (ExpandableListView) findViewById(R.id.salary_listview);
		none_text = (TextView) findViewById(R.id.none_text);
		// Loads once, as soon as the screen is created.
		new GetSalaryAsyncTask().execute(userName);
	}

	/**
	 * 获取薪酬列表
	 */
	public class GetSalaryAsyncTask extends AsyncTask<String, Integer, List<Salary>> {

		@Override
		protected List<Salary> doInBackground(String... params) {
			Map<String, Object> request = new HashMap<String, Object>();
			request.put("userName", params[0]);
			return new SalaryBLImpl(new Handler(getMainLooper()), SalaryVC.this)
					.getSalaryList(request);
		}

		@Override
		protected void onPostExecute(List<Salary> result) {
			// A null result is read as a failed call and shows service_error, an empty one
			// none_data; either way the list is hidden.
			if (result == null || result.isEmpty()) {
				none_text.setText(result == null ? R.string.service_error : R.string.none_data);
				none_text.setVisibility(View.VISIBLE);
				salary_listview.setVisibility(View.GONE);
			} else {
				// A new adapter per result, built over the returned list.
				salary_listview.setAdapter(new SalaryListAdapter(SalaryVC.this, result));
			}
		}
	}
}
