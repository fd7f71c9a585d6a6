/*
 * Shows and edits the user's profile (avatar, nickname, gender and birthday) and handles sign-out.
 * initData requests the profile with the activity itself as listener; its onSucceed stores the
 * user and builds a PostUpdateUser seeded with the current name, birthday and gender. Each later
 * edit changes one field on that shared object and posts the whole object through updateUser.
 * Until that first response arrives the object is null, so onClick ignores every tap except
 * sign-out. An avatar change runs select, crop (skipped when no app handles cropping), compress,
 * upload, store the returned path, then updateUser.
 */
package com.lanbeno.mall.ui.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.lanbeno.base.ActivityLifecycleManager;
import com.lanbeno.base.AppConfig;
import com.lanbeno.base.CacheHelper;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.image.GlideHelper;
import com.lanbeno.image.ImageSelectActivity;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetUserMine;
import com.lanbeno.mall.api.ImageUpdate;
import com.lanbeno.mall.api.PostUpdateUser;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.dialog.DateDialog;
import com.lanbeno.mall.dialog.SelectDialog;
import com.lanbeno.mall.helper.UserHelper;
import com.lanbeno.mall.kotlin.FileUtil;
import com.lanbeno.mall.kotlin.dataclass.FileEntity;
import com.lanbeno.mall.kotlin.dataclass.UserInfo;
import com.lanbeno.mall.kotlin.dataclass.UserMine;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.widget.dialog.BaseDialog;
import com.lanbeno.widget.dialog.InputDialog;
import com.lanbeno.widget.layout.SettingBar;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import timber.log.Timber;

public class UserInfoActivity extends MyActivity implements OnHttpListener<HttpData<UserMine>> {

    private ImageView mUserInfoAvatar;
    /**
     * Locally cached user info read in initView; the name and gender dialogs compare results
     * against it, separately from the server copy in mUserMine.
     */
    private UserInfo mUserInfo;
    private TextView mNameTv;
    private SettingBar mSbNikeName;
    private SettingBar mSbGender;
    private SettingBar mSbBirthday;
    /**
     * One request object shared by all edits; it stays null until the profile response arrives.
     */
    private PostUpdateUser apiPostUpdateUser;
    private UserMine.User mUserMine;

    @Override
    protected void initView() {
        mNameTv = findViewById(R.id.user_info_name);
        mUserInfoAvatar = findViewById(R.id.user_info_avatar);
        mSbNikeName = findViewById(R.id.sb_nike_name);
        mSbGender = findViewById(R.id.sb_gender);
        mSbBirthday = findViewById(R.id.sb_birthday);
        //获得个人信息
        mUserInfo = UserHelper.getUserInfo();
        setOnClickListener(R.id.user_info_avatar, R.id.sb_nike_name, R.id.sb_gender, R.id.sb_birthday, R.id.sb_out_login);
    }

    @Override
    protected void initData() {
        EasyHttp.get(this)
                .api(new GetUserMine())
                .request(this);
    }

    @Override
    public void onClick(View v) {
        // Without this guard, an edit made before the profile loads would call a method on the
        // null update object.
        if (apiPostUpdateUser == null && v.getId() != R.id.sb_out_login) {
            return;
        }
        if (v.getId() == R.id.sb_nike_name) {
            showNameInput();
        } else if (v.getId() == R.id.sb_gender) {
            showGenderSelect();
        } else if (v.getId() == R.id.sb_birthday) {
            // The birthday is editable only while the server allows it; after one change the flag
            // is cleared locally, so a second edit is blocked on this screen.
            if (null != mUserMine && mUserMine.getCanUpdateBirthday()) {
                showDateSelect();
            }
        } else if (v.getId() == R.id.sb_out_login) {
            outLogin();
        } else if (v.getId() == R.id.user_info_avatar) {
            takePhotograph();
        }
    }

    private void takePhotograph() {
        ImageSelectActivity.start(this, 1, data -> {
            // Only the first returned path is used; an empty selection does nothing.
            if (data.size() > 0) {
                cropImage(data.get(0));
            }
        });
    }

    private void cropImage(String filePath) {
        cropImage(new File(filePath));
    }

