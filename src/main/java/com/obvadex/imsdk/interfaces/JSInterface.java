/*
 * Bridges a WebView page to the instant-messaging SDK, a voice-room backend (Agora or TRTC) and
 * the app's HTTP client. The constructor picks the voice backend from useAgora, may log into TRTC
 * and start CDN playback, and registers message, conversation, group, friendship and TRTC
 * listeners. Those listeners turn each SDK event into an H5DataMsgBean string and push it to the
 * page through receiveMessage. The page calls in through the two @JavascriptInterface methods:
 * eventRequest proxies HTTP requests and answers through a named JavaScript callback, while
 * interactiveApp maps a bridgeName to a numeric id and dispatches to wrappers that mostly delegate
 * to TXManager or the voice backend. All output to the page is posted to the UI thread and passed
 * through escapeJsString, while the JSCallListener is static and so shared by every instance.
 */
package com.obvadex.imsdk.interfaces;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.obvadex.imsdk.bean.H5DataMsgBean;
import com.obvadex.imsdk.bean.UserInfoBean;
import com.obvadex.imsdk.listener.JSCallListener;
import com.obvadex.imsdk.nets.clients.CommonOkHttpClient;
import com.obvadex.imsdk.nets.listeners.CommonResponseListener;
import com.obvadex.imsdk.nets.requests.RequestParams;
import com.obvadex.imsdk.nets.responses.DisposeDataHandle;
import com.obvadex.imsdk.trtc.TXManager;
import com.obvadex.imsdk.trtc.agora.AgoraImpl;
import com.obvadex.imsdk.trtc.model.TRTCVoiceRoom;
import com.obvadex.imsdk.trtc.model.TRTCVoiceRoomCallback;
import com.obvadex.imsdk.trtc.model.impl.TRTCVoiceRoomImpl;
import com.obvadex.imsdk.util.AppUtils;
import com.obvadex.imsdk.util.ConstantUrl;
import com.obvadex.imsdk.util.FileUtils;
import com.obvadex.imsdk.util.NetUtils;
import com.obvadex.imsdk.util.ProfileManager;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMFileElem;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMGroupApplication;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMLocationElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMVideoElem;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("JavascriptInterface")
public class JSInterface extends V2TIMConversationListener {

    private String TAG = "JSInterface";
    /**
     * Static, so the most recent setJSCallListener call on any instance decides which listener
     * gets network errors and user-dialog requests for every instance. Each use of it is
     * null-checked, so while no listener is set those events are silently dropped.
     */
    private static JSCallListener jsCallListener;
    /**
     * Hosting activity. It supplies the context for the SDK singletons and the UI thread for every
     * page update. It is finished by eventCloseWebView, by a successful exit-room reply, or by a
     * TRTC remote leave with reason 2.
     */
    private Activity mActivity;
    /**
     * Keeps its default null when the constructor is given null. receiveMessage then skips the
     * page update, and TXManager is handed the same possibly null view.
     */
    private WebView mWebView;
    /**
     * Set only when the constructor's roomId is positive, otherwise 0. enterTRTCRoom falls back to
     * it when the page's room id text cannot be parsed as a long.
     */
    private long mRoomId;
    /**
     * Obtained from TXManager.getInstance with this activity and web view. Most im, relationship,
     * clipboard and info bridge commands are one-line forwards to it.
     */
    private TXManager txManager;
    /**
     * Kept so that removeMsgListener can unregister exactly the advanced-message listener this
     * instance added.
     */
    private V2TIMAdvancedMsgListener msgListener;
    /**
     * Assigned only in the constructor's else branch, that is, only when useAgora is false. The
     * TRTC branches of the audio, push and room methods call it.
     */
    private TRTCVoiceRoom trtcVoiceRoom;
    /**
     * Agora backend. It is created in the constructor when useAgora is true, and enterRtcRoom also
     * creates it if it is still null.
     */
    private AgoraImpl agoraManager;
    /**
     * Chooses the voice backend in every method that branches on it. It is initialised to true and
     * never reassigned in this class, so the Agora branches are the ones that run.
     */
    private boolean useAgora = true;
    /**
     * Live CDN player. It is non-null only between startPlayCDN and stopPlayCDN. While it exists,
     * muteAllRemoteAudio mutes it as well.
     */
    private TXLivePlayer player;
    /**
     * Set together with mRoomId when roomId is positive. enterTRTCRoom passes it to
     * trtcVoiceRoom.enterRoom as the group id.
     */
    private long mGroupId;
    /**
     * Picks the stream id prefix in enterTRTCRoom and enterRoom. True gives streamd plus the room
     * id, false gives private_streamd plus the room id.
     */
    private boolean isTest = true;

