/*
 * Presents a full-screen PopupWindow that lists SelectAddressItemData entries, with a close icon
 * and an entry for adding a new address. Picking an item passes it to
 * IShowCittListener.showAddrCity and closes the popup, while the add entry dismisses the popup and
 * then calls selectOtherCity. The host Window passed in is changed only through backgroundAlpha,
 * and the dismiss listener resets it to full opacity. A caller that dims the screen before showing
 * therefore gets it restored however the popup closes.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.SelectAddressAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;

import java.util.List;

public class SelectAddressPop extends PopupWindow {
    private RecyclerView recyclerView;
    private Context context;
    private View mView;
    /**
     * This is the host screen's window, not the popup's; backgroundAlpha changes its alpha.
     */
    private Window window;
    private SelectAddressAdapter mAdapter;
    private TextView addressTitle;
    private IShowCittListener mListener;
    private List<SelectAddressItemData> addressList;
    public SelectAddressPop(Context context, Window window, List<SelectAddressItemData> addressList) {
        super(context);
        this.context = context;
        this.window = window;
        // Stored only so it can be handed to the adapter during initView.
        this.addressList = addressList;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_select_address, null);

        RelativeLayout popupLayout = mView.findViewById(R.id.popup_layout);
        //给顶层布局设置监听来达到触摸消失效果
        popupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        //触摸PopupWindow以外的屏幕区域可以让PopupWindow消失
        setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // With clipping off, the popup window is allowed to extend beyond the screen bounds.
            setClippingEnabled(false);
        }
        setBackgroundDrawable(new BitmapDrawable());
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow可获得焦点
        setFocusable(true);
        // 触摸PopupWindow外部时PopupWindow消失
        setOutsideTouchable(true);
        // 设置PopupWindow消失时以及显示时显示和隐藏的动画效果
        setAnimationStyle(R.style.Animation_AppCompat_Dialog);
        setBackgroundDrawable(new ColorDrawable());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity on every dismissal path: the outer layout, the close icon,
                // an item pick, the add entry or an outside touch.
                backgroundAlpha(1f);
            }
        });
        ImageView closeIv = mView.findViewById(R.id.close_pop_iv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        addressTitle = mView.findViewById(R.id.address_title);
        recyclerView = mView.findViewById(R.id.select_address_recycle_view);
        LinearLayout addNewAddressLayout = mView.findViewById(R .id.add_new_receive_address_rl);
        addNewAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing and the popup stays open; with one, the
                // popup closes first and then another address is requested.
                if(mListener!=null) {
                    dismiss();
                    mListener.selectOtherCity();
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        mAdapter = new SelectAddressAdapter();
        mAdapter.setData(addressList);
        mAdapter.setISelectAddressListener(new SelectAddressAdapter.ISelectAddressListener() {
            @Override
            public void onItemClickListener(SelectAddressItemData data) {
                // Unlike the add entry, an item pick dismisses the popup even when no listener is
                // set.
                if(mListener!=null){
                    mListener.showAddrCity(data);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        // 1f is fully opaque; the value passed in is not clamped.
        lp.alpha = bgAlpha; //0.0-1.0
        window.setAttributes(lp);
    }

    public SelectAddressItemData getSelectItem(){
        // Returns whatever the adapter reports as the selected entry.
        return mAdapter.getSelectItemData();
    }
    public void setAddressTitle(String title){
        if(addressTitle!=null){
            // A null or empty title clears the text instead of passing null to setText.
            addressTitle.setText(TextUtils.isEmpty(title)? "":title);
        }
    }

    public void setOnShowCityListener(IShowCittListener listener){
        mListener = listener;
    }

    public interface IShowCittListener{
        void showAddrCity(SelectAddressItemData data);
        void selectOtherCity();
    }

}
