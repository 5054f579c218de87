package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.livebroadcast.LiveBroadcastActivity;
import com.zalbelia.homedoapp.business.livebroadcast.activity.LiveSearchCriteriaActivity;
import com.zalbelia.homedoapp.business.livebroadcast.activity.LiveSearchResultActivity;
import com.zalbelia.homedoapp.business.livebroadcast.activity.LiveVFActivity;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveDetailsBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLessonsBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLimitTimeShopBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveLessonsRequest;
import com.zalbelia.homedoapp.business.livebroadcast.salegoods.LiveSaleAnchorActivity;
import com.zalbelia.homedoapp.business.livebroadcast.salegoods.LiveSaleGoodsActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LiveBroadcastTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * The live lessons list (as LiveLessonsView asks for it) sends its class and page and hands on
     * the courses mapped into the cards the list shows.
     */
    @Test
    public void liveLessonsListIsLoadedAsCourseCards() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/trainning/getTrainningByClassifyId",
                "{\"respCode\":\"0000\",\"data\":{\"items\":[{\"courseId\":\"C-9\",\"title\":\"配电柜选型\",\"status\":\"2\"}]}}");
        final Object[] result = new Object[1];
        LiveLessonsRequest request = new LiveLessonsRequest(context);
        request.setNewsListener(new LiveLessonsRequest.NewsListener() {
            @Override
            public void onSuccess(LiveLessonsBean bean) {
                result[0] = bean;
            }

            @Override
            public void onFailed(String msg, int code) {
                result[0] = msg;
            }
        });
        request.requestNewsData(5, 1, 10);

        RecordedRequest sent = TestServer.takeRequest();
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("\"classifyId\":5") && body.contains("\"page\":1"));
        assertTrue(TestServer.waitUntil(() -> result[0] != null));
        LiveLessonsBean bean = (LiveLessonsBean) result[0];
        LiveLimitTimeShopBean card = bean.getLimitTimeShopBean().get(0);
        assertEquals("C-9", card.getCourseId());
        assertEquals("配电柜选型", card.getTitle());
        assertEquals(2, card.getState());
        assertEquals(0, bean.getBannerItem().size());
    }

    /** A business error code from the server goes to onFailed with the server's message and code. */
    @Test
    public void liveLessonsBusinessErrorGoesToOnFailed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/trainning/getTrainningByClassifyId", "{\"respCode\":\"9999\",\"respDesc\":\"直播维护中\"}");
        final Object[] result = new Object[1];
        LiveLessonsRequest request = new LiveLessonsRequest(context);
        request.setNewsListener(new LiveLessonsRequest.NewsListener() {
            @Override
            public void onSuccess(LiveLessonsBean bean) {
                result[0] = bean;
            }

            @Override
            public void onFailed(String msg, int code) {
                result[0] = msg + "/" + code;
            }
        });
        request.requestNewsData(5, 1, 10);

        assertTrue(TestServer.waitUntil(() -> result[0] != null));
        assertEquals("直播维护中/9999", result[0]);
    }

    /** The live home lists the replays the server answers for its first category, with their like animation. */
    @Test
    public void liveHomeShowsTheAnsweredReplays() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/trainning/getClassifyInfoByStatus",
                "{\"respCode\":\"0000\",\"data\":[{\"cid\":\"5\",\"type\":\"0\",\"classifyName\":\"首页\"}]}");
        // the home's content area shows once its current and next courses are answered
        TestServer.answer("/trainning/getCurrentCoursesAndNext", "{\"respCode\":\"0000\",\"data\":{}}");
        TestServer.answer("/trainning/getTrainingCourses", "{\"respCode\":\"0000\",\"data\":{\"items\":[{\"courseId\":\"C-3\","
                + "\"title\":\"变频器调试回放\",\"lecturerName\":\"张工\",\"watchNum\":\"12\",\"status\":\"3\"}]}}");
        LiveBroadcastActivity screen = Screens.open(LiveBroadcastActivity.class, null);
        Screens.shown(screen, "12人观看");
        assertTrue(Screens.find(screen, "变频器调试回放").isShown());
    }

    /**
     * The search bar reads 返回, the input and 搜索 in one row; searching sends the keyword and lists the lessons found
     * in the result screen's own list, with no empty hint and no follow state on a lesson.
     */
    @Test
    public void liveSearchListsTheLessonsFound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/appOnlinePlay/search", "{\"respCode\":\"0000\",\"data\":{\"pageResps\":{\"page\":1,\"size\":10,"
                + "\"count\":1,\"items\":[{\"courseId\":7,\"title\":\"变频器调试\",\"lecturerName\":\"李工\",\"status\":3}]}}}");
        LiveSearchCriteriaActivity criteria = Screens.open(LiveSearchCriteriaActivity.class, null);
        ((EditText) criteria.findViewById(R.id.news_information_et)).setText("变频器");
        int[] back = new int[2];
        int[] search = new int[2];
        Screens.find(criteria, "返回").getLocationInWindow(back);
        Screens.find(criteria, "搜索").getLocationInWindow(search);
        assertTrue(back[1] < 300 && back[1] == search[1] && back[0] < search[0]);
        Screens.tap(criteria, "搜索");
        Activity activity = Screens.next(criteria, LiveSearchResultActivity.class);

        String body = Screens.request("/appOnlinePlay/search").getBody().readUtf8();
        assertTrue(body, body.contains("变频器"));
        RecyclerView results = activity.findViewById(R.id.live_recycle_view);
        assertTrue(TestServer.waitUntil(() -> results.getAdapter().getItemCount() == 1));
        Screens.layOut(results);
        assertEquals("变频器调试", ((TextView) results.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertNull(Screens.find(activity, "没有找到相关直播"));
        assertNull(Screens.find(activity, "已关注"));
    }

    /** The live search result screen shows its title bar's back icon at the top of a phone-sized screen, and tapping it closes the screen. */
    @Test
    public void liveSearchTitleBackClosesTheScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        Activity activity = Screens.open(LiveSearchResultActivity.class,
                new Intent(context, LiveSearchResultActivity.class).putExtra("key_condition", "变频器"));
        Screens.layOut(activity.getWindow().getDecorView());

        View back = activity.findViewById(R.id.title_left_back_iv);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        assertTrue(back.isShown() && back.getWidth() > 2 && back.getHeight() > 2 && at[1] < 200);
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    /** A search the server answers without data shows the "nothing found" hint instead of crashing the result screen. */
    @Test
    public void liveSearchAnsweredWithoutDataShowsNothingFound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/appOnlinePlay/search", "{\"respCode\":\"0000\"}");
        Activity activity = Screens.open(LiveSearchResultActivity.class,
                new Intent(context, LiveSearchResultActivity.class).putExtra("key_condition", "变频器"));

        Screens.shown(activity, "没有找到相关直播");
    }

    /** The live home takes its loading dialog down when the server answers its categories without data. */
    @Test
    public void liveHomeAnsweredWithoutCategoriesStopsLoading() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/trainning/getClassifyInfoByStatus", "{\"respCode\":\"0000\"}");
        Screens.open(LiveBroadcastActivity.class, null);
        TestServer.settle();
        Screens.request("/trainning/getClassifyInfoByStatus");

        assertTrue("the loading dialog still covers the screen", Screens.waitClock(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog instanceof LoadingDialog && dialog.isShowing())));
    }

    /** Tapping share on a lecturer's page whose data failed to load leaves the page open instead of crashing. */
    @Test
    public void lecturerShareBeforeItsDataKeepsThePage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        Activity activity = Screens.open(LiveSaleAnchorActivity.class, new Intent(context, LiveSaleAnchorActivity.class)
                .putExtra(LiveSaleAnchorActivity.KEY_LECTURERID, "8"));
        Screens.request("/bringGoods/anchorHomepage");
        TestServer.settle();
        Screens.layOut(activity.getWindow().getDecorView());

        View share = activity.findViewById(R.id.live_share);
        assertTrue(share.isShown() && share.getWidth() > 0);
        share.performClick();
        assertFalse(activity.isFinishing());
    }

    /**
     * A logged-in user tapping 开播提醒 on a lecturer's unreserved upcoming live books it: the course is sent, and the
     * answer shows the booked notice and marks the live 已预约.
     */
    @Test
    public void lecturerUpcomingLiveReminderBooksIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        Screens.logIn();
        TestServer.answer("/bringGoods/anchorHomepage", "{\"respCode\":\"0000\",\"data\":{\"lecturerName\":\"王工\","
                + "\"totalNumber\":1,\"liveData\":[{\"status\":1,\"startTime\":\"1800000000000\",\"reservation\":false,"
                + "\"title\":\"断路器选型\",\"courseId\":\"41\"}]}}");
        TestServer.answer("/bringGoods/bookCourse", "{\"respCode\":\"0000\",\"data\":\"ok\"}");
        Activity activity = Screens.open(LiveSaleAnchorActivity.class, new Intent(context, LiveSaleAnchorActivity.class)
                .putExtra(LiveSaleAnchorActivity.KEY_LECTURERID, "8"));

        Screens.tap(activity, "开播提醒");
        RecordedRequest sent = Screens.request("/bringGoods/bookCourse");
        assertEquals("41", sent.getRequestUrl().queryParameter("courseId"));
        assertTrue("no booked notice", Screens.waitClock(() -> ShadowDialog.getLatestDialog() != null
                && Screens.find(ShadowDialog.getLatestDialog(), "恭喜，预约成功！") != null));
        Screens.shown(activity, "已预约");
    }

    /** The sale lives' category tabs read each category's name, not its play count. */
    @Test
    public void saleCategoryTabsShowTheCategoryNames() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        Screens.logIn();
        TestServer.answer("/bringGoods/classifiedInformation", "{\"respCode\":\"0000\",\"data\":[{\"type\":\"5\","
                + "\"categoryID\":\"12\",\"categoryName\":\"电工课堂\",\"playNum\":\"35\"}]}");
        Activity activity = Screens.open(LiveSaleGoodsActivity.class, null);

        Screens.shown(activity, "电工课堂");
        assertNull(Screens.find(activity, "35"));
    }

    /** The sale lives' screen takes its loading dialog down when the server answers its categories without data. */
    @Test
    public void saleCategoriesAnsweredWithoutDataStopLoading() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/bringGoods/classifiedInformation", "{\"respCode\":\"0000\"}");
        Screens.open(LiveSaleGoodsActivity.class, null);
        Screens.request("/bringGoods/classifiedInformation");

        assertTrue("the loading dialog still covers the screen", Screens.waitClock(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog instanceof LoadingDialog && dialog.isShowing())));
    }

    /**
     * A logged-out user opening a live's detail, where the server has the global subscribe on, is offered the
     * subscribe popup with its code row.
     */
    @Test
    public void liveDetailOffersTheGlobalSubscribeWhenItIsOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        AppConfig.getInstance(context).setLogin(false);
        UserInfoConfig.getInstance(context).setLogin(false);
        BaseApplication.getBaseApplication().getParam();
        BaseApplication.isSubscribe = false;
        TestServer.answer("/trainning/subscribe/temporary", "{\"respCode\":\"0000\",\"data\":true}");
        LiveDetailsBean detail = new LiveDetailsBean();
        detail.setCourseId("41");
        Screens.open(LiveVFActivity.class, new Intent(context, LiveVFActivity.class).putExtra("key_detail", detail));

        assertTrue("no subscribe popup", Screens.waitClock(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        Screens.shown(popup, "获取验证码");
    }

    /** Back on the live home, its course banner is there once, not stacked under the one built before. */
    @Test
    public void liveHomeBannerIsBuiltOnceOnComingBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/trainning/getClassifyInfoByStatus",
                "{\"respCode\":\"0000\",\"data\":[{\"cid\":\"5\",\"type\":\"0\",\"classifyName\":\"首页\"}]}");
        TestServer.answer("/trainning/getCurrentCoursesAndNext", "{\"respCode\":\"0000\",\"data\":{\"currentCoursesInfo\":"
                + "{\"items\":[{\"courseId\":\"C-5\",\"status\":\"3\",\"watchNum\":\"8\"}]}}}");
        // started here, not through Screens, to leave it and come back as a user going home and back does
        ActivityController<LiveBroadcastActivity> controller = Robolectric.buildActivity(LiveBroadcastActivity.class).setup();
        try {
            LiveBroadcastActivity screen = controller.get();
            Screens.shown(screen, "8人观看");
            ViewGroup banner = screen.findViewById(R.id.home_page_banner);
            assertEquals(1, banner.getChildCount());

            controller.pause().stop().restart().start().resume();
            Screens.shown(screen, "8人观看");
            assertEquals(1, banner.getChildCount());
        } finally {
            TestServer.settle();
            controller.pause().stop().destroy();
        }
    }
}
