/*
 * Wraps ten network request objects for the shopping cart screen. The constructor builds each one
 * with a callback that forwards its result to a single CompleteListener. Callers register that
 * listener and then start individual requests through the public request methods, and each
 * response comes back through the matching listener method. Most failures go to the shared
 * onFailRequest. Cart list, quantity change, recommendation and banner failures have their own
 * callbacks, and a failed city request reaches no callback at all. Every callback checks the
 * listener for null, so results that arrive while no listener is set skip the listener.
 */
package com.zalbelia.homedoapp.getter.shoppingcart;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zalbelia.homedoapp.bean.MainRecommendGoodsResult;
import com.zalbelia.homedoapp.bean.SlideOverBannerResult;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.bean.member.SalesmanInfoResult;
import com.zalbelia.homedoapp.bean.member.ShopCartShareResult;
import com.zalbelia.homedoapp.bean.shoppingcart.SelectedTotalAmountResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddHolder;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.bean.user.login.AccountInfoResult;
import com.zalbelia.homedoapp.business.findproject.net.request.AddPurchaseShareRequest;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.request.GetAppProductRecommendRequest;
import com.zalbelia.homedoapp.net.request.member.GetCityRequest;
import com.zalbelia.homedoapp.net.request.member.GetSalesmanInfoRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.BatchaddtMemberAttentionGoodsRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.GetCartListJavaRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.SelectedTotalAmountRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.ShopCartBannerRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.ShopCartUpdateRequest;
import com.zalbelia.homedoapp.net.request.user.login.AccountInfoRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;

import java.util.List;

/**
 * 购物车数据获取
 */
public class ShoppingCartDataGetter {
    /**
     * 获取购物车列表请求
     */
    private GetCartListJavaRequest getCartListJavaRequest;
    /**
     * The single receiver for every request's outcome. It may be null or replaced at any time, and
     * each callback reads it only when a response arrives, so the listener set most recently also
     * gets results for requests started earlier.
     */
    private CompleteListener mListener;

    /**
     * 购物车更新商品数量
     */
    private ShopCartUpdateRequest newUpdateShopCartRequest;
    /**
     * Kept for the object's whole life and passed to every request constructor, to HttpConfig when
     * city data is stored and to UserInfoConfig when the account id is read.
     */
    private Context context;
    /**
     * 推荐商品信息请求
     */
    private GetAppProductRecommendRequest productRecommendRequest;
    /**
     * 购物车轮播图请求
     */
    private ShopCartBannerRequest shopCartBannerRequest;
    private GetCityRequest getCityRequest;
    /**
     * 保存到分享请求
     */
    private AddPurchaseShareRequest shareRequest;
    /**
     * 获取业务员信息（头信息）
     */
    private GetSalesmanInfoRequest salesmanInfoRequest;
    /**
     * 获取th账户信息
     */
    private AccountInfoRequest accountInfoRequest;
    /**
     * 批量增加关注商品数量信息
     */
    private BatchaddtMemberAttentionGoodsRequest batchaddtMemberAttentionGoodsRequest;
    /**
     * 获取结算金额请求
     */
    private SelectedTotalAmountRequest selectedTotalAmountRequest;

    /**
     * Can be called at any point after construction, because callbacks read mListener only when a
     * response arrives rather than when the request is built.
     */
    public void setOnGoodsDetailDataListener(CompleteListener listener) {
        mListener = listener;
    }

    /**
     * All request objects exist once this returns, so any public request method may be called
     * straight away. The listener is still null until setOnGoodsDetailDataListener is called.
     */
    public ShoppingCartDataGetter(Context context) {
        this.context = context;
        initRequest();
    }

    /**
     * Only creates the request objects and wires their callbacks; no network call is made here.
     * The order of the calls does not matter because none of them reads a field that another one
     * sets.
     */
    private void initRequest() {
        requestData();
        initChangeGoodsCount();
        initBatchAttentionRequest();
        initAccountInfoRequest();
        initSelectedTotalAmountRequest();
        initRecommendRequest();
        initShopCartBannerRequest();
        initGetCity();
        initShareRequest();
        initSalesmanInfoRequest();
    }

    /**
     * 初始化获取业务员信息（头信息）数据
     */
    private void initSalesmanInfoRequest() {
        // A failure here goes to the shared onFailRequest, along with account, settlement amount,
        // batch attention and share failures, and only the error message is passed on.
        salesmanInfoRequest = new GetSalesmanInfoRequest(context);
        salesmanInfoRequest.setListener(new BaseHttpRequest.IRequestListener<SalesmanInfoResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener != null) {
                    mListener.onFailRequest(errorMsg);
                }
            }

