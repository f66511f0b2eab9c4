/*
 * One comment with its text, time, level and two PlayUser references; plain accessors and no
 * logic.
 */
package com.alnedex.android.api.bean.playdetail;

/**
 * One comment; level 1 is a top-level comment, 2 a reply.
 */
public class CommentModel {
    private int id;
    private String content;
    /**
     * Stored as a string, so any sorting or comparison on it is textual, not chronological.
     */
    private String time;
    /**
     * An int with no range check; an unset level reads 0, which is neither of the two documented
     * values.
     */
    private int level;
    /**
     * Both user fields are separate PlayUser objects, each null until set, so check them before
     * reading names or avatars.
     */
    private PlayUser comment_user;
    private PlayUser reply_user;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getLevel() {
        return level;
    }

    public PlayUser getComment_user() {
        return comment_user;
    }

    public PlayUser getReply_user() {
        return reply_user;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setComment_user(PlayUser comment_user) {
        this.comment_user = comment_user;
    }

    public void setReply_user(PlayUser reply_user) {
        this.reply_user = reply_user;
    }
}
