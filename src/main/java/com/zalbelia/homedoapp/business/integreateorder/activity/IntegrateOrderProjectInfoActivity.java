/*
 * Displays the project information of one order from an IntegrateOrderDetailBean.DataBean passed
 * as the "bean" extra by skipToProjectInfo; nothing is fetched. initView sets up the title bar
 * with a back arrow, and initData writes the company, project, contact, phone, city and address
 * fields into their text views, or leaves them untouched when the extra is missing.
 */
package com.zalbelia.homedoapp.business.integreateorder.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateOrderDetailBean;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.io.Serializable;

public class IntegrateOrderProjectInfoActivity extends NewBaseActivity {
    /*********************************** 标题Layout的控件*****************************************/
    private TextView title;    //标题
    private ImageView left_back_iv; //左返回箭头
    private ImageView right_share_iv; //右上角分享
    private ImageView moreMenuIv; //右上角更多操作
    private RelativeLayout titleLayout;

    /**
     * Accepts any Serializable, but initData casts the extra to IntegrateOrderDetailBean.DataBean,
     * so any other type throws ClassCastException when the screen loads.
     */
    public static void skipToProjectInfo(Context context, Serializable dataBean){
        Intent intent = new Intent(context, IntegrateOrderProjectInfoActivity.class);
        intent.putExtra("bean",dataBean);
        context.startActivity(intent);
    }
    @Override
    protected void initData() {
        IntegrateOrderDetailBean.DataBean dataBean= (IntegrateOrderDetailBean.DataBean) getIntent().getSerializableExtra("bean");
        TextView companyName = findViewById(R.id.company_name_tv);
        TextView projectName = findViewById(R.id.project_name_tv);
        TextView person = findViewById(R.id.project_person_tv);
        TextView phoneTv = findViewById(R.id.mobile_tv);
        TextView cityTv = findViewById(R.id.city);
        TextView addressTv = findViewById(R.id.project_address);

        // The views are looked up first but written only when the bean exists; a missing extra
        // leaves every field with its layout text.
        if(dataBean ==null){
            return;
        }
        // The company field shows the value of getComplainName.
        companyName.setText(dataBean.getComplainName());
        projectName.setText(dataBean.getProjectName());
        person.setText(dataBean.getProjectLinkmanName());
        phoneTv.setText(dataBean.getProjectMobile());
        cityTv.setText(dataBean.getProjectCity());
        addressTv.setText(dataBean.getAddress());
    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.title_middle_tv);
        left_back_iv = (ImageView) findViewById(R.id.title_left_back_iv);
        right_share_iv = (ImageView) findViewById(R.id.title_share_iv);
        moreMenuIv = (ImageView) findViewById(R.id.more_menu_iv);
        moreMenuIv.setVisibility(View.GONE);

        title.setVisibility(View.VISIBLE);
        title.setText("项目信息");
        left_back_iv.setVisibility(View.VISIBLE);
        right_share_iv.setVisibility(View.GONE);

        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);

        //点击返回
        left_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        moreMenuIv.setOnClickListener(view -> {
        });

        // On API 21+ content sits under the transparent status bar set in onCreate, so the title
        // bar is padded down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            StatusBarUtils.setStatusFont(this, true);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.integrate_order_detail_project_info_layout;
    }
    @TargetApi(21)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 21+ the window draws full screen behind a transparent status bar, which the title
        // padding in initView makes up for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);//设置状态栏透明
        }
        super.onCreate(savedInstanceState);

        // 被带到前台启动时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Finishing inside onCreate sends the activity straight to onDestroy, so onResume is
            // not reached.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
