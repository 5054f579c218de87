/*
 * ListView adapter for red packets the user has sent, each row showing name, validity and one of
 * two buttons. Which button shows depends on whether the item's style text contains either of the
 * "all claimed" or "expired" markers. The active button opens a share popup built from the item's
 * url, while the header and the inactive button both open RedPackageDetailActivity with the
 * packet's type id. setDataChanged either replaces the list or appends a further page to it.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.RedPackageDetailActivity;
import com.zalbelia.homedoapp.bean.member.GetSendPackageData;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

import java.util.ArrayList;
import java.util.List;

public class SendOutRedPackageAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty, so the adapter shows no rows until setDataChanged is called.
     */
    private List<GetSendPackageData.SendPackageData> mDataList = new ArrayList<GetSendPackageData.SendPackageData>();

    public SendOutRedPackageAdapter(Context context){
        this.mContext = context;
    }

    private void bindData(ViewHolder holder, final int position){
        final GetSendPackageData.SendPackageData itemData  = (GetSendPackageData.SendPackageData) getItem(position);

        holder.redName.setText(itemData.getRpName());
        // A row counts as still shareable only when its style text contains neither marker;
        // otherwise the inactive button is shown instead.
        if(! (itemData.getRpStyle().contains("已领完")) && ! (itemData.getRpStyle().contains("已过期"))){
            holder.redCanType.setVisibility(View.VISIBLE);
            holder.redCannotType.setVisibility(View.GONE);
            holder.redCanType.setTextColor(mContext.getResources().getColor(R.color.C1));
            if(! TextUtils.isEmpty(itemData.getRpCount())) {
                // Style text and remaining count go on two lines, e.g. a style "S" with count 3
                // reads "S" then "(余3个)".
                holder.redCanType.setText(itemData.getRpStyle() + "\n(余" + itemData.getRpCount() + "个)");
            }
        }else{
            holder.redCanType.setVisibility(View.GONE);
            holder.redCannotType.setVisibility(View.VISIBLE);
            holder.redCannotType.setTextColor(mContext.getResources().getColor(R.color.C1));
            // The inactive button falls back to the style text alone when no count is given.
            if(TextUtils.isEmpty(itemData.getRpCount())){
                holder.redCannotType.setText(itemData.getRpStyle());
            }else{
                holder.redCannotType.setText(itemData.getRpStyle() + "\n(余" + itemData.getRpCount() + "个)");
            }
        }
        holder.redTime.setText("有效期：" + itemData.getRpTime());

       // 提取属性
        final String rpTypeId = itemData.getRpTypeId();
        final String url = itemData.getUrl();
        // 可用按钮
        holder.redCanType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on each click, with share parameters derived from this
                // row's url.
                new ShareViewForInvition(mContext).showPop(view, getShareParams(url));
            }
        });
        // 红包头部点击跳转
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RedPackageDetailActivity.class);
                // The type id is passed to the detail screen under the key "redpackage.id".
                intent.putExtra("redpackage.id", rpTypeId);
                mContext.startActivity(intent);
            }
        });
        // 已过期按钮
        holder.redCannotType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RedPackageDetailActivity.class);
                intent.putExtra("redpackage.id", rpTypeId);
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * 红包分享参数（带完整链接地址）
     * @param url
     * @return
     */
    private ShareParams getShareParams(String url) {

        ShareParams params = new ShareParams();
        params.setTitle("没有什么事是不能通过发红包解决的！");
        params.setContent("如果有，那就是在哪儿领红包。戳我登录红包自动到账，24小时内有效！");
        params.setImgUrl("http://images.example/Mobile/share-img.jpg");
        params.setUrl("https:" + url);
        return params;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Inflates and caches the row's views in the tag only when no recycled view is given;
        // recycled rows reuse the cached holder.
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.item_red_package_send_out, null);
            holder = new ViewHolder();
            holder.linearLayout = ((LinearLayout) convertView.findViewById(R.id.red_package_head));
            holder.redName = ((TextView) convertView.findViewById(R.id.red_name));
            holder.redTime = ((TextView) convertView.findViewById(R.id.red_time));
            holder.redCanType = ((Button) convertView.findViewById(R.id.btn_can_use));
            holder.redCannotType = ((Button) convertView.findViewById(R.id.btn_can_notuse));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindData(holder, position);
        return convertView;
    }

    public void setDataChanged(List<GetSendPackageData.SendPackageData> list, boolean isLoadMore) {
        // A refresh clears the old rows first, while load-more appends; list must be non-null
        // because ArrayList.addAll throws on null.
        if (!isLoadMore) mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views so getView does not repeat findViewById on recycled rows.
     */
    class ViewHolder {
        private TextView redName;
        private TextView redTime;
        private Button redCanType;
        private Button redCannotType;
        private LinearLayout linearLayout;
    }
}
