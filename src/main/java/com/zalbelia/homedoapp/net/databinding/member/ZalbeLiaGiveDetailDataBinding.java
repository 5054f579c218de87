/*
 * Maps a give-detail response into ZalbeLiaGiveDetailBean rows, one per item, each holding an
 * amount label and an expiry label; a null result, data or items, or an empty list, gives an empty
 * list.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ZalbeLiaGiveDetailBean;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaGiveDetailResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class ZalbeLiaGiveDetailDataBinding  implements IUiDataBinding<List<ZalbeLiaGiveDetailBean>,ZalbeLiaGiveDetailResult>{
    private ZalbeLiaGiveDetailResult mResult;
    private Context mContext;

    public ZalbeLiaGiveDetailDataBinding(Context mContext, ZalbeLiaGiveDetailResult mResult) {
        this.mResult = mResult;
        this.mContext = mContext;
    }

    @Override
    public List<ZalbeLiaGiveDetailBean> getUiData() {
        List<ZalbeLiaGiveDetailBean> list = new ArrayList<>();

        if (null != mResult && null != mResult.getData()
                && null != mResult.getData().getItems()
                && mResult.getData().getItems().size() > 0) {

            List<ZalbeLiaGiveDetailResult.DataBean.ItemsBean> listData = mResult.getData().getItems();
            for (ZalbeLiaGiveDetailResult.DataBean.ItemsBean itemsBean : listData) {
                ZalbeLiaGiveDetailBean giveDetailBean = new ZalbeLiaGiveDetailBean();
                // Amount 50 becomes "50 赠送河豆".
                giveDetailBean.setAmount(itemsBean.getAmount()+" 赠送河豆");
                // The expiry time is appended as received, with no date formatting, after the "
                // 到期日期 " label.
                giveDetailBean.setExpiryTime(" 到期日期 "+itemsBean.getExpiryTime());
                list.add(giveDetailBean);
            }
        }

        return list;
    }
}
