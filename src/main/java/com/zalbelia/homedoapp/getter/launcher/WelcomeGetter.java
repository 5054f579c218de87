/*
 * Drives the welcome screen's startup data: a host-name request, a policy page request and a
 * poster image download. requestHostName sends device brand, screen size, guide update date and a
 * client value of "0". Its result, or null on failure, reaches getWelcomeDate. The caller can pass
 * that result to downLoadHaiBao, which stores the poster info in AppConfig and downloads the image
 * only when the stored copy is stale. requestPrivatyInfo reports through onPrivatySuccess or
 * onPrivatyFail.
 */
package com.zalbelia.homedoapp.getter.launcher;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.PolicyPageResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.GuideConfig;
import com.zalbelia.homedoapp.net.request.DownHaibaoRequest;
import com.zalbelia.homedoapp.net.request.HostNameRequest;
import com.zalbelia.homedoapp.net.request.PolicyPageRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.AndroidSystemUtils;
import com.zalbelia.homedoapp.utils.FileUtils;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.io.File;

public class WelcomeGetter {

    private Context context;
    private DownHaibaoRequest downHaibaoRequest;
    private HostNameRequest mRequest;
    private PolicyPageRequest policyPageRequest;
    private IRequestWelcomListener mListener;

    public WelcomeGetter(Context context) {
        this.context = context;
        initDownHaibaoRequest();
        initHostName();
        initPrivatyRequest();
    }

    private void downloadHaibao(String url) {
        //开始下载海报图片
        LogUtil.e("WelcomeGetter", "----downloadHaibao...");
        // The save path is set on every call before downloading, so the file lands at the same
        // FileUtils.getHaibaoPath location that downLoadHaiBao checks for existence.
        downHaibaoRequest.setmSavePath(FileUtils.getHaibaoPath(context));
        downHaibaoRequest.downHaibao(url);
    }

    private void initDownHaibaoRequest() {
        downHaibaoRequest = new DownHaibaoRequest(context);
        downHaibaoRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFailed(String desc, int code) {
            }
        });
    }


    private void initHostName() {
        mRequest = new HostNameRequest(context);
        mRequest.setListener(new BaseHttpRequest.IRequestListener<HostNameResult>() {
            @Override
            public void onSuccess(HostNameResult hostNameResult) {
                if (mListener != null) {
                    mListener.getWelcomeDate(hostNameResult);
                }
            }

            @Override
            public void onFailed(String desc, int code) {
                if (mListener != null) {
                    // Failure is reported as a null result rather than through a separate method,
                    // so getWelcomeDate implementations must handle null.
                    mListener.getWelcomeDate(null);
                }
            }
        });
    }

    private void initPrivatyRequest() {
        policyPageRequest = new PolicyPageRequest(context);
        policyPageRequest.setListener(new BaseHttpRequest.IRequestListener<PolicyPageResult>() {
            @Override
            public void onSuccess(PolicyPageResult hostNameResult) {
                if (mListener != null) {
                    mListener.onPrivatySuccess(hostNameResult);
                }
            }

            @Override
            public void onFailed(String desc, int code) {
                if (mListener != null) {
                    mListener.onPrivatyFail();
                }
            }
        });
    }

    /**
     * 下载海报图片
     *
     * @param resultData
     */
    public void downLoadHaiBao(HostNameResult resultData) {
        //获取欢迎图片
        if (resultData.getData() == null) {
            return;
        }
        // Either missing level returns early and leaves the stored activity link, poster info and
        // poster file untouched. resultData itself must not be null.
        if (resultData.getData().getHaiBaoInfo() == null) {
            return;
        }

        HostNameResult.DataBean.HaiBaoInfoBean haiBaoInfoBean = resultData.getData().getHaiBaoInfo();

        // The activity link is saved before the url check, so it is updated even when the poster
        // image url is empty.
        String url = haiBaoInfoBean.getHaiBaoimg();
        //把活动的连接存储
        AppConfig.getInstance(context).setActivityUrl(haiBaoInfoBean.getHaiBaoUrl());

        if (!TextUtils.isEmpty(url)) {
            LogUtil.e("WelcomeGetter", "-----" + AppConfig.getInstance(context).isHaibaoReady());
            LogUtil.e("=====", new Gson().toJson(haiBaoInfoBean));
            AppConfig.getInstance(context).setCurrentHaiBaoInfo(new Gson().toJson(haiBaoInfoBean));
            // A download starts when any of three conditions holds: the url differs from the
            // stored one, the poster is not marked ready, or the file is missing. For example, the
            // same url with status ready but the file deleted from disk still triggers a fresh
            // download.
            File file = new File(FileUtils.getHaibaoPath(context));
            //之前图片地址相同，之前也下载过，但是没有下载完成，此时就需要重新下载
            if (!url.equals(AppConfig.getInstance(context).getCurrentHaibaoUrl()) || !AppConfig.getInstance(context).isHaibaoReady() || !file.exists()) {
                AppConfig.getInstance(context).setCurrentHaibaoUrl(url);
                // The new url is stored and the status cleared before the download starts. An
                // interrupted download therefore reads as not ready on the next call and is
                // retried.
                AppConfig.getInstance(context).setHaibaoStatus(false);
                //开始下载海报图片
                LogUtil.e("WelcomeGetter", "----download...");
                downloadHaibao(url);
            }
        } else {
            //如果服务器没有更新图片，之前的删除
            File file = new File(FileUtils.getHaibaoPath(context));
            // An empty image url removes any earlier poster file so a stale image is not shown.
            // The stored url and status are left as they were.
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public void requestHostName(int width, int height) {
        StringBuffer screenDipBuffer = new StringBuffer();
        // Builds the screen string as width, "X", height; for example, 1080 and 1920 give
        // "1080X1920".
        screenDipBuffer.append(width).append("X").append(height);

        String channel = AndroidSystemUtils.getDeviceBrand();
        String dpi = screenDipBuffer.toString();
        String guideTime = GuideConfig.getInstance(context).getGuideUpdateDate();
        String client = "0";

        // Argument order is channel, dpi, guideTime, client, where channel holds the device brand.
        mRequest.getHostname(channel, dpi, guideTime, client);

    }

    public void requestPrivatyInfo() {
        policyPageRequest.request();
    }

    public void setListener(IRequestWelcomListener listener) {
        this.mListener = listener;
    }

    /**
     * 成功失败回调借口
     */
    public interface IRequestWelcomListener {

        void onSuccess();

        void onFailed();

        void getWelcomeDate(HostNameResult hostNameResult);

        void onPrivatySuccess(PolicyPageResult bean);

        void onPrivatyFail();
    }


}
