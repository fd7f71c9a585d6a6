/*
 * Feedback form screen: the user picks a type, enters a phone number and message, and attaches up
 * to six images shown in a three-column grid that ends in an add tile. Submitting validates the
 * inputs, then uploads pending images one at a time. Each image is compressed and uploaded, its
 * server path is recorded and its local path dropped. Once none remain, the feedback is posted
 * with all recorded paths. Any failure stops the chain and hides the dialog.
 */
package com.lanbeno.mall.ui.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.Validator;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.image.ImageSelectActivity;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.ImageUpdate;
import com.lanbeno.mall.api.PostFeedback;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.entity.LocalFileImage;
import com.lanbeno.mall.kotlin.FileUtil;
import com.lanbeno.mall.kotlin.dataclass.FileEntity;
import com.lanbeno.mall.ui.feedback.adapter.FeedbackImageAdapter;
import com.lanbeno.mall.weight.GridItemDecoration;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.listener.OnHttpListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends MyActivity {
    private EditText mPhone;
    private EditText mMessage;
    private final static String ADD_IMAGE_BTN = "add_image_btn";
    private final static String FILE_IMAGE = "file_image";
    /**
     * Server paths of uploaded images, sent with the feedback; they are kept across failed
     * attempts, so a retry uploads only what is still pending.
     */
    private final ArrayList<String> updateFilePath = new ArrayList<>();
    /**
     * Defaults to the TYPE_FEATURES value until the radio group reports a change.
     */
    private String updateType = "1";
    private final static String TYPE_FEATURES = "1";
    private final static String TYPE_PRODUCT = "2";
    private final static String TYPE_COMPLAINT = "3";
    private FeedbackImageAdapter feedbackImageAdapter;
    /**
     * Pending local paths. This reference is replaced by showImageMiniMap, and each path is removed
     * from the list once its upload succeeds.
     */
    private List<String> selectFilePath = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        RadioGroup radioGroup = findViewById(R.id.feedback_rg);
        mMessage = findViewById(R.id.message);
        mPhone = findViewById(R.id.phone);
        RecyclerView feedbackImageRecycler = findViewById(R.id.feedback_image_rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        feedbackImageAdapter = new FeedbackImageAdapter();
        GridItemDecoration gridItemDecoration = new GridItemDecoration(18, 3);

        feedbackImageRecycler.setLayoutManager(gridLayoutManager);
        // Adds the spacing decoration only when none is attached, so the decorations never stack.
        if (feedbackImageRecycler.getItemDecorationCount() == 0) {
            feedbackImageRecycler.addItemDecoration(gridItemDecoration);
        }

        // Seeds the grid with just the add tile before the adapter is attached.
        showImageMiniMap(new ArrayList<>());

        feedbackImageRecycler.setAdapter(feedbackImageAdapter);
        feedbackImageAdapter.setOnItemClickListener(listener);

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.feedback_rb_features) {
                updateType = TYPE_FEATURES;
            } else if (checkedId == R.id.feedback_rb_product) {
                updateType = TYPE_PRODUCT;
            } else if (checkedId == R.id.feedback_rb_complaint) {
                updateType = TYPE_COMPLAINT;
            }
        });
        setOnClickListener(R.id.btn_feedback_commit);
    }

    /**
     * Tapping the add tile opens the picker; tapping an image drops its path from the pending list
     * and redraws the grid.
     */
    private final OnItemClickListener listener = (adapter, view, position) -> {
        LocalFileImage fileImage = (LocalFileImage) adapter.getData().get(position);

        if (ADD_IMAGE_BTN.equals(fileImage.getTag())) {
            takePhotograph();
        } else {
            selectFilePath.remove(fileImage.getSrc());
            showImageMiniMap(selectFilePath);
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_feedback_commit) {
            submitBefore();
        }
    }

    private void takePhotograph() {
        // Allows up to 6 picks; a non-empty result replaces the current selection, while an empty
        // one changes nothing.
        ImageSelectActivity.start(this, 6, data -> {
            if (data.size() > 0) {
                showImageMiniMap(data);
            }
        });
    }

    @Override
    protected void initData() {
    }


    private void submitBefore() {
        if (!Validator.isMobile(mPhone.getText().toString())) {
            toast("请输入正确的手机号");
            return;
        }

        if (mMessage.getText().toString().isEmpty()) {
            toast("请输出投诉或建议内容");
            return;
        }

        // With images pending, uploading runs first, and submit is reached from hasNotUploadFile
        // once the list is empty.
        if (selectFilePath.size() > 0) {
            showDialog("上传图片中");
            hasNotUploadFile();
        } else {
            showDialog("提交中");
            submit();
        }
    }

    /**
     * 判断是否还有未上传的图片
     */
    private void hasNotUploadFile() {
        // Each call handles one path; the chain repeats through updateImage's success callback
        // until getFileUri returns null.
        String fileUri = getFileUri();
        if (fileUri != null) {
            saveZipImage(fileUri);
        } else {
            submit();
        }
    }

    /**
     * 获取图片地址
     */
    private String getFileUri() {
        // Returns the head without removing it; the path is removed only after its upload
        // succeeds, so each round consumes one path until none remain.
        if (selectFilePath.size() > 0) {
            return selectFilePath.get(0);
        }
        return null;
    }

    private void showImageMiniMap(List<String> path) {
        ArrayList<LocalFileImage> imagePath = new ArrayList<>();

        // The list passed in becomes the pending list itself, so later removals act on it; when it
        // is already selectFilePath, no reassignment happens.
        if (selectFilePath != path) {
            this.selectFilePath = path;
        }

        for (String item : path) {
            imagePath.add(new LocalFileImage(item, true, FILE_IMAGE));
        }

        // The add tile appears only below six images; e.g. four images give five tiles, while six
        // images give six.
        if (path.size() < 6) {
            imagePath.add(new LocalFileImage(null, false, ADD_IMAGE_BTN));
        }

        feedbackImageAdapter.setList(imagePath);
    }

    private void saveZipImage(String path) {
        saveZipImage(new File(path));
    }

    private void saveZipImage(File file) {
        // On a compression failure the message is shown and the chain stops, leaving the path
        // pending.
        new FileUtil().compressFile(this, file, (isSuccess, message, updatefile) -> {
            if (isSuccess) {
                if (updatefile != null) {
                    updateImage(updatefile);
                }
            } else {
                toast(message);
                hideDialog();
            }
            return null;
        });
    }

    private void updateImage(File file) {
        if (file != null) {
            HttpHandler.getInstance().lifecycle(this)
                    .uploadFile(new ImageUpdate().setFile(file), new OnHttpListener<HttpData<FileEntity>>() {
                        @Override
                        public void onSucceed(HttpData<FileEntity> result) {
                            updateFilePath.add(String.format("%s", result.getData().getPath()));
                            // The head is removed only after success, matching getFileUri, which
                            // returned it without removing it; the next round then begins.
                            if (selectFilePath.size() > 0) {
                                selectFilePath.remove(0);
                            }
                            hasNotUploadFile();
                        }

                        @Override
                        public void onFail(Exception e) {
                            // The failed path stays at the head, so submitting again retries from
                            // it.
                            toast(e.getMessage());
                            hideDialog();
                        }
                    });
        }
    }

    private void submit() {
        String phone = mPhone.getText().toString();
        String content = mMessage.getText().toString();

        // Sends the recorded server paths; on success the screen closes, and on failure it stays
        // open with its input for another try.
        HttpHandler.getInstance().lifecycle(this)
                .doPost(new PostFeedback().setContent(content).setPhone(phone).setImageUrls(updateFilePath).setType(updateType),
                        new OnHttpListener<HttpData<Void>>() {
                            @Override
                            public void onSucceed(HttpData<Void> result) {
                                toast(result.getMessage());
                                hideDialog();
                                finish();
                            }

                            @Override
                            public void onFail(Exception e) {
                                toast(e.getMessage());
                                hideDialog();
                            }
                        });
    }
}
