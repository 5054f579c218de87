/*
 * Screen for creating a new delivery address or editing an existing one; the mode depends on
 * whether the launch intent carries an address id under EDIT_ADRESS. onCreate styles the status
 * bar, builds the title layout and creates the loading dialog. It then calls initView, which
 * either fetches the stored address (setting isUpdate on success) or hides the delete button. The
 * view's save callback runs entryHttpFlow, which validates mobile, fixed phone and email before
 * handing the item to addContactFlow or updateDataFlow, and both close the screen on success. The
 * view also calls back to confirm deletion and to parse pasted address text into the form fields.
 */
package com.zalbelia.homedoapp.activity.member;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.InsAllDistructNameData;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.fragment.member.DeleteAddressDialogFragment;
import com.zalbelia.homedoapp.getter.member.AddAddressDataGetterNew;
import com.zalbelia.homedoapp.net.request.member.DistinguishAddrRequest;
import com.zalbelia.homedoapp.net.request.member.MemberAddressDetailRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.member.EditOrAddAddressViewNew;

/**
 * 编辑或者添加收货地址页面
 */
public class EditOrAddAdressActivityNew extends TitleActivity implements EditOrAddAddressViewNew.ISettingViewListener {
    /**
     * Intent extra key for the id of the address to edit; when the extra is absent, the screen
     * runs in add mode.
     */
    public static final String EDIT_ADRESS = "edit_address";
    /**
     * Set to "add" or "update" just before each save request is built; because the field is
     * static, it holds the mode of the most recent save across all instances.
     */
    public static String IS_ADD_OR_UPDATAE = "add";//是新增还是更新
    public static final int RESULT_CODE = 188;
    private EditOrAddAddressViewNew mView;
    private LoadingDialog mDialog;
    private TextView rightView;
    /**
     * Stays false until the address detail request succeeds in edit mode; entryHttpFlow reads it
     * to choose the update path over the add path.
     */
    private boolean isUpdate;
    private String addressId;
    /**
     * Delete button, removed from the layout in add mode.
     */
    private TextView deleAddrTv;

    @Override
    protected void initContent() {
        // Reads the same extra that initView reads later; a non-null id selects the edit title
        // from resources, otherwise a literal new-address title is used.
        addressId = getIntent().getStringExtra(EDIT_ADRESS);
        if (addressId != null) {
            LogUtil.i("页面", "编辑收获地址");
            setTitleText(R.string.edit_address_title);

        } else {
            LogUtil.i("页面", "添加收货地址");
            setTitleText("新建收货地址");
        }
    }

    /**
     * Suppresses the missing-super lint check, since this override calls initTitleActivity with
     * the saved state instead of calling super.onCreate directly.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        // On Lollipop and later, the window draws its own system bar background, drops translucent
        // status and lays content out under a transparent status bar, all before the layout is
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // Must come before initView, which looks up delete_addr_tv and builds the view wrapper
        // from this layout.
        super.initTitleActivity(savedInstanceState, R.layout.activity_adit_or_add_address);
        // Created before initView so that later save and parse flows can set its message, show it
        // and dismiss it.
        mDialog = DialogTool.createLoaddingDialog(this);
        initView();
        initHttpData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar font mode is set on resume and reset on pause, so it only applies while
        // this screen is in front.
        StatusBarUtils.setStatusFont(this, true);
    }

    /**
     * 添加联系人流程
     */
    private void addContactFlow(SelectAddressItemData questData) {
        // Sends questData as a new address. On success it dismisses the dialog shown by
        // entryHttpFlow, shows a toast and finishes; on failure it shows the server message and
        // leaves the form open.
        IS_ADD_OR_UPDATAE = "add";
        AddAddressDataGetterNew dataGetter = new AddAddressDataGetterNew(this);
        dataGetter.requestGetAddress(questData);
        dataGetter.setOnHttpDataListener(new AddAddressDataGetterNew.IAddAddressDataListener() {
            @Override
            public void onSuccessData(Object Data) {
                mDialog.dismiss();
                ToastUtils.showSmallCenter(getString(R.string.add_address_success));
                finish();
            }

            @Override
            public void onFailData(String error_message, int error_code) {
                ToastUtils.showSmallCenter(error_message);
                mDialog.dismiss();
            }
        });
    }

