/*
 * Pairs a title with a text value and a selection flag; getTestList returns a fixed three-row
 * sample.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import java.util.ArrayList;
import java.util.List;

public class DetailServiceRegion {
    private String title;
    private String value;
    /**
     * False on creation; getTestList never sets it, so every sample row starts unselected.
     */
    private boolean selected;

    /**
     * Builds a new list on each call: index 0, index 1 and the final else branch each add one
     * fixed title and value pair, always in that order.
     */
    public static List<DetailServiceRegion> getTestList() {
        List<DetailServiceRegion> list = new ArrayList<>();
        DetailServiceRegion detailServiceRegion;
        for (int i = 0; i < 3; i++) {
            detailServiceRegion = new DetailServiceRegion();
            if (i == 0) {
                detailServiceRegion.setTitle("专业技能");
                detailServiceRegion.setValue("服务技能，服务技能，服务技能，服务技能，服务技能，服务技能，服务技能");
            } else if (i == 1) {
                detailServiceRegion.setTitle("服务区域");
                detailServiceRegion.setValue("服务区域，服务技能，服务技能，服务技能，服务技能");
            } else {
                detailServiceRegion.setTitle("服务保障");
                detailServiceRegion.setValue("服务区域");
            }
            list.add(detailServiceRegion);
        }
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
