/*
 * Opens a customer-service chat through the Ntalker SDK after two permission steps: camera, then
 * read and write storage. Each step shows an explanation dialog first and asks for the permission
 * only on a positive click. entryChat stores the chat params and setting id in static fields.
 * openXiaoneng later reads those fields, resolves the missing setting id and service id from
 * UserInfoConfig, and starts the chat. init, login and logout pass straight through to the SDK.
 */
package com.zalbelia.homedoapp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.xiaoneng.activity.ChatActivity;
import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.uiapi.XNClickGoodsListener;

import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.utils.cache.Utils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;

public class XiaoNengChatUtil {
    /**
     * Empty or null means no id was given, and openXiaoneng then resolves it. Once resolved it
     * keeps that value until the next entryChat.
     */
    private static String setId = "";
    private static ChatParamsBody paramsBody;

    /**
     * Both statics are overwritten on every call. The caller's ChatParamsBody object itself is
     * later modified in place by openXiaoneng.
     */
    public static void entryChat(final Context context, ChatParamsBody chatparams, String settingId) {
        paramsBody = chatparams;
        setId = settingId;
        isSHowPermissDialog(context);
    }


    public static void init(Context context) {
        //调试模式设置
        XiaoNengChatUtil.setIsDebug(true);
        //初始化小能SDK
        int code = Ntalker.getBaseInstance().initSDK(context, "YOUR_SITE_ID", "YOUR_SDK_KEY");
        LogUtil.e("TAG", "小能初始化结果 code = " + code);
    }

    private static void isSHowPermissDialog(Context context) {

        // Camera is checked first. When it is already granted, the flow goes straight to the
        // storage step without a dialog.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(context, "示例商城需要获取您的拍摄权限,为您提供客服服务");
            dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onPositiveClick() {
                    // On success the permission listener continues to the storage step. A negative
                    // click ends the whole chain without opening chat.
                    requestPermission(context);
                    dialog.dismissDialog();
                }

                @Override
                public void onNegativeClick() {
                    dialog.dismissDialog();
                }
            });
            dialog.showDialog();
        } else {
            isShowStoragePermissionDialog(context);
        }
    }

    private static void isShowStoragePermissionDialog(Context context) {

        // A missing read or write permission alone brings up the dialog, and the request then asks
        // for both.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(context, "示例商城需要获取您的存储权限，以存储您的个人数据");
            dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onPositiveClick() {
                    dialog.dismissDialog();
                    requestStoragePermission(context);
                }

                @Override
                public void onNegativeClick() {
                    dialog.dismissDialog();
                }
            });
            dialog.showDialog();
        } else {
            openXiaoneng(context);
        }
    }

    /**
     * 登录小能，userId为"0"时按匿名用户登录
     */
    public static void login(String userId, String userName, int userLevel) {
        LogUtil.e("小能", "-->" + userId + "-->" + userName);
        // "0" becomes null, so the SDK logs in anonymously. A null userId also stays null.
        if (userId != null && userId.equals("0")) {
            userId = null;
        }

        //用户登录
        int code = Ntalker.getBaseInstance().login(userId, userName, userLevel);
        // Only a return code of 0 is logged as success.
        LogUtil.e("小能", "----小能登录结果=" + (code == 0 ? "成功" : "失败"));
    }

    public static void logout() {
        Ntalker.getBaseInstance().logout();
    }


    private static void openXiaoneng(final Context context) {
        // Only reached when entryChat was given null params, so a fresh body is used.
        if (paramsBody == null)
            paramsBody = new ChatParamsBody();

        // 商品链接的显示方式
        paramsBody.clickurltoshow_type = 1;

        // The service id from config always replaces any kfuid the caller set.
        String kfuId = UserInfoConfig.getInstance(context).getXNServiceId();
        paramsBody.kfuid = kfuId;
        //未指定settingId时使用缓存中的配置
        if (TextUtils.isEmpty(setId)) {
            setId = UserInfoConfig.getInstance(context).getXNSettingId();
        }

        if (TextUtils.isEmpty(setId)) {
            setId = "YOUR_SETTING_ID";
        }
        //点击商品时关闭聊天页
        Ntalker.getExtendInstance().message().onClickShowGoods(new XNClickGoodsListener() {
            @Override
            public void onClickShowGoods(int appGoodsInfoType, int clientGoodsInfoType, String goodsId, String goodsName, String goodsPrice, String goodsImage, String goodsUrl, String goodsShowUrl) {
                Activity activity = Utils.getTopActivity();
                if (activity instanceof ChatActivity) {
                    activity.finish();
                }
            }
        });
        LogUtil.e("entryChat", "---settingId = " + setId + "---serviceId = " + kfuId);

        Ntalker.getBaseInstance().startChat(
                context,
                setId,
                "",
                paramsBody);
    }

    /**
     * 申请相机权限
     */
    private static void requestPermission(Context context) {
        // Camera success moves to the storage check rather than opening chat, so storage is still
        // checked.
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                isShowStoragePermissionDialog(context);
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA);
    }

    private static void requestStoragePermission(Context context) {
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                // Opening chat is the final step once storage access is granted.
                openXiaoneng(context);
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Turns SDK debug logging on or off. init always calls it with true.
     */
    public static void setIsDebug(boolean isDebug) {
        Ntalker.getBaseInstance().enableDebug(isDebug);
    }
}
