/*
 * Drives the after-sales application form for one ordered product. The constructor binds the
 * fields and forwards taps on the count buttons, add-picture and address rows to a Listener. The
 * caller feeds results back through setData, addPicture and setAddress. Count changes are left to
 * the listener, which gets the count TextView and can use getMaxCount as the limit. getApplyBean
 * then checks the form and builds one RefundApplyBean with a single item, the description, a copy
 * of the picture paths and the chosen address.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;
import com.zalbelia.homedoapp.user_page.bean.RefundApplyBean;
import com.zalbelia.homedoapp.user_page.bean.UserOrderRefundData;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 返修退换货申请表单：申请的商品和数量、问题描述、凭证图片（最多6张）和收货地址
 */
public class RefundApplyView {

    /**
     * Cap on proof pictures: addPicture ignores paths beyond it and hides the add button once it
     * is reached.
     */
    private static final int MAX_PICTURES = 6;

    private Activity activity;
    /**
     * Sent unchanged as the bean's service type, so the label and the request always agree.
     */
    private int serviceType;
    private TextView typeText;
    private ImageView goodsImage;
    private TextView goodsNameText;
    private TextView goodsSpecText;
    private TextView countText;
    private TextView maxCountText;
    private EditText descriptionInput;
    private LinearLayout pictureLayout;
    private View addPictureButton;
    private TextView addressNameText;
    private TextView addressText;

    private UserOrderRefundData.Product product;
    /**
     * Stored as a String so it goes straight into the hint format; it is null until setData
     * accepts a product.
     */
    private String maxCount;
    /**
     * Picture paths in the order added, matching the thumbnails placed before the add button.
     */
    private List<String> pictures = new ArrayList<>();
    private SelectAddressItemData address;
    private Listener listener;

