/*
 * Shows the result page after a withdrawal request, with a customer-service call button. onCreate
 * sets a transparent status bar, loads the layout and runs initView. initView pads the title and
 * wires the call row. A tap checks CALL_PHONE: if it is already granted the call starts at once.
 * If not, an explanatory dialog asks first; its positive button requests the permission through
 * PermissionUtils and places the call only on success.
 */
package com.zalbelia.homedoapp.activity.member;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;

/**
 * Description :申请提现的结果页面
 */

public class TixianResultActivity extends TitleActivity {

    private LinearLayout resultError;
    private LinearLayout resultSuccess;
    private LinearLayout callLL;

    private RelativeLayout layoutWithNet;
    private LinearLayout layoutWithoutNet;


    private void initView() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
        }
        // Only callLL gets a listener here; the two result layouts are looked up and left as the
        // layout defines them.
        resultError = (LinearLayout) findViewById(R.id.error_ll);
        resultSuccess = (LinearLayout) findViewById(R.id.success_commit_tixian);
        callLL = (LinearLayout) findViewById(R.id.success_tel);
        callLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSHowPermissDialog();
            }
        });
    }

    //打电话
    private void callService() {

        // Dashes in the number string resource are removed, so the tel: URI carries only the
        // digits.
        String tel=getString(R.string.pay_success_tel_no).replace("-","");
        // ACTION_CALL dials directly rather than opening the dialer, which is why CALL_PHONE must
        // be granted before this runs.
        Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+tel));
        startActivity(intent);
    }

    private void isSHowPermissDialog() {
        // Decides between dialing at once and asking for the permission first.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            final ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(TixianResultActivity.this, "示例应用需要获取您的电话权限，以拨打客服热线为您提供便捷服务");
            dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onPositiveClick() {
                    // The permission request starts before the explanatory dialog is closed.
                    requestPermission();
                    dialog.dismissDialog();
                }

                @Override
                public void onNegativeClick() {
                    // Declining only closes the dialog, and no call is made.
                    dialog.dismissDialog();
                }
            });
            dialog.showDialog();
        } else {
            callService();
        }
    }

    private void requestPermission() {
        PermissionUtils.getInstance().requestPermission(TixianResultActivity.this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                // Reached only when the permission is granted; a denial runs the empty failed
                // callback and leaves the page unchanged.
                callService();
            }

            @Override
            public void failed() {
            }
        }, Manifest.permission.CALL_PHONE);
    }



    @Override
    protected void initContent() {
        setTitle(getString(R.string.apply_for_money));

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow()!=null){
                // Draws the app behind a transparent status bar, and initView pads the title to
                // match.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //取消半透明状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                //设置状态栏颜色
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_tixian_result);

        layoutWithNet = (RelativeLayout) findViewById(R.id.layout_network);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        initView();
        LogUtil.i("页面","申请提现");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Status bar font style is switched on resume and restored on pause.
        StatusBarUtils.setStatusFont(this, false);
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
