/*
 * Shows the live-broadcast shop window as a bottom popup listing the stream's products, with an
 * optional header of ad banners and claimable coupons. The constructor sends the ad and coupon
 * request for the course at once, while initPopuWindow builds the popup and the product list. The
 * response builds the header and attaches it to the product adapter, so initPopuWindow must have
 * run before that response arrives. Coupons are shown two per horizontal page, with a row of dots
 * tracking the current page. Tapping a claimable coupon either opens the login screen or sends a
 * claim request, and a successful claim marks the coupon as claimed.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveSaleAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveSaleRpAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveSaleRpPointAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInfoResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSaleAdRpGoodsResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSaleRpCombineBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSaleRpGetResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveSaleAdRpGoodsRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveSaleRpGetRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class LiveShopUtils implements PopupWindow.OnDismissListener, View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private final Activity context;
    private PopupWindow popupWindow;
    private View view;
    private RecyclerView mLive_rv_shop;
    /**
     * The product list the popup shows. It is never null after initPopuWindow, which replaces null
     * with an empty list.
     */
    private List<LiveInfoResult.DataBean.ProListBean> liveSaleBeans;
    private LiveSaleAdapter adapter;
    /**
     * Banner ads taken from the first ad group of the most recent response that had any.
     */
    List<LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX.AdinfoBean> adBanners = new ArrayList<>();
    private List<LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX.RedPackageRespListBean> redPackageList = new ArrayList<>();
    private LiveSaleAdRpGoodsRequest adRpGoodsRequest;
    private LiveSaleRpAdapter rpAdapter;
    /**
     * Coupons grouped two at a time, one entry per page of the horizontal coupon list. The coupon
     * adapter, the dot adapter and the claim handler all share this list, and the claim handler
     * edits it in place.
     */
    private List<LiveSaleRpCombineBean> combineBeans = new ArrayList<>();
    private LiveSaleRpPointAdapter pointAdapter;
    /**
     * Set once either header section has content; nothing resets it.
     */
    private boolean isLoadHeader = false;
    public boolean isshow = false;

    public LiveShopUtils(Activity context, int courseId) {
        this.context = context;
        adRpGoodsRequest = new LiveSaleAdRpGoodsRequest(context);
        adRpGoodsRequest.setNewsListener(new LiveSaleAdRpGoodsRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(LiveSaleAdRpGoodsResult bean) {
                // A null body or null data field leaves the previous banners, coupons and header
                // as they were.
                if (bean == null || bean.getData() == null) {
                    return;
                }
                LiveSaleAdRpGoodsResult.DataBean data = bean.getData();
                List<LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX> adInfoList = data.getAdInfoList();
                // Only the first group of each list is read. An empty or missing group keeps the
                // earlier contents instead of clearing them.
                if (adInfoList != null && adInfoList.size() > 0) {
                    List<LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX.AdinfoBean> adinfo = adInfoList.get(0).getAdinfo();
                    if (adinfo != null && adinfo.size() > 0) {
                        adBanners.clear();
                        adBanners.addAll(adinfo);
                    }
                }

                List<LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX> redPacketList = data.getRedPacketList();
                if (redPacketList != null && redPacketList.size() > 0) {
                    List<LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX.RedPackageRespListBean> redPackageRespList = redPacketList.get(0).getRedPackageRespList();
                    if (redPackageRespList != null && redPackageRespList.size() > 0) {
                        redPackageList.clear();
                        redPackageList.addAll(redPackageRespList);
                    }
                }
                // Rebuilds the whole header on every successful response by inflating a fresh view
                // rather than updating the old one.
                getHeaderView();
            }
        });
        adRpGoodsRequest.requestNewsData(courseId);
    }

    /**
     * 头部广告
     */
    private void getHeaderView() {
        // Inflated against the product list with attachToRoot false, so the view gets RecyclerView
        // layout parameters without being added; the adapter places it as a header later.
        View headerView = LayoutInflater.from(context).inflate(R.layout.live_sale_goods_list_header_layout, mLive_rv_shop, false);
        BGABanner banner = headerView.findViewById(R.id.item_header_banner);
        //广告
        if (adBanners.size() > 0) {
            isLoadHeader = true;
            banner.setVisibility(View.VISIBLE);
            banner.setAdapter(new BGABanner.Adapter<ImageView, LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX.AdinfoBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX.AdinfoBean model, int position) {
                    GlideLoadUtils.getInstance().glideLoad(context, model.getAdInfoList().getPicUrl(),
                            itemView, R.drawable.banner_null);
                }
            });
            banner.setDelegate(new BGABanner.Delegate<ImageView, LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX.AdinfoBean>() {
                @Override
                public void onBannerItemClick(BGABanner banner, ImageView itemView, LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX.AdinfoBean model, int position) {
                    LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX.AdinfoBean.AdInfoListBean adInfoList = model.getAdInfoList();
                    BannerParamsBean bean = new BannerParamsBean.Builder()
                            .setBannerUrl(adInfoList.getLinkUrl())
                            .setNative(adInfoList.isIsNative())
                            .setParamsJson(adInfoList.getParamsValue())
                            .setType(adInfoList.getType())
                            .builder();
                    // Turns the ad's link fields into a BannerParamsBean and leaves the navigation
                    // to LinkAppManager.
                    LinkAppManager.getInstance(context).toBannerAction(bean);
                }
            });
            // Auto-play runs only with two or more ads; a single banner stays still.
            banner.setAutoPlayAble(adBanners.size() == 1 ? false : true);
            banner.setData(adBanners, null);
        } else {
            banner.setVisibility(View.GONE);
        }

        //优惠券
        RecyclerView headerRv = headerView.findViewById(R.id.item_header_rv);
        RecyclerView pointRv = headerView.findViewById(R.id.item_point_rv);
        if (redPackageList.size() > 0) {
            isLoadHeader = true;
            headerRv.setVisibility(View.VISIBLE);
            pointRv.setVisibility(View.VISIBLE);
            LiveSaleRpCombineBean combineBean = null;
            // Cleared first so that repeated responses do not append duplicate pages.
            combineBeans.clear();
            // Even indexes start a new pair and odd indexes complete and add it; a trailing
            // unpaired coupon is added with only its first slot filled. With three coupons, i=0
            // starts pair A, i=1 fills A's second slot and adds it, and i=2 starts pair B and,
            // being last, adds it, giving [r0, r1] and [r2, empty]. Two coupons give one full
            // pair.
            for (int i = 0; i < redPackageList.size(); i++) {
                if (i % 2 == 0) {
                    combineBean = new LiveSaleRpCombineBean();
                    combineBean.setBean1(redPackageList.get(i));
                    if (i == redPackageList.size() - 1) {
                        //最后一个
                        combineBeans.add(combineBean);
                    }
                } else {
                    //非第一个
                    combineBean.setBean2(redPackageList.get(i));
                    combineBeans.add(combineBean);
                }
            }
            rpAdapter = new LiveSaleRpAdapter(R.layout.live_sale_goods_redpackage_item_layout, combineBeans);
            rpAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    LiveSaleRpCombineBean item = (LiveSaleRpCombineBean) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.item_button_state_iv1:
                            //第一个
                            LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX.RedPackageRespListBean bean1 = item.getBean1();
                            // Only status code 1 reacts to a tap. After a successful claim the
                            // code becomes 3, so a second tap on the same coupon does nothing.
                            if (bean1.getRedPackageResp().getCode() == 1) {
                                //领取
                                if (!AppConfig.getInstance(context).isLogin()) {
                                    // When the user is not logged in, the login screen opens and
                                    // no claim is sent; the coupon must be tapped again after
                                    // logging in.
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                } else {
                                    requestGetRp(bean1.getId());
                                }
                            }
                            break;
                        case R.id.item_button_state_iv2:
                            //第二个
                            LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX.RedPackageRespListBean bean2 = item.getBean2();
                            if (bean2.getRedPackageResp().getCode() == 1) {
                                //领取
                                if (!AppConfig.getInstance(context).isLogin()) {
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                } else {
                                    requestGetRp(bean2.getId());
                                }
                            }
                            break;
                    }
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            headerRv.setLayoutManager(layoutManager);
            headerRv.setAdapter(rpAdapter);
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            // The snap helper makes each swipe stop on exactly one pair of coupons.
            snapHelper.attachToRecyclerView(headerRv);
            headerRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //获取SnapHelper 捕捉到的view
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int scrollItem;
                    // Finds the page the snap helper has settled on; with no snapped view, the
                    // position falls back to 0.
                    View mSnapView = snapHelper.findSnapView(layoutManager);
                    if (mSnapView != null) {
                        //获取当前停留的位置
                        scrollItem = layoutManager.getPosition(mSnapView);
                    } else {
                        scrollItem = 0;
                    }
                    // The dots change only once scrolling stops, not during a drag or fling.
                    // pointAdapter is assigned after this listener is set up, hence the null
                    // check.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (pointAdapter != null) {
                            pointAdapter.setPos(scrollItem);
                            pointAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

            LinearLayoutManager pointLayoutManager = new LinearLayoutManager(context);
            pointLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            pointRv.setLayoutManager(pointLayoutManager);
            pointAdapter = new LiveSaleRpPointAdapter(R.layout.live_sale_rp_point_item_layout);
            pointRv.setAdapter(pointAdapter);
            // The dot list gets the same combineBeans as the coupon list, so there is one dot per
            // page.
            pointAdapter.setNewData(combineBeans);
        } else {
            headerRv.setVisibility(View.GONE);
            pointRv.setVisibility(View.GONE);
        }
        // The header is attached only when at least one section has content, and the product list
        // then jumps to the top so the header is visible. This step needs the adapter and the
        // product list created by initPopuWindow.
        if (isLoadHeader) {
            adapter.setHeaderView(headerView);
            mLive_rv_shop.scrollToPosition(0);
        }
    }

    private void initListener() {
        mLive_rv_shop.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new LiveSaleAdapter(liveSaleBeans);
        mLive_rv_shop.setAdapter(adapter);
    }

    private void initView() {
        BGARefreshLayout refreshLayout = view.findViewById(R.id.live_bgr_layout);
        TextView tv_text = view.findViewById(R.id.live_tv_text);
        mLive_rv_shop = view.findViewById(R.id.live_rv_shop);

        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(context, true));
        refreshLayout.setDelegate(this);
        // The count in the title is read once, here; later changes to the product list do not
        // update it.
        tv_text.setText("直播橱窗" + "  (" + liveSaleBeans.size() + ")");
        initListener();
    }

    /**
     * 领取优惠券
     */
    private void requestGetRp(String redPackageId) {
        // Shown before the request is sent and dismissed on both the failure and the success path.
        LoadingDialog loadingDialog = LoadingDialog.show(context, "请稍后", true, null);
        LiveSaleRpGetRequest rgr = new LiveSaleRpGetRequest(context);
        rgr.setListener(new BaseHttpRequest.IRequestListener<LiveSaleRpGetResult>() {
            @Override
            public void onFailed(String msg, int code) {
                loadingDialog.dismiss();
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(LiveSaleRpGetResult data) {
                loadingDialog.dismiss();
                if (data == null || data.getData() == null) {
                    return;
                }
                int code = data.getData().getCode();
                // The server's message is shown whatever code comes back.
                ToastUtils.showSmallCenter(data.getData().getData());
                //1标识领取成功
                if (code == 1) {
                    // Finds the claimed coupon by id, checking the first slot and then the second
                    // slot of each pair, and stops at the first match.
                    for (int i = 0; i < combineBeans.size(); i++) {
                        LiveSaleRpCombineBean bean = combineBeans.get(i);
                        LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX.RedPackageRespListBean bean1 = bean.getBean1();
                        if (TextUtils.equals(redPackageId, bean1.getId())) {
                            //第一個
                            bean1.getRedPackageResp().setCode(3);
                            rpAdapter.setNewData(combineBeans);
                            return;
                        }
                        LiveSaleAdRpGoodsResult.DataBean.AdInfoListBeanX.RedPackageRespListBean bean2 = bean.getBean2();
                        if (TextUtils.equals(redPackageId, bean2.getId())) {
                            //第二个
                            bean2.getRedPackageResp().setCode(3);
                            rpAdapter.setNewData(combineBeans);
                            return;
                        }
                    }
                }
            }

        });
        rgr.requestList(redPackageId);
    }

    private void updateBg(float bgValue) {
        // Only the window of a NewBaseActivity is dimmed; the window of any other activity is left
        // unchanged.
        if (context instanceof NewBaseActivity) {
            NewBaseActivity mActivity = (NewBaseActivity) context;
            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            params.alpha = bgValue;
            mActivity.getWindow().setAttributes(params);
        }
    }

    @SuppressLint("WrongConstant")
    public void initPopuWindow(List<LiveInfoResult.DataBean.ProListBean> liveSaleBeans) {
        this.liveSaleBeans = liveSaleBeans;
        if (liveSaleBeans == null) {
            this.liveSaleBeans = new ArrayList<>();
        }
        view = LayoutInflater.from(context).inflate(R.layout.utils_shop_item, null);
        int screenHeight = DensityUtil.getScreenHeight(context);
        // Half the screen height, using integer division.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 2, false);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        // Not focusable, so the popup does not take input focus from the activity behind it.
        popupWindow.setFocusable(false);
        initView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal, outside touches included. The popup has already closed by this
        // point, so the method only sets the flag and restores the window alpha.
        isshow = true;
        updateBg(1f);
    }

    public void showPopuWindow(View view) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            // Dims the host window first, then slides the popup up from the bottom; ignored while
            // the popup is already showing.
            updateBg(0.5f);
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh ends at once and reloads nothing.
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means loading more never starts.
        return false;
    }
}
