/*
 * Live presenter that gets its room id and play token by entering a Vss room rather than from
 * WebinarInfo. The first startWatch() call, including the one made by start(), shows loading and
 * enters the room. On success it stores the room id and access token from the response, marks the
 * room as entered and runs the base startWatch(). Later calls go straight to the base. Errors
 * close the dialog, stop loading and show the message.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch;

import com.zalbelia.homedoapp.business.livebroadcast.uilibs.Param;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.chat.ChatContract;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.WebinarInfo;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.VssSdk;
import pelvador.com.vss.data.ResponseRoomInfo;
import pelvador.com.vss.module.room.VssRoomManger;

/**
 * 新版（Vss 房间）直播的 Presenter：先用 vss 令牌进入房间，拿到房间号和播放令牌后再播放
 */
public class WatchSalePresenterVss extends WatchSalePresenter {

    private LoadingDialog loadingDialog;
    private boolean roomEntered;

    public WatchSalePresenterVss(WatchContract.PlayView playView, ChatContract.ChatView chatView,
                                 WatchContract.WatchView watchView, Param param) {
        this(playView, chatView, watchView, param, null, null);
    }

    public WatchSalePresenterVss(WatchContract.PlayView playView, ChatContract.ChatView chatView,
                                 WatchContract.WatchView watchView, Param param, WebinarInfo webinarInfo,
                                 LoadingDialog loadingDialog) {
        super(playView, chatView, watchView, param, webinarInfo);
        this.loadingDialog = loadingDialog;
        // Clears any values the base constructor copied from WebinarInfo, so only the room
        // response supplies them.
        roomId = null;
        accessToken = null;
    }

    @Override
    public void startWatch() {
        if (roomEntered) {
            super.startWatch();
            return;
        }
        playView.showLoading(true);
        VssRoomManger.getInstance().enterRoom(param.vssToken, param.vssRoomId, new CallBack<ResponseRoomInfo>() {
            @Override
            public void onSuccess(ResponseRoomInfo result) {
                dismissLoading();
                if (!PelvadorSDK.isLogin()) {
                    VssSdk.getInstance().setUserId(result.getThird_party_user_id());
                }
                // These are set before the base method is called, so the base sees a room id and
                // starts or resumes the player.
                roomEntered = true;
                roomId = result.getRoom_id();
                accessToken = result.getPaas_access_token();
                WatchSalePresenterVss.super.startWatch();
            }

            @Override
            public void onError(int errorCode, String msg) {
                dismissLoading();
                playView.showLoading(false);
                watchView.showToast(msg);
            }
        });
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
