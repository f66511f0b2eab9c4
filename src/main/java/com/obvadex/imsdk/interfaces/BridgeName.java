/*
 * Collects, as public static final String constants, the names of the calls the JS bridge
 * supports. The class has no state and no methods. Each constant is a constant variable, so Java
 * copies its value into the code that uses it, and those users must be rebuilt when a value
 * changes. These constants can also serve as string switch case labels. Groups cover navigation,
 * IM login and messaging, audio and video control, friends, groups, game rooms, gifts and device
 * utilities. Most values are camelCase, but the game-room ones such as "enter_room" use
 * snake_case, and some are bare words like "start" and "info".
 */
package com.obvadex.imsdk.interfaces;

/**
 * JSBridge支持的基础方法
 */
public class BridgeName {
    /**
     * 获取设备信息
     */
    public static final String GET_APP_INFO = "getAppInfo";
    /**
     * 获取用户信息
     */
    public static final String GET_USER_INFO = "getUserInfo";
    /**
     * 跳转到指定的游戏页面
     */
    public static final String JUMP_GAME_ROOM = "jumpGameRoom";
    /**
     * 跳到到指定用户名片页
     */
    public static final String JUMP_PROFILE = "jumpProfile";
    /**
     * 分享
     */
    public static final String EVENT_SHARE = "eventShare";
    /**
     * 关闭WebView页面
     */
    public static final String EVENT_CLOSE_WEB = "eventCloseWebView";

    /**
     * 登录IM
     */
    public static final String USER_LOGIN = "login";
    /**
     * 注销IM
     */
    public static final String USER_LOGOUT = "logout";
    /**
     * 发消息
     */
    public static final String SEND_MESSAGE = "sendMessage";
    /**
     * 撤回消息
     */
    public static final String REVOKE_MESSAGE = "revokeMessage";
    /**
     * 获取好友列表
     */
    public static final String GET_FRIEND_LIST = "getFriendList";
    /**
     * 搜索好友详情
     */
    public static final String GET_FRIENDS_INFO = "getFriendsInfo";
    /**
     * 保存图片
     */
    public static final String SAVE_IMAGE = "savePictureToLocalAlbum";
    /**
     * 获取用户列表好友关系资料
     */
    public static final String GET_USER_FRIEND = "getUserFriend";
    /**
     * 开启旁路
     */
    public static final String CONNECT_OTHER_ROOM = "ConnectOtherRoom";
    /**
     * 关闭旁路
     */
    public static final String DISCONNECT_OTHER_ROOM = "DisconnectOtherRoom";
    /**
     * 开启转推到CDN
     */
    public static final String START_PUSHING = "startPushing";
    /**
     * 关闭cdn转推
     */
    public static final String STOP_PUSHING = "stopPushing";
    /**
     * 加入房间
     */
    public static final String ENTER_ROOM = "enterRoom";
    /**
     * 更新Agora token
     */
    public static final String RENEW_AGORA_TOKEN = "renewToken";
    /**
     * 进入 trtc 音频房间
     */
    public static final String ENTER_TRTC_ROOM = "enterTRtcRoom";
    /**
     * 退出 trtc 音视频房间
     */
    public static final String EXIT_TRTC_ROOM = "exitTRtcRoom";

    /**
     * 是否支持相机相关接口
     * 1、是否支持相机缩放。
     * 2、是否支持手动对焦模式。
     * 3、是否支持自动人脸对焦模式。
     * 4、是否支持闪光灯。
     */
    public static final String IS_CAMERA_ZOOM_SUPPORTED = "isCameraZoomSupported";//相机缩放
    /**
     * The value says "FocusPosition" while the constant name says FOCUS_IN_PREVIEW, so a text
     * search must try both forms.
     */
    public static final String IS_CAMERA_FOCUS_IN_PREVIEW_SUPPORTED = "isCameraFocusPositionInPreviewSupported";//是否支持手动对焦模式
    public static final String IS_CAMERA_AUTO_FOCUS_FACE_MODE_SUPPORTED = "isCameraAutoFocusFaceModeSupported";//是否支持自动人脸对焦模式
    /**
     * These four check values all start with "is" and end with "Supported", and the four-point doc
     * above the zoom constant covers them.
     */
    public static final String IS_CAMERA_TORCH_SUPPORTED = "isCameraTorchSupported";//是否支持闪光灯

