/*
 * Shows a full-width panel pinned to the top of the screen, with a fixed grid of four actions (a
 * chat entry, the main screen, feedback and sharing) and a horizontal strip of quick-guide
 * shortcuts. The constructor styles the window and starts a customer-service lookup whose URL
 * result lands in a field. onCreate binds views, prepares the guide request, wires the click
 * handlers and then fills both lists. Guide data comes either from a JSON cache in AppConfig or
 * from GuideQuickRequest, and in both cases it reaches the strip as a MODULE_DATA message on
 * messageHandler. Callers set chat routing through setKefuInfo and share routing through
 * setMoreListener and setShareData.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.bean.GuideQuickBean;
import com.zalbelia.homedoapp.bean.KeFuData;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.feedback.activity.FeedbackActivity;
import com.zalbelia.homedoapp.getter.KeFuDataGetter;
import com.zalbelia.homedoapp.net.request.GuideQuickRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

import java.util.ArrayList;
import java.util.List;

public class MoreDialog extends Dialog {
    /**
     * What code for guide-data messages. Both the cache path and the network callback send it, and
     * handleMessage ignores any other code.
     */
    private static final int MODULE_DATA = 1001;

    private MoreAdapter adapter;
    private IMoreListener iMoreListener;
    private RecyclerView horizontalListView;
    private HorizontalAdapter horizontalAdapter;
    private LinearLayout moreClose;
    private GridView moreList;
    /**
     * Labels for the action grid. initData gives them types 1 to 4 in this order, and both the
     * click handler and the icon choice key off those types, so reordering the array changes which
     * action each label triggers.
     */
    private final String[] strings = {"小秘书", "首页", "反馈", "分享"};

    private GuideQuickRequest quickRequest;
    private Context context;
    List<GuideQuickBean.DataBean> guideQuickBeans;
    /**
     * Created in onCreate rather than here. moduleRunnable and the request callback both
     * dereference it, so neither may run before onCreate.
     */
    private Gson gson = null;

    /**
     * Chooses the share route for type 4 when companyId is empty. The values 1 and 2 hand off to
     * IMoreListener.clickShare, and any other value, including the default 0, shows the invitation
     * popup.
     */
    private int shareSource;

    private KeFuDataGetter keFuDataGetter;
    private String kefuType;
    /**
     * The URL arrives asynchronously from keFuDataGetter after setKefuInfo. It stays null until
     * that call succeeds, so an early tap on type 1 falls back to the chat utility.
     */
    private String fixed;
    private String companyId;

    /**
     * Built at field initialization, so it binds to the looper of the thread that constructs the
     * dialog. It pushes guide data into horizontalAdapter, which exists only after initListener
     * has run.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MODULE_DATA) {
                GuideQuickBean bean = (GuideQuickBean) msg.obj;
                // A cache entry or response without a data list leaves the strip as it is.
                if (bean == null || bean.getData() == null) return false;

                horizontalAdapter.setData(bean.getData());
                horizontalAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    /**
     * Prefers cached JSON over the network. With a cache it parses the bean and posts it;
     * otherwise it fires the request, whose onSuccess caches and posts the result. When a cache
     * exists, no request is made here. It is invoked with run() on the calling thread. Any
     * exception, such as malformed cached JSON, is logged and swallowed, which leaves the strip
     * empty.
     */
    private Runnable moduleRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                String value = AppConfig.getInstance(context).getGuideSave();
                //有数据，使用缓存数据，没有数据提前加载数据
                if (!TextUtils.isEmpty(value)) {

                    GuideQuickBean bean = gson.fromJson(value, GuideQuickBean.class);

                    Message message = messageHandler.obtainMessage();
                    message.what = MODULE_DATA;
                    message.obj = bean;
                    messageHandler.sendMessage(message);
                } else {
                    quickRequest.requestGuideQuick();
                }
            } catch (Exception e) {
                Log.i("throw error", "error:" + e.toString());
                e.printStackTrace();
            }
        }
    };

    /**
     * init runs here rather than in onCreate because Window.requestFeature must be called before
     * any content is set, and setContentView only happens in onCreate.
     */
    public MoreDialog(Context context) {
        super(context, R.style.MoreSheetDialogStyle);
        this.context = context;
        init();
    }

    /**
     * Rounds to the nearest pixel. 260 dp at density 1.5 gives 390 + 0.5 = 390.5, truncated to
     * 390. At density 1.33 it gives 345.8 + 0.5 = 346.3, which becomes 346.
     */
    private int dip2px(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Reads all four share fields from AppConfig at call time. It is used only by the default
     * share route, so values changed while the dialog is open are still picked up.
     */
    private ShareParams getShareParams() {
        ShareParams params = new ShareParams();
        params.setTitle(AppConfig.getInstance(context).getShareTitle());
        params.setContent(AppConfig.getInstance(context).getShareContent());
        params.setImgUrl(AppConfig.getInstance(context).getShareImagUrl());
        params.setUrl(AppConfig.getInstance(context).getShareUrl());
        return params;
    }

    private void init() {

        // Created before the window check, so keFuDataGetter exists even when there is no window;
        // setKefuInfo depends on this.
        keFuDataGetter = new KeFuDataGetter(context);
        keFuDataGetter.setListener(new KeFuDataGetter.RequestListener() {
            @Override
            public void success(KeFuData result) {

                if (result == null || result.getData() == null) return;

                fixed = result.getData().getFixed();
            }
            @Override
            public void failed(String msg, int code) {

            }
        });

        //MoreDialog animation setting
        Window window = this.getWindow();
        // Without a window the layout settings below are skipped, but keFuDataGetter is already
        // set up.
        if (window == null) return;
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setDimAmount(0f);// 背景透明度

        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed 260 dp height at full width, anchored to the top edge by the gravity below.
        lp.height = dip2px(260);
        lp.windowAnimations = R.style.TopInAndOutStyle;

        lp.gravity = Gravity.TOP;
        window.setAttributes(lp);

        // This call replaces the windowAnimations value set on lp just above, so
        // window_entry_from_top1 is the animation that takes effect.
        window.setWindowAnimations(R.style.window_entry_from_top1);

    }

    /**
     * Builds a fresh list on each call, numbering entries 1 to 4 in array order. For example, the
     * third label gets type 3 and opens FeedbackActivity.
     */
    private List<MoreBean> initData() {
        List<MoreBean> mDatas = new ArrayList<>();
        int index = 1;
        for (String string : strings) {
            MoreBean bean = new MoreBean();
            bean.setName(string);
            bean.setType(index);
            mDatas.add(bean);
            index++;
        }
        return mDatas;
    }

    /**
     * Must run before updateViewData, which fills adapter, and before any MODULE_DATA message is
     * handled, since that uses horizontalAdapter.
     */
    private void initListener() {
        moreClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter = new MoreAdapter();
        moreList.setAdapter(adapter);
        moreList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the grid was built from, so the bean matches the
                // tapped cell.
                MoreBean bean = adapter.getMoreBeans().get(position);
                Intent intent = null;

                // Type 1 opens the web view only when kefuType is "2", companyId is non-empty and
                // the URL from keFuDataGetter has arrived. Otherwise the chat utility starts
                // directly, and because intent stays null, the dialog is left open.
                if (bean.getType() == 1) {
                    if (!TextUtils.isEmpty(kefuType) && kefuType.equals("2") && !TextUtils.isEmpty(companyId) && !TextUtils.isEmpty(fixed)) {
                        intent = new Intent(context, BridgeWebviewActivity.class);
                        intent.putExtra("kefu", true);
                        intent.putExtra("url", fixed);
                    } else {
                        TianRunChatUtil.entryChat(context, 4, "");
                    }
                } else if (bean.getType() == 2) {
                    intent = new Intent(context, MainActivity.class);
                } else if (bean.getType() == 3) {
                    intent = new Intent(context, FeedbackActivity.class);
                } else if (bean.getType() == 4) {

                    // A non-empty companyId takes precedence over shareSource and routes to
                    // clickShopShare. The return skips both the shareSource switch and the intent
                    // block.
                    if (!TextUtils.isEmpty(companyId)) {
                        iMoreListener.clickShopShare();
                        dismiss();
                        return;
                    }

                    // Cases 1 and 2 behave the same way; only the default branch builds a share
                    // popup from AppConfig values.
                    switch (shareSource) {
                        case 1:
                            if (iMoreListener != null) {
                                iMoreListener.clickShare();
                            }
                            break;
                        case 2:
                            if (iMoreListener != null) {
                                iMoreListener.clickShare();
                            }
                            break;
                        default:
                            // Posted so the popup is shown after the current click finishes; it
                            // anchors on the activity's decor view, since dismiss() runs right
                            // after and removes this dialog's window.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    View anchor = context instanceof Activity
                                            ? ((Activity) context).getWindow().getDecorView()
                                            : getWindow().getDecorView();
                                    new ShareViewForInvition(context).showPop(anchor,
                                            getShareParams());
                                }
                            });
                            break;
                    }
                    // Type 4 never sets intent, so it dismisses here. Types 2 and 3 dismiss only
                    // after startActivity below.
                    dismiss();
                }
                if (intent != null) {
                    context.startActivity(intent);
                    dismiss();
                }
            }
        });

        // Created with no data; items appear only once a MODULE_DATA message delivers them.
        horizontalAdapter = new HorizontalAdapter(context, R.layout.more_channel_item_view);
        //LayoutManagers
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        horizontalListView.setLayoutManager(llm);
        horizontalListView.setAdapter(horizontalAdapter);

    }

    /**
     * Resets the grid to the four fixed entries, then loads guide data on the calling thread
     * through moduleRunnable.
     */
    private void updateViewData() {
        List<MoreBean> mDatas = initData();
        adapter.setMoreBeans(mDatas);
        adapter.notifyDataSetChanged();
        moduleRunnable.run();
    }

    /**
     * Only prepares quickRequest and its listener; moduleRunnable sends the request when no cache
     * exists. onSuccess writes the response back as JSON, so later openings load from the cache.
     * Failures are ignored and leave the strip empty.
     */
    public void getQuickGuideData() {


        quickRequest = new GuideQuickRequest(getContext());
        quickRequest.setListener(new BaseHttpRequest.IRequestListener<GuideQuickBean>() {
            @Override
            public void onSuccess(GuideQuickBean result) {
                if (result == null) return;
                String json = gson.toJson(result);
                AppConfig.getInstance(context).setGuideSave(json);

                Message message = messageHandler.obtainMessage();
                message.what = MODULE_DATA;
                message.obj = result;
                messageHandler.sendMessage(message);
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_dialog);

        gson = new Gson();

        moreClose = findViewById(R.id.more_close);
        moreList = findViewById(R.id.more_list);
        horizontalListView = findViewById(R.id.more_horizontal);

        // Order matters: gson is set before anything parses, quickRequest exists before
        // moduleRunnable may call it, and initListener creates the adapters before updateViewData
        // fills them.
        getQuickGuideData();

        initListener();
        updateViewData();

    }

    /**
     * Must be called after construction, since it uses the keFuDataGetter created in init. An
     * empty companyId is sent as "0", while the raw value is kept for the click checks, which
     * treat empty as no shop.
     */
    public void setKefuInfo(String kefuType, String companyId, String sourceId) {
        this.kefuType = kefuType;
        this.companyId = companyId;
        keFuDataGetter.get53KefuUrl(TextUtils.isEmpty(companyId) ? "0" : companyId, sourceId);
    }

    private class MoreBean {
        private String name;
        private int type;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Grid adapter over MoreBean entries. getCount treats an unset list as empty, but getItem
     * assumes setMoreBeans has been called.
     */
    private class MoreAdapter extends BaseAdapter {

        private List<MoreBean> moreBeans;

        public void setMoreBeans(List<MoreBean> options) {
            this.moreBeans = options;
        }


        List<MoreBean> getMoreBeans() {
            return this.moreBeans;
        }

        @Override
        public int getCount() {
            return moreBeans == null ? 0 : moreBeans.size();
        }

        @Override
        public MoreBean getItem(int position) {
            return moreBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view = null;
            // A new row inflates more_list_item and caches its views in a ViewHolder tag; a
            // recycled row reuses the cached views.
            if (convertView == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.more_list_item, null);

                holder.img = view.findViewById(R.id.more_item_img);
                holder.name = view.findViewById(R.id.more_item_name);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            //获取item
            MoreBean bean = this.getItem(position);

            holder.name.setText(bean.getName());
            // The icon is picked by type. A type outside 1 to 4 keeps whatever icon the recycled
            // row last showed.
            if (bean.getType() == 1) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_more_xiaomishu));
            } else if (bean.getType() == 2) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_more_shouye));
            } else if (bean.getType() == 3) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_fankui));
            } else if (bean.getType() == 4) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_more_fenxiang));
            }

            return view;
        }

        class ViewHolder {
            private ImageView img;
            private TextView name;
        }
    }

    /**
     * Binds guide items into the horizontal strip. The base adapter starts with a null list and
     * receives items through setData.
     */
    private class HorizontalAdapter extends CommonRecyclerAdapter<GuideQuickBean.DataBean> {

        public HorizontalAdapter(Context context, int layoutId) {
            super(context, null, layoutId);
        }

        @Override
        protected void bindItem(final CommonViewHolder holder, int position, final GuideQuickBean.DataBean dataBean) {
            holder.setText(R.id.more_channel_name, dataBean.getQuickTitle());
            GlideLoadUtils.getInstance().glideLoad(context, dataBean.getQuickIconUrl(), (ImageView) holder.getView(R.id.more_channel_img), R.drawable.default_image);

            // Passes a copy holding only the link URL, native flag and parameters to
            // LinkAppManager, which needs context to be an Activity, then closes the dialog.
            holder.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GuideQuickBean.DataBean bean = new GuideQuickBean.DataBean.Builder()
                            .setLinkUrl(dataBean.getLinkUrl())
                            .setNative(dataBean.isIsNative())
                            .setParamsValue(dataBean.getParamsValue())
                            .builder();

                    LinkAppManager.getInstance((Activity) context).toGuideAction(bean);

                    dismiss();
                }
            });
        }
    }

    /**
     * clickShare serves share sources 1 and 2 when companyId is empty; clickShopShare is called
     * whenever companyId is set.
     */
    public interface IMoreListener {
        /**
         * 点击分享
         */
        void clickShare();

        /**
         * 点击店铺分享
         */
        void clickShopShare();
    }

    public void setMoreListener(IMoreListener listener) {
        iMoreListener = listener;
    }

    /**
     * Read on every share tap, so it can be changed while the dialog is showing.
     */
    public void setShareData(int shareSource) {
        this.shareSource = shareSource;
    }
}
