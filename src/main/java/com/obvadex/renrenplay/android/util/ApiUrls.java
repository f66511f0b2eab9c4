/*
 * Builds each server endpoint the app calls as a public static String: the API host from
 * getApiHost() followed by a fixed path. The one exception is a file-provider authority, which is
 * not a URL. The host comes from the system property renrenplay.server when it is set, and from a
 * built-in default otherwise; getWebHost gives a slash-terminated variant. The URL constants are
 * computed once, in declaration order, when the class is first initialized. So the property must
 * be set before any code touches ApiUrls, and later changes reach only direct calls to the two
 * host methods.
 */
package com.obvadex.renrenplay.android.util;

public class ApiUrls {


    /**
     * Reads the property on every call, so unlike the constants below it sees a value set after
     * class initialization. The result carries no trailing slash, which is why every path below
     * begins with one. A property value that itself ends in a slash would therefore put a double
     * slash into every URL.
     */
    public static String getApiHost() {
            return System.getProperty("renrenplay.server", "https://api.app.example");
    }

    /**
     * Unlike getApiHost, the result always ends in a slash: a set property gets one appended, and
     * the default already has one. A relative path is therefore appended without a leading slash.
     * A property value that already ends in a slash comes back ending in two.
     */
    public static String getWebHost() {
        String server = System.getProperty("renrenplay.server");
        return server != null ? server + "/" : "http://www.app.example/";
    }

    /**
     * Each initializer depends only on getApiHost and never on another field. The constants can be
     * reordered or regrouped without changing any resulting URL.
     */
    public static final String login = getApiHost() + "/login";
    /**
     * sendLoginCode, checkCodeLogin and checkLoginCode are three separate routes under /login. The
     * two check routes carry the same Chinese note, so choose between them by path
     * (/login/checkCodeLogin versus /login/checkCode), not by comment.
     */
    public static final String sendLoginCode = getApiHost() + "/login/sendCode";
    public static final String register = getApiHost() + "/register";
    public static final String logout = getApiHost() + "/logout";
    public static final String setNickname = getApiHost() + "/login/nickname";
    /**
     * uploadFile and uploadVoice are distinct /user routes; pick by the kind of content being
     * sent.
     */
    public static final String uploadFile = getApiHost() + "/user/upload";  //上传文件
    public static final String uploadVoice = getApiHost() + "/user/uploadVoice";  //上传语音
    public static final String cities = getApiHost() + "/user/cities"; //城市列表
    public static final String checkCodeLogin = getApiHost() + "/login/checkCodeLogin"; //验证码校验
    /**
     * geo sends the user's coordinates, while cities and playmate are separate /user and /game
     * routes; the three do not share a path prefix.
     */
    public static final String geo = getApiHost() + "/user/geo";  //更新用户坐标
    public static final String playmate = getApiHost() + "/game/playmate";  //玩伴列表
    public static final String hotUserRanks = getApiHost() + "/ranks/hotUser";  //最近最热榜单

    /**
     * Not a server address and has no host prefix. Android resolves FileProvider content URIs by
     * this authority, so it has to equal the authority declared for the provider, or file sharing
     * fails.
     */
    public static final String fileProviderAuthority = "com.obvadex.renrenplay.android.FileProvider";

    // 游戏
    public static final String friendPlaying = getApiHost() + "/game/friend_playing";  //好友正在耍的房间列表
    public static final String gameList = getApiHost() + "/game/list";  //游戏列表
    public static final String gameMatch = getApiHost() + "/game/match";  //游戏匹配

    //语音
    public static final String voiceListType = getApiHost() + "/voice/list_type";  //获取语音列表分类
    public static final String voiceList = getApiHost() + "/voice/list";  //获取语音列表
    public static final String createVoice = getApiHost() + "/voice/create";  //创建语音
    public static final String createVoiceType = getApiHost() + "/voice/create_type";  //创建语音分类
    public static final String searchVoice = getApiHost() + "/voice/search"; //搜索语音

    // 首页广告
    public static final String activities = getApiHost() + "/activities"; // 获取首页广告

    // 语音聊天室相关接口

