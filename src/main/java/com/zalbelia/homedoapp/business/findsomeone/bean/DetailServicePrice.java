/*
 * Models one row of a service price table: a name, a price text and a flag that marks the header
 * row. Two static helpers build sample lists of five rows, the first being the header and the rest
 * priced items.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import java.util.ArrayList;
import java.util.List;

public class DetailServicePrice {
    private String serviceName;
    private String servicePrice;
    /**
     * True only for the header row; read with isTitle() and written with setTitle.
     */
    private boolean isTitle;

    /**
     * Builds a fresh ArrayList on each call: i = 0 gives the header row with the flag true, and i
     * = 1 to 4 give rows named "服务项1" to "服务项4", each priced "5000元", so the list always has
     * exactly five rows.
     */
    public static List<DetailServicePrice> getTestList() {
        List<DetailServicePrice> list = new ArrayList<>();
        DetailServicePrice detailServicePrice;
        for (int i = 0; i < 5; i++) {
            detailServicePrice = new DetailServicePrice();
            if (i == 0) {
                detailServicePrice.setServiceName("服务项");
                detailServicePrice.setServicePrice("服务报价");
                detailServicePrice.setTitle(true);
            } else {
                detailServicePrice.setServiceName("服务项" + i);
                detailServicePrice.setServicePrice("5000元");
                detailServicePrice.setTitle(false);
            }
            list.add(detailServicePrice);
        }
        return list;
    }

    /**
     * Same body as getTestList, so both return equal content but separate list and row objects.
     */
    public static List<DetailServicePrice> getTestList1() {
        List<DetailServicePrice> list = new ArrayList<>();
        DetailServicePrice detailServicePrice;
        for (int i = 0; i < 5; i++) {
            detailServicePrice = new DetailServicePrice();
            if (i == 0) {
                detailServicePrice.setServiceName("服务项");
                detailServicePrice.setServicePrice("服务报价");
                detailServicePrice.setTitle(true);
            } else {
                detailServicePrice.setServiceName("服务项" + i);
                detailServicePrice.setServicePrice("5000元");
                detailServicePrice.setTitle(false);
            }
            list.add(detailServicePrice);
        }
        return list;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }
}
