/*
 * Form screen for adding one work-experience entry: company, position, start and end dates, a
 * province/city/district address, a description counted against 320 characters, and an optional
 * certificate photo. Saving first validates the form and shows a non-cancelable loading dialog. It
 * then uploads the picked image on a background thread through ImageUploader. On upload success it
 * serialises an AddWorkExperienceInfoData to JSON with Gson and sends it with
 * PictureUploadRequest. The two date pickers share the start* and current* fields, and the photo
 * state lives in picturePath and hasPhoto.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.data.AddWorkExperienceInfoData;
import com.zalbelia.homedoapp.cps.net.user_page.PictureUploadRequest;
import com.zalbelia.homedoapp.settle_accounts.bean.AddressDataManager;
import com.zalbelia.homedoapp.settle_accounts.bean.AddressItem;
import com.zalbelia.homedoapp.util.CameraPathUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ImageFileUtil;
import com.zalbelia.homedoapp.util.ImageLoadUtil;
import com.zalbelia.homedoapp.util.ImageUploader;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.PhotoPickerDialog;
import com.zalbelia.homedoapp.view.wheel.AddressPickerDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.Calendar;
import java.util.List;

public class AddPersonSkillActivity extends BlueTitleActivity {


    private EditText companyEdit;  //编辑工作单位
    private EditText positionEdit; //编辑工作职位
    private TextView startTimeText; //开始时间文本框
    private TextView endTimeText; //结束时间文本框
    private RelativeLayout startTimeLayout;
    private RelativeLayout endTimeLayout;
    /**
     * Last chosen start date, with the month zero-based as in Calendar. It starts as today and
     * also serves as the opening date of both pickers.
     */
    private int startYear, startMonth, startDay;
    private DatePickerDialog.OnDateSetListener startDateListener;
    private DatePickerDialog.OnDateSetListener endDateListener;
    /**
     * Bound that the start date is checked against and holder of the chosen end date. It is set to
     * today in initViewsById and replaced by each end-date pick.
     */
    private int currentYear, currentMonth, currentDay;

    private TextView addressText; //地址文本框
    private RelativeLayout addressLayout;
    /**
     * Currently selected address. It is passed to AddressPickerDialog as the default selection and
     * used to look up the city and district lists.
     */
    private String province,city,district;

    private EditText descriptionEdit; //工作描述
    private TextView descriptionCountText; //描述字数
    private ImageView photoImage; //技能证书显示
    private TextView skillPhotoText;

    private Button deleteButton;  //删除按钮
    private FrameLayout frameNew;

    private Button deletePhotoButton;

    private PictureUploadRequest pictureUploadRequest;
    /**
     * Path taken from CameraPathUtil when the photo picker opens; buildExperienceInfo puts it into
     * the entry.
     */
    private String cameraPath;
    private LoadingDialog loadingDialog;

    /**
     * Local path of the chosen image, set in onActivityResult and handed to ImageUploader when
     * saving.
     */
    private String picturePath; //图片的路径
    private ImageUploader imageUploader;
    private String uploadedImageUrl;
    private boolean hasPhoto = false; //标识是否有图片需要上传

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_add_person_experience);
        initViews();
    }

    private void initViews() {
        // The dialog is made non-cancelable, so it stays up until the upload or submit callbacks
        // dismiss it.
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setCancelable(false);
        imageUploader = new ImageUploader(this);
        // initSaveButton runs before the form views are bound. Its click handler reads them only
        // when Save is tapped, by which time initViewsById has assigned them.
        initSaveButton();
        deleteButton = (Button) findViewById(R.id.delect_info);
        frameNew = (FrameLayout) this.findViewById(R.id.frme_new);
        // The entry-delete button and the frme_new frame are hidden on this add screen.
        deleteButton.setVisibility(View.GONE);
        frameNew.setVisibility(View.GONE);

        pictureUploadRequest = new PictureUploadRequest(this);
        //开始初始化技能信息的相关控件
        initViewsById();
    }

    /**
     * 初始化控件
     */
    private void initViewsById() {

        //公司名
        companyEdit = (EditText) findViewById(R.id.et_work_company);
        //职位
        positionEdit = (EditText) findViewById(R.id.et_job_potion);
        //开始时间
        startTimeText = (TextView) findViewById(R.id.et_start_time);
        //结束时间
        endTimeText = (TextView) findViewById(R.id.et_end_time);
        //工作地点
        addressText = (TextView) findViewById(R.id.et_address);
        //工作内容描述
        descriptionEdit = (EditText) findViewById(R.id.et_job_miaoshu);
        descriptionCountText = (TextView) findViewById(R.id.detail_miaoshu_num);
        photoImage = (ImageView) findViewById(R.id.iv_gallery);
        deletePhotoButton = (Button) findViewById(R.id.pic_delete_btn);
        startTimeLayout = (RelativeLayout) findViewById(R.id.rl_choose_start_time);
        endTimeLayout = (RelativeLayout) findViewById(R.id.rl_choose_end_time);
        addressLayout = (RelativeLayout) findViewById(R.id.rl_choose_work_address);

        //技能证书拍照
        skillPhotoText = (TextView) findViewById(R.id.tv_skill_photo);

        skillPhotoText.setVisibility(View.GONE);

        //获取地址的单例
        AddressDataManager.getInstance(getApplicationContext());
        // Sets the picker's initial default selection; the address text view is not changed here.
        setSelectedAddress("北京","北京","北京");
        //添加地点监听事件
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //隐藏输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard before the picker is shown.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                AddressPickerDialog addressPickerDialog = new AddressPickerDialog(getApplicationContext());
                addressPickerDialog.setDefaultAddress(province,city,district);
                //获取省市区数据
                List<AddressItem> provinces = AddressDataManager.getInstance(getApplicationContext()).getProvinces();
                // Cities are looked up from the stored province and districts from the stored
                // city. This makes the three lists match the default set on the dialog.
                List<AddressItem> cities = AddressDataManager.getInstance(getApplicationContext()).getCities(province);
                List<AddressItem> districts = AddressDataManager.getInstance(getApplicationContext()).getDistricts(city, cities);
                // If any of the three lists is empty, the click does nothing and no picker
                // appears.
                if(provinces.size() == 0 || cities.size() == 0 || districts.size() == 0){
                    return;
                }else{
                    addressPickerDialog.setData(provinces,cities,districts);
                    addressPickerDialog.show(v, new AddressPickerDialog.AddressPickerListener() {
                        @Override
                        public void onAddressSelected(AddressItem selectItem, String province, String city, String district) {
                            addressText.setText(selectItem.getName());
                            // Only the selected item's name goes into addressText. The stored
                            // triple becomes the default the next time the picker opens.
                            setSelectedAddress(province,city,district);

                        }
                    });
                }

            }
        });

        //工作内容描述添加监听事件
        descriptionEdit.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The limit is 320 characters, and the remaining count is 320 minus temp's length.
                // For example, 300 characters shows 20 left. Beyond 320 the count turns negative
                // and a toast warns, but the text is not cut.
                int number = 160 * 2;
                int currentNumber = number - temp.length();
                descriptionCountText.setText("还可以输入" + currentNumber + "个字");
                if(temp.length() > number) {
                    ToastUtil.showToast("你输入的字符超出了限制！");
                }

            }
        });

        // Both the start fields and the current fields begin as today's date.
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);

        Calendar calendar2 = Calendar.getInstance();
        currentYear = calendar2.get(Calendar.YEAR);
        currentMonth = calendar2.get(Calendar.MONTH);
        currentDay = calendar2.get(Calendar.DAY_OF_MONTH);

        //添加开始时间的监听事件
       startTimeLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           @Instrumented
           public void onClick(View v) {
               VdsAgent.onClick(this, v);
               // Opens on the last chosen start date, or on today if none has been picked.
               DatePickerDialog listener = new DatePickerDialog(AddPersonSkillActivity.this,startDateListener,startYear,startMonth,startDay);
               // A newly constructed DatePickerDialog is always a DatePickerDialog, so the
               // VdsAgent.showDialog branch is the one that runs.
               if (!(listener instanceof DatePickerDialog)) {
                   listener.show();
               } else {
                   VdsAgent.showDialog(listener);
               }

           }
       });

        // Assigned after the click listener that passes it to the dialog. This works because the
        // field is read only when the layout is tapped.
        startDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // The fields are stored before the check runs, and the text is written only when
                // the check passes.
                startYear = year;
                startMonth = month;
                startDay = dayOfMonth;
                updateStartTimeText();
            }

            // Compares year, then month, then day against the current* fields, and writes the text
            // only when the start is on or before them. Example: with current* at year Y, month 4,
            // day 10, picking Y, month 4, day 11 toasts. Picking Y, month 3, day 30 shows Y-4-30,
            // because months are stored zero-based and displayed plus one.
            private void updateStartTimeText() {
                if(startYear > currentYear) {
                    ToastUtil.showToast("开始时间不能早于结束时间或超过当前日期");
                }
                //若开始年份和当前年份相同
                else if(startYear == currentYear){
                    if(startMonth > currentMonth) {
                        ToastUtil.showToast("开始时间不能早于结束时间或超过当前日期");
                    }
                    else if(startMonth == currentMonth){
                        if(startDay > currentDay) {
                            ToastUtil.showToast("开始时间不能早于结束时间或超过当前日期");
                        } else {
                            startTimeText.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
                        }
                    } else {
                        startTimeText.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
                    }
                } else {
                    startTimeText.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
                }
            }
        };

        endTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The end picker opens on the start date, not on a previously chosen end date.
                DatePickerDialog listener = new DatePickerDialog(AddPersonSkillActivity.this,endDateListener,startYear,startMonth,startDay);
                if (!(listener instanceof DatePickerDialog)) {
                    listener.show();
                } else {
                    VdsAgent.showDialog(listener);
                }
            }
        });

        endDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // The end date overwrites current*, so from here on later start picks are checked
                // against it instead of today.
                currentYear = year;
                currentMonth = month;
                currentDay = dayOfMonth;
                updateEndTimeText();
            }

            // Uses the same year-month-day cascade as the start check. The end text is written
            // only when the end is on or after the start date, which includes the same day.
            private void updateEndTimeText() {
                if(startYear > currentYear) {
                    ToastUtil.showToast("结束时间不能早于开始时间或请先输入开始时间");
                }
                else if(startYear == currentYear){
                    if(startMonth > currentMonth) {
                        ToastUtil.showToast("结束时间不能早于开始时间或请先输入开始时间");
                    }
                    else if(startMonth == currentMonth){
                        if(startDay > currentDay) {
                            ToastUtil.showToast("结束时间不能早于开始时间或请先输入开始时间");
                        } else {
                            endTimeText.setText(currentYear + "-" + (currentMonth + 1) + "-" + currentDay);
                        }
                    } else {
                        endTimeText.setText(currentYear + "-" + (currentMonth + 1) + "-" + currentDay);
                    }
                } else {
                    endTimeText.setText(currentYear + "-" + (currentMonth + 1) + "-" + currentDay);
                }
            }
        };

        //删除图片
        deletePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Restores the placeholder and lets the image be tapped again. It also clears
                // hasPhoto, so submitExperience sends an empty certificate.
                photoImage.setImageResource(R.drawable.select_picture_bk);
                photoImage.setEnabled(true);
                deletePhotoButton.setVisibility(View.GONE);
                deletePhotoButton.setEnabled(false);
                hasPhoto = false;
            }
        });

        //添加技能认证图片监听事件
        photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // showPhoto disables the image while a photo is shown, so this runs only for an
                // empty slot.
                openCamera();  //打开相机
            }
        });

    }

    private void setSelectedAddress(String province,String city,String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    /**
     * 打开相机选择照片
     */
    protected void openCamera() {
        PhotoPickerDialog.showPhotoPicker(this, "select_camera");
        // cameraPath is read from CameraPathUtil right after the picker is shown.
        setCameraPath(CameraPathUtil.getCameraPath(this));  //更新成员变量cameraPath
    }

    protected void setCameraPath(String cameraPath) {
        this.cameraPath = cameraPath;
    }

    /**
     * 显示照片
     *
     * @param path
     */
    protected void showPhoto(String path) {

        // Marks the slot as filled: shows the image, reveals the delete button, and disables the
        // image until the photo is deleted.
        ImageLoadUtil.getInstance().display(path,photoImage);
        deletePhotoButton.setVisibility(View.VISIBLE);
        deletePhotoButton.setEnabled(true);
        photoImage.setEnabled(false);
    }

    /**
     * 初始化保存按钮
     */
    private void initSaveButton() {
        // The Save button is a text view inflated into the title bar's right slot.
        TextView rightView = (TextView) View.inflate(this, R.layout.wy_view_title_right_text, null);
        rightView.setText("保存");
        setRightView(rightView);

        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Checks run in form order and stop at the first failure. The date and address
                // texts count as unset while they still read 请选择.
                if(TextUtils.isEmpty(companyEdit.getText().toString().trim())) {
                    ToastUtil.showToast("请输入工作单位");
                }
                else if(TextUtils.isEmpty(positionEdit.getText().toString().trim())) {
                    ToastUtil.showToast("请输入工作职位");
                }
                else if("请选择".equals(startTimeText.getText().toString().trim())) {
                    ToastUtil.showToast("请选择工作经历开始时间");
                }
                else if("请选择".equals(endTimeText.getText().toString().trim())) {
                    ToastUtil.showToast("请选择工作经历结束时间");
                }
                else if("请选择".equals(addressText.getText().toString().trim())) {
                    ToastUtil.showToast("请输入工作地点");
                } else { //开始进行提交业务请求


                    if (!(loadingDialog instanceof Dialog)) {
                        loadingDialog.show();
                    } else {
                        VdsAgent.showDialog((Dialog) loadingDialog);
                    }
                    //开始进行提交图片和页面内容的业务请求
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            imageUploader.upload(picturePath, AddPersonSkillActivity.this);
                        }
                    }).start();


                    // The upload listener is set after the thread starts. On success, the uploaded
                    // URL is passed to submitExperience and the dialog is dismissed.
                    imageUploader.setUploadListener(new ImageUploader.ImageUploadListener2() {
                        @Override
                        public void onUploadSuccess() {
                            uploadedImageUrl = imageUploader.getImageUrl(); //要发送给后台的URL
                            submitExperience(uploadedImageUrl);//把换取的URL传递过去
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onUploadFailed() {
                            ToastUtil.showToast("图片上传失败");
                            loadingDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    private void submitExperience(String pictureUrl) {
        // buildExperienceInfo repeats the Save checks and returns null on failure, in which case
        // nothing is submitted.
        AddWorkExperienceInfoData experienceInfo = buildExperienceInfo();  //得到页面上的响应信息
        if(experienceInfo != null) {
            experienceInfo.setCompany(companyEdit.getText().toString());  //公司信息
            experienceInfo.setPosition(positionEdit.getText().toString());  //职位信息
            experienceInfo.setStartTime(startTimeText.getText().toString()); //开始时间
            experienceInfo.setEndTime(endTimeText.getText().toString()); //结束时间
            experienceInfo.setWorkAddress(addressText.getText().toString()); //工作地点
            experienceInfo.setDescription(descriptionEdit.getText().toString());  //工作描述

            //图片要获取之后才更新

            if(hasPhoto) {
                experienceInfo.setSkillCertificate(pictureUrl); //技能证书
            } else {
                experienceInfo.setSkillCertificate("");
            }

            Gson gson = new Gson();
            // The whole entry is sent to the server as a single JSON string.
            String experienceInfoStr = gson.toJson(experienceInfo);
            pictureUploadRequest.submit(experienceInfoStr); //请求服务器，得到更新结果
            pictureUploadRequest.setListener(new BaseHttpRequest.IRequestListener<Object>(){

                @Override
                public void onSuccess(Object result) {
                    loadingDialog.dismiss();
                    ToastUtil.showToast(getResources().getString(R.string.work_experience_submit_success));
                    // On success this opens PersonExperienceActivity anew, finishes the instance
                    // held in its static field, then finishes this screen.
                    Intent intent = new Intent(AddPersonSkillActivity.this, PersonExperienceActivity.class);
                    startActivity(intent);
                    PersonExperienceActivity.instance.finish();
                    finish();
                }

                @Override
                public void onFailed(String message, int code) {
                    loadingDialog.dismiss();
                    ToastUtil.showToast(message);
                }

            });

        }
    }

    /**
     * Validates the same fields as the Save handler, toasting the first failing one and returning
     * null. Otherwise it fills a new entry with id 1, all form texts, and cameraPath as the
     * certificate.
     */
    private AddWorkExperienceInfoData buildExperienceInfo() {
        AddWorkExperienceInfoData experienceInfo = new AddWorkExperienceInfoData();
        if(TextUtils.isEmpty(companyEdit.getText().toString().trim())) {
            ToastUtil.showToast("请输入工作单位");
            return null;
        }
        else if(TextUtils.isEmpty(positionEdit.getText().toString().trim())) {
            ToastUtil.showToast("请输入工作职位");
            return null;
        }
        else if("请选择".equals(startTimeText.getText().toString().trim())) {
            ToastUtil.showToast("请选择工作经历开始时间");
            return null;
        }
        else if("请选择".equals(endTimeText.getText().toString().trim())) {
            ToastUtil.showToast("请选择工作经历结束时间");
            return null;
        }
        else if("请选择".equals(addressText.getText().toString().trim())) {
            ToastUtil.showToast("请输入工作地点");
            return null;
        } else {
            experienceInfo.setId(1); //ID为1
            experienceInfo.setCompany(companyEdit.getText().toString());  //公司信息
            experienceInfo.setPosition(positionEdit.getText().toString());  //职位信息
            experienceInfo.setStartTime(startTimeText.getText().toString()); //开始时间
            experienceInfo.setEndTime(endTimeText.getText().toString()); //结束时间
            experienceInfo.setWorkAddress(addressText.getText().toString()); //工作地点
            experienceInfo.setDescription(descriptionEdit.getText().toString());  //工作描述
            experienceInfo.setSkillCertificate(cameraPath); //技能证书
            return  experienceInfo;
        }
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("添加个人工作经历");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0, Activity.RESULT_CANCELED, returns early and leaves the current photo
        // and hasPhoto unchanged.
        if (resultCode == 0) {
            return;
        }

        // Request code 2000 reads the path with ImageFileUtil.getPath and 1000 with
        // getPathFromData; any other code keeps the previous picturePath.
        switch (requestCode) {
            case 2000:
                picturePath = ImageFileUtil.getPath(this, data);
                showPhoto("file://" + picturePath);
                break;
            case 1000:
                picturePath = ImageFileUtil.getPathFromData(data, this);
                showPhoto("file://" + picturePath);
                break;
        }
        // After the switch the photo is shown once more, and hasPhoto is set for every non-zero
        // result code.
        showPhoto("file://" + picturePath);
        hasPhoto = true;

    }

}
