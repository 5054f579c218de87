/*
 * Response type that adds no fields or methods to BaseHttpResult.
 */
package com.zalbelia.homedoapp.bean.shoppingcart;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class DeleteCartResult extends BaseHttpResult {

}
