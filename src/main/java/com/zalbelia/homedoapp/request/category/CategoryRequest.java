/*
 * Fetches the search hot keyword and gives it to the listener packed into a UserInfoResult. The
 * HotKeyWordCmd runs with empty parameters. On success the keyword is copied into a JsonObject
 * under hint, and Gson builds the result object from that JSON. If the body or its data is
 * missing, the JSON stays empty and the listener still gets a result object.
 */
package com.zalbelia.homedoapp.request.category;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalbelia.homedoapp.business.findgoods.bean.search.HotKeyWordResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.HotKeyWordCmd;
import com.zalbelia.homedoapp.main.bean.UserInfoResult;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 分类页：搜索框的热词提示
 */
public class CategoryRequest extends BaseHttpRequest<UserInfoResult> {

    private Context mContext;

    public CategoryRequest(Context context) {
        mContext = context;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new HotKeyWordCmd(mContext, new RequestParams());
        command.setCallback(new NewBaseCallback<HotKeyWordResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<HotKeyWordResult> response) {
                if (mListener != null) {
                    HotKeyWordResult body = response.body();
                    JsonObject json = new JsonObject();
                    if (body != null && body.getData() != null) {
                        // This is the only property set. The keyword reaches the listener only if
                        // a UserInfoResult field maps to hint, and all other fields keep their
                        // Gson defaults.
                        json.addProperty("hint", body.getData().getSearchKeyWord());
                    }
                    // Gson reads the JsonObject tree directly, so no string step is needed.
                    mListener.onSuccess(new Gson().fromJson(json, UserInfoResult.class));
                }
            }
        });
        return command;
    }

    public void request() {
        newHttpCommand().execute();
    }
}
