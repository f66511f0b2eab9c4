/*
 * Keeps the friend list in the local database and fetches a fresh list from the instant-messaging
 * SDK. fetchFriendList registers a listener on TXManager and then asks it for the friend list.
 * When a "getFriendList" message arrives, the listener parses it with FriendListParser, sorts it
 * by mAlpha, passes it to the callback, replaces the stored rows through saveFriends (clear, then
 * insert), and finishes the given activity. loadFriends reads the stored rows back. Errors are
 * caught throughout, so callers see a null list rather than an exception.
 */
package com.obvadex.renrenplay.android.friend.data;

import android.app.Activity;

import com.obvadex.imsdk.listener.SDKMessageListener;
import com.obvadex.imsdk.trtc.TXManager;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.chat.bean.FriendListBean;
import com.obvadex.renrenplay.android.dao.DaoMaster;
import com.obvadex.renrenplay.android.dao.DaoSession;
import com.obvadex.renrenplay.android.find.view.FriendListCallback;
import com.obvadex.renrenplay.android.util.DatabaseHolder;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户相关数据接口
 *
 */
public class FriendCache {
    /**
     * Opened once on the shared writable database in the private constructor; every query, delete
     * and insert in this class goes through it.
     */
    private DaoSession dbSession;
    private static FriendCache instance;

    private FriendCache() {
        dbSession = new DaoMaster(DatabaseHolder.getInstance().getWritableDb()).newSession();
    }

    public static FriendCache getInstance() {
        // The lock makes concurrent first calls build only one instance, and it is taken on every
        // call, not only the first.
        synchronized (FriendCache.class) {
            if (instance == null) {
                instance = new FriendCache();
            }
        }

        return instance;
    }


    public void clearFriends(){
        try {
            // Deletes every friend row with no filter; a failure is printed and otherwise ignored.
            dbSession.getFriendListBeanDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public List<FriendListBean> loadFriends() {
        List<FriendListBean> result = null;
        try {
            // Returns null, not an empty list, when the query throws.
            result = dbSession.getFriendListBeanDao().queryBuilder().list();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 获取好友列表
     *
     * @param friendCallback
     * @param activity
     */
    public void fetchFriendList(final FriendListCallback friendCallback, final Activity activity) {
        TXManager txManager = TXManager.getInstance(activity, null);
        // The listener is set before getFriendList is called at the end, so a reply always finds a
        // handler.
        txManager.setListener(new SDKMessageListener() {
            @Override
            public void onMessageRecived(String message) {
                L.i("getFriendList", message);
                try {
                    String bridgeName = new JSONObject(message).getString("bridgeName");
                    // Messages for any other bridge are ignored and never reach the callback.
                    if (bridgeName.equals("getFriendList")) {
                        List<FriendListBean> friendListBeans = FriendListParser.parseFriendList(message);
                        // A null or empty parse result reports null to the callback and returns
                        // before saveFriends, so the stored list is kept.
                        if (ListUtils.isEmpty(friendListBeans)) {
                            if (friendCallback != null) {
                                friendCallback.showFriendList(null);
                            }
                            return;
                        }
                        // Sorts ascending by mAlpha. The parser maps '#' to 9999, so for example
                        // 'A' (65) comes before 'Z' (90), which comes before '#' entries (9999).
                        Collections.sort(friendListBeans, new Comparator<FriendListBean>() {
                            @Override
                            public int compare(FriendListBean friendListBean, FriendListBean t1) {
                                int low = friendListBean.mAlpha;
                                int high = t1.mAlpha;
                                if (low > high) {
                                    return 1;
                                } else if (low < high) {
                                    return -1;
                                } else {
                                    return 0;
                                }
                            }
                        });
                        if (friendCallback != null) {
                            friendCallback.showFriendList(friendListBeans);
                        }
                        // The callback gets the list before the database write happens.
                        saveFriends(friendListBeans);
                        // The activity is finished only after a successful, non-empty fetch;
                        // presenters that pass null keep their screen open.
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (friendCallback != null) {
                        friendCallback.showFriendList(null);
                    }
                } catch (Exception e) {
                    if (friendCallback != null) {
                        friendCallback.showFriendList(null);
                    }
                }
            }
        });
        txManager.getFriendList();
    }


    public void saveFriends(List<FriendListBean> beans){
        // A null list leaves the stored rows untouched, while an empty list would clear them all.
        if(beans == null){
            return;
        }
        try {
            // Old rows are cleared first so friends absent from the new list do not linger; the
            // clear and the insert run as separate operations.
            clearFriends();
            dbSession.getFriendListBeanDao().insertOrReplaceInTx(beans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
