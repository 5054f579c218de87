/*
 * Shows a two-pane category browser. On load it fetches the top-level category list for the left
 * pane, marks the first entry selected and at once fetches that entry's sub-categories and banners
 * for the right pane. Choosing a left entry refetches the right pane. Taps on right-pane entries
 * open BlackTechSearchListActivity with a "categoryId,level" extra, while banner taps go through
 * LinkAppManager. Both request listeners write into the view built in initView, so that view has
 * to exist before any response is delivered.
 */
package com.zalbelia.homedoapp.business.blacktech.fragment;

import android.content.Intent;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.business.blacktech.activity.BlackTechSearchListActivity;
import com.zalbelia.homedoapp.business.blacktech.bean.CategoryByTagFirstResult;
import com.zalbelia.homedoapp.business.blacktech.bean.CategoryByTagResult;
import com.zalbelia.homedoapp.business.blacktech.net.request.GetCategoryByTagFirstRequest;
import com.zalbelia.homedoapp.business.blacktech.net.request.GetCategoryByTagRequest;
import com.zalbelia.homedoapp.business.blacktech.view.BlackTechCategoryFragmentView;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * @description: 分类
 */
public class BlackTechCategoryFragment extends NewTitleFragment implements BlackTechCategoryFragmentView.CallBackListener {
    /**
     * Created in initView and written by both request listeners, so it must be set before either
     * response arrives.
     */
    private BlackTechCategoryFragmentView fragmentView;

    private GetCategoryByTagRequest getCategoryByTagRequest;
    private GetCategoryByTagFirstRequest getCategoryByTagFirstRequest;

    public static BlackTechCategoryFragment newInstance() {
        return  new BlackTechCategoryFragment();
    }

    @Override
    protected void initData() {
        // Both requests are built and given listeners before the first one is sent at the end of
        // this method, because the top-level listener fires the second request from its success
        // path.
        getCategoryByTagRequest=new GetCategoryByTagRequest(getActivity());
        getCategoryByTagRequest.setListener(new BaseHttpRequest.IRequestListener<CategoryByTagResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // A failure only shows the server message as a toast; neither pane is changed.
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(CategoryByTagResult data) {
                // A null result, data block or list leaves the left pane untouched; an empty list
                // is still handed to the view, but no right-pane request follows.
                if(data!=null &&data.getData()!=null && data.getData().getList()!=null){
                    fragmentView.setLeftAdapterData(data.getData().getList());
                    if(!data.getData().getList().isEmpty()){
                        // Flags the first entry selected after the list was handed to the view,
                        // then loads its sub-categories so the right pane has content on first
                        // show.
                        data.getData().getList().get(0).setSelected(true);
                        getCategoryByTagFirstRequest.request("1",data.getData().getList().get(0).getCategoryId());
                    }
                }
            }
        });
        getCategoryByTagFirstRequest=new GetCategoryByTagFirstRequest(getActivity());
        getCategoryByTagFirstRequest.setListener(new BaseHttpRequest.IRequestListener<CategoryByTagFirstResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(CategoryByTagFirstResult data) {
                // Only the data block is checked; its inner lists reach the view as they are.
                if(data!=null &&data.getData()!=null ){
                    fragmentView.setRightAdapterData(data.getData());
                }
            }
        });
        // Starts the chain: this call fills the left pane, and its success then triggers the
        // right-pane request.
        getCategoryByTagRequest.request("1");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The view wraps the inflated layout and reports taps back through the CallBackListener
        // methods below.
        fragmentView =new BlackTechCategoryFragmentView(getActivity(),view);
        fragmentView.setListener(this);
    }

    @Override
    public void onLeftItemListener(CategoryByTagResult.Items data, int position) {
        // Null entries are ignored; the position is unused and no selection flag is changed in
        // this method.
        if(data==null)
            return;
        getCategoryByTagFirstRequest.request("1",data.getCategoryId());
    }

    @Override
    public void onRightAllListener(CategoryByTagFirstResult.Items items, int position) {
        // The extra joins id and level with a comma, so id 12 at level 2 gives "12,2".
        Intent in=new Intent(getActivity(), BlackTechSearchListActivity.class);
        in.putExtra("category",items.getCategoryId()+","+items.getLevel());
        startActivity(in);
    }

    @Override
    public void onRightBannerListener(CategoryByTagFirstResult.BannerList model, int position) {
        //banner跳转

        BannerParamsBean bean = new BannerParamsBean.Builder().setBannerUrl(model.getLinkUrl()).setNative(model.isNative())
                .setParamsJson(model.getParamsValue()).setType("").builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bean);

    }

    @Override
    public void onRightGoodsItemListener(CategoryByTagFirstResult.ChildList data, int position) {
        // Uses the same "categoryId,level" format as the "all" entry, so the search list gets both
        // kinds of tap the same way.
        Intent in=new Intent(getActivity(), BlackTechSearchListActivity.class);
        in.putExtra("category",data.getCategoryId()+","+data.getLevel());
        startActivity(in);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.black_tech_category_fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
