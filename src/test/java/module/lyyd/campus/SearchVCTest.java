/*
 * Drives the search screen against the local test server, checking the result list and the
 * none_text view when a keyword matches, when nothing matches and when the server is stopped. It
 * also checks that a blank keyword only raises a toast. Each search types the keyword, taps the
 * search button and waits for background work before asserting.
 */
package module.lyyd.campus;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import campusserver.AppTestBase;
import campusserver.Launcher;

import com.lysoft.android.lyyd.app.R;

import module.lyoayd.publicinformation.entity.PublicInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchVCTest extends AppTestBase {

	private static void search(SearchVC vc, String keyword) throws Exception {
		((EditText) vc.findViewById(R.id.search_edit)).setText(keyword);
		vc.findViewById(R.id.search_btn).performClick();
		// Settling idles the main looper until counted background tasks end, for up to 500 rounds
		// of 10 ms, so the list holds this search's results rather than the previous ones.
		Launcher.settle();
	}

	@Test
	public void listsTheNoticesWhoseTitleHoldsTheKeyword() throws Exception {
		SearchVC vc = open(SearchVC.class, "userName", "s001", "module_name", "通知公告");
		ListView list = vc.findViewById(R.id.search_listview);
		search(vc, "考试");
		assertEquals(4, list.getCount());
		assertEquals("考试命题经验交流会", ((PublicInfo) list.getItemAtPosition(0)).getBt());
		assertEquals(View.GONE, vc.findViewById(R.id.none_text).getVisibility());

		search(vc, "没有这个");
		assertEquals(0, list.getCount());
		assertEquals(vc.getString(R.string.none_data), text(vc, R.id.none_text));

		server.stop();
		search(vc, "考试");
		assertEquals(vc.getString(R.string.service_error), text(vc, R.id.none_text));
	}

	@Test
	public void anEmptyKeywordOnlyPrompts() throws Exception {
		SearchVC vc = open(SearchVC.class, "userName", "s001");
		// The server is stopped first, so any request would end in an error text; none_text
		// staying GONE with the toast shows that the blank keyword started no visible load.
		server.stop();
		search(vc, "  ");
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, vc.findViewById(R.id.none_text).getVisibility());
	}
}
