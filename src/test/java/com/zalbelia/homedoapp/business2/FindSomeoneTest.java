package com.zalbelia.homedoapp.business2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.findsomeone.activity.PostDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class FindSomeoneTest {

    private static final String DETAIL = "/findManpower/jobInfoDetail";

    private static Activity openPost(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class);
        intent.putExtra(PostDetailActivity.ID, id);
        return Screens.open(PostDetailActivity.class, intent);
    }

    /** A job post opened by id shows its name and contact, the phone number masked. */
    @Test
    public void postDetailShowsJobAndMaskedContact() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer(DETAIL, "{\"respCode\":\"0000\",\"data\":{\"mark\":\"1\",\"jobName\":\"焊工\","
                + "\"contactsName\":\"张三\",\"contactsTelephone\":\"13812345678\"}}");
        Activity activity = openPost("42");

        RecordedRequest sent = TestServer.takeRequest();
        assertEquals("42", sent.getRequestUrl().queryParameter("id"));
        TextView name = activity.findViewById(R.id.name);
        assertTrue(Screens.waitClock(() -> "焊工".equals(name.getText().toString())));
        assertEquals("联系人：张三", ((TextView) activity.findViewById(R.id.contacts)).getText().toString());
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
        assertTrue(Screens.waitClock(() -> contacts.getText().toString().startsWith("岗位已失效")));
        assertEquals(View.GONE, activity.findViewById(R.id.phone).getVisibility());
    }
}
