package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;

import java.util.List;

/**
 * 首页“更多分类”中的分类标签，一行放不下时换行，选中的分类高亮，点击回调分类和位置
 */
public class NewMainCategoryView extends FlowLayout {

    private TagClickListener tagClickListener;

    public NewMainCategoryView(Context context) {
        super(context);
    }

    public NewMainCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewMainCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTagClickListener(TagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    /**
     * @param tags       分类
     * @param isShowMore true时追加在已有分类后面，false时替换已有分类
     */
    public void setLables(List<NewMainIndexResult.ChannelList> tags, boolean isShowMore) {
        if (!isShowMore) {
            removeAllViews();
        }
        if (tags == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final NewMainIndexResult.ChannelList tag : tags) {
            final int position = getChildCount();
            TextView tagView = (TextView) inflater.inflate(R.layout.vw_line_break_tag, this, false);
            tagView.setText(tag.getTitle());
            tagView.setSelected(tag.isSelect());
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tagClickListener != null) {
                        tagClickListener.tagClick(tag, position);
                    }
                }
            });
            addView(tagView);
        }
    }

    public interface TagClickListener {
        void tagClick(NewMainIndexResult.ChannelList tag, int posi);
    }
}
