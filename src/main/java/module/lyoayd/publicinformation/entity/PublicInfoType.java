package module.lyoayd.publicinformation.entity;

/**
 * A notice type or a department: a code and its name.
 */
public class PublicInfoType {
	private String dm;//代码
	private String mc;//名称
	
	public String getDm() {
		return dm;
	}
	public void setDm(String dm) {
		this.dm = dm;
	}
	public String getMc() {
		return mc;
	}
	public void setMc(String mc) {
		this.mc = mc;
	}

}
