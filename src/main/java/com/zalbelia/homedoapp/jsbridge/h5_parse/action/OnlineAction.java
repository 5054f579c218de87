/*
 * Handles the online customer-service click in one of two ways. When BaseApplication.liveCS is
 * set, it posts a LiveKeFuJRBean carrying settingId on the default EventBus and checks no
 * permissions. Otherwise it runs a fixed chain: camera, then storage (read and write), then audio,
 * then chat. At each step a missing permission shows an explanation dialog. Its positive button
 * requests that permission, and a grant moves on to the next step. A negative click or a denial
 * ends the chain, and chat is not opened.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveKeFuJRBean;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 在线客服
 */

public class OnlineAction implements IH5ClickAction {

    /**
     * Overwritten only when the bean's value is non-null. A null value leaves the empty default or
     * whatever an earlier call on this instance stored.
     */
    private String settingId = "";

    /**
     * Set at the start of every action call. All later steps and permission callbacks read it, so
     * none of the private methods may run before action.
     */
    private Context mContext;

    @Override
    public void action(Context context, H5Bean h5Bean) {
        mContext = context;
        if (h5Bean.getValue() != null) {
            settingId = h5Bean.getValue();
        }
        // In live mode the request is handed off to whichever EventBus subscriber handles
        // LiveKeFuJRBean, and nothing more happens here.
        if (BaseApplication.liveCS) {//是否是在线客服
            LiveKeFuJRBean mLiveKeFuJRBean = new LiveKeFuJRBean();
            mLiveKeFuJRBean.setSettingId(settingId);
            EventBus.getDefault().post(mLiveKeFuJRBean);
        } else {
            // Enters the chain at its first step. Each step calls the next only once its own
            // permission is held.
            isShowCameraPermissionDialog();
        }
    }
    /**
     * Last step of the chain, reached only with audio permission held. It opens chat with the
     * fixed arguments 0 and an empty string.
     */
    private void entryServiceOnline() {
        TianRunChatUtil.entryChat(mContext, 0, "");
    }

    /**
     * 语音权限的对话框提示
     */
    private void isShowAudioPermissionDialog() {
        // Final check in the chain. If RECORD_AUDIO is held, chat opens at once. If not, only the
        // dialog's positive button can still lead to chat.
        if (ContextCompat.checkSelfPermission(mContext.getApplicationContext(), Manifest.permission
                .RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(mContext, "易筑通需要获取您的语音权限，为你提供语音搜索功能");
            dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onPositiveClick() {
                    dialog.dismissDialog();
                    requestPermission();
                }

                @Override
                public void onNegativeClick() {
                    dialog.dismissDialog();
                }
            });
            dialog.showDialog();
        } else {
            entryServiceOnline();
        }
    }

    /**
     * 拍照和拍摄的对话框提示
     */
    private void isShowCameraPermissionDialog() {
        // First check in the chain. If CAMERA is already held, it moves straight to the storage
        // check without showing a dialog.
        if (ContextCompat.checkSelfPermission(mContext.getApplicationContext(), Manifest.permission
                .CAMERA) != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(mContext, "易筑通需要获取您的拍摄权限，为你提供扫二维码、更换用户头像等功能");
            dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onPositiveClick() {
                    dialog.dismissDialog();
                    requestCameraPermission();
                }

                @Override
                public void onNegativeClick() {
                    dialog.dismissDialog();
                }
            });
            dialog.showDialog();
        } else {
            isShowStoragePermissionDialog();
        }
    }

    /**
     * 存储权限的对话框提示
     */
    private void isShowStoragePermissionDialog() {
        // Storage counts as held only when both read and write are granted. If either one is
        // missing, both are requested together.
        if (ContextCompat.checkSelfPermission(mContext.getApplicationContext(), Manifest.permission
                .READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(mContext.getApplicationContext(), Manifest.permission
                        .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(mContext, "易筑通需要获取您的存储权限，以存储您的个人数据");
            dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onPositiveClick() {
                    dialog.dismissDialog();
                    requestStoragePermission();
                }

                @Override
                public void onNegativeClick() {
                    dialog.dismissDialog();
                }
            });
            dialog.showDialog();
        } else {
            isShowAudioPermissionDialog();
        }
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        PermissionUtils.getInstance().requestPermission(mContext, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                // The Handler is created on the thread running this callback, so that thread needs
                // a Looper. The next check runs 500 ms later.
                new Handler().postDelayed(() -> isShowStoragePermissionDialog(), 500);
            }

            // A camera denial does nothing, so the chain stops and chat is never opened.
            @Override
            public void failed() {
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * 申请语音权限
     */
    private void requestPermission() {
        PermissionUtils.getInstance().requestPermission(mContext, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                // Audio is the last permission in the chain, so a grant opens chat with no delay.
                entryServiceOnline();
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.RECORD_AUDIO);
    }


    /**
     * 请求存储权限
     */
    private void requestStoragePermission() {
        PermissionUtils.getInstance().requestPermission(mContext, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                // Continues to the audio check after a 500 ms delay, the same as after a camera
                // grant.
                new Handler().postDelayed(() -> isShowAudioPermissionDialog(), 500);
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


}
