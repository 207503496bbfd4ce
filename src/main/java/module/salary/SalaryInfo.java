/*
 * Holds one itemised pay record as plain strings that are stored and returned unchanged, with no
 * parsing, checks or totals. SalaryListAdapter puts lx, yfje, kkje and sfje in an item row and,
 * when that row is tapped, passes 44 of the 50 fields through Html.fromHtml into label/value rows
 * for DialogWithScrollView, year and month first.
 */
package module.salary;

public class SalaryInfo {
	/**
	 * The dialog lists fields in its own order (income items, then yfgz, then deductions ending
	 * with hjkk and sfgz), not in declaration order, so a new field needs a matching row added
	 * there by hand.
	 */
	private String bfgz1;//补发工资1
	/**
	 * Shown as the last income row of the dialog, directly above the deduction rows that start
	 * with gjj.
	 */
	private String yfgz;//应发工资
	private String gjj;//公积金
	private String bkgjj;//补扣公积金
	/**
	 * ylbxf and ylbxf1 are separate items despite the similar names, and bkylbx and bkylbx1 pair
	 * with them the same way; the dialog labels each pair to match, so keep the suffixes aligned
	 * when renaming.
	 */
	private String ylbxf;//医疗保险费
	private String bkylbx;//补扣医疗保险
	private String ylbxf1;//养老保险费
	private String bkylbx1;//补扣养老保险
	private String sybxf;//失业保险金
	private String bksybx;//补扣失业保险金
	private String fzf;//房租费
	private String jjzj;//家具租金
	private String wsf;//卫生费
	private String qtkk;//其它扣款
	private String sdf;//水电费
	/**
	 * Listed among the deductions in the dialog, between sdf and sds.
	 */
	private String kq;//考勤
	private String sds;//所得税
	/**
	 * hjkk and sfgz close the dialog as its last two rows and are shown as received, not
	 * recomputed from the items above them.
	 */
	private String hjkk;//合计扣款
	private String sfgz;//实发工资
	private String yue;//月份
	/**
	 * Written to the type column of the item row; it has no row in the dialog.
	 */
	private String lx;//类型
	/**
	 * yfje, kkje and sfje fill the should-pay, deduction and net-pay columns of the item row and
	 * are left out of the dialog, which shows yfgz, hjkk and sfgz instead.
	 */
	private String yfje;//应发金额
	private String kkje;//扣款金额
	private String sfje;//实发金额
	/**
	 * nian and yue make up the first two dialog rows, year before month.
	 */
	private String nian;//年
	private String gwgz;//岗位工资
	private String xjgz;//薪级工资
	private String jbltxf;//基本离退休费
	private String bydqjt;//边远地区津贴
	private String bljt;//保留津贴
	/**
	 * In the dialog this comes right after xjgz, ahead of jbltxf, not after bljt as declared here.
	 */
	private String jhbfzs;//护士百分之十
	private String wybt;//物业补贴
	private String xwjt;//学位津贴
	private String wsbt;//卫生补贴
	private String wmj;//文明奖
	private String jsfpf;//退休人员返聘
	private String ltrybt;//离退人员补贴
	private String jtbt;//交通补贴
	private String lxsr;//零星收入
	private String sj;
	private String yhid;//账号
	private String hljt;//护龄津贴
	private String zfbt;//住房补贴
	/**
	 * jbyjjx, gwjx and shbtjx appear in the dialog as shbtjx, gwjx, jbyjjx, the reverse of their
	 * order here.
	 */
	private String jbyjjx;//基本奖励绩效
	private String qt;//其它
	private String gwjx;//岗位绩效
	private String dhbt;//电话补贴
	private String shbtjx;//生活补贴绩效
	/**
	 * Shown in the dialog right after wmj.
	 */
	private String bfwmj;//补发文明奖
	private String jsbsjt;//教授博士津贴
	/**
	 * Every accessor below is a bare get or set with no conversion, so a value set here reaches
	 * the adapter exactly as stored.
	 */
	public String getBfgz1() {
		return bfgz1;
	}
	public void setBfgz1(String bfgz1) {
		this.bfgz1 = bfgz1;
	}
	public String getYfgz() {
		return yfgz;
	}
	public void setYfgz(String yfgz) {
		this.yfgz = yfgz;
	}
	public String getGjj() {
		return gjj;
	}
	public void setGjj(String gjj) {
		this.gjj = gjj;
	}
	public String getBkgjj() {
		return bkgjj;
	}
	public void setBkgjj(String bkgjj) {
		this.bkgjj = bkgjj;
	}
	public String getYlbxf() {
		return ylbxf;
	}
	public void setYlbxf(String ylbxf) {
		this.ylbxf = ylbxf;
	}
	public String getBkylbx() {
		return bkylbx;
	}
	public void setBkylbx(String bkylbx) {
		this.bkylbx = bkylbx;
	}
	public String getYlbxf1() {
		return ylbxf1;
	}
	public void setYlbxf1(String ylbxf1) {
		this.ylbxf1 = ylbxf1;
	}
	public String getBkylbx1() {
		return bkylbx1;
	}
	public void setBkylbx1(String bkylbx1) {
		this.bkylbx1 = bkylbx1;
	}
	public String getSybxf() {
		return sybxf;
	}
	public void setSybxf(String sybxf) {
		this.sybxf = sybxf;
	}
	public String getBksybx() {
		return bksybx;
	}
	public void setBksybx(String bksybx) {
		this.bksybx = bksybx;
	}
	public String getFzf() {
		return fzf;
	}
	public void setFzf(String fzf) {
		this.fzf = fzf;
	}
	public String getJjzj() {
		return jjzj;
	}
	public void setJjzj(String jjzj) {
		this.jjzj = jjzj;
	}
	public String getWsf() {
		return wsf;
	}
	public void setWsf(String wsf) {
		this.wsf = wsf;
	}
	public String getQtkk() {
		return qtkk;
	}
	public void setQtkk(String qtkk) {
		this.qtkk = qtkk;
	}
	public String getSdf() {
		return sdf;
	}
	public void setSdf(String sdf) {
		this.sdf = sdf;
	}
	public String getKq() {
		return kq;
	}
	public void setKq(String kq) {
		this.kq = kq;
	}
	public String getSds() {
		return sds;
	}
	public void setSds(String sds) {
		this.sds = sds;
	}
	public String getHjkk() {
		return hjkk;
	}
	public void setHjkk(String hjkk) {
		this.hjkk = hjkk;
	}
	public String getSfgz() {
		return sfgz;
	}
	public void setSfgz(String sfgz) {
		this.sfgz = sfgz;
	}
	public String getYue() {
		return yue;
	}
	public void setYue(String yue) {
		this.yue = yue;
	}
	public String getLx() {
		return lx;
	}
	public void setLx(String lx) {
		this.lx = lx;
	}
	public String getYfje() {
		return yfje;
	}
	public void setYfje(String yfje) {
		this.yfje = yfje;
	}
	public String getKkje() {
		return kkje;
	}
	public void setKkje(String kkje) {
		this.kkje = kkje;
	}
	public String getSfje() {
		return sfje;
	}
	public void setSfje(String sfje) {
		this.sfje = sfje;
	}
	public String getNian() {
		return nian;
	}
	public void setNian(String nian) {
		this.nian = nian;
	}
	public String getGwgz() {
		return gwgz;
	}
	public void setGwgz(String gwgz) {
		this.gwgz = gwgz;
	}
	public String getXjgz() {
		return xjgz;
	}
	public void setXjgz(String xjgz) {
		this.xjgz = xjgz;
	}
	public String getJbltxf() {
		return jbltxf;
	}
	public void setJbltxf(String jbltxf) {
		this.jbltxf = jbltxf;
	}
	public String getBydqjt() {
		return bydqjt;
	}
	public void setBydqjt(String bydqjt) {
		this.bydqjt = bydqjt;
	}
	public String getBljt() {
		return bljt;
	}
	public void setBljt(String bljt) {
		this.bljt = bljt;
	}
	public String getJhbfzs() {
		return jhbfzs;
	}
	public void setJhbfzs(String jhbfzs) {
		this.jhbfzs = jhbfzs;
	}
	public String getWybt() {
		return wybt;
	}
	public void setWybt(String wybt) {
		this.wybt = wybt;
	}
	public String getXwjt() {
		return xwjt;
	}
	public void setXwjt(String xwjt) {
		this.xwjt = xwjt;
	}
	public String getWsbt() {
		return wsbt;
	}
	public void setWsbt(String wsbt) {
		this.wsbt = wsbt;
	}
	public String getWmj() {
		return wmj;
	}
	public void setWmj(String wmj) {
		this.wmj = wmj;
	}
	public String getJsfpf() {
		return jsfpf;
	}
	public void setJsfpf(String jsfpf) {
		this.jsfpf = jsfpf;
	}
	public String getLtrybt() {
		return ltrybt;
	}
	public void setLtrybt(String ltrybt) {
		this.ltrybt = ltrybt;
	}
	public String getJtbt() {
		return jtbt;
	}
	public void setJtbt(String jtbt) {
		this.jtbt = jtbt;
	}
	public String getLxsr() {
		return lxsr;
	}
	public void setLxsr(String lxsr) {
		this.lxsr = lxsr;
	}
	public String getSj() {
		return sj;
	}
	public void setSj(String sj) {
		this.sj = sj;
	}
	public String getYhid() {
		return yhid;
	}
	public void setYhid(String yhid) {
		this.yhid = yhid;
	}
	public String getHljt() {
		return hljt;
	}
	public void setHljt(String hljt) {
		this.hljt = hljt;
	}
	public String getZfbt() {
		return zfbt;
	}
	public void setZfbt(String zfbt) {
		this.zfbt = zfbt;
	}
	public String getJbyjjx() {
		return jbyjjx;
	}
	public void setJbyjjx(String jbyjjx) {
		this.jbyjjx = jbyjjx;
	}
	public String getGwjx() {
		return gwjx;
	}
	public void setGwjx(String gwjx) {
		this.gwjx = gwjx;
	}
	public String getQt() {
		return qt;
	}
	public void setQt(String qt) {
		this.qt = qt;
	}
	public String getDhbt() {
		return dhbt;
	}
	public void setDhbt(String dhbt) {
		this.dhbt = dhbt;
	}
	public String getShbtjx() {
		return shbtjx;
	}
	public void setShbtjx(String shbtjx) {
		this.shbtjx = shbtjx;
	}
	public String getBfwmj() {
		return bfwmj;
	}
	public void setBfwmj(String bfwmj) {
		this.bfwmj = bfwmj;
	}
	public String getJsbsjt() {
		return jsbsjt;
	}
	public void setJsbsjt(String jsbsjt) {
		this.jsbsjt = jsbsjt;
	}
	
	

}
