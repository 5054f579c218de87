/*
 * Declares no fields of its own and only gives the shared response base a distinct type.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class HomePlusUrlResult extends NewBaseHttpResult {
}
