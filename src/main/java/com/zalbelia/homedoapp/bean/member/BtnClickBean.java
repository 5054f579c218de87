/*
 * Payload naming a clicked button, built through the nested Builder and turned into a map by
 * reflection.
 */
package com.zalbelia.homedoapp.bean.member;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 功能：按钮点击上传数据的bean
 */

public class BtnClickBean {

    private String btn_name; // 按钮名称

    public BtnClickBean(Builder builder) {
        btn_name = builder.btn_name;
    }

    public static class Builder {
        private String btn_name; // 按钮名称

        public Builder() {

        }

        /**
         * Copies btn_name into a new bean, so later setter calls on this Builder leave beans
         * already built unchanged.
         */
        public BtnClickBean builder() {
            return new BtnClickBean(this);
        }

        public Builder setBtn_name(String btn_name) {
            this.btn_name = btn_name;
            return this;
        }
    }

    /* BtnClickBean 转 HashMap */
    public HashMap<String, Object> toHashMap() {

        HashMap<String, Object> map = new HashMap<>();
        // Only fields declared on the runtime class are read, each keyed by its field name, so
        // this yields {btn_name=value}, with a null value when the name was never set.
        Field[] fields = getClass().getDeclaredFields();
        if (fields != null && fields.length > 0) {

            for (Field f : fields) {
                f.setAccessible(true);
                try {
                    map.put(f.getName(), f.get(this));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }
}
