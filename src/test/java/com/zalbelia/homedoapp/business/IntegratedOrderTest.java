/*
 * Checks two integrated order screens against TestServer answers: the process screen's request and
 * title, and the detail screen when the goods answer has no batch list. Each screen is opened with
 * the order id under the applyId extra. Screens.closeAll runs after every test.
 */
package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.integreateorder.activity.IntegrateOrderDetailActivity;
import com.zalbelia.homedoapp.business.integreateorder.activity.IntegrationOrderProcessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntegratedOrderTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** An integrated order's progress screen asks for its apply id and titles itself with the current stage. */
    @Test
    public void orderProcessShowsCurrentStage() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // currentProcess.stateDesc supplies the stage the title shows. dashboardProcess is an
        // empty list, so no dashboard stages are given.
        TestServer.answer("/solicitationFor/enquiryWholeDashboardByApp", "{\"respCode\":\"0000\",\"data\":{"
                + "\"technicalManager\":\"李工\",\"technicalManagerTel\":\"13900000000\","
                + "\"currentProcess\":{\"stateDesc\":\"报价中\",\"processInfoList\":[\"已提交需求\"]},"
                + "\"dashboardProcess\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegrationOrderProcessActivity.class);
        intent.putExtra("applyId", "A100");
        Activity activity = Screens.open(IntegrationOrderProcessActivity.class, intent);

        // The apply id reaches the server as a JSON body field, not as a query parameter.
        String body = TestServer.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("\"applyId\":\"A100\""));
        TextView title = activity.findViewById(R.id.title_middle_tv);
        // The title joins the id and the current stage as A100(报价中), with no space before the
        // bracket. The test waits because the title changes only after the answer.
        assertTrue(Screens.waitClock(() -> "A100(报价中)".equals(title.getText().toString())));
    }

    /** An order whose goods answer has no batch list yet opens with its project and stage shown. */
    @Test
    public void orderDetailWithoutBatchListShowsProject() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // mathEnquiryWholeProductDetailAResp is an empty object, so no batch list is inside it.
        // The screen is still expected to show the project name and 报价中 for applyState 16.
        TestServer.answer("/solicitationFor/getProductList", "{\"respCode\":\"0000\",\"data\":{"
                + "\"applyState\":16,\"projectName\":\"厂房配电改造\",\"mathEnquiryWholeProductDetailAResp\":{}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegrateOrderDetailActivity.class);
        intent.putExtra("applyId", "A200");
        Activity activity = Screens.open(IntegrateOrderDetailActivity.class, intent);

        Screens.shown(activity, "厂房配电改造");
        Screens.shown(activity, "报价中");
    }
}
