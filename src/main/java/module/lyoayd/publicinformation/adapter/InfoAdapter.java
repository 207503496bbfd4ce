/*
 * Adapts a caller's list of notices to list rows; the list is held, not copied, so a caller that
 * changes it and calls notifyDataSetChanged, as SearchVC does, sees the rows follow.
 */
package module.lyoayd.publicinformation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lysoft.android.lyyd.app.R;

import java.util.List;

import module.lyoayd.publicinformation.entity.PublicInfo;

/**
 * One row per notice: its title, department and publish time.
 */
public class InfoAdapter extends BaseAdapter {

	private List<PublicInfo> dataList;
	private LayoutInflater inflater;

	public InfoAdapter(Context context, List<PublicInfo> dataList, String userName) {
		this.dataList = dataList;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they change when the list's order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when no recycled row is offered; a recycled row gets its three texts
		// overwritten below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.public_info_item, parent, false);
		}
		PublicInfo info = dataList.get(position);
		((TextView) convertView.findViewById(R.id.title_tv)).setText(info.getBt());
		((TextView) convertView.findViewById(R.id.dept_tv)).setText(info.getBmmc());
		((TextView) convertView.findViewById(R.id.time_tv)).setText(info.getFbsj());
		return convertView;
	}
}
