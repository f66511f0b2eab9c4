/*
 * Mutable holder for one chat search hit. It holds the sender's head, name and numeric user id,
 * the keyword searched for, and the matched message's content, id and date. Every field is private
 * behind a plain getter and setter pair, with no checks or derived values.
 */
package com.obvadex.renrenplay.android.chat.bean;

public class ChatSearchResultBean {
    
    private String head;
    private String name;
    //搜索关键字
    private String ketword;
    /**
     * The user id is a long while the message id and date are kept as strings.
     */
    private long userid;
    //消息内容
    private String content;
    //消息id
    private String msgid;
    //消息日期
    private String msgDate;

    public String getContent() {
        return content;
    }

    public String getHead() {
        return head;
    }

    public String getKetword() {
        return ketword;
    }

    public String getMsgDate() {
        return msgDate;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getName() {
        return name;
    }

    public long getUserid() {
        return userid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setKetword(String ketword) {
        this.ketword = ketword;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }
}
