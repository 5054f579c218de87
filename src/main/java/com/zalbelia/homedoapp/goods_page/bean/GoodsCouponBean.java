/*
 * Holds one page of entries as loaded by GoodsDetailPresenter.loadComments: the total count, the
 * page size and the entries of that page. The list may be null when nothing was filled in, so
 * readers should check it before iterating.
 */
package com.zalbelia.homedoapp.goods_page.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情页分页加载的评价列表
 */
public class GoodsCouponBean implements Serializable {
    private int total;
    private int pageSize;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry with its user name, content text and creation time, all kept as strings and
     * exposed through getters only.
     */
    public static class ListBean implements Serializable {
        private String userName;
        private String content;
        private String createTime;

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
