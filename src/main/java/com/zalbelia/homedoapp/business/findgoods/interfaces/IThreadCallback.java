/*
 * Generic result callback: onSuccess receives a list of T, and onFail receives a message and a
 * code.
 */
package com.zalbelia.homedoapp.business.findgoods.interfaces;

import java.util.List;

public interface IThreadCallback<T> {
    void onSuccess(List<T>list);

    void onFail(String failMsg,int failCode);
}
