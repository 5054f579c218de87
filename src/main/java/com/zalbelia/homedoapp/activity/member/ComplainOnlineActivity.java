/*
 * Shows an online complaint form for one order and submits it. onCreate makes the status bar
 * transparent and draws the layout behind it. It then reads the order from the intent, builds
 * OrderComplainView around it and fills it in. Picture picking goes through the superclass's
 * select-and-crop flow, and the cropped path is handed to the view. entryHttpFlow collects the
 * form data and sends it through OrderComplainCommitDataGetter, showing a progress dialog until
 * the reply arrives.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.OrderComplainData;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.getter.member.OrderComplainCommitDataGetter;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.member.OrderComplainView;

public class ComplainOnlineActivity extends SelectPictureTitleActivity implements OrderComplainView.IOrderComplainViewListener {

    /**
     * Despite its name, this key carries a serialized UserOrderData object, not an id.
     */
    public static final String INTENT_ORDER_ID = "order.id";

    private Dialog mProgressDialog;
    private OrderComplainView mView;
    private UserOrderData userOrderDatas;

    @Override
    protected void initContent(){
        setTitle("在线投诉");
    }

    private void initData(){
        if(userOrderDatas!=null){
            mView.setViewData();
        }
    }

    private void initView() {
        mProgressDialog = DialogTool.createProgressDialog(this);
        mView = new OrderComplainView(this,this.getWindow(), userOrderDatas);
        mView.setIOrderComplainViewListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These flags make the status bar transparent and let the content lay out underneath it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21
            if(getWindow()!=null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        initTitleActivity(savedInstanceState, R.layout.activity_complain_online);
        // The order must be read before initView, because the view is constructed with it; when
        // the extra is missing, the view receives null.
        userOrderDatas = (UserOrderData) getIntent().getSerializableExtra(INTENT_ORDER_ID);
        initView();
        // initData fills the view only when an order was passed, so a missing extra leaves the
        // form empty.
        initData();
    }

    @Override
    public void selectPic() {
        startSelectPic();
    }

    @Override
    protected void finishCropPic(String cropPhotoPath){
        // The superclass handles the crop result first, then the view shows the picture at
        // cropPhotoPath.
        super.finishCropPic(cropPhotoPath);
        mView.setSelectPic(cropPhotoPath);
    }


    @Override
    public void entryHttpFlow() {
        OrderComplainData data = mView.getViewData();
        // A null from getViewData means the form is not ready to submit, so nothing is sent and no
        // dialog is shown.
        if(data == null){
            return;
        }
        mProgressDialog.show();
        OrderComplainCommitDataGetter getter = new OrderComplainCommitDataGetter(this);
        getter.requestOrderComplain(data);
        getter.setOrderComplainDataGetterListener(new OrderComplainCommitDataGetter.IOrderComplainDataGetterListener() {
            @Override
            public void failOrderComplainData(String msg, int errorCode) {
                // Failure and success both dismiss the dialog; success also shows a toast and
                // closes the screen.
                mProgressDialog.dismiss();
                ToastUtils.showBigCenter(msg);
            }

            @Override
            public void successOrderComplainData() {
                ToastUtils.showBigCenter("投诉提交成功");
                mProgressDialog.dismiss();
                finish();
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
    }

    private void addRightView() {
        TextView mRightTextView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        mRightTextView.setText(getString(R.string.commit));
        mRightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryHttpFlow();
            }
        });
        setRightView2(mRightTextView);
    }

}
