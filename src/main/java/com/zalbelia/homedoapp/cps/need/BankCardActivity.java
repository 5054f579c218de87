/*
 * Collects a bank card number, a cardholder name and a bank choice. It then uploads the two ID
 * card images passed in the launching intent and sends a bank card request, followed by an
 * identity request if that status reports success. The commit handler resets the upload state,
 * starts ImageUploader on a new thread and registers a listener that counts finished uploads; the
 * last success triggers submitBankCard, and a successful status there chains into submitIdentity,
 * which closes this screen and the identity page. The loading dialog stays up across the whole
 * chain and is dismissed on each failure path. Bank names come from a popup PickerUI whose confirm
 * button copies the picked name into the bank label.
 */
package com.zalbelia.homedoapp.cps.need;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dpizarro.uipicker.library.picker.PickerUI;
import com.dpizarro.uipicker.library.picker.PickerUISettings;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.bean.IdentityData;
import com.zalbelia.homedoapp.cps.need.bean.SubmitWorkData;
import com.zalbelia.homedoapp.cps.net.bean.Status;
import com.zalbelia.homedoapp.cps.net.need.submit.BankCardSubmitRequest;
import com.zalbelia.homedoapp.cps.net.user_page.SubmitIdentityRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ImageUploader;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡认证页面
 */
public class BankCardActivity extends BlueTitleActivity {
/**
 * Local paths of the front and back ID images, read from the intent extras positivePic and
 * inversePic; they are queued for upload front first, then back.
 */
private String frontPicPath;
private String backPicPath;
private ImageUploader imageUploader;
private LoadingDialog loadingDialog;
/**
 * 已上传的图片数量
 */
private int uploadedCount = 0;
/**
 * Upload queue, rebuilt on each commit as [front, back]; its size is the number of success
 * callbacks that ends the upload phase.
 */
private List<String> imagePaths;
/**
 * Remote URLs taken from ImageUploader's uploaded list by index: index 0 after an earlier success,
 * index 1 after the last one.
 */
private String frontImageUrl;
private String backImageUrl;
/**
 * Latest text of the card number and cardholder name fields, kept current by the TextWatchers
 * below; both stay null until the user types, which TextUtils.isEmpty treats as empty on commit.
 */
private String cardNumber;
private String cardholderName;
/**
 * Bank label; commit is refused while it still reads 未选择, so the user must confirm a choice in the
 * popup first.
 */
private TextView bankNameView;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.setupActivity(savedInstanceState, R.layout.activity_bank_card_cps);

    initViews();
}


private void initViews() {
    // One loading dialog covers the upload and both requests; every success or failure path below
    // decides when it goes away.
    loadingDialog = DialogUtil.createLoadingDialog(this);

    imageUploader = new ImageUploader(this);
    imagePaths = new ArrayList<>();

    LinearLayout selectBank = (LinearLayout) findViewById(R.id.select_bank);
    //认证页传过来的正反面图片
    Intent intent = getIntent();
    // Extras from the identity page; name and number also feed realName and idCardNumber, and
    // submitIdentity reads name and number from the intent again.
    backPicPath = intent.getStringExtra("inversePic");
    realName = intent.getStringExtra("name");
    idCardNumber = intent.getStringExtra("number");
    frontPicPath = intent.getStringExtra("positivePic");

    bankNameView = (TextView) findViewById(R.id.bank_name);
    EditText cardId = (EditText) findViewById(R.id.input_card_id);
    EditText cardName = (EditText) findViewById(R.id.input_card_name);

    Button commit = (Button) findViewById(R.id.commit);

    cardId.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stores the whole field text after every edit, so the commit handler reads the value
            // as it stands at tap time.
            cardNumber = s.toString();
        }
    });
    cardName.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            cardholderName = s.toString();
        }
    });
    commit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Checks run in this order, and only the first failing one shows a toast: cardholder
            // name, then card number, then whether a bank has been picked.
            if (TextUtils.isEmpty(cardholderName)) {
                Toast.makeText(BankCardActivity.this, "持卡人姓名不能为空", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(cardNumber)) {
                Toast.makeText(BankCardActivity.this, "银行卡号不能为空", Toast.LENGTH_SHORT).show();
            } else if ("未选择".equals(bankNameView.getText().toString())) {
                Toast.makeText(BankCardActivity.this, "请选择银行", Toast.LENGTH_SHORT).show();
            } else {
                loadingDialog.show();
                //添加图片路径
                imagePaths.clear();
                // Clearing the paths, the counter and the uploader's URL list together makes each
                // commit start from empty; otherwise URLs from an earlier attempt would stay at
                // indexes 0 and 1 and be read as this attempt's results.
                uploadedCount = 0;
                imageUploader.getUploadedUrls().clear();
                imagePaths.add(frontPicPath);
                imagePaths.add(backPicPath);

                // The upload runs on a worker thread so the UI thread is not blocked while both
                // images are sent.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        imageUploader.upload(imagePaths);
                    }
                }).start();

                // With two queued paths, the first success (count 1) takes URL 0 as the front
                // image, and the second (count 2) takes URL 1 as the back image and submits both.
                imageUploader.setListener(new ImageUploader.ImageUploadListener() {
                    @Override
                    public void onUploadSuccess() {
                        // The counter is reset on every commit, so each attempt counts from 0.
                        uploadedCount++;
                        if (uploadedCount == imagePaths.size()) {
                            // The size guard keeps get(1) in range; with fewer than two URLs,
                            // backImageUrl keeps its previous value, which is null on a first
                            // commit.
                            if(imageUploader.getUploadedUrls()!=null&&imageUploader.getUploadedUrls().size()>1){
                            backImageUrl = imageUploader.getUploadedUrls().get(1);}
                            submitBankCard(frontImageUrl, backImageUrl);
                        }else if(imageUploader.getUploadedUrls()!=null&&imageUploader.getUploadedUrls().size()>0){
                            frontImageUrl = imageUploader.getUploadedUrls().get(0);
                        }
                    }

                    @Override
                    public void onUploadFailed() {
                        ToastUtil.show("图片上传失败");
                        // A failed upload only dismisses the dialog; the user retries by tapping
                        // commit again, which resets the state above.
                        loadingDialog.dismiss();
                    }
                });
            }
        }
    });
    //弹窗
    selectBank.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The bank row opens the picker popup, and the label changes only when the popup's
            // confirm button is pressed.
            showMoreMenuPopup(v);
        }
    });


}
/**
 * Set in initViews from the intent extras name and number.
 */
