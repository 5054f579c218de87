/*
 * Opens member centre screens under Robolectric against TestServer and checks what they send and
 * show: browse history, followed goods, personal info, phone change, feedback and interest tags.
 * Each test answers the endpoints its screen calls, opens the screen with Screens.open, and waits
 * for recorded requests with Screens.request before acting through taps or typed text. Results are
 * read from request bodies and query parameters, toasts, dialogs, started Intents, and whether the
 * activity is finishing. All screens are closed after every test.
 */
package com.zalbelia.homedoapp.member;

import static com.zalbelia.homedoapp.Screens.find;
import static com.zalbelia.homedoapp.Screens.open;
import static com.zalbelia.homedoapp.Screens.request;
import static com.zalbelia.homedoapp.Screens.shown;
import static com.zalbelia.homedoapp.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.launcher.UserTagActivity;
import com.zalbelia.homedoapp.activity.member.AttentionGoodsActivity;
import com.zalbelia.homedoapp.activity.member.BrowseHistoryActivity;
import com.zalbelia.homedoapp.activity.member.ModifyPhoneActivity;
import com.zalbelia.homedoapp.activity.member.PersonalInfoActivity;
import com.zalbelia.homedoapp.feedback.activity.FeedbackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * 会员中心的页面：浏览历史、关注商品、个人信息的昵称、意见反馈
 */
@RunWith(RobolectricTestRunner.class)
public class MemberPagesTest {

    @After
    public void tearDown() {
        // Closes all screens after each test, so the next test starts with none open.
        Screens.closeAll();
    }

    /** 浏览历史：按第一页请求，列出看过的商品和价格 */
    @Test
    public void browseHistoryListsTheGoodsSeen() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // One history record is answered, and its name 六角螺栓 is the text the list must show.
        TestServer.answer("/memberCenter/browseRecordsList", "{\"respCode\":\"0000\",\"data\":{\"list\":[{"
                + "\"brid\":\"7\",\"productId\":\"301\",\"name\":\"六角螺栓\",\"subName\":\"M8\",\"price\":\"9.95\"}]}}");

        Activity activity = open(BrowseHistoryActivity.class, null);

