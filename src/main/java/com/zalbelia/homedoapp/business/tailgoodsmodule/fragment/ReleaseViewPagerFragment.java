/*
 * Drives one tab of a release form that publishes a goods-source post when the tab title is "货源"
 * and a want-to-buy post for any other title. A cached draft for the title is read on a background
 * single-thread pool and handed to a Handler; a parsed draft refills the form, and otherwise the
 * user's last contact details are fetched. Submitting first fetches the 河豆 price, then uploads the
 * pictures directly or shows a cost dialog that can save the draft and open the purchase screen.
 * Uploaded picture URLs replace the local list before the matching save request runs.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.UserHeDouActivity;
import com.zalbelia.homedoapp.base.NewBaseFragment;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.GetLastUserDetailResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.GetPriceInfoByConditionResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.SaveSourceProductResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.TailReleasePicResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.dialog.ConsumptionHeDouDialog;
import com.zalbelia.homedoapp.business.tailgoodsmodule.dialog.ContinueReleaseAlertDialog;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.GetLastUserDetailRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.GetPriceInfoByConditionRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.SaveSourceProductRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.SaveWantBuyRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.ReleaseViewPagerView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.getter.member.ReturnGoods6PicsDataGetter;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.SelectPicUtils;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.PhotoViewFragment;
import com.zalbelia.homedoapp.view.member.CustomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The view reports picture taps, deletions and submits back through the listener methods, and the
 * fragment answers by calling addImage, deleteImage and updateDataInfo on it.
 */
public class ReleaseViewPagerFragment extends NewBaseFragment implements ReleaseViewPagerView.IHomePageViewListener {
    /**
     * Passed to CustomDialog when the user picks how to choose a photo.
     */
    private static final String CAMERA_FILENAME = "select_camera";
    /**
     * The message type LoadCacheRunnable posts, so that handleMessage can tell a cache result from
     * any other message.
     */
    private static final int DATA_MESSAGE = 0x3E9;
    /**
     * release Layout view
     **/
    private ReleaseViewPagerView releaseViewPagerView;

    /**
     * Shared by draft parsing in initCreateData and draft saving in the buy-河豆 callback, so both
     * use the same JSON form of DateBean.
     */
    private Gson gson = new Gson();

    private SaveSourceProductRequest sourceProductRequest;
    private SaveWantBuyRequest wantBuyRequest;
    private GetLastUserDetailRequest getLastUserDetailRequest;
    private GetPriceInfoByConditionRequest getPriceInfoByConditionRequest;
    private ReturnGoods6PicsDataGetter dataGetter;
    private ConsumptionHeDouDialog consumptionHeDouDialog;
    private ContinueReleaseAlertDialog continueReleaseAlertDialog;
    /**
     * The form last submitted through onSubmitListener. It stays null until the first submit, and
     * both the upload callbacks and the cost dialog read it.
     */
    private SaveSourceProductResult.DateBean dateBean;
    //fragment加载时，需要把加载到的title保存好
    private String title;
    //保存最后一次选中的tab的title
    private String selectPosition;

    /**
     * Created lazily by showLoadDialog and reused. It is closed by the save and upload callbacks.
     */
    private Dialog mProgressDialog;

    /**
     * A no-op when the dialog was never created or is already hidden, so failure paths can call it
     * without checking.
     */
    private void dismissLoadDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    /**
     * Created once with the title known at that moment and reused by initData, setUserVisibleHint
     * and onResumeData.
     */
    private LoadCacheRunnable loadCacheRunnable;

    public static ReleaseViewPagerFragment newInstance() {
        return new ReleaseViewPagerFragment();
    }