            @Override
            public void onSuccess(SalesmanInfoResult data) {
                if (mListener != null) {
                    mListener.onSuccessSalesmanInfo(data);
                }
            }
        });
    }

    /**
     * 初始化购物车分享请求
     */
    private void initShareRequest() {
        // The share result is handed to onSuccessShare as it is, and a failure goes to the shared
        // onFailRequest.
        shareRequest = new AddPurchaseShareRequest(context);
        shareRequest.setListener(new BaseHttpRequest.IRequestListener<ShopCartShareResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener != null) {
                    mListener.onFailRequest(errorMsg);
                }
            }

            @Override
            public void onSuccess(ShopCartShareResult data) {
                if (mListener != null) {
                    mListener.onSuccessShare(data);
                }
            }
        });
    }

    /**
     * 初始化获取城市列表的请求
     */
    private void initGetCity() {
        getCityRequest = new GetCityRequest(context);
        getCityRequest.setListener(new BaseHttpRequest.IRequestListener<CityResult>() {
            // The failure handler is empty, so a failed city lookup produces no listener callback
            // of any kind.
            @Override
            public void onFailed(String errorMsg, int code) {

            }

            @Override
            public void onSuccess(CityResult data) {
                // On success the city data is serialised to a JSON string with fastjson and stored
                // in HttpConfig before the listener is told. When the result or its data is null
                // nothing is stored, but onSuccessCity still fires with that result.
                if (data != null && data.getData() != null) {
                    HttpConfig.newInstance(context).setCity(JSON.toJSONString(data.getData()));
                }
                if (mListener != null) {
                    mListener.onSuccessCity(data);
                }
            }
        });
    }

    /**
     * 初始化获取购物车轮播图请求
     */
    private void initShopCartBannerRequest() {
        // Banner results have their own failure callback, onFailBanner, so a banner error can be
        // handled apart from the shared onFailRequest.
        shopCartBannerRequest = new ShopCartBannerRequest(context);
        shopCartBannerRequest.setListener(new BaseHttpRequest.IRequestListener<SlideOverBannerResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener != null) {
                    mListener.onFailBanner(errorMsg);
                }
            }

            @Override
            public void onSuccess(SlideOverBannerResult data) {
                if (mListener != null) {
                    mListener.onBanner(data);
                }
            }
        });
    }

    /**
     * 初始化推荐商品数据
     */
    private void initRecommendRequest() {
        // Recommendation failures go to the dedicated onFailRecommendData rather than the shared
        // failure callback.
        productRecommendRequest = new GetAppProductRecommendRequest(context);
        productRecommendRequest.setListener(new BaseHttpRequest.IRequestListener<MainRecommendGoodsResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener != null) {
                    mListener.onFailRecommendData(errorMsg);
                }
            }

            @Override
            public void onSuccess(MainRecommendGoodsResult data) {
                if (mListener != null) {
                    mListener.onRecommendData(data);
                }
            }
        });
    }

    /**
     * 初始化获取结算金额请求
     */
    private void initSelectedTotalAmountRequest() {
        selectedTotalAmountRequest = new SelectedTotalAmountRequest(context);
        selectedTotalAmountRequest.setListener(new BaseHttpRequest.IRequestListener<SelectedTotalAmountResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener != null) {
                    mListener.onFailRequest(errorMsg);
                }
            }

            @Override
            public void onSuccess(SelectedTotalAmountResult data) {
                if (mListener != null) {
                    mListener.onSuccessSelectedTotal(data);
                }
            }
        });
    }

    /**
     * 初始化获取th账号信息
     */
    private void initAccountInfoRequest() {
        accountInfoRequest = new AccountInfoRequest(context);
        accountInfoRequest.setListener(new BaseHttpRequest.IRequestListener<AccountInfoResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener != null) {
                    mListener.onFailRequest(errorMsg);
                }
            }

            @Override
            public void onSuccess(AccountInfoResult data) {
                if (mListener != null) {
                    mListener.onSuccessAccountInfo(data);
                }
            }
        });
    }

    /**
     * 初始化批量增加关注数
     */
    private void initBatchAttentionRequest() {
        batchaddtMemberAttentionGoodsRequest = new BatchaddtMemberAttentionGoodsRequest(context);
        // This request's success value is a plain String, which is passed to
        // onSuccessBatchAddAttention unchanged.
        batchaddtMemberAttentionGoodsRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener != null) {
                    mListener.onFailRequest(errorMsg);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (mListener != null) {
                    mListener.onSuccessBatchAddAttention(data);
                }
            }
        });
    }

    /**
     * 初始化更新购物车商品数量
     */
    private void initChangeGoodsCount() {
        newUpdateShopCartRequest = new ShopCartUpdateRequest(context);
        newUpdateShopCartRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener != null) {
                    mListener.onFailChangeGoodsCount(errorMsg);
                }
            }

            @Override
            public void onSuccess(StringResult data) {
                if (mListener != null) {
                    // Unwraps the StringResult, so the listener receives only the inner data
                    // string and not the wrapper.
                    mListener.onSuccessChangeGoodsCount(data.getData());
                }
            }
        });
    }

    /**
     * 初始化获取购物车数据
     */
    public void requestData() {
        // Although it is public, this only creates the cart list request and sets its callback; it
        // sends nothing. Calling it again replaces getCartListJavaRequest with a new object, and
        // requestCartList is what actually fetches the cart.
        getCartListJavaRequest = new GetCartListJavaRequest(context);
        getCartListJavaRequest.setListener(new BaseHttpRequest.IRequestListener<ShoppingCartListResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener != null) {
                    mListener.shopCartFail(errorMsg);
                }
            }

            @Override
            public void onSuccess(ShoppingCartListResult result) {
                if (mListener != null) {
                    mListener.shopCartComplete(result);
                }
            }
        });
    }

    /**
     * 请求购物车数据
     */
    public void requestCartList() {
        // Sends the cart list request built by requestData. The result comes back through
        // shopCartComplete, or through shopCartFail on error.
        getCartListJavaRequest.requestJavaCartList();
    }

    /**
     * 更改商品数量网络请求
     */
    public void requestChangeGoodsCount(ShopCartAddHolder shopCartAddHolder) {
        // The holder is passed on unchanged. The outcome returns through onSuccessChangeGoodsCount
        // or onFailChangeGoodsCount.
        newUpdateShopCartRequest.request(shopCartAddHolder);
    }

    /**
     * 批量增加关注数
     */
    public void requestBatchFans(List<ShoppingCartListResult.GroupList> list) {
        // Sends the given cart groups to the batch attention request, and success is reported
        // through onSuccessBatchAddAttention.
        batchaddtMemberAttentionGoodsRequest.addAttention(list);
    }

    /**
     * 获取th账号信息
     */
    public void requestAccountInfoRequest() {
        // Whatever getAccountId returns is turned into a string by concatenation before it is
        // sent. The result arrives through onSuccessAccountInfo.
        accountInfoRequest.getAccountInfo(UserInfoConfig.getInstance(context).getAccountId() + "");
    }

    /**
     * 获取结算金额请求
     */
    public void requestSelectedTotalAmountRequest(List<Long> list) {
        // The list of Long ids is forwarded unchanged, and the amount comes back through
        // onSuccessSelectedTotal.
        selectedTotalAmountRequest.request(list);
    }

    //加载推荐数据
    public void requestRecommend(int serviceUserId, int consultUserId, int userType) {
        // The three ints are passed through in the same order. Results go to onRecommendData and
        // failures to onFailRecommendData.
        productRecommendRequest.request(serviceUserId, consultUserId, userType);
    }

    //加载购物车轮播图数据数据
    public void requestShopCartBannerRequest() {
        // Takes no parameters. The result goes to onBanner, or to onFailBanner on error.
        shopCartBannerRequest.request();
    }

    /**
     * 获取城市列表请求
     */
    public void requestGetCity() {
        // On success the city data is also stored in HttpConfig before onSuccessCity fires.
        getCityRequest.requestGetCity();
    }

    /**
     * 保存到分享请求
     */
    public void requestShare(List<ShopCartShareResult.purchaseShareDetailReqList> list) {
        // The share detail list is forwarded unchanged, and the result arrives through
        // onSuccessShare.
        shareRequest.requestShare(list);
    }

    /**
     * 获取业务员信息数据（头信息）
     */
    public void requestSalesmanInfo() {
        // Takes no parameters. The result arrives through onSuccessSalesmanInfo, and failures go
        // to the shared onFailRequest.
        salesmanInfoRequest.requestGetSalesmanInfo();
    }

    /**
     * The callback contract for every request in this class. Each method is called from the
     * success or failure handler of the matching request, and an implementer must provide all of
     * them, including ones for requests its screen never starts.
     */
    public interface CompleteListener {
        /**
         * 返回购物车列表数据
         *
         * @param result
         */
        void shopCartComplete(ShoppingCartListResult result);

        /**
         * 返回购物车列表失败数据
         *
         * @param errorMsg
         */
        void shopCartFail(String errorMsg);

        /**
         * 返回更新购物车数量成功
         *
         * @param result
         */
        void onSuccessChangeGoodsCount(String result);

        /**
         * 返回更新购物车数量失败
         *
         * @param errorMsg
         */
        void onFailChangeGoodsCount(String errorMsg);

        /**
         * 批量增加关注数返回成功
         */
        void onSuccessBatchAddAttention(String result);

        /**
         * 返回账户信息成功
         */
        void onSuccessAccountInfo(AccountInfoResult data);

        /**
         * 通用的失败接口
         */
        void onFailRequest(String errorMsg);

        /**
         * 获取结算金额请求
         */
        void onSuccessSelectedTotal(SelectedTotalAmountResult data);

        /**
         * 购物车推荐
         */
        void onFailRecommendData(String errorMsg);

        /**
         * Receives the recommendation result; its failure counterpart is onFailRecommendData just
         * above.
         */
        void onRecommendData(MainRecommendGoodsResult result);


        /**
         * 购物车轮播图
         */
        void onFailBanner(String errorMsg);

        /**
         * Receives the banner data, while banner failures go to onFailBanner.
         */
        void onBanner(SlideOverBannerResult result);

        /**
         * 城市列表
         */

        void onSuccessCity(CityResult result);

        /**
         * 购物车商品分享
         */
        void onSuccessShare(ShopCartShareResult result);

        /**
         * 获取业务员信息(头信息)
         */
        void onSuccessSalesmanInfo(SalesmanInfoResult result);

    }

}
