package com.zalbelia.homedoapp.scorecity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.account.ScoreCache;
import com.zalbelia.homedoapp.score_mall.exchange_list.ExchangeListActivity;
import com.zalbelia.homedoapp.score_mall.homepage.ScoreMallHomePageActivity;
import com.zalbelia.homedoapp.util.UrlConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 积分商城首页：加载积分商城页面，取回账户积分并缓存，购物车按钮打开兑换清单
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreMallTest {

    @Test
    public void homePageCachesTheAccountScoreAndOpensTheExchangeList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/member/getMyAccountInfo", "{\"respCode\":\"0000\",\"data\":{\"integralBalance\":\"120\"}}");

        ScoreMallHomePageActivity activity = Robolectric.buildActivity(ScoreMallHomePageActivity.class).setup().get();

        WebView webView = activity.findViewById(R.id.bridge_webview);
        assertEquals(UrlConfig.getBaseUrl() + "/jf?Port=app", shadowOf(webView).getLastLoadedUrl());
        assertTrue(TestServer.waitUntil(() -> "120".equals(ScoreCache.getInstance(app).getUserInfo().getScore())));

        activity.findViewById(R.id.score_shopping_cart).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExchangeListActivity.class.getName(), next.getComponent().getClassName());
    }
}
