/*
 * Stand-in for the live SDK's entry point (com.pelvador.business.PelvadorSDK), which no registry
 * serves. Nobody is signed in to the live service here; a sign-in fails through its callback, and
 * initWatch asks WebinarInfoRemoteDataSource, whose requests fail (see HttpDataSource).
 */
package com.pelvador.business;

import com.pelvador.business.data.WebinarInfoRemoteDataSource;
import com.pelvador.business.data.source.UserInfoDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;

public class PelvadorSDK {

    /** Error code of a sign-in here: the live service is not available. */
    private static final int ERROR_NOT_AVAILABLE = 20002;

    private PelvadorSDK() {
    }

    public static boolean isLogin() {
        return false;
    }

    /** The signed-in user's id, "" when nobody is. */
    public static String getUserId() {
        return "";
    }

    public static void login(String userName, String password, UserInfoDataSource.UserInfoCallback callback) {
        if (callback != null) {
            callback.onError(ERROR_NOT_AVAILABLE, "live service is not available here");
        }
    }

    public static void logout() {
    }

    /**
     * Loads a webinar to watch. userName is the viewer's account name (or e-mail), nickName the
     * name shown, key the webinar's password; type 1 is live, 4 a replay.
     */
    public static void initWatch(String webinarId, String userName, String nickName, String key, int type,
                                 WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        WebinarInfoRemoteDataSource.getInstance().getWatchWebinarInfo(webinarId, nickName, userName, key,
                getUserId(), "", callback);
    }
}
