/*
 * Shares a web page (title, text, link and thumbnail) to WeChat friends, WeChat Moments, Sina
 * Weibo, QQ or Dingding through ShareSDK. Unlike the image sharer, newInstance creates a fresh
 * object on each call, so each caller's listener stays separate. share dispatches on the platform
 * to a builder that fills a SHARE_WEBPAGE Platform.ShareParams. Each builder substitutes a string
 * resource when the content is empty. It uses the remote image URL when one is present, and
 * otherwise a local file resolved by setImageLocalPath. ShareSDK results come back through the
 * PlatformActionListener methods and are forwarded to the IShareLitener.
 */
package com.zalbelia.homedoapp.share;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.bean.ShareEnum;
import com.zalbelia.homedoapp.utils.BitmapUtil;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;
import java.util.HashMap;

/**
 * Shares a web page link to third-party platforms through ShareSDK.
 */
public class PlatformShareNews implements PlatformActionListener {
    /**
     * Optional; when null, results are only logged.
     */
    private IShareLitener mShareListener;
    private IDDShareApi iddShareApi;


    /**
     * Set by init or startSDK, cleared by stopSDK; share reads it only to decide whether to call
     * init.
     */
    private boolean hasInitSDK;


    public PlatformShareNews(Context context) {

    }

    /**
     * Builds a new instance on every call; the context is ignored.
     */
    public static PlatformShareNews newInstance(Context context) {

        return new PlatformShareNews(context);
    }


    public void setOnShareListener(IShareLitener shareListener) {
        mShareListener = shareListener;
    }

    private void init(Context context) {
        hasInitSDK = true;
    }


    /**
     * In SharePlatform, copy and SAVE have no case, so they report onCancel(null) synchronously.
     */
    public void share(Context context, SharePlatform platform, ShareParams shareParam) {
        if (!hasInitSDK) {
            init(context);
        }
        switch (platform) {
            case WeChat:
                shareWeichat(context, shareParam);
                break;
            case WechatMoments:
                shareWeichatMoment(context, shareParam);
                break;
            case SinaWeibo:
                shareSina(context, shareParam);
                break;
            case QQ:
                shareQQ(context, shareParam);
                break;
            case DingDing:
                shareDingDing(context, shareParam);
                break;

            default:
                if (mShareListener != null) {
                    mShareListener.onCancel(null);
                }
                break;
        }
    }

    public void startSDK(Context context) {
        if (hasInitSDK) {
            return;
        }
        hasInitSDK = true;
    }

    public void stopSDK(Context context) {
        hasInitSDK = false;
    }

    /**
     * ShareEnum overload with the same five cases; any other value cancels with a null platform.
     */
    public void share(Context context, ShareEnum platform, ShareParams shareParam) {
        if (!hasInitSDK) {
            init(context);
        }
        switch (platform) {
            case WeChat:
                shareWeichat(context, shareParam);
                break;
            case WechatMoments:
                shareWeichatMoment(context, shareParam);
                break;
            case SinaWeibo:
                shareSina(context, shareParam);
                break;
            case QQ:
                shareQQ(context, shareParam);
                break;
            case DingDing:
                shareDingDing(context, shareParam);
                break;

            default:
                if (mShareListener != null) {
                    mShareListener.onCancel(null);
                }
                break;
        }
    }



    /**
     * Always falls back to getDefaultPath when the cache has nothing usable: an empty key, no
     * cache entry, or a cache entry whose file no longer exists. Otherwise it returns the cached
     * file's absolute path.
     */
    private String setImageLocalPath(Context context, ShareParams shareParam) {

        String imagePath = null;
        LogUtil.i("TAG", "load:" + shareParam.getLocalImgPath());
        if (!TextUtils.isEmpty(shareParam.getLocalImgPath())) {
            File imageFile = DiskCacheUtils.findInCache(shareParam.getLocalImgPath(),
                    ImageLoaderWrapper.getImageLoader().getDiskCache());
            if (imageFile != null && imageFile.exists()) {
                imagePath = imageFile.getAbsolutePath();
                LogUtil.i("TAG", "load: local path:" + imagePath);
            } else {
                imagePath = getDefaultPath(context);
            }
        } else {
            // fall back to the app icon
            imagePath = getDefaultPath(context);
        }
        return imagePath;
    }

    /**
     * Saves the icon through BitmapUtil.getShareImageLocalPath (the image sharer uses the ...New
     * variant) and returns that path; the cast requires the resource to be a BitmapDrawable.
     */
    private String getDefaultPath(Context context) {
        Resources res = context.getResources();
        BitmapDrawable brandDrawable = (BitmapDrawable) res.getDrawable(R.mipmap.icon);
        Bitmap brandBitmap = brandDrawable.getBitmap();
        String path = BitmapUtil.getShareImageLocalPath(context, brandBitmap);
        return path;
    }

    private void shareWeichat(Context context, ShareParams shareParam) {


        Platform.ShareParams sp = new Platform.ShareParams();
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);


        sp.setTitle(shareParam.getTitle());
        // Null or empty content is replaced by the default share text, so the card gets text from
        // one of the two sources.
        if (TextUtils.isEmpty(shareParam.getContent())) {

            sp.setText(context.getString(R.string.news_share_default_content));
        } else {

            sp.setText(shareParam.getContent());

        }
        sp.setUrl(shareParam.getUrl());
        // Only null is tested here. An empty string is still set as the image URL and skips the
        // local fallback, whereas shareDingDing tests with isEmpty.
        if (shareParam.getImgUrl() != null) {
            sp.setImageUrl(shareParam.getImgUrl());
        } else {

            sp.setImagePath(setImageLocalPath(context, shareParam));
        }
        sp.setShareType(Platform.SHARE_WEBPAGE);
        weChat.setPlatformActionListener(this);

