/*
 * Sends room and seat commands through RoomNetUtils for a RoomSeatView. Follow changes and kicks
 * report success to the view and show the server message on failure. The mic, seat lock, seat mode
 * and speak calls ignore both outcomes, and inviteUser only shows a failure toast. Success
 * callbacks call getBaseView without a null check, so the view must stay attached until responses
 * arrive.
 */
package com.obvadex.renrenplay.android.presenter3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.presenter.room.view.RoomSeatView;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;

public class RoomMemberPresenter extends BasePresenter<RoomSeatView> {

    public RoomMemberPresenter(@NonNull Context context, RoomSeatView roomSeat, String tag) {
        super(context, roomSeat, tag);
    }

    /**
     * True calls unfollowRoom and false calls followRoom. Both refresh the seats on success and show the
     * server message as a toast on failure.
     */
    public void setFollowState(boolean state, int roomId) {
        if (state) {
            RoomNetUtils.unfollowRoom(roomId, new ApiClient.ResultCallback() {
                @Override
                public void onFail(int responseCode, String msg, String type) {
                    ToastUtils.showShortToast(msg);
                }

                @Override
                public void onSuccess(Object data, String json) {
                    getBaseView().onSeatsRefreshed();
                }
            });
        } else {
            RoomNetUtils.followRoom(roomId, new ApiClient.ResultCallback() {
                @Override
                public void onFail(int responseCode, String msg, String type) {
                    ToastUtils.showShortToast(msg);
                }

                @Override
                public void onSuccess(Object data, String json) {
                    getBaseView().onSeatsRefreshed();
                }
            });
        }
    }

    /**
     * Calls leaveRoomById with only the room id, no user id; on success the view resets its seats.
     */
    public void kickMember(int roomId) {
        RoomNetUtils.leaveRoomById(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int responseCode, String msg, String type) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(Object data, String json) {
                getBaseView().onSeatsReset();
            }
        });
    }

    /**
     * Arguments are reordered for setSeatUser: room id, then user id, then micState.
     */
    public void updateMicState(int roomId, int micState, int userId) {
        RoomNetUtils.setSeatUser(roomId, userId, micState, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int responseCode, String msg, String type) {

            }

            @Override
            public void onSuccess(Object data, String json) {

            }
        });
    }

    /**
     * hasMic goes in the same third position that AudienceListPresenter.inviteMember fills with
     * seatIndex; success is silent.
     */
    public void inviteUser(long seatIndex, long userId, int hasMic) {
        RoomNetUtils.assignSeat(seatIndex, userId, hasMic, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int responseCode, String msg, String type) {
                ToastUtils.showLongToast(msg);
            }

            @Override
            public void onSuccess(Object data, String json) {

            }
        });
    }

    /**
     * Calls RoomNetUtils.setRoomStatus with position and state, not RoomNetUtils.lockSeat; the
     * outcome is ignored.
     */
    public void lockSeat(int position, int state) {
        RoomNetUtils.setRoomStatus(position, state, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int responseCode, String msg, String type) {

            }

            @Override
            public void onSuccess(Object data, String json) {

            }
        });
    }

    /**
     * Forwards index, mute and silence to setSeatMode as given; the outcome is ignored.
     */
    public void setSeatMode(int index, int mute, int silence) {
        RoomNetUtils.setSeatMode(index, mute, silence, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int responseCode, String msg, String type) {

            }

            @Override
            public void onSuccess(Object data, String json) {

            }
        });
    }

    /**
     * Calls RoomNetUtils.lockSeat with the seat index and mode, while the presenter's own lockSeat
     * calls setRoomStatus, so the two names cross.
     */
    public void setSeatSpeak(int seatIndex, int mode) {
        RoomNetUtils.lockSeat(seatIndex, mode, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int responseCode, String msg, String type) {

            }

            @Override
            public void onSuccess(Object data, String json) {

            }
        });
    }
}
