/*
 * Requests runtime permissions. It first collects the ones not yet granted and calls success at
 * once if none remain. Otherwise it adds a headless RequestFragment to the FragmentActivity so the
 * system's answer can reach the listener. The fragment asks in onCreate, removes itself when the
 * result arrives, and calls success only if every permission was granted. Helpers also install a
 * downloaded package and check or open notification settings.
 */
package com.zalbelia.homedoapp.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：全部已授权直接回调 success；否则向系统申请，结果回调 success 或 failed
 */
public class PermissionUtils {

    /**
     * Tag under which the headless fragment is added. Each request adds its own fragment under
     * this same tag.
     */
    private static final String FRAGMENT_TAG = "PermissionUtils.request";
    /**
     * Matched in onRequestPermissionsResult, so results for other request codes are ignored.
     */
    private static final int REQUEST_CODE = 0x0515;
    private static PermissionUtils instance;

    public interface PermissionListener {
        void success();

        void failed();
    }

    public static synchronized PermissionUtils getInstance() {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    /**
     * The listener may be null. An empty permission list leaves nothing denied, so success is
     * called at once.
     */
    public void requestPermission(Context context, PermissionListener listener, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (listener != null) {
                listener.success();
            }
            return;
        }
        // The result can only come back through a fragment, so a plain Context or Application
        // context reports failed without asking.
        if (!(context instanceof FragmentActivity)) {
            if (listener != null) {
                listener.failed();
            }
            return;
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        // Once the activity's state is saved, no fragment is added, and the request reports
        // failed.
        if (fm.isStateSaved()) {
            if (listener != null) {
                listener.failed();
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // The listener is set on this instance only; the permission list travels in the Bundle.
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putStringArray("permissions", denied.toArray(new String[0]));
        fragment.setArguments(args);
        // The commit runs asynchronously, so the system dialog appears after the transaction
        // executes and the fragment's onCreate runs.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * 安装下载好的安装包
     */
    public void installPackage(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android N, a file Uri in an Intent throws FileUriExposedException. The file is
        // shared through FileProvider with a read grant instead. The authority must match a
        // provider declared under package name plus ".fileprovider".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 通知权限是否打开
     */
    public static boolean isPermissionOpen(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置页
     */
    public static void openPermissionSetting(Activity activity) {
        Intent intent = new Intent();
        // Android O and later have a notification settings screen for each app. Older versions
        // open the app details page instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    /**
     * 无界面的 Fragment，用于接收系统的权限申请结果
     */
    public static class RequestFragment extends Fragment {
        private PermissionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            String[] permissions = getArguments() == null ? null : getArguments().getStringArray("permissions");
            if (listener == null || permissions == null) {
                // 页面重建后回调已丢失
                remove();
                return;
            }
            // Requesting from the fragment sends the answer back to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array, which the system gives when the request is interrupted,
            // counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            // The listener is captured before the fragment removes itself, so each fragment
            // reports exactly one outcome.
            PermissionListener l = listener;
            remove();
            if (l != null) {
                if (granted) {
                    l.success();
                } else {
                    l.failed();
                }
            }
        }

        private void remove() {
            // Skips removal once the fragment is no longer attached, since there is then no
            // manager to commit on.
            if (isAdded() && getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
