/*
 * Opens the salary screen for user t001 and checks the two month groups and their totals. It then
 * expands the first group into three rows, taps one row and reads the entry texts of the dialog it
 * opens. A second test checks none_text for a user with no data and for a stopped server.
 */
package module.salary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import campusserver.AppTestBase;

import com.lysoft.android.hbmy.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SalaryVCTest extends AppTestBase {

	@Test
	public void listsPayMonthsThatExpandIntoRowsWithADetailDialog() throws Exception {
		SalaryVC vc = open(SalaryVC.class, "userName", "t001");
		ExpandableListView list = vc.findViewById(R.id.salary_listview);
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());
		View group = list.getChildAt(0);
		assertEquals("2026年", ((TextView) group.findViewById(R.id.year_tv)).getText().toString());
		assertEquals("11月", ((TextView) group.findViewById(R.id.month_tv)).getText().toString());
		assertEquals("7500.00", ((TextView) group.findViewById(R.id.total_should_pay_tv)).getText().toString());
		assertEquals("850.00", ((TextView) group.findViewById(R.id.total_deduct_money_tv)).getText().toString());
		assertEquals("6650.00", ((TextView) group.findViewById(R.id.total_net_money_tv)).getText().toString());

		list.expandGroup(0);
		// Expanding changes the list's data, and the new child views exist only after the main
		// looper runs the resulting layout pass, so getChildAt is read after idling.
		shadowOf(vc.getMainLooper()).idle();
		assertEquals(3, list.getExpandableListAdapter().getChildrenCount(0));
		// The visible children are group 0 at index 0 and its three rows at indexes 1 to 3, so
		// index 3 is the third row of the first month.
		View row = list.getChildAt(3);
		assertEquals("绩效", ((TextView) row.findViewById(R.id.type_tv)).getText().toString());
		row.performClick();
		// The dialog's content view wraps one child, which wraps another that holds the entry text
		// views directly. Of those 44 views, index 0 holds the year and index 43 the net pay.
		ViewGroup entries = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		entries = (ViewGroup) entries.getChildAt(0);
		assertEquals(44, entries.getChildCount());
		assertEquals("年：2026", ((TextView) entries.getChildAt(0)).getText().toString());
		assertEquals("岗位工资：", ((TextView) entries.getChildAt(2)).getText().toString());
		assertEquals("岗位绩效：1200.00", ((TextView) entries.getChildAt(14)).getText().toString());
		assertEquals("实发工资：1100.00", ((TextView) entries.getChildAt(43)).getText().toString());
	}

	@Test
	public void showsNoneDataForAUserWithoutMonthsAndServiceErrorWhenTheServerFails() throws Exception {
		// An unknown user gives none_data. Stopping the server before reopening for t001 makes its
		// load fail, so the fresh screen shows service_error instead.
		SalaryVC vc = open(SalaryVC.class, "userName", "nobody");
		assertEquals(vc.getString(R.string.none_data), text(vc, R.id.none_text));
		server.stop();
		vc = open(SalaryVC.class, "userName", "t001");
		assertEquals(vc.getString(R.string.service_error), text(vc, R.id.none_text));
	}
}
