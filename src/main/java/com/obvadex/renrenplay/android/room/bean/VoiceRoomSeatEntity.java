/*
 * Holds the mutable state of one seat in the room grid: the seated user's profile fields, the seat
 * number and a set of boolean states. Unlike the response beans, every private field has a setter,
 * so a seat can be updated in place, while the two emotion fields are public and set directly. Per
 * the class note, the seat at list index i is seat i + 2; for example, index 0 is seat 2, because
 * seat 1 belongs to the owner.
 */
package com.obvadex.renrenplay.android.room.bean;

/**
 * 房间座位（列表下标 + 2 为座位号，1号是房主）
 */
public class VoiceRoomSeatEntity {
    /**
     * 0 until a user is set, since this is a long field that has no initializer.
     */
    private long userId;
    /**
     * Keep this in step with the list position: index 0 is seat 2, and index 6 is seat 8.
     */
    private int seatNO;
    private String userName;
    private String userAvatar;
    private int age;
    private int gender;
    private int level;
    private String addr;
    private String frame;
    /**
     * mute, muteBySelf and muteByOwner are separate flags that nothing here keeps in agreement, so
     * code that changes one must update the others.
     */
    private boolean mute;
    private boolean close;
    /**
     * used and close are independent of each other; setting one leaves the other unchanged.
     */
    private boolean used;
    private boolean calling;
    private boolean muteBySelf;
    private boolean muteByOwner;
    /**
     * 座位上正在播放的互动表情
     */
    public boolean playInteractiveEmotion;
    /**
     * Read together with playInteractiveEmotion; nothing here resets either one, so clear both
     * when the animation ends.
     */
    public String emotionUrl;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getSeatNO() {
        return seatNO;
    }

    public void setSeatNO(int seatNO) {
        this.seatNO = seatNO;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public boolean isCalling() {
        return calling;
    }

    public void setCalling(boolean calling) {
        this.calling = calling;
    }

    public boolean isMuteBySelf() {
        return muteBySelf;
    }

    public void setMuteBySelf(boolean muteBySelf) {
        this.muteBySelf = muteBySelf;
    }

    public boolean isMuteByOwner() {
        return muteByOwner;
    }

    public void setMuteByOwner(boolean muteByOwner) {
        this.muteByOwner = muteByOwner;
    }
}
