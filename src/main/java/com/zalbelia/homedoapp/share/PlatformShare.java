/*
 * Sends text, or text with a link and image, to WeChat, WeChat Moments, Sina Weibo, QQ or
 * DingTalk. Most of these go through ShareSDK; the SAVE target copies to the clipboard, and a QQ
 * text share goes through a direct Intent. Public share and shareText methods switch on the target
 * and call one private builder per platform. Each builder fills a Platform.ShareParams and
 * registers this object as the SDK's action listener. The SDK then reports back through
 * onComplete, onError or onCancel, which forward to the optional IShareLitener. For link shares
 * the image is chosen in this order: a network URL, then a resource id (WeChat only), then a
 * disk-cached file, then the app icon.
 */
package com.zalbelia.homedoapp.share;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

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
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.utils.BitmapUtil;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.UrlUtils;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;
import java.util.HashMap;

/*
** 实现分享功能，包括分享给微信，QQ，新浪微博，钉钉
*/
public class PlatformShare implements PlatformActionListener
{
    /**
     * Set by init and startSDK and cleared by stopSDK. The flag is the only thing these methods
     * change.
     */
    private boolean hasInitSDK;
    /**
     * Optional receiver for share results. Every forward checks it for null, so sharing works
     * without one.
     */
    private IShareLitener mShareListener;
    private IDDShareApi iddShareApi;

    /**
     * Forwards the platform only; the action code and result map from the SDK are dropped.
     */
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
        // The stack trace is printed before forwarding, so the error is logged even when no
        // listener is set.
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

    /**
     * Result callbacks for callers. onCancel also receives a null platform when the requested
     * target has no handler here.
     */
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


    /**
     * The context is not used. The object holds no SDK state until a share method runs.
     */
    public PlatformShare(Context context)
    {

    }

    private void init(Context context)
    {
        hasInitSDK = true;
    }

    /**
     * Returns a new object on every call, so each caller has its own listener. PlatformShareBitmap
     * instead hands out one shared instance.
     */
    public static PlatformShare newInstance(Context context)
    {
        PlatformShare platformShare = new PlatformShare(context);
        return platformShare;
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
        // The cast requires the icon resource to be a bitmap drawable. The bitmap is then written
        // out by BitmapUtil, and the SDK is given the resulting file path.
        BitmapDrawable drawable = (BitmapDrawable) mResources.getDrawable(R.mipmap.icon);
        Bitmap bm = drawable.getBitmap();
        String sc = BitmapUtil.getShareImageLocalPath(context, bm);
        return sc;
    }

    /**
     * Same as the icon version, but for any bitmap resource. shareWeichat uses it when
     * defaultLocalImage is positive.
     */
    private String getDefaultPath(Context context, int resId)
    {

        Resources mResources = context.getResources();
        BitmapDrawable drawable = (BitmapDrawable) mResources.getDrawable(resId);
        Bitmap bm = drawable.getBitmap();
        String sc = BitmapUtil.getShareImageLocalPath(context, bm);
        return sc;
    }

    /**
     * 分享文字
     */
    public void shareText(Context context, SharePlatform shareToPlatForm,
                          ShareParams shareParams){
        if (!hasInitSDK){
            init(context);
        }
        // Text-only routing. Any target without a case, such as SAVE, reports onCancel(null) to
        // the listener.
        switch (shareToPlatForm)
        {
            case WeChat:
                shareWeichatText(context, shareParams);
                break;
            case WechatMoments:
                shareWeichatMomentText(context,shareParams);
                break;
            case SinaWeibo:
                shareSinaText(context, shareParams);
                break;
            case QQ:
                // QQ text bypasses ShareSDK entirely. No SDK callback ever arrives for it, so the
                // listener is not told the outcome.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                intent.putExtra(Intent.EXTRA_TEXT, shareParams.getContent());
                // NEW_TASK is needed because the context may not be an Activity. If QQ's component
                // is not installed, startActivity throws ActivityNotFoundException.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.tencent.mobileqq","com.tencent.mobileqq.activity.JumpActivity"));
                context.startActivity(intent);
                break;
                case DingDing:
                    shareDingDingText(context, shareParams);
                    break;
            default:
                if (mShareListener != null)
                {
                    mShareListener.onCancel(null);
                }
                break;
        }
    }

