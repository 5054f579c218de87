/*
 * Robolectric tests that drive the news screens against TestServer's canned answers and check both
 * what the screens send and what they show. Each test starts TestServer and registers its answers
 * by path before it opens a screen or sends a request. It then reads the sent requests back with
 * takeRequest or Screens.request to assert on bodies and query parameters. Views are checked only
 * after waiting with waitUntil, waitClock or settle, because answers are handled later than the
 * call that sends them. tearDown closes screens opened through Screens, so no screen carries over
 * into the next test.
 */
package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.news.NewsInformationMainActivity;
import com.zalbelia.homedoapp.business.news.activity.ExploreDetailsImgTextActivity;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsVideo;
import com.zalbelia.homedoapp.business.news.activity.NewsMoreOpetRationActivity;
import com.zalbelia.homedoapp.business.news.activity.NewsSeachActivity;
import com.zalbelia.homedoapp.business.news.activity.NewsSearchListActivity;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsBottomBean;
import com.zalbelia.homedoapp.business.news.net.request.NewsRecommtRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Runs after every test. Screens built directly with Robolectric, as in the last test, are not
     * opened through Screens, so that test closes its own screen.
     */
    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Puts the keyword under KEY_WORD in the intent and opens the screen through Screens, so
     * tearDown also closes it. The search request goes out with that keyword.
     */
    private NewsSearchListActivity startSearchList(String keyword) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, NewsSearchListActivity.class)
                .putExtra(NewsSearchListActivity.KEY_WORD, keyword);
        return Screens.open(NewsSearchListActivity.class, intent);
    }

    /** The news screen shows its 资讯 search text at the top, and tapping it opens the news search. */
    @Test
    public void newsScreenSearchTextOpensTheSearch() throws Exception {
        // No answer is registered, because the test only follows the tap on 资讯 to the
        // NewsSeachActivity that Screens.next is given.
        TestServer.start(RuntimeEnvironment.getApplication());
        NewsInformationMainActivity news = Screens.open(NewsInformationMainActivity.class, null);

        Screens.tap(news, "资讯");
        Screens.next(news, NewsSeachActivity.class);
    }

    /** The news search list asks for the keyword's news and shows them in its list, a text row with its source. */
    @Test
    public void newsSearchListShowsTheNewsFound() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // count 2 matches the two listed items, so the adapter should hold exactly 2 rows. Only
        // the first item carries originWeb, and its source text is looked up later.
        TestServer.answer("/news/newsSearch",
                "{\"respCode\":\"0000\",\"data\":{\"count\":2,\"pageNum\":1,\"pageSize\":10,"
                        + "\"list\":[{\"nbid\":1,\"title\":\"钢材价格\",\"searchType\":1,\"type\":\"2\",\"originWeb\":\"中国钢铁网\"},"
                        + "{\"nbid\":2,\"title\":\"钢材行情\"}]}}");
        NewsSearchListActivity activity = startSearchList("钢材");

        // The first request the server takes is the search, and its body must carry the keyword
        // passed to startSearchList.
        String body = TestServer.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("钢材"));
        RecyclerView list = activity.findViewById(R.id.list_view);
        assertTrue(Screens.waitClock(() -> list.getAdapter().getItemCount() == 2));
        // With rows present, the empty view stays GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        // the text row shows the source the server answered
        assertTrue(Screens.find(activity, "中国钢铁网") != null);
    }

    /** A business error from the server shows the screen's empty layout with the server's message. */
    @Test
    public void newsSearchErrorShowsTheEmptyLayoutWithTheMessage() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // Any respCode other than 0000 is a business error here, and its respDesc is the message
        // the screen should show.
        TestServer.answer("/news/newsSearch", "{\"respCode\":\"5001\",\"respDesc\":\"搜索服务繁忙\"}");
        NewsSearchListActivity activity = startSearchList("钢材");

        TextView hint = activity.findViewById(R.id.tvEmtyHit);
        // contentEquals compares the hint's CharSequence directly, so the check holds whatever
        // CharSequence type the TextView returns.
        assertTrue(TestServer.waitUntil(() -> "搜索服务繁忙".contentEquals(hint.getText())));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
    }

    /** A news detail asks for its recommendations by id and shows at most five of them. */
    @Test
    public void newsDetailRecommendationsAreLoadedAndCappedAtFive() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        // Builds six items with a comma before every item except the first, for example
        // {"nbid":"1","title":"资讯1"},{"nbid":"2",...}. Six are answered so that the cap of five
        // can be seen.
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            items.append(i > 1 ? "," : "").append("{\"nbid\":\"").append(i)
                    .append("\",\"title\":\"资讯").append(i).append("\"}");
        }
        TestServer.answer("/news/newsRecommend", "{\"respCode\":\"0000\",\"data\":[" + items + "]}");
        // The one-slot array lets the anonymous listener report back. It holds the failure message
        // or the list, so the cast below throws if onFailed ran instead.
        final Object[] result = new Object[1];
        NewsRecommtRequest request = new NewsRecommtRequest(context);
        request.setNewsListener(new NewsRecommtRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int errorCode) {
                result[0] = msg;
            }

            @Override
            public void onSuccess(List<NewsDetailsBottomBean.RecommentBean> list) {
                result[0] = list;
            }
        });
        // The id must reach the server as the newsId query parameter, which is checked on the
        // recorded request.
        request.requestNewsData("42");

        RecordedRequest sent = TestServer.takeRequest();
        assertEquals("42", sent.getRequestUrl().queryParameter("newsId"));
        assertTrue(TestServer.waitUntil(() -> result[0] != null));
        @SuppressWarnings("unchecked")
        List<NewsDetailsBottomBean.RecommentBean> list = (List<NewsDetailsBottomBean.RecommentBean>) result[0];
        // Six were answered and five arrive, and the first keeps its order and title.
        assertEquals(5, list.size());
        assertEquals("资讯1", list.get(0).getReCommentTitle());
    }

    /** A failed load-more keeps the news found on screen, and the next load-more asks for that page again. */
    @Test
    public void newsSearchLoadMoreFailureKeepsTheListAndRetriesThePage() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // The answer claims 25 news in pages of 10 while listing only two, so page 1 is not the
        // last and a load-more has a page to ask for.
        TestServer.answer("/news/newsSearch", "{\"respCode\":\"0000\",\"data\":{\"count\":25,\"pageNum\":1,"
                + "\"pageSize\":10,\"list\":[{\"nbid\":1,\"title\":\"钢材价格\"},{\"nbid\":2,\"title\":\"钢材行情\"}]}}");
        NewsSearchListActivity activity = startSearchList("钢材");
        RecyclerView list = activity.findViewById(R.id.list_view);
        assertTrue(Screens.waitClock(() -> list.getAdapter().getItemCount() == 2));
        // Consumes the first page's request, so the next Screens.request returns the load-more
        // request.
        Screens.request("/news/newsSearch");

        BGARefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        // Replaces the answer before loading more, so only the load-more request receives the
        // error.
        TestServer.answer("/news/newsSearch", "{\"respCode\":\"5001\",\"respDesc\":\"搜索服务繁忙\"}");
        refresh.beginLoadingMore();
        Screens.request("/news/newsSearch");
        TestServer.settle();
        // Waits until the refresh layout leaves its loading-more state, so the checks below see
        // the handled failure.
        assertTrue(Screens.waitClock(() -> !refresh.isLoadingMore()));
        // The empty hint is still blank and the list still has 2 rows, which shows the failure did
        // not replace the list with the empty layout.
        assertEquals("", ((TextView) activity.findViewById(R.id.tvEmtyHit)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        // The second load-more must ask for pageNum 2 again. If the failed attempt had advanced
        // the page, this would be 3.
        refresh.beginLoadingMore();

        String body = Screens.request("/news/newsSearch").getBody().readUtf8();
        assertTrue(body, body.contains("\"pageNum\":2"));
    }

    /** A logged-in reader leaving a news video after its reading task gets the reward once; the next back leaves. */
    @Test
    public void newsVideoLeavesOnBackAfterItsReadingRewardIsClaimed() throws Exception {
        Screens.logIn();
        TestServer.start(RuntimeEnvironment.getApplication());
        // One video-type result that the test taps by its title. getStatus answers two tasks and
        // saveIntegral answers the reward, and together they make the detail screen show 已完成.
        TestServer.answer("/news/newsSearch", "{\"respCode\":\"0000\",\"data\":{\"count\":1,\"pageNum\":1,\"pageSize\":10,"
                + "\"list\":[{\"nbid\":7,\"title\":\"钢材视频\",\"searchType\":1,\"type\":\"5\"}]}}");
        TestServer.answer("/news/newsDetil", "{\"respCode\":\"0000\",\"data\":{\"title\":\"钢材视频\"}}");
        TestServer.answer("/trainning/getStatus", "{\"respCode\":\"0000\",\"data\":{\"list\":[{\"isRun\":true,"
                + "\"integral\":\"3\",\"type\":3},{\"isRun\":true,\"integral\":\"5\",\"type\":4,\"time\":\"1\"}]}}");
        TestServer.answer("/trainning/saveIntegral", "{\"respCode\":\"0000\",\"data\":\"5\"}");
        NewsSearchListActivity list = startSearchList("钢材");
        Screens.tap(list, "钢材视频");
        NewsDetailsVideo video = Screens.next(list, NewsDetailsVideo.class);
        TextView state = video.findViewById(R.id.news_tv_scroll_state);
        // The first back press claims the reward, so it is made only after the task state reads
        // 已完成.
        assertTrue(Screens.waitClock(() -> "已完成".contentEquals(state.getText())));

        View back = video.findViewById(R.id.news_detail_iv_back);
        // This back press sends saveIntegral instead of leaving. Taking that request and settling
        // lets its answer be handled before the second press.
        back.performClick();
        Screens.request("/trainning/saveIntegral");
        TestServer.settle();
        // With the reward claimed, the same back button now finishes the screen.
        back.performClick();
        assertTrue(video.isFinishing());
    }

    /** An explore article whose banner group has no items still opens with its title. */
    @Test
    public void exploreArticleWithAnEmptyBannerOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // bannerList holds one group whose items array is empty, and the title must still be
        // shown.
        TestServer.answer("/news/newsDetil", "{\"respCode\":\"0000\",\"data\":{\"title\":\"新型钢材\","
                + "\"bannerList\":[{\"items\":[]}]}}");
        ExploreDetailsImgTextActivity article = Screens.open(ExploreDetailsImgTextActivity.class,
                new Intent(app, ExploreDetailsImgTextActivity.class).putExtra("key_id", "9"));

        Screens.shown(article, "新型钢材");
    }

    /** The results of a search among one's news actions are still shown on coming back to the screen. */
    @Test
    public void newsActionSearchResultsStayOnReturn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        NewsMoreOpetRationActivity actions = Screens.open(NewsMoreOpetRationActivity.class,
                new Intent(app, NewsMoreOpetRationActivity.class).putExtra("key", "key"));
        ((TextView) actions.findViewById(R.id.news_information_et)).setText("钢材");
        Screens.tap(actions, "搜索");
        View results = actions.findViewById(R.id.news_action_viewpager);
        assertEquals(View.VISIBLE, results.getVisibility());

        // Pause then resume stand in for leaving the screen and coming back. The result pager must
        // stay VISIBLE across both.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(actions);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(actions);
        assertEquals(View.VISIBLE, results.getVisibility());
    }

    /** Favourites reloaded with fewer rows after one was picked drop the pick, so deleting takes no row by its old place. */
    @Test
    public void favouritesReloadedAfterPickingDropThePick() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // Two favourites are answered first. The shorter answer is registered after a row is
        // picked, so the next reload returns one row.
        TestServer.answer("/news/mysearch", "{\"respCode\":\"0000\",\"data\":{\"favoriteList\":["
                + "{\"nbid\":\"1\",\"title\":\"收藏一\"},{\"nbid\":\"2\",\"title\":\"收藏二\"}]}}");
        TestServer.answer("/news/manageMyRecords", "{\"respCode\":\"0000\"}");
        NewsMoreOpetRationActivity records = Screens.open(NewsMoreOpetRationActivity.class, null);

        Screens.shown(records, "收藏二");
        Screens.tap(records, "管理");
        ((View) Screens.shown(records, "收藏二").getParent()).findViewById(R.id.news_rb_collect_selected).performClick();
        TestServer.answer("/news/mysearch", "{\"respCode\":\"0000\",\"data\":{\"favoriteList\":["
                + "{\"nbid\":\"1\",\"title\":\"收藏一\"}]}}");
        // Switching to 评论 and back to 收藏 reloads favourites with the single-row answer. settle
        // lets each reload's answer be handled.
        Screens.tap(records, "评论");
        TestServer.settle();
        Screens.tap(records, "收藏");
        TestServer.settle();
        Screens.tap(records, "管理");
        // Deleting after the reload must not reach for the old second row, and 收藏一 is still shown
        // afterwards.
        Screens.tap(records, "删除");
        TestServer.settle();
        Screens.shown(records, "收藏一");
    }

    /** A text size change reloads the news channels and points icon; leaving the screen before they arrive closes it without a crash. */
    @Test
    public void newsScreenLeftBeforeItsChannelsArriveCloses() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // started and closed here, not through Screens, whose steps would run the answers first
        NewsInformationMainActivity news = Robolectric.buildActivity(NewsInformationMainActivity.class).setup().get();
        // Lets the screen's start-up requests be answered before the answers for the reload are
        // registered.
        TestServer.settle();
        TestServer.answer("/news/madeMyChannel", "{\"respCode\":\"0000\",\"data\":[{\"name\":\"推荐\","
                + "\"code\":\"tj\",\"made\":\"1\",\"active\":\"1\"}]}");
        TestServer.answer("/news/getIconUrl", "{\"respCode\":\"0000\",\"data\":{\"iconImgUrl\":\"http://"
                + TestServer.host() + "/icon.png\"}}");
        // Posting the string "default" on the default EventBus starts the reload. The pause, stop
        // and destroy calls run before its answers are handled.
        EventBus.getDefault().post("default");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(news);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(news);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(news);

        // The pending answers arrive after destroy, and the test passes as long as handling them
        // throws nothing.
        TestServer.settle();
    }
}
