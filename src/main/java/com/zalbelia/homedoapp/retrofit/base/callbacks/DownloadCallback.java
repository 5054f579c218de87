package com.zalbelia.homedoapp.retrofit.base.callbacks;

import okhttp3.ResponseBody;

/**
 * 功能描述：文件下载回调，onSuccess 中得到未解析的 ResponseBody
 */
public abstract class DownloadCallback extends BaseCallback<ResponseBody> {
}
