/*
 * Controller for the tag-picking screen: a left list of parent categories, a right list of child
 * tags, and a strip of chosen tags at the top, drawn twice, once compact inside a height-limited
 * scroll view and once in full, with the fold icon switching between them. Selection lives only in
 * the isChoosed flags of the child beans under leftData, which the right adapter also receives.
 * Taps in the right list arrive through customTagClicked and rebuild both strips. A chip's remove
 * button clears its flag and refreshes the right list. The done button posts the chosen ids and
 * closes the Activity on success. Callers feed parents through setData and children through
 * setRightData, and can hear left-list clicks through CustomTagListener.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.adapter.member.CustomTagRightAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.category.LeftCategoryAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.net.request.member.AddToCustomTagRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  "选择定制标签"控制器类.
 */
public class CustomTagView implements CommonRecyclerAdapter.OnItemClickListener<CategoryBean>,CustomTagRightAdapter.CustomTagClickedListener{
    /**
     * Made visible by the flow layout's callback when the chips pass two lines; hidden again by a
     * rebuild when they do not.
     */
    ImageView foldIcon;
    View maxHeightScrollView;
    /**
     * false shows the compact scroll view; true shows the full flow layout.
     */
    boolean isFolded = false;
    private Activity mContext;
    private RecyclerView customTagLeftRecy;
    private LeftCategoryAdapter leftAdapter;
    private RecyclerView customTagRightRecy;
    private CustomTagRightAdapter rightAdapter;
    /**
     * Parent categories whose getDatas() children carry the isChoosed flags; the right adapter
     * gets this same list.
     */
    private List<CategoryBean> leftData = new ArrayList<>();
    private List<CategoryBean> rightData = new ArrayList<>();
    private SkuFlowLayoutForCustomTag flowLayout;
    private SkuFlowLayoutForCustomTag flowLayoutFull;

    private Button customDoneBtn;
    private View rootView;
    private TextView noTagTipsTv;

    public CustomTagView(Window view, Activity context){
        this.mContext = context;
        initView(view);
    }

