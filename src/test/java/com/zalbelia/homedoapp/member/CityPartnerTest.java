/*
 * Checks, under Robolectric, where the city partner screens send the user. The partner home page
 * must load its web address, and its title button must start the income list. The invitation and
 * recommendation pages must start the friends pages. Each test starts TestServer on the
 * application and sets login state and an access token where the page needs one. It then opens a
 * screen through Screens.open, taps a text, and reads the Intent or screen that the tap started.
 * The Intent checks compare class names and the "url" extra, so a change to an address in ConstUrl
 * changes what these tests expect.
 */
package com.zalbelia.homedoapp.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.member.BlueTitleH5WebActivity;
import com.zalbelia.homedoapp.activity.member.CityPartnerActivity;
import com.zalbelia.homedoapp.activity.member.IncomeListWebActivity;
import com.zalbelia.homedoapp.activity.member.NowMonthWebActivity;
import com.zalbelia.homedoapp.bean.member.UserInfoItemData;
import com.zalbelia.homedoapp.city_partner.MyFriendsWebActivity;
import com.zalbelia.homedoapp.city_partner.RecommendRecordWebActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.GetMemberRequest;
import com.zalbelia.homedoapp.util.UrlConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 城市合伙人：会员信息有合作类型的用户打开合伙人首页，标题栏的"收益统计"打开带登录 key 的收益列表
 */
@RunWith(RobolectricTestRunner.class)
public class CityPartnerTest {

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so screens left open are closed before the
        // next test reads getNextStartedActivity.
        Screens.closeAll();
    }

    @Test
    public void partnerHomeOpensIncomeListWithLoginKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // Partner status is cleared first, so the home page can only become a partner page through
        // the member info answered below.
        UserInfoConfig.getInstance(app).setPartner(false);
        Screens.logIn();
        // K-5 is the token that the income list address must carry at the end of this test.
        AppConfig.getInstance(app).setAccessToken("K-5");
        // 会员信息里的合作类型决定是否为合伙人
        TestServer.answer("/member/getMemberInfo", "{\"respCode\":\"0000\",\"data\":{\"partnerType\":\"2\"}}");
        // The member request is sent and awaited before the screen opens, so the partnerType "2"
        // answer has been handled before CityPartnerActivity is created.
        Screens.Result<UserInfoItemData> member = new Screens.Result<>();
        GetMemberRequest request = new GetMemberRequest(app);
        request.setListener(member);
        request.getMemberInfo();
        member.await();

        CityPartnerActivity activity = Screens.open(CityPartnerActivity.class, null);

        WebView webView = activity.findViewById(R.id.bridge_webview);
        // With a null Intent, the activity must still load URL_CITY_HOME into its bridge web view.
        assertEquals(ConstUrl.URL_CITY_HOME, shadowOf(webView).getLastLoadedUrl());
        Screens.tap(activity, "收益统计");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IncomeListWebActivity.class.getName(), next.getComponent().getClassName());
        // getIncomeList("K-5") builds the expected address from the same token, so the check holds
        // whatever form ConstUrl gives that address.
        assertEquals(ConstUrl.getIncomeList("K-5"), next.getStringExtra("url"));
    }

    /** 邀请页的"推荐记录"里点"新的好友"，新的好友页的地址带着登录 key 参数 */
    @Test
    public void newFriendsPageGetsTheLoginKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Screens.logIn();
        AppConfig.getInstance(app).setAccessToken("K-5");
        // The invite page is opened with the url, title and "show" extras set, with "show" given
        // as "isShow".
        NowMonthWebActivity invite = Screens.open(NowMonthWebActivity.class, new Intent(app, NowMonthWebActivity.class)
                .putExtra("url", ConstUrl.getServerAddress() + "/Partner/Home/Invitation?port=app&key=K-5")
                .putExtra("title", "邀请好友").putExtra("show", "isShow"));
        Screens.tap(invite, "推荐记录");
        // Tapping 推荐记录 must start a BlueTitleH5WebActivity, which is then used as the records
        // page.
        BlueTitleH5WebActivity records = Screens.next(invite, BlueTitleH5WebActivity.class);

        Screens.tap(records, "新的好友");
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(NowMonthWebActivity.class.getName(), next.getComponent().getClassName());
        // The expected address is the server address followed by the ReceiveInvite path with
        // port=app and key=K-5.
        assertEquals(ConstUrl.getServerAddress() + "/Partner/Counselor/ReceiveInvite?port=app&key=K-5", next.getStringExtra("url"));
    }

    /** 推荐记录页的"我的好友"打开好友页，标题为"我的好友" */
    @Test
    public void myFriendsPageGetsItsTitle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // This records page is RecommendRecordWebActivity, opened with UrlConfig's base URL
        // instead of ConstUrl's server address, and with no login or token set.
        RecommendRecordWebActivity records = Screens.open(RecommendRecordWebActivity.class, new Intent(app, RecommendRecordWebActivity.class)
                .putExtra("url", UrlConfig.getBaseUrl() + "/Partner/Home/Recommend?port=app").putExtra("title", "推荐记录"));

        Screens.tap(records, "我的好友");
        MyFriendsWebActivity friends = Screens.next(records, MyFriendsWebActivity.class);
        Screens.shown(friends, "我的好友");
    }
}
