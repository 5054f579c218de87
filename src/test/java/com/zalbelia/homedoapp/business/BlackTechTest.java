/*
 * Robolectric test that opens the black-tech main screen, switches to its category tab and checks
 * two things: the tag's categories fill the left list, and the first category's goods are
 * requested by its id. TestServer serves the canned answers, and Screens.closeAll ends the screen
 * after the test.
 */
package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.blacktech.activity.BlackTechMainActivity;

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
        TestServer.answer("/category/getCategoryByTagAll", "{\"respCode\":\"0000\",\"data\":{\"list\":["
                + "{\"categoryId\":5,\"name\":\"智能硬件\"},{\"categoryId\":6,\"name\":\"新材料\"}]}}");
        // The first-category request is answered only with a success code; the test checks its
        // query, not what it shows.
        TestServer.answer("/category/getCategoryByTagFirst", "{\"respCode\":\"0000\"}");
        Activity activity = Screens.open(BlackTechMainActivity.class, null);
        activity.findViewById(R.id.black_tech_category_tab).performClick();

        // The left list is looked up inside the poll because it may not exist until the tab's
        // content appears; two answered categories mean two items.
        assertTrue(Screens.waitClock(() -> {
            RecyclerView left = activity.findViewById(R.id.left_category_recy);
            return left != null && left.getAdapter().getItemCount() == 2;
        }));
        // Category 5 is the first answered one, so the id query parameter must be "5".
        assertEquals("5", Screens.request("/category/getCategoryByTagFirst").getRequestUrl().queryParameter("id"));
    }
}
