/*
 * Holds the groups of entries on the find-someone "me" page. Each group has a title, an itemType
 * flag and a list of ItemList entries. getInitData builds the two fixed groups with every count at
 * "0". setSucces then walks those groups and writes counts from a FindManpowerBean.DataBean into
 * each entry, chosen by the entry's type code. Because entries are matched by type and not by
 * position, reordering entries in getInitData does not change which count each one receives.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 找人「我的」页的一组入口：标题和最多三个条目（图标、名称、数量）
 * itemType 为 0 时三个条目都显示数量，否则左侧条目不显示数量
 */
public class UserInfoList {
    // 条目类型：0 我发布的岗位，1 我关注的岗位，2 我的简历，3 我关注的人才，4 我联系的岗位，5 我联系的人才
    public static final int TYPE_RELEASE_POST = 0;
    /**
     * The type codes must stay distinct, since setSucces switches on them to decide which count an
     * entry gets.
     */
    public static final int TYPE_FOLLOW_POST = 1;
    public static final int TYPE_RESUME = 2;
    public static final int TYPE_FOLLOW_PERSONNEL = 3;
    public static final int TYPE_CONTACT_WORK = 4;
    public static final int TYPE_CONTACT_PERSONNEL = 5;

    private String title;
    /**
     * getInitData sets 0 for the recruitment group and 1 for the job-seeking group.
     */
    private int itemType;
    /**
     * May be null; setSucces skips a group whose list is null instead of failing.
     */
    private List<ItemList> itemLists;

    /**
     * 初始数据：招聘管理、求职管理两组，数量先显示 0
     */
    public static List<UserInfoList> getInitData() {
        // A new list and new entries are built on every call, so one caller's counts never show up
        // in another caller's list.
        List<UserInfoList> list = new ArrayList<>();

        UserInfoList recruit = new UserInfoList();
        recruit.setTitle("招聘管理");
        recruit.setItemType(0);
        List<ItemList> recruitItems = new ArrayList<>();
        // The recruitment group uses type codes 0, 3 and 5, and each of these has its own case in
        // setSucces.
        recruitItems.add(new ItemList(TYPE_RELEASE_POST, "我发布的岗位", R.drawable.some_one_user_release_post));
        recruitItems.add(new ItemList(TYPE_FOLLOW_PERSONNEL, "我关注的人才", R.drawable.some_one_user_follow_personnel));
        recruitItems.add(new ItemList(TYPE_CONTACT_PERSONNEL, "我联系的人才", R.drawable.some_one_user_contact_personnel));
        recruit.setItemLists(recruitItems);
        list.add(recruit);

        UserInfoList job = new UserInfoList();
        job.setTitle("求职管理");
        job.setItemType(1);
        List<ItemList> jobItems = new ArrayList<>();
        // TYPE_RESUME has no case in setSucces, so this entry keeps the "0" set by the ItemList
        // constructor.
        jobItems.add(new ItemList(TYPE_RESUME, "我的简历", R.drawable.some_one_user_resume));
        jobItems.add(new ItemList(TYPE_FOLLOW_POST, "我关注的岗位", R.drawable.some_one_user_follow_post));
        jobItems.add(new ItemList(TYPE_CONTACT_WORK, "我联系的岗位", R.drawable.some_one_user_contact_work));
        job.setItemLists(jobItems);
        list.add(job);
        return list;
    }

    /**
     * 用「我的」接口返回的数量填充列表，返回同一个列表
     */
    public static List<UserInfoList> setSucces(List<UserInfoList> list, FindManpowerBean.DataBean data) {
        // A null list is replaced with fresh initial data, so callers must use the returned list
        // and not their argument.
        if (list == null) {
            list = getInitData();
        }
        // With no data, the counts are left unchanged; for a freshly built list they are all "0".
        if (data == null) {
            return list;
        }
        for (UserInfoList userInfoList : list) {
            if (userInfoList.getItemLists() == null) {
                continue;
            }
            for (ItemList itemList : userInfoList.getItemLists()) {
                // Each matched type gets its count as text through String.valueOf; for example, a
                // getPostNum of 12 makes the release entry show "12".
                switch (itemList.getType()) {
                    case TYPE_RELEASE_POST:
                        itemList.setNumber(String.valueOf(data.getPostNum()));
                        break;
                    case TYPE_FOLLOW_POST:
                        itemList.setNumber(String.valueOf(data.getAttJobNum()));
                        break;
                    case TYPE_FOLLOW_PERSONNEL:
                        itemList.setNumber(String.valueOf(data.getAttResNum()));
                        break;
                    case TYPE_CONTACT_WORK:
                        itemList.setNumber(String.valueOf(data.getContactJobsNum()));
                        break;
                    case TYPE_CONTACT_PERSONNEL:
                        itemList.setNumber(String.valueOf(data.getContactResumesNum()));
                        break;
                    // TYPE_RESUME and any unknown code end up here and keep their earlier number.
                    default:
                        break;
                }
            }
        }
        // This is the same instance that was passed in, or the one just built, with its entries
        // changed in place.
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<ItemList> getItemLists() {
        return itemLists;
    }

    public void setItemLists(List<ItemList> itemLists) {
        this.itemLists = itemLists;
    }

    /**
     * 一个入口：类型、名称、图标（图片地址）、数量
     */
    public static class ItemList {
        private int type;
        private String name;
        private String image;
        /**
         * Stored as text so it can be shown directly; it starts at "0" and changes only through
         * setNumber.
         */
        private String number;

        public ItemList(int type, String name, int imageRes) {
            this.type = type;
            this.name = name;
            // 本地图标以 android.resource 地址交给 Glide 加载
            this.image = "android.resource://" + R.class.getPackage().getName() + "/" + imageRes;
            this.number = "0";
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
