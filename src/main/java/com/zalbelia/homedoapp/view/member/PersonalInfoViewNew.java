/*
 * Backs the personal-info screen by wrapping views found in a Window: it fills them from a loaded
 * UserInfoItemData, lets the user edit the text fields, pick a gender in a dialog and pick a
 * region in a popup, and reports through IPersonalInfoViewListen whether anything differs from
 * what was loaded. Each edit, gender pick and region pick runs checkStatus, which compares the
 * current values with the loaded ones and toggles the save button. The region pick writes its new
 * ids into the shared data object, and updateUserInfo reads them back from there when building the
 * update request. Five quick taps on the developer image open the developer screen.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.BindingEmailActivity;
import com.zalbelia.homedoapp.activity.member.DeveloperModelActivity;
import com.zalbelia.homedoapp.activity.member.PersonalInfoActivity;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.bean.member.UpdateUserInfoItemData;
import com.zalbelia.homedoapp.bean.member.UserInfoItemData;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.SexChooseDialogFragment;
import com.zalbelia.homedoapp.view.popupwindow.SelectDeliveryAddressPop;

import java.util.ArrayList;
import java.util.List;

/*
个人信息界面
 */
public class PersonalInfoViewNew implements IInputCheckListener{
    private Context context;
    private InvoiceItemLayout nickLayout,adminLayout,nameLayout,introducerLayout,addressLayout;
    private IPersonalInfoViewListen mPicListener;
    private ImageView devModelIv;
    /**
     * Area, province and city ids as loaded by setData; checkStatus compares them with the ids now
     * held in data, which a region pick overwrites.
     */
    private String contentAreaId;
    private String contentProvinceId;
    private String contentCityId;

    private SelectDeliveryAddressPop mSelectAddressPop;//弹出框
    private UserInfoItemData data;
    private SexChooseDialogFragment dialogFragment;

    private Window window;
    /**
     * Currently chosen gender text; it starts empty and keeps its old value if setData gets an
     * empty gender.
     */
    private String sex = "";
    private String phone = "";
    /**
     * Uptimes of the last five developer-image taps, oldest first.
     */
    private long[] mHits = new long[5];
    private static final int CLICK_COUNTS = 5;

    /**
     * Time window in milliseconds within which all five taps must fall.
     */
    private static final long DURATION = 2000;

    private TextView sexValue,areaValue,phoneTv, phoneNum;
    private TextView emailNum;
    private TextView changeEmailBtn;


    public  PersonalInfoViewNew(Context context, Window view){
        this.context = context;
        this.window = view;
        initView(view);
    }


    /**
     * 选择区域事件
     */
    private void areaChoose(View view) {
        // Hides the soft keyboard so it does not cover the popup that slides in from the bottom.
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // The popup is built once and reused, so the preselected region list from getAddressBeans
        // reflects data only as it was on the first open.
        if (mSelectAddressPop == null) {
            mSelectAddressPop = new SelectDeliveryAddressPop(context, window, getAddressBeans());
            mSelectAddressPop.setOnShowCittListener(new SelectDeliveryAddressPop.IShowCittListener() {
                @Override
                public void showCity(List<SelectAddressBean> addressBean) {
                    updateAddressInfo(addressBean);
                }
            });
        }
        mSelectAddressPop.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
        mSelectAddressPop.backgroundAlpha(0.5f);
    }

    /*
    选择性别事件
     */
    private void chooseSex() {
        // The dialog is created lazily and kept, so the listener is attached only once.
        if (dialogFragment == null){
            dialogFragment = SexChooseDialogFragment.instance();
            dialogFragment.setOnItemClicklistener(new SexChooseDialogFragment.OnItemClicklistener() {
                @Override
                public void onMaleListener() {
                    if (dialogFragment!=null)
                    dialogFragment.dismiss();
                    sex = "男";
                    sexValue.setText(sex);
                    checkStatus();
                }

                @Override
                public void onFemaleListener() {
                    if (dialogFragment!=null)
                    dialogFragment.dismiss();
                    sex = "女";
                    sexValue.setText(sex);
                    checkStatus();

                }
            });
        }
        // The isVisible check stops a second show while the dialog is already up; showing needs
        // PersonalInfoActivity's fragment manager, so any other context shows nothing.
        if (!dialogFragment.isVisible()){
            if (context instanceof PersonalInfoActivity)
            dialogFragment.show(((PersonalInfoActivity)context).getSupportFragmentManager(),"sex_choose");
        }
    }

