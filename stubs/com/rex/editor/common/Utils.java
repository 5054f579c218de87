// Stand-in for the rich editor library com.rex.editor, which the registry does not serve: HTML
// helpers of the editor.
package com.rex.editor.common;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Utils {

    private static final Pattern TAG = Pattern.compile("<\\s*([a-zA-Z][a-zA-Z0-9]*)");
    private static final Pattern SRC = Pattern.compile("<\\s*(?:img|video|audio|source)\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']+)[\"']",
            Pattern.CASE_INSENSITIVE);

    private Utils() {
    }

    /** html 中出现的标签名(小写, 按出现顺序, 不重复) */
    public static List<String> getHtmlTagList(String html) {
        List<String> tags = new ArrayList<>();
        if (html == null) {
            return tags;
        }
        Matcher matcher = TAG.matcher(html);
        while (matcher.find()) {
            String tag = matcher.group(1).toLowerCase();
            if (!tags.contains(tag)) {
                tags.add(tag);
            }
        }
        return tags;
    }

    /** html 中图片、视频、音频的 src 地址, 按出现顺序 */
    public static List<String> getSrcList(String html) {
        List<String> srcs = new ArrayList<>();
        if (html == null) {
            return srcs;
        }
        Matcher matcher = SRC.matcher(html);
        while (matcher.find()) {
            srcs.add(matcher.group(1));
        }
        return srcs;
    }
}
