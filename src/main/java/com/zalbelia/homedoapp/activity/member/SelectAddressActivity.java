/*
 * Lists the user's saved addresses and returns the chosen one to the calling screen. onCreate
 * inflates the layout, creates the progress dialog and SelectAddressDataGetterNew, builds the list
 * view from intent extras in initView, then fetches data in initData. The fetch is repeated on
 * every resume and when the network comes back. A pick from the list, or the title back action,
 * goes through returnData, which packs the address with the caller's position and id into a
 * RESULT_CODE result and finishes. The title's right-hand text opens the address management
 * screen.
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
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.getter.member.SelectAddressDataGetterNew;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.member.SelectAddressViewNew;

import java.util.List;

public class SelectAddressActivity extends TitleActivity implements SelectAddressViewNew.ISelectAddressAdapterViewActionListener{
    private TextView mRightTv;
    private SelectAddressViewNew mView;

    private LinearLayout layoutWithNet;
    private LinearLayout layoutWithoutNet;

    /**
     * Index handed in by the caller; it is only echoed back in the result under the same key.
     */
    private int position = 0;
    private String addressId;
    public final static String K_ADDRESS = "address";
    List<SelectAddressItemData> addressList;

    private boolean fromNormalBuy;//判断是否是从常规购买（结算）过来的
    private String id;
    /**
     * Result code used for every result this screen sets, whether the user picked an item or went
     * back.
     */
    public static final int RESULT_CODE = 199;
    private Dialog mDialog;
    private SelectAddressDataGetterNew selectAddressDataGetter;
    private boolean noAddrSelected;

    @Override
    protected void initContent() {
        // A non-empty address extra becomes the title; otherwise the default choose-address string
        // is used.
        String address = getIntent().getStringExtra(K_ADDRESS);
        if(!TextUtils.isEmpty(address)) {
            setTitle(address);
        } else  {
            setTitleText(R.string.edit_or_add_choose_address);
        }
    }

    @Override
    protected void requestDataFromServer() {
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //5.0修改
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_select_address_new);
        // Created before initData runs, since initData shows it immediately.
        mDialog = DialogTool.createProgressDialog(this);
        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        // Must exist before initData, which calls it.
        selectAddressDataGetter =new SelectAddressDataGetterNew(this);
        initView();
        initData();
        LogUtil.i("页面","选择地址");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        // Reloading on each resume picks up changes made in the management screen opened by the
        // right-hand text.
        initData();
    }

    private void initView() {
        // Caller extras: position is sent back unchanged, and addressId is sent back unless a
        // selection replaces it; addressId is also passed to the list view.
        position = getIntent().getIntExtra("position", 0);
        addressId = getIntent().getStringExtra("addressId");
        noAddrSelected = getIntent().getBooleanExtra("no_addr_selected",false);
        fromNormalBuy = getIntent().getBooleanExtra("settle",false);

        mView = new SelectAddressViewNew(getWindow(),this, addressId);
        mView.setOnSelectAddressViewActionListener(this);
        // Inflated text view placed on the right of the title bar; its text and click handler come
        // from initRightView.
        mRightTv = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        setRightView2(mRightTv);
        initRightView();
    }
    @Override
    protected void setRightView2(View view) {
        super.setRightView2(view);


    }
    private void initRightView() {
        mRightTv.setText("管理");
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryManagerAddr();
            }
        });
    }

    private void entryManagerAddr() {
        Intent i = new Intent(this, ManagerAddressActivityNew.class);
        startActivity(i);
    }

    private void initData() {
        // Both callbacks below dismiss this dialog.
        mDialog.show();
        selectAddressDataGetter.requestGetAddress();
        // On failure the list data is left unchanged and the message goes to showNetworkError.
        selectAddressDataGetter.setOnGetAddressDataListener(new SelectAddressDataGetterNew.IGetAddressDataListener() {
            @Override
            public void onFailGetMsg(String msg, int statusCode) {
                mDialog.dismiss();
                showNetworkError(msg);
            }

            @Override
            public void onSuccessGetAddressListData(List<SelectAddressItemData> dataList) {
                mDialog.dismiss();

                mView.setViewData(dataList);
                // Kept so returnData can flag an empty list.
                addressList = dataList;
            }
        });
    }

    @Override
    public void selectChooseListner(SelectAddressItemData dataList) {
        // The picked item's id overrides the one the caller sent.
        addressId = dataList.getId();
        returnData(dataList);
    }

    private void returnData(SelectAddressItemData addressDataItem) {
        Intent i = new Intent();
        if(fromNormalBuy){
            i.putExtra("return_data", addressDataItem);
        }else {
            i.putExtra("return_data", addressDataItem);
        }
        i.putExtra("position", position);
        i.putExtra("addressId", addressId);
        // Example: if no fetch has succeeded (list null) or it returned 0 addresses, is.empty is
        // set to true; otherwise the extra is left out, so readers should default it to false.
        if(addressList==null||addressList.size()==0) {
            i.putExtra("is.empty", true);
        }

        // finish() follows directly, so this screen closes every time a result is set.
        setResult(RESULT_CODE, i);
        finish();
    }

    @Override
    public void showOrHideNoNetWorkView(boolean isNetwork) {

        // On reconnect, initView rebuilds the list view and the title's right-hand text from the
        // intent extras before initData fetches again.
        if(isNetwork) {
            layoutWithNet.setVisibility(View.VISIBLE);
            layoutWithoutNet.setVisibility(View.GONE);
            initView();
            initData();
        }else{
            layoutWithoutNet.setVisibility(View.VISIBLE);
            layoutWithNet.setVisibility(View.GONE);
        }

    }

   @Override
   public void titleBackAction() {
        // Back returns whatever is selected in the view; with nothing selected both the address
        // and addressId in the result are null, replacing the caller's id.
        if(mView.getSelectItem()!=null) {
            LogUtil.i("address===", "返回结果" + mView.getSelectItem().getId());
            addressId = mView.getSelectItem().getId();
        }else {
            LogUtil.i("address===", "返回结果空");
            addressId = null;
        }
        returnData(mView.getSelectItem());
    }
}
