/*
 * Shows one month of the calendar as its own page. newInstance packs the year, month and the
 * default and earliest visit dates into arguments, and onCreate unpacks them into fields.
 * onViewCreated then builds a PageCalendarPresenter over the inflated page with those values. The
 * presenter's date callbacks are relayed through an anonymous PageDateListener to whatever
 * DateSelectListener the owner registered. setDate forwards a year, month and day to the presenter
 * once it exists.
 */
package com.zalbelia.homedoapp.view.Calender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.bean.PageCalenderDate;
import com.zalbelia.homedoapp.view.Calender.presenter.PageCalendarPresenter;

public class CalenderPageFragment extends BaseFragment {
    private PageCalendarPresenter calendarPresenter;
    //预约时间-打开日历前,需要选定的上门时间
    private PageCalenderDate defaultSendTime;
    //最早上门时间
    private PageCalenderDate earliestSendTime;
    private DateSelectListener dateSelectListener;
    private int year;
    private int month;


    /**
     * The month is stored exactly as passed; whether it counts from 0 or 1 is whatever
     * PageCalendarPresenter expects.
     */
    public static CalenderPageFragment newInstance(int year, int month, PageCalenderDate defaultSendTime,PageCalenderDate earliestSendTime) {
        CalenderPageFragment fragment = new CalenderPageFragment();

        Bundle args = new Bundle();
        args.putInt("year",year);
        args.putInt("month",month);
        args.putSerializable("defaultSendTime",defaultSendTime);
        args.putSerializable("earliestSendTime",earliestSendTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            year = getArguments().getInt("year");
            month = getArguments().getInt("month");
            defaultSendTime = (PageCalenderDate) getArguments().getSerializable("defaultSendTime");
            earliestSendTime = (PageCalenderDate) getArguments().getSerializable("earliestSendTime");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calender_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupNoNetworkLayout(view);
    }

    private void setupNoNetworkLayout(View mainView) {
        calendarPresenter = new PageCalendarPresenter(getActivity(), mainView, getActivity().getSupportFragmentManager(),year,month,defaultSendTime,earliestSendTime);
        // The relay reads dateSelectListener at callback time, so setOnDateSelectListener may be
        // called before or after the view is created; a selection made while no listener is set is
        // dropped.
        calendarPresenter.setPageDateListener(new PageCalendarPresenter.PageDateListener() {
            @Override
            public void onDateSelected(PageCalenderDate date) {
                if(dateSelectListener != null){
                    dateSelectListener.onDateSelected(date);
                }
            }
        });
    }
    public void setDate(int year, int month , int day) {
        // Before onViewCreated the presenter is null and the call is ignored, not queued, so
        // callers must set the date after the page view exists.
        if (calendarPresenter != null)
            calendarPresenter.setDate(year,month,day);
    }
    public void setOnDateSelectListener(DateSelectListener listener){
        dateSelectListener = listener;
    }

    /**
     * Implemented by the page's owner to learn which date the user picked on this month.
     */
    public static interface DateSelectListener{
        void onDateSelected(PageCalenderDate selectedDate);
    }
}
