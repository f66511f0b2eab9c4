package com.obvadex.renrenplay.android.qr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The camera scan of ScanQrCodeActivity: zxing's capture manager, with the decoded text handed to
 * a listener instead of being returned as the activity's result.
 */
public class ScanPresenter extends CaptureManager {

    public interface ScanResultListener {
        void onResult(String text);
    }

    private ScanResultListener resultListener;

    public ScanPresenter(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
    }

    public void setResultListener(ScanResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void initFromIntent(Intent intent, Bundle savedInstanceState) {
        initializeFromIntent(intent, savedInstanceState);
    }

    @Override
    protected void returnResult(BarcodeResult rawResult) {
        if (resultListener != null) {
            resultListener.onResult(rawResult.getText());
        }
    }
}
