/*
 * Binds channel tabs. Each tab shows its title, an optional icon loaded as an animated GIF or a
 * still image depending on the URL's extension, and a check mark when the channel is selected. The
 * check mark uses INVISIBLE rather than GONE, so a tab keeps the same layout whether it is
 * selected or not.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

public class TabViewAdapter extends BaseQuickAdapter<NewMainIndexResult.ChannelList, TabViewAdapter.TabViewHoldr> {
    Context context;

    public TabViewAdapter(@Nullable List<NewMainIndexResult.ChannelList> data, Context context) {
        super(R.layout.channel_tab_item, data);
        this.context = context;
    }

    @Override
    protected void convert(TabViewHoldr helper, NewMainIndexResult.ChannelList item) {
        helper.titleView.setText(item.getTitle());

        if (!TextUtils.isEmpty(item.getPhoto())) {
            // Splits on literal dots: "a/b.gif" gives ["a/b", "gif"], so the last part is the
            // extension; "x.gif?v=1" ends in "gif?v=1" and loads as a still image.
            String[] materails = item.getPhoto().split("\\.");

            // length > 1 requires at least one dot; only "gif" or "GIF" match, so "Gif" loads as a
            // still image.
            if (materails.length > 1 && (materails[materails.length - 1].equals("gif") || materails[materails.length - 1].equals("GIF"))) {
                GlideLoadUtils.getInstance().glideGifLoad(context, item.getPhoto(), helper.iconView, R.drawable.default_image);
            } else
                GlideLoadUtils.getInstance().glideLoad(context, item.getPhoto(), helper.iconView);

            helper.iconView.setVisibility(View.VISIBLE);
        } else {
            // With no photo the icon is removed from layout entirely, not just hidden.
            helper.iconView.setVisibility(View.GONE);
        }

        if (item.isSelect()) {
            helper.checkIcon.setVisibility(View.VISIBLE);
        } else {
            helper.checkIcon.setVisibility(View.INVISIBLE);
        }
    }


    class TabViewHoldr extends BaseViewHolder {

        ImageView iconView;
        TextView titleView;
        ImageView checkIcon;

        public TabViewHoldr(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.name);
            checkIcon = (ImageView) view.findViewById(R.id.image);
            iconView = (ImageView) view.findViewById(R.id.icon);
        }
    }
}
