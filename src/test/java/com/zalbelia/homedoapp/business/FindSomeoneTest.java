/*
 * Drives the find-someone screens under Robolectric against canned TestServer answers. Each test
 * starts the server and registers JSON answers by path before it opens a screen through Screens.
 * It then checks both the request the screen sent and the views it filled in from the answer. When
 * a screen asks the same path again, the new answer is registered before the action that triggers
 * that request. Screens.closeAll runs after every test.
 */
package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.findsomeone.activity.PostDetailActivity;
import com.zalbelia.homedoapp.business.findsomeone.activity.SpotWorkPostDetailActivity;
import com.zalbelia.homedoapp.business.findsomeone.activity.UserReleasePostActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class FindSomeoneTest {

    /**
     * Closing all screens after each test means a later test never finds, or waits on, an activity
     * an earlier test left open.
     */
    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Path of the job post detail answer, shared by the three PostDetailActivity tests.
     */
    private static final String DETAIL = "/findManpower/jobInfoDetail";

    /**
     * Opens PostDetailActivity with the id as a string under PostDetailActivity.ID. It does not
     * add the IS_ME extra that the own-post test puts in its intent.
     */
    private static Activity openPost(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class);
        intent.putExtra(PostDetailActivity.ID, id);
        return Screens.open(PostDetailActivity.class, intent);
    }

    /** A job post opened by id shows its name and contact, the phone number masked. */
    @Test
    public void postDetailShowsJobAndMaskedContact() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // mark "1" is the live case here, set against the "0" of the expired-post test. The name
        // and phone are the same in both, so only the mark differs.
        TestServer.answer(DETAIL, "{\"respCode\":\"0000\",\"data\":{\"mark\":\"1\",\"jobName\":\"焊工\","
                + "\"contactsName\":\"张三\",\"contactsTelephone\":\"13812345678\"}}");
        Activity activity = openPost("42");

        // The id given in the intent must arrive as the id query parameter of the detail request,
        // not in a body.
        RecordedRequest sent = TestServer.takeRequest();
        assertEquals("42", sent.getRequestUrl().queryParameter("id"));
        TextView name = activity.findViewById(R.id.name);
        // The name is filled only after the answer is handled, so the test waits on it. The
        // contact fields come from the same answer, so they are read directly once the name shows.
        assertTrue(Screens.waitClock(() -> "焊工".equals(name.getText().toString())));
        assertEquals("联系人：张三", ((TextView) activity.findViewById(R.id.contacts)).getText().toString());
        // The number keeps its first three and last four digits: 13812345678 becomes 138****5678,
        // after the 联系人电话： label.
        assertEquals("联系人电话：138****5678", ((TextView) activity.findViewById(R.id.phone)).getText().toString());
    }

    /** An expired post (mark "0") shows the expired notice instead of the contact, without a phone. */
    @Test
    public void expiredPostShowsNoticeInsteadOfContact() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer(DETAIL, "{\"respCode\":\"0000\",\"data\":{\"mark\":\"0\",\"jobName\":\"焊工\","
                + "\"contactsName\":\"张三\",\"contactsTelephone\":\"13812345678\"}}");
        Activity activity = openPost("42");

        TextView contacts = activity.findViewById(R.id.contacts);
        // With mark "0", the contacts view shows a notice beginning 岗位已失效 in place of 联系人：张三, even
        // though the answer still carries a name and number.
        assertTrue(Screens.waitClock(() -> contacts.getText().toString().startsWith("岗位已失效")));
        // The check is for GONE rather than empty text, so the phone row must take no space at
        // all.
        assertEquals(View.GONE, activity.findViewById(R.id.phone).getVisibility());
    }

    /** A full-time job is published with its work area tapped in the area picker, region by region. */
    @Test
    public void fullTimeJobIsPublishedWithTheAreaPicked() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // The account type is answered first. The form only offers its choices after this answer
        // comes back, which is why the test settles before filling anything in.
        TestServer.answer("/findManpower/accountType", "{\"respCode\":\"0000\",\"data\":{\"accountType\":\"2\"}}");
        // A single category, 电工 with keyId 11, is all the category picker can offer.
        // Screens.choose then picks it by its text.
        TestServer.answer("/findManpower/getTypes", "{\"respCode\":\"0000\",\"data\":[{\"keyId\":11,\"name\":\"电工\"}]}");
        TestServer.answer("/findManpower/saveJobInfo", "{\"respCode\":\"0000\",\"data\":{\"integral\":0}}");
        // post_type "0" is the extra this test passes for the full-time post it publishes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserReleasePostActivity.class).putExtra("post_type", "0");
        Activity form = Screens.open(UserReleasePostActivity.class, intent);
        // the form takes its choices once its account type has come
        TestServer.settle();
        ((TextView) form.findViewById(R.id.contacts)).setText("王工");
        ((TextView) form.findViewById(R.id.contact_phone)).setText("13800000000");
        ((TextView) form.findViewById(R.id.job_name)).setText("配电电工");
        Screens.choose(form.findViewById(R.id.job_name_category_layout), "电工");
        // Screens.areas taps through the picker one region at a time. The field then shows the
        // three names joined with no separator, as 江苏省南京市玄武区.
        Screens.areas(form.findViewById(R.id.work_area_layout));
        assertEquals("江苏省南京市玄武区", ((TextView) form.findViewById(R.id.work_area)).getText().toString());
        // The salary row opens a dialog. face_to_face is picked and done closes the dialog, so no
        // amount is ever typed.
        form.findViewById(R.id.money_layout).performClick();
        // getLatestDialog returns the dialog shown most recently, so it must be read right after
        // the click that opened it and before any other dialog appears.
        Dialog salary = ShadowDialog.getLatestDialog();
        salary.findViewById(R.id.face_to_face).performClick();
        salary.findViewById(R.id.done).performClick();
        // The remark opens its own dialog. Text is put into feedback_input and done carries it
        // back to the form.
        form.findViewById(R.id.job_remark).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        ((TextView) remark.findViewById(R.id.feedback_input)).setText("负责厂房配电柜的安装与日常检修，持证上岗");
        remark.findViewById(R.id.done).performClick();
        // Release sends saveJobInfo. Once the 0000 answer comes back the form finishes, and the
        // test waits on exactly that.
        form.findViewById(R.id.release).performClick();

        assertTrue(Screens.waitClock(form::isFinishing));
        // The picked area must reach the body both as the three region ids and as the same joined
        // name the field showed. The full body is the assertion message, so a missing part is
        // visible in the failure.
        String body = Screens.request("/findManpower/saveJobInfo").getBody().readUtf8();
        assertTrue(body, body.contains("\"jobProvinceId\":31") && body.contains("\"jobCityId\":32")
                && body.contains("\"jobAreaId\":320") && body.contains("\"jobSiteName\":\"江苏省南京市玄武区\""));
    }

    /** Following a spot-work post reloads it, and its two work systems are still shown after the reload. */
    @Test
    public void spotWorkSystemsStayShownAfterFollowing() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // The user is logged in before the screen opens, so the follow tap happens for a logged-in
        // user.
        Screens.logIn();
        // The detail is a template whose %d fills isAtt: 1 for the first load and 0 for the reload
        // after the tap. systemId holds two systems separated by a space, and each must show as
        // its own text.
        String detail = "{\"respCode\":\"0000\",\"data\":{\"mark\":\"1\",\"jobName\":\"配电安装\","
                + "\"systemId\":\"电气 暖通\",\"isAtt\":%d}}";
        TestServer.answer("/findManpower/jobHourlyDetail", String.format(detail, 1));
        TestServer.answer("/findManpower/attentionJobInfoDetail", "{\"respCode\":\"0000\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpotWorkPostDetailActivity.class);
        intent.putExtra(SpotWorkPostDetailActivity.ID, "7");
        Activity activity = Screens.open(SpotWorkPostDetailActivity.class, intent);
        // Waiting for 暖通 makes sure the first answer is on screen before the reload's answer
        // replaces it.
        Screens.shown(activity, "暖通");

        // This answer is registered before the tap, so the reload triggered by following gets
        // isAtt 0.
        TestServer.answer("/findManpower/jobHourlyDetail", String.format(detail, 0));
        Screens.tap(activity, "关注");
        // 已关注 shows the follow went through. 电气 and 暖通 are checked after it, so the reloaded
        // detail must still split the systems and show both.
        Screens.shown(activity, "已关注");
        Screens.shown(activity, "电气");
        Screens.shown(activity, "暖通");
    }

    /** On one's own post, a second tap on "more contacts" before the next page arrives keeps the contacts already shown. */
    @Test
    public void doubleTapOnMoreContactsKeepsEarlierContacts() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer(DETAIL, "{\"respCode\":\"0000\",\"data\":{\"mark\":\"1\",\"jobName\":\"焊工\"}}");
        // Each page holds one item (size 1) out of a count of 3. After page 1 more contacts
        // remain, so tapping more asks for page 2.
        String contacts = "{\"respCode\":\"0000\",\"data\":{\"page\":%d,\"size\":1,\"count\":3,"
                + "\"items\":[{\"createdNameSex\":\"%s\"}]}}";
        TestServer.answer("/findManpower/getContactMeJobs", String.format(contacts, 1, "张先生"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class);
        intent.putExtra(PostDetailActivity.ID, "42");
        // IS_ME is used as both key and value. Putting it in the intent opens the post as one's
        // own, which this test needs for its contacts list.
        intent.putExtra(PostDetailActivity.IS_ME, PostDetailActivity.IS_ME);
        Activity activity = Screens.open(PostDetailActivity.class, intent);
        Screens.shown(activity, "张先生");

        // The page-2 answer is registered before the taps, so both taps meet the same answer.
        TestServer.answer("/findManpower/getContactMeJobs", String.format(contacts, 2, "李女士"));
        View more = activity.findViewById(R.id.contact_more);
        // The two clicks come with no wait between them, so the second lands while the first
        // page-2 request is still outstanding.
        more.performClick();
        more.performClick();
        Screens.shown(activity, "李女士");
        // Settling and then advancing the main looper by one second lets any extra request and its
        // answer be handled before the check. A late answer therefore cannot slip past it.
        TestServer.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 张先生 from page 1 must still be found. The second tap must not have replaced the rows
        // already shown with only the newer page.
        assertNotNull(Screens.find(activity, "张先生"));
    }
}
