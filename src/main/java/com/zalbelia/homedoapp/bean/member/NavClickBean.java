/*
 * Collects the seventeen optional string fields of a navigation or click record and turns them
 * into a map or a JSON string. Callers set values on a Builder with chained setters, call
 * builder() to copy them into a new NavClickBean, and then call toHashMap or toJson. The bean has
 * getters but no setters, so the shown code never changes its values after building. toHashMap
 * reads the fields by reflection, so field names become the output keys, and toJson hands that map
 * to Gson.
 */
package com.zalbelia.homedoapp.bean.member;

import com.google.gson.Gson;
import com.youth.banner.util.LogUtils;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 功能：统一上传数据的bean
 */

public class NavClickBean {

    private String nav_name; // 导航名称
    private String desc; // 额外说明

    private String location; // 位置
    private String type; // 页面或按钮类型

    private String content_type; //  内容标识
    private String first_category;  // 一级分类ID
    private String second_category;  // 二级分类ID

    private String third_category;  // 三级分类ID
    private String shop_id;  // 店铺ID
    private String shop_name;  // 店铺名称
    private String brand_id;  // 商品品牌id
    private String brand_name;  // 商品品牌名称

    private String event_id;  // 活动ID
    private String event_name;  // 活动名称
    private String plan_id;  // 方案ID
    private String plan_name;  // 方案名称

    private String link_page_url;  // 点击此跳转的页面URL

    /**
     * Copies every Builder field once, so later changes to the same Builder do not affect this
     * bean. One Builder can therefore produce several beans with different values.
     */
    public NavClickBean(Builder builder) {
        nav_name = builder.nav_name;
        desc = builder.desc;
        location = builder.location;
        type = builder.type;
        content_type = builder.content_type;
        first_category = builder.first_category;
        second_category = builder.second_category;
        third_category = builder.third_category;
        shop_id = builder.shop_id;
        shop_name = builder.shop_name;
        brand_id = builder.brand_id;
        brand_name = builder.brand_name;
        event_id = builder.event_id;
        event_name = builder.event_name;
        plan_id = builder.plan_id;
        plan_name = builder.plan_name;
        link_page_url = builder.link_page_url;
    }

    public String getNav_name() {
        return nav_name;
    }

    public String getDesc() {
        return desc;
    }

    public String getLocation() {
        return location;
    }

    public String getType() {
        return type;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getFirst_category() {
        return first_category;
    }

    public String getSecond_category() {
        return second_category;
    }

    public String getThird_category() {
        return third_category;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public String getLink_page_url() {
        return link_page_url;
    }

    /**
     * Returns this bean's desc. The Builder argument is never read, so passing null gives the same
     * result as passing any builder.
     */
    public String getDesc(Builder builder) {
        return desc;
    }

    /**
     * Mirrors the bean's fields one for one; every field starts null and stays null unless its
     * setter is called.
     */
    public static class Builder {
        private String nav_name; // 导航名称
        private String desc; // 额外说明

        private String location; // 位置
        private String type; // 页面或按钮类型

        private String content_type; //  内容标识
        private String first_category;  // 一级分类ID
        private String second_category;  // 二级分类ID

        private String third_category;  // 三级分类ID
        private String shop_id;  // 店铺ID
        private String shop_name;  // 店铺名称
        private String brand_id;  // 商品品牌id
        private String brand_name;  // 商品品牌名称

        private String event_id;  // 活动ID
        private String event_name;  // 活动名称
        private String plan_id;  // 方案ID
        private String plan_name;  // 方案名称

        private String link_page_url;  // 点击此跳转的页面URL

        public Builder() {

        }

        /**
         * Each call creates a new bean from the Builder's current values, so calling it twice
         * yields two separate objects.
         */
        public NavClickBean builder() {
            return new NavClickBean(this);
        }

        /**
         * Every setter stores its value and returns this Builder, which allows chains such as new
         * Builder().setNav_name("Home").setType("button").builder(). Setting a field twice keeps
         * the last value.
         */
        public Builder setNav_name(String nav_name) {
            this.nav_name = nav_name;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setContent_type(String content_type) {
            this.content_type = content_type;
            return this;
        }

        public Builder setFirst_category(String first_category) {
            this.first_category = first_category;
            return this;
        }

        public Builder setSecond_category(String second_category) {
            this.second_category = second_category;
            return this;
        }

        public Builder setThird_category(String third_category) {
            this.third_category = third_category;
            return this;
        }

        public Builder setShop_id(String shop_id) {
            this.shop_id = shop_id;
            return this;
        }

        public Builder setShop_name(String shop_name) {
            this.shop_name = shop_name;
            return this;
        }

        public Builder setBrand_id(String brand_id) {
            this.brand_id = brand_id;
            return this;
        }

        public Builder setBrand_name(String brand_name) {
            this.brand_name = brand_name;
            return this;
        }

        public Builder setEvent_id(String event_id) {
            this.event_id = event_id;
            return this;
        }

        public Builder setEvent_name(String event_name) {
            this.event_name = event_name;
            return this;
        }

        public Builder setPlan_id(String plan_id) {
            this.plan_id = plan_id;
            return this;
        }

        public Builder setPlan_name(String plan_name) {
            this.plan_name = plan_name;
            return this;
        }

        public Builder setLink_page_url(String link_page_url) {
            this.link_page_url = link_page_url;
            return this;
        }

    }

    /* NavClickBean 转 HashMap */
    public HashMap<String, Object> toHashMap() {

        // Each map key is the exact Java field name, such as nav_name or link_page_url, so
        // renaming a field changes the key sent onward. Unset fields are stored with null values,
        // which HashMap accepts.
        HashMap<String, Object> map = new HashMap<>();
        // getClass() returns the runtime class, so on a subclass only that subclass's own declared
        // fields would be read, not the ones declared here.
        Field[] fields = getClass().getDeclaredFields();
        if (fields != null && fields.length > 0) {

            for (Field f : fields) {
                // The fields are private, so without setAccessible(true) the get call below would
                // throw IllegalAccessException.
                f.setAccessible(true);
                try {
                    map.put(f.getName(), f.get(this));
                } catch (IllegalAccessException e) {
                    // A field that cannot be read is logged and skipped while the loop goes on, so
                    // the returned map may lack that key instead of the whole call failing.
                    e.printStackTrace();
                    LogUtils.e(e+"");
                }
            }
        }
        return map;
    }

    /**
     * Each call makes a new Gson with default settings, and by default Gson leaves out map entries
     * whose value is null. A bean with only nav_name "Home" and type "button" set therefore
     * becomes {"nav_name":"Home","type":"button"}, with key order following the HashMap.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(toHashMap());
    }

}
