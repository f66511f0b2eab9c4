// Stand-in for the Tencent IM SDK (com.tencent.imsdk): each user's friends, blacklist and friend groups on this device, kept in memory. An added friend is added both ways at once; no user here asks to be a friend, so no application is ever pending.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Works every answer out of three in-memory maps keyed by owner, the user that V2TIMManager.user
 * gives, and reports results and failures only through the callbacks; when that user is null the
 * method does nothing more. Events go to one listener field shared by the whole device.
 */
public class V2TIMFriendshipManager {
    static final V2TIMFriendshipManager instance = new V2TIMFriendshipManager();

    private static final int ERR_IN_SELF_BLACKLIST = 30515;
    private static final int ERR_IN_PEER_BLACKLIST = 30525;
    private static final int ERR_NOT_FRIEND = 31704;

    private V2TIMFriendshipListener listener;
    /** By owner: friend ID to remark. */
    private final Map<String, LinkedHashMap<String, String>> friends = new HashMap<>();
    private final Map<String, LinkedHashSet<String>> blacklists = new HashMap<>();
    /** By owner: group name to friend IDs. */
    private final Map<String, LinkedHashMap<String, List<String>>> friendGroups = new HashMap<>();

    private LinkedHashMap<String, String> friendsOf(String owner) {
        LinkedHashMap<String, String> map = friends.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            friends.put(owner, map);
        }
        return map;
    }

    private Set<String> blacklistOf(String owner) {
        LinkedHashSet<String> set = blacklists.get(owner);
        if (set == null) {
            set = new LinkedHashSet<>();
            blacklists.put(owner, set);
        }
        return set;
    }

    private LinkedHashMap<String, List<String>> groupsOf(String owner) {
        LinkedHashMap<String, List<String>> map = friendGroups.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            friendGroups.put(owner, map);
        }
        return map;
    }

    private V2TIMFriendInfo info(String owner, String userID) {
        return new V2TIMFriendInfo(V2TIMManager.profile(userID), friendsOf(owner).get(userID));
    }

    private static List<String> one(String userID) {
        List<String> list = new ArrayList<>();
        list.add(userID);
        return list;
    }

    private void removeBothWays(String user, String other, boolean bothWays) {
        boolean removed = friendsOf(user).remove(other) != null;
        if (bothWays) {
            friendsOf(other).remove(user);
        }
        V2TIMFriendshipListener current = listener;
        if (removed && current != null) {
            V2TIMManager.post(() -> current.onFriendListDeleted(one(other)));
        }
    }

    public void setFriendListener(V2TIMFriendshipListener listener) {
        this.listener = listener;
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        List<V2TIMFriendInfo> list = new ArrayList<>();
        for (String id : friendsOf(user).keySet()) {
            list.add(info(user, id));
        }
        V2TIMManager.success(callback, list);
    }

    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        List<V2TIMFriendInfoResult> list = new ArrayList<>();
        for (String id : userIDList) {
            list.add(new V2TIMFriendInfoResult(relation(user, id, 2), info(user, id)));
        }
        V2TIMManager.success(callback, list);
    }

    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        if (info == null || !friendsOf(user).containsKey(info.getUserID())) {
            V2TIMManager.error(callback, ERR_NOT_FRIEND, "not a friend");
            return;
        }
        // Only the remark is stored; the SDK's setFriendInfo also saves custom friend fields,
        // which this stub does not keep.
        friendsOf(user).put(info.getUserID(), info.remark());
        V2TIMManager.success(callback);
        V2TIMFriendshipListener current = listener;
        if (current != null) {
            List<V2TIMFriendInfo> changed = new ArrayList<>();
            changed.add(info(user, info.getUserID()));
            V2TIMManager.post(() -> current.onFriendInfoChanged(changed));
        }
    }

    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        String other = application == null ? null : application.userID;
        if (other == null || other.isEmpty() || other.equals(user)) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SVR_FRIENDSHIP_INVALID, "invalid user");
            return;
        }
        if (blacklistOf(user).contains(other)) {
            V2TIMManager.success(callback, new V2TIMFriendOperationResult(other, ERR_IN_SELF_BLACKLIST, "in own blacklist"));
            return;
        }
        if (blacklistOf(other).contains(user)) {
            V2TIMManager.success(callback, new V2TIMFriendOperationResult(other, ERR_IN_PEER_BLACKLIST, "in the other's blacklist"));
            return;
        }
        boolean isNew = !friendsOf(user).containsKey(other);
        // A new friend starts with a null remark and an existing friend keeps theirs; unlike the
        // SDK, no remark given with the application is applied, since only its userID is read.
        friendsOf(user).put(other, friendsOf(user).get(other));
        if (!friendsOf(other).containsKey(user)) {
            friendsOf(other).put(user, null);
        }
        V2TIMManager.success(callback, new V2TIMFriendOperationResult(other, 0, ""));
        V2TIMFriendshipListener current = listener;
        if (isNew && current != null) {
            List<V2TIMFriendInfo> added = new ArrayList<>();
            added.add(info(user, other));
            V2TIMManager.post(() -> current.onFriendListAdded(added));
        }
    }

    /** deleteType 1 removes the friend from the own list only, 2 from both lists. */
    public void deleteFromFriendList(List<String> userIDList, int deleteType, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String id : userIDList) {
            boolean friend = friendsOf(user).containsKey(id);
            results.add(new V2TIMFriendOperationResult(id, friend ? 0 : ERR_NOT_FRIEND, friend ? "" : "not a friend"));
            removeBothWays(user, id, deleteType == 2);
        }
        V2TIMManager.success(callback, results);
    }

    /** checkType 1 looks at the own list only, 2 at both lists. */
    public void checkFriend(String userID, int checkType, V2TIMValueCallback<V2TIMFriendCheckResult> callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        V2TIMManager.success(callback, new V2TIMFriendCheckResult(userID, relation(user, userID, checkType)));
    }

    private int relation(String user, String other, int checkType) {
        boolean mine = friendsOf(user).containsKey(other);
        boolean theirs = checkType == 2 && friendsOf(other).containsKey(user);
        if (mine && theirs) {
            return V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY;
        }
        if (mine) {
            return V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST;
        }
        return theirs ? V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_IN_OTHER_FRIEND_LIST
                : V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_NONE;
    }

    public void getFriendApplicationList(V2TIMValueCallback<V2TIMFriendApplicationResult> callback) {
        if (V2TIMManager.user(callback) != null) {
            V2TIMManager.success(callback, new V2TIMFriendApplicationResult());
        }
    }

    public void acceptFriendApplication(V2TIMFriendApplication application, int responseType, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        if (V2TIMManager.user(callback) != null) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SVR_FRIENDSHIP_INVALID, "no such application");
        }
    }

    public void refuseFriendApplication(V2TIMFriendApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        if (V2TIMManager.user(callback) != null) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SVR_FRIENDSHIP_INVALID, "no such application");
        }
    }

    public void setFriendApplicationRead(V2TIMCallback callback) {
        if (V2TIMManager.user(callback) != null) {
            V2TIMManager.success(callback);
        }
    }

    /** Blacklisting someone also ends the friendship both ways. */
    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        List<V2TIMFriendInfo> added = new ArrayList<>();
        for (String id : userIDList) {
            removeBothWays(user, id, true);
            if (blacklistOf(user).add(id)) {
                added.add(info(user, id));
            }
            results.add(new V2TIMFriendOperationResult(id, 0, ""));
        }
        V2TIMManager.success(callback, results);
        V2TIMFriendshipListener current = listener;
        if (!added.isEmpty() && current != null) {
            V2TIMManager.post(() -> current.onBlackListAdd(added));
        }
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        List<String> deleted = new ArrayList<>();
        for (String id : userIDList) {
            if (blacklistOf(user).remove(id)) {
                deleted.add(id);
            }
            results.add(new V2TIMFriendOperationResult(id, 0, ""));
        }
        V2TIMManager.success(callback, results);
        V2TIMFriendshipListener current = listener;
        if (!deleted.isEmpty() && current != null) {
            V2TIMManager.post(() -> current.onBlackListDeleted(deleted));
        }
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        List<V2TIMFriendInfo> list = new ArrayList<>();
        for (String id : blacklistOf(user)) {
            list.add(info(user, id));
        }
        V2TIMManager.success(callback, list);
    }

    public void createFriendGroup(String groupName, List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        if (groupName == null || groupName.isEmpty() || groupsOf(user).containsKey(groupName)) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SVR_FRIENDSHIP_INVALID, "invalid or existing group name");
            return;
        }
        groupsOf(user).put(groupName, new ArrayList<>());
        addFriendsToFriendGroup(groupName, userIDList == null ? new ArrayList<>() : userIDList, callback);
    }

    public void getFriendGroups(List<String> groupNameList, V2TIMValueCallback<List<V2TIMFriendGroup>> callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        List<V2TIMFriendGroup> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : groupsOf(user).entrySet()) {
            if (groupNameList == null || groupNameList.isEmpty() || groupNameList.contains(entry.getKey())) {
                list.add(new V2TIMFriendGroup(entry.getKey(), entry.getValue()));
            }
        }
        V2TIMManager.success(callback, list);
    }

    public void deleteFriendGroup(List<String> groupNameList, V2TIMCallback callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        for (String name : groupNameList) {
            groupsOf(user).remove(name);
        }
        V2TIMManager.success(callback);
    }

    public void renameFriendGroup(String oldName, String newName, V2TIMCallback callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        LinkedHashMap<String, List<String>> groups = groupsOf(user);
        if (!groups.containsKey(oldName) || newName == null || newName.isEmpty() || groups.containsKey(newName)) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SVR_FRIENDSHIP_INVALID, "invalid group name");
            return;
        }
        groups.put(newName, groups.remove(oldName));
        V2TIMManager.success(callback);
    }

    public void addFriendsToFriendGroup(String groupName, List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        changeFriendGroup(groupName, userIDList, true, callback);
    }

    public void deleteFriendsFromFriendGroup(String groupName, List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        changeFriendGroup(groupName, userIDList, false, callback);
    }

    private void changeFriendGroup(String groupName, List<String> userIDList, boolean add, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        List<String> members = groupsOf(user).get(groupName);
        if (members == null) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SVR_FRIENDSHIP_INVALID, "no such group");
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String id : userIDList) {
            boolean friend = friendsOf(user).containsKey(id);
            if (add && friend && !members.contains(id)) {
                members.add(id);
            } else if (!add) {
                members.remove(id);
            }
            results.add(new V2TIMFriendOperationResult(id, friend ? 0 : ERR_NOT_FRIEND, friend ? "" : "not a friend"));
        }
        V2TIMManager.success(callback, results);
    }
}
