/*
 * Binds each list item as a pair of red-packet cards, with slot 1 from getBean1 and slot 2 from
 * getBean2 of a LiveSaleRpCombineBean. For each filled slot it shows the packet's price and
 * spending threshold, registers the state icon for BaseQuickAdapter's child-click callback, and
 * styles the card from the packet's code. An empty slot is made INVISIBLE rather than GONE so that
 * it still takes up its space in the row. Both slots repeat the same styling table, so a change to
 * one must be mirrored in the other.
 */
package com.zalbelia.homedoapp.business.livebroadcast.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSaleAdRpGoodsResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSaleRpCombineBean;

import java.util.List;

public class LiveSaleRpAdapter extends BaseQuickAdapter<LiveSaleRpCombineBean, BaseViewHolder> {

    public LiveSaleRpAdapter(int layoutResId, @Nullable List<LiveSaleRpCombineBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveSaleRpCombineBean item) {

        //红包样式
        RelativeLayout root1 = helper.getView(R.id.item_root_rl1);
        // A null first packet hides slot 1 and returns at once, before slot 2 is bound.
        if (item.getBean1() == null) {
            //空布局
            root1.setVisibility(View.INVISIBLE);
            return;
        } else {
            // The data shown on the card sits one level down, in getRedPackageResp.
            LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX .RedPackageRespListBean.RedPackageRespBean bean1 = item.getBean1().getRedPackageResp();


            // Set VISIBLE again because a recycled holder may have had this slot hidden.
            root1.setVisibility(View.VISIBLE);
            TextView selfSupport1 = helper.getView(R.id.item_self_support_tv1);
            TextView money1 = helper.getView(R.id.item_money_tv1);
            TextView moneyUnit1 = helper.getView(R.id.item_money_unit_tv1);
            TextView manjian1 = helper.getView(R.id.item_manjian_tv1);
            ImageView buttonState1 = helper.getView(R.id.item_button_state_iv1);

            // The price text is shown as given; the unit sits in a separate view that is styled
            // alongside it.
            money1.setText(bean1.getPackaPrice());
            // Threshold label: an allowed amount of 99 gives "满99可用".
            manjian1.setText("满" + bean1.getAmountAllow() + "可用");
            // Clicks on the state icon go to the adapter's OnItemChildClickListener keyed by this
            // view id, not to a listener set here.
            helper.addOnClickListener(R.id.item_button_state_iv1);

            // Codes 1, 3 and 7 share the coloured palette and checked background and differ only
            // in the state image. Codes 2 and 8 share the grey #949494 palette and unchecked
            // background. Any other code sets no styling, so the views keep whatever they last
            // showed.
            switch (bean1.getCode()){
                case 1:
                    selfSupport1.setBackgroundResource(R.drawable.live_sale_rp_selfsupport_bg);
                    selfSupport1.setTextColor(Color.parseColor("#D69B4E"));
                    money1.setTextColor(Color.parseColor("#DB0A27"));
                    moneyUnit1.setTextColor(Color.parseColor("#DB0A27"));
                    manjian1.setBackgroundResource(R.drawable.live_sale_rp_manjian_bg);
                    manjian1.setTextColor(Color.parseColor("#fe3232"));
                    buttonState1.setImageResource(R.drawable.icon_live_sale_rp_draw_bt);
                    // The card background switches between the checked and unchecked drawables in
                    // step with the palette.
                    root1.setBackgroundResource(R.drawable.icon_live_sale_rp_checked_bg);
                    break;
                // Greyed card: every text turns #949494, and the backgrounds switch to their
                // unable and unchecked drawables.
                case 2:
                    selfSupport1.setBackgroundResource(R.drawable.live_sale_rp_selfsupport_unable_bg);
                    selfSupport1.setTextColor(Color.parseColor("#949494"));
                    money1.setTextColor(Color.parseColor("#949494"));
                    moneyUnit1.setTextColor(Color.parseColor("#949494"));
                    manjian1.setBackgroundResource(R.drawable.live_sale_rp_manjian_unable_bg);
                    manjian1.setTextColor(Color.parseColor("#949494"));
                    buttonState1.setImageResource(R.drawable.icon_live_sale_rp_collected);
                    root1.setBackgroundResource(R.drawable.icon_live_sale_rp_unchecked_bg);
                    break;
                // Same as code 1 except for the state image.
                case 3:
                    selfSupport1.setBackgroundResource(R.drawable.live_sale_rp_selfsupport_bg);
                    selfSupport1.setTextColor(Color.parseColor("#D69B4E"));
                    money1.setTextColor(Color.parseColor("#DB0A27"));
                    moneyUnit1.setTextColor(Color.parseColor("#DB0A27"));
                    manjian1.setBackgroundResource(R.drawable.live_sale_rp_manjian_bg);
                    manjian1.setTextColor(Color.parseColor("#fe3232"));
                    buttonState1.setImageResource(R.drawable.icon_live_sale_rp_touse);
                    root1.setBackgroundResource(R.drawable.icon_live_sale_rp_checked_bg);
                    break;
                // Same as code 1 except for the state image.
                case 7:
                    selfSupport1.setBackgroundResource(R.drawable.live_sale_rp_selfsupport_bg);
                    selfSupport1.setTextColor(Color.parseColor("#D69B4E"));
                    money1.setTextColor(Color.parseColor("#DB0A27"));
                    moneyUnit1.setTextColor(Color.parseColor("#DB0A27"));
                    manjian1.setBackgroundResource(R.drawable.live_sale_rp_manjian_bg);
                    manjian1.setTextColor(Color.parseColor("#fe3232"));
                    buttonState1.setImageResource(R.drawable.icon_live_sale_rp_start);
                    root1.setBackgroundResource(R.drawable.icon_live_sale_rp_checked_bg);
                    break;
                // Same greyed styling as code 2, with a different state image.
                case 8:
                    selfSupport1.setBackgroundResource(R.drawable.live_sale_rp_selfsupport_unable_bg);
                    selfSupport1.setTextColor(Color.parseColor("#949494"));
                    money1.setTextColor(Color.parseColor("#949494"));
                    moneyUnit1.setTextColor(Color.parseColor("#949494"));
                    manjian1.setBackgroundResource(R.drawable.live_sale_rp_manjian_unable_bg);
                    manjian1.setTextColor(Color.parseColor("#949494"));
                    buttonState1.setImageResource(R.drawable.icon_live_sale_rp_over);
                    root1.setBackgroundResource(R.drawable.icon_live_sale_rp_unchecked_bg);
                    break;

            }

        }
        //红包样式
        RelativeLayout root2 = helper.getView(R.id.item_root_rl2);
        if (item.getBean2() == null) {
            //空布局
            root2.setVisibility(View.INVISIBLE);
        } else {
            // As in slot 1, the card data comes from the inner packet bean.
            LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX .RedPackageRespListBean.RedPackageRespBean bean2 = item.getBean2().getRedPackageResp();

            // Shown again because a recycled holder may have hidden it.
            root2.setVisibility(View.VISIBLE);
            TextView selfSupport2 = helper.getView(R.id.item_self_support_tv2);
            TextView money2 = helper.getView(R.id.item_money_tv2);
            TextView moneyUnit2 = helper.getView(R.id.item_money_unit_tv2);
            TextView manjian2 = helper.getView(R.id.item_manjian_tv2);
            ImageView buttonState2 = helper.getView(R.id.item_button_state_iv2);

            money2.setText(bean2.getPackaPrice());
            manjian2.setText("满" + bean2.getAmountAllow() + "可用");
            // Registers the second icon's id so that a child click can tell which packet was
            // tapped.
            helper.addOnClickListener(R.id.item_button_state_iv2);

            // Same code table as slot 1; keep both switches identical when adding a code.
            switch (bean2.getCode()){
                case 1:
                    selfSupport2.setBackgroundResource(R.drawable.live_sale_rp_selfsupport_bg);
                    selfSupport2.setTextColor(Color.parseColor("#D69B4E"));
                    money2.setTextColor(Color.parseColor("#DB0A27"));
                    moneyUnit2.setTextColor(Color.parseColor("#DB0A27"));
                    manjian2.setBackgroundResource(R.drawable.live_sale_rp_manjian_bg);
                    manjian2.setTextColor(Color.parseColor("#fe3232"));
                    buttonState2.setImageResource(R.drawable.icon_live_sale_rp_draw_bt);
                    root2.setBackgroundResource(R.drawable.icon_live_sale_rp_checked_bg);
                    break;
                // Greyed styling, matching code 2 in slot 1.
                case 2:
                    selfSupport2.setBackgroundResource(R.drawable.live_sale_rp_selfsupport_unable_bg);
                    selfSupport2.setTextColor(Color.parseColor("#949494"));
                    money2.setTextColor(Color.parseColor("#949494"));
                    moneyUnit2.setTextColor(Color.parseColor("#949494"));
                    manjian2.setBackgroundResource(R.drawable.live_sale_rp_manjian_unable_bg);
                    manjian2.setTextColor(Color.parseColor("#949494"));
                    buttonState2.setImageResource(R.drawable.icon_live_sale_rp_collected);
                    root2.setBackgroundResource(R.drawable.icon_live_sale_rp_unchecked_bg);
                    break;
                // Matches code 3 in slot 1.
                case 3:
                    selfSupport2.setBackgroundResource(R.drawable.live_sale_rp_selfsupport_bg);
                    selfSupport2.setTextColor(Color.parseColor("#D69B4E"));
                    money2.setTextColor(Color.parseColor("#DB0A27"));
                    moneyUnit2.setTextColor(Color.parseColor("#DB0A27"));
                    manjian2.setBackgroundResource(R.drawable.live_sale_rp_manjian_bg);
                    manjian2.setTextColor(Color.parseColor("#fe3232"));
                    buttonState2.setImageResource(R.drawable.icon_live_sale_rp_touse);
                    root2.setBackgroundResource(R.drawable.icon_live_sale_rp_checked_bg);
                    break;
                // Matches code 7 in slot 1.
                case 7:
                    selfSupport2.setBackgroundResource(R.drawable.live_sale_rp_selfsupport_bg);
                    selfSupport2.setTextColor(Color.parseColor("#D69B4E"));
                    money2.setTextColor(Color.parseColor("#DB0A27"));
                    moneyUnit2.setTextColor(Color.parseColor("#DB0A27"));
                    manjian2.setBackgroundResource(R.drawable.live_sale_rp_manjian_bg);
                    manjian2.setTextColor(Color.parseColor("#fe3232"));
                    buttonState2.setImageResource(R.drawable.icon_live_sale_rp_start);
                    root2.setBackgroundResource(R.drawable.icon_live_sale_rp_checked_bg);
                    break;
                // Matches code 8 in slot 1.
                case 8:
                    selfSupport2.setBackgroundResource(R.drawable.live_sale_rp_selfsupport_unable_bg);
                    selfSupport2.setTextColor(Color.parseColor("#949494"));
                    money2.setTextColor(Color.parseColor("#949494"));
                    moneyUnit2.setTextColor(Color.parseColor("#949494"));
                    manjian2.setBackgroundResource(R.drawable.live_sale_rp_manjian_unable_bg);
                    manjian2.setTextColor(Color.parseColor("#949494"));
                    buttonState2.setImageResource(R.drawable.icon_live_sale_rp_over);
                    root2.setBackgroundResource(R.drawable.icon_live_sale_rp_unchecked_bg);
                    break;

            }

        }


    }
}
