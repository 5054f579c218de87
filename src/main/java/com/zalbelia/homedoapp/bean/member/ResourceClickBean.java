/*
 * Describes one click on a content resource as a flat record of ad, brand, item, news, video, shop
 * and ranking fields, and turns that record into a map or JSON text. Values are gathered on the
 * nested Builder through chained setters. Builder.builder() then passes the builder to the private
 * constructor, which copies the values across. The outer class has only getters, so its fields
 * cannot be changed through its own methods once built. toJson is built on toHashMap, which reads
 * this class's declared fields by reflection, so the output keys are the Java field names
 * themselves.
 */
package com.zalbelia.homedoapp.bean.member;

import com.google.gson.Gson;
import com.youth.banner.util.LogUtils;

import java.lang.reflect.Field;
import java.util.HashMap;

public class ResourceClickBean {
    /**
     * The leading $ is part of the field name, and toHashMap keys entries by field name, so this
     * value appears under the literal key "$title". Renaming any field in this class renames its
     * output key.
     */
    private String $title;//$title,string	tab上文案

    private String ad_id;//广告ID，string
    private String ad_name;//广告名称，string
    private String ad_space_id;//广告位ID，string
    private String ad_space_name;//广告位名称，string
    private String ad_space_type;//广告位格式，string

    private String brand_id;	//品牌ID，string
    private String brand_name;//品牌名称，string
    /**
     * click_content_rank, deal_amount and rank are primitive ints. When the builder never sets
     * them they are copied as 0 and still reach the map as 0, whereas string fields never set are
     * null.
     */
    private int click_content_rank;	//点击内容位置，int
    private String content_type;//内容类型:广告/视频/通知/推荐商品/新闻/品牌/活动，string
    private int deal_amount;//样本量，区间，int
    private String desc;//文案/描述，string
    private String event_id;//活动ID，string
    private String event_name;//活动名称，string
    private String first_category;//一级类目，string
    private String item_code;//商品货号，string
    private String item_id;//商品ID，string
    private String item_name;//商品名称，string
    private String link_page_url;//广告链接page_url,String
    private String location;//坐标，string
    private String module_name; //模块名，string
    private String name;//标签名，string
    private String news_channel;//新闻频道，string
    private String news_id;	//文章ID，string
    private String news_name;//文章名称，string
    private String news_subject;//新闻专题，string
    private String plan_id;//方案ID，string
    private String plan_name;//方案名称，string
    private String price;//价格，string
    private String publish_date;//发布日期，string
    private int rank;//信息流位置，int
    private String second_category;//二级类目，string
    private String shop_id;//商户ID，string
    private String shop_name;//商户名称，string
    private String string_list_price;//划线价
    private String string_price;
    private String third_category;//三级类目，string
    private String type;//标签类型: 新品/热门/推荐/冰点價/清倉/優惠券/满减/优惠组合，string
    private String video_id;//视频ID，string
    private String video_name;//视频名称，string

    /**
     * Private, so instances come only from Builder.builder(). The builder's current values are
     * copied at this moment, so setter calls made on the same builder afterwards do not reach a
     * bean already built. A field added to the class without a copy line here stays at its
     * default.
     */
    private ResourceClickBean(Builder builder) {
        $title = builder.$title;
        ad_id = builder.ad_id;
        ad_name = builder.ad_name;
        ad_space_id = builder.ad_space_id;
        ad_space_name = builder.ad_space_name;
        ad_space_type = builder.ad_space_type;
        brand_id = builder.brand_id;
        brand_name = builder.brand_name;
        click_content_rank = builder.click_content_rank;
        content_type = builder.content_type;
        deal_amount = builder.deal_amount;
        desc = builder.desc;
        event_id = builder.event_id;
        event_name = builder.event_name;
        first_category = builder.first_category;
        item_code = builder.item_code;
        item_id = builder.item_id;
        item_name = builder.item_name;
        link_page_url = builder.link_page_url;
        location = builder.location;
        module_name = builder.module_name;
        name = builder.name;
        news_channel = builder.news_channel;
        news_id = builder.news_id;
        news_name = builder.news_name;
        news_subject = builder.news_subject;
        plan_id = builder.plan_id;
        plan_name = builder.plan_name;
        price = builder.price;
        publish_date = builder.publish_date;
        rank = builder.rank;
        second_category = builder.second_category;
        shop_id = builder.shop_id;
        shop_name = builder.shop_name;
        string_list_price = builder.string_list_price;
        string_price = builder.string_price;
        third_category = builder.third_category;
        type = builder.type;
        video_id = builder.video_id;
        video_name = builder.video_name;
    }

