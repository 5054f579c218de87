/*
 * Shows the remaining count for each project, each cell giving a project name and a count line
 * whose middle part is styled in red. setData supplies the list, and getView inflates a fresh cell
 * for each position. fillDataToView formats both strings from resources, with initTextColor
 * splitting the count line into three styled spans. The context used for formatting is captured in
 * getView, so both helpers rely on getView having run first.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.MyRightsItemData;

import java.util.List;

public class MyRightCountGridAdapter extends BaseAdapter {

    private List<MyRightsItemData.ProjectTimeCount> mDataList;
    private OnItemClickListener mItemClickListener;
    private Context context;

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public MyRightsItemData.ProjectTimeCount getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Captured on each call, and read by fillDataToView and initTextColor.
        context = parent.getContext();
        // The passed convertView is ignored and a new cell is inflated every time, so no state
        // from an earlier item, such as a hidden divider, carries over.
        convertView = View.inflate(parent.getContext(), R.layout.view_item_my_rights_rest_time, null);
        TextView projectNameTv = convertView.findViewById(R.id.pro_name);

        TextView projectRestTv = convertView.findViewById(R.id.rest_time_num);

        ImageView divideLineIv = (ImageView) convertView.findViewById(R.id.horizontal_divieder_line);

        fillDataToView(position, projectNameTv, projectRestTv, divideLineIv);

        return convertView;
    }

    private void fillDataToView(int position, TextView proNameTv, TextView restTimeTv, ImageView divideLineIv) {
        Resources res = context.getResources();
        MyRightsItemData.ProjectTimeCount item = mDataList.get(position);

        proNameTv.setText(String.format(res.getString(R.string.my_rights_project_name_decimal), item.getProjectName()));
        restTimeTv.setText(
                initTextColor(String.format(res.getString(R.string.my_rights_rest_time), item.getRestNum())),
                TextView.BufferType.SPANNABLE);

        // Odd positions (1, 3, 5 and so on) hide their divider line, and even positions keep the
        // layout's default.
        if (position % 2 == 1) {
            divideLineIv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Splits the line into three spans. The normal style runs from 0 to two characters past where
     * the rest marker starts, the red style runs from there up to where the time marker starts,
     * and the normal style runs again from one past that marker to the end. For example, with the
     * rest marker at index 4 and the time marker at 9, the spans are [0,6), [6,9) and [10,end).
     */
    private SpannableString initTextColor(String string) {

        String tempStr1 = context.getString(R.string.my_rights_project_name_rest);
        SpannableString spannableRestStr = new SpannableString(string);

        int p1 = string.indexOf(tempStr1);
        int resetTimeStartPos = p1 + 2;
        tempStr1 = context.getString(R.string.my_rights_project_name_time);
        int p2 = string.indexOf(tempStr1);

        spannableRestStr.setSpan(new TextAppearanceSpan(context, R.style.rest_num_text_style), 0, resetTimeStartPos,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableRestStr
                .setSpan(new TextAppearanceSpan(context, R.style.rest_num_red_style), resetTimeStartPos, p2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableRestStr
                .setSpan(new TextAppearanceSpan(context, R.style.rest_num_text_style), p2 + 1, string.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableRestStr;
    }

    /**
     * Null or empty input is ignored, leaving the previous list on screen.
     */
    public void setData(List<MyRightsItemData.ProjectTimeCount> data) {
        if (data != null && data.size() > 0) {
            mDataList = data;
            notifyDataSetChanged();
        }
    }
}
