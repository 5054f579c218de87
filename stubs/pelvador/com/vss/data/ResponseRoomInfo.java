/*
 * Stand-in for the live SDK's room answer (pelvador.com.vss.data.ResponseRoomInfo).
 */
package pelvador.com.vss.data;

/**
 * Four room answer strings with getters only; no constructor or setter here assigns them.
 */
public class ResponseRoomInfo {

    private String room_id;
    private String record_id;
    private String paas_access_token;
    private String third_party_user_id;

    public String getRoom_id() {
        return room_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getPaas_access_token() {
        return paas_access_token;
    }

    public String getThird_party_user_id() {
        return third_party_user_id;
    }
}
