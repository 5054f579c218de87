/*
 * Lets the user type a code, sends it through ActiveRedRequest while a loading dialog shows, and
 * closes the screen once the request succeeds.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.http.user.redpacket.ActiveRedRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class ActiveRedActivity extends TitleActivity {

    EditText inputRedNum;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupContentView(savedInstanceState, R.layout.activity_active_red);
        setTitleText("");
        inputRedNum = (EditText) findViewById(R.id.input_red_num);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setMessage("");
    }

    @Override
    protected void initTitle() {

    }

    /**
     * The input is trimmed both for the empty check and for the value sent, so text made only of
     * spaces is rejected without any request; on failure the dialog closes, the server message is
     * shown and the screen stays open with the input kept, so the user can try again.
     */
    public void activeMyRed(View view) {
        if (TextUtils.isEmpty(inputRedNum.getText().toString().trim())) {
            ToastUtil.showMessage("");
            return;
        }
        // A Dialog instance is shown through VdsAgent.showDialog; any other value calls show()
        // directly.
        if (!(loadingDialog instanceof Dialog))
            loadingDialog.show();
        else
            VdsAgent.showDialog((Dialog) loadingDialog);
        ActiveRedRequest activeRedRequest = new ActiveRedRequest(this);
        activeRedRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object msg) {
                loadingDialog.dismiss();
                ToastUtil.showMessage("");
                ActiveRedActivity.this.finish();
            }

            @Override
            public void onFailed(String msg, int status) {
                loadingDialog.dismiss();
                ToastUtil.showMessage(msg);
            }
        });
        activeRedRequest.request(inputRedNum.getText().toString().trim());
    }
}
