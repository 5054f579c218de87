package com.zalbelia.homedoapp.cps.net;

import com.zalbelia.homedoapp.bean.BuildingTypeData;
import com.zalbelia.homedoapp.cps.cps_user_page.bean.ServiceScopeData;
import com.zalbelia.homedoapp.cps.cps_user_page.bean.TaskBean;
import com.zalbelia.homedoapp.cps.cps_user_page.data.AddWorkExperienceInfoData;
import com.zalbelia.homedoapp.cps.cps_user_page.data.SkillData;
import com.zalbelia.homedoapp.cps.cps_user_page.data.UserMessageListData;
import com.zalbelia.homedoapp.cps.cps_user_page.data.WorkExperienceListData;
import com.zalbelia.homedoapp.cps.home_page.bean.CooperationProjectData;
import com.zalbelia.homedoapp.cps.home_page.bean.RecommendServiceData;
import com.zalbelia.homedoapp.cps.home_page.bean.ServiceDetailData;
import com.zalbelia.homedoapp.cps.home_page.bean.ServicesListData;
import com.zalbelia.homedoapp.cps.home_page.bean.WorkexpData;
import com.zalbelia.homedoapp.cps.need.bean.ApplyFlowData;
import com.zalbelia.homedoapp.cps.need.bean.BindResultBean;
import com.zalbelia.homedoapp.cps.need.bean.CloseNeedsData;
import com.zalbelia.homedoapp.cps.need.bean.JobListData;
import com.zalbelia.homedoapp.cps.need.bean.NeedsWorkListData;
import com.zalbelia.homedoapp.cps.need.bean.PayRecordsData;
import com.zalbelia.homedoapp.cps.need.bean.PostponeInfoData;
import com.zalbelia.homedoapp.cps.need.bean.ProjectDetailData;
import com.zalbelia.homedoapp.cps.need.bean.ProjectListData;
import com.zalbelia.homedoapp.cps.need.bean.RegisteredServiceData;
import com.zalbelia.homedoapp.cps.net.bean.AuditStatusData;
import com.zalbelia.homedoapp.cps.net.bean.BidStatusData;
import com.zalbelia.homedoapp.cps.net.bean.BillDetailBean;
import com.zalbelia.homedoapp.cps.net.bean.BillListBean;
import com.zalbelia.homedoapp.cps.net.bean.CaseData;
import com.zalbelia.homedoapp.cps.net.bean.InvoiceCompanyBean;
import com.zalbelia.homedoapp.cps.net.bean.InvoiceListBean;
import com.zalbelia.homedoapp.cps.net.bean.SkillTagIdsResponse;
import com.zalbelia.homedoapp.cps.net.bean.Status;
import com.zalbelia.homedoapp.cps.net.bean.TaskInfo;
import com.zalbelia.homedoapp.cps.net.need.payment.PayDetailInfo;
import com.zalbelia.homedoapp.cps.net.need.payment.PaymentListResponse;
import com.zalbelia.homedoapp.cps.net.need.request.SettlementInfoResult;
import com.zalbelia.homedoapp.cps.net.pay.AlipayResult;
import com.zalbelia.homedoapp.cps.net.pay.callback.PayCallbackData;
import com.zalbelia.homedoapp.cps.net.payment.bean.PaymentInfoResult;
import com.zalbelia.retrofit_http_library.http.cps.release.ReleaseProjectResult;
import com.zalbelia.retrofit_http_library.http.cps.user_pager.AddSkillResult;
import com.zalbelia.retrofit_http_library.http.cps.user_pager.AddWorkExperienceResult;
import com.zalbelia.retrofit_http_library.http.cps.user_pager.DeleteWorkExperienceResult;
import com.zalbelia.retrofit_http_library.http.cps.user_pager.SaveInvoiceInfoResult;
import com.zalbelia.retrofit_http_library.models.cps.PaymentResponseResult;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 功能描述：CPS 服务的接口，请求体均为 json
 */
public interface CpsApiService {

    // 账单详情
    @POST("cps/bill/detail")
    public Call<BillDetailBean> getBillDetail(@Body RequestBody requestBody);

    // 我的账单
    @POST("cps/bill/list")
    public Call<BillListBean> getBillList(@Body RequestBody requestBody);

    // 案例列表
    @POST("cps/case/list")
    public Call<CaseData> getCaseList(@Body RequestBody requestBody);

    // 建筑类型、工种列表
    @POST("cps/dict/buildingType")
    public Call<BuildingTypeData> getBuildingType(@Body RequestBody requestBody);

    // 技能（工种）列表
    @POST("cps/dict/skill")
    public Call<SkillData> getSkillList(@Body RequestBody requestBody);

