/*
 * Hosts a barcode scanning screen. initView wires the DecoratedBarcodeView from the layout into a
 * CaptureManager, configures it from the launching intent and starts decoding. The lifecycle
 * overrides then forward resume, pause, state saving and destruction to that manager.
 */
package com.lanbeno.mall.ui.scan;

import android.os.Bundle;

import com.lanbeno.mall.R;
import com.lanbeno.mall.base.MyActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanActivity extends MyActivity {

    private DecoratedBarcodeView bvBarcode;
    private CaptureManager capture;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView() {
        bvBarcode = findViewById(R.id.bv_barcode);
        capture = new CaptureManager(this, bvBarcode);
        capture.initializeFromIntent(getIntent(), getBundle());
        capture.decode();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // capture is only assigned in initView, so each forwarding callback checks it first and
        // does nothing while it is still null.
        if (capture != null) {
            capture.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (capture != null) {
            capture.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (capture != null) {
            capture.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(capture != null) {
            capture.onSaveInstanceState(outState);
        }
    }
}
