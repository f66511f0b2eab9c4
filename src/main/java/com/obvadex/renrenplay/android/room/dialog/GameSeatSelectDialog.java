/*
 * Shows a dialog where the logged-in user assigns one person to the blue side and one to the red
 * side, choosing from their own seat (seat number 1) or a grid of the room's other seats. The
 * constructor starts a network fetch of the room's seat occupants and then builds the grid. The
 * fetch callback later writes names, avatars and existing blue/red marks into the shared seats
 * list. Clicks on the owner avatar or a grid cell change only the side given by side, and each
 * side's pick is tracked as a user id plus an index. Closing turns both picks into seat beans,
 * reports them to the listener, then dismisses.
 */
package com.obvadex.renrenplay.android.room.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.adapter4.GameSelectSeatAdapter;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.room.bean.SimpleSeatBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomSeatBean;
import com.obvadex.renrenplay.android.views.CircleImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏房间内，选择座位的弹窗
 */
public class GameSeatSelectDialog extends Dialog {
    private Context     context;
    private long        roomId;
    private CircleImageView ownerHeadView;
    private TextView ownerNameView;
    private ImageView closeButton;
    private ImageView ownerSelectIcon;
    private RecyclerView usersRecycler;
    private GameSelectSeatAdapter adapter;
    private int side;//0，蓝色方，1，红色方
    private int seatCount=8;//房间座位数
    /**
     * User id picked for the blue side, or -1 when blue has no pick; it is the session user's id
     * when the owner seat holds blue, and 0 when an empty grid seat was picked.
     */
    private long blueSelectedUserId=-1;
    private long redSelectedUserId=-1;
    /**
     * Grid index of the blue pick, 10 when the owner seat holds it and -1 when there is none; an
     * 8-seat grid uses indexes 0 to 7, so 10 never names a grid cell there.
     */
    private int blueSeatIndex=-1;
    private int redSeatIndex=-1;

    /**
     * True while the owner seat carries a mark for either side; the avatar click uses it to choose
     * between clearing and setting a mark.
     */
    private boolean ownerSelected=false;
    /**
     * Grid seats only, with the owner seat kept apart in ownerSeat; index i holds seat number i+2.
     */
    private List<SimpleSeatBean> seats;
    private OnSeatSelectListener listener;
    private SimpleSeatBean ownerSeat;

