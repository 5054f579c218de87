/*
 * Shows a list of FeedbackBean rows in a RecyclerView using three layouts (evaluation, feedback
 * type and identity), chosen for each row by the bean's layout type. setData copies the given list
 * and redraws every row. onBindViewHolder reads the selected flag, image and text from each bean,
 * and it passes taps to the FeedbackListener with the row position. The adapter never changes a
 * bean itself, so a tap only shows on screen after the data is changed and passed in again through
 * setData. setFeedbackListener must be called before any row is tapped, because the click handlers
 * call the listener directly.
 */
package com.zalbelia.homedoapp.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.feedback.bean.FeedbackBean;

import java.util.ArrayList;
import java.util.List;

public class FeedbackEvaluationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    //评价项
    public static final int ITEMONE = 0;
    //反馈类型项
    public static final int ITEMTWO = 1;
    //身份项
    public static final int ITEMTHREE = 2;

    /**
     * Null until setFeedbackListener is called.
     */
    private FeedbackListener listener;
    /**
     * Owned by the adapter: setData copies entries into it, so later edits to the caller's list do
     * not show until setData is called again.
     */
    private List<FeedbackBean> dataList = new ArrayList<>();
    /**
     * Taken from the RecyclerView at construction and used only to inflate row layouts.
     */
    private Context mContext;

    public FeedbackEvaluationAdapter(RecyclerView recyclerView){
        mContext = recyclerView.getContext();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position){
        int layoutType;
        // Layout type 1 maps to ITEMTWO and 2 to ITEMTHREE; 0 or any other value falls back to
        // ITEMONE, so a bean with type 5 is drawn as an evaluation row.
        switch (dataList.get(position).getLayoutType()){
            case 1:
                layoutType = ITEMTWO;
                break;
            case 2:
                layoutType = ITEMTHREE;
                break;
            default:
                layoutType = ITEMONE;
                break;
        }
        return layoutType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder class matches the view type from getItemViewType, so each branch reads only
        // the bean fields for its kind of row.
        if(holder instanceof OneItemHolder){
            // Evaluation rows take both drawable ids from the bean, while the other two row kinds
            // use fixed drawables.
            if(dataList.get(position).isEvaluationSelected()){
                ((OneItemHolder) holder).headImage.setBackgroundResource(dataList.get(position).getEvaluationHeadSelected());
            }else{
                ((OneItemHolder) holder).headImage.setBackgroundResource(dataList.get(position).getEvaluationHeadNormal());
            }
            ((OneItemHolder) holder).nameText.setText(dataList.get(position).getEvaluationName());
            ((OneItemHolder) holder).headImage.setOnClickListener(new View.OnClickListener() {
                // The position is captured when the row is bound, which is why setData refreshes
                // every row so that taps report positions in the new data.
                @Override
                public void onClick(View v) {
                    listener.evaluationClick(position);
                }
            });
        }else if(holder instanceof TwoItemHolder){
            // On feedback type rows the whole choose_layout accepts taps, not just the image.
            if(dataList.get(position).isFeedbackTypeSelected()){
                ((TwoItemHolder) holder).headImage.setBackgroundResource(R.drawable.icon_news_choose);
            }else{
                ((TwoItemHolder) holder).headImage.setBackgroundResource(R.drawable.icon_news_choose_no);
            }
            ((TwoItemHolder) holder).nameText.setText(dataList.get(position).getFeedbackTypeStr());
            ((TwoItemHolder) holder).chooseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.feedbackTypeClick(position);
                }
            });
        }else if(holder instanceof ThreeItemHolder){
            if(dataList.get(position).isIdentitySelected()){
                ((ThreeItemHolder) holder).headImage.setBackgroundResource(R.drawable.news_choose_ok);
            }else{
                ((ThreeItemHolder) holder).headImage.setBackgroundResource(R.drawable.news_choose_no);
            }
            ((ThreeItemHolder) holder).nameText.setText(dataList.get(position).getIdentityStr());
            ((ThreeItemHolder) holder).chooseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.identityClick(position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Stays null for a view type outside the three constants, though getItemViewType only
        // returns those three.
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case ITEMONE:
                // attachToRoot is false because the RecyclerView attaches the row view itself
                // while using parent for layout params.
                view = LayoutInflater.from(mContext).inflate(R.layout.item_feedback_evaluation, parent, false);
                holder = new OneItemHolder(view);
                break;
            case ITEMTWO:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_feedback_type, parent, false);
                holder = new TwoItemHolder(view);
                break;
            case ITEMTHREE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_feedback_identity, parent, false);
                holder = new ThreeItemHolder(view);
                break;
        }
        return holder;
    }


    public void setData(List<FeedbackBean> list) {
        // A null list is ignored and the current rows stay, while an empty list clears them.
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            // A full refresh rebinds every row, which renews the selection images and the captured
            // click positions.
            notifyDataSetChanged();
        }
    }

    public void setFeedbackListener(FeedbackListener feedbackListener) {
        listener = feedbackListener;
    }

    /**
     * Holder for evaluation rows; here only the image is tappable.
     */
    class OneItemHolder extends RecyclerView.ViewHolder{
        ImageView headImage;
        TextView nameText;
        private OneItemHolder(View itemView) {
            super(itemView);
            headImage = (ImageView)itemView.findViewById(R.id.iv_head);
            nameText = (TextView)itemView.findViewById(R.id.tv_name);
        }
    }

    class TwoItemHolder extends RecyclerView.ViewHolder {
        ImageView headImage;
        TextView nameText;
        LinearLayout chooseLayout;
        public TwoItemHolder(@NonNull View itemView) {
            super(itemView);
            chooseLayout = (LinearLayout)itemView.findViewById(R.id.choose_layout);
            headImage = (ImageView)itemView.findViewById(R.id.iv_head);
            nameText = (TextView)itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Uses the same view ids as the feedback type holder but is inflated from the identity layout.
     */
    class ThreeItemHolder extends RecyclerView.ViewHolder {
        ImageView headImage;
        TextView nameText;
        LinearLayout chooseLayout;
        public ThreeItemHolder(@NonNull View itemView) {
            super(itemView);
            chooseLayout = (LinearLayout)itemView.findViewById(R.id.choose_layout);
            headImage = (ImageView)itemView.findViewById(R.id.iv_head);
            nameText = (TextView)itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Each callback receives the adapter position of the tapped row, which the caller can use to
     * find the bean it passed to setData.
     */
    public interface FeedbackListener{
        void evaluationClick(int position);
        void feedbackTypeClick(int position);
        void identityClick(int position);
    }
}