    /**
     * 请求相机 CAMERA、麦克风 RECORD_AUDIO 等权限
     * 开启/关闭本地音/视频发送
     * 设置音视频质量、旋转角度、镜像等质量相关参数
     */
    public static final String SET_VIDEO_ENCODER_PARAM = "setVideoEncoderParam";
    /**
     * START_LOCAL_AUDIO through SET_REMOTEVIEW_FILLMODE have no doc of their own; the three-point
     * doc above SET_VIDEO_ENCODER_PARAM describes them as a group.
     */
    public static final String START_LOCAL_AUDIO = "startLocalAudio";
    public static final String STOP_LOCAL_AUDIO = "stopLocalAudio";
    public static final String SWITCH_CAMERA = "switchCamera";
    /**
     * Torch setter, matched by the IS_CAMERA_TORCH_SUPPORTED check.
     */
    public static final String ENABLE_TORCH = "enableTorch";
    /**
     * Zoom setter, matched by the IS_CAMERA_ZOOM_SUPPORTED check.
     */
    public static final String SET_ZOOM = "setZoom";
    /**
     * Focus setter, matched by the IS_CAMERA_FOCUS_IN_PREVIEW_SUPPORTED check.
     */
    public static final String SET_FOCUS_POSITION = "setFocusPosition";
    public static final String ENABLE_AUDIO_VOLUME_EVALUATION = "enableAudioVolumeEvaluation";
    /**
     * Getter whose setter counterpart is SET_AUDIO_CAPTURE_VOLUME further down.
     */
    public static final String GET_AUDIO_CAPTURE_VOLUME = "getAudioCaptureVolume";
    /**
     * Getter whose setter counterpart is SET_AUDIO_PLAYOUT_VOLUME.
     */
    public static final String GET_AUDIO_PLAYOUT_VOLUME = "getAudioPlayoutVolume";
    public static final String SET_SYSTEM_VOLUME_TYPE = "setSystemVolumeType";
    public static final String START_AUDIO_RECORDING = "startAudioRecording";
    /**
     * The constant name splits the word as RECOR_DING, but the value is the plain
     * "stopAudioRecording"; incoming names must be matched against the value, not the constant
     * name.
     */
    public static final String STOP_AUDIO_RECOR_DING = "stopAudioRecording";
    public static final String ENABLE_AUDIO_EAR_MONITORING = "enableAudioEarMonitoring";
    public static final String SET_AUDIO_CAPTURE_VOLUME = "setAudioCaptureVolume";
    public static final String SET_AUDIO_PLAYOUT_VOLUME = "setAudioPlayoutVolume";
    /**
     * Starts CDN playback, and STOP_PLAY_CDN_STREAM ends it; both are separate from START_PUSHING
     * and STOP_PUSHING.
     */
    public static final String START_PLAY_CDN_STREAM = "startPlayCdnStream";
    public static final String STOP_PLAY_CDN_STREAM = "stopPlayCdnStream";
    /**
     * Encoder rotation and mirror; the local view has its own rotation and mirror names below, so
     * each pair is a different call.
     */
    public static final String SET_VIDEO_ENCODER_ROTATION = "setVideoEncoderRotation";
    public static final String SET_VIDEO_ENCODER_MIRROR = "setVideoEncoderMirror";
    /**
     * Local mute pair; these are different values from STOP_LOCAL_AUDIO and from the remote mute
     * constants further down.
     */
    public static final String MUTE_LOCAL_AUDIO = "muteLocalAudio";
    public static final String MUTE_LOCAL_VIDEO = "muteLocalVideo";
    /**
     * Local view has fill mode, rotation and mirror names, while the remote view here gets only
     * fill mode and rotation.
     */
    public static final String SET_LOCALVIEW_FILLMODE = "setLocalViewFillMode";
    public static final String SET_LOCALVIEW_ROTATION = "setLocalViewRotation";
    public static final String SET_LOCALVIEW_MIRROR = "setLocalViewMirror";
    /**
     * STOP_REMOTE_VIEW and STOP_ALL_REMOTE_VIEW, the stop forms, come later, after snapshotVideo.
     */
    public static final String START_REMOTE_VIEW = "startRemoteView";
    public static final String SET_REMOTEVIEW_FILLMODE = "setRemoteViewFillMode";

    /**
     * 设置本地和远端视图、视频质量控制
     */
    public static final String SET_REMOTEVIEW_ROTATION = "setRemoteViewRotation";