    // 用户消息列表
    @POST("cps/message/list")
    public Call<UserMessageListData> getUserMessageList(@Body RequestBody requestBody);

    // 支付宝支付下单
    @POST("cps/pay/alipay")
    public Call<AlipayResult> alipayOrder(@Body RequestBody requestBody);

    // 提交线下支付
    @POST("cps/pay/offline")
    public Call<PaymentResponseResult> offlinePay(@Body RequestBody requestBody);

    // 按交易号查询支付结果
    @POST("cps/pay/result")
    public Call<PayCallbackData> getPayResult(@Body RequestBody requestBody);

    // 银联支付下单
    @POST("cps/pay/unionpay")
    public Call<AlipayResult> unionPayOrder(@Body RequestBody requestBody);

    // 微信支付下单
    @POST("cps/pay/wechat")
    public Call<AlipayResult> weChatOrder(@Body RequestBody requestBody);

    // 确认付款申请
    @POST("cps/payment/apply/confirm")
    public Call<CloseNeedsData> confirmApplyPayment(@Body RequestBody requestBody);

    // 付款申请详情
    @POST("cps/payment/apply/detail")
    public Call<PayDetailInfo> getApplyPaymentDetail(@Body RequestBody requestBody);

    // 付款申请记录
    @POST("cps/payment/apply/flow")
    public Call<ApplyFlowData> getApplyFlow(@Body RequestBody requestBody);

    // 付款申请清单
    @POST("cps/payment/apply/list")
    public Call<PaymentListResponse> getApplyPaymentList(@Body RequestBody requestBody);

    // 打回付款申请
    @POST("cps/payment/apply/sendBack")
    public Call<CloseNeedsData> sendBackApplyPayment(@Body RequestBody requestBody);

    // 首付款支付信息
    @POST("cps/payment/downPayment/info")
    public Call<PaymentInfoResult> getPaymentInfo(@Body RequestBody requestBody);

    // 提交首付款分期
    @POST("cps/payment/downPayment/submit")
    public Call<BindResultBean> submitDownPayment(@Body RequestBody requestBody);

    // 支付记录
    @POST("cps/payment/record")
    public Call<PayRecordsData> getPayRecords(@Body RequestBody requestBody);

    // 需求的结算信息
    @POST("cps/payment/settlement")
    public Call<SettlementInfoResult> getSettlementInfo(@Body RequestBody requestBody);

    // 作业审核通过后立即支付
    @POST("cps/payment/submit")
    public Call<CloseNeedsData> submitPayment(@Body RequestBody requestBody);

    // 报名需求
    @POST("cps/project/apply")
    public Call<CloseNeedsData> signUpProject(@Body RequestBody requestBody);

    // 需求的报名服务方
    @POST("cps/project/apply/list")
    public Call<RegisteredServiceData> getRegisteredServices(@Body RequestBody requestBody);

    // 确认中标
    @POST("cps/project/bid/confirm")
    public Call<CloseNeedsData> confirmBid(@Body RequestBody requestBody);

    // 服务方在需求中的中标状态
    @POST("cps/project/bid/status")
    public Call<BidStatusData> getBidStatus(@Body RequestBody requestBody);

    // 关闭需求
    @POST("cps/project/close")
    public Call<CloseNeedsData> closeProject(@Body RequestBody requestBody);

    // 同意关闭需求
    @POST("cps/project/close/confirm")
    public Call<CloseNeedsData> confirmCloseProject(@Body RequestBody requestBody);

    // 确认与服务方合作
    @POST("cps/project/cooperation/confirm")
    public Call<CloseNeedsData> confirmCooperation(@Body RequestBody requestBody);

    // 合作项目列表
    @POST("cps/project/cooperation/list")
    public Call<CooperationProjectData> getCooperationProjects(@Body RequestBody requestBody);

    // 需求详情
    @POST("cps/project/detail")
    public Call<ProjectDetailData> getProjectDetail(@Body RequestBody requestBody);

    // 需求（项目）列表
    @POST("cps/project/list")
    public Call<ProjectListData> getProjectList(@Body RequestBody requestBody);

    // 申请需求延期
    @POST("cps/project/postpone/apply")
    public Call<CloseNeedsData> applyPostpone(@Body RequestBody requestBody);

    // 拒绝延期，关闭需求
    @POST("cps/project/postpone/confirm")
    public Call<CloseNeedsData> confirmPostpone(@Body RequestBody requestBody);

    // 需求的延期信息
    @POST("cps/project/postpone/info")
    public Call<PostponeInfoData> getPostponeInfo(@Body RequestBody requestBody);

    // 发布需求
    @POST("cps/project/release")
    public Call<ReleaseProjectResult> releaseProject(@Body RequestBody requestBody);

