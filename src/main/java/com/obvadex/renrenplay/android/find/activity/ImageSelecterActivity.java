/*
 * Shows the device's images and videos as a 4-column grid grouped into folders and lets the user
 * pick up to maxSelect items, take a photo, or open a preview screen, then returns the picks as a
 * serializable "selectList" result. The code relies on getContentLayout running before initData:
 * readIntentExtras fills showTakeImage, maxSelect and selectedList, and initViews reads them.
 * initData then runs initViews, setListeners and checkStoragePermission, which leads to
 * loadMediaFolders and onFolderLoaded, and these fill both the grid and FolderPopup. selectedList
 * is the shared state, referenced by the grid adapter and replaced by results from the preview
 * screen. When the camera tile is enabled it sits at adapter position 0, so media indexes and
 * adapter positions differ by one.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.FileUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.beans.LocalMedia;
import com.obvadex.renrenplay.android.adapter2.ImageSelectAdapter;
import com.obvadex.renrenplay.android.find.selector.FolderCache;
import com.obvadex.renrenplay.android.find.selector.ImageSelectorBuilder;
import com.obvadex.renrenplay.android.find.selector.MediaFolder;
import com.obvadex.renrenplay.android.find.selector.MediaLoader;
import com.obvadex.renrenplay.android.find.selector.MediaType;
import com.obvadex.renrenplay.android.find.selector.ThumbRectProvider;
import com.obvadex.renrenplay.android.find.selector.VideoDurationDialog;
import com.obvadex.renrenplay.android.util.AnimationManager;
import com.obvadex.renrenplay.android.util.FileHelper;
import com.obvadex.renrenplay.android.util.ImageUtils;
import com.obvadex.renrenplay.android.util.ScreenUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.TitleBarLayout;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ImageSelecterActivity extends BaseActivity implements ThumbRectProvider.RectCallback {

    public static final int REQUEST_CODE = 4097;

    private TitleBarLayout titleBar;
    private LinearLayout originLayout;
    private TextView originSizeView;
    private TextView originSelectView;
    private RelativeLayout saveLayout;
    private TextView previewView;
    private TextView confirmView;
    private LinearLayout permissionLayout;
    private TextView allowButton;
    private RecyclerView recyclerView;
    private ImageSelectAdapter mediaAdapter;
    private TextView folderNameView;
    private FolderPopup folderPopup;
    // 拍照获取的image的Uri
    private Uri cameraUri;
    private TextView saveView;

    /**
     * When true, a camera tile occupies grid position 0, and every folder image sits one adapter
     * position past its index in the folder list.
     */
    boolean showTakeImage;
    boolean onlyTakeImage;

    /**
     * Passed on to the preview screen through ImageSelectorBuilder.
     */
    boolean needTag;
    boolean needFilter;
    boolean needCountDown;

    /**
     * Media filter for loading and selection; it falls back to ALL when the extra is absent, and
     * VIDEO makes toggleSelect refuse images.
     */
    private MediaType mediaType;
    /**
     * Selection cap, 9 unless the intent overrides it; it is also copied into the adapter's
     * maxCount.
     */
    private int maxSelect = 9;
    RxPermissions permissions;

    /**
     * Current picks. The adapter holds a reference to this list, so whenever it is replaced by a
     * new list object the adapter's selectedMedia must be reassigned too.
     */
    List<LocalMedia> selectedList;

    /**
     * Index of the folder shown in the grid, sent to the preview screen as its folder location; 0
     * is the first folder, which onFolderLoaded shows.
     */
    int folderIndex = 0;

    /**
     * Caller tag: "ChatContentFragment" shows the original-size toggle, and the value is forwarded
     * to the preview screen.
     */
    String fromType = "";

    /**
     * 15 × 1024 × 1024 = 15,728,640 bytes; toggleSelect refuses files of this size or larger.
     */
    final long maxFileSize = 15 * 1024 * 1024;

    /**
     * Set when the album could not be read for lack of permission
     */
    boolean permissionDenied = false;

    private boolean needLogin;

    /**
     * Time of the last accepted camera tap, used for the 300 ms debounce in onCameraClick.
     */
    long lastCaptureTime = 0;

    /**
     * Returned by onSave; it keeps this initial label until a folder is picked in FolderPopup.
     */
    String folderName  = "所有照片";


    /**
     * Returns editPath from the first selected entry that LocalMedia.equals the argument, or null
     * when none matches, so edits survive a reload of the folder list.
     */
    private String findEditPath(LocalMedia localMedia) {
        for (LocalMedia media: selectedList) {
            if (media.equals(localMedia)) {
                return media.editPath;
            }
        }
        return null;
    }

    private void validateImageUri(Uri uri) {
        if (uri == null){
            return;
        }
        try {
            final Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));// 通过uri获取图片
            if (bitmap != null) {
                uri.getPath();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Prepends the camera item when taking a photo is enabled.
     */
    private List<LocalMedia> withCameraItem(List<LocalMedia> list) {
        // Builds a new list and leaves the input untouched. The camera tile is a LocalMedia with a
        // null path and a nonzero drawable, which is the marker other methods test for. For
        // example, 5 images give 6 entries when showTakeImage is set, and 5 otherwise.
        LocalMedia localMedia = new LocalMedia(null);
        List<LocalMedia> result = new ArrayList<>();
        if (showTakeImage) {
            localMedia.drawable = R.drawable.camera;
            result.add(localMedia);
        }
        result.addAll(list);
        return result;
    }

    /**
     * Returns early when the intent carries no extras, leaving every field at its declared
     * default.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() == null) {
            return;
        }

        Intent intent = getIntent();
        // Unchecked cast of the incoming selection; the list is filtered in place below and then
        // copied into a fresh selectedList.
        List<LocalMedia> list = (List) intent.getExtras().getSerializable("selectList");
        mediaType = (MediaType) intent.getSerializableExtra("mediaType");

        if (mediaType == null) {
            mediaType = MediaType.ALL;
        }
        fromType = intent.getStringExtra("fromType");
        needLogin = intent.getBooleanExtra("needLogin", true);

        onlyTakeImage = intent.getBooleanExtra("onlyTakeImage", false);
        showTakeImage = intent.getBooleanExtra("isShowTakeImage", false);
        maxSelect = intent.getIntExtra("maxSelect", 9);

        needCountDown = intent.getBooleanExtra("IsNeedCountDown", true);
        needTag = intent.getBooleanExtra("IsNeedTag", true);
        needFilter = intent.getBooleanExtra("IsNeedFilter", true);

        if (list != null) {
            for (int i = 0; i < list.size(); ++i) {
                // Entries with a nonzero drawable are camera tiles, not media, and are dropped
                // from the incoming selection; i steps back over the removed slot.
                if (list.get(i).drawable != 0) {
                    list.remove(i);
                    i--;
                }
            }
        } else {
            list = new ArrayList<>();
        }

        // A separate copy, so later changes to the selection do not touch the list object taken
        // from the extras.
        selectedList = new ArrayList<>();
        selectedList.addAll(list);
    }


    /**
     * Only the first folder is shown at load time. Its images list is filtered in place, and the
     * same list object is shared with the folder passed to the popup, so both see the result.
     */
    private void onFolderLoaded(List<MediaFolder> folders) {
        List<LocalMedia> images = folders.get(0).images;

        // Runs only when there is a selection. Missing files are removed and i steps back over the
        // gap. Selected items are marked checked and get their editPath back. Unselected entries
        // with no drawable and an empty path are dropped. Example: [missing a, selected b, c]
        // becomes [b checked, c].
        if (selectedList != null && selectedList.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                if (!new File(images.get(i).path).exists()) {
                    images.remove(i);
                    i--;
                    continue;
                }
                if (selectedList.contains(images.get(i))) {
                    images.get(i).isChecked = true;
                    images.get(i).editPath = findEditPath(images.get(i));
                } else {
                    if (images.get(i).drawable == 0 && TextUtils.isEmpty(images.get(i).path)) {
                        images.remove(i);
                        i--;
                    }
                }
            }

            // Strips any camera tiles from the selection, stepping i back after each removal.
            for (int i = 0; i < selectedList.size(); i++) {
                if (selectedList.get(i).drawable != 0) {
                    selectedList.remove(i);
                    i--;
                }
            }
        } else {
            selectedList = new ArrayList<>();
        }

        // The title uses the folder's count field, while popup rows show images.size().
        folderNameView.setText(folders.get(0).name + "(" + folders.get(0).count + ")");
        folders.get(0).selected = true;
        titleBar.setSaveEnable(true);
        if(selectedList.size()>0){
            saveView.setVisibility(View.VISIBLE);
        }

        // The popup also resets its own selected index to 0, which matches folder 0 being marked
        // selected just above.
        mediaAdapter.setNewData(withCameraItem(images));
        folderPopup.setFolders(folders);
    }

    private void checkStoragePermission() {
        // Without read permission, show the permission hint instead of the media grid
        if (PermissionChecker.checkSelfPermission(PlayApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager
                .PERMISSION_GRANTED) {
            permissionLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Makes onResume run this check again, for example after the user returns from the
            // settings screen opened by allowButton.
            permissionDenied = true;
        } else {
            permissionDenied = false;
            permissionLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Reached only when the permission is already granted, so the request should resolve
            // straight to granted and trigger loadMediaFolders.
            new RxPermissions(ImageSelecterActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {

                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        loadMediaFolders();
                    } else {
                        Toast.makeText(ImageSelecterActivity.this, "没有权限，无法读取相册", Toast.LENGTH_SHORT).show();
                    }
                }

            });

        }
    }

    /**
     * Wires the title bar, grid taps, settings button, done button, preview button and
     * original-size toggle; each relies on the views and the adapter that initViews creates.
     */
    private void setListeners() {
        titleBar.setOnTitleBarClickListener(new TitleBarLayout.OnTitleBarClickListener() {
            @Override
            public void onSave() {
                // With an empty selection the save action does nothing and the screen stays open.
                if (selectedList.size() == 0) {
                    return;

                }
                Bundle bundle = new Bundle();
                // The result carries the selection, the current folder name, and whether the
                // original-size toggle is on.
                bundle.putSerializable("selectList", (Serializable) selectedList);
                bundle.putString("folderName", folderName);
                bundle.putBoolean("isOrigin",originSelectView.isSelected());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onTitleClick() {
                if (ListUtils.isEmpty(folderPopup.getFolders())) {
                    return;
                }
                if (folderPopup.isShowing()) {
                    folderPopup.dismiss();
                    return;
                }

                int[] viewLocation = new int[2];
                recyclerView.getLocationOnScreen(viewLocation);
                // Popup height is the screen height minus the title bar and status bar; the popup
                // drops 8dp below the title bar.
                folderPopup.setHeight(ScreenUtils.getScreenHeight(ImageSelecterActivity.this) - titleBar.getMeasuredHeight() - ScreenUtils.getStatusBarHeight());
                folderPopup.showAsDropDown(titleBar,0, DimensionUtils.instance().dip2px(ImageSelecterActivity.this,8.0f));
            }

            @Override
            public void onCancel() {
                finish();
            }
        });

        mediaAdapter.setListener(new ImageSelectAdapter.SelectClickListener() {

            @Override
            public void onSelect(int position, View v) {
                // A tap on the camera tile is refused once the selection is full (for example 9 of
                // 9), and otherwise goes to onCameraClick.
                if ((position == 0) && (mediaAdapter.getData().get(0).drawable != 0)) {
                    if (selectedList.size() == maxSelect) {
                        ToastUtils.showToast("最多只能选" + maxSelect + "张照片", Toast.LENGTH_LONG);
                        return;
                    }
                    onCameraClick(position, v);
                    return;
                }
                // For positions other than the camera tile, onCameraClick only refreshes the
                // debounce timestamp, because it opens the camera only at position 0; tapping the
                // select box toggles the pick.
                switch (v.getId()) {
                    case R.id.image:
                        onCameraClick(position, v);
                        break;
                    case R.id.lySelect:
                        toggleSelect(position);
                        break;
                }
            }
        });

        allowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system settings so storage access can be granted; onResume then checks
                // the permission again.
                Intent intent = new Intent("android.settings.SETTINGS");
                startActivity(intent);
            }
        });

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedList.isEmpty()) {
                    return;
                }
                // Returns straight to the caller with the finish flag. isVideo is set when the
                // first selected item is a video.
                Intent intent = new Intent();
                intent.putExtra("selectList", (Serializable) selectedList);
                intent.putExtra("finish", true);
                if(selectedList.get(0).getMediaType()==MediaType.VIDEO){
                    intent.putExtra("isVideo", true);
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        previewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview receives the selection both as its list to show and as its selected
                // items, with the media type fixed to IMAGE; its answer arrives in
                // onActivityResult under request 1000.
                ImageSelectorBuilder.multiSelect().setShowList(selectedList)
                        .setSelectedMedia(selectedList).setFromType(fromType)
                        .setMaxSelect(maxSelect).setMediaType(MediaType.IMAGE)
                        .setNeedTag(needTag)
                        .startForResult(ImageSelecterActivity.this, 1000);
                AnimationManager.applyTransition(ImageSelecterActivity.this, true, AnimationManager.TransitionType.RENREN_DEFAULT);
            }
        });
        originLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the toggle; when it is on, the label shows the total size of the selected
                // files from getOriginSizeText.
                originSelectView.setSelected(!originSelectView.isSelected());
                if(originSelectView.isSelected()){
                    originSizeView.setText(getOriginSizeText());
                }else {
                    originSizeView.setText("原图");
                }
            }
        });
    }

    /**
     * Depends on readIntentExtras having run, since showTakeImage, selectedList, maxSelect and
     * mediaType are handed to the adapter here.
     */
    private void initViews() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.setSaveVisible(false);
        originLayout = findViewById(R.id.lyOrigin);
        originSizeView = findViewById(R.id.txOriginSize);
        originSelectView = findViewById(R.id.txOriginSelect);
        saveLayout = findViewById(R.id.lySave);
        previewView = findViewById(R.id.txPreview);
        confirmView = findViewById(R.id.txConfirm);
        permissionLayout = findViewById(R.id.lyPermission);
        allowButton = findViewById(R.id.txAllow);
        folderNameView = findViewById(R.id.txTitle);
        saveView = findViewById(R.id.txSave);
        recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mediaAdapter = new ImageSelectAdapter(this, new ArrayList<LocalMedia>(), showTakeImage);
        mediaAdapter.setSelectedMedia(selectedList);
        recyclerView.setAdapter(mediaAdapter);
        mediaAdapter.maxCount = maxSelect;
        mediaAdapter.filter = mediaType;
        mediaAdapter.onAttachedToRecyclerView(recyclerView);
        folderPopup = new FolderPopup(this);
        ((androidx.recyclerview.widget.SimpleItemAnimator)
                recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        updateConfirmButton();
        Drawable drawable = getResources().getDrawable(R.drawable.arrow_bottom);
        // setCompoundDrawables needs the bounds set first; the arrow is placed right of the title
        // with 12dp padding.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        folderNameView.setCompoundDrawablePadding(DimensionUtils.instance().dip2px(this,12.0f));
        folderNameView.setCompoundDrawables(null,null,drawable,null);
        // The original-size toggle is shown only for the chat caller.
        if(TextUtils.equals(fromType, "ChatContentFragment")){
            originLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadMediaFolders() {
        int mediaTypeCode = MediaType.getTypeCode(mediaType);

        MediaLoader loader = new MediaLoader(this, mediaTypeCode);
        loader.load(new MediaLoader.Callback() {
            @Override
            public void onLoaded(List<MediaFolder> folders) {

                // A copy of the folder list is put into FolderCache, and onDestroy clears it.
                List<MediaFolder> cachedFolders = new ArrayList<>();

                cachedFolders.addAll(folders);

                FolderCache.getInstance().setFolders(cachedFolders);

                // With no folders, the grid shows only the camera tile when it is enabled, or
                // nothing otherwise.
                if (folders != null && folders.size() > 0) {
                    onFolderLoaded(folders);
                    updateConfirmButton();
                } else {
                    List<LocalMedia> emptyList = new ArrayList<>();
                    mediaAdapter.setNewData(withCameraItem(emptyList));
                }
            }
        });
    }

    @SuppressLint("RestrictedApi")
    private void onCameraClick(int position, View v) {
        // Debounce example: if the last accepted tap was at 10,000 ms, a tap at 10,200 ms (200 <
        // 300) is ignored, and the timestamp is updated only for accepted taps.
        long clickTime = System.currentTimeMillis();
        if (clickTime - lastCaptureTime < 300) {
            return;
        }
        if (position == 0 && showTakeImage) {
            openCamera();
        }

        lastCaptureTime = System.currentTimeMillis();
    }

    private void toggleSelect(int position) {
        // With the camera enabled, position 0 and items whose isImage is false cannot be toggled.
        if (showTakeImage) {
            if (position == 0) {
                return;
            }
            if (!mediaAdapter.getItem(position).isImage) {
                return;
            }
        }

        if (mediaType == MediaType.VIDEO && mediaAdapter.getData().get(position).getMediaType() == MediaType.IMAGE) {
            ToastUtils.showToast("图片和视频不能同时选择！", Toast.LENGTH_LONG);
            return;
        }

        // Not yet selected: it is refused when the cap is reached or the file is too large, and
        // added otherwise. Already selected: removeFromSelection also deletes its edited copy.
        if (!selectedList.contains(mediaAdapter.getData().get(position))) {
            if (selectedList.size() == maxSelect) {
                Toast.makeText(this, "最多选" + maxSelect + "张图片！", Toast.LENGTH_SHORT).show();
                return;
            }
            // 图片大小超过15M，不允许选择上传
            File imgFile = new File(mediaAdapter.getData().get(position).path);
            // File.length() returns 0 for a file that does not exist, so a missing file passes
            // this size check.
            if (imgFile.length() >= maxFileSize) {
                ToastUtils.showToast("暂不支持发送超过15M的图片！", Toast.LENGTH_LONG);
                return;
            }
            selectedList.add(mediaAdapter.getData().get(position));
        } else {
            removeFromSelection(mediaAdapter.getData().get(position));
        }

        // The checked flag is flipped only after the list change succeeds; every early return
        // above leaves both the flag and the list unchanged.
        mediaAdapter.getData().get(position).isChecked = !mediaAdapter.getData().get(position).isChecked;
        mediaAdapter.selectedMedia = selectedList;
        mediaAdapter.filter = mediaType;
        // Redraws 40 items from the first visible one (10 rows of the 4-column grid), so the
        // selection numbers on other tiles refresh as well.
        int first = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        mediaAdapter.notifyItemRangeChanged(first, 40);
        updateConfirmButton();
    }

    private boolean onItemLongPress(int position, View v) {

        if (!ListUtils.isEmpty(selectedList) && (mediaAdapter.getData().get(position).getMediaType() != selectedList.get(0).getMediaType())) {
            ToastUtils.showToast("图片和视频不能同时选择！", Toast.LENGTH_LONG);
            return false;
        }
        if (mediaType == MediaType.VIDEO && mediaAdapter.getData().get(position).getMediaType() == MediaType.IMAGE) {
            ToastUtils.showToast("图片和视频不能同时选择！", Toast.LENGTH_LONG);
            return false;
        }
        // Non-image media whose duration is out of range cannot be opened
        if (mediaAdapter.getData().get(position).mimeType != 1 && (mediaAdapter.getData().get(position).getDurationSeconds() > 600 || mediaAdapter.getData().get(position).getDurationSeconds() < 3)) {
            new VideoDurationDialog(this).show();
            return true;
        }

        int current = showTakeImage ? position - 1 : position;

        ImageSelectorBuilder.multiSelect().setFolderLocation(folderIndex)
                .setSelectedMedia(selectedList).setFromType(fromType)
                .setMaxSelect(maxSelect).setCurrentLocation(current)
                .setMediaType(mediaType)
                .setNeedTag(needTag)
                .startForResult(ImageSelecterActivity.this, 1000);

        AnimationManager.applyTransition(ImageSelecterActivity.this, true, AnimationManager.TransitionType.RENREN_DEFAULT);
        return false;

    }

    private void updateConfirmButton() {
        // The label carries the count, for example "完成(3)" for three picks.
        if (selectedList.size() > 0) {
            saveView.setText("完成(" + selectedList.size() + ")");
        } else {
            saveView.setText("完成");
        }
        if(selectedList.size()==1){
            saveView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * One row per folder: the name with its image count, a Glide thumbnail of the folder's first
     * image, and a check mark when selected is true.
     */
    class FolderAdapter extends BaseQuickAdapter<MediaFolder, BaseViewHolder> {

        public FolderAdapter(@Nullable List<MediaFolder> data) {
            super(R.layout.adapter_popup_folder);
        }

        @Override
        protected void convert(BaseViewHolder helper, MediaFolder item) {
            helper.setText(R.id.txShowText,item.name + "(" + item.images.size() + ")");
            if (item.images != null && item.images.size() > 0) {
                Glide.with(ImageSelecterActivity.this).load(item.images.get(0).path).into((ImageView) helper.getView(R.id.image));
            }

            boolean selected = item.selected;

            View btCheck = helper.getView(R.id.iv_check_image);
            if (selected) {
                btCheck.setVisibility(View.VISIBLE);
            } else {
                btCheck.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Full-screen-width popup listing the folders. selectedFolderIndex records which row is
     * checked, so a new pick can clear the old row's flag.
     */
    public class FolderPopup extends PopupWindow {

        int selectedFolderIndex = 0;
        RecyclerView folderList;
        Context context;

        private FolderAdapter folderAdapter;

        public FolderPopup(Activity context) {
            this.context = context;
            initBackground(context);
            View contentView = View.inflate(context, R.layout.popup_folder, null);
            setContentView(contentView);
            initFolderList(contentView);
            setWidth(ScreenUtils.getScreenWidth(this.context));
            setHeight(ScreenUtils.getScreenHeight(this.context));
        }

        private void initBackground(Activity context) {
            this.context = context;
            setBackgroundDrawable(new BitmapDrawable());
        }

        private void initFolderList(View contentView) {
            folderList = contentView.findViewById(R.id.mRecyclerView);
            LinearLayout lyOut = contentView.findViewById(R.id.lyOut);
            folderAdapter = new FolderAdapter(new ArrayList<MediaFolder>());
            folderList.setLayoutManager(new LinearLayoutManager(context));
            folderList.setAdapter(folderAdapter);
            folderAdapter.onAttachedToRecyclerView(folderList);
            folderAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    folderNameView.setText(folderAdapter.getData().get(position).name + "(" + folderAdapter.getData().get(position).count + ")");
                    folderAdapter.getData().get(selectedFolderIndex).selected = false;
                    folderAdapter.getData().get(position).selected = true;
                    folderAdapter.notifyDataSetChanged();
                    mediaAdapter.setNewData(withCameraItem(folderAdapter.getData().get(position).images));
                    selectedFolderIndex = position;
                    folderIndex = position;
                    ImageSelecterActivity.this.folderName = folderAdapter.getData().get(position).getName();
                    dismiss();
                }
            });
            // Tapping the area outside the list closes the popup.
            lyOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // On close, the title's down arrow is set again, this time with 10dp padding.
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    Drawable drawable = getResources().getDrawable(R.drawable.arrow_bottom);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    folderNameView.setCompoundDrawablePadding(DimensionUtils.instance().dip2px(ImageSelecterActivity.this,10.0f));
                    folderNameView.setCompoundDrawables(null,null,drawable,null);
                }
            });
        }

        public List<MediaFolder> getFolders() {
            return folderAdapter.getData();
        }

        /**
         * Resets the selected index to 0, in step with onFolderLoaded marking the first folder
         * selected.
         */
        public void setFolders(List<MediaFolder> folders) {
            folderAdapter.setNewData(folders);
            selectedFolderIndex = 0;
            folderAdapter.notifyDataSetChanged();
        }
    }

    private void openCamera() {
        // Requires the camera permission and both storage permissions; nothing happens unless all
        // are granted.
        PermissionUtils.getInstance().checkPermission(this, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean isHavePermission) {
                if (isHavePermission) {
                    // The target is the image directory plus the current milliseconds plus ".png".
                    // cameraUri is kept because the capture result may carry no data and is then
                    // read from this field.
                    String cameraFilePath = FileUtils.instance().getImagePath() + System.currentTimeMillis() + ".png";
                    cameraUri = FileHelper.getUriForFile(cameraFilePath);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // From Android N on, the read grant lets the camera app use the file Uri.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                    startActivityForResult(intent, ImageUtils.REQUEST_CAPTURE);
                }
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Matches on path text through TextUtils.equals rather than LocalMedia.equals; a null or empty
     * selection gives false.
     */
    public boolean isSelected(LocalMedia media) {
        if (selectedList == null || selectedList.size() == 0) {
            return false;
        }
        for (int i = 0; i < selectedList.size(); i++) {
            if (TextUtils.equals(selectedList.get(i).path, media.path)) {
                return true;
            }
        }


        return false;
    }

    public String getOriginSizeText(){
        // Adds up the sizes of selected files that exist. A total of 0 keeps the plain label. For
        // example, 3,670,016 bytes is 3.5 MB, shown as "原图（3.5MB）".
        long s=0;
        if(!ListUtils.isEmpty(selectedList)){
            for (LocalMedia  media:selectedList){
                File file = new File(media.path);
                if(file.exists()){
                    s+=file.length();
                }
            }
        }
        if(s==0){
            return "原图";
        }else {
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数
            String sizeStr = df.format(s*1.0/1024.0/1024.0);
            return "原图（" + sizeStr+"MB"+"）";
        }
    }

    public void scrollToItem(int position) {
        int[] location = new int[2];

        // Scrolls the grid so that the given adapter position comes into view.
        recyclerView.scrollToPosition(position);
        View childView = recyclerView.getChildAt(position + 1);
        childView.getLocationInWindow(location);
    }


    public void slideIn(View view) {
        Rect frame = new Rect();
        view.getGlobalVisibleRect(frame);
        // Animates translationY back to 0 over 150 ms at a linear rate.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0.0f);
        animator.setDuration(150);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }


    public void slideOut(View view) {
        Rect frame = new Rect();
        view.getGlobalVisibleRect(frame);
        // Moves the view down by the top of its visible frame in screen coordinates, over 150 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", frame.top);
        animator.setDuration(150);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }


    @Override
    public void onScroll(int position) {

    }


    /**
     * Deletes the item's edited copy at editPath before removing it, so deselecting an item
     * discards its edits.
     */
    public void removeFromSelection(LocalMedia media) {
        FileUtils.instance().deleteFile(media.editPath);
        selectedList.remove(media);
    }

    public String getRealPathFromUri(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        // Queries the DATA column for the Uri and returns the first row's value; managedQuery ties
        // the cursor to this activity.
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    @Override
    public void finish() {
        super.finish();
        // Every path that closes this screen gets the PUBLISHER_SHOW exit transition.
        AnimationManager.applyTransition(this, false, AnimationManager.TransitionType.PUBLISHER_SHOW);
    }

    @Override
    public int getContentLayout() {
        // Extras are read here so the fields hold their values before initData builds the views.
        readIntentExtras();
        return R.layout.activity_image_selecter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        setListeners();
        checkStoragePermission();
        // Registers this activity as the source of thumbnail rectangles; onDestroy removes it.
        ThumbRectProvider.getInstance().setCallback(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Preview result. Without the finish flag, its selection replaces selectedList. With the
        // flag, the selection and the scan flag are passed up to this screen's caller and this
        // screen closes as well.
        if (requestCode == 1000) {
            if (data == null) {
                return;
            }
            if (!data.getBooleanExtra("finish", false)) {
                // Clearing empties the old list object, which the adapter still references until
                // selectedMedia is reassigned below.
                selectedList.clear();
                selectedList = (List<LocalMedia>) data.getSerializableExtra("selectList");

                if (selectedList != null && selectedList.size() > 0) {
                    List<LocalMedia> mediaList = mediaAdapter.getData();

                    List<String> pathList = new ArrayList<>();

                    for (int i = 0; i < selectedList.size(); i++) {
                        pathList.add(selectedList.get(i).path);
                    }

                    for (int i = 0; i < mediaList.size(); i++) {
                        // Checked state is rebuilt by matching paths, so grid items equal to
                        // returned entries by path are checked even when they are different
                        // objects.
                        if (pathList.contains(mediaList.get(i).path)) {
                            mediaList.get(i).isChecked = true;
                        } else {
                            mediaList.get(i).isChecked = false;
                        }
                    }

                } else {
                    selectedList = new ArrayList<>();
                }

                mediaAdapter.selectedMedia = selectedList;
                mediaAdapter.notifyDataSetChanged();
                updateConfirmButton();
            } else {
                Bundle bundle = new Bundle();
                selectedList = (List<LocalMedia>) data.getSerializableExtra("selectList");
                bundle.putSerializable("selectList", (Serializable) selectedList);
                bundle.putBoolean("scan", data.getBooleanExtra("scan", false));
                Intent intent = new Intent();
                intent.putExtra("finish", true);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                overridePendingTransition(0, 0);
                finish();
            }
        } else if (requestCode == 1200) {
            // Replaces the path of the grid item at the returned position with the returned
            // media's path and redraws only that tile.
            if(resultCode==Activity.RESULT_OK){
                int position = data.getIntExtra("position",-1);
                LocalMedia localMedia = (LocalMedia) data.getSerializableExtra("data");
                if(position>=0 && data!=null){
                    mediaAdapter.getData().get(position).path = localMedia.path;
                    mediaAdapter.notifyItemChanged(position);
                }
            }
        } else {
            // Only a successful camera capture continues; a cancelled capture returns early and
            // the grid stays open.
            if (requestCode != ImageUtils.REQUEST_CAPTURE || resultCode != Activity.RESULT_OK) {
                return;
            }

            // A Uri returned by the camera takes precedence over the one prepared in openCamera.
            if (data != null && data.getData() != null) {
                cameraUri = data.getData();
            }
            File file = ImageUtils.getInstance().saveUriToFile(cameraUri);
            if (file != null) {
                // The saved photo is appended to the selection as an IMAGE item, and the screen
                // then closes even when saving failed.
                LocalMedia localMedia = new LocalMedia(file.getPath());
                localMedia.pictureType = MediaType.IMAGE.name();
                if (ListUtils.isEmpty(selectedList)) {
                    selectedList = new ArrayList<>();
                }
                selectedList.add(localMedia);
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectList", (Serializable) selectedList);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the thumbnail callback registered in initData and the folders cached by
        // loadMediaFolders.
        ThumbRectProvider.getInstance().clearCallback();
        FolderCache.getInstance().clearFolders();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checks the permission again only after a denial, for example on returning from settings.
        if (permissionDenied) {
            checkStoragePermission();
        }
    }

    @Override
    public Rect getRect(int position) {
        // Turns a media index into an adapter position: with the camera tile present, index 7
        // becomes position 8, which is row 2, column 0 of the grid.
        if (mediaAdapter.getData().get(0).drawable != 0) {
            position = position + 1;
        }

        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int lastVisiblePos = layoutManager.findLastVisibleItemPosition();

        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // A target outside the visible range is scrolled into view first.
        if (position > lastVisiblePos) {
            recyclerView.scrollToPosition(position);
        }

        if (position < firstVisibleItemPosition) {
            recyclerView.scrollToPosition(position);
        }

        View view = mediaAdapter.getViewByPosition(position, R.id.image);
        Rect rect = new Rect();
        // Returns an empty rect when no view is bound at that position, which can happen right
        // after a scroll, before layout.
        if (view == null) {
            return rect;
        }
        view.getGlobalVisibleRect(rect);
        // Shifts the rect up by the status bar height to match the coordinates used by the caller.
        rect.top = rect.top - ScreenUtils.getStatusBarHeight();
        rect.bottom = rect.bottom - ScreenUtils.getStatusBarHeight();
        return rect;
    }
}
