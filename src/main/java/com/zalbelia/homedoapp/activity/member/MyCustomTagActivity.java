/*
 * Provides a two-pane tag browser. The left pane lists the top-level custom-tag categories, and
 * the right pane lists the children of one category. onCreate builds CustomTagView and registers
 * the activity as its click listener. It then fetches all tags once. The first category's children
 * fill the right pane, and each left-item click replaces the right pane with that item's children.
 */
package com.zalbelia.homedoapp.activity.member;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.net.request.member.GetAllCustomTagRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.member.CustomTagView;

import java.util.List;

public class MyCustomTagActivity extends TitleActivity implements CustomTagView.CustomTagListener {
    CustomTagView customTagView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (null != getWindow()) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(0x000000);
            }

        }
        // Inflates the layout through the TitleActivity setup instead of setContentView.
        super.initTitleActivity(savedInstanceState, R.layout.activity_my_custom_tag);
        showDefaultMoreMenu();
        customTagView = new CustomTagView(getWindow(), this);
        customTagView.setCustomTagListener(this);
        // The tags are loaded once, at creation. Returning to this screen does not refetch them.
        initData();
    }

    @Override
    protected void initContent() {
        setTitle("我的采购定制");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status-bar font is set to true while the screen is visible and reset to false on
        // pause.
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    private void initData(){
        GetAllCustomTagRequest mriClass = new GetAllCustomTagRequest(this);
        mriClass.setListener(new BaseHttpRequest.IRequestListener<List<CategoryBean>>() {
            @Override
            public void onSuccess(List<CategoryBean> categoryBeen) {
                // A null list is ignored, so both panes keep whatever they showed.
                if (categoryBeen==null){
                    return;
                }
                customTagView.setData(categoryBeen);
                // An empty list still clears the left pane through setData, but the right pane is
                // not touched, because there is no first category.
                if (!categoryBeen.isEmpty()) {
                    initRightData(categoryBeen.get(0).getDatas());
                }
            }
            @Override
            public void onFailed(String errroMsg, int failType) {
                ToastUtils.show(errroMsg);
            }
        });
        mriClass.requestAllCustomTags();
    }

    private void initRightData(List<CategoryBean> categoryBeen){
        // A category without children leaves the right pane showing the previous category's items.
        if (categoryBeen==null){
            return;
        }
        customTagView.setRightData(categoryBeen);
    }

    @Override
    public void leftItemClicked(CategoryBean categoryBean) {
        // getDatas holds the clicked category's child tags, which replace the right pane.
        initRightData(categoryBean.getDatas());
    }
}
