/*
 * Runs the first page of a goods detail screen: inflates a pull-to-refresh scroll layout and hands
 * the page's rendering to a GoodsDetailPresenter created in onViewCreated. Until the view exists,
 * each setter only caches its value in a field, and setupNoNetworkLayout replays the cached values
 * into the new presenter; after that, each setter forwards to the presenter at once.
 * Pull-to-refresh lazily builds a GoodsDetailController and refreshes only for a logged-in user.
 * Scroll offsets go first to the presenter and then to the outer OnScrollListener. Clicks raised
 * by the presenter and controller are passed up to the host activity, which must implement
 * OnFragmentInteractionListener; payment, count-detail and goods-detail pages are opened here
 * directly.
 */
package com.zalbelia.homedoapp.goods_page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.goods_page.bean.AddressData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.BrowseGoodsData;
import com.zalbelia.homedoapp.goods_page.bean.GoodsBean;
import com.zalbelia.homedoapp.goods_page.bean.GoodsDetailData;
import com.zalbelia.homedoapp.goods_page.view.GoodsDetailPresenter;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.h5_parse.activity.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.CountDetailNewActivity;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.view.goods_detail.GoodsDetailController;
import com.zalbelia.homedoapp.view.goods_detail.ScrollLinearLayout;

import java.util.List;

/**
 * 商品详情页第一个Fragment
 *
 */
