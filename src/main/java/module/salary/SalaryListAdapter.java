/*
 * Feeds an ExpandableListView with one group per Salary and, under each, a header row followed by
 * one row per SalaryInfo in its zx list. Group views show year and month cut from gzny plus the
 * three totals, with an arrow chosen from the child count and expanded state. Position 0 of every
 * group is the header, so getChild, getChildrenCount and getChildView all shift item positions by
 * one. Tapping an item row builds a label/value list of that record and opens
 * DialogWithScrollView.
 */
package module.salary;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lysoft.android.hbmy.app.R;

import common.util.GeneralInfoBean;
import common.widget.DialogWithScrollView;

import java.util.ArrayList;
import java.util.List;

public class SalaryListAdapter extends BaseExpandableListAdapter{
	
	/**
	 * Kept by reference, so groups follow whatever list the caller passed; every Salary in it
	 * needs non-null zx and gzny.
	 */
	private List<Salary> dataList;
	LayoutInflater inflater;
	Activity activity;
	//列表是否正在快速滑动
	private boolean mBusy = false;
	
	/**
	 * 构造
	 */
	public SalaryListAdapter(Activity activity, List<Salary> dataList) {
		this.activity = activity;
		this.dataList = dataList;
		this.inflater = LayoutInflater.from(activity);
	}
	
