/*
 * Shows the page after an account has been cancelled. It fills a text view from the "text" intent
 * extra and offers two ways back to MainActivity. The base class drives setup through
 * getActivityLayoutId, initView and initData, and initView must look up the text view before
 * initData writes to it. The confirm button also notifies login-state observers, while the title
 * back action instead opens MainActivity with tabNo "4".
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;

/**
 * 注销成功页面
 */
public class CancellationSuccesstActivity extends NewTitleActivity {

    private TextView text;
    /**
     * Intent extra key for the message shown on this page; a missing or empty extra shows an empty
     * text.
     */
    public static final String TEXT = "text";

    @Override
    protected int getActivityLayoutId() {
        return R.layout.cancellation_successt_activity;
    }


    /**
     * 设置title相关的view
     */
    private void setTitleView() {
        setMiddleTitle("注销账号");
        View preView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(preView);
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        String stringExtra = getIntent().getStringExtra(TEXT);
        text.setText(TextUtils.isEmpty(stringExtra) ? "" : stringExtra);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleView();
        text = (TextView) findViewById(R.id.text);
        // Opens MainActivity first, then notifies login observers with code 90009, then finishes,
        // so this page is not left on the back stack.
        findViewById(R.id.btn).setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View view) {
                Intent intent = new Intent(CancellationSuccesstActivity.this, MainActivity.class);
                startActivity(intent);
                LoginObserverService.getInstance().notifyDataChanged(90009);  //通知登录状态观察者
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If this launch only brought an existing task to the front, this new instance closes
        // itself right after creation.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    /**
     * 重写返回键的方法，回到首页
     */
    @Override
    protected void titleBackAction() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tabNo", "4");
        startActivity(intent);
        finish();
    }
}
