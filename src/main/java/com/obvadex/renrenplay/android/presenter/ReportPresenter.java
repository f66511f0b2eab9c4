/*
 * Drives a report screen: it loads the report reasons for a type, opens an image picker after a
 * storage permission check, uploads single images and submits the report. Each server reply goes
 * back to the attached ReportView, and failures also show a toast. Every view call is guarded by a
 * null check on getBaseView(), so a reply that arrives after the view is gone reaches no view.
 * Picking and uploading are separate calls, and the presenter does not link picked files to
 * uploads itself.
 */
package com.obvadex.renrenplay.android.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renrenplay.android.find.activity.ImageSelecterActivity;
import com.obvadex.renrenplay.android.find.widget.StringActionListener;
import com.obvadex.renrenplay.android.find.selector.ImageSelectorBuilder;
import com.obvadex.renrenplay.android.find.selector.MediaType;
import com.obvadex.renrenplay.android.mine.beans.ReportReasonBean;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.report.views.ReportView;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.Logger;
import com.obvadex.renrenplay.android.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportPresenter extends BasePresenter<ReportView> {

    public ReportPresenter(@NonNull Context context, ReportView iBaseView, String tag) {
        super(context, iBaseView, tag);
    }

    public void loadReportReasons(int impeachType) {
        UserApi.getImpeachReasons(impeachType, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object object, String response) {
                JSONObject jsonObject = null;
                try {
                    // Reads the raw response string and takes its data array; a missing or empty
                    // array shows nothing and makes no view call.
                    jsonObject = new JSONObject(response);
                    JSONArray datas = jsonObject.optJSONArray("data");
                    if (datas != null && datas.length() > 0) {
                        Gson gson = new Gson();
                        // The TypeToken subclass carries the generic List<ReportReasonBean> type,
                        // which a plain class literal cannot express, so Gson can build the typed
                        // list.
                        List<ReportReasonBean> reportReasonBeans = gson.fromJson(datas.toString(), new
                                TypeToken<List<ReportReasonBean>>() {
                                }.getType());
                        // An empty parsed list is also dropped, so showReportReasons only receives
                        // at least one reason.
                        if (!ListUtils.isEmpty(reportReasonBeans)) {
                            if (getBaseView() != null) {
                                getBaseView().showReportReasons(reportReasonBeans);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response only prints a stack trace, and the user sees neither
                    // reasons nor a toast.
                    e.printStackTrace();
                }


            }

            @Override
            public void onFail(int code, String errMsg, String response) {
                ToastUtils.showShortToast("获取举报理由失败" + errMsg);
            }
        });
    }

    /**
     * showUser is used only in the log line; the request itself sends objectId as impeach_object.
     */
    public void submitReport(final int impeachType, final long showUser, final long
            objectId, int reasonId, String
                                     otherReason, List<String> screenshots) {
        UserApi.submitImpeach(impeachType, objectId, reasonId, otherReason, screenshots, new ApiClient.ResultCallback() {

            @Override
            public void onSuccess(Object object, String response) {
                // Only type 2 reports are logged, with the object id and the user id as strings.
                if (impeachType == 2) {
                    Logger.log("ugc_report", "shequ", String.valueOf(objectId), String.valueOf(showUser));
                }
                if(getBaseView()!=null){
                    getBaseView().onReportSuccess();
                }
                // The success toast appears even when the view has already been detached.
                ToastUtils.showShortToast("举报成功");
            }

            @Override
            public void onFail(int code, String errMsg, String response) {
                ToastUtils.showShortToast(errMsg);
                if(getBaseView()!=null){
                    getBaseView().onReportFail();
                }
            }
        });
    }

    /**
     * 选择图片
     */
    public void choosePicture(final Activity activity, final int selectNum) {
        // The picker opens only after both storage permissions are granted; a refusal ends
        // silently with no view callback.
        PermissionUtils.getInstance().checkPermission(activity, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean success) {
                if (success) {
                    // Picked images come back through the activity result under
                    // ImageSelecterActivity.REQUEST_CODE, so the calling activity must handle that
                    // code; selectNum caps how many may be picked.
                    ImageSelectorBuilder.singleSelect()
                            .setFromType(PictureTag.class.getSimpleName())
                            .setMediaType(MediaType.ONLY_IMAGE)
                            .setShowTakeImage(false)
                            .setMaxSelect(selectNum)
                            .startForResult(activity, ImageSelecterActivity.REQUEST_CODE);
                }
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    public void uploadImage(String filePath) {
        // Uploads through the account package's UserApi, not the network one imported above, and
        // passes the returned picture URL to the view.
        com.obvadex.renrenplay.android.account.UserApi.uploadAvatar(filePath, new StringActionListener() {
            @Override
            public void onSuccess(String picUrl) {
                if (getBaseView() != null) {
                    getBaseView().onUploadSuccess(picUrl);
                }
            }

            @Override
            public void onFail(String err) {
                ToastUtils.showShortToast("图片上传失败");
                if(getBaseView()!=null){
                    getBaseView().onUploadFail();
                }
            }
        });
    }
}
