/*
 * Calls PublicInfoBLImpl directly against the test server, which AppTestBase restarts for each
 * test, so read marks made in one test never reach another.
 */
package module.lyoayd.publicinformation.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Handler;
import android.os.Looper;

import campusserver.AppTestBase;

import common.module.download.Attachment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.lyoayd.publicinformation.entity.PublicInfo;
import module.lyoayd.publicinformation.entity.PublicInfoType;

import org.junit.Test;

public class PublicInfoBLImplTest extends AppTestBase {

	private PublicInfoBLImpl service() {
		return new PublicInfoBLImpl(new Handler(Looper.getMainLooper()), app);
	}

	/**
	 * Every request is for user s001 unless the pairs give userName again, which then replaces it.
	 */
	private static Map<String, Object> request(String... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userName", "s001");
		for (int i = 0; i < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		return map;
	}

	/**
	 * Joins code and name with no gap and entries with a space, as in "1通知公告 2学术讲座".
	 */
	private static String names(List<PublicInfoType> types) {
		StringBuilder names = new StringBuilder();
		for (PublicInfoType type : types) {
			names.append(type.getDm()).append(type.getMc()).append(' ');
		}
		return names.toString().trim();
	}

	@Test
	public void typesAndDepartments() {
		assertEquals("1通知公告 2学术讲座 3招聘信息", names(service().getInfoType(request())));
		// getType takes the code under key DM and returns only that type.
		assertEquals("2学术讲座", names(service().getType(request("DM", "2"))));
		assertEquals("01校长办公室 02教务处 03后勤处 04学生处 05科研处", names(service().getDeptList(request())));
	}

	@Test
	public void pagesAndSearchesNotices() {
		List<PublicInfo> page = service().getInfoListByType(request("type", "1", "currentPage", "2", "pageSize", "10"));
		// Page 2 of ten for type 1 holds 3, so the type has 13 notices, as the screen test also
		// finds.
		assertEquals(3, page.size());
		assertEquals("103", page.get(1).getXlh());
		assertEquals("教务处", page.get(1).getBmmc());
		assertEquals("0", page.get(1).getIsreaded());
		List<PublicInfo> found = service().getListByTitle(request("keyword", "讲座", "currentPage", "1", "pageSize", "10"));
		assertEquals(1, found.size());
		assertEquals("人工智能前沿讲座", found.get(0).getBt());
	}

	@Test
	public void detailReadsEachAttachmentFormAndMarksTheNoticeRead() {
		// getCount counts the user's unread notices of a type: 3 before any are opened.
		assertEquals(3, service().getCount(request("type", "2")));
		List<Attachment> one = service().getInfo(request("xlh", "201")).getAttachment();
		assertEquals(1, one.size());
		assertEquals("讲座海报.jpg", one.get(0).getAttachmentName());
		assertEquals("/files/201/poster.jpg", one.get(0).getDownloadUrl());
		PublicInfo info = service().getInfo(request("xlh", "202"));
		assertEquals("请各学院派员参加。", info.getNr());
		assertEquals("申报书.doc", info.getAttachment().get(0).getAttachmentName());
		assertEquals("/files/202/form.doc", info.getAttachment().get(0).getDownloadUrl());
		assertEquals("指南.pdf", info.getAttachment().get(1).getAttachmentName());
		assertEquals("/files/202/guide.pdf", info.getAttachment().get(1).getDownloadUrl());
		// A notice without attachments gives an empty list, not null.
		assertEquals(0, service().getInfo(request("xlh", "203")).getAttachment().size());
		// Opening 201, 202 and 203 marked them read for s001 only: that user's count drops to 0,
		// s002 still has 3, and isreaded reads "1".
		assertEquals(0, service().getCount(request("type", "2")));
		assertEquals(3, service().getCount(request("type", "2", "userName", "s002")));
		assertEquals("1", service().getInfoListByType(request("type", "2", "currentPage", "1", "pageSize", "10")).get(0).getIsreaded());
	}

	@Test
	public void aFailedCallGivesNullOrZero() {
		// Stopping the server makes every call fail: lists and details come back null, counts 0.
		server.stop();
		assertNull(service().getInfoType(request()));
		assertNull(service().getInfo(request("xlh", "201")));
		assertEquals(0, service().getCount(request("type", "2")));
	}
}