public class GoodsDetailPageOneFragmentNew extends BaseFragment
        implements GoodsDetailPresenter.GoodsDetailViewListener, GoodsDetailController.GoodsDetailHelperListener {

    /**
     * Held per instance, set from the listener passed to newInstance.
     */
    private OnScrollListener scrollListener;
    /**
     * Read from the "goodsDetail" argument in onCreate and replaced by showGoodsDetail; it can be
     * null when the presenter is built if neither supplied it.
     */
    private GoodsDetailData detailData;
    /**
     * Source fields start as empty strings, so the presenter receives non-null values even when
     * setSourceInfo was never called.
     */
    private String sourceId="";
    private String sourceType="";
    private String sourceName="";
    private GoodsBean extraInfo;
    private List<BrowseGoodsData> browseGoods;

    /**
     * The host activity, bound in onAttach and cleared in onDetach; the forwarding methods that
     * null-check it drop clicks that arrive after detach.
     */
    private OnFragmentInteractionListener listener;

    private ScrollLinearLayout scrollLayout;

    /**
     * Null until onViewCreated; every setter tests it to choose between caching only and
     * forwarding immediately.
     */
    private GoodsDetailPresenter detailPresenter;
    /**
     * Cached so a value set before the view exists is applied when the scroll layout is found.
     */
    private boolean canPullDown;

    /**
     * Created on the first pull-to-refresh rather than up front.
     */
    private GoodsDetailController goodsDetailHelper;
    private AddressData metaInfo;

    /**
     * Passed to the presenter only once, in setupNoNetworkLayout, so it must be set before
     * onViewCreated to take effect.
     */
    private ImageView headerImage;


    public GoodsDetailPageOneFragmentNew() {
        // Required empty public constructor
    }
    /**
     * 暴露的创建方式
     * 传入滑动监听器
     * @param scrollListener
     * @return
     */
    public static GoodsDetailPageOneFragmentNew newInstance(OnScrollListener scrollListener) {
        // The listener is stored on the instance rather than in arguments, so it does not survive
        // process death or recreation of the fragment.
        GoodsDetailPageOneFragmentNew fragment = new GoodsDetailPageOneFragmentNew();
        fragment.scrollListener =scrollListener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments detailData stays null and the presenter starts with no data until
            // showGoodsDetail supplies it.
            detailData= (GoodsDetailData) getArguments().getSerializable("goodsDetail");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_goods_detail_page_one, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wires the refresh and scroll callbacks and builds the presenter; this needs the inflated
        // view because it looks up children of it.
        setupNoNetworkLayout(view);

    }

    private void setupNoNetworkLayout(final View view) {
        scrollLayout = (ScrollLinearLayout) view.findViewById(R.id.scroll_linearlayout);
        //下拉刷新回调
        scrollLayout.setOnRefreshListener(new ScrollLinearLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The controller is built on the first pull and reused on every later pull.
                if (goodsDetailHelper == null) {
                    goodsDetailHelper = new GoodsDetailController(getContext(), GoodsDetailPageOneFragmentNew.this);
                }
                // When no user is logged in, a pull reaches this point and no refresh is started.
                if(AccountManager.getInstance(getContext()).isLogin()){
                    goodsDetailHelper.refresh(view);
                }
            }

            @Override
            public void onScroll(int l, int y, int oldl, int oldy) {
                // Only the vertical offset goes to the presenter; the full set of old and new
                // positions is passed to the outer listener below.
                if(detailPresenter!=null){
                    LogUtil.debug("onScroll","onScroll+++Y" + y);
                    detailPresenter.onScrollChanged(y);
                }

                if(scrollListener!=null){
                    //其它的滑动事件交由外部处理
                    scrollListener.onScroll(l,y, oldl, oldy);
                }
            }
        });
        // Applies any value that setCanPullDown stored before the layout existed.
        scrollLayout.setCanPullDown(canPullDown);
        // The presenter is built from the current detailData, which may still be null here.
        detailPresenter=new GoodsDetailPresenter(getActivity(),view,detailData);
        detailPresenter.setViewListener(this);
        detailPresenter.setHeaderImage(headerImage);
        scrollLayout.resetState();
        // Replays every value cached by the public setters before the view existed, so setters
        // called early are not lost.
        detailPresenter.setExtraInfo(extraInfo);
        detailPresenter.setMetaInfo(metaInfo);
        detailPresenter.setSourceInfo(sourceType,sourceName,sourceId);
        detailPresenter.setDetailData(detailData);
        detailPresenter.setBrowseGoods(browseGoods);
    }

    /**
     * 设置能否下拉刷新
     * @param canPullDown
     */
    public void setCanPullDown(boolean canPullDown){
        // Stored first so the value survives until setupNoNetworkLayout if the layout does not
        // exist yet.
        this.canPullDown=canPullDown;
        if (scrollLayout != null) {
            scrollLayout.setCanPullDown(canPullDown);
        }
    }

    /**
     * 显示商品信息
     * @param detailData
     */
    public void showGoodsDetail(GoodsDetailData detailData) {

        // scrollLayout is used without a null check, so this must only be called after
        // onViewCreated.
        scrollLayout.setVisibility(View.VISIBLE);
        this.detailData =detailData;
        if(detailPresenter !=null){
            // The scroll state is reset before new data is handed over; without a presenter the
            // data is only cached for the next setup.
            scrollLayout.resetState();
            detailPresenter.setDetailData(detailData);
        }
    }

    /**
     * 设置商品足迹
     * @param goods
     */
    public void setBrowseGoods(List<BrowseGoodsData> goods){
        // Cached and forwarded under the same rule as the other setters.
        this.browseGoods =goods;
        if(detailPresenter!=null){
            detailPresenter.setBrowseGoods(this.browseGoods);
        }
    }

    @Override
    public void refreshData() {
        // Raised by the presenter or controller to ask the host activity to reload the goods data.
        if (listener != null) {
            listener.onRefreshData();
        }

    }

    @Override
    public void onPropertyClick() {
        if(listener!=null){
            listener.onPropertyClick();
        }
    }
    @Override
    public void onQuestionClick() {
        if(listener!=null){
            listener.onQuestionClick();
        }
    }


    @Override
    public void onGoodsItemClick(View view,int position) {
        if(listener!=null) {
            listener.onGoodsItemClick(view, position);
        }
    }

    /**
     * Forwards without a null check, so it relies on being called only while the fragment is
     * attached.
     */
    @Override
    public void onServiceClick() {
        listener.onServiceClick();
    }

    @Override
    public void onShareClick() {
        listener.onShareClick();
    }

    @Override
    public void onGoodsDetailClick(GoodsDetailData detailData,int position) {
        listener.onGoodsDetailClick(detailData,position);
    }

    @Override
    public void onBuyClick() {
        listener.onBuyClick();
    }

    @Override
    public void onTagClick(String url) {
        if(listener!=null){
            listener.onTagClick(url);
        }

    }

    @Override
    public void openPayPage(String goodsName, String price, String button, String id, String uri) {
        // The button code selects the target. "1" opens the bridge web view on uri with share and
        // red-package flags. "2" and "4" open the browser web view on the deposit or balance
        // payment URL with id appended; for example, "2" with id "88" gives depositPayUrl() + "88"
        // and the title 支付定金. Any other code, including null, follows the same path as "1".
        if ("1".equals(button)) {// 支付
            Intent intent = new Intent(getContext(), BridgeWebviewActivity.class);
            intent.putExtra("url", uri);
            intent.putExtra("share", true);
            if ("1".equals(button)) {
                intent.putExtra("show.red.package", true);

            }
            // getActivity() is dereferenced directly, so this path needs the fragment to be
            // attached.
            getActivity().startActivity(intent);
        } else if ("2".equals(button) || "4".equals(button)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), BrowserWebViewActivity.class);
            if (button.equals("2")) {
                intent.putExtra("url", UrlConfig.depositPayUrl() + id);
                intent.putExtra("title", "支付定金");
            } else if (button.equals("4")) {
                intent.putExtra("url", UrlConfig.balancePayUrl() + id);
                intent.putExtra("title", "支付尾款");
            }
            // Both the deposit and the balance paths mark the page as an order payment and a
            // settlement, and also pass the raw id.
            intent.putExtra("is.order.pay", true);
            intent.putExtra("is.settlement", true);
            intent.putExtra("id", id);
            getActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), BridgeWebviewActivity.class);
            intent.putExtra("url", uri);
            intent.putExtra("share", true);
            LogUtil.verbose("onReceivedTitle", "----hasTitle3 = ");
            intent.putExtra("show.red.package", true);

            getActivity().startActivity(intent);

        }
    }

    @Override
    public void onSpecClick() {
        if(listener!=null){
            listener.onSpecClick();
        }
    }
    @Override
    public void onCartClick() {
        if(listener!=null){
            listener.onCartClick();
        }
    }

    @Override
    public void openCountDetail(String title, String url) {
        // Opens CountDetailNewActivity with the title and URL supplied by the presenter.
        Intent intent=new Intent(getContext(),CountDetailNewActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        startActivity(intent);
    }

    @Override
    public void onCollectClick() {
        if(listener!=null){
            listener.onCollectClick();
        }
    }

    @Override
    public void onTopClick() {
        if(listener!=null){
            listener.onTopClick();
        }
    }

    @Override
    public void onTabChanged(int index) {
    }

    @Override
    public void onPlayClick() {
        if (listener != null) {
            listener.onPlayClick();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement the interaction
        // listener.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void openGoodsDetail(BrowseGoodsData data) {
        // Only the goods id of the tapped browse item is passed on; data must be non-null.
        Intent intent=new Intent(getContext(),GoodsDetailActivity.class);
        intent.putExtra("goodsId",data.getId());
        startActivity(intent);
    }

    /**
     * Same cache-then-forward pattern as setBrowseGoods.
     */
    public void setExtraInfo(GoodsBean extraInfo) {
        this.extraInfo=extraInfo;
        if(detailPresenter !=null){
            detailPresenter.setExtraInfo(extraInfo);
        }
    }
    public void setMetaInfo(AddressData metaInfo){
        this.metaInfo=metaInfo;
        if(detailPresenter !=null){
            detailPresenter.setMetaInfo(metaInfo);
        }
    }


    /**
     * All three source values are cached together and reach the presenter together.
     */
    public void setSourceInfo(String type,String name,String id){
        this.sourceType=type;
        this.sourceName=name;
        this.sourceId=id;
        if (detailPresenter !=null){
            detailPresenter.setSourceInfo(type,name,id);
        }
    }
    public void setHeaderImage(ImageView mHeaderImage) {
        // Only stored, never forwarded, unlike the other setters.
        this.headerImage=mHeaderImage;
    }

    /**
     * 跳转到顶部
     */
    public void scrollToTop(){
        // Requires the view to exist, as scrollLayout is used unchecked.
        scrollLayout.scrollToY(0,0);
    }

    /**
     * Receives every raw scroll position after the presenter has seen the vertical offset.
     */
    public interface OnScrollListener {
        void onScroll(int l, int y, int oldl, int oldy);
    }

    /**
     * Contract the host activity must meet; onAttach enforces it.
     */
    public interface OnFragmentInteractionListener {

        void onQuestionClick();

        void onGoodsItemClick(View view,int position);
        void onRefreshData();
        void onServiceClick();
        void onShareClick();
        void onGoodsDetailClick(GoodsDetailData detailData,int position);
        void onBuyClick();

        void onTagClick(String url);

        void onPropertyClick();

        void onCartClick();

        void onSpecClick();

        void onTopClick();

        void onCollectClick();

        void onPlayClick();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.info("TAG", "pageoneonStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.info("TAG", "pageone onPause");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.info("TAG", "pageone onDestory");
        // The presenter exists only if onViewCreated ran.
        if (detailPresenter != null) {
            detailPresenter.release();
        }
    }
}