    public static final String enterVoiceRoom = getApiHost() + "/voice/enter_room";  //进入房间
    public static final String exitVoiceRoom = getApiHost() + "/voice/exit_room";  //退出房间
    /**
     * The only constant here that ends in a slash, so whatever is appended to it becomes a further
     * path segment under /voice/update/.
     */
    public static final String updateVoicePrefix = getApiHost() + "/voice/update/";  //修改房间信息
    public static final String deleteVoice = getApiHost() + "/voice/del";  //删除房间
    public static final String attentionVoice = getApiHost() + "/voice/attention";  //订阅房间
    public static final String unsubscribeVoice = getApiHost() + "/voice/unsubscribe";  //取消订阅房间
    public static final String inviteVoice = getApiHost() + "/voice/invite";  //邀请进房间
    public static final String voiceIsAgree = getApiHost() + "/voice/is_agree";  //房间同意邀请上麦
    /**
     * Lives under /game although it sits among the voice-room routes.
     */
    public static final String gameRoomList = getApiHost() + "/game/room_list";   //用户收藏的房间和好友的房间

    //  动态 circle
    public static final String sendCircle = getApiHost() + "/circle/send"; // 发布动态
    public static final String forwardCircle = getApiHost() + "/circle/forward"; // 转发动态
    public static final String circleLink = getApiHost() + "/circle/link";

    //  游戏
    public static final String createGame = getApiHost() + "/game/create"; //创建房间
    public static final String searchGame = getApiHost() + "/game/search"; //搜索房间
    public static final String enterGameRoom = getApiHost() + "/game/enter_room"; //进入游戏房间
    public static final String exitGameRoom = getApiHost() + "/game/exit_room"; //退出游戏房间
    public static final String kickGameUser = getApiHost() + "/game/kick_user"; //踢人
    public static final String gameReady = getApiHost() + "/game/ready"; //准备
    public static final String startGame = getApiHost() + "/game/start"; //开始游戏

    // game
    public static final String gameInfo = getApiHost() + "/game/info"; //游戏详情
    public static final String gameHistory = getApiHost() + "/game/history"; //历史记录
    public static final String gameCancelEntry = getApiHost() + "/game/cancel_entry"; //取消匹配
    /**
     * Resolves to the same route, /game/friend_playing, as friendPlaying above. The two are
     * independent string literals, so editing one path leaves the other unchanged.
     */
    public static final String friendPlayingGame = getApiHost() + "/game/friend_playing"; //好友和主播正在耍
    public static final String updateGame = getApiHost() + "/game/update"; //更新游戏
    public static final String gameConfigLevel = getApiHost() + "/game/config_level"; //游戏等级配置

    public static final String userProfile = getApiHost() + "/user/profile"; //用户个人资料

//    语音厅申请上/下麦

    public static final String voiceUp = getApiHost() + "/voice/up"; //申请上麦
    public static final String voiceDown = getApiHost() + "/voice/down"; //下麦
    /**
     * voiceSeatType at the end of the class is this same /voice/seat route, while voiceSeatUser
     * below is the different /voice/seat_user route.
     */
    public static final String voiceSeat = getApiHost() + "/voice/seat"; // 主播上/下麦

    //  用户相关
    public static final String addFriend = getApiHost() + "/friend/add"; // 添加好友

    //黑名单相关
    public static final String blockInfo = getApiHost() + "/block/info"; //  黑名单信息
    /**
     * blockedInfo further down is /block/blocked_info, a different route from blockInfo's
     * /block/info. blackFriends uses the /friend prefix rather than /block.
     */
    public static final String blockUser = getApiHost() + "/block/block"; //  拉黑
    public static final String unblockUser = getApiHost() + "/block/unblock"; //  取消拉黑
    public static final String impeachReasons = getApiHost() + "/block/impeachreasons"; //  举报理由

    public static final String clearGameRoom = getApiHost() + "/game/clear_room"; // 清除游戏房间

    // 语音直播
    public static final String voiceSeatUser = getApiHost() + "/voice/seat_user"; // 麦序
    public static final String kickVoiceUser = getApiHost() + "/voice/kick"; // 语音直播踢人
    public static final String voiceSpeakStatus = getApiHost() + "/voice/speak_status"; // 语音设置禁言/取消禁言

    public static final String voiceRoomNumber = getApiHost() + "/voice/room_number"; // 获取房间号

    // 消息
    public static final String userMessage = getApiHost() + "/user/message"; // 我的消息
    /**
     * userInfo (/user/info) and userProfile (/user/profile) are separate routes, and userMessage
     * is shared with the notices alias at the end.
     */
    public static final String userInfo = getApiHost() + "/user/info"; // 通过用户id获取用户信息

    // 动态
    public static final String myCircle = getApiHost() + "/circle/myCircle"; // 查看我的广场动态
    public static final String circleMessage = getApiHost() + "/circle/message"; // 查看用户动态

