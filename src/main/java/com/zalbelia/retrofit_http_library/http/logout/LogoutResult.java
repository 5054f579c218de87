/*
 * Adds no fields or methods, so it behaves exactly as BaseHttpResult.
 */
package com.zalbelia.retrofit_http_library.http.logout;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class LogoutResult extends BaseHttpResult {
}
