/*
 * Stand-in for the live SDK's usage reporter (com.pelvador.logmanager.LogReporter): it collects and
 * sends nothing.
 */
package com.pelvador.logmanager;

import org.json.JSONObject;

public class LogReporter {

    private static final LogReporter INSTANCE = new LogReporter();

    public static LogReporter getInstance() {
        return INSTANCE;
    }

    public void setUserid(String userId) {
    }

    public void setErr(String err) {
    }

    public void onCollection(String key, JSONObject extra) {
    }

    public void onCollection(String key, boolean success, JSONObject extra) {
    }
}
