/*
 * Parses the query part of a URL into key/value maps using plain String.split, converts strings to
 * and from GBK URL encoding, and rewrites one parameter value with a regex. Both
 * getUrlParameterReg overloads cut the query out with TruncateUrlPage first. They differ on a
 * missing query: the String overload returns "", while the Map overload returns null. The JSON
 * variant serialises the Map overload's result with Gson.
 */
package com.zalbelia.homedoapp.utils;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class UrlUtils {
    /**
     * Decoding and encoding both use GBK, so text must be encoded with GBK to decode back to the
     * same characters.
     */
    private static final String ENCODE = "GBK";

    // 去掉url中的路径，留下请求参数部分
    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;
        String[] arrSplit = null;

        // Only the text between the first and second '?' is kept, so "a?x=1?y=2" yields "x=1".
        // Input of one character yields null.
        arrSplit = strURL.split("[?]");
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1];
                }
            }
        }

        // Null when there is no '?' or nothing follows it. For "a?" the trailing empty element is
        // dropped by split, leaving one element.
        return strAllParam;
    }

    public static String getURLDecoderString(String str) {
        String result = "";
        if (null == str) {
            return "";
        }
        try {
            // URLDecoder throws IllegalArgumentException on a malformed escape such as "%zz"; only
            // UnsupportedEncodingException is caught here.
            result = java.net.URLDecoder.decode(str, ENCODE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getURLEncoderString(String str) {
        String result = "";
        if (null == str) {
            return "";
        }
        try {
            result = java.net.URLEncoder.encode(str, ENCODE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析出url参数中的键值对
     * 如 "index.jsp?Action=del&id=123"，解析出Action:del,id:123存入map中
     */
    public static String getUrlParameterReg(String URL, String Key) {
        // For "index.jsp?Action=del&id=123" and key "id" this returns "123". It returns null when
        // the key is absent and "" when the URL has no query.
        String strURL_allParam;
        Map mapRequest = new HashMap();
        String[] arrSplit = null;

        strURL_allParam = TruncateUrlPage(URL);
        if (strURL_allParam == null) {
            return "";
        }
        arrSplit = strURL_allParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            // split drops trailing empty strings, so "type=" becomes ["type"] and goes to the else
            // branch, storing "". For "a=b=c" this overload keeps only "b".
            arrSplitEqual = strSplit.split("[=]");

            if (arrSplitEqual.length > 1) {
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                if (arrSplitEqual[0] != "") {
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }

        }
        // When a key repeats, the last occurrence wins, because later put calls overwrite earlier
        // ones.
        return  (String) mapRequest.get(Key);
    }

    /**
     * 解析出url参数中的键值对
     * 如 "index.jsp?Action=del&id=123"，解析出Action:del,id:123解析成json
     */
    public static String getUrlParameterRegJson(String URL) {
      // Calls the Map overload; a URL without a query gives null, which Gson writes as the text
      // "null".
      return   new Gson().toJson(getUrlParameterReg(URL));
    }


    /**
     * main测试方法
     * @param args
     */
    public static void main(String[] args) {
        // For this sample the map is {type=}, the "type" lookup gives "" and the JSON is
        // {"type":""}.
        String URL = "https://www.shop.example/jumpApp.shtml?type=";

        Map map = getUrlParameterReg(URL);
        System.out.println(map);
        String type = getUrlParameterReg(URL, "type");
        System.out.println(type);
        String json = getUrlParameterRegJson(URL);
        System.out.println(json);
    }
    /**
     * 判断URL中是否存在指定token，更新token的值
     *
     * @param baseUrlStr url
     * @param k          token
     * @param v          value
     */
    public static String replaceUrlParameterReg(String baseUrlStr, String k, String v) {
        //判断有没有k相关的变量，如果有，替换掉
        if (org.apache.commons.lang3.StringUtils.isNotBlank(baseUrlStr) && org.apache.commons.lang3.StringUtils.isNotBlank(v)) {
            // The lookbehind matches only at the start of the string or right after '?' or '&'.
            // "a?k=1&tk=2" with k "k" and v "9" thus becomes "a?k=9&tk=2". Since k goes into the
            // pattern and v into the replacement, regex characters in k and '$' or '\' in v are
            // interpreted. A missing key adds nothing.
            String pattern = "(?<![^?&])(" + k + "=[^&]*)";
            baseUrlStr = baseUrlStr.replaceAll(pattern, k + "=" + v);
        }
        return baseUrlStr;
    }

    /**
     * 取出url参数，有@@代表后面有多个参数
     * @param URL
     * @return
     */
    public static Map getUrlParameterReg(String URL) {
        String strURL_allParam;
        Map mapRequest = new HashMap();
        String[] arrSplit = null;

        strURL_allParam = TruncateUrlPage(URL);
        if (strURL_allParam == null) {
            // Returns null, not an empty map, when the URL has no query part.
            return null;
        }
        arrSplit = strURL_allParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=]");

            if (arrSplitEqual.length > 1) {
                // "a=b=c" is stored as "b@@c"; any fourth '='-separated part, as in "a=b=c=d", is
                // dropped.
                if(arrSplitEqual.length > 2){
                    mapRequest.put(arrSplitEqual[0], arrSplitEqual[1] + "@@"+arrSplitEqual[2]);
                }else {
                    mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
                }
            } else {
                if (arrSplitEqual[0] != "") {
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }

        }
        return mapRequest;
    }


}
