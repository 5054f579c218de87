package com.zalbelia.retrofit_http_library.http.member.message;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

/**
 * 删除站内信结果
 */
public class DeleteMessageResult extends BaseHttpResult {

}
