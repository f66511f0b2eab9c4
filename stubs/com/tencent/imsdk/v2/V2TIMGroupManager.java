// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the groups known on this device and their members, kept in memory. A group that the app's server made is known here once a user joins it; no join request comes from another user, so none is ever pending.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import com.tencent.imsdk.TIMUserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds every known group in one map keyed by group ID, each with its members' stored fields and
 * per-user receive options; member-only calls go through memberGroup, and owner-or-administrator
 * calls through managedGroup, before touching a group. Unlike the SDK, this class posts events
 * only for creating, quitting, dismissing and profile changes; joins, kicks, invites and role
 * changes raise no event.
 */
public class V2TIMGroupManager {
    static final V2TIMGroupManager instance = new V2TIMGroupManager();

    public static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0x00;
    public static final int V2TIM_GROUP_MEMBER_FILTER_OWNER = 0x01;
    public static final int V2TIM_GROUP_MEMBER_FILTER_ADMIN = 0x02;
    public static final int V2TIM_GROUP_MEMBER_FILTER_COMMON = 0x04;

    private static int lastGroupNumber;

    V2TIMGroupListener listener;
    private final Map<String, Group> groups = new LinkedHashMap<>();

    private static class Group {
        final V2TIMGroupInfo info;
        final LinkedHashMap<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();
        final Map<String, Integer> recvOpts = new HashMap<>();

        Group(V2TIMGroupInfo info) {
            this.info = info;
        }
    }

    boolean isMember(String groupID, String user) {
        Group group = groups.get(groupID);
        return group != null && group.members.containsKey(user);
    }

    List<String> members(String groupID) {
        Group group = groups.get(groupID);
        return group == null ? new ArrayList<>() : new ArrayList<>(group.members.keySet());
    }

    V2TIMGroupInfo info(String groupID) {
        Group group = groups.get(groupID);
        return group == null ? null : copy(group, null);
    }

    int recvOpt(String groupID, String user) {
        Group group = groups.get(groupID);
        Integer opt = group == null ? null : group.recvOpts.get(user);
        return opt == null ? 0 : opt;
    }

