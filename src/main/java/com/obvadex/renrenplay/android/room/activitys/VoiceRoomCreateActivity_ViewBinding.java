/*
 * Binds VoiceRoomCreateActivity's layout views into its fields and sends clicks on six of them to
 * the activity's single onViewClicked handler. The two-argument constructor looks up each required
 * view under a given root, casts it and assigns it to the target. For each clickable view it also
 * keeps the view in a private field and attaches a debounced listener. unbind reverses this by
 * clearing the target's fields and detaching each stored listener, and it can succeed only once
 * per binding.
 */
package com.obvadex.renrenplay.android.room.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.TitleLayout;

public class VoiceRoomCreateActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that is how a second
     * unbind call is detected.
     */
    private VoiceRoomCreateActivity target;

    /**
     * These views are kept only so unbind can detach their click listeners. Where the activity has
     * a field for the view, the same object is also stored there.
     */
    private View switchPasswordView;

    private View roomPwdView;

    private View beAnchorView;

    private View selectView;

    private View editImgView;

    private View roomLabelView;

    /**
     * Uses the window's decor view as the root, so every id is searched for in the whole activity
     * window. Call it only after the content view is set, or the required lookups fail.
     */
    @UiThread
    public VoiceRoomCreateActivity_ViewBinding(VoiceRoomCreateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each Utils.findRequired call throws an IllegalStateException naming the quoted field or
     * method when the id is absent. castView throws when the view is of another class. A layout
     * missing any of these ids therefore fails here instead of leaving a null field.
     */
    @UiThread
    public VoiceRoomCreateActivity_ViewBinding(final VoiceRoomCreateActivity target, View source) {
        this.target = target;

        target.titleview_create_voiceroom = Utils.findRequiredViewAsType(source,
                R.id.titleview_create_voiceroom, "field 'titleview_create_voiceroom'", TitleLayout.class);
        target.et_input_name = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'et_input_name'", EditText.class);
        // view is a scratch variable reused for each clickable view in turn, so each stored field
        // must be assigned before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_swich_password, "field 'iv_swich_password' and method 'onViewClicked'");
        target.iv_swich_password = Utils.castView(view,
                R.id.iv_swich_password, "field 'iv_swich_password'", ImageView.class);
        switchPasswordView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
        // the main thread re-enables them, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View view) {
                                        target.onViewClicked(view); }});
        target.recyclerView_type = Utils.findRequiredViewAsType(source,
                R.id.recyclerView_type, "field 'recyclerView_type'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_room_pwd, "field 'rl_room_pwd' and method 'onViewClicked'");
        target.rl_room_pwd = Utils.castView(view,
                R.id.rl_room_pwd, "field 'rl_room_pwd'", RelativeLayout.class);
        roomPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View view) {
                                        target.onViewClicked(view); }});
        target.tv_room_pwd = Utils.findRequiredViewAsType(source, R.id.tv_room_pwd, "field 'tv_room_pwd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_be_anchor, "field 'tv_be_anchor' and method 'onViewClicked'");
        target.tv_be_anchor = Utils.castView(view,
                R.id.tv_be_anchor, "field 'tv_be_anchor'", TextView.class);
        beAnchorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View view) {
                                        target.onViewClicked(view); }});
        view = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'onViewClicked'");
        target.iv_select = Utils.castView(view,
                R.id.iv_select, "field 'iv_select'", ImageView.class);
        selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View view) {
                                        target.onViewClicked(view); }});
        target.recyclerView_label = Utils.findRequiredViewAsType(source,
                R.id.recyclerView_label, "field 'recyclerView_label'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit_img, "field 'tv_edit_img' and method 'onViewClicked'");
        target.tv_edit_img = Utils.castView(view,
                R.id.tv_edit_img, "field 'tv_edit_img'", TextView.class);
        editImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View view) {
                                        target.onViewClicked(view); }});
        target.iv_room_img = Utils.findRequiredViewAsType(source, R.id.iv_room_img, "field 'iv_room_img'", ImageView.class);
        target.ll_notice_fans = Utils.findRequiredViewAsType(source, R.id.ll_notice_fans, "field 'll_notice_fans'", LinearLayout.class);
        // rl_room_label is looked up for its click only. The activity has no field for it, which
        // is why unbind clears no target field for it.
        view = Utils.findRequiredView(source, R.id.rl_room_label, "method 'onViewClicked'");
        roomLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View view) {
                                        target.onViewClicked(view); }});
    }

    /**
     * The target is captured and the field nulled before anything else, so calling unbind again
     * throws "Bindings already cleared." instead of clearing a second time.
     */
    @Override
    @CallSuper
    public void unbind() {
        VoiceRoomCreateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleview_create_voiceroom = null;
        target.et_input_name = null;
        target.iv_swich_password = null;
        target.recyclerView_type = null;
        target.rl_room_pwd = null;
        target.tv_room_pwd = null;
        target.tv_be_anchor = null;
        target.iv_select = null;
        target.recyclerView_label = null;
        target.tv_edit_img = null;
        target.iv_room_img = null;
        target.ll_notice_fans = null;

        // Each anonymous listener captured the final target, so detaching them leaves the views
        // holding no reference to the activity.
        switchPasswordView.setOnClickListener(null);
        switchPasswordView = null;
        roomPwdView.setOnClickListener(null);
        roomPwdView = null;
        beAnchorView.setOnClickListener(null);
        beAnchorView = null;
        selectView.setOnClickListener(null);
        selectView = null;
        editImgView.setOnClickListener(null);
        editImgView = null;
        roomLabelView.setOnClickListener(null);
        roomLabelView = null;
    }
}
