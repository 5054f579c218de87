/*
 * Shows one work order's completion material: a demand name, an optional proof image, a column of
 * scene photos and an optional link to an acceptance file. initView reads the orderWorkId extra
 * and binds the views. initData relies on that id, so initView must run before it; initData builds
 * the request, shows the loading bar and sends the request once. On success updateInfo fills each
 * section from the response. Image taps go through showPhotos to a zoomable photo dialog, and a
 * tap on the file text opens the browser activity with the file URL.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findproject.bean.UserLookupWorkDrawBean;
import com.zalbelia.homedoapp.business.findproject.net.request.UserLookupWorkDrawRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.PhotoViewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看完工图：完工凭证、现场施工图和验收文件
 */
public class UserLookupWorkDrawingActivity extends NewTitleActivity {

    private TextView demandNameTv;
    private ImageView proofImage;
    private LinearLayout sceneLayout;
    private TextView acceptanceFileTv;
    private UserLookupWorkDrawRequest lookupWorkDrawRequest;
    private String orderWorkId;

    /**
     * Falls back to the find_work_drawing_title string when the title extra is missing or empty.
     * The right slot of the title bar gets white_view, inflated with no parent.
     */
    private void setTitleView() {
        String title = getIntent().getStringExtra("title");
        setMiddleTitle(TextUtils.isEmpty(title) ? getString(R.string.find_work_drawing_title) : title);
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
    }

    @Override
    protected void initListeners() {
        // Only sets the base class's statusBarEnabled flag; no view listeners are registered here.
        statusBarEnabled = true;
    }

    @Override
    protected void initView() {
        super.initView();
        // orderWorkId stays null if the extra is absent, and it is passed to the request
        // unchanged.
        orderWorkId = getIntent().getStringExtra("orderWorkId");
        demandNameTv = findViewById(R.id.demand_name_tv);
        proofImage = findViewById(R.id.proof_image);
        sceneLayout = findViewById(R.id.scene_layout);
        acceptanceFileTv = findViewById(R.id.acceptance_file_tv);
        setTitleView();
    }

    @Override
    protected void initData() {
        lookupWorkDrawRequest = new UserLookupWorkDrawRequest(this);
        // Both callbacks hide the loading bar shown just before the request. A failure only toasts
        // the message and leaves the views as the layout defines them.
        lookupWorkDrawRequest.setListener(new BaseHttpRequest.IRequestListener<UserLookupWorkDrawBean>() {
            @Override
            public void onFailed(String msg, int code) {
                hideLoadingBar();
                ToastUtils.showNormalCenter(msg);
            }

            @Override
            public void onSuccess(UserLookupWorkDrawBean result) {
                hideLoadingBar();
                // A null result or null data leaves the screen untouched and shows no message.
                if (result != null && result.getData() != null) {
                    updateInfo(result.getData());
                }
            }
        });
        showLoadingBar();
        // This is the only request per initData call; nothing on this screen retries or refreshes
        // it.
        lookupWorkDrawRequest.request(orderWorkId);
    }

    private void updateInfo(final UserLookupWorkDrawBean.DataBean data) {
        // Each section is shown or hidden from its own field, so a missing proof URL or acceptance
        // file hides that view. data is final because the click listeners read it later.
        demandNameTv.setText(data.getDemandName());
        if (!TextUtils.isEmpty(data.getProofUrl())) {
            proofImage.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(this, data.getProofUrl(), proofImage, R.drawable.default_image);
            proofImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The proof image is alone in its viewer, so the start position is always 0.
                    List<String> urls = new ArrayList<>();
                    urls.add(data.getProofUrl());
                    showPhotos(urls, 0);
                }
            });
        } else {
            proofImage.setVisibility(View.GONE);
        }

        // Clearing first keeps the scene images from doubling up if updateInfo runs more than
        // once.
        sceneLayout.removeAllViews();
        // A null scene list is treated as empty, so no images are added and the layout stays
        // blank.
        final List<String> sceneUrls = data.getSceneUrls() == null ? new ArrayList<String>() : data.getSceneUrls();
        // Each scene image is full width and half the screen width tall. For example, on a
        // 1080-pixel-wide screen each image is 540 pixels high, with a 20-pixel top margin.
        int height = getResources().getDisplayMetrics().widthPixels / 2;
        for (int i = 0; i < sceneUrls.size(); i++) {
            // position copies i so that each listener opens the viewer at its own image. The whole
            // sceneUrls list is passed, so the viewer can page through all of the scene images.
            final int position = i;
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            params.topMargin = 20;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideLoadUtils.getInstance().glideLoad(this, sceneUrls.get(i), imageView, R.drawable.default_image);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPhotos(sceneUrls, position);
                }
            });
            sceneLayout.addView(imageView);
        }

        // 验收文件在网页中打开
        if (!TextUtils.isEmpty(data.getAcceptanceFile())) {
            acceptanceFileTv.setVisibility(View.VISIBLE);
            acceptanceFileTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UserLookupWorkDrawingActivity.this, BrowserWebViewActivity.class);
                    intent.putExtra("url", data.getAcceptanceFile());
                    startActivity(intent);
                }
            });
        } else {
            acceptanceFileTv.setVisibility(View.GONE);
        }
    }

    /**
     * 查看大图
     */
    private void showPhotos(List<String> urls, int position) {
        // urls is copied into a new ArrayList because putStringArrayList needs an ArrayList, while
        // sceneUrls is only typed as List. photoList and showPosition are the argument keys handed
        // to PhotoViewFragment, and the dialog is shown under the tag ZOOM.
        Bundle arg = new Bundle();
        arg.putStringArrayList("photoList", new ArrayList<>(urls));
        arg.putInt("showPosition", position);
        PhotoViewFragment photoViewFragment = PhotoViewFragment.newInstance();
        photoViewFragment.setArguments(arg);
        photoViewFragment.show(getSupportFragmentManager(), "ZOOM");
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.user_lookup_work_drawing_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar font is set with true while this screen is visible and with false again
        // in onPause.
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }
}
