/*
 * Connects an H5 page inside a WebView to the Tencent IM SDK. Each public method starts one SDK
 * call, and its callback is turned into an H5DataMsgBean that receiveMessage hands back.
 * receiveMessage moves to the UI thread and either calls RrJSBridge.receiveMessage in the current
 * WebView or, when no WebView is set, passes the text to the SDKMessageListener. getInstance
 * creates one shared instance; its constructor registers the new-message listener, initializes the
 * SDK in the main process and logs in with the ID and signature that ProfileManager holds.
 * Optional receiver interfaces let native code get some results directly. The conversation methods
 * keep one merged list in uiConvList, which is sent again in full after every merge.
 */
package com.obvadex.imsdk.trtc;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.obvadex.imsdk.bean.H5DataMsgBean;
import com.obvadex.imsdk.listener.SDKMessageListener;
import com.obvadex.imsdk.util.ClipboardUtils;
import com.obvadex.imsdk.util.NetUtils;
import com.obvadex.imsdk.util.ProfileManager;
import com.obvadex.imsdk.util.SPUtils;
import com.obvadex.imsdk.util.StatusBarUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMFriendGroup;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMGroupApplication;
import com.tencent.imsdk.v2.V2TIMGroupApplicationResult;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * iml 管理类
 */
public class TXManager {
    private static final String TAG = "TXManager";
    /**
     * Fallback target for replies, set through setListener. receiveMessage uses it only when
     * mWebView is null at the moment the reply runs on the UI thread; if it is also null, the
     * reply is dropped.
     */
    private SDKMessageListener listener;
    /**
     * Created lazily by getInstance and never replaced afterwards, so the constructor's work
     * (listener registration, SDK init, login) happens once per loaded class.
     */
    private static TXManager instance;
    /**
     * Static and shared by every caller. Each getInstance call overwrites it, including with null,
     * so the most recent call decides whether later replies go to the page or to listener.
     */
    private static WebView mWebView;
    /**
     * Set only in the constructor, so it stays the activity from the first getInstance call.
     * receiveMessage uses it to reach the UI thread, and the status bar and clipboard methods use
     * it as their context.
     */
    private Activity mActivity;


