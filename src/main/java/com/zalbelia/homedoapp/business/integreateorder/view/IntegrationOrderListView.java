/*
 * Binds an integration-order screen held in a Window. The screen has two tab rows, one
 * RecyclerView that switches between a plain order adapter and a CRM order adapter, a search box,
 * and a date-range panel with two pickers. The constructor looks up the views and attaches their
 * listeners. The owner then fills tab titles with updateTabStateLayout and
 * updateCRMTabStateLayout, and pushes results through updateList and updateCRMList (replace) or
 * addList and addCRMList (append). User actions reach the owner through the IHomePageViewListener
 * given to setListener. Both adapters share one refresh layout and one empty-state layout, so
 * whichever list was updated last decides which of the two is visible.
 */
package com.zalbelia.homedoapp.business.integreateorder.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.integreateorder.adapter.IntegrationCRMOrderAdapter;
import com.zalbelia.homedoapp.business.integreateorder.adapter.IntegrationOrderAdapter;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrationCrmOrderListBean;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrationOrderListBean;
import com.zalbelia.homedoapp.business.integreateorder.dialog.TimePickerDialog;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.emoji.KeyBoardManager;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.jzxiang.pickerview.data.Type;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IntegrationOrderListView {

    /**
     * Order adapter, placed on the RecyclerView at start and again whenever the CRM tab tagged
     * "已初步沟通" is selected.
     */
    private IntegrationOrderAdapter integrationOrderAdapter;
    /**
     * CRM adapter. It is created in initProjectList but only reaches the RecyclerView when a CRM
     * tab with any other tag is selected.
     */
    private IntegrationCRMOrderAdapter integrationCRMOrderAdapter;
    private Context context;
    /**
     * Window whose content holds the views looked up here; findViewById is called on it directly.
     */
    private Window view;
    private RecyclerView goodsListRv;
    private TabLayout tabLayoutState,tabCRMLayoutState;
    private EditText search;
    private ImageView clear;
    private BGARefreshLayout bgaRefreshLayout;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;
    private TextView start_time,end_time;
    private TextView text_submit,define,text_cancel;
    private View view_v;
    private ImageView share;
    private LinearLayout line;
    /**
     * Used only to show the two date picker dialogs.
     */
    private FragmentManager fragmentManager;


    /**
     * Views are looked up and listeners attached during construction, so the Window's content must
     * already be set. setListener can come later, because each callback reads mListener at the
     * moment it fires.
     */
    public IntegrationOrderListView(Context ctx, Window v, FragmentManager manager) {

        this.context = ctx;
        this.view = v;
        this.fragmentManager = manager;
        initView();
    }

    private void initView() {

        initTitleTable(view);

        // Runs after initTitleTable. The tab listeners set up there use bgaRefreshLayout,
        // goodsListRv and the adapters that this step creates, which works because those listeners
        // only run on a later selection.
        initProjectList(view);
    }

    private void initTitleTable(Window view) {
        tabLayoutState = view.findViewById(R.id.integration_order_tab);
        tabLayoutState.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(mListener != null) {
                    // The tag holds the tab's title as written by updateTabStateLayout, so the
                    // listener receives that text as the state.
                    String state = (String) tab.getTag();
                    mListener.onStateSelectListener(state);
                    // An empty result in updateList may have hidden the refresh layout, so it is
                    // shown again and a refresh is started. None of this happens until a listener
                    // is set.
                    bgaRefreshLayout.setVisibility(View.VISIBLE);
                    bgaRefreshLayout.beginRefreshing();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Kept as a local so the CRM listener below can hide or show this row together with the
        // order-state tabs.
        LinearLayout lineTab = view.findViewById(R.id.line_tab);
        tabCRMLayoutState = view.findViewById(R.id.integration_status_tab);
        tabCRMLayoutState.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String state = (String) tab.getTag();
                // A tab selected before its tag is set is skipped here. This happens when addTab
                // selects the first tab added to an empty TabLayout, before
                // updateCRMTabStateLayout sets its tag.
                if(mListener != null && state != null) {
                    // Only the "已初步沟通" state shows the order-state tabs and the order adapter. Any
                    // other state hides them and swaps the CRM adapter onto the same RecyclerView,
                    // so the rows shown are whatever that adapter last received.
                    if(state.equals("已初步沟通")){
                        tabLayoutState.setVisibility(View.VISIBLE);
                        lineTab.setVisibility(View.VISIBLE);
                        goodsListRv.setAdapter(integrationOrderAdapter);
                    }else{
                        tabLayoutState.setVisibility(View.GONE);
                        lineTab.setVisibility(View.GONE);
                        goodsListRv.setAdapter(integrationCRMOrderAdapter);
                    }
                    mListener.onStateCRMSelectListener(state);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Relabels existing tabs in order and appends tabs when the list is longer; tabs past the end
     * of the list keep their old text and tag. With 3 tabs and 5 titles, tabs 0 to 2 are renamed
     * and 2 are added. With 2 titles, the third tab is unchanged. A null or empty list changes
     * nothing.
     */
    public void updateTabStateLayout(List<String> list) {

        if(list != null && !list.isEmpty()) {

            for(int i = 0;i < list.size();i++){
                String content = list.get(i);
                TabLayout.Tab tab = null;
                // i <= count - 1 is the same as i < count, so an existing tab is reused at this
                // index.
                if(i <= tabLayoutState.getTabCount() - 1) {
                    tab = tabLayoutState.getTabAt(i);
                }
                else {
                    tab = tabLayoutState.newTab();
                    tabLayoutState.addTab(tab);
                }

                if(tab != null) {

                    tab.setText(content);
                    // The title doubles as the tag, which the selection listener reads back as the
                    // state string.
                    tab.setTag(content);
                }
            }
        }
    }
    /**
     * Same reuse-then-append logic as updateTabStateLayout, applied to the CRM tab row, whose
     * listener reads the tags set here.
     */
    public void updateCRMTabStateLayout(List<String> list) {

        if(list != null && !list.isEmpty()) {

            for(int i = 0;i < list.size();i++){
                String content = list.get(i);
                TabLayout.Tab tab = null;
                if(i <= tabCRMLayoutState.getTabCount() - 1) {
                    tab = tabCRMLayoutState.getTabAt(i);
                }
                else {
                    tab = tabCRMLayoutState.newTab();
                    tabCRMLayoutState.addTab(tab);
                }

                if(tab != null) {

                    tab.setText(content);
                    tab.setTag(content);
                }
            }
        }
    }
    /**
     * index must be an existing tab position, since getTabAt returns null past the end. Selecting
     * a different tab fires onTabSelected, which notifies the listener and begins a refresh.
     * Selecting the tab that is already selected goes to onTabReselected, which does nothing.
     */
    public void setTabStateDefaultChoose(int index) {
        if(tabLayoutState != null) {
            tabLayoutState.getTabAt(index).select();
        }
    }

    private void initProjectList(Window view) {

        bgaRefreshLayout = view.findViewById(R.id.integration_order_refresh);
        emptyLayout = (RelativeLayout)view.findViewById(R.id.emptyLayout);
        ImageView imgEmtyLayout = view.findViewById(R.id.imgEmpty);
        imgEmtyLayout.setImageDrawable(context.getResources().getDrawable(R.drawable.adsystem_order_null_data));
        tvEmtyHit = view.findViewById(R.id.tvEmtyHit);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        goodsListRv = (RecyclerView) view.findViewById(R.id.integration_order_rv);
        goodsListRv.setLayoutManager(linearLayoutManager);
        // Starts with an empty list so later setNewData and addData calls have a backing list to
        // replace or extend.
        integrationOrderAdapter = new IntegrationOrderAdapter(context,R.layout.integration_order_list_item,new ArrayList<IntegrationOrderListBean.DataBean.ItemsBean>());
        goodsListRv.setAdapter(integrationOrderAdapter);
        integrationOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(mListener != null) {
                    // position comes from the adapter, so getItem returns the row that was tapped.
                    IntegrationOrderListBean.DataBean.ItemsBean data = integrationOrderAdapter.getItem(position);
                    mListener.onItemListener(data);
                }
            }
        });

        integrationOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(mListener != null) {
                    IntegrationOrderListBean.DataBean.ItemsBean data = integrationOrderAdapter.getItem(position);
                }
            }
        });


        // init crm list
        LinearLayoutManager crmLayoutManager = new LinearLayoutManager(context);

        // Reuses the order row layout. The empty starting list lets updateCRMList and addCRMList
        // run before this adapter is ever shown.
        integrationCRMOrderAdapter = new IntegrationCRMOrderAdapter(context,R.layout.integration_order_list_item,new ArrayList<IntegrationCrmOrderListBean.DataBean.ItemsBean>());
        integrationCRMOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        search = (EditText) view.findViewById(R.id.search_edit);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the clear icon only while the box has text. clear is assigned further down,
            // which works because this callback only runs once the user types.
            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() > 0){
                    clear.setVisibility(View.VISIBLE);
                } else{
                    clear.setVisibility(View.GONE);
                }
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only an Enter key event starts a search. The down event is consumed with no
                // action. The up event closes the keyboard and passes the current text to
                // onProjectNameListener. An action that arrives with a null event returns false
                // and is left to default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }else{
                        KeyBoardManager.closeKeyboard(search, context);
                        mListener.onProjectNameListener(search.getText().toString());
                        return true;
                    }

                } else {
                    return false;
                }
            }
        });

        clear = (ImageView) view.findViewById(R.id.clear_iv);

        share = (ImageView) view.findViewById(R.id.title_share_iv);
        // Opens the date filter panel. The panel is closed by cancel, by confirm, or by tapping
        // view_v.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                line.setVisibility(View.VISIBLE);
            }
        });

        line = (LinearLayout) view.findViewById(R.id.line_select);
        start_time = (TextView) view.findViewById(R.id.text_start_time);
        start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTimeLayout();
            }
        });
        end_time = (TextView) view.findViewById(R.id.text_end_time);
        end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endTimeLayout();
            }
        });
        text_cancel = (TextView) view.findViewById(R.id.text_cancel);
        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                line.setVisibility(View.GONE);
            }
        });
        define = (TextView) view.findViewById(R.id.text_define);
        define.setClickable(false);
        define.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                line.setVisibility(View.GONE);
                // Sends the displayed text of both fields as the range; each field holds a
                // yyyy-MM-dd date once its picker has set it.
                mListener.onTimeListener(start_time.getText().toString(),end_time.getText().toString());
            }
        });
        // setOnClickListener marks a view clickable, so the flag is cleared again here. Confirm
        // stays inert until a picker callback enables it.
        define.setClickable(false);
        view_v = view.findViewById(R.id.view_v);
        view_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the panel without sending a range; the picked dates stay in their fields.
                line.setVisibility(View.GONE);
            }
        });
        text_submit = (TextView) view.findViewById(R.id.text_submit);
        text_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onSubmitListener();
            }
        });
    }

    /**
     * Lets the picker offer any day within 50 years either side of now. 1000L*3600*24*365*50 is
     * 1,576,800,000,000 ms and is computed in long because of the L suffix; in int arithmetic the
     * product would overflow.
     */
    private void endTimeLayout() {
        long currentTime = System.currentTimeMillis();
       final TimePickerDialog timePickerDialog = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("时间选择")
                .setCancelStringId("取消")
                .setCyclic(false)
                .setMinMillseconds(currentTime - 1000L*3600*24*365*50)
                .setMaxMillseconds(currentTime + 1000L*3600*24*365*50)
                .setWheelItemTextSelectorColor(Color.parseColor("#222222"))
                .setThemeColor(Color.parseColor("#7D7F88"))
                .build();

        timePickerDialog.setListener(new TimePickerDialog.OnCallBackListener() {
            @Override
            public void onCancel(TimePickerDialog timePickerView) {
            }
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                // Formats the picked day as yyyy-MM-dd in the device's default time zone. Confirm
                // is then enabled only if the start field no longer equals the literal "开始时间" it
                // is compared against.
                Date date = new Date(millseconds);
                SimpleDateFormat formatchat = new SimpleDateFormat("yyyy-MM-dd");
                end_time.setText(formatchat.format(date));
                end_time.setTextColor(Color.parseColor("#222222"));
                if(!"开始时间".equals(start_time.getText().toString())) {
                    define.setClickable(true);
                    define.setBackgroundResource(R.drawable.integration_order_define_ok_shape);
                    define.setTextColor(Color.parseColor("#ffffff"));
                }
            }});
        // Both pickers are shown under the same fragment tag.
        timePickerDialog.show(fragmentManager, "YEAR_MONTH_DAY");
    }

    /**
     * Mirror of endTimeLayout for the start field. Here confirm is enabled once the end field no
     * longer equals "结束时间", so the order in which the two dates are picked does not matter.
     */
    private void startTimeLayout() {
        long currentTime = System.currentTimeMillis();;
        final TimePickerDialog timePickerDialog = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("时间选择")
                .setCancelStringId("取消")
                .setCyclic(false)
                .setMinMillseconds(currentTime - 1000L*3600*24*365*50)
                .setMaxMillseconds(currentTime + 1000L*3600*24*365*50)
                .setWheelItemTextSelectorColor(Color.parseColor("#222222"))
                .setThemeColor(Color.parseColor("#7D7F88"))
                .build();

        timePickerDialog.setListener(new TimePickerDialog.OnCallBackListener() {
            @Override
            public void onCancel(TimePickerDialog timePickerView) {
            }
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                Date date = new Date(millseconds);
                SimpleDateFormat formatchat = new SimpleDateFormat("yyyy-MM-dd");
                start_time.setText(formatchat.format(date));
                start_time.setTextColor(Color.parseColor("#222222"));
                if(!"结束时间".equals(end_time.getText().toString())) {
                    define.setClickable(true);
                    define.setBackgroundResource(R.drawable.integration_order_define_ok_shape);
                    define.setTextColor(Color.parseColor("#ffffff"));
                }
            }});
        timePickerDialog.show(fragmentManager, "YEAR_MONTH_DAY");
    }

    /**
     * Replaces the order rows. A null or empty list clears the adapter, hides the refresh layout
     * and shows the empty-state text. Any other list shows the rows and blanks that text.
     */
    public void updateList(List<IntegrationOrderListBean.DataBean.ItemsBean> list) {

        if(list == null || list.isEmpty()) {
            integrationOrderAdapter.setNewData(null);
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无订单信息");
        }else{
            integrationOrderAdapter.setNewData(list);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }
    }

    /**
     * Same as updateList but for the CRM adapter. Both methods toggle the same refresh and empty
     * layouts.
     */
    public void updateCRMList(List<IntegrationCrmOrderListBean.DataBean.ItemsBean> list) {

        if(list == null || list.isEmpty()) {
            integrationCRMOrderAdapter.setNewData(null);
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无订单信息");
        }else{
            integrationCRMOrderAdapter.setNewData(list);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }
    }

    /**
     * Appends to the order adapter and leaves the empty-state layout alone, so an empty state
     * shown by an earlier empty updateList stays visible.
     */
    public void addList(List<IntegrationOrderListBean.DataBean.ItemsBean> list) {
        integrationOrderAdapter.addData(list);
    }

    public void addCRMList(List<IntegrationCrmOrderListBean.DataBean.ItemsBean> list) {
        integrationCRMOrderAdapter.addData(list);
    }

    public interface IHomePageViewListener {

        void onProjectNameListener(String text);

        void onStateSelectListener(String tag);

        void onStateCRMSelectListener(String state);

        void onTimeListener(String start, String end);

        void onTimeCancelListener();

        void onSubmitListener();

        void onItemListener(IntegrationOrderListBean.DataBean.ItemsBean data);

        void onItemCRMListener(IntegrationCrmOrderListBean.DataBean.ItemsBean data);

    }

    /**
     * Read each time a callback fires, so it can be set or replaced at any point after
     * construction.
     */
    private IHomePageViewListener mListener;

    public void setListener(IHomePageViewListener listener) {
        mListener = listener;
    }

}
