/*
 * Screen for a single lecturer's live page, opened through startTo with a lecturer id that is
 * passed on to a LiveSaleAnchorView, which owns the loaded data. The back button finishes the
 * activity and the share button opens a share popup. That popup is built from the view's liveData,
 * so sharing does nothing until that data has loaded. onCreate makes the status bar transparent
 * with content drawn beneath it before the base class creates the layout, and the status bar font
 * style is reapplied on both pause and resume.
 */
package com.zalbelia.homedoapp.business.livebroadcast.salegoods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.LiveSaleAnchorBean;
import com.zalbelia.homedoapp.business.livebroadcast.view.LiveSaleAnchorView;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

public class LiveSaleAnchorActivity extends NewBaseActivity {
    /**
     * Intent extra key that carries the lecturer id from startTo to initView.
     */
    public static String KEY_LECTURERID = "key_lecturerid";
    ImageView backButton, shareButton;
    TextView titleView;
    LiveSaleAnchorView anchorView;
    String lecturerId = "";


    /**
     * Callers must first check that anchorView.liveData and its getData() are non-null, as toShare
     * does; the title puts the lecturer name in front of a fixed suffix, and the image is the
     * lecturer image.
     */
    private ShareParams getShareParams() {
        LiveSaleAnchorBean liveData = anchorView.liveData;
        ShareParams sharedParams = new ShareParams();
        sharedParams.setTitle(liveData.getData().getLecturerName() + "正在【优居乐】直播，快来围观……");
        sharedParams.setContent("打开优居乐APP观看高清直播>>");
        sharedParams.setImgUrl(liveData.getData().getLecturerImg());
        sharedParams.setUrl("https://m.fat.shop.example/train/Home");
        return sharedParams;
    }

    /**
     * A null context returns without starting anything; a null lecturerId is still put in the
     * intent and reaches initView as null.
     */
    public static void startTo(final Context context, String lecturerId) {
        if (context == null) {
            return;
        }
        Intent intent1 = new Intent(context, LiveSaleAnchorActivity.class);
        intent1.putExtra(KEY_LECTURERID, lecturerId);
        context.startActivity(intent1);
    }

    private void toShare() {
        // Sharing needs the lecturer name and image from the loaded data, so a tap before the data
        // arrives is ignored.
        if (anchorView.liveData == null || anchorView.liveData.getData() == null) {
            return;
        }
        ShareViewForInvition shareViewPopWindow = new ShareViewForInvition(LiveSaleAnchorActivity.this, false);
        shareViewPopWindow.setListener(new ShareViewForInvition.ShareViewInwebViewListener() {
            @Override
            public void onComplete() {
                ToastUtils.showSmallCenter("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showSmallCenter("分享失败");
            }
        });
        // The popup is shown only while the activity is still alive and has a window, because it
        // anchors on the decor view.
        if (!GlideLoadUtils.isDestroy(this) && this.getWindow() != null) {
        shareViewPopWindow.showPop(this.getWindow().getDecorView(), getShareParams());
        }
    }


    @Override
    protected void initView() {
        backButton =  findViewById(R.id.title_left_back_iv);
        shareButton=  findViewById(R.id.live_share);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default.
        lecturerId = getIntent().getStringExtra(KEY_LECTURERID);
        anchorView = new LiveSaleAnchorView(this, lecturerId);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_livesale_anchor;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Adds the system-bar-background flag, clears translucency and lays out full screen, so
        // the layout extends beneath a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0及以上修改状态栏颜色

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The window is configured before super.onCreate, which sets the content view through
        // getActivityLayoutId.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(LiveSaleAnchorActivity.this, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(LiveSaleAnchorActivity.this, true);
    }



    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Both ids are registered in initView; any other view id falls through and does nothing.
        switch (v.getId()) {
            case R.id.title_left_back_iv:
                finish();
                break;
            case R.id.live_share:
                toShare();
                break;
        }
    }
}
