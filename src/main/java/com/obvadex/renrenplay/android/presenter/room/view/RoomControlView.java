package com.obvadex.renrenplay.android.presenter.room.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.room.bean.CreateRoomTypeBean;
import com.obvadex.renrenplay.android.room.bean.InteractiveEmotionBean;
import com.obvadex.renrenplay.android.room.bean.TopicCardBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomCustomVoteBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomGiftPKFullBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomSeatBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomVotePKBean;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * Main room screen contract: notice, online count, seats, mic, gifts, profiles, host, votes, PKs,
 * emotions, topic cards and IM messages.
 */
public interface RoomControlView extends IBaseView {
    /**
     * 刷新自定义投票
     *
     * @param bean
     */
    void showCustomVote(VoiceRoomCustomVoteBean bean);
    /**
     * 房间信息变化
     *
     * @param notice
     */

    void onNoticeUpdated(String notice);

    /**
     * 在线人数变化
     */
    void onOnlineCountChanged(int onlineNum);


    /**
     * 房间名字变化
     */
    void onRoomNameChanged(String name);

    /**
     * 房间麦位初始化完成
     */
    void onSeatsLoaded(boolean showSlide, List<VoiceRoomSeatBean> list);

    /**
     * 麦上头像变化
     *
     * @param index
     * @param timeStamp
     */
    void onSeatUpdated(long index, long timeStamp, int actionType);

    /**
     * 清楚麦位那数据
     */
    void onSeatsCleared();

    /**
     * 房间数据变化
     */
    void onLevelChanged(int open);

    /**
     * 闭麦状态变化
     *
     * @param mute
     */
    void onMicStateChanged(boolean mute);

    /**
     * 房间收到礼物
     *
     * @param nickName
     * @param giftid
     */
    void onGiftReceived(String nickName, long giftid);

    /**
     * 用户点击成员
     *
     * @param profileBean
     * @param type
     */
    void showUserProfile(ProfileBean profileBean, int type);

    /**
     * 主持变更
     */
    void onHostChanged();

    /**
     * Only the kicked user's id is passed.
     */
    void onUserKicked(long userId);

    void onPasswordSet(String password);

    void onTitleChanged(String topic);

    void onRoomTypeChanged(CreateRoomTypeBean createRoomType);

    void onRoomClosed();

    void showEmotions(List<InteractiveEmotionBean> interactiveEmotionBeans);

    /**
     * The first show and later updates of a vote PK use the same bean type.
     */
    void showVotePk(VoiceRoomVotePKBean votePkBean);

    void updateVotePk(VoiceRoomVotePKBean votePkBean);

    void showGiftPk(VoiceRoomGiftPKFullBean giftPk);

    /**
     * The raw Tencent IM message arrives with its timestamp as a string.
     */
    void onMessageReceived(V2TIMMessage v2TIMMessage, String timeStampStr);

    /**
     * A text message this user sent reached the room; content is the text as sent.
     */
    void onTextMessageSent(V2TIMMessage v2TIMMessage, String content);

    /**
     * A seat was locked (after its user was set, for types other than 0); response is the
     * server's raw answer.
     */
    void onSeatOccupied(String response);

    /**
     * Scores arrive as two plain counts, one for each side.
     */
    void onScoreChanged(int voteA, int voteB);

    void showTopicCard(TopicCardBean card, boolean listClear);

    void updateTopicCard(TopicCardBean data, boolean accept);
}
