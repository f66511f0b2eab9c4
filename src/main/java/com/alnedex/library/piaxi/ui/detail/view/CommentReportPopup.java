/*
 * Shows a bottom sheet where the user picks a reason to report either a comment or a play.
 * showReport starts an asynchronous fetch of reasons for the given type and opens the sheet at
 * once. When the fetch succeeds, the results go into the reasons list, which the adapter shares,
 * and the rows redraw. Tapping a reason sends one report for the comment if one is set, otherwise
 * for the play, and then closes the sheet. While the sheet is open the activity window is dimmed;
 * dismiss restores it, notifies the listener and clears both targets, so a target must be set
 * before every show.
 */
package com.alnedex.library.piaxi.ui.detail.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.bean.playdetail.CommentModel;
import com.alnedex.android.api.bean.playdetail.PiaXiPlayDetailModel;
import com.alnedex.android.api.bean.reason.ReasonModel;
import com.alnedex.android.api.bean.reason.ReasonResp;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.service.reason.ReasonService;
import com.alnedex.android.api.service.ureport.UreportService;
import com.alnedex.android.api.service.user.PiaXiLoginManager;
import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.adapter.ReasonAdapter;
import com.alnedex.library.piaxi.keyboard.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public final class CommentReportPopup extends PopupWindow {
    @NonNull
    private ReasonAdapter adapter;
    @NonNull
    private Activity activity;
    @NonNull
    private TextView cancelButton;
    /**
     * Report target that is checked before playDetail, so when both are set the report goes to the
     * comment.
     */
    @Nullable
    private CommentModel comment;
    @Nullable
    private ReportDismissListener dismissListener;
    @Nullable
    private PiaXiPlayDetailModel playDetail;
    @NonNull
    private RecyclerView recyclerView;
    /**
     * The adapter receives this same list instance, so it must only be changed in place with clear
     * and addAll; assigning a new list would leave the adapter drawing the old one.
     */
    private List<ReasonModel> reasons = new ArrayList();

    public interface ReportDismissListener {
        void onDismiss();
    }

    /**
     * Static accessor that the anonymous reason-service callback in loadReasons uses to reach the
     * list.
     */
    public static final List getReasons(com.alnedex.library.piaxi.ui.detail.view.CommentReportPopup popup) {
        return popup.reasons;
    }

    public CommentReportPopup(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        this.adapter = new ReasonAdapter(this.reasons);
        // Inflated without a parent, so the popup's size comes from the setWidth and setHeight
        // calls below rather than from the layout root.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.piaxi_play_detail_report_layout, null);
        this.cancelButton = inflate.findViewById(R.id.piaxi_play_report_cancel);
        this.recyclerView = inflate.findViewById(R.id.piaxi_play_detail_report_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        setContentView(inflate);
        // The sheet spans the screen and is as tall as its rows.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Together with the background drawable set below, these flags let a tap outside the sheet
        // close it, and that close runs through the overridden dismiss, so the dim is undone too.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Colour 0 is fully transparent, so the inflated layout supplies all of the visible
        // background.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.piaxi_detail_comment_animation);
        setupListeners();
    }

    /**
     * Asynchronous: showReport has already opened the sheet when this returns, and the rows appear
     * only once onSuccess runs.
     */
    private final void loadReasons(int type) {
        AlnedexServiceContext.reasonService().loadData(type, new ReasonService.CallBack() {
            @Override
            public void onFail(int code, @NonNull String msg) {
                // Failures leave the current reason list unchanged
            }

            @Override
            public void onSuccess(@NonNull ReasonResp resp) {
                List<ReasonModel> reasonList = resp.getReason_list();
                // A successful response with a null list is handled like a failure: the previous
                // reasons, possibly from another type, stay on screen.
                if (reasonList != null) {
                    getReasons(CommentReportPopup.this).clear();
                    getReasons(CommentReportPopup.this).addAll(reasonList);
                    // Needed because the adapter reads the shared list directly and is not told
                    // when it changes.
                    CommentReportPopup.this.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    private final void setupListeners() {
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommentReportPopup.this.dismiss();
            }
        });
        this.adapter.setListener(new ReasonAdapter.ReasonClickListener() {
            @Override
            public void onReasonClick(@NonNull ReasonModel reasonModel, int i) {
                // An empty or null pid skips the report entirely, but the sheet is still dismissed
                // below.
                String pid = PiaXiLoginManager.INSTANCE.login();
                Log.i("test", "ureport   pid:" + pid);
                if (!TextUtils.isEmpty(pid)) {
                    UreportService.CallBack callBack = new UreportService.CallBack() {
                        @Override
                        public void onFail(int code, @NonNull String msg) {
                            ToastUtils.showShortToast(CommentReportPopup.this.getActivity(), "\u4e3e\u62a5\u5931\u8d25");
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtils.showShortToast(CommentReportPopup.this.getActivity(), "\u4e3e\u62a5\u6210\u529f");
                        }
                    };
                    // If neither a comment nor a play detail is set, no request is made and no
                    // toast appears.
                    if (CommentReportPopup.this.getComment() != null) {
                        CommentModel commentModel = CommentReportPopup.this.getComment();
                        // 4: report targets a comment
                        AlnedexServiceContext.ureportService().urep(pid, commentModel.getId(), reasonModel.getId(), 4, callBack);
                    } else if (CommentReportPopup.this.getPlayDetail() != null) {
                        PiaXiPlayDetailModel detailModel = CommentReportPopup.this.getPlayDetail();
                        // 3: report targets a play
                        AlnedexServiceContext.ureportService().urep(pid, detailModel.getPlayId(), reasonModel.getId(), 3, callBack);
                    }
                }
                // Runs before the network reply arrives. This is fine because the ids were already
                // read, and the toasts only need the activity, which dismiss does not clear.
                CommentReportPopup.this.dismiss();
            }
        });
    }

    @NonNull
    public final Activity getActivity() {
        return this.activity;
    }

    @NonNull
    public final ReasonAdapter getAdapter() {
        return this.adapter;
    }

    @Nullable
    public final CommentModel getComment() {
        return this.comment;
    }

    @Nullable
    public final PiaXiPlayDetailModel getPlayDetail() {
        return this.playDetail;
    }

    public final void setComment(@Nullable CommentModel commentModel) {
        this.comment = commentModel;
    }

    public final void setDismissListener(@Nullable ReportDismissListener reportDismissListener) {
        this.dismissListener = reportDismissListener;
    }

    public final void setPlayDetail(@Nullable PiaXiPlayDetailModel piaXiPlayDetailModel) {
        this.playDetail = piaXiPlayDetailModel;
    }

    @Override
    public void showAsDropDown(@Nullable View view) {
        // The dim is skipped for a finishing activity, but the popup is still shown.
        if (!this.activity.isFinishing()) {
            Window window = this.activity.getWindow();
            android.view.WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            // An alpha of 0.7 makes the whole activity window translucent behind the sheet;
            // dismiss sets it back to 1.0.
            attributes.alpha = 0.7f;
            window.setAttributes(attributes);
        }
        super.showAsDropDown(view);
    }

    @Override
    public void showAtLocation(@Nullable View view, int i, int i2, int i3) {
        if (!this.activity.isFinishing()) {
            Window window = this.activity.getWindow();
            android.view.WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.alpha = 0.7f;
            window.setAttributes(attributes);
        }
        super.showAtLocation(view, i, i2, i3);
    }

    /**
     * The type is passed straight to the reason service. The sheet is anchored to the bottom edge.
     */
    public final void showReport(@Nullable View view, int type) {
        loadReasons(type);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        // Restores full opacity, undoing the dim applied when the sheet was shown.
        if (!this.activity.isFinishing()) {
            Window window = this.activity.getWindow();
            android.view.WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.alpha = 1.0f;
            window.setAttributes(attributes);
        }
        // The listener runs before the targets are cleared, so it can still read getComment and
        // getPlayDetail.
        ReportDismissListener reportDismissListener = this.dismissListener;
        if (reportDismissListener != null) {
            reportDismissListener.onDismiss();
        }
        // After this, a later showReport sends nothing when a reason is tapped unless setComment
        // or setPlayDetail is called again.
        this.comment = null;
        this.playDetail = null;
        super.dismiss();
    }
}
