/*
 * Binds the rows of a brand list into a RecyclerView through CommonRecyclerAdapter. Each BrandBean
 * fills an index label, a name and a picture, and the index header views appear only on rows
 * flagged as titles. A tap forwards the brand to the inherited item click listener when the brand
 * has a name, and then always sends a "resource_click" event through ObtarenAgent.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.category;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.category.BrandBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 逛好货
 * 品牌适配器
 */
public class BrandAdapter extends CommonRecyclerAdapter<BrandBean> {

    /**
     * Holds the same list reference that is passed to the superclass constructor.
     */
    private List<BrandBean>datas;
    public BrandAdapter(Context context, List<BrandBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.datas=mDatas;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final BrandBean brand) {
        holder.setText(R.id.index_name_tv,brand.getBrandIndex());
        holder.setText(R.id.brand_name,brand.getBrandName());
        GlideLoadUtils.getInstance().glideLoad(context,brand.getBrandPic(),(ImageView) holder.getView(R.id.brand_iv),R.drawable.ad_null);

        // The index label and its container are toggled together by isTitle, so rows not flagged
        // as titles hide their index header.
        holder.setViewVisibilityOrGoneStatus(R.id.index_name_tv,brand.isTitle());
        holder.setViewVisibilityOrGoneStatus(R.id.index_name_l,brand.isTitle());

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is skipped for brands with an empty name, but the tracking below
                // still runs for those taps.
                if(itemClickListener !=null&& !TextUtils.isEmpty(brand.getBrandName())){
                    itemClickListener.onItemClick(brand);
                }
                Map<String, Object> map = new HashMap<>();
                map.put("desc","其他");
                map.put("type", "品牌图片");
                map.put("module_name", "移动端-品牌馆全部品牌");
                map.put("location", brand.getBrandIndex());
                // rank is the position captured when this row was bound, so the fourth row sends
                // 3.
                map.put("rank", position);
                map.put("name", brand.getBrandName());
                map.put("content_type", "商品");
                map.put("brand_id", brand.getId());
                map.put("brand_name", brand.getBrandName());
                ObtarenAgent.track(context,"resource_click",map);
            }
        });

    }



}
