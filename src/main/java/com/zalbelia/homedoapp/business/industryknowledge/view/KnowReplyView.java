/*
 * Binds a reply-editing window made of a title, a RichEditorNew rich-text editor and three toolbar
 * buttons: hide keyboard, insert picture and pick font size. All three buttons share one click
 * listener. The picture and font buttons each build their popup on first use and reuse it
 * afterwards, and a popup choice is forwarded to the OnCallBackListener rather than applied here.
 * The caller applies results through setImage, setFontSize and the other editor setters, and reads
 * the finished content with getHtml and getAllSrcHref. setInfo preloads the title and body from an
 * AddReplyResult.DateBean and keeps that object for getAddReplyResult.
 */
package com.zalbelia.homedoapp.business.industryknowledge.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.industryknowledge.bean.AddReplyResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.ReplyFontItem;
import com.zalbelia.homedoapp.business.industryknowledge.dialog.FontChoosePop;
import com.zalbelia.homedoapp.business.industryknowledge.dialog.PicChoosePop;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.rex.editor.view.RichEditorNew;

import java.util.ArrayList;
import java.util.List;

public class KnowReplyView {
    private TextView title;

    private RichEditorNew richEditorNew;
    /**
     * The window whose content holds the editor layout; initView looks up every id in it.
     */
    private Window view;
    /**
     * Cast to Activity when either popup is built, so it must be an Activity.
     */
    private Context context;


    /**
     * Receives toolbar and popup events; this class never inserts a picture or changes the font
     * size on its own in response.
     */
    public interface OnCallBackListener {
        void onFontItemListener(ReplyFontItem story);

        void onPicItemListener(String description);

        void onHideInputListener();

    }

    /**
     * Null until setListener is called; every callback checks it, so events before that are
     * dropped.
     */
    private OnCallBackListener listener;

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    private PicChoosePop picChoosePop;
    private FontChoosePop fontChoosePop;

    /**
     * Holds the last value passed to setInfo and is returned unchanged by getAddReplyResult; it is
     * null before setInfo.
     */
    private AddReplyResult.DateBean addReplyResult;

    public KnowReplyView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initView() {
        title = (TextView) view.findViewById(R.id.title);
        richEditorNew = (RichEditorNew) view.findViewById(R.id.edit);
        ImageView hideInputButton = (ImageView) view.findViewById(R.id.hide_input);
        ImageView addImage = (ImageView) view.findViewById(R.id.image);
        ImageView fontButton = (ImageView) view.findViewById(R.id.font);
        richEditorNew.setHint("请输入正文");
        richEditorNew.setNeedAutoPosterUrl(true);

        hideInputButton.setOnClickListener(onClickListener);
        addImage.setOnClickListener(onClickListener);
        fontButton.setOnClickListener(onClickListener);
    }

