/*
 * Runs a camera screen that searches for goods by image. The surface callbacks open the camera,
 * pick sizes and start the preview; a shutter press or an album pick produces an image. switchTAG
 * chooses the path: in mode 3 the image is encoded and sent at once with search type "2", and in
 * mode 4 it first goes through a 16:9 UCrop crop and is sent with type "1". staticRequest shows a
 * result or not-found dialog, which pauses the preview, and then fetches prices asynchronously
 * into the result dialog. A non-cancelable loading dialog with messages that change every 10
 * seconds covers each request.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.FindGoodsIpprResultParamsData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.getter.detail.FindGoodsIpprSearchGetter;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.yalantis.ucrop.UCrop;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindGoodsCameraActivity extends NewBaseActivity implements View.OnClickListener, SurfaceHolder.Callback {
    private ImageView findgoodsIvBack;
    private ImageView findgoodsIvFlashlight;
    private ImageView findgoodsIvHelp;
    private ImageView findgoodsIvDiscern;
    private ImageView findgoodsIvAlbm;
    private ImageView findgoodsIvSwitch;
    private TextView findgoodsTvSwitch;
    private TextView findgoodsTvDesc;
    /**
     * Set by checkCameraVisible in surfaceCreated. Released and nulled in surfaceDestroyed, so it
     * is null whenever no surface exists.
     */
    private Camera camera = null;
    private SurfaceView findgoodsSurfaceview;
    private SurfaceHolder holder;
    /**
     * Read once from the camera in surfaceCreated, then changed by the flash and focus code and
     * written back with setParameters each time.
     */
    private Camera.Parameters parameters;
    /**
     * Last image picked from the album. While it is set, mode 4 crops that image instead of taking
     * a new picture. It is cleared only in onDestroy.
     */
    private Uri imageUri = null;
    private static final int OPEN_PHOTO_ALBUM = 2;
    /**
     * Read by onActivityResult and discernAction to choose between a direct search and the crop
     * flow.
     */
    private int switchTAG = 3;  //3 拍照识别 4 文字识别
    private int screenWidth = 0;
    private int screenHeight = 0;
    float density = 0.0F;
    int densityDpi = 0;
    /**
     * One map is reused for every dialog. Each caller clears it before filling it, so keys from
     * the previous dialog never reach the next one.
     */
    private Map<String, Object> mapData = new HashMap<>();
    private LoadingDialog loadingDialog;
    private Handler handler;
    private FindGoodsDialogFragment dialogFragment;
    private FindGoodsIpprSearchGetter getter;
    /**
     * Loading messages: the first is shown at start, and the rotator then uses indexes 1 and 2, so
     * the array needs at least three entries.
     */
    private String[] loadArrays;
    private int index = 0;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        // Uses loadingDialog, so initView must already have created it when this runs.
        loadArrays = getResources().getStringArray(R.array.camera_load_desc);
        loadingDialog.setMessage(loadArrays[0]);
        // Runs loadingRotator on the thread that calls initData.
        handler = new Handler();
    }

    @Override
    protected void initView() {
        findgoodsSurfaceview = (SurfaceView) findViewById(R.id.findgoods_surfaceview);
        findgoodsIvBack = (ImageView) findViewById(R.id.findgoods_iv_back);
        findgoodsIvFlashlight = (ImageView) findViewById(R.id.findgoods_iv_flashlight);
        findgoodsIvHelp = (ImageView) findViewById(R.id.findgoods_iv_help);
        findgoodsIvDiscern = (ImageView) findViewById(R.id.findgoods_iv_discern);
        findgoodsIvAlbm = (ImageView) findViewById(R.id.findgoods_iv_albm);
        findgoodsIvSwitch = (ImageView) findViewById(R.id.findgoods_iv_switch);
        findgoodsTvSwitch = (TextView) findViewById(R.id.findgoods_tv_switch);
        findgoodsTvDesc = (TextView) findViewById(R.id.findgoods_tv_desc);
        loadingDialog = DialogTool.createIPPRLoaddingDialog(this);
        // The user cannot dismiss the loading dialog while a request is pending; only stopRecycle
        // closes it.
        loadingDialog.setCancelable(false);
        findgoodsIvBack.setOnClickListener(this);
        findgoodsIvFlashlight.setOnClickListener(this);
        findgoodsIvHelp.setOnClickListener(this);
        findgoodsSurfaceview.setOnClickListener(this);
        findgoodsIvAlbm.setOnClickListener(this);
        findgoodsIvDiscern.setOnClickListener(this);
        findgoodsIvSwitch.setOnClickListener(this);
        // 设置回调
        findgoodsSurfaceview.getHolder().addCallback(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case OPEN_PHOTO_ALBUM:
                // Without returned data the pick is ignored.
                if (data != null) {
                    Uri uri = data.getData();
                    // Kept so that a later mode-4 shutter press crops this same image again.
                    imageUri = uri;
                    Bitmap photoBitmap = null;
                    try {
                        // Any decode or stream failure is only printed, and no request is sent.
                        photoBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                        String imgString = FindgoodsUtils.bitmapToString(photoBitmap);
                        if (switchTAG == 3) { //拍照识別
                            startRecycle();
                            staticRequest(imgString, "2");
                        } else {
                            // In mode 4 the crop result comes back under UCrop.REQUEST_CROP.
                            FindgoodsUtils.startUCrop(this, imageUri, 16, 9);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case UCrop.REQUEST_CROP:
                if (data != null) {
                    try {
                        // The loading dialog starts before decoding. If UCrop returns no output
                        // Uri, the search is still sent with an empty image string.
                        startRecycle();
                        final Uri resultUri = UCrop.getOutput(data);
                        Bitmap photoBitmap = null;
                        String imgString = "";
                        if (resultUri != null) {
                            photoBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                            imgString = FindgoodsUtils.bitmapToString(photoBitmap);
                        }
                        staticRequest(imgString, "1");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.findgoods_iv_back:
                finish();
                break;
            case R.id.findgoods_iv_flashlight:
                startFlashLight();
                break;
            case R.id.findgoods_iv_help:
                FindGoodsHelpDialogFragment findGoodsHelpDialogFragment = new FindGoodsHelpDialogFragment();
                mapData.clear();
                // The help dialog receives only the screen height.
                mapData.put("sheight", screenHeight);
                showDialogFragmenet(findGoodsHelpDialogFragment, mapData);

                break;
            case R.id.findgoods_surfaceview:
                doAutoFocus();
                break;
            case R.id.findgoods_iv_discern:
                discernAction();
                break;
            case R.id.findgoods_iv_albm:
                // 打开相册
                Intent intent = new Intent("android.intent.action.PICK", null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, OPEN_PHOTO_ALBUM);
                break;
            case R.id.findgoods_iv_switch:
                switchAction();
                break;
        }
    }

    /**
     * 切换功能
     */
    private void switchAction() {
        // Toggles between 3 and 4. The description shows the current mode and the switch label
        // shows the other one.
        if (switchTAG == 4) {
            findgoodsTvDesc.setText("拍照识别");
            findgoodsTvSwitch.setText("文字识别");
            findgoodsIvSwitch.setImageResource(R.drawable.findgoods_words);
            switchTAG = 3;
        } else {
            findgoodsTvDesc.setText("文字识别");
            findgoodsTvSwitch.setText("拍照识别");
            findgoodsIvSwitch.setImageResource(R.drawable.findgoods_photo);
            switchTAG = 4;
        }
    }

    /**
     * 拍照识别
     */
    private void discernAction() {
        // Mode 3 captures a picture and searches straight away. Mode 4 crops the remembered album
        // image if there is one; otherwise it captures, prepares and crops. In mode 4 the loading
        // dialog starts only when the crop returns.
        if (switchTAG == 3) { //拍照识别
            startRecycle();
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] bytes, Camera camera) {
                    Bitmap mBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    String image = FindgoodsUtils.bitmapToString(mBitmap);
                    staticRequest(image, "2");
                }
            });
        } else {
            if (imageUri != null) {
                FindgoodsUtils.startUCrop(this, imageUri, 16, 9);
            } else {
                camera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        Bitmap mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        // setDisplayOrientation rotates only the preview and not the captured
                        // JPEG, so the picture is turned 90 degrees here to match the preview.
                        mBitmap = FindgoodsUtils.rotateBitmapByDegree(mBitmap, 90);
                        mBitmap = FindgoodsUtils.getBitmap(mBitmap, screenWidth, screenHeight);
                        // The picture is inserted into the media store to get a content Uri that
                        // UCrop can open.
                        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), mBitmap, null, null));
                        FindgoodsUtils.startUCrop(FindGoodsCameraActivity.this, uri, 16, 9);
                    }
                });
            }
        }
    }

    /**
     * 拍照识别请求
     */
    public void staticRequest(String imgString, final String searchType) {
        // searchParams is created on first use and reused. Each call overwrites the image and type
        // and resets paging to page 1 with 9 items.
        if (searchParams == null) {
            searchParams = new FindGoodsIpprResultParamsData();
        }
        searchParams.setBase64FileStr(imgString);
        searchParams.setSearchType(searchType);
        searchParams.setPageNum(1);
        searchParams.setPageSize(9);
        // A new getter is made for each request and kept in the field, so setGoodsListData sends
        // the price request through the same getter.
        getter = new FindGoodsIpprSearchGetter(this, searchParams);
        getter.setListener(new FindGoodsIpprSearchGetter.FindGoodsListener() {
            @Override
            public void onSuccessFindGoodsResult(GetProductListResult rlt) {
                if (rlt != null && rlt.getData() != null) {
                    dialogFragment = new FindGoodsDialogFragment();
                    mapData.clear();
                    mapData.put("result", rlt);
                    mapData.put("sheight", screenHeight);
                    mapData.put("searchType", searchType);
                    showDialogFragmenet(dialogFragment, mapData);
                    // The price request starts only after dialogFragment is assigned, so the price
                    // callback can update it.
                    setGoodsListData(rlt);
                } else {
                    showNotDataDialog();
                }
                // Both the success path and the failure path end the loading animation.
                stopRecycle();
            }

            @Override
            public void onSuccessProductPriceAsyncist(ProductPriceAsyncBean priceAsyncBean) {
                if (priceAsyncBean != null && priceAsyncBean.getData() != null && !priceAsyncBean.getData().isEmpty()) {
                    List<ProductPriceAsyncBean.DateBean> dateBeens = priceAsyncBean.getData();
                    // Pushes the fetched prices into the result dialog that is currently shown.
                    dialogFragment.notifyAdapter(dateBeens);
                }
            }

            @Override
            public void onFailFindGoodsResult(String msg, int code) {
                showNotDataDialog();
                stopRecycle();
            }
        });
        getter.requestFindGoodsData(searchParams);
    }

    private void setGoodsListData(GetProductListResult rlt) {
        // Asks for async prices only when the result lists any entries.
        if (!rlt.getData().getPriceAsyncList().isEmpty()) {
            getter.requestProductPriceAsyncList(rlt.getData().getPriceAsyncList());
        }
    }

    /**
     * 显示没有数据的对话框
     */
    private void showNotDataDialog() {
        FindGoodsDialogFragmentNotFind findGoodsDialogFragmentNotFind
                = new FindGoodsDialogFragmentNotFind();
        mapData.clear();
        mapData.put("sheight", screenHeight);
        showDialogFragmenet(findGoodsDialogFragmentNotFind, mapData);
    }

    /**
     * 启动动画
     */
    private void startRecycle() {
        loadingDialog.show();
        if (handler == null) return;
        // The first message change happens 10 seconds after the dialog appears.
        handler.postDelayed(loadingRotator, 10 * 1000);
    }

    /**
     * 取消动画
     */
    private void stopRecycle() {

        loadingDialog.dismiss();
        // Resets to the first message and cancels any pending change, so the next request starts
        // from that message again.
        index = 0;
        loadingDialog.setMessage(loadArrays[index]);
        handler.removeCallbacks(loadingRotator);
    }

    FindGoodsIpprResultParamsData searchParams = null;

    /**
     * Posts itself every 10 seconds while loadArrays exists. Example: index 0 becomes 1 at 10 s
     * and 2 at 20 s, and at 30 s the check resets it to 0 and it becomes 1 again.
     */
    Runnable loadingRotator = new Runnable() {
        @Override
        public void run() {
            if (index >= 2) {
                index = 0;
            }
            index += 1;
            if (loadArrays != null) {
                loadingDialog.setMessage(loadArrays[index]);
                handler.postDelayed(loadingRotator, 10 * 1000);
            }
        }
    };

    /**
     * 闪光灯
     */
    private void startFlashLight() {
        // Does nothing when the camera reports no flash mode.
        if (parameters.getFlashMode() == null) return;
        // Maps "off" to torch and any other mode to "off". For example, "auto" becomes "off". The
        // icon then follows the new mode.
        String flashMode = parameters.getFlashMode().equals("off") ? "torch" : "off";
        parameters.setFlashMode(flashMode);
        camera.setParameters(parameters);
        if (flashMode.equals("off")) {
            findgoodsIvFlashlight.setImageResource(R.drawable.findgoods_flashlight_close);
        } else {
            findgoodsIvFlashlight.setImageResource(R.drawable.findgoods_flashlight_open);
        }
    }

    private void setSize() {
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        // Screen size in pixels. It is used for preview sizing on some devices, for scaling
        // captured pictures and as "sheight" for dialogs.
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        float wpxtodipScale = getResources().getDisplayMetrics().density;
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        density = dm.density; //屏幕密度（0.75/1/1.5）
        densityDpi = dm.densityDpi;//屏幕密度DPI(120/160/240)
    }

    /**
     * 自动对焦
     */
    private void doAutoFocus() {
        // Switches to single auto focus. After a successful focus it returns to continuous-picture
        // focus, except on one device model, which stays in auto mode.
        if (camera == null) return;
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        camera.setParameters(parameters);
        camera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    camera.cancelAutoFocus();
                    if (!android.os.Build.MODEL.equals("KORIDY H30")) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    } else {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    }
                    camera.setParameters(parameters);
                }
            }
        });
    }


    /**
     * Copies only String, NewBaseHttpResult and Integer values into the arguments and drops every
     * other type. The dialog's tag is its class simple name. The preview is stopped before the
     * dialog is shown.
     */
    private void showDialogFragmenet(DialogFragment dialogFragment, Map<String, Object> mapData) {
        String className = dialogFragment.getClass().getSimpleName();
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : mapData.entrySet()) {
            Object objectValue = entry.getValue();
            String stringKey = entry.getKey();
            if (objectValue instanceof String) {
                bundle.putString(stringKey, (String) objectValue);
            } else if (objectValue instanceof NewBaseHttpResult) {
                bundle.putSerializable(stringKey, (NewBaseHttpResult) objectValue);
            } else if (objectValue instanceof Integer) {
                bundle.putInt(stringKey, (Integer) objectValue);
            }
        }
        dialogFragment.setArguments(bundle);
        camera.stopPreview();  //暂停预览
        dialogFragment.show(getFragmentManager(), className);

    }


    /**
     * Resumes the preview on the stored holder, using the same 90-degree orientation as
     * surfaceCreated.
     */
    public void startPhoto() {
        findgoodsSurfaceview.setBackground(null);
        try {
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.startPreview();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 相机可见性检测
     *
     * @return
     */
    private boolean checkCameraVisible() {
        try {
            camera = Camera.open(); // attempt to get a Camera instance
            int numbertry = 0;
            if (camera == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    int numberOfCameras = Camera.getNumberOfCameras();
                    // 尝试打开其他camera
                    for (int i = 0; i < numberOfCameras; i++) {
                        numbertry = 0;
                        try {
                            camera = Camera.open(i); // attempt to get a Camera instance
                            numbertry = 1;
                        } catch (RuntimeException e) {
                            Log.e("ContentValues", "Camera #" + i + "failed to open: " + e.getLocalizedMessage());
                        }
                        if (numbertry == 1)
                            break;
                    }
                }
            }
            return true;
        } catch (RuntimeException e) {
            Log.e("ContentValues", "Camera is not available (in use or does not exist): " + e.getLocalizedMessage());
            return false;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // surfaceDestroyed nulls the camera after releasing it, so this branch only releases a
        // camera that is still open.
        if (camera != null) {
            camera.release();
        }
        imageUri = null;
        // Dismisses the loading dialog and cancels the pending message rotation.
        stopRecycle();
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // 在surface创建的时候，就绑定holder和camera的显示，这就实现了预览功能。
        if (!checkCameraVisible()) {
            return;
        }
        this.holder = holder;
        // Screen size is measured before it is needed for the preview size below.
        setSize();
        try {
            parameters = camera.getParameters();
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();

            final String model = android.os.Build.MODEL;
            int width = 0;
            int height = 0;
            // On two listed device models, the display height and width are used as the target
            // size instead of the surface view's size.
            if (model.equals("LIO-AL00") || model.equals("ONEPLUS A5010")) {
                width = getWindowManager().getDefaultDisplay().getHeight();
                height = getWindowManager().getDefaultDisplay().getWidth();
            } else {
                width = findgoodsSurfaceview.getWidth();
                height = findgoodsSurfaceview.getHeight();
            }
            // The chosen size must come from the camera's supported preview list.
            Camera.Size optimalSize = FindgoodsUtils.getOptimalSize(sizes, width, height);
            parameters.setPreviewSize(optimalSize.width, optimalSize.height);
            // Camera.Size equality compares width and height, so 1920x1080 is set only when that
            // exact picture size is supported.
            if (parameters.getSupportedPictureSizes().contains(camera.new Size(1920, 1080))) {
                parameters.setPictureSize(1920, 1080);
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.startPreview();
            Log.e("TAG", "startpreview");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // 如果预览需要改变的话，可以在此处理，
        Log.e("TAG", "------surfaceChanged");
        if (camera == null) return;
        // Each surface change runs one focus; on success it runs doAutoFocus to restore the focus
        // mode.
        camera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    camera.cancelAutoFocus();
                    doAutoFocus();
                }
            }
        });

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // 当surface摧毁的时候，就该停止预览了。
        if (camera != null) {
            // The preview is stopped before release, and the field is nulled so later focus, flash
            // and destroy code sees no camera.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
