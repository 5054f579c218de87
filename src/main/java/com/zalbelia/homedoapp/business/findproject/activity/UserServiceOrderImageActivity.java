/*
 * Lets a user attach completion photos to an order and confirm completion, returning
 * RESULT_CODE_SETTING to the caller on success. initView reads the type and id extras and builds
 * the view, and initData relies on them already being set when it wires three requests. Picking a
 * photo runs through startSelectPic, then a permission request, then the pick dialog, and finally
 * onActivityResult. finishCropPic then routes the chosen path by selectType. Saving collects the
 * head image and the item URLs, uploads them through dataGetter, and on upload success calls
 * confirmRequest with the head image split off from the rest.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.bean.SceneImageBean;
import com.zalbelia.homedoapp.business.findproject.net.request.ConfirmRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.SceneImageRequest;
import com.zalbelia.homedoapp.business.findproject.view.UserServiceOrderImageView;
import com.zalbelia.homedoapp.getter.member.ReturnGoods6PicsDataGetter;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.SelectPicUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.PhotoViewFragment;
import com.zalbelia.homedoapp.view.member.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户提交完工图
 */
public class UserServiceOrderImageActivity extends NewTitleActivity implements UserServiceOrderImageView.IHomePageViewListener {

    /**
     * Wraps the activity window and holds every picked image. It is created in initView, so
     * callbacks null-check it.
     */
    private UserServiceOrderImageView userServiceOrderImageView;
    /**
     * Both extra keys are read in initView; the id must parse with Long.valueOf, or the scene and
     * confirm requests throw NumberFormatException.
     */
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final int REQUEST_CODE_SETTING = 1000;
    /**
     * Sent back through setResult only after the confirm request succeeds, just before finish.
     */
    public static final int RESULT_CODE_SETTING = 1001;

    private String type;
    private String id;
    /**
     * Name handed to the pick dialog for the camera capture.
     */
    private final static String CAMERA_FILENAME = "select_camera";
    private SceneImageRequest sceneImageRequest;
    private ConfirmRequest confirmRequest;

    /**
     * Slot that receives the next picked photo when selectType is not 0. It is set by
     * onImageItemListener and onDeleteItemListener, not by onAddButtonListener.
     */
    private UserServiceOrderImageView.ItemView itemView;
    private int selectType;
    /**
     * Remembered by onSaveListener so the upload callback knows whether the first uploaded URL is
     * the head image.
     */
    private String topUrl;

    private ReturnGoods6PicsDataGetter dataGetter;

    // 请求存储和相机权限，成功后弹出选图框
    private void requestPermission() {
        // Only success opens the pick dialog. failed is empty, so a denied permission ends the
        // pick with no feedback.
        PermissionUtils.PermissionListener permissionListener = new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                showSelectPicBoard();
            }

