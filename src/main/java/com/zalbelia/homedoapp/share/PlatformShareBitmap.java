/*
 * Shares a single bitmap image, with no text or link, to WeChat, WeChat Moments, Sina Weibo, QQ or
 * DingTalk through ShareSDK. share() switches on the ShareEnum target, and each private builder
 * sets the SHARE_IMAGE type and registers this object as the SDK's action listener. SDK results
 * are forwarded to the IShareLitener set on the instance. newInstance hands out one lazily created
 * shared instance, so a listener set by one caller replaces another caller's listener.
 */
package com.zalbelia.homedoapp.share;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.utils.LiveFileUtil;
import com.zalbelia.homedoapp.business.news.bean.ShareEnum;
import com.zalbelia.homedoapp.utils.BitmapUtil;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;
import java.util.HashMap;

/*
** 实现图片分享功能，包括分享给微信，QQ，新浪微博，钉钉
*/
public class PlatformShareBitmap implements PlatformActionListener
{
    private boolean hasInitSDK;
    private IShareLitener mShareListener;
    /**
     * The shared instance returned by newInstance. The public constructor still allows separate
     * instances to be made.
     */
    private static PlatformShareBitmap instance = null;

    @Override public void onComplete(Platform plat, int action, HashMap<String, Object> res)
    {//分享成功的回调
        LogUtil.e("ShareResult", "----" + plat.getName() + "--onComplete");
        if (mShareListener != null)
        {
            mShareListener.onComplete(plat);
        }
    }

    @Override public void onError(Platform platform, int i, Throwable throwable)
    {//分享失败的回调
        LogUtil.e("ShareResult", "----" + platform.getName() + "--onError,");
        throwable.printStackTrace();
        if (mShareListener != null)
        {
            mShareListener.onError(platform, throwable);
        }
    }

    @Override //分享取消的回调
    public void onCancel(Platform plat, int action)
    {
        LogUtil.e("ShareResult", "----" + plat.getName() + "--onCancel");
        if (mShareListener != null)
        {
            mShareListener.onCancel(plat);
        }
    }

    public interface IShareLitener
    {
        void onCancel(Platform plat);
        void onError(Platform platform, Throwable throwable);
        void onComplete(Platform platform);
    }

    public void setOnShareListener(IShareLitener shareListener)
    {
        mShareListener = shareListener;
    }


    public PlatformShareBitmap(Context context)
    {

    }

    private void init(Context context)
    {
        hasInitSDK = true;
    }

    /**
     * Despite its name, this creates the object only on the first call. Every later call returns
     * the same instance, and the context passed then is ignored.
     */
    public static PlatformShareBitmap newInstance(Context context)
    {
        if(instance == null) {
            synchronized (PlatformShareBitmap.class) {
                if(instance == null) {
                    instance = new PlatformShareBitmap(context);
                }
            }
        }

        return instance;
    }

    public void startSDK(Context context)
    {
        if (hasInitSDK)
        {
            return;
        }
        hasInitSDK = true;
    }

    public void stopSDK(Context context)
    {
        hasInitSDK = false;
    }

    private String getDefaultPath(Context context)
    {
        Resources mResources = context.getResources();
        BitmapDrawable drawable = (BitmapDrawable) mResources.getDrawable(R.mipmap.icon);
        Bitmap bm = drawable.getBitmap();
        // Unlike PlatformShare, the icon is written through BitmapUtil.getShareImageLocalPathNew.
        String sc = BitmapUtil.getShareImageLocalPathNew(context, bm);
        return sc;
    }

    private String setImageLocalPath(Context context,ShareParams shareParams){
        String path = null;
        LogUtil.i("TAG","load:"+shareParams.getLocalImgPath());
        if (TextUtils.isEmpty(shareParams.getLocalImgPath())){
            path = getDefaultPath(context);
        }
        else{
            File binPic = DiskCacheUtils.findInCache(shareParams.getLocalImgPath(), ImageLoaderWrapper.getImageLoader().getDiskCache());
            if (binPic != null){
                if (binPic.exists()){
                    path = binPic.getAbsolutePath();
                    LogUtil.i("TAG","load: local path:"+path);
                }
                else {
                    path = getDefaultPath(context);
                }
            }
        }
        return path;
    }

    private void shareDingDing(Context context, ShareParams shareParams) {
        Platform dingding = ShareSDK.getPlatform(Dingding.NAME);
        Platform.ShareParams shareMessageParams = new Platform.ShareParams();


        //设置分享的图片
        shareMessageParams.setImageData(shareParams.getImageData());
        // Only the image data is set. The SHARE_IMAGE type sends no title, text or URL.
        shareMessageParams.setShareType(Platform.SHARE_IMAGE);
        shareMessageParams.setScence(0);
        dingding.setPlatformActionListener(this);
        dingding.share(shareMessageParams);
    }


    private void shareSina(Context context, ShareParams shareParams)
    {
        Platform.ShareParams shareMessageParams = new Platform.ShareParams();

        //设置分享的图片
        shareMessageParams.setImageData(shareParams.getImageData());
        shareMessageParams.setShareType(Platform.SHARE_IMAGE);

        Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
        sina.setPlatformActionListener(this);
        LogUtil.e("shareSina", "----" + "path = " + shareMessageParams.getImagePath());
        sina.share(shareMessageParams);
    }


    private void shareQQ(Context context, ShareParams shareParams)
    {
        Platform.ShareParams shareMessageParams = new Platform.ShareParams();

        //QQ分享使用本地图片路径
        shareMessageParams.setImagePath(LiveFileUtil.getLocalUrl(shareParams.getImageData()));
        shareMessageParams.setShareType(Platform.SHARE_IMAGE);

        Platform qzone = ShareSDK.getPlatform(QQ.NAME);
        qzone.setPlatformActionListener(this);

        qzone.share(shareMessageParams);
    }



    private void shareWeichat(Context context, ShareParams shareParams)
    {
        Platform.ShareParams shareMessageParams = new Platform.ShareParams();

        Platform wxChat = ShareSDK.getPlatform(Wechat.NAME);

        //设置分享的图片
        shareMessageParams.setShareType(Platform.SHARE_IMAGE);
        wxChat.setPlatformActionListener(this);
        shareMessageParams.setImageData(shareParams.getImageData());

        wxChat.share(shareMessageParams);
    }

    private void shareWeichatMoment(Context context, ShareParams shareParams)
    {
        Platform.ShareParams shareMessageParams = new Platform.ShareParams();

        //设置分享的图片
        shareMessageParams.setImageData(shareParams.getImageData());
        shareMessageParams.setShareType(Platform.SHARE_IMAGE);

        Platform wxChat = ShareSDK.getPlatform(WechatMoments.NAME);

        wxChat.setPlatformActionListener(this);
        wxChat.share(shareMessageParams);
    }

    /**
     * Any target without a case here reports onCancel(null) to the listener instead of sharing.
     */
    public void share(Context context, ShareEnum shareToPlatForm, ShareParams shareParams){
        if (!hasInitSDK)
        {
            init(context);
        }
        switch (shareToPlatForm)
        {
            case WeChat:
                shareWeichat(context, shareParams);
                break;
            case WechatMoments:
                shareWeichatMoment(context, shareParams);
                break;
            case SinaWeibo:
                shareSina(context, shareParams);
                break;
            case QQ:
                shareQQ(context, shareParams);
                break;
            case DingDing:
                shareDingDing(context, shareParams);
                break;
            default:
                if (mShareListener != null)
                {
                    mShareListener.onCancel(null);
                }
                break;
        }
    }
}
