/*
 * Fills a spot-work post detail screen whose views are looked up in a Window, and passes the
 * user's actions on to a CallbackListener. The constructor finds the views and sets up three
 * lists: the post's detail rows, the people who contacted the poster and the people who followed
 * the post. It also sends every click through one shared listener. setSpotWorkPostDetailInfo fills
 * the header, the contact line, the optional sections, the company block and the system labels. It
 * also stores the data bean that later click callbacks pass out, so clicks made before it runs
 * pass null. The update and add methods fill the two people lists, and the flags set by
 * setContactMore and setFollowMore decide whether each list's "more" link shows when those methods
 * run.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findsomeone.adapter.ContactAdapter;
import com.zalbelia.homedoapp.business.findsomeone.adapter.SpotWorkPostDetailAdapter;
import com.zalbelia.homedoapp.business.findsomeone.bean.DetailAttJobBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.SpotWorkPostDetailBean;
import com.zalbelia.homedoapp.utils.PhoneUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 零工岗位详情界面
 */
public class SpotWorkPostDetailView {
    private Context context;
    /**
     * May stay null; every forward checks it first, so events are dropped silently until
     * setCallbackListener supplies a listener.
     */
    private CallbackListener callbackListener;
    /**
     * Two separate ContactAdapter instances use the same item layout and forward to the same
     * callbacks. The receiver therefore cannot tell which list an item event came from.
     */
    private ContactAdapter contactAdapter;
    private ContactAdapter followAdapter;
    private TextView name;  // 岗位名称
    private TextView remark; // 工地、工种、类型
    private TextView time; // 发岗时间
    private LinearLayout callPhone; // 打电话
    private TextView contacts; // 联系人名称
    private TextView phone; // 联系人手机号
    private TextView certificate; // 资质证书
    private TextView boardAndLodging; // 提供食宿
    private TextView companyName; // 公司名称
    private TextView companyNumber; // 公司人数
    private TextView companyNature; // 公司性质
    private TextView companyAddress; // 公司地址
    private TextView companyInfo; // 公司简介
    private TextView computer; // 电脑
    private TextView electricTool; // 电动工具
    private TextView manualTool; // 手动工具
    private TextView otherTool; // 其他测试工具
    private TextView startTime; // 开工日期
    private TextView endTime; // 工期
    private TextView constructionTime; // 施工时间
    private TextView highAltitude; // 高空作业
    private TextView follow; // 关注
    /**
     * Made visible by setSpotWorkPostDetailInfo once valid post data arrives.
     */
    private LinearLayout detailLayout;
    private LinearLayout contactLayout;
    private LinearLayout followLayout;
    private TextView contactMore; // 更多联系人
    private TextView followMore; // 更多关注
    private ImageView statusImage; // 当岗位数据为”0“时，显示为已失效
    /**
     * Used only as the root for findViewById lookups during initView.
     */
    private Window view;
    private ImageView expandImage; // 展开隐藏
    /**
     * Read each time the contact list is set or appended; true shows the "more contacts" link.
     */
    private boolean isContactMore = true;
    private boolean isFollowMore = true;
    private SpotWorkPostDetailAdapter spotWorkPostDetailAdapter;
    private LinearLayout certificateLayout;
    private LinearLayout computerLayout;
    private LinearLayout constructionLayout;
    private LinearLayout companyInfoLayput;
    private LinearLayout buttonLayout;
    /**
     * Holds the bean from the last valid setSpotWorkPostDetailInfo call and is null before that.
     * It is the value handed to the call, contact-now and follow callbacks.
     */
    private SpotWorkPostDetailBean.DataBean data;
    private SpotWorkSystemLayout lineBreakLayout;
    /**
     * False means the label row shows only the first three system names. Only expandImage() flips
     * it.
     */
    private boolean systemSpand = false;
    /**
     * Reused across calls: it is cleared and refilled from the space-separated system id string on
     * each detail update.
     */
    private List<String> systemNames = new ArrayList<>();