    // 推荐动态
    public static final String recommendCircle = getApiHost() + "/circle/recommend";

    // 语音电台
    public static final String circleVoices = getApiHost() + "/circle/voices";

    // 礼物相关
    public static final String giftList = getApiHost() + "/gift/list"; // 礼物列表
    /**
     * sendMultiGift is this path plus /multi, so the two routes share the /gift/send prefix.
     */
    public static final String sendGift = getApiHost() + "/gift/send"; // 送礼物
    public static final String sendMultiGift = getApiHost() + "/gift/send/multi"; // 批量赠送礼物

    // 语音房间
    public static final String voiceRoom = getApiHost() + "/voice/room"; // 语音房间

    // 好友
    public static final String friendList = getApiHost() + "/friend/list"; // 好友列表


    // 举报
    public static final String impeachBlock = getApiHost() + "/block/impeach"; // 举报

    // 好友服务
    public static final String onlineFriends = getApiHost() + "/friend/online_friend"; // 在线好友列表
    public static final String qrCode = getApiHost() + "/user/get_qr_code"; // 获取二维码

    public static final String updateUser = getApiHost() + "/user/update"; // 修改用户
    public static final String improveUser = getApiHost() + "/user/improve"; // 完善信息
    public static final String checkLoginCode = getApiHost() + "/login/checkCode"; // 验证码校验

    /**
     * Mobile-number handling is spread across three routes: userMobile and checkMobile under
     * /user, and mobileLogin under /login.
     */
    public static final String userMobile = getApiHost() + "/user/mobile"; // 设置手机号

    // Circle Message
    public static final String myCircleMessages = getApiHost() + "/circle/myMsg";  // 我的消息，消息未读数

    public static final String searchUser = getApiHost() + "/user/search"; // 搜索用户

    // 访客
    public static final String userVisitors = getApiHost() + "/user/visitors";

    // 黑名单
    public static final String blackFriends = getApiHost() + "/friend/black";

    // 好友删除
    public static final String deleteFriend = getApiHost() + "/friend/delete";

    // 设置
    public static final String setSetting = getApiHost() + "/setting/setting";

    /**
     * getSetting is the same path as the settings alias below, while getUserStrangerSetting is a
     * separate /setting route.
     */
    public static final String getSetting = getApiHost() + "/setting/get_setting";

    // 动态详情
    public static final String circleMessageDetail = getApiHost() + "/circle/message/detail";

    // 添加评论
    public static final String circleComment = getApiHost() + "/circle/comment";

    // 添加点赞
    public static final String circleLike = getApiHost() + "/circle/like";

    // 设置用户真实姓名
    public static final String realName = getApiHost() + "/user/realName";

    // 获取实名认证信息
    public static final String idCard = getApiHost() + "/user/getIdCard";

    // 动态点赞信息
    public static final String circleMessageLikes = getApiHost() + "/circle/message/likes";

    // 删除分享
    public static final String deleteCircle = getApiHost() + "/circle/delete";

    // 删除评论
    public static final String deleteCircleComment = getApiHost() + "/circle/comment/del";
    // 查看动态评论
    public static final String circleMessageComments = getApiHost() + "/circle/message/comments";

    // 卡片中心
    public static final String centerCards = getApiHost() + "/center/cards";
    // 卡片中心
    public static final String centerPreorder = getApiHost() + "/center/preoder";
    // 卡片中心
    public static final String centerCancel = getApiHost() + "/center/cancel";

    // 最新访客未读
    public static final String unreadVisitors = getApiHost() + "/user/noReadVisitor";

    // 显示隐藏用户在线，在线状态
    public static final String showUserInfo = getApiHost() + "/user/showInfo";

    // 手机号登陆
    public static final String mobileLogin = getApiHost() + "/login/mobile";

    // 日志相关，启动应用
    public static final String openAppBehavior = getApiHost() + "/behavior/open_app";

    // 日志相关，有效游玩音频
    public static final String playAudioBehavior = getApiHost() + "/behavior/play_audio";

    // 检测手机号
    public static final String checkMobile = getApiHost() + "/user/check_mobile";

    //  语音厅获取用户资料
    public static final String voiceUserList = getApiHost() + "/voice/user_list";

