/*
 * Shows an agreement text and forwards the user's answer to an AnnouncementPresenter. initData
 * copies room and user details from the intent and asks the presenter for the agreement; the title
 * and text come back through onRoomInfoUpdated. Agree calls agreeLive, and the later
 * onRoomStatusRefreshed callback uses the stored details to create or join a room in
 * VoiceRoomMainActivity before finishing. Cancel and the title bar's back action both go through
 * onBackPressed.
 */
package com.obvadex.renrenplay.android.room.activitys;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.presenter3.AnnouncementPresenter;
import com.obvadex.renrenplay.android.presenter.room.view.RoomStatusView;
import com.obvadex.renrenplay.android.views.TitleLayout;

/**
 * Shows the agreement text. Agreeing asks the presenter to record the agreement, and once room
 * status is refreshed it creates or joins a voice room and closes itself.
 */
public class LiveAgreementActivity extends BaseActivity<AnnouncementPresenter>
    implements RoomStatusView {

  @BindView(R.id.title)
  TitleLayout title;
  @BindView(R.id.tv_agreement)
  TextView tv_agreement;

  @BindView(R.id.tv_cancel)
  TextView tv_cancel;
  @BindView(R.id.tv_agree)
  TextView tv_agree;
  /**
   * These fields are filled once from the intent in initData and passed on unchanged in
   * onRoomStatusRefreshed. A missing extra leaves 0, false or null.
   */
  private long roomId;
  private String userId;
  private String password;
  private String groupId;
  private String name;
  private boolean isAttention;
  private int personCount;
  private int audioQuality;
  private String labelName;
  private String userAvatar;
  private int type;
  private int label;
  private int startReminder;
  private boolean isOwner;
  private boolean needRequest;
  /**
   * isEnterRoom defaults to false and is read from the intent only when isOwner is true.
   */
  private boolean isEnterRoom = false;


  /**
   * Newlines become <br> before Html.fromHtml because HTML parsing treats a plain line break as
   * ordinary white space. For example, "Rule 1\nRule 2" shows on two lines. Null or empty content
   * keeps the current text, and each null check skips views that are no longer bound.
   */
  @Override
  public void onRoomInfoUpdated(String titleText, String content) {
    if (this.title != null) {
      this.title.setTitle(titleText);
    }
    if ((this.tv_agreement != null) && (!TextUtils.isEmpty(content))) {
      this.tv_agreement.setText(Html.fromHtml(content.replaceAll("\n", "<br>")));
    }
  }


  @Override
  public void showRootLayoutStatus(int layout) {

  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_live_agreement;
  }

  @Override
  protected AnnouncementPresenter createPresenter() {
    return new AnnouncementPresenter(this, this, initTag());
  }


  @Override
  public void initData(Bundle savedInstanceState) {
    // The extra keys mix styles ("group_id", "start_reminder" beside camelCase), so callers must
    // use exactly these strings or the defaults are used.
    this.roomId = getIntent().getLongExtra("roomId", 0L);
    this.groupId = getIntent().getStringExtra("group_id");
    this.name = getIntent().getStringExtra("name");
    this.userId = getIntent().getStringExtra("userId");
    this.userAvatar = getIntent().getStringExtra("userAvatar");
    this.personCount = getIntent().getIntExtra("personCount", 0);
    this.audioQuality = getIntent().getIntExtra("audioQuality", 0);
    this.type = getIntent().getIntExtra("type", 0);
    this.isAttention = getIntent().getBooleanExtra("isAttention", false);
    this.labelName = getIntent().getStringExtra("labelName");
    this.password = getIntent().getStringExtra("password");
    this.isOwner = getIntent().getBooleanExtra("isOwner", false);

    // These four extras are read only when isOwner is true; otherwise startReminder and label stay
    // 0 and needRequest stays false.
    if (isOwner) {
      startReminder = getIntent().getIntExtra("start_reminder", 0);
      label = getIntent().getIntExtra("label", 0);
      needRequest = getIntent().getBooleanExtra("needRequest", false);
      isEnterRoom = getIntent().getBooleanExtra("isEnterRoom", false);
    }

    // Lets the TextView scroll long agreement text by itself, without a ScrollView.
    tv_agreement.setMovementMethod(ScrollingMovementMethod.getInstance());

    title.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
      @Override
      public void onCancel() {
        onBackPressed();
      }

      @Override
      public void onSave() {

      }
    });

    // Passes isOwner along with the request; nothing else is shown until a view callback arrives.
    if (getPresenter() != null) {
      getPresenter().loadAgreement(isOwner);
    }

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @OnClick({R.id.tv_cancel, R.id.tv_agree})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_cancel:
        onBackPressed();
        break;
      case R.id.tv_agree:
        // Agree only calls the presenter. Leaving the screen waits for onRoomStatusRefreshed, so a
        // failed request leaves the user here.
        if (getPresenter() != null) {
          getPresenter().agreeLive(isOwner);
        }
        break;
     default:
       break;
    }
  }


  @Override
  public void onRoomStatusRefreshed() {
    // Only isOwner true with isEnterRoom false creates a room; every other case joins room roomId.
    // finish() runs after either, so Back does not return here.
    if ((this.isOwner) && (!this.isEnterRoom)) {
      // Creation combines the signed-in user's name and avatar from UserSessionManager with the
      // intent's userAvatar and passes a fixed false. roomId, groupId, isAttention and personCount
      // are not used on this path.
      VoiceRoomMainActivity.startCreateRoom(this, this.name, this.userId,
          UserSessionManager.getInstance().getUserName(), this.userAvatar,
          UserSessionManager.getInstance().getAvatar(), this.audioQuality, false, this.type, this.label, this.labelName,
          this.password, this.startReminder);
    } else {
      // On a visitor's path, label is still 0 here because it is read from the intent only for
      // owners.
      VoiceRoomMainActivity
          .startJoinRoom(this, this.roomId, this.userId, this.password, this.groupId, this.name, this.isAttention, this.personCount, this.audioQuality,
              this.labelName, this.userAvatar, this.type, this.label);
    }
    finish();
  }
}
