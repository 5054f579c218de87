/*
 * Row view holder that caches child views by id and offers chainable setters for text, images,
 * visibility, width and listeners. getView looks up each id once with findViewById and serves
 * later calls from the cache, and every setter goes through it. When a view is not the expected
 * widget, the type checks in the setters print a stack trace, and the cast that follows still
 * requires that widget type. Images are set directly from a bitmap or a resource, or loaded by URL
 * through ImageLoaderWrapper or GlideLoadUtils.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    /**
     * Cache of child views by id, filled lazily by getView.
     */
    private SparseArray<View> mViews;
    private View itemView;
    private Context context;

    /**
     * With this constructor the context is taken from the item view.
     */
    public CommonViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.context = itemView.getContext();
        this.initViews(itemView);
    }

    private void initViews(View itemView) {
        this.mViews = new SparseArray<>();
    }

    public void addViewToViewGroup(int id, View view) {
        View listLayout = this.getView(id);
        // Does nothing when the view with this id is not a ViewGroup.
        if (listLayout instanceof ViewGroup) {
            ((ViewGroup) listLayout).addView(view);
        }
    }

    public View getItemView() {
        return this.itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // A lookup that found nothing stores null, so that id is searched again on each call. The
        // cast to T is unchecked, so a wrong target type surfaces as a ClassCastException at the
        // caller.
        if (this.mViews.get(id) == null) {
            View view = this.itemView.findViewById(id);
            this.mViews.put(id, view);
        }
        return (T) this.mViews.get(id);
    }

    public CommonViewHolder setBtnText(int id, String str) {
        ((Button) this.getView(id)).setText(str);
        return this;
    }

    public CommonViewHolder setText(int id, String str) {
        View view = this.getView(id);
        if (!(view instanceof TextView)) {
            try {
                // The exception is thrown and caught here only to log it; execution goes on to the
                // cast below.
                throw new Exception("can't invoke the method setText() on not TextView");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ((TextView) view).setText(str);
        return this;
    }

    public CommonViewHolder setViewVisibilityOrGoneStatus(int id, boolean show) {
        View listLayout = this.getView(id);
        // GONE frees the view's layout space; the Invisible variants keep it.
        listLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonViewHolder setViewVisibilityOrInvisibleStatus(int id, boolean show) {
        View listLayout = this.getView(id);
        listLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public CommonViewHolder setViewVisibilityStatus(int id, boolean show) {
        View listLayout = this.getView(id);
        // Same result as setViewVisibilityOrInvisibleStatus.
        listLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public void setWidth(int id, int width) {
        // The view must already have layout params, as it does once inflated into a parent; width
        // is in pixels or is a LayoutParams constant.
        ViewGroup.LayoutParams layoutParams = this.getView(id).getLayoutParams();
        layoutParams.width = width;
        this.getView(id).setLayoutParams(layoutParams);
    }

    public CommonViewHolder(View itemView, Context context) {
        super(itemView);
        this.itemView = itemView;
        // The given context, not the item view's, is then used by setText(int, int).
        this.context = context;
        this.initViews(itemView);
    }

    public CommonViewHolder setImage(int id, Bitmap bitmap) {
        View view = this.getView(id);
        if (!(view instanceof ImageView)) {
            try {
                throw new Exception("can\'t invoke the method setImageBitmap() on not ImageView");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ((ImageView) view).setImageBitmap(bitmap);
        return this;
    }

    public CommonViewHolder setImage(int id, int resId) {
        View view = this.getView(id);
        if (!(view instanceof ImageView)) {
            try {
                throw new Exception("can\'t invoke the method setImageResource() on not ImageView");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ((ImageView) view).setImageResource(resId);
        return this;
    }

    public CommonViewHolder setImageUrl(int id, String url) {
        View view = this.getView(id);
        if (!(view instanceof ImageView)) {
            try {
                throw new Exception("can\'t invoke the method setImageBitmap() on not ImageView");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Loading is delegated to ImageLoaderWrapper's loader with the raw URL.
        ImageLoaderWrapper.getImageLoader().displayImage(url, (ImageView) view);
        return this;
    }

    public CommonViewHolder setGlideImageUrl(int id, String url, Context context) {
        View view = this.getView(id);
        if (!(view instanceof ImageView)) {
            try {
                throw new Exception("can\'t invoke the method setImageBitmap() on not ImageView");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Delegates to GlideLoadUtils with the given context and default_image as the drawable
        // argument.
        GlideLoadUtils.getInstance().glideLoad(context, url, (ImageView) view, R.drawable.default_image);
        return this;
    }


    public CommonViewHolder setText(int id, String str, int color) {
        View view = this.getView(id);
        if (!(view instanceof TextView)) {
            try {
                throw new Exception("can\'t invoke the method setText() on not TextView");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TextView textView = (TextView) view;
        textView.setText(str);
        textView.setTextColor(color);
        return this;
    }

    public CommonViewHolder setText(int id, String str, int color, int bicId) {
        View view = this.getView(id);
        if (!(view instanceof TextView)) {
            try {
                throw new Exception("can\'t invoke the method setText() on not TextView");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TextView textView = (TextView) view;
        textView.setText(str);
        textView.setTextColor(color);
        // bicId is a drawable resource set as the text view's background.
        textView.setBackgroundResource(bicId);
        return this;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        // Replaces any earlier click listener on the row, so each bind installs one that holds
        // that bind's data.
        this.itemView.setOnClickListener(listener);
    }

    /**
     * The resource id is resolved through the holder's context.
     */
    public CommonViewHolder setText(int id, int resId) {
        String text = this.context.getResources().getString(resId);
        return this.setText(id, text);
    }

    public CommonViewHolder setListener(int id, View.OnClickListener listener) {
        this.getView(id).setOnClickListener(listener);
        return this;
    }

    public CommonViewHolder setLongListener(View.OnLongClickListener listener) {
        // Replaces any earlier long-click listener on the whole row.
        this.itemView.setOnLongClickListener(listener);
        return this;
    }

    public void setOnClick(int id, String string) {
        // Installs a click listener that does nothing, which makes the view clickable and drops
        // any listener set before.
        this.getView(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
