/*
 * Turns a JSON string from a web page into an H5Bean with Gson, then adjusts its value and
 * showShare flag. A fixed list of names decides which relative values get the server address put
 * in front. Links already containing "http" are marked shareable, except for the two logistics
 * names, and the crowdfunding name is always shareable. One lazily built instance holds the list,
 * and parse never returns null.
 */
package com.zalbelia.homedoapp.jsbridge;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpLog;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * H5Bean解析管理器类
 */
public class H5BeanParseManager {
    /**
     * Created on first getInstance call; the constructor fills the name list before the reference
     * is stored.
     */
    private static H5BeanParseManager mManager;
    private Gson gson = new Gson();
    /**
     * Names whose relative values need the server address; duplicates in it are harmless, because
     * the lookup returns true on any match.
     */
    private List<String> mNeedAddServierAddressList;

    private H5BeanParseManager() {
        initList();
    }

    /**
     * h5传递过来的link进行处理 有些缺少前缀
     */
    private void filterValue(H5Bean h5Bean) {
        // 针对需要加域名的link进行添加
        if (isNeedAddServerAddress(h5Bean.getName()) && h5Bean.getValue() != null && !h5Bean.getValue().contains("http")) {
            String link = h5Bean.getValue();
            h5Bean.setValue(ConstUrl.getServerAddress() + link);
            h5Bean.setShowShare(false);
        } else if (h5Bean.getValue() != null && h5Bean.getValue().contains("http")&&
                !ConstName.NAME_LOGISTICS.equals(h5Bean.getName())&&!ConstName.NAME_LOGISTICS_RET.equals(h5Bean.getName())) { // 针对是URL类型的
            h5Bean.setShowShare(true);
        }
        if (ConstName.NAME_CROWDFUNDING.equals(h5Bean.getName())) { // 众筹主页面需要分享
            h5Bean.setShowShare(true);
        }
    }

    /**
     * Double-checked creation: the second null test inside the lock keeps two threads that both
     * saw null from building two instances.
     */
    public static H5BeanParseManager getInstance() {
        if (mManager == null) {
            synchronized (H5BeanParseManager.class) {
                if (mManager == null) {
                    mManager = new H5BeanParseManager();
                }
            }
        }
        return mManager;
    }

    // 需要添加通用域名的list
    private void initList() {
        mNeedAddServierAddressList = new ArrayList<>();
        mNeedAddServierAddressList.add(ConstName.NAME_COUNTER);
        mNeedAddServierAddressList.add(ConstName.NAME_BRAND);
        mNeedAddServierAddressList.add(ConstName.NAME_SHIFT_BRAND);
        mNeedAddServierAddressList.add(ConstName.NAME_CATEGORY);
        mNeedAddServierAddressList.add(ConstName.NAME_CATEGORY_MORE);
        mNeedAddServierAddressList.add(ConstName.NAME_COUNTER_DETAIL);
        mNeedAddServierAddressList.add(ConstName.NAME_SHARE);
        mNeedAddServierAddressList.add(ConstName.NAME_SCOREGOODS_CATEGORY);
        mNeedAddServierAddressList.add(ConstName.NAME_URL);
        mNeedAddServierAddressList.add(ConstName.NAME_CALCULTOR_RE);
        mNeedAddServierAddressList.add(ConstName.NAME_BANNER);
        mNeedAddServierAddressList.add(ConstName.NAME_JICAI);
        mNeedAddServierAddressList.add(ConstName.NAME_SHIFT_BRAND);
        mNeedAddServierAddressList.add(ConstName.NAME_URL);
        mNeedAddServierAddressList.add(ConstName.NAME_OTHER);
        mNeedAddServierAddressList.add(ConstName.NAME_TO_PROTOCAL);
        mNeedAddServierAddressList.add(ConstName.NAME_LOGISTICS);
        mNeedAddServierAddressList.add(ConstName.NAME_OLD_BRAND);
        mNeedAddServierAddressList.add(ConstName.NAME_INTERNAL);
        mNeedAddServierAddressList.add(ConstName.NAME_INTERNAL_CATEGOTY);
        mNeedAddServierAddressList.add(ConstName.NAME_CROWDFUNDING);
        mNeedAddServierAddressList.add(ConstName.NAME_CROWDFUNDING_GOODS_DETAIL);
        mNeedAddServierAddressList.add(ConstName.NAME_INNER_SHOP_CATEGORY_SEARCH);
        mNeedAddServierAddressList.add(ConstName.NAME_INNER_SHOP_BRAND_INFO);
        mNeedAddServierAddressList.add(ConstName.NAME_MESSAGE_BUSINESS);
        mNeedAddServierAddressList.add(ConstName.NAME_MESSAGE_EXPRESS);
        mNeedAddServierAddressList.add(ConstName.NAME_MESSAGE_SYSTEM);
        mNeedAddServierAddressList.add(ConstName.CPS_TENDER);
        mNeedAddServierAddressList.add(ConstName.NAME_SEE_PICTURE);
    }

    /**
     * Linear, case-sensitive scan; a null name returns false, since listedName.equals(null) is
     * false.
     */
    private boolean isNeedAddServerAddress(String name) {
        for (String listedName : mNeedAddServierAddressList) {
            if (listedName.equals(name)) {
                return true;
            }

        }
        return false;
    }

    /**
     * Returns an empty H5Bean when str is null or parsing fails, so callers never get null.
     */
    public H5Bean parse(String str) {
        H5Bean h5Bean = null;
        if (str != null) {
            try {
                HttpLog.e("2" + str);
                h5Bean = new Gson().fromJson(str, H5Bean.class);
                filterValue(h5Bean);
            } catch (Exception e) {
                HttpLog.e(e.getMessage());
                HttpLog.e("Gson Parse Error");
                LogUtil.e("H5Bean", e.getMessage());
                e.printStackTrace();
                h5Bean = new H5Bean();
            }
        }
        if (h5Bean == null) {
            h5Bean = new H5Bean();
        }
        return h5Bean;
    }
}
