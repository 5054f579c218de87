/*
 * A bottom action bar for a news detail page that inflates its layout and waits for initData,
 * which stores the bar's data bean, shows the comment count, paints the collect icon and wires the
 * five blocks to onClick. Taps route to a comment popup or a collect-toggle request (both need
 * login), a share popup, a "more" popup, or the location callback. The fitBean is shared state:
 * initData replaces it, setLikedState writes to it, and a successful collect request flips its
 * collect flag. The callbacks passed through the setters are only read when a block is tapped, so
 * they need to be set before the user can tap.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailShareBean;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsBottomBean;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsFitBottomBean;
import com.zalbelia.homedoapp.business.news.bean.ShareEnum;
import com.zalbelia.homedoapp.business.news.net.request.NewsCollectRequest;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.business.news.utils.NewsCommentUtils;
import com.zalbelia.homedoapp.business.news.utils.NewsDetailPopuWindowUtils;
import com.zalbelia.homedoapp.business.news.utils.ShareUtils;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.share.PlatformShareNews;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.youth.banner.util.LogUtils;

public class NewsDetailsFitBottomView extends LinearLayout implements View.OnClickListener{

    private RelativeLayout mNews_rl_comment_block;
    private RelativeLayout mNews_rl_location_block;
    private ImageView mNews_iv_comment_icon;
    private TextView mNews_tv_commentnum;
    private RelativeLayout mNews_rl_collect_block;
    private ImageView mNews_iv_collect;
    private RelativeLayout mNews_rl_share_block;
    private RelativeLayout mNews_rl_more_block;
    private TextView mNews_tv_hint;
    /**
     * Starts as an empty bean so setLikedState has something to write to before initData; initData
     * then replaces the whole object, so a state set earlier is lost.
     */
    private NewsDetailsFitBottomBean fitBean = new NewsDetailsFitBottomBean();
    /**
     * Built on the first share tap and reused for every later share.
     */
    private ShareUtils mShareUtils;
    private PlatformShareNews.IShareLitener shareLitener;
    private NewsDetailsBottomView bottomView;
    private NewsCommentUtils.CommentCallBack commentCallBack;
    private ClickLocationCommentInterface locationCommentInterface;

    public interface ClickLocationCommentInterface{
        void location();
    }

    public NewsDetailsFitBottomView(Context context) {
        super(context);
        initView();
    }

    public NewsDetailsFitBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewsDetailsFitBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView()
    {
        // Inflating with attachToRoot true makes the layout's views children of this bar, which is
        // why bindViews can find them with findViewById right after.
        LayoutInflater.from(getContext()).inflate(R.layout.news_details_fitbottom_view, this, true);
        bindViews();
    }

    private void bindViews() {
        mNews_rl_comment_block = findViewById(R.id.news_rl_comment_block);
        mNews_rl_location_block= findViewById(R.id.news_rl_location_block);
        mNews_iv_comment_icon = findViewById(R.id.news_iv_comment_icon);
        mNews_tv_commentnum = findViewById(R.id.news_tv_commentnum);
        mNews_rl_collect_block = findViewById(R.id.news_rl_collect_block);
        mNews_iv_collect = findViewById(R.id.news_iv_collect);
        mNews_rl_share_block = findViewById(R.id.news_rl_share_block);
        mNews_rl_more_block = findViewById(R.id.news_rl_more_block);


        mNews_tv_hint = findViewById(R.id.news_tv_hint);
    }

    /**
     * 设置是否喜欢状态
     */
    protected void setLikedState(boolean likeStete) {
        fitBean.setLikedState(likeStete);
    }

    /**
     * 初始化底部栏数据 - 评论数、收藏状态 设置事件
     * @param fitBean     底部栏数据
     */
    public void initData(NewsDetailsFitBottomBean fitBean) {
        // A null bean keeps the previous data; on a first call it also leaves every block without
        // a click listener.
        if (fitBean == null) {
            return;
        }
        this.fitBean = fitBean;
        String newsComent = DateTools.filterStr(fitBean.getCommentNum());
        // An empty or "0" count is hidden, but the text is still set so refreshCommentNum can read
        // it back later; for example "0" stays hidden as "0" and becomes a visible "1" after one
        // added comment.
        if("".equals(newsComent)||newsComent.equals("0")){
            mNews_tv_commentnum.setVisibility(GONE);
        }else{
            mNews_tv_commentnum.setVisibility(VISIBLE);
        }
        mNews_tv_commentnum.setText(newsComent);
        changeCollectState(fitBean.isCollectState());
        // Click listeners are attached only here, so the blocks do nothing until initData gets a
        // non-null bean.
        mNews_rl_comment_block.setOnClickListener(this);
        mNews_rl_location_block.setOnClickListener(this);
        mNews_rl_collect_block.setOnClickListener(this);
        mNews_rl_share_block.setOnClickListener(this);
        mNews_rl_more_block.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.news_rl_comment_block://评论

                fitComment();
                break;
            case R.id.news_rl_collect_block://收藏

                fitCollect();

                break;
            case R.id.news_rl_share_block://分享
                fitShare();

                break;
            case R.id.news_rl_more_block://更多
                fitMore();
                break;
            case R.id.news_rl_location_block://定位到评论
                // Scrolling to the comments is left entirely to the callback registered with
                // setClickLocationCommentInterface.
                locationCommentInterface.location();
                break;
            default:
                break;
        }
    }



    /**
     * 展示更多
     */
    private  void fitMore() {


        // A new popup helper is built on every tap; it gets the news id, the current bean and the
        // bottomView set through setBottomView.
        NewsDetailPopuWindowUtils util = new NewsDetailPopuWindowUtils(getContext(), fitBean.getNewsId());
        util.initPopuWind();
        util.showPopuWind(getRootView(),fitBean,bottomView);
    }


    /**
     * 展示分享弹窗
     */
    private void fitShare(){

        NewsDetailsBottomBean.ShareBean shareBean = fitBean.getShareBean();
        // Without share data a tap on the share block does nothing.
        if(shareBean == null){
            return;
        }
        // Copies the server share fields into the bean that the share popup and getShareParams
        // read.
        NewsDetailShareBean shareBean1 = new NewsDetailShareBean();
        shareBean1.setId(fitBean.getNewsId());
        shareBean1.setAuthor(shareBean.getShareMediaName());
        shareBean1.setImg(shareBean.getShareIcon());
        shareBean1.setText(shareBean.getShareContent());
        shareBean1.setUrl(shareBean.getShareUrl());
        shareBean1.setTitle(shareBean.getShareTitle());
        shareBean1.setIcon(shareBean.getShareMediaIcon());
        shareBean1.setTime(shareBean.getShareMediaTime());
        if(mShareUtils == null){
            // Built once with a fixed list of share targets; later taps reuse it.
            mShareUtils = new ShareUtils(getContext(),4, ShareEnum.Card,ShareEnum.WechatMoments,ShareEnum.WeChat,ShareEnum.SinaWeibo,ShareEnum.QQ,ShareEnum.copy,ShareEnum.DingDing);
        }
        mShareUtils.showPopuWindow(getRootView(),getShareParams(shareBean1) , shareBean1);
        // The completion listener is replaced on every tap and only forwards the platform to the
        // listener set through setSharListern, if there is one.
        mShareUtils.setListener(new ShareUtils.CompleteListener() {
            @Override
            public void onComplete(Platform platform) {
                if(shareLitener != null){
                    shareLitener.onComplete(platform);
                }
            }
        });
    }

    private   void fitCollect() {


        // A logged-out user is sent to the login screen and no request is made.
        if (!AppConfig.getInstance(getContext()).isLogin()){
            getContext().startActivity(new Intent(getContext(),LoginActivity.class));
            return;
        }

        NewsCollectRequest newsFragmentRequest = new NewsCollectRequest(getContext());
        newsFragmentRequest.setNewsListener(new NewsCollectRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult bean) {
                // The flag is flipped locally rather than read from the response, and the flip and
                // the redraw happen in one block so the icon matches the bean; for example
                // collected true, then success, gives false and the plain icon.
                synchronized (NewsDetailsFitBottomView.class) {
                    fitBean.setCollectState(!fitBean.isCollectState());
                    changeCollectState(fitBean.isCollectState());
                }

            }

            @Override
            public void onFailed(String msg, int statusCode) {
                // On failure the server message is shown and the collect state stays as it was.
                ToastUtils.show(msg);

            }
        });
        LogUtils.e("===fitprams"+fitBean.getNewsId());
        newsFragmentRequest.requestNewsData(fitBean.getNewsId());
    }



    /**
     * 改变收藏状态
     */
    private void changeCollectState(boolean collectState) {
            mNews_iv_collect.setImageResource(collectState?R.drawable.news_details_collect_sel:R.drawable.news_details_collect);
    }

    /**
     * Uses the displayed text as the current count, with empty text read as 0, adds or subtracts
     * one, and hides the label when the result is 0 or less. For example "3" with isAdd false
     * gives a visible "2", "1" gives a hidden "0", and "0" gives a hidden "-1". Text that is not a
     * plain integer makes Integer.parseInt throw NumberFormatException.
     */
    public void refreshCommentNum(boolean isAdd) {
        if(mNews_tv_commentnum!=null){
            String commentNum = TextUtils.isEmpty(mNews_tv_commentnum.getText().toString())?"0":mNews_tv_commentnum.getText().toString();
            int num;
            if(isAdd){
                num = Integer.parseInt(commentNum)+1;
            }else{
                num = Integer.parseInt(commentNum)-1;
            }
            if(num<=0){
                mNews_tv_commentnum.setVisibility(GONE);
            }else{
                mNews_tv_commentnum.setVisibility(VISIBLE);
            }
            mNews_tv_commentnum.setText(String.valueOf(num));
        }
    }

    private void fitComment()
    {
        // Login is checked on every tap; when logged in, the comment popup gets the news id, the
        // callback from setCommentCallBack and this bar as its root view.
        if (AppConfig.getInstance(getContext()).isLogin())
        {
            NewsCommentUtils utils = new NewsCommentUtils(getContext(), fitBean.getNewsId());
            utils.setCommentCallBack(commentCallBack);
            utils.setRootView(this);
            utils.initPopuWindow();
            utils.showPopuWindow(getRootView(),getContext());
        }
        else
        {
            getContext().startActivity(new Intent(getContext(),LoginActivity.class));
        }
    }


    public void setBottomView(NewsDetailsBottomView bottomView) {
        this.bottomView = bottomView;
    }

    public void setClickLocationCommentInterface(
            ClickLocationCommentInterface clickLocationCommentInterface) {
        this.locationCommentInterface = clickLocationCommentInterface;
    }

    public void setCommentCallBack(NewsCommentUtils.CommentCallBack commentCallBack) {
        this.commentCallBack = commentCallBack;
    }

    public void setSharListern(PlatformShareNews.IShareLitener sharListern)
    {
        this.shareLitener = sharListern;
    }

    /**
     * Static, so it can be used without an instance. Only url, title, text and image go into the
     * params, and the image string is used as both the local path and the image URL; the author,
     * icon, time and id in the bean are not carried over.
     */
    public static ShareParams getShareParams(NewsDetailShareBean bean) {
        ShareParams shareParams = new ShareParams();
        String title = bean.getTitle();
        String content = bean.getText();
        String img = bean.getImg();
        shareParams.setUrl(bean.getUrl());
        shareParams.setTitle(title);
        shareParams.setContent(content);
        shareParams.setLocalImgPath(img);
        shareParams.setImgUrl(img);
        return shareParams;
    }

    public void updateCommentHit() {
        if(mNews_tv_hint!=null) {
            // The hint follows the login state at the time of the call, so it needs to be called
            // again after login or logout.
            if (AppConfig.getInstance(getContext()).isLogin()) {
                mNews_tv_hint.setText("写评论");
            }else{
                mNews_tv_hint.setText("登录后发表评论");
            }
        }
    }
}
