/*
 * Response for adding a service; adds nothing beyond BaseHttpResult.
 */
package com.zalbelia.retrofit_http_library.http.assistant;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class AddServiceResult extends BaseHttpResult {
}
