/*
 * Wraps five search-related HTTP requests for the home search list behind one object and one
 * RequestListener: search types, the mixed search list, goods, news and asynchronous product
 * prices. The constructor builds every request and attaches an adapter that forwards each response
 * to the matching success method. Later, the public request methods start the calls. All adapters
 * read the shared listener field when a response arrives and skip the callback while it is null.
 * Failures of four requests go to the shared failed method, but failures of the price request are
 * not forwarded at all.
 */
package com.zalbelia.homedoapp.getter;

import android.content.Context;

import com.zalbelia.homedoapp.bean.HomeSearchListBean;
import com.zalbelia.homedoapp.bean.HomeSearchTypeBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.news.bean.NewsSearchListResult;
import com.zalbelia.homedoapp.business.news.bean.SearchListHolder;
import com.zalbelia.homedoapp.business.news.net.request.NewsSearchListRequest;
import com.zalbelia.homedoapp.net.request.HomeGetSearchGoodsBaseRequest;
import com.zalbelia.homedoapp.net.request.HomeSearchListRequest;
import com.zalbelia.homedoapp.net.request.HomeSearchTypeRequest;
import com.zalbelia.homedoapp.net.request.ProductPriceHomeAsyncRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.List;

/**
 * 首页搜索列表getter
 */
public class HomeSearchListGetter {
    private Context context;
    private HomeSearchTypeRequest searchTypeRequest;
    private HomeSearchListRequest searchListRequest;
    private HomeGetSearchGoodsBaseRequest getGoodsListRequest;
    private NewsSearchListRequest newsSearchListRequest;
    /**
     * Its failures are dropped rather than sent to the listener.
     */
    private ProductPriceHomeAsyncRequest asyncRequest;

    /**
     * One success method per request, plus a failed method shared by the search type, search list,
     * goods and news requests.
     */
    public interface RequestListener {
        void successSearchType(HomeSearchTypeBean data);

        void successSearchData(HomeSearchListBean data);

        void successSearchGoodsData(GetProductListResult data);

        void successSearchNewsData(NewsSearchListResult data);

        void successAsyncRequestListData(ProductPriceAsyncBean data);

        void failed(String reason, int code);
    }

    /**
     * Null until setListener runs; responses arriving before then are dropped.
     */
    private RequestListener listener;

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    /**
     * Builds every request object here and never clears one, so the null checks in the public
     * request methods always pass after construction.
     */
    public HomeSearchListGetter(Context context) {
        this.context = context;

        initSearchType();
        initSearchData();
        initGoodsList();
        initNewsList();
        initAsyncRequestList();
    }

    /**
     * The onFailed body is empty, so a failed price request produces no callback at all, and a
     * caller waiting on successAsyncRequestListData hears nothing.
     */
    private void initAsyncRequestList() {
        asyncRequest = new ProductPriceHomeAsyncRequest(context);
        asyncRequest.setListener(new BaseHttpRequest.IRequestListener<ProductPriceAsyncBean>() {
            @Override
            public void onSuccess(ProductPriceAsyncBean data) {
                if (null != listener) {
                    listener.successAsyncRequestListData(data);
                }
            }

            @Override
            public void onFailed(String reason, int code) {

            }
        });
    }

    /**
     * 初始化商品列表
     */
    private void initGoodsList() {
        getGoodsListRequest = new HomeGetSearchGoodsBaseRequest(context);
        // Goods results go to successSearchGoodsData; failures go to failed.
        getGoodsListRequest.setListener(new BaseHttpRequest.IRequestListener<GetProductListResult>() {
            @Override
            public void onSuccess(GetProductListResult data) {
                if (null != listener) {
                    listener.successSearchGoodsData(data);
                }
            }

            @Override
            public void onFailed(String reason, int code) {
                if (null != listener) {
                    listener.failed(reason, code);
                }
            }
        });
    }

    /**
     * 初始化新闻列表
     */
    private void initNewsList() {
        // News results go to successSearchNewsData.
        newsSearchListRequest = new NewsSearchListRequest(context);
        newsSearchListRequest.setListener(new BaseHttpRequest.IRequestListener<NewsSearchListResult>() {
            @Override
            public void onSuccess(NewsSearchListResult data) {
                if (null != listener) {
                    listener.successSearchNewsData(data);
                }
            }

            @Override
            public void onFailed(String reason, int code) {
                if (null != listener) {
                    listener.failed(reason, code);
                }
            }
        });
    }

    private void initSearchType() {
        searchTypeRequest = new HomeSearchTypeRequest(context);
        // Search type results go to successSearchType.
        searchTypeRequest.setListener(new BaseHttpRequest.IRequestListener<HomeSearchTypeBean>() {
            @Override
            public void onSuccess(HomeSearchTypeBean data) {
                if (null != listener) {
                    listener.successSearchType(data);
                }
            }

            @Override
            public void onFailed(String reason, int code) {
                if (null != listener) {
                    listener.failed(reason, code);
                }
            }
        });
    }

    private void initSearchData() {
        searchListRequest = new HomeSearchListRequest(context);
        // Mixed search list results go to successSearchData; failures go to failed.
        searchListRequest.setListener(new BaseHttpRequest.IRequestListener<HomeSearchListBean>() {
            @Override
            public void onSuccess(HomeSearchListBean data) {
                if (null != listener) {
                    listener.successSearchData(data);
                }
            }

            @Override
            public void onFailed(String reason, int code) {
                if (null != listener) {
                    listener.failed(reason, code);
                }
            }
        });
    }

    /**
     * Starts the search type request; the result arrives later through successSearchType or
     * failed.
     */
    public void requestHomeSearchType() {
        if (null != searchTypeRequest) {
            searchTypeRequest.requestHomeSearchType();
        }
    }

    /**
     * The search list and news requests take the same SearchListHolder parameter type but use
     * separate request objects and report to different success methods.
     */
    public void requestHomeSearchList(SearchListHolder holder) {
        if (null != searchListRequest) {
            searchListRequest.request(holder);
        }
    }

    /**
     * Goods search uses its own parameter type, GoodsListParamsHolder.
     */
    public void requestHomeSearchGoodsList(GoodsListParamsHolder holder) {
        if (null != getGoodsListRequest) {
            getGoodsListRequest.requestGoodsList(holder);
        }
    }

    public void requestHomeSearchNewList(SearchListHolder holder) {
        if (null != newsSearchListRequest) {
            newsSearchListRequest.request(holder);
        }
    }

    /**
     * The element type is nested in GetProductListResult, the type delivered by
     * successSearchGoodsData; the response goes to successAsyncRequestListData, and a failure is
     * not reported.
     */
    public void requestAsyncRequestList(List<GetProductListResult.PriceAsyncList> list) {
        if (null != asyncRequest) {
            asyncRequest.requestProductPriceAsync(list);
        }
    }

}
