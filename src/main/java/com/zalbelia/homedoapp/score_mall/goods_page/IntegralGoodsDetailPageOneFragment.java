/*
 * Shows the first page of a score-mall goods detail. It takes an IntergalGoodsDetailData from its
 * arguments and hands it, with the inflated view, to a GoodsDetailPresenter. It reports user
 * actions back to the host activity through OnPageActionListener. The host is bound in onAttach,
 * before onCreate reads the data, so every callback below can reach it. Once the view exists,
 * updateGoodsDetail rebinds new data through the same presenter; before that it only stores the
 * data for initViews.
 */
package com.zalbelia.homedoapp.score_mall.goods_page;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.score_mall.goods_page.bean.IntergalGoodsDetailData;
import com.zalbelia.homedoapp.score_mall.goods_page.presenter.GoodsDetailPresenter;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.view.share.ShareDialog;
import com.zalbelia.homedoapp.view.goods_detail.ScrollLinearLayout;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link IntegralGoodsDetailPageOneFragment.OnPageActionListener} interface
 * to handle interaction events.
 * Use the {@link IntegralGoodsDetailPageOneFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IntegralGoodsDetailPageOneFragment extends BaseFragment implements GoodsDetailPresenter.GoodsDetailView {

    private GoodsDetailPresenter presenter;//商品详情的展现
    private OnPageActionListener listener;
    /**
     * Current goods, replaced by updateGoodsDetail; it is read on pull-to-refresh and when
     * building share params, so it must be non-null by then.
     */
    private IntergalGoodsDetailData goodsDetail;
    private ScrollLinearLayout scrollLayout;
    public LinearLayout goodsLayout;
    public RelativeLayout lookGoodsLayout;
    private ShareDialog shareHelper;

    public IntegralGoodsDetailPageOneFragment() {
        // Required empty public constructor
    }

    public static IntegralGoodsDetailPageOneFragment newInstance(IntergalGoodsDetailData goodsDetail) {
        IntegralGoodsDetailPageOneFragment fragment = new IntegralGoodsDetailPageOneFragment();
        Bundle args = new Bundle();
        // Stored as Serializable under "goodsDetail", the key onCreate reads back, so the data is
        // kept with the fragment's arguments across re-creation.
        args.putSerializable("goodsDetail", goodsDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goodsDetail = (IntergalGoodsDetailData) getArguments().getSerializable("goodsDetail");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_integral_goods_detail_page_one, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before initViews, so setupNoNetworkLayout always finds the dialog once the view
        // exists.
        shareHelper = new ShareDialog(getActivity());
        initViews(view);
    }

    private void initViews(View rootView) {
        scrollLayout = (ScrollLinearLayout) rootView.findViewById(R.id.integral_scroll_linearlayout);
        scrollLayout.setOnRefreshListener(new ScrollLinearLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh asks the host to reload this goods by its id; the pull state is
                // reset later, in updateGoodsDetail.
                listener.onRefreshGoodsDetail(goodsDetail.getIntergalGoodId());
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
            }
        });
        presenter = new GoodsDetailPresenter(getActivity(), rootView, goodsDetail);
        lookGoodsLayout = (RelativeLayout) rootView.findViewById(R.id.look_goods);
        goodsLayout = (LinearLayout) rootView.findViewById(R.id.goods_llayout);
        presenter.attachView(this);
    }

    public void updateGoodsDetail(IntergalGoodsDetailData goodsDetail) {
        this.goodsDetail = goodsDetail;
        // presenter is null until initViews runs, so early calls only store the data, which
        // initViews then passes to the presenter constructor; later calls reset the pull state and
        // rebind.
        if (presenter != null) {
            scrollLayout.resetState();
            presenter.bindData(goodsDetail);
        }
    }

    @Override
    public void refreshData() {
        // Forwards to the host's onLoginSuccess; it is skipped while no host is attached.
        if (listener != null) listener.onLoginSuccess();
    }

    @Override
    public void setupNoNetworkLayout(View parentView) {
        // Opens the share dialog at parentView, with parameters rebuilt from the current goods
        // each time.
        ShareParams params = buildShareParams();
        shareHelper.show(parentView, params);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnPageActionListener fails at attach time with a
        // RuntimeException.
        if (context instanceof OnPageActionListener) {
            listener = (OnPageActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onBuyClick() {
        // Forwards to the host's onBackRequested2; it is skipped while no host is attached.
        if (listener != null) listener.onBackRequested2();
    }

    public interface OnPageActionListener {
        void onBackRequested2();

        void onLoginSuccess();

        void onRefreshGoodsDetail(String goodId);
    }

    private ShareParams buildShareParams() {
        ShareParams params = new ShareParams();
        params.setTitle(goodsDetail.getIntergalName());
        params.setLocalImgPath(goodsDetail.getIntergalPictureUrl());
        params.setContent(goodsDetail.getIntergalDescription());
        // The link is a fixed detail page address followed by the goods id, so id 123 makes the
        // link end in /Detail/123.
        params.setUrl("http://m.shop.example/jf/Merchandise/Detail/" + goodsDetail.getIntergalGoodId());
        return params;
    }
}
