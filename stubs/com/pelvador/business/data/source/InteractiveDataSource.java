/*
 * Stand-in for the live SDK's interactive-room data source (com.pelvador.business.data.source.InteractiveDataSource):
 * only its callback is used.
 */
package com.pelvador.business.data.source;

import com.pelvador.business.data.WebinarInfo;

public interface InteractiveDataSource {

    interface InteractiveCallback {

        void onSuccess(WebinarInfo webinarInfo);

        void onError(int errorCode, String msg);
    }
}
