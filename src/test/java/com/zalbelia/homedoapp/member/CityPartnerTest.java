package com.zalbelia.homedoapp.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.member.CityPartnerActivity;
import com.zalbelia.homedoapp.activity.member.IncomeListWebActivity;
import com.zalbelia.homedoapp.bean.member.UserInfoItemData;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.GetMemberRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 城市合伙人：会员信息有合作类型的用户打开合伙人首页，标题栏的"收益统计"打开带登录 key 的收益列表
 */
@RunWith(RobolectricTestRunner.class)
public class CityPartnerTest {

    /** The shown view with this text, or null. */
    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void partnerHomeOpensIncomeListWithLoginKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        UserInfoConfig.getInstance(app).setPartner(false);
        AppConfig.getInstance(app).setLogin(true);
        AppConfig.getInstance(app).setAccessToken("K-5");
        // 会员信息里的合作类型决定是否为合伙人
        TestServer.answer("/member/getMemberInfo", "{\"respCode\":\"0000\",\"data\":{\"partnerType\":\"2\"}}");
        final Object[] member = new Object[1];
        GetMemberRequest request = new GetMemberRequest(app);
        request.setListener(new BaseHttpRequest.IRequestListener<UserInfoItemData>() {
            @Override
            public void onSuccess(UserInfoItemData data) {
                member[0] = data;
            }

            @Override
            public void onFailed(String msg, int code) {
                member[0] = msg;
            }
        });
        request.getMemberInfo();
        assertTrue(TestServer.waitUntil(() -> member[0] != null));

        CityPartnerActivity activity = Robolectric.buildActivity(CityPartnerActivity.class).setup().get();

        WebView webView = activity.findViewById(R.id.bridge_webview);
        assertEquals(ConstUrl.URL_CITY_HOME, shadowOf(webView).getLastLoadedUrl());
        TextView income = findText(activity.getWindow().getDecorView(), "收益统计");
        assertNotNull(income);
        income.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IncomeListWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ConstUrl.getIncomeList("K-5"), next.getStringExtra("url"));
    }
}
