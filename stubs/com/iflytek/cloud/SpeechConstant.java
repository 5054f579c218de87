/*
 * Stand-in for iFlytek speech's parameter names (com.iflytek.cloud.SpeechConstant).
 */
package com.iflytek.cloud;

public class SpeechConstant {

    public static final String PARAMS = "params";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_CLOUD = "cloud";
    public static final String RESULT_TYPE = "result_type";

    private SpeechConstant() {
    }
}
