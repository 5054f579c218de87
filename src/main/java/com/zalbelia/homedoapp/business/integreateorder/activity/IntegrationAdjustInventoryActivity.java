/*
 * Screen for requesting an adjustment to an integrated order's list: it loads the order detail for
 * an applyId into IntegrationAdjustInventoryView, keeps a list of chosen images, uploads new ones,
 * and submits a re-match request. initView reads applyId and builds the view, and initData wires
 * three network helpers that use that applyId and view. The view calls back into onUpImg when
 * images are picked and onAgainMatch when the form is submitted. The field sceneImageMultiltems is
 * shared between onUpImg, which rebuilds it, and the upload status listener, which marks entries
 * as uploaded. Pressing back asks for confirmation instead of closing at once.
 */
package com.zalbelia.homedoapp.business.integreateorder.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.business.findproject.bean.SceneImageBean;
import com.zalbelia.homedoapp.business.findproject.bean.SceneImageMultiltem;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateOrderDetailBean;
import com.zalbelia.homedoapp.business.integreateorder.net.holder.IntegrationAgainMatchRestRequestHolder;
import com.zalbelia.homedoapp.business.integreateorder.net.request.IntegrateOrderDetailRequest;
import com.zalbelia.homedoapp.business.integreateorder.net.request.IntegrationAgainMatchRequest;
import com.zalbelia.homedoapp.business.integreateorder.view.IntegrationAdjustInventoryView;
import com.zalbelia.homedoapp.getter.member.ReturnGoods6PicsDataGetter;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.UrlUtil;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class IntegrationAdjustInventoryActivity extends NewBaseActivity implements IntegrationAdjustInventoryView.IHomePageViewListener {

    private ImageView left_back_iv;
    private TextView title;
    private ImageView right_share_iv;
    private RelativeLayout titleLayout;
    private ImageView moreMenuIv;
    private IntegrationAdjustInventoryView integrationAdjustInventoryView;
    private IntegrateOrderDetailRequest request;
    private String applyId;
    /**
     * Sends the re-match; on success the screen closes.
     */
    private IntegrationAgainMatchRequest againMatchRequest;
    // Item types: 1 = local image to upload, 2 = "add" placeholder, 3 = already uploaded
    private ArrayList<SceneImageMultiltem> sceneImageMultiltems = new ArrayList<>();

    /**
     * Uploads local image paths and reports each finished image back through its status listener.
     */
    private ReturnGoods6PicsDataGetter dataGetter;

    /**
     * The "applyId" extra key must match the one read in initView.
     */
    public static void skipToAdjust(Context context, String applyId, boolean isBargain) {
        Intent intent = new Intent(context, IntegrationAdjustInventoryActivity.class);
        intent.putExtra("applyId", applyId);
        intent.putExtra("isBargain", isBargain);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Loads the order detail and hands its data to the view; it relies on applyId and
        // integrationAdjustInventoryView already being set by initView.
        request = new IntegrateOrderDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<IntegrateOrderDetailBean>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(IntegrateOrderDetailBean integrateOrderDetailBean) {
                // A null response or null data is ignored, so the view keeps its empty state.
                if (integrateOrderDetailBean != null && integrateOrderDetailBean.getData() != null) {
                    IntegrateOrderDetailBean.DataBean dataBean = integrateOrderDetailBean.getData();
                    integrationAdjustInventoryView.initData(dataBean);
                }
            }
        });
        request.request(applyId, true, false);

        // Both upload outcomes only hide the loading bar; the image list itself is updated per
        // image by the status listener below.
        dataGetter = new ReturnGoods6PicsDataGetter(this);
        dataGetter.set6PicsListener(new ReturnGoods6PicsDataGetter.GoodsReturn6PicsListener() {
            @Override
            public void onRequestFail(String msg) {
                hideLoadingBar();
            }

            @Override
            public void onRequestSuccess(List<String> message) {
                hideLoadingBar();
            }


        });
        // For every entry whose url equals the returned auth value, the returned status is stored
        // as its path and the entry becomes type 3, so a later onUpImg can reuse it without
        // uploading again.
        dataGetter.setStatusPicsListener(new ReturnGoods6PicsDataGetter.ReturnStatusPicsListener() {
            @Override
            public void onRequestStatus(String status, String auth) {
                for (int i = 0; i < sceneImageMultiltems.size(); i++) {
                    SceneImageMultiltem sceneImageMultiltem = sceneImageMultiltems.get(i);
                    if (sceneImageMultiltem.getUrl().equals(auth)) {
                        sceneImageMultiltem.setPath(status);
                        sceneImageMultiltem.setType(3);
                        sceneImageMultiltems.set(i, sceneImageMultiltem);
                    }
                }
                // The whole list is pushed again after each status so the view shows which images
                // are now uploaded.
                integrationAdjustInventoryView.updateImgList(sceneImageMultiltems);
            }
        });
        // On success a toast is shown and the activity finishes, so a submission that works closes
        // the screen.
        againMatchRequest = new IntegrationAgainMatchRequest(this);
        againMatchRequest.setListener(new BaseHttpRequest.IRequestListener<NullResult>() {

            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(NullResult nullResult) {
                ToastUtils.showSmallCenter("成功");
                finish();
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initView() {
        // applyId is read here, before the detail request in initData uses it.
        applyId = getIntent().getStringExtra("applyId");
        title = (TextView) findViewById(R.id.title_middle_tv);
        left_back_iv = (ImageView) findViewById(R.id.title_left_back_iv);
        right_share_iv = (ImageView) findViewById(R.id.title_share_iv);
        moreMenuIv = (ImageView) findViewById(R.id.more_menu_iv);
        moreMenuIv.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        title.setText("申请调整清单");
        left_back_iv.setVisibility(View.VISIBLE);
        right_share_iv.setVisibility(View.GONE);
        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        left_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        moreMenuIv.setOnClickListener(view -> {
        });

        // The status bar is made transparent and drawn over in onCreate, so the title bar is
        // padded by its height to stay below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            StatusBarUtils.setStatusFont(this, true);
        }
        // The view starts with an empty scene list, so the image area shows no pictures until
        // onUpImg fills sceneImageMultiltems.
        integrationAdjustInventoryView = new IntegrationAdjustInventoryView(this, getWindow());
        integrationAdjustInventoryView.setmListener(this);
        SceneImageBean.DataBean sceneModel = new SceneImageBean.DataBean();
        sceneModel.setSceneUrls(new ArrayList<>());
        integrationAdjustInventoryView.updateInfoList(sceneModel);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_integration_adjust_inventory;
    }

    @Override
    public void onAgainMatch(IntegrationAgainMatchRestRequestHolder integrationAgainMatchRestRequestHolder) {
        // The holder built by the view has no applyId of its own, so it is filled in here before
        // the request is sent.
        integrationAgainMatchRestRequestHolder.setApplyId(applyId);
        againMatchRequest.requestList(integrationAgainMatchRestRequestHolder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes the status bar transparent and lets the layout extend under it; initView adds the
        // matching top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // When the launching intent carries the brought-to-front flag, this instance finishes
        // right away.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    /**
     * Kept as a field so the anonymous listener can dismiss the same dialog it belongs to.
     */
    CommonAlertDialog exitDialog;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A new dialog is built on each back press; the negative button leaves the screen and
            // the positive one keeps editing.
            exitDialog = new CommonAlertDialog(this, "提示", "还差一点点就填写成功了！", "下次再编辑", "继续编辑");
            exitDialog.setShowClose(false);
            exitDialog.setPositiveTextColor(Color.parseColor("#2F7BFF"));
            exitDialog.setNegativeTextColor(Color.parseColor("#1E1F22"));
            exitDialog.setMessageGravity(Gravity.CENTER);
            exitDialog.setMessageTextColor(Color.parseColor("#1E1F22"));
            exitDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    // finish is called first, then the dialog is dismissed so it does not outlive
                    // the activity's window.
                    finish();
                    exitDialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    exitDialog.dismissDialog();
                }
            });
            exitDialog.showDialog();
            // Returning true consumes the back key, so the activity closes only through the
            // dialog.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onUpImg(List<LocalMedia> result, ArrayList<SceneImageMultiltem> mSceneImageMultiltems) {
        ArrayList<String> uploadImgs = new ArrayList<>();
        // Copies the caller's list before clearing the shared field, so if the view passed that
        // same list in, the earlier upload results are still there to compare against.
        mSceneImageMultiltems = new ArrayList<>(mSceneImageMultiltems);
        sceneImageMultiltems.clear();
        for (int i = 0; i < result.size(); i++) {
            LocalMedia localMedia = result.get(i);
            String realPath = "";
            // The compressed file is preferred; the original path is used only when no compressed
            // path exists.
            if (TextUtils.isEmpty(localMedia.getCompressPath())) {
                realPath = UrlUtil.getPathFromUriPath(localMedia.getPath());
            } else {
                realPath = UrlUtil.getPathFromUriPath(localMedia.getCompressPath());
            }
            SceneImageMultiltem localMultilt = new SceneImageMultiltem();
            localMultilt.setUrl(realPath);
            localMultilt.setType(1);
            // Reuses an earlier upload: a type-3 entry with the same path and a non-empty stored
            // path turns this image into type 3 with that path. If a matching entry has an empty
            // path, the image stays type 1 and the search stops. For picks A and B, where A was
            // uploaded with path x, A becomes type 3 with x and only B is uploaded.
            for (int j = 0; j < mSceneImageMultiltems.size(); j++) {
                SceneImageMultiltem sceneImageMultiltem = mSceneImageMultiltems.get(j);
                if (sceneImageMultiltem.getType() == 3 && realPath.equals(sceneImageMultiltem.getUrl())) {
                    String auth = sceneImageMultiltem.getPath();
                    if (auth == null || "".equals(auth)) {
                        localMultilt.setType(1);
                        break;
                    } else {
                        localMultilt.setType(3);
                        localMultilt.setPath(auth);
                    }
                }
            }
            // Only images still of type 1 are sent for upload, so images that were already
            // uploaded are not sent again.
            if (localMultilt.getType() == 1) {
                uploadImgs.add(realPath);
            }
            sceneImageMultiltems.add(localMultilt);
        }
        // The add placeholder is appended only while fewer than 9 images are listed: 8 picks give
        // 9 entries, and 9 picks give no placeholder.
        if (sceneImageMultiltems.size() < 9) {
            SceneImageMultiltem localMultil = new SceneImageMultiltem();
            localMultil.setUrl("");
            localMultil.setType(2);
            sceneImageMultiltems.add(localMultil);
        }
        integrationAdjustInventoryView.updateImgList(sceneImageMultiltems);
        // The upload request runs even when uploadImgs is empty, for example when every picked
        // image was already uploaded.
        dataGetter.requestHttp(uploadImgs);
    }

}
