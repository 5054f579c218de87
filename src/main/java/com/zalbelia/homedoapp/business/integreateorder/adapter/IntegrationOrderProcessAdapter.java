/*
 * Draws one step of an order-process timeline per DashboardProcessBean: the completion time, user
 * name, state description, the joined process messages and, when present, the first attached file.
 * The complete code picks the colors of the dot, the connector line and the info panel background.
 * The connector is hidden on the last row so the timeline ends at the final dot. Taps on the file
 * thumbnail or file name go to the adapter's item-child click listener.
 */
package com.zalbelia.homedoapp.business.integreateorder.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.integreateorder.bean.DashboardBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

//订单流程adp
public class IntegrationOrderProcessAdapter extends BaseQuickAdapter<DashboardBean.DataBean.DashboardProcessBean, BaseViewHolder> {


    public IntegrationOrderProcessAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DashboardBean.DataBean.DashboardProcessBean item) {
        // A null step binds nothing.
        if (item == null) {
            return;
        }
        helper.setText(R.id.text_time, item.getCompleteTime());

        helper.setText(R.id.text_title, item.getUserName());

        List<String> process_tips = item.getProcessInfoList();

        // Joins all process messages one per line; with an empty list the info text is cleared.
        if (process_tips.size() > 0) {
            // For the messages "a", "b" and "c" the loop builds "a\nb\nc", concatenating once per
            // extra element.
            String process_info = process_tips.get(0);
            for (int i = 1; i < process_tips.size(); i++) {
                process_info += "\n" + process_tips.get(i);
            }

            helper.setText(R.id.text_info, process_info);
        } else {
            helper.setText(R.id.text_info, "");
        }
        TextView textView = (TextView) helper.getView(R.id.text_name);
        textView.setText(item.getStateDesc());
        // 按完成状态切换圆点、连线和背景的颜色
        int complete = item.getComplete();

        CardView cardView = (CardView) helper.getView(R.id.card_spot);
        View line = helper.getView(R.id.view_line);
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.line_info);
        // complete 1 and 3 share bg1 but differ in color, grey versus blue; 2 is orange with bg2;
        // 4 has a red dot, a white line and bg3. Other values change none of the three.
        switch (complete) {
            case 1:
                cardView.setCardBackgroundColor(Color.parseColor("#ADB0B9"));
                line.setBackgroundColor(Color.parseColor("#ADB0B9"));
                linearLayout.setBackgroundResource(R.drawable.integration_order_process_list_bg1);
                break;
            case 2:
                cardView.setCardBackgroundColor(Color.parseColor("#FE902D"));
                line.setBackgroundColor(Color.parseColor("#FE902D"));
                linearLayout.setBackgroundResource(R.drawable.integration_order_process_list_bg2);
                break;
            case 3:
                cardView.setCardBackgroundColor(Color.parseColor("#2F7BFF"));
                line.setBackgroundColor(Color.parseColor("#2F7BFF"));
                linearLayout.setBackgroundResource(R.drawable.integration_order_process_list_bg1);
                break;
            case 4:
                cardView.setCardBackgroundColor(Color.parseColor("#FF0000"));
                line.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearLayout.setBackgroundResource(R.drawable.integration_order_process_list_bg3);
                break;
        }
        List<DashboardBean.DataBean.DashboardProcessBean.ProcessFilesBean> files = item.getProcessFiles();
        LinearLayout lineImg = (LinearLayout) helper.getView(R.id.line_f);
        ImageView f_img = (ImageView) helper.getView(R.id.img_f);
        // Only files.get(0) is shown, even when the list holds more.
        if (files.size() > 0) {

            // 图片文件显示缩略图，其他文件只显示文件名
            if (!TextUtils.isEmpty(files.get(0).getFileUrl()) && (files.get(0).getFileUrl().contains(".png") || files.get(0).getFileUrl().contains(".jpg") || files.get(0).getFileUrl().contains(".jpeg"))) {
                helper.setText(R.id.text_f_name, files.get(0).getFileName());

                String itemImage = files.get(0).getFileUrl();
                // A URL without "https:" gets it prepended before loading, as in the header
                // picture adapter.
                if (!files.get(0).getFileUrl().contains("https:"))
                    itemImage = "https:" + files.get(0).getFileUrl();
                GlideLoadUtils.getInstance().glideLoad(mContext, itemImage, f_img, R.drawable.default_image);
                // For images only the thumbnail is clickable; in the other branch the file name is
                // registered instead.
                helper.addOnClickListener(R.id.img_f);
                f_img.setVisibility(View.VISIBLE);
                lineImg.setVisibility(View.VISIBLE);

            } else {
                helper.setText(R.id.text_f_name, files.get(0).getFileName());
                helper.addOnClickListener(R.id.text_f_name);
                lineImg.setVisibility(View.VISIBLE);
                f_img.setVisibility(View.GONE);
            }

        } else {
            // With no files the whole file row is GONE.
            lineImg.setVisibility(View.GONE);
        }
        // getItemCount equals position + 1 only on the last row, where the line is INVISIBLE: it
        // keeps its space but is not drawn. With 5 steps, for example, the row at position 4 hides
        // it.
        if (getItemCount() == (helper.getPosition() + 1)) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }
}