    /**
     * 钉钉纯文字分享
     */
    private void shareDingDingText(Context context, ShareParams shareParams) {
        Platform dingding = ShareSDK.getPlatform(Dingding.NAME);
        Platform.ShareParams shareMessageParams = new Platform.ShareParams();
        shareMessageParams.setTitle(shareParams.getTitle());
        shareMessageParams.setText(shareParams.getContent());
        // A share type of plain text means only the title and text are sent, with no link or
        // image.
        shareMessageParams.setShareType(Platform.SHARE_TEXT);
        shareMessageParams.setScence(0);
        dingding.setPlatformActionListener(this);
        dingding.share(shareMessageParams);
    }

    /**
     * 微信朋友圈分享纯文字
     */
    private void shareWeichatMomentText(Context context, ShareParams shareParams) {
        Platform.ShareParams shareMessageParams = new Platform.ShareParams();
        shareMessageParams.setTitle(shareParams.getTitle());
        shareMessageParams.setText(shareParams.getContent());
        shareMessageParams.setShareType(Platform.SHARE_TEXT);
        Platform wxChat = ShareSDK.getPlatform(WechatMoments.NAME);
        wxChat.setPlatformActionListener(this);
        wxChat.share(shareMessageParams);
    }

    /**
     * 微信纯文字分享
     */
    private void shareWeichatText(Context context, ShareParams shareParams) {
        Platform.ShareParams shareMessageParams = new Platform.ShareParams();
        shareMessageParams.setTitle(shareParams.getTitle());
        shareMessageParams.setText(shareParams.getContent());
        Platform wxChat = ShareSDK.getPlatform(Wechat.NAME);
        shareMessageParams.setShareType(Platform.SHARE_TEXT);
        wxChat.setPlatformActionListener(this);
        wxChat.share(shareMessageParams);
    }