    /**
     * 设置声音播放方式
     */
    public static final String SET_AUDIO_ROUTE = "setAudioRoute";

    /**
     * 设置 GSensor 工作模式
     */
    public static final String SET_GSENSOR_MODE = "setGSensorMode";

    /**
     * 设置网络流控相关参数
     * api = "setNetworkQosParam"
     * data= {}
     * previous = ""
     */
    public static final String SET_NETWORK_QOS_PARAM = "setNetworkQosParam";

    /**
     * The value writes "snapshot" as one word even though the constant name splits it as
     * SNAP_SHOT.
     */
    public static final String SNAP_SHOT_VIDEO = "snapshotVideo";
    /**
     * "enterRtcRoom" differs from ENTER_TRTC_ROOM's "enterTRtcRoom" and from ENTER_ROOM's
     * "enterRoom"; the three strings never match each other.
     */
    public static final String ENTER_RTC_ROOM = "enterRtcRoom";
    /**
     * All-users form; MUTE_REMOTE_AUDIO below is the single-user form.
     */
    public static final String MUTE_ALL_REMOTE_AUDIO = "muteAllRemoteAudio";
    public static final String STOP_REMOTE_VIEW = "stopRemoteView";
    public static final String STOP_ALL_REMOTE_VIEW = "stopAllRemoteView";
    public static final String MUTE_REMOTE_AUDIO = "muteRemoteAudio";
    /**
     * SET_REMOTE_VIDEOSTREAM_TYPE and SET_PRIOR_REMOTE_VIDEOSTREAM_TYPE differ only by "Prior", so
     * the exact constant must be used.
     */
    public static final String SET_REMOTE_VIDEOSTREAM_TYPE = "setRemoteVideoStreamType";
    /**
     * The value ends in plural "Streams", while MUTE_REMOTE_VIDEO_STREAM on the next line is
     * singular.
     */
    public static final String MUTE_ALL_REMOTE_VIDEO_STREAM = "muteAllRemoteVideoStreams";
    public static final String MUTE_REMOTE_VIDEO_STREAM = "muteRemoteVideoStream";
    public static final String ENABLE_ENC_SMALL_VIDEO_STREAM = "enableEncSmallVideoStream";
    public static final String SET_PRIOR_REMOTE_VIDEOSTREAM_TYPE = "setPriorRemoteVideoStreamType";
    public static final String SET_DEFAULT_STREAM_RECV_MODE = "setDefaultStreamRecvMode";
    public static final String SEND_CUSTOM_CMD_MSG = "sendCustomCmdMsg";
    /**
     * CHANGE_SEAT's doc says SEI must be set beforehand, which links seat changes to this call.
     */
    public static final String SEND_SEI_MSG = "sendSEIMsg";
    /**
     * Deletes from local storage and is a separate value from REVOKE_MESSAGE's "revokeMessage".
     */
    public static final String DELETE_MESSAGE_FROM_LOCAL_STORAGE = "deleteMessageFromLocalStorage";

