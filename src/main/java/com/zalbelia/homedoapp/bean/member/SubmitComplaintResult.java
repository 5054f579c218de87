/*
 * Declares no members; it carries only BaseHttpResult's fields.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class SubmitComplaintResult extends BaseHttpResult {
}
