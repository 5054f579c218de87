/*
 * Empty subclass of BaseHttpResult that gives this reply its own distinct type.
 */
package com.zalbelia.retrofit_http_library.http.order_manager.order_sure;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class OrderSureResult extends BaseHttpResult {
}
