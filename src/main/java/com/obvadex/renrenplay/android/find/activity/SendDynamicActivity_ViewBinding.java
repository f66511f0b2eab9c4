/*
 * Connects the compose screen's views to the activity's fields and sends clicks on twelve of them
 * to the activity's single onViewClicked(View) handler. The constructor runs every lookup in one
 * pass. A missing id or a view of an unexpected class makes it throw IllegalStateException naming
 * the field, so the layout and these fields must change together. Most views are bound to a field
 * only. One view gets a listener with no field. unbind may be called once: it sets every field to
 * null, removes the twelve listeners, and throws if called again.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.audio.view.RecordingView;
import com.obvadex.renrenplay.android.room.views.MentionEditText;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.tencentsdk.emotion.views.PlayEmotionView;

public class SendDynamicActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null marks the binding as already released.
     */
    private SendDynamicActivity target;

    /**
     * One reference per view that gets a listener, kept so unbind can remove each listener after
     * the activity's fields are gone.
     */
    private View viewTvSend;
    private View viewTvAddPic;
    private View viewIvBack;
    private View viewTvAddVoice;
    private View viewRlVoiceLayout;
    private View viewRlTopic;
    private View viewInputVoiceLayout;
    private View viewIvEmoji;
    private View viewIvCancelSendVoice;
    private View viewIvTopicDelete;
    private View viewTvAddAt;
    private View viewTvTopicName;

    @UiThread
    public SendDynamicActivity_ViewBinding(SendDynamicActivity target) {
        // Uses the decor view as the search root, so the content view must be set before this
        // runs, or the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendDynamicActivity_ViewBinding(final SendDynamicActivity target, View source) {
        this.target = target;

        View view;
        // For each clickable view: find it, cast it to the field's type, keep a private copy, then
        // attach a debounced listener that forwards the view itself.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        viewTvSend = view;
        // The debounce ignores a second click that arrives before the main thread re-enables the
        // listener, so the handler runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cast checks for the custom MentionEditText class, so changing the widget class in
        // the layout breaks binding here.
        target.etInputDynamic = Utils.findRequiredViewAsType(source, R.id.et_input_dynamic, "field 'etInputDynamic'", MentionEditText.class);
        target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_pic, "field 'tvAddPic' and method 'onViewClicked'");
        // The cast checks for ImageView, not TextView, so the layout must declare ImageView
        // whatever the field's prefix suggests.
        target.tvAddPic = Utils.castView(view, R.id.tv_add_pic, "field 'tvAddPic'", ImageView.class);
        viewTvAddPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no listener are found and cast in one step and are not tracked for unbind.
        target.clImageAndVoice = Utils.findRequiredViewAsType(source, R.id.cl_image_and_voice, "field 'clImageAndVoice'", ConstraintLayout.class);
        target.rlDelPicLayout = Utils.findRequiredViewAsType(source, R.id.rl_del_pic_layout, "field 'rlDelPicLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
        target.evEmotion = Utils.findRequiredViewAsType(source, R.id.ev_emotion, "field 'evEmotion'", PlayEmotionView.class);
        target.lavDel = Utils.findRequiredViewAsType(source, R.id.lav_del, "field 'lavDel'", LottieAnimationView.class);
        target.lavSendVoice = Utils.findRequiredViewAsType(source, R.id.lav_send_voice, "field 'lavSendVoice'", LottieAnimationView.class);
        target.nsLayout = Utils.findRequiredViewAsType(source, R.id.ns_layout, "field 'nsLayout'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_voice, "field 'tvAddVoice' and method 'onViewClicked'");
        target.tvAddVoice = Utils.castView(view, R.id.tv_add_voice, "field 'tvAddVoice'", ImageView.class);
        viewTvAddVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rdvVoice = Utils.findRequiredViewAsType(source, R.id.rdv_voice, "field 'rdvVoice'", RecordingView.class);
        target.tvVoiceTimer = Utils.findRequiredViewAsType(source, R.id.tv_voice_timer, "field 'tvVoiceTimer'", TextView.class);
        // Cast to LinearLayout despite the rl prefix; a RelativeLayout under this id would fail
        // the cast.
        view = Utils.findRequiredView(source, R.id.rl_voice_layout, "field 'rlVoiceLayout' and method 'onViewClicked'");
        target.rlVoiceLayout = Utils.castView(view, R.id.rl_voice_layout, "field 'rlVoiceLayout'", LinearLayout.class);
        viewRlVoiceLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name and the id share the same underscore name, and clicks on the whole row
        // reach the shared handler.
        view = Utils.findRequiredView(source, R.id.rl_senddynamic_topic, "field 'rl_senddynamic_topic' and method 'onViewClicked'");
        target.rl_senddynamic_topic = Utils.castView(view, R.id.rl_senddynamic_topic, "field 'rl_senddynamic_topic'", RelativeLayout.class);
        viewRlTopic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The container only gets a field, so clicks on it reach onViewClicked only if they land
        // on a clickable child.
        target.rl_senddynamic_topiccontainer = Utils.findRequiredViewAsType(source, R.id.rl_senddynamic_topiccontainer, "field 'rl_senddynamic_topiccontainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_senddynamic_topicname, "field 'tv_senddynamic_topicname' and method 'onViewClicked'");
        target.tv_senddynamic_topicname = Utils.castView(view, R.id.tv_senddynamic_topicname, "field 'tv_senddynamic_topicname'", TextView.class);
        viewTvTopicName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_cancel_send_voice, "field 'ivCancelSendVoice' and method 'onViewClicked'");
        target.ivCancelSendVoice = Utils.castView(view, R.id.iv_cancel_send_voice, "field 'ivCancelSendVoice'", ImageView.class);
        viewIvCancelSendVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_senddynamic_topicdelete, "field 'ivSenddynamicTopicdelete' and method 'onViewClicked'");
        target.ivSenddynamicTopicdelete = Utils.castView(view, R.id.iv_senddynamic_topicdelete, "field 'ivSenddynamicTopicdelete'", ImageView.class);
        viewIvTopicDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_at, "field 'tvAddAt' and method 'onViewClicked'");
        // Like tvAddPic and tvAddVoice, this view is cast to ImageView.
        target.tvAddAt = Utils.castView(view, R.id.tv_add_at, "field 'tvAddAt'", ImageView.class);
        viewTvAddAt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The block from here to the voice share layout binds the read-only parts of the forward,
        // topic-share and voice-share previews; none of them gets a listener.
        target.llForWardLayout = Utils.findRequiredViewAsType(source, R.id.ll_for_ward_layout, "field 'llForWardLayout'", LinearLayout.class);
        target.cbIsSendComment = Utils.findRequiredViewAsType(source, R.id.cb_is_send_comment, "field 'cbIsSendComment'", CheckBox.class);
        target.rlForwardComment = Utils.findRequiredViewAsType(source, R.id.rl_forward_comment, "field 'rlForwardComment'", RelativeLayout.class);
        target.ivFromWardHead = Utils.findRequiredViewAsType(source, R.id.iv_from_ward_head, "field 'ivFromWardHead'", CircleImageView.class);
        target.tvFromWardName = Utils.findRequiredViewAsType(source, R.id.tv_from_ward_name, "field 'tvFromWardName'", TextView.class);
        target.tvFromWardMsg = Utils.findRequiredViewAsType(source, R.id.tv_from_ward_msg, "field 'tvFromWardMsg'", TextView.class);
        target.rlGroupLayout = Utils.findRequiredViewAsType(source, R.id.rl_group_layout, "field 'rlGroupLayout'", RelativeLayout.class);
        target.ivTopicHead = Utils.findRequiredViewAsType(source, R.id.iv_topic_head, "field 'ivTopicHead'", ImageView.class);
        target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
        target.tvTopicMsg = Utils.findRequiredViewAsType(source, R.id.tv_topic_msg, "field 'tvTopicMsg'", TextView.class);
        // Cast to RelativeLayout even though the name starts with ll.
        target.llShareTopicLayout = Utils.findRequiredViewAsType(source, R.id.ll_share_topic_layout, "field 'llShareTopicLayout'", RelativeLayout.class);
        target.ivVoiceHead = Utils.findRequiredViewAsType(source, R.id.iv_voice_head, "field 'ivVoiceHead'", ImageView.class);
        target.tvVoiceName = Utils.findRequiredViewAsType(source, R.id.tv_voice_name, "field 'tvVoiceName'", TextView.class);
        target.tvVoiceMsg = Utils.findRequiredViewAsType(source, R.id.tv_voice_msg, "field 'tvVoiceMsg'", TextView.class);
        // The field's type is plain View, so no cast is done and any widget class under this id is
        // accepted.
        view = Utils.findRequiredView(source, R.id.v_input_voice_layout, "field 'vInputVoiceLayout' and method 'onViewClicked'");
        target.vInputVoiceLayout = view;
        viewInputVoiceLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llShareVoiceLayout = Utils.findRequiredViewAsType(source, R.id.ll_share_voice_layout, "field 'llShareVoiceLayout'", RelativeLayout.class);
        // Gets a listener but no field in the activity, which is why the description names only
        // the method; it is still tracked so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.iv_senddynamic_emoji, "method 'onViewClicked'");
        viewIvEmoji = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendDynamicActivity target = this.target;
        // Clearing target first makes a repeated unbind fail here before any field or listener is
        // touched again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is set to null here, so the activity keeps no views
        // after unbind.
        target.tvSend = null;
        target.etInputDynamic = null;
        target.rcvImage = null;
        target.tvAddPic = null;
        target.clImageAndVoice = null;
        target.rlDelPicLayout = null;
        target.ivBack = null;
        target.rlTitleLayout = null;
        target.evEmotion = null;
        target.lavDel = null;
        target.lavSendVoice = null;
        target.nsLayout = null;
        target.tvAddVoice = null;
        target.rdvVoice = null;
        target.tvVoiceTimer = null;
        target.rlVoiceLayout = null;
        target.rl_senddynamic_topic = null;
        target.rl_senddynamic_topiccontainer = null;
        target.tv_senddynamic_topicname = null;
        target.tvTitle = null;
        target.ivCancelSendVoice = null;
        target.ivSenddynamicTopicdelete = null;
        target.tvAddAt = null;
        target.llForWardLayout = null;
        target.cbIsSendComment = null;
        target.rlForwardComment = null;
        target.ivFromWardHead = null;
        target.tvFromWardName = null;
        target.tvFromWardMsg = null;
        target.rlGroupLayout = null;
        target.ivTopicHead = null;
        target.tvTopicName = null;
        target.tvTopicMsg = null;
        target.llShareTopicLayout = null;
        target.ivVoiceHead = null;
        target.tvVoiceName = null;
        target.tvVoiceMsg = null;
        target.vInputVoiceLayout = null;
        target.llShareVoiceLayout = null;

        // Removing each listener breaks the link from the view through the anonymous class to the
        // activity. The order does not matter, because each view is released on its own.
        viewTvSend.setOnClickListener(null);
        viewTvSend = null;
        viewTvAddPic.setOnClickListener(null);
        viewTvAddPic = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvAddVoice.setOnClickListener(null);
        viewTvAddVoice = null;
        viewRlVoiceLayout.setOnClickListener(null);
        viewRlVoiceLayout = null;
        viewRlTopic.setOnClickListener(null);
        viewRlTopic = null;
        viewTvTopicName.setOnClickListener(null);
        viewTvTopicName = null;
        viewIvCancelSendVoice.setOnClickListener(null);
        viewIvCancelSendVoice = null;
        viewIvTopicDelete.setOnClickListener(null);
        viewIvTopicDelete = null;
        viewTvAddAt.setOnClickListener(null);
        viewTvAddAt = null;
        viewInputVoiceLayout.setOnClickListener(null);
        viewInputVoiceLayout = null;
        viewIvEmoji.setOnClickListener(null);
        viewIvEmoji = null;
    }
}
