/*
 * Checks the server for a newer app version and, when one is due, shows an update dialog that
 * sends the user to the app market, starts an APK download in the foreground or background, or
 * forces a fresh login. There are two request paths. The host-name path feeds checkUpdate, whose
 * update style decides whether and how the dialog appears. The version-info path feeds
 * checkUpdateNew or checkUpdateNewH5. One shared instance keeps the last server result, the
 * current dialog and the listener, so getInstance must be called with the current Activity before
 * any request is made. Confirming a dialog requests storage permissions and then passes a style
 * number to downloadFile, which picks the update route.
 */
package com.zalbelia.homedoapp.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.member.UpdateJavaResult;
import com.zalbelia.homedoapp.bean.member.VersionInfoResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.config.GuideConfig;
import com.zalbelia.homedoapp.net.request.HostNameRequest;
import com.zalbelia.homedoapp.net.request.member.JavaUpdateRequest;
import com.zalbelia.homedoapp.net.request.member.VersionInfoRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;

import java.io.File;

/**
 * Shared update helper; context must be an Activity, because both version dialogs cast it to
 * Activity before showing.
 */
public class CheckUpdateUtil {
    public static final String ABOUT_US="aboutUs";
    private static  CheckUpdateUtil mInstance;
    private VersionInfoResult.DataBean versionInfoNew;
    /**
     * Static flag set when a version dialog is built and cleared in its dismiss listener; it is
     * shared by every instance.
     */
    public static boolean isShow;
    private Context context;
    private DownloadManager downloadManager;
    private long id;
    private DownloadReceiver mReceiver;
    private String mDownloadUrl;

    /**
     * Last version info from a successful host-name request, kept so that a failed request can
     * fall back to it.
     */
    private HostNameResult.DataBean.VersionInfoBean versionInfo;
    private  AlertDialog updateDialog;
    private Dialog dialog;

    /**
     * Callbacks to the caller: onDismiss runs whenever a version dialog is dismissed; finishAll
     * runs only when the user cancels a dialog that was shown as mandatory.
     */
    public interface ICheckUpdateListener{
        public void onDismiss();
        public void finishAll();
    }

    private ICheckUpdateListener listener;

    private int width;
    private int height;

