/*
 * Opens the share popup over the current activity. With a link in value it shares that page,
 * adding any subtitle, image and activity name found in the dict JSON. Without a link it falls
 * back to the app's own share text, image and address from AppConfig.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

/**
 * 分享：value为分享链接，dict中为分享的副标题、图片和活动名，没有链接时分享app
 */
public class ShareAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        // The popup anchors to the activity window's decor view, so a non-Activity context does
        // nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        ShareParams shareParams = new ShareParams();
        // In the fallback all four values come from AppConfig, and any title or dict the page sent
        // is ignored.
        if (TextUtils.isEmpty(h5Bean.getValue())) {
            shareParams.setTitle(AppConfig.getInstance(context).getShareTitle());
            shareParams.setContent(AppConfig.getInstance(context).getShareContent());
            shareParams.setImgUrl(AppConfig.getInstance(context).getShareImagUrl());
            shareParams.setUrl(AppConfig.getInstance(context).getShareUrl());
        } else {
            shareParams.setUrl(h5Bean.getValue());
            shareParams.setTitle(h5Bean.getTitle());
            // An empty dict or the literal text null skips parsing and leaves content, image and
            // activity name unset. Any other text must be valid JSON for Dict, or Gson throws.
            if (!TextUtils.isEmpty(h5Bean.getDict()) && !"null".equals(h5Bean.getDict())) {
                H5Bean.Dict dict = new Gson().fromJson(h5Bean.getDict(), H5Bean.Dict.class);
                shareParams.setContent(dict.getSubtitle());
                shareParams.setImgUrl(dict.getShareImg());
                shareParams.setActivityName(dict.getActivityName());
            }
        }
        // Both branches reach this line, so an Activity context always gets the popup even if some
        // share values are null.
        new ShareViewForInvition(context, true).showPop(((Activity) context).getWindow().getDecorView(), shareParams);
    }
}
