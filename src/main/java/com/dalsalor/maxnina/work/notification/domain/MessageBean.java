/*
 * Plain data holder for one message, with six public string fields that the full constructor fills
 * and the empty constructor leaves null.
 */
package com.dalsalor.maxnina.work.notification.domain;

public class MessageBean
{
	public String action;
	public String title;
	public String body;
	public String image;
	public String reference_id;
	public String created_at;

	public MessageBean(String action, String title, String body, String image, String reference_id, String created_at)
	{
		this.action = action;
		this.title = title;
		this.body = body;
		this.image = image;
		this.reference_id = reference_id;
		this.created_at = created_at;
	}

	public MessageBean()
	{
	}
}
