/*
 * Embeds a LiveSaleActivity, started through a LocalActivityManager, as a view inside this
 * fragment and attaches or detaches it as ViewPager visibility changes. The decor view's tag, when
 * it is a LiveSaleActivity, serves as the handle for pausing, scroll requests and scroll-image
 * calls. While visible, the current bean's cid is written into the application-wide Param, so
 * state shared across the app follows whichever page is visible. A blurred background image covers
 * the content until the embedded activity reports a scroll. setData may come before or after the
 * view exists, and visibility hints may come before onCreateView; isFirst and isVisible bridge
 * that order.
 */
package com.zalbelia.homedoapp.business.livebroadcast.fragment;

import android.annotation.SuppressLint;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSingeBean;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.Param;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.LiveSaleActivity;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.LiveSingeActivity;
import com.zalbelia.homedoapp.business.news.utils.BlurTransformation;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.youth.banner.util.LogUtils;

public class CurrentFragment extends Fragment {
    private LocalActivityManager mLocalActivityManager;
    private LiveSingeBean dataSource;
    private String flag = "";
    private RelativeLayout rlContent;
    private ImageView ivBg;
    /**
     * True until onCreateView has run once; before that, visibility hints only record isVisible,
     * because rlContent does not exist yet.
     */
    private boolean isFirst = true;
    /**
     * Last hint from setUserVisibleHint; onCreateView reads it to build the content right away for
     * a page that was already visible.
     */
    private boolean isVisible;
    private View contentView;

    public CurrentFragment() {
    }

    @SuppressLint("ValidFragment")
    public CurrentFragment(LocalActivityManager localActivityManager, String flag) {
        mLocalActivityManager = localActivityManager;
        this.flag = flag;
    }

    public static CurrentFragment newInstance(LocalActivityManager localActivityManager, String flag) {
        return new CurrentFragment(localActivityManager, flag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e("===onCreate-current");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_current_view_fragment, container, false);
        rlContent = view.findViewById(R.id.viewgroup);
        ivBg = view.findViewById(R.id.iv_bg);
        // Handles a page that became visible before its view existed. Unlike setUserVisibleHint,
        // this builds the content even when no data has been set yet.
        if (isVisible) {
            if (dataSource != null) {
                Param param = BaseApplication.getBaseApplication().getParam();
                param.classId = dataSource.getCid();
                BaseApplication.getBaseApplication().setParam(param);
            }
            ivBg.setVisibility(View.VISIBLE);
            if (!GlideLoadUtils.isDestroy(getActivity())) {
                Glide.with(getActivity())
                        .load(R.drawable.icon_welcome)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(getActivity().getApplicationContext(), 30, 4)))
                        .error(R.drawable.icon_welcome)
                        .placeholder(R.drawable.icon_welcome)
                        .into(ivBg);
            }
            // Only one content view is created in this path; later visible hints reuse it rather
            // than starting the activity again.
            contentView = getContentView(mLocalActivityManager, flag);
            rlContent.addView(contentView);
        }
        isFirst = false;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("===onDestroy-current");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.e("===onDetach-current");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing playback here stops the embedded activity's playback when the host pauses,
        // because the embedded activity does not follow this fragment's lifecycle on its own.
        if (contentView != null && contentView.getTag() instanceof LiveSaleActivity) {
            ((LiveSaleActivity) contentView.getTag()).playPause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//viewpager下可见调用的方法
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.e("====setUserVisibleHint===" + isVisibleToUser);
        isVisible = isVisibleToUser;
        // For a visible hint after the first view creation, updates the shared classId and creates
        // or re-attaches the content; nothing happens while dataSource is still null.
        if (isVisibleToUser && !isFirst) {//可见时请求
            if (dataSource != null) {
                Param param = BaseApplication.getBaseApplication().getParam();
                param.classId = dataSource.getCid();
                BaseApplication.getBaseApplication().setParam(param);
                if (contentView == null) {
                    contentView = getContentView(mLocalActivityManager, flag);
                    rlContent.addView(contentView);
                } else {
                    if (contentView != null && contentView.getTag() instanceof LiveSaleActivity) {
                        // The view was detached when the page went invisible, but removing all
                        // children first keeps addView from failing if it is still attached;
                        // scrollRequest then tells the embedded activity it is on screen again.
                        rlContent.removeAllViews();
                        rlContent.addView(contentView);
                        ((LiveSaleActivity) contentView.getTag()).scrollRequest();
                    }
                }

            }
        } else {//不可见时暂停并移除
            // Also runs for a visible hint that arrives before onCreateView, because isFirst is
            // still true then; rlContent and ivBg are null at that point, so the null checks turn
            // it into a no-op.
            if (contentView != null && contentView.getTag() instanceof LiveSaleActivity) {
                ((LiveSaleActivity) contentView.getTag()).playPause();
            }
            if (rlContent != null) {
                rlContent.removeAllViews();
            }
            if (ivBg != null) {
                ivBg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Before the view exists, ivBg is null and only the bean is stored, and onCreateView shows the
     * welcome image instead. Afterwards, the bean's bgUrl is loaded blurred, with the welcome
     * image as placeholder and fallback. dataSource must not be null once ivBg exists.
     */
    public void setData(LiveSingeBean dataSource) {
        this.dataSource = dataSource;
        if (ivBg != null) {
            ivBg.setVisibility(View.VISIBLE);
            if (!GlideLoadUtils.isDestroy(getActivity())) {
                Glide.with(getActivity())
                        .load(dataSource.getBgUrl())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(getActivity().getApplicationContext(), 30, 4)))
                        .error(R.drawable.icon_welcome)
                        .placeholder(R.drawable.icon_welcome)
                        .into(ivBg);
            }
        }
    }

    /**
     * Finishes the embedded activity when the view's tag holds one; for any other tag it does
     * nothing.
     */
    private void destory(View mContentView) {
        if (mContentView.getTag() instanceof LiveSaleActivity) {
            ((LiveSaleActivity) mContentView.getTag()).finish();
        }
    }

    /**
     * Starts LiveSaleActivity under the id flag and returns its decor view for embedding. The
     * listener hides the blurred background once the activity reports a scroll, and passes the
     * list of neighbouring items to the host only when the host is a LiveSingeActivity.
     */
    private View getContentView(LocalActivityManager localActivityManager, String flag) {
        Intent intent = new Intent(getActivity(), LiveSaleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        View view = localActivityManager.startActivity(flag, intent).getDecorView();//动态加载子activity.
        if (view.getTag() instanceof LiveSaleActivity) {
            ((LiveSaleActivity) view.getTag()).setLiveInfoListener(new LiveSaleActivity.LiveInfoListener() {
                @Override
                public void isScroll() {
                    if (ivBg != null) {
                        ivBg.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccess(LiveSingeBean[] arrays) {
                    if (getActivity() instanceof LiveSingeActivity) {
                        ((LiveSingeActivity) getActivity()).setUpAndDown(arrays);
                    }
                }
            });
        }
        return view;
    }

    /**
     * With no embedded activity this returns true; otherwise the embedded activity decides.
     */
    public boolean scrollMethod() {
        if (contentView != null && contentView.getTag() instanceof LiveSaleActivity) {
            return ((LiveSaleActivity) contentView.getTag()).scrollMethod();
        }
        return true;
    }

    /**
     * Forwards the flag to the embedded activity; with no content view it does nothing.
     */
    public void setScrollImg(boolean isShow) {
        if (contentView != null && contentView.getTag() instanceof LiveSaleActivity) {
            ((LiveSaleActivity) contentView.getTag()).setScrollImg(isShow);
        }
    }

}
