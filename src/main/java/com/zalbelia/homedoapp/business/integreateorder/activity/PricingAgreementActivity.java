/*
 * Shows the price-negotiation agreement text for an application and then moves the user to the
 * next step. Callers start it through skipToAgreement, which stores a step type and the
 * application id in the intent. initView reads both back, sets up the title bar and the next
 * button, and initData requests the agreement by type and shows the returned pact text. The next
 * button uses the same type to pick between the inventory-adjustment page and the
 * product-selection page. It passes applyId on and closes this page.
 */
package com.zalbelia.homedoapp.business.integreateorder.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.integreateorder.bean.PriceAgreementBean;
import com.zalbelia.homedoapp.business.integreateorder.net.request.PriceAgreementRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * @Describe 发起议价核价协议页
 */


public class PricingAgreementActivity extends NewBaseActivity {
    private TextView title;
    private ImageView left_back_iv;
    private ImageView right_share_iv;
    private ImageView moreMenuIv;
    private RelativeLayout titleLayout;

    private TextView nextTv;
    private TextView contentTv;

    private String applyId;
    //类型 1：下一步跳转调整库存页，其他：跳转选择商品页
    private int type = 1;


    /**
     * Stores type and the application id under the keys "type" and "applyId", which initView reads
     * back; applyInfo travels unchanged as applyId.
     */
    public static void skipToAgreement(Context mContext, int type, String applyInfo) {
        Intent intent = new Intent(mContext, PricingAgreementActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("applyId", applyInfo);
        mContext.startActivity(intent);
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window flags are set before super.onCreate so the content is laid out under a
        // transparent status bar. initView later pads titleLayout by the status bar height to keep
        // the title clear of it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes at
        // once and the return skips any further setup here.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    @Override
    protected void initView() {
        applyId = getIntent().getStringExtra("applyId");
        // A missing extra falls back to 1, the same as the field's initial value, so the next
        // button then opens the inventory page.
        type = getIntent().getIntExtra("type", 1);
        title = (TextView) this.findViewById(R.id.title_middle_tv);
        left_back_iv = (ImageView) this.findViewById(R.id.title_left_back_iv);
        right_share_iv = (ImageView) this.findViewById(R.id.title_share_iv);
        moreMenuIv = (ImageView) this.findViewById(R.id.more_menu_iv);
        moreMenuIv.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        title.setText("发起议价核价");

        left_back_iv.setVisibility(View.VISIBLE);
        right_share_iv.setVisibility(View.GONE);

        titleLayout = (RelativeLayout) this.findViewById(R.id.layout_title);

        nextTv = (TextView) this.findViewById(R.id.next_tv);

        left_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        moreMenuIv.setOnClickListener(view -> {
        });
        //设置title
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            StatusBarUtils.setStatusFont(this, true);
        }
        contentTv = findViewById(R.id.content_tv);

        // With type 1 this opens IntegrationAdjustInventoryActivity directly; any other value, for
        // example 2, goes through PricingSelectProductActivity.skipToSelectProduct. Both paths
        // pass applyId on, and finish() drops this page so going back does not return to the
        // agreement.
        nextTv.setOnClickListener(view -> {
            if (type == 1) {
                Intent intent = new Intent(this, IntegrationAdjustInventoryActivity.class);
                intent.putExtra("applyId", applyId);
                startActivity(intent);
            } else {
                PricingSelectProductActivity.skipToSelectProduct(this,applyId);
            }
            finish();
        });
    }

    @Override
    protected void initData() {
        // The request gets the same type value that later picks the next page.
        PriceAgreementRequest priceAgreementRequest = new PriceAgreementRequest(this);
        priceAgreementRequest.setListener(new BaseHttpRequest.IRequestListener<PriceAgreementBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.showSmallCenter(errorMsg);
            }

            @Override
            public void onSuccess(PriceAgreementBean data) {
                if (data != null && data.getData() != null) {
                    PriceAgreementBean.DataBean dataBean = data.getData();
                    String pact = dataBean.getPact();
                    // An empty or missing pact leaves contentTv with whatever text the layout set;
                    // a failed request only shows errorMsg as a toast.
                    if (!TextUtils.isEmpty(pact)) {
                        contentTv.setText(pact);
                    }
                }
            }
        });
        priceAgreementRequest.requestList(type);

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.pricing_agreement_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
