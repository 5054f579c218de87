/*
 * Base HTTP result plus one boolean data field, read through isData.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class BooleanResult extends NewBaseHttpResult {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