    /**
     * 分享图文
     */
    public void share(Context context, SharePlatform shareToPlatForm,
                      ShareParams shareParams)
    {
        // Link-and-image routing for SharePlatform targets. Each platform case hands off to its
        // own builder.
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
            case SAVE:
                // SAVE shares nothing: it puts the content text on the system clipboard and shows
                // a confirmation toast.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(shareParams.getContent());
                Toast.makeText(context,"复制成功",Toast.LENGTH_SHORT).show();
            default:
                if (mShareListener != null)
                {
                    mShareListener.onCancel(null);
                }
                break;
        }
    }

    private void shareDingDing(Context context, ShareParams shareParams) {
        Platform dingding = ShareSDK.getPlatform(Dingding.NAME);
        Platform.ShareParams shareMessageParams = new Platform.ShareParams();
        shareMessageParams.setTitle(shareParams.getTitle());
        shareMessageParams.setText(shareParams.getContent());
        shareMessageParams.setUrl(shareParams.getUrl());
        // A non-empty network image URL wins. Otherwise a local file path is resolved, which is
        // the cached image or the app icon.
        if (!TextUtils.isEmpty(shareParams.getImgUrl()))
        {
            shareMessageParams.setImageUrl(shareParams.getImgUrl());
        }
        else
        {
            String path = setImageLocalPath(context,shareParams);
            shareMessageParams.setImagePath(path);
        }
        shareMessageParams.setShareType(Platform.SHARE_WEBPAGE);
        shareMessageParams.setScence(0);
        dingding.setPlatformActionListener(this);
        dingding.share(shareMessageParams);
    }

    /**
     * Resolves a local image path. If localImgPath is empty, the app icon file is used. Otherwise
     * localImgPath is looked up as an image URI in Universal Image Loader's disk cache, and the
     * cached file is used only if it exists. A cache miss or a missing file falls back to the
     * icon.
     */
    private String setImageLocalPath(Context context,ShareParams shareParams){
        String path = null;
        LogUtil.i("TAG","load:"+shareParams.getLocalImgPath());
        if (TextUtils.isEmpty(shareParams.getLocalImgPath())){
            path = getDefaultPath(context);
        }
        else{
            // findInCache returns null when the loader never stored this URI, which is why both
            // null and existence are checked.
            File binPic = DiskCacheUtils.findInCache(shareParams.getLocalImgPath(), ImageLoaderWrapper.getImageLoader().getDiskCache());
            if (binPic != null && binPic.exists()){
                path = binPic.getAbsolutePath();
                LogUtil.i("TAG","load: local path:"+path);
            }
            else {
                path = getDefaultPath(context);
            }
        }
        return path;
    }


    private void shareSina(Context context, ShareParams shareParams)
    {
        Platform.ShareParams shareMessageParams = new Platform.ShareParams();
        // Weibo gets the content as its title. The link rides inside the text: content "Hi" and
        // url u become "Hi\nu".
        shareMessageParams.setTitle(shareParams.getContent());
        shareMessageParams.setText(shareParams.getContent()+"\n"+shareParams.getUrl());
        if (!TextUtils.isEmpty(shareParams.getImgUrl()))
        {
            shareMessageParams.setImageUrl(shareParams.getImgUrl());
        }
        else
        {
            String path = setImageLocalPath(context,shareParams);
            shareMessageParams.setImagePath(path);
        }
        shareMessageParams.setShareType(Platform.SHARE_WEBPAGE);

        Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
        sina.setPlatformActionListener(this);
        Log.e("SINA", "---" + shareMessageParams.getTitle());
        sina.share(shareMessageParams);
    }

    private void shareSinaText(Context context, ShareParams shareParams)
    {
        Platform.ShareParams shareMessageParams = new Platform.ShareParams();
        shareMessageParams.setTitle(shareParams.getContent());
        shareMessageParams.setText(shareParams.getContent());
        shareMessageParams.setShareType(Platform.SHARE_TEXT);

        Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
        sina.setPlatformActionListener(this);
        Log.e("SINA", "---" + shareMessageParams.getTitle());
        sina.share(shareMessageParams);
    }

    private void shareQQ(Context context, ShareParams shareParams)
    {
        Platform.ShareParams shareMessageParams = new Platform.ShareParams();
        shareMessageParams.setTitle(shareParams.getTitle());
        shareMessageParams.setText(shareParams.getContent());
        // QQ takes the link through setTitleUrl, which makes the title clickable, rather than
        // through setUrl.
        shareMessageParams.setTitleUrl(shareParams.getUrl());
        if (!TextUtils.isEmpty(shareParams.getImgUrl()))
        {
            shareMessageParams.setImageUrl(shareParams.getImgUrl());
        }
        else
        {
            String path = setImageLocalPath(context,shareParams);
            shareMessageParams.setImagePath(path);
        }
        shareMessageParams.setShareType(Platform.SHARE_WEBPAGE);
        Platform qzone = ShareSDK.getPlatform(QQ.NAME);
        qzone.setPlatformActionListener(this);
        LogUtil.e("share", "----" + shareParams.getTitle() + "----" + shareParams.getContent());
        qzone.share(shareMessageParams);
    }



    /**
     * Builds a WeChat chat share as either a webpage or a mini-program card. The image comes from
     * imgUrl, then the defaultLocalImage resource, then setImageLocalPath.
     */
    private void shareWeichat(Context context, ShareParams shareParams)
    {
        Platform.ShareParams shareMessageParams = new Platform.ShareParams();
        shareMessageParams.setTitle(shareParams.getTitle());
        shareMessageParams.setText(shareParams.getContent());
        shareMessageParams.setUrl(shareParams.getUrl());
        if (!TextUtils.isEmpty(shareParams.getImgUrl()))
        {//设置网络图片路径 优先级最高
            shareMessageParams.setImageUrl(shareParams.getImgUrl());
        }
        else
        {
            //应用资源里的默认图片
            if(shareParams.getDefaultLocalImage() > 0){
                String path = getDefaultPath(context,shareParams.getDefaultLocalImage());
                shareMessageParams.setImagePath(path);
            }else {
                String path = setImageLocalPath(context, shareParams);
                shareMessageParams.setImagePath(path);
            }
        }
        // The next branch shares as a webpage when the URL contains the app-store download link or
        // wxShareType is "1". Every other URL opens the mini-program. getUrl() is dereferenced
        // here, so a URL is required on this path.
        Platform wxChat = ShareSDK.getPlatform(Wechat.NAME);

        //应用宝链接或指定类型按网页分享，其余按小程序分享
        if(shareParams.getUrl().indexOf("https://a.app.qq.com/o/simple.jsp") != -1 || TextUtils.equals(shareParams.getWxShareType(), "1")){
            //应用宝直接跳转微信
            shareMessageParams.setShareType(Platform.SHARE_WEBPAGE);
            // For a webpage share the page path is the raw URL.
            shareMessageParams.setWxPath(shareParams.getUrl());
        }else{
            //正常通过小程序跳转
            shareMessageParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
            shareMessageParams.setWxMiniProgramType(0);   //正式版:0，测试版:1，体验版:2
            shareMessageParams.setWxUserName("YOUR_WX_MINIPROGRAM_USERNAME");     //小程序原始Id
            // The account id is appended to the shared URL as the referencecookies query
            // parameter.
            int id = UserInfoConfig.getInstance(context).getAccountId();
            // With an empty URL no mini-program path is set, and the card opens the mini-program's
            // default page.
            if(!TextUtils.isEmpty(shareParams.getUrl())){
                String referenceUrl = shareParams.getUrl();
                // Picks "&" or "?" so the parameter joins an existing query string instead of
                // starting a second one.
                if(shareParams.getUrl().indexOf("?") != -1){
                    referenceUrl += "&referencecookies="+id;
                }else{
                    referenceUrl += "?referencecookies="+id;
                }

                String url = "/pages/webviewPage/webviewPage?url=" + referenceUrl.substring(0, referenceUrl.indexOf("?"));
                String jsonData = UrlUtils.getUrlParameterRegJson(referenceUrl);
                String path = url+"&params="+jsonData;

                shareMessageParams.setWxPath(path);       //路径，可以设置打开的页面
            }
        }


        wxChat.setPlatformActionListener(this);
        wxChat.share(shareMessageParams);
    }

    private void shareWeichatMoment(Context context, ShareParams shareParams)
    {
        Platform.ShareParams shareMessageParams = new Platform.ShareParams();
        shareMessageParams.setTitle(shareParams.getTitle());
        shareMessageParams.setText(shareParams.getContent());
        // Moments always shares as a webpage. Unlike chat, there is no mini-program branch and no
        // resource-id image tier.
        shareMessageParams.setUrl(shareParams.getUrl());
        if (!TextUtils.isEmpty(shareParams.getImgUrl()))
        {
            shareMessageParams.setImageUrl(shareParams.getImgUrl());
        }
        else
        {
            String path = setImageLocalPath(context,shareParams);
            shareMessageParams.setImagePath(path);
        }
        shareMessageParams.setShareType(Platform.SHARE_WEBPAGE);
        Platform wxChat = ShareSDK.getPlatform(WechatMoments.NAME);
        wxChat.setPlatformActionListener(this);
        wxChat.share(shareMessageParams);
    }

    /**
     * Same routing for ShareEnum targets, matched by case name. Any other value reports
     * onCancel(null), and there is no clipboard case here.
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


    /**
     * The caller's shareType reaches only the WeChat chat builder. Every other platform uses its
     * fixed link-share builder and ignores shareType.
     */
    public void share(Context context, ShareEnum  shareToPlatForm, ShareParams shareParams,int shareType) {
        if (!hasInitSDK)
        {
            init(context);
        }
        switch (shareToPlatForm)
        {
            case WeChat:
                shareWeichat(context, shareParams,shareType);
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

    //按指定分享类型分享到微信，图片使用Bitmap数据
    private void shareWeichat(Context context, ShareParams shareParams, int shareType) {
        Platform.ShareParams shareMessageParams = new Platform.ShareParams();
        shareMessageParams.setTitle(shareParams.getTitle());
        shareMessageParams.setText(shareParams.getContent());
        shareMessageParams.setUrl(shareParams.getUrl());
        // This variant sends the caller's bitmap rather than an image URL or path. The share type
        // is taken from the caller as a Platform.SHARE_* constant.
        shareMessageParams.setImageData(shareParams.getImageData());  // 设置分享图片(Bitmap类型)

        Platform wxChat = ShareSDK.getPlatform(Wechat.NAME);
        shareMessageParams.setShareType(shareType);
        wxChat.setPlatformActionListener(this);
        wxChat.share(shareMessageParams);

    }


}
