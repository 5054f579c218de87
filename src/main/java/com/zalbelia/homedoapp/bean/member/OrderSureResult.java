/*
 * Response type that adds no members to NewBaseHttpResult; only inherited ones apply.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class OrderSureResult extends NewBaseHttpResult {
}
