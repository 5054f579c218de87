/*
 * Lists a member's rights history records in a RecyclerView, one row per record, with its title, a
 * count coloured by status, a name and a trimmed timestamp. Rows come in through setData, which
 * either replaces the list or appends a further page to it. Each bound row wires two buttons. The
 * cancel button sends an OrderCancelRequest, and on success it rewrites the record in place and
 * redraws that single row. The pay button notifies the host listener and then opens the cashier
 * web page. The context field is captured when a holder is first created, and initTextColor and
 * the bind step both use it.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.bean.member.MyRightsInterestsData;
import com.zalbelia.homedoapp.bean.member.RightHistoryResult;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.OrderCancelRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

public class MyRightProjectAdapter extends RecyclerView.Adapter<MyRightProjectAdapter.ProjectViewHolder> {
    /**
     * Holds the list object returned by the first page's getRows, not a copy. Later pages are
     * added into that same list, so it must be mutable.
     */
    private List<RightHistoryResult.MyInterestItem> mDataList;
    private OnItemClickListener mItemClickListener;
    /**
     * Stays null until onCreateViewHolder assigns it from the parent view. RecyclerView always
     * creates a holder before binding one, so bind-time use is covered.
     */
    Context context;

    /**
     * Splits proName at the first occurrence of the underline string resource. Text before it gets
     * one TextAppearanceSpan. The single character at the match is left unstyled, and the text
     * after it gets the other span. For example, a match at index 3 in a 7-character name styles
     * characters 0–2 and 4–6. Because lineEnd is start + 1, only one character of the separator is
     * skipped.
     */
    private SpannableString initTextColor(String proName) {
        String bottomLine = context.getString(R.string.my_rights_project_name_underline);
        String name = proName;
        SpannableString spanString = new SpannableString(name);
        int start = name.indexOf(bottomLine);
        int lineEnd = start + 1;

        TextAppearanceSpan spanWhite = new TextAppearanceSpan(context, R.style.rest_num_text_green_style);
        spanString.setSpan(spanWhite, 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextAppearanceSpan spanGreen = new TextAppearanceSpan(context, R.style.rest_num_text_style);
        spanString.setSpan(spanGreen, lineEnd, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Returns null when no list has been set yet. An out-of-range position still throws from
     * List.get.
     */
    public RightHistoryResult.MyInterestItem getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * When isLoad is false, the list is replaced by this page's rows. When it is true, the rows
     * are appended through setLoadData, which does not replace anything.
     */
    public void setData(MyRightsInterestsData myRights, boolean isLoad) {
        if (!isLoad) {
            mDataList = myRights.getRows();
        notifyDataSetChanged();
        } else {
            setLoadData(myRights);
        }

    }

    /**
     * Does nothing when the payload is null or its rows are null or empty. It also does nothing
     * when no first page has been set, because there is no list to append to.
     */
    public void setLoadData(MyRightsInterestsData myRights) {
        if (myRights != null) {
            if (myRights.getRows() != null && myRights.getRows().size() != 0) {
                if (mDataList != null) {
                    mDataList.addAll(myRights.getRows());
                    notifyDataSetChanged();
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder viewHolder, final int i) {
        // The position is stored as the tag so that the row click listener set once in
        // onCreateViewHolder can tell which row was tapped.
        viewHolder.itemView.setTag(i);
        final RightHistoryResult.MyInterestItem data = mDataList.get(i);
        // Concatenating with an empty string turns the status into text for the switch below. If
        // getStatus returns null, the result is "null", which lands in the default branch.
        String status = data.getStatus() + "";
        final String count = NumberUtil.formatToOnePoint(data.getPackageCount());

        // A new request and listener are built on every tap. On success the record is mutated to
        // status "1" with a new package count, and notifyItemChanged(i) rebinds only this row so
        // it goes through case "1".
        viewHolder.myRightCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderCancelRequest orderCancelRequest = new OrderCancelRequest(context);
                orderCancelRequest.setListener(new BaseHttpRequest.IRequestListener() {
                    @Override
                    public void onSuccess(Object obj) {
                        ToastUtils.show(R.string.user_order_cancel_success);
                        data.setStatus("1");
                        data.setPackageCount("取消");
                        notifyItemChanged(i);
                    }

                    @Override
                    public void onFailed(String errorMsg, int resultCode) {
                        ToastUtils.show(errorMsg);
                    }
                });
                orderCancelRequest.requestOrderCancel(data.getOrderId(), "");
            }

        });
        // againLoading is called with no null check, so setOnItemClickListener must run before any
        // pay button can be tapped. The row is then re-read from mDataList by position to fill the
        // cashier intent's extras.
        viewHolder.myRightPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("权益", "124");
                mItemClickListener.againLoading();
                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                intent.putExtra("url", ConstUrl.getCashierDaskUrlNew(mDataList.get(i).getOrderId()));
                intent.putExtra("is.order.pay", true);
                intent.putExtra("is.settlement", true);
                intent.putExtra("title", "收银台");
                intent.putExtra("id", mDataList.get(i).getOrderId());
                // The pay type is sent as both the order name and the order description extra.
                intent.putExtra("intent.order.name", mDataList.get(i).getPayType());
                intent.putExtra("intent.order.desc", mDataList.get(i).getPayType());
                context.startActivity(intent);
            }
        });

        // The pay type, when present, is prefixed to the title with a single space.
        if (data.getPayType() == null) {
            viewHolder.titleNameTv.setText(data.getTitleName());
        } else {
            viewHolder.titleNameTv.setText(data.getPayType() + " " + data.getTitleName());
        }

        // Every branch sets the colour, the text and the visibility of myRightSelect, so a
        // recycled row never keeps a previous row's state. Only status "8" shows myRightSelect.
        // For example, "8" with a count of 3 shows the formatted count in payred.
        switch (status) {
            case "":
                // The raw package count is parsed to pick the sign. A positive value such as 2.5
                // gets a "+" in payred, and zero or a negative value is shown plainly in T9. A
                // non-numeric count throws NumberFormatException here.
                if (Double.parseDouble(data.getPackageCount()) > 0) {
                    viewHolder.restTimeTv.setTextColor(context.getResources().getColor(R.color.payred));
                    viewHolder.restTimeTv.setText("+" + count);
                    viewHolder.myRightSelect.setVisibility(View.GONE);
                } else {
                    viewHolder.restTimeTv.setTextColor(context.getResources().getColor(R.color.T9));
                    viewHolder.restTimeTv.setText(count);
                    viewHolder.myRightSelect.setVisibility(View.GONE);
                }
                break;
            case "1": //已取消
                viewHolder.restTimeTv.setTextColor(context.getResources().getColor(R.color.C14));
                viewHolder.restTimeTv.setText("已" + count);
                viewHolder.myRightSelect.setVisibility(View.GONE);
                break;
            case "2":
                viewHolder.restTimeTv.setTextColor(context.getResources().getColor(R.color.C14));
                viewHolder.restTimeTv.setText(count);
                viewHolder.myRightSelect.setVisibility(View.GONE);
                break;
            case "4":
                viewHolder.restTimeTv.setTextColor(context.getResources().getColor(R.color.T9));
                viewHolder.restTimeTv.setText(count);
                viewHolder.myRightSelect.setVisibility(View.GONE);
                break;
            case "8": //待支付
                viewHolder.restTimeTv.setTextColor(context.getResources().getColor(R.color.payred));
                viewHolder.restTimeTv.setText(count);
                viewHolder.myRightSelect.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.restTimeTv.setTextColor(context.getResources().getColor(R.color.C14));
                viewHolder.restTimeTv.setText(count);
                viewHolder.myRightSelect.setVisibility(View.GONE);
        }
        viewHolder.solutionTv.setText(data.getName());
        // Keeps characters 0–9, adds two spaces, then keeps characters 10 up to length − 3. For a
        // 19-character timestamp that is characters 10–15, so the last three are dropped. Input
        // shorter than 13 characters throws StringIndexOutOfBoundsException.
        String date = data.getInsertTime().substring(0, 10) + "  " + data.getInsertTime().substring(10, data.getInsertTime().length() - 3);
        viewHolder.dateTv.setText(date);
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_item_my_rights_desc_record, viewGroup, false);
        context = viewGroup.getContext();
        ProjectViewHolder vh = new ProjectViewHolder(view);
        // The listener is attached once per holder and reads the current position from the tag set
        // at bind time. A null listener is tolerated here.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClickListener((Integer) view.getTag());
                }
            }
        });
        return vh;
    }

    /**
     * Looks up each child view once per inflated row, so binding does no findViewById calls.
     */
    public static class ProjectViewHolder extends RecyclerView.ViewHolder {

        private TextView restTimeTv;
        private TextView solutionTv;
        private TextView dateTv;
        private TextView titleNameTv;
        private LinearLayout myRightSelect;
        private Button myRightCancel;
        private Button myRightPay;

        public ProjectViewHolder(View view) {
            super(view);

            initItemView(view);
        }

        private void initItemView(View view) {
            restTimeTv = (TextView) view.findViewById(R.id.pro_rest_time);
            solutionTv = (TextView) view.findViewById(R.id.solve_way);
            dateTv = (TextView) view.findViewById(R.id.solve_date);
            titleNameTv = (TextView) view.findViewById(R.id.pro_name);
            myRightSelect = view.findViewById(R.id.my_right_select);
            myRightCancel = view.findViewById(R.id.my_right_cancel);
            myRightPay = view.findViewById(R.id.my_right_pay);
        }
    }

    /**
     * 监听事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the position read from the tapped row's tag.
         */
        void onItemClickListener(int index);
        void onRefresh();
        /**
         * Invoked by the pay button just before the cashier page is started.
         */
        void againLoading();
    }
}
