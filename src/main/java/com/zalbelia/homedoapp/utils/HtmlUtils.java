/*
 * Reduces HTML markup to its bare text.
 */
package com.zalbelia.homedoapp.utils;

/**
 * html 文本处理
 */
public class HtmlUtils {

    /**
     * 去掉 html 标签(含 script、style 块)和空白字符，只留文字
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        // (?is) makes matching case-insensitive and lets . span line breaks, so multi-line script
        // blocks are removed. The lazy .*? ends each match at the first closing tag.
        htmlStr = htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "");
        htmlStr = htmlStr.replaceAll("(?is)<style[^>]*?>.*?</style>", "");
        htmlStr = htmlStr.replaceAll("<[^>]+>", "");
        htmlStr = htmlStr.replace("&nbsp;", "");
        // Strips every whitespace character, not just those at the ends, so "<p>a b</p>" becomes
        // "ab".
        return htmlStr.replaceAll("\\s*|\t|\r|\n", "").trim();
    }
}
