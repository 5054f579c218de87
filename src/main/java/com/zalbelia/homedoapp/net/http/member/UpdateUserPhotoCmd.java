/*
 * Uploads a user photo as a multipart request. getCall reads a local file path from the parent
 * params and wraps that file as a form part named "file". It then passes the part to the API
 * service together with the child params.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 上传用户头像
 */
public class UpdateUserPhotoCmd extends BaseHttpCmdJava {
    /**
     * Folder, file and extension keys; KEY_B is also reused as the multipart part name.
     */
    public static final String KEY_F = "folder"; //工作流程 头像
    public static final String KEY_B = "file"; //文件
    public static final String KEY_E= "extension";

    public UpdateUserPhotoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        RequestParams requestParams = getParams();
        // The file path is read from the parent params under KEY_B; a missing entry ends in a
        // NullPointerException here.
        File file = new File(requestParams.getParentParams().get(KEY_B));
        // The file is wrapped as the request body directly and is only read when the request is
        // sent, so it must still exist then.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // The part name is KEY_B and the filename is the last path segment; for example,
        // "/sdcard/a.jpg" gives "a.jpg".
        MultipartBody.Part body =
                MultipartBody.Part.createFormData(KEY_B, file.getName(), requestBody);
        // The file path came from the parent params, while the other form values come from the
        // child params sent here.
        return getApiService().uploadMemberPhoto(getParams().getChildParams(),body);
    }

}
