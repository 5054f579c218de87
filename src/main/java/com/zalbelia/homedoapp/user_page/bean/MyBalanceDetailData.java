/*
 * Wraps the rows of a balance detail result, a list of
 * GetMyBalanceDetailResult.DataBean.Rows1Bean, in a Serializable holder. Serializing it needs the
 * list and those rows to be Serializable as well.
 */
package com.zalbelia.homedoapp.user_page.bean;

import com.zalbelia.retrofit_http_library.http.user_page.my_balance.my_balance_detail.GetMyBalanceDetailResult;

import java.io.Serializable;
import java.util.List;

/**
 * Description：余额详情返回的数据类<br/>
 */

public class MyBalanceDetailData implements Serializable{
    private List<GetMyBalanceDetailResult.DataBean.Rows1Bean> rows;

    public List<GetMyBalanceDetailResult.DataBean.Rows1Bean> getRows() {
        return rows;
    }

    public void setRows(List<GetMyBalanceDetailResult.DataBean.Rows1Bean> rows) {
        this.rows = rows;
    }
}
