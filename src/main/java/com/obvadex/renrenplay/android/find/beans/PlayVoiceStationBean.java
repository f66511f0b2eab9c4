/*
 * One voice-station clip prepared for playback: its URL, length, source, description, like count
 * and author details. sqlID is a boxed Long kept apart from id. The full constructor copies every
 * argument into the field of the same name, while the empty constructor leaves all defaults. The
 * fields are public and also have plain getters and setters, so both kinds of access reach the
 * same state.
 */
package com.obvadex.renrenplay.android.find.beans;

public class PlayVoiceStationBean {


    /**
     * The only private instance field, reachable only through getSqlID and setSqlID. Being a boxed
     * Long, it can be null.
     */
    private Long sqlID;
    /**
     * media_id is an int here, while id, source_id and authorId are longs.
     */
    public int media_id;
    public String url;
    public int second;
    public long source_id;
    public int source_type;
    public long id;
    public String desc;
    public int like;
    private static final long serialVersionUID = 1L;
    public String avatar;
    public String head_frame;
    public long authorId;
    public String nick_name;

    public String created_at;

    public PlayVoiceStationBean() {


    }

    /**
     * The arguments follow field order with serialVersionUID skipped. media_id, second,
     * source_type and like are all ints, and id and source_id sit among them, so swapped arguments
     * of the same type compile without complaint. Match each position carefully.
     */
    public PlayVoiceStationBean(Long sqlID, int media_id, String url, int second, long source_id, int source_type, long id, String desc, int like, String avatar, String head_frame, long authorId, String nick_name, String created_at) {
        this.sqlID = sqlID;
        this.media_id = media_id;
        this.url = url;
        this.second = second;
        this.source_id = source_id;
        this.source_type = source_type;
        this.id = id;
        this.desc = desc;
        this.like = like;
        this.avatar = avatar;
        this.head_frame = head_frame;
        this.authorId = authorId;
        this.nick_name = nick_name;
        this.created_at = created_at;
    }

    /**
     * The result can be null, so unboxing it straight into a long throws a NullPointerException.
     */
    public Long getSqlID() {
        return sqlID;
    }

    public void setSqlID(Long sqlID) {
        this.sqlID = sqlID;
    }

    public int getMedia_id() {
        return media_id;
    }

    public void setMedia_id(int media_id) {
        this.media_id = media_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public long getSource_id() {
        return source_id;
    }

    public void setSource_id(long source_id) {
        this.source_id = source_id;
    }

    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getHead_frame() {
        return head_frame;
    }

    public void setHead_frame(String head_frame) {
        this.head_frame = head_frame;
    }

    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