        RecordedRequest sent = request("/memberCenter/browseRecordsList");
        // The list asks for the first page with pageNum=1.
        assertEquals("1", sent.getRequestUrl().queryParameter("pageNum"));
        shown(activity, "六角螺栓");
    }

    /** 关注商品：按第一页请求，列出关注的商品，价格为零的显示面议 */
    @Test
    public void followedGoodsListsTheGoods() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer("/memberCenter/concernGoodsList", "{\"respCode\":\"0000\",\"data\":{\"list\":[{"
                + "\"maid\":\"8\",\"productId\":\"302\",\"name\":\"不锈钢扳手\",\"price\":\"0\"}]}}");

        Activity activity = open(AttentionGoodsActivity.class, null);

        RecordedRequest sent = request("/memberCenter/concernGoodsList");
        assertEquals("1", sent.getRequestUrl().queryParameter("pageNum"));
        shown(activity, "不锈钢扳手");
        // The answered price "0" is shown as 面议 instead of a number.
        assertNotNull(find(activity, "面议"));
    }

    /** 个人信息：改会员昵称后保存，按 PUT 提交新昵称，提示修改成功并关闭页面 */
    @Test
    public void nicknameChangeIsSaved() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // Both getMemberInfo calls are answered with this same body.
        TestServer.answer("/member/getMemberInfo", "{\"respCode\":\"0000\",\"data\":{\"nickName\":\"老张\","
                + "\"realName\":\"张三\",\"gender\":\"男\",\"address\":\"示例路1号\",\"mobile\":\"13800000001\"}}");
        TestServer.answer("/memberCenter/updateMemberInfo", "{\"respCode\":\"0000\"}");

        Activity activity = open(PersonalInfoActivity.class, null);
        // 页面在 onCreate 和 onResume 各取一次个人信息，两次的结果都写进页面后再改
        request("/member/getMemberInfo");
        request("/member/getMemberInfo");
        TestServer.settle();
        // The nickname field is found by its loaded text 老张 and overwritten with the new name.
        EditText nick = (EditText) shown(activity, "老张");
        nick.setText("五金老张");
        tap(activity, "保存");

        RecordedRequest sent = request("/memberCenter/updateMemberInfo");
        // The update goes out as PUT.
        assertEquals("PUT", sent.getMethod());
        String body = sent.getBody().readUtf8();
        // The body carries the new nickName and also the unchanged realName from the loaded info.
        assertTrue(body, body.contains("\"nickName\":\"五金老张\"") && body.contains("\"realName\":\"张三\""));
        // The toast appears only after the update answer is handled, so it is polled for before
        // the finishing check.
        assertTrue(TestServer.waitUntil(() -> "个人信息修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(activity.isFinishing());
    }

    /** 个人信息：所在地区选了新的，再选一次同一个地区，和取到的地区仍不同，保存仍可点 */
    @Test
    public void regionPickedTwiceCanStillBeSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/member/getMemberInfo", "{\"respCode\":\"0000\",\"data\":{\"nickName\":\"老张\","
                + "\"realName\":\"张三\",\"gender\":\"男\",\"address\":\"示例路1号\",\"mobile\":\"13800000001\"}}");
        Activity activity = open(PersonalInfoActivity.class, null);
        request("/member/getMemberInfo");
        request("/member/getMemberInfo");
        TestServer.settle();
        TextView save = shown(activity, "保存");
        View area = activity.findViewById(R.id.area_layout);

        // The first pick of a new region goes through Screens.areas on the area row, and the save
        // button must be enabled after it.
        Screens.areas(area);
        assertTrue(save.isEnabled());
        area.performClick();
        // Picking 玄武区 again from the row's popup must keep the address 江苏省南京市玄武区 and leave save
        // enabled, because it still differs from the loaded address.
        tap(shadowOf(app).getLatestPopupWindow(), "玄武区");
        shown(activity, "江苏省南京市玄武区");
        assertTrue(save.isEnabled());
    }

    /** 修改手机号：标题栏右边有"联系客服"，点它拨客服电话 */
    @Test
    public void modifyPhoneOffersTheServiceCall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // The current mobile number is passed under KEY_RIGHT_MOBILE.
        Activity activity = open(ModifyPhoneActivity.class,
                new Intent(app, ModifyPhoneActivity.class).putExtra(ModifyPhoneActivity.KEY_RIGHT_MOBILE, "13800000001"));

        tap(activity, "联系客服");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // The title bar button starts ACTION_DIAL with a tel: URI, which opens the dialer with the
        // number filled in instead of placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    /** 意见反馈：没写内容时只提示填写；选了类型写了内容再提交，请求带类型和内容 */
    @Test
    public void feedbackAsksForContentThenIsSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Screens.logIn();
        TestServer.answer("/member/feedback", "{\"respCode\":\"0000\",\"data\":\"ok\"}");
        Activity activity = open(FeedbackActivity.class, null);

        tap(activity, "请选择反馈类型");
        tap(shadowOf(app).getLatestPopupWindow(), "功能异常");
        // Confirming with a type chosen but no content shows a prompt dialog instead of sending.
        tap(activity, "确定");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(find(prompt, "请您填写要反馈的内容"));
        tap(prompt, "确定");
        // The prompt's 确定 only dismisses the prompt, and the screen stays open for the content.
        assertFalse(prompt.isShowing());

        EditText input = activity.findViewById(R.id.feedback_input);
        input.setText("螺栓规格标注不清");
        tap(activity, "确定");
        String body = request("/member/feedback").getBody().readUtf8();
        // The chosen type and the typed text are both in the body, under opinionType and
        // opinionContent.
        assertTrue(body, body.contains("\"opinionType\":\"功能异常\"") && body.contains("\"opinionContent\":\"螺栓规格标注不清\""));
        // The input is cleared once the answer is handled, but the screen closes only later, so
        // the looper clock is advanced 500 ms before the finishing check.
        assertTrue(TestServer.waitUntil(() -> input.getText().length() == 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.isFinishing());
    }

    /** 兴趣标签：标签组多到要滚动时，滚到底部复用的每一行都列出本组的标签 */
    @Test
    public void scrolledTagGroupsShowTheirOwnTags() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        StringBuilder groups = new StringBuilder();
        // Builds 60 groups with one tag each: group g gets the title 组g, tid g and the tag name
        // 标签g, with a comma only before groups after the first.
        for (int g = 0; g < 60; g++) {
            groups.append(g == 0 ? "" : ",").append("{\"title\":\"组").append(g).append("\",\"selectType\":\"2\",")
                    .append("\"customizedTagsList\":[{\"tid\":\"").append(g).append("\",\"name\":\"标签").append(g).append("\"}]}");
        }
        TestServer.answer("/home/getCustomized", "{\"data\":{\"title\":\"选择兴趣\",\"subTitle\":\"选几个\",\"list\":[" + groups + "]}}");
        Activity activity = open(UserTagActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.user_tag_rv);
        // All 60 groups must reach the adapter before scrolling, so that enough rows exist for
        // views to be reused.
        assertTrue(TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 60));
        shown(activity, "组0");

        // Scrolling to the last group makes the list reuse row views that held earlier groups.
        list.scrollToPosition(59);
        shown(activity, "组59");
        assertTrue(list.getChildCount() > 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            String title = ((TextView) list.getChildAt(i).findViewById(R.id.item_tag_title)).getText().toString();
            RecyclerView tags = list.getChildAt(i).findViewById(R.id.item_tag_rv);
            // Each row's first tag must match its own title, so the title 组59 expects 标签59; a tag
            // left over from the row's earlier group fails here.
            assertEquals(title.replace("组", "标签"), ((CheckBox) tags.getChildAt(0).findViewById(R.id.tag_checkbox)).getText().toString());
        }
    }
}
