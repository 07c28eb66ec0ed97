/*
 * Holds one local notification as plain mutable fields (an icon resource id, title, subtitle,
 * content text and a time in milliseconds), each set through its own setter with no checks, so any
 * value, null included, is kept as given.
 */
package com.ralvotro.localpush;

/** 一条本地推送通知 */
public class NotificationItem {
	private int app_icon;
	private String title;
	private String subTitle;
	private String content;
	/** 发出时间（毫秒），只用其中的时分秒 */
	private long when;

	public int getApp_icon() {
		return app_icon;
	}

	public void setApp_icon(int app_icon) {
		this.app_icon = app_icon;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getWhen() {
		return when;
	}

	public void setWhen(long when) {
		this.when = when;
	}
}
