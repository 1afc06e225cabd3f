/*
 * Plain holder for one message in a ticket conversation: its text, an int type, creation time,
 * attached image strings and a message id.
 */
package com.dalsalor.maxnina.work.personal.ticket.domain;

import java.util.ArrayList;

/**
 * 工单对话界面 bean
 */
public class TicketConversationBean {
    /**
     * 内容
     */
    public String content;
    /**
     * 内容类型
     */
    public int type;
    /**
     * 创建时间
     */
    public String created_at;
    /**
     * 提交图片
     */
    public ArrayList<String> images;
    /**
     * 消息 ID
     */
    public String ticket_content_id;

    public TicketConversationBean() {
    }

    /**
     * Takes no id argument, so ticket_content_id stays null.
     */
    public TicketConversationBean(String content, int type, String created_at, ArrayList<String> images) {
        this.content = content;
        this.type = type;
        this.created_at = created_at;
        this.images = images;
    }
}