    /**
     * 获取好友申请列表
     */
    public static final String GET_FRIEND_APPLICATION_LIST = "getFriendApplicationList";
    /**
     * 同意好友申请
     */
    public static final String ACCEPT_FRIEND_APPLICATION = "acceptFriendApplication";
    /**
     * 设置好友申请已读
     */
    public static final String SET_FRIEND_APPLICATION_READ = "setFriendApplicationRead";
    /**
     * 拒绝好友申请
     */
    public static final String REFUSE_FRIEND_APPLICATION = "refuseFriendApplication";
    /**
     * 分组拉取会话
     */
    public static final String GET_CONVERSATION_LIST = "getConversationList";
    /**
     * 获取消息历史记录
     * api = "getC2CHistoryMessageList"
     * data = {"count":20,"lastMsgId":"","uid":"1"}
     * count = 每页拉取条数
     * uid = 好友的im_user_id，也就是好友的uid
     */
    public static final String GET_C2C_HISTORY_MESSAGE_LIST = "getC2CHistoryMessageList";
    /**
     * ------群组相关的
     */
    public static final String GET_GROUP_APPLICATION_LIST = "getGroupApplicationList";
    /**
     * Names a conversation call though it sits in the group block; order in this class has no
     * effect on how values match.
     */
    public static final String DELETE_CONVERSATION = "deleteConversation";
    public static final String ACCEPT_GROUP_APPLICATION = "acceptGroupApplication";
    public static final String REFUSE_GROUP_APPLICATION = "refuseGroupApplication";
    /**
     * INVITE_FRIENDS, INVITE_USER_TO_GROUP and INVITE_USER are three distinct values.
     */
    public static final String INVITE_FRIENDS = "inviteFriends";
    public static final String CREATE_GROUP = "createGroup";
    /**
     * Group text send; the one-to-one send uses SEND_MESSAGE instead.
     */
    public static final String SEND_GROUP_TEXT_MESSAGE = "sendGroupTextMessage";
    public static final String SET_SELF_INFO = "setSelfInfo";
    public static final String JOIN_GROUP = "joinGroup";
    public static final String KICK_GROUP_MEMBER = "kickGroupMember";
    public static final String TRANSFER_GROUP_OWNER = "transferGroupOwner";
    public static final String QUIT_GROUP = "quitGroup";
    public static final String DISMISS_GROUP = "dismissGroup";
    public static final String MUTE_GROUP_MEMBER = "muteGroupMember";
    /**
     * The value is plural "getGroupsInfo" while the constant name is singular.
     */
    public static final String GET_GROUP_INFO = "getGroupsInfo";
    public static final String GET_GROUP_MEMBER_LIST = "getGroupMemberList";
    public static final String INVITE_USER_TO_GROUP = "inviteUserToGroup";
    /**
     * Group counterpart of GET_C2C_HISTORY_MESSAGE_LIST, whose doc shows a count/lastMsgId/uid
     * payload; no payload is documented here.
     */
    public static final String GET_GROUP_HISTORY_MESSAGE_LIST = "getGroupHistoryMessageList";
    public static final String GET_GROUP_MEMBERS_INFO = "getGroupMembersInfo";
    public static final String SET_GROUP_INFO = "setGroupInfo";
    public static final String SET_GROUP_MEMBER_INFO = "setGroupMemberInfo";
    public static final String SET_GROUP_MEMBER_ROLE = "setGroupMemberRole";
    /**
     * Short value "inviteUser", not the same as "inviteUserToGroup" above.
     */
    public static final String INVITE_USER = "inviteUser";
    public static final String GET_JOINED_GROUP_LIST = "getJoinedGroupList";

    /**
     * 设置本地会话草稿
     */
    public static final String SET_CONVERSATION_DRAFT = "setConversationDraft";
    /**
     * 设置当前设备的消息免打扰类型
     */
    public static final String SET_RECEIVE_MESSAGE_OPT = "setReceiveMessageOpt";
    /**
     * 切换房间的角色， 有2种格式BridgeData：
     * api = "switchRole"
     * data = {"type":"audience","userId":"1"}
     * type = 要切换的房间角色，anchor 或 audience
     * userId = 哪个用户
     */
    public static final String SWITCH_ROLE = "switchRole";
    /**
     * 设置聊天room 麦序座位，需要提前设置SEI
     */
    public static final String CHANGE_SEAT = "changeSeat";
    /**
     * 获取IM的 UserID
     */
    public static final String GET_LOGIN_USER = "getLoginUser";
    /**
     * 获取IM的登录状态
     */
    public static final String GET_LOGIN_STATUS = "getLoginStatus";
    /**
     * 显示用户名片dialog
     */
    public static final String SHOW_USER_INFO_DIALOG = "showUserInfoDialog";

    /**
     * The draft getter is "getDraftText", not a get-form of "setConversationDraft", so it must be
     * looked up by this name.
     */
    public static final String GET_DRAFT_TEXT = "getDraftText";