    /**
     * Shared by the gender row and the region row: any view other than sex_layout is treated as
     * the region row.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sex_layout){
                chooseSex();
            }else {
                areaChoose(v);//选择区域
            }
        }
    };

    /*
    输入框状态监听
     */
    private void checkStatus() {
        String nickName = nickLayout.getContent();
        String realName = nameLayout.getContent();
        String gender = sex;
        String detailAddress = addressLayout.getContent();
        // With no loaded data there is no baseline, so saving is always allowed.
        if (data == null){
            mPicListener.setSaveEnable(true);
        }else {
            // Save stays disabled only when every field, including the three region ids, matches
            // the loaded values; any single difference enables it.
            if ( TextUtils.equals(contentCityId,data.getCityId())
                     &&TextUtils.equals(contentProvinceId,data.getProvinceId())
                     &&TextUtils.equals(contentAreaId,data.getAreaId())
                    &&nickName.equals(data.getNickName())
                     &&realName.equals(data.getRealName())
                    &&gender.equals(data.getGender())
                   &&detailAddress.equals(data.getAddress())){
                mPicListener.setSaveEnable(false);

            }else {
                mPicListener.setSaveEnable(true);
            }

        }
    }

    /*
    进入开发者模式
     */
    private void enterDevModel() {
        // Shifts the window one slot left, dropping the oldest tap, so the newest tap can go in
        // the last slot.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);//把从第二位至最后一位之间的数字复制到第一位至倒数第二位
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // Fires when the oldest of the last five taps is within DURATION of now, e.g. taps at 0,
        // 300, 600, 900 and 1200 ms give 1200 - 0 = 1200 <= 2000.
        if (SystemClock.uptimeMillis() - mHits[0] <= DURATION) {
            // Zeroing the slots makes the oldest slot read 0 again, so another trigger needs five
            // fresh taps whenever uptime is above DURATION.
            mHits = new long[CLICK_COUNTS];//重新初始化数组
            Toast.makeText(context, "已打开开发者模式",Toast.LENGTH_LONG).show();
            Intent intent = new Intent();
            intent.setClass(context,DeveloperModelActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Builds the popup's initial selection. With no saved area there is a single selected
     * placeholder entry. Otherwise there are three levels: province, city and area. On each level,
     * addressId holds the parent's id (0 for the province) and addressIdOr holds the level's own
     * id, and the area level is the selected one.
     */
    private List<SelectAddressBean> getAddressBeans() {
        List<SelectAddressBean> addressBeans = new ArrayList<>();
        if (data == null || TextUtils.isEmpty(data.getAreaName())) {
            SelectAddressBean bean = new SelectAddressBean();
            bean.setAddressName("请选择");
            bean.setAddressId(0);
            bean.setSelected(true);
            addressBeans.add(bean);
        } else {
            SelectAddressBean bean = new SelectAddressBean();
            bean.setAddressName(data.getProvinceName());
            bean.setAddressId(0);
            bean.setAddressIdOr(TextUtils.isEmpty(data.getProvinceId())?0:Integer.valueOf(data.getProvinceId()));
            bean.setSelected(false);
            addressBeans.add(bean);

            SelectAddressBean bean1 = new SelectAddressBean();
            bean1.setAddressName(data.getCityName());
            if (!TextUtils.isEmpty(data.getProvinceId())){
                bean1.setAddressId(Integer.valueOf(data.getProvinceId()));
            }
            bean1.setAddressIdOr(TextUtils.isEmpty(data.getCityId())?0:Integer.valueOf(data.getCityId()));
            bean1.setSelected(false);
            addressBeans.add(bean1);

            SelectAddressBean bean2 = new SelectAddressBean();
            bean2.setAddressName(data.getAreaName());
            bean2.setAddressId(Integer.valueOf(data.getCityId()));
            bean2.setAddressIdOr(TextUtils.isEmpty(data.getAreaId())?0:Integer.valueOf(data.getAreaId()));
            bean2.setSelected(true);
            addressBeans.add(bean2);
        }
        return addressBeans;
    }


    private void initView(Window view) {

        //适配沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//Android 5.0及以上
            //1.获取状态栏高度
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            //2.为ContentView设置Padding
            View contentView = view.findViewById(R.id.layout_title);
            contentView.setPadding(0, statusBarHeight, 0, 0);
        }

        nickLayout = (InvoiceItemLayout) view.findViewById(R.id.nick_layout);
        adminLayout = (InvoiceItemLayout) view.findViewById(R.id.admin_layout);
        nameLayout = (InvoiceItemLayout) view.findViewById(R.id.name_layout);
        RelativeLayout phoneLayout = (RelativeLayout) view.findViewById(R.id.phone_layout);
         phoneTv = (TextView) view.findViewById(R.id.phone_tv);
         phoneNum = (TextView) view.findViewById(R.id.phone_num);
        emailNum = (TextView) view.findViewById(R.id.email_num);
        changeEmailBtn = (TextView) view.findViewById(R.id.change_email_btn);
        introducerLayout = (InvoiceItemLayout) view.findViewById(R.id.introducer_layout);
        addressLayout = (InvoiceItemLayout) view.findViewById(R.id.detail_address_layout);
        devModelIv = (ImageView) view.findViewById(R.id.dev_model_img);
        LinearLayout sexLayout = (LinearLayout) view.findViewById(R.id.sex_layout);
        sexValue = (TextView) view.findViewById(R.id.tv_title_value);
        LinearLayout area_layout = (LinearLayout) view.findViewById(R.id.area_layout);
        TextView areaTitle = (TextView) view.findViewById(R.id.area_title);
        areaValue = (TextView) view.findViewById(R.id.area_title_value);
        nickLayout.getInputContent().setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        nameLayout.getInputContent().setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        introducerLayout.getInputContent().setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        addressLayout.getInputContent().setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        nickLayout.setOnInputCheckListener(this);
        nameLayout.setOnInputCheckListener(this);
        introducerLayout.setOnInputCheckListener(this);
        addressLayout.setOnInputCheckListener(this);
        sexLayout.setOnClickListener(onClickListener);
        area_layout.setOnClickListener(onClickListener);

        nickLayout.setTitle("会员昵称");
        adminLayout.setTitle("用户名");
        nameLayout.setTitle("真实姓名");
        phoneTv.setText("手机号码");
        introducerLayout.setTitle("推荐人");
        addressLayout.setTitle("详细地址");
        areaTitle.setText("所在地区");
        nickLayout.setContentHint("未设置");
        adminLayout.setContentHint("未设置");
        // Username and referrer get a distinct text colour; setData makes both read-only.
        adminLayout.setTextColor(context.getResources().getColor(R.color.T29));
        nameLayout.setContentHint("未设置");
        phoneNum.setHint("未设置");
        introducerLayout.setContentHint("未设置");
        introducerLayout.setTextColor(context.getResources().getColor(R.color.T29));
        addressLayout.setContentHint("未设置");
        sexValue.setHint("未设置");
        areaValue.setHint("未设置");

        phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPicListener != null){
                    mPicListener.entryChangePhone();
                }
            }
        });

        devModelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterDevModel();//进入开发者模式
            }
        });


    }

    /**
     * True when the detail address is empty; isItemsVaild has already shown the toast by then.
     */
    private boolean itemInVaild(){
        return  !isItemsVaild(addressLayout);
    }

    /**
     * Expects at least three entries in order province, city, area, and stores their own ids
     * (addressIdOr) and names into data, creating data if none was loaded.
     */
    private void updateAddressInfo(List<SelectAddressBean> list) {
        if (data == null) {
            data = new UserInfoItemData();
        }
        data.setProvinceId(String.valueOf(list.get(0).getAddressIdOr()));
        data.setProvinceName(list.get(0).getAddressName());
        data.setCityId(String.valueOf(list.get(1).getAddressIdOr()));
        data.setCityName(list.get(1).getAddressName());
        data.setAreaId(String.valueOf(list.get(2).getAddressIdOr()));
        data.setAreaName(list.get(2).getAddressName());
        // When the city name repeats the province name, the province is shown only once, e.g.
        // province A, city A, area B displays "AB" instead of "AAB"; the province "吉林" always
        // shows all three parts.
        if (!TextUtils.isEmpty(data.getCityName())&&data.getCityName().equals(data.getProvinceName())
                &&!data.getProvinceName().equals("吉林")){
            areaValue.setText(data.getCityName()+data.getAreaName());
        }
        else {
            areaValue.setText(data.getProvinceName() + data.getCityName() + data.getAreaName());
        }
        checkStatus();
    }

    /**
     * 校验各项是否为空，为空时提示标题及不能为空
     */
    public boolean isItemsVaild(InvoiceItemLayout...items) {
        // Stops at the first empty item and toasts its title followed by "不能为空"; with no items it
        // returns true.
        for (InvoiceItemLayout item : items) {
            if (TextUtils.isEmpty(item.getContent())) {
                ToastUtils.showSmallCenter(item.getTitle() + "不能为空");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onChanged(String s) {
        checkStatus();
    }

    public void setData(final UserInfoItemData userInfo) {
         data = userInfo;
        // These ids stay the baseline for checkStatus, so each picked region is compared with the
        // loaded one.
        contentAreaId = userInfo.getAreaId();
        contentCityId = userInfo.getCityId();
        contentProvinceId = userInfo.getProvinceId();
        nickLayout.setContent(userInfo.getNickName());
        nameLayout.setContent(userInfo.getRealName());
        phone = userInfo.getMobile();
        phoneNum.setText(PhoneUtil.formatSpacePhone(userInfo.getMobile()));
        phoneNum.setTextColor(context.getResources().getColor(R.color.C8));
        emailNum.setText(userInfo.getEmail());
        // Email status 1, 2 and 3 pick the button text; any other value leaves the button text as
        // it was.
        switch (userInfo.getEmailStatus()) {
            case 1:
                changeEmailBtn.setText(R.string.check_email);
                break;
            case 2:
                changeEmailBtn.setText(R.string.binding_email);
                break;
            case 3:
                changeEmailBtn.setText(R.string.change_email);
                break;
        }
        // The listener captures this userInfo, so a later setData replaces it with one that
        // carries the newer email fields.
        changeEmailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BindingEmailActivity.class);
                intent.putExtra(BindingEmailActivity.KEY_EMAIL, userInfo.getEmail());
                intent.putExtra(BindingEmailActivity.KEY_EMAIL_STATUS, userInfo.getEmailStatus());
                intent.putExtra(BindingEmailActivity.KEY_EMAIL_TITLE, userInfo.getWriterText());
                intent.putExtra(BindingEmailActivity.KEY_EMAIL_ICON, userInfo.getIcon());
                context.startActivity(intent);
            }
        });
        addressLayout.setContent(userInfo.getAddress());
        introducerLayout.setContent(userInfo.getRecommand());
        // Referrer and username are display-only.
        introducerLayout.setCanEdit(false);
        adminLayout.setCanEdit(false);
       if (!TextUtils.isEmpty(userInfo.getGender())){
           sexValue.setText(userInfo.getGender());
           sex = userInfo.getGender();
       }
        if(!TextUtils.isEmpty(userInfo.getUserName())){
            adminLayout.setContent(userInfo.getUserName());
        }
        // Joins only the non-empty province, city and area names; if all three are empty, the area
        // label keeps its hint.
        StringBuffer region = new StringBuffer();
        if(!TextUtils.isEmpty(userInfo.getProvinceName())){
            region.append(userInfo.getProvinceName());
        }
        if(!TextUtils.isEmpty(userInfo.getCityName())){
            region.append(userInfo.getCityName());
        }
        if(!TextUtils.isEmpty(userInfo.getAreaName())){
            region.append(userInfo.getAreaName());
        }
        if(!TextUtils.isEmpty(region)){
            areaValue.setText(region.toString());
        }
        // Filling the fields can trigger checkStatus, so save is forced off at the end because the
        // screen now matches the loaded data; this happens only when a listener is already
        // registered.
        if (mPicListener!=null){
            mPicListener.setSaveEnable(false);
        }
    }

    public void setIPersonalInfoViewListen(IPersonalInfoViewListen l){
        mPicListener = l ;
    }

    /**
     * Needs data to be set, either by setData or by a region pick. The region ids come from data,
     * so they are the last picked region, or the loaded one if none was picked. The phone is the
     * mobile number as loaded.
     */
    public UpdateUserInfoItemData updateUserInfo(){
        UpdateUserInfoItemData newData = new UpdateUserInfoItemData();
        newData.setMemberName(nickLayout.getContent());
        newData.setGender(sex);
        newData.setTelephone(phone);
        newData.setRealName(nameLayout.getContent());
        newData.setAddress(addressLayout.getContent());
        newData.setCityId(data.getCityId());
        newData.setAreaId(data.getAreaId());
        newData.setProvinceId(data.getProvinceId());
        return newData;
    }


    /**
     * Callbacks to the hosting screen: setSaveEnable receives whether the current values differ
     * from the loaded ones, and entryChangePhone fires when the phone row is tapped.
     */
    public interface IPersonalInfoViewListen{

        void setSaveEnable(boolean isEnable);

        void entryChangePhone();

    }

}
