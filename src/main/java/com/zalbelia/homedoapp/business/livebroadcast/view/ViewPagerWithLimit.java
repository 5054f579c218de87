/*
 * A ViewPager whose setOffscreenPageLimit writes the value straight into the parent's private
 * field by reflection and then calls the parent's populate. This skips the parent setter's own
 * handling of the value, so the number is stored as given.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewPagerWithLimit extends ViewPager {

    public ViewPagerWithLimit(@NonNull Context
                                      context) {
        super(context);
    }

    public ViewPagerWithLimit(@NonNull Context
                                      context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOffscreenPageLimit(int limit) {
        // Returns early when the limit is unchanged, avoiding reflection and a repopulate.
        if (limit == getOffscreenPageLimit()) return;
        try {
            // The field name must match ViewPager's private field. If it is missing, the exception
            // is caught below and the limit stays as it was.
            Field field = Class.forName("androidx.viewpager.widget.ViewPager").getDeclaredField("mOffscreenPageLimit");
            field.setAccessible(true);
            field.setInt(this, limit);
            Class<?> viewpager = ViewPager.class;
            // getDeclaredMethod on the parent ViewPager class sees its package-private
            // populate.
            Method method = viewpager.getDeclaredMethod("populate");
            method.setAccessible(true);
            // populate rebuilds the pages kept around the current item to match the new limit.
            method.invoke(this);
        } catch (Exception e) {
            // Failures are only printed. If setInt succeeded before the failure, the new limit is
            // stored without a repopulate.
            e.printStackTrace();
        }
    }
}
