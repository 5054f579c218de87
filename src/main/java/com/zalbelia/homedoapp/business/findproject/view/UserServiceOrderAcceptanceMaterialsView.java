/*
 * Binds an order-acceptance screen's widgets, found in the given Window, to a host listener. The
 * screen has a single proof image slot with add and delete buttons, and a four-column grid of up
 * to nine scene images that ends in an add tile. Taps open the PictureSelector gallery or a
 * zoomable photo viewer. Picked media and delete requests are passed up to the listener rather
 * than applied here. The host pushes fresh data back through updateImage or updateInfoList, which
 * rebuild the visible state. The context must be a UserServiceOrderAcceptanceMaterialsActivity,
 * because the gallery and viewer calls cast it to that type.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.activity.UserServiceOrderAcceptanceMaterialsActivity;
import com.zalbelia.homedoapp.business.findproject.adapter.SceneAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.SceneImageBean;
import com.zalbelia.homedoapp.business.findproject.bean.SceneImageMultiltem;
import com.zalbelia.homedoapp.utils.GlideEngine;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.view.dialog.PhotoViewFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class UserServiceOrderAcceptanceMaterialsView {

    private RecyclerView scene_rv;
    private ImageView imageView,imageViewAdd,proof_delete;
    private Context context;
    private Window view;
    private View mFooter;
    /**
     * Backs the scene grid. Its data list holds type 1 image items followed by at most one type 2
     * add tile.
     */
    private SceneAdapter scenAdpter;
    /**
     * Receives every user action. While it is null, taps on the proof image and delete buttons,
     * and picked media results, are dropped silently.
     */
    private IHomePageViewListener mListener;
    /**
     * Holds the last non-empty proof URL passed to updateImage. It is not cleared when an empty
     * URL arrives.
     */
    private String topImageUrl = "";
    private String type = "";

    /**
     * Views are resolved and listeners wired at once, so the Window's content must already be
     * inflated before construction.
     */
    public UserServiceOrderAcceptanceMaterialsView(Context c, Window v, String type) {
        context = c;
        view = v;
        this.type = type;
        initView();

    }

    private void initView() {
        imageView =  view.findViewById(R.id.proof_image);
        imageViewAdd =  view.findViewById(R.id.proof_image_add);
        proof_delete =  view.findViewById(R.id.proof_delete);
        scene_rv =  view.findViewById(R.id.scene_rv);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onProof();
                }
            }
        });

        // The proof picker allows exactly one item of any media type except GIF, compressed to
        // quality 80. The chosen list goes to onProofAdd unchanged.
        imageViewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create((UserServiceOrderAcceptanceMaterialsActivity)context)
                        .openGallery(PictureMimeType.ofAll())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isWeChatStyle(true)
                        .isMaxSelectEnabledMask(true)
                        .maxSelectNum(1)// 可选择的最大数量
                        .minSelectNum(1)// 可选择的最小数量
                        .imageSpanCount(3)
                        .closeAndroidQChangeWH(true)
                        .isPreviewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .isCompress(true)
                        .compressQuality(80)
                        .synOrAsy(true)
                        .isGif(false)
                        .isPreviewEggs(true)
                        .minimumCompressSize(100)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (mListener != null) {
                                    mListener.onProofAdd(result);
                                }
                            }

                            // Cancelling the picker notifies nobody, so the proof slot stays as it
                            // was.
                            @Override
                            public void onCancel() { }
                        });
            }
        });



        proof_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onProofDelete();
                }
            }
        });


        GridLayoutManager manager = new GridLayoutManager(context, 4);
        scene_rv.setLayoutManager(manager);
        // Starts empty; items appear only after updateInfoList.
        scenAdpter = new SceneAdapter(context, new ArrayList<>());
        scene_rv.setAdapter(scenAdpter);

        // A click on any child view of an item hands the adapter's current list and the item
        // position to onDelete. Removing the item and refreshing the grid is left to the listener.
        scenAdpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    mListener.onDelete(adapter.getData(),position);
                }
            }
        });

        scenAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SceneImageMultiltem> items= adapter.getData();
                // The count includes the add tile when it is present, so maxSize - 1 is the number
                // of images already shown.
                int maxSize = adapter.getData().size();
                int type = items.get(position).getType();
                // 2 为添加按钮
                if (type == 2){
                    // Remaining capacity is nine minus the images already shown. With 3 images
                    // plus the add tile, maxSize is 4, so up to 9-(4-1)=6 more may be picked.
                    PictureSelector.create((UserServiceOrderAcceptanceMaterialsActivity)context)
                            .openGallery(PictureMimeType.ofAll())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isWeChatStyle(true)
                            .isMaxSelectEnabledMask(true)
                            .maxSelectNum(9-(maxSize-1))// 可选择的最大数量
                            .minSelectNum(1)// 可选择的最小数量
                            .imageSpanCount(3)
                            .closeAndroidQChangeWH(true)
                            .isPreviewImage(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .isCompress(true)
                            .compressQuality(80)
                            .synOrAsy(true)
                            .isGif(false)
                            .isPreviewEggs(true)
                            .minimumCompressSize(100)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    if (mListener != null) {
                                        mListener.onUpImg(result);
                                    }
                                }
                                @Override
                                public void onCancel() { }
                            });
                }else {

                    // Collects the URL of every item, including the add tile's empty one when it
                    // sits last, so that position points at the same entry in the viewer list as
                    // in the grid.
                    ArrayList<String> urls = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++){
                        urls.add(items.get(i).getUrl());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("photoList", urls);
                    bundle.putInt("showPosition", position);
                    PhotoViewFragment photoViewFragment = PhotoViewFragment.newInstance();
                    photoViewFragment.setArguments(bundle);
                    // The viewer opens at the tapped position, under tag "ZOOM", in the activity's
                    // fragment manager.
                    photoViewFragment.show(((UserServiceOrderAcceptanceMaterialsActivity)context).getSupportFragmentManager(), "ZOOM");
                }
            }
        });
    }

    /**
     * Setting the listener again replaces the previous one. Actions before the first call are
     * lost.
     */
    public void setmListener(IHomePageViewListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 更新顶部凭证图片
     */
    public void updateImage(String url) {
        // A null or empty URL returns the slot to its "add" state. The image becomes INVISIBLE
        // rather than GONE, so it still holds its layout space.
        if (TextUtils.isEmpty(url)){
            imageViewAdd.setVisibility(View.VISIBLE);
            proof_delete.setVisibility(View.GONE);
            proof_delete.setVisibility(View.GONE);
            imageView.setVisibility(View.INVISIBLE);
        }else {
            imageView.setVisibility(View.VISIBLE);
            topImageUrl = url;
            // Glide loading is skipped once the activity is destroyed, but the visibility switch
            // below still happens.
            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                Glide.with(context).load(url).into(imageView);
            }
            imageViewAdd.setVisibility(View.GONE);
            proof_delete.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 更新凭证图片和现场图片列表
     */
    public void updateInfoList(SceneImageBean.DataBean dataBean) {
        // sceneUrls must be non-null. An empty list yields just the add tile.
        updateImage(dataBean.getProofUrl());
        List<String> sceneUrls = dataBean.getSceneUrls();
        List<SceneImageMultiltem> multiltems = new ArrayList<>();
        //转换数据为MultiItemData 类型
        for (int i = 0; i < sceneUrls.size(); i++) {
            SceneImageMultiltem data = new SceneImageMultiltem();
            data.setUrl(sceneUrls.get(i));
            data.setType(1);
            multiltems.add(data);
        }
        //添加按钮
        if (multiltems.size() < 9) {
            // The add tile is appended only while fewer than nine images exist, which caps the
            // grid at nine images. Its URL is empty because it shows no picture.
            SceneImageMultiltem addItem = new SceneImageMultiltem();
            addItem.setUrl("");
            addItem.setType(2);
            multiltems.add(addItem);
        }
        // setNewData replaces the whole list, so the grid shows exactly this data afterwards.
        scenAdpter.setNewData(multiltems);
    }

    /**
     * Callbacks through which the host performs every change. This view never edits its own data.
     */
    public interface IHomePageViewListener {
        /**
         * position indexes into data, which is the adapter's list at the moment of the click.
         */
        void onDelete(List<SceneImageMultiltem> data, int position);

        /**
         * Scene media picked through the add tile, limited to the remaining capacity.
         */
        void onUpImg(List<LocalMedia> result);

        void onProof();

        /**
         * The single proof item picked through the add button.
         */
        void onProofAdd(List<LocalMedia> result);

        void onProofDelete();

    }
}