    /**
     * Recreates the pool after unInit has set it to null, which lets execute keep working after a
     * destroyed instance shut it down.
     */
    public static void init() {
        if (null == pool) {
            pool = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * The pool is static, so shutting it down here stops queued cache loads for every instance,
     * not just this one.
     */
    public static void unInit() {
        if (null != pool && !pool.isShutdown()) {
            pool.shutdownNow();
            pool = null;
        }
    }

    /**
     * A single thread, so cache reads run one at a time in submit order.
     */
    private static ExecutorService pool;

    /**
     * 对外提供线程池执行异步方法一个接口
     *
     * @param r
     */
    public static void execute(Runnable r) {
        // Called first so that pool is never null here, even after an earlier unInit.
        init();
        pool.execute(r);
    }

    /**
     * The Handler has no explicit Looper, so callbacks run on the looper of the thread that built
     * the fragment. That is where initCreateData, and through it the view updates, execute.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == DATA_MESSAGE) {
                String cacheResult = (String) msg.obj;
                // Runs before the cache is cleared. The draft is therefore applied once and is not
                // found again on the next visibility or resume load.
                initCreateData(cacheResult);
                if (TextUtils.equals("货源", title)) {
                    //不管本地加载是否成功，都清除缓存数据
                    AppConfig.getInstance(getActivity()).setSourceGoodsReleaseData("");
                } else {
                    AppConfig.getInstance(getActivity()).setWantByReleaseData("");
                }
            } else {
                initCreateData("");
            }
            return false;
        }
    });

    /**
     * Reads the saved draft JSON off the calling thread. It uses the title captured at
     * construction, not the fragment's current field.
     */
    private class LoadCacheRunnable implements Runnable {

        private String title;

        LoadCacheRunnable(String title) {
            this.title = title;
        }

        @Override
        public void run() {
            // Stays empty if the read throws, and the handler then takes the fetch-contact-details
            // path.
            String result = "";
            try {
                if (TextUtils.equals("货源", title)) {
                    result = AppConfig.getInstance(getActivity()).getSourceGoodsReleaseData();
                } else {
                    result = AppConfig.getInstance(getActivity()).getWantByReleaseData();
                }
            } catch (Exception e) {

            }
            //数据发送信息  减轻主线程的压力
            Message dataMessage = messageHandler.obtainMessage();
            // The message is sent even when the result is empty, so every run ends in
            // initCreateData and in the cache clear.
            dataMessage.what = DATA_MESSAGE;
            dataMessage.obj = result;
            messageHandler.sendMessage(dataMessage);
        }
    }

    /**
     * An empty string, or JSON that does not parse, falls back to getLastUserDetailRequest. That
     * request exists only after initData, so an early call does nothing.
     */
    private void initCreateData(String result) {
        if (TextUtils.isEmpty(result)) {
            if (getLastUserDetailRequest != null) {
                getLastUserDetailRequest.request();
            }
        } else {
            // This local shadows the dateBean field, so a restored draft fills the view without
            // setting the field that the upload callbacks read.
            SaveSourceProductResult.DateBean dateBean = null;
            try {
                dateBean = gson.fromJson(result, SaveSourceProductResult.DateBean.class);
            } catch (Exception e) {

            }
            if (dateBean != null) {
                releaseViewPagerView.updateDataInfo(dateBean);
                // Shown only when a draft was actually restored, offering to submit it straight
                // away.
                showContinueReleaseAlertDialog();
            } else {
                if (getLastUserDetailRequest != null) {
                    getLastUserDetailRequest.request();
                }
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.release_view_pager_fragment;
    }

    @Override
    protected void initData() {
        // Reads the arguments "title_text" and "select_position". Missing values default to "货源",
        // so a bare newInstance acts as the goods-source tab.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title_text");
            selectPosition = bundle.getString("select_position");
        }
        if (TextUtils.isEmpty(title)) {
            title = "货源";
        }

        if (TextUtils.isEmpty(selectPosition)) {
            selectPosition = "货源";
        }

        // The title is handed to the view before any data arrives.
        releaseViewPagerView.setGoodsNumberKey(title);

        // Only the tab matching the selected title loads its cache here. For example, title "求购"
        // with selectPosition "货源" skips the load until setUserVisibleHint reports the tab
        // visible.
        if (TextUtils.equals(selectPosition, title)) {
            if (loadCacheRunnable == null) {
                loadCacheRunnable = new LoadCacheRunnable(title);
            }
            execute(loadCacheRunnable);
        }

        // Both save listeners close the progress dialog and toast. Only success finishes the
        // activity, so after a failure the form stays open for another try.
        sourceProductRequest = new SaveSourceProductRequest(getActivity());
        sourceProductRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String error, int status) {
                dismissLoadDialog();
                ToastUtils.showNormalCenter("发布失败！");
            }

            @Override
            public void onSuccess(StringResult result) {
                dismissLoadDialog();
                ToastUtils.showNormalCenter("发布货源成功！");
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        wantBuyRequest = new SaveWantBuyRequest(getActivity());
        wantBuyRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String error, int status) {
                dismissLoadDialog();
                ToastUtils.showNormalCenter("发布失败！");
            }

            @Override
            public void onSuccess(StringResult result) {
                dismissLoadDialog();
                ToastUtils.showNormalCenter("发布求购成功！");
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        getPriceInfoByConditionRequest = new GetPriceInfoByConditionRequest(getActivity());
        // The price result decides the next step: a value of zero or less goes straight to upload,
        // and otherwise the cost dialog opens with type 0 or 1.
        getPriceInfoByConditionRequest.setListener(new BaseHttpRequest.IRequestListener<GetPriceInfoByConditionResult>() {
            @Override
            public void onFailed(String error, int status) {
                ToastUtils.showNormalCenter("获取河豆信息失败！");
            }

            @Override
            public void onSuccess(GetPriceInfoByConditionResult result) {
                if (result != null && result.getData() != null) {
                    if (result.getData().getHomeBean() <= 0) {
                        //如果是0.说明是免费不花钱的，先请求第一步，再发布货源
                        if (dataGetter != null) {
                            showLoadDialog();
                            // dateBean was set by onSubmitListener before this price request was
                            // sent, so the current form's pictures are uploaded.
                            dataGetter.requestHttp(dateBean.getProductPicList());
                        }
                    } else {
                        // Only a strictly larger price counts as short. For example, price 5 with
                        // balance 3 gives type 0 with release disabled, while price 5 with balance
                        // 5 gives type 1.
                        if (result.getData().getHomeBean() > result.getData().getNoIosHomeBean()) {
                            showConsumptionHeDouDialog(0, result);
                        } else {
                            showConsumptionHeDouDialog(1, result);
                        }
                    }
                } else {
                    ToastUtils.showNormalCenter("获取河豆信息失败！");
                }
            }
        });
        // The second step of a release: it uploads the picture list and returns the server URLs.
        dataGetter = new ReturnGoods6PicsDataGetter(getActivity());
        dataGetter.set6PicsListener(new ReturnGoods6PicsDataGetter.GoodsReturn6PicsListener() {
            @Override
            public void onRequestFail(String error) {
                dismissLoadDialog();
                ToastUtils.showNormalCenter("产品图片上传失败，请联系客服进行河豆退还操作！");
            }

            @Override
            public void onRequestSuccess(List<String> result) {
                dateBean.setProductPicList(result);
                if (TextUtils.equals("货源", title)) {
                    sourceProductRequest.request(dateBean);
                } else {
                    wantBuyRequest.request(dateBean);
                }
            }
        });

        // Prefills contact fields when no draft is found. Failure and empty data both pass an
        // empty DateBean, so the form is still populated.
        getLastUserDetailRequest = new GetLastUserDetailRequest(getActivity());
        getLastUserDetailRequest.setListener(new BaseHttpRequest.IRequestListener<GetLastUserDetailResult>() {

            @Override
            public void onFailed(String error, int status) {
                releaseViewPagerView.updateDataInfo(new SaveSourceProductResult.DateBean());
            }

            @Override
            public void onSuccess(GetLastUserDetailResult result) {
                if (result != null && result.getData() != null) {
                    // Only company, contact name, mobile and QQ are copied over, and the other
                    // fields stay at their defaults.
                    SaveSourceProductResult.DateBean dateBean = new SaveSourceProductResult.DateBean();
                    dateBean.setCompany(result.getData().getCompany());
                    dateBean.setLinkMan(result.getData().getLinkMan());
                    dateBean.setMobile(result.getData().getMobile());
                    dateBean.setQq(result.getData().getQq());
                    releaseViewPagerView.updateDataInfo(dateBean);
                } else {
                    releaseViewPagerView.updateDataInfo(new SaveSourceProductResult.DateBean());
                }
            }
        });
    }

    @Override
    protected void initView(View view) {
        releaseViewPagerView = new ReleaseViewPagerView(getActivity(), view);
        releaseViewPagerView.setListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClickListener(TailReleasePicResult data) {
        // An add-slot tap starts photo picking after permissions. Any other tap opens a
        // single-image zoom viewer, provided the URL is not empty.
        if (data == null) return;
        if (data.isAddPic()) {
            startSelectPic();
        } else {
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                ArrayList<String> photos = new ArrayList<>();
                photos.add(data.getImageUrl());
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("photoList", photos);
                bundle.putInt("showPosition", 0);
                PhotoViewFragment dialogFragment = PhotoViewFragment.newInstance();
                dialogFragment.setArguments(bundle);
                if (getActivity() != null) {
                    // The zoom viewer is shown only while the fragment still has an activity to
                    // host it.
                    dialogFragment.show(getActivity().getSupportFragmentManager(), "ZOOM");
                }
            }
        }
    }

    @Override
    public void onSubmitListener(SaveSourceProductResult.DateBean dateBean) {
        // A null form is ignored, and the last submitted dateBean is kept.
        if (dateBean == null) return;
        this.dateBean = dateBean;
        if (getPriceInfoByConditionRequest != null) {
            // The third argument is always 1. The fourth is 0 for the "货源" tab and 1 for any
            // other, so the price matches the post type.
            getPriceInfoByConditionRequest.request(String.valueOf(dateBean.getProvinceId()), String.valueOf(dateBean.getCategoryId()), 1, !TextUtils.equals("货源", title) ? 1 : 0);
        }
    }

    @Override
    public void onDeletedListener(TailReleasePicResult data) {
        if (data == null) return;
        releaseViewPagerView.deleteImage(data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled results return before any path is read, so no empty image is added.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        if (requestCode == 2000) {

            String photoPathFromUri = SelectPicUtils.getPhotoPicture(getActivity(), data);
            // 创建图片文件名称
            SelectPicUtils.createImageFile();
            SelectPicUtils.setImageToView(data, getActivity(), photoPathFromUri);
            //更新图片
            finishCropPic("file://" + SelectPicUtils.mCurrentPhotoPath);

        } else if (requestCode == 1000) {
            SelectPicUtils.setImageToView(data, getActivity(), SelectPicUtils.mCurrentPhotoPath);
            //更新图片
            finishCropPic("file://" + SelectPicUtils.mCurrentPhotoPath);
        }
    }

    /**
     * 选择照片方式框
     */
    private void showSelectPicBoard() {
        CustomDialog.showSelectPicDialog(getActivity(), CAMERA_FILENAME);
    }

    /**
     * 开始选择新照片
     */
    private void startSelectPic() {
        // Picking always goes through the permission request, and the chooser opens only when
        // camera and storage permissions are granted.
        requestPermission();
    }

    private void requestPermission() {
        PermissionUtils.getInstance().requestPermission(getActivity(), new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                showSelectPicBoard();
            }

            @Override
            public void failed() {
                //失败不做处理
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Wraps the path as a non-add-slot item, so tapping it later opens the zoom viewer instead of
     * the picker.
     */
    private void finishCropPic(String url) {
        if (!TextUtils.isEmpty(url)) {
            TailReleasePicResult result = new TailReleasePicResult();
            result.setImageUrl(url);
            result.setAddPic(false);
            releaseViewPagerView.addImage(result);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Returns early before initData has set title, so no runnable is created with a null
        // title.
        if (isVisibleToUser) {
            if (TextUtils.isEmpty(title)) {
                return;
            }

            if (loadCacheRunnable == null) {
                loadCacheRunnable = new LoadCacheRunnable(title);
            }
            execute(loadCacheRunnable);
        }
    }

    /**
     * Unlike setUserVisibleHint, title is not checked here. A call before initData makes a
     * runnable with a null title, and that runnable reads the want-to-buy cache.
     */
    public void onResumeData() {
        if (loadCacheRunnable == null) {
            loadCacheRunnable = new LoadCacheRunnable(title);
        }
        execute(loadCacheRunnable);
    }

    /**
     * Type 0 disables release and shows the not-enough-balance layout, and any other type enables
     * release. In both layouts, the buy action saves the draft first.
     */
    private void showConsumptionHeDouDialog(int type, GetPriceInfoByConditionResult data) {
        consumptionHeDouDialog = new ConsumptionHeDouDialog(getActivity());
        consumptionHeDouDialog.setListener(new ConsumptionHeDouDialog.OnCallBackListener() {
            @Override
            public void onBuyHeDouListener() {
                // The draft is saved under the current title before leaving for the purchase
                // screen, so the next cache load can restore it and offer to continue.
                String json = gson.toJson(dateBean);
                if (TextUtils.equals("货源", title)) {
                    AppConfig.getInstance(getActivity()).setSourceGoodsReleaseData(json);
                } else {
                    AppConfig.getInstance(getActivity()).setWantByReleaseData(json);
                }
                consumptionHeDouDialog.dismiss();
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), UserHeDouActivity.class);
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void onReleaseListener() {
                consumptionHeDouDialog.dismiss();
                if (dataGetter != null) {
                    showLoadDialog();
                    // Release uses the same upload-then-save path as a free post.
                    dataGetter.requestHttp(dateBean.getProductPicList());
                }
            }
        });
        // The amount text is built the same way for both the full sentence and the part passed for
        // colouring.
        SpannableString deductionKey = SpannableStringUtils.findSearch(Color.parseColor("#FF0000"), "发布此信息需扣除" + StringUtils.subZeroAndDot(String.valueOf(data.getData().getHomeBean())) + "河豆", StringUtils.subZeroAndDot(String.valueOf(data.getData().getHomeBean())));
        consumptionHeDouDialog.setDeductionKey(deductionKey);
        SpannableString balanceNumber = SpannableStringUtils.findSearch(Color.parseColor("#2F7BFF"), "您的河豆余额：" + StringUtils.subZeroAndDot(String.valueOf(data.getData().getNoIosHomeBean())), StringUtils.subZeroAndDot(String.valueOf(data.getData().getNoIosHomeBean())));
        consumptionHeDouDialog.setBalanceNumber(balanceNumber);
        if (type == 0) {
            //河豆余额不足显示购买河豆
            consumptionHeDouDialog.setBuyHedouText("购买河豆");
            consumptionHeDouDialog.setBuyHedouHide(true);
            //河豆余额不足禁用确认发布点击事件  和  横向分界线隐藏,没有文字提示
            consumptionHeDouDialog.setBuyHedouColor(Color.parseColor("#2F7BFF"));
            consumptionHeDouDialog.setRelease("确认发布");
            consumptionHeDouDialog.setReleaseColor(Color.parseColor("#888888"));
            consumptionHeDouDialog.setReleaseOnClick(false);
            consumptionHeDouDialog.setLineHide(true);
            consumptionHeDouDialog.setBalanceNullTextHide(true);
        } else {
            //如果显示购买河豆
            consumptionHeDouDialog.setBuyHedouText("购买河豆");
            consumptionHeDouDialog.setBuyHedouHide(false);
            //河豆余额充足,点击事件 和 分界线显示,有文字提示
            consumptionHeDouDialog.setBuyHedouColor(Color.parseColor("#2F7BFF"));
            consumptionHeDouDialog.setRelease("确认发布");
            consumptionHeDouDialog.setReleaseColor(Color.parseColor("#2F7BFF"));
            consumptionHeDouDialog.setReleaseOnClick(true);
            consumptionHeDouDialog.setLineHide(false);
            consumptionHeDouDialog.setBalanceNullTextHide(false);
        }
        // Skipped when the host activity is already destroyed, so an answer that arrives late does
        // not try to show a dialog.
        if (!GlideLoadUtils.isDestroy(getActivity())) {
            if (!consumptionHeDouDialog.isShowing()) {
                consumptionHeDouDialog.show();
            }
        }
    }

    private void showContinueReleaseAlertDialog() {
        // Built once and reused, so repeated draft restores do not stack dialogs.
        if (continueReleaseAlertDialog == null) {
            continueReleaseAlertDialog = new ContinueReleaseAlertDialog(getActivity());
            continueReleaseAlertDialog.setListener(new ContinueReleaseAlertDialog.OnCallBackListener() {
                @Override
                public void onCancelListener() {
                    continueReleaseAlertDialog.dismiss();
                }

                @Override
                public void onComfirmListener() {
                    continueReleaseAlertDialog.dismiss();
                    // Confirming asks the view to commit the restored form.
                    releaseViewPagerView.releaseCommit();
                }
            });
        }
        if (!GlideLoadUtils.isDestroy(getActivity())) {
            if (!continueReleaseAlertDialog.isShowing()) {
                continueReleaseAlertDialog.show();
            }
        }
    }

    private void showLoadDialog() {
        // The cast to LoadingDialog depends on DialogTool.createProgressDialog returning that
        // type.
        if (mProgressDialog == null) {
            mProgressDialog = DialogTool.createProgressDialog(getActivity());
            ((LoadingDialog) mProgressDialog).setMessage("发布中...");
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shuts down the shared static pool. A later execute from any instance recreates it
        // through init.
        unInit();
    }

}
