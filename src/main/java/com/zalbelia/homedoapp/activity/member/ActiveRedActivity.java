/*
 * Lets the user activate a gift card by its serial number. onCreate makes the status bar
 * transparent, pads the title below it, finds the input field and prepares one progress dialog
 * that every submission reuses. activeMyRed checks the trimmed input, shows the dialog and sends
 * an ActiveRedPackageRequest. On success it confirms and closes the screen; on failure it shows
 * the server message and stays open.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.net.request.member.ActiveRedPackageRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

public class ActiveRedActivity extends TitleActivity {

    EditText redNumInput;
    private LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                Window window = getWindow();
                //设置状态栏为透明
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        super.initTitleActivity(savedInstanceState, R.layout.activity_active_red);
        setTitle("激活礼品卡");
        // The layout is drawn under the transparent status bar, so top padding equal to the
        // status-bar height keeps the title from sitting beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int topHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0, topHeight, 0, 0);
        }

        redNumInput = (EditText) findViewById(R.id.input_red_num);

        mDialog = DialogTool.createProgressDialog(this);
        mDialog.setMessage("正在提交...");
    }


    /**
     * Takes the clicked view but does not use it. Blank or whitespace-only input shows a toast and
     * sends nothing.
     */
    public void activeMyRed(View view) {

        String mRedpacketNumber = redNumInput.getText().toString().trim();
        if (TextUtils.isEmpty(mRedpacketNumber)) {
            ToastUtils.showBigCenter("请输入礼品卡序列号！");
            return;
        }
        mDialog.show();
        ActiveRedPackageRequest mRequest = new ActiveRedPackageRequest(this);
        // The listener is attached before the request is sent, and both callbacks dismiss the
        // dialog first.
        mRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                mDialog.dismiss();
                ToastUtils.showBigCenter("您的礼品卡已经激活成功！");
                finish();
            }

            @Override
            public void onFailed(String msg, int code) {
                mDialog.dismiss();
                ToastUtils.showBigCenter(msg);
            }
        });
        // Reads and trims the field again, which gives the same value that was checked above.
        mRequest.activeRedPackage(redNumInput.getText().toString().trim());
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

    @Override
    protected void initContent() {

    }
}
