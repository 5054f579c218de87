/*
 * Static methods that each take one message string, one per kind of log message; every body is
 * empty, so any call has no effect.
 */
package com.zalbelia.homedoapp.retrofit.base;

public class HttpLog {

     private static final String KEY_TAG = "httplog";

     public static void i(String info) {
     }

     public static void d(String info) {
     }

     public static void w(String info) {
     }

     public static void e(String info) {
     }

     public static void requestUrl(String info) {
     }

     public static void requestBody(String info) {
     }

     public static void resultJson(String info) {
     }
 }
