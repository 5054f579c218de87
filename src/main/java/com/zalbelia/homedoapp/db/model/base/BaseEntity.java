/*
 * Supplies a create_time column to every ORMLite entity that extends it; ExchangeListDao sets it
 * when saving and sorts by it.
 */
package com.zalbelia.homedoapp.db.model.base;

import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

/**
 * 数据表实体的公共字段：创建时间(列 create_time，查询按它排序)
 */
public class BaseEntity {

    @DatabaseField(columnName = "create_time")
    private Date createTime;

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
