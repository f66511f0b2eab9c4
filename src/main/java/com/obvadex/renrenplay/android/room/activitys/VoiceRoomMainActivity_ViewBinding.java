/*
 * Looks up the voice room screen's views by resource id, stores each one, cast to its declared
 * class, into a field of VoiceRoomMainActivity, and sends every click on 29 of them to the
 * activity's single onViewClicked method. The constructor does all lookups and listener setup in
 * one pass, so it must run after the activity's layout is in place. The instance keeps the
 * activity and the raw clickable views until unbind, which clears the activity's view fields,
 * detaches every listener and drops those references. Calling unbind a second time throws.
 */
package com.obvadex.renrenplay.android.room.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.views.CustomPersentView;
import com.obvadex.renrenplay.android.room.views.GiftFrameLayout;
import com.obvadex.renrenplay.android.room.views.MentionEditText;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.tencentsdk.emotion.views.PlayEmotionView;

/**
 * Desc : 语音聊天室 view
 */

public class VoiceRoomMainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind. unbind sets it to null, and unbind uses that
   * null to detect a second call and throw.
   */
  private VoiceRoomMainActivity target;

  /**
   * Each private View field below keeps one clickable view so unbind can remove its listener.
   * Views that only get a field on the activity and no listener are not kept here, because there
   * is nothing to detach from them.
   */
  private View baseView;
  private View backView;
  private View settingView;
  private View headView;
  private View soundView;
  private View leftMicView;
  private View emojiView;
  private View sendView;
  private View queueView;
  private View shareView;
  private View ownerSettingView;
  private View attentionRoomView;
  private View newMsgView;
  private View announcementView;
  private View inputKeyboardView;
  private View inputMojiView;
  private View inputMoreView;
  private View closeGameView;
  private View gameSmallView;
  private View gameUser1View;
  private View vote1View;
  private View gameUser2View;
  private View vote2View;
  private View closeVoteView;
  private View voteSmallView;
  private View pkView;
  private View testBtnView;
  private View inputFoldTopicCardView;
  private View userListView;

  /**
   * Uses the window's decor view as the search root, so every id in the window is found. If the
   * content layout has not been set yet, the first required lookup fails and the constructor
   * throws.
   */
  @UiThread
  public VoiceRoomMainActivity_ViewBinding(VoiceRoomMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view the caller passes in. Each id in this constructor must resolve
   * somewhere under source to a view of the listed class, or the constructor stops with an
   * IllegalStateException at that id.
   */
  @UiThread
  public VoiceRoomMainActivity_ViewBinding(final VoiceRoomMainActivity target, View source) {
    // Stored before any lookup so unbind can later reach the activity, and so a second unbind can
    // be detected.
    this.target = target;

    // One local is reused for each clickable view: it holds the raw View long enough to cast it,
    // keep it in a private field and attach a listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is missing under source. The
    // description string only goes into that error message, so it names both the field and the
    // click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.base, "field 'base' and method 'onViewClicked'");
    // castView checks the view against the class given here. If R.id.base were inflated as a
    // LinearLayout, binding would throw instead of storing a wrong type.
    target.base = Utils.castView(view, R.id.base, "field 'base'", RelativeLayout.class);
    // The uncast reference is kept so unbind can clear its listener without going through the
    // activity's field, which unbind has already set to null.
    baseView = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances and re-enables it
    // on the next main-thread post. Two taps on any of these views within the same frame therefore
    // deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener passes the tapped view itself. Every clickable view here calls the same
        // onViewClicked, so that method has to tell them apart from v, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the class check in one call. No private reference
    // is kept because this view gets no listener.
    target.tv_room_name = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tv_room_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onViewClicked'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_room_id = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tv_room_id'", TextView.class);
    target.tv_user_number = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tv_user_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'onViewClicked'");
    target.img_head = Utils.castView(view, R.id.img_head, "field 'img_head'", CircleImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Only the RecyclerView references are bound here. This class sets no adapter or layout
    // manager on rv_seat or rv_im_msg.
    target.rv_seat = Utils.findRequiredViewAsType(source, R.id.rv_seat, "field 'rv_seat'", RecyclerView.class);
    target.rv_im_msg = Utils.findRequiredViewAsType(source, R.id.rv_im_msg, "field 'rv_im_msg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'iv_sound' and method 'onViewClicked'");
    target.iv_sound = Utils.castView(view, R.id.iv_sound, "field 'iv_sound'", ImageView.class);
    soundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_mic, "field 'iv_left_mic' and method 'onViewClicked'");
    target.iv_left_mic = Utils.castView(view, R.id.iv_left_mic, "field 'iv_left_mic'", ImageView.class);
    leftMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast checks against the app's MentionEditText. A plain EditText in the layout at this id
    // would fail the check and stop binding.
    target.et_input_text = Utils.findRequiredViewAsType(source, R.id.et_input_text, "field 'et_input_text'", MentionEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'iv_emoji' and method 'onViewClicked'");
    target.iv_emoji = Utils.castView(view, R.id.iv_emoji, "field 'iv_emoji'", ImageView.class);
    emojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // PlayEmotionView comes from another package, and the layout must inflate exactly that class,
    // or a subclass of it, at this id.
    target.ev_emotion = Utils.findRequiredViewAsType(source, R.id.ev_emotion, "field 'ev_emotion'", PlayEmotionView.class);
    // The required class is TextView, so a Button at R.id.tv_send would also pass, because Button
    // extends TextView.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queue, "field 'tv_queue' and method 'onViewClicked'");
    target.tv_queue = Utils.castView(view, R.id.tv_queue, "field 'tv_queue'", TextView.class);
    queueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_owner_setting, "field 'iv_owner_setting' and method 'onViewClicked'");
    target.iv_owner_setting = Utils.castView(view, R.id.iv_owner_setting, "field 'iv_owner_setting'", ImageView.class);
    ownerSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention_room, "field 'tv_attention_room' and method 'onViewClicked'");
    target.tv_attention_room = Utils.castView(view, R.id.tv_attention_room, "field 'tv_attention_room'", TextView.class);
    attentionRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // civ_owner_bg and iv_owner_frame are bound for display only. Taps on them reach onViewClicked
    // only if a clickable ancestor handles them.
    target.civ_owner_bg = Utils.findRequiredViewAsType(source, R.id.civ_owner_bg, "field 'civ_owner_bg'", CircleImageView.class);
    target.iv_owner_frame = Utils.findRequiredViewAsType(source, R.id.iv_owner_frame, "field 'iv_owner_frame'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_msg, "field 'tv_new_msg' and method 'onViewClicked'");
    target.tv_new_msg = Utils.castView(view, R.id.tv_new_msg, "field 'tv_new_msg'", TextView.class);
    newMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_announcement, "field 'tv_announcement' and method 'onViewClicked'");
    target.tv_announcement = Utils.castView(view, R.id.tv_announcement, "field 'tv_announcement'", TextView.class);
    announcementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity's gift_show field is typed by the app's GiftFrameLayout class, and the cast
    // enforces that type at bind time.
    target.gift_show = Utils.findRequiredViewAsType(source, R.id.gift_show, "field 'gift_show'", GiftFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_input_keyboard, "field 'iv_input_keyboard' and method 'onViewClicked'");
    target.iv_input_keyboard = Utils.castView(view, R.id.iv_input_keyboard, "field 'iv_input_keyboard'", ImageView.class);
    inputKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_input and rl_bottom are bound as LinearLayout, whatever their names suggest. Changing
    // either one to a RelativeLayout in the layout would make binding throw.
    target.rl_input = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rl_input'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_input_moji, "field 'iv_input_moji' and method 'onViewClicked'");
    target.iv_input_moji = Utils.castView(view, R.id.iv_input_moji, "field 'iv_input_moji'", ImageView.class);
    inputMojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input_more, "field 'iv_input_more' and method 'onViewClicked'");
    target.iv_input_more = Utils.castView(view, R.id.iv_input_more, "field 'iv_input_more'", ImageView.class);
    inputMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A third RecyclerView, bound like the others with no adapter set here.
    target.recyclerView_input_more = Utils.findRequiredViewAsType(source, R.id.recyclerView_input_more, "field 'recyclerView_input_more'", RecyclerView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", LinearLayout.class);
    // rl_game_view is a RelativeLayout and, unlike base, gets no click listener.
    target.rl_game_view = Utils.findRequiredViewAsType(source, R.id.rl_game_view, "field 'rl_game_view'", RelativeLayout.class);
    target.tv_game_over = Utils.findRequiredViewAsType(source, R.id.tv_game_over, "field 'tv_game_over'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close_game, "field 'tv_close_game' and method 'onViewClicked'");
    target.tv_close_game = Utils.castView(view, R.id.tv_close_game, "field 'tv_close_game'", TextView.class);
    closeGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_small, "field 'tv_game_small' and method 'onViewClicked'");
    target.tv_game_small = Utils.castView(view, R.id.tv_game_small, "field 'tv_game_small'", TextView.class);
    gameSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // CircleImageView is checked at bind time like any other class, and this one also gets the
    // shared click listener.
    view = Utils.findRequiredView(source, R.id.civ_game_user1, "field 'civ_game_user1' and method 'onViewClicked'");
    target.civ_game_user1 = Utils.castView(view, R.id.civ_game_user1, "field 'civ_game_user1'", CircleImageView.class);
    gameUser1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote1, "field 'tv_vote1' and method 'onViewClicked'");
    target.tv_vote1 = Utils.castView(view, R.id.tv_vote1, "field 'tv_vote1'", TextView.class);
    vote1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name fields sit between the clickable avatar and vote views in lookup order. If any
    // required id is missing, the activity fields assigned before it stay set when the constructor
    // throws.
    target.tv_game_name1 = Utils.findRequiredViewAsType(source, R.id.tv_game_name1, "field 'tv_game_name1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.civ_game_user2, "field 'civ_game_user2' and method 'onViewClicked'");
    target.civ_game_user2 = Utils.castView(view, R.id.civ_game_user2, "field 'civ_game_user2'", CircleImageView.class);
    gameUser2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote2, "field 'tv_vote2' and method 'onViewClicked'");
    target.tv_vote2 = Utils.castView(view, R.id.tv_vote2, "field 'tv_vote2'", TextView.class);
    vote2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_game_name2 = Utils.findRequiredViewAsType(source, R.id.tv_game_name2, "field 'tv_game_name2'", TextView.class);
    target.tv_game_time_title = Utils.findRequiredViewAsType(source, R.id.tv_game_time_title, "field 'tv_game_time_title'", TextView.class);
    target.tv_game_time = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tv_game_time'", TextView.class);
    target.tv_game_desc = Utils.findRequiredViewAsType(source, R.id.tv_game_desc, "field 'tv_game_desc'", TextView.class);
    // The four state image views are paired by index, user2 before user1. Binding order has no
    // effect on behavior because each lookup is independent.
    target.iv_user2_state_ping = Utils.findRequiredViewAsType(source, R.id.iv_user2_state_ping, "field 'iv_user2_state_ping'", ImageView.class);
    target.iv_user2_state_win = Utils.findRequiredViewAsType(source, R.id.iv_user2_state_win, "field 'iv_user2_state_win'", ImageView.class);
    target.iv_user1_state_ping = Utils.findRequiredViewAsType(source, R.id.iv_user1_state_ping, "field 'iv_user1_state_ping'", ImageView.class);
    target.iv_user1_state_win = Utils.findRequiredViewAsType(source, R.id.iv_user1_state_win, "field 'iv_user1_state_win'", ImageView.class);
    // CustomPersentView is the app's own class, and the cast requires exactly that class or a
    // subclass of it.
    target.pre_game_data = Utils.findRequiredViewAsType(source, R.id.pre_game_data, "field 'pre_game_data'", CustomPersentView.class);
    target.rl_vote_guest = Utils.findRequiredViewAsType(source, R.id.rl_vote_guest, "field 'rl_vote_guest'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close_vote, "field 'tv_close_vote' and method 'onViewClicked'");
    target.tv_close_vote = Utils.castView(view, R.id.tv_close_vote, "field 'tv_close_vote'", TextView.class);
    closeVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_vote_title = Utils.findRequiredViewAsType(source, R.id.tv_vote_title, "field 'tv_vote_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vote_small, "field 'tv_vote_small' and method 'onViewClicked'");
    target.tv_vote_small = Utils.castView(view, R.id.tv_vote_small, "field 'tv_vote_small'", TextView.class);
    voteSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // recycler_votes and recycler_custom_votes are two separate RecyclerViews, each needing its
    // own id in the layout.
    target.recycler_votes = Utils.findRequiredViewAsType(source, R.id.recycler_votes, "field 'recycler_votes'", RecyclerView.class);
    target.recycler_custom_votes = Utils.findRequiredViewAsType(source, R.id.recycler_custom_votes, "field 'recycler_custom_votes'", RecyclerView.class);
    target.tv_vote_time = Utils.findRequiredViewAsType(source, R.id.tv_vote_time, "field 'tv_vote_time'", TextView.class);
    // A LinearLayout container is made clickable here. Its clickable children would handle their
    // own taps before the container does, which is standard Android touch dispatch.
    view = Utils.findRequiredView(source, R.id.ll_pk_view, "field 'll_pk_view' and method 'onViewClicked'");
    target.ll_pk_view = Utils.castView(view, R.id.ll_pk_view, "field 'll_pk_view'", LinearLayout.class);
    pkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_pk_state = Utils.findRequiredViewAsType(source, R.id.iv_pk_state, "field 'iv_pk_state'", ImageView.class);
    target.tv_pk_time = Utils.findRequiredViewAsType(source, R.id.tv_pk_time, "field 'tv_pk_time'", TextView.class);
    // test_btn is required like every other view, so its id must exist in the layout or binding
    // fails at this point.
    view = Utils.findRequiredView(source, R.id.test_btn, "field 'test_btn' and method 'onViewClicked'");
    target.test_btn = Utils.castView(view, R.id.test_btn, "field 'test_btn'", Button.class);
    testBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last-but-one clickable view. Its private reference, inputFoldTopicCardView, is detached
    // near the end of unbind.
    view = Utils.findRequiredView(source, R.id.iv_input_foldtopiccard, "field 'iv_input_foldtopiccard' and method 'onViewClicked'");
    target.iv_input_foldtopiccard = Utils.castView(view, R.id.iv_input_foldtopiccard, "field 'iv_input_foldtopiccard'", ImageView.class);
    inputFoldTopicCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ViewPager and its indicator row are only bound. Pages and indicator dots are not set up
    // by this class.
    target.viewpager_vr_emotion = Utils.findRequiredViewAsType(source, R.id.viewpager_vr_emotion, "field 'viewpager_vr_emotion'", ViewPager.class);
    target.ll_vr_indicator = Utils.findRequiredViewAsType(source, R.id.ll_vr_indicator, "field 'll_vr_indicator'", LinearLayout.class);
    target.iv_owner_emotion = Utils.findRequiredViewAsType(source, R.id.iv_owner_emotion, "field 'iv_owner_emotion'", ImageView.class);
    target.rl_vr_topiccard_container = Utils.findRequiredViewAsType(source, R.id.rl_vr_topiccard_container, "field 'rl_vr_topiccard_container'", RelativeLayout.class);
    target.ll_last_users = Utils.findRequiredViewAsType(source, R.id.ll_last_users, "field 'll_last_users'", LinearLayout.class);
    target.recyclerview_last_users = Utils.findRequiredViewAsType(source, R.id.recyclerview_last_users, "field 'recyclerview_last_users'", RecyclerView.class);
    // The final clickable view, bringing the total to 29, each matched by one private field and
    // one detach step in unbind.
    view = Utils.findRequiredView(source, R.id.iv_userlist, "field 'iv_userlist' and method 'onViewClicked'");
    target.iv_userlist = Utils.castView(view, R.id.iv_userlist, "field 'iv_userlist'", ImageView.class);
    userListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three lookups are display-only. Together with the others, 71 activity fields are
    // assigned in this constructor, and unbind clears the same 71.
    target.ll_trtc_log = Utils.findRequiredViewAsType(source, R.id.ll_trtc_log, "field 'll_trtc_log'", LinearLayout.class);
    target.tv_show_hidden_log = Utils.findRequiredViewAsType(source, R.id.tv_show_hidden_log, "field 'tv_show_hidden_log'", TextView.class);
    target.recycler_logs = Utils.findRequiredViewAsType(source, R.id.recycler_logs, "field 'recycler_logs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be set to null straight away while the rest of the method
    // still uses the activity.
    VoiceRoomMainActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    // Callers must therefore unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that touches a bound view field gets a
    // NullPointerException. Code that can run after unbind has to check these fields for null.
    target.base = null;
    target.iv_back = null;
    target.tv_room_name = null;
    target.iv_setting = null;
    target.tv_room_id = null;
    target.tv_user_number = null;
    target.img_head = null;
    target.tv_name = null;
    target.rv_seat = null;
    target.rv_im_msg = null;
    target.iv_sound = null;
    target.iv_left_mic = null;
    target.et_input_text = null;
    target.iv_emoji = null;
    target.ev_emotion = null;
    target.tv_send = null;
    target.tv_queue = null;
    target.iv_share = null;
    target.iv_owner_setting = null;
    target.tv_attention_room = null;
    target.civ_owner_bg = null;
    target.iv_owner_frame = null;
    target.tv_new_msg = null;
    target.tv_announcement = null;
    target.gift_show = null;
    target.iv_input_keyboard = null;
    target.rl_input = null;
    target.iv_input_moji = null;
    target.iv_input_more = null;
    target.recyclerView_input_more = null;
    target.rl_bottom = null;
    target.rl_game_view = null;
    target.tv_game_over = null;
    target.tv_close_game = null;
    target.tv_game_small = null;
    target.civ_game_user1 = null;
    target.tv_vote1 = null;
    target.tv_game_name1 = null;
    target.civ_game_user2 = null;
    target.tv_vote2 = null;
    target.tv_game_name2 = null;
    target.tv_game_time_title = null;
    target.tv_game_time = null;
    target.tv_game_desc = null;
    target.iv_user2_state_ping = null;
    target.iv_user2_state_win = null;
    target.iv_user1_state_ping = null;
    target.iv_user1_state_win = null;
    target.pre_game_data = null;
    target.rl_vote_guest = null;
    target.tv_close_vote = null;
    target.tv_vote_title = null;
    target.tv_vote_small = null;
    target.recycler_votes = null;
    target.recycler_custom_votes = null;
    target.tv_vote_time = null;
    target.ll_pk_view = null;
    target.iv_pk_state = null;
    target.tv_pk_time = null;
    target.test_btn = null;
    target.iv_input_foldtopiccard = null;
    target.viewpager_vr_emotion = null;
    target.ll_vr_indicator = null;
    target.iv_owner_emotion = null;
    target.rl_vr_topiccard_container = null;
    target.ll_last_users = null;
    target.recyclerview_last_users = null;
    target.iv_userlist = null;
    target.ll_trtc_log = null;
    target.tv_show_hidden_log = null;
    target.recycler_logs = null;

    // Each listener is an anonymous class that captured the activity through the final target
    // parameter. Removing it from the view drops that capture, so a view that is still referenced
    // somewhere no longer keeps the activity reachable.
    baseView.setOnClickListener(null);
    baseView = null;
    backView.setOnClickListener(null);
    backView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    headView.setOnClickListener(null);
    headView = null;
    soundView.setOnClickListener(null);
    soundView = null;
    leftMicView.setOnClickListener(null);
    leftMicView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    queueView.setOnClickListener(null);
    queueView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    ownerSettingView.setOnClickListener(null);
    ownerSettingView = null;
    attentionRoomView.setOnClickListener(null);
    attentionRoomView = null;
    newMsgView.setOnClickListener(null);
    newMsgView = null;
    announcementView.setOnClickListener(null);
    announcementView = null;
    inputKeyboardView.setOnClickListener(null);
    inputKeyboardView = null;
    // Detaching runs in the same order the views were bound. The order does not matter because
    // each view is independent.
    inputMojiView.setOnClickListener(null);
    inputMojiView = null;
    inputMoreView.setOnClickListener(null);
    inputMoreView = null;
    closeGameView.setOnClickListener(null);
    closeGameView = null;
    gameSmallView.setOnClickListener(null);
    gameSmallView = null;
    gameUser1View.setOnClickListener(null);
    gameUser1View = null;
    vote1View.setOnClickListener(null);
    vote1View = null;
    gameUser2View.setOnClickListener(null);
    gameUser2View = null;
    vote2View.setOnClickListener(null);
    vote2View = null;
    closeVoteView.setOnClickListener(null);
    closeVoteView = null;
    voteSmallView.setOnClickListener(null);
    voteSmallView = null;
    // pkView is the LinearLayout container bound earlier as ll_pk_view. Its listener is removed
    // the same way as the image and text views.
    pkView.setOnClickListener(null);
    pkView = null;
    testBtnView.setOnClickListener(null);
    testBtnView = null;
    inputFoldTopicCardView.setOnClickListener(null);
    inputFoldTopicCardView = null;
    // The last detach. After this, the binding holds no references, and a further unbind throws at
    // the target check above.
    userListView.setOnClickListener(null);
    userListView = null;
  }
}
