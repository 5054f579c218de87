/*
 * Runs the chat side of a live-sale room: a list of chat rows, a welcome banner for viewers who
 * enter, a short follow hint, and a card for the first product that opens a popup of all products.
 * The presenter set through setPresenter pushes messages in through the ChatContract.ChatView
 * callbacks. Rows go into chatInfoList and are drawn by the inner ChatSaleAdapter. Welcome names
 * come from the current user, from the watch-record request and from "online" events. Each name
 * becomes a WelComeTask in one TaskQueue, created in onCreate and stopped in onDestroy, and the
 * task drives welcomeHandler. dealShopData runs inside initView, so data given to setData later
 * only shows once dealShopData is called again.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.xiaoneng.uiview.CircleView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveDetailsBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInfoResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveTrackParamsBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveTrackResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveTrackRequest;
import com.zalbelia.homedoapp.business.livebroadcast.task.BasicTask;
import com.zalbelia.homedoapp.business.livebroadcast.task.Priority;
import com.zalbelia.homedoapp.business.livebroadcast.task.TaskQueue;
import com.zalbelia.homedoapp.business.livebroadcast.task.WelComeTask;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.chat.ChatContract;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.chat.MessageChatData;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.emoji.EmojiUtils;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.view.ScrollListView;
import com.zalbelia.homedoapp.business.livebroadcast.utils.AnimationUtils;
import com.zalbelia.homedoapp.business.livebroadcast.utils.CommentUtils;
import com.zalbelia.homedoapp.business.livebroadcast.utils.DateTools;
import com.zalbelia.homedoapp.business.livebroadcast.utils.LiveMoreUtils;
import com.zalbelia.homedoapp.business.livebroadcast.utils.LiveShopUtils;
import com.zalbelia.homedoapp.business.livebroadcast.view.LiveLookPicDialog;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.pelvador.business.ChatServer;

import java.util.ArrayList;
import java.util.List;

public class LiveSaleChatFragment extends Fragment implements ChatContract.ChatView, View.OnClickListener {


    /**
     * Stored by setCourseId and passed to every LiveShopUtils built here, so it must be set before
     * dealShopData or openGoodsPop runs.
     */
    private int courseId;
    /**
     * Created lazily by showPicDialog and reset to null by its dismiss listener, so each dismissed
     * dialog is rebuilt on the next call.
     */
    LiveLookPicDialog livePicDialog;
    @Override
    public void clearChatData() {
        // Empties the list that backs chatSaleAdapter and refreshes it, so the chat list shows no
        // rows.
        if(chatInfoList!=null)chatInfoList.clear();
        chatSaleAdapter.notifyDataSetChanged();
    }

    public ChatContract.ChatPresenter mPresenter;
    /**
     * Read from the "question" argument in initView; when true the chat list gets no adapter at
     * all.
     */
    private boolean isquestion = false;
    /**
     * Read from the "state" argument; it stays -1 until initView runs. performSend routes by it,
     * and any value other than 0, 1 or 2 sends nothing.
     */
    private int status=-1;

    private RelativeLayout mLiveLookAll;
    private TextView mLiveShopTotal;
    private ImageView mLiveShopImg;
    private TextView mLiveShowName;
    private RelativeLayout mLiveShopItem;
    private TextView mLiveShopPrice;
    private TextView mLIveShopBy;
    private LinearLayout llCenterStore;
    private TextView tvStoreName;
    private LinearLayout mLiveLLWelcome;
    private TextView mLiveTvWelcome;
    private LinearLayout mLiveLLDesc;
    private TextView mLiveTvDesc;

    private ScrollListView lv_chat;
    private ImageView mLive_iv_store;
    private CircleView mLive_cv_more;
    private CircleView mLive_cv_replay;
    private CircleView mLive_cv_buy;
    private TextView test_send_custom;
    private TextView mTvcontent;
    /**
     * Created and started in onCreate, before onCreateView, so initView and the callbacks can add
     * welcome tasks; stopped in onDestroy.
     */
    private TaskQueue taskQueue;
    private RelativeLayout mLive_rl_show_shop;
    private LiveTrackRequest trackRequest;




    /**
     * 以当前用户生成欢迎列表
     */
    private List<LiveTrackResult.DataBean.ListsBean> getUserList() {
        // Wraps the logged-in user's live name in a one-element list, so the user is welcomed
        // through the same queue path as names from the server.
        List<LiveTrackResult.DataBean.ListsBean> userList = new ArrayList<>();
        LiveTrackResult.DataBean.ListsBean listBean = new LiveTrackResult.DataBean.ListsBean();
        listBean.setName(BaseApplication.getBaseApplication().getParam().liveUserName);
        userList.add(listBean);
        return userList;
    }


    /**
     * 根据type 区分商品详情的打开方式
     */
    private void goShoDetail(int type,LiveInfoResult.DataBean.ProListBean data) {
        // Guards against a detached fragment, since every branch below needs the activity to start
        // a screen.
        if (getActivity()==null)return;
        // Type 2 opens either the native detail page or a web page whose URL is the shop detail
        // URL followed by the product id, chosen by the HttpConfig flag. Any other type opens the
        // spike detail page when it is non-empty, and otherwise GoodsDetailActivity with the
        // goodsId extra.
        if (type == 2) {
            if (HttpConfig.newInstance(getActivity()).getApp_IsNativePage()) {
                GoodsAllDetailActivity.ToGoodsLianYinActivity(getActivity(), data.getProductId() + "", "");
            } else {
                Intent iMallDetail = new Intent();
                iMallDetail.setClass(getActivity(), BrowserWebViewActivity.class);
                iMallDetail.putExtra("hide.title", true);
                iMallDetail.putExtra("url", com.zalbelia.homedoapp.net.api.ConstUrl.URL_SHOP_GOODS_DETAIL + data.getProductId());
                getActivity().startActivity(iMallDetail);
            }
        } else {
            Intent iMallDetail = new Intent();
            if(data.getSpikeDetailPage()!=null&&!TextUtils.isEmpty(data.getSpikeDetailPage())){
                iMallDetail.setClass(getActivity(), BrowserWebViewActivity.class);
                iMallDetail.putExtra("url",data.getSpikeDetailPage());
            }else {
                iMallDetail.setClass(getActivity(), GoodsDetailActivity.class);
                iMallDetail.putExtra("goodsId", data.getProductId());
            }
            getActivity().startActivity(iMallDetail);
        }
    }

    LiveShopUtils liveShopUtils;
    private void initView(View view) {

        // The keys match those written by newInstance; status stays -1 unless "state" is present.
        isquestion = getArguments().getBoolean("question");
        status = getArguments().getInt("state");

        mLiveLookAll = view.findViewById(R.id.live_rl_shop_left);
        mLiveShopTotal = view.findViewById(R.id.live_shop_total);
        mLiveShopImg = view.findViewById(R.id.live_iv_shop);
        mLiveShowName = view.findViewById(R.id.live_tv_shop_name);
        mLiveShopItem = view.findViewById(R.id.live_rl_shopitem);
        mLiveShopPrice = view.findViewById(R.id.live_tv_price);
        mLIveShopBy = view.findViewById(R.id.live_tv_buy);

        llCenterStore = view.findViewById(R.id.ll_center_store);
        tvStoreName = view.findViewById(R.id.tv_store_name);

        mLiveLLWelcome = view.findViewById(R.id.live_ll_welcome);
        mLiveTvWelcome = view.findViewById(R.id.live_tv_welcome);
        mLiveLLDesc = view.findViewById(R.id.live_ll_desc);
        mLiveTvDesc = view.findViewById(R.id.live_tv_desc);

        lv_chat = view.findViewById(R.id.lv_chat);
        mLive_iv_store = view.findViewById(R.id.live_iv_store);
        mLive_cv_more = view.findViewById(R.id.live_cv_more);
        mLive_cv_replay = view.findViewById(R.id.live_cv_replay);
        mLive_cv_buy = view.findViewById(R.id.live_cv_buy);
        test_send_custom = view.findViewById(R.id.test_send_custom);
        mTvcontent = view.findViewById(R.id.text_chat_content);
        mLive_rl_show_shop = view.findViewById(R.id.live_rl_show_shop);


        mTvcontent.setOnClickListener(this);
        mLive_iv_store.setOnClickListener(this);
        mLive_cv_more.setOnClickListener(this);
        mLive_cv_replay.setOnClickListener(this);
        mLive_cv_buy.setOnClickListener(this);
        mLiveLookAll.setOnClickListener(this);
        mLIveShopBy.setOnClickListener(this);
        mLiveShopItem.setOnClickListener(this);

        // The adapter is attached only outside question mode, so in question mode rows added to
        // chatInfoList are never drawn by this list.
        if (!isquestion) lv_chat.setAdapter(chatSaleAdapter);
        // The current user is queued first, then the product card and follow hint are built, then
        // the watch records are requested, whose names join the queue behind the user.
        welcomeUserRecycle(getUserList());
        dealShopData();

        // watchId is parsed as an int; a non-numeric value throws NumberFormatException, which is
        // caught and logged, so no request is made.
        if (!TextUtils.isEmpty(BaseApplication.getBaseApplication().getParam().watchId)) {
            try {
                requestTrackData(Integer.parseInt(BaseApplication.getBaseApplication().getParam().watchId));
            } catch (Exception e) {
                Log.e("===获取直播记录参数异常", e.toString());
            }
        }

    }



    /**
     * Puts state and question into the arguments bundle, which the platform keeps across fragment
     * recreation; initView reads them back.
     */
    public static LiveSaleChatFragment newInstance(int state, boolean question) {
        LiveSaleChatFragment fragment = new LiveSaleChatFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("question", question);
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * isShow flips on each store-icon click, isCan becomes true only when dealShopData finds
     * products, isCollect is shared with the LiveMoreUtils popups, and isFollow comes from
     * dataBean.
     */
    private boolean isShow = false;
    private boolean isCan = false;
    private boolean isCollect = false;
    private boolean isFollow = false;

    /**
     * 获取 观看数据统计接口
     */
    private void requestTrackData(int startlongTime) {
        // The parameter is used as the webinar id. Each call makes a new request object in place
        // of trackRequest. A non-empty result list is fed into the welcome queue; a failure is
        // only logged.
        trackRequest = new LiveTrackRequest(getContext());
        trackRequest.setNewsListener(new LiveTrackRequest.NewsListener() {
            @Override
            public void onFailed(String error, int code) {
                Log.e("====获取直播间记录", error);
            }

            @Override
            public void onSuccess(LiveTrackResult listBeans) {
                if (listBeans != null && listBeans.getData() != null && listBeans.getData().getLists() != null && listBeans.getData().getLists().size() > 0) {
                    welcomeUserRecycle(listBeans.getData().getLists());
                }
            }
        });
        LiveTrackParamsBean paramsBean = new LiveTrackParamsBean();
        paramsBean.setWebinarId(startlongTime);
        trackRequest.requestNewsData(paramsBean);
    }



    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the fragment. It reads the nickname under the "name" key of the message data, shows
     * the banner with that name and plays a 2500 ms entry animation.
     */
    Handler welcomeHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg!=null&&msg.getData()!=null) {
                String nickname =msg.getData().getString("name");
                mLiveLLWelcome.setVisibility(View.VISIBLE);
                mLiveTvWelcome.setText("欢迎"+nickname+"进入直播间");
                AnimationUtils.translateAnimationEntryNew(mLiveLLWelcome,2500L);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 将进入直播间的用户加入欢迎队列
     */
    private void welcomeUserRecycle(List<LiveTrackResult.DataBean.ListsBean> listUser) {

        // Names containing 测试 are skipped. Only the element at index 0 gets IMMEDIATELY priority.
        // For [A, B, C], A jumps ahead and B and C keep the default priority. If A is skipped, no
        // element in the batch gets the higher priority.
        for (int i = 0, m = listUser.size(); i < m; i++) {
            if(!listUser.get(i).getName().contains("测试")){
                BasicTask basicTask = new WelComeTask(listUser.get(i).getName(),welcomeHandler);
                if (i == 0) basicTask.setPriority(Priority.IMMEDIATELY);
                taskQueue.add(basicTask);
            }
        }
    }

    /**
     * Shared by the notify callbacks and the adapter. It is only appended to or fully cleared, so
     * adapter positions map straight to arrival order.
     */
    private List<MessageChatData> chatInfoList=new ArrayList<>();
    private ChatSaleAdapter chatSaleAdapter =new ChatSaleAdapter();
    @Override
    public void notifyDataChangedChat(MessageChatData data) {
        // "online" events for anyone but the current user are queued as immediate welcomes. "msg"
        // events are appended to the list. Any other event, such as offline, survey or
        // custom_broadcast, is dropped here, although the adapter can draw those types.
        if (data == null) return;
        if ("online".equals(data.event)) {
            if (!TextUtils.isEmpty(data.getNickname()) && data.getNickname().equals(BaseApplication.getBaseApplication().getParam().liveUserName)) {
                return;
            }
            // The nickname is compared with the user's own name above only when it is non-empty;
            // this line calls contains on it directly.
            if (!data.getNickname().contains("测试")) {
                BasicTask basicTask = new WelComeTask(data.getNickname(), welcomeHandler);
                basicTask.setPriority(Priority.IMMEDIATELY);
                taskQueue.add(basicTask);
            }
        }
        if ("msg".equals(data.event)) {
            chatInfoList.add(data);
            chatSaleAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void notifyDataChangedChat(int type, List<MessageChatData> list) {
        // Appends every item without filtering by event or using type, so offline, survey and
        // custom_broadcast rows from this path are drawn by the adapter.
        chatInfoList.addAll(list);
        chatSaleAdapter.notifyDataSetChanged();
    }
    @Override
    public void notifyDataChangedQe(int type, List<ChatServer.ChatInfo> list) {

    }
    @Override
    public void notifyDataChangedQe(ChatServer.ChatInfo data) {
    }
    /**
     * Cached in the tag of a survey row so recycled views skip findViewById.
     */
    static class ChatSurveyHolder {
        TextView joinButton;
    }
    /**
     * Cached in the tag of a normal row; it is used only for view types whose layout is
     * live_chat_item.
     */
    static class ViewHolder {
        TextView messageText;//消息的内容
        LinearLayout rootLayout;//消息的背景

    }
    class ChatSaleAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return chatInfoList.size();
        }

        @Override
        public Object getItem(int i) {
            return chatInfoList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }
        @Override
        public int getItemViewType(int position) {

            // Survey events use layout type 1 and everything else uses type 0. The bounds check
            // keeps an out-of-range position at type 0 instead of throwing.
            if (position < chatInfoList.size() && "survey".equals(chatInfoList.get(position).event)) {
                return 1;
            }

            return 0;
        }

        @Override
        public int getViewTypeCount() {
            // Must cover both values returned by getItemViewType, so ListView only hands a
            // recycled view back to a row of the same layout.
            return 2;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final MessageChatData chatMessage = chatInfoList.get(position);
            int type = getItemViewType(position);
            switch (type) {
                case 0:
                    final ViewHolder holder;
                    if (view == null) {
                        view = View.inflate(getActivity(), R.layout.live_chat_item, null);
                        holder = new ViewHolder();
                        holder.messageText = (TextView) view.findViewById(R.id.tv_chat_msg);
                        holder.rootLayout = (LinearLayout) view.findViewById(R.id.ll_item_root);
                        view.setTag(holder);
                    } else {
                        holder = (ViewHolder) view.getTag();
                    }
                    // Online and offline rows are set INVISIBLE, not GONE, so they still take up
                    // height. Msg and custom_broadcast rows set VISIBLE, so a recycled view that
                    // last showed an online or offline row is shown again.
                    switch (chatMessage.event) {
                        case "online":
                            holder.messageText.setText(String.format("%s上线了！", chatMessage.getNickname()));
                            holder.messageText.setVisibility(View.INVISIBLE);
                            break;
                        case "msg":
                            holder.messageText.setVisibility(View.VISIBLE);
                            // For image messages the text content is replaced with the 查看图片
                            // placeholder, and tapping the row opens the first image URL in
                            // showPicDialog. The placeholder then feeds the spannable built below.
                            if (chatMessage.getType().equals("image")) {
                                chatMessage.setText_content("#查看图片");
                                holder.messageText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showPicDialog(chatMessage.getImage_urls().get(0));
                                    }
                                });
                            } else {
                                holder.messageText.setText(EmojiUtils.getEmojiText(getActivity(), chatMessage.getText_content()), TextView.BufferType.SPANNABLE);
                            }
                            // Builds "nickname：content". For nickname "Amy" and text "hi", the
                            // first full-width colon is at 3, so the spans below cover 0 to 4,
                            // which is "Amy：". If a nickname itself contains that colon, len stops
                            // at the first one and the span covers only part of the name.
                            Spannable spannable = EmojiUtils.getEmojiText(getActivity(), chatMessage.getText_content());
                            SpannableStringBuilder spannableInfo = new SpannableStringBuilder();
                            spannableInfo.append(chatMessage.getNickname());
                            spannableInfo.append("：");
                            spannableInfo.append(spannable);
                            int len = spannableInfo.toString().indexOf("：");
                            // Tapping the name opens the LiveMoreUtils menu with some options
                            // hidden. Its callback writes back into the fragment's isCollect, so
                            // the later menus open with the updated state.
                            ClickableSpan clickableSpan = new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View view) {
                                    LiveMoreUtils moreUtils = new LiveMoreUtils(getActivity(), isCollect);
                                    moreUtils.initPopuWindow();
                                    moreUtils.setHide();//隐藏部分选项
                                    moreUtils.setStateListener(new LiveMoreUtils.CollectStateListener() {
                                        @Override
                                        public void updateState(boolean isCollect) {
                                            LiveSaleChatFragment.this.isCollect = isCollect;
                                        }
                                    });
                                    moreUtils.showPopuWindow(getActivity().getWindow().getDecorView());
                                }
                            };
                            //将这个Clickable对象附加到SpannableStringBuilder对象上
                            spannableInfo.setSpan(clickableSpan, 0, len+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Colours the same range that the ClickableSpan covers, so the
                            // clickable part and the highlighted part are identical.
                            ForegroundColorSpan privateColorSpan = new ForegroundColorSpan(Color.parseColor("#FAC87E"));
                            spannableInfo.setSpan(privateColorSpan, 0, len+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                            holder.messageText.setText(spannableInfo);
                            // A ClickableSpan receives taps only when the TextView has a
                            // LinkMovementMethod.
                            holder.messageText.setMovementMethod(LinkMovementMethod.getInstance());

                            break;
                        case "offline":
                            holder.messageText.setText(String.format("%s下线了！", chatMessage.getNickname()));
                            holder.messageText.setVisibility(View.INVISIBLE);
                            break;
                        case "custom_broadcast":
                            holder.messageText.setVisibility(View.VISIBLE);
                            // The second setText below replaces this emoji text, so a
                            // custom_broadcast row ends up showing the nickname.
                            holder.messageText.setText(EmojiUtils.getEmojiText(getActivity(), chatMessage.getText_content()), TextView.BufferType.SPANNABLE);
                            holder.messageText.setMovementMethod(LinkMovementMethod.getInstance());
                            holder.messageText.setText(chatMessage.getNickname());
                            break;
                    }
                    break;
                case 1:


                    final ChatSurveyHolder newSurveyHolder;
                    if (view == null) {
                        view = View.inflate(getActivity(), R.layout.chat_item_survey, null);
                        newSurveyHolder = new ChatSurveyHolder();
                        newSurveyHolder.joinButton = (TextView) view.findViewById(R.id.tv_join);
                        view.setTag(newSurveyHolder);
                    } else {
                        newSurveyHolder = (ChatSurveyHolder) view.getTag();
                    }
                    // Rebound on every getView, so a recycled survey row always opens the survey
                    // of its current message. An empty URL asks the presenter by id; otherwise it
                    // passes the URL with an empty second argument.
                    newSurveyHolder.joinButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(TextUtils.isEmpty(chatMessage.getUrl()))mPresenter.showSurvey(chatMessage.getId());
                            else mPresenter.showSurvey(chatMessage.getUrl(),"");
                        }
                    });

                    break;
            }
            return view;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue is created with argument 1 and started here, so tasks added from initView are
        // processed.
        taskQueue =new TaskQueue(1);
        taskQueue.start();
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_sale_chat, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (taskQueue != null) {
            taskQueue.stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void performSend(String contentString, int event) {

        if (contentString == null || TextUtils.isEmpty(contentString)) {
            showToast("请输入聊天内容");
            return;
        }
        // Status 0 and 2 always send chat. Status 1 sends chat for event 1 and a question for
        // event 2, and sends nothing for other events.
        switch (status) {
            case 0:
                mPresenter.sendChat(contentString);
                break;
            case 1:
                if (event == 1) {
                    mPresenter.sendChat(contentString);
                } else if (event == 2) {
                    mPresenter.sendQuestion(contentString);
                }
                break;
            case 2:
                mPresenter.sendChat(contentString);
                break;
        }
    }
    @Override
    public void showToast(String toastMessage) {
    }
    public void sendChatContent(String content) {

        // Unlike performSend, this call does no empty check and no status routing, and it needs
        // mPresenter to be set first.
        mPresenter.sendChat(content);
    }
    @Override
    public void setPresenter(ChatContract.ChatPresenter presenter) {
        mPresenter = presenter;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_chat_content:
                // Unlogged users are sent to LoginActivity instead of getting the chat input. Once
                // logged in, the input opens only when a presenter is set.
                if (!AppConfig.getInstance(getActivity()).isLogin()) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                if (mPresenter != null) mPresenter.showChatView(false, null,0);
                break;
            case R.id.live_iv_store:
                // The toggle is ignored until dealShopData finds products. isShow starts false, so
                // the first click hides the card that dealShopData made visible, and the second
                // click shows it again.
                if(!isCan)return;
                if (isShow) {
                    mLive_rl_show_shop.setVisibility(View.VISIBLE);
                } else {
                    mLive_rl_show_shop.setVisibility(View.GONE);
                }
                isShow = !isShow;
                break;
            case R.id.live_cv_more:
                LiveMoreUtils moreUtils = new LiveMoreUtils(getActivity(), isCollect);
                moreUtils.initPopuWindow();
                moreUtils.setStateListener(new LiveMoreUtils.CollectStateListener() {
                    @Override
                    public void updateState(boolean isCollectFrom) {
                           isCollect =isCollectFrom;
                    }
                });
                moreUtils.showPopuWindow(getActivity().getWindow().getDecorView());
                break;
            case R.id.live_cv_replay:
                if (!AppConfig.getInstance(getActivity()).isLogin()) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // The share title falls back to the title, and the introduction falls back to the
                // late title. The picture choice also keys on getShareTitle: a null share title
                // uses the head URL. The ids come from the application params.
                if (dataBean != null) {
                    LiveDetailsBean liveDetailsBean = new LiveDetailsBean();
                    if(dataBean.getShareTitle()==null){
                        liveDetailsBean.setShareTitle(dataBean.getTitle());
                    }else {
                        liveDetailsBean.setShareTitle(dataBean.getShareTitle());
                    }
                    if(dataBean.getSharingIntroduction()==null){
                        liveDetailsBean.setSharingIntroduction(dataBean.getLateTitle());
                    }else {
                        liveDetailsBean.setSharingIntroduction(dataBean.getSharingIntroduction());
                    }
                    if(dataBean.getShareTitle()==null){
                        liveDetailsBean.setSharePictures(dataBean.getHeadUrl());
                    }else {
                        liveDetailsBean.setSharePictures(dataBean.getSharePictures());
                    }
                    liveDetailsBean.setWebinarId(BaseApplication.getBaseApplication().getParam().watchId);
                    liveDetailsBean.setCourseId(BaseApplication.getBaseApplication().getParam().classId);
                    CommentUtils.commentShare(getActivity(),liveDetailsBean);
                }
                break;
            case R.id.live_cv_buy:
                ToastUtils.showSmallCenter("点击热销商品查看直播橱窗");
                break;
            case R.id.live_rl_shop_left:
                openGoodsPop();
                break;
            case R.id.live_tv_buy:
            case R.id.live_rl_shopitem:
                // Always uses the first product. A null or non-2 type is routed as 1, so only type
                // 2 takes the shop-detail branch of goShoDetail.
                if(listBeans==null||listBeans.isEmpty()){
                    return;
                }
                LiveInfoResult.DataBean.ProListBean data = listBeans.get(0);
                if(data==null){
                    return;
                }
                Integer type = data.getType();
                goShoDetail(null != type && 2 == type ? 2 : 1,data);

                break;


        }
    }
    private List<LiveInfoResult.DataBean.ProListBean> listBeans;
    public void openGoodsPop(){
        if(liveShopUtils!=null){
            // When the popup is flagged as shown, this click only clears the flag and returns. The
            // next click shows the popup again.
            if(liveShopUtils.isshow){ //点击关闭按钮的时候 在点击标题栏关闭布局
                liveShopUtils.isshow=false;
                return;
            }
            if(listBeans!=null&&listBeans.size()>0)  {
                liveShopUtils.showPopuWindow(getActivity().getWindow().getDecorView());
                liveShopUtils.isshow=true;
            }
            else {
                // Shown when the list is null or empty and the helper already exists.
                ToastUtils.show("无更多商品");
            }
        }else {
            // Reached only when dealShopData never built a helper. It is built with listBeans,
            // which may still be null, and is shown without setting isshow.
            liveShopUtils = new LiveShopUtils(getActivity(),courseId);
            liveShopUtils.initPopuWindow(listBeans);
            liveShopUtils.showPopuWindow(getActivity().getWindow().getDecorView());
        }
    }
    /**
     * Set by setData and read by dealShopData and the share button; a null argument leaves the
     * earlier value in place.
     */
    private LiveInfoResult.DataBean dataBean;

    public void setData(LiveInfoResult.DataBean dataBean) {
        if (dataBean != null) {
            this.dataBean = dataBean;
        }
    }
    /**
     * 处理商品
     */
    public void dealShopData() {
        // The follow hint is updated before the product check, so it appears even when there are
        // no products.
        if(dataBean==null)return;
        isFollow = dataBean.getFollowed();
        isCollect = dataBean.isFavorite();
        welComeVisible(isFollow);
        // With no products, the store icon and card are hidden and isCan stays false, so
        // store-icon clicks do nothing.
        if (dataBean.getProList() == null || dataBean.getProList().size() < 1) {
            mLive_iv_store.setVisibility(View.GONE);
            mLive_rl_show_shop.setVisibility(View.GONE);
            return;
        }
        List<LiveInfoResult.DataBean.ProListBean> data = dataBean.getProList();
        isCan = true;
        mLive_rl_show_shop.setVisibility(View.VISIBLE);
        // Shows the product count in brackets, for example "(3)" for three products.
        mLiveShopTotal.setText("(" + data.size() + ")");
        LiveInfoResult.DataBean.ProListBean proListBean = data.get(0);
        if (getActivity() != null)
            GlideLoadUtils.getInstance().glideLoad(getActivity(), proListBean.getUrl(), mLiveShopImg, R.drawable.default_image);
        mLiveShowName.setText(DateTools.filterString(proListBean.getProductName()));
        mLiveShopPrice.setText(DateTools.filterString(proListBean.getPriceText()));
        String shopName = proListBean.getShopName();
        // The store row is hidden when the shop name is empty. A click on it opens the shop's wap
        // URL only for type 2; for other types the listener is cleared, so a reused view drops an
        // old handler.
        if (TextUtils.isEmpty(shopName)) {
            llCenterStore.setVisibility(View.GONE);
        } else { llCenterStore.setVisibility(View.VISIBLE);}
        tvStoreName.setText(shopName);
        Integer type = proListBean.getType();
        if (null != type && 2 == type) {
            llCenterStore.setOnClickListener(view -> {
                if (getActivity() == null) {
                    return;
                }
                Intent iMallDetail = new Intent(getActivity(), BrowserWebViewActivity.class);
                iMallDetail.putExtra("url", proListBean.getShopWapUrl());
                iMallDetail.putExtra("hide.title", true);
                getActivity().startActivity(iMallDetail);

            });
        } else {
            llCenterStore.setOnClickListener(null);
        }
        // Each call replaces both the list and the popup helper, so openGoodsPop shows the latest
        // products.
        listBeans = data;
        liveShopUtils = new LiveShopUtils(getActivity(),courseId);
        liveShopUtils.initPopuWindow(listBeans);
    }

    /**
     * 商品图片放大
     */
    public void showPicDialog(String picUrl) {

        // picUrl is used only when a new dialog is built. While a dialog object exists, a call
        // shows it as it is, and the dismiss listener nulls the field so the next call builds a
        // dialog with its own URL.
        if(livePicDialog==null){
            livePicDialog =new LiveLookPicDialog(getActivity(),picUrl);
        }
        livePicDialog.setAnimationStyle(R.style.window_entry_from_bottom);
        livePicDialog.showAtLocation(getActivity().getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
        livePicDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(livePicDialog.isShowing()){
                    livePicDialog.dismiss();
                }
                livePicDialog =null;
            }
        });

    }
    public void scrollData() {
        // Returns before the view is created, since the welcome handler would touch banner views
        // that are not inflated yet.
        if (mLiveLLWelcome == null) {
            return;
        }
        welcomeUserRecycle(getUserList());
    }


    /**
     * 关注提示的显示隐藏，未关注时显示3秒
     */
    public void welComeVisible(boolean isFollow) {
        // Returns before the view exists. A followed user gets no hint. Otherwise the hint is
        // shown and a Handler on the calling thread hides it after 3 × 1000 = 3000 ms, checking
        // first that the view is still set.
        if (mLiveLLDesc == null) {
            return;
        }
        if (isFollow) {
            mLiveLLDesc.setVisibility(View.GONE);

        } else {
            mLiveLLDesc.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mLiveLLDesc != null) {
                        mLiveLLDesc.setVisibility(View.GONE);
                    }
                }
            }, 3 * 1000);
        }
    }
    public void setCourseId(int courseId) {
        // Used only when a LiveShopUtils is built, so a later change does not reach an existing
        // popup helper.
        this.courseId = courseId;
    }

}
