/*
 * Playback presenter that must join a Vss room before the inherited playback flow runs. The first
 * start() asks VssRoomManger to enter the room with the token and room id from Param. On success
 * it may set the Vss user id, marks the room as entered and calls the base start(); on error it
 * only shows the message. Later start() calls skip the room step because roomEntered stays true.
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
 * 新版（Vss 房间）回放的 Presenter：先用 vss 令牌进入房间，成功后再按回放流程播放
 */
public class LiveSalePlaybackPresenterVss extends LiveSalePlaybackPresenter {

    private final Param param;
    private LoadingDialog loadingDialog;
    /**
     * Set only in the success callback and never reset, so after a failed entry the next start()
     * tries the room again.
     */
    private boolean roomEntered;
    private WatchContract.WatchView watchView;

    public LiveSalePlaybackPresenterVss(WatchContract.SalePlaybackView playbackView, ChatContract.ChatView chatView,
                                        WatchContract.WatchView watchView, Param param) {
        this(playbackView, chatView, watchView, param, null, null);
    }

    public LiveSalePlaybackPresenterVss(WatchContract.SalePlaybackView playbackView, ChatContract.ChatView chatView,
                                        WatchContract.WatchView watchView, Param param, WebinarInfo webinarInfo,
                                        LoadingDialog loadingDialog) {
        super(playbackView, chatView, watchView, param, webinarInfo);
        this.param = param;
        this.watchView = watchView;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void start() {
        if (roomEntered) {
            super.start();
            return;
        }
        VssRoomManger.getInstance().enterRoom(param.vssToken, param.vssRoomId, new CallBack<ResponseRoomInfo>() {
            @Override
            public void onSuccess(ResponseRoomInfo result) {
                // Both outcomes close the optional loading dialog before doing anything else.
                dismissLoading();
                // Only a guest takes the third-party user id from the room response; for a
                // logged-in user the id is left unchanged here.
                if (!PelvadorSDK.isLogin()) {
                    VssSdk.getInstance().setUserId(result.getThird_party_user_id());
                }
                roomEntered = true;
                LiveSalePlaybackPresenterVss.super.start();
            }

            @Override
            public void onError(int errorCode, String msg) {
                dismissLoading();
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
