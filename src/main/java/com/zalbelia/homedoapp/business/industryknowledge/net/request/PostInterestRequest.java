/*
 * Sends a list of interest names through PostInterestCmd as a JSON array under interestName and
 * reports the StringResult or failure to the inherited listener. request builds a new command on
 * each call, so each list is sent in its own request.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.PostInterestCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;

import retrofit2.Response;

public class PostInterestRequest extends BaseHttpRequest<StringResult> {
    private Context context;

    public PostInterestRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(List<String> names) {
        RequestParams requestParams = new RequestParams();
                // Both branches put interestName, so the key is always present: a null or empty
                // list sends an empty array instead of omitting the key.
                if (names != null && !names.isEmpty()) {
                    JSONArray JNames = new JSONArray();
                    // Names are appended in list order and duplicates are kept. For example, a
                    // list holding "a", "b", "a" becomes the three-element array ["a","b","a"].
                    for (String name : names) {
                        JNames.put(name);
                    }
                    requestParams.putJson("interestName",JNames);
                } else {
                    requestParams.putJson("interestName", new JSONArray());
                }
        return requestParams;
    }

    private HttpCommand newHttpCommand(List<String> names) {
        HttpCommand command = new PostInterestCmd(context, getParams(names));
        command.setCallback(new NewBaseCallback<StringResult>() {

            @Override
            public void onFailed(String msg, int code) {

                // A missing listener drops the failure.
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

        });
        return command;
    }

    public void request(List<String> names) {
        HttpCommand command = newHttpCommand(names);
        command.execute();
    }
}
