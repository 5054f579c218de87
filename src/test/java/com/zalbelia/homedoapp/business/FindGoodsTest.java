/*
 * Robolectric tests for find-goods: the scene screen, the goods search request, the find-goods
 * home and its category pages, the main screen's goods tab, the suggestion row adapter, and how
 * closed screens respond to a later login. Screen tests script TestServer answers and read the
 * requests the screens sent with Screens.request. The search request tests attach a Screens.Result
 * as listener and await its data or error. The two login tests share logInAndOut, which broadcasts
 * member info through LoginObserverService after the screens are closed. tearDown closes all
 * screens.
 */
package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.category.FindGoodsActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.category.SceneActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.category.ThirdLevelActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.category.HomeGoodsNewAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.FindGoodsResultShoppingAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.FindGoodsIpprResultData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.FindGoodsIpprResultParamsData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.net.request.FindGoodsSearchRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class FindGoodsTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * A scene screen loads its scene, shows its categories as tabs after "全部", and then asks for
     * the goods of all of them at once.
     */
    @Test
    public void sceneShowsItsCategoriesAndLoadsTheirGoods() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // This scene answer nests its content under "date". It lists two categories, ids 3 and 7.
        TestServer.answer("/product/getScenePurchaseCoordinate",
                "{\"date\":{\"fileName\":\"bg.png\",\"list\":[{\"categoryId\":\"3\",\"categoryName\":\"灯具\",\"x\":\"10\",\"y\":\"20\",\"length\":\"30\",\"width\":\"40\"},"
                        + "{\"categoryId\":\"7\",\"categoryName\":\"开关\",\"x\":\"50\",\"y\":\"20\",\"length\":\"30\",\"width\":\"40\"}]}}");
        // The goods search answer is empty (total 0). The test only checks what was asked for.
        TestServer.answer("/productNewSearch/getItemSearch", "{\"respCode\":\"0000\",\"data\":{\"page\":1,\"pageSize\":10,\"total\":0}}");
        Intent intent = new Intent(app, SceneActivity.class)
                .putExtra(SceneActivity.SCENE_ID, "S1")
                .putExtra(SceneActivity.SCENE_NAME, "办公室照明");
        SceneActivity activity = Screens.open(SceneActivity.class, intent);

        assertEquals("办公室照明", ((TextView) activity.findViewById(R.id.scene_title_tv)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.scene_tab_bottom);
        // Three tabs means "全部" plus one tab for each of the two categories.
        assertTrue(TestServer.waitUntil(() -> tabs.getTabCount() == 3));
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        // Tab 2 is the second category, so the tabs keep the answer's order after "全部".
        assertEquals("开关", tabs.getTabAt(2).getText().toString());
        String body = Screens.request("/productNewSearch/getItemSearch").getBody().readUtf8();
        // Both category ids are sent together in one array, in answer order, instead of one
        // request per category.
        assertTrue(body, body.contains("\"category3Ids\":[\"3\",\"7\"]"));
    }

    /** The goods search posts the search fields as JSON and hands the parsed goods list back. */
    @Test
    public void searchPostsTheKeywordAndDeliversTheGoodsList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/productSearch/getImageSearchAfter",
                "{\"data\":{\"keyword\":\"螺栓\",\"total\":2,\"list\":[{\"goodsImgUrl\":\"a.png\"},{\"goodsImgUrl\":\"b.png\"}]}}");
        // Acts as the request's listener and holds either the delivered data or the error.
        Screens.Result<GetProductListResult> result = new Screens.Result<>();
        FindGoodsSearchRequest request = new FindGoodsSearchRequest(context);
        request.setListener(result);
        FindGoodsIpprResultParamsData params = new FindGoodsIpprResultParamsData();
        params.setKeyword("螺栓");
        params.setPageNum(1);
        request.requestFindGoodsData(params);

        RecordedRequest sent = TestServer.takeRequest();
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("\"keyword\":\"螺栓\"") && body.contains("\"pageNum\":1"));
        // Waits for the listener call and takes the parsed result. The total and the list size are
        // both 2, as answered.
        GetProductListResult list = result.await().data;
        assertEquals(2, list.getData().getTotal());
        assertEquals(2, list.getData().getList().size());
    }

    /** A server that does not answer (404) ends in the listener's onFailed. */
    @Test
    public void searchFailureGoesToOnFailed() throws Exception {
        // Nothing is scripted for the search path in this test. The request is made with null
        // parameters.
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        Screens.Result<GetProductListResult> result = new Screens.Result<>();
        FindGoodsSearchRequest request = new FindGoodsSearchRequest(context);
        request.setListener(result);
        request.requestFindGoodsData(null);
        // Passes only when the listener got an error rather than data.
        assertNotNull("not failed", result.await().error);
    }

    /** The find-goods home loads its index, then the first page of recommended goods, and lists them, each with its menu behind 更多. */
    @Test
    public void findGoodsHomeListsItsRecommendedGoods() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // An index with all lists empty, so only the recommended goods fill the list.
        TestServer.answer("/product/index", "{\"respCode\":\"0000\",\"data\":{\"bannerList\":[],\"cardList\":[],"
                + "\"firstCategoryList\":[],\"recruitList\":[]}}");
        TestServer.answer("/product/recommend", "{\"respCode\":\"0000\",\"data\":{\"count\":1,\"pageNum\":10,"
                + "\"list\":[{\"goodsName\":\"冲击钻\",\"pid\":5,\"goodsPrice\":100}]}}");
        FindGoodsActivity activity = Screens.open(FindGoodsActivity.class, null);
        RecyclerView goods = activity.findViewById(R.id.category_home_rv);
        // Waits until the list has its adapter, which happens after the recommend answer arrives.
        assertTrue(Screens.waitClock(() -> goods.getAdapter() != null));
        assertEquals("冲击钻", ((HomeGoodsNewAdapter) goods.getAdapter()).getData().get(0).getGoodsName());
        // A height above zero means the row was actually laid out, not merely bound to the
        // adapter.
        assertTrue("冲击钻 not shown", Screens.find(activity, "冲击钻").getHeight() > 0);
        // its menu shows only once its 更多 is tapped
        assertNull("menu shown before 更多", Screens.find(activity, "找相似"));
        Screens.tap(activity, "更多");
        assertTrue(Screens.shown(activity, "找相似").getHeight() > 0);
        String body = Screens.request("/product/recommend").getBody().readUtf8();
        // The first page asks for pageNum 1 and pageSize 10 with no pid, because no category has
        // been picked yet.
        assertTrue(body, body.contains("\"pageNum\":1") && body.contains("\"pageSize\":10") && !body.contains("pid"));
    }

    /** A pull to refresh under a picked category tab loads that category's goods again, not the unfiltered ones. */
    @Test
    public void refreshKeepsThePickedCategory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // One first-level category, pid 7. The check below expects it at tab index 1.
        TestServer.answer("/product/index", "{\"respCode\":\"0000\",\"data\":{\"bannerList\":[],\"cardList\":[],"
                + "\"firstCategoryList\":[{\"pid\":\"7\",\"name\":\"开关\"}],\"recruitList\":[]}}");
        TestServer.answer("/product/recommend", "{\"respCode\":\"0000\",\"data\":{\"count\":1,\"pageNum\":10,"
                + "\"list\":[{\"goodsName\":\"冲击钻\",\"pid\":5,\"goodsPrice\":100}]}}");
        FindGoodsActivity activity = Screens.open(FindGoodsActivity.class, null);
        Screens.shown(activity, "冲击钻");
        TabLayout tabs = activity.findViewById(R.id.home_goods_category_tab);
        assertEquals("开关", tabs.getTabAt(1).getText().toString());
        // Clicks the tab's own view, so the selection goes through the same path as a user tap.
        tabs.getTabAt(1).view.performClick();
        Screens.request("/product/recommend"); // the first page, before the pick
        String picked = Screens.request("/product/recommend").getBody().readUtf8();
        assertTrue(picked, picked.contains("\"categoryId\":\"7\""));

        BGARefreshLayout refresh = activity.findViewById(R.id.home_refresh);
        refresh.beginRefreshing();
        // Runs the tasks the refresh posted on the main looper before waiting for the refresh to
        // end.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.waitClock(() -> refresh.getCurrentRefreshStatus() != BGARefreshLayout.RefreshStatus.REFRESHING));
        // Takes the index request that the refresh made before reading its recommend request.
        Screens.request("/product/index");
        String refreshed = Screens.request("/product/recommend").getBody().readUtf8();
        // The refresh must keep categoryId 7 and start again from page 1.
        assertTrue(refreshed, refreshed.contains("\"categoryId\":\"7\"") && refreshed.contains("\"pageNum\":1"));
    }

    /** The first-level categories as /product/getFirstCategoryList answers them. */
    private static final String TOP_CATEGORIES = "{\"respCode\":\"0000\",\"data\":["
            + "{\"pid\":\"1\",\"name\":\"电工电气\",\"subName\":\"开关插座\"},{\"pid\":\"2\",\"name\":\"五金工具\"}]}";

    /** The 商品 tab of the main screen shows its 分类 tab and, under it, the answered categories. */
    @Test
    public void goodsTabShowsTheAnsweredCategories() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/product/getFirstCategoryList", TOP_CATEGORIES);
        // One second-level category with one third-level child, 墙壁开关, which the test expects to
        // see.
        TestServer.answer("/product/getCategoryList", "{\"respCode\":\"0000\",\"data\":{\"listProductCategory\":["
                + "{\"pid\":\"11\",\"name\":\"开关\",\"secondData\":[{\"pid\":\"111\",\"name\":\"墙壁开关\"}]}]}}");
        MainActivity main = Screens.open(MainActivity.class, null);
        Screens.tap(main, "商品");
        // 分类 and 品牌馆 are tabs of a tab's height; the pager under them shows the categories
        assertTrue(Screens.shown(main, "品牌馆").getHeight() < 200);
        // A height above zero means the first-level category was laid out inside the pager, not
        // just created.
        assertTrue(Screens.shown(main, "电工电气").getHeight() > 0);
        Screens.shown(main, "墙壁开关");
    }

    /** The 分类 page of find goods shows the answered categories in its pager. */
    @Test
    public void categoryPageShowsTheAnsweredCategories() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/product/getFirstCategoryList", TOP_CATEGORIES);
        FindGoodsActivity activity = Screens.open(FindGoodsActivity.class, null);
        Screens.tap(activity, "分类");
        // The same height check as in the main screen test: 品牌馆 must be a tab, not a full page.
        assertTrue(Screens.shown(activity, "品牌馆").getHeight() < 200);
        Screens.shown(activity, "开关插座");
    }

    /** A suggestion row bound again with fewer suggestions shows only its own, none left over from the row before. */
    @Test
    public void suggestionRowShowsOnlyItsOwnSuggestions() throws Exception {
        // A plain Activity only hosts the adapter, so no server is needed.
        Activity activity = Screens.open(Activity.class, null);
        FindGoodsResultShoppingAdapter adapter = new FindGoodsResultShoppingAdapter(activity, new Dialog(activity));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The second argument is passed as 0 in both bindings.
        adapter.setData(suggestions("[{\"text\":\"六角螺栓\"},{\"text\":\"膨胀螺栓\"}]"), 0);
        adapter.notifyDataSetChanged();
        Screens.shown(activity, "膨胀螺栓");
        // With two suggestions bound, the row must show no 确定 button.
        assertNull("unused buttons shown", Screens.find(activity, "确定"));

        adapter.setData(suggestions("[{\"text\":\"平垫圈\"}]"), 0);
        adapter.notifyDataSetChanged();
        Screens.shown(activity, "平垫圈");
        // After rebinding with one suggestion, no text from the earlier two-suggestion row may
        // remain.
        assertNull("the earlier row's suggestion stays", Screens.find(activity, "膨胀螺栓"));
    }

    /**
     * Wraps the given matchInfo array in one detail of type 1 and parses it with Gson. The
     * TypeToken supplies the generic list type, which a plain class literal cannot express.
     */
    private static List<FindGoodsIpprResultData.DataBean.DetailsListBeanX> suggestions(String matchInfo) {
        return new Gson().fromJson("[{\"type\":1,\"matchInfo\":" + matchInfo + "}]",
                new TypeToken<List<FindGoodsIpprResultData.DataBean.DetailsListBeanX>>() { }.getType());
    }

    /** A closed third-level category screen no longer takes the member info a later login sends. */
    @Test
    public void closedThirdLevelScreenIgnoresALaterLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // Starts logged out, so the alert shows the wholesale-price login prompt.
        AppConfig.getInstance(app).setLogin(false);
        Intent intent = new Intent(app, ThirdLevelActivity.class).putExtra("parent_id", "12").putExtra("category_name", "螺栓");
        ThirdLevelActivity screen = Screens.open(ThirdLevelActivity.class, intent);
        TextView alert = screen.findViewById(R.id.alert_text);
        assertEquals("企业用户登录享受专属批发价", alert.getText().toString());
        // The screen is closed before the login; the alert view is still held by the test to check
        // it afterwards.
        Screens.closeAll();

        logInAndOut(app);
        // The text is unchanged, so the closed screen did not apply the member info.
        assertEquals("企业用户登录享受专属批发价", alert.getText().toString());
    }

    /** The goods popup of a closed scene screen no longer takes the member info a later login sends. */
    @Test
    public void closedScenePopupIgnoresALaterLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        AppConfig.getInstance(app).setLogin(false);
        TestServer.answer("/product/getScenePurchaseCoordinate", "{\"date\":{\"fileName\":\"bg.png\",\"list\":[{\"categoryId\":\"3\","
                + "\"categoryName\":\"灯具\",\"x\":\"10\",\"y\":\"20\",\"length\":\"30\",\"width\":\"40\"}]}}");
        // Opened without SCENE_NAME, since this test only uses the goods popup.
        SceneActivity scene = Screens.open(SceneActivity.class, new Intent(app, SceneActivity.class).putExtra(SceneActivity.SCENE_ID, "S1"));
        TabLayout tabs = scene.findViewById(R.id.scene_tab_bottom);
        // Two tabs: "全部" plus the single category answered.
        assertTrue(TestServer.waitUntil(() -> tabs.getTabCount() == 2));
        // Opens the goods popup, which the shadow application records as its latest popup window.
        scene.findViewById(R.id.scene_category_bottom_ll).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        TextView alert = popup.getContentView().findViewById(R.id.alert_text);
        assertEquals("企业用户登录享受专属批发价", alert.getText().toString());
        // Closes the scene while the test keeps a reference to the popup's alert view.
        Screens.closeAll();

        logInAndOut(app);
        assertEquals("企业用户登录享受专属批发价", alert.getText().toString());
    }

    /** Logs in, sends what the login screen sends once it has the member's info, and logs out again. */
    private static void logInAndOut(Application app) throws Exception {
        // Logs in through the test helper before broadcasting member info.
        Screens.logIn();
        // The member bundle has empty tag_vip and type_name strings, and is sent with the code
        // 2500.
        Bundle member = new Bundle();
        member.putString("tag_vip", "");
        member.putString("type_name", "");
        LoginObserverService.getInstance().notifyDataChanged(member, 2500);
        // Sets both AppConfig and UserInfoConfig back to logged out, undoing the login above.
        AppConfig.getInstance(app).setLogin(false);
        UserInfoConfig.getInstance(app).setLogin(false);
    }
}
