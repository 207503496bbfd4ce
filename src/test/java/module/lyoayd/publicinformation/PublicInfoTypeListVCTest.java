/*
 * Drives the notice-type list screen against the test server: one type's first page, pulling up to
 * load more and down to reload, the empty and failed states, and the search and back controls.
 */
package module.lyoayd.publicinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import campusserver.AppTestBase;
import campusserver.Launcher;

import com.lysoft.android.lyyd.app.R;

import common.widget.pullreflash.PullToRefreshListView;

import module.lyoayd.publicinformation.entity.PublicInfo;
import module.lyyd.campus.SearchVC;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PublicInfoTypeListVCTest extends AppTestBase {

	private static String title(ListView list, int position) {
		return ((PublicInfo) list.getItemAtPosition(position)).getBt();
	}

	@Test
	public void listsATypePinnedFirstAndPullsToReloadAndLoadMore() throws Exception {
		PublicInfoTypeListVC vc = open(PublicInfoTypeListVC.class, "userName", "s001", "dm", "1", "module_name", "通知公告");
		PullToRefreshListView pull = vc.findViewById(R.id.campus_listview);
		ListView list = pull.getRefreshableView();
		assertEquals("通知公告", text(vc, R.id.module_name_txt));
		// The loading dialog has been dismissed once the first page arrived.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(10, list.getCount());
		assertEquals("关于寒假放假安排的通知", title(list, 0));
		assertEquals("供暖设备检修", title(list, 1));

		// Selecting the last of the ten rows puts the list at its end, which pulling up needs.
		list.setSelection(9);
		shadowOf(vc.getMainLooper()).idle();
		// The drag from 400 to 380 stays under the pull threshold and loads nothing; the one from
		// 400 to 50 after it loads the next page, 3 more notices.
		Launcher.drag(pull, 400, 380);
		assertEquals(10, list.getCount());
		Launcher.drag(pull, 400, 50);
		assertEquals(13, list.getCount());
		assertEquals("期末考试安排", title(list, 12));

		list.setSelection(0);
		shadowOf(vc.getMainLooper()).idle();
		Launcher.touch(pull, 50, 400);
		// the list is touched while it reloads
		Launcher.drag(pull, 400, 50);
		// The reload replaced all 13 rows with the first page, and the drag made during it started
		// no second load.
		assertEquals(10, list.getCount());
		assertEquals("关于寒假放假安排的通知", title(list, 0));

		// scrolling to the end loads the next page
		for (int i = 0; i < 3; i++) {
			Launcher.drag(pull, 400, 50);
		}
		// Three more drags leave 13 rows: the page after the last one adds nothing.
		assertEquals(13, list.getCount());
	}

	@Test
	public void showsNoneDataForAnEmptyTypeAndServiceErrorWhenTheServerFails() throws Exception {
		// Without a module_name extra the title reads 校园新闻; type 3 has no notices, so none_data
		// shows and the list is hidden.
		PublicInfoTypeListVC vc = open(PublicInfoTypeListVC.class, "userName", "s001", "dm", "3");
		assertEquals("校园新闻", text(vc, R.id.module_name_txt));
		assertEquals(vc.getString(R.string.none_data), text(vc, R.id.none_text));
		assertEquals(View.GONE, vc.findViewById(R.id.campus_listview).getVisibility());

		// With the server stopped, the next screen's load fails and shows service_error.
		server.stop();
		vc = open(PublicInfoTypeListVC.class, "userName", "s001", "dm", "1");
		assertEquals(vc.getString(R.string.service_error), text(vc, R.id.none_text));
		assertEquals(View.VISIBLE, vc.findViewById(R.id.none_campus_list).getVisibility());
	}

	@Test
	public void searchOpensTheSearchScreenAndBackCloses() throws Exception {
		PublicInfoTypeListVC vc = open(PublicInfoTypeListVC.class, "userName", "s001", "dm", "1", "module_name", "通知公告");
		vc.findViewById(R.id.img_search).performClick();
		Intent intent = shadowOf(vc).getNextStartedActivity();
		assertEquals(SearchVC.class.getName(), intent.getComponent().getClassName());
		assertEquals("s001", intent.getStringExtra("userName"));
		assertEquals("通知公告", intent.getStringExtra("module_name"));

		vc.findViewById(R.id.img_back).performClick();
		assertTrue(vc.isFinishing());
		// A fresh screen, since the first one is finishing; the hardware back key finishes it too.
		vc = open(PublicInfoTypeListVC.class, "userName", "s001", "dm", "1");
		vc.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(vc.isFinishing());
	}
}