    private static V2TIMGroupInfo copy(Group group, String user) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.groupID = group.info.groupID;
        info.groupType = group.info.groupType;
        info.groupName = group.info.groupName;
        info.introduction = group.info.introduction;
        info.owner = group.info.owner;
        info.createTime = group.info.createTime;
        info.memberCount = group.members.size();
        info.recvOpt = user == null || !group.recvOpts.containsKey(user) ? 0 : group.recvOpts.get(user);
        return info;
    }

    private static V2TIMGroupMemberFullInfo member(V2TIMGroupMemberFullInfo stored) {
        TIMUserProfile profile = V2TIMManager.profile(stored.userID);
        V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
        info.userID = stored.userID;
        info.nickName = profile.getNickName();
        info.faceUrl = profile.getFaceUrl();
        info.nameCard = stored.nameCard;
        info.role = stored.role;
        info.muteUntil = stored.muteUntil;
        info.joinTime = stored.joinTime;
        return info;
    }

    private static void addMember(Group group, String userID, int role) {
        if (!group.members.containsKey(userID)) {
            V2TIMGroupMemberFullInfo member = new V2TIMGroupMemberFullInfo();
            member.userID = userID;
            member.role = role;
            member.joinTime = System.currentTimeMillis() / 1000;
            group.members.put(userID, member);
        }
    }

    /** The group when the logged-in user is in it, else null with the callback told why. */
    private Group memberGroup(String groupID, Object callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return null;
        }
        Group group = groups.get(groupID);
        int code = group == null ? V2TIMManager.ERR_SVR_GROUP_NOT_FOUND
                : group.members.containsKey(user) ? 0 : V2TIMManager.ERR_SVR_GROUP_PERMISSION_DENY;
        if (code != 0) {
            V2TIMManager.fail(callback, code, group == null ? "group not found" : "not a member");
            return null;
        }
        return group;
    }

    /** As memberGroup, for what only the owner or an administrator may do. */
    private Group managedGroup(String groupID, Object callback) {
        Group group = memberGroup(groupID, callback);
        if (group != null && group.members.get(V2TIMManager.getInstance().getLoginUser()).role
                < V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SVR_GROUP_PERMISSION_DENY, "not the owner or an administrator");
            return null;
        }
        return group;
    }

    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<String> callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        if (info == null || TextUtils.isEmpty(info.groupName)) {
            V2TIMManager.error(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "group name is empty");
            return;
        }
        if (TextUtils.isEmpty(info.groupID)) {
            // Generated IDs are @TGS# plus a counter that starts at 1 in each process, not the
            // server-made IDs the SDK returns.
            info.groupID = "@TGS#" + (++lastGroupNumber);
        } else if (groups.containsKey(info.groupID)) {
            V2TIMManager.error(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "group ID in use");
            return;
        }
        info.owner = user;
        info.createTime = System.currentTimeMillis() / 1000;
        Group group = new Group(info);
        addMember(group, user, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER);
        if (memberList != null) {
            for (V2TIMCreateGroupMemberInfo member : memberList) {
                // Every listed user joins as an ordinary member; unlike the SDK, any role set on
                // the entry is not used.
                addMember(group, member.userID, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            }
        }
        groups.put(info.groupID, group);
        V2TIMManager.success(callback, info.groupID);
        V2TIMGroupListener current = listener;
        if (current != null) {
            V2TIMManager.post(() -> current.onGroupCreated(info.groupID));
        }
    }

    void join(String groupID, V2TIMCallback callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        if (TextUtils.isEmpty(groupID)) {
            V2TIMManager.error(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        Group group = groups.get(groupID);
        if (group == null) {
            // A group first seen here gets only its ID: with no owner, dismissing it, setting
            // roles and handing it over always fail, and the joiner stays an ordinary member.
            V2TIMGroupInfo info = new V2TIMGroupInfo();
            info.groupID = groupID;
            group = new Group(info);
            groups.put(groupID, group);
        }
        addMember(group, user, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
        V2TIMManager.success(callback);
    }

    void quit(String groupID, V2TIMCallback callback) {
        Group group = memberGroup(groupID, callback);
        if (group == null) {
            return;
        }
        group.members.remove(V2TIMManager.getInstance().getLoginUser());
        V2TIMManager.success(callback);
        V2TIMGroupListener current = listener;
        if (current != null) {
            V2TIMManager.post(() -> current.onQuitFromGroup(groupID));
        }
    }

    void dismiss(String groupID, V2TIMCallback callback) {
        Group group = memberGroup(groupID, callback);
        if (group == null) {
            return;
        }
        String user = V2TIMManager.getInstance().getLoginUser();
        if (!user.equals(group.info.owner)) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SVR_GROUP_PERMISSION_DENY, "not the owner");
            return;
        }
        V2TIMGroupMemberInfo owner = member(group.members.get(user));
        groups.remove(groupID);
        V2TIMManager.success(callback);
        V2TIMGroupListener current = listener;
        if (current != null) {
            V2TIMManager.post(() -> current.onGroupDismissed(groupID, owner));
        }
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        List<V2TIMGroupInfo> list = new ArrayList<>();
        for (Group group : groups.values()) {
            if (group.members.containsKey(user)) {
                list.add(copy(group, user));
            }
        }
        V2TIMManager.success(callback, list);
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        String user = V2TIMManager.user(callback);
        if (user == null) {
            return;
        }
        List<V2TIMGroupInfoResult> list = new ArrayList<>();
        for (String id : groupIDList) {
            Group group = groups.get(id);
            list.add(group == null ? new V2TIMGroupInfoResult(V2TIMManager.ERR_SVR_GROUP_NOT_FOUND, "group not found", null)
                    : new V2TIMGroupInfoResult(0, "", copy(group, user)));
        }
        V2TIMManager.success(callback, list);
    }

    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        Group group = info == null ? null : managedGroup(info.groupID, callback);
        if (group == null) {
            return;
        }
        List<V2TIMGroupChangeInfo> changes = new ArrayList<>();
        // Only the name and introduction change here, a null field meaning unchanged; other
        // profile fields the SDK lets you set, such as the group type, are not applied.
        if (info.groupName != null) {
            group.info.groupName = info.groupName;
            changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NAME, info.groupName));
        }
        if (info.introduction != null) {
            group.info.introduction = info.introduction;
            changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_INTRODUCTION, info.introduction));
        }
        V2TIMManager.success(callback);
        V2TIMGroupListener current = listener;
        if (current != null && !changes.isEmpty()) {
            V2TIMManager.post(() -> current.onGroupInfoChanged(changes));
        }
    }

    public void setReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        Group group = memberGroup(groupID, callback);
        if (group != null) {
            group.recvOpts.put(V2TIMManager.getInstance().getLoginUser(), opt);
            V2TIMManager.success(callback);
        }
    }

    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        Group group = memberGroup(groupID, callback);
        if (group == null) {
            return;
        }
        // nextSeq is ignored: every matching member comes back in one result, where the SDK pages
        // through large groups.
        List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
        for (V2TIMGroupMemberFullInfo stored : group.members.values()) {
            int kind = stored.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER ? V2TIM_GROUP_MEMBER_FILTER_OWNER
                    : stored.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN ? V2TIM_GROUP_MEMBER_FILTER_ADMIN
                    : V2TIM_GROUP_MEMBER_FILTER_COMMON;
            if (filter == V2TIM_GROUP_MEMBER_FILTER_ALL || (filter & kind) != 0) {
                list.add(member(stored));
            }
        }
        V2TIMManager.success(callback, new V2TIMGroupMemberInfoResult(list));
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        Group group = memberGroup(groupID, callback);
        if (group == null) {
            return;
        }
        List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
        for (String id : memberList) {
            if (group.members.containsKey(id)) {
                list.add(member(group.members.get(id)));
            }
        }
        V2TIMManager.success(callback, list);
    }

    public void setGroupMemberInfo(String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback callback) {
        Group group = memberGroup(groupID, callback);
        if (group == null) {
            return;
        }
        V2TIMGroupMemberFullInfo stored = info == null ? null : group.members.get(info.userID);
        if (stored == null) {
            V2TIMManager.error(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "not a member");
            return;
        }
        // Only the name card is kept; the SDK also saves custom member fields.
        stored.nameCard = info.nameCard;
        V2TIMManager.success(callback);
    }

    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        Group group = managedGroup(groupID, callback);
        if (group == null) {
            return;
        }
        V2TIMGroupMemberFullInfo stored = group.members.get(userID);
        if (stored == null) {
            V2TIMManager.error(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "not a member");
            return;
        }
        stored.muteUntil = seconds <= 0 ? 0 : System.currentTimeMillis() / 1000 + seconds;
        V2TIMManager.success(callback);
    }

    public void kickGroupMember(String groupID, List<String> memberList, String reason, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        Group group = managedGroup(groupID, callback);
        if (group == null) {
            return;
        }
        List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
        for (String id : memberList) {
            // The owner is never removed; unlike the SDK, no onMemberKicked event is posted.
            boolean kicked = !id.equals(group.info.owner) && group.members.remove(id) != null;
            results.add(new V2TIMGroupMemberOperationResult(id, kicked ? V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC
                    : V2TIMGroupMemberOperationResult.OPERATION_RESULT_FAIL));
        }
        V2TIMManager.success(callback, results);
    }

    public void setGroupMemberRole(String groupID, String userID, int role, V2TIMCallback callback) {
        Group group = memberGroup(groupID, callback);
        if (group == null) {
            return;
        }
        V2TIMGroupMemberFullInfo stored = group.members.get(userID);
        if (!V2TIMManager.getInstance().getLoginUser().equals(group.info.owner) || stored == null || userID.equals(group.info.owner)) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SVR_GROUP_PERMISSION_DENY, "only the owner sets roles of other members");
            return;
        }
        stored.role = role;
        V2TIMManager.success(callback);
    }

    public void transferGroupOwner(String groupID, String userID, V2TIMCallback callback) {
        Group group = memberGroup(groupID, callback);
        if (group == null) {
            return;
        }
        String user = V2TIMManager.getInstance().getLoginUser();
        V2TIMGroupMemberFullInfo next = group.members.get(userID);
        if (!user.equals(group.info.owner) || next == null) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SVR_GROUP_PERMISSION_DENY, "only the owner hands the group to a member");
            return;
        }
        group.members.get(user).role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
        next.role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER;
        group.info.owner = userID;
        V2TIMManager.success(callback);
    }

    public void inviteUserToGroup(String groupID, List<String> userList, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        Group group = memberGroup(groupID, callback);
        if (group == null) {
            return;
        }
        List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
        for (String id : userList) {
            // Each ID is added and reported as a success, even one already in the group, and no
            // onMemberInvited event is posted as the SDK would.
            addMember(group, id, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            results.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC));
        }
        V2TIMManager.success(callback, results);
    }

    public void getGroupApplicationList(V2TIMValueCallback<V2TIMGroupApplicationResult> callback) {
        if (V2TIMManager.user(callback) != null) {
            V2TIMManager.success(callback, new V2TIMGroupApplicationResult());
        }
    }

    public void acceptGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) {
        if (V2TIMManager.user(callback) != null) {
            V2TIMManager.error(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no such application");
        }
    }

    public void refuseGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) {
        acceptGroupApplication(application, reason, callback);
    }
}
