/*
 * Plain data holder with a group, title and body string and an int count nums; all fields are
 * public and mutable.
 */
package com.dalsalor.maxnina.work.notification.domain;

public class NotificationThemeBean
{
	public String group;
	public String title;
	public String body;
	public int nums;

	public NotificationThemeBean(String group, String title, String body, int nums)
	{
		this.group = group;
		this.title = title;
		this.body = body;
		this.nums = nums;
	}

	public NotificationThemeBean()
	{
	}
}
