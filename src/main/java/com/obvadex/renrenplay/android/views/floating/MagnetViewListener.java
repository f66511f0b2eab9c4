package com.obvadex.renrenplay.android.views.floating;

/**
 * Callbacks for a MagnetView: close, a drop at the bottom, invite answers, clicks, sound and mic
 * toggles, and state changes.
 */
public interface MagnetViewListener {

    /**
     * Gets the view that was closed.
     */
    void onClose(MagnetView view);

    void onDroppedAtBottom();

    /**
     * 悬浮窗上的上麦邀请被回应
     *
     * @param agree 1同意 0拒绝
     * @param seatNo 麦位
     */
    void onInviteChoice(int agree,int seatNo);

    /**
     * 返回点击事件
     */
    void onClick(MagnetView view);

    /**
     * 声音开关
     * @param soundOn 声音打开
     */
    void onSoundToggled(boolean soundOn);

    void onMicToggled(int micState);

    /**
     * The room-window state (closeType, state…) was changed by another screen.
     */
    void onStateChanged(MagnetView view);
}
