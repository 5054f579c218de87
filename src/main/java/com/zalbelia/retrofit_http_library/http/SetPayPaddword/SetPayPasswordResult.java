/*
 * Response for setting the pay password; adds nothing beyond BaseHttpResult.
 */
package com.zalbelia.retrofit_http_library.http.SetPayPaddword;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class SetPayPasswordResult extends BaseHttpResult {
}
