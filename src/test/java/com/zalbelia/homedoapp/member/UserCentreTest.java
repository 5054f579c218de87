package com.zalbelia.homedoapp.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.net.request.member.UserCenterRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 用户中心：会员中心数据与各项数量两步请求合成用户页数据（用户名、积分商城订单数）
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    @Test
    public void memberCentreMergesMemberDataAndCounts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        TestServer.answer("/memberCenterNew/memberCenter", "{\"respCode\":\"0000\",\"data\":{"
                + "\"memberBaseResp\":{\"userName\":\"张三五金\",\"userId\":\"U-1\"},"
                + "\"memberEmailResp\":{},\"memberNumResp\":{}}}");
        TestServer.answer("/memberCenterNew/getMemberCenterNum", "{\"respCode\":\"0000\",\"data\":{"
                + "\"memberNumResp\":{\"bePaidNum\":\"2\",\"beReceivedNum\":\"1\",\"completedNum\":\"7\"}}}");
        final Object[] result = new Object[1];
        UserCenterRequest request = new UserCenterRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<UserCenterData>() {
            @Override
            public void onSuccess(UserCenterData data) {
                result[0] = data;
            }

            @Override
            public void onFailed(String msg, int code) {
                result[0] = msg;
            }
        });

        request.requestMemberCenter();

        assertTrue(TestServer.waitUntil(() -> result[0] != null));
        UserCenterData data = (UserCenterData) result[0];
        assertEquals("张三五金", data.getBaseRespBean().getUserName());
        assertEquals("2", data.getScoreOrderWaitHandle());
        assertEquals("1", data.getScoreOrderDelivered());
        assertEquals("7", data.getScoreAllOrders());
    }
}
