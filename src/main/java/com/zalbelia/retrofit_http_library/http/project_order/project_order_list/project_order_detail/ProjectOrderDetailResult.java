/*
 * Response model for a project order detail: the base result plus a data object. DataBean and its
 * three nested Serializable classes declare no fields, so data carries no values beyond being
 * present or null.
 */
package com.zalbelia.retrofit_http_library.http.project_order.project_order_list.project_order_detail;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.io.Serializable;

/**
 * 项目订单详情
 */
public class ProjectOrderDetailResult extends BaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public static class DesignResultListBean implements Serializable {
        }

        public static class MainInvitationSystemListBean implements Serializable {
        }

        public static class FileInformationListBean implements Serializable {
        }
    }
}
