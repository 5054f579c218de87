/*
 * Manual goods-finding page: a FindGoodsViewHelper holds the form for address, wanted goods, phone
 * and pictures, and calls back here when a picture is needed or the form is submitted. Pictures
 * come from the SelectPictureTitleActivity base flow and are passed back to the helper.
 * Submissions go through FindGoodsSubmitter while a loading dialog is shown; its callback
 * dismisses the dialog and then either closes the page with a notice or shows the error message.
 */
package com.zalbelia.homedoapp.find_goods_history_buy;

import android.app.Dialog;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.SelectPictureTitleActivity;
import com.zalbelia.homedoapp.find_goods_history_buy.helper.FindGoodsViewHelper;
import com.zalbelia.homedoapp.find_goods_history_buy.submit.FindGoodsSubmitter;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import java.util.List;

/**
 * 人工找货 页面
 */

public class FindGoodsActivity extends SelectPictureTitleActivity implements FindGoodsViewHelper.FindGoodsCallback {
    FindGoodsViewHelper historyView;
    FindGoodsSubmitter submitter;

    private LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, R.layout.activity_find_goods_new);
        initBaseViews();
        //初始化helper组件
        initHelpers();
        // 初始化提交订单组件
        initSubmitter();
    }


    /**
     * 初始化提交组件
     */
    private void initSubmitter() {
        submitter = new FindGoodsSubmitter(this);
        submitter.setSubmitListener(new FindGoodsSubmitter.SubmitListener() {
            @Override
            public void onSuccess() {
                // The dialog is dismissed before finish so it is not left attached to a window
                // that is closing.
                loadingDialog.dismiss();
                ToastUtil.show("您的找货信息提交成功！\n 我们将在24小时内与您尽快联系");
                finish();
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                // On failure the page stays open with what the user entered, so the form can be
                // sent again.
                loadingDialog.dismiss();
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * 初始化结构中的Helper
     */
    private void initHelpers() {
        historyView = new FindGoodsViewHelper(this, getWindow());
        historyView.setCallback(this);

        // The loading dialog is created here, and both submitter callbacks dismiss it.
        loadingDialog = DialogUtil.createLoadingDialog(this);
    }

    @Override
    protected void setupTitle() {
        setTitleString("人工找货");
    }

    /**
     * 当用户点击拍照时的回调
     */
    @Override
    public void getCameraPath() {
        // Starts the base class's picture flow, whose result comes back through onPictureSelected.
        onPictureClicked();
    }

    /**
     * 当用户点击提交申请时的回调
     */
    @Override
    public void submitOrder(String address, String wanted_info, String phone, List<String> pics) {
        // The request starts before the dialog is shown; the dialog is routed through
        // VdsAgent.showDialog when it is a Dialog and is shown directly otherwise.
        submitter.submit(address, wanted_info, phone, pics);
        LoadingDialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    /**
     * 当拍照结束后，成功得到本地相片的回调
     *
     * @param bitmapPath 本地相片的路径
     */
    @Override
    protected void onPictureSelected(String bitmapPath) {
        super.onPictureSelected(bitmapPath);
        // After the base class has handled the path, the helper receives it to add the picture.
        historyView.addPicture(bitmapPath);
    }


}
