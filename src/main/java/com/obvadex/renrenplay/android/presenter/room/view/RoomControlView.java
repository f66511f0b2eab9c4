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
     * 房间分享地址
     */
    void onShareUrlLoaded(String url);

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
     * 用户卡片上点了头像（打开资料页）
     */
    void onHeadClicked();

    /**
     * 上麦邀请已发出
     */
    void onInviteSent(int seatNo);

    /**
     * 关注状态变化
     *
     * @param attention
     */
    void onAttentionChanged(boolean attention);

    /**
     * 用户卡片上的“@TA”
     *
     * @param nickName
     * @param userId
     */
    void onAtUserClicked(String nickName, long userId);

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
     * Close seat on the user card; only that user's id is passed.
     */
    void onCloseSeatClicked(long userId);

    void onQueueLoaded(String json);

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
     * The answer to a seat invite arrives as agree (1 or 0) and the seat number.
     */
    void onInviteAnswered(int agree, int seatNo);

    void showTopicCard(TopicCardBean card, boolean listClear);

    void updateTopicCard(TopicCardBean data, boolean accept);
}
