/*
 * Hosts a date picker that returns the chosen date to its activity. newInstance parses the
 * earliest and default visit times from strings and passes both as Serializable arguments.
 * onCreate reads them back, and onViewCreated hands them to a CalendarPresenter built on the
 * inflated view, registering this fragment as its SelectionListener. When the presenter calls
 * confirmSelection, the presenter's selected date string is put on the activity's intent as
 * "result_date", the result is set to RESULT_OK and the activity finishes.
 */
package com.zalbelia.homedoapp.view.Calender;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.util.TimeFormatUtil;
import com.zalbelia.homedoapp.bean.PageCalenderDate;
import com.zalbelia.homedoapp.view.Calender.presenter.CalendarPresenter;

public class CalenderFragment extends BaseFragment implements CalendarPresenter.SelectionListener{
    private CalendarPresenter presenter;
    //预约时间-打开日历前,需要选定的上门时间
    private PageCalenderDate defaultSendTime;
    //最早上门时间
    private PageCalenderDate earliestSendTime;

    public static CalenderFragment newInstance(String earliestSendTimeStr,
                                                String defaultSendTimeStr) {
        CalenderFragment fragment = new CalenderFragment();
        PageCalenderDate earliestSendTime = TimeFormatUtil.parseCalenderDate(earliestSendTimeStr);
        PageCalenderDate defaultSendTime;
        // An empty or null default falls back to the earliest time, so both arguments hold the
        // same parsed date; for example newInstance(s, "") stores the parse of s under both keys.
        if (!TextUtils.isEmpty(defaultSendTimeStr)) {
            defaultSendTime = TimeFormatUtil.parseCalenderDate(defaultSendTimeStr);
        } else {
            defaultSendTime = earliestSendTime;
        }
        Bundle args = new Bundle();
        args.putSerializable("defaultSendTime", defaultSendTime);
        args.putSerializable("earliestSendTime", earliestSendTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment is built without newInstance; both fields
        // then stay null and reach the presenter as null.
        if (getArguments() != null) {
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
        return inflater.inflate(R.layout.fragment_calender, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created only here, so refreshData and confirmSelection must not run
        // before the view exists.
        presenter = new CalendarPresenter(getActivity(), view, getActivity().getSupportFragmentManager(),defaultSendTime,earliestSendTime);
        presenter.setSelectionListener(this);
    }

    public String refreshData(){
        return presenter.getSelectedDate();
    }

    @Override
    public void confirmSelection() {
        // The intent that started the activity is reused to carry the result, so its existing
        // extras go back along with result_date.
        Intent intent =  getActivity().getIntent();
        intent.putExtra("result_date",refreshData());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