    /**
     * Rebuilds the compact strip from scratch: one chip per chosen child, in parent order and then
     * child order. With an empty leftData it shows the no-tag tip and returns before the done
     * button state is touched.
     */
    private void addOrRemoveViewToTopFlowlayout() {
        flowLayout.removeAllViews();
        if(leftData == null){
            return;
        }
        if(leftData!= null && leftData.size() == 0){
            noTagTipsTv.setVisibility(View.VISIBLE);
            return;
        }
        noTagTipsTv.setVisibility(View.GONE);
        boolean containTag = false;
        for(CategoryBean bean : leftData){
            if(bean.getDatas() != null){
                for(final CategoryBean categoryBean : bean.getDatas()){
                    if(categoryBean.isChoosed()){
                        containTag = true;
                        // Inflated without a parent; the flow layout supplies layout params when
                        // the view is added.
                        View view = View.inflate(mContext,R.layout.view_custom_tag_flowlayout_item,null);
                        TextView tv = (TextView) view.findViewById(R.id.custom_tag_name_tv);
                        tv.setText(categoryBean.getCategoryName());
                        View iv = view.findViewById(R.id.custom_tag_remove_iv);
                        // Removing a chip clears the flag, rebuilds only this compact strip, and
                        // refreshes the right list so its checked state matches.
                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                categoryBean.setIsChoosed(false);
                                addOrRemoveViewToTopFlowlayout();
                                rightAdapter.notifyDataSetChanged();
                            }
                        });
                        flowLayout.addView(view);
                    }
                }
            }
        }
        if(!containTag){
            noTagTipsTv.setVisibility(View.VISIBLE);
        }
        // Second pass to decide the done button: it is enabled only when at least one child
        // anywhere is chosen.
        boolean needEnable = false;
        for(CategoryBean bean : leftData){
            if(bean.getDatas() == null){
                continue;
            }
            for(CategoryBean categoryBean : bean.getDatas()){
                if(categoryBean.isChoosed()){
                    needEnable = true;
                    break;
                }
            }
        }
        if(needEnable){
            customDoneBtn.setEnabled(true);
        }else{
            customDoneBtn.setEnabled(false);
        }
        if(!flowLayout.moreThan2Lines){//只在moreThan2Lines=false才需要自己设置, true在flowlayout里边回调设置
            foldIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Same chip building as the compact strip, but without the empty tip or the done-button
     * update.
     */
    private void addOrRemoveViewToTopFlowlayoutFull() {
        flowLayoutFull.removeAllViews();
        for(CategoryBean bean : leftData){
            if(bean.getDatas() != null){
                for(final CategoryBean categoryBean : bean.getDatas()){
                    if(categoryBean.isChoosed()){
                        View view = View.inflate(mContext,R.layout.view_custom_tag_flowlayout_item,null);
                        TextView tv = (TextView) view.findViewById(R.id.custom_tag_name_tv);
                        tv.setText(categoryBean.getCategoryName());
                        View iv = view.findViewById(R.id.custom_tag_remove_iv);
                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears the flag, rebuilds only the full strip, and refreshes the
                                // right list.
                                categoryBean.setIsChoosed(false);
                                addOrRemoveViewToTopFlowlayoutFull();
                                rightAdapter.notifyDataSetChanged();
                            }
                        });
                        flowLayoutFull.addView(view);
                    }
                }
            }
        }
        if(!flowLayout.moreThan2Lines){//只在moreThan2Lines=false才需要自己设置, true在flowlayout里边回调设置
            foldIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 保存定制标签.
     */
    private void addToCustomTags() {
        // Collects chosen child ids in list order, comma separated; e.g. chosen ids 5 and 8 give
        // "5,8".
        String ids = "";
        for(CategoryBean bean : leftData){
            if(bean.getDatas() == null){
                continue;
            }
            for(CategoryBean categoryBean : bean.getDatas()){
                if(categoryBean.isChoosed()){
                    LogUtil.i("=======","name::::" + categoryBean.getCategoryName());
                    ids += categoryBean.getId() + ",";
                }
            }
        }
        // Drops the trailing comma; with nothing chosen an empty string is sent.
        if(ids.length() > 1){
            ids = ids.substring(0,ids.length() - 1);
        }
        AddToCustomTagRequest request = new AddToCustomTagRequest(mContext);
        request.setListener(new BaseHttpRequest.IRequestListener<NewBaseHttpResult>() {
            @Override
            public void onSuccess(NewBaseHttpResult data) {
                // On success the server's description is toasted and the Activity finishes; on
                // failure only the message is shown and the screen stays open.
                ToastUtils.show(data.getRespDesc());
                mContext.finish();
            }
            @Override
            public void onFailed(String msg,int code) {
                ToastUtils.show(msg);
            }
        });
        request.requestAddToCustomTags(ids);
    }

    /**
     * Finds the parent whose id equals the child's parentId. When none matches it returns a new
     * empty bean instead of null. It calls equals on each parent id, so parent ids must be
     * non-null.
     */
    private CategoryBean getCurrentTopBeans(CategoryBean child){
        for(CategoryBean categoryBean : leftData){
            if(categoryBean.getId().equals(child.getParentId())){//child.parentId == parenet.id
                return categoryBean;
            }
        }
        return new CategoryBean();
    }

    private void initView(Window view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//沉浸式状态栏

            int height = StatusBarUtils.getStatusBarHeight(mContext);
            view.findViewById(R.id.layout_title).setPadding(0, height, 0, 0);
        }
        rootView = view.findViewById(R.id.root);

        foldIcon = (ImageView) view.findViewById(R.id.fold_iv);//超过两行时由flowlayout回调设置为显示
        maxHeightScrollView = view.findViewById(R.id.max_height_scrollview);
        foldIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between the compact strip (scroll view visible, down-arrow icon)
                // and the full strip (full layout visible, fold-up icon).
                isFolded = !isFolded;
                if(isFolded){
                    maxHeightScrollView.setVisibility(View.GONE);
                    flowLayoutFull.setVisibility(View.VISIBLE);
                    foldIcon.setImageResource(R.drawable.caigou_shouqi_icon_normal);
                }else{
                    maxHeightScrollView.setVisibility(View.VISIBLE);
                    flowLayoutFull.setVisibility(View.GONE);
                    foldIcon.setImageResource(R.drawable.caigou_xiala_icon_normal);
                }
            }
        });

        noTagTipsTv = (TextView) view.findViewById(R.id.custom_no_tag_tv);
        flowLayout = (SkuFlowLayoutForCustomTag) view.findViewById(R.id.flow_layout);
        flowLayoutFull = (SkuFlowLayoutForCustomTag) view.findViewById(R.id.flow_layout_full);
        // The compact strip reports here once its chips need more than two lines.
        flowLayout.setmLineChangedListener(new SkuFlowLayoutForCustomTag.LineChangedListener() {
            @Override
            public void moreThan2Lines() {
                LogUtil.i("linenum--","callback");
                foldIcon.setVisibility(View.VISIBLE);
            }
        });

        customDoneBtn = (Button) view.findViewById(R.id.custom_done);
        customDoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCustomTags();
            }
        });

        customTagLeftRecy = (RecyclerView) view.findViewById(R.id.custom_tag_recy_left);
        customTagRightRecy = (RecyclerView) view.findViewById(R.id.custom_tag_recy_right);
        // Each RecyclerView gets its own layout manager instance; a manager cannot be shared
        // between two lists.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext);
        customTagLeftRecy.setLayoutManager(layoutManager);
        leftAdapter = new LeftCategoryAdapter(mContext,leftData,R.layout.item_left_category);
        leftAdapter.setItemClickListener(this);
        customTagLeftRecy.setAdapter(leftAdapter);
        FullyLinearLayoutManager layoutManager2 = new FullyLinearLayoutManager(mContext);
        customTagRightRecy.setLayoutManager(layoutManager2);
        // The right adapter gets both its own children list and leftData, so its taps can set the
        // flags that the strips read.
        rightAdapter = new CustomTagRightAdapter(mContext,rightData,leftData,R.layout.item_custom_tag_right);
        rightAdapter.setTagClickedListener(this);
        customTagRightRecy.setAdapter(rightAdapter);

    }

    @Override
    public void customTagClicked(CategoryBean child) {
        addOrRemoveViewToTopFlowlayout();
        addOrRemoveViewToTopFlowlayoutFull();
    }

    private CustomTagListener customTagListener;
    public interface CustomTagListener{
        void leftItemClicked(CategoryBean categoryBean);
    }
    public void setCustomTagListener(CustomTagListener customTagListener) {
        this.customTagListener = customTagListener;
    }

    private void updateTopCustomTagsAfterLeftCategoryChanged(CategoryBean categoryBean){
        // Both strips are rebuilt from leftData.
        addOrRemoveViewToTopFlowlayout();
        addOrRemoveViewToTopFlowlayoutFull();
    }

    /**
     * Shows the root view and replaces leftData's contents. The strips are rebuilt only when the
     * new list is non-empty, and the left adapter is then given the caller's list.
     */
    public void setData(List<CategoryBean> data) {
        rootView.setVisibility(View.VISIBLE);
        leftData.clear();
        leftData.addAll(data);
        if(data!= null && data.size() > 0){
            updateTopCustomTagsAfterLeftCategoryChanged(data.get(0));
        }
        leftAdapter.setData(data);
    }
    public void setRightData(List<CategoryBean> data) {
        rightAdapter.setData(data);
    }


    @Override
    public void onItemClick(CategoryBean item) {
        if(customTagListener != null){
            customTagListener.leftItemClicked(item);
        }
        updateTopCustomTagsAfterLeftCategoryChanged(item);
    }

    @Override
    public void onItemClick(CategoryBean item, int position) {

    }

    @Override
    public void onItemLongClick() {
        // Long clicks are passed to ItemClickUtils.bindItemClickListener, with this view as the
        // argument.
        ItemClickUtils.bindItemClickListener(CustomTagView.this);
    }
}
