/*
 * A user-menu dialog that only inflates its layout and exposes five bound TextViews through
 * getters. It attaches no listeners itself, so callers wire the actions on the returned views.
 */
package com.obvadex.renrenplay.android.room.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;

public class VoiceRoomShowUsersMenuNormalDialog extends BaseDialog {
    private  Context context;
    /**
     * Filled by VoiceRoomShowUsersMenuNormalDialog_ViewBinding. It stays null until that binding
     * runs and becomes null again after its unbind.
     */
    @BindView(R.id.tv_close_seat)
    TextView tv_close_seat;
    //名片详情
    @BindView(R.id.tv_to_card)
    TextView tv_to_card;

    //邀请上麦
    @BindView(R.id.tv_invite_mic)
    TextView tv_invite_mic;
    //@
    @BindView(R.id.tv_at)
    TextView tv_at;
    //闭麦
    @BindView(R.id.tv_close_mic)
    TextView tv_close_mic;

    /**
     * Each getter returns the bound view as is, so it is null whenever the field is.
     */
    public TextView getTvCloseSeat() {
        return tv_close_seat;
    }

    public TextView getTvToCard() {
        return tv_to_card;
    }

    public TextView getTvInviteMic() {
        return tv_invite_mic;
    }

    public TextView getTvAt() {
        return tv_at;
    }

    public TextView getTvCloseMic() {
        return tv_close_mic;
    }

    public VoiceRoomShowUsersMenuNormalDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.dialog_voiceroom_show_user_normal_menu;
    }

    /**
     * Empty: click handling is left to whoever obtains the views from the getters.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
