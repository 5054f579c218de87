/*
 * Adds no fields; it carries only what NewBaseHttpResult holds.
 */
package com.zalbelia.homedoapp.bean.user.login;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class NoviceShareResult extends NewBaseHttpResult {
}
