/*
 * Builds a multipart upload call. getCall reads a file path from the parent params under "pic",
 * wraps that file as a request body and form part, and passes it with the child params to the API
 * service's uploadFiles. The params must hold that path before the call is built.
 */
package com.zalbelia.retrofit_http_library.http.file;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 文件上传接口
 */
public class FileSaveCmd extends BaseHttpCmdJava {
    public FileSaveCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {

        RequestParams params = getParams();
        File file = new File(params.getParentParams().get("pic"));// 根据文件的路径取得文件

        //创建一个能处理所有二进制流数据的类型
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);

        //以"pic"的标识向服务端传递二进制文件
        MultipartBody.Part part = MultipartBody.Part.createFormData("pic", file.getName(), requestBody);

        return getApiService().uploadFiles(getParams().getChildParams(), part);
    }


    /**
     * Four file categories; each constant's name() is its identifier exactly as written, e.g.
     * FileDicType.files.name() returns "files".
     */
    public enum FileDicType {

        /**
         * 头像
         */
        member,

        /**
         * 服务图片
         */
        service,

        /**
         * 文件
         */
        files,

        /**
         * 客诉图片
         */
        complaint
    }
}
