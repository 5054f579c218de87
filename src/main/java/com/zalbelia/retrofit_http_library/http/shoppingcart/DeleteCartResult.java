/*
 * Adds nothing to BaseHttpResult; it only gives this reply its own type.
 */
package com.zalbelia.retrofit_http_library.http.shoppingcart;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class DeleteCartResult extends BaseHttpResult {
}
