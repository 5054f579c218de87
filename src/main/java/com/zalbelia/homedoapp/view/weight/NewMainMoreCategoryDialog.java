/*
 * A full-width popup that shows a set of category channels and reports which one the user taps.
 * The constructor inflates the layout and calls initView, which wires the inner category view so a
 * tap is forwarded to the registered listener and then closes the popup; a tap on the outer area
 * also closes it. setChannelLists builds a fresh copy of each given channel and hands the copies
 * to the category view.
 */
package com.zalbelia.homedoapp.view.weight;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;

import java.util.ArrayList;
import java.util.List;

public class NewMainMoreCategoryDialog extends PopupWindow {

    private Activity activity;

    private NewMainCategoryView categoryView;

    private TagClickListener tagClickListener;


    public NewMainMoreCategoryDialog(Activity activity) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.new_main_more_category_dialog, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setTouchable(true);
        // Being focusable lets the popup take focus from the activity while it is shown, alongside
        // the outside-touch settings above.
        setFocusable(true);
        view.setFocusableInTouchMode(true);
        initView(view);
    }

    private void initView(View inflate) {
        categoryView = inflate.findViewById(R.id.category_view);
        categoryView.setTagClickListener(new NewMainCategoryView.TagClickListener() {
            @Override
            public void tagClick(NewMainIndexResult.ChannelList tag, int posi) {
                // The listener is optional; the popup is dismissed after a tap whether or not one
                // has been set.
                if (tagClickListener != null){
                    tagClickListener.tagClick(tag, posi);
                }
                dismiss();
            }
        });

        // 外部区域点击取消
        inflate.findViewById(R.id.outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setChannelLists(List<NewMainIndexResult.ChannelList> channelLists){
        // A null list leaves the labels already shown unchanged.
        if (categoryView != null && channelLists != null){
            List<NewMainIndexResult.ChannelList> mChannelLists = new ArrayList<>();
            for (NewMainIndexResult.ChannelList tag : channelLists) {
                // Only the fields set below are carried over, so any other field of a channel
                // keeps its default value in the copy.
                NewMainIndexResult.ChannelList newTag = new NewMainIndexResult.ChannelList();
                newTag.setLinkUrl(tag.getLinkUrl());
                newTag.setNative(tag.isNative());
                newTag.setPoType(tag.getPoType());
                newTag.setCategoryId(tag.getCategoryId());
                newTag.setCategoryLevel(tag.getCategoryLevel());
                newTag.setParamsValue(tag.getParamsValue());
                newTag.setPhoto(tag.getPhoto());
                newTag.setTitle(tag.getTitle());
                newTag.setCanLogin(tag.isCanLogin());
                newTag.setTabId(tag.getTabId());
                mChannelLists.add(newTag);
            }
            categoryView.setLables(mChannelLists,false);
        }
    }

    public void setTagClickListener(TagClickListener listener){
        this.tagClickListener = listener;
    }

    /**
     * Receives the tapped channel and the position reported for it by the category view.
     */
    public interface TagClickListener {
        void tagClick(NewMainIndexResult.ChannelList tag, int posi);
    }
}
