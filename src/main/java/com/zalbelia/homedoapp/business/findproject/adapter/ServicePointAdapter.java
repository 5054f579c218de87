/*
 * Binds the user's posted crowd projects into list rows showing photo, name, budget, service
 * system labels, a location line and a status tag. Labels collapse to three unless the item's
 * isExpand flag is set. The adapter only reads that flag, so taps on expand_image_layout are
 * reported through onSystemExpandListener, and the host must change the flag and rebind. Row taps
 * go to onItemListener.
 */
package com.zalbelia.homedoapp.business.findproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.bean.MePostCrowdProjectBean;
import com.zalbelia.homedoapp.business.findsomeone.view.SpotWorkSystemLayout;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;
import com.zalbelia.homedoapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ServicePointAdapter extends CommonRecyclerAdapter<MePostCrowdProjectBean.MePostProjectsResp> {

    /**
     * Set through setListener and read only when a click happens, so it may still be null while
     * rows are bound.
     */
    private CallBackListener listener;

    public ServicePointAdapter(Context context , int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final MePostCrowdProjectBean.MePostProjectsResp item) {
        if (item == null)
            return;

        ImageView iv = (ImageView) holder.getView(R.id.image);
        // head_touxiang_btn_normal is passed as the fallback image for the project photo.
        GlideLoadUtils.getInstance().glideLoad(context, item.getProjectPhoto(), iv, R.drawable.head_touxiang_btn_normal);
        holder.setText(R.id.name, item.getProjectName());
        // The budget text is the value returned by StringUtils.subZeroAndDot, placed between the
        // budget label and the currency suffix.
        holder.setText(R.id.money, "预算：" + SpannableStringUtils.findSearch(Color.parseColor("#F4333C"), StringUtils.subZeroAndDot(item.getBudget()), StringUtils.subZeroAndDot(item.getBudget())) + "元");
        // Visibility is set in every branch because the RecyclerView reuses rows, which would
        // otherwise keep a previous project's labels or icon.
        if (item.getServiceSystemNames() != null && !item.getServiceSystemNames().isEmpty()) {
            SpotWorkSystemLayout sw = (SpotWorkSystemLayout) holder.getView(R.id.job_list);
            ImageView image = (ImageView) holder.getView(R.id.expand_image);
            if (item.isExpand()) {
                List<String> strings = new ArrayList<>();
                strings.addAll(item.getServiceSystemNames());
                sw.setLables(strings,false);
                image.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi));
            }else {
                List<String> strings = new ArrayList<>();
                // Collapsed rows show only the first three names. With five names, indices 0 to 2
                // are shown, and with three or fewer, all of them are shown.
                if (item.getServiceSystemNames().size() > 3){
                    strings.add(item.getServiceSystemNames().get(0));
                    strings.add(item.getServiceSystemNames().get(1));
                    strings.add(item.getServiceSystemNames().get(2));
                }else {
                    strings.addAll(item.getServiceSystemNames());
                }
                sw.setLables(strings,false);
                image.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi1));
            }
            holder.getView(R.id.job_list).setVisibility(View.VISIBLE);
            // The expand icon appears only when there are more than three names. With exactly
            // three nothing is cut off, so it stays hidden.
            holder.getView(R.id.expand_image).setVisibility(item.getServiceSystemNames().size() > 3?View.VISIBLE:View.GONE);
        } else {
            holder.getView(R.id.job_list).setVisibility(View.GONE);
            holder.getView(R.id.expand_image).setVisibility(View.GONE);
        }

        // Example: province "A" and city "B" give "A·B", and province "A" alone gives "A". The dot
        // is written only when both parts are non-empty.
        StringBuilder address = new StringBuilder();
        // 省市同名时只显示一次
        if (TextUtils.equals(item.getProvinceName() , item.getCityName())){
            address.append(item.getProvinceName());
        }else {
            if (!TextUtils.isEmpty(item.getProvinceName())){
                address.append(item.getProvinceName());
            }
            if (!TextUtils.isEmpty(item.getProvinceName())&& !TextUtils.isEmpty(item.getCityName())){
                address.append("·");
            }
            // city
            if (!TextUtils.isEmpty(item.getCityName())){
                address.append(item.getCityName());
            }
        }
        // The account type name and the modified time follow the location, separated first by
        // three spaces and then by four.
        holder.setText(R.id.address, address.append("   ").append(item.getAccountTypeName()).append("    ").append(item.getModifiedTime()).toString());
        // The look_number view is hidden for every row.
        holder.setViewVisibilityOrGoneStatus(R.id.look_number,false);


        ImageView imageView = (ImageView) holder.getView(R.id.delete_tag);
        // The statuses "invalid", "deleted" and "expired" each show their own tag drawable. Any
        // other status, including null, hides the tag so a reused row does not show a stale one.
        if (TextUtils.equals(item.getStatus() , "invalid")){
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_null));
            holder.setViewVisibilityOrGoneStatus(R.id.delete_tag,true);
        } else if (TextUtils.equals(item.getStatus() , "deleted")){
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_deleted));
            holder.setViewVisibilityOrGoneStatus(R.id.delete_tag,true);
        } else if ( TextUtils.equals(item.getStatus() , "expired")){
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_guoqi));
            holder.setViewVisibilityOrGoneStatus(R.id.delete_tag,true);
        }else {
            holder.setViewVisibilityOrGoneStatus(R.id.delete_tag,false);
        }

        holder.getView(R.id.expand_image_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callbacks pass the item captured at bind time, not its position.
                if (listener != null){
                    listener.onSystemExpandListener(item);
                }
            }
        });

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onItemListener(item);
                }
            }
        });

    }

    public interface CallBackListener{
        void onSystemExpandListener(MePostCrowdProjectBean.MePostProjectsResp item);
        void onItemListener(MePostCrowdProjectBean.MePostProjectsResp item);
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }
}