    // 语音厅语音设置相关
    public static final String getVoiceQueue = getApiHost() + "/voice/get_queue";
    /**
     * The queue routes come as get_queue, set_queue and cancel_queue, all under /voice.
     */
    public static final String cancelVoiceQueue = getApiHost() + "/voice/cancel_queue";
    public static final String setVoiceQueue = getApiHost() + "/voice/set_queue";
    public static final String voiceBackground = getApiHost() + "/voice/background";
    // 语音答题
    public static final String questionClassification = getApiHost() + "/voice/question_classification";
    /**
     * The seven question routes, from question_classification to random_question, all sit under
     * /voice rather than under a prefix of their own.
     */
    public static final String questionContent = getApiHost() + "/voice/question_content";
    public static final String setQuestionList = getApiHost() + "/voice/set_question_list";
    public static final String getQuestionList = getApiHost() + "/voice/get_question_list";
    public static final String closeQuestion = getApiHost() + "/voice/close_question";
    public static final String nextQuestion = getApiHost() + "/voice/next_question";
    public static final String randomQuestion = getApiHost() + "/voice/random_question";
    // 语音
    public static final String startVote = getApiHost() + "/voice/start_vote";
    /**
     * The vote routes are start_vote, close_vote, vote and get_user_vote, all under /voice.
     */
    public static final String closeVote = getApiHost() + "/voice/close_vote";
    public static final String voteVoice = getApiHost() + "/voice/vote";
    public static final String getUserVote = getApiHost() + "/voice/get_user_vote";

    // 语音厅 -- 礼物PK
    public static final String startGiftPk = getApiHost() + "/voice/start_gift_pk";
    /**
     * start_gift_pk and close_gift_pk form the pair for the voice-room gift contest.
     */
    public static final String closeGiftPk = getApiHost() + "/voice/close_gift_pk";

    // voice activity
    public static final String getVoiceActivity = getApiHost() + "/voice/get_activity"; // 语音厅活动

    // voice gift data
    public static final String getGiftData = getApiHost() + "/voice/get_gift_data"; // 语音厅礼物榜单数据

    // 语音厅结算
    public static final String settleAccounts = getApiHost() + "/voice/settle_accounts";

    // 语音推荐语音房间
    public static final String recommendVoiceRoom = getApiHost() + "/voice/recommend_room";

    // 语音互动表情
    public static final String interactiveEmoji = getApiHost() + "/voice/interactive_emoji";

    // 同意房主开麦
    public static final String agreeLive = getApiHost() + "/voice/agree_live";

    // 声网token
    public static final String agoraRtcToken = getApiHost() + "/user/agora_rtc_token";

    // 添加外部sdk注册用户
    public static final String externalUser = getApiHost() + "/user/external";

    public static final String interactiveUnreadTotal = getApiHost() + "/interactive/unread_total";
    public static final String circleTopics = getApiHost() + "/circle/topics";
    public static final String circleTopicDetail = getApiHost() + "/circle/topic/detail";
    public static final String circleTopicMessages = getApiHost() + "/circle/topic/messages";
    public static final String circleContacts = getApiHost() + "/circle/contacts";
    /**
     * likeUser (/user/like) is a different route from circleLike (/circle/like).
     */
    public static final String likeUser = getApiHost() + "/user/like";

    public static final String newFriendCount = getApiHost() + "/friend/new_count";

    public static final String friendRecord = getApiHost() + "/friend/record";

    public static final String operateFriend = getApiHost() + "/friend/operate";

    public static final String interactiveAll = getApiHost() + "/interactive/all";

    public static final String getUserStrangerSetting = getApiHost() + "/setting/get_user_stranger";

    public static final String userPlayList = getApiHost() + "/user/play/list";

    public static final String closeFirstTask = getApiHost() + "/task/first/close";

    /**
     * The mall routes share /mall, but multiPurchaseGoods and giveImage further down use /image
     * even though multiPurchaseGoods is named after purchaseGoods.
     */
    public static final String mallList = getApiHost() + "/mall/list";

    public static final String purchaseGoods = getApiHost() + "/mall/purchase_goods";

    public static final String mallBackpack = getApiHost() + "/mall/backpack";

    public static final String useMallItem = getApiHost() + "/mall/use";
    public static final String removeMallItem = getApiHost() + "/mall/remove";
    public static final String backpackCategory = getApiHost() + "/mall/backpack/cateory";
    public static final String mallCategoryList = getApiHost() + "/mall/category/list";

    public static final String channelGot = getApiHost() + "/user/channel/got";

    public static final String channelBind = getApiHost() + "/user/channel/bind";

    public static final String deleteVoiceSign = getApiHost() + "/user/voicesign/delete";