    /**
     * @param activity  当前Activity
     * @param webView   需要使用Js交互的WebView
     * @param roomId    trtc房间id
     * @param groupId   im房间id
     * @param isTest    是否是测试
     */
    public JSInterface(Activity activity, WebView webView, long roomId, long groupId, boolean isTest) {
        this.mActivity = activity;
        this.isTest = isTest;
        if (webView != null) {
            this.mWebView = webView;
        }
        // Instance field initialisers run before this constructor body, including agoraListener
        // declared at the bottom of the class. The listener passed to AgoraImpl here is therefore
        // already non-null.
        if (useAgora) {
            agoraManager = AgoraImpl.getInstance(mActivity, agoraListener);
        }else{
            trtcVoiceRoom = TRTCVoiceRoomImpl.sharedInstance(mActivity);
        }
        // A positive roomId records both ids. A zero or negative roomId skips this block, so
        // mRoomId and mGroupId stay 0 and no TRTC login or CDN playback starts.
        if (roomId > 0) {
            mRoomId = roomId;
            mGroupId = groupId;
            if (!useAgora){
                // TRTC-only login using the app id, user id and user signature stored in
                // ProfileManager. The callback only logs the code's message, so a failed login is
                // never reported to the page.
                trtcVoiceRoom.login(ProfileManager.getInstance().getTRTCAppId(),
                        String.valueOf(ProfileManager.getInstance().getUserId()),
                        ProfileManager.getInstance().getUserSign(),
                        new TRTCVoiceRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                Log.e(TAG, "login"+ roomId + ",msg=" + msg);
                            }
                        });

                // CDN playback of the room stream starts right after the login request is issued,
                // without waiting for its callback. Its stream id is streamd plus the room id.
                startPlayCDN(String.valueOf(roomId));
            }
        }
        txManager = TXManager.getInstance(mActivity, mWebView);
        // addAdvancedMsgListener adds a listener rather than replacing one, so each construction
        // registers another until removeMsgListener removes it. The reference is kept in
        // msgListener for that removal.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener = new V2TIMAdvancedMsgListener() {
            /**
             * 收到新消息
             *
             * @param msg
             */
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // Stays null for element types that none of the branches below handle, and then
                // nothing is sent to the page.
                H5DataMsgBean h5DataMsgBean = null;
                // Each handled element type is serialised with Gson and wrapped as
                // {"elemType":"<type>","data":<element JSON>}. The type number is written as a
                // quoted string, and the data part is raw JSON from Gson.
                int elemType = msg.getElemType();
                if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    V2TIMTextElem textElem = msg.getTextElem();
                    String text = textElem.getText();
                    // The whole text element is serialised, so the page reads the text from the
                    // element's JSON fields rather than from a separate value.
                    String txtJson = new Gson().toJson(textElem);
                    String eventData = "{\"elemType\":\"" + elemType + "\",\"data\":" + txtJson + "}";
                    // Every element branch tags its payload with isJson = true, because the data
                    // part is JSON text.
                    h5DataMsgBean = new H5DataMsgBean("onRecvNewMessage", eventData);
                    h5DataMsgBean.isJson = true;
                } else
                    if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        V2TIMCustomElem customElem = msg.getCustomElem();
                        byte[] data = customElem.getData();
                        // The custom element is serialised whole. Gson writes its byte payload as
                        // a JSON array of numbers.
                        String s = new Gson().toJson(customElem);
                        String eventData = "{\"elemType\":\"" + elemType + "\",\"data\":" + s + "}";
                        h5DataMsgBean = new H5DataMsgBean("onRecvNewMessage", eventData);
                        h5DataMsgBean.isJson = true;
                    } else
                        if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                            V2TIMImageElem imageElem = msg.getImageElem();
                            List<V2TIMImageElem.V2TIMImage> imageList = imageElem.getImageList();
                            // Only the list of image variants is serialised, not the element
                            // itself, so for images the data part is a JSON array.
                            String s = new Gson().toJson(imageList);
                            String eventData = "{\"elemType\":\"" + elemType + "\",\"data\":" + s + "}";
                            h5DataMsgBean = new H5DataMsgBean("onRecvNewMessage", eventData);
                            h5DataMsgBean.isJson = true;
                            // After the payload is built, each image variant not yet on disk is
                            // downloaded to a path made of a fixed directory, a fixed literal and
                            // the variant's UUID. The download callbacks report nothing, so the
                            // page hears of the message before, and independently of, any
                            // download.
                            for (V2TIMImageElem.V2TIMImage image : imageList) {
                                //image 的 UUID
                                String uuid = image.getUUID();
                                //获取 image 类型
                                int type = image.getType();
                                //获取 image 数据大小
                                int size = image.getSize();
                                //获取 image 宽度
                                int width = image.getWidth();
                                //获取 image 高度
                                int height = image.getHeight();
                                String path = "/sdcard/im/image/" + "myUserID" + uuid;
                                // The existence check uses the UUID-based path, so a later message
                                // with an already-downloaded image UUID starts no new download.
                                File file = new File(path);
                                //判断对应 UUID 的图片是否存在，如果不存在则 downloadImage
                                if (!file.exists()) {
                                    image.downloadImage(path, new V2TIMDownloadCallback() {
                                        @Override
                                        public void onError(int code, String desc) {

                                        }

                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {

                                        }
                                    });
                                }
                            }
                        } else
                            if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
                                // Sound messages send the serialised element as data. The audio
                                // file is downloaded to its UUID-based path only when that file
                                // does not exist yet, and download progress or failure is not
                                // reported.
                                V2TIMSoundElem soundElem = msg.getSoundElem();
                                //语音的唯一标识
                                String uuid = soundElem.getUUID();
                                //sound数据大小
                                int dataSize = soundElem.getDataSize();
                                //语音时长
                                int duration = soundElem.getDuration();
                                //指定语音保存路径
                                String path = "/sdcard/im/sound/" + "myUserID" + uuid;
                                File file = new File(path);
                                String s = new Gson().toJson(soundElem);
                                String eventData = "{\"elemType\":\"" + elemType + "\",\"data\":" + s + "}";
                                h5DataMsgBean = new H5DataMsgBean("onRecvNewMessage", eventData);
                                h5DataMsgBean.isJson = true;
                                //如果对应声音文件不存在，则下载
                                if (!file.exists()) {
                                    //加载语音
                                    soundElem.downloadSound(path, new V2TIMDownloadCallback() {
                                        @Override
                                        public void onError(int code, String desc) {

                                        }

                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {

                                        }
                                    });
                                }

                            } else
                                if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                                    // Video messages send the serialised element as data. Snapshot
                                    // downloads are started around building that payload, each
                                    // guarded by a file-existence check.
                                    V2TIMVideoElem videoElem = msg.getVideoElem();
                                    //视频截图的唯一标识
                                    String snapshotUUID = videoElem.getSnapshotUUID();
                                    //视频截图数据大小
                                    int snapshotSize = videoElem.getSnapshotSize();
                                    //视频截图的宽度
                                    int snapshotWidth = videoElem.getSnapshotWidth();
                                    //视频截图的高度
                                    int snapshotHeight = videoElem.getSnapshotHeight();
                                    //视频的唯一标识
                                    String videoUUID = videoElem.getVideoUUID();
                                    //视频大小
                                    int videoSize = videoElem.getVideoSize();
                                    //视频时长
                                    int duration = videoElem.getDuration();
                                    //保存视频截图路径
                                    String path = "/sdcard/im/snapshot/" + "myUserID" + snapshotUUID;
                                    File file = new File(path);
                                    // The snapshot is downloaded into the snapshot directory when
                                    // no file exists at its UUID-based path.
                                    if (!file.exists()) {
                                        videoElem.downloadSnapshot(path, new V2TIMDownloadCallback() {
                                            @Override
                                            public void onError(int code, String desc) {

                                            }

                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {

                                            }
                                        });
                                    }
                                    String s = new Gson().toJson(videoElem);
                                    String eventData = "{\"elemType\":\"" + elemType + "\",\"data\":" + s + "}";
                                    h5DataMsgBean = new H5DataMsgBean("onRecvNewMessage", eventData);
                                    h5DataMsgBean.isJson = true;
                                    String pathVideo = "/sdcard/im/video/" + "myUserID" + snapshotUUID;
                                    File fileVideo = new File(pathVideo);
                                    if (!file.exists()) {
                                        //视频截图的下载
                                        videoElem.downloadSnapshot(pathVideo, new V2TIMDownloadCallback() {
                                            @Override
                                            public void onError(int code, String desc) {

                                            }

                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {

                                            }
                                        });
                                    }
                                } else
                                    if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_FILE) {
                                        // File messages send the serialised element, which holds
                                        // the file name and size. The file itself is downloaded to
                                        // its UUID-based path only when that path does not exist
                                        // yet.
                                        V2TIMFileElem fileElem = msg.getFileElem();
                                        //文件唯一标识
                                        String uuid = fileElem.getUUID();
                                        //文件名
                                        String fileName = fileElem.getFileName();
                                        //文件大小
                                        int fileSize = fileElem.getFileSize();
                                        String path = "/sdcard/im/file/" + "myUserID" + uuid;
                                        File file = new File(path);
                                        String s = new Gson().toJson(fileElem);
                                        String eventData = "{\"elemType\":\"" + elemType + "\",\"data\":" + s + "}";
                                        h5DataMsgBean = new H5DataMsgBean("onRecvNewMessage", eventData);
                                        h5DataMsgBean.isJson = true;
                                        if (!file.exists()) {
                                            //文件下载
                                            fileElem.downloadFile(path, new V2TIMDownloadCallback() {
                                                @Override
                                                public void onError(int code, String desc) {

                                                }

                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {

                                                }
                                            });
                                        }

                                    } else
                                        if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION) {
                                            // Location messages send the serialised element, so
                                            // description, longitude and latitude reach the page
                                            // only through that JSON.
                                            V2TIMLocationElem locationElem = msg.getLocationElem();
                                            //地理位置描述信息
                                            String desc = locationElem.getDesc();
                                            //经度
                                            double longitude = locationElem.getLongitude();
                                            //纬度
                                            double latitude = locationElem.getLatitude();
                                            String s = new Gson().toJson(locationElem);
                                            String eventData = "{\"elemType\":\"" + elemType + "\",\"data\":" + s + "}";
                                            h5DataMsgBean = new H5DataMsgBean("onRecvNewMessage", eventData);
                                            h5DataMsgBean.isJson = true;

                                        } else
                                            if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_FACE) {
                                                // Face messages send the serialised element. Its
                                                // index and custom byte data appear in the JSON,
                                                // with the bytes written as a number array.
                                                V2TIMFaceElem faceElem = msg.getFaceElem();
                                                //表情Index
                                                int index = faceElem.getIndex();
                                                //自定义数据
                                                byte[] data = faceElem.getData();
                                                String s = new Gson().toJson(faceElem);
                                                String eventData = "{\"elemType\":\"" + elemType + "\",\"data\":" + s + "}";
                                                h5DataMsgBean = new H5DataMsgBean("onRecvNewMessage", eventData);
                                                h5DataMsgBean.isJson = true;

                                            } else
                                                if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS) {
                                                    // Group tip messages send the whole serialised tips
                                                    // element, including operator, affected members,
                                                    // changes and member count as Gson renders them.
                                                    V2TIMGroupTipsElem groupTipsElem = msg.getGroupTipsElem();
                                                    //关联的群组 ID
                                                    String groupID = groupTipsElem.getGroupID();
                                                    //群通知消息类型
                                                    int type = groupTipsElem.getType();
                                                    //触发群事件的用户
                                                    V2TIMGroupMemberInfo opMember = groupTipsElem.getOpMember();
                                                    //被操作群成员列表
                                                    List<V2TIMGroupMemberInfo> memberList = groupTipsElem.getMemberList();
                                                    //群属性变更信息
                                                    List<V2TIMGroupChangeInfo> groupChangeInfoList = groupTipsElem.getGroupChangeInfoList();
                                                    //群成员属性变更信息
                                                    List<V2TIMGroupMemberChangeInfo> memberChangeInfoList = groupTipsElem.getMemberChangeInfoList();
                                                    //群成员数量变化
                                                    int memberCount = groupTipsElem.getMemberCount();
                                                    String s = new Gson().toJson(groupTipsElem);
                                                    String eventData = "{\"elemType\":\"" + elemType + "\",\"data\":" + s + "}";
                                                    h5DataMsgBean = new H5DataMsgBean("onRecvNewMessage", eventData);
                                                    h5DataMsgBean.isJson = true;

                                                }
                // At most one page notification per message. receiveMessage hands it to the UI
                // thread.
                if (h5DataMsgBean != null) {
                    receiveMessage(h5DataMsgBean.toString());
                }
            }

            /**
             * 已读回执
             *
             * @param receiptList receiptList
             */
            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                // C2C read receipts are sent as a JSON array of the receipt objects, under the
                // event name onRecvC2CReadReceipt.
                String txtJson = new Gson().toJson(receiptList);
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onRecvC2CReadReceipt", txtJson);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 消息撤回
             *
             * @param msgID 消息的 ID
             */

            @Override
            public void onRecvMessageRevoked(String msgID) {
                // The id is inserted between quotes as it stands. For example, id abc gives
                // {"msgID":"abc"}.
                String eventData = "{\"msgID\":\"" + msgID + "\"}";
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onRecvMessageRevoked", eventData);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());

            }

        });

        // The conversation listener is set rather than added, so the instance constructed last is
        // the one receiving these events.
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onSyncServerStart() {
                // Sync start, finish and failure carry an empty, non-JSON payload, so only the
                // event name matters to the page.
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onSyncServerStart", "");
                h5DataMsgBean.isJson = false;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            @Override
            public void onSyncServerFinish() {
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onSyncServerFinish", "");
                h5DataMsgBean.isJson = false;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            @Override
            public void onSyncServerFailed() {
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onSyncServerFailed", "");
                h5DataMsgBean.isJson = false;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                // New conversations are sent as a JSON array of the conversation objects.
                String txtJson = new Gson().toJson(conversationList);
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onNewConversation", txtJson);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                // Changed conversations go only to the base implementation and are not forwarded
                // to the page.
                super.onConversationChanged(conversationList);
            }

        });
        // Group events are forwarded under their callback names. Payloads are built from quoted
        // key-value fragments, operators are reduced to their user id, and member lists are
        // serialised by Gson.
        V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {

            /**
             * 创建群
             */
            public void onGroupCreated(String groupID) {
                // For group g1 the payload text is "groupID":"g1".
                String eventData = "\"groupID\":\"" + groupID + "\"";
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onGroupCreated", eventData);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());

            }

            /**
             * 群被解散
             * */
            public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
                // For group g1 dismissed by user u1 the payload text is
                // "groupID":"g1","opUser":"u1".
                String eventData = "\"groupID\":\"" + groupID + "\",\"opUser\":\"" + opUser.getUserID() + "\"";
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onGroupDismissed", eventData);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 用户申请加群被拒绝或被同意
             * */
            public void onApplicationProcessed(String groupID, V2TIMGroupMemberInfo opUser, boolean isAgreeJoin, String opReason) {
                // isAgreeJoin is written as the quoted text true or false, and the reason text is
                // inserted as given.
                String eventData = "\"groupID\":\"" + groupID + "\",\"opUser\":\"" + opUser.getUserID() + "\",\"isAgreeJoin\":\"" + isAgreeJoin + "\",\"opReason\":\"" + opReason + "\"";
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onApplicationProcessed", eventData);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 成员被踢出群
             * */
            public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                String s = new Gson().toJson(memberList);
                // The Gson array of kicked members is placed between quotes as it stands, after
                // the group id and the operator's user id.
                String eventData = "\"groupID\":\"" + groupID + "\",\"opUser\":\"" + opUser.getUserID() + "\",\"memberList\":\"" + s + "\"";
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onMemberKicked", eventData);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 成员主动退群
             * */
            public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
                // The whole leaving member object is serialised and quoted, unlike the operators
                // elsewhere, which are cut down to their user id.
                String s = new Gson().toJson(member);
                String eventData = "\"groupID\":\"" + groupID + "\",\"member\":\"" + s + "\"";
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onMemberLeave", eventData);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 成员被邀请加入群
             * */
            public void onMemberInvited(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                String s = new Gson().toJson(memberList);
                String eventData = "\"groupID\":\"" + groupID + "\",\"opUser\":\"" + opUser.getUserID() + "\",\"memberList\":\"" + s + "\"";
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onMemberInvited", eventData);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 群成员加入群
             * */
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                // Joining members are serialised as a Gson array and quoted, with no operator
                // field.
                String s = new Gson().toJson(memberList);
                String eventData = "\"groupID\":\"" + groupID + "\",\"memberList\":\"" + s + "\"";
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onMemberEnter", eventData);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 有人申请加入群
             * */
            public void onReceiveJoinApplication(String groupID, V2TIMGroupMemberInfo member, String opReason) {
                new Gson().toJson(member);
                // Only the applicant's user id and the request reason are sent, next to the group
                // id.
                String eventData = "\"groupID\":\"" + groupID + "\",\"member\":\"" + member.getUserID() + "\",\"opReason\":\"" + opReason + "\"";
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onReceiveJoinApplication", eventData);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 退出群聊
             * */
            public void onQuitFromGroup(String groupID) {
                String eventData = "\"groupID\":\"" + groupID + "\"";
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onQuitFromGroup", eventData);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 群信息被修改
             * */
            public void onGroupInfoChanged(List<V2TIMGroupChangeInfo> changeInfos) {
                // Group info changes and member info changes carry just the Gson list of changes,
                // with no group id around it.
                String s = new Gson().toJson(changeInfos);
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onGroupInfoChanged", s);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 群成员信息被修改
             * */
            public void onMemberInfoChanged(List<V2TIMGroupMemberChangeInfo> v2TIMGroupMemberChangeInfoList) {
                String s = new Gson().toJson(v2TIMGroupMemberChangeInfoList);
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onMemberInfoChanged", s);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 授予管理员
             * */
            public void onGrantAdministrator(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                String s = new Gson().toJson(memberList);
                String eventData = "\"groupID\":\"" + groupID + "\",\"opUser\":\"" + opUser.getUserID() + "\",\"memberList\":\"" + s + "\"";
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onGrantAdministrator", eventData);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 撤销管理员
             * */
            public void onRevokeAdministrator(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                String s = new Gson().toJson(memberList);
                String eventData = "\"groupID\":\"" + groupID + "\",\"opUser\":\"" + opUser.getUserID() + "\",\"memberList\":\"" + s + "\"";
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onRevokeAdministrator", eventData);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 收到 RESTAPI 下发的自定义系统消息
             * */
            public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                // Gson writes the custom bytes as a JSON number array, which is then placed
                // between quotes after the group id.
                String s = new Gson().toJson(customData);
                String eventData = "\"groupID\":\"" + groupID + "\",\"customData\":\"" + s + "\"";
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onReceiveRESTCustomData", eventData);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 群被回收
             * */
            public void onGroupRecycled(String groupID, V2TIMGroupMemberInfo opUser) {
                // Same groupID and opUser shape as the dismissal event, under the name
                // onGroupRecycled.
                String eventData = "\"groupID\":\"" + groupID + "\",\"opUser\":\"" + opUser.getUserID() + "\"";
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onGroupRecycled", eventData);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

        });

        // Friendship events are forwarded under their callback names. List payloads are Gson
        // arrays of application objects, friend infos or plain user id strings.
        V2TIMManager.getFriendshipManager().setFriendListener(new V2TIMFriendshipListener() {

            /**
             * 好友申请新增通知
             * */
            public void onFriendApplicationListAdded(List<V2TIMFriendApplication> applicationList) {
                String s = new Gson().toJson(applicationList);
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onFriendApplicationListAdded", s);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 	好友申请删除通知
             * */
            public void onFriendApplicationListDeleted(List<String> userIDList) {
                String s = new Gson().toJson(userIDList);
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onFriendApplicationListDeleted", s);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());

            }

            /**
             * 好友申请已读通知
             * */
            public void onFriendApplicationListRead() {
                // The read notice has no data of its own, so a plain, non-JSON success marker is
                // sent.
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onFriendApplicationListRead", "success");
                h5DataMsgBean.isJson = false;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 好友新增
             * */
            public void onFriendListAdded(List<V2TIMFriendInfo> v2TIMFriendInfoList) {
                String s = new Gson().toJson(v2TIMFriendInfoList);
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onFriendListAdded", s);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 	删除好友
             * */
            public void onFriendListDeleted(List<String> userIDList) {
                String s = new Gson().toJson(userIDList);
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onFriendListDeleted", s);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 黑名单新增
             * */
            public void onBlackListAdd(List<V2TIMFriendInfo> infoList) {
                String s = new Gson().toJson(infoList);
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onBlackListAdd", s);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 黑名单删除
             */
            @Override
            public void onBlackListDeleted(List<String> userIDList) {
                String s = new Gson().toJson(userIDList);
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onBlackListDeleted", s);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }

            /**
             * 好友信息变更
             */
            @Override
            public void onFriendInfoChanged(List<V2TIMFriendInfo> v2TIMFriendInfoList) {
                String s = new Gson().toJson(v2TIMFriendInfoList);
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onFriendInfoChanged", s);
                h5DataMsgBean.isJson = true;
                JSInterface.this.receiveMessage(h5DataMsgBean.toString());
            }
        });

        // The TRTC leave watcher is installed whenever roomId is non-zero. Unlike the login block,
        // which needs a positive id, this also includes negative ids.
        if (roomId != 0) {
            TRTCCloud.sharedInstance(mActivity).setListener(new TRTCCloudListener() {
                @Override
                public void onRemoteUserLeaveRoom(String userId, int reason) {
                    super.onRemoteUserLeaveRoom(userId, reason);
                    // Only reason 2 triggers teardown. For other reasons the base callback runs
                    // and nothing else happens.
                    if (reason == 2) {
                        if (mActivity != null) {
                            // The activity is closed first, then the shared TRTCCloud instance is
                            // destroyed.
                            mActivity.finish();
                        }
                        TRTCCloud.destroySharedInstance();
                    }
                }

            });
        }
    }

    /**
     * Page entry point for HTTP. params must be a JSON object with url, params, callBackName and
     * type. getString throws if any of the four keys is missing; that exception is caught and
     * printed, so no request goes out. Empty input and the literal text undefined are ignored.
     */
    @JavascriptInterface
    public void eventRequest(String params) {
        if (!TextUtils.isEmpty(params) && !TextUtils.equals("undefined",params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String url = jsonObject.getString("url");
                String params1 = jsonObject.getString("params");
                String callBackName = jsonObject.getString("callBackName");
                String type = jsonObject.getString("type");
                // No RequestParams object is passed, so sendH5Request takes the raw params-string
                // route through request.
                sendH5Request(url, params1, null, callBackName, type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one response handler and then routes the request: a non-null RequestParams goes
     * through requestRequestParams, otherwise the params string goes through request. Replies
     * reach the page as a call to the named JavaScript function with one escaped string argument,
     * so callback cb and message ok give javascript:cb('ok').
     */
    private void sendH5Request(String url, String params1, RequestParams requestParams, String callBackName, String type) {
        // An empty url is dropped before any handler is built, so no callback of any kind fires.
        if (TextUtils.isEmpty(url)) return;
        NetUtils.HttpResponse httpResponse = new NetUtils.HttpResponse() {
            @Override
            public void onFail(int errorCode, String msg, final String errorMsg) {
                // && binds tighter than ||. The inner block therefore runs for any code other than
                // 507 and 501, and for every code when url is the login url. For example, 501 on
                // the login url goes inside and, not being 401 or 516, reaches the page callback;
                // 501 on any other url goes to OnNetError.
                if (errorCode != 507 && errorCode != 501 || TextUtils.equals(url, ConstantUrl.LOGIN)) {
                    // 401 and 516 go to the native listener, not to the page, and no callback
                    // function is called for them.
                    if (errorCode == 401) {
                        if (jsCallListener != null) {
                            jsCallListener.OnNetError(errorCode, msg);
                        }
                    } else
                        if (errorCode == 516) {
                            if (jsCallListener != null) {
                                jsCallListener.OnNetError(errorCode, msg);
                            }

                        } else {
                            // Remaining errors answer the page on the UI thread with errorMsg.
                            // Without a callback name nothing reaches the page.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(callBackName)) {
                                        mWebView.loadUrl("javascript:" + callBackName + "('" + escapeJsString(errorMsg) + "')");
                                        // A failed exit-room request also shows msg as a short
                                        // toast, in addition to the page callback.
                                        if (TextUtils.equals(ConstantUrl.EXIT_GAME_ROOM, url)) {
                                            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();

                                        }
                                    }
                                }
                            });
                        }
                } else {
                    if (jsCallListener != null) {
                        jsCallListener.OnNetError(errorCode, msg);
                    }
                }
            }

            @Override
            public void onSuccess(Object o, final String msg) {
                // Success with no callback name does nothing at all. In that case the activity is
                // not finished even for the exit-room url.
                if (!TextUtils.isEmpty(callBackName)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:" + callBackName + "('" + escapeJsString(msg) + "')");
                            // A successful exit-room reply closes the hosting activity right after
                            // the page callback has been requested.
                            if (TextUtils.equals(ConstantUrl.EXIT_GAME_ROOM, url) && mActivity != null) {
                                mActivity.finish();
                            }
                        }
                    });
                }
            }
        };
        // Requests from exitRoom carry a RequestParams; requests from eventRequest carry only the
        // params string.
        if (requestParams != null) {
            requestRequestParams(url, requestParams, type, httpResponse);
        } else {
            request(url, params1, type, httpResponse);
        }
    }

    /**
     * Removes the message listener the constructor added; the page calls it when it is destroyed.
     */
    public void removeMsgListener() {
        // Only the advanced-message listener is removed here. The conversation, group, friendship
        // and TRTC listeners set in the constructor stay in place until something replaces them.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }

    /**
     * 绑定交互监听
     *
     * @param jsCallListener
     */
    public void setJSCallListener(JSCallListener jsCallListener) {
        JSInterface.jsCallListener = jsCallListener;
    }

    /**
     * Main command entry from the page. params is JSON holding bridgeName and data, and data is
     * usually JSON text that the chosen case parses again. Dispatch happens in two steps, a
     * name-to-id switch and then an id switch. Any exception from parsing or from a handler is
     * caught and printed, so a bad call has no visible effect and the page gets no error reply.
     */
    @JavascriptInterface
    public void interactiveApp(String params) {
        // The full command is written to the log, including any data such as a base64 image.
        Log.i(TAG, "interactiveApp: jsonStr=" + params);
        try {
            JSONObject jsonObject = new JSONObject(params);
            // optString returns an empty string for a missing key, and for a nested JSON object it
            // returns that object's JSON text, which the cases below parse again.
            String bridgeName = jsonObject.optString("bridgeName");
            String data = jsonObject.optString("data");
            // Ids group the commands: 0 visible height, 1-3 app and login, 4-13 messages and
            // conversations, 14-32 groups, 33-55 relationship chain, 56-61 info and clipboard,
            // 62-110 audio and video controls, 111-123 page, room and stream control. -1 means
            // unknown.
            int methodId = -1;
            switch (bridgeName) {
                case "savePictureToLocalAlbum":
                    methodId = 1;
                    break;

                case "login":
                    methodId = 2;
                    break;
                case "logout":
                    methodId = 3;
                    break;
                case "sendMessage":
                    methodId = 4;
                    break;
                case "revokeMessage":
                    methodId = 5;
                    break;
                case "sendGroupTextMessage":
                    methodId = 6;
                    break;
                case "getConversationList":
                    methodId = 7;
                    break;
                case "deleteConversation":
                    methodId = 8;
                    break;
                case "getC2CHistoryMessageList":
                    methodId = 9;
                    break;
                case "getGroupHistoryMessageList":
                    methodId = 10;
                    break;
                case "deleteMessageFromLocalStorage":
                    methodId = 11;
                    break;
                case "setConversationDraft":
                    methodId = 12;
                    break;
                case "getDraftText":
                    methodId = 13;
                    break;
                case "createGroup":
                    methodId = 14;
                    break;
                case "joinGroup":
                    methodId = 15;
                    break;
                case "inviteUserToGroup":
                    methodId = 16;
                    break;
                case "getGroupApplicationList":
                    methodId = 17;
                    break;
                case "acceptGroupApplication":
                    methodId = 18;
                    break;
                case "refuseGroupApplication":
                    methodId = 19;
                    break;
                case "quitGroup":
                    methodId = 20;
                    break;
                case "dismissGroup":
                    methodId = 21;
                    break;
                case "getJoinedGroupList":
                    methodId = 22;
                    break;
                case "getGroupsInfo":
                    methodId = 23;
                    break;
                case "setGroupInfo":
                    methodId = 24;
                    break;
                case "setReceiveMessageOpt":
                    methodId = 25;
                    break;
                case "getGroupMemberList":
                    methodId = 26;
                    break;
                case "getGroupMembersInfo":
                    methodId = 27;
                    break;
                case "setGroupMemberInfo":
                    methodId = 28;
                    break;
                case "muteGroupMember":
                    methodId = 29;
                    break;
                case "kickGroupMember":
                    methodId = 30;
                    break;
                case "setGroupMemberRole":
                    methodId = 31;
                    break;
                case "transferGroupOwner":
                    methodId = 32;
                    break;
                case "getUsersInfo":
                    methodId = 33;
                    break;
                case "setSelfInfo":
                    methodId = 34;
                    break;
                case "getFriendsInfo":
                    methodId = 35;
                    break;
                case "setFriendInfo":
                    methodId = 36;
                    break;
                case "addToBlackList":
                    methodId = 37;
                    break;
                case "deleteFromBlackList":
                    methodId = 38;
                    break;
                case "getBlackList":
                    methodId = 39;
                    break;
                case "getFriendList":
                    methodId = 40;
                    break;
                case "getUserFriend":
                    methodId = 41;
                    break;
                case "deleteFromFriendList":
                    methodId = 42;
                    break;
                case "addFriend":
                    methodId = 43;
                    break;
                case "checkFriend":
                    methodId = 44;
                    break;
                case "getFriendApplicationList":
                    methodId = 45;
                    break;
                case "acceptFriendApplication":
                    methodId = 46;
                    break;
                case "refuseFriendApplication":
                    methodId = 47;
                    break;
                case "setFriendApplicationRead":
                    methodId = 48;
                    break;
                case "setAllowType":
                    methodId = 49;
                    break;
                case "createFriendGroup":
                    methodId = 50;
                    break;
                case "deleteFriendGroup":
                    methodId = 51;
                    break;
                case "renameFriendGroup":
                    methodId = 52;
                    break;
                case "getFriendGroupList":
                    methodId = 53;
                    break;
                case "addFriendsToFriendGroup":
                    methodId = 54;
                    break;
                case "deleteFriendsFromFriendGroup":
                    methodId = 55;
                    break;
                case "getLoginStatus":
                    methodId = 56;
                    break;
                case "getLoginUser":
                    methodId = 57;
                    break;
                case "getUserInfo":
                    methodId = 58;
                    break;
                case "getStatusBarHeight":
                    methodId = 59;
                    break;
                case "getClipboard":
                    methodId = 60;
                    break;
                case "setClipboard":
                    methodId = 61;
                    break;
                case "startLocalAudio":
                    methodId = 62;
                    break;
                case "stopLocalAudio":

                    methodId = 63;
                    break;
                case "stopRemoteView":
                    methodId = 64;
                    break;
                case "muteLocalVideo":
                    methodId = 65;
                    break;

                case "startRemoteView":
                    methodId = 66;
                    break;
                case "muteRemoteVideoStream":
                    methodId = 67;
                    break;
                case "muteAllRemoteVideoStreams":
                    methodId = 68;
                    break;
                case "setRemoteViewFillMode":
                    methodId = 69;
                    break;
                case "setLocalViewRotation":
                    methodId = 70;
                    break;
                case "setRemoteViewRotation":
                    methodId = 71;
                    break;
                case "setVideoEncoderRotation":
                    methodId = 72;
                    break;
                case "setLocalViewMirror":
                    methodId = 73;
                    break;
                case "setVideoEncoderMirror":
                    methodId = 74;
                    break;
                case "setGSensorMode":
                    methodId = 75;
                    break;
                case "enableEncSmallVideoStream":
                    methodId = 76;
                    break;
                case "setRemoteVideoStreamType":
                    methodId = 77;
                    break;
                case "setPriorRemoteVideoStreamType":
                    methodId = 78;
                    break;
                case "snapshotVideo":
                    methodId = 79;
                    break;
                case "setAudioRoute":
                    methodId = 80;
                    break;
                case "setSystemVolumeType":
                    methodId = 81;
                    break;
                case "enableAudioEarMonitoring":
                    methodId = 82;
                    break;
                case "switchCamera":
                    methodId = 83;
                    break;
                case "isCameraZoomSupported":
                    methodId = 84;
                    break;
                case "isCameraTorchSupported":
                    methodId = 85;
                    break;
                case "isCameraFocusPositionInPreviewSupported":
                    methodId = 86;
                    break;
                case "isCameraAutoFocusFaceModeSupported":
                    methodId = 87;
                    break;
                case "setZoom":
                    methodId = 88;
                    break;
                case "enableTorch":
                    methodId = 89;
                    break;
                case "setFocusPosition":
                    methodId = 90;
                    break;
                case "setNetworkQosParam":
                    methodId = 91;
                    break;
                case "setLocalViewFillMode":
                    methodId = 92;
                    break;
                case "setVideoEncoderParam":
                    methodId = 93;
                    break;
                // Bridge names are case-sensitive, and these two begin with a capital letter.
                case "ConnectOtherRoom":
                    methodId = 94;
                    break;
                case "DisconnectOtherRoom":
                    methodId = 95;
                    break;
                case "switchRole":
                    methodId = 96;
                    break;
                //播放相关
                case "setDefaultStreamRecvMode":
                    methodId = 97;
                    break;
                case "stopAllRemoteView":
                    methodId = 98;
                    break;
                case "muteLocalAudio":
                    methodId = 99;
                    break;
                case "muteRemoteAudio":
                    methodId = 100;
                    break;
                case "muteAllRemoteAudio":
                    methodId = 101;
                    break;
                case "setAudioCaptureVolume":
                    methodId = 102;
                    break;
                case "getAudioCaptureVolume":
                    methodId = 103;
                    break;
                case "setAudioPlayoutVolume":
                    methodId = 104;
                    break;
                case "getAudioPlayoutVolume":
                    methodId = 105;
                    break;
                case "enableAudioVolumeEvaluation":
                    methodId = 106;
                    break;
                case "startAudioRecording":
                    methodId = 107;
                    break;
                case "stopAudioRecording":
                    methodId = 108;
                    break;
                case "sendCustomCmdMsg":
                    methodId = 109;
                    break;
                case "sendSEIMsg":
                    methodId = 110;
                    break;
                case "eventCloseWebView":
                    methodId = 111;
                    break;
                case "enterRoom":
                    methodId = 112;
                    break;
                // This name is matched with an underscore, unlike the camel-case names around it.
                case "exit_room":
                    methodId = 113;
                    break;
                case "startPushing":
                    methodId = 114;
                    break;
                case "stopPushing":
                    methodId = 115;
                    break;
                case "enterTRtcRoom":
                    methodId = 116;
                    break;
                case "enterRtcRoom":
                    methodId = 117;
                    break;
                case "exitTRtcRoom":
                    methodId = 118;
                    break;
                case "getAgoraId":
                    methodId = 119;
                    break;
                case "renewToken":
                    methodId = 120;
                    break;
                case "startPlayCdnStream":
                    methodId = 121;
                    break;
                case "stopPlayCdnStream":
                    methodId = 122;
                    break;
                case "showUserInfoDialog":
                    methodId = 123;
                    break;
                // getVisibleHeight is the only name mapped to 0, and it is the first case of the
                // second switch.
                case "getVisibleHeight":
                    methodId = 0;
                    break;
                // Unknown and missing names get -1. That value matches no case in the second
                // switch, so the call is silently ignored.
                default:
                    methodId = -1;
                    break;
            }
            // Most cases follow one pattern: skip empty data, parse it, and read each field as
            // has(key) ? value : sentinel, where the sentinel is -1 for numbers and an empty
            // string or null otherwise. The call is then skipped if a required field still holds
            // its sentinel. A real -1 sent by the page is therefore treated as absent.
            switch (methodId) {
                case 0:
                    // Answered directly rather than through TXManager. A visible height of 1800
                    // gives {"height":1800} under the event name getVisibleHeight.
                    String result = "{\"height\":" + AppUtils.instance().getVisibleHeight(mActivity) + "}";
                    H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("getVisibleHeight", result);
                    h5DataMsgBean.isJson = true;
                    receiveMessage(h5DataMsgBean.toString());
                    break;
                case 1:
                    // This return has the same effect as break, since nothing follows the switch
                    // inside the try.
                    if (TextUtils.isEmpty(data)) return;
                    // data must be the base64 text of image bytes. Text that is not valid base64
                    // makes Base64.decode throw IllegalArgumentException, which the outer catch
                    // absorbs.
                    byte[] bytes = Base64.decode(data, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    // The decoded bitmap is saved with the argument 80, and the saved path is then
                    // handed to scanMedia with the activity.
                    String path = FileUtils.instance().saveBitmap(bitmap, 80);
                    FileUtils.instance().scanMedia(mActivity, path);
                    break;
                case 2:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject loginParams = new JSONObject(data);
                    // Both loginType and mobile must be non-empty strings before login runs.
                    String loginType = loginParams.has("loginType") ? loginParams.getString("loginType") : "";
                    String mobile = loginParams.has("mobile") ? loginParams.getString("mobile") : "";
                    if (!TextUtils.isEmpty(loginType) && !TextUtils.isEmpty(mobile)) {
                        login(loginType, mobile);
                    }
                    break;
                case 3:
                    logout();
                    break;
                /**************************im聊天相关***********************************/
                //发送消息
                case 4:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject sendMessageParams = new JSONObject(data);

                    // messageType must be present, since -1 marks it absent. msg, toUserId and
                    // groupID fall back to empty strings, and onlineUserOnly defaults to false.
                    int messageType = sendMessageParams.has("messageType") ? sendMessageParams.getInt("messageType") : -1;
                    String msg = sendMessageParams.optString("msg");

                    String toUserId = sendMessageParams.optString("toUserId");
                    String groupID = sendMessageParams.optString("groupID");
                    boolean onlineUserOnly = sendMessageParams.optBoolean("onlineUserOnly");

                    V2TIMOfflinePushInfo offlinePushInfo = sendMessageParams.has("offlinePushInfo") ? (V2TIMOfflinePushInfo) sendMessageParams.get("offlinePushInfo") : null;
                    // A message needs text, a type and at least one target. A user id, a group id
                    // or both are passed on, and TXManager decides which one is used.
                    if (TextUtils.isEmpty(msg) ||
                            messageType == -1 ||
                            (TextUtils.isEmpty(toUserId) && TextUtils.isEmpty(groupID))
                    ) {
                        break;
                    }
                    sendMessage(messageType, msg, toUserId, groupID, onlineUserOnly, offlinePushInfo);
                    break;
                case 5:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject revokeMessageParams = new JSONObject(data);
                    V2TIMMessage msg1 = revokeMessageParams.has("msg") ? (V2TIMMessage) revokeMessageParams.get("msg") : null;
                    if (msg1 != null) {
                        revokeMessage(msg1);
                    }
                    break;
                //发送群文本消息
                case 6:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject sendGroupTextMessageParams = new JSONObject(data);
                    String text = sendGroupTextMessageParams.has("text") ? sendGroupTextMessageParams.getString("text") : "";
                    String groupID1 = sendGroupTextMessageParams.has("groupID") ? sendGroupTextMessageParams.getString("groupID") : "";
                    // priority is required along with non-empty text and groupID.
                    int priority = sendGroupTextMessageParams.has("priority") ? sendGroupTextMessageParams.getInt("priority") : -1;
                    if (TextUtils.isEmpty(text) || TextUtils.isEmpty(groupID1) || priority == -1) {
                        break;
                    }
                    sendGroupTextMessage(text, groupID1, priority);
                    break;
                /**************************会话相关***********************************/
                //获取会话列表（用于分页拉取）
                case 7:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject getConversationListParams = new JSONObject(data);
                    // lastTS is read as an int and widened to long. Both it and count must be
                    // present.
                    long timeStamp = getConversationListParams.has("lastTS") ? getConversationListParams.getInt("lastTS") : -1L;
                    int count = getConversationListParams.has("count") ? getConversationListParams.getInt("count") : -1;
                    if (timeStamp == -1 || count == -1) {
                        break;
                    }
                    getConversationList(timeStamp, count);
                    break;
                case 8:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject deleteConversationParams = new JSONObject(data);
                    // Deleting a conversation needs only its id.
                    String conversationID = deleteConversationParams.has("conversationID") ? deleteConversationParams.getString("conversationID") : "";
                    if (TextUtils.isEmpty(conversationID)) {
                        break;
                    }
                    deleteConversation(conversationID);
                    break;
                //获取单聊历史消息
                case 9:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject getC2CHistoryMessageListParams = new JSONObject(data);
                    // Only userID and count are required for C2C history. lastMsg is optional and
                    // null when absent.
                    String userID = getC2CHistoryMessageListParams.has("userID") ? getC2CHistoryMessageListParams.getString("userID") : "";
                    int count1 = getC2CHistoryMessageListParams.has("count") ? getC2CHistoryMessageListParams.getInt("count") : -1;
                    V2TIMMessage lastMsg = getC2CHistoryMessageListParams.has("lastMsg") ? (V2TIMMessage) getC2CHistoryMessageListParams.get("lastMsg") : null;
                    if (TextUtils.isEmpty(userID) || count1 == -1
                    ) {
                        break;
                    }
                    getC2CHistoryMessageList(userID, count1, lastMsg);
                    break;
                //获取群聊历史消息
                case 10:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject getGroupHistoryMessageListParams = new JSONObject(data);
                    // Group history needs groupID and count. lastMsg is optional in the same way
                    // as for C2C history.
                    String groupID2 = getGroupHistoryMessageListParams.has("groupID") ? getGroupHistoryMessageListParams.getString("groupID") : "";
                    int count2 = getGroupHistoryMessageListParams.has("count") ? getGroupHistoryMessageListParams.getInt("count") : -1;
                    V2TIMMessage lastMsg1 = getGroupHistoryMessageListParams.has("lastMsg") ? (V2TIMMessage) getGroupHistoryMessageListParams.get("lastMsg") : null;

                    if (TextUtils.isEmpty(groupID2) || count2 == -1
                    ) {
                        break;
                    }
                    getGroupHistoryMessageList(groupID2, count2, lastMsg1);
                    break;
                case 11:

                    if (TextUtils.isEmpty(data)) break;
                    JSONObject deleteMessageFromLocalStorageParams = new JSONObject(data);
                    V2TIMMessage message = deleteMessageFromLocalStorageParams.has("message") ? (V2TIMMessage) deleteMessageFromLocalStorageParams.get("message") : null;

                    if (message != null
                    ) {
                        deleteMessageFromLocalStorage(message);
                    }
                    break;
                //设置会话草稿
                case 12:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setConversationDraftParams = new JSONObject(data);
                    String conversationID1 = setConversationDraftParams.has("conversationID") ? setConversationDraftParams.getString("conversationID") : "";
                    // Both the conversation id and a non-empty draft text are required, so this
                    // path cannot set an empty draft.
                    String draftText = setConversationDraftParams.has("draftText") ? setConversationDraftParams.getString("draftText") : "";
                    if (TextUtils.isEmpty(conversationID1) || TextUtils.isEmpty(draftText)
                    ) {
                        break;
                    }
                    setConversationDraft(conversationID1, draftText);
                    break;
                //获取草稿
                case 13:
                    // Takes no page data and always forwards to TXManager.
                    getDraftText();
                    break;
                /**************************群组相关***********************************/
                //创建群组
                case 14:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject createGroupParams = new JSONObject(data);
                    String groupType = createGroupParams.has("groupType") ? createGroupParams.getString("groupType") : "";
                    String groupName = createGroupParams.has("groupName") ? createGroupParams.getString("groupName") : "";
                    String introduction = createGroupParams.has("introduction") ? createGroupParams.getString("introduction") : "";
                    String groupID3 = createGroupParams.has("groupID") ? createGroupParams.getString("groupID") : "";

                    // With a members array, the four-argument createGroup runs and also needs an
                    // introduction. Without one, the three-argument overload runs with groupType,
                    // groupID and groupName in that order, and groupID may be empty.
                    if (createGroupParams.has("members")) {
                        List<String> members = new ArrayList<>();
                        JSONArray jsonArray = createGroupParams.getJSONArray("members");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            members.add(jsonArray.getString(i));
                        }
                        if (TextUtils.isEmpty(groupName) || TextUtils.isEmpty(groupType) || TextUtils.isEmpty(introduction)
                        ) {
                            break;
                        }
                        createGroup(groupName, groupType, introduction, members);
                    } else {
                        if (TextUtils.isEmpty(groupName) || TextUtils.isEmpty(groupType)
                        ) {
                            break;
                        }
                        createGroup(groupType, groupID3, groupName);
                    }
                    break;
                //申请加群
                case 15:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject joinGroupParams = new JSONObject(data);
                    String groupID4 = joinGroupParams.has("groupID") ? joinGroupParams.getString("groupID") : "";
                    String message1 = joinGroupParams.has("message") ? joinGroupParams.getString("message") : "";
                    if (TextUtils.isEmpty(groupID4) || TextUtils.isEmpty(message1)
                    ) {
                        break;
                    }
                    joinGroup(groupID4, message1);
                    break;
                case 16:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject inviteUserToGroupParams = new JSONObject(data);
                    String groupID5 = inviteUserToGroupParams.has("groupID") ? inviteUserToGroupParams.getString("groupID") : "";
                    List<String> userList = new ArrayList<>();
                    // groupID and the userList key are required. An empty userList array still
                    // calls inviteUserToGroup, with an empty list.
                    if (TextUtils.isEmpty(groupID5) || !inviteUserToGroupParams.has("userList")
                    ) {
                        break;
                    }
                    JSONArray jsonArray = inviteUserToGroupParams.getJSONArray("userList");
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            userList.add(jsonArray.getString(i));
                        }
                    }
                    inviteUserToGroup(groupID5, userList);
                    break;
                case 17:
                    getGroupApplicationList();
                    break;
                case 18:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject acceptGroupApplicationParams = new JSONObject(data);
                    // Both a reason and the application object are required to accept. Refusing in
                    // case 19 has the same requirements.
                    String reason = acceptGroupApplicationParams.has("reason") ? acceptGroupApplicationParams.getString("reason") : "";
                    V2TIMGroupApplication v2TIMGroupApplication = acceptGroupApplicationParams.has("v2TIMGroupApplication") ? (V2TIMGroupApplication) acceptGroupApplicationParams.get("v2TIMGroupApplication") : null;
                    if (TextUtils.isEmpty(reason) || v2TIMGroupApplication == null
                    ) {
                        break;
                    }
                    acceptGroupApplication(v2TIMGroupApplication, reason);
                    break;
                case 19:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject refuseGroupApplicationParams = new JSONObject(data);
                    String reason1 = refuseGroupApplicationParams.has("reason") ? refuseGroupApplicationParams.getString("reason") : "";
                    V2TIMGroupApplication v2TIMGroupApplication1 = refuseGroupApplicationParams.has("v2TIMGroupApplication") ? (V2TIMGroupApplication) refuseGroupApplicationParams.get("v2TIMGroupApplication") : null;
                    if (TextUtils.isEmpty(reason1) || v2TIMGroupApplication1 == null
                    ) {
                        break;
                    }
                    refuseGroupApplication(v2TIMGroupApplication1, reason1);
                    break;
                case 20:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject quitGroupParams = new JSONObject(data);
                    String groupID6 = quitGroupParams.has("groupID") ? quitGroupParams.getString("groupID") : "";
                    if (TextUtils.isEmpty(groupID6)
                    ) {
                        break;
                    }
                    quitGroup(groupID6);
                    break;
                case 21:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject dismissGroupParams = new JSONObject(data);
                    String groupID7 = dismissGroupParams.has("groupID") ? dismissGroupParams.getString("groupID") : "";
                    if (TextUtils.isEmpty(groupID7)) {
                        break;
                    }
                    dismissGroup(groupID7);
                    break;
                case 22:
                    getJoinedGroupList();
                    break;
                case 23:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject getGroupsInfoParams = new JSONObject(data);
                    List<String> list = new ArrayList<>();
                    // list must be a non-empty array of group ids.
                    JSONArray jsonArray1 = getGroupsInfoParams.has("list") ? getGroupsInfoParams.getJSONArray("list") : null;

                    if (jsonArray1 == null || jsonArray1.length() <= 0
                    ) {

                        break;
                    }
                    if (jsonArray1.length() > 0) {
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            list.add(jsonArray1.getString(i));
                        }
                    }
                    getGroupsInfo(list);
                    break;
                case 24:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setGroupInfoParams = new JSONObject(data);
                    V2TIMGroupInfo v2TIMGroupInfo = setGroupInfoParams.has("v2TIMGroupInfo") ? (V2TIMGroupInfo) setGroupInfoParams.get("v2TIMGroupInfo") : null;

                    if (v2TIMGroupInfo != null
                    ) {
                        setGroupInfo(v2TIMGroupInfo);
                    }
                    break;
                case 25:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setReceiveMessageOptParams = new JSONObject(data);
                    String groupID8 = setReceiveMessageOptParams.has("groupID") ? setReceiveMessageOptParams.getString("groupID") : "";
                    // Both groupID and opt are required.
                    int opt = setReceiveMessageOptParams.has("opt") ? setReceiveMessageOptParams.getInt("opt") : -1;
                    if (TextUtils.isEmpty(groupID8) || opt == -1
                    ) {
                        break;
                    }
                    setReceiveMessageOpt(groupID8, opt);
                    break;
                case 26:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject getGroupMemberListParams = new JSONObject(data);
                    String groupID9 = getGroupMemberListParams.has("groupID") ? getGroupMemberListParams.getString("groupID") : "";
                    int opt1 = getGroupMemberListParams.has("filter") ? getGroupMemberListParams.getInt("filter") : -1;
                    // filter and nextSeq are both required. nextSeq is read as a long.
                    long nextSeq = getGroupMemberListParams.has("nextSeq") ? getGroupMemberListParams.getLong("nextSeq") : -1;

                    if (TextUtils.isEmpty(groupID9) || opt1 == -1 || nextSeq == -1
                    ) {
                        break;
                    }
                    getGroupMemberList(groupID9, opt1, nextSeq);
                    break;
                case 27:
                    if (TextUtils.isEmpty(data)) break;
                    List<String> members = new ArrayList<>();
                    JSONObject getGroupMembersInfoParams = new JSONObject(data);
                    String groupID10 = getGroupMembersInfoParams.has("groupID") ? getGroupMembersInfoParams.getString("groupID") : "";

                    JSONArray jsonArray2 = getGroupMembersInfoParams.has("memberList") ? getGroupMembersInfoParams.getJSONArray("memberList") : null;
                    if (jsonArray2 == null || jsonArray2.length() <= 0
                    ) {
                        break;
                    }
                    if (jsonArray2.length() > 0) {
                        for (int i = 0; i < jsonArray2.length(); i++) {
                            members.add(jsonArray2.getString(i));
                        }
                    }
                    // groupID is checked only after the member list is built, so an empty groupID
                    // ends the case with no call.
                    if (TextUtils.isEmpty(groupID10) || members.size() <= 0
                    ) {
                        break;
                    }

                    getGroupMembersInfo(groupID10, members);
                    break;
                case 28:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setGroupMemberInfoParams = new JSONObject(data);
                    String groupID11 = setGroupMemberInfoParams.has("groupID") ? setGroupMemberInfoParams.getString("groupID") : "";
                    V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo = setGroupMemberInfoParams.has("profile") ? (V2TIMGroupMemberFullInfo) setGroupMemberInfoParams.get("profile") : null;

                    if (TextUtils.isEmpty(groupID11) || v2TIMGroupMemberFullInfo == null
                    ) {
                        break;
                    }
                    setGroupMemberInfo(groupID11, v2TIMGroupMemberFullInfo);
                    break;
                case 29:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject muteGroupMemberParams = new JSONObject(data);
                    String groupID12 = muteGroupMemberParams.has("groupID") ? muteGroupMemberParams.getString("groupID") : "";
                    String userID1 = muteGroupMemberParams.has("userID") ? muteGroupMemberParams.getString("userID") : "";
                    // Muting needs groupID, userID and seconds. A seconds value of -1 from the
                    // page counts as absent.
                    int seconds = muteGroupMemberParams.has("seconds") ? muteGroupMemberParams.getInt("seconds") : -1;

                    if (TextUtils.isEmpty(groupID12) || TextUtils.isEmpty(userID1) || seconds == -1
                    ) {
                        break;
                    }
                    muteGroupMember(groupID12, userID1, seconds);
                    break;
                case 30:
                    if (TextUtils.isEmpty(data)) break;
                    List<String> list2 = new ArrayList<>();
                    JSONObject kickGroupMemberParams = new JSONObject(data);
                    String groupID13 = kickGroupMemberParams.has("groupID") ? kickGroupMemberParams.getString("groupID") : "";
                    // Kicking needs a non-empty reason as well as the group id and at least one
                    // member.
                    String reason2 = kickGroupMemberParams.has("reason") ? kickGroupMemberParams.getString("reason") : "";
                    JSONArray jsonArray3 = kickGroupMemberParams.has("memberList") ? kickGroupMemberParams.getJSONArray("memberList") : null;

                    if (jsonArray3 == null || jsonArray3.length() <= 0
                    ) {
                        break;
                    }
                    if (jsonArray3.length() > 0) {
                        for (int i = 0; i < jsonArray3.length(); i++) {
                            list2.add(jsonArray3.getString(i));
                        }
                    }
                    if (TextUtils.isEmpty(groupID13) || TextUtils.isEmpty(reason2) || list2.size() <= 0
                    ) {
                        break;
                    }
                    kickGroupMember(groupID13, list2, reason2);

                    break;
                case 31:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setGroupMemberRoleParams = new JSONObject(data);
                    String groupID14 = setGroupMemberRoleParams.has("groupID") ? setGroupMemberRoleParams.getString("groupID") : "";
                    String userID2 = setGroupMemberRoleParams.has("userID") ? setGroupMemberRoleParams.getString("userID") : "";
                    // role is required as a number.
                    int role = setGroupMemberRoleParams.has("role") ? setGroupMemberRoleParams.getInt("role") : -1;

                    if (TextUtils.isEmpty(groupID14) || TextUtils.isEmpty(userID2) || role == -1
                    ) {
                        break;
                    }
                    setGroupMemberRole(groupID14, userID2, role);
                    break;
                case 32:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject transferGroupOwnerParams = new JSONObject(data);
                    String groupID15 = transferGroupOwnerParams.has("groupID") ? transferGroupOwnerParams.getString("groupID") : "";
                    String userID3 = transferGroupOwnerParams.has("userID") ? transferGroupOwnerParams.getString("userID") : "";

                    if (TextUtils.isEmpty(groupID15) || TextUtils.isEmpty(userID3)
                    ) {
                        break;
                    }
                    transferGroupOwner(groupID15, userID3);
                    break;
                /**************************关系链操作***********************************/
                case 33:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject getUsersInfoParams = new JSONObject(data);
                    // userIDList must be a non-empty array. Only then does getUsersInfo run, with
                    // every element read as a string.
                    List<String> userIDList = new ArrayList<>();
                    JSONArray jsonArray4 = getUsersInfoParams.has("userIDList") ? getUsersInfoParams.getJSONArray("userIDList") : null;
                    if (jsonArray4 == null || jsonArray4.length() <= 0
                    ) {
                        break;
                    }
                    if (jsonArray4.length() > 0) {
                        for (int i = 0; i < jsonArray4.length(); i++) {
                            userIDList.add(jsonArray4.getString(i));
                        }
                        getUsersInfo(userIDList);
                    }
                    break;
                case 34:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setSelfInfoParams = new JSONObject(data);
                    V2TIMUserFullInfo v2TIMUserFullInfo = setSelfInfoParams.has("v2TIMUserFullInfo") ? (V2TIMUserFullInfo) setSelfInfoParams.get("v2TIMUserFullInfo") : null;

                    if (v2TIMUserFullInfo != null
                    ) {
                        setSelfInfo(v2TIMUserFullInfo);
                    }
                    break;
                case 35:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject getFriendsInfoParams = new JSONObject(data);
                    List<String> userIDList1 = new ArrayList<>();
                    JSONArray jsonArray5 = getFriendsInfoParams.has("userIDList") ? getFriendsInfoParams.getJSONArray("userIDList") : null;
                    if (jsonArray5 == null || jsonArray5.length() <= 0
                    ) {
                        break;
                    }
                    if (jsonArray5.length() > 0) {
                        for (int i = 0; i < jsonArray5.length(); i++) {
                            userIDList1.add(jsonArray5.getString(i));
                        }
                        getFriendsInfo(userIDList1);
                    }
                    break;
                case 36:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setFriendInfoParams = new JSONObject(data);
                    // The info object is forwarded only when present.
                    V2TIMFriendInfo info = setFriendInfoParams.has("info") ? (V2TIMFriendInfo) setFriendInfoParams.get("info") : null;
                    if (info != null
                    ) {
                        setFriendInfo(info);
                    }
                    break;
                case 37:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject addToBlackListParams = new JSONObject(data);
                    List<String> userIDList2 = new ArrayList<>();
                    JSONArray jsonArray6 = addToBlackListParams.has("userIDList") ? addToBlackListParams.getJSONArray("userIDList") : null;
                    if (jsonArray6 == null || jsonArray6.length() <= 0
                    ) {
                        break;
                    }
                    if (jsonArray6.length() > 0) {
                        for (int i = 0; i < jsonArray6.length(); i++) {
                            userIDList2.add(jsonArray6.getString(i));
                        }
                        addToBlackList(userIDList2);
                    }
                    break;
                case 38:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject deleteFromBlackListParams = new JSONObject(data);
                    List<String> userIDList3 = new ArrayList<>();
                    JSONArray jsonArray7 = deleteFromBlackListParams.has("userIDList") ? deleteFromBlackListParams.getJSONArray("userIDList") : null;
                    if (jsonArray7 == null || jsonArray7.length() <= 0
                    ) {
                        break;
                    }
                    if (jsonArray7.length() > 0) {
                        for (int i = 0; i < jsonArray7.length(); i++) {
                            userIDList3.add(jsonArray7.getString(i));
                        }
                        deleteFromBlackList(userIDList3);
                    }
                    break;
                case 39:
                    getBlackList();
                    break;

                case 40:
                    getFriendList();
                    break;
                // getUserFriend is served by the same getFriendList call as case 40, and any data
                // is ignored.
                case 41:
                    getFriendList();
                    break;
                case 42:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject deleteFromFriendListParams = new JSONObject(data);
                    List<String> userIDList4 = new ArrayList<>();
                    int deleteType = deleteFromFriendListParams.has("deleteType") ? deleteFromFriendListParams.getInt("deleteType") : -1;
                    JSONArray jsonArray8 = deleteFromFriendListParams.has("userIDList") ? deleteFromFriendListParams.getJSONArray("userIDList") : null;
                    if (jsonArray8 == null || jsonArray8.length() <= 0
                    ) {
                        break;
                    }
                    if (jsonArray8.length() > 0) {
                        for (int i = 0; i < jsonArray8.length(); i++) {
                            userIDList4.add(jsonArray8.getString(i));
                        }
                        // deleteType is checked after the list is built. A missing value skips the
                        // call.
                        if (deleteType == -1) {
                            break;
                        }
                        deleteFromFriendList(userIDList4, deleteType);
                    }
                    break;
                case 43:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject addFriendParams = new JSONObject(data);
                    String userID4 = addFriendParams.has("userID") ? addFriendParams.getString("userID") : "";
                    if (TextUtils.isEmpty(userID4)
                    ) {
                        break;
                    }
                    // Only the user id goes into the add-friend application. No other application
                    // fields are read from the page.
                    V2TIMFriendAddApplication friendAddApplication = new V2TIMFriendAddApplication(userID4);
                    addFriend(friendAddApplication);
                    break;
                case 44:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject checkFriendParams = new JSONObject(data);
                    String userID5 = checkFriendParams.has("userID") ? checkFriendParams.getString("userID") : "";
                    // Both userID and checkType are required.
                    int checkType = checkFriendParams.has("checkType") ? checkFriendParams.getInt("checkType") : -1;

                    if (TextUtils.isEmpty(userID5) || checkType == -1
                    ) {
                        break;
                    }
                    checkFriend(userID5, checkType);
                    break;
                case 45:
                    getFriendApplicationList();
                    break;
                case 46:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject acceptFriendApplicationParams = new JSONObject(data);
                    V2TIMFriendApplication application1 = acceptFriendApplicationParams.has("application") ? (V2TIMFriendApplication) acceptFriendApplicationParams.get("application") : null;
                    // Both the application and responseType are required to accept. Refusing in
                    // case 47 needs only the application.
                    int responseType = acceptFriendApplicationParams.has("responseType") ? acceptFriendApplicationParams.getInt("responseType") : -1;
                    if (application1 == null || responseType == -1
                    ) {
                        break;
                    }
                    acceptFriendApplication(application1, responseType);
                    break;
                case 47:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject refuseFriendApplicationParams = new JSONObject(data);
                    V2TIMFriendApplication application2 = refuseFriendApplicationParams.has("application") ? (V2TIMFriendApplication) refuseFriendApplicationParams.get("application") : null;

                    if (application2 == null
                    ) {
                        break;
                    }
                    refuseFriendApplication(application2);
                    break;
                // Cases 48 and 49 take no page data.
                case 48:
                    setFriendApplicationRead();
                    break;
                case 49:
                    setAllowType();
                    break;
                case 50:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject createFriendGroupParams = new JSONObject(data);
                    List<String> userIDList5 = new ArrayList<>();
                    String groupName1 = createFriendGroupParams.has("groupName") ? createFriendGroupParams.getString("groupName") : "";
                    JSONArray jsonArray9 = createFriendGroupParams.has("userIDList") ? createFriendGroupParams.getJSONArray("userIDList") : null;

                    if (jsonArray9 == null || jsonArray9.length() <= 0
                    ) {
                        break;
                    }

                    if (jsonArray9.length() > 0) {
                        for (int i = 0; i < jsonArray9.length(); i++) {

                            userIDList5.add(jsonArray9.getString(i));
                        }
                        // groupName is checked after the user list is built. An empty name skips
                        // createFriendGroup.
                        if (TextUtils.isEmpty(groupName1)) {
                            break;
                        }
                        createFriendGroup(groupName1, userIDList5);
                    }
                    break;
                case 51:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject deleteFriendGroupParams = new JSONObject(data);
                    List<String> groupNameList = new ArrayList<>();
                    JSONArray jsonArray10 = deleteFriendGroupParams.has("groupNameList") ? deleteFriendGroupParams.getJSONArray("groupNameList") : null;

                    if (jsonArray10 == null || jsonArray10.length() <= 0
                    ) {
                        break;
                    }
                    if (jsonArray10.length() > 0) {
                        for (int i = 0; i < jsonArray10.length(); i++) {
                            groupNameList.add(jsonArray10.getString(i));
                        }
                        deleteFriendGroup(groupNameList);
                    }
                    break;
                case 52:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject renameFriendGroupParams = new JSONObject(data);
                    String oldName = renameFriendGroupParams.has("oldName") ? renameFriendGroupParams.getString("oldName") : "";
                    String newName = renameFriendGroupParams.has("newName") ? renameFriendGroupParams.getString("newName") : "";

                    if (TextUtils.isEmpty(oldName) || TextUtils.isEmpty(newName)) {
                        break;
                    }
                    renameFriendGroup(oldName, newName);
                    break;
                case 53:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject getFriendGroupListParams = new JSONObject(data);
                    List<String> groupNameList1 = new ArrayList<>();
                    JSONArray jsonArray11 = getFriendGroupListParams.has("groupNameList") ? getFriendGroupListParams.getJSONArray("groupNameList") : null;

                    // A non-empty groupNameList asks for those friend groups. A missing or empty
                    // list falls through to getFriendGroupList(null).
                    if (jsonArray11 != null && jsonArray11.length() > 0
                    ) {
                        if (jsonArray11.length() > 0) {
                            for (int i = 0; i < jsonArray11.length(); i++) {
                                groupNameList1.add(jsonArray11.getString(i));
                            }
                            getFriendGroupList(groupNameList1);
                            break;
                        }
                    }
                    getFriendGroupList(null);
                    break;
                case 54:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject addFriendsToFriendGroupParams = new JSONObject(data);
                    List<String> userIDList6 = new ArrayList<>();
                    String groupName2 = addFriendsToFriendGroupParams.has("groupName") ? addFriendsToFriendGroupParams.getString("groupName") : "";

                    JSONArray jsonArray12 = addFriendsToFriendGroupParams.has("userList") ? addFriendsToFriendGroupParams.getJSONArray("userList") : null;
                    if (jsonArray12 == null || jsonArray12.length() <= 0
                    ) {
                        break;
                    }
                    if (jsonArray12.length() > 0) {
                        for (int i = 0; i < jsonArray12.length(); i++) {
                            userIDList6.add(jsonArray12.getString(i));
                        }
                        if (TextUtils.isEmpty(groupName2)) {
                            break;
                        }
                        addFriendsToFriendGroup(groupName2, userIDList6);
                    }
                    break;
                case 55:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject deleteFriendsFromFriendGroupParams = new JSONObject(data);
                    List<String> userIDList7 = new ArrayList<>();
                    String groupName3 = deleteFriendsFromFriendGroupParams.has("groupName") ? deleteFriendsFromFriendGroupParams.getString("groupName") : "";

                    JSONArray jsonArray13 = deleteFriendsFromFriendGroupParams.has("userIDList") ? deleteFriendsFromFriendGroupParams.getJSONArray("userIDList") : null;
                    if (jsonArray13 == null || jsonArray13.length() <= 0
                    ) {
                        break;
                    }
                    if (jsonArray13.length() > 0) {
                        for (int i = 0; i < jsonArray13.length(); i++) {
                            userIDList7.add(jsonArray13.getString(i));
                        }
                        if (TextUtils.isEmpty(groupName3)) {
                            break;
                        }
                        deleteFriendsFromFriendGroup(groupName3, userIDList7);
                    }
                    break;
                /**************************信息获取操作***********************************/
                case 56:
                    getLoginStatus();
                    break;
                case 57:
                    getLoginUser();
                    break;
                case 58:
                    // Cases 58 to 60 pass the bridge name itself through to TXManager and ignore
                    // data.
                    getUserInfo(bridgeName);
                    break;
                case 59:
                    getStatusBarHeight(bridgeName);
                    break;
                case 60:
                    getClipboard(bridgeName);
                    break;
                case 61:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setClipboardParams = new JSONObject(data);
                    // A missing text key sets the clipboard to an empty string.
                    String clipboardText = setClipboardParams.has("text") ? setClipboardParams.getString("text") : "";
                    setClipboard(clipboardText);
                    break;
                case 62:
                    startLocalAudio();
                    break;
                case 63:
                    stopLocalAudio();
                    break;
                case 64:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject stopRemoteViewParams = new JSONObject(data);
                    String userID6 = stopRemoteViewParams.has("userID") ? stopRemoteViewParams.getString("userID") : "";

                    if (!TextUtils.isEmpty(userID6)) {
                        stopRemoteView(userID6);
                    }
                    break;
                case 65:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject muteLocalVideoParams = new JSONObject(data);
                    // mute defaults to true when absent, as in cases 67, 68 and 100. Cases 99 and
                    // 101 act only when the mute key is present.
                    boolean mute1 = muteLocalVideoParams.has("mute") ? muteLocalVideoParams.getBoolean("mute") : true;
                    muteLocalVideo(mute1);
                    break;

                case 66:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject startRemoteViewParams = new JSONObject(data);
                    String userID7 = startRemoteViewParams.has("userID") ? startRemoteViewParams.getString("userID") : "";
                    if (!TextUtils.isEmpty(userID7)) {
                        startRemoteView(userID7);
                    }
                    break;
                case 67:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject muteRemoteVideoStreamParams = new JSONObject(data);
                    String userId = muteRemoteVideoStreamParams.has("userId") ? muteRemoteVideoStreamParams.getString("userId") : "";

                    boolean mute2 = muteRemoteVideoStreamParams.has("mute") ? muteRemoteVideoStreamParams.getBoolean("mute") : true;
                    if (!TextUtils.isEmpty(userId)) {
                        muteRemoteVideoStream(userId, mute2);
                    }
                    break;
                case 68:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject muteAllRemoteVideoStreamsParams = new JSONObject(data);
                    boolean mute3 = muteAllRemoteVideoStreamsParams.has("mute") ? muteAllRemoteVideoStreamsParams.getBoolean("mute") : true;
                    muteAllRemoteVideoStreams(mute3);
                    break;
                case 69:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setRemoteViewFillModeParams = new JSONObject(data);
                    String userID8 = setRemoteViewFillModeParams.has("userId") ? setRemoteViewFillModeParams.getString("userId") : "";
                    // userId and a fill mode are both required. The view-rotation cases 70 to 72
                    // likewise require rotation.
                    int mode = setRemoteViewFillModeParams.has("mode") ? setRemoteViewFillModeParams.getInt("mode") : -1;
                    if (TextUtils.isEmpty(userID8) || mode == -1) {
                        break;
                    }
                    setRemoteViewFillMode(userID8, mode);
                    break;
                case 70:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setLocalViewRotationParams = new JSONObject(data);
                    int rotation = setLocalViewRotationParams.has("rotation") ? setLocalViewRotationParams.getInt("rotation") : -1;
                    if (rotation == -1) {
                        break;
                    }
                    setLocalViewRotation(rotation);
                    break;
                case 71:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setRemoteViewRotationParams = new JSONObject(data);
                    String userID9 = setRemoteViewRotationParams.has("userId") ? setRemoteViewRotationParams.getString("userId") : "";
                    int rotation1 = setRemoteViewRotationParams.has("rotation") ? setRemoteViewRotationParams.getInt("rotation") : -1;
                    if (TextUtils.isEmpty(userID9) || rotation1 == -1) {
                        break;
                    }
                    setRemoteViewRotation(userID9, rotation1);
                    break;
                case 72:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setVideoEncoderRotationParams = new JSONObject(data);
                    int rotation2 = setVideoEncoderRotationParams.has("rotation") ? setVideoEncoderRotationParams.getInt("rotation") : -1;
                    if (rotation2 == -1) {
                        break;
                    }
                    setVideoEncoderRotation(rotation2);
                    break;
                case 73:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setLocalViewMirrorParams = new JSONObject(data);
                    int mirrorType = setLocalViewMirrorParams.has("mirrorType") ? setLocalViewMirrorParams.getInt("mirrorType") : -1;
                    if (mirrorType == -1) {
                        break;
                    }
                    setLocalViewMirror(mirrorType);
                    break;
                case 74:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setVideoEncoderMirrorParams = new JSONObject(data);
                    // mirror defaults to false when absent.
                    boolean mirror = setVideoEncoderMirrorParams.has("mirror") ? setVideoEncoderMirrorParams.getBoolean("mirror") : false;
                    setVideoEncoderMirror(mirror);
                    break;
                case 75:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setGSensorModeParams = new JSONObject(data);
                    int mode2 = setGSensorModeParams.has("mode") ? setGSensorModeParams.getInt("mode") : -1;
                    if (mode2 == -1) {
                        break;
                    }
                    setGSensorMode(mode2);
                    break;
                case 76:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject enableEncSmallVideoStreamParams = new JSONObject(data);
                    TRTCCloudDef.TRTCVideoEncParam trtcVideoEncParam = enableEncSmallVideoStreamParams.has("smallVideoEncParam") ? (TRTCCloudDef.TRTCVideoEncParam) enableEncSmallVideoStreamParams.get("smallVideoEncParam") : null;

                    // enable defaults to false. The call is skipped when the encoder parameter
                    // object is absent.
                    boolean enable = enableEncSmallVideoStreamParams.has("enable") ? enableEncSmallVideoStreamParams.getBoolean("enable") : false;
                    if (trtcVideoEncParam == null) {
                        break;
                    }
                    enableEncSmallVideoStream(enable, trtcVideoEncParam);
                    break;
                case 77:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setRemoteVideoStreamTypeParams = new JSONObject(data);
                    String userID10 = setRemoteVideoStreamTypeParams.has("userId") ? setRemoteVideoStreamTypeParams.getString("userId") : "";
                    int streamType = setRemoteVideoStreamTypeParams.has("streamType") ? setRemoteVideoStreamTypeParams.getInt("streamType") : -1;
                    if (TextUtils.isEmpty(userID10) || streamType == -1) {
                        break;
                    }
                    setRemoteVideoStreamType(userID10, streamType);
                    break;
                case 78:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setPriorRemoteVideoStreamTypeParams = new JSONObject(data);
                    int streamType1 = setPriorRemoteVideoStreamTypeParams.has("streamType") ? setPriorRemoteVideoStreamTypeParams.getInt("streamType") : -1;
                    if (streamType1 == -1) {
                        break;
                    }
                    setPriorRemoteVideoStreamType(streamType1);
                    break;
                case 79:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject snapshotVideoParams = new JSONObject(data);
                    String userID11 = snapshotVideoParams.has("userId") ? snapshotVideoParams.getString("userId") : "";
                    // userId may be empty here. Only streamType is required.
                    int streamType2 = snapshotVideoParams.has("streamType") ? snapshotVideoParams.getInt("streamType") : -1;

                    if (streamType2 == -1) {
                        break;
                    }
                    snapshotVideo(userID11, streamType2);
                    break;
                case 80:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setAudioRouteParams = new JSONObject(data);
                    int route = setAudioRouteParams.has("route") ? setAudioRouteParams.getInt("route") : -1;
                    if (route == -1) {
                        break;
                    }
                    setAudioRoute(route);
                    break;
                case 81:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setSystemVolumeTypeParams = new JSONObject(data);
                    // The volume type is required. A value of -1 from the page counts as absent.
                    int type = setSystemVolumeTypeParams.has("type") ? setSystemVolumeTypeParams.getInt("type") : -1;
                    if (type == -1) {
                        break;
                    }
                    setSystemVolumeType(type);
                    break;
                case 82:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject enableAudioEarMonitoringParams = new JSONObject(data);
                    // Ear monitoring is off unless the page sends enable as true.
                    boolean enable1 = enableAudioEarMonitoringParams.has("enable") ? enableAudioEarMonitoringParams.getBoolean("enable") : false;
                    enableAudioEarMonitoring(enable1);
                    break;
                // Cases 83 to 87 take no page data.
                case 83:
                    switchCamera();
                    break;
                case 84:
                    isCameraZoomSupported();
                    break;
                case 85:
                    isCameraTorchSupported();
                    break;
                case 86:
                    isCameraFocusPositionInPreviewSupported();
                    break;
                case 87:
                    isCameraAutoFocusFaceModeSupported();
                    break;
                case 88:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setZoomParams = new JSONObject(data);
                    int distance = setZoomParams.has("distance") ? setZoomParams.getInt("distance") : -1;
                    if (distance == -1) {
                        break;
                    }
                    setZoom(distance);
                    break;
                case 89:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject enableTorchParams = new JSONObject(data);
                    boolean enable2 = enableTorchParams.has("enable") ? enableTorchParams.getBoolean("enable") : false;

                    enableTorch(enable2);
                    break;
                case 90:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setFocusPositionParams = new JSONObject(data);
                    // Both focus coordinates are required, so a coordinate of -1 cannot be
                    // requested.
                    int x = setFocusPositionParams.has("x") ? setFocusPositionParams.getInt("x") : -1;
                    int y = setFocusPositionParams.has("y") ? setFocusPositionParams.getInt("y") : -1;
                    if (x == -1 || y == -1) {
                        break;
                    }
                    setFocusPosition(x, y);
                    break;
                case 91:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setNetworkQosParamParams = new JSONObject(data);
                    TRTCCloudDef.TRTCNetworkQosParam trtcNetworkQosParam = setNetworkQosParamParams.has("param") ? (TRTCCloudDef.TRTCNetworkQosParam) setNetworkQosParamParams.get("param") : null;
                    if (trtcNetworkQosParam == null) {
                        break;
                    }
                    setNetworkQosParam(trtcNetworkQosParam);
                    break;
                case 92:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setLocalViewFillModeParams = new JSONObject(data);
                    int mode3 = setLocalViewFillModeParams.has("mode") ? setLocalViewFillModeParams.getInt("mode") : -1;

                    if (mode3 == -1) {
                        break;
                    }
                    setLocalViewFillMode(mode3);
                    break;
                case 93:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setVideoEncoderParamParams = new JSONObject(data);
                    TRTCCloudDef.TRTCVideoEncParam param = setVideoEncoderParamParams.has("param") ? (TRTCCloudDef.TRTCVideoEncParam) setVideoEncoderParamParams.get("param") : null;

                    if (param == null) {
                        break;
                    }
                    setVideoEncoderParam(param);
                    break;
                case 94:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject connectOtherRoomParams = new JSONObject(data);
                    // param is read as text and must be non-empty.
                    String param1 = connectOtherRoomParams.has("param") ? connectOtherRoomParams.getString("param") : "";
                    if (TextUtils.isEmpty(param1)) {
                        break;
                    }
                    connectOtherRoom(param1);
                    break;
                case 95:
                    disconnectOtherRoom();
                    break;
                case 96:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject switchRoleParams = new JSONObject(data);
                    int role1 = switchRoleParams.has("role") ? switchRoleParams.getInt("role") : -1;
                    if (role1 == -1) {
                        break;
                    }
                    switchRole(role1);
                    break;
                case 97:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setDefaultStreamRecvModeParams = new JSONObject(data);
                    // Both auto-receive flags default to true.
                    boolean autoRecvAudio = setDefaultStreamRecvModeParams.has("autoRecvAudio") ? setDefaultStreamRecvModeParams.getBoolean("autoRecvAudio") : true;
                    boolean autoRecvVideo = setDefaultStreamRecvModeParams.has("autoRecvVideo") ? setDefaultStreamRecvModeParams.getBoolean("autoRecvVideo") : true;

                    setDefaultStreamRecvMode(autoRecvAudio, autoRecvVideo);
                    break;
                case 98:
                    stopAllRemoteView();
                    break;
                case 99:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject muteLocalAudioParams = new JSONObject(data);
                    // Unlike the other mute commands, local mute acts only when the mute key is
                    // present, with no default.
                    if (muteLocalAudioParams.has("mute")) {
                        boolean mute = muteLocalAudioParams.getBoolean("mute");
                        muteLocalAudio(mute);
                    }
                    break;
                case 100:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject muteRemoteAudioParams = new JSONObject(data);
                    String userId1 = muteRemoteAudioParams.has("userId") ? muteRemoteAudioParams.getString("userId") : "";
                    boolean mute4 = muteRemoteAudioParams.has("mute") ? muteRemoteAudioParams.getBoolean("mute") : true;
                    if (!TextUtils.isEmpty(userId1)) {
                        muteRemoteAudio(userId1, mute4);
                    }
                    break;
                case 101:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject muteAllRemoteAudioParams = new JSONObject(data);
                    if (muteAllRemoteAudioParams.has("mute")) {
                        boolean mute = muteAllRemoteAudioParams.getBoolean("mute");
                        muteAllRemoteAudio(mute);
                    }
                    break;
                case 102:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setAudioCaptureVolumeParams = new JSONObject(data);
                    // The volume is passed on only when the key exists. The initial 0 is never
                    // sent.
                    int volume = 0;
                    if (setAudioCaptureVolumeParams.has("volume")) {
                        volume = setAudioCaptureVolumeParams.getInt("volume");
                        setAudioCaptureVolume(volume);
                    }
                    break;
                case 103:
                    getAudioCaptureVolume(bridgeName);
                    break;
                case 104:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject setAudioPlayoutVolumeParams = new JSONObject(data);
                    int volume1 = 0;
                    if (setAudioPlayoutVolumeParams.has("volume")) {
                        volume1 = setAudioPlayoutVolumeParams.getInt("volume");
                        setAudioPlayoutVolume(volume1);
                    }
                    break;
                case 105:
                    getAudioPlayoutVolume(bridgeName);
                    break;
                case 106:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject enableAudioVolumeEvaluationParams = new JSONObject(data);
                    // optInt gives 0 when interval is absent, and that 0 is forwarded.
                    int interval = enableAudioVolumeEvaluationParams.optInt("interval");
                    enableAudioVolumeEvaluation(interval);
                    break;
                case 107:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject startAudioRecordingParams = new JSONObject(data);
                    // Recording starts only when a path key is given. The bridge name travels with
                    // the request.
                    if (startAudioRecordingParams.has("path")) {
                        String recordPath = startAudioRecordingParams.getString("path");
                        startAudioRecording(bridgeName, recordPath);
                    }
                    break;
                case 108:
                    stopAudioRecording();
                    break;
                case 109:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject sendCustomCmdMsgParams = new JSONObject(data);
                    String cmd = sendCustomCmdMsgParams.has("cmd") ? sendCustomCmdMsgParams.getString("cmd") : "";

                    String cmdMessage = sendCustomCmdMsgParams.has("message") ? sendCustomCmdMsgParams.getString("message") : "";

                    if (TextUtils.isEmpty(cmd) || TextUtils.isEmpty(cmdMessage)
                    ) {
                        break;
                    }
                    sendCustomCmdMsg(cmd, cmdMessage);
                    break;
                case 110:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject sendSEIMsgParams = new JSONObject(data);
                    // repeatCount and data are both required.
                    int repeatCount = sendSEIMsgParams.has("repeatCount") ? sendSEIMsgParams.getInt("repeatCount") : -1;
                    byte[] data1 = sendSEIMsgParams.has("data") ? (byte[]) sendSEIMsgParams.get("data") : null;
                    if (repeatCount == -1 || data1 == null
                    ) {
                        break;
                    }
                    sendSEIMsg(data1, repeatCount);
                    break;
                case 111:
                    // eventCloseWebView closes the hosting activity directly, without any network
                    // request.
                    if (mActivity != null) {
                        mActivity.finish();
                    }
                    break;
                // Case order in a switch does not affect matching, so this case sitting before 112
                // changes nothing.
                case 123:
                    if (!TextUtils.isEmpty(data)) {
                        showUserInfoDialog(data);
                    }
                    break;
                case 112:
                    if (TextUtils.isEmpty(data)) break;
                    JSONObject enterRoomParams = new JSONObject(data);
                    // roomID is read as an int and groupID as a long, both defaulting to 0. Only a
                    // positive roomID enters, and it is widened to long for enterRoom.
                    int roomID = enterRoomParams.optInt("roomID");
                    long groupId = enterRoomParams.optLong("groupID");
                    if (roomID > 0) {
                        enterRoom(roomID, groupId);
                    }
                    break;
                case 113:
                    if (!TextUtils.isEmpty(data)) {
                        // The raw data text goes to exitRoom, which parses room_id and status
                        // itself.
                        exitRoom(data);
                    }
                    break;
                case 114:
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject startPushingParams = new JSONObject(data);
                        // A non-empty streamId is required to start pushing.
                        String streamId = startPushingParams.optString("streamId");
                        if (!TextUtils.isEmpty(streamId)) {
                            startPushing(streamId);
                        }
                    }
                    break;
                case 115:
                    stopPushing();
                    break;
                case 116:
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject enterTRtcRoomParams = new JSONObject(data);
                        // room_id is read as text here, whereas case 117 reads it as a long.
                        String room_id = enterTRtcRoomParams.optString("room_id");
                        if (!TextUtils.isEmpty(room_id)) {
                            enterTRTCRoom(room_id);
                        }
                    }
                    break;
                case 117:
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject enterRtcRoomParams = new JSONObject(data);
                        long room_id = enterRtcRoomParams.optLong("room_id");
                        int uid = enterRtcRoomParams.optInt("uid");
                        String token = enterRtcRoomParams.optString("token");
                        // All three values are required: a zero room id, a zero uid or an empty
                        // token skips the Agora join.
                        if (room_id != 0 && uid != 0 && !TextUtils.isEmpty(token)) {
                            enterRtcRoom(room_id, uid, token);
                        }
                    }
                    break;
                case 118:
                    exitTRTCRoom();
                    break;
                case 119:
                    getAgoraId();
                    break;
                case 120:
                    if (!TextUtils.isEmpty(data)) {
                        // The new token must be non-empty before it goes to the Agora manager.
                        String token = new JSONObject(data).optString("token");
                        if (!TextUtils.isEmpty(token)) {
                            renewToken(token);
                        }
                    }
                    break;
                case 121:
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject startPlayCdnStreamParams = new JSONObject(data);
                        // room_id is read as text and used as the suffix of the CDN stream id.
                        String room_id = startPlayCdnStreamParams.optString("room_id");
                        if (!TextUtils.isEmpty(room_id)) {
                            startPlayCDN(room_id);
                        }
                    }
                    break;
                case 122:
                    stopPlayCDN();
                    break;
            }
        } catch (Exception e) {
            // Any failure ends the command here after the stack trace is printed. The page
            // receives no error reply.
            e.printStackTrace();
        }
    }

    private void connectOtherRoom(String param) {

    }

    private void disconnectOtherRoom() {

    }

    /**
     * Role switching is handled only by the Agora branch, so with the TRTC backend this call has
     * no effect.
     */
    private void switchRole(int role) {
        if (useAgora){
            agoraManager.swichRole(role);
        }

    }

    private void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {
    }

    private void stopAllRemoteView() {
    }

    /**
     * For Agora, starting local audio means unmuting the local stream. For TRTC it starts the
     * microphone, turns on ear monitoring and sets both capture and playout volume to 100.
     */
    private void startLocalAudio() {
        if (useAgora){
            agoraManager.muteLocalAudio(false);
        }else{
            trtcVoiceRoom.startMicrophone();
            trtcVoiceRoom.enableAudioEarMonitoring(true);
            setAudioCaptureVolume(100);
            setAudioPlayoutVolume(100);
        }
    }

    /**
     * Agora only mutes the local stream, while TRTC stops the microphone entirely.
     */
    private void stopLocalAudio() {
        if (useAgora){
            agoraManager.muteLocalAudio(true);
        }else{
            trtcVoiceRoom.stopMicrophone();
        }
    }

    /**
     * The CDN player is muted first if one is playing, so CDN listeners and room audio are muted
     * together.
     */
    private void muteAllRemoteAudio(boolean mute) {
        if (player != null) {
            player.setMute(mute);
        }
        if (useAgora){
            agoraManager.muteAllRemoteAudio(mute);
        }else{
            trtcVoiceRoom.muteAllRemoteAudio(mute);
        }

    }

    /**
     * Mutes or unmutes the local stream on whichever backend useAgora selects.
     */
    private void muteLocalAudio(boolean mute) {
        if (useAgora){
            agoraManager.muteLocalAudio(mute);
        }else{
            trtcVoiceRoom.muteLocalAudio(mute);
        }
    }

    private void setAudioCaptureVolume(int volume) {
        trtcVoiceRoom.setAudioCaptureVolume(volume);
    }

    private void getAudioCaptureVolume(String bridgeName) {
    }

    private void setAudioPlayoutVolume(int volume) {
        trtcVoiceRoom.setAudioPlayoutVolume(volume);
    }

    private void getAudioPlayoutVolume(String bridgeName) {
    }

    /**
     * For Agora the user id text is parsed as an integer uid. A non-numeric id throws
     * NumberFormatException, which the catch in interactiveApp absorbs.
     */
    private void muteRemoteAudio(String userId, boolean mute) {
        if (useAgora){
            agoraManager.muteRemoteAudio(Integer.valueOf(userId),mute);
        }else{
            trtcVoiceRoom.muteRemoteAudio(userId, mute);
        }

    }

    /**
     * The command and message go out as a room custom message. The callback's message text is sent
     * to the page as it is, without an H5DataMsgBean wrapper.
     */
    private void sendCustomCmdMsg(String cmd, String message) {
        trtcVoiceRoom.sendRoomCustomMsg(cmd, message, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                receiveMessage(msg);
            }
        });
    }

    private void sendSEIMsg(byte[] data, int repeatCount) {
    }

    private void enableAudioVolumeEvaluation(int interval) {
    }

    private void startAudioRecording(String bridgeName, String path) {
    }

    private void stopAudioRecording() {
    }

    private void stopRemoteView(String userId) {
    }

    private void muteLocalVideo(boolean mute) {
    }

    private void startRemoteView(String userId) {
    }

    private void muteRemoteVideoStream(String userId, boolean mute) {
    }

    private void muteAllRemoteVideoStreams(boolean mute) {
    }

    private void setRemoteViewFillMode(String userId, int mode) {
    }

    private void setLocalViewRotation(int rotation) {
    }

    private void setRemoteViewRotation(String userId, int rotation) {
    }

    private void setVideoEncoderRotation(int rotation) {
    }

    private void setLocalViewMirror(int mirrorType) {
    }

    private void setVideoEncoderMirror(boolean mirror) {
    }

    private void setGSensorMode(int mode) {
    }

    private void enableEncSmallVideoStream(boolean enable, TRTCCloudDef.TRTCVideoEncParam smallVideoEncParam) {
    }

    private void setRemoteVideoStreamType(String userId, int streamType) {
    }

    private void setPriorRemoteVideoStreamType(int streamType) {
    }

    /**
     * Forwards the target user and stream type to TXManager, which takes the snapshot.
     */
    private void snapshotVideo(String userId, int streamType) {
        txManager.snapshotVideo(userId, streamType);
    }

    private void setAudioRoute(int route) {
    }

    private void setSystemVolumeType(int type) {
    }

    private void enableAudioEarMonitoring(boolean enable) {
    }

    private void switchCamera() {
    }

    private void isCameraZoomSupported() {
    }

    private void isCameraTorchSupported() {
    }

    private void isCameraFocusPositionInPreviewSupported() {
    }

    private void isCameraAutoFocusFaceModeSupported() {
    }

    private void setZoom(int distance) {
    }

    private void enableTorch(boolean enable) {
    }

    private void setFocusPosition(int x, int y) {
    }

    private void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    private void setLocalViewFillMode(int mode) {
    }

    private void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    /**
     * The raw data text goes to the native listener. Nothing happens if no listener is set.
     */
    private void showUserInfoDialog(String data) {
        if (jsCallListener != null) {
            jsCallListener.OnGameRoomUserDialogShow(data);
        }
    }

    /**
     * These three bridges pass the bridge name through to the matching TXManager method.
     */
    private void getStatusBarHeight(String bridgeName) {
        txManager.getStatusBarHeight(bridgeName);
    }

    private void getUserInfo(String bridgeName) {
        txManager.getUserInfo(bridgeName);
    }

    private void getClipboard(String bridgeName) {
        txManager.getClipboard(bridgeName);
    }

    /**
     * Forwards the application and the page's response type as they were given.
     */
    private void acceptFriendApplication(V2TIMFriendApplication application, int responseType) {
        txManager.acceptFriendApplication(application, responseType);
    }

    private void refuseFriendApplication(V2TIMFriendApplication application) {
        txManager.refuseFriendApplication(application);
    }

    private void setFriendApplicationRead() {
        txManager.setFriendApplicationRead();
    }

    private void deleteFromFriendList(List<String> userIDList, int type) {

        txManager.deleteFromFriendList(userIDList, type);
    }

    private void setFriendInfo(V2TIMFriendInfo friendInfo) {
        txManager.setFriendInfo(friendInfo);
    }

    private void setClipboard(String text) {
        txManager.setClipboard(text);
    }

    private void createFriendGroup(String groupName, List<String> userIDList) {
        txManager.createFriendGroup(groupName, userIDList);
    }

    private void deleteFriendsFromFriendGroup(String groupName, List<String> userIDList) {
        txManager.deleteFriendsFromFriendGroup(groupName, userIDList);
    }

    private void addToBlackList(List<String> userIDList) {
        txManager.addToBlackList(userIDList);
    }

    private void renameFriendGroup(String oldName, String newName) {

        txManager.renameFriendGroup(oldName, newName);
    }

    private void addFriendsToFriendGroup(String groupName, List<String> userIDList) {
        txManager.addFriendsToFriendGroup(groupName, userIDList);
    }

    /**
     * All six values are forwarded as given. offlinePushInfo may be null and the two target ids
     * may be empty strings.
     */
    private void sendMessage(int messageType, String msg, String toUserId, String groupID, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo) {

        txManager.sendMessage(messageType, msg, toUserId, groupID, onlineUserOnly, offlinePushInfo);
    }

    private void getUsersInfo(List<String> userIDList) {
        txManager.getUsersInfo(userIDList);
    }


    private void setAllowType() {
        txManager.setAllowType();
    }

    private void deleteFriendGroup(List<String> groupNameList) {
        txManager.deleteFriendGroup(groupNameList);
    }

    private void revokeMessage(V2TIMMessage message) {
        txManager.revokeMessage(message);
    }

    private void addFriend(V2TIMFriendAddApplication friendAddApplication) {
        txManager.addFriend(friendAddApplication);

    }

    private void deleteFromBlackList(List<String> userIDList) {
        txManager.deleteFromBlackList(userIDList);
    }

    private void acceptGroupApplication(V2TIMGroupApplication application, String reason) {
        txManager.acceptGroupApplication(application, reason);
    }

    private void refuseGroupApplication(V2TIMGroupApplication application, String reason) {
        txManager.refuseGroupApplication(application, reason);
    }

    private void getLoginUser() {
        txManager.getLoginUser();

    }

    private void getLoginStatus() {
        txManager.getLoginStatus();
    }

    private void transferGroupOwner(String groupID, String userID) {
        txManager.transferGroupOwner(groupID, userID);
    }

    private void setSelfInfo(V2TIMUserFullInfo selfInfo) {
        txManager.setSelfInfo(selfInfo);
    }


    private void getFriendList() {
        txManager.getFriendList();
    }

    private void getBlackList() {
        txManager.getBlackList();
    }

    private void getDraftText() {

        txManager.getDraftText();
    }

    private void setConversationDraft(String conversationID, String draftText) {
        txManager.setConversationDraft(conversationID, draftText);
    }

    private void getConversationList(long nextSeq, int count) {
        txManager.getConversationList(nextSeq, count);
    }

    private void muteGroupMember(String groupID, String userID, int seconds) {
        txManager.muteGroupMember(groupID, userID, seconds);
    }

    private void checkFriend(String userID, int checkType) {
        txManager.checkFriend(userID, checkType);
    }

    private void kickGroupMember(String groupID, List<String> memberList, String reason) {
        txManager.kickGroupMember(groupID, memberList, reason);
    }

    private void getFriendApplicationList() {
        txManager.getFriendApplicationList();
    }

    private void getFriendsInfo(List<String> userIDList) {
        txManager.getFriendsInfo(userIDList);
    }

    private void getGroupMembersInfo(String groupID, List<String> userIDList) {
        txManager.getGroupMembersInfo(groupID, userIDList);
    }

    private void getGroupMemberList(String groupID, int filter, long nextSeq) {
        txManager.getGroupMemberList(groupID, filter, nextSeq);
    }

    private void setGroupMemberRole(String groupID, String userID, int role) {
        txManager.setGroupMemberRole(groupID, userID, role);
    }

    private void setGroupMemberInfo(String groupID, V2TIMGroupMemberFullInfo userFullInfo) {
        txManager.setGroupMemberInfo(groupID, userFullInfo);
    }

    private void setReceiveMessageOpt(String groupID, int opt) {
        txManager.setReceiveMessageOpt(groupID, opt);
    }

    private void getGroupApplicationList() {
        txManager.getGroupApplicationList();
    }

    private void setGroupInfo(V2TIMGroupInfo v2TIMGroupInfo) {
        txManager.setGroupInfo(v2TIMGroupInfo);

    }

    private void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg) {
        txManager.getGroupHistoryMessageList(groupID, count, lastMsg);
    }

    private void inviteUserToGroup(String groupID, List<String> userList) {
        txManager.inviteUserToGroup(groupID, userList);
    }

    private void getGroupsInfo(List<String> list) {
        txManager.getGroupsInfo(list);
    }

    private void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg) {
        txManager.getC2CHistoryMessageList(userID, count, lastMsg);
    }

    private void getJoinedGroupList() {
        txManager.getJoinedGroupList();
    }

    private void sendGroupTextMessage(String text, String groupID, int messagePriority) {
        txManager.sendGroupTextMessage(text, groupID, messagePriority);
    }

    /**
     * The three-argument overload takes the type first. Case 14 calls it with groupType, groupID
     * and groupName in that order.
     */
    private void createGroup(String groupType, String groupID, String groupName) {
        txManager.createGroup(groupType, groupID, groupName);
    }

    /**
     * The four-argument overload takes the name first. Case 14 uses it when the page supplies a
     * members array.
     */
    private void createGroup(String groupName, String groupType, String introduction, List<String> members) {
        txManager.createGroup(groupName, groupType, introduction, members);
    }

    private void joinGroup(String groupID, String message) {
        txManager.joinGroup(groupID, message);
    }

    private void quitGroup(String groupID) {
        txManager.quitGroup(groupID);

    }

    private void dismissGroup(String groupID) {
        txManager.dismissGroup(groupID);
    }

    private void getFriendGroupList(List<String> groupNameList) {
        txManager.getFriendGroupList(groupNameList);
    }

    private void deleteConversation(String conversationID) {
        txManager.deleteConversation(conversationID);
    }

    private void deleteMessageFromLocalStorage(V2TIMMessage message) {
        txManager.deleteMessageFromLocalStorage(message);
    }

    /**
     * Posts login_type and mobile, plus NetUtils.commonParams, as JSON to the login url and parses
     * the reply as UserInfoBean. When the reply has data, the profile is stored, then the user
     * signature is requested for that user id. saveFriendList runs once the signature request
     * succeeds, and failures of that request are silent.
     */
    private void login(String loginType, String mobile) {
        RequestParams requestParams = NetUtils.commonParams();
        requestParams.addParams("login_type", loginType);
        requestParams.addParams("mobile", mobile);
        requestParams.setUrl(ConstantUrl.LOGIN);
        CommonOkHttpClient.getInstance().postJson(requestParams, new DisposeDataHandle(UserInfoBean.class, new CommonResponseListener() {
            @Override
            public void onFailure(Object reasonObj) {
                // A failure reaches the page as a login event whose payload is a fixed prefix
                // followed by the failure object's text.
                H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("login", "errorCode----" + reasonObj.toString());
                h5DataMsgBean.isJson = true;
                receiveMessage(h5DataMsgBean.toString());

            }

            @Override
            public void onSuccess(Object responseObj, String resultMsg) {

                // A null or wrongly typed body ends the flow without telling the page, and so does
                // a null data field.
                if (responseObj == null || !(responseObj instanceof UserInfoBean)) {
                    return;
                }
                UserInfoBean userInfoBean = (UserInfoBean) responseObj;
                if (userInfoBean.data == null) {
                    return;
                }
                //存储用户信息
                ProfileManager.getInstance().saveUserInfo(userInfoBean.data);
                //获取用户签名
                NetUtils.getUserSign(mActivity, userInfoBean.data.id + "", new CommonResponseListener() {
                    @Override
                    public void onFailure(Object reasonObj) {

                    }

                    @Override
                    public void onSuccess(Object responseObj, String result) {
                        saveFriendList();

                    }
                });

            }
        }));

    }

    public void saveFriendList() {

    }

    private void logout() {
        txManager.logout();
    }

    /**
     * Appends params to the query string. For example, url a/b with params x=1 becomes a/b?x=1,
     * and a/b?y=2 becomes a/b?y=2&x=1. params must already be in key=value form; nothing is
     * encoded here. The common parameters travel separately as the RequestParams argument.
     */
    public void getRequest(String url, String params, NetUtils.HttpResponse httpResponse) {
        RequestParams requestParams = NetUtils.commonParams();
        if (!TextUtils.isEmpty(params)) {
            if (url.contains("?")) {
                url += "&" + params;
            } else {
                url += "?" + params;
            }
        }
        NetUtils.getRequest(url, requestParams, null, httpResponse);
    }

    public void postRequest(String url, String params, NetUtils.HttpResponse httpResponse) {
        RequestParams requestParams = NetUtils.commonParams();
        // params is split on & and each piece on =. For a=1&b&c=2=3 this adds a=1, b with an empty
        // value, and c=2, because text after a second = is dropped. request calls this only with
        // non-empty params.
        String[] pairs = params.split("&");
        if (pairs.length > 0) {
            for (int i = 0; i < pairs.length; i++) {
                String[] keyValue = pairs[i].split("=");
                if (keyValue.length > 0) {
                    requestParams.addParams(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
                }
            }
        }
        NetUtils.postRequest(url, requestParams, null, httpResponse);
    }

    /**
     * GET sends params as they are. Any other type, including null, is sent as a POST, and only
     * when params is non-null.
     */
    public void requestRequestParams(String url, RequestParams params, String type, NetUtils.HttpResponse httpResponse) {
        if (TextUtils.equals("GET", type)) {
            NetUtils.getRequest(url, params, null, httpResponse);
        } else {
            if (params != null) {
                NetUtils.postRequest(url, params, null, httpResponse);
            }
        }
    }

    /**
     * Only the exact text GET selects getRequest; anything else is treated as a POST. A POST with
     * empty params is skipped entirely, so no request is sent and no callback fires.
     */
    public void request(String url, String params, String type, NetUtils.HttpResponse httpResponse) {
        if (TextUtils.isEmpty(url)) return;
        if (TextUtils.equals("GET", type)) {
            getRequest(url, params, httpResponse);
        } else {
            if (!TextUtils.isEmpty(params)) {
                postRequest(url, params, httpResponse);
            }
        }
    }

    /**
     * Every native-to-page event ends here. The text is logged, then escaped on the UI thread and
     * passed as a single-quoted string to RrJSBridge.receiveMessage in the page. The WebView has
     * to be used on its UI thread, while SDK and bridge callbacks can arrive on other threads.
     */
    private void receiveMessage(final String s) {
        Log.i(TAG, "receiveMessage: msg=" + s);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no web view stored, the event is only logged.
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:RrJSBridge.receiveMessage('" + escapeJsString(s) + "')");
                }
            }
        });
    }

    /**
     * Escapes text so it can sit between single quotes in a javascript: URL. Backslash, both quote
     * marks, newline and carriage return get backslash escapes. Angle brackets, percent, the two
     * Unicode line and paragraph separators, and other characters below 0x20 become a backslash, a
     * u and four hex digits. For example, it's becomes it\'s, and the character < becomes
     * backslash u003c. A null input returns null.
     */
    private static String escapeJsString(String s) {
        if (s == null) {
            return null;
        }
        // Sixteen spare characters are reserved up front, because escaping only ever lengthens the
        // text.
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '<':
                case '>':
                // Percent is escaped so that no percent sequence in the text is read as URL
                // percent-encoding when loadUrl handles the javascript: URL.
                case '%':
                // These two separators end lines inside string literals in older JavaScript, so
                // they are escaped in the same way as newlines.
                case '\u2028':
                case '\u2029':
                    sb.append(String.format("\\u%04x", (int) c));
                    break;
                default:
                    // Remaining control characters such as tab become a backslash, a u and their
                    // four-digit hex code. Everything from 0x20 up, apart from the cases above, is
                    // copied unchanged.
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * TRTC entry from a room id string. The text is parsed as a long, and mRoomId is used when
     * parsing fails; for example, 12a falls back to mRoomId. On result code 0, CDN playback stops
     * and pushing starts. Every callback's message is forwarded to the page unwrapped.
     */
    public void enterTRTCRoom(String room_id) {
        long roomId = mRoomId;
        if (!TextUtils.isEmpty(room_id)) {
            try {
                roomId = Long.valueOf(room_id);
            } catch (Exception e) {
            }
        }

        // For example, room text 42 gives streamd42 when isTest is true and private_streamd42
        // otherwise. The raw text is used here, not the parsed number.
        String streamId = isTest ? "streamd" + room_id
                : "private_streamd" + room_id;


        trtcVoiceRoom.enterRoom(roomId, mGroupId, streamId, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // On code 0 the CDN stream is stopped before pushing starts, so the CDN copy and
                // the room audio are not both playing.
                if (code == 0) {
                    stopPlayCDN();
                    // The push stream id always uses the plain streamd prefix, whatever isTest
                    // says. Room text 42 pushes streamd42.
                    String streamId = "streamd" + room_id;
                    trtcVoiceRoom.startPush(streamId);
                }
                receiveMessage(msg);
            }
        });
    }

    private void startPushing(String streamId) {
        trtcVoiceRoom.startPush(streamId);
    }

    private void stopPushing() {
        trtcVoiceRoom.stopPush();
    }

    /**
     * Follows the same stream id rule as enterTRTCRoom but with the numeric room id and the page's
     * group id. The callback message goes to the page unwrapped, and no push starts here.
     */
    private void enterRoom(long roomId, long groupId) {
        String streamId = isTest ? "streamd" + roomId
                : "private_streamd" + roomId;
        trtcVoiceRoom.enterRoom(roomId, groupId, streamId, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                receiveMessage(msg);
            }
        });
    }

    /**
     * Reports the stored Agora id as a quoted string. An id of 1001 gives {"agoraId":"1001"} under
     * the event name getAgoraId.
     */
    public void getAgoraId() {
        int agoraId = ProfileManager.getInstance().getAgoraId();
        String result = "{\"agoraId\":\"" + agoraId + "\"}";
        H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("getAgoraId", result);
        h5DataMsgBean.isJson = true;
        receiveMessage(h5DataMsgBean.toString());
    }

    private void getRoomInfo(String roomID, String bridgeName) {
        txManager.getRoomInfo(roomID, bridgeName);

    }

    /**
     * Creates a new player on every call and stores it in player, where stopPlayCDN and
     * muteAllRemoteAudio find it.
     */
    public void startPlayCDN(String roomId) {
        player = new TXLivePlayer(mActivity);
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        // Automatic cache adjustment with both bounds set to 1 and a cache time of 0 keeps
        // buffering small. AEC is turned on for the played audio.
        mPlayConfig.setAutoAdjustCacheTime(true);
        mPlayConfig.setMinAutoAdjustCacheTime(1);
        mPlayConfig.setMaxAutoAdjustCacheTime(1);
        mPlayConfig.enableAEC(true);
        mPlayConfig.setCacheTime(0);
        player.setConfig(mPlayConfig);


        // The stream id uses the plain prefix, so room 42 plays streamd42 from a fixed RTMP pull
        // address as a live RTMP stream.
        String streamId = "streamd" + roomId;
        String url = "rtmp://live-pull.example/live/" + streamId;

        player.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
    }

    public void stopPlayCDN() {
        // true asks the player to clear its last frame. The field is then nulled, so a later stop
        // or mute skips it.
        if (player != null) {
            player.stopPlay(true);
            player = null;
        }
    }

    /**
     * Goes straight to the Agora manager. The page reaches it through the renewToken bridge, for
     * example after onTokenPrivilegeWillExpire.
     */
    public void renewToken(String token){
        agoraManager.renewToken(token);
    }

    /**
     * Agora entry. It creates the manager if needed and joins with room id, uid and token. It then
     * unmutes remote audio and mutes the local microphone, so the user starts as a listener until
     * startLocalAudio or muteLocalAudio(false) is called.
     */
    public void enterRtcRoom(long room_id, int uid, String token) {
        if (agoraManager == null){
            agoraManager = AgoraImpl.getInstance(mActivity, agoraListener);
        }
        agoraManager.enterRoom(room_id,uid,token);
        agoraManager.muteAllRemoteAudio(false);
        agoraManager.muteLocalAudio(true);

    }

    /**
     * With Agora it leaves the room and then releases the engine through destory. With TRTC it
     * leaves, and once the exit callback arrives it stops pushing and forwards the callback
     * message.
     */
    public void exitTRTCRoom() {
        if (useAgora){
            agoraManager.exitRoom();
            agoraManager.destory();
        }else{
            trtcVoiceRoom.exitRoom(new TRTCVoiceRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    trtcVoiceRoom.stopPush();
                    receiveMessage(msg);
                }
            });
        }

    }

    /**
     * Back-press path. It builds {"room_id":N} with no status, so exitRoom sends status 0; room 42
     * gives {"room_id":42}.
     */
    public void pressBack(long roomId) {
        exitRoom("{\"room_id\":" + roomId + "}");
    }

    /**
     * Posts status and room_id, both 0 when absent, to the game-room exit url with the callback
     * name exit_room. A successful reply therefore calls the page's exit_room function and
     * finishes the activity. The voice room is left right away without waiting for the HTTP reply,
     * and a JSON parse failure skips the request but still leaves the voice room.
     */
    private void exitRoom(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            long room_id = jsonObject.optLong("room_id");
            int status = jsonObject.optInt("status");

            RequestParams requestParams = NetUtils.commonParams();
            requestParams.addParams("status", status);
            requestParams.addParams("room_id", room_id);
            // The RequestParams argument makes sendH5Request use requestRequestParams, and POST
            // sends it because the params object is non-null.
            sendH5Request(ConstantUrl.EXIT_GAME_ROOM, "", requestParams, "exit_room", "POST");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (useAgora){
            agoraManager.exitRoom();
        }else{
            trtcVoiceRoom.exitRoom(new TRTCVoiceRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    receiveMessage(msg);

                }
            });
        }

    }

    /**
     * Forwards each Agora event to the page under its own name with a plain, non-JSON payload,
     * usually a result code or a uid as text. As a field initialiser it already exists when the
     * constructor passes it to AgoraImpl.
     */
    private AgoraImpl.AgoraListener agoraListener = new AgoraImpl.AgoraListener() {


        @Override
        public void onInit(String msg) {
            H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onInit", msg);
            h5DataMsgBean.isJson = false;
            receiveMessage(h5DataMsgBean.toString());

        }

        @Override
        public void onEnterRoom(int code) {
            // The enter and exit events carry only the numeric result code as text.
            H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onEnterRoom", code + "");
            h5DataMsgBean.isJson = false;
            receiveMessage(h5DataMsgBean.toString());
        }

        @Override
        public void onExitRoom(int code) {
            H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onExitRoom", code + "");
            h5DataMsgBean.isJson = false;
            receiveMessage(h5DataMsgBean.toString());
        }

        @Override
        public void onSwichRole(int role, int code) {
            // The event is sent as onSwitchRole and carries the new role, not the result code.
            H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onSwitchRole", role + "");
            h5DataMsgBean.isJson = false;
            receiveMessage(h5DataMsgBean.toString());
        }

        @Override
        public void onmuteAllRemoteAudio(boolean isMute, int code) {
            // The three mute events carry only the result code. The mute state and the uid are not
            // passed on.
            H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onmuteAllRemoteAudio", code + "");
            h5DataMsgBean.isJson = false;
            receiveMessage(h5DataMsgBean.toString());
        }

        @Override
        public void onmuteLocalAudio(boolean isMute, int code) {
            H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onmuteLocalAudio", code + "");
            h5DataMsgBean.isJson = false;
            receiveMessage(h5DataMsgBean.toString());
        }

        @Override
        public void onmuteRemoteAudio(int uid, boolean isMute, int code) {
            H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onmuteRemoteAudio", code + "");
            h5DataMsgBean.isJson = false;
            receiveMessage(h5DataMsgBean.toString());
        }

        @Override
        public void onActiveSpeaker(int uid) {
            // The active speaker is reported by uid as text, for example 1001.
            H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onActiveSpeaker", uid + "");
            h5DataMsgBean.isJson = false;
            receiveMessage(h5DataMsgBean.toString());


        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

            // Only the uid is sent. The channel name and elapsed time are dropped.
            H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onJoinChannelSuccess", uid + "");
            h5DataMsgBean.isJson = false;
            receiveMessage(h5DataMsgBean.toString());
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            // The expiring token is sent as plain text. The page can answer through the renewToken
            // bridge.
            H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onTokenPrivilegeWillExpire", token);
            h5DataMsgBean.isJson = false;
            receiveMessage(h5DataMsgBean.toString());
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            // Only the new role is sent, so the page cannot tell which role the client had before.
            H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onClientRoleChanged", newRole + "");
            h5DataMsgBean.isJson = false;
            receiveMessage(h5DataMsgBean.toString());
        }

        @Override
        public void onEnableInEarMonitoring(boolean enabled, int code) {
            // Ear-monitoring and local-audio events send the result code, not the enabled flag.
            H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onEnableInEarMonitoring", code + "");
            h5DataMsgBean.isJson = false;
            receiveMessage(h5DataMsgBean.toString());
        }

        @Override
        public void onEnableLocalAudio(boolean enabled, int code) {
            H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onEnableLocalAudio", code + "");
            h5DataMsgBean.isJson = false;
            receiveMessage(h5DataMsgBean.toString());
        }

        @Override
        public void onError(int code) {
            // Errors and channel leaves carry only their code as text.
            H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onError", code + "");
            h5DataMsgBean.isJson = false;
            receiveMessage(h5DataMsgBean.toString());
        }

        @Override
        public void onLeaveChannel(int code) {
            H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onLeaveChannel", code + "");
            h5DataMsgBean.isJson = false;
            receiveMessage(h5DataMsgBean.toString());
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            // Only the new remote audio state is forwarded. uid, reason and elapsed are dropped,
            // so the page cannot tell which user changed.
            H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onRemoteAudioStateChanged", state + "");
            h5DataMsgBean.isJson = false;
            receiveMessage(h5DataMsgBean.toString());
        }

        @Override
        public void onUserInfoUpdated(int uid, int userInfo) {
            // The user-info, joined and offline events each carry just the uid as text. The extra
            // numbers the SDK passes are dropped.
            H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onUserInfoUpdated", uid + "");
            h5DataMsgBean.isJson = false;
            receiveMessage(h5DataMsgBean.toString());
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onUserJoined", uid + "");
            h5DataMsgBean.isJson = false;
            receiveMessage(h5DataMsgBean.toString());
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            H5DataMsgBean h5DataMsgBean = new H5DataMsgBean("onUserOffline", uid + "");
            h5DataMsgBean.isJson = false;
            receiveMessage(h5DataMsgBean.toString());
        }
    };

}
