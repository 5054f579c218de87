/*
 * Gathers four requests behind one RequestListener: scene data, the goods list for a scene,
 * asynchronous product prices, and the prices for every code of one product. The constructor
 * builds all four and attaches an adapter listener to each. Each success goes to its own listener
 * method, and each check reads requestListener at the moment the result arrives. Failures of the
 * scene, goods list and multi-code price requests share the failed method, so a caller cannot tell
 * the source from the message and state code alone.
 */
package com.zalbelia.homedoapp.business.findgoods.getter.category;

import android.content.Context;

import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.SceneBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsListNewSceneRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.NewProductPriceAsyncRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.SceneRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.GetOneProductMultiCodePriceRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.List;

public class SceneDataGetter {
    private SceneRequest mSceneRequest;
    private GoodsListNewSceneRequest mGoodsListRequest;
    private GetOneProductMultiCodePriceRequest multiCodePriceRequest;
    private Context context;
    private RequestListener requestListener;
    private NewProductPriceAsyncRequest productPriceAsyncRequest;

    /**
     * All four requests exist once the constructor returns. The order of the init calls does not
     * matter because none of them depends on another.
     */
    public SceneDataGetter(Context context) {
        this.context = context;
        initScene();
        initGoodsList();
        initProductPriceAsyncList();
        initProductMorePrice();
    }

    private void initGoodsList() {
        mGoodsListRequest = new GoodsListNewSceneRequest(context);
        mGoodsListRequest.setListener(new BaseHttpRequest.IRequestListener<GoodsListResult>() {
            @Override
            public void onSuccess(GoodsListResult data) {
                // Results that arrive while no listener is set are dropped.
                if (requestListener != null) {
                    requestListener.onSuccessGetGoodsList(data);
                }
            }

            @Override
            public void onFailed(String msg, int stateCode) {
                if (requestListener != null) {
                    requestListener.failed(msg, stateCode);
                }
            }
        });
    }

    //多码查询商品详情请求
    private void initProductMorePrice() {
        // Answers requestMorePrice and delivers one product's prices for all its codes through
        // onSuccessMorePriceAsyncist.
        multiCodePriceRequest = new GetOneProductMultiCodePriceRequest(context);
        multiCodePriceRequest.setListener(new BaseHttpRequest.IRequestListener<MorePriceAsyncBean>() {
            @Override
            public void onSuccess(MorePriceAsyncBean data) {
                if (requestListener != null) {
                    requestListener.onSuccessMorePriceAsyncist(data);
                }
            }

            @Override
            public void onFailed(String msg, int stateCode) {
                // Goes to the same failed callback as the scene and goods list requests.
                if (requestListener != null) {
                    requestListener.failed(msg, stateCode);
                }
            }
        });
    }

    private void initProductPriceAsyncList() {
        // Answers requestProductPriceAsyncList. Successful results go to
        // onSuccessProductPriceAsyncist.
        productPriceAsyncRequest = new NewProductPriceAsyncRequest(context);
        productPriceAsyncRequest.setListener(new BaseHttpRequest.IRequestListener<ProductPriceAsyncBean>() {
            @Override
            public void onSuccess(ProductPriceAsyncBean data) {
                if (requestListener != null) {
                    requestListener.onSuccessProductPriceAsyncist(data);
                }
            }

            @Override
            public void onFailed(String msg, int stateCode) {
            }
        });
    }

    private void initScene() {
        // Answers requestScene and delivers the result through successScene.
        mSceneRequest = new SceneRequest(context);
        mSceneRequest.setListener(new BaseHttpRequest.IRequestListener<SceneBean>() {
            @Override
            public void onSuccess(SceneBean data) {
                if (requestListener != null) {
                    requestListener.successScene(data);
                }
            }

            @Override
            public void onFailed(String msg, int stateCode) {
                if (requestListener != null) {
                    requestListener.failed(msg, stateCode);
                }
            }
        });
    }

    public void requestProductPriceAsyncList(List<GoodsListResult.PriceAsyncList> priceAsyncLists) {
        // Always passes false as the second argument, so callers of this method cannot choose that
        // option. The list is forwarded as it is.
        productPriceAsyncRequest.requestProductPriceAsync(priceAsyncLists, false);
    }

    public void requestGetGoodsList(GoodsListParamsHolder holder) {
        // The holder carries the list parameters and is forwarded unchanged.
        mGoodsListRequest.requestGoodsList(holder);
    }

    public void requestMorePrice(long goodId) {
        // Takes the product id as a long, unlike requestScene, which takes a String id.
        multiCodePriceRequest.requestMorePrice(goodId);
    }

    public void requestScene(String sid) {
        mSceneRequest.requestScene(sid);
    }

    /**
     * A later call replaces the listener for all four requests at once.
     */
    public void setRequestListener(RequestListener listener) {
        this.requestListener = listener;
    }

    /**
     * Callbacks for the four requests. Each success type has its own method, and failures share
     * one.
     */
    public interface RequestListener {
        void successScene(SceneBean sceneBean);

        void onSuccessProductPriceAsyncist(ProductPriceAsyncBean priceAsyncListBean);
        void onSuccessGetGoodsList(GoodsListResult goodsListBeanList);

        // 获取到同一商品的所有码的详情
        void onSuccessMorePriceAsyncist(MorePriceAsyncBean morePriceAsyncBean);

        void failed(String msg, int stateCode);
    }
}
