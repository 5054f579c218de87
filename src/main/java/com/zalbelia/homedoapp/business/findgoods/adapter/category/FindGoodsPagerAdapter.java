/*
 * Pages shop cards in a ViewPager, building each page's view when the pager asks for it and
 * removing it when the pager drops it. Each page shows a shop's main image, ad image and up to two
 * sub images, its titles and a coloured discount block. Taps on the shop link, discount button, ad
 * image and sub images all go to one CallBackListener. The listener is read at tap time, so
 * setting it after pages are built still works, and setPages swaps the list and triggers a
 * refresh.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.category;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.category.FindGoodsBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class FindGoodsPagerAdapter extends PagerAdapter {

    /**
     * Shop, discount and ad taps pass the whole page item, while a sub image tap passes only that
     * image.
     */
    public interface CallBackListener {


        void onGoShopListener(FindGoodsBean.ShopDataItemResp shopDataItem);

        void onDiscountButtonListener(FindGoodsBean.ShopDataItemResp shopDataItem);

        void onImageListener(FindGoodsBean.ImgResp imgResp);

        void onAdImageListener(FindGoodsBean.ShopDataItemResp shopDataItem);
    }

    /**
     * Starts empty. setPages stores the caller's list by reference, and a null list yields zero
     * pages.
     */
    private List<FindGoodsBean.ShopDataItemResp> pages = new ArrayList<>();

    private Context context;

    private final LayoutInflater layoutInflater;
    private CallBackListener listener;

    public FindGoodsPagerAdapter(Context context){
        this.context=context;
        layoutInflater=LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so it can be removed from the
        // container directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages==null?0:pages.size();
    }

    /**
     * instantiateItem returns the page view itself as its key, so an identity comparison is enough
     * here.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view==o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view= layoutInflater.inflate(R.layout.shop_simple_item,container,false);
        // PagerAdapter leaves adding the page view to the container to instantiateItem, so it is
        // done here.
        container.addView(view);

        ImageView sortIcon=view.findViewById(R.id.sort_icon);
        ImageView image=view.findViewById(R.id.image);
        TextView title=view.findViewById(R.id.title);
        TextView subTitle=view.findViewById(R.id.sub_title);
        TextView countTitle=view.findViewById(R.id.count_title);
        TextView toShop=view.findViewById(R.id.to_shop);
        TextView discountPrice=view.findViewById(R.id.discount_price);
        TextView discountAlert=view.findViewById(R.id.discount_alert);
        TextView discountTime=view.findViewById(R.id.discount_time);
        TextView discountButton=view.findViewById(R.id.discount_button);
        LinearLayout discountLayout=view.findViewById(R.id.discount_layout);
        ImageView shopFirstImage=view.findViewById(R.id.shop_first_image);
        ImageView shopSecondImage=view.findViewById(R.id.shop_second_image);
        ImageView adImage=view.findViewById(R.id.ad_image);

        // Looked up by the pager's position, which must lie within the current pages list.
        final FindGoodsBean.ShopDataItemResp resp = pages.get(position);

        // The sort icon is made visible only when a URL exists; otherwise it keeps whatever
        // visibility the layout gives it.
        if(!TextUtils.isEmpty(resp.getSortImgUrl())){
            GlideLoadUtils.getInstance().glideLoad(context, resp.getSortImgUrl()
                    , sortIcon
                    , R.drawable.ad_null
            );
            sortIcon.setVisibility(View.VISIBLE);
        }

        GlideLoadUtils.getInstance().glideLoad(context, resp.getImgUrl()
                , image
                , R.drawable.default_image
        );

        GlideLoadUtils.getInstance().glideLoad(context,resp.getAdImgUrl(),adImage,R.drawable.default_image);
        // The ad image is made visible on every page, even when its URL is empty.
        adImage.setVisibility(View.VISIBLE);

        title.setText(resp.getShopName());
        subTitle.setText(resp.getTitle());
        countTitle.setText(resp.getSubTitle());

        discountPrice.setText(resp.getPriceText());
        discountAlert.setText(resp.getUseRang());
        discountTime.setText(resp.getDateRang());
        discountButton.setText(resp.getBottonText());

        // backColour must be a string that Color.parseColor accepts, such as "#FF5500"; anything
        // unparsable throws IllegalArgumentException and the page is not built. The same colour
        // fills the discount block and the button text.
        discountLayout.setBackgroundColor(Color.parseColor(resp.getBackColour()));
        discountButton.setTextColor(Color.parseColor(resp.getBackColour()));

        // Only the first two sub images are used: with three entries the third is skipped, and
        // with one entry the second slot keeps what the layout gives it.
        for (int i = 0; i < resp.getSubImg().size(); i++) {
            if(i==0){
                GlideLoadUtils.getInstance().glideLoad(context, resp.getSubImg().get(i).getImgUrl()
                        , shopFirstImage
                        , R.drawable.default_image
                );
                // Captured in a final local so that the click handler sends the image bound to
                // this page.
                final FindGoodsBean.ImgResp imgResp=resp.getSubImg().get(i);
                shopFirstImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null){
                            listener.onImageListener(imgResp);
                        }
                    }
                });
            }else if(i==1){
                GlideLoadUtils.getInstance().glideLoad(context, resp.getSubImg().get(i).getImgUrl()
                        , shopSecondImage
                        , R.drawable.default_image
                );
                final FindGoodsBean.ImgResp imgResp=resp.getSubImg().get(i);
                shopSecondImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null){
                            listener.onImageListener(imgResp);
                        }
                    }
                });
            }
        }

        // The shop link, the discount button and the ad image each pass this page's resp to the
        // listener.
        toShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onGoShopListener(resp);
                }

            }
        });

        discountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onDiscountButtonListener(resp);
                }
            }
        });

        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onAdImageListener(resp);
                }
            }
        });

        return view;
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given list without copying it, so later changes to the caller's list alter the
     * page count the pager sees.
     */
    public void setPages(List<FindGoodsBean.ShopDataItemResp> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }
}
