/*
 * Fills a post-detail screen from a PostDetailBean and sends the user's taps to one
 * IHomePageViewListener. The constructor looks up every view in the given Window and sets up two
 * RecyclerViews that share one item layout. Callers then feed data in through setPostDetailInfo
 * and through the update and add list methods. The shared data field holds the last bean passed to
 * setPostDetailInfo, and the click handler hands it to the listener. The two more flags only take
 * effect on the next list call, so set them before updating or appending.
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
import com.zalbelia.homedoapp.business.findsomeone.bean.DetailAttJobBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.PostDetailBean;
import com.zalbelia.homedoapp.utils.PhoneUtil;

import java.util.List;

//找人
public class PostDetailView {
    /**
     * The window must already have its content set, because each lookup in initView searches it. A
     * missing id returns null and fails later when that view is used.
     */
    private Context context;
    private Window view;

    private LinearLayout callPhone;//打电话
    private TextView name;//岗位名称
    private TextView remark;//工作地点|工作年限
    private TextView money;//工资
    private TextView time;//时间
    private TextView contacts;//联系人
    private TextView phone;//联系人电话
    private TextView settlement;//结算方式
    private TextView cycle;//兼职周期
    private TextView least;//至少
    private TextView workRequirement;//工作要求

    private TextView companyInfo;//公司简介
    private TextView companyName;//公司名称
    private TextView companyAddress;//公司地址
    private TextView companyNature;//公司性质
    private TextView companyNumber;//公司规模

    private LinearLayout buttonLayout;//联系人|关注布局
    private LinearLayout detailLayout;//详情布局
    private LinearLayout workTimeLayout;//兼职工作时间
    private LinearLayout companyLayout;//公司信息布局
    private TextView follow;//关注
    private ImageView statusImage;//状态图片

    /**
     * Can stay null. Every callback path checks it first, so taps before setListener are silently
     * dropped.
     */
    private IHomePageViewListener mListener;
    /**
     * Null until setPostDetailInfo runs. Until then the call, contact and follow taps pass null to
     * the listener.
     */
    private PostDetailBean.DataBean data;
    private LinearLayout contactLayout;//联系人布局
    private ContactAdapter contactAdapter;
    private LinearLayout followLayout;//关注布局
    private ContactAdapter followAdapter;
    private TextView contactMore;//联系人更多
    private TextView followMore;//关注更多
    /**
     * Both flags start true, so the more links show by default. Changing them does not alter
     * visibility until the matching add or update method runs again.
     */
    private boolean isContactMore = true;
    private boolean isFollowMore = true;

    /**
     * initView runs here, so the window content must be inflated before this object is built.
     */
    public PostDetailView(Context context, Window view) {
        this.context = context;
        this.view = view;

        initView();
    }

    private void initView() {
        name = view.findViewById(R.id.name);
        remark = view.findViewById(R.id.remark);
        money = view.findViewById(R.id.money);
        time = view.findViewById(R.id.time);
        callPhone = view.findViewById(R.id.call_phone);
        // Kept only as a local variable, because its click listener is its only use.
        TextView contactImmediately = view.findViewById(R.id.contact_immediately);
        follow = view.findViewById(R.id.follow);

        contacts = view.findViewById(R.id.contacts);
        phone = view.findViewById(R.id.phone);
        settlement = view.findViewById(R.id.settlement);
        cycle = view.findViewById(R.id.cycle);
        least = view.findViewById(R.id.least);
        workRequirement = view.findViewById(R.id.work_requirement);

        companyInfo = view.findViewById(R.id.company_info);
        companyName = view.findViewById(R.id.company_name);
        companyAddress = view.findViewById(R.id.company_address);
        companyNature = view.findViewById(R.id.company_nature);
        companyNumber = view.findViewById(R.id.company_number);

        detailLayout = view.findViewById(R.id.detail_layout);
        workTimeLayout = view.findViewById(R.id.work_time_layout);
        companyLayout = view.findViewById(R.id.company_layout);
        buttonLayout = view.findViewById(R.id.button_layout);
        statusImage = view.findViewById(R.id.status_image);

        contactLayout = view.findViewById(R.id.contact_layout);
        LinearLayoutManager contactLayoutManager = new LinearLayoutManager(context);
        RecyclerView contactListView = view.findViewById(R.id.contact_list);
        contactListView.setLayoutManager(contactLayoutManager);
        // Both adapters use the same item layout. They differ only in which list and which more
        // link they belong to.
        contactAdapter = new ContactAdapter(context, R.layout.pos_detail_contact_item);
        contactListView.setAdapter(contactAdapter);
        // Forwards item taps to the screen listener. The follow adapter forwards to the same
        // methods, so the listener cannot tell which list an item came from.
        contactAdapter.setListener(new ContactAdapter.OnCallBackListener() {
            @Override
            public void onContactListener(DetailAttJobBean.ItemList data) {
                if (mListener != null) {
                    mListener.onContactListener(data);
                }
            }

            @Override
            public void onLookResumeListener(DetailAttJobBean.ItemList data) {
                if (mListener != null) {
                    mListener.onLookResumeListener(data);
                }
            }
        });
        contactMore = view.findViewById(R.id.contact_more);
        contactMore.setOnClickListener(onClickListener);

        followLayout = view.findViewById(R.id.follow_layout);
        LinearLayoutManager followLayoutManager = new LinearLayoutManager(context);
        RecyclerView followListView = view.findViewById(R.id.follow_list);
        followListView.setLayoutManager(followLayoutManager);
        followAdapter = new ContactAdapter(context, R.layout.pos_detail_contact_item);
        followListView.setAdapter(followAdapter);
        followAdapter.setListener(new ContactAdapter.OnCallBackListener() {
            @Override
            public void onContactListener(DetailAttJobBean.ItemList data) {
                if (mListener != null) {
                    mListener.onContactListener(data);
                }
            }

            @Override
            public void onLookResumeListener(DetailAttJobBean.ItemList data) {
                if (mListener != null) {
                    mListener.onLookResumeListener(data);
                }
            }
        });
        followMore = view.findViewById(R.id.follow_more);
        // onClickListener is already set here even though it is declared further down. Instance
        // field initialisers run before the constructor body calls initView.
        followMore.setOnClickListener(onClickListener);

        callPhone.setOnClickListener(onClickListener);
        contactImmediately.setOnClickListener(onClickListener);
        follow.setOnClickListener(onClickListener);
    }

    /**
     * Appends to the contact list and re-applies the more-link flag. It never changes
     * contactLayout visibility, so appended rows only appear if updateContactList showed the
     * layout before.
     */
    public void addContactList(List<DetailAttJobBean.ItemList> list) {
        contactAdapter.addData(list);
        if (isContactMore) {
            contactMore.setVisibility(View.VISIBLE);
        } else {
            contactMore.setVisibility(View.GONE);
        }
    }

    /**
     * Same as addContactList, but for the follow list and its flag.
     */
    public void addFollowList(List<DetailAttJobBean.ItemList> list) {
        followAdapter.addData(list);
        if (isFollowMore) {
            followMore.setVisibility(View.VISIBLE);
        } else {
            followMore.setVisibility(View.GONE);
        }
    }

    public boolean isContactMore() {
        return isContactMore;
    }

    public boolean isFollowMore() {
        return isFollowMore;
    }

    /**
     * Store the flag only. Call an add or update method afterwards to apply it to the more link.
     */
    public void setContactMore(boolean contactMore) {
        isContactMore = contactMore;
    }

    public void setFollowMore(boolean followMore) {
        isFollowMore = followMore;
    }

    public void setListener(IHomePageViewListener listener) {
        mListener = listener;
    }

    /**
     * Takes data from the bean without a null check, so the bean and its data must be present.
     * isMe is compared to the literal "is_me".
     */
    public void setPostDetailInfo(PostDetailBean postDetailInfo, String isMe) {
        data = postDetailInfo.getData();

        // The call and contact buttons are hidden for the user's own post or when mark is "0".
        // INVISIBLE keeps callPhone's space, while GONE removes buttonLayout entirely.
        if (TextUtils.equals(isMe, "is_me") || TextUtils.equals(data.getMark(), "0")) {
            callPhone.setVisibility(View.INVISIBLE);
            buttonLayout.setVisibility(View.GONE);

            // When mark is "0", the contact name line is replaced with the expired-post message
            // and the phone line is hidden. The phone line is not made visible again on later
            // calls in this branch.
            if (TextUtils.equals(data.getMark(), "0")) {
                statusImage.setVisibility(View.VISIBLE);
                contacts.setText("岗位已失效，快去看看其他岗位吧！");
                phone.setText("");
                phone.setVisibility(View.GONE);
            } else {
                statusImage.setVisibility(View.GONE);
                // The own-post case still shows the contact details, with the number run through
                // PhoneUtil.replacePhoneString.
                contacts.setText(String.format("联系人：%s", data.getContactsName()));
                phone.setText(String.format("联系人电话：%s", PhoneUtil.replacePhoneString(data.getContactsTelephone())));
            }
        } else {
            contacts.setText(String.format("联系人：%s", data.getContactsName()));
            phone.setText(String.format("联系人电话：%s", PhoneUtil.replacePhoneString(data.getContactsTelephone())));
            callPhone.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
        }

        detailLayout.setVisibility(View.VISIBLE);

        name.setText(!TextUtils.isEmpty(data.getJobName()) ? data.getJobName() : "");

        // Builds the summary line from job site, seniority and education, joined with " | ", then
        // sex preference and type, joined with "|". For example, site "A", empty seniority,
        // education "B", sex "1" and type "兼职" give "A | B|男性优先|兼职".
        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(data.getJobSiteName())) {
            builder.append(data.getJobSiteName());
        }

        // Each part checks whether the builder is empty, so no separator is placed before the
        // first non-empty part.
        if (!TextUtils.isEmpty(data.getWorkingSeniority())) {
            if (!TextUtils.isEmpty(builder)) {
                builder.append(" | ");
                builder.append(data.getWorkingSeniority());
            } else {
                builder.append(data.getWorkingSeniority());
            }
        }

        if (!TextUtils.isEmpty(data.getEducation())) {
            if (!TextUtils.isEmpty(builder)) {
                builder.append(" | ");
                builder.append(data.getEducation());
            } else {
                builder.append(data.getEducation());
            }
        }

        // Every branch appends text, so the builder is never empty after this block. Any sex value
        // other than "0" or "1" falls into the no-preference label.
        if (!TextUtils.isEmpty(builder)) {
            if (TextUtils.equals(data.getSex(), "0")) {
                builder.append("|");
                builder.append("女性优先");
            } else if (TextUtils.equals(data.getSex(), "1")) {
                builder.append("|");
                builder.append("男性优先");
            } else {
                builder.append("|");
                builder.append("不限");
            }
        } else {
            if (TextUtils.equals(data.getSex(), "0")) {
                builder.append("女性优先");
            } else if (TextUtils.equals(data.getSex(), "1")) {
                builder.append("男性优先");
            } else {
                builder.append("不限");
            }
        }

        // Since the sex block always appends, this always takes the separator branch. The type
        // value is appended as it is.
        if (!TextUtils.isEmpty(builder)) {
            builder.append("|");
            builder.append(data.getType());
        } else {
            builder.append(data.getType());
        }

        // Always true after the sex block, so the remark line is always replaced.
        if (!TextUtils.isEmpty(builder)) {
            remark.setText(builder.toString());
        }

        money.setText(data.getSalaryPackage());

        time.setText(data.getCreatedTime());

        // Full-time posts clear the part-time fields and hide their section. A type that is
        // neither value leaves both the fields and the section as the previous call left them.
        if (TextUtils.equals(data.getType(), "全职")) {
            settlement.setText("");
            cycle.setText("");
            least.setText("");

            workTimeLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals(data.getType(), "兼职")) {
            if (TextUtils.isEmpty(data.getTempJobPayWay())) {
                settlement.setText("");
                settlement.setVisibility(View.GONE);
            } else {
                settlement.setText(String.format("结算方式：%s", data.getTempJobPayWay()));
                settlement.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(data.getTempJobCycleWay())) {
                cycle.setText("");
                cycle.setVisibility(View.GONE);
            } else {
                cycle.setText(String.format("兼职周期：%s", data.getTempJobCycleWay()));
                cycle.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(data.getLeastWork())) {
                least.setText("");
                least.setVisibility(View.GONE);
            } else {
                // With a cycle present, the label uses the cycle's first character. A cycle
                // starting with "周" and a least value of "3天" give "每周至少：3天".
                if (!TextUtils.isEmpty(data.getTempJobCycleWay())) {
                    least.setText("每" + data.getTempJobCycleWay().charAt(0) + "至少：" + data.getLeastWork());
                } else {
                    least.setText(String.format("至少：%s", data.getLeastWork()));
                }

                least.setVisibility(View.VISIBLE);
            }

            workTimeLayout.setVisibility(View.VISIBLE);
        }

        // Set for every post type and account type.
        workRequirement.setText(data.getJobIntroduce());

        // The company section appears only for account type "1". Each row inside it hides itself
        // when its value is empty.
        if (TextUtils.equals(postDetailInfo.getData().getAccountType(), "1")) {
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
                // Codes "0" to "3" pick a size label. Any other non-empty code keeps the view's
                // previous text but still makes it visible.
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
                // Codes "1" to "7" pick a nature label. Any other non-empty code keeps the
                // previous text and still shows the view.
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

            companyLayout.setVisibility(View.VISIBLE);
        } else {
            // Texts are cleared but the rows' visibility is left alone. The whole section is
            // hidden instead.
            companyNumber.setText("");
            companyNature.setText("");
            companyName.setText("");
            companyAddress.setText("");
            companyInfo.setText("");

            companyLayout.setVisibility(View.GONE);
        }

        // An isAtt of 0 shows the followed label. Any other value shows the follow label.
        follow.setText(data.getIsAtt() == 0 ? "已关注" : "关注");
    }

    /**
     * Replaces the contact list. A null or empty list clears the adapter and hides the whole
     * section, so the more link's visibility does not matter then.
     */
    public void updateContactList(List<DetailAttJobBean.ItemList> list) {
        if (list != null && !list.isEmpty()) {
            contactAdapter.setData(list);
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
     * Mirrors updateContactList for the follow list, its flag and its section.
     */
    public void updateFollowList(List<DetailAttJobBean.ItemList> list) {
        if (list != null && !list.isEmpty()) {
            followAdapter.setData(list);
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
     * Receives every action from this view. The first three get the current post data, the item
     * callbacks come from either list, and the two more callbacks come from the more links.
     */
    public interface IHomePageViewListener {
        void onCallPhoneListener(PostDetailBean.DataBean data);

        void onContactImmediately(PostDetailBean.DataBean data);

        void onFollow(PostDetailBean.DataBean data);

        void onContactListener(DetailAttJobBean.ItemList data);

        void onLookResumeListener(DetailAttJobBean.ItemList data);

        void onMoreContactListener();

        void onMoreFollowListener();
    }

    /**
     * One shared handler for all five clickable views, dispatched by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unknown ids do nothing. A new clickable view needs its own case here as well as
            // setOnClickListener in initView.
            switch (v.getId()) {
                case R.id.call_phone:
                    if (mListener != null) {
                        mListener.onCallPhoneListener(data);
                    }
                    break;
                case R.id.contact_immediately:
                    if (mListener != null) {
                        mListener.onContactImmediately(data);
                    }
                    break;
                case R.id.follow:
                    if (mListener != null) {
                        mListener.onFollow(data);
                    }
                    break;
                case R.id.contact_more:
                    if (mListener != null) {
                        mListener.onMoreContactListener();
                    }
                    break;
                case R.id.follow_more:
                    if (mListener != null) {
                        mListener.onMoreFollowListener();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
