/*
 * Reloads the question-and-answer, review and activity web views of a goods detail page when its
 * first page is pulled to refresh. loadData looks up each id under the given root view and reloads
 * a view only when it is a WebView that already has a URL.
 */
package com.zalbelia.homedoapp.view.goods_detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.zalbelia.homedoapp.R;

/**
 * 商品详情第一页下拉刷新时的处理：重新加载页面中的问答、评价和活动网页
 */
public class GoodsDetailController {

    public interface GoodsDetailHelperListener {
        /**
         * 打开一个带标题的网页
         */
        void onOpenUrl(String title, String url);
    }

    private static final int[] WEB_VIEW_IDS = {
            R.id.goods_qna_webview, R.id.goods_detail_evaluate_web, R.id.activity_ad_web
    };

    private Context context;
    private GoodsDetailHelperListener listener;

    public GoodsDetailController(Context context, GoodsDetailHelperListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadData(View root) {
        for (int id : WEB_VIEW_IDS) {
            View view = root.findViewById(id);
            // Skips ids not found under the root, views that are not WebViews, and web views that
            // never loaded a page, because reload needs a URL.
            if (view instanceof WebView && !TextUtils.isEmpty(((WebView) view).getUrl())) {
                ((WebView) view).reload();
            }
        }
    }
}
