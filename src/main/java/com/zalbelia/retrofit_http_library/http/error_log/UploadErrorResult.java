package com.zalbelia.retrofit_http_library.http.error_log;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

/**
 * Carries only the common fields from BaseHttpResult; no payload is read.
 */
public class UploadErrorResult extends BaseHttpResult {
}
