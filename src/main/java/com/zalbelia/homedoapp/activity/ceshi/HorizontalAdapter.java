/*
 * Shows the small categories of a category card as a horizontal row of fixed-width items, each
 * with an icon and a one-line name. It builds its views in code and binds them the same way
 * GridAdapter does; the only difference is a fixed item width instead of matching the parent.
 */
package com.zalbelia.homedoapp.activity.ceshi;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;

import java.util.List;

/**
 * 分类卡片中横向滑动的小分类（图标和名称）
 */
public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.ViewHolder> {

    private final Context context;
    /**
     * Used as given, not copied; a null list gives zero items.
     */
    private final List<NewMainIndexResult.SmallAreaList> dataList;

    public HorizontalAdapter(Context context, List<NewMainIndexResult.SmallAreaList> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp2px(5);
        item.setPadding(padding, padding, padding, padding);
        // A fixed 70dp width (210px at density 3.0) keeps every item the same size in the
        // scrolling row, where MATCH_PARENT would stretch a single item across the list.
        item.setLayoutParams(new RecyclerView.LayoutParams(dp2px(70), ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The icon is 45dp square and cropped from the centre.
        item.addView(image, new LinearLayout.LayoutParams(dp2px(45), dp2px(45)));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setTextColor(Color.parseColor("#333333"));
        // One line only, so long names do not make the row taller.
        title.setMaxLines(1);
        item.addView(title);
        return new ViewHolder(item, image, title);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewMainIndexResult.SmallAreaList data = dataList.get(position);
        // A null URL goes to Glide as null; other URLs are trimmed first.
        Glide.with(context).load(data.getImgUrl() == null ? null : data.getImgUrl().trim()).into(holder.image);
        holder.title.setText(data.getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return dataList == null ? 0 : dataList.size();
    }

    private int dp2px(float dp) {
        // Converts dp to pixels; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        ViewHolder(LinearLayout itemView, ImageView image, TextView title) {
            super(itemView);
            this.image = image;
            this.title = title;
        }
    }
}
