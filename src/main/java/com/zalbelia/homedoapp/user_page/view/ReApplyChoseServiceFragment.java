/*
 * Shows a bottom dialog where the user picks one of two service types, exchange or return, from a
 * checked list. It reuses the address item type for each row: the label goes in the user name
 * field and the default-address flag marks the chosen row. Checking a row rebuilds the adapter's
 * list so that only that row is flagged, and the adapter's selected type is saved in this
 * fragment. The confirm button reads that saved value and passes it to the listener.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.content.res.Resources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;
import com.zalbelia.homedoapp.user_page.adapter.ServiceTypeAdapter;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.AbsSelectPicDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ReApplyChoseServiceFragment extends AbsSelectPicDialogFragment {
    private ServiceTypeAdapter adapter;

    public interface OnServiceTypeChosenListener{
        void onServiceTypeChosen(String type);
    }

    private OnServiceTypeChosenListener listener;


    /**
     * Set only from the adapter after a row is checked, so it stays null until then; the confirm
     * handler treats null or empty as no choice.
     */
    private String selectedType;

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        int width = dm.widthPixels;
        // Runs after the base class's onStart, so this replaces the full-screen size set there:
        // full width and a 3.5th of the screen height, e.g. 2000 px tall gives (int) 571.4 = 571
        // px.
        int height = (int) (dm.heightPixels / 3.5);
        getDialog().getWindow().setLayout(width,height);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.fragment_select_service_type, null);
        TextView comfirmTv = (TextView) contentView.findViewById(R.id.comfirm_tv);
        RecyclerView recyclerview = (RecyclerView) contentView.findViewById(R.id.select_service_type_rc);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ServiceTypeAdapter(createServiceTypes());
        adapter.setOnItemCheckedListener(new ServiceTypeAdapter.OnItemCheckedListener() {
            @Override
            public void onItemChecked(CheckBox c, int position) {
                // Works on a copy: the flag is cleared on every item, then set on the tapped one,
                // so at most one row is flagged before the adapter gets the new list.
                ArrayList<SelectAddressItemData> tmp = new ArrayList<>();
                tmp.addAll(adapter.getData());
                clearDefaultAddress(tmp);
                tmp.get(position).setIsDefuateAddress(true);
                adapter.setData(tmp);
                selectedType = adapter.getSelectedType();
            }
        });

        recyclerview.setAdapter(adapter);
        comfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With nothing chosen, a prompt is shown and the dialog still closes.
                if (TextUtils.isEmpty(selectedType)){
                    ToastUtil.show("请选择服务类型");
                    dismiss();
                    return;
                }
                // The choice is passed on and the dialog closed only when a listener is set; with
                // no listener the click does nothing more.
                if(listener != null){
                    listener.onServiceTypeChosen(selectedType);
                    dismiss();
                }
            }
        });
        
        return contentView;
    }

    private void clearDefaultAddress(List<SelectAddressItemData> addresses) {
        for (SelectAddressItemData data : addresses) {
            data.setIsDefuateAddress(false);
        }
    }

    /**
     * Builds two rows, exchange then return, so position 0 is exchange and position 1 is return;
     * getActivity must be non-null, so this runs only while attached.
     */
    private List<SelectAddressItemData> createServiceTypes() {
        List<SelectAddressItemData> types = new ArrayList<>();
        SelectAddressItemData exchangeType = new SelectAddressItemData();
        SelectAddressItemData returnType = new SelectAddressItemData();
        Resources resource = getActivity().getResources();
        exchangeType.setUserName(resource.getString(R.string.goods_change_str));
        returnType.setUserName(resource.getString(R.string.goods_return_str));
        types.add(exchangeType);
        types.add(returnType);
        return types;
    }
}
