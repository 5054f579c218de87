package com.zalbelia.homedoapp.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.findgoods.adapter.GoodsHomeNewShopAdapter;
import com.zalbelia.homedoapp.business.shopstreet.activity.ShopStreetActivity;
import com.zalbelia.homedoapp.business.shopstreet.adapter.GoodsCategoryListAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopStreetTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * The shop street shows its categories as tabs with the shops of the chosen one, and then the
     * first page of recommended shops.
     */
    @Test
    public void categoriesShowTheirShopsAndRecommendedShopsFollow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/street/index", "{\"respCode\":\"0000\",\"data\":{\"classify\":["
                + "{\"categoryId\":\"1\",\"categoryName\":\"电工\",\"shopList\":[{\"shopId\":\"11\",\"shopName\":\"电工一店\"}]},"
                + "{\"categoryId\":\"2\",\"categoryName\":\"五金\",\"shopList\":[{\"shopId\":\"21\",\"shopName\":\"五金一店\"}]}]}}");
        TestServer.answer("/street/shopStreetPage", "{\"respCode\":\"0000\",\"data\":{\"page\":1,\"size\":10,\"count\":1,"
                + "\"items\":[{\"shopId\":\"31\",\"shopName\":\"推荐好店\"}]}}");
        ShopStreetActivity activity = Screens.open(ShopStreetActivity.class, null);

        GoodsHomeNewShopAdapter recommended = (GoodsHomeNewShopAdapter)
                ((RecyclerView) activity.findViewById(R.id.rv_home_function)).getAdapter();
        assertTrue(Screens.waitClock(() -> recommended.getData() != null));
        assertNotNull(Screens.find(activity, "推荐好店"));
        TabLayout tabs = activity.findViewById(R.id.goods_category_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("五金", tabs.getTabAt(1).getText().toString());
        GoodsCategoryListAdapter shops = (GoodsCategoryListAdapter)
                ((RecyclerView) activity.findViewById(R.id.goods_category_list)).getAdapter();
        assertEquals("电工一店", shops.getData().get(0).getShopName());
        tabs.getTabAt(1).view.performClick();
        assertEquals("五金一店", shops.getData().get(0).getShopName());

        String sent = Screens.request("/street/shopStreetPage").getPath();
        assertTrue(sent, sent.contains("pageNum=1&pageSize=10"));
    }
}
