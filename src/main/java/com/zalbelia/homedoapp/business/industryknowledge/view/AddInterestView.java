/*
 * Manages an interest-tag picker made of two layouts found in the given window: one holds the tags
 * the user has added, the other holds recommended tags. Typing a tag or tapping a recommended one
 * first checks for a duplicate name. If there is none, the tag goes into the added list just
 * before its final entry, and the whole list is handed back to the added layout. Tapping an added
 * tag removes every entry with that name. The context must be an Activity, because the tap
 * handlers cast it to hide the soft keyboard.
 */
package com.zalbelia.homedoapp.business.industryknowledge.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowTagChooseItem;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddInterestView {
    private Context context;
    /**
     * Window the two tag layouts are looked up in; initView runs in the constructor, so it must
     * already contain R.id.add_interest and R.id.recommend_interest.
     */
    private Window view;
    private AddInterestLayout addInterestLayout;
    private RecommendInterestLayout recommendInterestLayout;

    public AddInterestView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initView() {
        addInterestLayout = view.findViewById(R.id.add_interest);
        recommendInterestLayout = view.findViewById(R.id.recommend_interest);
        addInterestLayout.setTagClickListener(new AddInterestLayout.TagClickListener() {
            @Override
            public void addTagClickListener(String tagName) {
                if (TextUtils.isEmpty(tagName)) return;
                // The limit is on String.length(), so a 9-character name such as "abcdefghi" is
                // rejected while an 8-character one passes.
                if (tagName.length() > 8) {
                    ToastUtils.showNormalCenter("最大允许输入8位");
                    return;
                }
                List<KnowTagChooseItem> knowTagChooseItems = addInterestLayout.getLables();
                boolean isEmpty = true;
                // The duplicate test is an exact, case-sensitive name match; TextUtils.equals also
                // counts two null names as equal.
                for (KnowTagChooseItem item : knowTagChooseItems) {
                    if (TextUtils.equals(tagName, item.getName())) {
                        isEmpty = false;
                        break;
                    }
                }
                if (!isEmpty) {
                    ToastUtils.showNormalCenter("已添加");
                } else {
                    KnowTagChooseItem itemData = new KnowTagChooseItem();
                    itemData.setName(tagName);
                    itemData.setType(0);
                    // Inserting at size() - 1 keeps the list's final entry in last place, e.g. [A,
                    // B, last] becomes [A, B, new, last]; the list must hold at least one entry,
                    // as an empty one gives index -1 and add throws IndexOutOfBoundsException.
                    knowTagChooseItems.add(knowTagChooseItems.size() - 1, itemData);
                    setAddInterestLayout(knowTagChooseItems);
                }
            }

            @Override
            public void tagClick(KnowTagChooseItem knowTagChooseItem) {
                // The keyboard is hidden only when softInputMode equals SOFT_INPUT_STATE_VISIBLE
                // exactly; the cast needs the context to be an Activity.
                int softInputMode = ((Activity) context).getWindow().getAttributes().softInputMode;
                if (softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
                    InputMethodManager inputMethodManager = (InputMethodManager) ((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
                }

                // Matches are gathered first and removed afterwards, because removing inside the
                // for-each would throw ConcurrentModificationException; every entry sharing the
                // tapped name goes, not only the tapped object.
                List<KnowTagChooseItem> remove = new ArrayList<>();
                List<KnowTagChooseItem> knowTagChooseItems = addInterestLayout.getLables();
                for (KnowTagChooseItem item : knowTagChooseItems) {
                    if (TextUtils.equals(knowTagChooseItem.getName(), item.getName())) {
                        remove.add(item);
                    }
                }

                knowTagChooseItems.removeAll(remove);
                setAddInterestLayout(knowTagChooseItems);
            }
        });
        recommendInterestLayout.setTagClickListener(new RecommendInterestLayout.TagClickListener() {
            @Override
            public void tagClick(String tagName) {
                int softInputMode = ((Activity) context).getWindow().getAttributes().softInputMode;
                if (softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
                    InputMethodManager inputMethodManager = (InputMethodManager) ((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
                }

                // Same duplicate check and insert-before-last path as addTagClickListener, but
                // without the 8-character limit.
                List<KnowTagChooseItem> knowTagChooseItems = addInterestLayout.getLables();
                boolean isEmpty = true;
                for (KnowTagChooseItem item : knowTagChooseItems) {
                    if (TextUtils.equals(tagName, item.getName())) {
                        isEmpty = false;
                        break;
                    }
                }
                if (!isEmpty) {
                    ToastUtils.showNormalCenter("已添加");
                } else {
                    KnowTagChooseItem itemData = new KnowTagChooseItem();
                    itemData.setName(tagName);
                    itemData.setType(0);
                    knowTagChooseItems.add(knowTagChooseItems.size() - 1, itemData);
                    setAddInterestLayout(knowTagChooseItems);
                }
            }
        });
    }

    /**
     * Returns whatever getLables gives, or a fresh empty list when the layout was not found.
     */
    public List<KnowTagChooseItem> getAddInterestList() {
        if (addInterestLayout != null) {
            return addInterestLayout.getLables();
        }
        return new ArrayList<>();
    }

    public String getAddInterestText() {
        if (addInterestLayout != null) {
            return addInterestLayout.getAddInterestText();
        }
        return "";
    }

    /**
     * Both add paths and the remove path end here after editing the list, so the layout is
     * refilled from the full list each time.
     */
    public void setAddInterestLayout(List<KnowTagChooseItem> datas) {
        if (addInterestLayout != null) {
            addInterestLayout.setLables(datas, false);
        }
    }

    public void setRecommendInterestLayout(List<String> datas) {
        if (recommendInterestLayout != null) {
            recommendInterestLayout.setLables(datas, false);
        }
    }
}
