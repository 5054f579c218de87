/*
 * Shows details for one friend, looked up by the "name" Intent extra. loadDetail shows a loading
 * dialog and sends a FriendDetailRequest. On success the response goes to FriendDetailView; on
 * failure the dialog is closed and the message shown as a toast. requestDataFromServer reruns the
 * same load.
 */
package com.zalbelia.homedoapp.city_partner;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.partner.FriendDetailRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.city_partner.bean.FriendDeatilData;
import com.zalbelia.homedoapp.city_partner.view.FriendDetailView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class FriendDetailActivity extends TitleActivity {

    private LoadingDialog loadingDialog;
    private FriendDetailView detailView;
    private FriendDetailRequest request;
    private LinearLayout networkLayout,noNetworkLayout;//网络错误布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_friend_detail);
        // The layouts use ids layout_with_net and layout_no_network and are only looked up here.
        networkLayout= (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout= (LinearLayout) findViewById(R.id.layout_no_network);
        initViews();
        loadDetail();
    }

    @Override
    protected void requestDataFromServer() {
        loadDetail();
    }

    private void initViews() {
        initTitleViews();
        detailView = new FriendDetailView(this, getWindow());
    }

    private void loadDetail() {
        // Each load builds a new dialog and a new request, so a reload never reuses a listener
        // from an earlier attempt.
        loadingDialog = DialogUtil.createMessageLoadingDialog(this);
        loadingDialog.setMessage("加载中...");
        loadingDialog.show();

        request = new FriendDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<FriendDeatilData>() {
            @Override
            public void onSuccess(FriendDeatilData response) {
                showDetail(response);
            }

            @Override
            public void onFailed(String msg, int code) {
                loadingDialog.dismiss();
                showToast(msg);
            }
        });

        // The request is sent only after the listener is set, so no reply can arrive with no one
        // to receive it.
        request.load(getIntent().getStringExtra("name"));
    }

    private void showDetail(FriendDeatilData data) {
        // The dialog is closed before binding, so it is gone even if setData shows nothing.
        loadingDialog.dismiss();
        detailView.setData(data);
    }

    @Override
    protected void initContent() {
        setTitleText("好友详情");
    }
}
