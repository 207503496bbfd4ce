/*
 * Turns remote responses into PublicInfo and PublicInfoType objects. Each method first selects a
 * server action with setActionName, then fetches through the inherited getList or getObject with
 * the caller's request map, so the action must be set right before the fetch on this instance.
 * Rows come back as maps, and each used field is copied as its string form, with a missing or null
 * value becoming an empty string. A null response yields null, while an empty response list yields
 * an empty list.
 */
package module.lyoayd.publicinformation.data;

import android.content.Context;
import android.os.Handler;

import common.core.BaseRemoteDaoImpl;
import common.module.download.Attachment;
import common.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import module.lyoayd.publicinformation.Constants;
import module.lyoayd.publicinformation.entity.PublicInfo;
import module.lyoayd.publicinformation.entity.PublicInfoType;

public class PublicInfoRemoteDaoImpl extends BaseRemoteDaoImpl implements
		IPublicInfoDao {
	String basePath;
	String moduleId;
	String actionName;

	public PublicInfoRemoteDaoImpl(
			Handler handler, Context context, String module, String basePath,
			String moduleId) {
			// The base class gets the handler, context and module settings; basePath and moduleId
			// are also kept here.
			super(handler, context, module, basePath, moduleId);
			this.basePath = basePath;
			this.moduleId = moduleId;
	}

	@Override
	public List<PublicInfoType> getInfoType(Map<String, Object> map)
			throws Exception {
		this.setActionName(Constants.ACTION_GET_INFO_TYPE);
		// getList returns one map per row, or null.
		List<Map<String, Object>> result = getList(map);
		if (null != result) {
			List<PublicInfoType> typeList = new ArrayList<PublicInfoType>();
			for (Map<String, Object> item : result) {
				PublicInfoType data = new PublicInfoType();
				// The dm and mc values feed the code and name setters, and a null value becomes
				// "".
				data.setDm(item.get("dm") == null ? "" : item.get("dm")
						.toString());
				data.setMc(item.get("mc") == null ? "" : item.get("mc")
						.toString());
				typeList.add(data);
			}
			return typeList;
		}
		// A null response is passed on as null, which PublicInfoBLImpl returns unchanged.
		return null;
	}

	@Override
	public List<PublicInfo> getInfoListByType(Map<String, Object> map)
			throws Exception {
		this.setActionName(Constants.ACTION_GET_INFO_LIST);
		List<Map<String, Object>> result = getList(map);
		if (null != result) {
			List<PublicInfo> infoList = new ArrayList<PublicInfo>();
			for (Map<String, Object> item : result) {
				PublicInfo data = new PublicInfo();
				// Copies the same eleven fields as getListByTitle; only the action differs.
				data.setBmdm(item.get("bmdm") == null ? "" : item.get("bmdm")
						.toString());
				data.setBmmc(item.get("bmmc") == null ? "" : item.get("bmmc")
						.toString());
				data.setBt(item.get("bt") == null ? "" : item.get("bt")
						.toString());
				data.setCjsj(item.get("cjsj") == null ? "" : item.get("cjsj")
						.toString());
				data.setFbfw(item.get("fbfw") == null ? "" : item.get("fbfw")
						.toString());
				data.setFbsj(item.get("fbsj") == null ? "" : item.get("fbsj")
						.toString());
				data.setIsreaded(item.get("isreaded") == null ? "" : item.get(
						"isreaded").toString());
				data.setLxdm(item.get("lxdm") == null ? "" : item.get("lxdm")
						.toString());
				data.setNr(item.get("nr") == null ? "" : item.get("nr")
						.toString());
				data.setSfzd(item.get("sfzd") == null ? "" : item.get("sfzd")
						.toString());
				data.setXlh(item.get("xlh") == null ? "" : item.get("xlh")
						.toString());
				infoList.add(data);
			}
			return infoList;
		}
		return null;
	}

	@Override
	public PublicInfo getInfo(Map<String, Object> map) throws Exception {
		this.setActionName(Constants.ACTION_GET_INFO_DETAIL);
		// getObject returns a single map holding the detail record.
		Map<String, Object> item = this.getObject(map);
		if (item != null) {
			// Uses the same field mapping as list rows, plus attachments.
			PublicInfo data = new PublicInfo();
			data.setBmdm(item.get("bmdm") == null ? "" : item.get("bmdm")
					.toString());
			data.setBmmc(item.get("bmmc") == null ? "" : item.get("bmmc")
					.toString());
			data.setBt(item.get("bt") == null ? "" : item.get("bt").toString());
			data.setCjsj(item.get("cjsj") == null ? "" : item.get("cjsj")
					.toString());
			data.setFbfw(item.get("fbfw") == null ? "" : item.get("fbfw")
					.toString());
			data.setFbsj(item.get("fbsj") == null ? "" : item.get("fbsj")
					.toString());
			data.setIsreaded(item.get("isreaded") == null ? "" : item.get(
					"isreaded").toString());
			data.setLxdm(item.get("lxdm") == null ? "" : item.get("lxdm")
					.toString());

			data.setNr(item.get("nr") == null ? "" : item.get("nr").toString());

			data.setSfzd(item.get("sfzd") == null ? "" : item.get("sfzd")
					.toString());
			data.setXlh(item.get("xlh") == null ? "" : item.get("xlh")
					.toString());
			// The attachment list is always set on the result, and is empty when neither
			// attachment key has data.
			List<Attachment> attachmentList = new ArrayList<Attachment>();
			// The "attachment1" value is a JSON array string; a null or blank value is skipped
			// before parsing. Its entries use the keys fileName and downloadUrl.
			if (item.get("attachment1") != null
					&& !"".equals(item.get("attachment1").toString().trim())) {
				List<Map<String, Object>> attachmentMap = JsonUtil
						.jsonArray2List(item.get("attachment1").toString());
				for (Map<String, Object> data1 : attachmentMap) {
					Attachment att = new Attachment();
					att.setAttachmentName(data1.get("fileName") == null ? "" : data1
							.get("fileName").toString());
					att.setDownloadUrl(data1.get("downloadUrl") == null ? "" : data1
							.get("downloadUrl").toString());
					// Every parsed attachment starts in the not-downloading state.
					att.setIsDownloading(false);
					attachmentList.add(att);
				}

			}
			// Entries from "attachment" are appended after those from "attachment1". The name is
			// taken from mc, else filename, else "", so {"filename":"a.doc"} gives "a.doc". The
			// URL is taken from dz, else downloadurl, else "".
			if (item.get("attachment") != null
					&& !"".equals(item.get("attachment").toString().trim())) {
				List<Map<String, Object>> attachmentMap = JsonUtil
						.jsonArray2List(item.get("attachment").toString());
				for (Map<String, Object> data2 : attachmentMap) {
					Attachment att = new Attachment();
					att.setAttachmentName(data2.get("mc") == null ? data2
							.get("filename") == null ? "" : data2.get(
							"filename").toString() : data2.get("mc")
							.toString());
					att.setDownloadUrl(data2.get("dz") == null ? data2
							.get("downloadurl") == null ? "" : data2.get(
							"downloadurl").toString() : data2.get("dz")
							.toString());
					att.setIsDownloading(false);
					attachmentList.add(att);
				}

			}

			data.setAttachment(attachmentList);
			return data;
		}
		return null;
	}

	@Override
	public int getCount(Map<String, Object> map) throws Exception {
		this.setActionName(Constants.ACTION_GET_INFO_COUNT);
		Map<String, Object> result = getObject(map);
		int count = 0;
		if (result != null) {
			// "count" must be present and hold an integer string. A missing key or text such as
			// "12a" throws, and PublicInfoBLImpl turns that into 0; a null response also gives 0.
			count = Integer.parseInt(result.get("count").toString());
		}
		return count;
	}

	@Override
	public List<PublicInfo> getListByTitle(Map<String, Object> map)
			throws Exception {
		// Uses the same mapping as getInfoListByType but fetches with the title-search action; the
		// map carries whatever search keys the caller put in.
		this.setActionName(Constants.ACTION_GET_INFO_LIST_BY_TITLE);
		List<Map<String, Object>> result = getList(map);
		if (null != result) {
			List<PublicInfo> infoList = new ArrayList<PublicInfo>();
			for (Map<String, Object> item : result) {
				PublicInfo data = new PublicInfo();
				data.setBmdm(item.get("bmdm") == null ? "" : item.get("bmdm")
						.toString());
				data.setBmmc(item.get("bmmc") == null ? "" : item.get("bmmc")
						.toString());
				data.setBt(item.get("bt") == null ? "" : item.get("bt")
						.toString());
				data.setCjsj(item.get("cjsj") == null ? "" : item.get("cjsj")
						.toString());
				data.setFbfw(item.get("fbfw") == null ? "" : item.get("fbfw")
						.toString());
				data.setFbsj(item.get("fbsj") == null ? "" : item.get("fbsj")
						.toString());
				data.setIsreaded(item.get("isreaded") == null ? "" : item.get(
						"isreaded").toString());
				data.setLxdm(item.get("lxdm") == null ? "" : item.get("lxdm")
						.toString());
				data.setNr(item.get("nr") == null ? "" : item.get("nr")
						.toString());
				data.setSfzd(item.get("sfzd") == null ? "" : item.get("sfzd")
						.toString());
				data.setXlh(item.get("xlh") == null ? "" : item.get("xlh")
						.toString());
				infoList.add(data);
			}
			return infoList;
		}
		return null;
	}

	@Override
	public List<PublicInfoType> getDept(Map<String, Object> map)
			throws Exception {
		// Maps dm and mc exactly as getInfoType and getType do; the three differ only in the
		// action selected.
		this.setActionName(Constants.ACTION_GET_INFO_DEPT);
		List<Map<String, Object>> result = getList(map);
		if (null != result) {
			List<PublicInfoType> typeList = new ArrayList<PublicInfoType>();
			for (Map<String, Object> item : result) {
				PublicInfoType data = new PublicInfoType();
				data.setDm(item.get("dm") == null ? "" : item.get("dm")
						.toString());
				data.setMc(item.get("mc") == null ? "" : item.get("mc")
						.toString());
				typeList.add(data);
			}
			return typeList;
		}
		return null;
	}

	@Override
	public List<PublicInfoType> getType(Map<String, Object> map)
			throws Exception {
		// The action differs from the one in getInfoType; the row mapping is identical.
		this.setActionName(Constants.ACTION_GET_INFO_GET_TYPE);
		List<Map<String, Object>> result = getList(map);
		if (null != result) {
			List<PublicInfoType> typeList = new ArrayList<PublicInfoType>();
			for (Map<String, Object> item : result) {
				PublicInfoType data = new PublicInfoType();
				data.setDm(item.get("dm") == null ? "" : item.get("dm")
						.toString());
				data.setMc(item.get("mc") == null ? "" : item.get("mc")
						.toString());
				typeList.add(data);
			}
			return typeList;
		}
		return null;
	}

}
