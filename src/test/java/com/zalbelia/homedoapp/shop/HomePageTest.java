package com.zalbelia.homedoapp.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.adapter.TabViewAdapter;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /** The home tab of MainActivity loads its index and shows the channel tabs the server names. */
    @Test
    public void homeShowsTheChannelsOfItsIndex() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/threeHome/index", "{\"respCode\":\"0000\",\"data\":{\"channelList\":["
                + "{\"title\":\"精选推荐\",\"tabId\":\"1\"},{\"title\":\"电工电气\",\"tabId\":\"2\"}]}}");

        Activity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup().get();

        // the channel tab list of the home view gets the channels of the index, first one selected
        RecyclerView tabs = activity.findViewById(R.id.rv_tabview);
        assertTrue(TestServer.waitUntil(() -> tabs.getAdapter().getItemCount() == 2));
        List<NewMainIndexResult.ChannelList> channels = ((TabViewAdapter) tabs.getAdapter()).getData();
        assertEquals("精选推荐", channels.get(0).getTitle());
        assertEquals("电工电气", channels.get(1).getTitle());
        assertTrue(channels.get(0).isSelect());
    }

    /** The search box flips through the hot words the server answers; a word opens the search screen. */
    @Test
    public void searchBoxShowsTheAnsweredHotWords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/productSearch/queryHotWord", "{\"respCode\":\"0000\",\"data\":{"
                + "\"hotDownCount\":1,\"hotDownList\":[\"扳手\"],\"hotInnerList\":[\"电钻\",\"螺丝\"]}}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup();

        ViewFlipper words = controller.get().findViewById(R.id.input_goods_name);
        assertTrue(TestServer.waitUntil(() -> words.getChildCount() == 2));
        assertTrue(words.isShown());
        assertEquals("电钻", ((TextView) words.getCurrentView().findViewById(R.id.item_name)).getText().toString());
        assertEquals("螺丝", ((TextView) words.getChildAt(1).findViewById(R.id.item_name)).getText().toString());
        words.getCurrentView().performClick();
        assertEquals(NewSearchNewActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
