/*
 * Stand-in for Bugly crash reporting (com.tencent.bugly.crashreport.CrashReport): crash reporting is
 * a plain stand-in here, so crashes are reported nowhere, and there is no native crash handler to
 * test.
 */
package com.tencent.bugly.crashreport;

public class CrashReport {

    private CrashReport() {
    }

    /** Would crash in native code to test the native handler; there is none here. */
    public static void testNativeCrash() {
    }
}
