/*
 * Sends two room requests through RoomNetUtils and passes their results to the attached
 * RoomStatusView. agreeLive reports only success, as a refresh signal. loadAgreement parses the
 * returned JSON and hands the title and content under data to the view. Failures of both requests
 * are ignored, and each view call is skipped when no view is attached.
 */
package com.obvadex.renrenplay.android.presenter3;

import org.jetbrains.annotations.NotNull;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.presenter.room.view.RoomStatusView;
import com.obvadex.renrenplay.android.util.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementPresenter extends BasePresenter<RoomStatusView> {

    public AnnouncementPresenter(@NonNull @NotNull Context context, RoomStatusView roomStatus, String tag) {
        super(context, roomStatus, tag);
    }

    public void agreeLive(boolean modeTwo) {
        RoomNetUtils.agreeLive(modeTwo, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int responseCode, String msg, String type) {

            }

            @Override
            public void onSuccess(Object data, String json) {
                if (getBaseView() != null) {
                    getBaseView().onRoomStatusRefreshed();
                }
            }
        });
    }

    public void loadAgreement(boolean modeTwo) {
        RoomNetUtils.getVoiceProtocol(modeTwo, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int responseCode, String msg, String type) {

            }

            @Override
            public void onSuccess(Object data, String json) {
                try {
                    // If data is absent or not an object, optJSONObject yields null and the next
                    // line throws, which the generic catch absorbs, so the view gets nothing.
                    // Missing title or content fields become empty strings.
                    JSONObject jsonObject = new JSONObject(json).optJSONObject("data");
                    String title = jsonObject.optString("title");
                    String content = jsonObject.optString("content");
                    if (getBaseView() != null) {
                        getBaseView().onRoomInfoUpdated(title, content);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {

                }
            }
        });
    }
}