    /**
     * When delFile is true, updateFile is the temporary crop output; it is removed once the
     * compressed copy exists, and the compressed copy is removed after a successful upload.
     */
    private void saveZipImage(File updateFile, boolean delFile) {
        new FileUtil().compressFile(this, updateFile, (isSuccess, msg, file) -> {
            if (isSuccess) {
                if (null != file) {
                    updateImage(file, delFile);
                    if (delFile) {
                        deleteFile(updateFile);
                    }
                    // The preview is updated from the local compressed file while the upload is
                    // still running.
                    GlideHelper.getUserIcon(mUserInfoAvatar, file);
                }
            } else {
                toast(msg);
                hideDialog();
            }
            // The callback must return a value; null is returned on both paths.
            return null;
        });
    }

    private void updateImage(File file, boolean delFile) {
        if (file != null) {
            HttpHandler.getInstance()
                    .lifecycle(this)
                    .uploadFile(new ImageUpdate().setFile(file), new OnHttpListener<HttpData<FileEntity>>() {
                        @Override
                        public void onSucceed(HttpData<FileEntity> result) {
                            // The uploaded path is stored on the shared update object, so
                            // updateUser posts it together with every other field already set.
                            apiPostUpdateUser.setAvatar(result.getData().getPath());
                            updateUser();
                            if (delFile) {
                                deleteFile(file);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            toast(e.getMessage());
                            hideDialog();
                        }
                    });
        }
    }

    /**
     * 裁剪图片方法实现
     */
    private void cropImage(File sourceFile) {
        // Builds an intent for the system crop action and writes the result to a new file next to
        // the source.
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri sourceUri;
        // From Android N on, file URIs cannot be handed to other apps, so a FileProvider content
        // URI with read and write grants is used; its authority is the package name plus
        // ".provider".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sourceUri = FileProvider.getUriForFile(getContext(), AppConfig.getPackageName() + ".provider", sourceFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            sourceUri = Uri.fromFile(sourceFile);
        }

        String fileName = sourceFile.getName();
        // Inserts "_crop_" and the current time before the last extension. For example, "a.b.jpg"
        // at 14:05:09 becomes "a.b_crop_140509.jpg", because the greedy first group stops at the
        // last dot; a name with no dot does not match and is kept as is.
        String cropName = fileName.replaceFirst("^(.+)(\\..+)$", "$1_crop_" + (
                new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date())) + "$2");
        File cropFile = new File(sourceFile.getParent(), cropName);
        // Clears an entry left by an earlier crop made in the same second.
        if (cropFile.exists()) {
            deleteFile(cropFile);
        }
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "true");
        // Huawei devices get a separate aspect pair instead of the 1:1 used elsewhere.
        if (Build.MANUFACTURER.toUpperCase().contains("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true); //黑边
        // With return-data false, the cropper writes the image to EXTRA_OUTPUT rather than
        // returning a bitmap in the result.
        intent.putExtra("return-data", false);
        Uri cropUri = Uri.fromFile(cropFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", getImageFormat(sourceFile).toString());
        // If no app handles the crop action, the source image is compressed directly, and delFile
        // false keeps the user's original.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, (resultCode, data) -> {
                // A cancelled crop does nothing, and the crop file is not cleaned up.
                if (resultCode == RESULT_OK) {
                    saveZipImage(cropFile, true);
                }
            });
        } else {
            saveZipImage(sourceFile, false);
        }
    }

    private Bitmap.CompressFormat getImageFormat(File imageFile) {
        // The name is lowercased first, so ".PNG" also matches; every other extension falls back
        // to JPEG.
        String name = imageFile.getName().toLowerCase();
        if (name.endsWith(".png")) {
            return Bitmap.CompressFormat.PNG;
        }
        return Bitmap.CompressFormat.JPEG;
    }

    /**
     * 删除单张图片
     */
    private void deleteFile(File file) {
        // Deletes through the MediaStore, matching rows whose DATA column equals the path, so only
        // files indexed there are affected.
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        getContext().getContentResolver().delete(uri, MediaStore.Images.Media.DATA + "=?", new String[]{file.getPath()});
    }

    /**
     * 设置用户昵称
     */
    private void showNameInput() {
        String name = "";
        // An empty string is the baseline when no cached info exists.
        if (mUserInfo != null) {
            name = mUserInfo.getName();
        }
        String finalName = name;
        new InputDialog.Builder(this)
                .setTitle("请填写昵称")
                .setContent(finalName)
                .setListener((dialog, content) -> {
                    // Re-entering the text already shown does nothing; text that differs from the
                    // shown value but equals the original name updates only the bar, without
                    // posting.
                    if (!mSbNikeName.getRightText().equals(content)) {
                        mSbNikeName.setRightText(content);
                        if (!finalName.equals(content)) {
                            apiPostUpdateUser.setName(content);
                            updateUser();
                        }
                    }
                })
                .show();
    }

    /**
     * 设置用户性别
     */
    private void showGenderSelect() {
        // The list index doubles as the gender code: 0 is 保密, 1 is 女 and 2 is 男, the same mapping
        // getGenderText uses, so setSelect preselects the current value.
        int gender = 0;
        if (mUserInfo != null) {
            gender = mUserInfo.getGender();
        }
        int finalGender = gender;
        new SelectDialog.Builder(this)
                .setTitle("请选择你的性别")
                .setList("保密", "女", "男")
                // 设置单选模式
                .setSingleSelect()
                // 设置默认选中
                .setSelect(gender)
                .setListener(new SelectDialog.OnListener<String>() {

                    @Override
                    public void onSelected(BaseDialog dialog, HashMap<Integer, String> data) {
                        // In single-select mode the map holds the chosen index as its key; a post
                        // is sent only when that index differs from the cached gender.
                        for (Integer key : data.keySet()) {
                            mSbGender.setRightText(data.get(key));
                            if (key != finalGender) {
                                apiPostUpdateUser.setGender(key);
                                updateUser();
                            }
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 生日日期选择
     * **/
    private void showDateSelect() {
        new DateDialog.Builder(this)
                .setTitle(getString(R.string.date_title))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, String year, String month, String day) {
                        // The date text comes from a string resource format and is both shown and
                        // posted.
                        String date = String.format(getString(R.string.common_format), year, month, day);
                        mSbBirthday.setRightText(date);
                        // Removing the arrow and clearing the flag mark the birthday as set once.
                        mSbBirthday.setRightIcon((Drawable) null);
                        mUserMine.setCanUpdateBirthday(false);
                        apiPostUpdateUser.setBirthday(date);
                        updateUser();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) { }
                })
                .show();
    }

    /**
     * 退出登录
     */
    private void outLogin() {
        //清空 token
        EasyConfig.getInstance()
                .addHeader("Authorization", "");
        // Both the auth header and the cached login flag are reset before pages are closed and the
        // home page is started.
        CacheHelper.setLogin(false);
        //清除极光一键登录
        JVerificationInterface.clearPreLoginCache();

        //关闭所有的页面
        ActivityLifecycleManager.getInstance().finishAllActivities(HomeActivity.class);
        //进入首页：启动HomeActivity最顶部的活动
        startActivity(HomeActivity.class);
    }

    /**
     * 更新用户信息到服务器
     */
    private void updateUser() {
        // Posts every field currently on the shared object, not just the changed one; on failure
        // the bar text already changed is not rolled back.
        EasyHttp.post(this)
                .api(apiPostUpdateUser)
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        toast(result.getMessage());
                        //同步数据到 cache，通知数据变化
                        UserHelper.update(UserInfoActivity.this);
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    /**
     * Receives the response to the profile request from initData, since the activity itself is
     * that request's listener.
     */
    @Override
    public void onSucceed(HttpData<UserMine> result) {
        mUserMine = result.getData().getUser();
        initUserInfo();
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    private void initUserInfo() {
        // The arrow is shown only while the birthday can still be changed.
        if (mUserMine.getCanUpdateBirthday()) {
            mSbBirthday.setRightIcon(R.drawable.arrows_right_ic);
        }

        //构建用户更新对象
        apiPostUpdateUser = new PostUpdateUser();
        // The shown name, birthday and gender form the baseline, so a later single-field edit
        // resends the others unchanged.
        apiPostUpdateUser.setName(mUserMine.showName());
        apiPostUpdateUser.setBirthday(mUserMine.getBirthday());
        apiPostUpdateUser.setGender(mUserMine.getGender());

        Timber.d("初始化数据");
        GlideHelper.getUserIcon(mUserInfoAvatar, mUserMine.getOssAvatar());
        mSbNikeName.setRightText(mUserMine.showName());
        mNameTv.setText(mUserMine.showName());
        mSbGender.setRightText(getGenderText(mUserMine.getGender()));
        mSbBirthday.setRightText(mUserMine.getBirthday());
    }

    private String getGenderText(int gender) {
        // Matches the gender dialog's list order; any value other than 1 or 2, including 0, shows
        // 保密.
        if (gender == 2) {
            return "男";
        } else if (gender == 1) {
            return "女";
        }
        return "保密";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

}
