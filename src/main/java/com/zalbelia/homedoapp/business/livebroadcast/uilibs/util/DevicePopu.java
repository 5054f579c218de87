/*
 * Popup that shows a live list of DLNA devices. Discovery callbacks call deviceAdded and
 * deviceRemoved to keep the adapter in sync, one row per Device, and item clicks go to the
 * listener the caller sets. Each row is labelled by DeviceDisplay's string form, because
 * ArrayAdapter renders items that way.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelvador.business_support.dlna.DMCControl;
import com.pelvador.business_support.dlna.DeviceDisplay;

import org.fourthline.cling.model.meta.Device;

/**
 * 投屏设备列表弹窗：展示搜索到的 DLNA 设备，点击后交给调用方投屏
 */
public class DevicePopu extends PopupWindow {

    private final ArrayAdapter<DeviceDisplay> adapter;
    private final ListView listView;
    private DMCControl dmcControl;

    public DevicePopu(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full width, with a height that grows with the number of devices.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The popup takes focus and closes on outside taps; a background drawable is set because
        // older platform versions need one for outside-touch dismissal.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * A device already listed, matched with equals, is replaced in place, so its row keeps its
     * position. For example, re-adding the device at index 2 removes and reinserts at index 2; a
     * new device is appended.
     */
    public void deviceAdded(Device device) {
        DeviceDisplay display = new DeviceDisplay(device);
        int position = indexOf(device);
        if (position >= 0) {
            // Each adapter change notifies the ListView, so these calls belong on the main thread.
            adapter.remove(adapter.getItem(position));
            adapter.insert(display, position);
        } else {
            adapter.add(display);
        }
    }

    /**
     * Unknown devices are ignored.
     */
    public void deviceRemoved(Device device) {
        int position = indexOf(device);
        if (position >= 0) {
            adapter.remove(adapter.getItem(position));
        }
    }

    public void clear() {
        adapter.clear();
    }

    public void setDmcControl(DMCControl dmcControl) {
        this.dmcControl = dmcControl;
    }

    /**
     * Linear scan that returns -1 when the device is absent; rows with a null item or null device
     * never match.
     */
    private int indexOf(Device device) {
        for (int i = 0; i < adapter.getCount(); i++) {
            DeviceDisplay item = adapter.getItem(i);
            if (item != null && item.getDevice() != null && item.getDevice().equals(device)) {
                return i;
            }
        }
        return -1;
    }
}
