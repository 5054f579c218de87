/*
 * Drives the share-card screen of LiveBillActivity, binding to views already in the activity's
 * window instead of inflating its own layout. The constructor finds the views and fills a
 * horizontal template strip with built-in entries. It then starts two requests: one that can
 * replace the templates with server ones, and one that fetches the card content. Choosing a
 * template paints its image as the card background, while the album entry first asks for camera
 * and storage permissions and then opens a picture picker. setBodyData fills the title, inviter
 * name, date, cover, avatar and a QR code, and the QR bitmap arrives later through the
 * QRCodeEncoder.Delegate callbacks.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.livebroadcast.activity.LiveBillActivity;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveBillAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveBillAdapterBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveBillInfoResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveBillConfigRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveBillInfoRequest;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.utils.Base64Utils;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.member.CustomDialog;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the QR encoder's delegate, so encoding results come back to onEncodeQRCodeFailure or
 * onEncodeQRCodeSuccess.
 */
public class LiveBillView implements QRCodeEncoder.Delegate{
    public RelativeLayout shareView;
    /**
     * Holds the content most recently passed to setBodyData; it stays null until the info request
     * succeeds.
     */
    public LiveBillInfoResult.DataBean dataBean;
    /**
     * Typed as the activity rather than a plain Context because the constructor needs its window
     * and the permission and dialog helpers receive it.
     */
    private LiveBillActivity mContext;
    private View rootView;
    private TextView tvTitle,tvDesc,tvDate,mForeDate,mAfterDate;
    private ImageView ivContent;
    private ImageView ivQrCode;
    private ImageView tvHead;
    private RecyclerView recyclerView;
    private RelativeLayout mLayout;
    private LinearLayout mLLDate,ll_tv_show;
    private TextView tv_fit;
    private LiveBillAdapter adapter;
    /**
     * Passed to the picture dialog as the file name it uses for a camera shot.
     */
    private static final String CAMERA_FILENAME = "select_camera";
    /**
     * The activity must already have set its content view, because every view is looked up in the
     * window's decor view and would otherwise be null.
     */
    public LiveBillView(LiveBillActivity context) {
        this.mContext = context;
        rootView = mContext.getWindow().getDecorView();
        // initView must run first: initData uses recyclerView, and the request callbacks use the
        // text and image views.
        initView();
        initData();
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The strip shows the built-in templates straight away; requestData may later replace
        // them.
        adapter = new LiveBillAdapter(mContext,mokeData(),R.layout.bill_adater_item);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new LiveBillAdapter.ItemClickListener() {
            @Override
            public void itemClick(LiveBillAdapterBean bean) {
                //相册
                if(!TextUtils.isEmpty(bean.getBillId()) && bean.getBillId().equals("相册")){
                    //动态权限
                    requestPermission();
                }else{
                    // Any other entry, whether built-in or from the server, becomes the card
                    // background.
                    defaultImageDeal(bean);
                }
            }
        });
        // Both requests are sent together, and their replies may arrive in either order because
        // each updates different views.
        requestData();
        requestBodyData();
    }

    private void defaultImageDeal(LiveBillAdapterBean bean) {
        if (shareView == null)
            return;

        // Glide cannot start a load for a destroyed activity, so nothing is loaded once the screen
        // is gone.
        if (GlideLoadUtils.isDestroy(mContext)) {
            return;
        }

        // Built-in entries load a drawable resource id, while server entries load the image
        // address from getBillImage.
        if(bean.isLocal()){
            Glide.with(mContext).load(bean.getLocalImage()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource,
                                            @Nullable Transition<? super Drawable> transition) {
                    // Clears the current background before applying the new drawable.
                    shareView.setBackgroundDrawable(null);
                    shareView.setBackgroundDrawable(resource);
                }
            });
        }else{
            Glide.with(mContext).load(bean.getBillImage()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource,
                                            @Nullable Transition<? super Drawable> transition) {
                    shareView.setBackgroundDrawable(null);
                    shareView.setBackgroundDrawable(resource);
                }
            });
        }
    }

    /**
     * 申请相机和存储权限
     */
    private void requestPermission() {
        // The picker opens only when all three permissions are granted; a refusal leaves the
        // screen unchanged.
        PermissionUtils.getInstance().requestPermission(mContext, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                showPicSelectDialog();
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Lets the activity reset the strip's selection by calling the adapter's updateState with
     * position 0 and false.
     */
    public void clearSelState(){
        if(adapter!=null){
            adapter.updateState(0,false);
        }
    }

    protected void showPicSelectDialog() {
        CustomDialog.showSelectPicDialog(mContext,CAMERA_FILENAME);
    }

    private void initView() {
        mLayout = rootView.findViewById(R.id.layout);
        ll_tv_show = rootView.findViewById(R.id.ll_tv_show);
        tv_fit = rootView.findViewById(R.id.tv_fit);
        tvHead = rootView.findViewById(R.id.bill_head);
        tvDesc = rootView.findViewById(R.id.tv_desc);
        tvTitle = rootView.findViewById(R.id.tv_title);
        ivContent = rootView.findViewById(R.id.iv_content);
        tvDate = rootView.findViewById(R.id.tv_date);
        mLLDate = rootView.findViewById(R.id.ll_date);
        mForeDate = rootView.findViewById(R.id.tv_fore_data);
        mAfterDate = rootView.findViewById(R.id.tv_after_data);
        ivQrCode = rootView.findViewById(R.id.iv_qrcode);
        recyclerView = rootView.findViewById(R.id.rv_bill);
        shareView = rootView.findViewById(R.id.rl_share_bg);
    }

    /**
     * Returns four entries in display order: three built-in templates, the first marked checked,
     * then the album entry, which has an icon but no background image.
     */
    private List<LiveBillAdapterBean> mokeData(){
        List<LiveBillAdapterBean> list = new ArrayList<>();
        LiveBillAdapterBean bean1 = new LiveBillAdapterBean();
        bean1.setBillId("1");
        bean1.setCheck(true);
        bean1.setLocal(true);
        bean1.setLocalIcon(R.drawable.live_model_one);
        bean1.setLocalImage(R.drawable.live_model_one_img);
        LiveBillAdapterBean bean2 = new LiveBillAdapterBean();
        bean2.setBillId("2");
        bean2.setCheck(false);
        bean2.setLocal(true);
        bean2.setLocalIcon(R.drawable.live_model_two);
        bean2.setLocalImage(R.drawable.live_model_two_img);

        LiveBillAdapterBean bean3 = new LiveBillAdapterBean();
        bean3.setBillId("3");
        bean3.setCheck(false);
        bean3.setLocal(true);
        bean3.setLocalIcon(R.drawable.live_model_three);
        bean3.setLocalImage(R.drawable.live_model_three_img);

        LiveBillAdapterBean bean4 = new LiveBillAdapterBean();
        bean4.setBillId("相册");
        bean4.setCheck(false);
        bean4.setLocal(true);
        bean4.setLocalIcon(R.drawable.live_open_album);

        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        return list;
    }

    /**
     * Asks for the card content for the class id held in the application's shared parameters.
     */
    private void requestBodyData() {
        LiveBillInfoRequest infoRequest = new LiveBillInfoRequest(mContext);
        infoRequest.setNewsListener(new LiveBillInfoRequest.NewsListener() {
            @Override
            public void onSuccess(LiveBillInfoResult bean) {
                // A reply without data leaves the views as they are.
                if (bean != null && bean.getData() != null) {
                    setBodyData(bean.getData());
                }
            }

            @Override
            public void onFailed(String failedMsg, int errorCode) {
                // Only failures of this request are shown to the user; failures of the template
                // request are silent.
                ToastUtils.show(failedMsg);
            }
        });

        infoRequest.requestNewsData(BaseApplication.getBaseApplication().getParam().classId);
    }


    /**
     * Fetches the template list from the server.
     */
    private void requestData() {
        LiveBillConfigRequest billConfigRequest = new LiveBillConfigRequest(mContext);
        billConfigRequest.setNewsListener(new LiveBillConfigRequest.NewsListener() {
            @Override
            public void onSuccess(List<LiveBillAdapterBean> beans) {
                // An empty or null list keeps the built-in templates instead of blanking the
                // strip.
                if(beans!=null && beans.size() >0){
                    adapter.setData(beans);
                }
            }

            @Override
            public void onFailed(String failedMsg, int errorCode) {

            }
        });
        billConfigRequest.requestNewsData();
    }

    @Override
    public void onEncodeQRCodeFailure() {
        ToastUtils.show("该链接有误,不能生成二维码");
    }

    @Override
    public void onEncodeQRCodeSuccess(Bitmap bitmap) {
        // The delegate calls this with a bitmap 80dp wide, as requested in setBodyData.
        ivQrCode.setImageBitmap(bitmap);
    }

    /**
     * 头部分享模板
     */
    public void setBodyData(LiveBillInfoResult.DataBean dataBean1) {
        // Stored in the public field so that other code can read the content behind the card.
        this.dataBean = dataBean1;
        tvTitle.setText(""+dataBean.getTitle());

        // 标题长时适配
        ll_tv_show.post(new Runnable() {
            @Override
            public void run() {
                // An empty name skips this block, so the name view keeps whatever text it had
                // before.
                if (!TextUtils.isEmpty(dataBean1.getName())) {
                    int ll_tv_show_w = ll_tv_show.getMeasuredWidth();
                    float tv_fit_w = tv_fit.getPaint().measureText("邀请您一起看直播");
                    // The name gets whatever the fixed invitation text leaves. Example: a 600px
                    // row with a 200px invitation text leaves 400px; a 450px name is fixed to
                    // (int)(400 + 0.5) = 400px wide, while a 300px name keeps WRAP_CONTENT.
                    float desc_w = ll_tv_show_w - tv_fit_w;
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tvDesc.getLayoutParams();
                    float tv_desc_w = tvDesc.getPaint().measureText(dataBean1.getName());
                    if (tv_desc_w > desc_w) {
                        linearParams.width = (int) (desc_w + 0.5);
                    } else {
                        linearParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    }
                    tvDesc.setLayoutParams(linearParams);
                    tvDesc.setText(dataBean1.getName());
                }
            }
        });


        // A time such as "A B" is split at spaces into "A" for the first date view and "B" for the
        // second; a time without a space leaves both date views unchanged.
        if (!TextUtils.isEmpty(dataBean.getTime()) && dataBean.getTime().contains(" ")) {
            String[] date_all = dataBean.getTime().split(" ");
            mForeDate.setText(TextUtils.isEmpty(date_all[0]) ? "" : date_all[0]);
            mAfterDate.setText(TextUtils.isEmpty(date_all[1]) ? "" : date_all[1]);
        }

        // Shows default_image while the cover loads and if it cannot be loaded.
        GlideLoadUtils.getInstance().glideLoad(mContext,dataBean1.getPlayImg(),ivContent,R.drawable.default_image);
        //生成二维码
        if(!TextUtils.isEmpty(dataBean.getUrl())){
            String shareId = String.valueOf(UserInfoConfig.getInstance(mContext).getAccountId());
            String str = Base64Utils.encodeToString(shareId);
            // The Base64 form of the account id is appended as shareId with actType=1, and the
            // code is drawn 80dp wide in pixels for this screen.
            QRCodeEncoder.encodeQRCode(dataBean.getUrl()+"&actType=1&shareId="+str, DimensUtils.dp2px(mContext,80),this);
        }

        // Loads the avatar through the universal image loader, which reports back through the
        // callbacks below.
        ImageLoaderWrapper.getImageLoader().displayImage(this.dataBean.getUserIcon(),tvHead,new ImageLoadingListener(){

            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view,
                                        FailReason failReason) {
                // A failed load falls back to the default head image.
                tvHead.setImageResource(R.drawable.head_touxiang_btn_normal);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view,
                                          Bitmap loadedImage) {
                // An empty address also gets the default head image instead of the loaded bitmap.
                if(TextUtils.isEmpty(imageUri)){
                    tvHead.setImageResource(R.drawable.head_touxiang_btn_normal);
                }else{
                    tvHead.setImageBitmap(loadedImage);
                }

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }
}