    private CheckUpdateUtil(Context context,DownloadReceiver receiver){
        this.context = context;
        this.mReceiver = receiver;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public CheckUpdateUtil(Context context, ICheckUpdateListener listener){
        this.context = context;
        this.listener = listener;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Returns the single instance and rebinds it to the given context and listener on every call.
     * When the context differs from the one stored, the cached dialog is dropped so that
     * showUpdateVersionDialogNew builds a new Dialog for the new window instead of reusing one
     * tied to the old Activity.
     */
    public static CheckUpdateUtil getInstance(Context context, ICheckUpdateListener listener){
        if (mInstance == null){
            synchronized (CheckUpdateUtil.class){
                if (mInstance == null){
                    mInstance = new CheckUpdateUtil(context, listener);
                }
            }
        }
        if (mInstance.context != context) {
            mInstance.dialog = null;
        }
        mInstance.context = context;
        mInstance.listener = listener;
        return mInstance;
    }


    /**
     * 获取版本更新信息
     */
    public void getUpdateInfo(){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

         // Screen size is sent as a "WIDTHXHEIGHT" string, for example 1080 by 2340 becomes
         // "1080X2340", together with device brand, guide update date and the fixed flag "0".
         width = wm.getDefaultDisplay().getWidth();
         height = wm.getDefaultDisplay().getHeight();
        StringBuffer sb = new StringBuffer();
        sb.append(width).append("X").append(height);
        HostNameRequest request = new HostNameRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<HostNameResult>() {
            @Override
            public void onSuccess(HostNameResult data) {
                checkUpdate(data,null);
            }

            @Override
            public void onFailed(String msg,int code) {
                // A failed request still reaches checkUpdate with a null result, so the version
                // info cached by an earlier successful call can still trigger a dialog.
                checkUpdate(null,null);
            }
        });
        request.getHostname(AndroidSystemUtils.getDeviceBrand(), sb.toString(),GuideConfig.getInstance(context).getGuideUpdateDate(),"0");
    }

    /**
     * new 更新识别接口 获取版本更新信息
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void getUpdateInfoNew() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        StringBuffer sb = new StringBuffer();
        sb.append(width).append("X").append(height);

        // 获取版本信息
        VersionInfoRequest request = new VersionInfoRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<VersionInfoResult>() {
            @Override
            public void onSuccess(VersionInfoResult data) {
                checkUpdateNew(data, null);
            }

            @Override
            public void onFailed(String msg, int code) {
                // Failure passes null, which makes checkUpdateNew reuse versionInfoNew from an
                // earlier success, if there was one.
                checkUpdateNew(null, null);
            }
        });

        request.requestVersionInfo();


    }


    //H5版本更新
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void getH5UpdateInfoNew() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        StringBuffer sb = new StringBuffer();
        sb.append(width).append("X").append(height);

        // 获取版本信息
        VersionInfoRequest request = new VersionInfoRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<VersionInfoResult>() {
            @Override
            public void onSuccess(VersionInfoResult data) {
                // Same request as getUpdateInfoNew, but the result goes to checkUpdateNewH5, which
                // shows the dialog whenever upgrade content is present.
                checkUpdateNewH5(data, null);
            }

            @Override
            public void onFailed(String msg, int code) {
                checkUpdateNewH5(null, null);
            }
        });

        request.requestVersionInfo();
    }



    /**
     * Same request as getUpdateInfo, except the type is passed through to checkUpdate; with
     * "aboutUs" a newer server version always gets a cancellable dialog.
     */
    public void getUpdateAboutUs(final String type){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        StringBuffer sb = new StringBuffer();
        sb.append(width).append("X").append(height);
        HostNameRequest request = new HostNameRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<HostNameResult>() {
            @Override
            public void onSuccess(HostNameResult data) {
                checkUpdate(data,type);
            }

            @Override
            public void onFailed(String msg,int code) {
                checkUpdate(null,type);
            }
        });
        request.getHostname(AndroidSystemUtils.getDeviceBrand(), sb.toString(),GuideConfig.getInstance(context).getGuideUpdateDate(),"0");
    }

    /**
     * 用户页面获取android升级信息
     */
    public void getUpdateInfoOnUserPage() {
        JavaUpdateRequest request = new JavaUpdateRequest(context);
            request.setListener(new BaseHttpRequest.IRequestListener<UpdateJavaResult>() {
                @Override
                public void onSuccess(UpdateJavaResult data) {
                    // Both version strings go through TextUtil.formatVersion and Integer.parseInt,
                    // so a value that does not format to digits throws NumberFormatException
                    // inside this callback.
                    UpdateJavaResult.DataBean.AndroidBean data1 = data.getData().getAndroid();
                    int currentVersion = Integer.parseInt(TextUtil.formatVersion(AppConfig.getInstance(context).getCurrentVersion()));
                    int v = Integer.parseInt(TextUtil.formatVersion(data1.getV()));
                    // If the installed version is equal or newer, only a toast is shown; otherwise
                    // the simple dialog offers the market route. Failures are ignored silently.
                    if (currentVersion >= v) {
                        ToastUtils.showBigCenter("已经是最新版本啦！");
                    } else {
                        showUpdateDialog(data1);
                    }
                }

                @Override
                public void onFailed(String msg, int code) {

                }
            });
            request.getUpdateData();
    }



