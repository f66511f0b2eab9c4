/*
 * Runs the settings screen for one conversation, driven by the ChatInfo read from the intent in
 * initData. initData fills the header, then asks the TXManager for the blacklist and the friend
 * relation. The receiver it registers updates inBlacklist, isFriend and the labels when those
 * answers arrive, and onDestroy removes that receiver. Clicks go through onViewClicked: the pin
 * and mute switches only flip local flags and write them into chatInfo. Blacklist, delete and
 * add-friend send requests through the presenter or UserApi, and onFriendBlocked, onFriendRemoved
 * and the UserApi callbacks update the screen.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvadex.imsdk.trtc.TXManager;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.message.contract.FriendActionView;
import com.obvadex.renrenplay.android.friend.data.FriendCache;
import com.obvadex.renrenplay.android.chatroom.ChatRoomFragment;
import com.obvadex.renrenplay.android.friend.presenter.FriendActionPresenter;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.mine.activitys.ReportActivity;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencentsdk.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings screen for one conversation: pin-to-top and no-notification switches, blacklist, delete
 * or add friend, report, profile and history search. The intent must carry a ChatInfo under "content".
 */
public class ChatSettingActivity extends BaseActivity<FriendActionPresenter> implements
    FriendActionView {

  @BindView(R.id.iv_back)
  ImageView iv_back;
  @BindView(R.id.civ_head)
  CircleImageView civ_head;
  @BindView(R.id.tv_name)
  TextView tv_name;
  @BindView(R.id.iv_swich_top)
  ImageView iv_swich_top;
  @BindView(R.id.tv_no_tips)
  TextView tv_no_tips;
  @BindView(R.id.iv_swich_no_tips)
  ImageView iv_swich_no_tips;
  @BindView(R.id.tv_report)
  TextView tv_report;
  @BindView(R.id.tv_add_blacklist)
  TextView tv_add_blacklist;
  @BindView(R.id.tv_delete)
  TextView tv_delete;
  @BindView(R.id.ll_user_info)
  LinearLayout ll_user_info;
  @BindView(R.id.iv_right_arrow)
  ImageView ivRightArrow;
  //聊天数据模型对象
  private ChatInfo chatInfo;
  //置顶开关，不消息提醒开关
  private boolean topEnabled = false;
  /**
   * Both flags are what toggleTop and toggleNoTips flip; refreshSwitches seeds them from chatInfo.
   */
  private boolean noTipsEnabled = false;
  //进入页面，是否在黑名单
  private boolean inBlacklist=false;
  /**
   * Starts true, so the delete row deletes until the friend check reports no relation. Nothing on
   * this screen sets it back to true.
   */
  private boolean isFriend=true;

  private String conversationId;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_line1)
  ImageView ivLine1;
  @BindView(R.id.tv_set_top)
  TextView tvSetTop;
  @BindView(R.id.iv_report)
  ImageView ivReport;
  @BindView(R.id.iv_add_blacklist)
  ImageView ivAddBlacklist;
  @BindView(R.id.iv_line2)
  ImageView ivLine2;
  @BindView(R.id.iv_line3)
  ImageView ivLine3;
  @BindView(R.id.ll_chat_search_history)
  LinearLayout ll_chat_search_history;

  @Override
  protected FriendActionPresenter createPresenter() {
    return new FriendActionPresenter(this, this, initTag());
  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_chat_setting;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the annotated fields and the click handler through ChatSettingActivity_ViewBinding.
    ButterKnife.bind(this);
  }

  @Override
  public void onDestroy() {
    // Drops the receiver registered in initData, whose callbacks write to this activity's views
    // and flags.
    PlayApplication.getTxManager().setFriendShipRecver(null);
    super.onDestroy();
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // The extra is required: with no ChatInfo under "content", the next line throws a
    // NullPointerException.
    chatInfo = (ChatInfo) getIntent().getSerializableExtra("content");
    ImageLoaderUtil.loadImageWithPlaceholder(civ_head, chatInfo.getFaceUrl(), R.drawable.default_head);
    tv_name.setText(chatInfo.getChatName());
    // Answers to this request and the friend check arrive through the FriendShipRecver callbacks,
    // not as return values.
    PlayApplication.getTxManager().getBlackList();//拉取黑名单列表
    PlayApplication.getTxManager().checkFriend(chatInfo.getId(),2);//检查与该用户的好友关系
    //设置黑名单及好友关系回调
    PlayApplication.getTxManager().setFriendShipRecver(new TXManager.FriendShipRecver() {
      @Override
      public void onGetBlackListSuccess(List<V2TIMFriendInfo> infoList) {
        // Scans the whole list, comparing user IDs with chatInfo's ID. An empty list or no match
        // leaves the screen in the not-blacklisted state.
        for(int i=0;i<infoList.size();i++){
          if(infoList.get(i).getUserID().equals(chatInfo.getId())){
            tv_add_blacklist.setText("移除黑名单");
            inBlacklist = true;
          }
        }
      }

      @Override
      public void onGetBlackListError(int errorCode, String errorMessage) {

      }

      @Override
      public void onCheckFriendSuccess(V2TIMFriendCheckResult friendCheckResult) {
        // Only the NONE relation type switches to add-friend mode and hides the pin and mute rows.
        // Any other type keeps isFriend true and those rows visible.
        if(friendCheckResult.getResultType()==V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_NONE){
          tv_delete.setText("添加好友");
          tvSetTop.setVisibility(View.GONE);
          iv_swich_top.setVisibility(View.GONE);
          tv_no_tips.setVisibility(View.GONE);
          iv_swich_no_tips.setVisibility(View.GONE);
          isFriend = false;
        }
      }

      @Override
      public void onCheckFriendError(int errorCode, String errorMessage) {

      }
    });
    //刷新开关状态
    refreshSwitches();
  }

  /**
   * 刷新开关状态
   */
  private void refreshSwitches() {
    //刷新置顶设置开关状态
    if (chatInfo.isTopChat()) {
      // Each branch sets the icon and the matching flag together, so later toggles start from the
      // state chatInfo carried in. For example, a pinned chat shows the on icon and sets
      // topEnabled to true.
      iv_swich_top.setImageDrawable(getResources().getDrawable(R.drawable.icon_switch_on));
      topEnabled = true;

    } else {
      iv_swich_top.setImageDrawable(getResources().getDrawable(R.drawable.icon_switch_off));
      topEnabled = false;
    }

    //刷新“不通知”设置开关状态
    if (chatInfo.isNoTips()) {
      iv_swich_no_tips.setImageDrawable(getResources().getDrawable(R.drawable.icon_switch_on));
      noTipsEnabled = true;
    } else {
      iv_swich_no_tips.setImageDrawable(getResources().getDrawable(R.drawable.icon_switch_off));
      noTipsEnabled = false;
    }
  }

  @OnClick({R.id.iv_back, R.id.iv_swich_top,R.id.tv_delete,
             R.id.iv_swich_no_tips, R.id.tv_report,
             R.id.tv_add_blacklist, R.id.ll_user_info, R.id.ll_chat_search_history})
  public void onViewClicked(View view) {
    // Dispatches on the view id. The ids handled here are the same ones listed in @OnClick.
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_swich_top://置顶开关
        toggleTop();
        break;
      case R.id.iv_swich_no_tips://不通知开关
        toggleNoTips();
        break;
      case R.id.tv_report://举报
        openReport();
        break;
      case R.id.tv_add_blacklist://拉黑
        showBlacklistDialog();
        break;
      case R.id.tv_delete://删除
        // tv_delete serves two actions chosen by isFriend. Its label is changed to add friend by
        // the friend check and by the blacklist confirmation.
        if(isFriend){
          showDeleteDialog();
        }else {
          //添加好友
          addFriend();
        }
        break;
      case R.id.ll_user_info://用户资料
        // chatInfo.getId() must be a decimal number string here and in every other Long.valueOf call,
        // or NumberFormatException is thrown.
        ProfileActivity.show(this, Long.valueOf(chatInfo.getId()));
        break;
      case R.id.ll_chat_search_history://聊天记录
        ChatSearchActivity.start(this, chatInfo.getId());
        break;
    }
  }

  /**
   * 添加好友
   */
  private void addFriend() {
    UserApi.sendFriendRequest(Long.valueOf(chatInfo.getId()), "加个好友吧", new ApiClient.ResultCallback() {
      @Override
      public void onSuccess(Object o, String s) {
        try {
          JSONObject object = new JSONObject(s);
          // optJSONObject returns null when "data" is missing. The next optInt then throws a
          // NullPointerException, which the second catch swallows, so no toast appears but the
          // screen still finishes.
          JSONObject jsonObject = object.optJSONObject("data");
          int relation = jsonObject.optInt("relation");
          String tip = jsonObject.optString("tip");
          ToastUtils.showShortToast(tip);
          if (relation == 3) {
            //relation 为 3 时刷新本地好友列表
            FriendCache.getInstance().fetchFriendList(null, null);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        } catch (Exception e) {

        }
        // Runs after every successful response, even one that failed to parse; only onFail keeps
        // the screen open.
        finish();
      }

      @Override
      public void onFail(int i, String s, String s1) {
        ToastUtils.showShortToast(s);
      }
    });
  }

  /**
   * 拉黑
   */
  private void showBlacklistDialog() {
    CustomTipsDialog dialog;
    // The current inBlacklist picks the dialog text and the confirm label. Both confirm buttons
    // call toggleBlacklist, which reads inBlacklist again to choose between removing and adding.
    if (inBlacklist) {
      dialog = new CustomTipsDialog(this);
      dialog.showTips("", "是否将用户移出黑名单？", true, "移出");
      CustomTipsDialog finalDialog = dialog;
      dialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
        @Override
        public void onSubmitClick() {
          toggleBlacklist();
          finalDialog.dismiss();
        }
      });
    } else {
      dialog = new CustomTipsDialog(this);
      dialog.showTips("是否将用户拉入黑名单？", "拉入黑名单后将拒收此用户的消息\n同时删除好友", true, "拉黑");
      CustomTipsDialog finalDialog = dialog;
      dialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
        @Override
        public void onSubmitClick() {
          toggleBlacklist();
          // The delete row switches to add friend as soon as the block request is sent, without
          // waiting for its result.
          tv_delete.setText("添加好友");
          isFriend=false;
          if(isFriend){
            addFriend();
          }
          finalDialog.dismiss();
        }
      });
    }

    dialog.show();
  }

  /**
   * 设置拉入黑名单
   * 将用户移出或者拉入黑名单
   */
  private void toggleBlacklist() {
    // In this branch the label and flag change only in onFriendBlocked. It must run exactly once
    // per successful request, or the display drifts from the real state.
    if (inBlacklist) {
      // On success this path calls onFriendBlocked itself; that method sees inBlacklist still true
      // and flips it to false. A failure only toasts the code and message and leaves the flag
      // unchanged.
      UserApi.setBlockUser(Long.valueOf(chatInfo.getId()), "4", true, new ApiClient.ResultCallback() {
        @Override
        public void onSuccess(Object o, String s) {
          onFriendBlocked();
        }

        @Override
        public void onFail(int i, String s, String s1) {
          ToastUtils.showLongToast(i + "\n" + s);
        }
      });
    } else {
      // On this path the method itself changes neither inBlacklist nor the label.
      getPresenter().blockFriend(Long.valueOf(chatInfo.getId()));
    }


  }

  /**
   * 删除
   */
  private void showDeleteDialog() {
    CustomTipsDialog dialog = new CustomTipsDialog(this);
    dialog.showTips("", "确定要删除" + chatInfo.getChatName() + "吗？", true, "删除");
    dialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
      @Override
      public void onSubmitClick() {
        // The deletion request is sent only on confirm, and no local state changes here.
        // onFriendRemoved is where the cache refresh, conversation delete and result are handled.
        getPresenter().deleteFriend(Long.valueOf(chatInfo.getId()));
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * 举报
   */
  private void openReport() {
    ReportActivity.start(this, Long.valueOf(chatInfo.getId()), 1);
  }

  /**
   * 开关不提示
   */
  private void toggleNoTips() {
    // Flips the local flag and icon, then writes the new value into chatInfo; no request is sent
    // from here. For example, going from off to on shows icon_switch_on, sets noTipsEnabled to
    // true and calls setNoTips(true).
    if (noTipsEnabled) {
      iv_swich_no_tips.setImageDrawable(getResources().getDrawable(R.drawable.icon_switch_off));
      noTipsEnabled = false;
    } else {
      iv_swich_no_tips.setImageDrawable(getResources().getDrawable(R.drawable.icon_switch_on));
      noTipsEnabled = true;
    }
    //设置提醒类型
    chatInfo.setNoTips(noTipsEnabled);
  }

  /**
   * 开关置顶
   */
  private void toggleTop() {
    // Same scheme as toggleNoTips, for the pin flag: only the icon, the flag and chatInfo change.
    if (topEnabled) {
      iv_swich_top.setImageDrawable(getResources().getDrawable(R.drawable.icon_switch_off));
      topEnabled = false;
    } else {
      iv_swich_top.setImageDrawable(getResources().getDrawable(R.drawable.icon_switch_on));
      topEnabled = true;
    }
    //设置是否置顶聊天记录
    chatInfo.setTopChat(topEnabled);
  }


  /**
   * Left empty, so status changes reported through this method leave the screen as it is.
   */
  @Override
  public void showRootLayoutStatus(int status) {
  }

  @Override
  public void onFriendBlocked() {
    // Branches on the flag before flipping it, so each call moves to the other state. For example,
    // called with inBlacklist false, it toasts the added message, sets the flag to true and
    // relabels the row as remove.
    if (inBlacklist) {
      ToastUtils.showLongToast("移除黑名单成功");
      //更新状态，表示此用户已经不在黑名单中
      inBlacklist = false;
      tv_add_blacklist.setText("加入黑名单");
    } else {
      ToastUtils.showLongToast("已加入黑名单");
      //更新状态，表示此用户已在黑名单中
      inBlacklist = true;
      tv_add_blacklist.setText("移除黑名单");
    }
  }

  @Override
  public void onFriendRemoved() {
    // Refreshes the shared friend cache, passing this activity as the second argument, then
    // deletes the local conversation using chatInfo's conversation ID.
    FriendCache.getInstance().fetchFriendList(null, this);
    ToastUtils.showLongToast("已删除");
    PlayApplication.getTxManager().deleteConversation(chatInfo.getConversationId());

    // The result carries "delete" = 0 with RESULT_OK for whoever started this screen. setResult
    // does not close the activity.
    Intent intent=new Intent(this, ChatRoomFragment.class);
    intent.putExtra("delete",0);
    setResult(RESULT_OK, intent);
  }
}
