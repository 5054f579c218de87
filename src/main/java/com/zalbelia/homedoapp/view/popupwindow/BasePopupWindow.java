/*
 * Base for full-screen popups whose constructor runs a fixed setup order for subclasses: store
 * arguments, inflate and configure the content view, bind views, prepare, then load data.
 * Subclasses implement the four abstract steps. They also get helpers that dismiss only while
 * showing or show offset by the navigation bar height.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zalbelia.homedoapp.utils.NavigationBarUtils;

public abstract class BasePopupWindow extends PopupWindow {

    protected Context context;


    public BasePopupWindow(Context context, int resource, Object... params) {
        super(context);
        this.context = context;
        // These calls run before subclass field initializers. Subclass fields set in these steps
        // must not have initializers, or they are reset once this constructor returns.
        setParams(params);
        View v = inflateView(resource);
        bindViews(v);
        prepare();
        initData(params);

    }

    protected abstract void setParams(Object... params);

    protected abstract void bindViews(View view);

    protected abstract void prepare();

    protected abstract void initData(Object... params);

    protected View inflateView(int resource) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the layout's own root layout params are dropped, so the size comes from
        // the setWidth and setHeight calls below.
        View v = inflater.inflate(resource, null);
        setContentView(v);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setOutsideTouchable(false);
        setFocusable(false);
        setClippingEnabled(false);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Alpha 136 of 255 gives roughly 53% opaque black behind the content.
        setBackgroundDrawable(new ColorDrawable(Color.argb(136, 0, 0, 0)));
        return v;
    }


    public void dississPop() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void showAtLocationBottom(View view) {
        // NO_GRAVITY measures the offsets from the top-left, so the popup is moved down by the
        // value NavigationBarUtils.getRealNavBarHeight returns.
        showAtLocation(view, Gravity.NO_GRAVITY, 0, NavigationBarUtils.getRealNavBarHeight(context));
    }
}
