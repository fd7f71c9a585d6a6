/*
 * Base for the app's activities. onCreate runs initLayout, initView and initData in that order, so
 * subclasses look up views only after the layout is set and load data only after the views are
 * ready. It also provides helpers for intent extras, main-thread posting, click wiring, hiding the
 * keyboard and callback-style activity results. The posting helpers share one static main-looper
 * Handler across all activities.
 */
package com.lanbeno.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Activity 基类：依次执行 initLayout、initView、initData
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static int sResultKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the window and theme are ready when the subclass sets its
        // content.
        initActivity();
    }

    protected void initActivity() {
        initLayout();
        initView();
        initData();
    }

    /**
     * A layout id of 0 leaves the content view to the subclass.
     */
    protected void initLayout() {
        // A negative id is treated like 0 and also skips setContentView.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public ViewGroup getContentView() {
        return findViewById(Window.ID_ANDROID_CONTENT);
    }

    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    public String getString(String key) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getString(key);
    }

    public int getInt(String key) {
        Bundle bundle = getBundle();
        // Returns 0 both when there are no extras and when the key is missing, so callers cannot
        // tell either case from a stored 0.
        return bundle == null ? 0 : bundle.getInt(key);
    }

    public ArrayList<String> getStringArrayList(String key) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getStringArrayList(key);
    }

    public boolean post(Runnable r) {
        // Runs r on the main thread. Because the handler is static and shared, removeCallbacks
        // from any BaseActivity removes r wherever it was posted.
        return HANDLER.post(r);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return HANDLER.postDelayed(r, delayMillis);
    }

    public void removeCallbacks(Runnable r) {
        HANDLER.removeCallbacks(r);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * Starts the activity and hands its result to the callback.
     */
    @SuppressWarnings("unchecked")
    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        // The one-element array lets the callback lambda reach the launcher, which register
        // returns only after the lambda is created.
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        // Unlike registerForActivityResult, the keyed registry call may be made after the activity
        // has started. The static counter gives each call its own key, e.g. activity_result_0 then
        // activity_result_1, and the callback unregisters the launcher before delivering the
        // result.
        launcher[0] = getActivityResultRegistry().register("activity_result_" + sResultKey++,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    callback.onActivityResult(result.getResultCode(), result.getData());
                });
        launcher[0].launch(intent);
    }

    public interface OnActivityCallback {
        void onActivityResult(int resultCode, Intent data);
    }

    /**
     * Callers pass getCurrentFocus(), which is null when no view has focus.
     */
    public void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void setOnClickListener(int... ids) {
        for (int id : ids) {
            // Each id must exist in the content view, since findViewById returns null for a
            // missing id.
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }
}
