/*
 * Collects stateless helpers for the live broadcast screens: building and sending a share link,
 * inverting a colour, decrypting an AES byte payload whose useful length is stored inside it,
 * tinting a drawable, reading one query parameter from a URL, and checking whether the stored
 * profile has registration details. Profile values are read from UserInfoConfig each time a helper
 * is called.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.graphics.drawable.DrawableCompat;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveDetailsBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveEasyBean;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.Base64Utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CommentUtils {

    //评论页面分享
    public static void commentShare(Activity context,LiveDetailsBean mLiveDetailsBean){

        LiveEasyBean bookBean = new LiveEasyBean();
        // A null bean shares nothing; otherwise the share title, introduction and picture become
        // the title, subtitle and image.
        if (mLiveDetailsBean!=null){
                String courseName = mLiveDetailsBean.getShareTitle();
                String tutorName = mLiveDetailsBean.getSharingIntroduction();
                String courseFace = mLiveDetailsBean.getSharePictures();
                bookBean.setTitle(courseName);
                bookBean.setSubTitle(tutorName);
                bookBean.setImgUrl(courseFace);
                // The account id is Base64-encoded and passed as shareId, giving a link of the
                // form LIVE_SHARE_URL + courseId/webinarId?actType=1&shareId=<encoded id>.
                String id = Base64Utils.encodeToString(String.valueOf(UserInfoConfig.getInstance(context).getAccountId()));
                bookBean.setLinkUrl(ConstUrl.LIVE_SHARE_URL
                        + mLiveDetailsBean.getCourseId() + "/" + mLiveDetailsBean.getWebinarId() + "?actType=1&shareId=" + id);
                LiveEasyShareUtils.newInstance().shareEasy(context, bookBean);
        }
    }

    //反转颜色的RGB通道，保留透明度
    public static int convertColor(int srcColor) {
        // Each channel is taken by shifting and masking; red, green and blue are replaced with 255
        // minus their value while alpha is kept, so 0x80FF0000 becomes 0x8000FFFF.
        int alpha = ((srcColor >> 24) & 0x000000FF) & 0x000000FF;
        int red = (255 - ((srcColor >> 16) & 0x000000FF)) & 0x000000FF;
        int green = (255 - ((srcColor >> 8) & 0x000000FF)) & 0x000000FF;
        int blue = (255 - (srcColor & 0x000000FF)) & 0x000000FF;
        int dstColor = (alpha << 24) | (red << 16) | (green << 8) | blue;
        int argb = Color.argb(Color.alpha(dstColor), Color.red(dstColor), Color.green(dstColor), Color.blue(dstColor));
        return argb;
    }


    /**
     * AES解密
     */
    public static byte[] decrypt(byte[] data, byte[] key) {
        try {
            SecretKeySpec signKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, signKey);
            byte[] dataDescBytes = cipher.doFinal(data);
            // 获取实际有效数据数量
            int actualNum =  ByteUtils.byteToInt(dataDescBytes[4]) + 2 + 3;
            return ArrayUtils.noPadding(dataDescBytes, actualNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }


    /**
     * 更改一个图片的着色
     *
     * @param drawable 图片来源
     * @param colors   着色的颜色
     */
    public static Drawable drawBitmap(Drawable drawable, int colors) {
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        // mutate gives the wrapper its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        wrapDrawable.mutate();
        DrawableCompat.setTint(wrapDrawable, colors);
        return wrapDrawable;
    }


    /**
     * string 截取指定参数之后的字符串
     */
    public static String getValueByName(String url, String name) {
        String param = "";
        // 截取 ?号之后的字符串
        url = url.substring(url.indexOf("?") + 1);
        // 根据 & 符合分隔字符串， 返回数组
        String[] array = url.split("&");
        for (int i = 0, length = array.length; i < length; i++) {
            // 查找包含参数名的项
            if (array[i].startsWith(name + "=")) {
                param = array[i].substring(name.length() + 1);
                return param;
            }
        }
        return param;
    }


    /**
     * 判断是否提交默认报名信息
     */
    public static boolean isSubmitDefaultSubscribe(Context context) {
        String userName = UserInfoConfig.getInstance(context).getUserName();
        String mobile = UserInfoConfig.getInstance(context).getMobile();
        String compayName = UserInfoConfig.getInstance(context).getCompayName();
        // Returns true only when user name, mobile and company name are all non-empty.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(compayName)) {
            return true;
        }
        return false;
    }
}
