/*
 * Growth page data: the current growth value and the level name as display strings, plus the rows
 * of one page of records.
 */
package com.zalbelia.homedoapp.user_page.bean;

import java.util.List;

/**
 * 我的成长：当前成长值、会员等级和一页成长记录
 */
public class VipGrowthData {
    // 当前成长值
    private String growthValue;
    // 会员等级名称
    private String levelName;
    /**
     * rows has no initializer, so it is null until it is set or parsed and must be checked before
     * iterating.
     */
    private List<Row> rows;

    public String getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(String growthValue) {
        this.growthValue = growthValue;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public List<Row> getRows() {
        return rows;
    }

    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    /**
     * 一条成长记录
     */
    public static class Row {
        // 获得成长值的事项
        private String title;
        // 成长值变化，如 +10
        private String growth;
        /**
         * createTime is kept as the raw string; no parsing or formatting happens here.
         */
        private String createTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * growth keeps its sign as text. A value such as "+10" needs parsing before arithmetic,
         * and Integer.parseInt accepts the leading plus.
         */
        public String getGrowth() {
            return growth;
        }

        public void setGrowth(String growth) {
            this.growth = growth;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
