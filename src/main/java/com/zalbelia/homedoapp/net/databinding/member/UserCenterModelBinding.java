/*
 * Builds the member centre screen model, UserCenterData, from a member centre result, and writes
 * some of it into app-wide settings. getUiData does nothing when the result has no data. Otherwise
 * initUserCenterData first replaces each missing section (base info, plus, statement, tools,
 * counts, email, module items) with an empty one set back on the result. It then copies sections
 * and derived fields into the model, and stores the email title and icon, avatar URL and
 * authorization flag in AppConfig. After that, and only for a logged-in user, addToUserConfig
 * saves the filled data through ConfigManager.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.bean.member.UserCenterGraphicListBean;
import com.zalbelia.homedoapp.bean.member.UserCenterInspireBean;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserCenterModelBinding implements IUiDataBinding<UserCenterData, MemberCenterResult> {

    private MemberCenterResult mResult;//返回数据信息
    private Context mContext; //上下文

    public UserCenterModelBinding(MemberCenterResult result, Context context) {
        this.mResult = result;
        this.mContext = context;
    }

    /**
     * Passes the same DataBean that initUserCenterData has just filled, so ConfigManager receives
     * the empty sections created there rather than nulls. It is called only from getUiData, after
     * binding.
     */
    private void addToUserConfig() {
        MemberCenterResult.DataBean userCenterRespData = mResult.getData();

        ConfigManager.setGetUserCenterSuccess(mContext,userCenterRespData);
    }

    //绑定UI数据
    private void initUserCenterData(UserCenterData data) {
        MemberCenterResult.DataBean dataBean = mResult.getData();

        if(dataBean == null){
            return;
        }

        //基本资料
        MemberCenterResult.DataBean.MemberBaseRespBean memberBaseRespBeans = dataBean.getMemberBaseResp();
        //工具
        List<MemberCenterResult.DataBean.CommontoolsBean> commontoolsBeans = dataBean.getCommontools();
        //数量信息
        MemberCenterResult.DataBean.MemberNumRespBean numRespBeans = dataBean.getMemberNumResp();

        //绑定邮箱
        MemberCenterResult.DataBean.MemberEmailResp memberEmailResp = dataBean.getMemberEmailResp();
        //Plus信息
        MemberCenterResult.DataBean.MemberPlusResp memberPlusRespBeans = dataBean.getMemberPlusResp();
        //对账单信息
        MemberCenterResult.DataBean.StatementOfAccountRespBean statementOfAccountRespBeans = dataBean.getStatementOfAccountResp();

        //模块条目
        List<MemberCenterResult.DataBean.ModuleItemRespBean> moduleItemResp = dataBean.getModuleItemResp();
        //banner列表
        List<MemberCenterResult.DataBean.BannerListBean> banners = dataBean.getBannerList();

        // Each missing section is created and set back on dataBean, so the dataBean.getX() calls
        // below do not return null for these. For example, a response with no member counts still
        // gives a balance read from an empty MemberNumRespBean, and later readers of mResult see
        // the filled sections.
        if (memberBaseRespBeans == null) {
            memberBaseRespBeans = new MemberCenterResult.DataBean.MemberBaseRespBean();
            dataBean.setMemberBaseResp(memberBaseRespBeans);
        }

        if(memberPlusRespBeans == null){
            memberPlusRespBeans = new MemberCenterResult.DataBean.MemberPlusResp();
            dataBean.setMemberPlusResp(memberPlusRespBeans);
        }

        if(statementOfAccountRespBeans == null){
            statementOfAccountRespBeans =  new MemberCenterResult.DataBean.StatementOfAccountRespBean();
            dataBean.setStatementOfAccountResp(statementOfAccountRespBeans);
        }

        if (commontoolsBeans == null) {
            commontoolsBeans = new ArrayList<>();
            dataBean.setCommontools(commontoolsBeans);
        }

        if (numRespBeans == null) {
            numRespBeans = new MemberCenterResult.DataBean.MemberNumRespBean();
            dataBean.setMemberNumResp(numRespBeans);
        }

        if (memberEmailResp == null) {
            memberEmailResp = new MemberCenterResult.DataBean.MemberEmailResp();
            dataBean.setMemberEmailResp(memberEmailResp);
        }

        if(moduleItemResp == null){
            moduleItemResp = new ArrayList<>();
            dataBean.setModuleItemResp(moduleItemResp);
        }

        // Unlike the other sections, the empty banner list is not stored on dataBean; only this
        // local list reaches the model.
        if(banners == null){
            banners = new ArrayList<>();
        }



        // The module item list is stored through setNumRespBean, while the counts go through
        // setMemberNumRespBean below.
        data.setNumRespBean(moduleItemResp);

        data.setBaseRespBean(dataBean.getMemberBaseResp());

        data.setMemberNumRespBean(dataBean.getMemberNumResp());

        //绑定邮箱
        data.setMemberEmailResp(dataBean.getMemberEmailResp());

        //绑定邮箱标题设置
        AppConfig.getInstance(mContext).setBindingEmailTitle(dataBean.getMemberEmailResp().getWriterText());
        // These AppConfig writes, like the avatar and authorization flag below, happen during
        // binding, so they run for users who are not logged in as well.
        AppConfig.getInstance(mContext).setBindingEmailIcon(dataBean.getMemberEmailResp().getIcon());

        //Plus信息
        data.setPlusRespBean(dataBean.getMemberPlusResp());

        //对账单信息
        data.setStatementOfAccountRespBean(dataBean.getStatementOfAccountResp());

        //免费设计信息
        data.setCmsBannerFree(dataBean.getCmsBannerFree());

        //设置用户工具
        data.setTools(dataBean.getCommontools());

        //设置用户信息banner
        data.setBannerListBeanList(banners);


        // These lines read through dataBean again rather than through the locals; after the
        // defaults above, both refer to the same section objects.
        data.setAccountId(dataBean.getMemberBaseResp().getUserId());

        data.setBalance(dataBean.getMemberNumResp().getBalance());

        data.setCompanyName(dataBean.getMemberBaseResp().getCompanyName());

        data.setFileName(dataBean.getMemberBaseResp().getFileName());

        AppConfig.getInstance(mContext).setAvaterUrl(dataBean.getMemberBaseResp().getFileName());




        data.setIntegralBalance(dataBean.getMemberNumResp().getMemberPoints());

        data.setLevelType(dataBean.getMemberBaseResp().getAccountNature());

        // msgNum is parsed only when non-empty and with no catch, so a non-numeric value such as
        // "9+" throws NumberFormatException and stops binding. An empty value leaves the default
        // count.
        if (!TextUtils.isEmpty(dataBean.getMemberNumResp().getMsgNum())) {
            data.setMsgCount(Integer.parseInt(dataBean.getMemberNumResp().getMsgNum()));
        }


        data.setStatusFlag(dataBean.getMemberBaseResp().getStatusFlag());

        // The raw red packet string goes into the package count, and its parsed int into redPacket
        // below.
        data.setPackageCount(dataBean.getMemberNumResp().getRedPacketNum());

        data.setCouPonsNum(dataBean.getMemberNumResp().getCouponNum());

        if (!TextUtils.isEmpty(dataBean.getMemberNumResp().getRedPacketNum())) {
            try {
                // The value is trimmed before parsing, so " 3 " gives 3. A value that fails to
                // parse is ignored, and redPacket keeps its default.
                data.setRedPacket(Integer.parseInt(dataBean.getMemberNumResp().getRedPacketNum().trim()));
            } catch (Exception e) {

            }
        }

        data.setScoreOrderWaitHandle(dataBean.getMemberNumResp().getBePaidNum());

        data.setScoreOrderDelivered(dataBean.getMemberNumResp().getBeReceivedNum());

        data.setScoreAllOrders(dataBean.getMemberNumResp().getCompletedNum());

        if (!TextUtils.isEmpty(dataBean.getMemberBaseResp().getAccountNature())) {
            try {
                // accountNature is copied as the level type above and parsed here. A value such as
                // "abc" falls back to 0, while an empty value leaves the default untouched.
                data.setIsZhijianbao(Integer.parseInt(dataBean.getMemberBaseResp().getAccountNature()));
            } catch (Exception e) {
                data.setIsZhijianbao(0);
            }
        }
        data.setLeveIntegral(dataBean.getMemberBaseResp().getVipGrade());
        // 认证状态
        AppConfig.getInstance(mContext).setAutherizedStatusFlag(dataBean.getMemberBaseResp().getStatusFlag());


        //激励回馈
        List<UserCenterInspireBean> userCenterInspireBeans = new ArrayList<>();
        List<MemberCenterResult.DataBean.UserIncentiveBean> userIncentiveBeans = dataBean.getUserIncentive();
        if (userIncentiveBeans != null && !userIncentiveBeans.isEmpty()) {
            // Each incentive becomes one inspire bean, in the same order, with its title and
            // description passed through DateTools.filterStr. A null or empty list gives an empty
            // list, never null.
            Iterator iterator = userIncentiveBeans.iterator();
            while (iterator.hasNext()) {
                MemberCenterResult.DataBean.UserIncentiveBean incentiveBean = (MemberCenterResult.DataBean.UserIncentiveBean) iterator.next();
                UserCenterInspireBean inspireBean = new UserCenterInspireBean();
                inspireBean.setTitle(DateTools.filterStr(incentiveBean.getTitle()));
                inspireBean.setDesc(DateTools.filterStr(incentiveBean.getDesc()));
                inspireBean.setIconUrl(incentiveBean.getIcon());
                inspireBean.setLinkUrl(incentiveBean.getUrl());
                inspireBean.setStatus(incentiveBean.getStatus());
                inspireBean.setType(incentiveBean.getType());
                userCenterInspireBeans.add(inspireBean);
            }
        }
        data.setInspireBeans(userCenterInspireBeans);

        //图文混排
        List<UserCenterGraphicListBean> userCenterGraphicListBeans = new ArrayList<>();
        List<MemberCenterResult.DataBean.GraphicList> graphicLists = dataBean.getGraphicList();
        if (graphicLists != null && !graphicLists.isEmpty()) {
            // Graphic entries follow the same pattern and also carry colours, show index and the
            // browser and native open flags. The model always receives a list.
            Iterator iterator = graphicLists.iterator();
            while (iterator.hasNext()) {
                MemberCenterResult.DataBean.GraphicList graphicList = (MemberCenterResult.DataBean.GraphicList) iterator.next();
                UserCenterGraphicListBean userCenterGraphicListBean = new UserCenterGraphicListBean();
                userCenterGraphicListBean.setTitle(DateTools.filterStr(graphicList.getTitle()));
                userCenterGraphicListBean.setDesc(DateTools.filterStr(graphicList.getDesc()));
                userCenterGraphicListBean.setIcon(graphicList.getIcon());
                userCenterGraphicListBean.setUrl(graphicList.getUrl());
                userCenterGraphicListBean.setStatus(graphicList.getStatus());
                userCenterGraphicListBean.setType(graphicList.getType());
                userCenterGraphicListBean.setBrowserOpen(graphicList.isBrowserOpen());
                userCenterGraphicListBean.setNative(graphicList.isNative());
                userCenterGraphicListBean.setParamsValue(graphicList.getParamsValue());
                userCenterGraphicListBean.setBgColor(graphicList.getBgColor());
                userCenterGraphicListBean.setMainTitleColor(graphicList.getMainTitleColor());
                userCenterGraphicListBean.setSubTitleColor(graphicList.getSubTitleColor());
                userCenterGraphicListBean.setShowIndex(graphicList.getShowIndex());
                userCenterGraphicListBeans.add(userCenterGraphicListBean);
            }
        }
        data.setGraphicListBeans(userCenterGraphicListBeans);

        //隐私政策协议
        data.setPrivacyPolicyAgreement(dataBean.getPrivacyPolicyAgreement());

        //我的服务
        data.setMyServiceRespList(dataBean.getMyServiceRespList());

    }

    @Override
    public UserCenterData getUiData() {
        // mResult must be non-null. When its data is null, an empty UserCenterData is returned and
        // nothing is written to the settings.
        UserCenterData data = new UserCenterData();
        MemberCenterResult.DataBean dataBean = mResult.getData();

        if(dataBean != null){
            //绑定数据
            initUserCenterData(data);
            //添加到配置里
            if(AppConfig.getInstance(mContext).isLogin()){
                addToUserConfig();
            }

        }
        return data;
    }
}
