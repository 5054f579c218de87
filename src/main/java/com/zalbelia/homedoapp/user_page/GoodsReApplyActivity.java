/*
 * Lets the user fill in a return, exchange or repair request for products passed in through the
 * launching intent, then submit it. onCreate builds a RefundApplyView from the "service.type"
 * extra, puts a commit button in the title bar, and hands the view the product list and the
 * "inner_position" extra. The view calls back here for quantity steps, photo picks and address
 * choice, and picked photos and a chosen address are pushed back into the view. Commit reads the
 * form from the view, shows a loading dialog and sends it; success closes the screen, and failure
 * leaves it open.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.SelectPictureTitleActivity;
import com.zalbelia.homedoapp.activity.member.SelectAddressActivity;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;
import com.zalbelia.homedoapp.user_page.presenter.RefundApplyRequest;
import com.zalbelia.homedoapp.user_page.bean.RefundApplyBean;
import com.zalbelia.homedoapp.user_page.bean.UserOrderRefundData;
import com.zalbelia.homedoapp.user_page.view.RefundApplyView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.DialogUtil;

import java.util.List;

public class GoodsReApplyActivity extends SelectPictureTitleActivity implements RefundApplyView.Listener {
    /**
     * Form view that owns the inputs: every read of the form and every update from a picker result
     * goes through it.
     */
    private RefundApplyView picker;
    List<UserOrderRefundData.Product> products;
    /**
     * Upper bound read fresh from the view on each quantity step; it is kept as text, so an empty
     * value turns increments into no-ops.
     */
    private String maxCount;
    private int innerPosition;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, R.layout.activity_goods_return_apply);
        initPicker();
        readIntentData();

        TitleBarUtil.setPageName(this, "返修退换货申请");
        LogUtil.log("页面", "返修退换货申请");
    }

    private void initPicker() {
        int type = getIntent().getIntExtra("service.type", 0);
        // Created before the view is built so it is ready whenever commit is pressed.
        loadingDialog = DialogUtil.createLoadingDialog(this);
        picker = new RefundApplyView(this, getWindow(), type);
        picker.setListener(this);
        initTitleButton();
    }

    private void initTitleButton() {
        // The commit button is inflated from a layout and placed in the title bar's right slot;
        // each click passes through VdsAgent.onClick before submitting.
        TextView commitButton = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        commitButton.setText(getString(R.string.commit));
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                submitApply();
            }
        });
        setRightView2(commitButton);
    }

    private void submitApply() {
        // A null bean from the view means nothing is sent and no dialog appears.
        RefundApplyBean bean = picker.getApplyBean();
        if (bean != null) {
            Dialog dialog = loadingDialog;
            // A non-null Dialog field passes the instanceof test, so the dialog is shown through
            // VdsAgent.showDialog.
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog(dialog);
            }
            // New requests are sent with both status fields set to "0".
            bean.setStatus("0");
            bean.setAuditStatus("0");

            RefundApplyRequest request = new RefundApplyRequest(this);
            request.submit(bean);
            request.setCallback(new RefundApplyRequest.Callback() {
                @Override
                public void onSuccess() {
                    ToastUtil.show(getString(R.string.goods_return_fix_http_success));
                    // The dialog is dismissed before finish so it is not left attached to a
                    // closing window.
                    loadingDialog.dismiss();
                    finish();
                }

                @Override
                public void onFailed(String err_msg, int what) {
                    ToastUtil.show(err_msg);
                    // On failure the screen stays open with its entered data, so the user can
                    // press commit again.
                    loadingDialog.dismiss();
                }
            });
        }

    }

    private void readIntentData() {
        // Unchecked cast of a Serializable extra; the same service type read in initPicker is
        // passed to the view again here.
        products = (List<UserOrderRefundData.Product>) this.getIntent().getSerializableExtra("return_data");
        int type = getIntent().getIntExtra("service.type", 0);
        // Defaults to 0 when the extra is absent.
        innerPosition = getIntent().getIntExtra("inner_position", 0);
        picker.setData(products, innerPosition, type);
    }

    @Override
    protected void initContent() {
        setTitleText(getString(R.string.goods_return_apply_title));
    }

    /*
   点击商品数量加的回调
    */
    @Override
    public void onCountAdd(TextView showCount) {
        changeCount(showCount, true);
    }

    /*
       点击商品数量减的回调
        */
    @Override
    public void onCountReduce(TextView showCount) {
        changeCount(showCount, false);
    }

    /*
     * 计算商品数量
	 */
    private void changeCount(TextView showCount, boolean isPlus) {
        // Increments only while the shown count is below the view's max: with max "3", a count of
        // 2 becomes 3, and at 3 a too-many toast appears; an empty max does nothing. Decrements
        // stop at 1: 2 becomes 1, and 1 shows a too-few toast. The text must hold an integer for
        // parseInt.
        maxCount = picker.getMaxCount();

        if (showCount.getText() == null) {
            return;
        }
        if (isPlus) {
            if (!TextUtils.isEmpty(maxCount)) {
                int selectedTotal = Integer.parseInt(showCount.getText().toString().trim());
                if (selectedTotal < Integer.parseInt(maxCount.trim())) {
                    showCount.setText((Integer.parseInt(showCount.getText().toString()) + 1) + "");
                } else {
                    ToastUtil.show(getString(R.string.select_account_is_to_many));
                }
            }
        } else {
            int j = Integer.parseInt(showCount.getText().toString());
            if (j > 1) {
                j = j - 1;
                showCount.setText(j + "");
            } else if (j == 1) {
                ToastUtil.show(getString(R.string.select_account_is_little));
            }
        }
    }

    /*
        点击添加照片的回调
         */
    @Override
    public void onAddPictureClick() {
        onPictureClicked();
    }

    @Override
    public void onSelectAddressClick() {
        // 选择地址
        Intent intent = new Intent();
        intent.setClass(this, SelectAddressActivity.class);
        // Request code 1001 is matched in onActivityResult to pick up the chosen address.
        startActivityForResult(intent, 1001);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择地址的回调
        if (requestCode == 1001 && resultCode == SelectAddressActivity.RESULT_CODE) {
            // With this result the data intent is assumed non-null; only a missing address extra is
            // tolerated.
            SelectAddressItemData addressInfo = (SelectAddressItemData) data.getSerializableExtra("return_data");
            // A missing address extra leaves the address already in the view unchanged.
            if (addressInfo != null) {
                picker.setAddress(addressInfo);
            }
        }
    }

    @Override
    protected void onPictureSelected(String imgPath) {
        super.onPictureSelected(imgPath);
        // The superclass is called first, then the path is handed to the form view.
        picker.addPicture(imgPath);
    }
}
