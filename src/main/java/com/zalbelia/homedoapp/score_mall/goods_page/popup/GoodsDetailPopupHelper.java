/*
 * Hosts the first goods-detail fragment in the page's container and wires the no-network layout to
 * the page's reset action. The constructor commits the fragment at once, so the activity must be a
 * FragmentActivity whose layout already has the container. setData then forwards new data to that
 * same fragment instance.
 */
package com.zalbelia.homedoapp.score_mall.goods_page.popup;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.score_mall.goods_page.IntegralGoodsDetailPageOneFragment;
import com.zalbelia.homedoapp.score_mall.goods_page.bean.IntergalGoodsDetailData;

/**
 * 积分商品详情页的内容：把商品详情第一页放进页面，数据更新时交给它；
 * 底部的立即兑换、加入兑换单、客服（布局里的 onClick）由页面实现 GoodsDetailActions，
 * 无网络布局点击后由页面重建内容（onResetSuccess）。
 */
public class GoodsDetailPopupHelper {

    private Activity activity;
    private Window window;
    private IntegralGoodsDetailPageOneFragment pageOne;
    private GoodsDetailActions actions;

    public GoodsDetailPopupHelper(Activity activity, Window window, IntergalGoodsDetailData data) {
        this.activity = activity;
        this.window = window;
        // The fragment is built from the initial data. commitAllowingStateLoss does not throw if
        // the activity has already saved its state, but the change may be lost when that state is
        // restored.
        pageOne = IntegralGoodsDetailPageOneFragment.newInstance(data);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(R.id.all_llayout, pageOne)
                .commitAllowingStateLoss();
    }

    public void setActions(final GoodsDetailActions actions) {
        this.actions = actions;
        View noNetworkLayout = window.findViewById(R.id.layout_no_network);
        // The no-network layout may be absent from the window, in which case only the actions are
        // stored.
        if (noNetworkLayout != null) {
            noNetworkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actions.onResetSuccess();
                }
            });
        }
    }

    public void setData(IntergalGoodsDetailData data) {
        pageOne.updateGoodsDetail(data);
    }

    public interface GoodsDetailActions {
        /** 立即兑换 */
        void onIntegralExchange(View v);

        /** 加入兑换单 */
        void onAddIntegralExchange(View v);

        /** 客服电话 */
        void onPhoneService(View v);

        /** 联系客服 */
        void onAlreadyRegistered();

        /** 重建页面内容 */
        void onResetSuccess();
    }
}