    // 服务方详情
    @POST("cps/provider/detail")
    public Call<ServiceDetailData> getServiceDetail(@Body RequestBody requestBody);

    // 推荐服务方列表
    @POST("cps/provider/recommend")
    public Call<RecommendServiceData> getRecommendServices(@Body RequestBody requestBody);

    // 服务方的资质范围
    @POST("cps/provider/scope")
    public Call<com.zalbelia.homedoapp.cps.home_page.bean.ServiceScopeData> getServiceScope(@Body RequestBody requestBody);

    // 服务方的服务记录
    @POST("cps/provider/serviceRecord")
    public Call<ServicesListData> getProviderServiceRecords(@Body RequestBody requestBody);

    // 服务方的工作经历（技能展示）
    @POST("cps/provider/workExperience")
    public Call<WorkexpData> getProviderWorkExperience(@Body RequestBody requestBody);

    // 审核作业（通过或打回）
    @POST("cps/task/audit")
    public Call<CloseNeedsData> auditTask(@Body RequestBody requestBody);

    // 作业审核通过后的付款状态
    @POST("cps/task/auditStatus")
    public Call<AuditStatusData> getAuditStatus(@Body RequestBody requestBody);

    // 作业详情
    @POST("cps/task/detail")
    public Call<TaskInfo> getTaskDetail(@Body RequestBody requestBody);

    // 待审核的作业清单
    @POST("cps/task/list")
    public Call<JobListData> getTaskList(@Body RequestBody requestBody);

    // 需求的作业汇总
    @POST("cps/task/summary")
    public Call<NeedsWorkListData> getWorkList(@Body RequestBody requestBody);

    // 上传作业
    @POST("cps/task/upload")
    public Call<TaskBean> uploadTask(@Body RequestBody requestBody);

    // 提交银行卡认证
    @POST("cps/user/bankCard/submit")
    public Call<Status> submitBankCard(@Body RequestBody requestBody);

    // 提交实名认证
    @POST("cps/user/identity/submit")
    public Call<CloseNeedsData> submitIdentity(@Query("userId") String userId, @Body RequestBody requestBody);

    // 发票信息详情
    @POST("cps/user/invoice/detail")
    public Call<InvoiceCompanyBean> getInvoiceInfo(@Body RequestBody requestBody);

    // 发票信息列表
    @POST("cps/user/invoice/list")
    public Call<InvoiceListBean> getInvoiceList(@Body RequestBody requestBody);

    // 保存发票信息
    @POST("cps/user/invoice/save")
    public Call<SaveInvoiceInfoResult> saveInvoiceInfo(@Body RequestBody requestBody);

    // 我的需求、我的服务列表
    @POST("cps/user/project/list")
    public Call<ProjectListData> getMyProjectList(@Body RequestBody requestBody);

    // 上传推送注册id
    @POST("cps/user/registrationId")
    public Call<CloseNeedsData> uploadRegisterId(@Body RequestBody requestBody);

    // 向当前用户的手机发送验证码
    @POST("cps/user/sendCode")
    public Call<CloseNeedsData> sendVerifyCode(@Body RequestBody requestBody);

    // 保存服务区域
    @POST("cps/user/serviceArea/save")
    public Call<CloseNeedsData> saveServiceCities(@Body RequestBody requestBody);

    // 用户的服务范围
    @POST("cps/user/serviceScope")
    public Call<ServiceScopeData> getUserServiceScope(@Body RequestBody requestBody);

    // 用户已有的技能标签
    @POST("cps/user/skillTags")
    public Call<SkillTagIdsResponse> getUserSkillTags(@Body RequestBody requestBody);

    // 保存用户技能标签
    @POST("cps/user/skillTags/save")
    public Call<AddSkillResult> saveUserSkillTags(@Body RequestBody requestBody);

    // 新增个人工作经历（含技能证书）
    @POST("cps/user/workExperience/add")
    public Call<AddWorkExperienceResult> addWorkExperience(@Body RequestBody requestBody);

    // 删除个人工作经历
    @POST("cps/user/workExperience/delete")
    public Call<DeleteWorkExperienceResult> deleteWorkExperience(@Body RequestBody requestBody);

    // 个人工作经历详情
    @POST("cps/user/workExperience/detail")
    public Call<AddWorkExperienceInfoData> getWorkExperience(@Body RequestBody requestBody);

    // 编辑个人工作经历
    @POST("cps/user/workExperience/edit")
    public Call<AddWorkExperienceResult> editWorkExperience(@Body RequestBody requestBody);

    // 我的工作经历列表
    @POST("cps/user/workExperience/list")
    public Call<WorkExperienceListData> getWorkExperienceList(@Body RequestBody requestBody);
}
