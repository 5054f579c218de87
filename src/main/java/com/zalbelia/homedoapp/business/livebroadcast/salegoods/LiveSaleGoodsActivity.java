/*
 * Host screen for the live-sale goods page, whose content and tabs are handled by a
 * LiveSaleGoodsView built in initView. Besides back, share and search clicks, it holds three
 * public flags that its page fragments read. onResume sets inNoRefresh to true, and
 * LiveSaleLessonsNewFragment refreshes on becoming visible only while that flag is false. Sharing
 * builds an H5Bean from fixed values and turns it into ShareParams.
 */
package com.zalbelia.homedoapp.business.livebroadcast.salegoods;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.livebroadcast.activity.LiveSearchCriteriaActivity;
import com.zalbelia.homedoapp.business.livebroadcast.view.LiveSaleGoodsView;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.Base64Utils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

public class LiveSaleGoodsActivity extends NewBaseActivity {
  public static  final String KEY_TAB="key_tab";
    ImageView backButton, shareButton;
    RelativeLayout searchLayout;
    LiveSaleGoodsView goodsView;
    /**
     * When true and isBaijia is false, onResume calls goodsView.switchTab().
     */
    public boolean isLoginStart = false;
    /**
     * Takes precedence over isLoginStart in onResume; it also stops LiveSaleLessonsNewFragment
     * from clearing inNoRefresh on its first visible pass.
     */
    public boolean isBaijia = false;
    /**
     * Set to true at the end of every onResume; LiveSaleLessonsNewFragment sets it back to false
     * on first visibility unless isBaijia is true.
     */
    public boolean inNoRefresh = false;

    private int tebIndex = R.id.rl_home;
    /**
     * Holds -1 only until initView reads the intent, which falls back to 1 when the extra is
     * missing.
     */
    private int homeTabIndex = -1;


    /**
     * The URL is the bean's value with actType=1 and a Base64 form of the current account id
     * appended, for example value V and account 42 give V?actType=1&shareId= plus the encoded
     * string for 42. A null dict or the literal text null leaves title, content and activity name
     * unset, so only the URL is filled in.
     */
    private ShareParams getShareParams(H5Bean h5data) {
        String dict = h5data.getDict();
        String uid =String.valueOf(UserInfoConfig.getInstance(this).getAccountId());
       String shareId = Base64Utils.encodeToString(uid);
        ShareParams sharedParams = new ShareParams();
        sharedParams.setUrl(h5data.getValue() + "?actType=1" + "&" + "shareId=" + shareId);
        if (dict != null && !"null".equals(dict)) {
            // Gson maps the JSON dict onto H5Bean.Dict; only its subtitle and activity name are
            // copied into the share parameters.
            H5Bean.Dict dict1 = new Gson().fromJson(dict, H5Bean.Dict.class);
            sharedParams.setTitle(h5data.getTitle());
            sharedParams.setContent(dict1.getSubtitle());
            sharedParams.setActivityName(dict1.getActivityName());
        }
        return sharedParams;
    }

    private H5Bean setDataBean(){
        H5Bean bean = new H5Bean();
        bean.setValue(ConstUrl.LIVE_MAIN);
        bean.setTitle("河马直播");
        // The dict is a JSON object string with Subtitle, shareImg, activityName and activityId
        // keys, which getShareParams parses back.
        bean.setDict("{\"Subtitle\":\"以数字生态服务智能产业~点击查看>>\",\"shareImg\":\"https://image10" +
                ".shop.example/newAppImg/icon_app1.jpg\",\"activityName\":\"" +
                "河马直播\"" + ",\"activityId\":\"" + "0" + "\"" + "}");
        return bean;
    }

    /**
     * Unlike the anchor screen, this share needs no loaded data, since its parameters come from
     * setDataBean.
     */
    private void toShare() {
        ShareViewForInvition shareViewPopWindow = new ShareViewForInvition(LiveSaleGoodsActivity.this, false);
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
        // Shows the popup only if the activity is not destroyed and still has a window to anchor
        // on.
        if (!GlideLoadUtils.isDestroy(this) && this.getWindow() != null) {
            shareViewPopWindow.showPop(this.getWindow().getDecorView(),getShareParams(setDataBean()));
        }
    }


    @Override
    protected void initView() {
        backButton =  findViewById(R.id.title_left_back_iv);
        shareButton=  findViewById(R.id.live_share);
        searchLayout = findViewById(R.id.rl_salegood_search);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        // When the intent carries no extras, the getIntExtra defaults apply: rl_home for the tab
        // and 1 for the home tab index.
        Intent intent = getIntent();
        if (intent != null) {
            tebIndex = intent.getIntExtra(KEY_TAB, R.id.rl_home);
            homeTabIndex = intent.getIntExtra("key_tab_fragment", 1);
        }

        // The view gets homeTabIndex after the intent is read, so it sees the value from the
        // intent or the fallback of 1.
        goodsView = new LiveSaleGoodsView(this,homeTabIndex);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_live_sale_goods;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0及以上修改状态栏颜色

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(LiveSaleGoodsActivity.this, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isBaijia is checked first, so when both flags are set only switchRecommend runs.
        if (goodsView != null && isBaijia) {

            goodsView.switchRecommend();
        }else  if (goodsView != null && isLoginStart) {

                goodsView.switchTab();

        }
        // This runs on every resume, whatever the branch above did.
        inNoRefresh = true;



        StatusBarUtils.setStatusFont(LiveSaleGoodsActivity.this, true);
    }

    /**
     * Public entry point for other classes; it does nothing before initView has created goodsView.
     */
    public void switchToTab(){
        if (goodsView != null ) {

            goodsView.switchToTab();

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back_iv:
                    finish();
                break;
            case R.id.live_share:
                toShare();
                break;
            case R.id.rl_salegood_search:
                LiveSearchCriteriaActivity.startToSearch(this);
                break;
        }
    }
}
