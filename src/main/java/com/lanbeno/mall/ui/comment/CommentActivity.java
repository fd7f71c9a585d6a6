/*
 * Screen for reviewing one purchased item. initData shows the item from launch extras; the user
 * types text, sets a star rating and picks photos in a grid. On submit, photos go up one at a time
 * in a chain: hasNotUploadFile takes the next path, saveZipImage compresses it, updateImage
 * uploads it and records the server path, then calls hasNotUploadFile again until none are left,
 * and submit posts the review with orderNo and skuNo from extras. The two path lists are the
 * shared state: the size of updateFilePath is the index of the next photo to upload.
 */
package com.lanbeno.mall.ui.comment;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.image.GlideHelper;
import com.lanbeno.image.ImageSelectActivity;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.ImageUpdate;
import com.lanbeno.mall.api.PostComment;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.entity.LocalFileImage;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.helper.Utils;
import com.lanbeno.mall.kotlin.FileUtil;
import com.lanbeno.mall.kotlin.dataclass.FileEntity;
import com.lanbeno.mall.ui.feedback.adapter.FeedbackImageAdapter;
import com.lanbeno.mall.weight.GridItemDecoration;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CommentActivity extends MyActivity {
    /**
     * Tags on grid tiles that let the click listener tell the add button from a chosen photo.
     */
    private static final String ADD_IMAGE_BTN = "add_image_btn";
    private static final String FILE_IMAGE = "file_image";
    private EditText mMessage;
    private TextView mGoodsName, mGoodsAttr;
    private ImageView mGoodsImage;
    private FeedbackImageAdapter feedbackImageAdapter;
    /**
     * Server paths from successful uploads, in upload order, sent as imageUrls. They are cleared
     * when a submit starts.
     */
    private final ArrayList<String> updateFilePath = new ArrayList<>();
    /**
     * Not final because showImageMiniMap swaps in whatever list it is given. During upload,
     * getFileUri reads this list in order without removing entries.
     */
    private List<String> selectFilePath = new ArrayList<>();
    /**
     * Five stars until the bar changes; the rating is truncated to int, so 3.5 becomes 3.
     */
    private int mStar = 5;

    /**
     * Tapping the add tile opens the picker; tapping a photo removes the first equal path and
     * redraws the grid.
     */
    private final OnItemClickListener listener = (adapter, view, position) -> {
        LocalFileImage localFileImage = (LocalFileImage) adapter.getData().get(position);
        if (ADD_IMAGE_BTN.equals(localFileImage.getTag())) {
            takePhotograph();
        } else {
            selectFilePath.remove(localFileImage.getSrc());
            showImageMiniMap(selectFilePath);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initView() {
        mMessage = findViewById(R.id.message);
        mGoodsName = findViewById(R.id.goods_name);
        mGoodsAttr = findViewById(R.id.goods_attr);
        mGoodsImage = findViewById(R.id.goods_image);
        RatingBar ratingBar = findViewById(R.id.ratingBar);
        RecyclerView recyclerView = findViewById(R.id.feedback_image_rv);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        feedbackImageAdapter = new FeedbackImageAdapter();
        GridItemDecoration gridItemDecoration = new GridItemDecoration(18, 3);
        recyclerView.setLayoutManager(layoutManager);
        // Adding the decoration only when none is present keeps spacing from doubling if initView
        // runs again.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(gridItemDecoration);
        }
        // Starting with an empty list makes the grid show only the add tile.
        showImageMiniMap(new ArrayList<>());
        recyclerView.setAdapter(feedbackImageAdapter);
        feedbackImageAdapter.setOnItemClickListener(listener);
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> mStar = (int) rating);
        setOnClickListener(R.id.submit_btn);
    }

    @Override
    protected void initData() {
        String mPatProductName = getString("productName");
        String mOssImageUrl = getString("ossImageUrl");
        String mShopType = getString("shopType");
        String mSkuDetail = getString("skuDetail");

        int resourceID;
        // Shop type "1" selects zy_tag and any other value, null included, selects ht_tag.
        if ("1".equals(mShopType)) {
            resourceID = R.drawable.zy_tag;
        } else {
            resourceID = R.drawable.ht_tag;
        }
        float width = 34;
        float height = 16;
        int widthPx = Utils.dp2px(getContext(), width);
        int heightPx = Utils.dp2px(getContext(), height);
        Drawable drawable = ContextCompat.getDrawable(getContext(), resourceID);
        if (drawable != null) {
            Spannable imageSpan = TextSpanHelper.getImageSpan(mPatProductName, drawable, widthPx, heightPx);
            mGoodsName.setText(imageSpan);
        }
        mGoodsAttr.setText(mSkuDetail);
        // The image is padded to 280 by 280 on white and fetched as WebP.
        GlideHelper.GlideLoadImg(mGoodsImage, mOssImageUrl + "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/format,webp");
    }

    private void takePhotograph() {
        // The picker's result replaces the whole selection rather than adding to it, and an empty
        // result keeps the current one.
        ImageSelectActivity.start(this, 9, data -> {
            if (data.size() > 0) {
                showImageMiniMap(data);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit_btn) {
            submitBefore();
        }
    }

    private void submitBefore() {
        // The text is not trimmed, so spaces alone pass this check.
        if (mMessage.getText().toString().isEmpty()) {
            toast("请评价一下哟");
            return;
        }
        // Clearing first makes every submit, including a retry after a failed upload, start from
        // the first photo and send no paths from earlier attempts.
        updateFilePath.clear();
        if (selectFilePath.size() > 0) {
            showDialog("上传图片中");
            hasNotUploadFile();
        } else {
            showDialog("提交中");
            submit();
        }
    }

    private void submit() {
        String orderNo = getString("orderNo");
        String skuNo = getString("skuNo");
        String content = mMessage.getText().toString();
        // imageUrls gets updateFilePath, which holds one server path per photo in selection order
        // once the chain has finished.
        EasyHttp.post(this)
                .api(new PostComment()
                        .setOrderNo(orderNo)
                        .setSkuNo(skuNo)
                        .setContent(content)
                        .setStar(mStar)
                        .setImageUrls(updateFilePath))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onEnd(Call call) {
                        // onEnd closes the progress dialog after either outcome.
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        toast(result.getMessage());
                        // Closing after one second leaves time for the server message to be seen.
                        postDelayed(() -> finish(), 1000);
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    /**
     * One step of the upload chain: upload the next photo, or post the review once all are done.
     */
    private void hasNotUploadFile() {
        String fileUri = getFileUri();
        if (fileUri != null) {
            saveZipImage(fileUri);
        } else {
            submit();
        }
    }

    /**
     * Returns the next path not yet uploaded, or null when every path has been uploaded. The count
     * of uploaded paths is the index of the next one.
     */
    private String getFileUri() {
        // With 3 photos selected and 1 uploaded, the photo at index 1 is returned; with 3
        // uploaded, null ends the chain.
        if (updateFilePath.size() < selectFilePath.size()) {
            return selectFilePath.get(updateFilePath.size());
        }
        return null;
    }

    private void showImageMiniMap(List<String> selectImage) {
        List<LocalFileImage> files = new ArrayList<>();
        // When the listener passes selectFilePath itself, the reference is kept; a picker result
        // becomes the new selection list.
        if (selectFilePath != selectImage) {
            selectFilePath = selectImage;
        }
        for (String str : selectImage) {
            files.add(new LocalFileImage(str, true, FILE_IMAGE));
        }
        // The add tile is appended only below 6 photos, while the picker is opened with 9, so a
        // larger pick shows no add tile.
        if (selectImage.size() < 6) {
            files.add(new LocalFileImage(null, false, ADD_IMAGE_BTN));
        }
        feedbackImageAdapter.setList(files);
    }

    private void saveZipImage(String fileUri) {
        saveZipImage(new File(fileUri));
    }

    private void saveZipImage(File updateFile) {
        new FileUtil().compressFile(this, updateFile, (isSuccess, msg, file) -> {
            if (isSuccess) {
                if (file != null) {
                    updateImage(file);
                }
            } else {
                // A compression failure shows its message and closes the dialog, ending the chain.
                toast(msg);
                hideDialog();
            }
            // The Kotlin callback is seen from Java as returning a value, so null is returned.
            return null;
        });
    }

    private void updateImage(File file) {
        if (file != null) {
            HttpHandler.getInstance().lifecycle(CommentActivity.this)
                    .uploadFile(new ImageUpdate().setFile(file), new OnHttpListener<HttpData<FileEntity>>() {
                        @Override
                        public void onSucceed(HttpData<FileEntity> result) {
                            // Recording the path before recursing moves the index on, so the next
                            // call picks the following photo.
                            updateFilePath.add(result.getData().getPath());
                            hasNotUploadFile();
                        }

                        @Override
                        public void onFail(Exception e) {
                            toast(e.getMessage());
                            // A failure stops the chain. selectFilePath is left intact, so the
                            // next submit uploads every photo again.
                            hideDialog();
                        }
                    });
        }
    }
}
