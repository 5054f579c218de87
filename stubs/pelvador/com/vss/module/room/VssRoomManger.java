/*
 * Stand-in for the live SDK's room manager (pelvador.com.vss.module.room.VssRoomManger). The room
 * service is not here: entering a room fails through the callback, and nothing goes to the network.
 */
package pelvador.com.vss.module.room;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.data.ResponseRoomInfo;

public class VssRoomManger {

    /** Error code of entering a room here: the room service is not available. */
    private static final int ERROR_NOT_AVAILABLE = -1;

    private static final VssRoomManger INSTANCE = new VssRoomManger();

    public static VssRoomManger getInstance() {
        return INSTANCE;
    }

    public void enterRoom(String token, String roomId, CallBack<ResponseRoomInfo> callBack) {
        if (callBack != null) {
            callBack.onError(ERROR_NOT_AVAILABLE, "room service is not available here");
        }
    }

    public static void leaveRoom() {
    }
}
