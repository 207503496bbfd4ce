/*
 * A notice's attachment: the file name to show and the path to fetch it from, such as
 * /files/201/poster.jpg in the tests, plus a flag for a download in progress.
 */
package common.module.download;

public class Attachment {
	private String attachmentName;//附件名称
	private String downloadUrl;//下载地址
	private boolean isDownloading;//是否正在下载
	
	public String getAttachmentName() {
		return attachmentName;
	}
	public void setAttachmentName(String attachmentName) {
		this.attachmentName = attachmentName;
	}
	public String getDownloadUrl() {
		return downloadUrl;
	}
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	public void setIsDownloading(boolean isDownloading) {
		this.isDownloading = isDownloading;
	}

}
