/*
 * Holds one pay-period summary: its totals and gzny feed a group row in SalaryListAdapter, and the
 * zx list supplies that group's itemised SalaryInfo records.
 */
package module.salary;

import java.util.List;

public class Salary {
	private String yhid;//账号
	private String kkhz;//扣款汇总
	private String sfhz;//实发汇总
	private String xlh;//序列号
	private String gzny;//工资年月
	private String yfhz;//应发汇总
	/**
	 * SalaryListAdapter calls size() on this with no null check, so it must be set, even if empty,
	 * before the Salary is listed.
	 */
	private List<SalaryInfo> zx;//薪酬具体信息
	
	public String getYhid() {
		return yhid;
	}
	public void setYhid(String yhid) {
		this.yhid = yhid;
	}
	public String getKkhz() {
		return kkhz;
	}
	public void setKkhz(String kkhz) {
		this.kkhz = kkhz;
	}
	public String getSfhz() {
		return sfhz;
	}
	public void setSfhz(String sfhz) {
		this.sfhz = sfhz;
	}
	public String getXlh() {
		return xlh;
	}
	public void setXlh(String xlh) {
		this.xlh = xlh;
	}
	public String getGzny() {
		return gzny;
	}
	public void setGzny(String gzny) {
		this.gzny = gzny;
	}
	public String getYfhz() {
		return yfhz;
	}
	public void setYfhz(String yfhz) {
		this.yfhz = yfhz;
	}
	public List<SalaryInfo> getZx() {
		return zx;
	}
	public void setZx(List<SalaryInfo> zx) {
		this.zx = zx;
	}

}
