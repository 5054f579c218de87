/*
 * Sends one old-password check per call to see where each kind of answer lands in the callback.
 * The call helper registers the answer, attaches a fresh Screens.Result and waits. It returns the
 * NewBaseHttpResult for onSuccess, or the text "msg|code" for onFailed, so each case can be
 * checked with a single assertEquals.
 */
package com.zalbelia.homedoapp.net;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.net.request.member.CheckOldPwdRequest;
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
        // A null answer leaves the path unanswered, which TestServer answers with 404.
        if (answer != null) {
            TestServer.answer(PATH, answer);
        }
        Screens.Result<NewBaseHttpResult> result = new Screens.Result<>();
        CheckOldPwdRequest request = new CheckOldPwdRequest(context);
        request.setListener(result);
        request.checkOldPwdExcute("old");
        // data is only set by onSuccess. Otherwise error and code are joined, for example
        // "登录已过期|1001".
        return result.await().data != null ? result.data : result.error + "|" + result.code;
    }

    @Test
    public void respCodesRouteToSuccessOrFailure() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);

        assertEquals("0000", ((NewBaseHttpResult) call(context, "{\"respCode\":\"0000\"}")).getRespCode());
        // 0003 still goes to onSuccess even though it carries a description.
        assertEquals("0003", ((NewBaseHttpResult) call(context,
                "{\"respCode\":\"0003\",\"respDesc\":\"原密码错误\"}")).getRespCode());
        // 1001 goes to onFailed, with respDesc as the message and the respCode as the code.
        assertEquals("登录已过期|1001", call(context, "{\"respCode\":\"1001\",\"respDesc\":\"登录已过期\"}"));
    }

    @Test
    public void httpErrorAndBadJsonGoToOnFailed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);

        // 未应答的路径得到 404
        assertEquals(BaseCallback.MSG_SERVER_ERROR + "|404", call(context, null));
        // An HTML body that cannot be parsed as JSON yields the parse-error message and code
        // constants.
        assertEquals(BaseCallback.MSG_PARSE_ERROR + "|" + BaseCallback.CODE_PARSE_ERROR,
                call(context, "<html>服务器错误</html>"));
    }
}
