package com.zalbelia.homedoapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.net.request.member.CheckOldPwdRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * NewBaseCallback 的分发：0000/0003 交给 onSuccess，其他 respCode、HTTP 错误、无法解析的 JSON 交给 onFailed
 */
@RunWith(RobolectricTestRunner.class)
public class NewBaseCallbackTest {

    private static final String PATH = "/auth/checkOldPassWord";

    /** 发出一次验证原密码请求，返回 onSuccess 的 body 或 onFailed 的 "msg|code" */
    private Object call(Context context, String answer) throws Exception {
        if (answer != null) {
            TestServer.answer(PATH, answer);
        }
        final Object[] result = new Object[1];
        CheckOldPwdRequest request = new CheckOldPwdRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<NewBaseHttpResult>() {
            @Override
            public void onSuccess(NewBaseHttpResult r) {
                result[0] = r;
            }

            @Override
            public void onFailed(String msg, int code) {
                result[0] = msg + "|" + code;
            }
        });
        request.checkOldPwdExcute("old");
        assertTrue(TestServer.waitUntil(() -> result[0] != null));
        return result[0];
    }

    @Test
    public void respCodesRouteToSuccessOrFailure() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);

        assertEquals("0000", ((NewBaseHttpResult) call(context, "{\"respCode\":\"0000\"}")).getRespCode());
        assertEquals("0003", ((NewBaseHttpResult) call(context,
                "{\"respCode\":\"0003\",\"respDesc\":\"原密码错误\"}")).getRespCode());
        assertEquals("登录已过期|1001", call(context, "{\"respCode\":\"1001\",\"respDesc\":\"登录已过期\"}"));
    }

    @Test
    public void httpErrorAndBadJsonGoToOnFailed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);

        // 未应答的路径得到 404
        assertEquals(BaseCallback.MSG_SERVER_ERROR + "|404", call(context, null));
        assertEquals(BaseCallback.MSG_PARSE_ERROR + "|" + BaseCallback.CODE_PARSE_ERROR,
                call(context, "<html>服务器错误</html>"));
    }
}
