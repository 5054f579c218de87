/*
 * Robolectric tests for the ad system screens: the ad-slot list, the cooperation application form,
 * the product detail's video, the efficacy trend chart and the main screen's web tabs. Tests
 * script endpoint answers on TestServer, open the screen, and inspect what was sent by reading
 * request bodies from TestServer.takeRequest. Asynchronous results are awaited with
 * Screens.waitClock, and its boolean result is asserted so that a condition never met fails the
 * test. tearDown closes all screens after each test.
 */
package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.github.mikephil.charting.charts.LineChart;
import com.zalbelia.homedoapp.business.adsystem.activity.AdSystemAdvertisingSpaceActivity;
import com.zalbelia.homedoapp.business.adsystem.activity.AdSystemEfficacyDataDetailActivity;
import com.zalbelia.homedoapp.business.adsystem.activity.AdSystemMainActivity;
import com.zalbelia.homedoapp.business.adsystem.activity.AdSystemProductDetailActivity;
import com.zalbelia.homedoapp.business.adsystem.activity.ApplyCooperationActivity;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.view.weight.DragFloatActionView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AdSystemTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * The list endpoint path, shared by the success and business-error tests.
     */
    private static final String LIST = "/mallAd/userAdvertisingPlan/getUserAdvertisingPlanDetailList";

    /** The ad-slot screen asks for page 1 of all states and lists the slots the server answers. */
    @Test
    public void adSlotsAreFetchedAndShown() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // One slot with displayState 1. The test expects that state to be shown as 可投放.
        TestServer.answer(LIST, "{\"respCode\":\"0000\",\"data\":{\"page\":1,\"size\":10,\"count\":1,"
                + "\"items\":[{\"displayState\":1,\"advertisingPlanDetailName\":\"首页横幅位\","
                + "\"advertisingStartTime\":0,\"advertisingEndTime\":0}]}}");
        Activity activity = Screens.open(AdSystemAdvertisingSpaceActivity.class, null);

        // The first recorded request is the list fetch made while the screen opened. The body is
        // passed as the assertion message, so a failure prints what was sent.
        RecordedRequest sent = TestServer.takeRequest();
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("\"page\":1") && body.contains("\"size\":10"));
        RecyclerView list = activity.findViewById(R.id.adsystem_order_rv);
        assertTrue(Screens.waitClock(() -> list.getAdapter().getItemCount() == 1));
        // A RecyclerView creates its child rows only during layout, so without this step
        // getChildAt(0) would have no row to read.
        Screens.layOut(list);
        TextView name = list.getChildAt(0).findViewById(R.id.name);
        assertEquals("首页横幅位", name.getText().toString());
        TextView state = list.getChildAt(0).findViewById(R.id.state);
        // This checks the mapping from displayState 1 in the answer to the label in the row.
        assertEquals("可投放", state.getText().toString());
    }

    /** A business error goes to onFailed: the empty view shows the server's message. */
    @Test
    public void businessErrorShowsEmptyViewWithMessage() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // Any respCode other than "0000" counts as a business error here. The hint must then show
        // the answer's respDesc word for word.
        TestServer.answer(LIST, "{\"respCode\":\"9999\",\"respDesc\":\"服务暂不可用\"}");
        Activity activity = Screens.open(AdSystemAdvertisingSpaceActivity.class, null);

        TextView hint = activity.findViewById(R.id.tvEmtyHit);
        assertTrue(Screens.waitClock(() -> "服务暂不可用".equals(hint.getText().toString())));
        // The empty layout is asserted after the hint text, whose wait already ensures the failure
        // has been handled.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
    }

    /** A cooperation application from the ad home's button sends the contact and the type chosen, then closes. */
    @Test
    public void cooperationApplicationIsSent() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer("/mallAd/insertCooperation", "{\"respCode\":\"0000\"}");
        // The extra from = 1 is the entry case under test. The body check below expects 悬浮
        // alongside the contact fields.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyCooperationActivity.class).putExtra("from", 1);
        Activity form = Screens.open(ApplyCooperationActivity.class, intent);
        ((TextView) form.findViewById(R.id.apply_cop_input_name_et)).setText("王工");
        ((TextView) form.findViewById(R.id.apply_cop_input_phone_et)).setText("13800000000");
        // Opens the type picker dialog, which the following line confirms without changing its
        // selection.
        form.findViewById(R.id.apply_cop_input_type_ll).performClick();
        // the dialog starts on its first type
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv).performClick();
        // The first type, 店铺入驻, is the one expected as "type":1 in the sent body.
        assertEquals("店铺入驻", ((TextView) form.findViewById(R.id.apply_cop_type_tv)).getText().toString());
        form.findViewById(R.id.apply_cop_confirm_tv).performClick();

        String body = TestServer.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("\"type\":1") && body.contains("\"linkman\":\"王工\"")
                && body.contains("\"phoneNumber\":\"13800000000\"") && body.contains("悬浮"));
        // The form closes only after a successful answer, so the test waits for isFinishing
        // instead of asserting it at once.
        assertTrue(Screens.waitClock(form::isFinishing));
    }

    /** When a cooperation application fails, submitting it again sends the type chosen again. */
    @Test
    public void cooperationApplicationCanBeSentAgainAfterAFailure() throws Exception {
        // insertCooperation is not answered yet, so the first submission fails.
        TestServer.start(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyCooperationActivity.class).putExtra("from", 1);
        Activity form = Screens.open(ApplyCooperationActivity.class, intent);
        ((TextView) form.findViewById(R.id.apply_cop_input_name_et)).setText("王工");
        ((TextView) form.findViewById(R.id.apply_cop_input_phone_et)).setText("13800000000");
        form.findViewById(R.id.apply_cop_input_type_ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv).performClick();
        form.findViewById(R.id.apply_cop_confirm_tv).performClick();
        // Consumes the failed first request so that the next takeRequest returns the retry.
        assertTrue(TestServer.takeRequest() != null);
        // Lets the failure be handled before the endpoint is answered and the button is pressed
        // again.
        TestServer.settle();

        TestServer.answer("/mallAd/insertCooperation", "{\"respCode\":\"0000\"}");
        form.findViewById(R.id.apply_cop_confirm_tv).performClick();
        RecordedRequest again = TestServer.takeRequest();
        // The retry must still carry type 1 even though the type dialog was not opened again.
        assertTrue(again != null && again.getBody().readUtf8().contains("\"type\":1"));
    }

    /** Scrolled past 360dp, the detail page's playing video moves to the small window, and back to its place on the way up. */
    @Test
    public void productVideoMovesToTheSmallWindowAndBack() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdSystemProductDetailActivity.class).putExtra("goodsid", "5");
        AdSystemProductDetailActivity activity = Screens.open(AdSystemProductDetailActivity.class, intent);
        // The test builds its own banner and player and passes them to setVideoView, so no video
        // data from the server is needed.
        RelativeLayout banner = new RelativeLayout(activity);
        AliyunVodPlayerView player = new AliyunVodPlayerView(activity);
        banner.addView(player);
        activity.setVideoView(player, banner);

        // 400dp, converted to pixels for the test device, is past the 360dp threshold named in the
        // doc comment.
        activity.scrollVideo(DensityUtil.dip2px(activity, 400));
        DragFloatActionView small = activity.findViewById(R.id.goods_small_video);
        // Moving to the small window means the player is re-parented into the small group of the
        // floating view.
        assertTrue(small != null && player.getParent() == small.getSmallGroup());
        assertEquals(View.VISIBLE, small.getVisibility());
        // Scrolling back to 0 must return the player to the banner it was first added to and hide
        // the small window.
        activity.scrollVideo(0);
        assertTrue(player.getParent() == banner);
        assertEquals(View.GONE, small.getVisibility());
    }

    /** A trend answer without its list shows an empty chart. */
    @Test
    public void trendWithoutListShowsEmptyChart() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // data is an empty object, with no list at all.
        TestServer.answer("/mallAd/statistic/tendencyList", "{\"respCode\":\"0000\",\"data\":{}}");
        // The efficacy id and a start and end time are passed as extras, under the screen's own
        // keys.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdSystemEfficacyDataDetailActivity.class)
                .putExtra(AdSystemEfficacyDataDetailActivity.ID, "3")
                .putExtra(AdSystemEfficacyDataDetailActivity.STARTTIME, "2024-01-01 00:00:00")
                .putExtra(AdSystemEfficacyDataDetailActivity.ENDTIME, "2024-01-07 23:59:59");
        Activity activity = Screens.open(AdSystemEfficacyDataDetailActivity.class, intent);

        LineChart chart = activity.findViewById(R.id.line_chart);
        // Chart data is set asynchronously, so the test waits for it first.
        assertTrue(Screens.waitClock(() -> chart.getData() != null));
        // The screen still builds one data set when the list is missing, with zero entries in it.
        assertEquals(0, chart.getData().getDataSets().get(0).getValues().size());
    }

    /** Once the ad system is closed, a logout elsewhere no longer reloads the pages of its 首页 and 分类 tabs. */
    @Test
    public void closedTabsAreNotReloadedOnLogout() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // The answer supplies two URLs. The checks below expect the page URL in the first fragment
        // and the ecology URL in the second.
        TestServer.answer("/mallAd/getEcologyAndPage", "{\"respCode\":\"0000\",\"data\":{"
                + "\"mallAppPlatformEcologyUrl\":\"https://m.example/ecology\",\"mallAppPlatformPageUrl\":\"https://m.example/page\"}}");
        AdSystemMainActivity main = Screens.open(AdSystemMainActivity.class, null);
        // Tapping 分类 makes the second fragment create its view, so both WebViews can be looked up.
        Screens.tap(main, "分类");
        WebView home = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.bridge_webview);
        WebView cases = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.bridge_webview);
        assertTrue(Screens.waitClock(() -> "https://m.example/page".equals(shadowOf(home).getLastLoadedUrl())
                && "https://m.example/ecology".equals(shadowOf(cases).getLastLoadedUrl())));
        // Closes the ad system before the logout, which is the state this test is about.
        Screens.closeAll();

        // Loading a marker page into each WebView means any reload caused by the logout would
        // change the last loaded URL.
        home.loadUrl("about:blank");
        cases.loadUrl("about:blank");
        ConfigManager.setLogoutStatus(RuntimeEnvironment.getApplication());
        // The marker is still the last loaded URL, so neither closed tab reacted to the logout.
        assertEquals("about:blank", shadowOf(home).getLastLoadedUrl());
        assertEquals("about:blank", shadowOf(cases).getLastLoadedUrl());
    }
}
