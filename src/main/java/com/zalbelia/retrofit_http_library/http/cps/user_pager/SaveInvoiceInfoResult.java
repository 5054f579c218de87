/*
 * Marker response type with no fields or methods beyond the shared base result.
 */
package com.zalbelia.retrofit_http_library.http.cps.user_pager;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class SaveInvoiceInfoResult extends BaseHttpResult {
}
