/*
 * Manages the user's shipping addresses. SelectAddressDataGetterNew fetches the list and
 * ManagerAddressViewNew renders it and reports user actions back through the listener interface.
 * The list is loaded in onResume, in requestDataFromServer, when the view asks through
 * requestAddress, and when the network returns. Add and edit open EditOrAddAdressActivityNew, and
 * the list reloads when the user comes back. The network callback shows either the with-network or
 * the no-network root layout.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.getter.member.SelectAddressDataGetterNew;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.member.ManagerAddressViewNew;

import java.util.List;

public class ManagerAddressActivityNew extends TitleActivity implements ManagerAddressViewNew.ISelectAddressAdapterViewActionListener {

    public static final int RESULT_CODE = 199;
    /**
     * 传入标题的key
     **/
    public static final String K_ADDRESS = "address";


    /**
     * address id
     **/
    private String id;
    /**
     * view 控制器
     **/
    private ManagerAddressViewNew mView;
    /**
     * 有网的根布局
     **/
    private LinearLayout layoutWithNet;
    /**
     * 无网的根布局
     **/
    private LinearLayout layoutWithoutNet;
    /**
     * 请求数据的发起者
     **/
    private SelectAddressDataGetterNew selectAddressDataGetter;
    /**
     * loading
     **/
    private Dialog mDialog;

    @Override
    protected void initContent() {
        // Uses the title passed under K_ADDRESS, or the default title when it is missing or empty.
        String title = getIntent().getStringExtra(K_ADDRESS);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            setTitle("管理收货地址");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar becomes transparent and the layout draws under it. This must happen before
        // the content view is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        super.initTitleActivity(savedInstanceState, R.layout.activity_select_address);
        mDialog = DialogTool.createProgressDialog(this);
        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        // Created once and reused by every later initData call.
        selectAddressDataGetter = new SelectAddressDataGetterNew(this);
        initView();
        LogUtil.i("页面", "选择地址");
    }

    private void initView() {
        mView = new ManagerAddressViewNew(getWindow(), this);
        mView.setOnSelectAddressViewActionListener(this);

    }

    private void initData() {
        // The progress dialog is shown only if isDestroy reports the activity still alive.
        if (!GlideLoadUtils.isDestroy(this)) {
            mDialog.show();
        }
        // Each call starts a request and then registers a new response listener on the same
        // getter.
        selectAddressDataGetter.requestGetAddress();
        selectAddressDataGetter.setOnGetAddressDataListener(new SelectAddressDataGetterNew.IGetAddressDataListener() {


            @Override
            public void onFailGetMsg(String msg, int code) {
                // Both callbacks return early if the activity has been destroyed, leaving the
                // dialog and views untouched.
                if (GlideLoadUtils.isDestroy(ManagerAddressActivityNew.this)) {
                    return;
                }
                // On failure the dialog closes and showNetworkError gets the server message.
                mDialog.dismiss();
                showNetworkError(msg);
            }

            @Override
            public void onSuccessGetAddressListData(List<SelectAddressItemData> resultData) {
                if (GlideLoadUtils.isDestroy(ManagerAddressActivityNew.this)) {
                    return;
                }
                mDialog.dismiss();
                mView.setViewData(resultData);
            }
        });

    }

    /**
     * 置空默认地址
     */
    private void IteratorList(List<SelectAddressItemData> list) {
        for (SelectAddressItemData item : list) {
            item.setIsDefuateAddress(false);
        }
    }

    @Override
    protected void requestDataFromServer() {
        initData();
    }

    @Override
    public void entryAddAddress() {
        // Add opens the editor with no extras. Edit passes the address id under "edit_address".
        Intent intent = new Intent();
        intent.setClass(this, EditOrAddAdressActivityNew.class);
        startActivity(intent);
    }

    @Override
    public void entryEditListener(String addressId) {
        Intent intent = new Intent();
        intent.putExtra("edit_address", addressId);
        intent.setClass(this, EditOrAddAdressActivityNew.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate never loads data. This call performs the first load and also reloads the list
        // after the editor closes.
        initData();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    public void requestAddress() {
        initData();
    }

    @Override
    public void showOrHideNoNetWorkView(boolean isNetwork) {
        if (isNetwork) {
            layoutWithNet.setVisibility(View.VISIBLE);
            layoutWithoutNet.setVisibility(View.GONE);
            // When the network returns, the view controller is rebuilt and its listener registered
            // again before the reload.
            initView();
            initData();
        } else {
            layoutWithoutNet.setVisibility(View.VISIBLE);
            layoutWithNet.setVisibility(View.GONE);
        }
    }


    /**
     * 返回时关闭页面
     */
    @Override
    public void titleBackAction() {
        // Back in the title bar ends in returnData, which finishes the activity.
        SelectAddressItemData itemData = mView.getSelectItem();
        returnData(itemData);
    }

    private void returnData(SelectAddressItemData item){
        finish();
    }

}
