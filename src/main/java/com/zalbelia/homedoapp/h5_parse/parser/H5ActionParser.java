/*
 * Parses the JSON that H5 pages send over JsBridge into an H5Bean, by delegating to
 * H5BeanParseManager through one shared instance that holds no state.
 */
package com.zalbelia.homedoapp.h5_parse.parser;

import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 解析H5通过JsBridge传来的json（由H5BeanParseManager解析）
 */
public class H5ActionParser {

    private static final H5ActionParser INSTANCE = new H5ActionParser();

    public static H5ActionParser getInstance() {
        return INSTANCE;
    }

    /**
     * 从不返回null，解析失败时返回空的H5Bean
     */
    public H5Bean parse(String json) {
        return H5BeanParseManager.getInstance().parse(json);
    }
}