    /**
     * "getUsersInfo" differs from GET_USER_INFO's "getUserInfo" by one letter, and the two are
     * separate calls.
     */
    public static final String GET_USERS_INFO = "getUsersInfo";
    /**
     * 获取直播间信息
     */
    public static final String GET_ROOM_INFO = "getRoomInfo";
    /**
     * 游戏直播间相关
     * 准备
     */
    public static final String READY_GAME = "gameReady";
    /**
     * 开始
     */
    public static final String START_GAME = "start";
    /**
     * 设置游戏间信息
     */
    public static final String SET_ALLOW_TYPE = "setAllowType";
    /**
     * 获取游戏间信息
     */
    public static final String GET_GAMEROOM_INFO = "info";
    /**
     * 获取历史
     */
    public static final String GET_GAMEROOM_HISTORY = "history";
    /**
     * 获取好友正在游戏房间
     */
    public static final String GET_FRIEND_PLAYING_GAMEROOM = "friend_playing";
    /**
     * 创建游戏房间
     */
    public static final String CREATE_GAMEROOM = "create";
    /**
     * 进入游戏房间
     */
    public static final String ENTER_GAMEROOM = "enter_room";
    /**
     * 离开游戏房间
     */
    public static final String EXIT_ROOM = "exit_room";
    /**
     * 在游戏房间踢人
     */
    public static final String KICK_USER_GAMEROOM = "kick_user";
    /**
     * 取消加入游戏房间
     */
    public static final String CANCEL_ENTER_GAMEROOM = "cancel_entry";

    /**
     * 游戏直播间相关
     * 获取葫芦
     */
    public static final String GET_GOLD_TOTAL = "getGoldTotal";
    /**
     * 获取送出成就
     */
    public static final String GET_ACHIEVEMENT_FROM_GAME = "getAchievementFromGame";
    /**
     * 获取任务奖励
     */
    public static final String RECEIVE_TASK_REWARD = "receiveTaskReward";
    /**
     * 发礼物
     */
    public static final String SEND_GIFT = "sendGift";
    /**
     * 获取礼物列表
     */
    public static final String GET_PRESENT_LIST = "getPresentList";
    /**
     * 删除好友
     */
    public static final String DELETE_FROM_FRIEND_LIST = "deleteFromFriendList";
    /**
     * 检查好友关系
     */
    public static final String CHECK_FRIEND = "checkFriend";
    /**
     * 添加好友
     */
    public static final String ADD_FRIEND = "addFriend";
    /**
     * 设置好友信息
     */
    public static final String SET_FRIEND_INFO = "setFriendInfo";
    /**
     * 从黑名单移除
     */
    public static final String DELETE_FROM_BLACK_LIST = "deleteFromBlackList";
    /**
     * 拉黑
     */
    public static final String ADD_TO_BLACK_LIST = "addToBlackList";
    /**
     * 获取黑名单列表
     */
    public static final String GET_BLACK_LIST = "getBlackList";
    /**
     * 创建好友分组
     */
    public static final String CREATE_FRIEND_GROUP = "createFriendGroup";
    /**
     * 获取好友分组
     */
    public static final String GET_FRIEND_GROUP_LIST = "getFriendGroupList";
    /**
     * 删除好友分组
     */
    public static final String DELETE_FRIEND_GROUP = "deleteFriendGroup";
    /**
     * 重命名好友分组
     */
    public static final String RENAME_FRIEND_GROUP = "renameFriendGroup";
    /**
     * 添加好友到分组
     */
    public static final String ADD_FRIENDS_TO_FRIEND_GROUP = "addFriendsToFriendGroup";
    /**
     * 删除好友从分组中
     */
    public static final String DELETE_FRIENDS_FROM_FRIEND_GROUP = "deleteFriendsFromFriendGroup";

    /**
     * Has no doc comment; the value is the constant name in camelCase.
     */
    public static final String GET_SHENGSHENG_RECORD = "getShengShengRecord";

    /**
     * 上报事件
     */
    public static final String EVENT_RECORD_UPLOAD = "recordEvent";

    /**
     * 获取咚咚APP的状态栏高度
     */
    public static final String GET_STATUS_BAR_HEIGHT = "getStatusBarHeight";
    /**
     * 获取剪切板的内容
     */
    public static final String GET_CLIP_BOARD = "getClipboard";
    /**
     * 设置剪切板的内容
     */
    public static final String SET_CLIP_BOARD = "setClipboard";
    /**
     * 获取当前可见的屏幕高度，也就是除去底部导航虚拟按钮
     */
    public static final String GET_VISIBLE_HEIGHT = "getVisibleHeight";

    /**
     * JS调用，跳转到系统设置，用以跳转的授权等
     */
    public static final String TO_SETTING = "toSetting";


    /**
     * 获取在声声里程碑信息
     */
    public static final String GET_SOCKER_FROM_GAME = "getSockerFromGame";

    /**
     * 获取声声Agora原始的RTC引擎ID值
     */
    public static final String GET_AGORA_ID = "getAgoraId";

}
