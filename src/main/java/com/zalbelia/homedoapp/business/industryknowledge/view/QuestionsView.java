/*
 * Drives a question form inside a Window: a category picker, a tag picker, voice input, and a text
 * box with a remaining-character counter. Category and tag lists are fetched from the server on
 * the first click, then cached, and each successful fetch opens its dialog. Choices made in the
 * dialogs are written into one shared AddQuestionsResult.DateBean, and notifyData then uses it to
 * toggle the arrow icons and the tag strip. Callers read the form back through
 * getAddQuestionsResult, getEditContent and the isExist checks, and can prefill it with
 * setInfoDatail. The context must be an Activity, because the click and voice handlers cast it.
 */
package com.zalbelia.homedoapp.business.industryknowledge.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.dialog.search.VoiceSearchDialog;
import com.zalbelia.homedoapp.business.industryknowledge.bean.AddQuestionsResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowCategoryResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowTagChooseItem;
import com.zalbelia.homedoapp.business.industryknowledge.bean.LabelListResult;
import com.zalbelia.homedoapp.business.industryknowledge.dialog.AddTagDialog;
import com.zalbelia.homedoapp.business.industryknowledge.dialog.CategoryChooseDialog;
import com.zalbelia.homedoapp.business.industryknowledge.dialog.SimpleTagTextDialog;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.CategoryTypeListRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.LabelListRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuestionsView {

    private Context context;
    /**
     * Root window that initView searches with findViewById for every widget.
     */
    private Window view;
    private TextView categoryValue;
    private ImageView categoryImage;
    private KnowAddTagLayout knowAddTagLayout;
    private ImageView tagImage;
    private EditText feedbackInput;
    private TextView inputNumber;

    /**
     * Dialogs are built on first use and then reused, so their listeners are attached only once.
     */
    private CategoryChooseDialog categoryChooseDialog = null;
    private AddTagDialog addTagDialog = null;
    private SimpleTagTextDialog simpleTagTextDialog = null;
    private VoiceSearchDialog voiceSearchDialog = null;
    /**
     * Stays null until a dialog callback creates it or notifyData receives a non-null bean, so
     * getAddQuestionsResult can return null.
     */
    private AddQuestionsResult.DateBean addQuestionsResult = null;
    private CategoryTypeListRequest categoryTypeListRequest;
    /**
     * Cache of server categories; an empty list makes the next click request them again.
     */
    private List<KnowCategoryResult.ItemList> categoryList = new ArrayList<>();
    private LabelListRequest labelListRequest;
    /**
     * Holds server labels plus tags the user typed in, which get id 0L.
     */
    private List<LabelListResult.Items> lablList = new ArrayList<>();

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Compares the window's soft-input mode with SOFT_INPUT_STATE_VISIBLE, and only then
            // hides the keyboard before a dialog opens.
            if (((Activity) context).getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
                // 隐藏输入法
                InputMethodManager imm = (InputMethodManager) ((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
            }
            switch (v.getId()) {
                case R.id.category_layout:
                    // 分类
                    if (categoryList.isEmpty()) {
                        // The dialog is not shown here; the request listener's onSuccess opens it
                        // once the response arrives.
                        categoryTypeListRequest.request(0, 0);
                    } else {
                        showCategoryDialog(categoryList);
                    }
                    break;
                case R.id.tag_layout:
                    // 标签
                    if (lablList.isEmpty()) {
                        labelListRequest.request(0, 0, 2);
                    } else {
                        showTagDialog(lablList);
                    }
                    break;
                // Tapping the strip of chosen tags acts like the tag row, so the selection can be
                // edited again.
                case R.id.tag_list:
                    // 标签
                    if (lablList.isEmpty()) {
                        labelListRequest.request(0, 0, 2);
                    } else {
                        showTagDialog(lablList);
                    }
                    break;
                case R.id.voice_layout:
                    // 语音
                    voiceListener();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Widgets are bound first so the fields used by the callbacks exist; the request objects are
     * created before any click can reach onClickListener.
     */
    public QuestionsView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
        initCategoryList();
        initLabelListRequest();
    }

    /**
     * 问题分类请求
     */
    private void initCategoryList() {
        categoryTypeListRequest = new CategoryTypeListRequest(context);
        // A null result or null data gets the same toast as a network failure, and the dialog is
        // not opened.
        categoryTypeListRequest.setListener(new BaseHttpRequest.IRequestListener<KnowCategoryResult>() {
            @Override
            public void onFailed(String failedDes, int errorCode) {
                ToastUtils.showNormalCenter("获取问题分类数据失败");
            }

            @Override
            public void onSuccess(KnowCategoryResult knowCategoryResult) {
                if (null == knowCategoryResult || null == knowCategoryResult.getData()) {
                    ToastUtils.showNormalCenter("获取问题分类数据失败");
                } else {
                    // Clearing before addAll stops repeated loads from duplicating entries.
                    categoryList.clear();
                    if (null != knowCategoryResult.getData().getItems()) {
                        categoryList.addAll(knowCategoryResult.getData().getItems());
                    }
                    // Opens even when items is null; the dialog is then empty and categoryList
                    // stays empty, so the next click fetches again.
                    showCategoryDialog(categoryList);
                }
            }
        });
    }

    /**
     * 初始化提问标签列表请求
     */
    private void initLabelListRequest() {
        labelListRequest = new LabelListRequest(context);
        labelListRequest.setListener(new BaseHttpRequest.IRequestListener<LabelListResult>() {
            @Override
            public void onFailed(String failedDes, int errorCode) {
                ToastUtils.showNormalCenter("获取标签数据失败");
            }

            @Override
            public void onSuccess(LabelListResult labelListResult) {
                if (labelListResult == null || labelListResult.getData() == null) {
                    ToastUtils.showNormalCenter("获取标签数据失败");
                    return;
                }
                // Replaces the cache, including any tags the user added earlier.
                lablList.clear();
                if (labelListResult.getData().getItems() != null) {
                    lablList.addAll(labelListResult.getData().getItems());
                }
                showTagDialog(lablList);
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        LinearLayout categoryLayout = view.findViewById(R.id.category_layout);
        LinearLayout tagLayout = view.findViewById(R.id.tag_layout);
        categoryValue = view.findViewById(R.id.category_value);
        categoryImage = view.findViewById(R.id.category_image);
        knowAddTagLayout = view.findViewById(R.id.tag_list);
        tagImage = view.findViewById(R.id.tag_image);
        feedbackInput = view.findViewById(R.id.feedback_input);
        inputNumber = view.findViewById(R.id.input_number);
        LinearLayout voiceLayout = view.findViewById(R.id.voice_layout);

        categoryLayout.setOnClickListener(onClickListener);
        tagLayout.setOnClickListener(onClickListener);
        voiceLayout.setOnClickListener(onClickListener);
        knowAddTagLayout.setOnClickListener(onClickListener);

        knowAddTagLayout.setNoCheck(true);

        feedbackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入框限制50字符
                int i = 50 - feedbackInput.getText().toString().trim().length();
                if (i < 0) {
                    i = 0;
                }
                inputNumber.setText(String.format(Locale.CHINA, "还可输入%d字", i));
            }
        });
    }

    /**
     * 分类选择对话框
     */
    private void showCategoryDialog(List<KnowCategoryResult.ItemList> listList) {
        // Dialog entries are category names in the same order as categoryList.
        List<String> list = new ArrayList<>();
        if (listList != null) {
            for (KnowCategoryResult.ItemList item : listList) {
                list.add(item.getCategoryName());
            }
        }
        // The listener reads categoryList at selection time, so it sees later reloads without
        // being rebuilt.
        if (categoryChooseDialog == null) {
            categoryChooseDialog = new CategoryChooseDialog(context);
            categoryChooseDialog.setListener(new CategoryChooseDialog.OnCallBackListener() {
                @Override
                public void onDetermineListener(String str) {
                    if (addQuestionsResult == null) {
                        addQuestionsResult = new AddQuestionsResult.DateBean();
                    }
                    categoryValue.setText(str);

                    // Maps the chosen name back to an id using the first matching name; if nothing
                    // matches, the bean keeps its previous categoryId.
                    for (KnowCategoryResult.ItemList itemList : categoryList) {
                        if (TextUtils.equals(itemList.getCategoryName(), str)) {
                            addQuestionsResult.setCategoryId(itemList.getCategoryId());
                            break;
                        }
                    }
                    // Stores the bean and hides the category arrow when the id is above 0.
                    notifyData(addQuestionsResult);
                }
            });
        }
        categoryChooseDialog.setData(list);
        // Preselects whatever category text is currently shown.
        categoryChooseDialog.setSelect(categoryValue.getText().toString().trim());
        if (!categoryChooseDialog.isShowing()) {
            categoryChooseDialog.show();
        }
    }

    /**
     * 标签选择对话框
     */
    private void showTagDialog(List<LabelListResult.Items> lableList) {
        // Server labels become type 0 entries, and null items are skipped.
        List<KnowTagChooseItem> list = new ArrayList<>();
        if (lableList != null) {
            for (LabelListResult.Items item : lableList) {
                if (item == null) {
                    continue;
                }
                KnowTagChooseItem tagChooseItem = new KnowTagChooseItem();
                tagChooseItem.setName(item.getLabelName());
                tagChooseItem.setType(0);
                list.add(tagChooseItem);
            }
        }

        // The type 1 entry is the add action; it is appended on every call so it always comes
        // last.
        KnowTagChooseItem tagChooseItem = new KnowTagChooseItem();
        tagChooseItem.setName("+添加标签");
        tagChooseItem.setType(1);
        list.add(tagChooseItem);

        if (addTagDialog == null) {
            addTagDialog = new AddTagDialog(context);
            addTagDialog.setListener(new AddTagDialog.OnCallBackListener() {
                @Override
                public void onAddTagListener() {
                    if (simpleTagTextDialog == null) {
                        simpleTagTextDialog = new SimpleTagTextDialog(context);
                        simpleTagTextDialog.setListener(new SimpleTagTextDialog.OnCallBackListener() {
                            @Override
                            public void onDetermineListener(String tagText) {

                                boolean isHave = false;
                                // Checks for an exact name match against the items AddTagDialog
                                // returns from getChooseItemList; a duplicate is dropped without
                                // any message.
                                for (KnowTagChooseItem item : addTagDialog.getChooseItemList()) {
                                    if (TextUtils.equals(item.getName(), tagText)) {
                                        isHave = true;
                                        break;
                                    }
                                }

                                if (!isHave) {
                                    //添加标签
                                    LabelListResult.Items items = new LabelListResult.Items();
                                    // Stored in lablList so the new tag survives reopening; a
                                    // non-empty list also means later clicks skip the server
                                    // fetch.
                                    items.setLabelId(0L);
                                    items.setLabelName(tagText);
                                    lablList.add(items);

                                    // Rebuilds the items so the new tag sits before the add entry;
                                    // the existing dialog only receives new data.
                                    showTagDialog(lablList);
                                }
                            }
                        });
                    }
                    // Cleared on every open so text from the last entry does not carry over.
                    simpleTagTextDialog.clearEditText();
                    if (!simpleTagTextDialog.isShowing()) {
                        simpleTagTextDialog.show();
                    }
                }

                @Override
                public void onDetermineListener(List<String> selectList) {
                    // The selection replaces the displayed tag strip completely.
                    List<KnowTagChooseItem> tagChooseItems = new ArrayList<>();
                    for (String str : selectList) {
                        KnowTagChooseItem tagChooseItem = new KnowTagChooseItem();
                        tagChooseItem.setType(0);
                        tagChooseItem.setName(str);
                        tagChooseItems.add(tagChooseItem);
                    }
                    knowAddTagLayout.setLables(tagChooseItems, false);

                    if (addQuestionsResult == null) {
                        addQuestionsResult = new AddQuestionsResult.DateBean();
                    }
                    List<AddQuestionsResult.LabelList> labelLists = new ArrayList<>();
                    // Only names are stored, with no label ids, even for server labels.
                    for (String label : selectList) {
                        AddQuestionsResult.LabelList labels = new AddQuestionsResult.LabelList();
                        labels.setLabelName(label);
                        labelLists.add(labels);
                    }
                    // An empty selection stores an empty list, so notifyData hides the strip and
                    // shows the tag arrow.
                    addQuestionsResult.setLabelList(labelLists);
                    notifyData(addQuestionsResult);
                }
            });
        }

        addTagDialog.setData(list);
        if (!addTagDialog.isShowing()) {
            addTagDialog.show();
        }
    }

    /**
     * 语音提问
     */
    private void voiceListener() {
        if (((Activity) context).getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
            // 隐藏输入法
            InputMethodManager imm = (InputMethodManager) ((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        }
        // A fresh dialog is built whenever the field is null; the callback sets it to null after a
        // result, so each voice session gets a new dialog.
        if (voiceSearchDialog == null) {
            voiceSearchDialog = new VoiceSearchDialog(context);
            voiceSearchDialog.setCanceledOnTouchOutside(false);
            // The dialog cannot be dismissed by Back or by an outside touch.
            voiceSearchDialog.setCancelable(false);
            voiceSearchDialog.setCallBack(new VoiceSearchDialog.OnSearchCallBack() {
                @Override
                public void onSearchCallBack(String value) {
                    // Setting the text fires the TextWatcher, so the counter updates too.
                    feedbackInput.setText(value);
                    voiceSearchDialog = null;
                }
            });
        }

        if (!voiceSearchDialog.isShowing()) {
            voiceSearchDialog.show();
            // Title and prompt are set after show(), the order used by this dialog here.
            voiceSearchDialog.setTitleText("语音提问");
            voiceSearchDialog.setVoiceAlert("按住，说出您要提的问题");
        }
    }

    /**
     * 获取当前提问数据
     */
    public AddQuestionsResult.DateBean getAddQuestionsResult() {
        // Returns the shared bean, which the dialogs keep changing; it is null until something has
        // been chosen.
        return addQuestionsResult;
    }

    /**
     * 刷新分类和标签的显示状态
     */
    public void notifyData(AddQuestionsResult.DateBean addQuestionsResult) {
        // A null bean is ignored and the current display is kept.
        if (addQuestionsResult == null) {
            return;
        }

        this.addQuestionsResult = addQuestionsResult;

        // A categoryId above 0 counts as chosen, so the arrow is hidden; 0 or less shows it.
        if (addQuestionsResult.getCategoryId() > 0) {
            categoryImage.setVisibility(View.GONE);
        } else {
            categoryImage.setVisibility(View.VISIBLE);
        }

        // The strip is shown only when at least one label exists; otherwise the tag arrow takes
        // its place.
        if (addQuestionsResult.getLabelList() != null && !addQuestionsResult.getLabelList().isEmpty()) {
            tagImage.setVisibility(View.GONE);
            knowAddTagLayout.setVisibility(View.VISIBLE);
        } else {
            tagImage.setVisibility(View.VISIBLE);
            knowAddTagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 获取输入内容
     */
    public String getEditContent() {
        // Trimmed, so input made only of spaces comes back empty.
        return feedbackInput.getText().toString().trim();
    }

    /**
     * 是否存在分类
     */
    public boolean isExistCategoryText() {
        // Checks the displayed text, not categoryId, so prefilled text counts even when no id has
        // been set.
        return !TextUtils.isEmpty(categoryValue.getText().toString().trim());
    }

    /**
     * 是否存在输入内容
     */
    public boolean isExistContent() {
        return !TextUtils.isEmpty(feedbackInput.getText().toString().trim());
    }

    /**
     * 设置编辑内容
     */
    public void setInfoDatail(AddQuestionsResult.DateBean dataBean) {
        // dataBean must be non-null; this method neither changes addQuestionsResult nor calls
        // notifyData, so icon visibility stays as it was.
        categoryValue.setText(TextUtils.isEmpty(dataBean.getCategoryName()) ? "" : dataBean.getCategoryName());
        // A null or empty label list leaves the current strip unchanged.
        if (dataBean.getLabelList() != null && !dataBean.getLabelList().isEmpty()) {
            List<KnowTagChooseItem> tagChooseItems = new ArrayList<>();
            for (AddQuestionsResult.LabelList label : dataBean.getLabelList()) {
                KnowTagChooseItem tagChooseItem = new KnowTagChooseItem();
                tagChooseItem.setType(0);
                tagChooseItem.setName(label.getLabelName());
                tagChooseItems.add(tagChooseItem);
            }
            knowAddTagLayout.setLables(tagChooseItems, false);
        }
        // Fires the TextWatcher, so the counter reflects the prefilled title.
        feedbackInput.setText(TextUtils.isEmpty(dataBean.getTitle()) ? "" : dataBean.getTitle());
    }

}
