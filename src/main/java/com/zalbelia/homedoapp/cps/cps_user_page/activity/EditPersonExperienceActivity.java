/*
 * Edits one saved work-experience entry, whose id arrives as the "id" intent extra. On creation
 * the form views and request objects are wired up, a save action is placed in the title bar, and
 * the entry is fetched to fill the form. Pickers for address, start and end dates and a
 * certificate photo write into fields that submitExperience later reads. Saving first runs the
 * image uploader on a background thread and builds the edit request from the upload's success
 * callback. A successful delete or edit reopens PersonExperienceActivity, closes any earlier
 * instance of it and finishes this screen.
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
import com.zalbelia.homedoapp.cps.cps_user_page.bean.DeleteInfo;
import com.zalbelia.homedoapp.cps.cps_user_page.data.AddWorkExperienceInfoData;
import com.zalbelia.homedoapp.cps.net.user_page.DeleteWorkExperienceRequest;
import com.zalbelia.homedoapp.cps.net.user_page.EditWorkExperienceRequest;
import com.zalbelia.homedoapp.cps.net.user_page.GetWorkExperienceRequest;
import com.zalbelia.homedoapp.cps.net.user_page.PictureUploadRequest;
import com.zalbelia.homedoapp.settle_accounts.bean.AddressDataManager;
import com.zalbelia.homedoapp.settle_accounts.bean.AddressItem;
import com.zalbelia.homedoapp.util.CameraPathUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ImageFileUtil;
import com.zalbelia.homedoapp.util.ImageLoader;
import com.zalbelia.homedoapp.util.ImageUploader;
import com.zalbelia.homedoapp.util.TimeFormatUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.PhotoPickerDialog;
import com.zalbelia.homedoapp.view.wheel.AddressPickerDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.Calendar;
import java.util.List;

public class EditPersonExperienceActivity extends BlueTitleActivity {

    /**
     * End-date fields, month zero-based as in Calendar. They start as today's date and are
     * overwritten by each picked end date, so the start-date check compares against today until an
     * end date is chosen and against that end date afterwards.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    private DatePickerDialog.OnDateSetListener startDateListener;
    private DatePickerDialog.OnDateSetListener endDateListener;
    /**
     * Last picked start date, month zero-based, initialised to today. It is stored even when the
     * pick is rejected, and it seeds the initial date of both pickers.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private PictureUploadRequest pictureRequest;
    /**
     * Camera output path recorded by choosePicture. buildExperienceInfo copies it as the
     * certificate, but submitExperience then replaces that value.
     */
    private String picturePath;
    private ImageView galleryShowImage;
    /**
     * URL reported by the uploader after a successful upload. It is sent as the certificate only
     * while hasNewPicture is set.
     */
    private String uploadedPicUrl;
    private EditWorkExperienceRequest editRequest;
    private String selectedImagePath;
    private GetWorkExperienceRequest detailRequest;
    private ImageUploader picUploader;
    private FrameLayout pictureContainer;
    private RelativeLayout startTimeLayout;
    private RelativeLayout endTimeLayout;
    private EditText companyText;
    private EditText positionText;
    private TextView startTimeText;
    private TextView endTimeText;
    private EditText descriptionText;
    private TextView wordCountText;
    private RelativeLayout addressLayout;
    private TextView addressText;
    private Button deleteButton;
    private DeleteWorkExperienceRequest deleteRequest;
    private String experienceId;
    private TextView skillPhotoTitle;
    private ImageView galleryImage;
    private Button picDeleteButton;
    private LoadingDialog loadingDialog;
    /**
     * Certificate URL loaded from the server, kept so that saving without a new picture sends it
     * again.
     */
    private String existingCertificate;
    /**
     * Set by any non-cancelled activity result and cleared by the picture delete button.
     */
    private boolean hasNewPicture;
    /**
     * Starts true and becomes false once a picture result arrives; the delete button does not
     * restore it. After a pick followed by delete, submitExperience therefore sends an empty
     * certificate.
     */
    private boolean useExistingCertificate = true;
    /**
     * Names last chosen in the address picker. They preselect the picker and drive the city and
     * district lookups.
     */
    private String selectedProvince;
    private String selectedCity;
    private String selectedArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.setupActivity(savedInstanceState, R.layout.activity_add_person_experience);
        // submitExperience later parses this id with Integer.parseInt, so a non-numeric id throws
        // NumberFormatException at save time.
        experienceId = getIntent().getStringExtra("id");
        // initViews must run before loadExperience, which uses loadingDialog, skillPhotoTitle and
        // detailRequest created there.
        initViews();
        initSaveButton();
        loadExperience();

    }

    private void initViews() {
        // The dialog is not cancellable, so it stays up until a request or upload callback
        // dismisses it.
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setCancelable(false);

        picUploader = new ImageUploader(this);
        pictureContainer = (FrameLayout) findViewById(R.id.frme_new);
        skillPhotoTitle = (TextView) findViewById(R.id.tv_skill_photo);

        galleryImage = (ImageView) findViewById(R.id.iv_gallery);
        picDeleteButton = (Button) findViewById(R.id.pic_delete_btn);

        companyText = (EditText) findViewById(R.id.et_work_company);
        positionText = (EditText) findViewById(R.id.et_job_potion);

        startTimeText = (TextView) findViewById(R.id.et_start_time);
        endTimeText = (TextView) findViewById(R.id.et_end_time);

        addressText = (TextView) findViewById(R.id.et_address);
        descriptionText = (EditText) findViewById(R.id.et_job_miaoshu);
        wordCountText = (TextView) findViewById(R.id.detail_miaoshu_num);

        deleteButton = (Button) findViewById(R.id.delect_info);
        // Delete is made visible unconditionally, because this screen always works on an existing
        // entry.
        deleteButton.setVisibility(View.VISIBLE);

        detailRequest = new GetWorkExperienceRequest(this);
        deleteRequest = new DeleteWorkExperienceRequest(this);
        pictureRequest = new PictureUploadRequest(this);
        editRequest = new EditWorkExperienceRequest(this);

        startTimeLayout = (RelativeLayout) findViewById(R.id.rl_choose_start_time);
        endTimeLayout = (RelativeLayout) findViewById(R.id.rl_choose_end_time);
        addressLayout = (RelativeLayout) findViewById(R.id.rl_choose_work_address);

        //展示上传照片
        galleryShowImage = (ImageView) findViewById(R.id.iv_gallery_show);

        // Obtains the shared address data with the application context before any picker opens.
        // The default selection is Beijing for province, city and district.
        AddressDataManager.getInstance(getApplicationContext());
        setArea("北京", "北京", "北京");
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                final AddressPickerDialog addressPickerDialog = new AddressPickerDialog(getApplicationContext());
                addressPickerDialog.setSelection(selectedProvince, selectedCity, selectedArea);
                // The city list depends on selectedProvince, and the district list on selectedCity
                // within those cities. If any of the three lists is empty, the click returns
                // without showing the picker.
                List<AddressItem> provinces = AddressDataManager.getInstance(getApplicationContext()).getProvinces();
                List<AddressItem> cities = AddressDataManager.getInstance(getApplicationContext()).getCities(selectedProvince);
                List<AddressItem> areas = AddressDataManager.getInstance(getApplicationContext()).getDistricts(selectedCity, cities);
                if (provinces.size() == 0 || cities.size() == 0 || areas.size() == 0) {
                    return;
                }
                addressPickerDialog.setData(provinces, cities, areas);

                addressPickerDialog.showAtView(v, new AddressPickerDialog.AddressPickerListener() {
                    @Override
                    public void onAddressSelected(AddressItem provinceItem, String provinceItemName, String cityItemName, String areaItemName) {
                        // Only the province item's name is written to the address field. All three
                        // names are kept so the next opening is preselected.
                        addressText.setText(provinceItem.getName());
                        setArea(provinceItemName, cityItemName, areaItemName);
                    }
                });
            }
        });

        // Both date sets begin at today. The start fields seed the pickers, and the current fields
        // bound the start date from above.
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DATE);

        Calendar datecalendar = Calendar.getInstance();
        currentYear = datecalendar.get(Calendar.YEAR);
        currentMonth = datecalendar.get(Calendar.MONTH);
        currentDay = datecalendar.get(Calendar.DATE);

        startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens at the last start date. Because the dialog is a DatePickerDialog, the else
                // branch runs and VdsAgent.showDialog displays it.
                DatePickerDialog datePickerDialog = new DatePickerDialog(EditPersonExperienceActivity.this, startDateListener, startYear, startMonth, startDay);
                if (!(datePickerDialog instanceof DatePickerDialog)) {
                    datePickerDialog.show();
                } else {
                    VdsAgent.showDialog(datePickerDialog);
                }
            }
        });

        // Compares year, then month, then day against the current fields. A start later than them
        // only shows a toast and leaves the text unchanged. Otherwise the date is shown as
        // year-month-day with month plus one and no zero padding, so month index 0 and day 9
        // display as year-1-9.
        startDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                startYear = year;
                startMonth = month;
                startDay = dayOfMonth;
                if (startYear > currentYear) {
                    ToastUtil.show("开始时间不能早于结束时间或超过当前日期");
                } else if (startYear == currentYear) {
                    if (startMonth > currentMonth) {
                        ToastUtil.show("开始时间不能早于结束时间或超过当前日期");
                    } else if (startMonth == currentMonth) {
                        if (startDay > currentDay) {
                            ToastUtil.show("开始时间不能早于结束时间或超过当前日期");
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
                // The end picker also opens at the start date, so the user begins from the
                // earliest end date that is accepted.
                DatePickerDialog datePickerDialog = new DatePickerDialog(EditPersonExperienceActivity.this, endDateListener, startYear, startMonth, startDay);
                if (!(datePickerDialog instanceof DatePickerDialog)) {
                    datePickerDialog.show();
                } else {
                    VdsAgent.showDialog(datePickerDialog);
                }
            }
        });

        // Writes the picked date into the current fields before checking, so even a rejected end
        // date becomes the new bound for later start picks. The end date must not precede the
        // start date, compared by year, month, then day; equal dates are accepted.
        endDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                currentYear = year;
                currentMonth = month;
                currentDay = dayOfMonth;
                if (startYear > currentYear) {
                    ToastUtil.show("结束时间不能早于开始时间或请先输入开始时间");

                } else if (startYear == currentYear) {
                    if (startMonth > currentMonth) {
                        ToastUtil.show("结束时间不能早于开始时间或请先输入开始时间");
                    } else if (startMonth == currentMonth) {
                        if (startDay > currentDay) {
                            ToastUtil.show("结束时间不能早于开始时间或请先输入开始时间");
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
        // Shows how many characters remain under a 320-character limit and warns when the limit is
        // exceeded; the input itself is not cut.
        descriptionText.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int limitLength = 320;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts from the text captured in beforeTextChanged. With a length of 300 the
                // counter shows 20; above 320 it goes negative and the toast appears.
                int number = limitLength - temp.length();
                wordCountText.setText("还可以输入" + number + "个字");
                if (temp.length() > limitLength) {
                    ToastUtil.show("你输入的字符超出了限制！");
                }
            }
        });

        // Restores the placeholder and re-enables the image for picking. It also clears
        // hasNewPicture, so an uploaded URL is no longer sent.
        picDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                galleryImage.setImageResource(R.drawable.select_picture_bk);
                galleryImage.setEnabled(true);
                picDeleteButton.setVisibility(View.GONE);
                picDeleteButton.setEnabled(false);
                hasNewPicture = false;
            }
        });

        galleryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                choosePicture();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The request parameter is this entry's id, wrapped in a DeleteInfo and serialized
                // with Gson.
                DeleteInfo deleteInfo = new DeleteInfo();
                deleteInfo.setId(experienceId);

                Gson gson = new Gson();
                String json = gson.toJson(deleteInfo);
                deleteRequest.setParams(json);
                deleteRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // Starts a new list screen and closes any earlier one through its static
                        // instance, so only one list screen remains, then finishes this editor.
                        ToastUtil.show("删除工作经历成功");
                        Intent intent = new Intent(EditPersonExperienceActivity.this
                                , PersonExperienceActivity.class);
                        startActivity(intent);
                        if (PersonExperienceActivity.instance != null)
                            PersonExperienceActivity.instance.finish();
                        EditPersonExperienceActivity.this.finish();
                    }

                    @Override
                    public void onFailed(String msg, int code) {
                        ToastUtil.show(msg);
                    }
                });
            }
        });

    }

    /**
     * Keeps the three names together so picker preselection and the list lookups stay consistent.
     */
    private void setArea(String province, String city, String area) {
        selectedProvince = province;
        selectedCity = city;
        selectedArea = area;
    }

    private void initSaveButton() {
        // The inflated root of the right title view is cast to TextView, so that layout's root
        // must be a TextView.
        View saveBtn = View.inflate(this, R.layout.wy_view_title_right_text, null);
        ((TextView) saveBtn).setText("保存");
        setRightView(saveBtn);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Whichever branch runs, the dialog stays up until an upload callback dismisses
                // it.
                LoadingDialog dialog = loadingDialog;
                if (!(dialog instanceof Dialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) dialog);
                }
                // The upload runs off the main thread using the raw path of the picked image. The
                // form is submitted only from onUploadSuccess, so submission always follows a
                // successful upload.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        picUploader.upload(selectedImagePath, EditPersonExperienceActivity.this);
                    }
                }).start();
                //设置图片上传后回调
                picUploader.setUploadListener(new ImageUploader.ImageUploadListener2() {
                    @Override
                    public void onUploadSuccess() {
                        // 上传成功 获取到UploadedImage的url
                        uploadedPicUrl = picUploader.getImageUrl();
                        // submitExperience may still return early on a validation failure; the
                        // dialog is dismissed in either case.
                        submitExperience();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onUploadFailed() {
                        ToastUtil.show("图片上传失败");
                        loadingDialog.dismiss();
                    }
                });
            }
        });
    }

    private void submitExperience() {
        // A null result means buildExperienceInfo already showed a toast, and nothing is
        // submitted. Otherwise every field is set again here, replacing its placeholder id 1 and
        // its picturePath certificate with the real id and the chosen certificate.
        AddWorkExperienceInfoData workExperienceInfo = buildExperienceInfo();
        if (workExperienceInfo == null)
            return;

        workExperienceInfo.setId(Integer.parseInt(experienceId));
        workExperienceInfo.setCompany(companyText.getText().toString());
        workExperienceInfo.setPosition(positionText.getText().toString());
        workExperienceInfo.setStartTime(startTimeText.getText().toString());
        workExperienceInfo.setEndTime(endTimeText.getText().toString());
        workExperienceInfo.setWorkAddress(addressText.getText().toString());
        workExperienceInfo.setDescription(descriptionText.getText().toString());
        // Certificate choice: a newly uploaded picture wins; otherwise the loaded certificate is
        // used while no picture result has arrived; otherwise an empty string is sent.
        if (hasNewPicture) {
            workExperienceInfo.setSkillCertificate(uploadedPicUrl);
        } else if (useExistingCertificate) {
            workExperienceInfo.setSkillCertificate(existingCertificate);
        } else {
            workExperienceInfo.setSkillCertificate("");
        }

        Gson gson = new Gson();
        String json = gson.toJson(workExperienceInfo);

        // The whole entry is serialized with Gson as the parameter. On success the list screen is
        // reopened and this editor closed, just as after a delete.
        editRequest.setParams(json);
        editRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object result) {

                ToastUtil.show("编辑个人工作经历成功");
                Intent intent = new Intent(EditPersonExperienceActivity.this
                        , PersonExperienceActivity.class);
                startActivity(intent);
                if (PersonExperienceActivity.instance != null)
                    PersonExperienceActivity.instance.finish();
                EditPersonExperienceActivity.this.finish();
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtil.show(msg);
            }
        });
    }

    private void loadExperience() {
        LoadingDialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        // The certificate label switches to its edit wording before the fetch.
        skillPhotoTitle.setText("修改技能证书照");
        // The id string alone is the parameter. The result is cast to AddWorkExperienceInfoData,
        // so the request must deliver that type.
        detailRequest.setParams(experienceId);
        detailRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                fillForm((AddWorkExperienceInfoData) result);
            }

            private void fillForm(AddWorkExperienceInfoData result) {
                companyText.setText(result.getCompany());
                positionText.setText(result.getPosition());
                // Server times pass through TimeFormatUtil.formatDate for display, and saving
                // sends the displayed text back.
                startTimeText.setText(TimeFormatUtil.formatDate(result.getStartTime()));
                endTimeText.setText(TimeFormatUtil.formatDate(result.getEndTime()));
                descriptionText.setText(result.getDescription());
                addressText.setText(result.getWorkAddress());
                // The URL is kept for resubmission and shown in the separate preview image.
                // galleryImage keeps its picker placeholder.
                existingCertificate = result.getSkillCertificate();
                ImageLoader.getInstance().displayImage(existingCertificate ,galleryShowImage);
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String msg, int code) {
                loadingDialog.dismiss();
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("编辑个人工作经历");

    }

    /**
     * Checks company, position, start time, end time and address in that order, each after
     * trimming. The first empty one gets a toast and null is returned. Description and certificate
     * may be empty, and the values stored are untrimmed.
     */
    private AddWorkExperienceInfoData buildExperienceInfo() {
        AddWorkExperienceInfoData result = new AddWorkExperienceInfoData();

        if (TextUtils.isEmpty(companyText.getText().toString().trim())) {
            ToastUtil.show("请输入工作单位");
            return null;
        }
        if (TextUtils.isEmpty(positionText.getText().toString().trim())) {
            ToastUtil.show("请输入工作职位");
            return null;
        }
        if (TextUtils.isEmpty(startTimeText.getText().toString().trim())) {
            ToastUtil.show("请选择工作经历开始时间");
            return null;
        }
        if (TextUtils.isEmpty(endTimeText.getText().toString().trim())) {
            ToastUtil.show("请选择工作经历结束时间");
            return null;
        }
        if (TextUtils.isEmpty(addressText.getText().toString().trim())) {
            ToastUtil.show("请输入工作地点");
            return null;
        }
        result.setId(1);
        result.setCompany(companyText.getText().toString());
        result.setPosition(positionText.getText().toString());
        result.setStartTime(startTimeText.getText().toString());
        result.setEndTime(endTimeText.getText().toString());
        result.setWorkAddress(addressText.getText().toString());
        result.setDescription(descriptionText.getText().toString());
        result.setSkillCertificate(picturePath);

        return result;
    }

    /**
     * Opens the photo picker dialog and records the camera output path at once, before any photo
     * is taken.
     */
    protected void choosePicture() {
        PhotoPickerDialog.showSelectDialog(this, "select_camera");
        setPicturePath(CameraPathUtil.getCameraPath(this));
    }

    protected void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    /**
     * The image is disabled while a picture is shown, so picking can start again only through the
     * delete button.
     */
    protected void showPicture(String path) {
        ImageLoader.getInstance().displayImage(path, galleryImage);
        picDeleteButton.setVisibility(View.VISIBLE);
        picDeleteButton.setEnabled(true);
        galleryImage.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == 2000) {
                String path = ImageFileUtil.getImagePath(this, data);
                selectedImagePath = path;
                path = "file://" + path;
                showPicture(path);
            } else if (requestCode == 1000) {
                String path = ImageFileUtil.getImagePathFromIntent(data, this);
                selectedImagePath = path;
                path = "file://" + path;
                showPicture(path);
            }
            // These flags are set and the container hidden for every non-cancelled result,
            // including request codes other than the two handled above.
            hasNewPicture = true;
            useExistingCertificate = false;
            pictureContainer.setVisibility(View.GONE);
        }
    }
}