    /**
     * Accessor name keeps the $ of its field. Like every getter here, it returns the stored value
     * with no default substituted for null.
     */
    public String get$title() {
        return $title;
    }

    public String getAd_id() {
        return ad_id;
    }

    public String getAd_name() {
        return ad_name;
    }

    public String getAd_space_id() {
        return ad_space_id;
    }

    public String getAd_space_name() {
        return ad_space_name;
    }

    public String getAd_space_type() {
        return ad_space_type;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public int getClick_content_rank() {
        return click_content_rank;
    }

    public String getContent_type() {
        return content_type;
    }

    public int getDeal_amount() {
        return deal_amount;
    }

    public String getDesc() {
        return desc;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public String getFirst_category() {
        return first_category;
    }

    public String getItem_code() {
        return item_code;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getLink_page_url() {
        return link_page_url;
    }

    public String getLocation() {
        return location;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getName() {
        return name;
    }

    public String getNews_channel() {
        return news_channel;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getNews_name() {
        return news_name;
    }

    public String getNews_subject() {
        return news_subject;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public String getPrice() {
        return price;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public int getRank() {
        return rank;
    }

    public String getSecond_category() {
        return second_category;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getString_list_price() {
        return string_list_price;
    }

    public String getString_price() {
        return string_price;
    }

    public String getThird_category() {
        return third_category;
    }

    public String getType() {
        return type;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    /**
     * Makes one entry per field declared in this class, named after the field and holding its
     * current value, with ints boxed to Integer and unset strings as null. Any field later
     * declared here, including a private helper or a static one, becomes a key too.
     */
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // getDeclaredFields gives no ordering guarantee. The result is a HashMap, which keeps no
        // order either, so neither the map nor the JSON follows declaration order.
        Field[] fields = getClass().getDeclaredFields();
        // With no declared fields nothing is read and the method returns an empty map.
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                // Required because every field here is private; without it field.get throws
                // IllegalAccessException.
                field.setAccessible(true);
                try {
                    // Reads through the field on this instance, so the map reflects the values
                    // copied in by the constructor.
                    objectHashMap.put(field.getName(), field.get(this));
                } catch (IllegalAccessException e) {
                    // A field that cannot be read is printed, logged and skipped. The map then
                    // lacks that one key instead of the whole call failing.
                    e.printStackTrace();
                    LogUtils.e(e.toString());
                }
            }
        }
        return objectHashMap;
    }

    /**
     * Serializes the toHashMap result with a new default-configured Gson on each call. Under those
     * defaults, map entries whose value is null are left out. The JSON therefore holds only the
     * string fields that carry a value, plus all three int fields. Example: a bean built with just
     * setAd_id("a1") and setRank(2) yields ad_id "a1", rank 2, click_content_rank 0 and
     * deal_amount 0.
     */
    public String toJson() {
        Gson gson = new Gson();
        String result = gson.toJson(toHashMap());
        return result;
    }

    /**
     * Collects values before the bean exists. Setters return this so calls chain, and a field
     * never given a value stays null or 0. One builder can serve several builds, since each
     * builder() call makes a fresh bean from what the builder holds at that time.
     */
    public static class Builder {
        /**
         * Mirrors the outer class's fields one for one. A field added to the outer class needs a
         * matching field here and a copy line in the constructor, or it is never filled.
         */
        private String $title;//$title,string	tab上文案

        private String ad_id;//广告ID，string
        private String ad_name;//广告名称，string
        private String ad_space_id;//广告位ID，string
        private String ad_space_name;//广告位名称，string
        private String ad_space_type;//广告位格式，string

        private String brand_id;	//品牌ID，string
        private String brand_name;//品牌名称，string
        private int click_content_rank;	//点击内容位置，int
        private String content_type;//内容类型:广告/视频/通知/推荐商品/新闻/品牌/活动，string
        private int deal_amount;//样本量，区间，int
        private String desc;//文案/描述，string
        private String event_id;//活动ID，string
        private String event_name;//活动名称，string
        private String first_category;//一级类目，string
        private String item_code;//商品货号，string
        private String item_id;//商品ID，string
        private String item_name;//商品名称，string
        private String link_page_url;//广告链接page_url,String
        private String location;//坐标，string
        private String module_name;//模块名，string
        private String name;//标签名，string
        private String news_channel;//新闻频道，string
        private String news_id;	//文章ID，string
        private String news_name;//文章名称，string
        private String news_subject;//新闻专题，string
        private String plan_id;//方案ID，string
        private String plan_name;//方案名称，string
        private String price;//价格，string
        private String publish_date;//发布日期，string
        private int rank;//信息流位置，int
        private String second_category;//二级类目，string
        private String shop_id;//商户ID，string
        private String shop_name;//商户名称，string
        private String string_list_price;//划线价
        private String string_price;
        private String third_category;//三级类目，string
        private String type;//标签类型: 新品/热门/推荐/冰点價/清倉/優惠券/满减/优惠组合，string
        private String video_id;//视频ID，string
        private String video_name;//视频名称，string

        public Builder set$title(String $title) {
            this.$title = $title;
            return this;
        }

        public Builder setAd_id(String ad_id) {
            this.ad_id = ad_id;
            return this;
        }

        public Builder setAd_name(String ad_name) {
            this.ad_name = ad_name;
            return this;
        }

        public Builder setAd_space_id(String ad_space_id) {
            this.ad_space_id = ad_space_id;
            return this;
        }

        public Builder setAd_space_name(String ad_space_name) {
            this.ad_space_name = ad_space_name;
            return this;
        }

        public Builder setAd_space_type(String ad_space_type) {
            this.ad_space_type = ad_space_type;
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

        public Builder setClick_content_rank(int click_content_rank) {
            this.click_content_rank = click_content_rank;
            return this;
        }

        public Builder setContent_type(String content_type) {
            this.content_type = content_type;
            return this;
        }

        public Builder setDeal_amount(int deal_amount) {
            this.deal_amount = deal_amount;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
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

        public Builder setFirst_category(String first_category) {
            this.first_category = first_category;
            return this;
        }

        public Builder setItem_code(String item_code) {
            this.item_code = item_code;
            return this;
        }

        public Builder setItem_id(String item_id) {
            this.item_id = item_id;
            return this;
        }

        public Builder setItem_name(String item_name) {
            this.item_name = item_name;
            return this;
        }

        public Builder setLink_page_url(String link_page_url) {
            this.link_page_url = link_page_url;
            return this;
        }

        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }

        public Builder setModule_name(String module_name) {
            this.module_name = module_name;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setNews_channel(String news_channel) {
            this.news_channel = news_channel;
            return this;
        }

        public Builder setNews_id(String news_id) {
            this.news_id = news_id;
            return this;
        }

        public Builder setNews_name(String news_name) {
            this.news_name = news_name;
            return this;
        }

        public Builder setNews_subject(String news_subject) {
            this.news_subject = news_subject;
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

        public Builder setPrice(String price) {
            return this;
        }

        public Builder setPublish_date(String publish_date) {
            this.publish_date = publish_date;
            return this;
        }

        public Builder setRank(int rank) {
            this.rank = rank;
            return this;
        }

        public Builder setSecond_category(String second_category) {
            this.second_category = second_category;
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

        public Builder setString_list_price(String string_list_price) {
            this.string_list_price = string_list_price;
            return this;
        }

        public Builder setString_price(String string_price) {
            this.string_price = string_price;
            return this;
        }

        public Builder setThird_category(String third_category) {
            this.third_category = third_category;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setVideo_id(String video_id) {
            this.video_id = video_id;
            return this;
        }

        public Builder setVideo_name(String video_name) {
            this.video_name = video_name;
            return this;
        }

        /**
         * The build step: hands this builder to the private constructor and returns the new bean.
         * Two calls give two separate beans with equal values.
         */
        public ResourceClickBean builder() {
            return new ResourceClickBean(this);
        }
    }
}
