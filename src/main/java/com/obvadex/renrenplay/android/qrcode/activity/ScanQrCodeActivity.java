/*
 * Scans a QR code with the camera or from a picked image and opens what it finds. Camera work sits
 * in ScanPresenter, built in onCreate around the DecoratedBarcodeView. The presenter receives this
 * activity's lifecycle calls, saved state and permission results and reports decoded text through
 * onResult, while key presses go first to the barcode view. The album button opens a document
 * picker; the chosen image is decoded by DecodeImageTask off the main thread, and its result comes
 * back through handleDecodedResult. Every decoded outcome ends by finishing the activity, whether
 * UrlJumpManager handled the link or a toast reported it as unrecognized.
 */
package com.obvadex.renrenplay.android.qrcode.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.imsdk.util.StatusBarUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.qr.ScanPresenter;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.util.FileHelper;
import com.obvadex.renrenplay.android.util.QrCodeHelper;
import com.obvadex.renrenplay.android.util.UrlJumpManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class ScanQrCodeActivity extends BaseActivity implements View.OnClickListener, ScanPresenter.ScanResultListener {

    /**
     * Request code used by launch, so the calling activity can match this screen's result in its
     * own onActivityResult.
     */
    public static final int REQUEST_SCAN = 4097;
    /**
     * Request code for the image picker; onActivityResult acts on no other request.
     */
    public static final int REQUEST_ALBUM = 4098;

    private DecoratedBarcodeView barcodeView;
    private ScanPresenter presenter;

    @Override
    public void finish() {
        super.finish();
    }

    public static void launch(Activity activity){
        Intent intent = new Intent(activity, ScanQrCodeActivity.class);
        activity.startActivityForResult(intent, REQUEST_SCAN);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_scan_qr_code;
    }

    @Override
    public void initToobarData() {
        StatusBarUtils.instance().setStatusBarTransparent(this);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The barcode view must be found before the presenter is built around it, and the result
        // listener must be set before decode starts so that an early scan reaches onResult.
        barcodeView = findBarcodeView();
        bindClickListeners();

        presenter = new ScanPresenter(this, barcodeView);

        presenter.setResultListener(this);
        presenter.initFromIntent(getIntent(), savedInstanceState);
        presenter.decode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful picker results are handled, so a cancelled pick leaves the scanner open.
        // A null Intent returns silently and skips the super call, while a Uri with no resolvable
        // file path counts as unrecognized.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_ALBUM) {
            if (data == null) {
                return;
            }

            if(!TextUtils.isEmpty(FileHelper.getPathFromUri(this, data.getData()))){
                decodeImage(data.getData());
            } else {
                showUnrecognized();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first, and the activity's default handling runs only if
        // the barcode view did not consume it.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go only to the presenter; super is not called.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected DecoratedBarcodeView findBarcodeView() {
        return (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
    }

    private void bindClickListeners(){
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_album).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_album://相册
                // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to images that can
                // be opened as a stream; the chosen Uri comes back in onActivityResult under
                // REQUEST_ALBUM.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent,REQUEST_ALBUM);
                break;
        }
    }

    @Override
    public void onResult(String href) {
        L.e("scanqr result=" + href);
        // When UrlJumpManager does not accept the text a toast is shown; the activity finishes
        // whether or not the link was handled.
        boolean isHandled = UrlJumpManager.getInstance().handleUri(this, href);
        if(!isHandled){
            ToastUtils.showShortToast("无法识别");
        }
        finish();
    }

    /**
     * 解析图片
     */
    private void decodeImage(Uri src) {
        new ScanQrCodeActivity.DecodeImageTask(ScanQrCodeActivity.this, src).execute(src);
    }

    /**
     * Static and holding only a WeakReference to the activity, so a running decode does not keep a
     * closed activity alive; if the activity is gone when decoding ends, the result is dropped.
     */
    static class DecodeImageTask extends AsyncTask<Uri, Integer, String> {
        private WeakReference<ScanQrCodeActivity> activityRef;
        private Uri imageUri;

        public DecodeImageTask(ScanQrCodeActivity activity, Uri data) {
            this.activityRef = new WeakReference<ScanQrCodeActivity>(activity);
            this.imageUri = data;
        }

        @Override
        protected String doInBackground(Uri... params) {
            // Decodes the Uri given to the constructor; params is not read. An empty or null return
            // means no code was found.
            try {
                return QrCodeHelper.decodeFromUri(imageUri);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String href) {
            // onPostExecute runs on the main thread, so handleDecodedResult can show toasts and
            // finish directly.
            super.onPostExecute(href);
            L.e("scanqr=" + href);
            if (activityRef.get() != null) {
                activityRef.get().handleDecodedResult(href);
            }
        }
    }

    /**
     * Null (the image could not be read) counts as unrecognized; an empty string goes to onResult,
     * which finds no link in it.
     */
    public void handleDecodedResult(String href){
        if (href == null) {
            showUnrecognized();
        } else {
            onResult(href);
        }
    }

    /**
     * 无法识别
     */
    private void showUnrecognized(){
        // Used both for a picked image with no file path and for a decode that returned null; like
        // onResult, it ends the screen.
        ToastUtils.showShortToast("无法识别");
        finish();
    }
}
