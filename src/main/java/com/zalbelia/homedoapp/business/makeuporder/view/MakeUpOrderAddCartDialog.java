/*
 * Shows a bottom sheet that lists one product's SKUs, lets the user pick one, and hands the chosen
 * SKU to an UpdateGoods callback. The constructor sets up the window, binds the views and installs
 * the adapter's child-click listener; setData must then supply the product. Both setData and a
 * child click write currentPos, and updataInfo uses it to refresh the image and title. The buy
 * button reads that same position, so it always acts on the SKU last shown in the header.
 */
package com.zalbelia.homedoapp.business.makeuporder.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.makeuporder.adapter.MakeUpOrderAddCartAdapter;
import com.zalbelia.homedoapp.business.makeuporder.bean.VoucherProductSkuAResp;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.CustomImageView;

import java.util.List;

/**
 * Description 点击SKU后的内容
 */
public class MakeUpOrderAddCartDialog extends Dialog {

    private Context context;
    private Window win = null;
    private UpdateGoods updateGoods;
    private MakeUpOrderAddCartAdapter addCartAdapter;
    private CustomImageView imageView;
    private TextView goodsName;
    private ImageView cancelBt;
    private RecyclerView itemRv;
    private int currentPos = 0;
    private List<VoucherProductSkuAResp> skuInfoList;
    private TextView goBuy;
    private int windowHeight;

    public MakeUpOrderAddCartDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        // The window must be set up before setContentView, because requestFeature throws once
        // content has been added.
        init();
        setContentView(R.layout.make_up_order_add_cart_dialog);
        initView();
        initData();
        initEvent();
    }

    private void init() {
        //设置窗口充满父容器
        this.win = this.getWindow();
        if (this.win != null) {
            this.win.requestFeature(Window.FEATURE_NO_TITLE);
            // Removing the decor view's default padding lets the MATCH_PARENT width reach both
            // screen edges.
            this.win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = this.win
                    .getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The sheet is one third of the screen height; for example, a 2400 px screen gives an
            // 800 px dialog.
            lp.height = WindowSizeUtil.getScreenHeight(context) / 3;
            lp.windowAnimations = R.style.BottomInAndOutStyle;
            lp.gravity = Gravity.BOTTOM;
            this.win.setAttributes(lp);
        }
    }

    private void initEvent() {
        goBuy.setOnClickListener(view -> {
            // The SKU passed on is the one at currentPos: 0 after setData, or the row the user
            // last clicked.
            updateGoods.addCart(skuInfoList.get(currentPos));
        });
        cancelBt.setOnClickListener(view -> {
            dismiss();
        });
    }

    private void initView() {
        imageView = findViewById(R.id.goods_img);
        goodsName = findViewById(R.id.goods_name);
        cancelBt = findViewById(R.id.cancel_button);
        goBuy = findViewById(R.id.sku_dialog_go_buy_tv);
        itemRv = findViewById(R.id.item_rv);

        itemRv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created only once, so the listener and the data always go to the same
        // instance.
        if (addCartAdapter == null) {
            addCartAdapter = new MakeUpOrderAddCartAdapter(R.layout.make_up_order_add_cart_dialog_item_layout);
        }
        // This fires for clicks on a row's child views, not on the row itself.
        addCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                currentPos = position;
                // Setting the adapter's position and then notifying the whole data set rebinds
                // every row against the new selection, not only the clicked row.
                addCartAdapter.setPostion(currentPos);
                addCartAdapter.notifyDataSetChanged();
                updataInfo();
            }
        });
        itemRv.setAdapter(addCartAdapter);
    }

    private void updataInfo() {
        // updataInfo reads currentPos, so callers must set currentPos before calling it.
        GlideLoadUtils.getInstance().glideLoad(context, skuInfoList.get(currentPos).getImageDefaultId(), imageView);
        goodsName.setText(skuInfoList.get(currentPos).getTitle());
    }

    /**
     * Each call starts again at the first SKU; with three SKUs, the header shows index 0 until a
     * row is clicked.
     */
    public void setData(GoodsListResult.ProductInfoList data) {
        skuInfoList = data.getSkuInfoList();
        currentPos = 0;
        // The position is set before setNewData so that the rebind the new data triggers already
        // sees position 0.
        addCartAdapter.setPostion(currentPos);
        if (skuInfoList != null && skuInfoList.size() > 0) {
            updataInfo();
            addCartAdapter.setNewData(skuInfoList);
        } else {
            // With a null or empty SKU list, the rows are cleared but the header keeps the
            // previous image and title.
            addCartAdapter.setNewData(null);
        }
    }

    private void initData() {
    }

    public void setUpdateGoods(UpdateGoods updateGoods) {
        this.updateGoods = updateGoods;
    }

    public interface UpdateGoods {
        void addCart(VoucherProductSkuAResp skuInfo);
    }
}
