/*
 * Base RecyclerView adapter that keeps a list of items plus an optional header and footer view,
 * and leaves subclasses to fill item rows in bindItem. The header and footer each add one row, at
 * the first and last adapter positions, and each takes a full row in a GridLayoutManager. When a
 * header is set, adapter positions are one higher than list indexes, so onBindViewHolder converts
 * before reading the list while bindItem still receives the adapter position. The data methods
 * replace, append to, clear or insert into the list, and each is followed by a change
 * notification.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    protected List<T> data;
    protected Context context;
    protected int layoutResId;
    protected OnItemClickListener<T> itemClickListener;
    public static final int TYPE_HEADER = 10;  //说明是带有Header的
    public static final int TYPE_NORMAL = 11;
    public static final int TYPE_FOOTER = 12;  //说明是带有Footer的
    private View mHeaderView;
    private View mFooterView;
    protected LayoutInflater inflater;
    protected Resources resources;

    /**
     * Chains to a layout id of 0, so setResId must supply a layout before item rows are created.
     */
    public CommonRecyclerAdapter(Context context) {
        this(context, null);
    }

    public void setData(List<T> dataList) {
        if (dataList == null) {
            return;
        }
        // Keeps the caller's list object itself, so later clearData or addData calls change that
        // list; null is ignored and cannot empty the adapter.
        data = dataList;
        notifyDataSetChanged();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header and footer take every column. Example: with a span count of 3 and
                    // a header, position 0 gets 3 and a normal row gets 1.
                    return (getLayoutManagerViewType(position) == TYPE_HEADER
                            || getLayoutManagerViewType(position) == TYPE_FOOTER)
                            ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setLoadData(List<T> data) {
        // Creates the list even when the input turns out empty, so afterwards getData returns an
        // empty list rather than null.
        if (this.data == null) {
            this.data = new ArrayList<>();
        }

        if (data == null || data.size() == 0) {
            return;
        }

        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (data == null) {
            return;
        }
        // Empties the list in place, including a list that was handed in by setData or the
        // constructor.
        data.clear();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Skips an item that is already present by equals; the item goes in at the data index
     * position, and its row (below the header, when there is one) is reported as inserted.
     */
    public void addData(T data, int position) {

        if (this.data == null) {
            this.data = new ArrayList<>();
        }

        if (this.data.contains(data)) {
            // 去除重复
            return;
        }
        // position is a data index from 0 to size; a larger one throws IndexOutOfBoundsException.
        this.data.add(position, data);
        notifyItemInserted(mHeaderView == null ? position : position + 1);
    }


    public CommonRecyclerAdapter(Context context, List<T> data) {
        this(context, data, 0);
    }

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutResId) {
        // context must not be null; data may be null and is counted as empty by getItemCount.
        this.resources = context.getResources();
        this.data = data;
        this.context = context;
        this.layoutResId = layoutResId;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * position is the adapter position, which includes the header row; data has already been read
     * at the matching list index.
     */
    protected abstract void bindItem(CommonViewHolder holder, int position, T data);

    public void setFooterView(View mFooterViews) {
        mFooterView = mFooterViews;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data == null) {
            return;
        }

        if (this.data == null) {
            this.data = new ArrayList<>();
        }

        if (this.data.contains(data)) {
            // 去除重复
            return;
        }

        // Appends the whole list and refreshes all rows; a null list is ignored.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void removeFooterView() {
        mFooterView = null;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        if (getLayoutManagerViewType(position) == TYPE_HEADER
                || getLayoutManagerViewType(position) == TYPE_FOOTER) {
            return;
        }
        // Uses the holder's layout position, not the position argument. Example: with a header,
        // layout position 3 reads list index 2.
        int realPosition = getRealPosition(holder);
        T data = this.data.get(realPosition);
        bindItem(holder, position, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a header, a footer and 5 items, getItemCount is 7; position 0 is the
        // header, position 6 the footer, and positions 1 to 5 are normal rows.
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (mHeaderView != null && position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        if (mFooterView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    /**
     * Gives the same result as getItemViewType; the span lookup and onBindViewHolder use it.
     */
    public int getLayoutManagerViewType(int position) {
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (mHeaderView != null && position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        if (mFooterView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new CommonViewHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new CommonViewHolder(mFooterView);
        }
        // Item rows are inflated from layoutResId without attaching them, since RecyclerView adds
        // the view itself; the header and footer views are used as given.
        return new CommonViewHolder(inflater.inflate(layoutResId, parent, false));
    }


    @Override
    public int getItemCount() {

        int count = (this.data == null ? 0 : this.data.size());
        // One extra row is added for the header and one for the footer when each is set.
        if (mHeaderView != null) {
            count++;
        }
        if (mFooterView != null) {
            count++;
        }

        return count;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    public View getHeanderView() {
        return mHeaderView;
    }

    public void removeHeaderView() {
        mHeaderView = null;
        notifyDataSetChanged();
    }


    /**
     * BottomPopAdapter, BrandListAdapter and CompanyNamePopAdapter call the two-argument
     * onItemClick.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T data);

        void onItemClick(T data, int position);

        void onItemLongClick();
    }

    /**
     * Affects only view holders created after the call.
     */
    public void setResId(int resId) {
        this.layoutResId = resId;
    }

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutResId, int type) {
        this.resources = context.getResources();
        this.data = data;
        this.context = context;
        this.layoutResId = layoutResId;
        this.inflater = LayoutInflater.from(context);
    }
}
