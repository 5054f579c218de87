/*
 * Picks one of three web screens for the bean's URL and starts it once at the end.
 * MemberIdentificationWebActivity, with customer service shown, is used when isShowKefu is "1".
 * Otherwise CommonWebViewActivity is used for URLs that ConstUrl.isNewH5Url accepts. Everything
 * else goes to BrowserWebViewActivity with the title, event and share flag.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.MemberIdentificationWebActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.LogUtil;

/** 
 * 跳转浏览器网页，可以带title和分享
 */
public class BrowserAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {

        LogUtil.e("BrowserAction","bean="+h5Bean.toString());

        Intent intent;
        // "1".equals already yields false for a null or empty value, so only the exact string "1"
        // selects the customer-service screen; "0" or "true" fall through.
        if (!TextUtils.isEmpty(h5Bean.getIsShowKefu())&&"1".equals(h5Bean.getIsShowKefu())){
            intent = new Intent(context, MemberIdentificationWebActivity.class);
            intent.putExtra("url",h5Bean.getValue());
            intent.putExtra("title",h5Bean.getTitle());
            intent.putExtra("show.kefu",true);
        }else {
            // A URL accepted as a new-style H5 page takes precedence over the browser screen, but
            // it is only checked when customer service was not requested.
            if (ConstUrl.isNewH5Url(h5Bean.getValue())) {
                intent = new Intent(context, CommonWebViewActivity.class);
                // The new-style page receives only the URL; title, event and share are not passed
                // to it.
                intent.putExtra("url", h5Bean.getValue());
            } else {
                intent = new Intent(context, BrowserWebViewActivity.class);
                intent.putExtra("url", h5Bean.getValue());
                intent.putExtra("title", h5Bean.getTitle());
                intent.putExtra("event", h5Bean.getEvent());
                intent.putExtra("share",h5Bean.isShowShare());
            }
        }
        context.startActivity(intent);
    }
}
