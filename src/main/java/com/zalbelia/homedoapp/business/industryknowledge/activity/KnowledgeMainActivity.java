/*
 * Hosts the knowledge section's tab bar. KnowledgeMainView builds the tab and fragment list and
 * reports clicks. showOrHideFragment then either opens another activity or shows the chosen
 * fragment and hides the rest. The service tab never switches fragments, and the user and message
 * tabs first require login. An unread count is requested on every resume once initData has created
 * the request, and the result is passed to the view as a number badge.
 */
package com.zalbelia.homedoapp.business.industryknowledge.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.industryknowledge.bean.UnreadListResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.UnreadListRequest;
import com.zalbelia.homedoapp.business.industryknowledge.view.KnowledgeMainView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.List;

public class KnowledgeMainActivity extends NewBaseActivity {

    private KnowledgeMainView findProjectPowerView;
    private List<FragmentItem> mFragmentList;
    /**
     * Extra holding the starting tab index as a decimal string; when it is missing, tab 0 is used.
     */
    public static final String KEY_TAB_NO = "tabNo";

    @Override
    protected int getActivityLayoutId() {
        return R.layout.knowledge_main_activity;
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        unreadListRequest = new UnreadListRequest(this);
        unreadListRequest.setListener(new BaseHttpRequest.IRequestListener<UnreadListResult>() {
            @Override
            public void onSuccess(UnreadListResult data) {
                // A null response is ignored; otherwise the count in data is passed to the badge
                // as is.
                if (null == data) {
                    return;
                }
                setInfoListNumber(data.getData());
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
    }

    /**
     * 未读列表
     */
    private UnreadListRequest unreadListRequest;


    private void showOrHideFragment(int id) {
        // The service tab opens QuestionsActivity when logged in, or LoginActivity when not;
        // either way no fragment changes.
        if (id == R.id.service_page){
            //服务
            if(!AppConfig.getInstance(this).isLogin()){
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }else{
                Intent intent = new Intent(this, QuestionsActivity.class);
                startActivity(intent);
            }
            return;
        }else
        if(id == R.id.user_page || id == R.id.message_page){
            // When not logged in, these tabs open LoginActivity and leave the current selection
            // unchanged.
            if(!AppConfig.getInstance(this).isLogin()){
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                return;
            }
        }

        // The matching tab is checked and its fragment added to the container; every other tab is
        // unchecked and its fragment hidden. If no tab matches, all are hidden.
        for (FragmentItem fragmentItem : mFragmentList) {
            if (fragmentItem.getTabHolder().tabId == id) {
                fragmentItem.getTabHolder().tabRb.setChecked(true);
                addFragment(R.id.fragment_container, fragmentItem.getFragment());
            } else {
                hideFragment(fragmentItem.getFragment());
                fragmentItem.getTabHolder().tabRb.setChecked(false);
            }
        }

    }

    @Override
    protected void initView() {
        String tabNo = null;
        Intent intent = getIntent();
        if(intent!=null) {
            tabNo = intent.getStringExtra(KEY_TAB_NO);
        }
        findProjectPowerView = new KnowledgeMainView(new KnowledgeMainView.ITabItemClickListener() {
            @Override
            public void onItemClick(int id) {
                showOrHideFragment(id);
            }
        }, this);
        // The fragment list must exist before any showOrHideFragment call, because that method
        // loops over it.
        mFragmentList = findProjectPowerView.initTabLayout(getWindow());
        // 默认显示
        int orderTabNo = 0;
        if (tabNo != null) {
            // A non-numeric value makes parseInt throw, and an index outside the list makes get
            // throw.
            orderTabNo = Integer.parseInt(tabNo);
        }
        FragmentItem fragmentItem = mFragmentList.get(orderTabNo);
        // The first tab goes through the same path as clicks, so a login-only tab chosen at start
        // opens LoginActivity when not logged in.
        showOrHideFragment(fragmentItem.getTabHolder().tabId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //一定要在super.onCreate(savedInstanceState)之前
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            // From Lollipop on, the status bar is made transparent and the content is laid out
            // beneath it.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null until initData creates it; each resume then refreshes the unread badge.
        if(unreadListRequest != null){
            unreadListRequest.request();
        }
    }

    /**
     * Does nothing until initView has created the view.
     */
    public void setInfoListNumber(int number){
        if(findProjectPowerView!=null){
            findProjectPowerView.setNumberView(number);
        }
    }

}
