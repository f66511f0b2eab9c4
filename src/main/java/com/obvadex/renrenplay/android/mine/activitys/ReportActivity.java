/*
 * Screen where the user picks a reason for reporting a user, a dynamic post or a room, optionally
 * attaches up to three screenshots, and sends the report through the presenter. initData reads the
 * target id, owner id and report type from the launch extras and shows the post or room header for
 * type 2 or 4. It then wires the views and asks the presenter for the reason list, which comes
 * back through showReportReasons. On save, every selected image is uploaded first; onUploadSuccess
 * collects the returned paths and calls submitReport once their count equals the number of
 * selected images. The chosen reason, the typed text and the image list are shared fields read by
 * all these callbacks, and the success and failure callbacks close the loading dialog.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.activity.ImageSelecterActivity;
import com.obvadex.renrenplay.android.find.beans.LocalMedia;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.mine.beans.ReportReasonBean;
import com.obvadex.renrenplay.android.adapter3.ReportReasonAdapter;
import com.obvadex.renrenplay.android.presenter.ReportPresenter;
import com.obvadex.renrenplay.android.report.views.ReportView;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.BottomMenuDialog;
import com.obvadex.renrenplay.android.views.LoadingDialog;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.tencentsdk.emotion.views.ParsingTextView;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity<ReportPresenter> implements
        ReportView {


    /**
     * 被举报的用户或房间id
     */
    private long userId;
    /**
     * 被举报内容所有者的用户id
     */
    private long ownerUid;
    /**
     * 举报类型
     */
    private int impeachType;
    /**
     * 举报原因适配器
     */
    private ReportReasonAdapter reasonAdapter;
    /**
     * 当前选中的举报理由
     */
    private ReportReasonBean selectedReason;


    /**
     * 当前已选中的图片列表
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * 正在加载数据
     */
    private LoadingDialog loadingDialog;

    @BindView(R.id.titleview_report)
    TitleLayout titleview_report;
    @BindView(R.id.rv_report_reasons)
    RecyclerView rv_report_reasons;
    @BindView(R.id.tv_report_imgcount)
    TextView tv_report_imgcount;
    @BindView(R.id.iv_report_img1)
    ImageView iv_report_img1;
    @BindView(R.id.iv_report_img2)
    ImageView iv_report_img2;
    @BindView(R.id.iv_report_img3)
    ImageView iv_report_img3;
    /**
     * The three frames are fixed slots: slot n+1 is made visible only once slot n holds an image,
     * as laid out by refreshImages.
     */
    @BindView(R.id.fl_report_img1)
    FrameLayout fl_report_img1;
    @BindView(R.id.fl_report_img2)
    FrameLayout fl_report_img2;
    @BindView(R.id.fl_report_img3)
    FrameLayout fl_report_img3;
    @BindView(R.id.tv_report_dynamic_name)
    ParsingTextView tv_report_dynamic_name;
    @BindView(R.id.tv_report_dynamic_content)
    ParsingTextView tv_report_dynamic_content;
    @BindView(R.id.ll_report_room)
    LinearLayout ll_report_room;
    @BindView(R.id.tv_report_roomid)
    TextView tv_report_roomid;

    /**
     * 标记当前点击的是哪个图片 1:图片1 2：图片2 3：图片3
     */
    private int imageSlot = 0;
    /**
     * 当前长按的图片索引
     */
    private int longClickedIndex = -1;
    /**
     * 删除图片弹框
     */
    private BottomMenuDialog menuDialog;
    /**
     * 当前举报文字内容
     */
    private String reportContent;

    /**
     * 上传之后的照片地址
     */
    private List<String> uploadedPaths = new ArrayList<>();

    /**
     * 添加举报图片
     *
     * @param selected 选择的图片列表
     */
    private void addMedia(List<LocalMedia> selected) {
        // A null or empty picker result leaves the list and the slots untouched.
        if (ListUtils.isEmpty(selected)) {
            return;
        }
        // Appends after the images already chosen, so earlier slots keep their pictures, and then
        // redraws all three slots from the list.
        selectedMedia.addAll(selected);
        refreshImages();
    }

    /**
     * Last step of a save. It sends the presenter the chosen reason's type and id, the owner and
     * target ids, the typed text and the uploaded image paths. The type sent comes from the reason
     * bean, not from impeachType read at launch. It is called directly when no image is attached,
     * or from onUploadSuccess once every upload has returned.
     */
    private void submitReport() {
        // Guards both callers, including the path that arrives here through the upload callback.
        if (selectedReason == null) {
            ToastUtils.showShortToast("请选择举报原因");
            return;
        }
        if (getPresenter() != null) {
            getPresenter().submitReport(selectedReason.impeach_type, ownerUid, userId, selectedReason.id, reportContent, uploadedPaths);
        }
    }

    /**
     * 初始化举报理由列表
     */
    private void setupViews() {
        // Reasons are shown as a vertical list. The save button starts disabled and is enabled
        // only by a reason click or by text typed for the "other" reason.
        rv_report_reasons.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = new ReportReasonAdapter();
        rv_report_reasons.setAdapter(reasonAdapter);
        titleview_report.setSaveEnable(false);
        titleview_report.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {
                // No upload or request starts without a chosen reason.
                if (selectedReason == null) {
                    ToastUtils.showShortToast("请选择举报原因");
                    return;
                }
                // Paths from an earlier save attempt are dropped, so the count compared in
                // onUploadSuccess starts from zero for this attempt.
                if (uploadedPaths != null) {
                    uploadedPaths.clear();
                } else {
                    uploadedPaths = new ArrayList<>();
                }
                // The dialog stays up until onReportSuccess, onReportFail, onUploadFail or
                // onDestroy dismisses it.
                loadingDialog = LoadingDialog.showLoading(ReportActivity.this);
                // 有图片时先上传，全部上传成功后再提交
                if (!ListUtils.isEmpty(selectedMedia)) {
                    // One upload request per selected image, all started at once without waiting
                    // for earlier ones to finish.
                    for (int i = 0; i < selectedMedia.size(); i++) {
                        if (getPresenter() != null) {
                            getPresenter().uploadImage(selectedMedia.get(i).path);
                        }
                    }
                } else {
                    submitReport();
                }
            }

            @Override
            public void onCancel() {
                // For a room report (type 4), leaving this screen reopens the voice room screen
                // before finishing.
                if (impeachType == 4) {
                    startActivity(new Intent(ReportActivity.this, VoiceRoomMainActivity.class));
                }
                finish();
            }
        });

        // Every text change is stored in reportContent whatever reason is selected. Only under the
        // "other" reason does the text decide the save button; e.g. typing only spaces leaves it
        // disabled because the trimmed text is empty.
        reasonAdapter.setListener(new ReportReasonAdapter.OtherTextListener() {
            @Override
            public void onTextEdited(Editable s) {
                reportContent = s.toString();
                if (selectedReason != null) {
                    String content = s.toString();
                    if (TextUtils.equals("其他", selectedReason.reason) || TextUtils.equals("其它", selectedReason.reason)) {
                        if (!TextUtils.isEmpty(content.trim())) {
                            titleview_report.setSaveEnable(true);
                        } else {
                            titleview_report.setSaveEnable(false);
                        }
                    }
                } else {
                    // With no reason chosen yet, typing keeps save disabled.
                    titleview_report.setSaveEnable(false);
                }
            }
        });
    }

    /**
     * 当图片列表变化时，图片位置的变化
     */
    private void refreshImages() {
        updateImageCount();
        // A corner radius of 9dp, converted to pixels for the current screen density.
        int radius = DimensionUtils.instance().dip2px(this, 9.0F);
        // Each filled slot reveals the next one as an add button. E.g. with 2 images slot 3 is
        // visible but empty, and with 1 image slot 3 is hidden.
        if (selectedMedia.size() == 3) {
            ImageLoaderUtil.loadRoundedImage(iv_report_img1, selectedMedia.get(0).path, radius, 0);
            fl_report_img2.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadRoundedImage(iv_report_img2, selectedMedia.get(1).path, radius, 0);
            fl_report_img3.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadRoundedImage(iv_report_img3, selectedMedia.get(2).path, radius, 0);
        } else if (selectedMedia.size() == 2) {
            ImageLoaderUtil.loadRoundedImage(iv_report_img1, selectedMedia.get(0).path, radius, 0);
            fl_report_img2.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadRoundedImage(iv_report_img2, selectedMedia.get(1).path, radius, 0);
            fl_report_img3.setVisibility(View.VISIBLE);
            // Clears a picture left over from an image that has since been removed.
            iv_report_img3.setImageResource(0);
        } else if (selectedMedia.size() == 1) {
            ImageLoaderUtil.loadRoundedImage(iv_report_img1, selectedMedia.get(0).path, radius, 0);
            fl_report_img2.setVisibility(View.VISIBLE);
            fl_report_img3.setVisibility(View.INVISIBLE);
            iv_report_img2.setImageResource(0);
        } else {
            // With no images, only slot 1 remains, emptied, as the add button.
            iv_report_img1.setImageResource(0);
            fl_report_img2.setVisibility(View.INVISIBLE);
            fl_report_img3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示举报理由列表
     *
     * @param list 举报理由列表
     */
    private void setReasons(List<ReportReasonBean> list) {
        // Replaces the adapter data with the list from the presenter. The click listener is set
        // again on every call.
        reasonAdapter.setNewInstance(list);
        reasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (reasonAdapter == null) return;
                selectedReason = reasonAdapter.getData().get(position);
                // A normal reason enables save at once, while the "other" reason needs text
                // already typed. Text typed earlier under another reason counts, since
                // reportContent keeps the last edit.
                if (TextUtils.equals("其他", selectedReason.reason) || TextUtils.equals("其它", selectedReason.reason)) {
                    if (!TextUtils.isEmpty(reportContent)) {
                        titleview_report.setSaveEnable(true);
                    } else {
                        titleview_report.setSaveEnable(false);
                    }
                } else {
                    titleview_report.setSaveEnable(true);
                }
                // Single selection: only the clicked item is checked and all others are unchecked,
                // then the whole list is redrawn.
                for (int i = 0; i < reasonAdapter.getData().size(); i++) {
                    ReportReasonBean reasonBean = reasonAdapter.getData().get(i);
                    if (position == i) {
                        reasonBean.isChecked = true;
                    } else {
                        reasonBean.isChecked = false;
                    }
                }
                reasonAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 举报动态时，显示被举报的动态内容
     */
    private void showDynamicInfo(Bundle bundle) {
        String name = bundle.getString("user_info");
        String dynamicContent = bundle.getString("dynamic_content");
        // Without a name nothing is shown, even if content was passed.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        tv_report_dynamic_name.setVisibility(View.VISIBLE);
        tv_report_dynamic_name.setText("举报 " + name + " 的动态");
        tv_report_dynamic_content.setVisibility(View.VISIBLE);
        // The parsed text is the name followed directly by the content, with no separator between
        // them.
        tv_report_dynamic_content.setParsedText(2, name + dynamicContent);
    }

    /**
     * 举报房间时，显示被举报的房间id
     */
    private void showRoomInfo() {
        ll_report_room.setVisibility(View.VISIBLE);
        // For a room report, the target id passed at launch is shown as the room id.
        tv_report_roomid.setText(String.valueOf(userId));
    }

    /**
     * 更新上传截图数量显示
     */
    private void updateImageCount() {
        // E.g. two selected images show the count as 2/3.
        tv_report_imgcount.setText("上传截图（" + selectedMedia.size() + "/3）");
    }

    /**
     * Launches a report with only a target id and a type. ownerUid is not put, so initData reads
     * it as 0.
     */
    public static void start(Activity context, long userId, int impeachType) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("impeachType", impeachType);
        context.startActivity(intent);
    }

    /**
     * Launch for a dynamic post report: type 2 is fixed, and the name and content extras feed
     * showDynamicInfo.
     */
    public static void startForDynamic(Activity context, long userId, long ownerUid, String name, String dynamicContent) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("ownerUid", ownerUid);
        intent.putExtra("impeachType", 2);
        intent.putExtra("user_info", name);
        intent.putExtra("dynamic_content", dynamicContent);
        context.startActivity(intent);
    }

    @Override
    public void onReportSuccess() {
        // Dismissed and set to null so onDestroy does not dismiss it again.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Same exit as cancel: room reports return to the voice room screen.
        if (impeachType == 4) {
            startActivity(new Intent(ReportActivity.this, VoiceRoomMainActivity.class));
        }
        finish();
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this, this, initTag());
    }

    @Override
    public void onReportFail() {
        // Only the dialog is closed. The chosen reason, text and images stay, so the user can save
        // again.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_report;
    }

    @Override
    public void showRootLayoutStatus(int status) {

    }

    @Override
    public void initData(Bundle bundle) {
        // A null bundle leaves the ids and type at 0, so neither header is shown and reasons are
        // requested for type 0.
        if (bundle != null) {
            userId = bundle.getLong("user_id");
            ownerUid = bundle.getLong("ownerUid");
            impeachType = bundle.getInt("impeachType");
            if (impeachType == 2) {
                showDynamicInfo(bundle);
            } else if (impeachType == 4) {
                showRoomInfo();
            }
        }
        setupViews();
        if (getPresenter() != null) {
            // The reasons arrive back through showReportReasons.
            getPresenter().loadReportReasons(impeachType);
        }
        // One delete menu is shared by all three slots. Its item listener is set anew on each long
        // press.
        menuDialog = new BottomMenuDialog(this, "删除");
    }


    @Override
    public void showReportReasons(List<ReportReasonBean> list) {
        setReasons(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled. The result code is not checked, so the list
        // from any returned intent is added.
        if (requestCode == ImageSelecterActivity.REQUEST_CODE && data != null) {
            // A missing extra gives null, which addMedia ignores.
            List<LocalMedia> selectList = (List<LocalMedia>) data.getSerializableExtra("selectList");
            addMedia(selectList);
        }
    }

    @OnClick({R.id.fl_report_img1, R.id.fl_report_img2, R.id.fl_report_img3})
    public void onViewClicked(View view) {
        // A slot opens the picker only when it is the next empty one. Slot 1 with no images passes
        // 3, slot 2 with one image passes 2, and slot 3 with two images passes 1. Tapping any
        // other slot only records imageSlot.
        switch (view.getId()) {
            case R.id.fl_report_img1:
                if (getPresenter() != null) {
                    imageSlot = 1;
                    if (ListUtils.isEmpty(selectedMedia)) {
                        getPresenter().choosePicture(this, 3);
                    }
                }
                break;
            case R.id.fl_report_img2:
                if (getPresenter() != null) {
                    imageSlot = 2;
                    if (!ListUtils.isEmpty(selectedMedia)) {
                        if (selectedMedia.size() == 1) {
                            getPresenter().choosePicture(this, 2);
                        }
                    }
                }
                break;
            case R.id.fl_report_img3:
                if (getPresenter() != null) {
                    imageSlot = 3;
                    if (!ListUtils.isEmpty(selectedMedia)) {
                        if (selectedMedia.size() == 2) {
                            getPresenter().choosePicture(this, 1);
                        }
                    }
                }
                break;
        }
    }

    @OnLongClick({R.id.fl_report_img1, R.id.fl_report_img2, R.id.fl_report_img3})
    public void onLongClicked(View view) {
        // Maps the frame to a zero-based index into selectedMedia.
        switch (view.getId()) {
            case R.id.fl_report_img1:
                longClickedIndex = 0;
                break;
            case R.id.fl_report_img2:
                longClickedIndex = 1;
                break;
            case R.id.fl_report_img3:
                longClickedIndex = 2;
                break;
        }
        if (menuDialog != null) {
            menuDialog.show();
            // The listener is replaced on every long press, so it reads the index set just above.
            menuDialog.setOnItemViewClickListener(new OnItemViewClickListener() {
                @Override
                public void onItemViewClick(View view, String s, int position) {
                    // 长按的可能是还没有图片的添加位
                    if (longClickedIndex != -1 && longClickedIndex < selectedMedia.size()) {
                        // Removal shifts later images down one slot. E.g. removing index 0 of
                        // three moves the other two into slots 1 and 2, and refreshImages shows
                        // slot 3 empty.
                        selectedMedia.remove(longClickedIndex);
                        refreshImages();
                    }
                }
            });
        }
    }

    @Override
    public void onUploadFail() {
        // Only the loading state ends here. Paths already uploaded stay until the next save clears
        // them.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onUploadSuccess(String path) {
        // Counts completions against the number of selected images; e.g. with three images,
        // submitReport runs on the third success.
        uploadedPaths.add(path);
        if (uploadedPaths.size() == selectedMedia.size()) {
            submitReport();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Room reports reopen the voice room screen after the default back handling.
        if (impeachType == 4) {
            startActivity(new Intent(this, VoiceRoomMainActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing if the screen goes away during an upload or submit.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
