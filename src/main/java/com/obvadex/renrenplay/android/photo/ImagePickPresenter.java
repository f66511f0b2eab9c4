/*
 * Shows a two-item bottom menu, then either starts the camera with an output URI it keeps or
 * starts a gallery pick, each only after a runtime permission check. The public cancelled flag
 * ties the steps together: opening the menu sets it, tapping an item clears it, and both the
 * dismiss listener and each permission denial report onPickCancelled to the view. The camera URI
 * stays in the presenter so the code handling the REQUEST_CAPTURE result can fetch it through
 * getCameraImageUri.
 */
package com.obvadex.renrenplay.android.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.FileUtils;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.util.FileHelper;
import com.obvadex.renrenplay.android.util.ImageUtils;
import com.obvadex.renrenplay.android.views.BottomMenuDialog;
import com.obvadex.renrenplay.android.jsbridge.WebPageView;

/**
 * Handles choosing an image for a WebPageView from the camera or the gallery, and tells the view when
 * the choice ends without one.
 */
public class ImagePickPresenter extends BasePresenter<WebPageView> {

    /**
     * Set only when camera permission is granted and read back after the capture result; null
     * until the first photo attempt, and each new attempt overwrites it.
     */
    private Uri cameraImageUri;

    /**
     * True means the pick ended without a choice; it starts true, is set to true again each time
     * the menu opens, and is cleared only by an item tap.
     */
    public boolean cancelled = true;

    public ImagePickPresenter(@NonNull Context context, WebPageView view, String tag) {
        super(context, view, tag);
    }

    /**
     * Asks for storage read and write; on grant the gallery pick starts on the activity, and on
     * denial the view hears the cancel right away.
     */
    private void pickFromGallery(Activity activity) {
        PermissionUtils.getInstance().checkPermission(activity, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean success) {
                if (success) {
                    ImageUtils.getInstance().pickImageFromGallery(activity);
                } else {
                    cancelled = true;
                    if (getBaseView() != null) {
                        getBaseView().onPickCancelled();
                    }
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Camera plus storage permissions are requested together because the photo is written to a
     * file under the app image path.
     */
    private void takePhoto(Activity activity) {
        PermissionUtils.getInstance().checkPermission(activity, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean success) {
                if (success) {
                    // The millisecond timestamp gives each capture its own file name, e.g. a time
                    // of 1234 gives the image path followed by 1234.png.
                    String tmpPath = FileUtils.instance().getImagePath() + System.currentTimeMillis() + ".png";
                    cameraImageUri = FileHelper.getUriForFile(tmpPath);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // From Android N on, the grant flag lets the camera app reach the output URI
                    // passed below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // EXTRA_OUTPUT makes the camera write the full image to cameraImageUri rather
                    // than return only a thumbnail in the result.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                    // The result arrives in the activity's onActivityResult under REQUEST_CAPTURE,
                    // not here.
                    activity.startActivityForResult(intent, ImageUtils.REQUEST_CAPTURE);
                } else {
                    cancelled = true;
                    if (getBaseView() != null) {
                        getBaseView().onPickCancelled();
                    }
                }
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public Uri getCameraImageUri() {
        return cameraImageUri;
    }

    public void showImageSourceMenu(Activity activity) {
        final String takePhoto = "拍照";
        final String selectFromPhone = "从手机相册选择";
        // Reset before showing so that a dismiss without any tap counts as a cancel, even after an
        // earlier successful pick.
        cancelled = true;
        BottomMenuDialog dialog = new BottomMenuDialog(activity, takePhoto, selectFromPhone);
        dialog.show();
        dialog.setOnItemViewClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, String s, int position) {
                // Cleared before the action starts so the dismiss listener stays silent; a later
                // permission denial sets it back and reports the cancel itself.
                cancelled = false;
                // Switching on the label works because both labels are compile-time constants;
                // they must match the texts given to the dialog.
                switch (s) {
                    case takePhoto:
                        takePhoto(activity);
                        break;
                    case selectFromPhone:
                        pickFromGallery(activity);
                        break;
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Reports only when no item was tapped, so a chosen action does not also produce a
                // cancel.
                if (getBaseView() != null && cancelled) {
                    getBaseView().onPickCancelled();
                }
            }
        });
    }
}
