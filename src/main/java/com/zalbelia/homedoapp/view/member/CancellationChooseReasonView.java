/*
 * Shows a single-choice list of cancellation reasons in a RecyclerView inside a given Window,
 * topped by a header with a title and followed by a next button. setData wraps each reason string
 * in a fresh, unselected ItemList and gives the list to the adapter. Tapping a row toggles it and
 * clears every other row, then setNextBtnStatus enables next only while some row is selected. Next
 * passes the selected title to the listener, or "" if none is selected. The selection lives in the
 * ItemList objects the adapter holds, so the click handler, the next button and bindItem all read
 * the same state.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.bean.member.ReasonForCancellationResult;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;

import java.util.ArrayList;
import java.util.List;

public class CancellationChooseReasonView {

    /**
     * Inflated without a parent so the adapter can attach it as its header; the title text is set
     * here.
     */
    private View headerView;
    private Context context;
    private Window view;
    private RecyclerView goodsListRv;
    private TextView nextBtn;
    private CancellationChooseReasonAdapter adapter;
    private TextView title;

    public CancellationChooseReasonView(Context context, Window view) {
        this.context = context;
        this.view = view;
        // The header must exist before initView, which hands it to the adapter.
        initHeaderView();
        initView();
    }

    private void initHeaderView() {
        headerView = View.inflate(context, R.layout.cancellation_choose_reason_header, null);
        title = headerView.findViewById(R.id.title);
    }

    private ICallBackListener listener;
    private void initView() {
        nextBtn = view.findViewById(R.id.next_btn);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        goodsListRv = view.findViewById(R.id.category_home_rv);
        goodsListRv.setLayoutManager(linearLayoutManager);
        // The adapter starts without data; setData fills it.
        adapter = new CancellationChooseReasonAdapter(context, R.layout.cancellation_choose_reason_adapter);
        goodsListRv.setAdapter(adapter);
        adapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<ItemList>() {
            @Override
            public void onItemClick(ItemList data, int position) {
                // Taps before setData has supplied a list are ignored.
                if (adapter.getData() != null) {
                    // 单选：点中的项切换选中，其余取消
                    for (ItemList item : adapter.getData()) {
                        // Rows are matched by title. With distinct titles, tapping an unselected B
                        // while A is selected gives A off and B on; tapping B again turns every
                        // row off.
                        if (TextUtils.equals(item.getTitle(), data.getTitle())) {
                            item.setSelected(!data.isSelected());
                        } else {
                            item.setSelected(false);
                        }
                    }
                    // The whole list is redrawn, because any row's icon may have changed.
                    adapter.notifyDataSetChanged();
                    // Rechecked after every tap, since a second tap on the selected row leaves
                    // nothing selected.
                    setNextBtnStatus();
                }
            }

            @Override
            public void onItemClick(ItemList data) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        adapter.setHeaderView(headerView);

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    String title = "";
                    // Takes the first selected row; the single-choice rule leaves at most one.
                    for (ItemList item : adapter.getData()) {
                        if (item.isSelected()) {
                            title = item.getTitle();
                            break;
                        }
                    }
                    // Gets "" when nothing is selected, but setNextBtnStatus keeps the button
                    // disabled in that state.
                    listener.onCallBackListener(title);
                }

            }
        });
    }


    public void setData(ReasonForCancellationResult data) {
        ReasonForCancellationResult.DataBean dataBean = data.getData();
        // The response's getData() must be non-null, since its title is read at once.
        title.setText(TextUtils.isEmpty(dataBean.getTitle()) ? "" : dataBean.getTitle());
        // A null list clears the adapter, so reasons from an earlier call do not remain.
        if (dataBean.getList() != null) {
            List<ItemList> listItem = new ArrayList<>();
            for (String string : dataBean.getList()) {
                // Each new row starts unselected, so reloading drops any earlier choice.
                ItemList item = new ItemList();
                item.setTitle(string);
                listItem.add(item);
            }
            adapter.setData(listItem);
        } else {
            adapter.clearData();
        }
        // With fresh unselected rows this disables the button until a row is tapped.
        setNextBtnStatus();
        goodsListRv.setVisibility(View.VISIBLE);
        nextBtn.setVisibility(View.VISIBLE);
    }

    public void setListener(ICallBackListener listener) {
        this.listener = listener;
    }

    public interface ICallBackListener {
        void onCallBackListener(String reason);
    }

    public class CancellationChooseReasonAdapter extends CommonRecyclerAdapter<ItemList> {

        public CancellationChooseReasonAdapter(Context context, int layoutId) {
            super(context, null, layoutId);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, int position, ItemList item) {
            // Null rows are left unbound.
            if (item == null) {
                return;
            }
            TextView tv = holder.getView(R.id.name);
            holder.setText(R.id.name, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            if (item.isSelected()) {
                // The selected row shows the checked icon on its left, the others show the
                // unchecked one.
                Drawable drawable = this.context.getResources().getDrawable(R.drawable.retrun_icon_more_choose_select);
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = this.context.getResources().getDrawable(R.drawable.return_icon_more_choose);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv.setCompoundDrawables(drawable, null, null, null);
            }
            // The click listener is replaced on each bind and reports the item and position bound
            // at that time to the adapter's itemClickListener.
            holder.setItemClickListener(new BanRecycleDealInterface() {
                @Override
                public void banRecycleClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item, position);
                    }
                }
            });
        }
    }


    /**
     * Row model pairing a reason title with its selection flag, which defaults to false.
     */
    public class ItemList {
        private String title;
        private boolean selected;

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Enables next and darkens its text only if at least one row is selected; a null list, an
     * empty list or no selection all leave it disabled and grey.
     */
    public void setNextBtnStatus() {
        List<ItemList> itemList = adapter.getData();
        if (itemList != null && !itemList.isEmpty()) {
            boolean isSelected = false;
            for (ItemList itemLists : itemList) {
                if (itemLists.isSelected()) {
                    isSelected = true;
                    break;
                }
            }

            if (isSelected) {
                nextBtn.setEnabled(true);
                nextBtn.setTextColor(Color.parseColor("#1E1F22"));
            } else {
                nextBtn.setEnabled(false);
                nextBtn.setTextColor(Color.parseColor("#CACACA"));
            }
        } else {
            nextBtn.setEnabled(false);
            nextBtn.setTextColor(Color.parseColor("#CACACA"));
        }
    }
}
