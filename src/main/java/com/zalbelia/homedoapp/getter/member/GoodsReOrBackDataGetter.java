/*
 * Fetches pages of refund list items through RefundListRequest and passes results or failures
 * straight to a registered listener. getData separately builds a fixed sample list without any
 * request. The listener is called without a null check, so setOnGoodsReOrBackItemListener must run
 * before a request returns a result.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GoodsReOrBackItemData;
import com.zalbelia.homedoapp.net.request.member.RefundListRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

public class GoodsReOrBackDataGetter {

    private IGoodsReOrBackItemListener mListener;

    private Context mContext;
    private RefundListRequest goodsReOrBackItemRequest;

    public GoodsReOrBackDataGetter(Context context) {
        mContext = context;
        initGoodsReOrBackDataRequest();
    }

    private void initGoodsReOrBackDataRequest() {
        goodsReOrBackItemRequest = new RefundListRequest(mContext);
        goodsReOrBackItemRequest.setListener(new BaseHttpRequest.IRequestListener<List<GoodsReOrBackItemData>>() {

            @Override
            public void onFailed(String msg, int code) {
                // The server's code is dropped and 0 is always passed on.
                mListener.onFailGoodsReOrBackItemData(msg, 0);
            }

            @Override
            public void onSuccess(List<GoodsReOrBackItemData> goodsReOrBackDataList) {
                mListener.onSuccessGoodsReOrBackItemData(goodsReOrBackDataList);
            }

        });
    }

    /**
     * The page index and tab status are forwarded unchanged; the result arrives later through the
     * listener registered in the constructor.
     */
    public void requestGoodsReOrBackItem(int pageIndex, String tabStatus) {
        goodsReOrBackItemRequest.requestRefundList( pageIndex, tabStatus );
    }

    public void setOnGoodsReOrBackItemListener(IGoodsReOrBackItemListener listener) {
        this.mListener = listener;
    }

    public interface IGoodsReOrBackItemListener {
        void onSuccessGoodsReOrBackItemData(List<GoodsReOrBackItemData> goodsReOrBackDataList);

        void onFailGoodsReOrBackItemData(String errorMsg, int code);
    }

    /**
     * Builds a list of ten entries from only two item objects, with no network access.
     */
    public static List<GoodsReOrBackItemData> getData() {
        List<GoodsReOrBackItemData> refGoodsList = new ArrayList<GoodsReOrBackItemData>();
        GoodsReOrBackItemData mGoodsReOrBackItemData = new GoodsReOrBackItemData();
        GoodsReOrBackItemData mGoodsReOrBackItemData2 = new GoodsReOrBackItemData();
        mGoodsReOrBackItemData.setGoodsDesc("wap端下单有惊喜，与您一起分享.....");
        mGoodsReOrBackItemData.setGoodsPicUrl("http://att.bbs.duowan.com/forum/201501/22/205543aihqgp6hjpda836a.jpg");
        mGoodsReOrBackItemData.setGoodsName("康林防爆20米红外300万像素安霸网络半球摄像头CL");
        mGoodsReOrBackItemData.setDate("2015-03-28 17:10:12");
        mGoodsReOrBackItemData.setOrderNum("198765535367");
        mGoodsReOrBackItemData.setGoodsSaleNum("3");
        mGoodsReOrBackItemData.setCommit("提交申请");

        mGoodsReOrBackItemData2.setGoodsDesc("wap端下单有惊喜，与您一起分享.....");
        mGoodsReOrBackItemData2.setGoodsPicUrl("http://pic18.nipic.com/20111230/9040884_102858425327_2.jpg");
        mGoodsReOrBackItemData2.setGoodsName("集光FV-DC200-04A变焦半球摄像机三轴旋转 易于安装");
        mGoodsReOrBackItemData2.setDate("2015-08-18 15:13:18");
        mGoodsReOrBackItemData2.setOrderNum("1286588547");
        mGoodsReOrBackItemData2.setGoodsSaleNum("5");
        mGoodsReOrBackItemData2.setCommit("提交申请");


        // Even indices 0, 2, 4, 6 and 8 get the first item and odd indices the second. Each
        // instance is added five times, so changing one entry changes every position that shares
        // it.
        for (int i = 0; i < 10; i++) {
            if (i % 2 == 0) {
                refGoodsList.add(mGoodsReOrBackItemData);
            } else {
                refGoodsList.add(mGoodsReOrBackItemData2);
            }
        }

        return refGoodsList;
    }
}