    /**
     * The window's content must already contain all the looked-up ids, because initView
     * dereferences many of them at once (setLayoutManager, setOnClickListener).
     */
    public SpotWorkPostDetailView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    /**
     * Resolves every view once and wires the adapters and click handlers. The fill methods later
     * only set text and visibility on these references.
     */
    private void initView() {

        name = view.findViewById(R.id.name);
        remark = view.findViewById(R.id.remark);
        time = view.findViewById(R.id.time);
        callPhone = view.findViewById(R.id.call_phone);
        // Kept as a local because nothing but its click listener is ever needed.
        TextView tvContactImmediately = view.findViewById(R.id.contact_immediately);
        follow = view.findViewById(R.id.follow);
        contacts = view.findViewById(R.id.contacts);
        phone = view.findViewById(R.id.phone);
        certificate = view.findViewById(R.id.certificate);
        boardAndLodging = view.findViewById(R.id.board_and_lodging);
        computer = view.findViewById(R.id.computer);
        electricTool = view.findViewById(R.id.electric_tool);
        manualTool = view.findViewById(R.id.manual_tool);
        otherTool = view.findViewById(R.id.other_tool);
        startTime = view.findViewById(R.id.start_time);
        endTime = view.findViewById(R.id.end_time);
        constructionTime = view.findViewById(R.id.construction_time);
        highAltitude = view.findViewById(R.id.high_altitude);
        expandImage = view.findViewById(R.id.expand_image);
        companyInfo = view.findViewById(R.id.company_info);
        companyName = view.findViewById(R.id.company_name);
        companyAddress = view.findViewById(R.id.company_address);
        companyNature = view.findViewById(R.id.company_nature);
        companyNumber = view.findViewById(R.id.company_number);
        // The generic findViewById returns the layout as SpotWorkSystemLayout, which is the type
        // whose setLables is used for the system names.
        lineBreakLayout = view.findViewById(R.id.job_list);
        detailLayout = view.findViewById(R.id.detail_layout);
        certificateLayout = view.findViewById(R.id.certificate_layout);
        computerLayout = view.findViewById(R.id.computer_layout);
        constructionLayout = view.findViewById(R.id.construction_layout);
        companyInfoLayput = view.findViewById(R.id.company_info_layput);
        buttonLayout = view.findViewById(R.id.button_layout);
        statusImage = view.findViewById(R.id.status_image);
        // 岗位明细
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = view.findViewById(R.id.category_home_rv);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list does not scroll on its own and the
        // surrounding container handles the scrolling.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The detail adapter starts empty and gets its rows from getJobHourlyDetailList in
        // setSpotWorkPostDetailInfo.
        spotWorkPostDetailAdapter = new SpotWorkPostDetailAdapter(context, R.layout.spot_work_post_detail_list_item);
        recyclerView.setAdapter(spotWorkPostDetailAdapter);

        // 联系我的
        contactLayout = view.findViewById(R.id.contact_layout);
        LinearLayoutManager contactLinearLayoutManager = new LinearLayoutManager(context);
        RecyclerView contactRecyclerView = view.findViewById(R.id.contact_list);
        contactRecyclerView.setLayoutManager(contactLinearLayoutManager);
        contactAdapter = new ContactAdapter(context, R.layout.pos_detail_contact_item);
        contactRecyclerView.setAdapter(contactAdapter);
        // Item events from the contact list go straight to the outer listener. The null check is
        // needed because the listener can be set after the view is built.
        contactAdapter.setListener(new ContactAdapter.OnCallBackListener() {
            @Override
            public void onContactListener(DetailAttJobBean.ItemList data) {
                if (callbackListener != null) {
                    callbackListener.onContactListener(data);
                }
            }

            @Override
            public void onLookResumeListener(DetailAttJobBean.ItemList data) {
                if (callbackListener != null) {
                    callbackListener.onLookResumeListener(data);
                }
            }
        });
        contactMore = view.findViewById(R.id.contact_more);
        // Shares the single click listener, which branches on the view id.
        contactMore.setOnClickListener(onClickListener);

        // 关注我的
        followLayout = view.findViewById(R.id.follow_layout);
        LinearLayoutManager followLinearLayoutManager = new LinearLayoutManager(context);
        RecyclerView followRecyclerView = view.findViewById(R.id.follow_list);
        followRecyclerView.setLayoutManager(followLinearLayoutManager);
        // Built exactly like the contact adapter, with the same item layout and the same two
        // forwarded events.
        followAdapter = new ContactAdapter(context, R.layout.pos_detail_contact_item);
        followRecyclerView.setAdapter(followAdapter);
        followAdapter.setListener(new ContactAdapter.OnCallBackListener() {
            @Override
            public void onContactListener(DetailAttJobBean.ItemList data) {
                if (callbackListener != null) {
                    callbackListener.onContactListener(data);
                }
            }

            @Override
            public void onLookResumeListener(DetailAttJobBean.ItemList data) {
                if (callbackListener != null) {
                    callbackListener.onLookResumeListener(data);
                }
            }
        });
        followMore = view.findViewById(R.id.follow_more);
        followMore.setOnClickListener(onClickListener);


        // 设置点击监听
        callPhone.setOnClickListener(onClickListener);
        tvContactImmediately.setOnClickListener(onClickListener);
        follow.setOnClickListener(onClickListener);
        expandImage.setOnClickListener(onClickListener);
    }

