/*
 * Bottom sheet that shows a tag layout, tracks which tags are chosen and reports them when confirm
 * is tapped. The constructor prepares the window, then inflates the layout, then wires the views,
 * and setData, setTitleText and the getters rely on initView having run. KnowAddTagLayout pushes
 * each selection change into layoutList through tagClick, and confirm passes that list to the
 * OnCallBackListener before dismissing; the layout's add action is only forwarded to the listener,
 * leaving tag creation to the caller.
 */
package com.zalbelia.homedoapp.business.industryknowledge.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowTagChooseItem;
import com.zalbelia.homedoapp.business.industryknowledge.view.KnowAddTagLayout;

import java.util.ArrayList;
import java.util.List;

//添加标签的弹窗
public class AddTagDialog extends Dialog {
    /**
     * Must be an Activity, since init casts it to read the screen size; any other Context throws
     * ClassCastException.
     */
    private Context context;
    private TextView title;
    private KnowAddTagLayout knowAddTagLayout;
    /**
     * Tags currently chosen in the layout; its contents are replaced wholesale on every tagClick
     * callback.
     */
    private List<String> layoutList = new ArrayList<>();
    /**
     * Tags last passed to setData, kept apart from the view so getChooseItemList can hand out
     * copies.
     */
    private List<KnowTagChooseItem> chooseItemList = new ArrayList<>();
    private OnCallBackListener listener;

    public AddTagDialog(@NonNull Context context) {
        super(context, R.style.ChooseDialogStyle);
        this.context = context;
        // Window features have to be requested before setContentView adds content, so init must
        // stay ahead of it.
        init();
        setContentView(R.layout.add_tag_dialog);
        initView();
    }

    private void init(){
        Window window = this.getWindow();
        if (window != null) {
            window.requestFeature(1);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Sheet height is 40% of the screen height, truncated: a 2000-pixel-high display gives
            // 800.
            attributes.height = (int) (metrics.heightPixels * 0.4D);
            attributes.windowAnimations = R.style.BottomInAndOutStyle;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
    }

    private void initView(){
        title = findViewById(R.id.title);
        TextView cancel = findViewById(R.id.cancel);
        TextView determine = findViewById(R.id.determine);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    // Hands over layoutList itself, not a copy, so a receiver that keeps it sees
                    // later tagClick updates.
                    listener.onDetermineListener(layoutList);
                }
                dismiss();
            }
        });

        knowAddTagLayout = findViewById(R.id.tag_list);
        knowAddTagLayout.setTagClickListener(new KnowAddTagLayout.TagClickListener() {
            @Override
            public void onAddTagListener() {
                if(listener != null){
                    listener.onAddTagListener();
                }
            }

            @Override
            public void tagClick(List<String> list) {
                layoutList.clear();
                layoutList.addAll(list);
            }
        });
    }

    //获取当前弹窗的标签集合
    public List<KnowTagChooseItem> getChooseItemList(){
        List<KnowTagChooseItem> list = new ArrayList<>();
        // Returns a fresh list so callers can change it without touching chooseItemList; the items
        // inside are shared.
        list.addAll(chooseItemList);
        return list;
    }

    //获取当前选中的标签
    public List<String> getLayouList() {
        return layoutList;
    }

    public void setData(List<KnowTagChooseItem> list){
        chooseItemList.clear();
        // A null or empty list only clears the stored items; the layout keeps whatever tags it
        // already shows.
        if(list != null && !list.isEmpty()){
            chooseItemList.addAll(list);

            if(knowAddTagLayout != null){
                knowAddTagLayout.setLables(list,false);
            }
        }
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String titles){
        if(TextUtils.isEmpty(titles)){
            return;
        }

        if(title != null){
            title.setText(titles);
        }
    }

    public interface OnCallBackListener{
        void onAddTagListener();
        void onDetermineListener(List<String> choose);
    }
}
