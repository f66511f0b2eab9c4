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
 * Shows the agreement text. Agreeing asks the presenter to load the notice, and once room status
 * is refreshed it creates or joins a voice room and closes itself.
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
  private long a;
  private String b;
  private String c;
  private String d;
  private String e;
  private boolean f;
  private int g;
  private int h;
  private String i;
  private String j;
  private int k;
  private int l;
  private int m;
  private boolean n;
  private boolean p;
  /**
   * o defaults to false and is read from the intent only when n is true.
   */
  private boolean o = false;


  @Override
  public void onRoomInfoUpdated(String paramString, String str) {
    if (this.title != null) {
      this.title.setTitle(paramString);
    }
    // Empty text is skipped and the old content stays. Newlines become <br> because Html.fromHtml
    // treats raw line breaks as spaces.
    if ((this.tv_agreement != null) && (!TextUtils.isEmpty(str))) {
      this.tv_agreement.setText(Html.fromHtml(str.replaceAll("\n", "<br>")));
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
    // Missing extras fall back to 0, false or null.
    this.a = getIntent().getLongExtra("roomId", 0L);
    this.d = getIntent().getStringExtra("group_id");
    this.e = getIntent().getStringExtra("name");
    this.b = getIntent().getStringExtra("userId");
    this.j = getIntent().getStringExtra("userAvatar");
    this.g = getIntent().getIntExtra("personCount", 0);
    this.h = getIntent().getIntExtra("audioQuality", 0);
    this.k = getIntent().getIntExtra("type", 0);
    this.f = getIntent().getBooleanExtra("isAttention", false);
    this.i = getIntent().getStringExtra("labelName");
    this.c = getIntent().getStringExtra("password");
    this.n = getIntent().getBooleanExtra("isOwner", false);

    // These four extras are read only when n is true; otherwise m and l stay 0 and p stays false.
    if (n) {
      m = getIntent().getIntExtra("start_reminder", 0);
      l = getIntent().getIntExtra("label", 0);
      p = getIntent().getBooleanExtra("needRequest", false);
      o = getIntent().getBooleanExtra("isEnterRoom", false);
    }

    // Lets the TextView scroll long text itself.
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

    if (getPresenter() != null) {
      getPresenter().loadAnnouncement(n);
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
        if (getPresenter() != null) {
          getPresenter().loadNotice(n);
        }
        break;
     default:
       break;
    }
  }


  @Override
  public void onRoomStatusRefreshed() {
    // Only n true with o false creates a room; every other case joins room a. finish() runs after
    // either, so Back does not return here.
    if ((this.n) && (!this.o)) {
      VoiceRoomMainActivity.startCreateRoom(this, this.e, this.b,
          UserSessionManager.getInstance().getUserName(), this.j,
          UserSessionManager.getInstance().getAvatar(), this.h, false, this.k, this.l, this.i,
          this.c, this.m);
    } else {
      VoiceRoomMainActivity
          .startJoinRoom(this, this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h,
              this.i, this.j, this.k, this.l);
    }
    finish();
  }
}