    /**
     * 设置联系我的列表信息
     */
    public void updateContactList(List<DetailAttJobBean.ItemList> dataList) {
        // A non-empty list replaces the adapter data and shows the section. A null or empty list
        // clears the adapter and hides the whole section. isContactMore is read at this moment, so
        // calling setContactMore later has no effect until the next update or add.
        if (dataList != null && !dataList.isEmpty()) {
            contactAdapter.setData(dataList);
            if (isContactMore) {
                contactMore.setVisibility(View.VISIBLE);
            } else {
                contactMore.setVisibility(View.GONE);
            }
            contactLayout.setVisibility(View.VISIBLE);
        } else {
            contactAdapter.clearData();
            contactLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 添加数据到联系我的列表信息
     */
    public void addContactList(List<DetailAttJobBean.ItemList> dataList) {
        // Appends to what the adapter already holds and refreshes only the "more" link. It leaves
        // contactLayout visibility as the last updateContactList call set it.
        contactAdapter.addData(dataList);
        if (isContactMore) {
            contactMore.setVisibility(View.VISIBLE);
        } else {
            contactMore.setVisibility(View.GONE);
        }
    }

    /**
     * 设置关注我列表信息
     */
    public void updateFollowList(List<DetailAttJobBean.ItemList> dataList) {
        // Same rules as updateContactList, applied to the follower list, with isFollowMore
        // controlling the "more followers" link.
        if (dataList != null && !dataList.isEmpty()) {
            followAdapter.setData(dataList);
            if (isFollowMore) {
                followMore.setVisibility(View.VISIBLE);
            } else {
                followMore.setVisibility(View.GONE);
            }
            followLayout.setVisibility(View.VISIBLE);
        } else {
            followAdapter.clearData();
            followLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 添加数据到关注列表中
     */
    public void addFollowList(List<DetailAttJobBean.ItemList> dataList) {
        // Appends followers and re-applies the isFollowMore flag to the link; followLayout
        // visibility is left unchanged.
        followAdapter.addData(dataList);
        if (isFollowMore) {
            followMore.setVisibility(View.VISIBLE);
        } else {
            followMore.setVisibility(View.GONE);
        }
    }

    /**
     * A null bean or a bean with null data changes nothing, so whatever was shown before stays on
     * screen. Otherwise every section is re-set from the new data, and each row is hidden and
     * cleared when its field is empty.
     */
    public void setSpotWorkPostDetailInfo(SpotWorkPostDetailBean postDetailInfo, String isme) {
        if (postDetailInfo != null && postDetailInfo.getData() != null) {
            data = postDetailInfo.getData();
            // 判断该帖子是否是自己所发
            if (TextUtils.equals(isme, "is_me") || TextUtils.equals(data.getMark(), "0")) {
                callPhone.setVisibility(View.INVISIBLE);
                buttonLayout.setVisibility(View.GONE);
                // 已失效，不展示联系人信息
                if (TextUtils.equals(data.getMark(), "0")) {
                    statusImage.setVisibility(View.VISIBLE);
                    contacts.setText("岗位已失效，快去看看其他岗位吧！");
                    phone.setText("");
                    phone.setVisibility(View.GONE);
                } else {
                    statusImage.setVisibility(View.GONE);
                    contacts.setText(String.format("联系人：%s", data.getContactsName()));
                    // The phone number is displayed only after passing through
                    // PhoneUtil.replacePhoneString.
                    phone.setText(String.format("联系人：%s", PhoneUtil.replacePhoneString(data.getContactsTelephone())));
                }
            } else {
                // Someone else's active post: the contact details are shown, and the call button
                // and bottom buttons become visible so the user can act.
                contacts.setText(String.format("联系人：%s", data.getContactsName()));
                phone.setText(String.format("联系人：%s", PhoneUtil.replacePhoneString(data.getContactsTelephone())));
                callPhone.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
            }
            detailLayout.setVisibility(View.VISIBLE);
            // The title is the business type followed by a fixed suffix, so an empty type still
            // leaves the suffix.
            name.setText(String.format("%s项目点工", data.getTypeBusiness()));
            // Builds the remark line from the site name, the business type and the type. For
            // example, site "A", business "B" and type "C" give "A | B|C", while an empty site
            // gives "B|C".
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(data.getJobSiteName())) {
                stringBuilder.append(data.getJobSiteName());
            }
            if (!TextUtils.isEmpty(data.getTypeBusiness())) {
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append(" | ");
                    stringBuilder.append(data.getTypeBusiness());
                } else {
                    stringBuilder.append(data.getTypeBusiness());
                }
            }
            // This tests the builder, not a single field. The type therefore gets a "|" in front
            // whenever the site or business part was added, and is appended alone otherwise.
            if (!TextUtils.isEmpty(stringBuilder)) {
                stringBuilder.append("|");
                stringBuilder.append(data.getType());
            } else {
                stringBuilder.append(data.getType());
            }
            remark.setText(stringBuilder.toString());
            // The creation time is shown exactly as received, with no formatting.
            time.setText(data.getCreatedTime());

            // 资质技能
            if (TextUtils.isEmpty(data.getQualificationsCertificate()) &&
                    TextUtils.isEmpty(data.getIsHaveFoodhome())) {
                certificateLayout.setVisibility(View.GONE);
            } else {
                certificateLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getQualificationsCertificate())) {
                    certificate.setVisibility(View.VISIBLE);
                    certificate.setText(String.format("资质证书：%s", data.getQualificationsCertificate()));
                } else {
                    certificate.setText("");
                    certificate.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(data.getIsHaveFoodhome())) {
                    boardAndLodging.setVisibility(View.VISIBLE);
                    boardAndLodging.setText(String.format("提供食宿：%s", data.getIsHaveFoodhome()));
                } else {
                    boardAndLodging.setText("");
                    boardAndLodging.setVisibility(View.GONE);
                }
            }

            // 电脑工具
            if (TextUtils.isEmpty(data.getIsUseComputer()) &&
                    TextUtils.isEmpty(data.getElectricTool()) &&
                    TextUtils.isEmpty(data.getHandTools()) &&
                    TextUtils.isEmpty(data.getOtherTools())) {
                computerLayout.setVisibility(View.GONE);
            } else {
                computerLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getElectricTool())) {
                    electricTool.setVisibility(View.VISIBLE);
                    electricTool.setText(String.format("电动工具：%s", data.getElectricTool()));
                } else {
                    electricTool.setText("");
                    electricTool.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(data.getHandTools())) {
                    manualTool.setVisibility(View.VISIBLE);
                    manualTool.setText(String.format("手动工具：%s", data.getHandTools()));
                } else {
                    manualTool.setText("");
                    manualTool.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(data.getOtherTools())) {
                    otherTool.setVisibility(View.VISIBLE);
                    otherTool.setText(String.format("其他测试工具：%s", data.getOtherTools()));
                } else {
                    otherTool.setText("");
                    otherTool.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(data.getIsUseComputer())) {
                    computer.setVisibility(View.VISIBLE);
                    computer.setText(String.format("电脑：%s", data.getIsUseComputer()));
                } else {
                    computer.setText("");
                    computer.setVisibility(View.GONE);
                }
            }

