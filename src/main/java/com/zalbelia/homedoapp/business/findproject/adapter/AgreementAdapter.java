/*
 * Binds a list that mixes heading rows and checkbox rows, choosing the layout by item type.
 * Heading rows show a type name with its "标准" suffix removed. Checkbox rows keep their checked
 * state in the bean and report each change to an optional listener.
 */
package com.zalbelia.homedoapp.business.findproject.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.bean.AgreementOneBean;
import com.zalbelia.homedoapp.business.findproject.bean.AgreementTwoBean;

import java.util.List;

/**
 * Items must be AgreementOneBean for TYPE_ONE and AgreementTwoBean for TYPE_TWO, because convert
 * casts them by view type.
 */
public class AgreementAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_ONE = 0;
    public static final int TYPE_TWO = 1;
    public IHomeListener mListener;

    public AgreementAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_ONE, R.layout.agreement_list_item);
        addItemType(TYPE_TWO, R.layout.agreement_checkbox_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_ONE:
                AgreementOneBean oneBean = (AgreementOneBean) item;
                String typeName = oneBean.getTypeName();
                // An empty or null type name skips setting the title.
                if (TextUtils.isEmpty(typeName)) return;
                // Strips the trailing "标准" suffix. For example, "安全标准" becomes "安全". Because of
                // split, text that would be left empty by this becomes an empty title.
                if (typeName.endsWith("标准")) {
                    String[] parts = typeName.split("标准");
                    typeName = parts.length > 0 ? parts[0] : "";
                }
                helper.setText(R.id.title, typeName);
                break;
            case TYPE_TWO:
                AgreementTwoBean twoBean = (AgreementTwoBean) item;
                helper.setText(R.id.text_info, twoBean.getContent());
                View view = helper.getView(R.id.check);
                ((CheckBox) view).setOnCheckedChangeListener(null);
                helper.setChecked(R.id.check, twoBean.isCheck());
                helper.setOnCheckedChangeListener(R.id.check, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The bean holds the state, so a rebind after scrolling restores the box
                        // from isCheck.
                        twoBean.setCheck(isChecked);
                        if (mListener != null) {
                            mListener.onCheckedChanged(twoBean);
                        }
                    }
                });
                break;
        }
    }

    public interface IHomeListener {
        void onCheckedChanged(AgreementTwoBean twoBean);
    }

    public void setmListener(IHomeListener listener) {
        this.mListener = listener;
    }
}
