/*
 * Stand-in for the live SDK's webinar description (com.pelvador.business.data.WebinarInfo), the
 * fields WebinarInfoRemoteDataSource fills from the service's answer and the app reads.
 */
package com.pelvador.business.data;

import java.util.ArrayList;
import java.util.List;

public class WebinarInfo {

    public String webinar_id;
    public String user_id;
    public String join_id;
    public String nick_name;
    public String role_name;
    public String broadcastToken;
    public String enterToken;
    public int status;
    public int layout;
    public int buffer;
    public int page;
    public boolean chatforbid;
    public double cheat_num;
    public String media_srv;
    public String streamtoken;
    public String dispatch_host;
    public String host;
    public String video;
    public String rtmp_video;
    public String video_path;
    public String doc;
    public String docurl;
    public String msg_server;
    public String msg_token;
    public String chat_server;
    public String chat_token;
    public String publish_server;
    public String session_id;
    public String against_url;
    public String against_token;
    public String is_interact;
    public String hands_up;
    public String vss_room_id;
    public String vss_token;
    public int use_white_board;
    public int use_doc;
    public int is_publish_vr;
    public int question_status;
    public Notice notice;
    public Report data_report;
    public List<String> filters;
    public List<String> qualities;
    public String qualitiesjson;
    /** The rtmp and hls streams. */
    public List<Stream> streams = new ArrayList<>();
    public List<Stream> hlsStreams = new ArrayList<>();
    /** The rtmp and hls definitions: audio only, standard, high and ultra-high. */
    public Definition A = new Definition();
    public Definition SD = new Definition();
    public Definition HD = new Definition();
    public Definition UHD = new Definition();
    public Definition HLS_A = new Definition();
    public Definition HLS_SD = new Definition();
    public Definition HLS_HD = new Definition();
    public Definition HLS_UHD = new Definition();
    private int cast_screen;

    public void setCast_screen(int cast_screen) {
        this.cast_screen = cast_screen;
    }

    public class Stream {
        public String name;
        public String src;
    }

    public static class Definition {
        public String value;
        public int valid;
    }

    public static class Notice {
        public String content;
        public String publish_release_time;
    }

    public static class Report {
        public String guid;
        public String vid;
        public String vfid;
        public String vtype;
        public String topic;
        public String host;
    }
}