            @Override
            public void failed() {
            }
        };
        PermissionUtils.getInstance().requestPermission(this, permissionListener,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void setTitleView() {
        setMiddleTitle("\u63d0\u4ea4\u5b8c\u5de5\u4fe1\u606f");
        View addView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(addView);
    }


    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 被带到前台的重复实例直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    protected void finishCropPic(String path) {
        if (userServiceOrderImageView != null) {
            if (selectType == 0) {
                userServiceOrderImageView.updateImage(path);
            } else {
                itemView.setUrl(path);
                userServiceOrderImageView.setChooseImage(itemView);
            }
        }
    }

    @Override
    protected void initData() {
        sceneImageRequest = new SceneImageRequest(this);
        // Failure and a null result or data both show the same toast, so an empty response looks
        // like a network error.
        sceneImageRequest.setListener(new BaseHttpRequest.IRequestListener<SceneImageBean>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter("\u83b7\u53d6\u73b0\u573a\u65bd\u5de5\u56fe\u5931\u8d25");
            }

            @Override
            public void onSuccess(SceneImageBean result) {
                if (result != null && result.getData() != null) {
                    userServiceOrderImageView.updateInfoList(result.getData());
                } else {
                    ToastUtils.showNormalCenter("\u83b7\u53d6\u73b0\u573a\u65bd\u5de5\u56fe\u5931\u8d25");
                }
            }
        });
        // Existing scene images are fetched only when type is exactly "2"; a null type skips the
        // fetch.
        if (TextUtils.equals("2", type)) {
            sceneImageRequest.request(Long.valueOf(id));
        }
        dataGetter = new ReturnGoods6PicsDataGetter(this);
        // Upload callback. It reads confirmRequest when it fires, and that field is assigned
        // further down this method.
        dataGetter.set6PicsListener(new ReturnGoods6PicsDataGetter.GoodsReturn6PicsListener() {
            @Override
            public void onRequestFail(String message) {
                hideLoadingBar();
            }

            @Override
            public void onRequestSuccess(List<String> urls) {
                if (!urls.isEmpty()) {
                    // topUrl不为空时，上传结果的第一个元素是头图，需单独传递
                    if (TextUtils.isEmpty(topUrl)) {
                        confirmRequest.request(Long.valueOf(id), "", urls);
                    } else {
                        // Example: uploaded [h, p1, p2] becomes confirm(id, h, [p1, p2]).
                        // removeAll drops every entry equal to h, not only the first.
                        List<String> topImages = new ArrayList<>();
                        topImages.add(urls.get(0));
                        urls.removeAll(topImages);
                        confirmRequest.request(Long.valueOf(id), topImages.get(0), urls);
                    }
                } else {
                    // An empty upload result hides the loading bar without confirming and without
                    // a message.
                    hideLoadingBar();
                }
            }
        });

        // Confirm failure only hides the bar and shows a toast, so the user can press save again.
        confirmRequest = new ConfirmRequest(this);
        confirmRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                hideLoadingBar();
                ToastUtils.showNormalCenter("\u786e\u8ba4\u5b8c\u5de5\u5931\u8d25");
            }

            @Override
            public void onSuccess(StringResult result) {
                hideLoadingBar();
                ToastUtils.showNormalCenter("\u786e\u8ba4\u5b8c\u5de5\u6210\u529f");
                Intent intent = new Intent();
                setResult(RESULT_CODE_SETTING, intent);
                finish();
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        if (getIntent() != null) {
            type = getIntent().getStringExtra(TYPE);
            id = getIntent().getStringExtra(ID);
        }
        // The view gets type too, which may be null if the extra is absent.
        userServiceOrderImageView = new UserServiceOrderImageView(this, getWindow(), type);
        userServiceOrderImageView.setmListener(this);
        setTitleView();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.user_service_order_image_activity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A cancelled picker leaves finishCropPic uncalled, so the current image and itemView stay
        // unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == 2000) {
            String realPath = SelectPicUtils.getPhotoPicture(this, result);
            SelectPicUtils.createImageFile();
            SelectPicUtils.setImageToView(result, this, realPath);
            finishCropPic("file://" + SelectPicUtils.mCurrentPhotoPath);
        } else if (requestCode == 1000) {
            SelectPicUtils.setImageToView(result, this, SelectPicUtils.mCurrentPhotoPath);
            finishCropPic("file://" + SelectPicUtils.mCurrentPhotoPath);
        }
    }

    // 添加图片按钮点击
    @Override
    public void onAddButtonListener(int type) {
        // Only selectType changes here. A non-zero type therefore fills whichever itemView was
        // stored last.
        this.selectType = type;
        startSelectPic();
    }

    // 查看大图
    @Override
    public void onImageItemListener(List<UserServiceOrderImageView.ItemView> list, UserServiceOrderImageView.ItemView item, int type) {
        // A slot with a URL opens a single-photo zoom at position 0. An empty slot becomes the
        // target for a new pick.
        if (!TextUtils.isEmpty(item.getUrl())) {
            ArrayList<String> photos = new ArrayList<>();
            photos.add(item.getUrl());
            Bundle arg = new Bundle();
            arg.putStringArrayList("photoList", photos);
            arg.putInt("showPosition", 0);
            PhotoViewFragment photoViewFragment = PhotoViewFragment.newInstance();
            photoViewFragment.setArguments(arg);
            photoViewFragment.show(getSupportFragmentManager(), "ZOOM");
        } else {
            // 更新item
            itemView = item;
            selectType = type;
            startSelectPic();
        }
    }

    @Override
    public void onImageListener(String url) {
        // An empty URL does nothing; there is no pick fallback here, unlike onImageItemListener.
        if (!TextUtils.isEmpty(url)) {
            ArrayList<String> photos = new ArrayList<>();
            photos.add(url);
            Bundle arg = new Bundle();
            arg.putStringArrayList("photoList", photos);
            arg.putInt("showPosition", 0);
            PhotoViewFragment photoViewFragment = PhotoViewFragment.newInstance();
            photoViewFragment.setArguments(arg);
            photoViewFragment.show(getSupportFragmentManager(), "ZOOM");
        }
    }

    // 更新删除的内容
    @Override
    public void onDeleteItemListener(UserServiceOrderImageView.ItemView item) {
        // The deleted item is also stored as itemView, so a later non-zero selectType pick writes
        // into that item.
        itemView = item;
        if (userServiceOrderImageView != null) {
            userServiceOrderImageView.deleteChooseImage(item);
        }
    }

    // 提交操作
    @Override
    public void onSaveListener(String topUrl, List<UserServiceOrderImageView.ItemView> list) {
        // hasImage counts only list items. A head image alone still triggers the warning toast.
        // Example: topUrl "a" with items ["", "b"] gives urls ["a", "b"] and passes.
        boolean hasImage = false;
        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(topUrl)) {
            this.topUrl = topUrl;
            urls.add(topUrl);
        }
        for (UserServiceOrderImageView.ItemView item : list) {
            if (!TextUtils.isEmpty(item.getUrl())) {
                hasImage = true;
                urls.add(item.getUrl());
            }
        }
        if (!hasImage) {
            ToastUtils.showNormalCenter("\u8bf7\u4e0a\u4f20\u65bd\u5de5\u73b0\u573a\u56fe\uff08\u6700\u591a9\u5f20\uff09");
            return;
        }
        // 开始发送数据
        if (dataGetter != null) {
            showLoadingBar();
            dataGetter.requestHttp(urls);
        }
    }

    protected void showSelectPicBoard() {
        CustomDialog.showSelectPicDialog(this, CAMERA_FILENAME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    /**
     * Every pick goes through the permission request first. The dialog appears only from its
     * success callback.
     */
    protected void startSelectPic() {
        requestPermission();
    }

}