    private void addRightView() {
        // Builds a Save text view for the title bar that runs the same entryHttpFlow as the view's
        // saveAddr callback.
        rightView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        rightView.setText(getString(R.string.common_save_title));
        rightView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                entryHttpFlow();
            }
        });
        rightView.setEnabled(false);
        setRightView2(rightView);
    }

    /**
     * 流程是否执行
     */
    private void entryHttpFlow() {
        // Sets the dialog message first but shows the dialog only after every check passes, so a
        // rejected input never leaves a dialog to dismiss.
        mDialog.setMessage("请稍后...");
        // Both branches run the same checks on the view's current item: a null item aborts
        // silently, the mobile number must pass isMobile, and fixed phone and email are checked
        // only when non-empty.
        if (isUpdate) {//更新
            if (mView.getUpdateItemData() == null)
                return;
            // Unlike fixed phone and email below, the mobile number is checked even when blank;
            // the toast points landline numbers to the next field.
            if (!mView.isMobile(mView.getUpdateItemData().getUserPhone())) {//不是完整的手机号，走判断
                ToastUtils.showSmallCenter("请输入正确的手机格式，固定电话请在下一栏填写。");
                return;
            }

            String string = mView.getUpdateItemData().getFixPhone();
            // TextUtils.isEmpty also covers null, so a missing or blank fixed phone passes, and
            // only a non-empty value has to match isPhome.
            if (!(string == null) && !TextUtils.isEmpty(string) && !mView.isPhome(string)) {//有值却不匹配
                ToastUtils.showSmallCenter("请输入正确的固定电话格式");
                return;
            }
            String email = mView.getUpdateItemData().getEmail();
            // Same rule for email: only a non-empty value is checked against isEmail.
            if (!(email == null) && !TextUtils.isEmpty(email) && !mView.isEmail(email)) {//有值却不匹配
                ToastUtils.showSmallCenter("请输入正确的电子邮箱格式");
                return;
            }
            // Shown only after validation passes; updateDataFlow's callbacks dismiss it on success
            // and on failure.
            mDialog.show();
            updateDataFlow(mView.getUpdateItemData());
        } else {//添加
            // The add path repeats the update checks, this time on getAddItemData.
            if (mView.getAddItemData() == null)
                return;
            if (!mView.isMobile(mView.getAddItemData().getUserPhone())) {//不是完整的手机号，走判断
                ToastUtils.showSmallCenter("请输入正确的手机格式，固定电话请在下一栏填写。");
                return;
            }

            String string = mView.getAddItemData().getFixPhone();
            if (!(string == null) && !TextUtils.isEmpty(string) && !mView.isPhome(string)) {//有值却不匹配
                ToastUtils.showSmallCenter("请输入正确的固定电话格式");
                return;
            }
            String email = mView.getAddItemData().getEmail();
            if (!(email == null) && !TextUtils.isEmpty(email) && !mView.isEmail(email)) {//有值却不匹配
                ToastUtils.showSmallCenter("请输入正确的电子邮箱格式");
                return;
            }
            mDialog.show();
            // The loading dialog shown above is dismissed by addContactFlow's callbacks.
            addContactFlow(mView.getAddItemData());
        }
    }

    private void initHttpData() {
        // Only the call to getInstance with this context matters here; the returned instance is
        // not kept.
        InsAllDistructNameData.getInstance(this);
    }

    private void initView() {
        // The view wrapper and its listener are set up before any request, so later callbacks can
        // call into mView.
        mView = new EditOrAddAddressViewNew(this, getWindow());
        mView.setISettingViewListener(this);
        deleAddrTv = (TextView) findViewById(R.id.delete_addr_tv);
        addressId = getIntent().getStringExtra(EDIT_ADRESS);
        // A non-null id fetches the stored address and fills the form. isUpdate becomes true only
        // on success; on failure a toast appears and isUpdate stays false.
        if (addressId != null) {
            MemberAddressDetailRequest request = new MemberAddressDetailRequest(this);
            request.requestAddressDetail(addressId);
            request.setListener(new BaseHttpRequest.IRequestListener<SelectAddressItemData>() {
                @Override
                public void onSuccess(SelectAddressItemData data) {
                    mView.setItemsData(data);
                    isUpdate = true;
                }

                @Override
                public void onFailed(String msg, int code) {
                    ToastUtils.show(msg);
                }
            });
        } else {
            // Add mode has no stored address to remove, so the delete button is hidden.
            isUpdate = false;
            deleAddrTv.setVisibility(View.GONE);
        }
    }

    /**
     * 修改联系人方式
     */
    private void updateDataFlow(SelectAddressItemData questData) {
        // Same save request as addContactFlow but marked "update"; success shows the
        // change-success toast and finishes the screen.
        IS_ADD_OR_UPDATAE = "update";
        AddAddressDataGetterNew dataGetter = new AddAddressDataGetterNew(this);
        dataGetter.requestGetAddress(questData);
        dataGetter.setOnHttpDataListener(new AddAddressDataGetterNew.IAddAddressDataListener() {
            @Override
            public void onSuccessData(Object Data) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mDialog.dismiss();
                ToastUtils.showSmallCenter(getString(R.string.change_address_success));
                finish();
            }

            @Override
            public void onFailData(String error_message, int error_code) {
                ToastUtils.showSmallCenter(error_message);
                mDialog.dismiss();
            }
        });
    }

    /**
     * Called by the view with an address id. It opens a confirmation dialog, and only on confirm
     * does the fragment send the delete request; success shows a toast and finishes, failure only
     * shows a toast.
     */
    @Override
    public void deleteAddr(final String id) {
        final DeleteAddressDialogFragment dialog = DeleteAddressDialogFragment.instance();
        dialog.setIDeleteAddressDialogOnClickListener(new DeleteAddressDialogFragment.IDeleteAddressDialogOnClickListener() {
            @Override
            public void OnComfirmListener() {
                dialog.requestDelete(id);
                dialog.setOnAddressDeleteDataListener(new DeleteAddressDialogFragment.IDeleteDataListener() {

                    @Override
                    public void onSuccessDeleteAddressData(Object Data) {
                        ToastUtils.showSmallCenter(getString(R.string.delete_address_success));
                        finish();
                    }

                    @Override
                    public void onFailDeleteAddress(String error_message, int error_code) {
                        ToastUtils.showSmallCenter(error_message);
                    }
                });
            }

            @Override
            public void OnCancleListener() {
            }
        });
        // The tag "deleteAddress" identifies the confirmation fragment in the support fragment
        // manager.
        dialog.show(getSupportFragmentManager(), "deleteAddress");
    }

    @Override
    public void changeSaveButton(boolean isCanEnable) {
    }

    /**
     * The view's save action goes through the same validation and request path as the title bar
     * Save view.
     */
    @Override
    public void saveAddr() {
        entryHttpFlow();
    }

    @Override
    public void textDistinguish(String addrStr) {
        // Changes the shared dialog's message; entryHttpFlow sets its own message again before
        // showing the dialog for a save.
        mDialog.setMessage("识别中...");
        mDialog.show();
        DistinguishAddrRequest request = new DistinguishAddrRequest(this);
        // Sends the free text for parsing. On success the parsed fields are pushed into the form
        // through setDistinguishData; on failure the form is left as it was and only a toast
        // appears.
        request.requestAddressDetail(addrStr);
        request.setListener(new BaseHttpRequest.IRequestListener<SelectAddressItemData>() {
            @Override
            public void onSuccess(SelectAddressItemData data) {
                mDialog.dismiss();
                ToastUtils.show("识别成功");
                mView.setDistinguishData(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                mDialog.dismiss();
                ToastUtils.show(msg);
            }
        });
    }
}
