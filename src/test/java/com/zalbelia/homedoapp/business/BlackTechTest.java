/*
 * Robolectric tests for the black-tech main screen's category tab and for the search list it
 * opens. Each test scripts category answers on TestServer, opens the main screen and clicks its
 * category tab. One test checks the left category list and the id sent for the first category. The
 * other follows a second-level category into the search list and checks that load-more ends when
 * the first page is short. tearDown closes all screens through Screens.
 */
package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.blacktech.activity.BlackTechMainActivity;
import com.zalbelia.homedoapp.business.blacktech.activity.BlackTechSearchListActivity;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlackTechTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * The black-tech category tab lists the tag's categories and asks for the first one's goods
     * (the other tabs' requests are unanswered and fail).
     */
    @Test
    public void categoryTabListsCategoriesAndLoadsTheFirst() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // Two categories, so the left list should end up with two rows, and the first category's
        // id, 5, should be sent next.
        TestServer.answer("/category/getCategoryByTagAll", "{\"respCode\":\"0000\",\"data\":{\"list\":["
                + "{\"categoryId\":5,\"name\":\"智能硬件\"},{\"categoryId\":6,\"name\":\"新材料\"}]}}");
        // Answered with only a success code and no data. The test checks only the request's
        // parameter, not what the screen shows from it.
        TestServer.answer("/category/getCategoryByTagFirst", "{\"respCode\":\"0000\"}");
        Activity activity = Screens.open(BlackTechMainActivity.class, null);
        activity.findViewById(R.id.black_tech_category_tab).performClick();

        assertTrue(Screens.waitClock(() -> {
            // The lookup is done inside the wait, with a null check, because the left list may not
            // exist until the tab's content is shown.
            RecyclerView left = activity.findViewById(R.id.left_category_recy);
            return left != null && left.getAdapter().getItemCount() == 2;
        }));
        // The recorded request for this path must carry id = 5, the first category in the answer.
        assertEquals("5", Screens.request("/category/getCategoryByTagFirst").getRequestUrl().queryParameter("id"));
    }

    /** A category's goods list whose first page comes back shorter than its page size asks for no further page on a pull-up. */
    @Test
    public void shortGoodsPageEndsTheLoadMore() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer("/category/getCategoryByTagAll", "{\"respCode\":\"0000\",\"data\":{\"list\":["
                + "{\"categoryId\":5,\"name\":\"智能硬件\"}]}}");
        // A first-level category with one child, 传感器, which is the entry tapped below.
        TestServer.answer("/category/getCategoryByTagFirst", "{\"respCode\":\"0000\",\"data\":{\"list\":["
                + "{\"categoryId\":5,\"name\":\"智能硬件\",\"level\":1,\"childList\":[{\"categoryId\":51,\"name\":\"传感器\",\"level\":2}]}]}}");
        // total is 3 with pageSize 10, so the first page is already shorter than a full page.
        TestServer.answer("productSearch/getSearchGoodsBase", "{\"respCode\":\"0000\",\"data\":{\"pageNum\":1,\"pageSize\":10,"
                + "\"total\":3,\"priceAsyncList\":[],\"list\":[{\"goodsName\":\"温度传感器\",\"pid\":1,\"propertyList\":[]},"
                + "{\"goodsName\":\"压力传感器\",\"pid\":2,\"propertyList\":[]},{\"goodsName\":\"光电传感器\",\"pid\":3,\"propertyList\":[]}]}}");
        Activity main = Screens.open(BlackTechMainActivity.class, null);
        main.findViewById(R.id.black_tech_category_tab).performClick();
        Screens.tap(main, "传感器");
        // Obtains the search list screen that the tap on 传感器 started from the main screen.
        Activity list = Screens.next(main, BlackTechSearchListActivity.class);
        RecyclerView goods = list.findViewById(R.id.black_tech_search_rv);
        // Waits until all three answered goods are bound before trying to load more.
        assertTrue(Screens.waitClock(() -> goods.getAdapter().getItemCount() == 3));
        BGARefreshLayout refresh = list.findViewById(R.id.black_tech_search_refresh);
        refresh.beginLoadingMore();

        // Because 3 < 10, the pull-up must not leave the layout in the loading-more state.
        assertFalse(refresh.isLoadingMore());
    }
}
