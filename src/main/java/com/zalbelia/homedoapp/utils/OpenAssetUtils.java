/*
 * Reads a file from assets as UTF-8 text into one string.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 读取 assets 下的文本文件(省市区地址 json)
 */
public class OpenAssetUtils {

    public static String getAddressJson(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            InputStream in = context.getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks, so lines are joined with no separator. This is
                // harmless for JSON but changes multi-line text.
                sb.append(line);
            }
            reader.close();
        } catch (Exception e) {
            // A missing file or a read error is printed, and whatever was read so far, often "",
            // is returned.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
