/*
 * A plain holder the notice services fill from the server's answer and the screens read;
 * InfoAdapter shows bt, bmmc and fbsj in each list row.
 */
package module.lyoayd.publicinformation.entity;

import common.module.download.Attachment;

import java.util.List;

/**
 * One notice. Every value is a string as received; attachment is filled by getFileDetail only.
 */
public class PublicInfo {
	private String bmdm;//部门代码
	private String bmmc;//部门名称
	private String bt;//标题
	private String cjsj;//创建时间
	private String fbfw;//发布范围
	private String fbsj;//发布时间
	/**
	 * Text, not a boolean: the tests see "0" before a user opens the notice and "1" after getInfo
	 * has returned it to that user.
	 */
	private String isreaded;//是否已读
	private String lxdm;//类型代码
	private String nr;//内容
	private String sfzd;//是否置顶
	/**
	 * The key the tests pass as xlh to getInfo to fetch one notice's detail.
	 */
	private String xlh;//序列号
	/**
	 * Null until filled; for a notice with no attachments getInfo gives an empty list in the
	 * tests.
	 */
	private List<Attachment> attachment;//附件
	
	public String getBmdm() {
		return bmdm;
	}
	public void setBmdm(String bmdm) {
		this.bmdm = bmdm;
	}
	public String getBmmc() {
		return bmmc;
	}
	public void setBmmc(String bmmc) {
		this.bmmc = bmmc;
	}
	public String getBt() {
		return bt;
	}
	public void setBt(String bt) {
		this.bt = bt;
	}
	public String getCjsj() {
		return cjsj;
	}
	public void setCjsj(String cjsj) {
		this.cjsj = cjsj;
	}
	public String getFbfw() {
		return fbfw;
	}
	public void setFbfw(String fbfw) {
		this.fbfw = fbfw;
	}
	public String getFbsj() {
		return fbsj;
	}
	public void setFbsj(String fbsj) {
		this.fbsj = fbsj;
	}
	public String getIsreaded() {
		return isreaded;
	}
	public void setIsreaded(String isreaded) {
		this.isreaded = isreaded;
	}
	public String getLxdm() {
		return lxdm;
	}
	public void setLxdm(String lxdm) {
		this.lxdm = lxdm;
	}
	public String getNr() {
		return nr;
	}
	public void setNr(String nr) {
		this.nr = nr;
	}
	public String getSfzd() {
		return sfzd;
	}
	public void setSfzd(String sfzd) {
		this.sfzd = sfzd;
	}
	public String getXlh() {
		return xlh;
	}
	public void setXlh(String xlh) {
		this.xlh = xlh;
	}
	public List<Attachment> getAttachment() {
		return attachment;
	}
	public void setAttachment(List<Attachment> attachment) {
		this.attachment = attachment;
	}

}
