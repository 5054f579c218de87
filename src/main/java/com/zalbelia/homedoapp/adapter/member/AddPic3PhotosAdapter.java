/*
 * Shows a grid of at most three chosen pictures plus a trailing "add picture" slot. getCount adds
 * one slot for the add button while the list is below MAX_SIZE. getView draws each slot either as
 * that button or as a loaded picture with a delete button. Tapping delete removes the entry and
 * redraws, and tapping the add slot calls the registered IAddPicAdapterListener. The caller then
 * passes the picked path to addPic, which appends it and redraws.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AddPic3PhotosAdapter extends BaseAdapter{
    /**
     * Holds the caller's own list, not a copy, so additions and removals made here are seen
     * through the caller's reference and through getPicList.
     */
    private List<String> mPicList;
    private Context mContext;

    /**
     * Caps both the slot count in getCount and the add-button check in the click handler.
     */
    private final int MAX_SIZE = 3;
    //添加图片按钮的点击回调
    private IAddPicAdapterListener mListener;

    public AddPic3PhotosAdapter(Context context, List<String> picList){
        this.mContext = context;

        mPicList = picList;
        // A null list becomes an empty one, so size checks and addPic never meet null.
        if(picList == null){
            mPicList = new ArrayList<>();
        }
    }

    /**
     * Worked example: 0 pictures give 1 slot (only the add button), 2 give 3 slots, and 3 give 3
     * slots, so the add button drops out once the limit is reached.
     */
    @Override
    public int getCount() {
        // ps: 添加图片按钮也设置为数据源的一部分
        return mPicList.size()<MAX_SIZE? mPicList.size()+1 : MAX_SIZE;
    }

    @Override
    public Object getItem(int i) {
        // No item object is exposed; getView and the click handlers read mPicList directly by
        // position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        Holder holder;
        // A new cell is inflated and its child views looked up once, then cached in the tag so
        // recycled cells skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.view_grid_item_add_pic, null);

            holder = new Holder();
            holder.picIv = (ImageView) convertView.findViewById(R.id.iv_gallery);
            holder.delpicBtn = (Button) convertView.findViewById(R.id.pic_delete_btn);
            holder.borderRl = (RelativeLayout) convertView.findViewById(R.id.pic_border_line);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        LogUtil.e("1231312","3          "+mPicList.size());
        // ps: 填充数据(注意注意! 必须判断是否添加了图片按钮进行填充显示图片)
        // 判断是否添加了"添加图片按钮"
        if(viewGroup.getChildCount() == position){
            // 没添加图片: 显示图片加号按钮
            if(mPicList.size() == position){
                // Slots are filled only when position equals the parent's child count, otherwise
                // the holder keeps what it showed. A position equal to the list size is the add
                // slot (with 2 pictures, position 2), which gets the camera image, no delete
                // button and a C1 border color.
                holder.picIv.setImageResource(R.drawable.list_bt_paizhao);
                holder.delpicBtn.setVisibility(View.GONE);
                holder.borderRl.setBackgroundColor(mContext.getResources().getColor(R.color.C1));
            }else{
                // 添加了, 则显示对应图片
                String picPath = mPicList.get(position);
                // Any lower position holds mPicList.get(position): the border drawable goes on the
                // background, the image loader draws the picture, and the delete button is shown.
                holder.picIv.setBackgroundResource(R.drawable.pic_border_line_bk);
                ImageLoaderWrapper.getImageLoader().displayImage(picPath, holder.picIv);
                holder.delpicBtn.setVisibility(View.VISIBLE);

            }
        }

        // Listeners are reset on every bind, not only at inflation, so a recycled cell's handlers
        // capture the position it now shows.
        addListener(position, holder);

        return convertView;
    }

    private void addListener(final int position, final Holder holder){
        holder.delpicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ps: 移除数据的操作要在 图片删除按钮的点击事件中进行
                mPicList.remove(position);
                // Removing shifts later pictures down one place, and the full redraw rebinds
                // handlers with the new positions; deleting index 0 of 3 leaves 2 pictures and
                // brings the add slot back at position 2.
                notifyDataSetChanged();
            }
        });

        //为添加图片按钮添加点击事件
        holder.picIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ps: 要判断位置(注意, 不是判断size)
                if(position == mPicList.size()){
                    // ps: 数据源的 大小 进行判断图片是否达到最大数量时
                    if(mPicList.size() >= MAX_SIZE){
                        // Only the trailing slot, whose position equals the size, acts as an add
                        // button; taps on picture slots do nothing, and at the limit the tap
                        // returns before any callback.
                        return;
                    }

                    // With no listener set the tap is ignored; a picture picked in response
                    // reaches the grid only through addPic.
                    if(mListener != null){
                        mListener.addPic();
                    }
                }
            }
        });
    }

    // ps: 暴露接口以提供 外部修改图片数据源 的方法
    public void addPic(String pic){
        // The new picture takes the old add slot, and the add button moves one place right.
        mPicList.add(pic);
        notifyDataSetChanged();
    }

    // ps: 暴露接口以提供 外部获取图片数据源 的方法
    public List<String> getPicList(){
        // Returns the live list the adapter draws from and mutates.
        return mPicList;
    }

    //图片添加按钮的点击事件回调接口
    public interface IAddPicAdapterListener{
        void addPic();
    }

    //设置 添加图片按钮的点击事件
    public void setAddPicAdapterClickListener(IAddPicAdapterListener listener){
        mListener = listener;
    }

    /**
     * Child views of one grid cell, cached in that cell's tag.
     */
    private class Holder {
        private Button delpicBtn;
        private ImageView picIv;
        private RelativeLayout borderRl;
    }
}
