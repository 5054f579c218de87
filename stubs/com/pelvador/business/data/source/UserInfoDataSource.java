/*
 * Stand-in for the live SDK's user data source (com.pelvador.business.data.source.UserInfoDataSource):
 * only its callback is used.
 */
package com.pelvador.business.data.source;

import com.pelvador.business.data.UserInfo;

public interface UserInfoDataSource {

    interface UserInfoCallback {

        void onSuccess(UserInfo userinfo);

        void onError(int errorCode, String msg);
    }
}
