/*
 * Image picker screen. start opens it with a maximum count and turns its activity result into an
 * OnPhotoSelectListener call. After the read permission is granted, it loads image file paths from
 * the media store on a pool thread and shows them in a three-column grid. Chosen paths are kept in
 * mSelectImage, which the adapter reads to set the check boxes and which submit returns as the
 * result list. With a maximum of one, a tap returns at once; otherwise taps toggle selection and
 * the submit button returns.
 */
package com.lanbeno.image;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanbeno.base.BaseActivity;
import com.lanbeno.base.ThreadPoolManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择手机相册中的图片，按修改时间从新到旧排列；只选一张时点击即返回
 */
public final class ImageSelectActivity extends BaseActivity {

    private static final String INTENT_KEY_IN_MAX_SELECT = "maxSelect";
    private static final String INTENT_KEY_OUT_IMAGE_LIST = "imageList";

    public interface OnPhotoSelectListener {

        /**
         * 选择完成，data 为图片的本地路径
         */
        void onSelected(List<String> data);

        /**
         * 取消选择
         */
        default void onCancel() {
        }
    }

    public static void start(BaseActivity activity, int maxSelect, OnPhotoSelectListener listener) {
        Intent intent = new Intent(activity, ImageSelectActivity.class);
        intent.putExtra(INTENT_KEY_IN_MAX_SELECT, maxSelect);
        // Any result other than RESULT_OK with data, such as leaving through back or the title
        // bar, calls onCancel.
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                listener.onSelected(data.getStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST));
            } else {
                listener.onCancel();
            }
        });
    }

    private final ArrayList<String> mSelectImage = new ArrayList<>();
    private final ImageSelectAdapter mAdapter = new ImageSelectAdapter();
    /**
     * Registered in a field initializer so registration happens during construction, before the
     * activity starts, as registerForActivityResult requires. A refusal closes the screen.
     */
    private final ActivityResultLauncher<String> mPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    loadImages();
                } else {
                    ToastUtils.show("没有读取相册的权限");
                    finish();
                }
            });

    private int mMaxSelect;
    private TextView mSubmitView;
    private TextView mEmptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.image_select_activity;
    }

    @Override
    protected void initView() {
        TitleBar titleBar = findViewById(R.id.image_select_title_bar);
        titleBar.setTitle("选择图片");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
        mSubmitView = findViewById(R.id.image_select_submit);
        mEmptyView = findViewById(R.id.image_select_empty);
        RecyclerView recyclerView = findViewById(R.id.image_select_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> onImageClick(position));
        setOnClickListener(mSubmitView);
    }

    @Override
    protected void initData() {
        // Values below 1, including the 0 that getInt returns for a missing extra, become 1. That
        // means single-pick mode with the submit button hidden.
        mMaxSelect = Math.max(getInt(INTENT_KEY_IN_MAX_SELECT), 1);
        mSubmitView.setVisibility(mMaxSelect > 1 ? View.VISIBLE : View.GONE);
        updateSubmit();
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            mPermissionLauncher.launch(permission);
        }
    }

    /**
     * The media store is read on a pool thread; files that no longer exist are left out.
     */
    private void loadImages() {
        ThreadPoolManager.getInstance().execute(() -> {
            List<String> images = new ArrayList<>();
            // Only the file path column is read, zero-size rows are excluded and the most recently
            // modified come first. try-with-resources closes the cursor.
            try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.SIZE + " > 0",
                    null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
                // query may return null, which the loop treats as having no rows.
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).isFile()) {
                        images.add(path);
                    }
                }
            }
            // The list goes back to the main thread through the shared handler before the adapter
            // and views are touched.
            post(() -> {
                mAdapter.setList(images);
                mEmptyView.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
            });
        });
    }

    private void onImageClick(int position) {
        String path = mAdapter.getItem(position);
        if (mMaxSelect == 1) {
            mSelectImage.add(path);
            submit();
            return;
        }
        // If remove returns true, the path was selected and is now deselected; otherwise it is
        // added unless the limit is reached. For example, with a maximum of 3 and 3 chosen,
        // tapping a fourth shows the toast and changes nothing, while tapping a chosen one drops
        // the count to 2.
        if (!mSelectImage.remove(path)) {
            if (mSelectImage.size() >= mMaxSelect) {
                ToastUtils.show(String.format("最多只能选择 %d 张图片", mMaxSelect));
                return;
            }
            mSelectImage.add(path);
        }
        // Rebinding the item refreshes its check box from mSelectImage.
        mAdapter.notifyItemChanged(position);
        updateSubmit();
    }

    private void updateSubmit() {
        // Shows the count over the maximum, e.g. 完成(2/9).
        mSubmitView.setText(String.format("完成(%d/%d)", mSelectImage.size(), mMaxSelect));
    }

    private void submit() {
        // An empty list is also returned as RESULT_OK when submit is tapped with nothing chosen.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST, mSelectImage));
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view == mSubmitView) {
            submit();
        }
    }

    /**
     * Inner, non-static class, so convert can read the activity's mMaxSelect and mSelectImage.
     */
    private final class ImageSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private ImageSelectAdapter() {
            super(R.layout.image_select_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String path) {
            GlideHelper.GlideLoadImg(holder.getView(R.id.image_select_image), path);
            CheckBox checkBox = holder.getView(R.id.image_select_check);
            // Check boxes appear only in multi-pick mode, and their checked state comes from
            // membership in mSelectImage.
            checkBox.setVisibility(mMaxSelect > 1 ? View.VISIBLE : View.GONE);
            checkBox.setChecked(mSelectImage.contains(path));
        }
    }
}