    public static final String shareGame = getApiHost() + "/game/share";
    /**
     * closeFirstTask above is this path plus /close. The taskList alias at the end is the same
     * /task/first route.
     */
    public static final String firstTask = getApiHost() + "/task/first";
    public static final String gotTask = getApiHost() + "/task/got";

    // 语音、游戏聊天室分享
    public static final String circlePlayVoices = getApiHost() + "/circle/play/voices";

    // 语音、游戏聊天室分享点赞
    public static final String circlePlayVoicesLike = getApiHost() + "/circle/play/voices/like";

    /**
     * Despite the V2 suffix, this is the same /voice/interactive_emoji route as interactiveEmoji.
     */
    public static final String interactiveEmojiV2 = getApiHost() + "/voice/interactive_emoji";

    public static final String getVoiceProtocol = getApiHost() + "/voice/get_protocol";

    public static final String gameHome = getApiHost() + "/game/home";

    public static final String trtcUrl = getApiHost() + "/user/trtc_url";

    /**
     * The three youth-mode routes all sit under /user/youth_mode.
     */
    public static final String youthModePassword = getApiHost() + "/user/youth_mode/password";

    public static final String youthModeOffline = getApiHost() + "/user/youth_mode/offline";
    public static final String youthModeCheck = getApiHost() + "/user/youth_mode/check";

    /**
     * charmRanks and hotUserRanks are the two routes under /ranks.
     */
    public static final String charmRanks = getApiHost() + "/ranks/charm";
    public static final String shareVoice = getApiHost() + "/voice/share";

    public static final String gameHomeRecommendUser = getApiHost() + "/game/home_recommend_user";

    public static final String taskPoint = getApiHost() + "/task/point";

    public static final String gameCollection = getApiHost() + "/game/collection";

    public static final String gameRecommendUser = getApiHost() + "/game/recommend_user";

    /**
     * recommendGames at the end is this same route, and recommendGamesPage is gameRecommendUser's
     * route.
     */
    public static final String gameRecommendRoom = getApiHost() + "/game/recommend_room";

    public static final String blockedInfo = getApiHost() + "/block/blocked_info";

    public static final String giftPackage = getApiHost() + "/gift/package";

    public static final String userCode = getApiHost() + "/user/code";

    public static final String deleteUser = getApiHost() + "/user/delete";

    /**
     * Lives under /image, not /mall, so changing the mall prefix does not touch it.
     */
    public static final String multiPurchaseGoods = getApiHost() + "/image/multi_purchase_goods";
    public static final String giveImage = getApiHost() + "/image/give";

    // Names that net/api/RoomApi and ui/helper/RoomNetUtils use, on the routes they name.
    public static final String currentRoom = getApiHost() + "/game/history"; // 上次的游戏房间
    public static final String roomInfo = getApiHost() + "/game/info";
    public static final String roomDetail = getApiHost() + "/game/search"; // 按房间号找房间
    public static final String createRoom = getApiHost() + "/game/create";
    public static final String quitRoom = getApiHost() + "/game/exit_room";
    public static final String leaveRoom = getApiHost() + "/game/exit_room";
    public static final String updateRoom = getApiHost() + "/game/update";
    public static final String removeMember = getApiHost() + "/game/kick_user";
    /**
     * One of only two aliases with no earlier counterpart; /game/room_status appears nowhere else
     * in the class.
     */
    public static final String roomStatus = getApiHost() + "/game/room_status";
    public static final String closeRoom = getApiHost() + "/game/clear_room";
    public static final String followList = getApiHost() + "/game/collection";
    public static final String nearbyPlayMates = getApiHost() + "/game/playmate";
    public static final String homeBanners = getApiHost() + "/game/home";
    /**
     * The only route under /home; the other home-screen constants, such as homeBanners and
     * gameHome, use /game/home.
     */
    public static final String homeData = getApiHost() + "/home/index"; // 首页各块数据
    public static final String recommendGames = getApiHost() + "/game/recommend_room";
    public static final String recommendGamesPage = getApiHost() + "/game/recommend_user";
    public static final String taskList = getApiHost() + "/task/first";
    public static final String taskPoints = getApiHost() + "/task/point";
    public static final String claimTask = getApiHost() + "/task/got";
    public static final String notices = getApiHost() + "/user/message";
    public static final String settings = getApiHost() + "/setting/get_setting";
    public static final String previewList = getApiHost() + "/user/play/list";
    public static final String voiceSeatType = getApiHost() + "/voice/seat";

}
