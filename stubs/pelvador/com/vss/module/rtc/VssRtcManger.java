/*
 * Stand-in for the live SDK's real-time media manager (pelvador.com.vss.module.rtc.VssRtcManger):
 * no room is ever joined here.
 */
package pelvador.com.vss.module.rtc;

public class VssRtcManger {

    private VssRtcManger() {
    }

    public static void leaveRoom() {
    }
}