    public RefundApplyView(Activity activity, Window window, int type) {
        this.activity = activity;
        typeText = (TextView) window.findViewById(R.id.return_apply_type_tv);
        goodsImage = (ImageView) window.findViewById(R.id.return_apply_goods_iv);
        goodsNameText = (TextView) window.findViewById(R.id.return_apply_goods_name_tv);
        goodsSpecText = (TextView) window.findViewById(R.id.return_apply_goods_spec_tv);
        countText = (TextView) window.findViewById(R.id.return_apply_count_tv);
        maxCountText = (TextView) window.findViewById(R.id.return_apply_max_count_tv);
        descriptionInput = (EditText) window.findViewById(R.id.return_apply_desc_et);
        pictureLayout = (LinearLayout) window.findViewById(R.id.return_apply_pic_layout);
        addPictureButton = window.findViewById(R.id.return_apply_add_pic);
        addressNameText = (TextView) window.findViewById(R.id.return_apply_address_name_tv);
        addressText = (TextView) window.findViewById(R.id.return_apply_address_tv);
        // The label is set before any product arrives, so it reads correctly while data loads.
        setServiceType(type);

        window.findViewById(R.id.return_apply_count_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the count TextView itself and must write the new value
                // into it, because getApplyBean later parses that text.
                if (listener != null) {
                    listener.onCountAdd(countText);
                }
            }
        });
        window.findViewById(R.id.return_apply_count_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCountReduce(countText);
                }
            }
        });
        addPictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddPictureClick();
                }
            }
        });
        window.findViewById(R.id.return_apply_address_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectAddressClick();
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void setServiceType(int type) {
        serviceType = type;
        // 4 selects the exchange label, 2 the return label, and any other value falls back to
        // repair.
        if (type == 4) {
            typeText.setText(R.string.user_page_return_apply_exchange);
        } else if (type == 2) {
            typeText.setText(R.string.user_page_return_apply_return);
        } else {
            typeText.setText(R.string.user_page_return_apply_repair);
        }
    }

    /**
     * 显示第innerPosition件商品，可申请数量为购买数量减去已退数量
     */
    public void setData(List<UserOrderRefundData.Product> products, int innerPosition, int type) {
        // The type is applied even when the index check below rejects the data.
        setServiceType(type);
        // A null list or an out-of-range index keeps the previous product, so if no product was
        // ever set, getApplyBean still returns null.
        if (products == null || innerPosition < 0 || innerPosition >= products.size()) {
            return;
        }
        product = products.get(innerPosition);
        goodsNameText.setText(product.getName());
        goodsSpecText.setText(product.getSubName());
        GlideLoadUtils.getInstance().glideLoad(activity, product.getFileName(), goodsImage, R.drawable.default_image);
        // Bought 5 and refunded 2 gives 3. Bought 5 and refunded 5 gives 0, which is not positive,
        // so the hint shows the full 5 instead.
        int canApply = product.getCount() - product.getRefundCount();
        maxCount = String.valueOf(canApply > 0 ? canApply : product.getCount());
        maxCountText.setText(activity.getString(R.string.user_page_return_apply_max_count, maxCount));
        // Every newly shown product starts at a count of 1.
        countText.setText("1");
    }

    public String getMaxCount() {
        return maxCount;
    }

    public void setAddress(SelectAddressItemData address) {
        this.address = address;
        // Name and phone are separated by two spaces.
        addressNameText.setText(address.getUserName() + "  " + address.getUserPhone());
        addressText.setText(fullAddress(address));
    }

    /**
     * Joins province, city, area and detail with no separator, and null parts become empty.
     * getApplyBean reuses this, so the address sent matches the one displayed.
     */
    private String fullAddress(SelectAddressItemData address) {
        return text(address.getProvinceName()) + text(address.getCityName())
                + text(address.getAreaName()) + text(address.getDetailAdress());
    }

    private String text(String value) {
        return value == null ? "" : value;
    }

    public void addPicture(String imgPath) {
        // Empty paths, and any picture past the sixth, are silently ignored.
        if (TextUtils.isEmpty(imgPath) || pictures.size() >= MAX_PICTURES) {
            return;
        }
        pictures.add(imgPath);
        ImageView imageView = new ImageView(activity);
        // Thumbnails take the add button's width for both sides so they line up with it. Without
        // layout params, they wrap their content instead.
        int size = addPictureButton.getLayoutParams() == null ? LinearLayout.LayoutParams.WRAP_CONTENT
                : addPictureButton.getLayoutParams().width;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // Layout margins are in pixels, so this is 8 px.
        params.rightMargin = 8;
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideLoadUtils.getInstance().glideLoad(activity, imgPath, imageView, R.drawable.default_image);
        // Inserting at the add button's index keeps the button last. With two thumbnails the
        // button is at 2, so the third thumbnail goes to 2 and pushes the button to 3.
        pictureLayout.addView(imageView, pictureLayout.indexOfChild(addPictureButton));
        // Adding the sixth picture hides the button, and no path in this class shows it again.
        if (pictures.size() >= MAX_PICTURES) {
            addPictureButton.setVisibility(View.GONE);
        }
    }

    /**
     * 表单不完整时提示并返回null
     */
    public RefundApplyBean getApplyBean() {
        // With no product there is nothing to apply for, so this returns null without a toast,
        // unlike the checks below.
        if (product == null) {
            return null;
        }
        // Trimming makes a description of only spaces count as empty.
        String description = descriptionInput.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            ToastUtil.show(activity.getString(R.string.user_page_return_apply_no_desc));
            return null;
        }
        if (address == null) {
            ToastUtil.show(activity.getString(R.string.user_page_return_apply_no_address));
            return null;
        }
        RefundApplyBean bean = new RefundApplyBean();
        bean.setOrderId(product.getOrderId());
        bean.setServiceType(serviceType);
        RefundApplyBean.Item item = new RefundApplyBean.Item();
        item.setOrderItemId(product.getId());
        item.setProductId(product.getProductId());
        item.setPromotionId(product.getPromotionId());
        item.setName(product.getName());
        // The count is whatever the listener last wrote into the TextView; setData starts it at 1.
        item.setCount(Integer.parseInt(countText.getText().toString().trim()));
        bean.addItem(item);
        bean.setDescription(description);
        // Copied so that later addPicture calls do not change a bean already handed out.
        bean.setPictures(new ArrayList<>(pictures));
        bean.setReceiverName(address.getUserName());
        bean.setReceiverPhone(address.getUserPhone());
        bean.setReceiverAddress(fullAddress(address));
        return bean;
    }

    public interface Listener {
        void onCountAdd(TextView showCount);

        void onCountReduce(TextView showCount);

        void onAddPictureClick();

        void onSelectAddressClick();
    }
}
