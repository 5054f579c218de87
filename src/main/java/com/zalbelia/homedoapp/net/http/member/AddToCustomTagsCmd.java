/*
 * Builds the add-to-custom-tags call from the array body that getArraysBody() produces from the
 * params.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：添加到自定义标签
 */
public class AddToCustomTagsCmd extends BaseHttpCmdJava {

    /**
     * Public key name for the tag ids.
     */
    public static final String ADD_TO_CUSTOM_TAGIDS = "tagIds";

    public AddToCustomTagsCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Uses getArraysBody(), not getBody(); the body's shape comes from the base class.
        return getApiService().getForward_addToCustomTags(getArraysBody());
    }
}