    /**
     * Order of setup: the new-message listener is added first, then the SDK is initialized (main
     * process only), and login is requested last. Outside the main process, initSDK is skipped but
     * TXManagerLogin is still called.
     */
    private TXManager(Activity activity, WebView webView) {
        mActivity = activity;
        // getInstance has already stored this same webView before constructing, so this check only
        // repeats that assignment for non-null values.
        if (webView != null) {
            mWebView = webView;
        }
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // reciver is read each time a message arrives, not captured at registration, so a
                // receiver set later through setReciver still gets later messages. With none set,
                // the message is not forwarded anywhere by this class.
                if (reciver != null) {
                    reciver.onReciveNewMessage(msg);
                }
            }
        });
        // SessionWrapper.isMainProcess limits initSDK to the app's main process, so other
        // processes that create this class do not initialize the SDK here.
        if (SessionWrapper.isMainProcess(activity)) {
            V2TIMSDKConfig config = new V2TIMSDKConfig();
            config.setLogLevel(4);
            // 初始化腾讯云 SDK
            V2TIMManager.getInstance().initSDK(activity, ProfileManager.getInstance().getIMAppId(), config, new V2TIMSDKListener() {
                @Override
                public void onConnecting() {
                    super.onConnecting();
                    Log.i(TAG, "onConnecting: ");
                }

                @Override
                public void onConnectSuccess() {
                    super.onConnectSuccess();
                    Log.i(TAG, "onConnectSuccess: ");
                }

                @Override
                public void onConnectFailed(int code, String error) {
                    super.onConnectFailed(code, error);
                    Log.i(TAG, "onConnectFailed: code=" + code + "  errorStr=" + error);
                }

                @Override
                public void onKickedOffline() {
                    super.onKickedOffline();
                    Log.e(TAG, "onKickedOffline: ");
                }

                @Override
                public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                    super.onSelfInfoUpdated(info);
                    Log.i(TAG, "onSelfInfoUpdated: ");
                }

                @Override
                public void onUserSigExpired() {
                    super.onUserSigExpired();
                    Log.e(TAG, "onUserSigExpired");
                    // The current user ID is turned into text with + "" (for example 10086 becomes
                    // "10086") and passed to NetUtils.getUserSign together with the activity and a
                    // null third argument. Nothing in this method logs in again with the result.
                    NetUtils.getUserSign(activity, ProfileManager.getInstance().getUserId() + "", null);
                }
            });
        }
        // The ID and signature are read once here, so login uses whatever ProfileManager holds
        // when the first getInstance call runs.
        long userId = ProfileManager.getInstance().getUserId();
        String userSign = ProfileManager.getInstance().getUserSign();
        Log.d("TXManagerLogin", "login: " + userId);
        //登录
        TXManagerLogin(userId, userSign);
    }

    /**
     * TXManagerLogin
     *
     * @param userId
     * @param userSig
     */
    public static void TXManagerLogin(long userId, String userSig) {
        Log.i(TAG, "TXManagerLogin: userId=" + userId);
        // Uses the older TIMManager login call rather than V2TIMManager. The long ID is sent as
        // its decimal string. Failures are only logged and success does nothing, so login never
        // produces a reply to H5. Being static, it can be called again without an instance, for
        // example after a new signature is fetched.
        TIMManager.getInstance().login(String.valueOf(userId), userSig, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("TXManager:Login", i + "===" + s);
            }

            @Override
            public void onSuccess() {
            }
        });
    }


    /**
     * 获取单例
     *
     * @param activity
     * @param webView
     * @return
     */
    public static TXManager getInstance(Activity activity, WebView webView) {
        // Runs on every call, even when the instance already exists. A non-null webView becomes
        // the reply target, and a null one clears it, which switches later replies to listener.
        // Both branches store exactly the argument.
        if (webView != null) {
            mWebView = webView;
        } else {
            mWebView = null;
        }

        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops a second thread that also saw null from building another instance.
        if (instance == null) {
            synchronized (TXManager.class) {
                if (instance == null) {
                    // Only the first caller's activity reaches the constructor; activity arguments
                    // on later calls are not used at all.
                    instance = new TXManager(activity, webView);
                }
            }
        }
        return instance;
    }

    /**
     * 发送到H5
     */
    private void receiveMessage(final String msg) {
        // Every reply in this class goes through here. The work is posted with runOnUiThread
        // because WebView methods must be called on the UI thread, while SDK callbacks and direct
        // calls may come from any thread.
        Log.i("JSInterface", "receiveMessage: msg=" + msg);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mWebView is read inside the Runnable, so the target is whichever WebView is
                // current when the Runnable runs, not when the reply was built. A WebView cleared
                // in between sends the reply to listener instead.
                if (mWebView != null) {
                    // The message is embedded as a quoted JavaScript string literal. For example,
                    // msg abc becomes javascript:RrJSBridge.receiveMessage("abc"), and quotes or
                    // backslashes inside msg are escaped so they cannot end the string early.
                    mWebView.loadUrl("javascript:RrJSBridge.receiveMessage(" + toJsStringLiteral(msg) + ")");
                } else {
                    // With neither a WebView nor a listener set, the reply is dropped.
                    if (listener != null) {
                        listener.onMessageRecived(msg);
                    }

                }
            }
        });
    }

    /**
     * 将文本转为 JS 字符串字面量
     */
    private static String toJsStringLiteral(String value) {
        // JSONObject.quote wraps the text in double quotes and escapes quotes, backslashes and
        // control characters. A JSON string of this kind is also a valid JavaScript string
        // literal.
        String quoted = JSONObject.quote(value);
        return quoted.replace("%", "\\u0025")
                .replace(String.valueOf((char) 0x2028), "\\u2028")
                .replace(String.valueOf((char) 0x2029), "\\u2029");
    }

    /**
     * 删除会话
     *
     * @param conversationID 会话 ID
     */
    public void deleteConversation(String conversationID) {
        // Like most methods here, both outcomes go to H5 through receiveMessage under the method's
        // own name. "success" or the error text is sent with isJson false, and results produced by
        // parser.toJson are sent with isJson true. This method also notifies conversationReciver first
        // when one is set.
        V2TIMManager.getConversationManager().deleteConversation(conversationID, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "删除会话失败    " + code + "    " + desc);
                // The receiver gets the raw code and description before H5 gets them inside its
                // Chinese failure text, so native code sees the failure first.
                if (conversationReciver != null) {
                    conversationReciver.onDeleteConversationError(code, desc);
                }
                H5DataMsgBean bean = new H5DataMsgBean("deleteConversation", "删除会话失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "删除会话成功");
                if (conversationReciver != null) {
                    // Only the deleted ID is passed on. uiConvList is not changed by this method,
                    // so the merged list keeps its entries until the SDK reports a change.
                    conversationReciver.onDeleteConversationSuccess(conversationID);
                }
                H5DataMsgBean bean = new H5DataMsgBean("deleteConversation", "success");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * Installed by getConversationList. The three sync callbacks do nothing. New and changed
     * conversations both go through updateConversation with sorting on, so each SDK change makes
     * H5 and conversationReciver receive the whole list again.
     */
    private V2TIMConversationListener conversationListener = new V2TIMConversationListener() {

        @Override
        public void onSyncServerStart() {

        }

        @Override
        public void onSyncServerFinish() {

        }

        @Override
        public void onSyncServerFailed() {

        }

        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            Log.i("654656454778210", "onNewConversation: ");
            // New conversations take the same path as changes; updateConversation appends any ID
            // that is not in uiConvList yet.
            updateConversation(conversationList, true);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            Log.i("654656454778210", "onConversationChanged: " + conversationList.get(0).getShowName());
            updateConversation(conversationList, true);
        }
    };

    /**
     * Merges by conversation ID into uiConvList. A matching entry is replaced in place and keeps
     * its position until sorting, and an unknown one is appended at the end. The lookup is a
     * linear scan, so each call costs about incoming count times list size comparisons.
     */
    private void updateConversation(List<V2TIMConversation> conversationList, boolean isSort) {
        //更新 uiConvList
        for (int i = 0; i < conversationList.size(); i++) {
            V2TIMConversation conversation = conversationList.get(i);
            boolean found = false;
            // Example: with uiConvList [A at time 5, B at time 9] and incoming [A at time 12, C at
            // time 7], A is replaced in slot 0 and C is appended, giving [A 12, B 9, C 7] before
            // any sort.
            for (int j = 0; j < uiConvList.size(); j++) {
                if (uiConvList.get(j).getConversationID().equals(conversation.getConversationID())) {
                    uiConvList.set(j, conversation);
                    found = true;
                    break;
                }
            }
            if (!found) {
                uiConvList.add(conversation);
            }

        }
        // Sorting is newest first by last-message timestamp. Listener updates pass true, while
        // getConversationList passes false, so fetched pages keep the order in which they were
        // merged. For the example above, the sort keeps A 12, B 9, C 7.
        if (isSort) {
            Collections.sort(uiConvList, new Comparator<V2TIMConversation>() {
                @Override
                public int compare(V2TIMConversation o1, V2TIMConversation o2) {
                    // If either conversation has no last message, the getter chain throws inside
                    // this try. The empty catch then falls through to return 1, which ranks o1
                    // after o2.
                    try {
                        if (o1.getLastMessage().getTimestamp() > o2.getLastMessage().getTimestamp()) {
                            return -1;
                        } else if (o1.getLastMessage().getTimestamp() == o2.getLastMessage().getTimestamp()) {
                            {
                                return 0;
                            }
                        } else {
                            return 1;
                        }
                    } catch (Exception e) {
                    }
                    return 1;
                }
            });
        }


        // The receiver is handed uiConvList itself, not a copy made here, so later merges by this
        // class change the list it holds.
        if (conversationReciver != null) {
            conversationReciver.onGetConversationListSuccess(uiConvList);
        }

        // H5 always gets the full merged list under the name getConversationList, not just the
        // changed entries, so a listener update looks the same to H5 as a fetched page.
        Gson parser = new Gson();
        String msg = parser.toJson(uiConvList);
        H5DataMsgBean bean = new H5DataMsgBean("getConversationList", msg);
        bean.isJson = true;
        receiveMessage(bean.toString());
    }


    /**
     * 删除单个好友分组
     *
     * @param groupNames 分组名称
     */
    public void deleteFriendGroup(List<String> groupNames) {

        // All names in groupNames go to the SDK in one request, and H5 gets one reply for the
        // whole batch: "success" or the failure text.
        V2TIMManager.getFriendshipManager().deleteFriendGroup(groupNames, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "删除好友分组失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("deleteFriendGroup", "删除好友分组失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "删除好友分组成功");
                H5DataMsgBean bean = new H5DataMsgBean("deleteFriendGroup", "success");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 新建好友分组
     *
     * @param groupName 分组名称
     * @param userIDs   要添加到分组中的好友 userID 列表
     */
    public void createFriendGroup(String groupName, List<String> userIDs) {

        // On success, H5 receives the SDK's operation result list serialized by Gson instead of
        // "success", so it can inspect the result for each user.
        V2TIMManager.getFriendshipManager().createFriendGroup(groupName, userIDs, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "新建好友分组失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("createFriendGroup", "新建好友分组失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                Log.i(TAG, "新建好友分组成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMFriendOperationResults);
                H5DataMsgBean bean = new H5DataMsgBean("createFriendGroup", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }


    /**
     * 设置好友信息
     *
     * @param friendInfo
     */
    public void setFriendInfo(V2TIMFriendInfo friendInfo) {

        // friendInfo is passed straight to the SDK; the caller decides which fields it carries.
        // The reply is only "success" or the failure text.
        V2TIMManager.getFriendshipManager().setFriendInfo(friendInfo, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "修改指定的好友信息失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("setFriendInfo", "修改指定的好友信息失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "修改指定的好友信息成功");
                H5DataMsgBean bean = new H5DataMsgBean("setFriendInfo", "success");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 批量添加好友到好友分组中
     *
     * @param groupName 好友分组名
     * @param userIDs   需要添加的新成员 userID 列表
     */
    public void addFriendsToFriendGroup(String groupName, List<String> userIDs) {

        // Adds the given user IDs to the named friend group. Success sends the Gson-serialized
        // operation results, flagged as JSON.
        V2TIMManager.getFriendshipManager().addFriendsToFriendGroup(groupName, userIDs, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "添加好友到一个分组失败    " + code + "    " + desc);
                // On error, H5 gets two messages: first the bare failure text with no bean around
                // it, then the same text inside an addFriendsToFriendGroup bean.
                receiveMessage("添加好友到一个分组失败    " + code + "    " + desc);

                H5DataMsgBean bean = new H5DataMsgBean("addFriendsToFriendGroup", "添加好友到一个分组失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                Log.i(TAG, "添加好友到一个分组成功");

                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMFriendOperationResults);
                H5DataMsgBean bean = new H5DataMsgBean("addFriendsToFriendGroup", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 删除好友分组中的好友
     *
     * @param groupName 好友分组名
     * @param userIDs   需要删除的session userID 列表
     */
    public void deleteFriendsFromFriendGroup(String groupName, List<String> userIDs) {

        // Removes the listed users from the named group only. Success returns the per-operation
        // result list as JSON text, and failure returns the Chinese error text.
        V2TIMManager.getFriendshipManager().deleteFriendsFromFriendGroup(groupName, userIDs, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "从分组中删除某好友失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("deleteFriendsFromFriendGroup", "从分组中删除某好友失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                Log.i(TAG, "从分组中删除某好友成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMFriendOperationResults);
                H5DataMsgBean bean = new H5DataMsgBean("deleteFriendsFromFriendGroup", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 将好友从好友列表中删除
     *
     * @param userIDs      要删除的好友列表
     * @param deleteFriendType 删除类型
     */
    public void deleteFromFriendList(List<String> userIDs, int deleteFriendType) {

        // deleteFriendType is passed unchanged to the SDK, which defines its allowed values.
        // Success sends the Gson-serialized result list flagged as JSON.
        V2TIMManager.getFriendshipManager().deleteFromFriendList(userIDs, deleteFriendType, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "删除好友关系失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("deleteFromFriendList", "删除好友关系失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                Log.i(TAG, "删除好友关系成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMFriendOperationResults);
                H5DataMsgBean bean = new H5DataMsgBean("deleteFromFriendList", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 设置某个群的消息接收选项
     *
     * @param groupId 群 ID
     * @param opt     消息接收选项
     */
    public void setReceiveMessageOpt(String groupId, int opt) {
        // opt is forwarded unchanged; the SDK defines the valid option values. H5 gets "success"
        // or the failure text under setReceiveMessageOpt.
        V2TIMManager.getGroupManager().setReceiveMessageOpt(groupId, opt, new V2TIMCallback() {

            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "修改群消息接收选项失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("setReceiveMessageOpt", "修改群消息接收选项失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "修改群消息接收选项成功");
                H5DataMsgBean bean = new H5DataMsgBean("setReceiveMessageOpt", "success");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 设置群成员的群名片
     *
     * @param groupId    群 ID
     * @param memberInfo V2TIMGroupMemberFullInfo 类型对象
     */
    public void setGroupMemberInfo(String groupId, V2TIMGroupMemberFullInfo memberInfo) {
        // memberInfo carries the member's user ID and the fields to change, and groupId selects
        // the group. Neither is checked here before the call.
        V2TIMManager.getGroupManager().setGroupMemberInfo(groupId, memberInfo, new V2TIMCallback() {

            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "修改群成员的群名片失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("setGroupMemberInfo", "修改群成员的群名片失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "修改群成员的群名片成功");
                H5DataMsgBean bean = new H5DataMsgBean("setGroupMemberInfo", "success");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 修改单个好友分组的名称
     *
     * @param oldName 旧分组名称
     * @param newName 新分组名称
     */
    public void renameFriendGroup(String oldName, String newName) {
        // Renames the group from oldName to newName in one request. The reply is "success" or the
        // failure text under renameFriendGroup.
        V2TIMManager.getFriendshipManager().renameFriendGroup(oldName, newName, new V2TIMCallback() {

            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "修改好友分组失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("renameFriendGroup", "修改好友分组失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "修改好友分组成功");
                H5DataMsgBean bean = new H5DataMsgBean("renameFriendGroup", "success");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 修改群基础信息
     *
     * @param v2TIMGroupInfo V2TIMGroupInfo 类型对象
     */
    public void setGroupInfo(V2TIMGroupInfo v2TIMGroupInfo) {
        // The SDK call takes no separate group ID, so the target group must be identified inside
        // v2TIMGroupInfo together with the fields to change.
        V2TIMManager.getGroupManager().setGroupInfo(v2TIMGroupInfo, new V2TIMCallback() {

            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "修改群资料失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("setGroupInfo", "修改群资料失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "修改群资料成功");
                H5DataMsgBean bean = new H5DataMsgBean("setGroupInfo", "success");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * Has no body: it makes no SDK call and sends no reply, so a call from H5 gets no response.
     */
    public void setAllowType() {
    }

    /**
     * 切换群成员角色
     *
     * @param groupId      群id
     * @param memberUserId 群成员userid
     * @param role         要修改的角色
     */
    public void setGroupMemberRole(String groupId, String memberUserId, int role) {
        // role is passed as given to the SDK, which defines the role values. The reply is
        // "success" or the failure text under setGroupMemberRole.
        V2TIMManager.getGroupManager().setGroupMemberRole(groupId, memberUserId, role, new V2TIMCallback() {

            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "切换群成员角色失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("setGroupMemberRole", "切换群成员角色失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "切换群成员角色成功");
                H5DataMsgBean bean = new H5DataMsgBean("setGroupMemberRole", "success");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * Removes every user ID in memberList from the group, with reason passed as given. Success
     * sends the SDK's per-member operation results as JSON under kickGroupMember.
     */
    public void kickGroupMember(String groupId, List<String> memberList, String reason) {

        V2TIMManager.getGroupManager().kickGroupMember(groupId, memberList, reason, new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "踢人失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("kickGroupMember", "踢人失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(List<V2TIMGroupMemberOperationResult> v2TIMGroupMemberOperationResults) {
                Log.i(TAG, "踢人成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMGroupMemberOperationResults);
                H5DataMsgBean bean = new H5DataMsgBean("kickGroupMember", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }


    /**
     * 获取会话列表
     *
     * @param nextSeq 分页拉取的游标，第一次默认取传 0，后续分页拉传上一次分页拉取成功回调里的 nextSeq
     * @param count   分页拉取的个数，一次分页拉取不宜太多
     */
    public void getConversationList(long nextSeq, int count) {

        // The conversation listener is set again on every call, before fetching. Only after the
        // first call do new or changed conversations flow into uiConvList and out to H5 without
        // another fetch.
        V2TIMManager.getConversationManager().setConversationListener(conversationListener);

        // nextSeq is 0 for the first page, and count is the page size. Only the conversations are
        // merged and sent; the result's next cursor and finish flag are not forwarded to H5.
        V2TIMManager.getConversationManager().getConversationList(nextSeq, count, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "获取会话列表失败   " + code + "    " + desc);
                if (conversationReciver != null) {
                    conversationReciver.onGetConversationListError(code, desc);
                }
                H5DataMsgBean bean = new H5DataMsgBean("getConversationList", "获取会话列表失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                Log.i(TAG, "获取会话列表成功");
                // Each page is merged into uiConvList without sorting, so fetching pages one after
                // another builds up a single list in fetch order.
                updateConversation(v2TIMConversationResult.getConversationList(), false);
            }
        });


    }


    /**
     * 获取群成员列表
     *
     * @param groupId        群 ID
     * @param filter         过滤条件,V2TIMGroupMemberFilter 中的一种
     * @param nextSeq        分页拉取标志，第一次拉取可以填0，后续分页拉取传入上次分页拉取成功回调中的 nextSeq
     */
    public void getGroupMemberList(String groupId, int filter, long nextSeq) {

        // The whole result object is serialized, so H5 receives the next cursor along with the
        // members and can pass it back as nextSeq for the following page.
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, filter, nextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "获取群成员列表失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("getGroupMemberList", "获取群成员列表失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                Log.i(TAG, "获取群成员列表成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMGroupMemberInfoResult);
                H5DataMsgBean bean = new H5DataMsgBean("getGroupMemberList", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }


    /**
     * 解散群
     *
     * @param groupId 群ID
     */
    public void dismissGroup(String groupId) {
        // Uses V2TIMManager.getInstance rather than the group manager. The reply is "success" or
        // the failure text under dismissGroup.
        V2TIMManager.getInstance().dismissGroup(groupId, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "解散群组失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("dismissGroup", "解散群组失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "解散群组成功");
                H5DataMsgBean bean = new H5DataMsgBean("dismissGroup", "success");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 保存草稿
     *
     * @param conversationID    会话id
     * @param draftText  草稿内容
     */
    public void setConversationDraft(String conversationID, String draftText) {
        // Stores draftText for the conversation on the SDK side. There is no matching read here,
        // because getDraftText has no body.
        V2TIMManager.getConversationManager().setConversationDraft(conversationID, draftText, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "保存草稿失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("setConversationDraft", "保存草稿失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "保存草稿成功");
                H5DataMsgBean bean = new H5DataMsgBean("setConversationDraft", "success");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 加入群组
     *
     * @param groupId 加入的群ID
     * @param message 验证信息
     */
    public void joinGroup(String groupId, String message) {
        // message is the verification text sent with the request to join. The reply is "success"
        // or the failure text under joinGroup.
        V2TIMManager.getInstance().joinGroup(groupId, message, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "加入群组失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("joinGroup", "加入群组失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "加入群组成功");
                H5DataMsgBean bean = new H5DataMsgBean("joinGroup", "success");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param userIDList 用户列表
     */
    public void getUsersInfo(List<String> userIDList) {
        // Looks up profiles for every ID in userIDList in one request. Results go to
        // userInfoRecver, when one is set, and to H5.
        V2TIMManager.getInstance().getUsersInfo(userIDList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {

                // The receiver is told about the failure before H5 gets the Chinese failure text.
                if (userInfoRecver != null) {
                    userInfoRecver.onUserInfoError(code, desc);
                }

                Log.i(TAG, "查询用户信息失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("getUsersInfo", "查询用户信息失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // The receiver gets the string returned by parser.toJson, not the SDK objects. The same
                // conversion is done again for the H5 reply.
                if (userInfoRecver != null) {
                    Gson parser = new Gson();
                    String msg = parser.toJson(v2TIMUserFullInfos);
                    userInfoRecver.onUserInfoSuccess(msg);
                }
                Log.i(TAG, "查询用户信息成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMUserFullInfos);
                H5DataMsgBean bean = new H5DataMsgBean("getUsersInfo", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 修改自己的资料
     *
     * @param v2UserInfo
     */
    public void setSelfInfo(V2TIMUserFullInfo v2UserInfo) {
        // Sends the profile fields in v2UserInfo. The reply is "success" or the failure text under
        // setSelfInfo.
        V2TIMManager.getInstance().setSelfInfo(v2UserInfo, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "修改自己的资料失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("setSelfInfo", "修改自己的资料失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "修改自己的资料成功");
                H5DataMsgBean bean = new H5DataMsgBean("setSelfInfo", "success");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });


    }

    /**
     * 转让群主
     *
     * @param groupId
     * @param identifier
     */
    public void transferGroupOwner(String groupId, String identifier) {

        // identifier is the user who becomes the new owner of groupId. The reply is "success" or
        // the failure text.
        V2TIMManager.getGroupManager().transferGroupOwner(groupId, identifier, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "转让群主失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("transferGroupOwner", "转让群主失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "转让群主成功");
                H5DataMsgBean bean = new H5DataMsgBean("transferGroupOwner", "success");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 邀请用户加入群组
     *
     * @param groupId
     * @param identifiers
     */
    public void inviteUserToGroup(String groupId, List<String> identifiers) {
        // Invites each ID in identifiers to groupId. Success returns the per-user operation
        // results as JSON under inviteUserToGroup.
        V2TIMManager.getGroupManager().inviteUserToGroup(groupId, identifiers, new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "邀请好友加入群组失败    " + code + "    " + desc);
                // On error, H5 gets two messages: the bare failure text first, then the same text
                // inside an inviteUserToGroup bean.
                receiveMessage("邀请好友加入群组失败    " + code + "    " + desc);

                H5DataMsgBean bean = new H5DataMsgBean("inviteUserToGroup", "邀请好友加入群组失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(List<V2TIMGroupMemberOperationResult> v2TIMGroupMemberOperationResult) {
                Log.i(TAG, "邀请好友加入群组成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMGroupMemberOperationResult);
                H5DataMsgBean bean = new H5DataMsgBean("inviteUserToGroup", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 获取群组申请列表
     */
    public void getGroupApplicationList() {
        // Needs no arguments. The full application result object is serialized, so H5 receives
        // whatever list and counts the SDK puts in it.
        V2TIMManager.getGroupManager().getGroupApplicationList(new V2TIMValueCallback<V2TIMGroupApplicationResult>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "获取加群申请列表失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("getGroupApplicationList", "获取加群申请列表失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(V2TIMGroupApplicationResult v2TIMGroupApplicationResult) {
                Log.i(TAG, "获取加群申请列表成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMGroupApplicationResult);
                H5DataMsgBean bean = new H5DataMsgBean("getGroupApplicationList", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 退出群组
     *
     * @param groupId 群id
     */
    public void quitGroup(String groupId) {
        // Leaves groupId through V2TIMManager.getInstance. The reply is "success" or the failure
        // text under quitGroup.
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "退出群组失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("quitGroup", "退出群组失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "退出群组成功");
                H5DataMsgBean bean = new H5DataMsgBean("quitGroup", "success");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });
    }


    /**
     * 删除本地消息
     *
     * @param v2Message
     */
    public void deleteMessageFromLocalStorage(V2TIMMessage v2Message) {
        // Needs the SDK's message object itself, not an ID, so the caller must hold a V2TIMMessage
        // obtained from an earlier SDK result.
        V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(v2Message, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "删除本地消息失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("deleteMessageFromLocalStorage", "删除本地消息失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "删除本地消息成功");
                H5DataMsgBean bean = new H5DataMsgBean("deleteMessageFromLocalStorage", "success");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 获取群成员的群名片
     *
     * @param groupId    群 ID
     * @param memberList 群成员
     */
    public void getGroupMembersInfo(String groupId, List<String> memberList) {
        // Fetches profiles for the listed members of one group. Success sends the member info list
        // as JSON under getGroupMembersInfo.
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, memberList, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "获取群成员资料失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("getGroupMembersInfo", "获取群成员资料失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfoList) {
                Log.i(TAG, "获取群成员资料成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMGroupMemberFullInfoList);
                H5DataMsgBean bean = new H5DataMsgBean("getGroupMembersInfo", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 获取指定的好友资料
     *
     * @param userIDList 待查询的 userID 列表
     */
    public void getFriendsInfo(List<String> userIDList) {

        // Success sends one serialized result list for all requested IDs under getFriendsInfo;
        // failure sends the Chinese error text.
        V2TIMManager.getFriendshipManager().getFriendsInfo(userIDList, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "查询指定的好友资料失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("getFriendsInfo", "查询指定的好友资料失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
                Log.i(TAG, "查询指定的好友资料成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMFriendInfoResults);
                H5DataMsgBean bean = new H5DataMsgBean("getFriendsInfo", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });

    }

    /**
     * 获取群组资料
     *
     * @param groupIdList 群ID列表
     */
    public void getGroupsInfo(List<String> groupIdList) {
        // Requests all groups in groupIdList at once. Success sends the Gson list of group info
        // results flagged as JSON.
        V2TIMManager.getGroupManager().getGroupsInfo(groupIdList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "获取群资料失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("getGroupsInfo", "获取群资料失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResultList) {
                Log.i(TAG, "获取群资料成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMGroupInfoResultList);
                H5DataMsgBean bean = new H5DataMsgBean("getGroupsInfo", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 获取已经加入的群组信息
     */
    public void getJoinedGroupList() {
        // Needs no arguments. Success sends every joined group's info as one JSON list under
        // getJoinedGroupList.
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "获取已加入的群组失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("getJoinedGroupList", "获取已加入的群组失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfoList) {
                Log.i(TAG, "获取已加入的群组成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMGroupInfoList);
                H5DataMsgBean bean = new H5DataMsgBean("getJoinedGroupList", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }


    /**
     * 查询 C2C 历史消息
     *
     * @param userId
     * @param lastMsgSeq
     * @param timLastMsg
     */
    public void getC2CHistoryMessageList(String userId, int lastMsgSeq, V2TIMMessage timLastMsg) {

        // The three arguments are passed to the SDK in the order given. Results go both to
        // messageReciver, when set, and to H5.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, lastMsgSeq, timLastMsg, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "获取单聊历史消息失败    " + code + "    " + desc);
                // The receiver is told before H5, with the raw code and description.
                if (messageReciver != null) {
                    messageReciver.onGetC2CHistoryMessageListError(code, desc);
                }

                H5DataMsgBean bean = new H5DataMsgBean("getC2CHistoryMessageList", "获取单聊历史消息失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessageList) {
                Log.i(TAG, "获取单聊历史消息成功");
                if (messageReciver != null) {
                    // The receiver gets the SDK message objects themselves, while H5 gets their
                    // Gson serialization of the same list.
                    messageReciver.onGetC2CHistoryMessageListSuccess(v2TIMMessageList);
                }
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMMessageList);
                H5DataMsgBean bean = new H5DataMsgBean("getC2CHistoryMessageList", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });

    }

    /**
     * 查询群聊历史消息
     *
     * @param groupId
     * @param count
     * @param lastMsg
     */
    public void getGroupHistoryMessageList(String groupId, int count, V2TIMMessage lastMsg) {

        // Unlike the C2C version, no receiver is notified; only H5 gets the history list or the
        // failure text.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, count, lastMsg, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "获取群聊历史消息失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("getGroupHistoryMessageList", "获取群聊历史消息失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessageList) {
                Log.i(TAG, "获取群聊历史消息成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMMessageList);
                H5DataMsgBean bean = new H5DataMsgBean("getGroupHistoryMessageList", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });

    }


    /**
     * 同意好友申请
     */
    public void acceptFriendApplication(V2TIMFriendApplication v2TIMFriendApplication, int v2AddType) {
        // Unlike most methods here, a set friendApplicationReciver replaces the H5 reply instead
        // of coming before it. The H5 names carry an -onError or -onSuccess suffix.
        V2TIMManager.getFriendshipManager().acceptFriendApplication(v2TIMFriendApplication, v2AddType, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "同意好友申请失败    " + code + "    " + desc);
                if (friendApplicationReciver != null) {
                    friendApplicationReciver.onAcceptFriendApplicationError(code, desc);
                } else {
                    // The error payload joins code and description with a hyphen; for example,
                    // code 7 with description busy gives 7-busy.
                    H5DataMsgBean bean = new H5DataMsgBean("acceptFriendApplication-onError", code + "-" + desc);
                    bean.isJson = false;
                    receiveMessage(bean.toString());
                }

            }

            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                Log.i(TAG, "同意好友申请成功");
                if (friendApplicationReciver != null) {
                    friendApplicationReciver.onAcceptFriendApplicationSuccess(v2TIMFriendOperationResult);
                } else {
                    Gson parser = new Gson();
                    String msg = parser.toJson(v2TIMFriendOperationResult);
                    H5DataMsgBean bean = new H5DataMsgBean("acceptFriendApplication-onSuccess", msg);
                    bean.isJson = true;
                    receiveMessage(bean.toString());
                }

            }
        });
    }

    /**
     * 拒绝好友申请
     *
     * @param v2TIMFriendApplication 好友申请
     */
    public void refuseFriendApplication(V2TIMFriendApplication v2TIMFriendApplication) {
        // Routed the same way as acceptFriendApplication: receiver if set, otherwise an H5 message
        // whose name carries an -onError or -onSuccess suffix.
        V2TIMManager.getFriendshipManager().refuseFriendApplication(v2TIMFriendApplication, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "拒绝好友申请失败    " + code + "    " + desc);
                if (friendApplicationReciver != null) {
                    friendApplicationReciver.onRefuseFriendApplicationError(code, desc);
                } else {
                    // Same hyphen format as for accept: code, hyphen, description, flagged as
                    // non-JSON.
                    H5DataMsgBean bean = new H5DataMsgBean("refuseFriendApplication-onError", code + "-" + desc);
                    bean.isJson = false;
                    receiveMessage(bean.toString());
                }

            }

            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                Log.i(TAG, "拒绝好友申请成功");
                if (friendApplicationReciver != null) {
                    friendApplicationReciver.onRefuseFriendApplicationSuccess(v2TIMFriendOperationResult);
                } else {
                    Gson parser = new Gson();
                    String msg = parser.toJson(v2TIMFriendOperationResult);
                    H5DataMsgBean bean = new H5DataMsgBean("refuseFriendApplication-onSuccess", msg);
                    bean.isJson = true;
                    receiveMessage(bean.toString());
                }

            }
        });
    }


    /**
     * 获取好友申请列表
     */
    public void getFriendApplicationList() {
        // When a receiver is set, H5 gets nothing for this call. Otherwise the whole application
        // result object is serialized.
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "获取好友申请列表失败    " + code + "    " + desc);
                if (friendApplicationReciver != null) {
                    friendApplicationReciver.onGetFriendApplicationListError(code, desc);
                } else {
                    H5DataMsgBean bean = new H5DataMsgBean("getFriendApplicationList-onError", code + "-" + desc);
                    bean.isJson = false;
                    receiveMessage(bean.toString());
                }

            }

            @Override
            public void onSuccess(V2TIMFriendApplicationResult v2TIMFriendApplicationResult) {
                Log.i(TAG, "获取好友申请列表成功");
                if (friendApplicationReciver != null) {
                    friendApplicationReciver.onGetFriendApplicationListSuccess(v2TIMFriendApplicationResult);
                } else {
                    Gson parser = new Gson();
                    String msg = parser.toJson(v2TIMFriendApplicationResult);
                    H5DataMsgBean bean = new H5DataMsgBean("getFriendApplicationList-onSuccess", msg);
                    bean.isJson = true;
                    receiveMessage(bean.toString());
                }

            }
        });
    }

    /**
     * 设置好友申请已读
     */
    public void setFriendApplicationRead() {
        // Even the success reply is routed: with a receiver set, only
        // onSetFriendApplicationReadSuccess runs, and H5 gets no message.
        V2TIMManager.getFriendshipManager().setFriendApplicationRead(new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "设置好友申请已读失败    " + code + "    " + desc);
                if (friendApplicationReciver != null) {
                    friendApplicationReciver.onSetFriendApplicationReadError(code, desc);
                } else {
                    H5DataMsgBean bean = new H5DataMsgBean("setFriendApplicationRead-onError", code + "-" + desc);
                    bean.isJson = false;
                    receiveMessage(bean.toString());
                }

            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "设置好友申请已读成功");
                if (friendApplicationReciver != null) {
                    friendApplicationReciver.onSetFriendApplicationReadSuccess();
                } else {
                    H5DataMsgBean bean = new H5DataMsgBean("setFriendApplicationRead-onSuccess", "success");
                    bean.isJson = false;
                    receiveMessage(bean.toString());
                }

            }
        });
    }


    /**
     * 同意加群申请
     *
     * @param v2TIMGroupApplication 群申请
     * @param handleMessage         处理附言
     */
    public void acceptGroupApplication(V2TIMGroupApplication v2TIMGroupApplication, String handleMessage) {

        // handleMessage is the note attached to the acceptance. The reply is "success" or the
        // failure text under acceptGroupApplication.
        V2TIMManager.getGroupManager().acceptGroupApplication(v2TIMGroupApplication, handleMessage, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "同意加群申请失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("acceptGroupApplication", "同意加群申请失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "同意加群申请成功");
                H5DataMsgBean bean = new H5DataMsgBean("acceptGroupApplication", "success");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 添加好友
     *
     * @param v2TIMFriendshipAddApplication
     */
    public void addFriend(V2TIMFriendAddApplication v2TIMFriendshipAddApplication) {
        // The application object carries the target user and request details. Success sends the
        // SDK's operation result as JSON under addFriend.
        V2TIMManager.getFriendshipManager().addFriend(v2TIMFriendshipAddApplication, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "添加好友失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("addFriend", "添加好友失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                Log.i(TAG, "添加好友成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMFriendOperationResult);
                H5DataMsgBean bean = new H5DataMsgBean("addFriend", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * Starts two separate SDK requests one after the other; the second does not wait for the
     * first.
     */
    public void getFriendList() {
        HashMap<String, Object> profileParams = new HashMap<String, Object>();
        // Writes an empty value to the custom profile key Tag_Profile_Custom_PlayNo through the
        // older TIMFriendshipManager API. Both outcomes of that write are ignored.
        profileParams.put("Tag_Profile_Custom_PlayNo", "");

        TIMFriendshipManager.getInstance().modifySelfProfile(profileParams,
                new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess() {
                    }
                });

        // Success sends the full friend info list as JSON under getFriendList; failure sends the
        // Chinese error text.
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "获取好友列表失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("getFriendList", "获取好友列表失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfoList) {
                Log.i(TAG, "获取好友列表成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMFriendInfoList);
                H5DataMsgBean bean = new H5DataMsgBean("getFriendList", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 获取好友分组
     */
    public void getFriendGroupList(List<String> groupNameList) {

        // groupNameList is passed to the SDK's getFriendGroups as the set of groups to fetch. The
        // reply name is getFriendGroupList.
        V2TIMManager.getFriendshipManager().getFriendGroups(groupNameList, new V2TIMValueCallback<List<V2TIMFriendGroup>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "获取好友分组失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("getFriendGroupList", "获取好友分组失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(List<V2TIMFriendGroup> v2TIMFriendGroupList) {
                Log.i(TAG, "获取好友分组成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMFriendGroupList);
                H5DataMsgBean bean = new H5DataMsgBean("getFriendGroupList", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 获取黑名单
     */
    public void getBlackList() {
        // friendShipRecver, when set, is notified first; H5 always gets a reply as well.
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "获取黑名单列表失败    " + code + "    " + desc);
                if (friendShipRecver != null) {
                    friendShipRecver.onGetBlackListError(code, desc);
                }
                H5DataMsgBean bean = new H5DataMsgBean("getBlackList", "获取黑名单列表失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfoList) {
                Log.i(TAG, "获取黑名单列表成功");
                if (friendShipRecver != null) {
                    // The receiver gets the SDK friend objects, while H5 gets the same list
                    // serialized by Gson.
                    friendShipRecver.onGetBlackListSuccess(v2TIMFriendInfoList);
                }
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMFriendInfoList);
                H5DataMsgBean bean = new H5DataMsgBean("getBlackList", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 检查好友关系， 返回请求的 userid 与自己的好友关系
     */
    public void checkFriend(String userId, int checkType) {
        // Replies only to friendShipRecver: there is no H5 message and no log line, so with no
        // receiver the result is discarded.
        V2TIMManager.getFriendshipManager().checkFriend(userId, checkType, new V2TIMValueCallback<V2TIMFriendCheckResult>() {
            @Override
            public void onError(int code, String desc) {
                if (friendShipRecver != null) {
                    friendShipRecver.onCheckFriendError(code, desc);
                }
            }

            @Override
            public void onSuccess(V2TIMFriendCheckResult v2TIMFriendCheckResult) {
                if (friendShipRecver != null) {
                    friendShipRecver.onCheckFriendSuccess(v2TIMFriendCheckResult);
                }
            }
        });
    }

    /**
     * 拉黑好友
     *
     * @param userIDList 好友userid列表
     */
    public void addToBlackList(List<String> userIDList) {


        // Success sends the Gson-serialized operation result list flagged as JSON; failure sends
        // the Chinese error text under addToBlackList.
        V2TIMManager.getFriendshipManager().addToBlackList(userIDList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "拉黑某人失败    " + code + "    " + desc);

                H5DataMsgBean bean = new H5DataMsgBean("addToBlackList", "拉黑某人失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendInfoList) {
                Log.i(TAG, "拉黑某人成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMFriendInfoList);
                H5DataMsgBean bean = new H5DataMsgBean("addToBlackList", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 将好友从黑名单删除
     *
     * @param userIDList 好友的列表
     */
    public void deleteFromBlackList(List<String> userIDList) {

        // Removes every ID in userIDList from the blacklist in one request. Replies use the name
        // deleteFromBlackList.
        V2TIMManager.getFriendshipManager().deleteFromBlackList(userIDList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "解除拉黑失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("deleteFromBlackList", "解除拉黑失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendInfoList) {
                Log.i(TAG, "解除拉黑成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2TIMFriendInfoList);
                H5DataMsgBean bean = new H5DataMsgBean("deleteFromBlackList", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }


    /**
     * Reads the status synchronously and replies at once, with no SDK callback. The number is sent
     * as plain text, for example 1 becomes "1".
     */
    public void getLoginStatus() {
        int status = V2TIMManager.getInstance().getLoginStatus();
        H5DataMsgBean bean = new H5DataMsgBean("getLoginStatus", status + "");
        bean.isJson = false;
        receiveMessage(bean.toString());
    }


    public void getLoginUser() {
        String user = V2TIMManager.getInstance().getLoginUser();
        // Replies only when a user is logged in; with no logged-in user, H5 gets nothing. The user
        // ID is stored under "user_id", as the long that ProfileManager reads, before the
        // "success" reply is sent.
        if (!TextUtils.isEmpty(user)) {
            SPUtils.putlong("user_id", Long.parseLong(user));
            H5DataMsgBean bean = new H5DataMsgBean("getLoginUser", "success");
            bean.isJson = false;
            receiveMessage(bean.toString());
        }
    }

    public void logout() {
        // Uses the V2 logout call. Replies go out under the name logout.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "腾讯TIM登出失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("logout", "腾讯TIM登出失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "腾讯TIM登出成功");
                // The stored access_token is set to an empty string before H5 is told. On success
                // the payload is the Chinese success text rather than "success".
                SPUtils.putString("access_token", "");
                H5DataMsgBean bean = new H5DataMsgBean("logout", "腾讯TIM登出成功");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });
    }


    /**
     * 禁言群成员
     *
     * @param groupId  群id
     * @param userID   群成员userid
     * @param duration 禁言时间
     */
    public void muteGroupMember(String groupId, String userID, int duration) {
        // duration is passed unchanged to the SDK, which defines its unit. The reply is "success"
        // or the failure text under muteGroupMember.
        V2TIMManager.getGroupManager().muteGroupMember(groupId, userID, duration, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "禁言失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("muteGroupMember", "禁言失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "禁言成功");
                H5DataMsgBean bean = new H5DataMsgBean("muteGroupMember", "success");
                bean.isJson = false;
                receiveMessage(bean.toString());

            }
        });
    }


    /**
     * 拒绝加群申请
     *
     * @param v2TIMGroupApplication 加群申请
     * @param handleMessage         拒绝原因
     */
    public void refuseGroupApplication(V2TIMGroupApplication v2TIMGroupApplication, String handleMessage) {

        // handleMessage is the refusal reason sent with the decision. The reply is "success" or
        // the failure text.
        V2TIMManager.getGroupManager().refuseGroupApplication(v2TIMGroupApplication, handleMessage, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "拒绝加群申请失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("refuseGroupApplication", "拒绝加群申请失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "拒绝加群申请成功");
                H5DataMsgBean bean = new H5DataMsgBean("refuseGroupApplication", "success");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * Overloads the four-argument createGroup below, and both reply under the same name,
     * createGroup. This one creates the group with only its type, ID and name, and on success
     * sends the new group ID as plain text.
     */
    public void createGroup(String groupType, String groupId, String groupName) {
        V2TIMManager.getInstance().createGroup(groupType, groupId, groupName, new V2TIMValueCallback<String>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "创建简单群组失败    " + code + "    " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("createGroup", "创建简单群组失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }


            @Override
            public void onSuccess(String groupId) {
                Log.i(TAG, "创建简单群组成功");
                H5DataMsgBean bean = new H5DataMsgBean("createGroup", groupId);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 创建高级群组，可以设置群资料，同时拉人入群
     *
     * @param groupName       群名称
     * @param groupType       群类型
     * @param desc            群简介
     * @param v2TIMMemberList 指定入群的成员列表
     */
    public void createGroup(String groupName, String groupType, String desc, List<String> v2TIMMemberList) {

        // Builds the group description from the three text arguments before any members are added.
        V2TIMGroupInfo info = new V2TIMGroupInfo();

        info.setGroupName(groupName);
        info.setGroupType(groupType);
        info.setIntroduction(desc);

        List<V2TIMCreateGroupMemberInfo> memberList = new ArrayList<>();

        // Each user ID becomes one V2TIMCreateGroupMemberInfo with only its user ID set, in the
        // order given.
        for (int i = 0; i < v2TIMMemberList.size(); i++) {
            V2TIMCreateGroupMemberInfo member = new V2TIMCreateGroupMemberInfo();
            member.setUserID(v2TIMMemberList.get(i));
            memberList.add(member);
        }

        V2TIMManager.getGroupManager().createGroup(info, memberList, new V2TIMValueCallback<String>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "创建高级群组失败    " + code + "    " + desc);
                // On error, H5 gets two messages: the bare failure text first, then the same text
                // inside a createGroup bean.
                receiveMessage("创建高级群组失败    " + code + "    " + desc);

                H5DataMsgBean bean = new H5DataMsgBean("createGroup", "创建高级群组失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(String s) {
                Log.i(TAG, "创建高级群组成功");
                // The payload is a key and value pair without surrounding braces, and it is
                // flagged as JSON; for example, group ID g1 gives "groupID":"g1".
                H5DataMsgBean bean = new H5DataMsgBean("createGroup", "\"groupID\":\"" + s + "\"");
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }


    /**
     * 发送单聊在线普通文本消息
     *
     * @param text     文本内容
     * @param toUserId 接消息用户的userId
     */
    public void sendOnlineMessageToUser(int type, final String text, final String toUserId) {
        // Delegates to sendMessage with an empty group ID, onlineUserOnly true and no offline push
        // info.
        sendMessage(type, text, toUserId, "", true, null);
    }


    /**
     * 发送单聊 离线普通文本消息
     *
     * @param text     文本内容
     * @param toUserId 接消息用户的userId
     */
    public void sendOfflineMessageToUser(int type, final String text, final String toUserId, V2TIMOfflinePushInfo v2TIMOfflinePushInfo) {
        // Delegates to sendMessage with an empty group ID and onlineUserOnly false, passing the
        // push info so offline receivers can be notified.
        sendMessage(type, text, toUserId, "", false, v2TIMOfflinePushInfo);

    }


    /**
     * 发送群聊 在线普通文本消息
     *
     * @param text    文本内容
     * @param groupId 群id
     */
    public void sendGroupTextMessage(String groupId, String text, int priority) {
        // Sends a plain text group message directly through V2TIMManager.getInstance with the
        // given priority, bypassing sendMessage. Success returns the sent message as JSON.
        V2TIMManager.getInstance().sendGroupTextMessage(groupId, text, priority, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "发送群聊普通文本消息失败  " + code + "   " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("sendGroupTextMessage", "发送群聊普通文本消息失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess(V2TIMMessage v2Message) {
                Log.i(TAG, "发送群聊普通文本消息成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2Message);
                H5DataMsgBean bean = new H5DataMsgBean("sendGroupTextMessage", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }
        });
    }

    /**
     * 发送信息
     *
     * @param type            发送消息类型
     * @param text            发送内容
     * @param toUserId        发送给那个用户Id
     * @param groupId         发送到那个群组Id
     * @param OnLineUserOnly  是否只发在线用户
     * @param offLineInfoItem 离线消息推送的信息
     */
    public void sendMessage(int type, final String text, final String toUserId, final String groupId, boolean OnLineUserOnly, V2TIMOfflinePushInfo offLineInfoItem) {

        // Set only by the case matching type, and only when that case's inputs pass its checks.
        V2TIMMessage v2Message = null;

        JSONObject object;
        // type picks the builder: 1 text, 2 custom data from the text's bytes, 3 image with the
        // text as file path, 4 sound, 5 video, 6 file, 7 location and 8 face. Types 4 to 8 parse
        // text as a JSON object.
        switch (type) {
            case 1:
                v2Message = V2TIMManager.getMessageManager().createTextMessage(text);
                break;

            case 2:
                // String.getBytes with no argument uses the platform default charset, which is
                // UTF-8 on Android.
                v2Message = V2TIMManager.getMessageManager().createCustomMessage(text.getBytes());
                break;
            case 3:
                v2Message = V2TIMManager.getMessageManager().createImageMessage(text);
                break;
            case 4:
                try {
                    String filePath = "";
                    int duration = 0;
                    // Example: the text {"soundPath":"/a.m4a","duration":3} builds a sound
                    // message. A missing key, an empty path or a duration of 0 builds none.
                    object = new JSONObject(text);
                    if (object.has("soundPath")) {
                        filePath = object.getString("soundPath");
                    }
                    if (object.has("duration")) {
                        duration = object.getInt("duration");
                    }
                    if (TextUtils.isEmpty(filePath) || (duration == 0)) {

                    } else {
                        v2Message = V2TIMManager.getMessageManager().createSoundMessage(filePath, duration);
                    }
                } catch (JSONException e) {
                    // Text that is not valid JSON ends up here. The stack trace is printed, and no
                    // message is built for this type.
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    String filePath = "";
                    String videoType = "";
                    int videoTime = 0;
                    String thumbPath = "";
                    // Example:
                    // {"videoFilePath":"/v.mp4","type":"mp4","duration":10,"snapshotPath":"/v.jpg"}
                    // builds a video message from those four values.
                    object = new JSONObject(text);
                    if (object.has("videoFilePath")) {
                        filePath = object.getString("videoFilePath");
                    }
                    // The "type" key is read into videoType and passed as the second
                    // createVideoMessage argument. All four values must be present, and the
                    // "duration" key must be non-zero.
                    if (object.has("type")) {
                        videoType = object.getString("type");
                    }
                    if (object.has("duration")) {
                        videoTime = object.getInt("duration");
                    }
                    if (object.has("snapshotPath")) {
                        thumbPath = object.getString("snapshotPath");
                    }
                    if (TextUtils.isEmpty(filePath) ||( videoTime == 0) ||
                            TextUtils.isEmpty(videoType) || TextUtils.isEmpty(thumbPath)) {

                    } else {
                        v2Message = V2TIMManager.getMessageManager().createVideoMessage(filePath, videoType, videoTime, thumbPath);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {

                    String filePath = "";
                    String filename = "";
                    // Needs both filePath and fileName to be non-empty; for example,
                    // {"filePath":"/r.pdf","fileName":"r.pdf"} builds a file message.
                    object = new JSONObject(text);
                    if (object.has("filePath")) {
                        filePath = object.getString("filePath");
                    }
                    if (object.has("fileName")) {
                        filename = object.getString("fileName");
                    }

                    if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(filename)) {

                    } else {
                        v2Message = V2TIMManager.getMessageManager().createFileMessage(filePath, filename);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case 7:
                try {
                    double longitude = 0f;
                    double latitude = 0f;
                    String desc = "";
                    // Example: {"desc":"home","longitude":10.5,"latitude":20.25} builds a location
                    // message; desc must be non-empty as well.
                    object = new JSONObject(text);
                    if (object.has("desc")) {
                        desc = object.getString("desc");
                    }
                    if (object.has("longitude")) {
                        longitude = object.getDouble("longitude");
                    }
                    // The "latitude" key is read into latitude and passed as the third
                    // createLocationMessage argument. An exact 0 in either coordinate is treated
                    // the same as a missing value.
                    if (object.has("latitude")) {
                        latitude = object.getDouble("latitude");
                    }

                    if (TextUtils.isEmpty(desc) || (longitude == 0f) || (latitude == 0f)) {

                    } else {
                        v2Message = V2TIMManager.getMessageManager().createLocationMessage(desc, longitude, latitude);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                try {
                    // index starts at -1 as the marker for a missing value, so any index read from
                    // the JSON, including 0, is accepted. Example: {"index":0,"data":"smile"}
                    // sends index 0 with data as bytes.
                    int index = -1;
                    String data = "";
                    object = new JSONObject(text);
                    if (object.has("index")) {
                        index = object.getInt("index");
                    }
                    if (object.has("data")) {
                        data = object.getString("data");
                    }

                    if (TextUtils.isEmpty(data) || index == -1) {

                    } else {
                        v2Message = V2TIMManager.getMessageManager().createFaceMessage(index, data.getBytes());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }


        // The receiver ID and group ID are both passed on, and the user helpers give an empty
        // group ID. Priority is fixed at 0, while onlineUserOnly and the push info come from the
        // caller.
        V2TIMManager.getMessageManager().sendMessage(v2Message, toUserId, groupId, 0, OnLineUserOnly, offLineInfoItem, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2Message) {
                Log.i(TAG, "发送成功");
                Gson parser = new Gson();
                String msg = parser.toJson(v2Message);
                // Success and failure reply under separate names, sendMessage_onSuccess and
                // sendMessage_onError, unlike the single name used by most methods.
                H5DataMsgBean bean = new H5DataMsgBean("sendMessage_onSuccess", msg);
                bean.isJson = true;
                receiveMessage(bean.toString());
            }

            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "发送失败  " + code + "   " + desc);
                // The error payload joins code and description with a space; for example, 6 with x
                // gives "6 x".
                H5DataMsgBean bean = new H5DataMsgBean("sendMessage_onError", code + " " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onProgress(int progress) {
                // Each progress callback becomes its own H5 message, sent as text with a percent
                // sign; for example, 42 becomes "42%".
                H5DataMsgBean bean = new H5DataMsgBean("sendMessage_onProgress", progress + "%");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });


    }

    /**
     * 撤回消息
     *
     * @param v2Message 要撤回的消息
     */
    public void revokeMessage(V2TIMMessage v2Message) {
        // Needs the SDK message object that was sent. The reply is "success" or the failure text
        // under revokeMessage.
        V2TIMManager.getMessageManager().revokeMessage(v2Message, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "撤回消息失败  " + code + "   " + desc);
                H5DataMsgBean bean = new H5DataMsgBean("revokeMessage", "撤回消息失败    " + code + "    " + desc);
                bean.isJson = false;
                receiveMessage(bean.toString());
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "撤回消息成功");
                H5DataMsgBean bean = new H5DataMsgBean("revokeMessage", "success");
                bean.isJson = false;
                receiveMessage(bean.toString());
            }
        });
    }


    /**
     * Has no body, so it reads no draft and sends no reply.
     */
    public void getDraftText() {
    }

    /**
     * Replies only when the stored roomInfo string is non-empty, using callBackName as the reply
     * name. With nothing stored, H5 gets no answer.
     */
    public void getRoomInfo(String callBackName, String callBackId) {

        // The stored text is sent as it is and flagged as JSON, without being parsed or checked
        // here.
        String str = SPUtils.getString("roomInfo", "");
        if (!TextUtils.isEmpty(str)) {
            H5DataMsgBean bean = new H5DataMsgBean(callBackName, str);
            bean.isJson = true;
            receiveMessage(bean.toString());
        }


    }


    /**
     * 获取状态栏高度
     *
     * @param jsCallId JS调用名称
     */
    public void getStatusBarHeight(String jsCallId) {
        // Measures the height using mActivity, the activity from the first getInstance call. The
        // number goes to H5 as text under jsCallId, and isJson is left at the bean's default.
        int statusBarHeight = StatusBarUtils.instance().getStatusBarHeight(mActivity);
        H5DataMsgBean bean = new H5DataMsgBean(jsCallId, statusBarHeight + "");
        receiveMessage(bean.toString());
    }

    /**
     * 获取剪贴板内容
     */
    public void getClipboard(String jsCallId) {
        // Appending an empty string turns a null clipboard result into the text null, so H5 always
        // gets some reply.
        String text = ClipboardUtils.getInstance().getClipboardContent(mActivity);
        H5DataMsgBean bean = new H5DataMsgBean(jsCallId, text + "");
        receiveMessage(bean.toString());
    }

    /**
     * 设置剪贴板内容
     */
    public void setClipboard(String text) {
        // Writes text to the clipboard through ClipboardUtils. No reply is sent to H5.
        ClipboardUtils.getInstance().copyTextToClipboard(mActivity, text);
    }

    /**
     * Has no body: no snapshot is taken and no reply is sent under callName.
     */
    public void snapshotVideo(String callName,int time) {
    }

    /**
     * Replies only when ProfileManager holds a non-empty user info string, which is sent unparsed
     * and flagged as JSON under jsCallId.
     */
    public void getUserInfo(String jsCallId) {
        String s = ProfileManager.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(s)) {
            H5DataMsgBean bean = new H5DataMsgBean(jsCallId, s);
            bean.isJson = true;
            receiveMessage(bean.toString());
        }

    }

    /**
     * Replaces any earlier receiver. Passing null stops direct delivery of C2C history results,
     * while H5 still gets its replies.
     */
    public void setMessageReciver(MessageReciver messageReciver) {
        this.messageReciver = messageReciver;
    }

    /**
     * Used by receiveMessage only while no WebView is set.
     */
    public void setListener(SDKMessageListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for each new message seen by the listener that the constructor registers. Only one
     * can be set at a time.
     */
    public interface TIMMessageReciver {
        void onReciveNewMessage(V2TIMMessage message);
    }

    /**
     * Read on every incoming message, so swapping it takes effect for the next message.
     */
    private TIMMessageReciver reciver;
    /**
     * Notified by deleteConversation, getConversationList errors and every merge in
     * updateConversation.
     */
    private ConversationReciver conversationReciver;
    /**
     * Notified for blacklist results alongside H5, and is the only recipient for checkFriend.
     */
    private FriendShipRecver friendShipRecver;
    /**
     * When set, takes over from H5 for the four friend application operations.
     */
    private FriendApplicationReciver friendApplicationReciver;

    /**
     * Replaces any earlier receiver of new messages.
     */
    public void setReciver(TIMMessageReciver reciver) {
        this.reciver = reciver;
    }

    /**
     * Replaces any earlier conversation receiver; null turns off direct notification.
     */
    public void setConversationReciver(ConversationReciver conversationReciver) {
        this.conversationReciver = conversationReciver;
    }

    /**
     * Replaces any earlier friendship receiver; with null, checkFriend results go nowhere.
     */
    public void setFriendShipRecver(FriendShipRecver friendShipRecver) {
        this.friendShipRecver = friendShipRecver;
    }

    /**
     * Setting this silences the H5 replies of the friend application methods; null restores them.
     */
    public void setFriendApplicationReciver(FriendApplicationReciver friendApplicationReciver) {
        this.friendApplicationReciver = friendApplicationReciver;
    }


    /**
     * Notified only by getC2CHistoryMessageList, before H5 gets the same result.
     */
    private MessageReciver messageReciver;

    /**
     * Replaces any earlier receiver of getUsersInfo results.
     */
    public void setUserInfoRecver(UserInfoRecver userInfoRecver) {
        this.userInfoRecver = userInfoRecver;
    }

    /**
     * Receives getUsersInfo outcomes, with success delivered as JSON text.
     */
    private UserInfoRecver userInfoRecver;

    /**
     * Holds every conversation this instance has merged. updateConversation adds or replaces
     * entries by ID, and nothing in this class removes them.
     */
    private List<V2TIMConversation> uiConvList = new ArrayList<>();

    //获取C2C聊天回调
    public interface MessageReciver {
        /**
         * Gets the SDK message objects of a C2C history page, before the same page is serialized
         * for H5.
         */
        void onGetC2CHistoryMessageListSuccess(List<V2TIMMessage> list);

        void onGetC2CHistoryMessageListError(int code, String desc);
    }

    //好友申请回调
    public interface FriendApplicationReciver {
        /**
         * When this receiver is set, each callback replaces the matching H5 reply instead of being
         * sent alongside it.
         */
        void onGetFriendApplicationListSuccess(V2TIMFriendApplicationResult result);

        void onGetFriendApplicationListError(int code, String desc);

        void onAcceptFriendApplicationSuccess(V2TIMFriendOperationResult result);

        void onAcceptFriendApplicationError(int code, String desc);

        void onRefuseFriendApplicationSuccess(V2TIMFriendOperationResult result);

        void onRefuseFriendApplicationError(int code, String desc);

        void onSetFriendApplicationReadSuccess();

        void onSetFriendApplicationReadError(int code, String desc);
    }

    //好友回调
    public interface FriendShipRecver {
        /**
         * Receives the SDK friend list for the blacklist, while H5 separately gets its Gson form.
         */
        void onGetBlackListSuccess(List<V2TIMFriendInfo> list);

        void onGetBlackListError(int code, String desc);

        void onCheckFriendSuccess(V2TIMFriendCheckResult result);

        void onCheckFriendError(int code, String desc);
    }

    //会话回调
    public interface ConversationReciver {
        /**
         * Called after every merge, including listener-driven updates, and passed the live
         * uiConvList.
         */
        void onGetConversationListSuccess(List<V2TIMConversation> list);

        void onGetConversationListError(int code, String desc);

        void onDeleteConversationError(int errorCode, String errorDesc);

        void onDeleteConversationSuccess(String conversationID);
    }

    //用户信息回调
    public interface UserInfoRecver {
        /**
         * Success carries the Gson JSON text of the user list, not the SDK objects.
         */
        void onUserInfoSuccess(String user);

        void onUserInfoError(int errCode, String errMsg);
    }

}