    public GameSeatSelectDialog(@NonNull Context context, long roomId, int count, int side, long blueUserId, long redUserId) {
        super(context);
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.context=context;
        this.roomId=roomId;
        this.seatCount=count;
        this.side=side;
        this.blueSelectedUserId=blueUserId;
        this.redSelectedUserId=redUserId;
        // This only starts the request; its callback writes into seats and adapter, which
        // initViews creates next.
        loadSeatUsers();
        initViews(view);
    }
    /**
     * Gives grid seat pos the current side's type (1 blue, 2 red) and resets every other seat to 0
     * unless it carries the other side's type, so the other side's mark survives. Example: side 0
     * with types [2,1,0] and pos 2 gives [2,0,1]. With pos -1 no seat changes and only the
     * adapter's selection state is updated.
     */
    private void updateSeatSelection(int pos){
        if(adapter!=null){
            //seats[0]代表的是第一个真实用户位
            if(pos!=-1){
                for(int i=0;i<seats.size();i++){
                    if(side==0) {
                        if(i==pos) {
                            seats.get(i).setSelecttype(1);
                        }else{
                            if(seats.get(i).getSelecttype()!=2) {
                                seats.get(i).setSelecttype(0);
                            }
                        }
                    }else{
                        if(i==pos) {
                            seats.get(i).setSelecttype(2);
                        }else{
                            if(seats.get(i).getSelecttype()!=1) {
                                seats.get(i).setSelecttype(0);
                            }
                        }
                    }
                }
            }
            adapter.setSelectionState(pos,side);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Scans the whole list without stopping, so with duplicate ids the last match wins, and it
     * returns -1 when the id is absent; every empty seat has id 0.
     */
    private int findSeatIndex(long userId){
        int index=-1;
        for(int i=0;i<seats.size();i++){
            if(seats.get(i).getUserid()==userId){
                index=i;
            }
        }
        return index;
    }

    /**
     * Keeps index when it still points at a grid seat with userId, otherwise looks the user up.
     */
    private int resolveSeatIndex(int index,long userId){
        // Picks restored by loadSeatUsers leave the index at -1, and the owner marker 10 lies
        // outside an 8-seat grid, so both cases fall through to a search by user id.
        if(index>=0&&index<seats.size()&&seats.get(index).getUserid()==userId){
            return index;
        }
        return findSeatIndex(userId);
    }

    /**
     * Returns the grid seat at index, or null when index is outside the grid.
     */
    private SimpleSeatBean seatAt(int index){
        return (index>=0&&index<seats.size())?seats.get(index):null;
    }


    private void loadSeatUsers() {
        // The response's "data" array lists the room's occupied seats.
        RoomNetUtils.getRoomPrivileges(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object obj, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    // A response without "data" leaves every grid seat empty and shows nothing to
                    // the user.
                    if (jsonArray == null) {
                        return;
                    }
                    List<VoiceRoomSeatBean> seatUsers = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<VoiceRoomSeatBean>>() {
                    }.getType());
                    if (!ListUtils.isEmpty(seatUsers)) {
                        for(int j = 0; j < seatUsers.size(); j++){
                            // Seat number 1 is the owner's seat, which is built from the session
                            // in initViews, so its entry is skipped.
                            if(seatUsers.get(j).getSeat_number() == 1) {//1号位是房主位置
                            }else{
                                // Matches by seat number: grid index z holds seat z+2, so seat
                                // number 3 fills index 1. blueSeatIndex and redSeatIndex are not
                                // set here; the close handler later finds these seats by user id.
                                for(int z=0;z<seats.size();z++){
                                    if(seatUsers.get(j).getSeat_number()==seats.get(z).getSeatid()){
                                        seats.get(z).setUserid(seatUsers.get(j).getUser_id());
                                        seats.get(z).setSeatid(seatUsers.get(j).getSeat_number());
                                        seats.get(z).setUserhead(seatUsers.get(j).getAvatar());
                                        seats.get(z).setUsername(seatUsers.get(j).getNick_name());
                                        // Restores the picks passed to the constructor; if one id
                                        // equals both the blue and the red pick, the seat is
                                        // marked blue.
                                        if(blueSelectedUserId==seatUsers.get(j).getUser_id()){
                                            seats.get(z).setSelecttype(1);
                                        }else{
                                            if(redSelectedUserId==seatUsers.get(j).getUser_id()){
                                                seats.get(z).setSelecttype(2);
                                            }else{
                                                seats.get(z).setSelecttype(0);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // One refresh after all seats are filled, reached only when the list has
                        // entries.
                        adapter.notifyDataSetChanged();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFail(int code, String msg, String obj) {
                // On failure the grid keeps its empty seats and the server message is shown as a
                // toast.
                ToastUtils.showShortToast(msg);
            }
        });
    }
    private void initViews(View rootView){
        ownerHeadView=rootView.findViewById(R.id.civ_owner_head);
        ownerNameView=rootView.findViewById(R.id.tv_owner_name);
        closeButton=rootView.findViewById(R.id.iv_close);
        ownerSelectIcon=rootView.findViewById(R.id.iv_owner_select);
        usersRecycler=rootView.findViewById(R.id.recycler_users);
        // The owner seat comes from the logged-in session, uses seat id 1, and is never added to
        // seats.
        ownerSeat=new SimpleSeatBean();
        ownerSeat.setSeatid(1);
        ownerSeat.setSelecttype(0);
        ownerSeat.setUserhead(UserSessionManager.getInstance().getAvatar());
        ownerSeat.setUserid(UserSessionManager.getInstance().getUserId());
        ownerSeat.setUsername(UserSessionManager.getInstance().getUserName());
        // If the session user is already the blue pick, the avatar shows the blue mark,
        // blueSeatIndex becomes 10 and the owner seat gets type 1; the red branch below mirrors
        // this with index 10 and type 2.
        if(blueSelectedUserId==UserSessionManager.getInstance().getUserId()){
            ownerSelectIcon.setVisibility(View.VISIBLE);
            ownerSelected=true;
            ownerSelectIcon.setImageResource(R.drawable.icon_vr_game_select_blue);
            blueSeatIndex=10;
            ownerSeat.setSelecttype(1);
            ownerHeadView.setClickable(true);
            if(side==1){
                ownerHeadView.setClickable(false);
            }
        }else{
            if(redSelectedUserId==UserSessionManager.getInstance().getUserId()){
                ownerSelectIcon.setVisibility(View.VISIBLE);
                ownerSelected=true;
                ownerSelectIcon.setImageResource(R.drawable.icon_vr_game_select_red);
                redSeatIndex=10;
                ownerSeat.setSelecttype(2);
                ownerHeadView.setClickable(true);
                if(side==0){
                    ownerHeadView.setClickable(false);
                }
            }
        }
        ImageLoaderUtil.loadImageWithPlaceholder(ownerHeadView,UserSessionManager.getInstance().getAvatar(), R.drawable.bg_vr_game_select_seat);
        ownerNameView.setText(UserSessionManager.getInstance().getUserName());

        // Each side is reported as ownerSeat when the session user holds it, null when its id is
        // -1, and otherwise as the grid seat found by resolveSeatIndex; seatAt gives null if that
        // search fails. A picked empty seat keeps user id 0, not -1, so it is reported too. The
        // dialog is dismissed even when no listener is set.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    //如果蓝色方的人，是我
                    if(blueSelectedUserId==UserSessionManager.getInstance().getUserId()){
                        if(redSelectedUserId==-1){
                            listener.onSeatSelected(ownerSeat,null);
                        }else{//红色方有人
                            redSeatIndex=resolveSeatIndex(redSeatIndex,redSelectedUserId);
                            listener.onSeatSelected(ownerSeat,seatAt(redSeatIndex));
                        }
                    }else{
                        if(redSelectedUserId==UserSessionManager.getInstance().getUserId()){//如果红色方的人是我
                            if(blueSelectedUserId==-1){//蓝方没人
                                listener.onSeatSelected(null,ownerSeat);
                            }else{
                                blueSeatIndex=resolveSeatIndex(blueSeatIndex,blueSelectedUserId);
                                listener.onSeatSelected(seatAt(blueSeatIndex),ownerSeat);
                            }
                        }else{
                            if(redSelectedUserId==-1) {
                                if (blueSelectedUserId == -1) {
                                    listener.onSeatSelected(null, null);
                                } else {//蓝方有人
                                    blueSeatIndex = resolveSeatIndex(blueSeatIndex, blueSelectedUserId);
                                    listener.onSeatSelected(seatAt(blueSeatIndex), null);
                                }
                            }else{
                                redSeatIndex = resolveSeatIndex(redSeatIndex, redSelectedUserId);
                                if(blueSelectedUserId==-1){
                                    listener.onSeatSelected(null, seatAt(redSeatIndex));
                                }else{
                                    blueSeatIndex = resolveSeatIndex(blueSeatIndex, blueSelectedUserId);
                                    listener.onSeatSelected(seatAt(blueSeatIndex), seatAt(redSeatIndex));
                                }
                            }
                        }
                    }
                }
                dismiss();
            }
        });
        ownerHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only side is changed: a set owner mark is cleared only when it belongs to side,
                // otherwise the click does nothing. An unset mark is placed for side after that
                // side's grid mark is removed.
                int currentSelected=0;
                if(ownerSelected) {//如果选中了，那么点击取消选中，还原状态
                    if(side==0) {
                        if (blueSelectedUserId != UserSessionManager.getInstance().getUserId()) {
                            return;
                        } else {
                            blueSelectedUserId = -1;
                            blueSeatIndex=-1;
                        }
                    }else{
                        if (redSelectedUserId != UserSessionManager.getInstance().getUserId()) {
                            return;
                        } else {
                            redSelectedUserId = -1;
                            redSeatIndex=-1;
                        }
                    }
                    ownerSelectIcon.setVisibility(View.GONE);
                    ownerSelected=false;
                    ownerSeat.setSelecttype(0);
                }else{
                    if(side==0){
                        currentSelected=1;
                        // Blue holds a single pick, so the grid seat marked blue is reset;
                        // selectOwnerSeat then replaces blueSelectedUserId and sets blueSeatIndex
                        // to 10.
                        if(blueSelectedUserId!=-1){//如果蓝色方已经有人了
                            for(int i=0;i<seats.size();i++){
                                if(seats.get(i).getSelecttype()==1){
                                    seats.get(i).setSelecttype(0);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }else{
                        currentSelected=2;
                        if(redSelectedUserId!=-1){//如果红色方已经有人了
                            for(int i=0;i<seats.size();i++){
                                if(seats.get(i).getSelecttype()==2){
                                    seats.get(i).setSelecttype(0);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    selectOwnerSeat(currentSelected);
                }
            }
        });
        //初始化recyclerView
        seats=new ArrayList<SimpleSeatBean>();
        fillEmptySeats();
        GridLayoutManager layoutManager;
        // Eight seats give four columns in two rows; any other count uses three columns, so six
        // seats would also give two rows.
        if(seatCount==8) {
            layoutManager = new GridLayoutManager(context, 4);
        }else{
            layoutManager = new GridLayoutManager(context, 3);
        }
        usersRecycler.setLayoutManager(layoutManager);
        // The adapter receives seats and the owner seat's starting type; setSelectionState(-1,
        // side) starts with no grid position chosen.
        adapter=new GameSelectSeatAdapter(seats,ownerSeat.getSelecttype());
        adapter.setSelectionState(-1,side);
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter must tag each cell with its grid index as an Integer for this
                // unboxing cast.
                int position=(int) v.getTag();
                if(side==0){
                    // Tapping a different cell moves the blue pick there, first taking the blue
                    // mark off the owner seat when it held it (index 10); tapping the picked cell
                    // again clears blue. Example: blue on the owner (10), tap cell 3: the owner
                    // mark is hidden, blueSeatIndex becomes 3, and blueSelectedUserId becomes seat
                    // 3's user id, 0 if that seat is empty.
                    if(blueSeatIndex!=position){
                        if(blueSeatIndex==10) {
                            ownerSelectIcon.setVisibility(View.GONE);
                            ownerSelected = false;
                            ownerSeat.setSelecttype(0);
                        }
                        blueSeatIndex=position;
                        blueSelectedUserId=seats.get(position).getUserid();
                        seats.get(position).setSelecttype(1);
                        updateSeatSelection(position);
                    }else{
                        blueSelectedUserId=-1;
                        blueSeatIndex=-1;
                        seats.get(position).setSelecttype(0);
                        updateSeatSelection(-1);
                    }

                }else{
                    // Mirrors the blue branch with type 2; updateSeatSelection already gives
                    // position type 2, so the line after it sets the same value again.
                    if(redSeatIndex!=position){
                        if(redSeatIndex==10) {
                            ownerSelectIcon.setVisibility(View.GONE);
                            ownerSelected = false;
                            ownerSeat.setSelecttype(0);
                        }
                        redSeatIndex=position;
                        redSelectedUserId=seats.get(position).getUserid();
                        updateSeatSelection(position);
                        seats.get(position).setSelecttype(2);
                    }else{
                        redSeatIndex=-1;
                        redSelectedUserId=-1;
                        updateSeatSelection(-1);
                        seats.get(position).setSelecttype(0);
                    }
                }
            }
        });
        usersRecycler.setAdapter(adapter);
    }

    /**
     * currentSelected is 1 for blue; any other value marks the owner seat red. Index 10 records
     * that the owner seat holds the pick.
     */
    private void selectOwnerSeat(int currentSelected){
        if(currentSelected==1){//当前选中为蓝色方
            ownerSelectIcon.setImageResource(R.drawable.icon_vr_game_select_blue);
            ownerSeat.setSelecttype(1);
            blueSelectedUserId=UserSessionManager.getInstance().getUserId();
            blueSeatIndex=10;
        }else{
            ownerSelectIcon.setImageResource(R.drawable.icon_vr_game_select_red);
            ownerSeat.setSelecttype(2);
            redSelectedUserId=UserSessionManager.getInstance().getUserId();
            redSeatIndex=10;
        }
        ownerSelectIcon.setVisibility(View.VISIBLE);
        ownerSelected=true;
    }
    /**
     * Creates seatCount empty seats with user id 0 and seat ids 2 to seatCount+1, which is 2 to 9
     * for eight seats; loadSeatUsers later finds them by these ids.
     */
    private void fillEmptySeats(){
        for(int i=0;i<seatCount;i++){
            SimpleSeatBean seatBean=new SimpleSeatBean();
            seatBean.setUserid(0);
            seatBean.setSelecttype(0);
            seatBean.setUsername("");
            seatBean.setUserhead("");
            seatBean.setSeatid(i+2);
            seats.add(seatBean);
        }
    }

    /**
     * Called by the constructor to inflate the dialog's content view.
     */
    public int getLayoutId() {
        return R.layout.dialog_vr_game_select_user;
    }

    /**
     * Either argument is null when that side has no pick.
     */
    public interface OnSeatSelectListener{
        void onSeatSelected(SimpleSeatBean blueSeat,SimpleSeatBean redSeat);
    }
    public void setOnSeatSelectListener(OnSeatSelectListener l){
        this.listener=l;
    }
}
