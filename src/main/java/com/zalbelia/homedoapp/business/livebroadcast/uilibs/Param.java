/*
 * Serializable holder for live push and watch settings. The strings in the first two groups
 * default to empty, so reads do not hit null. The room fields filled in later start as null until
 * assigned.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播观看参数，全局保存在 BaseApplication 中（"set" 配置）
 */
public class Param implements Serializable {

    /** 发起直播 */
    public String broId = "";
    public String broToken = "";
    /**
     * Plain ints default to 0 until they are set.
     */
    public int pixel_type;
    public int videoBitrate;
    public int videoFrameRate;

    /** 观看直播 */
    public String watchId = "";
    public String key = "";
    public int bufferSecond;
    public String classId = "";
    public String email = "";
    public String nickName = "";
    public String liveUserName = "";
    public String livePwd = "";
    /** 直播状态 */
    public int status;

    /** 进入房间后由活动信息回填 */
    public String webinar_id;
    public String vssRoomId;
    public String vssToken;
    public String join_id;
    /** 聊天敏感词 */
    public List<String> filters = new ArrayList<>();
    /** 公告内容 */
    public String noticeContent;
}
