/*
 * Wraps a caller-supplied content view in a PopupWindow that shows one scene image above an anchor
 * view. setData loads the image with GlideLoadUtils and binds a click on it that reports the given
 * id to the SceneImgListener. showUp positions the popup relative to the anchor's position on
 * screen.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.category.SceneBean;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

public class SceneImgPopupWindow extends PopupWindow {
    private Context mContext;
    private ImageView mSceneIv;
    private int popupWidth;
    private int popupHeight;
    private View mView;
    private SceneImgListener mListener;
    public SceneImgPopupWindow(Context context , View contentView, int width, int height) {
        super(contentView, width, height);
        this.mContext = context;
        initView(contentView);
    }

    private void initView(final View contentView) {
        this.mView = contentView;
        mSceneIv = (ImageView) contentView.findViewById(R.id.scene_goods_iv);
    }

    public void setData(final SceneBean.DataBean.CoordinateList coordinate, final int id){
        GlideLoadUtils.getInstance().glideLoad(mContext,coordinate.getImgUrl(),mSceneIv,R.drawable.default_image);
        mSceneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The listener is read at click time, so setListener may be called before or
                    // after setData.
                    mListener.requestId(id);
                }
            }
        });
    }

    public void setListener(SceneImgListener mListener) {
        this.mListener = mListener;
    }

    public interface  SceneImgListener{
        void requestId(int id);
    }

    //弹窗显示位置
    public void showUp(View anchor) {
        // 计算坐标
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // x centers a 100dp box on the anchor, and y places it 80dp above the anchor's top minus
        // the status bar height. For example, an anchor at (200,500) that is 60px wide, with
        // density 2 and a 50px status bar, gives x = 200+30-100 = 130 and y = 500-160-50 = 290.
        this.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0] + anchor.getWidth() / 2 - DimensUtils.dp2px(mContext,100f)/2,
                location[1] - DimensUtils.dp2px(mContext,80f) - WindowSizeUtil.getStatusBarHeight(mContext));
    }
}
