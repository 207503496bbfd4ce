/*
 * Turns the salary action's JSON answer into Salary objects. getSalaryList sets the action name on
 * the shared dao before calling getList, then copies each item's fields and re-parses its zx value
 * into SalaryInfo rows; text turns every missing or null value into an empty string. A failed
 * request or bad JSON throws out to the caller.
 */
package module.salary;

import android.content.Context;
import android.os.Handler;

import common.core.BaseRemoteDaoImpl;
import common.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SalaryRemoteDaoImpl extends BaseRemoteDaoImpl {

	public SalaryRemoteDaoImpl(Handler handler, Context context, String module,
			String basePath, String moduleId) {
		super(handler, context, module, basePath, moduleId);
	}

	/**
	 * The user's pay months, each with its detail rows (zx); a missing value becomes "".
	 */
	public List<Salary> getSalaryList(Map<String, Object> map) throws Exception {
		// request builds the URL from the current action name, so this must come before getList.
		this.setActionName(Constants.ACTION_GET_SALARY_LIST);
		List<Salary> salaryList = new ArrayList<Salary>();
		for (Map<String, Object> item : getList(map)) {
			Salary data = new Salary();
			data.setYhid(text(item, "yhid"));
			data.setKkhz(text(item, "kkhz"));
			data.setSfhz(text(item, "sfhz"));
			data.setXlh(text(item, "xlh"));
			data.setGzny(text(item, "gzny"));
			data.setYfhz(text(item, "yfhz"));
			List<SalaryInfo> zx = new ArrayList<SalaryInfo>();
			// A missing, null or blank zx leaves zx an empty list, never null.
			if (!"".equals(text(item, "zx").trim())) {
				// JsonUtil leaves a nested array as a value whose toString() is its JSON text, so
				// it is parsed a second time here; a zx that is text but not an array throws.
				for (Map<String, Object> row : JsonUtil.jsonArray2List(item.get("zx").toString())) {
					SalaryInfo info = new SalaryInfo();
				// Each key is copied, as text, to the setter of the same name.
				info.setBfgz1(text(row, "bfgz1"));
				info.setYfgz(text(row, "yfgz"));
				info.setGjj(text(row, "gjj"));
				info.setBkgjj(text(row, "bkgjj"));
				info.setYlbxf(text(row, "ylbxf"));
				info.setBkylbx(text(row, "bkylbx"));
				info.setYlbxf1(text(row, "ylbxf1"));
				info.setBkylbx1(text(row, "bkylbx1"));
				info.setSybxf(text(row, "sybxf"));
				info.setBksybx(text(row, "bksybx"));
				info.setFzf(text(row, "fzf"));
				info.setJjzj(text(row, "jjzj"));
				info.setWsf(text(row, "wsf"));
				info.setQtkk(text(row, "qtkk"));
				info.setSdf(text(row, "sdf"));
				info.setKq(text(row, "kq"));
				info.setSds(text(row, "sds"));
				info.setHjkk(text(row, "hjkk"));
				info.setSfgz(text(row, "sfgz"));
				info.setYue(text(row, "yue"));
				info.setLx(text(row, "lx"));
				info.setYfje(text(row, "yfje"));
				info.setKkje(text(row, "kkje"));
				info.setSfje(text(row, "sfje"));
				info.setNian(text(row, "nian"));
				info.setGwgz(text(row, "gwgz"));
				info.setXjgz(text(row, "xjgz"));
				info.setJbltxf(text(row, "jbltxf"));
				info.setBydqjt(text(row, "bydqjt"));
				info.setBljt(text(row, "bljt"));
				info.setJhbfzs(text(row, "jhbfzs"));
				info.setWybt(text(row, "wybt"));
				info.setXwjt(text(row, "xwjt"));
				info.setWsbt(text(row, "wsbt"));
				info.setWmj(text(row, "wmj"));
				info.setJsfpf(text(row, "jsfpf"));
				info.setLtrybt(text(row, "ltrybt"));
				info.setJtbt(text(row, "jtbt"));
				info.setLxsr(text(row, "lxsr"));
				info.setSj(text(row, "sj"));
				info.setYhid(text(row, "yhid"));
				info.setHljt(text(row, "hljt"));
				info.setZfbt(text(row, "zfbt"));
				info.setJbyjjx(text(row, "jbyjjx"));
				info.setQt(text(row, "qt"));
				info.setGwjx(text(row, "gwjx"));
				info.setDhbt(text(row, "dhbt"));
				info.setShbtjx(text(row, "shbtjx"));
				info.setBfwmj(text(row, "bfwmj"));
				info.setJsbsjt(text(row, "jsbsjt"));
					zx.add(info);
				}
			}
			data.setZx(zx);
			salaryList.add(data);
		}
		return salaryList;
	}

	private static String text(Map<String, Object> item, String key) {
		// Any value becomes its toString(): a JSON number 1200 becomes "1200"; a missing key and a
		// JSON null both give "".
		return item.get(key) == null ? "" : item.get(key).toString();
	}
}
