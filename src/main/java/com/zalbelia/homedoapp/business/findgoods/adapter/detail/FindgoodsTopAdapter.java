/*
 * Shows category tabs in a RecyclerView with one tab selected. setData stores the list and
 * rebuilds the selection flags through revertOrInit, so the first tab starts selected. A tap first
 * hands the tapped category and position to the SListener, then moves the selection flag to that
 * tab and redraws all items. Binding colours the selected tab's text and shows its underline. It
 * may also show a small icon, driven by the two position-matched lists given to setBmpShowIn and
 * setBmpShowInResId.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.detail;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FindgoodsTopAdapter extends RecyclerView.Adapter<FindgoodsTopAdapter.TopVh> {
    /**
     * Taken from the parent when a holder is created, which always comes before binding, so the
     * colour lookups find it set.
     */
    private Context context;
    private List<GetProductListResult.CategoryAllListBean> listData = new ArrayList<>();
    private List<Boolean> isClickList = new ArrayList<>();
    /**
     * Icon flags by position; when this is null or shorter than listData, the icon is hidden for
     * the tabs it does not cover.
     */
    private List<Boolean> bmpShowInList;
    /**
     * Icon resource ids matched to bmpShowInList by position; one is needed wherever that list
     * holds true.
     */
    private List<Integer> bmpShowInResIdList;

    /**
     * With flag 1, existing flags are cleared in place. With flag 0, one flag per item is
     * appended, the first true. It does not clear first, so setData clears the list before calling it.
     */
    private void revertOrInit(int flag) {
        // Exceptions are printed and swallowed, which can leave the flag list only partly built.
        try {
            for (int i = 0; i < listData.size(); i++) {
                Log.e("TAG", "test----" + listData.size());
                if (flag == 1) {
                    if (i < isClickList.size()) {
                        isClickList.set(i, false);
                    }
                }
                if (flag == 0) {
                    if (i == 0) {
                        isClickList.add(true);
                    } else {
                        isClickList.add(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Returns this for chaining. No redraw is requested, so set the icon lists before setData or a
     * refresh.
     */
    public FindgoodsTopAdapter setBmpShowIn(List<Boolean> showIn) {
        this.bmpShowInList = showIn;
        return this;
    }

    public FindgoodsTopAdapter setBmpShowInResId(List<Integer> ifSelSrcId) {
        this.bmpShowInResIdList = ifSelSrcId;
        return this;
    }

    public void setData(List<GetProductListResult.CategoryAllListBean> mData) {
        if (mData == null || mData.size() <= 0) {
            return;
        }

        this.listData = mData;
        // Needed because revertOrInit(0) only appends; old flags would otherwise stay in front and
        // push the selected one to the wrong index.
        isClickList.clear();
        revertOrInit(0);
        notifyDataSetChanged();
    }

    private SListener listener;

    public void setListener(SListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public FindgoodsTopAdapter.TopVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.findgoods_div_top_item, parent, false);
        return new TopVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TopVh holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the holder's current layout position, not the bound one, so the tap acts on
                // the tab shown now.
                int tempPos = holder.getLayoutPosition();
                // Called before the flags move, so isClickList still marks the old tab during the
                // callback.
                if (listener != null) {
                    listener.reDaata(listData.get(tempPos), tempPos);
                }
                for (int i = 0; i < isClickList.size(); i++) {
                    isClickList.set(i, false);
                }
                isClickList.set(tempPos, true);

                notifyDataSetChanged();
            }
        });

        holder.topTv.setText(listData.get(position).getCategoryName());
        holder.topTv.setTag(R.id.findgoods_tv_toptag);
        holder.topLine.setTag(R.id.findgoods_vw_top_line);

        // There is no bounds check; this relies on setData having added one flag per item.
        if (isClickList.get(position)) {
            holder.topTv.setTextColor(ContextCompat.getColor(context, R.color.findgoodsTopColor_select));
            holder.topLine.setVisibility(View.VISIBLE);
        } else {
            holder.topTv.setTextColor(ContextCompat.getColor(context, R.color.findgoodsTopColor_unselect));
            holder.topLine.setVisibility(View.INVISIBLE);
        }

        //右侧小图片
        if (bmpShowInList != null && bmpShowInList.size() > 0 && position < bmpShowInList.size()) {
            if (bmpShowInList.get(position)) {
                Integer ifSelSrcId = bmpShowInResIdList.get(position);
                // A true icon flag at a position with a null id throws a NullPointerException
                // carrying this message.
                Objects.requireNonNull(ifSelSrcId, "设置当前view显示icon，必须要给当前view添加资源id");
                holder.topRightIv.setVisibility(View.VISIBLE);

                holder.topRightIv.setImageResource(ifSelSrcId);
            } else {
                holder.topRightIv.setVisibility(View.GONE);
            }
        } else {
            holder.topRightIv.setVisibility(View.GONE);
        }
    }

    public class TopVh extends RecyclerView.ViewHolder {
        public final TextView topTv;
        public final View topLine;
        public final ImageView topRightIv;

        public TopVh(@NonNull View itemView) {
            super(itemView);
            topTv = itemView.findViewById(R.id.findgoods_tv_toptag);
            topLine = itemView.findViewById(R.id.findgoods_vw_top_line);
            topRightIv = itemView.findViewById(R.id.findgoods_iv_top_right);
        }
    }

    public interface SListener {
        void reDaata(GetProductListResult.CategoryAllListBean tempData, int position);
    }
}
