/*
 * Sends a parameterless JumpToTheVIPCmd and forwards the complete JumpToTheVIPLoungeResult to the
 * listener once the body and its data are both present. request() builds the command through
 * newHttpCommand and executes it straight away.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.JumpToTheVIPLoungeResult;
import com.zalbelia.homedoapp.net.http.member.JumpToTheVIPCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class JumpToTheVIPLoungeRequest extends BaseHttpRequest<JumpToTheVIPLoungeResult> {

    private Context context;
    public JumpToTheVIPLoungeRequest(Context context){
        this.context = context;
    }

    private HttpCommand newHttpCommand(){

        // The command gets null instead of RequestParams, so it carries no extra values.
        JumpToTheVIPCmd jumpToTheVIPCmd = new JumpToTheVIPCmd(context,null);
        jumpToTheVIPCmd.setCallback(new NewBaseCallback<JumpToTheVIPLoungeResult>() {
            @Override
            public void onFailed(String errorInfo, int code) {

            }

            @Override
            public void onSuccess(Response<JumpToTheVIPLoungeResult> result) {
                // If the body or its data is missing, the callback returns without telling the
                // listener anything.
                if (result.body() == null || result.body().getData() == null) {
                    return;
                }

                if(null != mListener){
                    // The whole body goes to the listener unchanged, with no binding step.
                    mListener.onSuccess(result.body());
                }

            }
        });

        return jumpToTheVIPCmd;
    }


    public void request(){
        HttpCommand httpCommand = newHttpCommand();
        httpCommand.execute();
    }
}
