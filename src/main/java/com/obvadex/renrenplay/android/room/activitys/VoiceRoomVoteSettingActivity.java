/*
 * Builds the voice-room vote setup screen, where the host starts either a guest vote on seated
 * users or a custom vote with a title and text options. initData first builds placeholder seats
 * from the intent's seat count, then fills them from the room privileges response. It also wires
 * three lists: seats, durations and options. Each seat tap, duration tap, option edit and tab
 * switch calls updateStartButton, which sets whether the start button is clickable. A start click
 * turns the current selection into a string and passes it, the duration and a type code to the
 * presenter's startVote; on success the page backs out to VoiceRoomMainActivity.
 */
package com.obvadex.renrenplay.android.room.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.adapter4.SeatSelectAdapter;
import com.obvadex.renrenplay.android.adapter4.VoteOptionAdapter;
import com.obvadex.renrenplay.android.adapter4.VoteTimesAdapter;
import com.obvadex.renrenplay.android.presenter3.RoomActionPresenter;
import com.obvadex.renrenplay.android.presenter.room.view.RoomActionView;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.room.bean.SimpleSeatBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomSeatBean;
import com.obvadex.renrenplay.android.views.TitleLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投票主页面
 */
public class VoiceRoomVoteSettingActivity extends BaseActivity<RoomActionPresenter> implements RoomActionView {

    @BindView(R.id.titlelayout)
    TitleLayout titlelayout;

    //嘉宾投票 + 自定义投票 两个view
    @BindView(R.id.tv_tab_guest_vote)
    TextView tv_tab_guest_vote;
    @BindView(R.id.tv_tab_custom_vote)
    TextView tv_tab_custom_vote;
    // 是否是嘉宾投票 默认值为true 即为嘉宾投票
    private boolean isGuestVote = true;
    //开始投票
    @BindView(R.id.tv_start_vote)
    TextView tv_start_vote;
    //投票时长集合
    @BindView(R.id.recyclerView_time)
    RecyclerView recyclerView_time;
    /**
     * Durations shown in the time grid; a tap copies one entry into selectedDuration, whose -1
     * updateStartButton reads as "no duration chosen".
     */
    private List<Integer> timeOptions;
    private VoteTimesAdapter timeAdapter;

    // 已选的投票时长，初始默认值-1
    private int selectedDuration = -1;

    //嘉宾显示集合
    @BindView(R.id.recycler_users)
    RecyclerView recycler_users;
    /**
     * Holds one bean per guest seat; initSeats builds the list before the adapter is created, and
     * loadSeatUsers fills it in place so the adapter keeps the same list.
     */
    private SeatSelectAdapter seatAdapter;
    private List<SimpleSeatBean> seats;
    /**
     * User ids toggled by seat taps; the same list is handed to the seat adapter and read by
     * updateStartButton and the start click.
     */
    private List<Long> selectedUserIds;
    private SimpleSeatBean selectedSeat;
    private long roomId;
    /**
     * This default is replaced in initData by the "seatCount" extra, which is 0 when absent,
     * giving no seats and a 3-column grid.
     */
    private int seatCount = 8;

    //嘉宾投票内容
    @BindView(R.id.ll_vote_content)
    LinearLayout ll_vote_content;
    //自定义内容
    @BindView(R.id.ll_custom_content)
    LinearLayout ll_custom_content;
    //自定义输入框相关布局
    @BindView(R.id.et_vote_title_input)
    EditText et_vote_title_input;
    @BindView(R.id.ll_options)
    LinearLayout ll_options;
    @BindView(R.id.tv_add_option)
    TextView tv_add_option;

    //选项集合
    @BindView(R.id.recycler_option)
    RecyclerView recycler_option;
    private int optionCount = 1;
    private List<EditText> optionInputs;
    private List<ImageView> optionDeleteIcons;
    /**
     * Backing list for the option adapter; updateStartButton and the start click use only its
     * non-empty entries.
     */
    private List<String> optionTexts;
    private VoteOptionAdapter optionAdapter;

    // 选择结果
    private String voteJson;


    @Override
    protected RoomActionPresenter createPresenter() {
        return new RoomActionPresenter(this, this, initTag());
    }

    @Override
    public void onActionSuccess() {
        // Same exit as the back button, so the host lands on VoiceRoomMainActivity once the
        // presenter reports success.
        onBackPressed();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_voice_room_vote_setting;
    }

