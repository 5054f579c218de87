/*
 * Shows the purchase-customization tags for the current user. The activity hands itself to
 * CustomPurchaseView as the NetFinishListener. Those callbacks show or hide the loading dialog and
 * swap between the normal layout and the no-network layout. The tag list is fetched with
 * GetCustomTagRequest on every onResume, including the first resume after onCreate, and the result
 * is pushed into the view.
 */
package com.zalbelia.homedoapp.activity.member;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.interfaces.member.NetFinishListener;
import com.zalbelia.homedoapp.net.request.member.GetCustomTagRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.member.CustomPurchaseView;

import java.util.List;

public class MyCustomPurchaseActivity extends TitleActivity implements NetFinishListener {
    private CustomPurchaseView mPurchaseView;
    private LoadingDialog mDialog;
    private LinearLayout layoutWithNet;
    private LinearLayout layoutWithoutNet;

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
        // Inflates the given layout through the TitleActivity setup in place of a plain
        // setContentView.
        super.initTitleActivity(savedInstanceState, R.layout.activity_my_custom_purchase);
        showDefaultMoreMenu();
        // The dialog opens as soon as the screen is created. In this class, only netFinished
        // dismisses it.
        mDialog = DialogTool.createLoaddingDialog(this);
        mDialog.setMessage(getResources().getString(R.string.loading));
        mDialog.show();
        // Passing this twice makes the activity both the view's context and its NetFinishListener.
        mPurchaseView = new CustomPurchaseView(getWindow(), this, this);
        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
    }

    @Override
    protected void initContent() {
        setTitle("我的采购定制");
    }

    @Override
    public void netStarted() {
        // The null check guards against a callback arriving when the dialog has not been created.
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void netFinished() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void showOrHideNoNetWorkView(boolean isNetwork) {
        // With true, the content layout is visible and the no-network layout is gone; false is the
        // reverse. Exactly one of the two is visible.
        if (isNetwork) {
            layoutWithNet.setVisibility(View.VISIBLE);
            layoutWithoutNet.setVisibility(View.GONE);
        } else {
            layoutWithoutNet.setVisibility(View.VISIBLE);
            layoutWithNet.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        // Reloading here rather than in onCreate refetches the tags each time the screen comes
        // back to the foreground.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    private void initData() {
        // A fresh request object with its own listener is built for each load.
        GetCustomTagRequest request = new GetCustomTagRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<List<CategoryBean>>() {

            @Override
            public void onSuccess(List<CategoryBean> categoryBeans) {
                mPurchaseView.setCustomTag(categoryBeans);
            }

            @Override
            public void onFailed(String errroMsg, int failType) {
                ToastUtils.show(errroMsg);
                // On failure the error is shown as a toast, and the view still receives a call,
                // with null in place of a list.
                mPurchaseView.setCustomTag(null);
            }
        });
        request.requestCustomTags();
    }

}
