/*
 * Plain holder for a newly posted ticket message: its text, image list, type, creation time and
 * content id.
 */
package com.dalsalor.maxnina.work.personal.ticket.domain;

import java.util.List;

public class NewTicketBean {

    public String content;
    public List<String> images;
    public String type;
    public String created_at;
    public String ticket_content_id;
}
