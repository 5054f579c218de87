/*
 * Uploads one local file as a multipart part named "file" through uploadFilesReturn, with the
 * child parameters sent beside it. The path comes from the parent parameter map, not the child
 * one.
 */
package com.zalbelia.homedoapp.net.http.upload;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class FileSaveReturnCmd extends BaseHttpCmdJava {

    public static final String KEY_B = "file";
    public static final String K_FILE_DIC_TYPE = "folder";
    public static final String K_FILE_TYPE = "extension";

    public FileSaveReturnCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        RequestParams params = getParams();
        // A null path here makes the File constructor throw NullPointerException.
        File file = new File(params.getParentParams().get(KEY_B));

        // Wraps the file's bytes; the form-data part below sends file.getName() as the filename,
        // e.g. "photo.jpg" for /sdcard/a/photo.jpg.
        RequestBody requestFile =
               RequestBody.create(MediaType.parse("application/otcet-stream"),file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData(KEY_B, file.getName(), requestFile);
        return getApiService().uploadFilesReturn(getParams().getChildParams(),body);
    }

    /**
     * The constant names are lowercase, so name() yields the text directly, e.g. member.name() is
     * "member".
     */
    public enum FileDicType{
        member,service,files,complaint,findproject
    }
}
