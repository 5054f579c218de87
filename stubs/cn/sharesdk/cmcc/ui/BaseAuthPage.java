/*
 * Stand-in for ShareSDK's base of the CMCC sign-in pages (cn.sharesdk.cmcc.ui.BaseAuthPage): it keeps
 * the activity and its context for the page, and builds the page's views into a vertical root.
 */
package cn.sharesdk.cmcc.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

public abstract class BaseAuthPage {

    protected final Activity activity;
    protected final Context context;

    public BaseAuthPage(Activity activity, boolean isOnekeyLogin) {
        this.activity = activity;
        this.context = activity;
    }

    protected abstract void buildLayout(LinearLayout mRoot);

    /** The page's views in a vertical root that fills its parent. */
    public LinearLayout createView() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        buildLayout(root);
        return root;
    }
}
