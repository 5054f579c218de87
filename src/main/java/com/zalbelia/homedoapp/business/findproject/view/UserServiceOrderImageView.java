/*
 * Binds the views of one window that show an order's photos: one top image, and a grid of nine
 * scene-image slots. Each slot is wrapped in an ItemView that holds its image, delete icon and add
 * icon. Clicks change no images here; they are forwarded to the IHomePageViewListener given to
 * setmListener. The shown images change only through setChooseImage, deleteChooseImage,
 * updateImage and updateInfoList. The type string "1" turns on the editable mode, and itemViewList
 * and topImageUrl are the shared state handed to the listener on save.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.bean.SceneImageBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class UserServiceOrderImageView {

    private LinearLayout topNull;
    private LinearLayout bottomNull;
    private LinearLayout bottomLayout;

    /**
     * One scene-image slot. Its imageId also serves as the slot's identity, because setChooseImage
     * and deleteChooseImage find the slot in itemViewList by comparing imageId, not by object
     * reference.
     */
    public class ItemView {
        private int position;
        private int deleteId;
        private int imageId;
        private String url;
        private ImageView imageView;
        private ImageView delete;
        private ImageView add;

        public ImageView getAdd() {
            return add;
        }

        public ImageView getDelete() {
            return delete;
        }

        public int getDeleteId() {
            return deleteId;
        }

        public int getImageId() {
            return imageId;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public int getPosition() {
            return position;
        }

        public String getUrl() {
            return url;
        }

        public void setAdd(ImageView add) {
            this.add = add;
        }

        public void setDelete(ImageView delete) {
            this.delete = delete;
        }

        public void setDeleteId(int deleteId) {
            this.deleteId = deleteId;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Click handler for a slot image. It sets selectType to 1, whereas the add button and the
     * editable top image use 0. It then passes the whole slot list and the tapped slot, and the
     * int argument receives selectType.
     */
    private class ImageItemListener implements View.OnClickListener {

        private ItemView itemView;

        ImageItemListener(ItemView itemView) {
            this.itemView = itemView;
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                selectType = 1;
                mListener.onImageItemListener(itemViewList, itemView, selectType);

            }
        }
    }

    /**
     * Click handler for a slot's delete icon. It only reports the slot to the listener; the slot
     * is emptied only when deleteChooseImage is called afterwards.
     */
    private class DeleteImageItemListener implements View.OnClickListener {

        private ItemView itemView;

        DeleteImageItemListener(ItemView itemView) {
            this.itemView = itemView;
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onDeleteItemListener(itemView);

            }
        }
    }

    /**
     * Starts empty and is set only by updateImage with a non-empty url. An empty url leaves it
     * unchanged, so save reports "" until a top image has been loaded.
     */
    private String topImageUrl = "";
    /**
     * Holds the last kind of pick: 0 for the add button or the editable top image, 1 for a slot.
     * Each value is sent straight to the listener in the same click.
     */
    private int selectType;
    private List<ItemView> itemViewList = new ArrayList<>();
    private Context context;
    private Window view;
    private String type;
    private ImageView imageView;
    private ImageView imageViewAdd;
    private RelativeLayout relativeLayout;
    private TextView addButton;
    /**
     * One handler, shared by the save button, the add button and the top image, that dispatches by
     * view id. Every branch does nothing while no listener is set.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.save:
                    if (mListener != null) {
                        mListener.onSaveListener(topImageUrl, itemViewList);
                    }
                    break;
                case R.id.add_button:
                    if (mListener != null) {
                        selectType = 0;
                        mListener.onAddButtonListener(selectType);
                    }
                    break;
                // In editable mode ("1"), tapping the top image behaves like the add button.
                // Otherwise it asks for a view of the current topImageUrl, which may still be "".
                case R.id.image_view:
                    if (mListener != null) {
                        if (TextUtils.equals(type, "1")) {
                            selectType = 0;
                            mListener.onAddButtonListener(selectType);
                        } else {
                            mListener.onImageListener(topImageUrl);
                        }
                    }
                    break;

            }
        }
    };
    private IHomePageViewListener mListener;

    /**
     * The window's content must already hold every id looked up in initView. Otherwise
     * findViewById returns null and the setOnClickListener calls that follow throw.
     */
    public UserServiceOrderImageView(Context context, Window view, String type) {
        this.context = context;
        this.view = view;
        this.type = type;

        initView();
    }

    /**
     * Looks up the fixed views and builds the nine slots in grid order. Then it wires the click
     * handlers and sets the labels and button visibility for the type.
     */
    private void initView() {
        imageView = view.findViewById(R.id.image_view);
        imageViewAdd = view.findViewById(R.id.image_view_add);
        relativeLayout = view.findViewById(R.id.image_layout);
        addButton = view.findViewById(R.id.add_button);
        TextView saveButton = view.findViewById(R.id.save);
        TextView textTop = view.findViewById(R.id.text_top);
        TextView textButton = view.findViewById(R.id.text_button);
        topNull = view.findViewById(R.id.top_null);
        bottomNull = view.findViewById(R.id.bottom_null);
        bottomLayout = view.findViewById(R.id.bottom_layout);
        // Clearing first keeps the list at exactly nine slots, with list index equal to the
        // position set on each slot (0 to 8).
        itemViewList.clear();
        ItemView itemView;

        // Each block pairs one slot's image, delete and add views with their ids, and attaches its
        // two click handlers before adding it to the list.
        itemView = new ItemView();
        itemView.setImageView(view.findViewById(R.id.one_image));
        itemView.setDelete(view.findViewById(R.id.one_delete));
        itemView.setAdd(view.findViewById(R.id.one_image_add));
        itemView.setImageId(R.id.one_image);
        itemView.setDeleteId(R.id.one_delete);
        itemView.setPosition(0);
        itemView.getImageView().setOnClickListener(new ImageItemListener(itemView));
        itemView.getDelete().setOnClickListener(new DeleteImageItemListener(itemView));
        itemViewList.add(itemView);
        itemView = new ItemView();
        itemView.setImageView(view.findViewById(R.id.two_image));
        itemView.setDelete(view.findViewById(R.id.two_delete));
        itemView.setAdd(view.findViewById(R.id.two_image_add));
        itemView.setImageId(R.id.two_image);
        itemView.setDeleteId(R.id.two_delete);
        itemView.setPosition(1);
        itemView.getImageView().setOnClickListener(new ImageItemListener(itemView));
        itemView.getDelete().setOnClickListener(new DeleteImageItemListener(itemView));
        itemViewList.add(itemView);
        itemView = new ItemView();
        itemView.setImageView(view.findViewById(R.id.three_image));
        itemView.setAdd(view.findViewById(R.id.three_image_add));
        itemView.setDelete(view.findViewById(R.id.three_delete));
        itemView.setImageId(R.id.three_image);
        itemView.setDeleteId(R.id.three_delete);
        itemView.setPosition(2);
        itemView.getImageView().setOnClickListener(new ImageItemListener(itemView));
        itemView.getDelete().setOnClickListener(new DeleteImageItemListener(itemView));
        itemViewList.add(itemView);
        itemView = new ItemView();
        itemView.setImageView(view.findViewById(R.id.four_image));
        itemView.setAdd(view.findViewById(R.id.four_image_add));
        itemView.setDelete(view.findViewById(R.id.four_delete));
        itemView.setImageId(R.id.four_image);
        itemView.setDeleteId(R.id.four_delete);
        itemView.setPosition(3);
        itemView.getImageView().setOnClickListener(new ImageItemListener(itemView));
        itemView.getDelete().setOnClickListener(new DeleteImageItemListener(itemView));
        itemViewList.add(itemView);
        itemView = new ItemView();
        itemView.setImageView(view.findViewById(R.id.five_image));
        itemView.setAdd(view.findViewById(R.id.five_image_add));
        itemView.setDelete(view.findViewById(R.id.five_delete));
        itemView.setImageId(R.id.five_image);
        itemView.setDeleteId(R.id.five_delete);
        itemView.setPosition(4);
        itemView.getImageView().setOnClickListener(new ImageItemListener(itemView));
        itemView.getDelete().setOnClickListener(new DeleteImageItemListener(itemView));
        itemViewList.add(itemView);
        itemView = new ItemView();
        itemView.setImageView(view.findViewById(R.id.six_image));
        itemView.setAdd(view.findViewById(R.id.six_image_add));
        itemView.setDelete(view.findViewById(R.id.six_delete));
        itemView.setImageId(R.id.six_image);
        itemView.setDeleteId(R.id.six_delete);
        itemView.setPosition(5);
        itemView.getImageView().setOnClickListener(new ImageItemListener(itemView));
        itemView.getDelete().setOnClickListener(new DeleteImageItemListener(itemView));
        itemViewList.add(itemView);
        itemView = new ItemView();
        itemView.setImageView(view.findViewById(R.id.seven_image));
        itemView.setAdd(view.findViewById(R.id.seven_image_add));
        itemView.setDelete(view.findViewById(R.id.seven_delete));
        itemView.setImageId(R.id.seven_image);
        itemView.setDeleteId(R.id.seven_delete);
        itemView.setPosition(6);
        itemView.getImageView().setOnClickListener(new ImageItemListener(itemView));
        itemView.getDelete().setOnClickListener(new DeleteImageItemListener(itemView));
        itemViewList.add(itemView);
        itemView = new ItemView();
        itemView.setImageView(view.findViewById(R.id.eight_image));
        itemView.setAdd(view.findViewById(R.id.eight_image_add));
        itemView.setDelete(view.findViewById(R.id.eight_delete));
        itemView.setImageId(R.id.eight_image);
        itemView.setDeleteId(R.id.eight_delete);
        itemView.setPosition(7);

        itemView.getImageView().setOnClickListener(new ImageItemListener(itemView));
        itemView.getDelete().setOnClickListener(new DeleteImageItemListener(itemView));
        itemViewList.add(itemView);
        itemView = new ItemView();
        itemView.setImageView(view.findViewById(R.id.night_image));
        itemView.setAdd(view.findViewById(R.id.night_image_add));
        itemView.setDelete(view.findViewById(R.id.night_delete));
        itemView.setImageId(R.id.night_image);
        itemView.setDeleteId(R.id.night_delete);
        itemView.setPosition(8);
        itemView.getImageView().setOnClickListener(new ImageItemListener(itemView));
        itemView.getDelete().setOnClickListener(new DeleteImageItemListener(itemView));
        itemViewList.add(itemView);


        //设置点击事件
        addButton.setOnClickListener(onClickListener);
        saveButton.setOnClickListener(onClickListener);
        imageView.setOnClickListener(onClickListener);
        // Type "1" shows the upload labels and the add and save buttons. Any other value, null
        // included, gives the read-only labels and hides both buttons.
        if (TextUtils.equals(type, "1")) {
            textTop.setText("上传派工单照片");
            textButton.setText("上传施工现场图");
            addButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
        } else {
            textTop.setText("派工单照片");
            textButton.setText("施工现场图");
            addButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
        }

    }

    /**
     * Derives each slot's icons from its url alone. A non-empty url shows delete and hides add; a
     * null or empty url shows add and hides delete. Callers run it after changing urls so the
     * icons follow.
     */
    private void notifyImageList(List<ItemView> itemViewList) {
        for (ItemView itemView : itemViewList) {
            if (!TextUtils.isEmpty(itemView.getUrl())) {
                itemView.getDelete().setVisibility(View.VISIBLE);
                itemView.getAdd().setVisibility(View.GONE);

            } else {
                itemView.getDelete().setVisibility(View.GONE);
                itemView.getAdd().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears the url both on the passed item and on the listed slot with the same imageId, which
     * may be the same object. It then asks Glide to load "" into that slot and rebuilds the icon
     * state.
     */
    public void deleteChooseImage(ItemView itemView) {
        if (itemView == null) {
            return;
        }
        itemView.setUrl("");
        for (ItemView itemView1 : itemViewList) {
            if (itemView1.getImageId() == itemView.getImageId()) {
                itemView1.setUrl("");
                // Glide is skipped once the activity is destroyed. The cast requires the context
                // to be an Activity, otherwise a ClassCastException is thrown.
                if (!GlideLoadUtils.isDestroy((Activity) context))
                    Glide.with(context).load("").into(itemView1.getImageView());
                itemView1.getAdd().setVisibility(View.VISIBLE);
            }
        }
        notifyImageList(itemViewList);

    }

    /**
     * Loads the passed item's url into the listed slot with the same imageId. The listed slot's
     * own url is left unchanged here, and notifyImageList reads that url. So the delete icon
     * appears only if the url was set on the listed object, for example the one received in
     * onImageItemListener.
     */
    public void setChooseImage(ItemView itemView) {
        if (itemView == null) {
            return;
        }
        for (ItemView itemView1 : itemViewList) {

            if (itemView1.getImageId() == itemView.getImageId()) {
                if (!GlideLoadUtils.isDestroy((Activity) context))
                    Glide.with(context).load(itemView.getUrl()).into(itemView1.getImageView());
                itemView1.getAdd().setVisibility(View.GONE);
            }
        }
        notifyImageList(itemViewList);
    }

    public void setmListener(IHomePageViewListener mListener) {
        this.mListener = mListener;
    }

    public interface IHomePageViewListener {
        void onSaveListener(String imageUrl, List<ItemView> listViewList);

        void onAddButtonListener(int position);

        void onImageListener(String imageUrl);

        void onImageItemListener(List<ItemView> listViewList, ItemView itemView, int position);

        void onDeleteItemListener(ItemView itemView);//删除图片
    }

    /**
     * An empty url shows the add placeholder in editable mode, and the empty-top placeholder
     * otherwise. A non-empty url stores it as topImageUrl, loads it and hides the add placeholder.
     */
    public void updateImage(String url) {
        if (TextUtils.isEmpty(url)) {
            if (TextUtils.equals(type, "1")) {
                imageViewAdd.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.VISIBLE);
                topNull.setVisibility(View.GONE);
            } else {
                imageViewAdd.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                topNull.setVisibility(View.VISIBLE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the add button's space in the layout once a top
            // image exists.
            addButton.setVisibility(View.INVISIBLE);
            topNull.setVisibility(View.GONE);
            topImageUrl = url;
            if (!GlideLoadUtils.isDestroy((Activity) context))
                Glide.with(context).load(url).into(imageView);
            imageViewAdd.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Read-only fill from server data, and data must not be null. Slot i gets sceneUrls[i] while i
     * is below the list size. For example, with 3 urls, slots 0 to 2 load images and slots 3 to 8
     * hide their image. Delete and add icons are hidden in every slot either way.
     */
    public void updateInfoList(SceneImageBean.DataBean data) {
        updateImage(data.getProofUrl());
        for (int i = 0; i < itemViewList.size(); i++) {
            if (data.getSceneUrls() != null && i < data.getSceneUrls().size()) {
                itemViewList.get(i).getDelete().setVisibility(View.INVISIBLE);
                itemViewList.get(i).getAdd().setVisibility(View.INVISIBLE);
                itemViewList.get(i).setUrl(data.getSceneUrls().get(i));
                if (!GlideLoadUtils.isDestroy((Activity) context))
                    Glide.with(context).load(itemViewList.get(i).getUrl()).into(itemViewList.get(i).getImageView());
            } else {
                itemViewList.get(i).getDelete().setVisibility(View.INVISIBLE);
                itemViewList.get(i).getImageView().setVisibility(View.INVISIBLE);
                itemViewList.get(i).getAdd().setVisibility(View.INVISIBLE);
            }
        }
        // With no scene urls (null or empty), the grid is swapped for the empty-bottom
        // placeholder.
        if (data.getSceneUrls() == null || data.getSceneUrls().isEmpty()) {
            bottomLayout.setVisibility(View.GONE);
            bottomNull.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            bottomNull.setVisibility(View.GONE);
        }
    }

}
