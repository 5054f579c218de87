/*
 * Sends one image to WeChat friends, WeChat Moments, Sina Weibo or QQ through ShareSDK, using one
 * process-wide instance handed out by newInstance. A share call picks a per-platform method from
 * the platform value. Each such method builds a Platform.ShareParams of type SHARE_IMAGE,
 * registers this object as the platform's action listener and calls share. ShareSDK reports back
 * through onComplete, onError or onCancel, which log and then forward to the single IShareLitener.
 * Because the instance is shared, the listener set last receives results for every share started
 * through it.
 */
package com.zalbelia.homedoapp.share;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.bean.ShareEnum;
import com.zalbelia.homedoapp.utils.BitmapUtil;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;
import java.util.HashMap;

/**
 * Shares a single image to third-party platforms through ShareSDK.
 */
public class PlatformShareImage implements PlatformActionListener {
    /**
     * May be null, in which case results are only logged; setOnShareListener replaces it rather
     * than adding to it.
     */
    private IShareLitener mShareListener;
    /**
     * Created lazily under the class lock in newInstance and never cleared here.
     */
    private static PlatformShareImage instance;
    /**
     * Set by init and startSDK, cleared by stopSDK; the share methods read it only to decide
     * whether to call init, which just sets it.
     */
    private boolean hasInitSDK;


    /**
     * The context argument is neither stored nor used.
     */
    public PlatformShareImage(Context context) {

    }

    /**
     * Every call after the first returns the same object, and later contexts are ignored. Holding
     * the class lock for the check and the assignment stops two threads from each creating an
     * instance.
     */
    public static PlatformShareImage newInstance(Context context) {

        synchronized (PlatformShareImage.class) {
            if (instance == null) {
                instance = new PlatformShareImage(context);
            }
            return instance;
        }
    }


    /**
     * Since the instance is shared, this overwrites the listener registered by any earlier caller.
     */
    public void setOnShareListener(IShareLitener shareListener) {
        mShareListener = shareListener;
    }

    private void init(Context context) {
        hasInitSDK = true;
    }


    /**
     * SharePlatform values with no case here (copy, SAVE and DingDing) reach default, which calls
     * onCancel with a null platform right away, so the listener must accept null.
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


            default:
                if (mShareListener != null) {
                    mShareListener.onCancel(null);
                }
                break;
        }
    }

    /**
     * Calling it twice has no further effect; after stopSDK, the next startSDK or share sets the
     * flag again.
     */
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
     * Same dispatch as the SharePlatform overload, but for ShareEnum; any other constant cancels
     * with a null platform.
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


            default:
                if (mShareListener != null) {
                    mShareListener.onCancel(null);
                }
                break;
        }
    }


    /**
     * Looks up getLocalImgPath as a key in the image loader's disk cache. If the cached file
     * exists, it returns that file's absolute path; if the entry is found but the file is gone, or
     * the key is empty, it returns the app icon path. If the key is non-empty and findInCache
     * returns null, the result stays null.
     */
    private String setImageLocalPath(Context context, ShareParams shareParam) {

        String imagePath = null;
        LogUtil.i("TAG", "load:" + shareParam.getLocalImgPath());
        if (!TextUtils.isEmpty(shareParam.getLocalImgPath())) {
            File imageFile = DiskCacheUtils.findInCache(shareParam.getLocalImgPath(),
                    ImageLoaderWrapper.getImageLoader().getDiskCache());
            if (imageFile != null) {
                if (imageFile.exists()) {
                    imagePath = imageFile.getAbsolutePath();
                    LogUtil.i("TAG", "load: local path:" + imagePath);
                } else {
                    imagePath = getDefaultPath(context);
                }
            }
        } else {
            // fall back to the app icon
            imagePath = getDefaultPath(context);
        }
        return imagePath;
    }

    /**
     * Saves the launcher icon bitmap through BitmapUtil.getShareImageLocalPathNew and returns that
     * path; the cast requires R.mipmap.icon to resolve to a BitmapDrawable.
     */
    private String getDefaultPath(Context context) {
        Resources res = context.getResources();
        BitmapDrawable brandDrawable = (BitmapDrawable) res.getDrawable(R.mipmap.icon);
        Bitmap brandBitmap = brandDrawable.getBitmap();
        String path = BitmapUtil.getShareImageLocalPathNew(context, brandBitmap);
        return path;
    }

    private void shareWeichat(Context context, ShareParams shareParam) {


        Platform.ShareParams sp = new Platform.ShareParams();
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);


        sp.setShareType(Platform.SHARE_IMAGE);
        weChat.setPlatformActionListener(this);

        // Each image source is set only when non-empty, so an empty value leaves that field unset
        // instead of blank; both may be set at once.
        if (!TextUtils.isEmpty(shareParam.getLocalImgPath())) {
            sp.setImagePath(shareParam.getLocalImgPath());
        }
        if (!TextUtils.isEmpty(shareParam.getImgUrl())) {
            sp.setImageUrl(shareParam.getImgUrl());
        }
        weChat.share(sp);

    }

    private void shareWeichatMoment(Context context, ShareParams shareParam) {


        Platform.ShareParams sp = new Platform.ShareParams();

        // Only the local path carries the image here. It is set without an emptiness check, and no
        // image URL is used.
        sp.setImagePath(shareParam.getLocalImgPath());
        sp.setShareType(Platform.SHARE_IMAGE);

        Platform weChatMoment = ShareSDK.getPlatform(WechatMoments.NAME);
        weChatMoment.setPlatformActionListener(this);
        weChatMoment.share(sp);

    }

    private void shareSina(Context context, ShareParams shareParam) {


        Platform sinaWb = ShareSDK.getPlatform(SinaWeibo.NAME);
        Platform.ShareParams sharepara = new Platform.ShareParams();
        // As with Moments, the local path is passed unchecked and is the only image source.
        sharepara.setImagePath(shareParam.getLocalImgPath());

        sharepara.setShareType(Platform.SHARE_IMAGE);
        sinaWb.setPlatformActionListener(this);
        // Reads the path back from the params, so the log shows what ShareSDK receives.
        LogUtil.e("shareSina", "----path = " + sharepara.getImagePath());

        sinaWb.share(sharepara);


    }


    private void shareQQ(Context context, ShareParams shareParam) {

        Platform.ShareParams sp = new Platform.ShareParams();

        // Like Moments and Weibo, QQ gets only the unchecked local path.
        sp.setImagePath(shareParam.getLocalImgPath());
        sp.setShareType(Platform.SHARE_IMAGE);

        Platform qzone = ShareSDK.getPlatform(QQ.NAME);
        qzone.setPlatformActionListener(this);
        qzone.share(sp);

    }


    /**
     * Each callback logs the platform name and forwards to the listener if one is set; the action
     * code and result map are dropped.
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
        // The trace is printed before the listener check, so failures are logged even with no
        // listener.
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
     * Result contract; onCancel can receive null when share has no handler for the requested
     * platform.
     */
    public interface IShareLitener {
        void onCancel(Platform platform);

        void onComplete(Platform platform);

        void onError(Platform platform, Throwable throwable);
    }


}