	public void setFlagBusy(boolean busy){
		this.mBusy = busy;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Position 0 yields the marker string "child_head" instead of a SalaryInfo; position n
		// maps to zx index n-1, e.g. child 3 is zx.get(2).
		return childPosition > 0 ? dataList.get(groupPosition).getZx().get(childPosition -1) : "child_head";
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		Salary salary = dataList.get(groupPosition);
		// An empty zx gives 0 rows, so no lone header appears; otherwise it is size plus one
		// header, e.g. 3 records give 4 children.
		return salary.getZx().size() > 0 ? salary.getZx().size() +1 : 0;
	}
	
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		//内层ExpandableListView的头部
		if(childPosition == 0){
			// The header is inflated fresh each time and never takes convertView, and no
			// ChildHolder tag is set on it, which is what the tag check below relies on to avoid
			// casting a header view.
			convertView = inflater.inflate(R.layout.salary_exlistview_child_head, null);
		}
		//内层else的部分 使用ChildHolder方式设置view
		else{
			final SalaryInfo info = dataList.get(groupPosition).getZx().get(childPosition -1);
			ChildHolder childHolder;
			// Reuse only a view that already carries a ChildHolder; a recycled header has none
			// here, so a new item layout is inflated instead.
			if(convertView != null && convertView.getTag() !=null){
				childHolder = (ChildHolder)convertView.getTag();
				
			}else{
				convertView = inflater.inflate(R.layout.salary_exlistview_child_item, null);
				childHolder = new ChildHolder();
				childHolder.dateTextView = (TextView)convertView.findViewById(R.id.date_tv);
				childHolder.typeTextView = (TextView)convertView.findViewById(R.id.type_tv);
				childHolder.shouldPayTextView = (TextView)convertView.findViewById(R.id.should_pay_tv);
				childHolder.deductMoneyTextView = (TextView)convertView.findViewById(R.id.deduct_money_tv);
				childHolder.netPayTextView = (TextView)convertView.findViewById(R.id.net_pay_tv);
				convertView.setTag(childHolder);
			}	
			// A new listener is attached on every bind and captures this row's final info, so a
			// recycled view opens the dialog for the record it now shows.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					List<GeneralInfoBean> list = new ArrayList<GeneralInfoBean>();
					// Each value goes through Html.fromHtml, so markup in the strings is rendered
					// rather than shown literally; rows are added in this fixed order.
					list.add(returnItem("年",Html.fromHtml(info.getNian())));
					list.add(returnItem("月",Html.fromHtml(info.getYue())));
					list.add(returnItem("岗位工资",Html.fromHtml(info.getGwgz())));
					list.add(returnItem("薪级工资",Html.fromHtml(info.getXjgz())));
					list.add(returnItem("护士百分之十",Html.fromHtml(info.getJhbfzs())));
					list.add(returnItem("基本离退休费",Html.fromHtml(info.getJbltxf())));
					list.add(returnItem("边远地区津贴",Html.fromHtml(info.getBydqjt())));
					list.add(returnItem("保留津贴",Html.fromHtml(info.getBljt())));
					list.add(returnItem("住房补贴",Html.fromHtml(info.getZfbt())));
					list.add(returnItem("交通补贴",Html.fromHtml(info.getJtbt())));
					list.add(returnItem("物业补贴",Html.fromHtml(info.getWybt())));
					list.add(returnItem("护龄津贴",Html.fromHtml(info.getHljt())));
					list.add(returnItem("卫生补贴",Html.fromHtml(info.getWsbt())));
					list.add(returnItem("生活补贴绩效",Html.fromHtml(info.getShbtjx())));
					list.add(returnItem("岗位绩效",Html.fromHtml(info.getGwjx())));
					list.add(returnItem("基本奖励绩效",Html.fromHtml(info.getJbyjjx())));
					list.add(returnItem("离退人员补贴",Html.fromHtml(info.getLtrybt())));
					list.add(returnItem("文明奖",Html.fromHtml(info.getWmj())));
					list.add(returnItem("补发文明奖",Html.fromHtml(info.getBfwmj())));
					list.add(returnItem("电话补贴",Html.fromHtml(info.getDhbt())));
					list.add(returnItem("学位津贴",Html.fromHtml(info.getXwjt())));
					list.add(returnItem("教授博士津贴",Html.fromHtml(info.getJsbsjt())));
					list.add(returnItem("退休人员返聘",Html.fromHtml(info.getJsfpf())));
					list.add(returnItem("其它",Html.fromHtml(info.getQt())));
					list.add(returnItem("零星收入",Html.fromHtml(info.getLxsr())));
					list.add(returnItem("补发工资1",Html.fromHtml(info.getBfgz1())));
					list.add(returnItem("应发工资",Html.fromHtml(info.getYfgz())));
					list.add(returnItem("公积金",Html.fromHtml(info.getGjj())));
					list.add(returnItem("补扣公积金",Html.fromHtml(info.getBkgjj())));
					list.add(returnItem("医疗保险费",Html.fromHtml(info.getYlbxf())));
					list.add(returnItem("补扣医疗保险",Html.fromHtml(info.getBkylbx())));
					list.add(returnItem("养老保险费",Html.fromHtml(info.getYlbxf1())));
					list.add(returnItem("补扣养老保险",Html.fromHtml(info.getBkylbx1())));
					list.add(returnItem("失业保险费",Html.fromHtml(info.getSybxf())));
					list.add(returnItem("补扣失业保险",Html.fromHtml(info.getBksybx())));
					list.add(returnItem("房租费",Html.fromHtml(info.getFzf())));
					list.add(returnItem("家具租金",Html.fromHtml(info.getJjzj())));
					list.add(returnItem("卫生费",Html.fromHtml(info.getWsf())));
					list.add(returnItem("其它扣款",Html.fromHtml(info.getQtkk())));
					list.add(returnItem("水电费",Html.fromHtml(info.getSdf())));
					list.add(returnItem("考勤",Html.fromHtml(info.getKq())));
					list.add(returnItem("所得税",Html.fromHtml(info.getSds())));
					list.add(returnItem("合计扣款",Html.fromHtml(info.getHjkk())));
					list.add(returnItem("实发工资",Html.fromHtml(info.getSfgz())));
					
					DialogWithScrollView dialog = new DialogWithScrollView(activity, R.style.dialog, list);
					dialog.show();
				}
			});
			// These writes overwrite whatever a recycled view showed before.
			childHolder.typeTextView.setText(info.getLx());
			childHolder.shouldPayTextView.setText(info.getYfje());
			childHolder.deductMoneyTextView.setText(info.getKkje());
			childHolder.netPayTextView.setText(info.getSfje());
		}
		return convertView;
	}
	
	/**
	 * Wraps a label and styled value in a GeneralInfoBean by setting its key and value fields
	 * directly.
	 */
	public GeneralInfoBean returnItem(String key, Spanned value){
			GeneralInfoBean bean = new GeneralInfoBean();
			bean.key = key;
			bean.value = value;
			return bean;
		}
		
	

	@Override
	public Object getGroup(int groupPosition) {

		return dataList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {

		// One group per Salary; an empty list shows no rows.
		return dataList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {

		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupHolder groupHolder;
		// Reuse assumes any non-null convertView came from this branch and so carries a
		// GroupHolder tag.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.salary_exlistview_group_item, null);
			groupHolder = new GroupHolder();
			groupHolder.yearTextView = (TextView)convertView.findViewById(R.id.year_tv);
			groupHolder.monthTextView = (TextView)convertView.findViewById(R.id.month_tv);
			groupHolder.totalShouldPayTextView = (TextView)convertView.findViewById(R.id.total_should_pay_tv);
			groupHolder.totalDeductMoneyTextView = (TextView)convertView.findViewById(R.id.total_deduct_money_tv);
			groupHolder.totalNetMoneyTextView = (TextView)convertView.findViewById(R.id.total_net_money_tv);
			groupHolder.arrowImageView = (ImageView)convertView.findViewById(R.id.indicator);
			convertView.setTag(groupHolder);
		}else{
			groupHolder = (GroupHolder)convertView.getTag();
		}
		Salary itemsSalary = dataList.get(groupPosition);
		String gzny = dataList.get(groupPosition).getGzny();
		// gzny is split on '-': the first part plus "年" is the year and the second plus "月" the
		// month, e.g. "Y-M" gives "Y年" and "M月"; a value without '-' puts it all in the year and
		// leaves the month as just "月".
		groupHolder.yearTextView.setText((gzny.split("-").length > 0 ? gzny.split("-")[0] : "") + "年");
		groupHolder.monthTextView.setText((gzny.split("-").length > 1 ? gzny.split("-")[1] : "") + "月");
		groupHolder.totalShouldPayTextView.setText(itemsSalary.getYfhz());
		groupHolder.totalDeductMoneyTextView.setText(itemsSalary.getKkhz());
		groupHolder.totalNetMoneyTextView.setText(itemsSalary.getSfhz());
		// Groups with no items get the same down arrow as an expanded group; others show down when
		// expanded and the top image when collapsed.
		if(getChildrenCount(groupPosition) <= 0){
			groupHolder.arrowImageView.setImageResource(R.drawable.salary_arrow_down);
		}else{
			if(isExpanded){
				groupHolder.arrowImageView.setImageResource(R.drawable.salary_arrow_down);
			}else{
				groupHolder.arrowImageView.setImageResource(R.drawable.salary_arrow_top);
			}
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are raw positions, which shift whenever dataList changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	/**
	 * 最外层exlistview每一行的控件holder
	 */
	private class GroupHolder{
		/**
		 * Looked up once when the group layout is inflated and stored as its tag, so a reused view
		 * skips findViewById.
		 */
		TextView yearTextView;
		TextView monthTextView;
		TextView totalShouldPayTextView;
		TextView totalDeductMoneyTextView;
		TextView totalNetMoneyTextView;
		ImageView arrowImageView;
	}
	
	/**
	 * 内层exlistview每一行的控件holder
	 * */
	private class ChildHolder{
		/**
		 * Stored as an item view's tag; its presence is what marks a view as an item row rather
		 * than the header.
		 */
		TextView dateTextView;
		TextView typeTextView;
		TextView shouldPayTextView;
		TextView deductMoneyTextView;
		TextView netPayTextView;
	}
	
	
}
