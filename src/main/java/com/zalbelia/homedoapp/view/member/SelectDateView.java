/*
 * Shows a bottom popup with a year wheel centred on the current year and a twelve-entry month
 * wheel, then reports the chosen year-month string to a listener. The constructor builds and shows
 * the popup right away: initPopuptWindow inflates the layout, initPopView fills and wires the
 * wheels, and the PopupWindow then opens at the bottom of the anchor view. The anchor's id decides
 * whether wheel changes edit the start string or the end string, and both strings take the form
 * "YYYY年M月". The confirm button passes the edited string and the wheel indexes to the
 * JumpListener, so setOnJumpViewListener must be called before the user confirms.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.pickui.PickerUI;
import com.zalbelia.homedoapp.utils.pickui.PickerUISettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SelectDateView {
    private PopupWindow popupWindow;
    private View popupWindow_view;
    private WindowManager windowManager;
    private Context context;
    private PickerUI pickerUiYear;
    private PickerUI pickerUiMonth;
    /**
     * Year labels running from ten years before to ten years after the current year, 21 entries in
     * all.
     */
    private ArrayList<String> options;
    /**
     * Month labels "1月" to "12月", so each month's index is its number minus one.
     */
    private ArrayList<String> optionsMonth;
    /**
     * Starting year index, where -1 means no stored position.
     */
    private int currentPosition;
    private int currentPositionMonth;
    private TextView sure;
    private TextView cancel;
    /**
     * Start and end year-month strings that the wheel handlers edit in place; those handlers cut
     * fixed substrings, so each must be non-null and hold a four-digit year, then "年", then the
     * month and "月".
     */
    private String selectStartDate;
    private String selectEndDate;
    private String selectStartDate1;
    private String selectEndDate1;
    /**
     * Year wheel index last selected; it starts from the constructor argument and is reported back
     * through onSuess.
     */
    private int isCount;
    /**
     * The same as isCount but for the month wheel, and it is reported through onSuessMonth.
     */
    private int isCountMonth;
    private TextView tv_pop_msg_num;
    private JumpListener mListener;

    /**
     * isCount and isCountMonth are wheel indexes to restore, or -1 for the default position; the
     * popup is already showing when this returns.
     */
    public SelectDateView(Context context, View open_menu, int isCount, int isCountMonth, String tvEndData, String StartDate) {
        super();
        this.context = context;
        this.isCount = isCount;
        this.isCountMonth = isCountMonth;
        selectEndDate = tvEndData;
        selectStartDate = StartDate;
        LogUtil.e("天数", " 1   " + selectEndDate + "2    " + selectStartDate);
        getPopupWindow(open_menu);

    }

    /**
     * 创建并显示PopupWindow
     */
    private void getPopupWindow(View open_menu) {
        initPopuptWindow(open_menu);
    }

    /**
     * 初始化年月选择的Pop视图
     */
    private void initPopView(View popupWindow_view, final View openMenu) {
        pickerUiYear = (PickerUI) popupWindow_view.findViewById(R.id.picker_ui_view_year);
        pickerUiMonth = (PickerUI) popupWindow_view.findViewById(R.id.picker_ui_view_month);
        sure = (TextView) popupWindow_view.findViewById(R.id.sure);
        cancel = (TextView) popupWindow_view.findViewById(R.id.cancel);
        currentPosition = isCount;
        currentPositionMonth = isCountMonth;
        options = new ArrayList<>();
        optionsMonth=new ArrayList<>();
        //now
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        String []strings = simpleDateFormat.format(new Date()).split("-");
        options.add(strings[0]);
        // Each pass appends year+i and inserts year-i at the front, so after ten passes the
        // current year sits at index 10.
        for (int i = 1; i < 11; i++) {
            String later = (Integer.parseInt(strings[0]) + i) + "";
            String before = (Integer.parseInt(strings[0]) - i) + "";
            options.add(later);
            options.add(0, before);
        }
        for(int i=1;i<13;i++){
            String  month=i+"月";
            optionsMonth.add(month);
        }

        pickerUiYear.setItems(context, options);
        pickerUiMonth.setItems(context,optionsMonth);
        //set ui picker
        setPickerUi(pickerUiYear);
        setPickerUi(pickerUiMonth);
        //select item picker
        pickerUiYear.setOnClickItemPickerUIListener(new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int i, int which, String s) {
                LogUtil.e("selectTime", "----" + which);
                // Only the two separation anchors edit a string; any other anchor id leaves both
                // strings unchanged but still records the index.
                switch (openMenu.getId()) {
                    case R.id.tv_separation1:
                        // A seven-character string has a one-digit month, e.g. "YYYY年3月". Padding
                        // it to "YYYY年03月" makes the last four characters always "年MM月", so the
                        // year can be swapped out; without it the last four would be "Y年3月" and
                        // would carry a year digit along.
                        if (selectStartDate.length() == 7) {
                            String str = "0" + selectStartDate.substring(selectStartDate.length() - 2, selectStartDate.length()).trim();
                            selectStartDate = selectStartDate.substring(0, 5) + str;

                            LogUtil.e("选择日期", selectStartDate + "    selectStartDate66");
                        }
                        // Puts the picked label s in front of the kept "年MM月" tail, e.g. s +
                        // "年03月".
                        selectStartDate = s + selectStartDate.substring(selectStartDate.length() - 4, selectStartDate.length());
                        break;
                    case R.id.tv_separation2:
                        if (selectEndDate.length() == 7) {
                            String str = "0" + selectEndDate.substring(selectEndDate.length() - 2, selectEndDate.length()).trim();
                            selectEndDate = selectEndDate.substring(0, 5) + str;
                        }
                        selectEndDate = s + selectEndDate.substring(selectEndDate.length() - 4, selectEndDate.length());
                        break;
                    default:
                        break;
                }

                // Stores the wheel index, not the year itself, and onSuess receives this value.
                isCount = which;
            }

        });
        pickerUiMonth.setOnClickItemPickerUIListener(new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int i, int which, String s) {
                switch (openMenu.getId()) {
                    case R.id.tv_separation1:
                        if (selectStartDate.length() == 7) {
                            String str = "0" + selectStartDate.substring(selectStartDate.length() - 2, selectStartDate.length()).trim();
                            selectStartDate = selectStartDate.substring(0, 5) + str;
                        }
                        // Keeps the four-digit year and appends the picked label such as "3月", so
                        // the month becomes unpadded again and the next handler call pads it anew.
                        selectStartDate = selectStartDate.substring(0, 4) + "年" + s;
                        break;
                    case R.id.tv_separation2:
                        if (selectEndDate.length() == 7) {
                            String str = "0" + selectEndDate.substring(selectEndDate.length() - 2, selectEndDate.length()).trim();
                            selectEndDate = selectEndDate.substring(0, 5) + str;
                        }
                        selectEndDate = selectEndDate.substring(0, 4) + "年" + s;
                        break;
                    default:
                        break;
                }
                isCountMonth = which;
            }

        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turns "YYYY年3月" into "YYYY-3", which the yyyy-MM pattern parses.
                String startMonth=selectStartDate.replace("年","-")
                        .replace("月","") ;
                String endDateText=selectEndDate ;
                String endMonth=endDateText.replace("年","-") .replace("月","") ;

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

                // Both strings are parsed even though only one is reported. If either fails, the
                // exception is printed, no callback fires and the popup stays open.
                try {
                    Date startDate=sdf.parse(startMonth);
                    Date endDate=sdf.parse(endMonth);
                    long between=(startDate.getTime()-endDate.getTime())/1000;


                    // Each branch sends the same string to both callbacks, paired first with the
                    // year index and then with the month index.
                    switch (openMenu.getId()) {
                        case R.id.tv_separation1:
                            mListener.onSuess(selectStartDate, isCount);
                            mListener.onSuessMonth(selectStartDate, isCountMonth);
                            popupWindow.dismiss();
                            break;
                        case R.id.tv_separation2:
                            mListener.onSuess(selectEndDate, isCount);
                            mListener.onSuessMonth(selectEndDate, isCountMonth);
                            popupWindow.dismiss();

                            break;
                        default:
                            break;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // These settings repeat the item lists and the flags already applied through setItems and
        // setPickerUi.
        PickerUISettings pickerUISettings = new PickerUISettings.Builder()
                .withItems(options)
                .withBackgroundColor(Color.WHITE)
                .withAutoDismiss(false)
                .withItemsClickables(false)
                .withLinesColor(0xFF579FFF)
                .withUseBlur(false)
                .build();
        PickerUISettings pickerUISettings1 = new PickerUISettings.Builder()
                .withItems(optionsMonth)
                .withBackgroundColor(Color.WHITE)
                .withAutoDismiss(false)
                .withItemsClickables(false)
                .withLinesColor(0xFF579FFF)
                .withUseBlur(false)
                .build();
        pickerUiYear.setSettings(pickerUISettings);
        pickerUiMonth.setSettings(pickerUISettings1);

        // -1 falls back to the no-argument slide; any other value restores the stored index.
        if (currentPosition == -1) {
            pickerUiYear.slide();
        } else {
            pickerUiYear.slide(currentPosition);
        }
        // With no stored month, the current month comes from the formatted date: "03" parses to 3,
        // giving "3月" at index 2.
        if (currentPositionMonth == -1) {

            String sttt=		strings[strings.length-1];
            int nt= Integer.parseInt(sttt)	;
            String sssstr=nt+"月";
            pickerUiMonth.slide(optionsMonth.indexOf(sssstr));
        } else {
            pickerUiMonth.slide(currentPositionMonth);
        }
    }


    /**
     * Inflation and wheel setup run before the PopupWindow exists; the click handlers only touch
     * popupWindow when clicked, and by then it has been assigned.
     */
    private void initPopuptWindow(final View open_menu) {
        // 获取自定义布局文件的视图
        popupWindow_view = LayoutInflater.from(context).inflate(
                R.layout.view_select_date, null, false);
        initPopView(popupWindow_view, open_menu);
        // 获取WindowManager
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // 创建PopupWindow实例，宽度填满，高度自适应
        popupWindow = new PopupWindow(popupWindow_view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.window_entry_from_top);
        // 设置外部可触摸及可获取焦点
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is set so that, together with outside touchability, a tap outside
        // dismisses the window on older platform versions.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.blue_shape));
        // 将整个popupWindow显示在底部
        popupWindow.showAtLocation(open_menu, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置pickerUI组件样式
     *
     * @param pickerUI pickerUi组件
     */
    private void setPickerUi(PickerUI pickerUI) {
        // Gives centred text, other text, panel and lines the same colour, and turns off
        // auto-dismiss and item clicks.
        pickerUI.setColorTextCenter(0xFF579FFF);
        pickerUI.setColorTextNoCenter(0xFF579FFF);
        pickerUI.setBackgroundColorPanel(0xFF579FFF);
        pickerUI.setLinesColor(0xFF579FFF);
        pickerUI.setAutoDismiss(false);
        pickerUI.setItemsClickables(false);
    }


    /**
     * Dismisses only while the popup is showing, so repeated calls do nothing.
     */
    public void hidePop() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setOnJumpViewListener(JumpListener listener) {
        mListener = listener;
    }

    /**
     * Both methods fire together on confirm: the chosen string with the year index, then the same
     * string with the month index.
     */
    public interface JumpListener {
        void onSuess(String text, int count);

        void onSuessMonth(String text, int count);
    }
}
