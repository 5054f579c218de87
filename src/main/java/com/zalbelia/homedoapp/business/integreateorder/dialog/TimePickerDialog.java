/*
 * Shows a bottom-anchored, full-width time picker dialog whose wheels and texts come from a
 * PickerConfig that the nested Builder fills and build() hands to a new instance. When the
 * fragment starts, onCreate makes sure a config exists, and onCreateDialog inflates the layout and
 * creates the TimeWheel from that config. Tapping the sure text runs confirm, which turns the
 * wheel selection into epoch milliseconds, passes them to the listener and dismisses. Tapping the
 * cancel text calls the listener's onCancel and then dismisses.
 */
package com.zalbelia.homedoapp.business.integreateorder.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalbelia.homedoapp.R;
import com.jzxiang.pickerview.TimeWheel;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Optional; when null, both buttons still dismiss the dialog but report nothing.
     */
    private OnCallBackListener listener;

    /**
     * Created in createContentView, so confirm can read it only after the dialog view has been
     * built.
     */
    private TimeWheel mTimeWheel;

    /**
     * Stays 0 until confirm runs, and getCurrentMillSeconds reads 0 as "nothing chosen yet".
     */
    private long mCurrentMillSeconds;

    /**
     * Set by initialize() from newIntance(). It is not saved in arguments or instance state,
     * so a default config is used after the fragment is recreated.
     */
    PickerConfig pickerConfig;

    public interface OnCallBackListener {
        void onCancel(TimePickerDialog dialog);
        void onDateSet(TimePickerDialog dialog, long millSeconds);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must happen before onCreateDialog, because createContentView dereferences
        // pickerConfig for its texts and the wheel.
        if (pickerConfig == null) {
            pickerConfig = new PickerConfig();
        }
        // This hides the keyboard on the host activity's window, not on the dialog's window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        // Back press and outside taps close the dialog without going through onClick, so the
        // listener's onCancel is only called for the cancel text.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setContentView(createContentView());
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The size is applied here, after the dialog exists, and again on every resume: full
        // width, a fixed height from resources, pinned to the bottom edge.
        int height = getResources().getDimensionPixelSize(R.dimen.picker_height);
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        window.setGravity(Gravity.BOTTOM);
    }

    private void initialize(PickerConfig config) {
        pickerConfig = config;
    }

    /**
     * This is private, so Builder.build() is the only way to get a dialog with a custom config.
     */
    private static TimePickerDialog newIntance(PickerConfig config) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.initialize(config);
        return dialog;
    }

    View createContentView() {
        // The layout is inflated without a parent, and the Dialog becomes its container through
        // setContentView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.my_timepicker_layout, null);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(this);
        TextView sure = view.findViewById(R.id.tv_sure);
        sure.setOnClickListener(this);
        TextView titleTV = view.findViewById(R.id.tv_title);
        view.findViewById(R.id.toolbar);
        titleTV.setText(pickerConfig.mTitleString);
        cancel.setText(pickerConfig.mCancelString);
        sure.setText(pickerConfig.mSureString);
        // TimeWheel receives the inflated view and the same config object, including any min, max
        // and current calendars the Builder set.
        mTimeWheel = new TimeWheel(view, pickerConfig);
        return view;
    }

    void confirm() {
        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes the seconds and milliseconds, so the result falls exactly on a
        // minute in the default time zone.
        calendar.clear();
        // Calendar months are zero-based, so a wheel month of 3 becomes index 2, which is March.
        calendar.set(mTimeWheel.getCurrentYear(), mTimeWheel.getCurrentMonth() - 1, mTimeWheel.getCurrentDay(), mTimeWheel.getCurrentHour(), mTimeWheel.getCurrentMinute());
        mCurrentMillSeconds = calendar.getTimeInMillis();
        if (listener != null) {
            listener.onDateSet(this, mCurrentMillSeconds);
        }
        // Dismissal comes after the callback, so the listener still sees a live dialog.
        dismiss();
    }

    public long getCurrentMillSeconds() {
        // This falls back to the current time until confirm has run; a confirmed time of exactly
        // epoch 0 also falls back this way.
        return mCurrentMillSeconds == 0 ? System.currentTimeMillis() : mCurrentMillSeconds;
    }

    @Override
    public void onClick(View view) {
        // Clicks are routed by view id, and any id other than the two texts is ignored.
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            if (listener != null) {
                listener.onCancel(this);
            }
            dismiss();

        } else if (i == R.id.tv_sure) {
            confirm();
        }
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Every setter writes into the one PickerConfig created by the constructor, and build() passes
     * that same object on, so dialogs built twice from one Builder share it.
     */
    public static class Builder {
        PickerConfig config;

        public Builder() {
            config = new PickerConfig();
        }

        public Builder setToolBarTextColor(int color) {
            config.mToolBarTVColor = color;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            config.mWheelTVNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            config.mWheelTVSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            config.mWheelTVSize = size;
            return this;
        }

        public Builder setThemeColor(int color) {
            config.mThemeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            config.mType = type;
            return this;
        }

        /**
         * This stores the given text itself as the title shown in the toolbar.
         */
        public Builder setTitleStringId(String title) {
            config.mTitleString = title;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            config.mCancelString = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            config.mSureString = sure;
            return this;
        }

        /**
         * The milliseconds are wrapped in a WheelCalendar and stored as the config's current
         * calendar for TimeWheel to use.
         */
        public Builder setCurrentMillseconds(long currentMillseconds) {
            config.mCurrentCalendar = new WheelCalendar(currentMillseconds);
            return this;
        }

        /**
         * This sets the config's lower bound calendar, and setMaxMillseconds below sets the upper
         * one in the same way.
         */
        public Builder setMinMillseconds(long minMillseconds) {
            config.mMinCalendar = new WheelCalendar(minMillseconds);
            return this;
        }

        public Builder setMaxMillseconds(long maxMillseconds) {
            config.mMaxCalendar = new WheelCalendar(maxMillseconds);
            return this;
        }

        public Builder setCyclic(boolean isCyclic) {
            config.cyclic = isCyclic;
            return this;
        }

        public Builder setYearText(String str) {
            config.mYear = str;
            return this;
        }

        public Builder setMonthText(String str) {
            config.mMonth = str;
            return this;
        }

        public Builder setDayText(String str) {
            config.mDay = str;
            return this;
        }

        public Builder setHourText(String str) {
            config.mHour = str;
            return this;
        }

        public Builder setMinuteText(String str) {
            config.mMinute = str;
            return this;
        }

        public TimePickerDialog build() {
            return TimePickerDialog.newIntance(config);
        }
    }
}
