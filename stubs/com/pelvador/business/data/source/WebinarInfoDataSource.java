/*
 * Stand-in for the live SDK's webinar data source (com.pelvador.business.data.source.WebinarInfoDataSource),
 * which the project's WebinarInfoRemoteDataSource implements.
 */
package com.pelvador.business.data.source;

import com.pelvador.business.ChatServer;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;

public interface WebinarInfoDataSource {

    void getBroadcastWebinarInfo(String id, String access_token, String userId, LoadWebinarInfoCallback callback);

    void getWatchWebinarInfo(String id, String name, String email, String pass, String pelvadorId, String recordId,
                             LoadWebinarInfoCallback callback);

    void getChatHistory(String joinId, String webinarId, boolean showAll, ChatServer.ChatRecordCallback chatRecordCallback);

    void getAnswerList(String joinId, String webinarId, ChatServer.ChatRecordCallback chatRecordCallback);

    void getPublishToken(String url, LoadWebinarInfoCallback callback);

    void getPublishURL(String url, LoadWebinarInfoCallback callback);

    void getCommentHistory(String joinId, String webinarId, String limit, String pos, ChatServer.ChatRecordCallback callback);

    void performSignIn(String webinarId, String userId, String name, String signId, RequestCallback callback);

    void submitLotteryInfo(String user_id, String id, String name, String phone, RequestCallback callback);

    void stopBroadcast(String id, String inavToken, RequestCallback callback);

    void replyInvitation(String join_id, String webinarId, int accept_status, RequestCallback callback);

    void onHand(String join_id, String webinarId, int type, RequestCallback callback);

    void getInteractiveInfo(String webinar_id, String nickname, String email, String pass, String user_id,
                            InteractiveDataSource.InteractiveCallback callback);

    interface LoadWebinarInfoCallback {

        void onWebinarInfoLoaded(String jsonStr, WebinarInfo webinarInfo);

        void onError(int errorCode, String msg);
    }
}
