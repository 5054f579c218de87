package com.zalbelia.retrofit_http_library.http.cps.release;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

/**
 * 发布项目 result 类
 */

public class ReleaseProjectResult extends BaseHttpResult {
}
