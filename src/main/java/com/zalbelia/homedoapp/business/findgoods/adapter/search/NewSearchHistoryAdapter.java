/*
 * Lists search history entries, each as a name row with up to three brand tags. A tap on the row
 * goes to the listener set through setmListener. A tap on a brand tag starts a search screen
 * through toBrandActivity, which picks the screen from the value set by setType. The list comes
 * from setData and is read by reference on every bind and click, so changes to it show after
 * notifyDataSetChanged.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.blacktech.activity.BlackTechSearchListActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.search.NewSearchBean;

import java.util.List;

public class NewSearchHistoryAdapter extends BaseAdapter {

    private List<NewSearchBean> mHistoryList;
    private Context context;

    public interface SearchItemClickListener {
        void searchItemClicked(NewSearchBean searchBean);
    }

    /**
     * Receives the entry of a tapped row; while it is null, row taps do nothing.
     */
    private SearchItemClickListener mListener;
    /**
     * Type 1 sends brand taps to BlackTechSearchListActivity; 0, the default, and any other value
     * send them to GoodsListNewActivity.
     */
    private int type = 0;

    public NewSearchHistoryAdapter(Context mContext) {
        this.context = mContext;
    }

    /**
     * Both targets get the brand under the "onSearch" extra and open with the findgoods_search_in
     * enter animation and no exit animation (0).
     */
    private void toBrandActivity(String brandName) {
        Intent intent;
        if (type == 1) {
            intent = new Intent(context, BlackTechSearchListActivity.class);
            intent.putExtra("onSearch", brandName);
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.findgoods_search_in, 0);
            ContextCompat.startActivity(context, intent, optionsCompat.toBundle());
        } else {
            intent = new Intent(context, GoodsListNewActivity.class);
            intent.putExtra("onSearch", brandName);
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.findgoods_search_in, 0);
            ContextCompat.startActivity(context, intent, optionsCompat.toBundle());
        }
    }

    /**
     * Empties the list given to setData in place, so the caller's own list is emptied too; with no
     * list set, nothing happens and no refresh is sent.
     */
    public void clearData() {
        if (mHistoryList != null) {
            mHistoryList.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // With no list set yet the adapter reports zero rows, so getView, which reads mHistoryList
        // without a null check, runs only after setData.
        return mHistoryList == null ? 0 : mHistoryList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; getView and the click handlers read entries straight
        // from mHistoryList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no view to recycle; its views are looked up once
        // and kept in a ViewHolder on the row's tag.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_new_search_item, null, false);
            holder = new ViewHolder();
            holder.historyTv = (TextView) convertView
                    .findViewById(R.id.name_tv);
            holder.firstTag = (TextView) convertView.findViewById(R.id.first_tag);
            holder.secondTag = (TextView) convertView.findViewById(R.id.second_tag);
            holder.thirdTag = (TextView) convertView.findViewById(R.id.third_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.historyTv.setText(mHistoryList.get(position).getName());
        // The handler looks the entry up by position at tap time, so it reports whatever the list
        // holds at that index then.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.searchItemClicked(mHistoryList.get(position));
                }
            }
        });
        // Tags cover at most the first three brands: [A, B, C, D] shows A, B and C, one brand
        // shows only the first tag, and two brands, the only size left for the last branch, show
        // the first two. Every branch sets all three tags' visibility, so a recycled row drops
        // tags left from its previous entry.
        if (mHistoryList.get(position).getBrands() != null && mHistoryList.get(position).getBrands().size() > 0) {
            if (mHistoryList.get(position).getBrands().size() >= 3) {
                holder.firstTag.setVisibility(View.VISIBLE);
                holder.firstTag.setText(mHistoryList.get(position).getBrands().get(0));
                holder.firstTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toBrandActivity(mHistoryList.get(position).getBrands().get(0));
                    }
                });

                holder.secondTag.setVisibility(View.VISIBLE);
                holder.secondTag.setText(mHistoryList.get(position).getBrands().get(1));
                holder.secondTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toBrandActivity(mHistoryList.get(position).getBrands().get(1));
                    }
                });
                holder.thirdTag.setVisibility(View.VISIBLE);
                holder.thirdTag.setText(mHistoryList.get(position).getBrands().get(2));
                holder.thirdTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toBrandActivity(mHistoryList.get(position).getBrands().get(2));
                    }
                });
            } else if (mHistoryList.get(position).getBrands().size() == 1) {
                holder.firstTag.setVisibility(View.VISIBLE);
                holder.firstTag.setText(mHistoryList.get(position).getBrands().get(0));
                holder.secondTag.setVisibility(View.GONE);
                holder.thirdTag.setVisibility(View.GONE);
                holder.firstTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toBrandActivity(mHistoryList.get(position).getBrands().get(0));
                    }
                });

            } else {
                holder.firstTag.setVisibility(View.VISIBLE);
                holder.firstTag.setText(mHistoryList.get(position).getBrands().get(0));
                holder.secondTag.setVisibility(View.VISIBLE);
                holder.secondTag.setText(mHistoryList.get(position).getBrands().get(1));
                holder.thirdTag.setVisibility(View.GONE);
                holder.firstTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toBrandActivity(mHistoryList.get(position).getBrands().get(0));
                    }
                });
                holder.secondTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toBrandActivity(mHistoryList.get(position).getBrands().get(1));
                    }
                });
            }
        } else {
            // A null or empty brand list hides all three tags.
            holder.firstTag.setVisibility(View.GONE);
            holder.secondTag.setVisibility(View.GONE);
            holder.thirdTag.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the name view and the three brand tags so recycled rows skip findViewById.
     */
    private class ViewHolder {
        private TextView historyTv;
        private TextView firstTag;
        private TextView secondTag;
        private TextView thirdTag;
    }

    /**
     * Keeps the reference rather than a copy, so clearData and later edits act on the caller's
     * list.
     */
    public void setData(List<NewSearchBean> mHistoryList) {
        this.mHistoryList = mHistoryList;
        this.notifyDataSetChanged();
    }

    public void setmListener(SearchItemClickListener listener) {
        this.mListener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }
}
