/*
 * Fetches host and app configuration and stores it. getHostname sends the device brand, size, an
 * update date and a host type as JSON through HostNameCmd. On success it writes server addresses,
 * a native-page flag, an icon URL, skin settings, share text, search-no-result data and login
 * logos into HttpConfig, AppConfig and SPUtil, and may call CacheUtils.clearPrivacyData. The
 * inherited mListener is told only after all of these writes, so listeners can read the new
 * configuration. If the body or its data is null, nothing is stored and the listener is not
 * called.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.http.HostNameCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.SPUtil;
import com.zalbelia.homedoapp.utils.cache.CacheUtils;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

public class HostNameRequest extends BaseHttpRequest<HostNameResult> {
    private Context context;


    public HostNameRequest(Context context) {
        this.context = context;
    }

    /**
     * All four arguments are passed through unchanged as JSON fields named by HostNameCmd
     * constants.
     */
    private RequestParams getParams(String mobileBrand, String mobileSize, String updateDate, String type) {
        RequestParams params = new RequestParams();
        params.putJson(HostNameCmd.MOBILE_BRAND, mobileBrand);
        params.putJson(HostNameCmd.MOBILE_SIZE, mobileSize);
        params.putJson(HostNameCmd.UPDATE_DATE, updateDate);
        params.putJson(HostNameCmd.HOST_TYPE, type);
        return params;
    }

    /**
     * Builds and executes the command in one step; each call sends one request.
     */
    public void getHostname(String mobileBrand, String mobileSize, String updateDate, String type) {

        HttpCommand httpCommand = new HostNameCmd(context, getParams(mobileBrand, mobileSize, updateDate, type));
        httpCommand.setCallback(new NewBaseCallback<HostNameResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // Logs the failure message under the tag "hostname" before forwarding it.
                Log.i("hostname", "fail" + msg);
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<HostNameResult> response) {
                // With a missing body or data, this guard skips the whole configuration update and
                // the listener call.
                if (response.body() != null && response.body().getData() != null) {
                    HostNameResult.DataBean dataBean = response.body().getData();
                    if (dataBean != null) {
                        // The native-page flag is written before any host settings.
                        HttpConfig.newInstance(context).setApp_IsNativePage(dataBean.isNativePage());
                    }
                    // Each host field below is written only when the server sends a non-empty
                    // value. An empty field therefore keeps the previously stored host rather than
                    // blanking it.
                    if (response.body().getData().getServiceName() != null) {
                        if (!TextUtils.isEmpty(response.body().getData().getServiceName().getBaseUrl())) {
                            HttpConfig.newInstance(context).setBaseHost(response.body().getData().getServiceName().getBaseUrl());
                        }

                        if (!TextUtils.isEmpty(response.body().getData().getServiceName().getPayBaseUrl())) {
                            HttpConfig.newInstance(context).setPayHost(response.body().getData().getServiceName().getPayBaseUrl());
                        }
                        if (!TextUtils.isEmpty(response.body().getData().getServiceName().getPayUrl())) {
                            HttpConfig.newInstance(context).setNewPayHost(response.body().getData().getServiceName().getPayUrl());
                        }
                        if (!TextUtils.isEmpty(response.body().getData().getServiceName().getH5ServerAddress())) {
                            HttpConfig.newInstance(context).setH5Host(response.body().getData().getServiceName().getH5ServerAddress());
                        }
                        if (!TextUtils.isEmpty(response.body().getData().getServiceName().getApimUrlName())) {
                            HttpConfig.newInstance(context).setApimHost(response.body().getData().getServiceName().getApimUrlName());
                        }
                        if (!TextUtils.isEmpty(response.body().getData().getServiceName().getWwwUrl())) {
                            HttpConfig.newInstance(context).setWwwUrl(response.body().getData().getServiceName().getWwwUrl());
                        }
                        if (!TextUtils.isEmpty(response.body().getData().getServiceName().getIamgeUrl())) {
                            HttpConfig.newInstance(context).setImageUrl(response.body().getData().getServiceName().getIamgeUrl());
                        }
                        if (!TextUtils.isEmpty(dataBean.getServiceName().getOssAddress())) {
                            HttpConfig.newInstance(context).setOssAddress(dataBean.getServiceName().getOssAddress());
                        }
                        if (!TextUtils.isEmpty(dataBean.getServiceName().getUnioncode())) {
                            HttpConfig.newInstance(context).setUnioncode(dataBean.getServiceName().getUnioncode());
                        }
                        // Unlike the hosts, the icon URL is reset to empty when absent, so an old
                        // icon does not linger. It is only touched when serviceName is present.
                        if (TextUtils.isEmpty(dataBean.getIconImgUrl())) {
                            HttpConfig.newInstance(context).setIconImageUrl("");
                        } else {
                            HttpConfig.newInstance(context).setIconImageUrl(dataBean.getIconImgUrl());
                        }
                        // Skin settings are saved under the key "skin" when present and removed
                        // otherwise. This also happens only when serviceName is present.
                        if (response.body().getData().getSkinConfigurationInfo() != null) {
                            SPUtil.setObject(context, "skin", response.body().getData().getSkinConfigurationInfo());
                        } else {
                            SPUtil.clearObject(context, "skin");
                        }

                    }
                    // Written whether or not serviceName was present.
                    AppConfig.getInstance(context).setWhetherCustomized(dataBean.getWhetherCustomized());


                    // Share settings are updated only when a share object is sent; otherwise the
                    // earlier values remain.
                    if (dataBean.getShare() != null) {

                        AppConfig.getInstance(context).setShareTitle(dataBean.getShare().getTitle());
                        AppConfig.getInstance(context).setShareContent(dataBean.getShare().getContent());
                        AppConfig.getInstance(context).setShareUrl(dataBean.getShare().getAnrdioUrl());
                        AppConfig.getInstance(context).setShareImagUrl(dataBean.getShare().getImgUrl());
                    }

                    // The cache is cleared only when a clear-cache time is sent, and that string
                    // is passed on unchanged.
                    if (!TextUtils.isEmpty(dataBean.getClearCacheTime())) {
                        //执行清除缓存的方法
                        CacheUtils.clearPrivacyData(context, dataBean.getClearCacheTime());
                    }
                    //先清空配置
                    HttpConfig.newInstance(context).setKeySearchNotResult("");
                    // Together with the line above, this resets all three keys first. A response
                    // that lacks searchNoResp or logoResp then leaves them empty rather than
                    // stale.
                    HttpConfig.newInstance(context).setKeyLoginLogo("");
                    HttpConfig.newInstance(context).setKeyLoginLogoM("");
                    //刷新用户搜索项，本地配置
                    if (dataBean.getSearchNoResp() != null) {
                        // The search-no-result object is stored as a Gson JSON string. A
                        // serialisation error is logged and leaves the key empty from the earlier
                        // reset.
                        try {
                            Gson gson = new Gson();
                            String json = gson.toJson(dataBean.getSearchNoResp());
                            HttpConfig.newInstance(context).setKeySearchNotResult(json);
                        } catch (Exception e) {
                            LogUtils.e(e.toString());
                        }
                    }
                    //刷新登录Logo图标
                    if (dataBean.getLogoResp() != null) {
                        // Both logo images come from the same logoResp, so they are always updated
                        // together.
                        HttpConfig.newInstance(context).setKeyLoginLogo(dataBean.getLogoResp().getImage());
                        HttpConfig.newInstance(context).setKeyLoginLogoM(dataBean.getLogoResp().getLoginImage());
                    }
                    // The listener receives the full body only after all configuration has been
                    // stored.
                    if (mListener != null) {
                        mListener.onSuccess(response.body());
                    }
                }
            }
        });
        httpCommand.execute();
    }

}
