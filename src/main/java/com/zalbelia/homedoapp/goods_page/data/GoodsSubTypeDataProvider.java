/*
 * Builds a fixed in-memory list of sub-types from the SUB_TYPES names at construction, in array
 * order. It serves that list either whole or filtered by a substring of the name.
 */
package com.zalbelia.homedoapp.goods_page.data;

import android.text.TextUtils;

import com.zalbelia.homedoapp.goods_page.bean.GoodsSubType;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地的商品子类型数据（公共安全类）
 */
public class GoodsSubTypeDataProvider {

    private static final String[] SUB_TYPES = {"消防器材", "安防监控", "劳动防护", "应急救援", "交通安全", "防爆器材"};

    private List<GoodsSubType> subTypes = new ArrayList<>();

    public GoodsSubTypeDataProvider() {
        for (String name : SUB_TYPES) {
            subTypes.add(new GoodsSubType(name));
        }
    }

    public List<GoodsSubType> getSubTypes() {
        return subTypes;
    }

    /**
     * 名称包含关键字的子类型，关键字为空时返回全部
     */
    public List<GoodsSubType> searchSubTypes(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            // An empty or null keyword returns the stored list itself, not a copy, so changes the
            // caller makes to it show up in later calls.
            return subTypes;
        }
        List<GoodsSubType> result = new ArrayList<>();
        // Matching is a case-sensitive substring test that keeps the original order. A keyword
        // matching no name gives an empty list, never null.
        for (GoodsSubType subType : subTypes) {
            if (subType.getName().contains(keyword)) {
                result.add(subType);
            }
        }
        return result;
    }
}
