/*
 * Hosts the first page of a goods detail screen: a pull-down ScrollLinearLayout wrapping a
 * GoodsDetailPageView. The address, browse-goods and price, stock and promotion setters store
 * their value and forward it only once detailView exists; setupViews replays the stored values
 * when the view is built. Clicks from the page view are relayed to the hosting activity, which
 * must implement DetailPageListener. Scroll changes go to the page view and to a static
 * ScrollListener set by newInstance, and pulling to refresh reloads data through a
 * GoodsDetailController only for a logged-in user.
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
import com.zalbelia.homedoapp.goods_page.view.GoodsDetailPageView;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.CountDetailNewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.view.goods_detail.GoodsDetailController;
import com.zalbelia.homedoapp.view.goods_detail.ScrollLinearLayout;
import com.zalbelia.retrofit_http_library.models.goods.NewGoodsBaseDetailResult;

import java.util.List;

public class JavaGoodsDetailPageOneFragment extends BaseFragment implements GoodsDetailPageView.DetailPageViewListener, GoodsDetailController.GoodsDetailHelperListener {
    private ScrollLinearLayout scrollLayout;

    private NewGoodsBaseDetailResult goodsDetail;
    private GoodsDetailPageView detailView;
    private List<BrowseGoodsData> browseGoods;
    private ImageView headerImage;
    private DetailPageListener listener;
    private AddressData addressData;
    private String price = "";
    private String stockText = "";
    private String promotionText = "";

    /**
     * Static, so it is shared by all instances, and the latest newInstance call replaces it for
     * every one of them.
     */
    private static ScrollListener scrollListener;
    private GoodsDetailController controller;
    private boolean canPullDown;

    /**
     * Keeps the listener in the static field rather than in arguments. This factory sets no
     * arguments, so goodsDetail stays null from onCreate until setGoodsDetail is called, unless
     * the caller adds a "goodsDetail" argument.
     */
    public static JavaGoodsDetailPageOneFragment newInstance(ScrollListener listener) {
        scrollListener = listener;
        return new JavaGoodsDetailPageOneFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goodsDetail= (NewGoodsBaseDetailResult) getArguments().getSerializable("goodsDetail");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view=inflater.inflate(R.layout.fragment_goods_detail_page_one, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        setupViews(v);
    }



    private void setupViews(final View viewRoot) {
        scrollLayout = (ScrollLinearLayout) viewRoot.findViewById(R.id.scroll_linearlayout);
        scrollLayout.setOnRefreshListener(new ScrollLinearLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The controller is created on the first refresh and reused after that; when no
                // user is logged in, the refresh loads nothing.
                if (controller == null) {
                    controller = new GoodsDetailController(getContext (), JavaGoodsDetailPageOneFragment.this);
                }

                if (AccountManager.getInstance(getContext()).isLogin()) {
                  controller.loadData(viewRoot);
                }
            }

            // Only y is passed to the page view; all four values go to the static listener when
            // one is set.
            @Override
            public void onScrollChanged(int i, int y, int i1, int i2) {
                if (detailView != null) {
                    LogUtil.debug("onScroll","onScroll+++Y"+y);
                    detailView.onScrollChanged(y);
                }
                if (scrollListener != null) {
                    scrollListener.onScrolled(i, y, i1, i2);
                }
            }
        });
        // Applies a value that setCanPullDown may have stored before scrollLayout existed.
        scrollLayout.setCanPullDown(canPullDown);

        // goodsDetail goes to the constructor and again through setGoodsDetail, after the header
        // image, scroll reset, address and price parameters, with browse goods replayed last.
        detailView = new GoodsDetailPageView(getActivity(), viewRoot, goodsDetail);
        detailView.setListener(this);
        detailView.setHeaderImage(headerImage);
        scrollLayout.resetState();
        detailView.setAddressData(addressData);
        detailView.setGoodsParams(price, stockText, promotionText);
        detailView.setGoodsDetail(goodsDetail);
        detailView.setBrowseGoods(browseGoods);
    }

    /**
     * Stored for setupViews and applied at once when the layout already exists.
     */
    public void setCanPullDown(boolean b) {
        this.canPullDown = b;
        if (scrollLayout != null) {
            scrollLayout.setCanPullDown(b);
        }
    }

    /**
     * Unlike the other setters, this reads scrollLayout without a null check, so it needs
     * onViewCreated to have run. It makes the layout visible and resets its scroll state before
     * passing the new detail on.
     */
    public void setGoodsDetail(NewGoodsBaseDetailResult goodsDetail) {
        scrollLayout.setVisibility(View.VISIBLE);
        this.goodsDetail = goodsDetail;
        if (detailView != null) {
            scrollLayout.resetState();
            detailView.setGoodsDetail(goodsDetail);
        }
    }

    public void setBrowseGoods(List<BrowseGoodsData> browseGoods) {
        this.browseGoods = browseGoods;
        if (detailView != null) {
            detailView.setBrowseGoods(browseGoods);
        }
    }

    @Override
    public void onHeaderClick() {
        if (listener != null) {
            listener.onHeaderClick();
        }
    }

    @Override
    public void onCartClick() {
        if (listener != null){
            listener.onCartClick();
        }
    }


    @Override
    public void onServiceClick() {
        if (listener != null){
            listener.onServiceClick();
        }
    }

    @Override
    public void onImageClick(View v, int position) {
        if (listener != null) {
            listener.onImageClick(v,position);
        }
    }

    @Override
    public void onBuyClick() {
        listener.onBuyClick();
    }

    @Override
    public void onAddToCartClick() {
        listener.onAddToCartClick();
    }

    @Override
    public void onPackageClick(NewGoodsBaseDetailResult result,int type) {
        listener.onPackageClick(result,type);
    }

    @Override
    public void onQrcodeClick() {
        listener.onQrcodeClick();
    }

    @Override
    public void onTextClick(String str) {
        if (listener != null) {
            listener.onTextClick(str);
        }
    }

    @Override
    public void onRelatedClick() {
        if (listener != null) {
            listener.onRelatedClick();
        }
    }

    @Override
    public void onCommentClick() {
        if (listener != null) {
            listener.onCommentClick();
        }
    }

    @Override
    public void onSubTypeClick() {
        if (listener != null) {
            listener.onSubTypeClick();
        }
    }

    @Override
    public void onShareClick() {
        if (listener != null) {
            listener.onShareClick();
        }
    }

    @Override
    public void onMoreClick() {
        if (listener != null) {
            listener.onMoreClick();
        }
    }

    /**
     * Opens CountDetailNewActivity here with "url" and "title" extras instead of relaying the
     * click to the host activity.
     */
    @Override
    public void onOpenUrl(String title, String url) {
        Intent intent = new Intent(getContext(),CountDetailNewActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        startActivity(intent);
    }

    public interface DetailPageListener {
        void onHeaderClick();
        void onCartClick();
        void onServiceClick();
        void onImageClick(View v, int position);
        void onPackageClick(NewGoodsBaseDetailResult result,int type);
        void onAddToCartClick();
        void onQrcodeClick();
        void onTextClick(String str);
        void onRelatedClick();
        void onCommentClick();
        void onBuyClick();
        void onSubTypeClick();
        void onShareClick();
        void onMoreClick();
    }

    public interface ScrollListener {
        void onScrolled(int i, int y, int i1, int i2);
    }

    /**
     * Attaching to a context that does not implement DetailPageListener throws a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DetailPageListener) {
            listener = (DetailPageListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Once the listener is cleared, the null-checked relays above do nothing.
        super.onDetach();
        listener = null;
    }

    /**
     * Opens GoodsDetailActivity directly with the tapped item's id as "goodsId".
     */
    @Override
    public void onBrowseGoodsClick(BrowseGoodsData data) {
        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", data.getId());
        startActivity(intent);
    }

    public void setAddressData(AddressData addressData) {
        this.addressData = addressData;
        if (detailView != null) {
            detailView.setAddressData(addressData);
        }
    }

    public void setGoodsParams(String price, String stockText, String promotionText) {
        this.price = price;
        this.stockText = stockText;
        this.promotionText = promotionText;
        if (detailView != null) {
            detailView.setGoodsParams(price, stockText, promotionText);
        }
    }

    /**
     * Only stored; it reaches the page view in setupViews, so it has to be set before the view is
     * created to take effect.
     */
    public void setHeaderImage(ImageView headerImage) {
        this.headerImage = headerImage;
    }

    /**
     * Ignored here; scroll positions reach the page view through the ScrollLinearLayout listener
     * in setupViews.
     */
    @Override
    public void onScrollChanged(int y) {
    }

    /**
     * Scrolls back to the top; needs the view to have been created.
     */
    public void resetScroll() {
        scrollLayout.scrollToY(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // detailView is null if the view was never created.
        if (detailView != null) {
            detailView.release();
        }
    }
}
