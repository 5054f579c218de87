/*
 * Loads the recommended-tools data over the network, marks each tool whose package is installed on
 * the device, and passes the result to one RequestListener. Two static helpers live here as well:
 * compelAppInstall, which ApplicationGetter also calls, and openApp, which launches an installed
 * package by name.
 */
package com.zalbelia.homedoapp.business.toolmodule.getter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zalbelia.homedoapp.business.toolmodule.bean.ToolRecommendData;
import com.zalbelia.homedoapp.business.toolmodule.net.request.ToolRecommendRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class ToolGetter {

    public interface RequestListener {
        void recommendSuccess(ToolRecommendData recommendData);

        void failed(String errorMsg, int statusCode);
    }

    private Context context;

    private ToolRecommendRequest recommendRequest;

    /**
     * Checked at callback time; with no listener, both success and failure are discarded.
     */
    private RequestListener listener;

    public ToolGetter(Context context) {
        this.context = context;
        initRecommendRequest();
    }


    private void initRecommendRequest() {
        recommendRequest = new ToolRecommendRequest(context);
        recommendRequest.setListener(new BaseHttpRequest.IRequestListener<ToolRecommendData>() {

            @Override
            public void onFailed(String errorMsg, int statusCode) {
                if (listener != null) listener.failed(errorMsg, statusCode);
            }

            @Override
            public void onSuccess(ToolRecommendData data) {
                if (listener != null) {
                    // The data object is modified in place and the same reference is passed on, so
                    // listeners see the installation flags already set.
                    ToolRecommendData recommendData = compelAppInstall(context, data);
                    listener.recommendSuccess(recommendData);
                }
            }
        });
    }

    public void recommendToolRequest() {
        if (recommendRequest != null) recommendRequest.request();
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the input unchanged when it or its data field is null. Installed packages are
     * scanned only when the column list is non-empty, and then every tool whose package name is a
     * key in the map is flagged. The flag is only ever set to true here and never cleared, so a
     * tool already marked true in the data stays marked.
     */
    public static ToolRecommendData compelAppInstall(Context context, ToolRecommendData shopCarList) {
        if (shopCarList != null && shopCarList.getData() != null) {
            if (!shopCarList.getData().getToolColsResp().isEmpty()) {
                // Map of installed package names, used to mark tools that are already installed
                Map map = new HashMap<>();
                for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                    map.put(info.packageName, info);
                }
                for (ToolRecommendData.ToolColsResp colsResp : shopCarList.getData().getToolColsResp()) {
                    for (ToolRecommendData.ToolResp toolResp : colsResp.getToolList()) {
                        if (map.containsKey(toolResp.getPackageName())) {
                            toolResp.setInstallation(true);
                        }
                    }
                }
            }
        }
        return shopCarList;
    }

    public static boolean openApp(Context context, String packageName) {
        // If there is no launch intent, the setFlags call throws inside the try. An app without a
        // launcher entry, or one that is not installed, therefore yields false, as does any
        // failure to start the activity.
        boolean flag = true;
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            // FLAG_ACTIVITY_NEW_TASK lets the launch work even when the given context is not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }
}