    /**
     * Decides from the cached version info whether to show the style-1 dialog. v is compared with
     * the last version stored for prompting, newV with the installed version name, and the update
     * style picks the rule.
     */
    public void checkUpdate(HostNameResult result,String type){
        if (result != null && null != result.getData()){
            versionInfo = result.getData().getVersionInfoNew();
        }
        if (null == versionInfo){
            return;
        }
        String oldVersion = AppConfig.getInstance(context).getNewestVersion();
        String newVersion = versionInfo.getV();
        String serverVersion = versionInfo.getNewV();
        // The server version is saved on every call, even when no dialog follows.
        AppConfig.getInstance(context).setNewServerVersion(serverVersion);
      // The literal here equals ABOUT_US. On the about-us page a newer newV shows a cancellable
      // dialog and returns early; otherwise the normal style rules still run.
      if ("aboutUs".equals(type)){
          int compare = VersionComparator.getInstance().compare(serverVersion, AppUtils.getVersionName(context));
          if (compare >0){
                showUpdateVersionDialog(versionInfo,false,type);
                return;
          }

        }
          int style = versionInfo.getUpdateStyle();
          // Styles 2 and 4 always show the dialog as mandatory (isUpdate true), whatever the
          // stored version is.
          if (style == 2 || style == 4) {
              showUpdateVersionDialog(versionInfo, true,type);
          } else if (style == 1 || style == 3) {
              // Styles 1 and 3 prompt once per new version. For example, with a stored "1.2" and a
              // server v of "1.3" the comparison is positive, "1.3" is stored and the dialog
              // shows; the next call compares "1.3" with "1.3" and shows nothing. Other style
              // values show nothing.
              if (VersionComparator.getInstance().compare(newVersion, oldVersion) > 0) {
                  AppConfig.getInstance(context).setNewestVersion(versionInfo.getV());
                  showUpdateVersionDialog(versionInfo, false,type);
              }
          }

    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    public void checkUpdateNew(VersionInfoResult result, String type) {
        if (result != null && null != result.getData()) {
            versionInfoNew = result.getData();
        }
        if (null == versionInfoNew) {
            return;
        }
        // The variable named isNeedUpgrade holds the version code, and that code is saved as the
        // new server version before the upgrade flag is checked.
        String isNeedUpgrade = versionInfoNew.getVersionCode();
            AppConfig.getInstance(context).setNewServerVersion(isNeedUpgrade);
            if(versionInfoNew.isNeedUpgrade()){
                showUpdateVersionDialogNew(versionInfoNew);
            }

    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    public void checkUpdateNewH5(VersionInfoResult result, String type) {
        if (result != null && null != result.getData()) {
            versionInfoNew = result.getData();
        }
        if (null == versionInfoNew) {
            return;
        }
        String isNeedUpgrade = versionInfoNew.getVersionCode();
        AppConfig.getInstance(context).setNewServerVersion(isNeedUpgrade);
        // Unlike checkUpdateNew, the server's upgrade flag is not consulted; any non-empty upgrade
        // content opens the dialog.
        if(!TextUtils.isEmpty(versionInfoNew.getUpgradeContent())){
            showUpdateVersionDialogNew(versionInfoNew);
        }

    }










    /**
     * Builds a separate local dialog that is never stored in the dialog field. Its confirm button
     * calls downloadFile(1), which goes straight to the market route without a permission request.
     */
    private void showUpdateDialog(final UpdateJavaResult.DataBean.AndroidBean data1){
        View view = View.inflate(context, R.layout.update_dialog_homepage, null);
        TextView tv_message = (TextView) view.findViewById(R.id.ios_dialog_message);
        tv_message.setText("版本号：“"+data1.getV()+"”");
        Button confirm = view.findViewById(R.id.ios_dialog_confirm);
        Button cancel = view.findViewById(R.id.ios_dialog_cancel);
        final Dialog pageDialog = new Dialog(context, R.style.Translucent_NoTitle);
        pageDialog.setContentView(view);
        if (!pageDialog.isShowing()){
            pageDialog.show();
        }


        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //立即更新
                pageDialog.dismiss();
                downloadFile(1);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageDialog.dismiss();
            }
        });

    }

    /**
     * 此方法为选择更新APK地址的方法
     * @param style
     */
    private void downloadFile(int style){

        // The download URL prefers the configured OSS address and falls back to
        // ServerAddress.getUpdateAddr() when that is empty; only styles 4 and 5 use it.
        String apkAddress = HttpConfig.newInstance(context).getOssAddress();
        mDownloadUrl = TextUtils.isEmpty(apkAddress)?ServerAddress.getUpdateAddr():apkAddress;
        // Styles 4 and 5 arrive only through requestPermission from a version dialog, which has
        // already assigned the dialog field before these branches dismiss it.
        if (style == 4){
            updateAppForeground();
            dialog.dismiss();
        }else if (style == 5){
            updateAppBackground();
            dialog.dismiss();
            ToastUtils.show("后台正在更新青禾应用，请稍等！");
        }else {
            // 从用户页面进入时版本弹窗可能尚未创建
            if (dialog != null) {
                dialog.dismiss();
            }
            //版本1 2 3走应用市场
            updateAppFromMarket();
        }

    }

    private void updateAppBackground() {
        DownloadUtils downloadUtils = new DownloadUtils(context);
        // Hands the URL to DownloadUtils under a fixed file name; the version dialog is then
        // dismissed and a toast tells the user the update continues in the background.
        downloadUtils.download(mDownloadUrl,"qinghe.apk");
    }

    private void updateAppFromMarket() {
        // Opens the store listing for this package through a market: URI; if no installed app
        // handles the intent, the exception is only logged and nothing else happens.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        @SuppressLint({"UnsafeImplicitIntentLaunch", "LocalSuppress"}) Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 版本样式升级时展示
     * @param style1VersionInfo
     * @param isUpdate  为 true 且 type 为空时不显示取消按钮
     */
    private void showUpdateVersionDialog(final HostNameResult.DataBean.VersionInfoBean style1VersionInfo, final boolean isUpdate, final String type) {
            View view = View.inflate(context, R.layout.view_update_dialog_style_1, null);
            ScrollView updateLayout = (ScrollView) view.findViewById(R.id.update_content_layout);
            Button btnConfirm = (Button) view.findViewById(R.id.confirm_update);
            TextView tvContent = (TextView) view.findViewById(R.id.update_content);
            TextView title = (TextView)view.findViewById(R.id.update_title);
            tvContent.setText(style1VersionInfo.getUpdateContent());
            final Button cancel = (Button) view.findViewById(R.id.cancel_update);
            // The cancel button is hidden only when no type is given and the style is 2, 3 or 4,
            // or isUpdate is true. On the about-us page it always stays visible.
            if (TextUtils.isEmpty(type)) {
                if (style1VersionInfo.getUpdateStyle() == 2 || style1VersionInfo.getUpdateStyle() == 3 ||
                        style1VersionInfo.getUpdateStyle() == 4 || isUpdate) {
                    cancel.setVisibility(View.GONE);
                }
            }

            // Confirm, cancel and title texts all come from the server's version info.
            btnConfirm.setText(style1VersionInfo.getUpdate());
            cancel.setText(style1VersionInfo.getCancel());
            title.setText(style1VersionInfo.getTitle());
            dialog = new Dialog(context, R.style.Translucent_NoTitle_Dialog);
            dialog.setContentView(view);
            // Back press and outside taps cannot close the dialog, so only the buttons dismiss it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The dialog is shown only while GlideLoadUtils.isDestroy reports that the Activity is
            // still alive.
            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                if(dialog != null && !dialog.isShowing()){
                    dialog.show();
                }
            }
            isShow = true;

            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //立即更新
                    if (style1VersionInfo.getUpdateStyle() == 3) {//强制登录
                        entryLogin();
                        dialog.dismiss();
                    } else {
                        requestPermission(style1VersionInfo.getUpdateStyle());
                    }
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Cancelling a mandatory dialog asks the listener to finish all screens.
                    if (isUpdate && listener != null) {
                        listener.finishAll();
                    }
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isShow = false;
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }
            });
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @SuppressLint("SetTextI18n")
    private void showUpdateVersionDialogNew(final VersionInfoResult.DataBean versionInfoNew) {
        View view = View.inflate(context, R.layout.view_update_dialog_style_new, null);
        ScrollView updateLayout = (ScrollView) view.findViewById(R.id.update_content_layout);
        Button btnConfirm = (Button) view.findViewById(R.id.confirm_update);
        TextView tvContent = (TextView) view.findViewById(R.id.update_content);
        TextView tv_versionName = (TextView) view.findViewById(R.id.tv_versionName);
        // Upgrade content is rendered as HTML in legacy mode, which is why this method needs API
        // level N.
        tvContent.setText(Html.fromHtml(versionInfoNew.getUpgradeContent(), Html.FROM_HTML_MODE_LEGACY ));
        final ImageView cancel = (ImageView) view.findViewById(R.id.cancel_update);
        // Upgrade type 1 hides the close icon, so the only way out is the confirm button.
        if (versionInfoNew.getUpgradeType() == 1) {
            cancel.setVisibility(View.GONE);

        } else {
            cancel.setVisibility(View.VISIBLE);
        }
        tv_versionName.setText("版本号：V"+versionInfoNew.getVersionCode());
        // Reuses the cached dialog when there is one and only swaps its content view; getInstance
        // clears that cache when the context changes.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.Translucent_NoTitle_Dialog);
        }
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
        isShow = true;

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //立即更新
                if (AndroidSystemUtils.isChineseBrand()) {//国产品牌走应用市场
                    requestPermission(2);
                } else {//非国产品牌直接下载安装包
                    requestPermission(4);
                }

            }
        });

        // Unlike the style-1 dialog, closing here only dismisses and never calls finishAll.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShow = false;
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    private void entryLogin() {
        // Marks the user as logged out before opening LoginActivity; the caller dismisses the
        // version dialog afterwards.
        ConfigManager.setLogoutStatus(context);
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 显示样式一
     */
    private void showStyleOne(){

    }

    /**
     * 下载安装包
     */
    private void updateAppForeground() {

        // The progress dialog cannot be cancelled and shows the downloaded and total sizes; it is
        // handed to the download thread, which updates it.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);    //进度条
        progressDialog.setMessage("正在下载更新");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressNumberFormat("%1d kb /%2d kb");// 进度数格式(已下载/文件总大小)
        progressDialog.show();

        downloadAPKForsubAppChannel(progressDialog);

    }

    private void downloadAPKForsubAppChannel(final ProgressDialog progressDialog) {

        // The download runs off the main thread. The thread prepares a Looper first so that any
        // Looper-based code reached during download or install can run, then Looper.loop keeps the
        // thread alive after the install call.
        new Thread() {

            @Override
            public void run() {
                try {
                    Looper.prepare();
                    File file = DownLoadManager.getFileFromServer(mDownloadUrl, progressDialog);
                    // 安装APP
                    PermissionUtils.getInstance().installPackage(context, file);
                    Looper.loop();

                } catch (Exception e) {
                    e.printStackTrace();
                    // On any exception the progress dialog is dismissed, so the user is not left
                    // stuck behind a dialog that cannot be cancelled.
                    progressDialog.dismiss();
                }
            }
        }.start();

    }

    /**
     * Asks for read and write external storage and continues to downloadFile with the same style
     * only when both are granted; a refusal does nothing, and the version dialog stays open.
     */
    private void requestPermission(final int style){
        PermissionUtils permissionUtils = new PermissionUtils();
        permissionUtils.requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                downloadFile(style);
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    /**
     * Replaces the listener that the dismiss and cancel handlers call; passing null turns those
     * callbacks off.
     */
    public  void setCheckUpdateListener(ICheckUpdateListener listener) {
        this.listener = listener;
    }
}