            // 施工信息
            if (TextUtils.isEmpty(data.getCommencementDate()) &&
                    TextUtils.isEmpty(data.getTimeLimit()) &&
                    TextUtils.isEmpty(data.getConstructionWay()) &&
                    TextUtils.isEmpty(data.getIsAerialWork())) {
                constructionLayout.setVisibility(View.GONE);
            } else {
                constructionLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getCommencementDate())) {
                    startTime.setVisibility(View.VISIBLE);
                    startTime.setText(String.format("开工日期：%s", data.getCommencementDate()));
                } else {
                    startTime.setText("");
                    startTime.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(data.getTimeLimit())) {
                    endTime.setVisibility(View.VISIBLE);
                    endTime.setText(String.format("工期：%s", data.getTimeLimit()));
                } else {
                    endTime.setText("");
                    endTime.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.getConstructionWay())) {
                    constructionTime.setVisibility(View.VISIBLE);
                    constructionTime.setText(String.format("施工时间：%s", data.getConstructionWay()));
                } else {
                    constructionTime.setText("");
                    constructionTime.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.getIsAerialWork())) {
                    highAltitude.setVisibility(View.VISIBLE);
                    highAltitude.setText(String.format("高空作业：%s", data.getIsAerialWork()));
                } else {
                    highAltitude.setText("");
                    highAltitude.setVisibility(View.GONE);
                }
            }

            // 公司信息
            if (TextUtils.equals(data.getAccountType(), "1")) {
                // 公司名称
                if (TextUtils.isEmpty(data.getName())) {
                    companyName.setText("");
                    companyName.setVisibility(View.GONE);
                } else {
                    companyName.setText(String.format("公司名称：%s", data.getName()));
                    companyName.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(data.getCompanyNumber())) {
                    companyNumber.setText("");
                    companyNumber.setVisibility(View.GONE);
                } else {
                    // Codes "0" to "3" map to head-count bands. For example, "2" shows the 150–500
                    // band. Any other non-empty code sets no new text, yet the row is still made
                    // visible.
                    if (TextUtils.equals("0", data.getCompanyNumber())) {
                        companyNumber.setText("公司人数：少于50人");
                    } else if (TextUtils.equals("1", data.getCompanyNumber())) {
                        companyNumber.setText("公司人数：50-150人");
                    } else if (TextUtils.equals("2", data.getCompanyNumber())) {
                        companyNumber.setText("公司人数：150-500人");
                    } else if (TextUtils.equals("3", data.getCompanyNumber())) {
                        companyNumber.setText("公司人数：500人以上");
                    }
                    companyNumber.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(data.getCompanyNature())) {
                    companyNature.setText("");
                    companyNature.setVisibility(View.GONE);
                } else {
                    // Codes "1" to "7" map to nature labels. For example, "2" shows the
                    // state-owned label, while an unlisted non-empty code sets no text but still
                    // shows the row.
                    if (TextUtils.equals("1", data.getCompanyNature())) {
                        companyNature.setText("公司性质：民营公司");
                    } else if (TextUtils.equals("2", data.getCompanyNature())) {
                        companyNature.setText("公司性质：国企");
                    } else if (TextUtils.equals("3", data.getCompanyNature())) {
                        companyNature.setText("公司性质：政府");
                    } else if (TextUtils.equals("4", data.getCompanyNature())) {
                        companyNature.setText("公司性质：事业单位");
                    } else if (TextUtils.equals("5", data.getCompanyNature())) {
                        companyNature.setText("公司性质：外资");
                    } else if (TextUtils.equals("6", data.getCompanyNature())) {
                        companyNature.setText("公司性质：合资");
                    } else if (TextUtils.equals("7", data.getCompanyNature())) {
                        companyNature.setText("公司性质：非盈利组织");
                    }
                    companyNature.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(data.getCompanyAddress())) {
                    companyAddress.setText("");
                    companyAddress.setVisibility(View.GONE);
                } else {
                    companyAddress.setText(String.format("公司地址：%s", data.getCompanyAddress()));
                    companyAddress.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(data.getCompanyIntroduction())) {
                    companyInfo.setText("");
                    companyInfo.setVisibility(View.GONE);
                } else {
                    companyInfo.setText(String.format("公司简介：%s", data.getCompanyIntroduction()));
                    companyInfo.setVisibility(View.VISIBLE);
                }
                // The container is shown even when every company row inside it was hidden.
                companyInfoLayput.setVisibility(View.VISIBLE);
            } else {
                companyNumber.setText("");
                companyNature.setText("");
                companyName.setText("");
                companyAddress.setText("");
                companyInfo.setText("");
                companyInfoLayput.setVisibility(View.GONE);
            }

            // An isAtt value of 0 displays the followed label; any other number displays the plain
            // follow label.
            follow.setText(data.getIsAtt() == 0 ? "已关注" : "关注");
            // A null detail list clears the adapter, so rows from an earlier post do not remain on
            // screen.
            if (data.getJobHourlyDetailList() == null) {
                spotWorkPostDetailAdapter.clearData();
            } else {
                spotWorkPostDetailAdapter.setData(data.getJobHourlyDetailList());
            }


            // The system id string is split on single spaces into labels. For example, "a b c d"
            // gives four names: the first three are shown and the expand icon appears. "a b" gives
            // two names, both shown, with the icon hidden.
            if (!TextUtils.isEmpty(data.getSystemId())) {
                String[] strings = data.getSystemId().split(" ");
                systemNames.clear();
                systemNames.addAll(Arrays.asList(strings));
                if (systemNames.size() < 3) {
                    expandImage.setVisibility(View.GONE);
                    lineBreakLayout.setLables(systemNames, false);
                } else {
                    expandImage.setVisibility(View.VISIBLE);
                    // The first three names are copied into a new list. This is needed because
                    // subList is a view backed by systemNames, and the next update clears that
                    // list.
                    List<String> subList = new ArrayList<>(systemNames.subList(0, 3));
                    lineBreakLayout.setLables(subList, false);
                }
                lineBreakLayout.setVisibility(View.VISIBLE);
                // The icon is always reset to the collapsed drawable here, whether it ends up
                // visible or hidden.
                expandImage.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi1));
            } else {
                // INVISIBLE rather than GONE, so the label row and icon keep their space in the
                // layout when there are no system ids.
                lineBreakLayout.setVisibility(View.INVISIBLE);
                expandImage.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Only affects later updateFollowList or addFollowList calls; the link currently on screen is
     * not changed.
     */
    public void setFollowMore(boolean followMore) {
        isFollowMore = followMore;
    }

    /**
     * Only affects later updateContactList or addContactList calls.
     */
    public void setContactMore(boolean contactMore) {
        isContactMore = contactMore;
    }

    /**
     * Sends each click by view id. The call, contact-now and follow branches pass the stored data,
     * which is null until a valid detail has been set.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.call_phone:
                    if (callbackListener != null)
                        callbackListener.onCallPhoneListener(data);
                    break;
                case R.id.contact_immediately:
                    // 立即联系
                    if (callbackListener != null)
                        callbackListener.onContactImmediately(data);
                    break;
                // Expanding or collapsing the labels is handled locally and needs no callback
                // listener.
                case R.id.expand_image:
                    // 展开
                    expandImage();
                    break;
                case R.id.follow:
                    // 关注
                    if (callbackListener != null)
                        callbackListener.onFollow(data);
                    break;
                case R.id.contact_more:
                    // 更多联系人
                    if (callbackListener != null)
                        callbackListener.onMoreContactListener();
                    break;
                case R.id.follow_more:
                    // 更多关注人
                    if (callbackListener != null)
                        callbackListener.onMoreFollowListener();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Toggles the label row between all system names and the first three, and swaps the icon
     * drawable to match. The expand icon is made visible only when there are at least three names,
     * which the subList(0, 3) call in the collapse branch needs. A new list is passed each time so
     * the layout never holds systemNames itself.
     */
    private void expandImage() {
        List<String> systems = new ArrayList<>();
        if (!systemSpand) {
            systems.addAll(systemNames);
            lineBreakLayout.setLables(systems, false);
            expandImage.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi));
            systemSpand = true;
        } else {
            systems.addAll(systemNames.subList(0, 3));
            lineBreakLayout.setLables(systems, false);
            expandImage.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi1));
            systemSpand = false;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns every forwarded event off again.
     */
    public void setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    /**
     * Reports the flag last set through setContactMore, which starts as true.
     */
    public boolean isContactMore() {
        return isContactMore;
    }

    /**
     * Reports the flag last set through setFollowMore, which starts as true.
     */
    public boolean isFollowMore() {
        return isFollowMore;
    }

    /**
     * 联系人被点击，零工招聘详情的事件监听
     */
    public interface CallbackListener {
        /**
         * 更多联系人
         */
        void onMoreContactListener();

        /**
         * 立即联系
         */
        void onContactImmediately(SpotWorkPostDetailBean.DataBean data);

        /**
         * 联系我的人
         */
        void onContactListener(DetailAttJobBean.ItemList data);

        /**
         * 查看联系人信息部分的简历
         */
        void onLookResumeListener(DetailAttJobBean.ItemList data);


        /**
         * 更多关注人
         */
        void onMoreFollowListener();

        /**
         * 关注
         */
        void onFollow(SpotWorkPostDetailBean.DataBean data);

        /**
         * 单击拨打电话按钮
         */
        void onCallPhoneListener(SpotWorkPostDetailBean.DataBean data);
    }
}
