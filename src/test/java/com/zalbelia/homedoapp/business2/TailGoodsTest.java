package com.zalbelia.homedoapp.business2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.TailGoodsSearchActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.TailGoodsSearchListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class TailGoodsTest {

    private static Activity search(String keyword, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TailGoodsSearchListActivity.class);
        intent.putExtra(TailGoodsSearchListActivity.KEY_WORD, keyword);
        intent.putExtra(TailGoodsSearchActivity.KEY_SEARCH_TYPE, type);
        return Screens.open(TailGoodsSearchListActivity.class, intent);
    }

    /** A supply ("货源") search asks the supply list for the keyword and lists what it answers. */
    @Test
    public void supplySearchListsTheGoodsFound() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer("/stock/listSourceProduct", "{\"respCode\":\"0000\",\"data\":{\"page\":1,\"size\":10,"
                + "\"count\":1,\"items\":[{\"regularId\":7,\"type\":1,\"productName\":\"库存钢管\"}]}}");
        Activity activity = search("钢管", "货源");

        RecordedRequest sent = TestServer.takeRequest();
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("钢管") && body.contains("\"page\":1"));
        RecyclerView list = activity.findViewById(R.id.category_home_rv);
        assertTrue(Screens.waitClock(() -> list.getAdapter().getItemCount() == 1));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.getChildAt(0).findViewById(R.id.title);
        assertEquals("库存钢管", title.getText().toString().trim());
    }

    /** Any other search type goes to the want-to-buy list (only it is answered); an empty answer shows the empty view. */
    @Test
    public void wantToBuySearchWithNoResultShowsEmptyView() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer("/stock/listWantBuy", "{\"respCode\":\"0000\",\"data\":{\"page\":1,\"size\":10,"
                + "\"count\":0,\"items\":[]}}");
        Activity activity = search("钢管", "求购");

        View list = activity.findViewById(R.id.home_refresh);
        assertTrue(Screens.waitClock(() -> list.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }
}