private String realName;
private String idCardNumber;
/**
 * Sends the bank card record. The back ID image URL goes in as the finance certificate, and both
 * the mobile and the reserved mobile come from the stored user info.
 */
private void submitBankCard(String frontUrl, String backUrl) {
    BankCardSubmitRequest bankCardSubmitRequest = new BankCardSubmitRequest(this);
    bankCardSubmitRequest.setListener(new BaseHttpRequest.IRequestListener() {
        @Override
        public void onSuccess(Object data) {
            Status status = (Status) data;
            // The identity request is sent only when the bank card request succeeds. The message
            // toast is shown in either case, and the loading dialog is dismissed on a false status.
            if(status.getSuccess()) {
                submitIdentity();
            } else {
                loadingDialog.dismiss();
            }
            // The server message is shown after either branch, so a success toast here comes
            // before the identity request's own toast.
            ToastUtil.show(status.getMessage());

        }

        @Override
        public void onFailed(String errorMessage, int errorCode) {
            // A transport failure stops the chain here; submitIdentity is never reached.
            loadingDialog.dismiss();
            ToastUtil.show(errorMessage);
        }
    });
    // Fields with no input on this screen are sent as empty strings rather than left unset.
    SubmitWorkData work = new SubmitWorkData();
    work.setWorkName("");
    work.setRealName(realName);
    work.setMobile(UserInfoManager.getInstance(this).getMobile());
    work.setBankAccount(cardNumber);
    work.setReservedMobile(UserInfoManager.getInstance(this).getMobile());
    work.setCardholderName(realName);
    work.setBankName(bankNameView.getText().toString());
    work.setFinanceCertificate(backUrl);
    work.setSocialSecurityCertificate("");
    work.setEducationCertificate("");
    work.setSource("WY_Android");
    bankCardSubmitRequest.submit(work);
}

/**
 * Sends both uploaded image URLs together with the name and ID number from the intent as Gson
 * JSON; it is reached only after a successful bank card status, so both URL fields were filled by
 * the upload listener.
 */
private void submitIdentity() {
    SubmitIdentityRequest request = new SubmitIdentityRequest(this);
    request.setListener(new BaseHttpRequest.IRequestListener() {

        @Override
        public void onSuccess(Object data) {
            // On success the dialog is dismissed before finishing, so it does not outlive this
            // activity.
            ToastUtil.show("提交成功");
            loadingDialog.dismiss();
            BankCardActivity.this.finish();
            //如果本地已认证信息页面实例不为null 就销毁
            if (IdentityAuthenticationAvtivity.currentActivity8 != null) {
                IdentityAuthenticationAvtivity.currentActivity8.finish();
            }

        }

        @Override
        public void onFailed(String errorMessage, int errorCode) {
            loadingDialog.dismiss();
            ToastUtil.show(errorMessage);
        }
    });
    IdentityData identityData = new IdentityData();
    identityData.setIdCardBackImage(backImageUrl);
    Intent intent = getIntent();
    identityData.setRealName(intent.getStringExtra("name"));
    identityData.setIdCardNo(intent.getStringExtra("number"));
    identityData.setIdCardFrontImage(frontImageUrl);
    request.submit("", new Gson().toJson(identityData));
}


@Override
protected void onLoginSuccess() {
    // The title is set once login succeeds instead of in onCreate.
    setTitleText("银行卡认证");
}

