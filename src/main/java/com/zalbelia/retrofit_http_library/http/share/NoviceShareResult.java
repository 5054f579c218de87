/*
 * Declares no members of its own; everything comes from BaseHttpResult.
 */
package com.zalbelia.retrofit_http_library.http.share;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class NoviceShareResult extends BaseHttpResult {
}
