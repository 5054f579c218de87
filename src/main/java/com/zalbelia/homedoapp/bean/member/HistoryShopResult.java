/*
 * Holds a shop entry with image, name and follow text, and builds sample lists of such entries
 * through getTest.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.ArrayList;
import java.util.List;

public class HistoryShopResult extends NewBaseHttpResult {
    private String image;
    private String name;
    private String follow;

    /**
     * 浏览过的店铺示例数据
     */
    public static List<HistoryShopResult> getTest() {
        List<HistoryShopResult> list = new ArrayList<>();
        // Builds exactly ten entries. Each is a new object, so the list holds distinct instances
        // that carry identical name and follow text.
        for (int i = 0; i < 10; i++) {
            HistoryShopResult result = new HistoryShopResult();
            result.image = "";
            result.name = "华为旗舰店";
            result.follow = "关注";
            list.add(result);
        }
        return list;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getFollow() {
        return follow;
    }
}
