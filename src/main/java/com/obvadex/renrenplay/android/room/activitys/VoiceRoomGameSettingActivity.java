/*
 * Lets a room admin pick two seated players, choose a gift or vote contest and a duration, then
 * ask the presenter to start that contest for the room. The state is the two player ids and head
 * URLs, the selected duration and the mode flag. The player dialog, the duration grid and the mode
 * icons each change that state and then call updateStartButton(isStartEnabled()), so the start
 * button tracks whether every choice is made. When the presenter reports that either request is
 * done, the screen goes back, which also opens the main room screen.
 */
package com.obvadex.renrenplay.android.room.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.adapter4.VoteTimesAdapter;
import com.obvadex.renrenplay.android.presenter.room.view.RoomNoticeView;
import com.obvadex.renrenplay.android.presenter3.RoomAdminPresenter;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.room.bean.SimpleSeatBean;
import com.obvadex.renrenplay.android.room.dialog.GameSeatSelectDialog;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.views.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class VoiceRoomGameSettingActivity extends BaseActivity<RoomAdminPresenter> implements RoomNoticeView {

    @BindView(R.id.title)
    TitleLayout title;
    @BindView(R.id.civ_head_user1)
    CircleImageView civ_head_user1;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.civ_head_user2)
    CircleImageView civ_head_user2;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.iv_select_gift)
    ImageView iv_select_gift;
    @BindView(R.id.iv_select_count)
    ImageView iv_select_count;
    @BindView(R.id.recyclerView_time)
    RecyclerView recyclerView_time;
    @BindView(R.id.tv_start)
    TextView tv_start;

    /**
     * Kept as a field so anonymous listeners and the presenter get the activity rather than the
     * listener instance.
     */
    private Activity hostActivity = this;

    private long roomId;
    private int seatCount;

    private List<Integer> timeOptions;
    private VoteTimesAdapter timeAdapter;

    // true while the gift option is checked, false while the count option is checked
    private boolean giftSelected = true;
    /**
     * -1 means no duration has been picked yet, which keeps the start button disabled.
     */
    private int selectedTime = -1;
    /**
     * -1 means no player is in that slot; the dialog also resets to -1 when a seat is empty.
     */
    private long userId1 = -1;
    private long userId2 = -1;
    private String headUrl1;
    private String headUrl2;

    @Override
    protected RoomAdminPresenter createPresenter() {
        return new RoomAdminPresenter(hostActivity, this, initTag());
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_voice_room_game_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras fall back to 0 for both the room id and the seat count passed to the seat
        // dialog.
        roomId = getIntent().getLongExtra("room_id", 0);
        seatCount = getIntent().getIntExtra("seatCount", 0);

        // The button starts disabled because no duration or player has been chosen yet.
        updateStartButton(false);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity, 5);
        recyclerView_time.setLayoutManager(gridLayoutManager);
        timeOptions = new ArrayList<>();
        timeOptions.add(1);
        timeOptions.add(5);
        timeOptions.add(10);
        timeOptions.add(20);
        timeOptions.add(30);
        timeAdapter = new VoteTimesAdapter(hostActivity, timeOptions);
        timeAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked item's tag is used as an index into timeOptions; for example, tag 2
                // selects 10.
                selectedTime = timeOptions.get((int) v.getTag());

                updateStartButton(isStartEnabled());
            }
        });
        recyclerView_time.setAdapter(timeAdapter);

        title.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {

            @Override
            public void onSave() {

            }

            @Override
            public void onCancel() {
                // Cancel goes through onBackPressed so it also reopens the main room screen.
                VoiceRoomGameSettingActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The parent call closes this screen, then the main room activity is started; cancel and
        // both completion callbacks end up here.
        super.onBackPressed();
        startActivity(new Intent(hostActivity, VoiceRoomMainActivity.class));
    }

    @OnClick({R.id.civ_head_user1, R.id.civ_head_user2, R.id.iv_select_gift, R.id.iv_select_count, R.id.tv_start})
    public void onViewCLicked(View v) {
        switch (v.getId()) {
            case R.id.civ_head_user1:
                showPlayerDialog(0);
                break;
            case R.id.civ_head_user2:
                showPlayerDialog(1);
                break;
            case R.id.iv_select_gift:
            case R.id.iv_select_count:
                // Clicking either icon flips the mode, even if it is already checked; with gift
                // checked, tapping gift again switches to count.
                if (giftSelected) {
                    iv_select_gift.setImageResource(R.drawable.unchecked_report);
                    iv_select_count.setImageResource(R.drawable.checked_yellow);
                    giftSelected = false;
                } else {
                    iv_select_count.setImageResource(R.drawable.unchecked_report);
                    iv_select_gift.setImageResource(R.drawable.checked_yellow);
                    giftSelected = true;
                }

                updateStartButton(isStartEnabled());

                break;
            case R.id.tv_start:
                if (giftSelected) {
                    // Both player ids are sent as one comma-joined string; for example, ids 12 and
                    // 34 become "12,34".
                    getPresenter().startGiftPk(roomId, userId1 + "," + userId2, selectedTime);
                } else {
                    getPresenter().startVotePk(roomId, userId1 + "," + userId2, selectedTime);
                }
                break;
        }
    }

    private boolean isStartEnabled() {
        // Readiness is judged by the head URLs, not the ids, so a chosen player with an empty head
        // URL still leaves start disabled.
        return selectedTime != -1 && !TextUtils.isEmpty(headUrl1) && !TextUtils.isEmpty(headUrl2);
    }

    private void updateStartButton(boolean enabled) {
        if (enabled) {
            tv_start.setClickable(true);
            tv_start.setBackgroundResource(R.drawable.shape_26_ffd13d);
            tv_start.setTextColor(getResources().getColor(R.color.c_724300));
        } else {
            tv_start.setClickable(false);
            tv_start.setBackgroundResource(R.drawable.shape_27_80ffd13d);
            tv_start.setTextColor(getResources().getColor(R.color.c_80724300));
        }
    }

    private void showPlayerDialog(int clickPosition) {
        // The dialog gets both current ids and which avatar was tapped (0 left, 1 right), so it
        // can show the existing pairing.
        GameSeatSelectDialog dialog = new GameSeatSelectDialog(hostActivity, roomId, seatCount, clickPosition, userId1, userId2);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnSeatSelectListener(new GameSeatSelectDialog.OnSeatSelectListener() {
            @Override
            public void onSeatSelected(SimpleSeatBean leftSeat, SimpleSeatBean rightSeat) {
                // A null seat or a user id of 0 counts as empty, so the slot is reset to -1 and an
                // empty URL and the placeholder label is shown.
                if (leftSeat != null && leftSeat.getUserid() != 0) {
                    userId1 = leftSeat.getUserid();
                    headUrl1 = leftSeat.getUserhead();
                    ImageLoaderUtil.loadImage(civ_head_user1, headUrl1, R.drawable.icon_vr_game_setting_u1);
                    tv_name1.setText(leftSeat.getUsername());
                } else {
                    userId1 = -1;
                    headUrl1 = "";
                    ImageLoaderUtil.loadImage(civ_head_user1, headUrl1, R.drawable.icon_vr_game_setting_u1);
                    tv_name1.setText("选择玩家");
                }

                if (rightSeat != null && rightSeat.getUserid() != 0) {
                    userId2 = rightSeat.getUserid();
                    headUrl2 = rightSeat.getUserhead();
                    ImageLoaderUtil.loadImage(civ_head_user2, headUrl2, R.drawable.icon_vr_game_setting_u2);
                    tv_name2.setText(rightSeat.getUsername());
                } else {
                    userId2 = -1;
                    headUrl2 = "";
                    ImageLoaderUtil.loadImage(civ_head_user2, headUrl2, R.drawable.icon_vr_game_setting_u2);
                    tv_name2.setText("选择玩家");
                }

                // Runs after both slots are updated, so the button reflects the complete pairing.
                updateStartButton(isStartEnabled());
            }
        });
        dialog.show();
    }

    @Override
    public void showRootLayoutStatus(int status) {

    }

    @Override
    public void onGiftPkRequestDone(String response) {
        // On success the screen closes and returns to the main room screen through onBackPressed.
        onBackPressed();
    }

    @Override
    public void onVotePkRequestDone(String response) {
        onBackPressed();
    }
}