        weChat.share(sp);

    }

    private void shareWeichatMoment(Context context, ShareParams shareParam) {


        // Builds the same fields as the WeChat friends share; only the target platform differs.
        Platform.ShareParams sp = new Platform.ShareParams();

        sp.setTitle(shareParam.getTitle());

        if (TextUtils.isEmpty(shareParam.getContent())) {
            sp.setText(context.getString(R.string.news_share_default_content));
        } else {
            sp.setText(shareParam.getContent());

        }
        sp.setUrl(shareParam.getUrl());
        if (shareParam.getImgUrl() != null) {
            sp.setImageUrl(shareParam.getImgUrl());
        } else {
            sp.setImagePath(setImageLocalPath(context, shareParam));
        }

        sp.setShareType(Platform.SHARE_WEBPAGE);

        Platform weChatMoment = ShareSDK.getPlatform(WechatMoments.NAME);
        weChatMoment.setPlatformActionListener(this);
        weChatMoment.share(sp);

    }

    private void shareSina(Context context, ShareParams shareParam) {


        Platform sinaWb = ShareSDK.getPlatform(SinaWeibo.NAME);
        Platform.ShareParams sharepara = new Platform.ShareParams();
        // The content, not the title, goes into the title field. The text joins title, newline,
        // URL and content (or the default text) with nothing after the URL: title "A", url "u" and
        // content "c" give "A\nuc".
        sharepara.setTitle(shareParam.getContent());
        // Weibo has no link field, so title and url go into the text
        if (TextUtils.isEmpty(shareParam.getContent())) {
            sharepara.setText(shareParam.getTitle() + "\n" + shareParam.getUrl() + context.getString(R.string.news_share_default_content));
        } else {
            sharepara.setText(shareParam.getTitle() + "\n" + shareParam.getUrl() + shareParam.getContent());
        }

        if (shareParam.getImgUrl() != null) {
            sharepara.setImageUrl(shareParam.getImgUrl());
        } else {
            sharepara.setImagePath(setImageLocalPath(context, shareParam));
        }
        sharepara.setShareType(Platform.SHARE_WEBPAGE);
        sinaWb.setPlatformActionListener(this);
        // Logs the title field, which holds the content in this method.
        Log.e("SINA", "---" + sharepara.getTitle());

        sinaWb.share(sharepara);


    }

    private void shareQQ(Context context, ShareParams shareParam) {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareParam.getTitle());
        if (TextUtils.isEmpty(shareParam.getContent())) {
            sp.setText(context.getString(R.string.news_share_default_content));
        } else {
            sp.setText(shareParam.getContent());
        }
        // QQ receives the link through titleUrl; setUrl is not called here.
        sp.setTitleUrl(shareParam.getUrl());
        if (shareParam.getImgUrl() != null) {
            sp.setImageUrl(shareParam.getImgUrl());
        } else {
            sp.setImagePath(setImageLocalPath(context, shareParam));
        }
        sp.setShareType(Platform.SHARE_WEBPAGE);

        Platform qzone = ShareSDK.getPlatform(QQ.NAME);
        qzone.setPlatformActionListener(this);
        // Logs the title and the raw content, before the default text is substituted.
        LogUtil.e("share", "----" + shareParam.getTitle() + "----" + shareParam.getContent());
        qzone.share(sp);

    }

    private void shareDingDing(Context context, ShareParams shareParam) {
        Platform platform = ShareSDK.getPlatform(Dingding.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareParam.getTitle());
        if (TextUtils.isEmpty(shareParam.getContent())) {
            sp.setText(context.getString(R.string.news_share_default_content));
        } else {
            sp.setText(shareParam.getContent());
        }
        sp.setUrl(shareParam.getUrl());
        // Unlike the other builders, this uses isEmpty, so an empty image URL also falls back to
        // the local image path.
        if (!TextUtils.isEmpty(shareParam.getImgUrl())) {
            sp.setImageUrl(shareParam.getImgUrl());

        } else {
            sp.setImagePath(setImageLocalPath(context, shareParam));
        }
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setScence(0);
        platform.setPlatformActionListener(this);
        platform.share(sp);
    }

    /**
     * Each callback logs the platform name and forwards to the listener if one is set; the action
     * code and result map are not passed on.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        LogUtil.e("ShareResult", "----" + platform.getName() + "--onComplete");
        if (mShareListener != null) {
            mShareListener.onComplete(platform);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtil.e("ShareResult", "----" + platform.getName() + "--onError,");
        // Printed before the listener check, so errors reach the log even without a listener.
        throwable.printStackTrace();
        if (mShareListener != null) {
            mShareListener.onError(platform, throwable);
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtil.e("ShareResult", "----" + platform.getName() + "--onCancel");

        if (mShareListener != null) {
            mShareListener.onCancel(platform);
        }
    }

    /**
     * onCancel may receive null from the default branch of either share overload.
     */
    public interface IShareLitener {
        void onCancel(Platform platform);

        void onComplete(Platform platform);

        void onError(Platform platform, Throwable throwable);
    }


}