////////////////////弹窗/////////////////////////////
private PopupWindow popupWindow;
/**
 * Popup state is rebuilt each time the bank row is tapped, and each tap replaces these references.
 */
private View bankPickerView;
private PickerUI bankPicker;
private TextView sureTextView;
private TextView cancelTextView;
private ArrayList<String> bankNames;
/**
 * Index of the last picked row; as a field it starts at 0 and survives across popups, while
 * selectedBankName is reset to the first bank on each popup.
 */
private int selectedIndex;
private String selectedBankName;
private WindowManager windowManager;

private void showMoreMenuPopup(View v) {
    showBankPopup(v);
}


/**
 * Inflates a new picker view for each call and shows it full width at the bottom of the window;
 * outside touches and the focusable flag let it be dismissed without choosing.
 */
private void showBankPopup(View v) {
    bankPickerView = LayoutInflater.from(this).inflate(R.layout.view_select_bank, null);
    initPickerView(bankPickerView, v);
    windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

    popupWindow = new PopupWindow(bankPickerView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
    popupWindow.setAnimationStyle(R.style.window_entry_from_top);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setFocusable(true);
    popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.blue_shape));
    popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
}

/**
 * Wires cancel and confirm, fills the fixed bank list, applies settings and style, and slides the
 * picker open.
 */
private void initPickerView(View bankPickerView, View v) {
    bankPicker = (PickerUI) bankPickerView.findViewById(R.id.picker_ui_view_bank);
    sureTextView = (TextView) bankPickerView.findViewById(R.id.sure);
    cancelTextView = (TextView) bankPickerView.findViewById(R.id.cancel);
    bankNames = new ArrayList<>();
    cancelTextView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
        }
    });
    // Confirm copies selectedBankName, which is the first bank in the list unless a row was picked
    // in this popup.
    sureTextView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            bankNameView.setText(selectedBankName);
            popupWindow.dismiss();
        }
    });
    bankNames.add("中国工商银行");
    bankNames.add("中国农业银行");
    bankNames.add("中国银行");
    bankNames.add("中国建设银行");
    bankNames.add("交通银行");
    bankNames.add("邮政存储银行");
    bankNames.add("中信银行");
    bankNames.add("中国光大银行");
    bankNames.add("中国华夏银行");
    bankNames.add("中国民生银行");
    bankNames.add("广发银行");
    bankNames.add("招商银行");
    bankNames.add("兴业银行");
    bankNames.add("浦发银行");
    bankNames.add("平安银行");
    bankNames.add("恒丰银行");
    bankNames.add("渤海银行");
    bankNames.add("浙商银行");
    bankNames.add("北京银行");
    bankNames.add("上海银行");
    bankNames.add("南洋商业银行");
    bankNames.add("韩亚海银行");
    bankNames.add("花旗银行");
    bankNames.add("BEA东亚银行");
    bankNames.add("渣打银行");
    bankNames.add("发兴银行");
    bankNames.add("大华银行");
    bankNames.add("新韩银行");
    bankNames.add("IBK企业银行");
    bankNames.add("汇丰银行");
    bankNames.add("星辰银行");
    bankNames.add("大兴银行");
    bankNames.add("华侨永亨银行");
    bankNames.add("友利银行");

    // The default choice is the first bank, so confirming without moving the picker still replaces
    // the placeholder label.
    selectedBankName = bankNames.get(0);

    bankPicker.setItems(this, bankNames);
    stylePicker(bankPicker);
    // Items are not clickable and the panel does not close itself; only the cancel and confirm
    // views dismiss the popup.
    PickerUISettings pickerUISettings = new PickerUISettings.Builder()
            .withItems(bankNames)
            .withBackgroundColor(Color.WHITE)
            .withAutoDismiss(false)
            .withItemsClickables(false)
            .withBlurFilterColor(0xff579fff)
            .withUseBlur(false)
            .build();

    bankPicker.setSettings(pickerUISettings);
    // Each pick updates both the index and the name, so confirm and the next popup's starting row
    // stay in step.
    bankPicker.setOnClickItemPickerUIListener(new PickerUI.PickerUIItemClickListener() {
        @Override
        public void onItemClickPickerUI(int which, int index, String value) {
            selectedIndex = index;
            selectedBankName = value;
        }
    });
    // A stored index of -1 slides the panel open with no position. Any other value opens it at
    // that row, which is row 0 before any pick.
    if (selectedIndex == -1) {
        bankPicker.slide();
    } else {
        bankPicker.slide(selectedIndex);
    }

}

/**
 * Applies one shared color value to the center text, the other text, the panel and the lines, and
 * turns auto dismiss and item clicks off again at the view level.
 */
private void stylePicker(PickerUI pickerUI) {
    pickerUI.setColorTextCenter(0xff579fff);
    pickerUI.setColorTextNoCenter(0xff579fff);
    pickerUI.setBackgroundColorPanel(0xff579fff);
    pickerUI.setLinesColor(0xff579fff);
    pickerUI.setAutoDismiss(false);
    pickerUI.setItemsClickables(false);
}


}
