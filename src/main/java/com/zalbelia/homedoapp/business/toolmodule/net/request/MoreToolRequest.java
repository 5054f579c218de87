/*
 * Fetches the tool list for a first-level category id and offers a static helper that marks tools
 * already installed on the device. request(id) sends the id as "cid" through a MoreToolCmd whose
 * callback relays failure codes or the response body to mListener. compelAppInstall is separate
 * from the request path. Callers pass it received MoreToolData to flag entries whose package name
 * matches an installed package.
 */
package com.zalbelia.homedoapp.business.toolmodule.net.request;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.zalbelia.homedoapp.business.toolmodule.bean.MoreToolData;
import com.zalbelia.homedoapp.business.toolmodule.net.http.MoreToolCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class MoreToolRequest extends BaseHttpRequest<MoreToolData> {

    private Context context;

    public MoreToolRequest(Context context) {
        this.context = context;
    }


    private HttpCommand getHttpCommand(long level1CategroyId) {
        RequestParams params = getParams(level1CategroyId);
        HttpCommand httpCommand = new MoreToolCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<MoreToolData>() {
            @Override
            public void onFailed(String code, int resId) {
                if (mListener != null) {
                    mListener.onFailed(code, resId);
                }
            }

            @Override
            public void onSuccess(Response<MoreToolData> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    /**
     * 对包名在已安装包名集合中的工具设置已安装标记。
     *
     * @param data 服务端返回的数据
     */
    public static MoreToolData compelAppInstall(Context context, MoreToolData data) {
        // Null data, a null list or an empty list is returned unchanged without querying the
        // package manager.
        if (data == null || data.getData() == null || data.getData().isEmpty()) {
            return data;
        }
        // Maps each installed package name to its versionCode. Only the keys are read below, so
        // the version codes play no part in the result.
        Map<String, Integer> delResult = new HashMap<>();
        // Flag 0 asks the package manager for basic package info only.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            delResult.put(info.packageName, info.versionCode);
        }

        for (MoreToolData.ToolResp toolInfo : data.getData()) {
            // Only matching entries are changed. Tools that do not match keep whatever
            // installation flag they already had, since nothing here sets it to false.
            if (delResult.containsKey(toolInfo.getPackageName())) {
                toolInfo.setInstallation(true);// 处理工具中与已安装包名相同的项目
            }
        }

        // The same object is modified in place and returned, so callers may use either their own
        // reference or the return value.
        return data;
    }


    private RequestParams getParams(long level1CategroyId) {
        RequestParams requestParams = new RequestParams();
        requestParams.putParams("cid", level1CategroyId);
        return requestParams;
    }

    public void request(long level1CategroyId) {
        getHttpCommand(level1CategroyId).execute();
    }
}