    @Override
    public void showRootLayoutStatus(int loadingStatus) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titlelayout.setTitle("投票");
        titlelayout.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {

            @Override
            public void onSave() {
            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });
        optionInputs = new ArrayList<>();
        optionDeleteIcons = new ArrayList<>();
        selectedUserIds = new ArrayList<>();
        // Both extras must be read before initSeats, which sizes the seat list from seatCount.
        roomId = getIntent().getLongExtra("room_id", 0);
        seatCount = getIntent().getIntExtra("seatCount", 0);
        seats = new ArrayList<>();

        // Must run before the seat adapter is built and before loadSeatUsers, which matches
        // response entries against these beans.
        initSeats();

        // 根据座位数量 动态判断 显示列数
        GridLayoutManager layoutManager;
        // Eight seats fill two rows of four; any other count uses three columns.
        if (seatCount == 8) {
            layoutManager = new GridLayoutManager(this, 4);
        } else {
            layoutManager = new GridLayoutManager(this, 3);
        }
        recycler_users.setLayoutManager(layoutManager);
        seatAdapter = new SeatSelectAdapter(seats);
        seatAdapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is unboxed to a primitive long, so the comparison below with the boxed
                // list entries is numeric, not by reference.
                long clickedUserId = (long) v.getTag();
                boolean selected = false;
                for (int i = 0; i < selectedUserIds.size(); i++) {
                    // 已选中的再次点击则取消选中
                    if (selectedUserIds.get(i) == clickedUserId) {
                        // clickedUserId is a long, so this boxes it and calls remove(Object), which
                        // removes the id by value, not by index.
                        selectedUserIds.remove(clickedUserId);
                        selected = true;
                        break;
                    }
                }
                // 未选中的则加入
                if (!selected) {
                    selectedUserIds.add(clickedUserId);
                }
                // Passes the same list object on every tap, so the adapter's view of the selection
                // follows this one list.
                seatAdapter.setSelectedIds(selectedUserIds);
                updateStartButton();
            }
        });
        recycler_users.setAdapter(seatAdapter);

        // Asynchronous; the grid first shows empty seats and refreshes when the response arrives.
        loadSeatUsers();

        GridLayoutManager timeLayoutManager = new GridLayoutManager(this, 5);
        recyclerView_time.setLayoutManager(timeLayoutManager);
        timeOptions = new ArrayList<>();
        initTimeOptions();
        timeAdapter = new VoteTimesAdapter(this, timeOptions);
        timeAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the item position, not the duration; tag 2 picks
                // timeOptions.get(2), which is 10.
                int position = (int) v.getTag();
                selectedDuration = timeOptions.get(position);
                updateStartButton();
            }
        });
        recyclerView_time.setAdapter(timeAdapter);

        optionTexts = new ArrayList<>();
        // Starts the custom tab with two blank option rows.
        initOptions();
        recycler_option.setVisibility(View.VISIBLE);
        recycler_option.setLayoutManager(new LinearLayoutManager(this));
        optionAdapter = new VoteOptionAdapter(this, optionTexts);
        recycler_option.setAdapter(optionAdapter);
        optionAdapter.setVoteListener(new VoteOptionAdapter.VoteListener() {
            @Override
            public void onOptionRemoved(int position) {
                // Removes by position; with at most five options, the list is at most four long
                // after removal, so the add button always reappears.
                optionTexts.remove(position);
                if (optionTexts.size() < 6) {
                    tv_add_option.setVisibility(View.VISIBLE);
                }
                optionAdapter.notifyDataSetChanged();
                updateStartButton();
            }

            @Override
            public void onOptionChanged() {
                updateStartButton();
            }
        });
        et_vote_title_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateStartButton();
            }
        });
        // Initial state: no duration (-1) and no users selected, so the button starts disabled.
        updateStartButton();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this activity; the main room screen is then started
        // explicitly.
        startActivity(new Intent(this, VoiceRoomMainActivity.class));
    }

    private void loadSeatUsers() {
        // Only a failure shows a toast; a response that cannot be parsed leaves the seats empty.
        RoomNetUtils.getRoomPrivileges(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int errCode, String errMsg, String errSubMsg) {
                ToastUtils.showShortToast(errMsg);
            }

            @Override
            public void onSuccess(Object data, String message) {
                // A successful response with no "data" array leaves the seats empty.
                JSONArray array;
                try {
                    // Parses the raw message string rather than the data object, and reads its
                    // "data" array.
                    JSONObject jsonObject = new JSONObject(message);
                    array = jsonObject.optJSONArray("data");
                    if (array == null) {
                        return;
                    }

                    List<VoiceRoomSeatBean> seatsList = new Gson().fromJson(array.toString(), new TypeToken<List<VoiceRoomSeatBean>>() {
                    }.getType());
                    if (!ListUtils.isEmpty(seatsList)) {
                        for (int i = 0; i < seatsList.size(); i++) {
                            // Seat 1 is skipped because initSeats never creates it; any other
                            // number updates the bean with the same seatid, e.g. seat_number 3
                            // fills seats[1], and numbers with no matching bean are ignored.
                            if (seatsList.get(i).getSeat_number() != 1){
                                for (int i1 = 0; i1 < seats.size(); i1++) {
                                    if (seatsList.get(i).getSeat_number()  == seats.get(i1).getSeatid()) {
                                        seats.get(i1).setUserid(seatsList.get(i).getUser_id());
                                        seats.get(i1).setSeatid(seatsList.get(i).getSeat_number());
                                        seats.get(i1).setUserhead(seatsList.get(i).getAvatar());
                                        seats.get(i1).setUsername(seatsList.get(i).getNick_name());
                                    }
                                }
                            }
                        }
                        // Refreshes only when the response held at least one entry.
                        seatAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initSeats() {
        SimpleSeatBean bean;
        // For seatCount 8 this yields seat ids 2 through 9; userid 0 and empty name and avatar
        // mark a seat nobody occupies.
        for (int i = 0; i < seatCount; i++) {
            bean = new SimpleSeatBean();
            bean.setUserid(0);
            bean.setSelecttype(0);
            bean.setUsername("");
            bean.setUserhead("");
            // 实际座位号 为：i + 1 + 1 即 从第2个麦位开始
            // 因为第1个为 房主麦位
            bean.setSeatid(i + 2);
            seats.add(bean);
        }

    }

    private void initTimeOptions() {
        // Five values fill exactly one row of the five-column grid.
        timeOptions.add(1);
        timeOptions.add(5);
        timeOptions.add(10);
        timeOptions.add(20);
        timeOptions.add(30);
    }

    @OnClick({R.id.tv_tab_guest_vote, R.id.tv_tab_custom_vote, R.id.tv_start_vote, R.id.tv_add_option})
    public void onViewCLicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_tab_guest_vote: {
                switchVoteTab(true);
                break;
            }
            case R.id.tv_tab_custom_vote: {
                switchVoteTab(false);
                break;
            }
            case R.id.tv_add_option: {
                // Appends a blank option at the end; the add button hides when the list reaches
                // five, so the button cannot push it past five.
                if (optionTexts.size() < 6) {
                    optionTexts.add(optionTexts.size(), "");
                    if (optionTexts.size() == 5) {
                        tv_add_option.setVisibility(View.GONE);
                    }
                    optionAdapter.notifyDataSetChanged();
                }
                break;
            }
            case R.id.tv_start_vote: {

                // Guest vote sends comma-joined user ids; selected ids 12 and 34 give "12,34," and
                // then "12,34" once the last comma is cut.
                if (isGuestVote) {
                    voteJson = "";
                    for (int i = 0; i < selectedUserIds.size(); i++) {
                        voteJson += String.valueOf(selectedUserIds.get(i)) + ",";
                    }
                    // 去掉末尾的逗号
                    voteJson = voteJson.substring(0, voteJson.length() - 1);
                } else {
                    // Custom vote sends a JSON object built by concatenation, skipping empty
                    // options; title "Lunch" with options "A", "", "B" gives
                    // {"title":"Lunch","option":["A","B"]}.
                    voteJson = "{\"title\":\"" + et_vote_title_input.getText().toString().trim() + "\",\"option\":[";
                    for (int i = 0; i < optionTexts.size(); i++) {
                        if (!TextUtils.isEmpty(optionTexts.get(i)))
                            voteJson += "\"" + optionTexts.get(i) + "\",";
                    }
                    // Cuts the comma after the last option; if no option were added this would cut
                    // the opening bracket instead, but the start button stays disabled until two
                    // options are filled.
                    voteJson = voteJson.substring(0, voteJson.length() - 1);
                    voteJson = voteJson + "]}";
                }

                // Type code 1 marks a guest vote and 2 a custom vote; with no presenter nothing is
                // sent.
                if (getPresenter() != null)
                    getPresenter().startVote(roomId, voteJson, selectedDuration, isGuestVote ? 1 : 2);
                break;
            }
        }
    }

    /**
     * Highlights the chosen tab, shows its panel and rechecks the button, because the two tabs
     * have different start rules.
     */
    private void switchVoteTab(boolean isGuestVote) {
        this.isGuestVote = isGuestVote;
        if (isGuestVote) {
            tv_tab_guest_vote.setTextColor(getResources().getColor(R.color.c_7DB4FC));
            tv_tab_custom_vote.setTextColor(getResources().getColor(R.color.c_999999));

            ll_vote_content.setVisibility(View.VISIBLE);
            ll_custom_content.setVisibility(View.GONE);
        } else {
            tv_tab_guest_vote.setTextColor(getResources().getColor(R.color.c_999999));
            tv_tab_custom_vote.setTextColor(getResources().getColor(R.color.c_7DB4FC));

            ll_vote_content.setVisibility(View.GONE);
            ll_custom_content.setVisibility(View.VISIBLE);
        }
        updateStartButton();
    }

    private void initOptions() {
        optionTexts.add(0, "");
        optionTexts.add(1, "");
    }

    private void addOptionView(int index) {
        final RelativeLayout optionLayout = new RelativeLayout(this);
        optionLayout.setTag(index);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(45));
        layoutParams.bottomMargin = dpToPx(9);
        optionLayout.setLayoutParams(layoutParams);
        optionLayout.setGravity(RelativeLayout.CENTER_VERTICAL);

        //动态添加 选项输入框
        EditText etOption = new EditText(this);
        etOption.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //为选项输入框添加最长度为15字的限制
        etOption.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        etOption.setPadding(dpToPx(12), 0, 0, 0);
        etOption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etOption.setTextColor(getResources().getColor(R.color.c_333333));
        etOption.setHint("选项" + index + ",最多15字");
        etOption.setBackgroundColor(getResources().getColor(R.color.c_F9F9F9));
        optionInputs.add(etOption);
        optionLayout.addView(etOption);
        //添加一个删除本选项的按钮
        ImageView ivDeleteOption = new ImageView(this);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(dpToPx(16), dpToPx(16));
        params.setMargins(0, 0, dpToPx(11), 0);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(params);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        ivDeleteOption.setLayoutParams(relativeParams);
        ivDeleteOption.setImageResource(R.drawable.icon_vr_vote_select);
        ivDeleteOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_options.removeViewAt(index - 1);
                optionInputs.remove(index - 1);
                optionCount--;
                if (optionCount < 5) {
                    tv_add_option.setVisibility(View.VISIBLE);
                }

            }
        });
        optionLayout.addView(ivDeleteOption);
        if (index > 2) {
            ivDeleteOption.setVisibility(View.VISIBLE);
        } else {
            ivDeleteOption.setVisibility(View.GONE);
        }
        optionDeleteIcons.add(ivDeleteOption);
        ll_options.addView(optionLayout, index - 1);
    }

    /**
     * 刷新开始按钮状态
     */
    private void updateStartButton() {
        // Guest vote needs a chosen duration and at least two selected users. Custom vote needs a
        // duration, a title that is not blank after trimming, two to five option entries, and at
        // least two of them non-empty.
        boolean canStart = false;
        if (isGuestVote) {
            // 选中嘉宾投票时，只需要判断是否选中投票时长和选择成员
            if (selectedDuration != -1 && selectedUserIds.size() > 1) {
                canStart = true;
            }
        } else {
            // 选中自定义投票时，需要判断是否已输入投票标题，选中投票时长和至少填写两个选项
            if (selectedDuration != -1 && !TextUtils.isEmpty(et_vote_title_input.getText().toString().trim()) && optionTexts.size() > 1 && optionTexts.size() < 6) {
                // Collects the non-empty options; "A", "", "B" gives two, enough to enable the
                // button, while "A", "", "" does not.
                List<String> temp = new ArrayList<>();
                for (int i = 0; i < optionTexts.size(); i++) {
                    if (!TextUtils.isEmpty(optionTexts.get(i)))
                        temp.add(optionTexts.get(i));
                }
                if (temp.size() > 1) {
                    canStart = true;
                }
            }
        }
        if (canStart) {
            // Clickability decides whether a tap reaches onViewCLicked; the background and text
            // color only show the state.
            tv_start_vote.setClickable(true);
            tv_start_vote.setBackgroundResource(R.drawable.shape_26_ffd13d);
            tv_start_vote.setTextColor(getResources().getColor(R.color.c_724300));
        } else {
            tv_start_vote.setClickable(false);
            tv_start_vote.setBackgroundResource(R.drawable.shape_27_80ffd13d);
            tv_start_vote.setTextColor(getResources().getColor(R.color.c_80724300));
        }
    }

    private int dpToPx(float dp) {
        // Rounds to the nearest pixel; at density 2.0, 45dp gives 45 * 2 + 0.5 = 90.5, cast to 90.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private int spToPx(float sp) {
        // Uses scaledDensity, which includes the user's font-size setting, so the same sp value
        // can map to different pixel counts across devices.
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }
}
