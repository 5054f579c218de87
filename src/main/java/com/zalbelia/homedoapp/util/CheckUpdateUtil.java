/*
 * Checks the Android version reported by the server against the stored current version and, when
 * the server's is newer, shows an update dialog whose buttons open the app's market page or log
 * the user out to the login screen. One shared instance, created lazily, holds the context and
 * callback, and each getInstance call replaces both. checkUpdate is the automatic path: it uses
 * preferences to prompt for each new optional version only once, and to keep a forced update
 * pending until the installed version catches up. checkUpdateManually reports every successful
 * check, by a toast or by a simpler dialog. A receiver registered at construction looks up
 * finished downloads and passes their local URI to an overridable hook.
 */
package com.zalbelia.homedoapp.util;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.storage.AppPreferences;
import com.zalbelia.homedoapp.storage.account.AccountHelper;
import com.zalbelia.homedoapp.request.CheckVersionRequest;
import com.zalbelia.homedoapp.login.LoginActivity;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.homedoapp.bean.member.UpdateJavaResult;
import com.zalbelia.homedoapp.utils.LogUtil;

public class CheckUpdateUtil {

    private static CheckUpdateUtil instance;
    /**
     * Static flag that is set when showUpdateDialog shows its dialog and cleared by that dialog's
     * dismiss listener, so other classes can tell whether the dialog is on screen.
     */
    public static boolean dialogShowing = false;
    private DownloadManager downloadManager;
    private long downloadId;
    private DownloadReceiver downloadReceiver;
    private Context context;
    /**
     * Receives cancel and dismiss events from showUpdateDialog; it may be null, and both listeners
     * check for that before calling it.
     */
    private UpdateCallback callback;

    private CheckUpdateUtil(Context context,UpdateCallback callback) {
        this.context = context;
        this.callback = callback;
        // Taken from the application context, so the DownloadManager does not depend on the
        // caller's context.
        downloadManager = (DownloadManager) context.getApplicationContext()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        downloadReceiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        // The receiver is registered once, when the single instance is built, using the
        // application context.
        context.getApplicationContext().registerReceiver(downloadReceiver, filter);
    }

