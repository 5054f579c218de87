/*
 * Pull-parses the XML reply in one pass. The status fields go into local variables and the order
 * fields go straight into the result; code and message are then set from the two status codes.
 */
package com.zalbelia.homedoapp.shoppingcart_page.pay.webchat;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * 解析微信统一下单返回的xml：return_code 与 result_code 都为 SUCCESS 时 code 为1，
 * 其余 code 为0，msg 为返回的错误信息
 */
public class WebChatResultParser {

    private WebChatResultParser() {
    }

    public static WebChatServerResult parse(String xml) {
        WebChatServerResult result = new WebChatServerResult();
        String returnCode = null;
        String resultCode = null;
        String returnMsg = null;
        String errCodeDes = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            // Null input is read as an empty string, so the parser is never given a null source.
            parser.setInput(new StringReader(xml == null ? "" : xml));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                // Tags are matched by name at any depth, and a repeated tag overwrites the earlier
                // value. nextText reads up to the end tag, so the following next() moves past it.
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if ("return_code".equals(name)) {
                        returnCode = parser.nextText();
                    } else if ("return_msg".equals(name)) {
                        returnMsg = parser.nextText();
                    } else if ("result_code".equals(name)) {
                        resultCode = parser.nextText();
                    } else if ("err_code_des".equals(name)) {
                        errCodeDes = parser.nextText();
                    } else if ("appid".equals(name)) {
                        result.setAppid(parser.nextText());
                    } else if ("mch_id".equals(name)) {
                        result.setMch_id(parser.nextText());
                    } else if ("prepay_id".equals(name)) {
                        result.setPrepay_id(parser.nextText());
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            // Any error while parsing skips the status checks and returns code 0 with a fixed
            // message; order fields read before the error stay set on the result.
            result.setCode(0);
            result.setMsg("微信下单结果解析失败");
            return result;
        }
        if ("SUCCESS".equals(returnCode) && "SUCCESS".equals(resultCode)) {
            result.setCode(1);
            result.setMsg(returnMsg);
        } else {
            // Example: return_code SUCCESS, result_code FAIL and err_code_des "X" give code 0 with
            // message "X". Without err_code_des the return_msg is used, and if neither tag
            // appeared the message is null.
            result.setCode(0);
            result.setMsg(errCodeDes != null ? errCodeDes : returnMsg);
        }
        return result;
    }
}
