/*
 * Base for fragments hosted by a BaseActivity subclass A. The layout from getLayoutId is inflated
 * in onCreateView, and initView and initData run once the view exists. The host activity is cached
 * between onAttach and onDetach. The helpers read arguments, colors, system services and views
 * through the fragment's context and view.
 */
package com.lanbeno.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：视图创建后依次执行 initView、initData
 */
public abstract class BaseFragment<A extends BaseActivity> extends Fragment implements View.OnClickListener {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private A mActivity;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // At run time the cast checks only for BaseActivity, the erased bound of A. A host that is
        // a different BaseActivity subclass fails later, where A's own members are used.
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public A getAttachActivity() {
        return mActivity;
    }

    public <V extends View> V findViewById(int id) {
        // Works only while the view exists, between onCreateView and onDestroyView; getView is
        // null otherwise.
        return getView().findViewById(id);
    }

    public int getColor(int id) {
        return ContextCompat.getColor(requireContext(), id);
    }

    public <S> S getSystemService(Class<S> serviceClass) {
        return ContextCompat.getSystemService(requireContext(), serviceClass);
    }

    public String getString(String key) {
        Bundle bundle = getArguments();
        return bundle == null ? null : bundle.getString(key);
    }

    public int getInt(String key) {
        Bundle bundle = getArguments();
        return bundle == null ? 0 : bundle.getInt(key);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return HANDLER.postDelayed(r, delayMillis);
    }

    public void setOnClickListener(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }
}