    /**
     * Each call points the single instance at the caller's context and callback.
     */
    public static CheckUpdateUtil getInstance(Context context,UpdateCallback callback) {

        // The outer check skips the lock once the instance exists, and the inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (CheckUpdateUtil.class) {
                if (instance == null) {
                    instance = new CheckUpdateUtil(context,callback);
                }
            }
        }
        // These are reassigned outside the lock on every call, so later requests and dialogs use
        // the newest caller's context, while the receiver stays registered from the first
        // construction.
        instance.context = context;
        instance.callback = callback;
        return instance;
    }

    public void checkUpdate() {

        // The response arrives asynchronously through the listener, so checkUpdate returns before
        // any dialog appears, and a failed request shows nothing.
        CheckVersionRequest checkVersion = new CheckVersionRequest(context);
        checkVersion.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                handleUpdateResult((UpdateJavaResult) data);
            }

            @Override
            public void onFailed(String content, int code) {
            }

            /**
             * 处理升级
             */
            public void handleUpdateResult(UpdateJavaResult upvo) {
                UpdateJavaResult.DataBean.AndroidBean bean = upvo.getData().getAndroid();

                // All three versions go through VersionStringUtil.toDigits and Integer.parseInt,
                // so the comparisons below are plain integer comparisons; a result that is not a
                // valid int makes parseInt throw NumberFormatException.
                int currentVersion = Integer.parseInt(VersionStringUtil.toDigits(AppPreferences.getInstance(context).getCurrentVersion()));
                // Holds the last version the user was already prompted about, the same value that
                // setLastPromptedVersion stores below.
                int iMiniSupportedVersion = Integer.parseInt(VersionStringUtil
                        .toDigits(AppPreferences.getInstance(context).getLastPromptedVersion()));
                int version = Integer.parseInt(VersionStringUtil.toDigits(bean.getV()));
                LogUtil.debug("checkVersion", "----version = " + version + "--" + currentVersion);
                // Once the installed version reaches the server's version, any pending force flag
                // is cleared, so later checks stop forcing.
                if (currentVersion >= version) {
                    AppPreferences.getInstance(context).setForceUpdate(false);
                    return;
                }
                // Example: current 100, server 110, last prompted 105, style 1 and no force flag;
                // since 110 > 105 the dialog shows and "110" is stored, so the next check finds
                // 110 not above 110 and stays silent. With style 2, or a stored force flag, the
                // else branch shows the non-cancellable dialog on every check.
                if (bean.getUpdateStyle() != 2 && !AppPreferences.getInstance(context).isForceUpdate()) {
                    // 非强制升级：只对尚未提示过的新版本弹窗，并记录该版本号
                    if (version > iMiniSupportedVersion) {
                        AppPreferences.getInstance(context).setLastPromptedVersion(bean.getV());
                        showUpdateDialog(bean, false);
                    }
                } else {
                    // 强制升级：记录强制升级标记，取消弹窗后下次仍会弹出
                    AppPreferences.getInstance(context).setForceUpdate(true);
                    showUpdateDialog(bean, true);
                }
            }

        });
        checkVersion.send();
    }

    public void checkUpdateManually() {
        // Ignores the last-prompted version and the force flag, so an available update is offered
        // on every manual check, and an equal or older server version only shows a toast.
        CheckVersionRequest checkVersion = new CheckVersionRequest(context);
        checkVersion.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                handleUpdateResult((UpdateJavaResult) data);
            }

            @Override
            public void onFailed(String content, int code) {
            }

            /**
             * 处理升级
             */
            public void handleUpdateResult(UpdateJavaResult upvo) {
                UpdateJavaResult.DataBean.AndroidBean bean = upvo.getData().getAndroid();

                int currentVersion = Integer.parseInt(VersionStringUtil.toDigits(AppPreferences.getInstance(context).getCurrentVersion()));
                int version = Integer.parseInt(VersionStringUtil.toDigits(bean.getV()));
                if (currentVersion >= version) {
                    ToastUtil.show("已经是最新版本啦！");
                    return;
                }
                showHomepageUpdateDialog(bean);
            }

        });
        checkVersion.send();
    }

    private void showHomepageUpdateDialog(UpdateJavaResult.DataBean.AndroidBean bean) {
        // The dialog stays cancellable by default, and it does not touch dialogShowing or the
        // callback.
        View button_view = View.inflate(context, R.layout.update_dialog_homepage, null);
        TextView versionTxt = (TextView) button_view.findViewById(R.id.ios_dialog_message);
        versionTxt.setText("版本号：“"+bean.getV()+"”");
        Button confirmBtn = (Button) button_view
                .findViewById(R.id.ios_dialog_confirm);

        Button cancelBtn = (Button) button_view
                .findViewById(R.id.ios_dialog_cancel);
        final Dialog dialog = new Dialog(context,
                R.style.Translucent_NoTitle);
        dialog.setContentView(button_view);
        dialog.show();
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openMarket();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Title, content and button labels all come from the server bean.
     */
    private void showUpdateDialog(final UpdateJavaResult.DataBean.AndroidBean bean, boolean forceUpdate) {
        View button_view = View.inflate(context, R.layout.view_update_dialog_style_1, null);
        ScrollView scroll_view = (ScrollView) button_view
                .findViewById(R.id.update_content_layout);
        Button confirmBtn = (Button) button_view
                .findViewById(R.id.confirm_update);
        TextView contentTxt = (TextView) button_view
                .findViewById(R.id.update_content);
        TextView titleTxt = (TextView) button_view
                .findViewById(R.id.update_title);
        contentTxt.setText(bean.getUpdateContent());

        Button cancelBtn = (Button) button_view
                .findViewById(R.id.cancel_update);

        //隐藏cancel操作
        if (bean.getUpdateStyle() == 2 || bean.getUpdateStyle() == 3 || forceUpdate) {
            cancelBtn.setVisibility(View.GONE);
        }

        confirmBtn.setText(bean.getUpdate());
        cancelBtn.setText(bean.getCancel());
        titleTxt.setText(bean.getTitle());
        final Dialog dialog = new Dialog(context,
                R.style.Translucent_NoTitle_Dialog);
        dialog.setContentView(button_view);
        // Together with setCanceledOnTouchOutside(false), this stops the back key and outside taps
        // from closing the dialog, so only the buttons can.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialogShowing = true;
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Style 3 logs out, opens the login screen and closes the dialog. Other styles
                // open the market but leave the dialog open, so it is still there if the user
                // comes back without updating.
                if (bean.getUpdateStyle() == 3) {
                    logoutToLogin();
                    dialog.dismiss();
                } else {
                    openMarket();
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here also runs the dismiss listener below, which clears dialogShowing
                // and notifies the callback.
                dialog.dismiss();
                if (forceUpdate && callback != null) {
                    callback.onUpdateCancelled();
                }
            }
        });
        // Runs on every dismissal, whether from cancel or from the style-3 confirm.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogShowing = false;
                if (callback != null) {
                    callback.onDialogDismissed();
                }
            }
        });
    }

    /**
     * 退到登录页面
     */
    private void logoutToLogin() {
        // The account is cleared before the login activity is started.
        AccountHelper.logout(context);
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds a market URI from this app's package name; if nothing handles it, the caught
     * ActivityNotFoundException only prints a stack trace and the dialog stays as it is.
     */
    private void openMarket() {
        Uri uri = Uri.parse("market://details?id="
                + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.debug("TAG", "----" + intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            // Notification-click broadcasts are also registered, but they fall through here with
            // no action.
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // The query is filtered by the downloadId carried in the broadcast, and the first
                // row's local URI is handed on.
                DownloadManager.Query query = new DownloadManager.Query()
                        .setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
                Cursor cursor = downloadManager.query(query);
                // No cursor, or no row for the id (for example the default -1 when the extra is
                // missing), ends the handling without calling the hook.
                if (cursor == null || !cursor.moveToFirst()) {
                    return;
                }
                String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                LogUtil.debug("TAG", "----" + localUri);
                onDownloadFinished(context, localUri);
            }
        }

        /**
         * Empty by default; a subclass can override it to use the finished file, whose local URI
         * may be null when the download has no file.
         */
        protected void onDownloadFinished(final Context context, final String localUri) {
        }
    }

    /**
     * onDialogDismissed fires on each dismissal of the dialog from showUpdateDialog, and
     * onUpdateCancelled only from that dialog's cancel button when forceUpdate is true.
     */
    public interface UpdateCallback {
        public void onUpdateCancelled();
        public void onDialogDismissed();
    }
}
