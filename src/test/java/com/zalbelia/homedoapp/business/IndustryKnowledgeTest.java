/*
 * Checks the industry knowledge search list, its question detail and the hot list request against
 * canned TestServer answers. The screen tests open activities through Screens and read what they
 * show, waiting wherever a view is filled by an answer. The request test calls HomeHotListRequest
 * directly with a KnowHomeHolder and a Screens.Result listener, then inspects the body sent and
 * awaits the parsed answer. Answers are always registered before anything is sent, and
 * Screens.closeAll clears the opened screens after each test.
 */
package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.industryknowledge.activity.KnowDetailActivity;
import com.zalbelia.homedoapp.business.industryknowledge.activity.KnowSearchListActivity;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeHolder;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.HomeHotListRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class IndustryKnowledgeTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Puts the keyword under KEY_WORD. The list screen is expected to send it as the title of its
     * hot list query.
     */
    private KnowSearchListActivity startSearchList(String keyword) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, KnowSearchListActivity.class)
                .putExtra(KnowSearchListActivity.KEY_WORD, keyword);
        return Screens.open(KnowSearchListActivity.class, intent);
    }

    /** The knowledge search list asks for the keyword's questions and shows them in its list; a question opens its detail. */
    @Test
    public void knowledgeSearchListShowsTheQuestionsFound() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer("/knowledge/homeHotList",
                "{\"respCode\":\"0000\",\"data\":{\"homeList\":{\"count\":2,\"page\":1,\"size\":10,"
                        + "\"items\":[{\"questionId\":31,\"title\":\"电缆怎么选\"},{\"questionId\":32,\"title\":\"电缆截面\"}]}}}");
        KnowSearchListActivity activity = startSearchList("电缆");

        String body = Screens.request("/knowledge/homeHotList").getBody().readUtf8();
        // The keyword reaches the body as title, together with type "2". Both are checked as
        // substrings of the JSON body.
        assertTrue(body, body.contains("\"title\":\"电缆\"") && body.contains("\"type\":\"2\""));
        RecyclerView list = activity.findViewById(R.id.category_home_rv);
        // The adapter is filled only once the answer is handled, so its count of 2 is waited for
        // rather than read at once.
        assertTrue(Screens.waitClock(() -> list.getAdapter().getItemCount() == 2));
        // With items present, the refresh layout holding the list stays visible and the empty view
        // is gone. The empty-answer test checks the reverse.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_refresh).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());

        // a question opens its detail, whose back and search sit at the top; back closes it
        Screens.tap(activity, "电缆怎么选");
        // Screens.next takes the activity started by tapping the row, which must be a
        // KnowDetailActivity.
        KnowDetailActivity detail = Screens.next(activity, KnowDetailActivity.class);
        View back = detail.findViewById(R.id.title_left_layout);
        int[] backAt = new int[2];
        int[] searchAt = new int[2];
        // Both positions are read in window coordinates. A y under 200 puts back and search near
        // the top, and a width and height above 2 show back was laid out with a real size.
        Screens.find(detail, "搜索").getLocationInWindow(searchAt);
        back.getLocationInWindow(backAt);
        assertTrue(back.isShown() && back.getWidth() > 2 && back.getHeight() > 2 && backAt[1] < 200 && searchAt[1] < 200);
        back.performClick();
        // isFinishing is already true right after the click, so back finishes the detail itself.
        assertTrue(detail.isFinishing());
    }

    /** An empty answer shows the empty view instead of the list. */
    @Test
    public void knowledgeSearchListWithNoQuestionsShowsTheEmptyView() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer("/knowledge/homeHotList",
                "{\"respCode\":\"0000\",\"data\":{\"homeList\":{\"count\":0,\"page\":1,\"size\":10,\"items\":[]}}}");
        KnowSearchListActivity activity = startSearchList("无此问题");

        View list = activity.findViewById(R.id.home_refresh);
        // The test waits until the list's container is GONE, then requires the empty view to be
        // VISIBLE. The two are swapped rather than both being shown.
        assertTrue(Screens.waitClock(() -> list.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    /** The hot list request leaves an empty title out of the filter; its questions come back parsed. */
    @Test
    public void hotListLeavesAnEmptyTitleOut() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/knowledge/homeHotList",
                "{\"respCode\":\"0000\",\"data\":{\"homeList\":{\"count\":1,\"page\":1,\"size\":10,"
                        + "\"items\":[{\"title\":\"电缆怎么选\",\"answerNum\":3}]}}}");
        // Screens.Result serves as the request's listener. Its await later hands back what the
        // request delivered, with the parsed answer in data.
        Screens.Result<KnowHomeResult> result = new Screens.Result<>();
        HomeHotListRequest request = new HomeHotListRequest(context);
        request.setListener(result);
        KnowHomeHolder holder = new KnowHomeHolder();
        holder.setPage(1);
        holder.setSize(10);
        // The title is an empty string, not null, and that is the case under test.
        holder.setTitle("");
        request.request(holder);

        RecordedRequest sent = TestServer.takeRequest();
        String body = sent.getBody().readUtf8();
        // page and size come from the holder and are written as numbers, 1 and 10, not strings.
        assertTrue(body, body.contains("\"page\":1") && body.contains("\"size\":10"));
        // an empty title is left out of the filter
        assertFalse(body, body.contains("title"));
        // The answer is parsed into the same shape the list screen reads, data.homeList.items,
        // here holding one item.
        KnowHomeResult home = result.await().data;
        assertEquals(1, home.getData().getHomeList().getItems().size());
        assertEquals("电缆怎么选", home.getData().getHomeList().getItems().get(0).getTitle());
    }

    /** An answer whose image link carries an https address in its query is shown with its text. */
    @Test
    public void answerWithAnHttpsAddressInItsImageQueryIsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        String image = HttpConfig.newInstance(app).getBaseHost() + "pic.png?from=https://img";
        // answerContent is HTML. The escaped backslashes put quotes around the src attribute
        // inside the JSON string.
        TestServer.answer("/knowledge/questionDetail",
                "{\"respCode\":\"0000\",\"data\":{\"questionId\":31,\"questionTitle\":\"电缆怎么选\","
                        + "\"answerList\":{\"count\":1,\"page\":1,\"size\":10,\"items\":[{\"answerId\":5,"
                        + "\"createdName\":\"王工\",\"answerContent\":\"<p>见下图</p><img src=\\\"" + image + "\\\">\"}]}}}");
        Intent intent = new Intent(app, KnowDetailActivity.class)
                .putExtra(KnowDetailActivity.QUESTION_ID, "31")
                .putExtra(KnowDetailActivity.DETAIL_TYPE, "2");
        KnowDetailActivity detail = Screens.open(KnowDetailActivity.class, intent);

        Screens.shown(detail, "王工");
        RecyclerView list = detail.findViewById(R.id.category_home_rv);
        // The last child of the list is taken as the answer row. Its content view holds the HTML
        // turned into text, so it starts with 见下图 from the paragraph.
        TextView content = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.content);
        assertTrue(content.getText().toString(), content.getText().toString().startsWith("见下图"));
    }
}
