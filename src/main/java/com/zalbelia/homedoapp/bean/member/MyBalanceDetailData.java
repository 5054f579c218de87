/*
 * Serializable holder for one list of GetMyBalanceDetailResult row beans. The list is stored and
 * returned by reference, and serializing it needs both the list and every row to be serializable.
 */
package com.zalbelia.homedoapp.bean.member;

import java.io.Serializable;
import java.util.List;

public class MyBalanceDetailData implements Serializable {

    private List<GetMyBalanceDetailResult.DataBean.RowsBean> rows;

    public List<GetMyBalanceDetailResult.DataBean.RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<GetMyBalanceDetailResult.DataBean.RowsBean> rows) {
        this.rows = rows;
    }
}
