/*
 * Response type that carries a List of strings as data, read through getData.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class SubAccountPermissionResult extends NewBaseHttpResult {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
