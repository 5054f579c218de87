/*
 * Empty BaseHttpResult subclass: it declares nothing, so all its state and behaviour come from
 * that base.
 */
package com.zalbelia.retrofit_http_library.http.pay;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class PayCommitResult extends BaseHttpResult{
}
