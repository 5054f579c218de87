/*
 * Wraps five home-screen HTTP requests behind one object and one RequestListener. The constructor
 * creates each request and attaches an adapter listener. Later, a public request method starts a
 * call, and the adapter passes the response to the matching success method of the caller's
 * listener. All adapters share the single listener field and send every failure to the same failed
 * method with only a reason and code, so the callback alone does not show which request failed.
 * The field is read when a response arrives, so setListener may be called after construction as
 * long as it runs before responses return.
 */
package com.zalbelia.homedoapp.getter;

import android.content.Context;

import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.bean.HomeLiveBean;
import com.zalbelia.homedoapp.bean.RecommendHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.category.RecommendGoodsList;
import com.zalbelia.homedoapp.business.findproject.bean.PopupAdResult;
import com.zalbelia.homedoapp.business.findproject.net.request.PopupAdRequest;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.net.request.GuideQuickRequest;
import com.zalbelia.homedoapp.net.request.HomeChannelRequest;
import com.zalbelia.homedoapp.net.request.HomeLiveRequest;
import com.zalbelia.homedoapp.net.request.HomeRequest;
import com.zalbelia.homedoapp.net.request.RecommendRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

/**
 * 首页getter
 */
public class HomeDataGetter {
    /**
     * Passed to each request built in the constructor.
     */
    private Context context;
    private HomeRequest homeRequest;
    private RecommendRequest recommendRequest;
    private HomeLiveRequest homeLiveRequest;
    private HomeChannelRequest homeChannelRequest;
    private PopupAdRequest popupAdRequest;
    /**
     * One success method per request type, plus a failed method shared by all five requests.
     */
    public interface RequestListener {
        void success(HomeData data);
        void successRecommend(RecommendGoodsList data);
        void successChannel(NewsInformationRecommendMainListBean data);
        void successLiveList(HomeLiveBean data);
        void successPopupAd(PopupAdResult data);
        void failed(String reason, int code);
    }
    /**
     * Null until setListener runs; each adapter checks it and drops the response while it is
     * unset.
     */
    private RequestListener listener;
    private GuideQuickRequest quickRequest;

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    /**
     * All five request fields are set here and never cleared, so the null checks in the request
     * methods always pass after construction.
     */
    public HomeDataGetter(Context context) {
        this.context = context;
        initData();
        initRecommendList();
        initLiveList();
        initChannelList();
        initPopupAd();
    }

    /**
     * Channel data arrives as NewsInformationRecommendMainListBean and is passed to
     * successChannel.
     */
    private void initChannelList() {
        homeChannelRequest = new HomeChannelRequest(context);
        homeChannelRequest.setListener(new BaseHttpRequest.IRequestListener<NewsInformationRecommendMainListBean>() {
            @Override
            public void onSuccess(NewsInformationRecommendMainListBean data) {
                if (null != listener) {
                    listener.successChannel(data);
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
     * HomeData goes to success; a failure goes to failed, as for every request in this class.
     */
    private void initData() {
        homeRequest = new HomeRequest(context);
        homeRequest.setListener(new BaseHttpRequest.IRequestListener<HomeData>() {
            @Override
            public void onSuccess(HomeData data) {
                if (null != listener) {
                    listener.success(data);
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
     * Live list data goes to successLiveList.
     */
    private void initLiveList() {
        homeLiveRequest = new HomeLiveRequest(context);
        homeLiveRequest.setListener(new BaseHttpRequest.IRequestListener<HomeLiveBean>() {
            @Override
            public void onSuccess(HomeLiveBean data) {
                if (null != listener) {
                    listener.successLiveList(data);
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
     * Popup ad data goes to successPopupAd.
     */
    private void initPopupAd() {
        popupAdRequest = new PopupAdRequest(context);
        popupAdRequest.setListener(new BaseHttpRequest.IRequestListener<PopupAdResult>() {
            @Override
            public void onSuccess(PopupAdResult data) {
                if (null != listener) {
                    listener.successPopupAd(data);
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
     * 初始化推荐商品列表
     */
    private void initRecommendList() {
        recommendRequest = new RecommendRequest(context);
        // Recommended goods go to successRecommend.
        recommendRequest.setListener(new BaseHttpRequest.IRequestListener<RecommendGoodsList>() {
            @Override
            public void onSuccess(RecommendGoodsList data) {
                if (null != listener) {
                    listener.successRecommend(data);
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
     * Starts the home data request; the result comes back later through success or failed, not as
     * a return value.
     */
    public void requestHome() {
        if (null != homeRequest) {
            homeRequest.requestHome();
        }
    }

    /**
     * The recommend, live list and channel requests all take the same RecommendHolder parameter
     * type.
     */
    public void requestRecommend(RecommendHolder holder) {
        if (null != recommendRequest) {
            recommendRequest.requestGoodsList(holder);
        }
    }

    public void requestLiveList(RecommendHolder holder) {
        if (null != homeLiveRequest) {
            homeLiveRequest.request(holder);
        }
    }
    public void requestChannel(RecommendHolder holder) {
        if (null != homeChannelRequest) {
            homeChannelRequest.request(holder);
        }
    }

    public void requestPopupAd() {
        if (null != popupAdRequest) {
            // Always passes the fixed argument 1 to the popup ad request.
            popupAdRequest.request(1);
        }
    }
}
