/*
 * List item model for a multi-type order detail list: getItemType returns the stored type, which
 * the multi-item adapter uses to pick a row layout, and the three strings carry that row's text.
 */
package com.zalbelia.homedoapp.business.integreateorder.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 集成订单中的 无标题，加订单，子订单，审核状态需要的数据类
 */

public class InteOrderDetailListMultyBean implements MultiItemEntity {

    private int type ;

    private String type1Str ;
    private String type2Str ;
    private String type3Str ;

    /**
     * Returns 0 until setType is called, so each row needs its type set before it reaches the
     * adapter.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType1Str() {
        return type1Str;
    }

    public void setType1Str(String type1Str) {
        this.type1Str = type1Str;
    }

    public String getType2Str() {
        return type2Str;
    }

    public void setType2Str(String type2Str) {
        this.type2Str = type2Str;
    }

    public String getType3Str() {
        return type3Str;
    }

    public void setType3Str(String type3Str) {
        this.type3Str = type3Str;
    }
}
