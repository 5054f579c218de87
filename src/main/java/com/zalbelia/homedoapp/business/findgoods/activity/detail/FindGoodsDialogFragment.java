/*
 * Shows product search results in a bottom-anchored dialog that the user can only close with its
 * close button. It reads a serialized result and a screen height from its arguments, then builds a
 * category header and a two-column product grid. Category taps, pull-to-refresh and load-more all
 * go through refrenshRequest, which builds a request from the shared fields pageNum, keyword,
 * isLevel, firstID and scoendID. On success the response becomes resultData, refreshData appends
 * its rows to centerList, and an async price fetch later patches the adapter. Grid item menus lead
 * to similar-product search, sharing, chat, attention and add-to-cart, which also plays a curved
 * fly-to-cart animation.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.xiaoneng.coreapi.ChatParamsBody;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.shoppingcart.ShoppingCartActivity;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddHolder;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult.GroupList;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.detail.FindgoodsDivHeadView;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.AnimatorPath;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.GoodsListGridItemDecor;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.PathEvaluator;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.PathPoint;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.FindgoodsBottomAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.FindgoodsGridAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.FindgoodsTopAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsListGridAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.FindGoodsIpprResultParamsData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult.CategoryAllListBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult.CategoryAllListBean.CategoryListBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult.Row;
import com.zalbelia.homedoapp.business.findgoods.getter.detail.FindGoodsIpprSearchGetter;
import com.zalbelia.homedoapp.business.findgoods.interfaces.AddShopcartListener;
import com.zalbelia.homedoapp.business.findgoods.interfaces.GoodsListMenuListener;
import com.zalbelia.homedoapp.business.news.bean.ShareEnum;
import com.zalbelia.homedoapp.business.news.utils.ShareUtils;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.shoppingcart.BatchaddtMemberAttentionGoodsRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.ShopCartAddRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class FindGoodsDialogFragment extends DialogFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Tag for a reload from page 1, used by pull-to-refresh and by category taps. On success it
     * clears centerList first, and on either outcome it ends the refreshing state.
     */
    public static final int BOTTOM_PULL = 1;
    /**
     * Tag for load-more. On failure it rolls pageNum back, and on either outcome it ends the
     * loading-more state.
     */
    public static final int TOP_PULL = 2;
    private BGARefreshLayout bgaRefreshLayout;
    private FindGoodsListViewListener mListener;
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private GoodsListGridAdapter adapter;
    /**
     * Rows shown by the grid. parseCenterData appends each response's list and only a BOTTOM_PULL
     * success clears it, so load-more pages stack up, for example 9 rows then 18.
     */
    private List<GetProductListResult.Row> centerList;
    /**
     * Starts as the result from the arguments and is replaced by each successful response before
     * refreshData reads it.
     */
    private GetProductListResult resultData;
    private ImageView entryShopCart;
    private ImageView mAddShopcartTv;
    private ImageView mShopcartNum;
    private ImageView returnUpBt;
    private Context context;
    /**
     * First-level menu: a synthetic first entry with an empty category id, followed by the
     * categories of the response in their order.
     */
    private List<GetProductListResult.CategoryAllListBean> menuList;
    /**
     * Every first-level category's sub-list joined into one list; it is shown when the empty-id
     * first entry is picked.
     */
    private List<GetProductListResult.CategoryAllListBean.CategoryListBean> childMenuList;
    private FindgoodsDivHeadView headView;
    private LoadingDialog loadingDialog;
    private String keyword;
    /**
     * Curve built by setPath and consumed right after by startAnimatorPath.
     */
    private AnimatorPath path;
    /**
     * 跳转到列表页数据的第一个id
     */
    private String firstID;

    /**
     * 跳转到列表页数据的第二个id
     */
    private String scoendID;
    private FindGoodsIpprSearchGetter getter;
    private FindGoodsIpprResultParamsData paramsData;
    /**
     * Read from the "sheight" argument and used only in onStart to size the window.
     */
    private int screenHeight = 0;
    /**
     * 1-based page sent with the next request; reset to 1 by refresh and category taps, raised by
     * load-more.
     */
    private int pageNum = 1;
    private int pageSize = 9;
    private ShareUtils mShareUtils;
    /**
     * Sent unchanged with every request.
     */
    String searchType = "1";
    /**
     * Null until the first category tap. "2" sends firstID as the category id and "3" sends
     * scoendID; while it is null no category id is set.
     */
    private String isLevel = null;
    /**
     * Created by initAttentionRequest at the end of onCreateView; requestFans relies on that
     * having happened.
     */
    private BatchaddtMemberAttentionGoodsRequest mAttentionRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = DialogTool.createIPPRLoaddingDialog(getActivity());
        loadingDialog.setMessage("网速有点慢,请等待");
        loadingDialog.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is removed here, before the inflated view is placed in the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog do not dismiss it; the back key is blocked separately in
        // onStart.
        getDialog().setCancelable(false);
        context = getActivity();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchored to the bottom at full width; the height is set later in onStart.
        lp.gravity = Gravity.BOTTOM;
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        getDialog().getWindow().setWindowAnimations(R.style.findgoods_anim);
        View view = inflater.inflate(R.layout.findgoods_dialogfragment, container);
        Bundle bundle = getArguments();
        //获取返回数据
        resultData = (GetProductListResult) bundle.getSerializable("result");
        keyword = resultData.getData().getKeyword();
        screenHeight = bundle.getInt("sheight");

        headView = (FindgoodsDivHeadView) view.findViewById(R.id.findgoods_fdtv);

        // First-level tap: stores the id, switches to level 2, restarts at page 1 and fills the
        // bottom strip. The empty-id first entry shows the whole joined childMenuList, while any
        // other entry shows its own sub-list. The list then reloads.
        headView.setsListener(new FindgoodsTopAdapter.SListener() {
            @Override
            public void reDaata(CategoryAllListBean data, int position) {
                firstID = data.getCategoryId();
                isLevel = "2";
                pageNum = 1;
                if (TextUtils.isEmpty(data.getCategoryId())) {
                    headView.setDataBottom(childMenuList, childMenuList.size());
                } else {
                    headView.setDataBottom(data.getCategoryList(), data.getCategoryList().size());
                }
                refrenshRequest(BOTTOM_PULL);

            }
        });

        // Second-level tap in the strip: switches to level 3. firstID is kept but is not sent,
        // because level 3 sends only scoendID.
        headView.setListener(new FindgoodsBottomAdapter.DataButtonRefrenshListener() {
            @Override
            public void refrenshData(CategoryListBean data, int position) {
                scoendID = data.getCategoryId();
                isLevel = "3";
                pageNum = 1;
                refrenshRequest(FindGoodsDialogFragment.BOTTOM_PULL);
            }
        });
        // Tap in the expanded sub-category grid: reloads the same way as a strip tap. When the
        // grid exists, it also hides the grid and its tag, shows rBottom again and swaps the arrow
        // icon.
        headView.setGridListener(new FindgoodsGridAdapter.ItemClickListenter() {

            @Override
            public void ItemClick(int postion, View View, CategoryListBean data) {
                scoendID = data.getCategoryId();
                isLevel = "3";
                pageNum = 1;
                refrenshRequest(FindGoodsDialogFragment.BOTTOM_PULL);
                if (headView.findgoodsGvMore != null) {
                    headView.rBottom.setVisibility(View.VISIBLE);
                    headView.findGoodsBottomMore.setImageResource(R.drawable.findgoods_result_down);
                    headView.findgoodsTvMoreTag.setVisibility(View.GONE);
                    headView.findgoodsGvMore.setVisibility(View.GONE);
                    headView.isOpen = true;

                }
            }
        });

        bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_layout);

        entryShopCart = (ImageView) view.findViewById(R.id.entry_shop_cart);
        returnUpBt = (ImageView) view.findViewById(R.id.return_up_bt);
        mAddShopcartTv = (ImageView) view.findViewById(R.id.add_shop_cart);
        mShopcartNum = (ImageView) view.findViewById(R.id.shopping_cart_new_tag);

        // 为BGARefreshLayout设置代理
        bgaRefreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        bgaRefreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(context, true));
        recyclerView = (RecyclerView) view.findViewById(R.id.list_view);
        // Two columns. The adapter starts empty and gets centerList at the end of onCreateView.
        gridLayoutManager = new GridLayoutManager(context, 2);
        adapter = new GoodsListGridAdapter(context, null, R.layout.view_item_goods_grid_new);
        recyclerView.addItemDecoration(new GoodsListGridItemDecor());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // The fly-to-cart animation runs only for a logged-in user, but addShopping sends its
        // request in either case.
        adapter.setAddShopcartListener(new AddShopcartListener() {
            @Override
            public void addShopcart(GetProductListResult.Row data, View iv, int x, int y) {
                addShopcartFragment(data, x, y);
                addShopping(data);
            }
        });

        adapter.setMenuListener(new GoodsListMenuListener() {
            @Override
            public void onFindSimilar(Row data) {
                findSimilar(data);
            }

            @Override
            public void onRecommend(String keyWord) {
                recommentClick(keyWord);
            }

            @Override
            public void onShare(Row data) {
                moreShare(data);
            }

            @Override
            public void onBargain(Row data) {
                bargain(data);
            }

            @Override
            public void onAttention(Row data) {
                // Sends one entry: group id 0 when dataType is 1, and 1 for any other type, so
                // dataType 2 gives 1.
                List<GroupList> gl = new ArrayList<>();
                GroupList gs = new GroupList();
                gs.setPid(data.getPid());
                gs.setGroupId(data.getDataType() == 1 ? 0 : 1);
                gl.add(gs);
                requestFans(gl);
            }

            @Override
            public void onMorePrice(long pid, int productType) {

            }

            @Override
            public void addShopCart(Row data) {

            }
        });
        returnUpBt.setVisibility(View.INVISIBLE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // GridLayoutManager extends LinearLayoutManager, so this cast holds.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();// 获取第一个可见view的位置
                // The back-to-top button stays hidden while any of positions 0 to 2 is first
                // visible. With two columns, position 3 first visible means the first row has
                // scrolled away.
                if(firstVisibleItemPosition < 3){
                    returnUpBt.setVisibility(View.INVISIBLE);
                }else{
                    returnUpBt.setVisibility(View.VISIBLE);
                }
                super.onScrolled(recyclerView,dx,dy);
            }

        });

        entryShopCart.setOnClickListener(this);
        returnUpBt.setOnClickListener(this);
        view.findViewById(R.id.findgoods_iv_close).setOnClickListener(this);
        // Order matters. Both parse methods fill the lists from the argument result before the
        // header and the adapter receive them, and parseCenterData needs bgaRefreshLayout, which
        // is found above.
        parseHeadData();
        parseCenterData();
        headView.setData(menuList, childMenuList,null,null);

        adapter.setData(centerList);
        // Must run before any attention tap, because requestFans uses the request it creates.
        initAttentionRequest();

        return view;
    }

    private void bargain(Row data) {
        ChatParamsBody params = new ChatParamsBody();
        params.startPageTitle = "";
        params.startPageUrl = "";
        params.itemparams.appgoodsinfo_type = 3;
        params.itemparams.goods_name = data.getGoodsName();
        // A price that cannot be parsed stays 0, so a zero or invalid price gets the fixed
        // placeholder text, while any other price is prefixed with the currency sign.
        String price = String.valueOf(data.getGoodsPrice());
        double priceValue = 0;
        try {
            priceValue = Double.valueOf(price).doubleValue();
        } catch (NumberFormatException e) {
            //价格无法解析时按0处理
        }
        if (priceValue == 0) {
            params.itemparams.goods_price = "面议";
        } else {
            params.itemparams.goods_price = "￥" + String.valueOf(data.getGoodsPrice());
        }
        params.itemparams.goods_image = data.getGoodsImgUrl();
        LogUtil.e("bargain", "----" + params.itemparams.goods_image);
        // A logged-in user adds the operator id after "wap,", for example "wap,<operateId>".
        if (AppConfig.getInstance(getActivity()).isLogin()) {
            params.itemparams.itemparam = "wap," + UserInfoConfig.getInstance(getActivity()).getOperateId();
        } else {
            params.itemparams.itemparam = "wap";
        }
        params.itemparams.clientgoodsinfo_type = 1;
        params.itemparams.goods_id = String.valueOf(data.getPid());//商品id
        params.itemparams.clicktoshow_type = 1;
        // The chat screen opens with the product id as a string.
        TianRunChatUtil.entryChat(getActivity(), 1, String.valueOf(data.getPid()));
    }

    /**
     * mAttentionRequest must already exist; initAttentionRequest creates it at the end of
     * onCreateView.
     */
    public void requestFans(List<GroupList> gl) {
        mAttentionRequest.addAttention(gl);
    }

    /**
     * 找相似
     *
     * @param data
     */
    private void findSimilar(Row data) {
        Intent intent = new Intent(getActivity(), GoodsListNewActivity.class);
        // The extra is "<categoryId3>,3", so category id 812 gives "812,3".
        intent.putExtra("category", data.getCategoryId3() + "," + 3);
        getActivity().startActivity(intent);
    }

    /**
     * Calls startPhoto only when the host is a FindGoodsCameraActivity. When the fragment is
     * detached, getActivity() is null and nothing happens.
     */
    private void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            if (activity instanceof FindGoodsCameraActivity)
                ((FindGoodsCameraActivity) activity).startPhoto();
        }
    }

    //解析头部菜单数据
    private void parseHeadData() {
        // Runs only when the result has at least one category; otherwise both lists stay null and
        // the header receives nulls. Each category's getCategoryList() must be non-null, because
        // addAll throws on null.
        if (resultData != null && resultData.getData() != null && resultData.getData().getCategoryAllList() != null && resultData.getData().getCategoryAllList().size() >= 1) {
            if (menuList == null) {
                menuList = new ArrayList<>();
            }
            if (childMenuList == null) {
                childMenuList = new ArrayList<>();
            }
            List<CategoryAllListBean> allList = resultData.getData().getCategoryAllList();
            //添加全部条目
            CategoryAllListBean parent = new CategoryAllListBean();
            parent.setCategoryName("全部");
            parent.setCategoryId("");
            menuList.add(parent);
            menuList.addAll(allList);
            for (CategoryAllListBean parentbean : allList) {
                List<CategoryListBean> list = parentbean.getCategoryList();

                childMenuList.addAll(list);
            }

        }
    }

    //解析居中数据
    private void parseCenterData() {
        // A missing or empty list marks the footer as having no more data and leaves centerList
        // untouched. Otherwise it resets the footer, takes the keyword from the response and
        // appends the rows.
        if (centerList == null) {
            centerList = new ArrayList<>();
        }
        if (resultData == null || resultData.getData() == null || resultData.getData().getList() == null || resultData.getData().getList().size() < 1) {
            //无数据
            notMoreData(true);
            return;
        } else {
            notMoreData(false);
            keyword = resultData.getData().getKeyword();
            List<Row> list = resultData.getData().getList();
            centerList.addAll(list);
        }

    }

    private void moreShare(Row data) {
        if (mShareUtils == null) {
            // Created once with its share channels and reused for later shares.
            mShareUtils = new ShareUtils(getActivity(), 4, ShareEnum.WeChat, ShareEnum.WechatMoments, ShareEnum.QQ, ShareEnum.SinaWeibo, ShareEnum.DingDing);
        }
        mShareUtils.showPopuWindow(getView(), getShareParams(data), null);
    }

    private ShareParams getShareParams(Row data) {
        ShareParams sp = new ShareParams();
        sp.setTitle(data.getGoodsName());
        sp.setContent("");
        int userId = UserInfoConfig.getInstance(getActivity()).getAccountId();
        // For pid 1001 and account 7 the URL is SHARE_URL followed by "1001&r=7".
        sp.setUrl(ConstUrl.SHARE_URL + data.getPid() + "&r=" + userId);
        sp.setLocalImgPath(data.getGoodsImgUrl());
        return sp;

    }

    private void recommentClick(String keyword) {
        // A null keyword is sent as an empty string, so the extra is never null.
        keyword = keyword == null ? "" : keyword;
        Intent intent = new Intent(context, GoodsListNewActivity.class);
        intent.putExtra("onSearch", keyword);
        context.startActivity(intent);
    }

    /**
     * dataType 1 sends a ShopCartAddList with the order minimum count and the product id. dataType
     * 2 sends an unchecked SystradeCartAddList with skuId set to the pid. Any other type sends a
     * holder with neither list set.
     */
    private void addShopping(GetProductListResult.Row data) {
        ShopCartAddHolder holder = new ShopCartAddHolder();
        if (data.getDataType() == 1) {
            List<ShopCartAddHolder.ShopCartAddList> shoppingList = new ArrayList<>();
            ShopCartAddHolder.ShopCartAddList list = new ShopCartAddHolder.ShopCartAddList();
            list.setCount(data.getOrderMinCount());
            list.setProductId(data.getPid());
            shoppingList.add(list);
            holder.setShopCartAddList(shoppingList);
        } else if (data.getDataType() == 2) {
            List<ShopCartAddHolder.SystradeCartAddList> shoppingList = new ArrayList<>();
            ShopCartAddHolder.SystradeCartAddList list = new ShopCartAddHolder.SystradeCartAddList();
            list.setChecked(false);
            list.setQuantity(data.getOrderMinCount());
            list.setSkuId(data.getPid());
            shoppingList.add(list);
            holder.setSystradeCartAddList(shoppingList);
        }
        ShopCartAddRequest request = new ShopCartAddRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<ShopCartAddResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(ShopCartAddResult data) {
                if (null != data && null != data.getData()) {
                    // The device id from the response is stored as the offline id; a null or empty
                    // id is stored as "".
                    HttpConfig.newInstance(getActivity()).setAppOffLineId(TextUtils.isEmpty(data.getData().getDeviceId()) ? "" : data.getData().getDeviceId());
                }
                ToastUtils.showSmallCenter("成功加入进货单");

            }
        });
        request.request(holder);
    }

    /**
     * One request object serves every attention tap. Both outcomes show the server's message as a
     * toast.
     */
    private void initAttentionRequest() {
        mAttentionRequest = new BatchaddtMemberAttentionGoodsRequest(context);
        mAttentionRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils.showSmallCenter(data);
            }
        });
    }

    public interface FindGoodsListViewListener {
        public void onRefresh();

        public void onLoad();
    }

    /**
     * Returns early for a guest. Otherwise it loads the product image into the flying view. The
     * end point is the cart icon's window position moved 5dp right and down, and the status bar
     * height is taken off its y value.
     */
    public void addShopcartFragment(GetProductListResult.Row bean, int x, int y) {
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            return;
        }
        ImageLoaderWrapper.getImageLoader().displayImage(bean.getGoodsImgUrl(), mAddShopcartTv);
        int[] endLocation = new int[2];
        entryShopCart.getLocationInWindow(endLocation);
        mAddShopcartTv.clearAnimation();
        setPath(x, y, endLocation[0] + DisplayUtil.dip2px(getActivity(), 5), endLocation[1] - WindowSizeUtil.getStatusBarHeight(getActivity()) + DisplayUtil.dip2px(getActivity(), 5));
        startAnimatorPath(mAddShopcartTv, "fab", path);
    }

    /**
     * ObjectAnimator finds this setter through the property name "fab" in startAnimatorPath, so
     * renaming it, or making it non-public, breaks the motion.
     */
    public void setFab(PathPoint newLoc) {
        mAddShopcartTv.setTranslationX(newLoc.mX);
        mAddShopcartTv.setTranslationY(newLoc.mY);
    }

    /**
     * Both animators act on mAddShopcartTv. For 500 ms it follows the path points through
     * PathEvaluator, slowing down; then for another 500 ms it stretches vertically from 1.0 to 1.5
     * while fading from 1 to 0, so the whole effect lasts one second.
     */
    private void startAnimatorPath(ImageView view, String target, AnimatorPath path) {
        // 将ImageView先显示
        mAddShopcartTv.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofObject(this, target, new PathEvaluator(),
                path.getPoints().toArray());
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(500);
        // 属性动画，放大或者缩小0.5倍
         PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.5f);
         PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mAddShopcartTv, scaleY, alpha);
        objectAnimator.setDuration(500);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 将ImageView先设置为隐藏
                mAddShopcartTv.setVisibility(View.GONE);
                //将ImageView恢复大小
                mAddShopcartTv.setScaleY(1.0f);
                mAddShopcartTv.setAlpha(1.0f);

                if (mShopcartNum.getVisibility() != View.VISIBLE)
                    mShopcartNum.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // 播放动画
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(anim, objectAnimator);
        set.start();
    }

    //对外提供的方法，用来进行刷新数据用
    public void notifyAdapter(List<ProductPriceAsyncBean.DateBean> isDatd) {
        adapter.notifyPartItemData(isDatd);
    }

    //没有更多数据
    private void notMoreData(boolean isHaveDadta) {
        BGARefreshViewHolder bH = bgaRefreshLayout.getRefreshViewHolder();
        ImageView imageView = bH.getImageView();
        TextView textView = bH.getTextView();

        if (isHaveDadta) {
            imageView.setVisibility(View.GONE);
            textView.setText("没有更多了");

        } else {
            imageView.setVisibility(View.VISIBLE);
            textView.setText("加载更多");

        }
        bgaRefreshLayout.endLoadingMore();
    }

    //刷新网络请求
    private void refrenshRequest(final int TAG) {
        if (paramsData == null) {
            paramsData = new FindGoodsIpprResultParamsData();
        }
        paramsData.setSearchType(searchType);
        paramsData.setPageNum(pageNum);
        paramsData.setPageSize(pageSize);
        paramsData.setKeyword(keyword);
        paramsData.setCategoryLevel(isLevel);
        //按点击的菜单级别设置分类id
        if (isLevel != null) {
            if (isLevel.equals("2")) {
                paramsData.setCategoryId(firstID);
            } else if (isLevel.equals("3")) {
                paramsData.setCategoryId(scoendID);
            }
        }
        getter = new FindGoodsIpprSearchGetter(getActivity(), paramsData);
        getter.setListener(new FindGoodsIpprSearchGetter.FindGoodsListener() {
            @Override
            public void onFailFindGoodsResult(String msg, int code) {
                switch (TAG) {
                    //下拉刷新
                    case BOTTOM_PULL:
                        bgaRefreshLayout.endRefreshing();
                        break;
                    case TOP_PULL:
                        // Keeps pageNum at 1 or above, so a failed load of page 2 returns it to 1.
                        if (pageNum > 1) {
                            pageNum -= 1;
                        }
                        bgaRefreshLayout.endLoadingMore();
                        break;
                }
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccessFindGoodsResult(GetProductListResult data) {

                // Stored first because parseCenterData and setGoodsListData both read resultData.
                resultData = data;
                switch (TAG) {
                    //下拉刷新
                    case BOTTOM_PULL:
                        // Only a page-1 reload drops the old rows; a load-more keeps them and
                        // appends.
                        centerList.clear();
                        break;
                }
                refreshData(TAG);
            }

            @Override
            public void onSuccessProductPriceAsyncist(ProductPriceAsyncBean priceAsyncBean) {
                if (priceAsyncBean != null) {
                    if (priceAsyncBean.getData() != null && !priceAsyncBean.getData().isEmpty()) {

                        notifyAdapter(priceAsyncBean.getData());
                    }

                }

            }
        });

        getter.requestFindGoodsData(paramsData);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // pageNum is incremented before the request and is rolled back if it fails, so a retry
        // asks for the same page.
        pageNum += 1;
        refrenshRequest(TOP_PULL);

        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNum = 1;
        refrenshRequest(BOTTOM_PULL);
    }

    /**
     * Builds a quadratic curve through a control point at the horizontal midpoint, 500 px above
     * the higher of the start and end points. Start (100,900) to end (700,1500) gives control
     * (400,400); start (200,1600) to end (600,1200) gives control (400,700).
     */
    public void setPath(int x, int y, int endX, int endY) {
        Log.e("TAG", "---" + x + "=" + y);
        int midpoint = (x + endX) / 2;
        path = new AnimatorPath();
        path.moveTo(x, y);
        int i = y;
        if (y <= endY) {
            i = y - 500;
        } else {
            i = endY - 500;
        }
        Log.e("TAG", "=====" + midpoint + "--" + i + "---" + endX + "---" + endY);
        path.secondBesselCurveTo(midpoint, i,
                endX, endY);

    }

    /**
     * 用户添加数据操作
     */
    private void refreshData(int TAG) {
        // Appends rows first, then starts the price fetch for the response, then hands the grown
        // list to the adapter and redraws.
        parseCenterData();
        setGoodsListData(resultData);
        adapter.setData(centerList);
        adapter.notifyDataSetChanged();

        // Ends whichever indicator the request started, matching the tag given to refrenshRequest.
        switch (TAG) {
            //下拉刷新
            case BOTTOM_PULL:
                bgaRefreshLayout.endRefreshing();
                break;
            case TOP_PULL:
                bgaRefreshLayout.endLoadingMore();
                break;
        }
    }

    private void setGoodsListData(GetProductListResult list) {
        // A missing body or price list skips the fetch. A non-empty list starts the async
        // price fetch that reaches notifyAdapter.
        if (list != null && list.getData() != null && list.getData().getPriceAsyncList() != null
                && !list.getData().getPriceAsyncList().isEmpty()) {//根据后台返回的key值进行数据异步请求
            getter.requestProductPriceAsyncList(list.getData().getPriceAsyncList());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        //解决横向布满
        getDialog().getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                screenHeight - (screenHeight / 7));
        getDialog().getWindow().setBackgroundDrawable(null);
        //屏蔽返回键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the back key, so only the close button can dismiss the dialog.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal hands control back to the host through finishActivity.
        finishActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.entry_shop_cart:
                startActivity(new Intent(this.context, ShoppingCartActivity.class));
                break;
            case R.id.return_up_bt:
                // Jumps to the first item at once, without a smooth scroll.
                recyclerView.getLayoutManager().scrollToPosition(0);
                break;
            case R.id.findgoods_iv_close:
                // dismiss() leads to onDismiss, which also calls finishActivity.
                dismiss();
                finishActivity();
                break;

        }
    }
}
