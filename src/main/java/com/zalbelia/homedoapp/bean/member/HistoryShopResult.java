package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class HistoryShopResult extends NewBaseHttpResult {
    private List<HistoryShopResult> test;
    private String image;
    private String name;
    private String follow;

    public List<HistoryShopResult> getTest() {
        return test;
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
