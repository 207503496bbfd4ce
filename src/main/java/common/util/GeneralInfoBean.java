package common.util;

/**
 * One label and its value, as a detail dialog shows them.
 */
public class GeneralInfoBean {
	public String key;
	public CharSequence value;
}