    /**
     * Dispatches on the tapped view's id. An id other than the three wired buttons falls through
     * the switch and does nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.hide_input:
                    if (listener != null) {
                        listener.onHideInputListener();
                    }
                    break;
                case R.id.font:
                    showFontDialog(v);
                    break;
                case R.id.image:
                    showPicDialog(v);
                    break;
            }
        }
    };

    /**
     * 选择图片或拍照
     */
    private void showPicDialog(View view) {
        // The popup and its callback are created only on the first tap, so focusEditor also runs
        // only on that first tap.
        if (picChoosePop == null) {
            richEditorNew.focusEditor();
            List<String> sourceList = new ArrayList<>();
            sourceList.add("拍照");
            sourceList.add("图片");
            picChoosePop = new PicChoosePop(sourceList, (Activity) context);
            picChoosePop.setListener(new PicChoosePop.OnCallBackListener() {
                @Override
                public void onItemListener(String story) {
                    if (listener != null) {
                        listener.onPicItemListener(story);
                    }
                }
            });
        }

        // Taps while the popup is already open are ignored instead of showing it again.
        if (!picChoosePop.isShowing()) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Places the popup at the button's screen x and 90 dp above the button's top edge,
            // converted to pixels by DensityUtil.
            picChoosePop.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - DensityUtil.dip2px(context, 90));
        }
    }


    /**
     * 选择字号
     */
    private void showFontDialog(View view) {
        if (fontChoosePop == null) {
            richEditorNew.focusEditor();
            // Builds six entries with types 0 through 5, all unselected; whichever item the popup
            // reports reaches onFontItemListener.
            List<ReplyFontItem> sourceList = new ArrayList<>();
            ReplyFontItem replyFontItem = new ReplyFontItem();
            replyFontItem.setSelected(false);
            replyFontItem.setType(0);
            sourceList.add(replyFontItem);

            replyFontItem = new ReplyFontItem();
            replyFontItem.setSelected(false);
            replyFontItem.setType(1);
            sourceList.add(replyFontItem);

            replyFontItem = new ReplyFontItem();
            replyFontItem.setSelected(false);
            replyFontItem.setType(2);
            sourceList.add(replyFontItem);

            replyFontItem = new ReplyFontItem();
            replyFontItem.setSelected(false);
            replyFontItem.setType(3);
            sourceList.add(replyFontItem);

            replyFontItem = new ReplyFontItem();
            replyFontItem.setSelected(false);
            replyFontItem.setType(4);
            sourceList.add(replyFontItem);

            replyFontItem = new ReplyFontItem();
            replyFontItem.setSelected(false);
            replyFontItem.setType(5);
            sourceList.add(replyFontItem);

            fontChoosePop = new FontChoosePop((Activity) context, sourceList);
            fontChoosePop.setListener(new FontChoosePop.OnCallBackListener() {
                @Override
                public void onItemListener(ReplyFontItem replyFontItem) {
                    // The keyboard call runs before the caller is told of the chosen font item.
                    showSoftKeyboard();
                    if (listener != null) {
                        listener.onFontItemListener(replyFontItem);
                    }
                }
            });
        }

        if (!fontChoosePop.isShowing()) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Unlike the picture popup, x is fixed at 0, so this popup starts at the left screen
            // edge, 50 dp above the button.
            fontChoosePop.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] - DensityUtil.dip2px(context, 50));
        }
    }

    public void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard rather than forcing it open, so the result depends on
        // the keyboard's current state.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * replyResult must not be null. An empty title or empty content leaves the current title or
     * editor text in place instead of clearing it.
     */
    public void setInfo(AddReplyResult.DateBean replyResult) {
        this.addReplyResult = replyResult;
        if (!TextUtils.isEmpty(replyResult.getTitle())) {
            setTitleText(replyResult.getTitle());
        }

        if (!TextUtils.isEmpty(replyResult.getAnswerContent())) {
            richEditorNew.setHtml(replyResult.getAnswerContent());
        }
    }

    public AddReplyResult.DateBean getAddReplyResult() {
        return addReplyResult;
    }

    public void setTitleText(String titleValue) {
        if (!TextUtils.isEmpty(titleValue)) {
            title.setText(titleValue);
        }
    }

    public void setImage(String imageUrl) {
        if (richEditorNew != null) {
            richEditorNew.insertImage(imageUrl);
        }
    }

    /**
     * The value goes straight to the editor; nothing here maps the popup's item type 0–5 to a
     * size, so the caller has to do that mapping.
     */
    public void setFontSize(int fontSize) {
        if (richEditorNew != null) {
            richEditorNew.setFontSize(fontSize);
        }
    }

    public void setEditBold() {
        if (richEditorNew != null) {
            richEditorNew.setBold();
        }
    }

    public void setItalic() {
        if (richEditorNew != null) {
            richEditorNew.setItalic();
        }
    }

    public void setUnderline() {
        if (richEditorNew != null) {
            richEditorNew.setUnderline();
        }
    }

    /**
     * Returns a new empty list instead of null when there is no editor.
     */
    public List<String> getAllSrcHref() {
        if (richEditorNew != null) {
            return richEditorNew.getAllSrcHref();
        }

        return new ArrayList<>();
    }

    /**
     * Returns an empty string instead of null when there is no editor.
     */
    public String getHtml() {
        if (richEditorNew != null) {
            return richEditorNew.getHtml();
        }

        return "";
    }


}
