package com.alnedex.android.api.bean.message;

/**
 * The newest message of the module, as shown by the host.
 */
public class NewMessageBean {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
