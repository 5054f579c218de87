/*
 * Opens a news article from a web-page click. It returns early if the bean has no type. It reads
 * the cached font-size setting and picks the image-text or the video detail screen from the type
 * and the video URL. It then attaches the article id and origin data before starting the screen.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsImgText;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsVideo;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;

import java.util.HashMap;

public class NewsAction implements IH5ClickAction {
    @Override
    public void action(Context implContext, H5Bean h5Bean) {
        String type = h5Bean.getType();
        // With no type there is no way to choose a screen, so the click is ignored.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        Intent intent = new Intent();
        String cache = AppConfig.getInstance(implContext).getTextSizeConfig();
        // "2" is the font size used when no text-size setting has been cached.
        String textSize = "2";
        if (cache != null) {
            Gson gson = new Gson();
            // The cached setting is a JSON object of string pairs; only its "h5Grade" entry is
            // used.
            HashMap<String, String> resultBody = gson.fromJson(cache, new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (resultBody != null) {
                // The cached value replaces the default. For example, a cache of {"h5Grade":"3"}
                // makes the URL end in "&fontSize=3".
                String textSizeStr = resultBody.get("h5Grade");
                textSize = textSizeStr;
            }
        }
        String nbid = h5Bean.getNbid();
        String originIcon = h5Bean.getOriginIcon();
        String originWeb = h5Bean.getOriginWeb();
        String picUrl = h5Bean.getImageUrl();
        String videoUrl = h5Bean.getVideoUrl();
        // Type "0" means an image-text article. Its URL is NEWS_DETAIL_IMAGE_TEXT + nbid +
        // "&fontSize=" + size; for example, nbid "88" with no cache ends in "88&fontSize=2".
        if (type.equals("0")) {
            intent.setClass(implContext, NewsDetailsImgText.class);
            intent.putExtra("url", ConstUrl.NEWS_DETAIL_IMAGE_TEXT + nbid + "&fontSize=" + textSize);
        } else {
            // For any other type, an empty video URL still opens the image-text screen, but with
            // the NEWS_DETAIL_VIDEO base URL.
            if (TextUtils.isEmpty(videoUrl))
            {
                intent.setClass(implContext, NewsDetailsImgText.class);
                intent.putExtra("url", ConstUrl.NEWS_DETAIL_VIDEO + nbid + "&fontSize=" + textSize);
            }else
            {
                // The video screen also receives the video URL and the cover image URL, which the
                // image-text path never sends.
                intent.setClass(implContext, NewsDetailsVideo.class);
                intent.putExtra("url", ConstUrl.NEWS_DETAIL_VIDEO + nbid + "&fontSize=" + textSize);
                intent.putExtra("videoUrl", videoUrl);
                intent.putExtra("imageUrl", picUrl);
            }
        }
        // The origin icon, website and article id are bundled for the detail screen, whichever
        // screen was chosen.
        NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean originBean = new NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean();
        originBean.setOriginIcon(originIcon);
        originBean.setOriginWeb(originWeb);
        originBean.setOriginId(nbid);
        intent.putExtra("key_id", nbid);
        intent.putExtra("key_data", originBean);
        implContext.startActivity(intent);
    }
}
