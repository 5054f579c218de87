/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit builds the implementation
 * at runtime, and calling a method here does not touch the network: it returns a Call that sends
 * one request when the caller executes or enqueues it. Each request is described by annotations
 * and parameters. The request data can be a ready-made RequestBody sent unchanged, a map appended
 * as query parameters, a form field map, a path segment, a full @Url or a multipart part. The
 * reply is converted into the class named in the Call's type argument. Paths with a leading slash
 * resolve at the host root, paths without one resolve under the base URL's path, and absolute URLs
 * bypass the base URL entirely. Several groups of methods share one path and differ only in result
 * class, so choosing the method chooses how the reply is parsed. The interface holds no state; the
 * base URL, converters and interceptors belong to the Retrofit instance that creates it.
 */
package com.zalbelia.homedoapp.net.api;

import com.google.gson.JsonObject;
import com.zalbelia.homedoapp.activity.newhome.bean.AppHomeMessageListResps;
import com.zalbelia.homedoapp.activity.newhome.bean.GetAppMessageListBean;
import com.zalbelia.homedoapp.activity.newhome.bean.GetMoreApplicationBean;
import com.zalbelia.homedoapp.activity.newhome.bean.GetSideBarRespBean;
import com.zalbelia.homedoapp.activity.newhome.bean.GetupMsgtTypeBean;
import com.zalbelia.homedoapp.activity.newhome.bean.HomeNoticeResps;
import com.zalbelia.homedoapp.activity.newhome.bean.MemberPlusNewBean;
import com.zalbelia.homedoapp.bean.AliPayBean;
import com.zalbelia.homedoapp.bean.AttentinBean;
import com.zalbelia.homedoapp.bean.BooleanResult;
import com.zalbelia.homedoapp.bean.BottomBannerResult;
import com.zalbelia.homedoapp.bean.CardCollectFinishResult;
import com.zalbelia.homedoapp.bean.CommentRedPackageResult;
import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.bean.CustomBannerBean;
import com.zalbelia.homedoapp.bean.FindPeopleTypeBean;
import com.zalbelia.homedoapp.bean.GetAppShopRecommendResult;
import com.zalbelia.homedoapp.bean.GetIntegralPopResult;
import com.zalbelia.homedoapp.bean.GetIntegralResult;
import com.zalbelia.homedoapp.bean.GoodsBrandBean;
import com.zalbelia.homedoapp.bean.GuideQuickBean;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.bean.HomeLiveBean;
import com.zalbelia.homedoapp.bean.HomePlusUrlResult;
import com.zalbelia.homedoapp.bean.HomeSearchListBean;
import com.zalbelia.homedoapp.bean.HomeSearchTypeBean;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.IntergeResult;
import com.zalbelia.homedoapp.bean.KeFuData;
import com.zalbelia.homedoapp.bean.LiveSaleAnchorBean;
import com.zalbelia.homedoapp.bean.LiveSaleClassCategoryBean;
import com.zalbelia.homedoapp.bean.LiveSaleGoodsBean;
import com.zalbelia.homedoapp.bean.LiveStatusResult;
import com.zalbelia.homedoapp.bean.MainRecommendGoodsResult;
import com.zalbelia.homedoapp.bean.MainVenueResult;
import com.zalbelia.homedoapp.bean.MemberHuoPinResult;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.MultiAccountResult;
import com.zalbelia.homedoapp.bean.MultiCodeMinPriceSkuIdBean;
import com.zalbelia.homedoapp.bean.NewCachekeyResult;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.bean.PolicyPageResult;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.PromptByReachFloatImageBean;
import com.zalbelia.homedoapp.bean.PurchaseBean;
import com.zalbelia.homedoapp.bean.ReceiveTouchPackageBean;
import com.zalbelia.homedoapp.bean.RedpakageBean;
import com.zalbelia.homedoapp.bean.RegisteredSuccessResult;
import com.zalbelia.homedoapp.bean.ScenePurchaseInitInfoResult;
import com.zalbelia.homedoapp.bean.SearchMatchBeanResult;
import com.zalbelia.homedoapp.bean.ShopGoodsData;
import com.zalbelia.homedoapp.bean.SlideOverBannerResult;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.UploadVideoConfigBean;
import com.zalbelia.homedoapp.bean.UserRedpackageStatusBean;
import com.zalbelia.homedoapp.bean.UserTagBean;
import com.zalbelia.homedoapp.bean.VipShowInfoBean;
import com.zalbelia.homedoapp.bean.WeatherBean;
import com.zalbelia.homedoapp.bean.member.AboutReturnDetailResult;
import com.zalbelia.homedoapp.bean.member.AccountAccessResult;
import com.zalbelia.homedoapp.bean.member.ActiveRedPackageResult;
import com.zalbelia.homedoapp.bean.member.ActiveRepaymentResult;
import com.zalbelia.homedoapp.bean.member.AgainBuyResult;
import com.zalbelia.homedoapp.bean.member.AllTagInfoResult;
import com.zalbelia.homedoapp.bean.member.ApplyTixianResult;
import com.zalbelia.homedoapp.bean.member.AssociativeWordSearchResult;
import com.zalbelia.homedoapp.bean.member.AttentionGoodsListResult;
import com.zalbelia.homedoapp.bean.member.BankCardResult;
import com.zalbelia.homedoapp.bean.member.CheckCompanyName;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.bean.member.ComplaintOrderListResult;
import com.zalbelia.homedoapp.bean.member.CreditResult;
import com.zalbelia.homedoapp.bean.member.DeductServiceNumResult;
import com.zalbelia.homedoapp.bean.member.DeleteAttentionGoodsResult;
import com.zalbelia.homedoapp.bean.member.DeleteGoodsBrowseResult;
import com.zalbelia.homedoapp.bean.member.DeveloperModalResult;
import com.zalbelia.homedoapp.bean.member.GetDepositCashDetailResult;
import com.zalbelia.homedoapp.bean.member.GetHistoricalSearchInfoResult;
import com.zalbelia.homedoapp.bean.member.GetMyAccountResult;
import com.zalbelia.homedoapp.bean.member.GetMyBalanceDetailResult;
import com.zalbelia.homedoapp.bean.member.GetMyBalanceResult;
import com.zalbelia.homedoapp.bean.member.GetMySafePhoneResult;
import com.zalbelia.homedoapp.bean.member.GetOrderDetailsResult;
import com.zalbelia.homedoapp.bean.member.GetOrderListResult;
import com.zalbelia.homedoapp.bean.member.GetPackageDetailResult;
import com.zalbelia.homedoapp.bean.member.GetPackageItemListResult;
import com.zalbelia.homedoapp.bean.member.GetPackageListResult;
import com.zalbelia.homedoapp.bean.member.GetSafePhoneVerifyCodeResult;
import com.zalbelia.homedoapp.bean.member.GetShopListResult;
import com.zalbelia.homedoapp.bean.member.GetTixianBankInfoResult;
import com.zalbelia.homedoapp.bean.member.GetTixianResult;
import com.zalbelia.homedoapp.bean.member.GetUserInfoResult;
import com.zalbelia.homedoapp.bean.member.GetZhongChouDetailResult;
import com.zalbelia.homedoapp.bean.member.GoodsBrowseListResult;
import com.zalbelia.homedoapp.bean.member.HistoryBuyBrandResult;
import com.zalbelia.homedoapp.bean.member.HistoryBuyProductResult;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaDetailResult;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaGiveDetailResult;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaHomePageRefreshResult;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaHomePageResult;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaPollResult;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaSubmitResult;
import com.zalbelia.homedoapp.bean.member.ZalbeliaMoneyResult;
import com.zalbelia.homedoapp.bean.member.JavaReturnGoodsResult;
import com.zalbelia.homedoapp.bean.member.JumpToTheVIPLoungeResult;
import com.zalbelia.homedoapp.bean.member.LateCompensateResult;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.bean.member.ModifyPhoneResult;
import com.zalbelia.homedoapp.bean.member.ModifyPwdResult;
import com.zalbelia.homedoapp.bean.member.MyCustomAllBandResult;
import com.zalbelia.homedoapp.bean.member.MyCustomAllProductResult;
import com.zalbelia.homedoapp.bean.member.MyCustomTagResult;
import com.zalbelia.homedoapp.bean.member.OrderButtonListBean;
import com.zalbelia.homedoapp.bean.member.OrderCancelResult;
import com.zalbelia.homedoapp.bean.member.OrderDeleteResult;
import com.zalbelia.homedoapp.bean.member.OrderExpressInfoResult;
import com.zalbelia.homedoapp.bean.member.OrderSureResult;
import com.zalbelia.homedoapp.bean.member.ProjectListResult;
import com.zalbelia.homedoapp.bean.member.ReasonForCancellationResult;
import com.zalbelia.homedoapp.bean.member.RecentSendRedResult;
import com.zalbelia.homedoapp.bean.member.RechargePayResult;
import com.zalbelia.homedoapp.bean.member.RechargeRecordResult;
import com.zalbelia.homedoapp.bean.member.RefundListResult;
import com.zalbelia.homedoapp.bean.member.RefundrefResult;
import com.zalbelia.homedoapp.bean.member.RelinquishRightsResult;
import com.zalbelia.homedoapp.bean.member.ReturnAmountResult;
import com.zalbelia.homedoapp.bean.member.ReturnPushResult;
import com.zalbelia.homedoapp.bean.member.ReturnResult;
import com.zalbelia.homedoapp.bean.member.RightHistoryResult;
import com.zalbelia.homedoapp.bean.member.SalesmanInfoResult;
import com.zalbelia.homedoapp.bean.member.SendPhoneCodeResult;
import com.zalbelia.homedoapp.bean.member.SetPayPasswordResult;
import com.zalbelia.homedoapp.bean.member.ShopCartShareResult;
import com.zalbelia.homedoapp.bean.member.SingleAddressResult;
import com.zalbelia.homedoapp.bean.member.SubAccountPermissionResult;
import com.zalbelia.homedoapp.bean.member.SubmitComplaintResult;
import com.zalbelia.homedoapp.bean.member.ThirdPartyTokenBindResult;
import com.zalbelia.homedoapp.bean.member.UpdateJavaResult;
import com.zalbelia.homedoapp.bean.member.UserAddressListResultNew;
import com.zalbelia.homedoapp.bean.member.UserOrderCanelCauseBean;
import com.zalbelia.homedoapp.bean.member.UserSurverResult;
import com.zalbelia.homedoapp.bean.member.VersionInfoResult;
import com.zalbelia.homedoapp.bean.member.VipHistoryResult;
import com.zalbelia.homedoapp.bean.pay.PaySubmitResult;
import com.zalbelia.homedoapp.bean.shoppingcart.CalculateShopCarYunFeiResult;
import com.zalbelia.homedoapp.bean.shoppingcart.CardIsFirstBean;
import com.zalbelia.homedoapp.bean.shoppingcart.SelectedTotalAmountResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartCountBean;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.bean.user.ReceiveTouchPackageBeanNew;
import com.zalbelia.homedoapp.bean.user.SaveCounterListResult;
import com.zalbelia.homedoapp.bean.user.TagSubBean;
import com.zalbelia.homedoapp.bean.user.login.AccountInfoResult;
import com.zalbelia.homedoapp.bean.user.login.CardInfoBean;
import com.zalbelia.homedoapp.bean.user.login.CheckAccountResult;
import com.zalbelia.homedoapp.bean.user.login.CheckValidateAccountNewResult;
import com.zalbelia.homedoapp.bean.user.login.CompanyInfoResult;
import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;
import com.zalbelia.homedoapp.bean.user.login.HebiInfoResult;
import com.zalbelia.homedoapp.bean.user.login.NewLoginResult;
import com.zalbelia.homedoapp.bean.user.login.NewRegisterResult;
import com.zalbelia.homedoapp.bean.user.login.NoviceShareResult;
import com.zalbelia.homedoapp.bean.user.login.RegisterInfoResult;
import com.zalbelia.homedoapp.bean.user.login.ReisterSuccessfulBanner;
import com.zalbelia.homedoapp.bean.user.login.ThirdLoginResult;
import com.zalbelia.homedoapp.bean.user.share.ThirdBindingListResult;
import com.zalbelia.homedoapp.business.activitymodule.bean.ActivityDetailBean;
import com.zalbelia.homedoapp.business.activitymodule.bean.ActivityStatusBean;
import com.zalbelia.homedoapp.business.activitymodule.bean.CollectBean;
import com.zalbelia.homedoapp.business.activitymodule.bean.MyActivityCountBean;
import com.zalbelia.homedoapp.business.activitymodule.bean.MyAllActivityByStateBean;
import com.zalbelia.homedoapp.business.activitymodule.bean.MyTicketDetailBean;
import com.zalbelia.homedoapp.business.activitynew.bean.ActivityAssistantDetailResponse;
import com.zalbelia.homedoapp.business.activitynew.bean.ActivityAssistantResponse;
import com.zalbelia.homedoapp.business.activitynew.bean.ActivityManagerResponse;
import com.zalbelia.homedoapp.business.activitynew.bean.ActivityQrCodingResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemAdvertisingSpaceListResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemCancelOrderResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemCooperateCaseResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemEcologyAndPageResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemEfficacyDataDetailsResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemEfficacyDataListResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemHebiResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemMyAdvertisingDetailListResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemMyAdvertisingListResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemNoDataBean;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemOrderDetailResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemOrderListResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemProDetailResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemProductListResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemSkuSaleDays;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemWindChannelResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemWindDataResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.OfflineAdResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.OrderCommitResponse;
import com.zalbelia.homedoapp.business.blacktech.bean.BlackHomeRecommendGoodsList;
import com.zalbelia.homedoapp.business.blacktech.bean.BlackTechHomeBean;
import com.zalbelia.homedoapp.business.blacktech.bean.BlackTechHomeCatgegoryBean;
import com.zalbelia.homedoapp.business.blacktech.bean.CategoryByTagFirstResult;
import com.zalbelia.homedoapp.business.blacktech.bean.CategoryByTagResult;
import com.zalbelia.homedoapp.business.blacktech.bean.ExploreGoodInfoBean;
import com.zalbelia.homedoapp.business.findgoods.bean.QueryHotKeyWordBean;
import com.zalbelia.homedoapp.business.findgoods.bean.QueryKeyWordMatchJumpResult;
import com.zalbelia.homedoapp.business.findgoods.bean.QuerySpecialAdResult;
import com.zalbelia.homedoapp.business.findgoods.bean.RedPacketListBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.AllBandListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.category.FindGoodsBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.MaiZengBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.NewAllCategoryListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.category.RecommendGoodsList;
import com.zalbelia.homedoapp.business.findgoods.bean.category.SceneBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.TopCategoryListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.ComputerInfoResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.DefaultUserAddressResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.DeliveryTimeResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.ExpandBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodDetailSpuResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsDetailRecommendGoodsList;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsRecommendResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsSeckillBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsSeckillSameSessionBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.HistoryBroswerBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.IsCanJoinADelegationResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.MoreActivityGoodsResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SImpleDetailBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SalePropertyBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SeckillOrderPayBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SupportSendBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.DistructNameResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetHistoryBrandResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductPropertyListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetPropertyInfoResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.HotKeyWordBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.HotKeyWordResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.LiveSearchBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.QueryProductGroupListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RedPacketinfoBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResultNew;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchFiltrateResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchPromotionInfoResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.ShopGetDetailsResult;
import com.zalbelia.homedoapp.business.findproject.bean.AbilityResult;
import com.zalbelia.homedoapp.business.findproject.bean.AccomplishZalbeliaBean;
import com.zalbelia.homedoapp.business.findproject.bean.AccountBean;
import com.zalbelia.homedoapp.business.findproject.bean.AppRaiSeDetailResult;
import com.zalbelia.homedoapp.business.findproject.bean.BuildingTypeResult;
import com.zalbelia.homedoapp.business.findproject.bean.CheckLogBean;
import com.zalbelia.homedoapp.business.findproject.bean.CheckLogDetailBean;
import com.zalbelia.homedoapp.business.findproject.bean.ConfirmInfoBean;
import com.zalbelia.homedoapp.business.findproject.bean.ContactDemandSideBean;
import com.zalbelia.homedoapp.business.findproject.bean.DemandOfferBean;
import com.zalbelia.homedoapp.business.findproject.bean.DemandReadGradeBean;
import com.zalbelia.homedoapp.business.findproject.bean.DemanderDetailBean;
import com.zalbelia.homedoapp.business.findproject.bean.FeedbackResult;
import com.zalbelia.homedoapp.business.findproject.bean.FindProjectBean;
import com.zalbelia.homedoapp.business.findproject.bean.GetCompanyNameBean;
import com.zalbelia.homedoapp.business.findproject.bean.GetFondWorkByConditionResult;
import com.zalbelia.homedoapp.business.findproject.bean.GetListDetailBean;
import com.zalbelia.homedoapp.business.findproject.bean.GetMissionResult;
import com.zalbelia.homedoapp.business.findproject.bean.GoodsInfoResult;
import com.zalbelia.homedoapp.business.findproject.bean.GoodsListNavPicResult;
import com.zalbelia.homedoapp.business.findproject.bean.LiveListResult;
import com.zalbelia.homedoapp.business.findproject.bean.MePostCrowdProjectBean;
import com.zalbelia.homedoapp.business.findproject.bean.MemberCardListBean;
import com.zalbelia.homedoapp.business.findproject.bean.MemberCardLogBean;
import com.zalbelia.homedoapp.business.findproject.bean.MemberCardPayOrderBean;
import com.zalbelia.homedoapp.business.findproject.bean.MemberCountBean;
import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.business.findproject.bean.OrderWorkBean;
import com.zalbelia.homedoapp.business.findproject.bean.OrderWorkDetailBean;
import com.zalbelia.homedoapp.business.findproject.bean.OrdinaryDetailBean;
import com.zalbelia.homedoapp.business.findproject.bean.PdfDownloadBean;
import com.zalbelia.homedoapp.business.findproject.bean.PopupAdResult;
import com.zalbelia.homedoapp.business.findproject.bean.ProjectAgreementBean;
import com.zalbelia.homedoapp.business.findproject.bean.ProjectFeedBackListBean;
import com.zalbelia.homedoapp.business.findproject.bean.ProjectFeedBackRemindBean;
import com.zalbelia.homedoapp.business.findproject.bean.ProviderCenterConfirmResult;
import com.zalbelia.homedoapp.business.findproject.bean.SceneImageBean;
import com.zalbelia.homedoapp.business.findproject.bean.ServiceSystemResult;
import com.zalbelia.homedoapp.business.findproject.bean.ShopAdResult;
import com.zalbelia.homedoapp.business.findproject.bean.ShopListResult;
import com.zalbelia.homedoapp.business.findproject.bean.SubmitDemandBean;
import com.zalbelia.homedoapp.business.findproject.bean.SubmitFeedBackBean;
import com.zalbelia.homedoapp.business.findproject.bean.SystemTelAndServiceTimeBean;
import com.zalbelia.homedoapp.business.findproject.bean.TrafficVolumeBean;
import com.zalbelia.homedoapp.business.findproject.bean.UnofficalProviderResult;
import com.zalbelia.homedoapp.business.findproject.bean.UserHomePopupResult;
import com.zalbelia.homedoapp.business.findproject.bean.UserInfoBean;
import com.zalbelia.homedoapp.business.findproject.bean.UserLookupWorkDrawBean;
import com.zalbelia.homedoapp.business.findproject.bean.UserMessageResult;
import com.zalbelia.homedoapp.business.findproject.bean.UserOfferBean;
import com.zalbelia.homedoapp.business.findproject.bean.WorkTaskBean;
import com.zalbelia.homedoapp.business.findproject.bean.WorkTaskDetailBean;
import com.zalbelia.homedoapp.business.findproject.bean.WyOrderDetailBean;
import com.zalbelia.homedoapp.business.findproject.bean.WyOrdersBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.AccountType;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddPostBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddResumeBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddSpotPostBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.BusinessBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.DetailAttJobBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.FindManpowerBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.GetTypesBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.GetshareResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBannerAdBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBannerBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeFranchiseBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.PersonnelDetailBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.PostDetailBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.ReleasePostBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.ServiceSystemBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.SomeOneHotSearchBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.SpotWorkPostDetailBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserByIdBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserContactPersonnelBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserContactWorkBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserFollowPersonnelBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserFollowPostBean;
import com.zalbelia.homedoapp.business.industryknowledge.bean.AddQuestionsResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.AddReplyResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.GetShareResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.InformByIdResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowCategoryListResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowCategoryResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeDetailResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowMessageResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowRecommendGoodsRusult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowUserResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.LabelListResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.UnreadListResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.UserQuestionsItemResult;
import com.zalbelia.homedoapp.business.integreateorder.bean.DashboardBean;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateDetailAdBean;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateOrderDetailBean;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrationCrmOrderListBean;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrationOrderListBean;
import com.zalbelia.homedoapp.business.integreateorder.bean.PriceAgreementBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.ActivityConfigResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.GetResidueTimeResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralConfigResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralDetailResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralNewsHomeResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralSaveResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralStateAndConfigNewResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralStateAndConfigResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralUnGetResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveAttentionBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveBillConfigReuslt;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveBillInfoResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveCateGroyResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveChaptersResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveDetailBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveDetailResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFavoriteResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFeedBackResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFollowAnchorListResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFollowAnchorResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveHomeAdBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInfoResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInviteRankResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveIsTrueRoomResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLessionByCateBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLessonsResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLikedBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveMainNewByClassifyResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveMainResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveMsgFilterResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSaleAdRpGoodsResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSaleRpGetResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveScreenConfigResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchAllClassResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchReuslt;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveStateResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveTrackResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveTypeResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveVhInfoResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveVhRegisterInfoResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveWatchNumResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LuckyDrawResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.SaveWatchLogResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.SearchTermsResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.SubControllerResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.SubLoginResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.VerifyResult;
import com.zalbelia.homedoapp.business.makeuporder.bean.RedPackageShopCartBean;
import com.zalbelia.homedoapp.business.news.bean.ChannelItemMoke;
import com.zalbelia.homedoapp.business.news.bean.MediaHomeBean;
import com.zalbelia.homedoapp.business.news.bean.MyNewsBean;
import com.zalbelia.homedoapp.business.news.bean.NewsAattentionToTheMediaBean;
import com.zalbelia.homedoapp.business.news.bean.NewsAllBodyMediaBean;
import com.zalbelia.homedoapp.business.news.bean.NewsAllMediaBean;
import com.zalbelia.homedoapp.business.news.bean.NewsCommentLikedListResult;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailRecommentResult;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsCommentResult;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsResult;
import com.zalbelia.homedoapp.business.news.bean.NewsDraftDetailsResult;
import com.zalbelia.homedoapp.business.news.bean.NewsFeedBackDetailsResult;
import com.zalbelia.homedoapp.business.news.bean.NewsHotKeyWordResult;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationFollowMainListBean;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationVideoBean;
import com.zalbelia.homedoapp.business.news.bean.NewsMakeChannelBean;
import com.zalbelia.homedoapp.business.news.bean.NewsMeBean;
import com.zalbelia.homedoapp.business.news.bean.NewsMeMessageBean;
import com.zalbelia.homedoapp.business.news.bean.NewsMoreOpetRationBean;
import com.zalbelia.homedoapp.business.news.bean.NewsSearchListResult;
import com.zalbelia.homedoapp.business.news.bean.NewsUGCUserResult;
import com.zalbelia.homedoapp.business.news.bean.ReportBean;
import com.zalbelia.homedoapp.business.shopstreet.bean.ShopStreetPageResult;
import com.zalbelia.homedoapp.business.shopstreet.bean.StreetIndexResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.DetailServicePriceResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.GetLastUserDetailResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.GetPriceInfoByConditionResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.HomeDiscountResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.HomeShopResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.RecommendGoodsResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.ShareStockResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.SourceGoodsDetailResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.StockIndexCmsResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.TailGoodsBanner;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.TailGoodsMeResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserLookSourceResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserLookWantByResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserReleaseSourceResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.WantByDetailResult;
import com.zalbelia.homedoapp.business.toolmodule.bean.ApplyTypeData;
import com.zalbelia.homedoapp.business.toolmodule.bean.MoreToolData;
import com.zalbelia.homedoapp.business.toolmodule.bean.ToolAssociativeWordData;
import com.zalbelia.homedoapp.business.toolmodule.bean.ToolHotKeyWordResult;
import com.zalbelia.homedoapp.business.toolmodule.bean.ToolRecommendData;
import com.zalbelia.homedoapp.business.toolmodule.bean.ToolSearchData;
import com.zalbelia.homedoapp.net.request.ReactionResult;
import com.zalbelia.homedoapp.net.request.member.GetSendPackageResult;
import com.zalbelia.homedoapp.net.scoremall.exchange.ExchangeSettlementResult;
import com.zalbelia.homedoapp.net.scoremall.exchange.ExchangeSubmitResult;
import com.zalbelia.homedoapp.net.settlement.detail.SettlementDetailResult;
import com.zalbelia.homedoapp.net.settlement.order.OrderSubmitResult;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.CommonBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.retrofit_http_library.http.city_partner.commission_detail.CommissionDetailResult;
import com.zalbelia.retrofit_http_library.http.member.account.VipSubmitResult;
import com.zalbelia.retrofit_http_library.http.member.message.DeleteMessageResult;
import com.zalbelia.retrofit_http_library.models.HuoPinShareResult;

import com.zalbelia.homedoapp.city_partner.bean.CommissionListData;
import com.zalbelia.homedoapp.city_partner.bean.CommissionMonthlyData;
import com.zalbelia.homedoapp.city_partner.bean.FriendDeatilData;
import com.zalbelia.homedoapp.city_partner.bean.ListItemBean;
import com.zalbelia.homedoapp.city_partner.bean.RecordBean;
import com.zalbelia.homedoapp.find_goods_history_buy.SearchWordItem;
import com.zalbelia.homedoapp.goods_page.bean.GoodsCouponBean;
import com.zalbelia.homedoapp.score_mall.exchange_record.bean.UserExchangeOrderData;
import com.zalbelia.homedoapp.score_mall.goods_page.bean.IntergalGoodsDetailData;
import com.zalbelia.homedoapp.score_mall.homepage.bean.PickerItem;
import com.zalbelia.homedoapp.score_mall.score_search.bean.ScoreGoodsListData;
import com.zalbelia.homedoapp.shoppingcart_page.bean.ExchangeResult;
import com.zalbelia.homedoapp.shoppingcart_page.bean.OrderInfoBean;
import com.zalbelia.homedoapp.shoppingcart_page.bean.OrderPayInfo;
import com.zalbelia.homedoapp.shoppingcart_page.bean.PinDanWeiKuanSettlementData;
import com.zalbelia.homedoapp.user_page.bean.PaymentResult;
import com.zalbelia.homedoapp.user_page.bean.VipGrowthData;
import com.zalbelia.retrofit_http_library.http.settle.GetLatestRedListResult;
import com.zalbelia.retrofit_http_library.http.settle_success.GetCashierInfoResult;
import com.zalbelia.retrofit_http_library.models.ServicePageResult;
import com.zalbelia.retrofit_http_library.models.goods.NewGoodsBaseDetailResult;
import com.zalbelia.retrofit_http_library.models.settle.CalculateResult;
import com.zalbelia.retrofit_http_library.models.settle.GetInSaleAreaResult;
import com.zalbelia.retrofit_http_library.models.settle.SettleYunFeiResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * The leading slash makes this path resolve against the host root, discarding any path the
     * base URL carries. A RequestBody parameter skips Retrofit's converters, so its bytes and
     * content type go out exactly as the caller built them. Passing null throws
     * IllegalArgumentException when the request is created.
     */
    @POST("/findwork/acceptance/submit")
    public Call<StringResult> AcceptanceSubmit(@Body RequestBody requestBody);

    /**
     * Without a leading slash, the path is appended to the base URL's own path. With a base ending
     * in /v1/, this call goes to /v1/product/addProductIquery, while AcceptanceSubmit goes to
     * /findwork/acceptance/submit with /v1 dropped. Both forms are mixed throughout the interface,
     * so a different base path moves the two groups differently.
     */
    @POST("product/addProductIquery")
    public Call<StringResult> AddProductIquery(@Body RequestBody requestBody);

    /**
     * The request has no parameters, so it carries nothing beyond the URL and the client's own
     * headers. The whole brand list arrives in one AllBandListResult; nothing in this signature
     * pages or filters it.
     */
    @GET("product/getBrandAllList")
    public Call<AllBandListResult> GetAllBrandList();

    /**
     * Each map entry becomes one query parameter, with its value turned into text by toString().
     * Retrofit throws IllegalArgumentException for a null map, a null key or a null value, so
     * optional values must be left out rather than set to null. For example, entries pageNum→1 and
     * pageSize→20 would give ?pageNum=1&pageSize=20, in the map's iteration order.
     */
    @GET("product/getCategoryList")
    public Call<NewAllCategoryListResult> GetAllCategoryList(@QueryMap Map<String, Object> params);

    /**
     * Returns the same MyCustomAllBandResult as postForward_GetAllCustomBrandList, which goes
     * through the forwarding path instead. Code that reads the result class accepts a reply from
     * either route; only the path and the body the caller builds decide which server handles the
     * request.
     */
    @POST("product/PurchaseCustom/GetTagBrand")
    public Call<MyCustomAllBandResult> GetAllCustomBrandList(@Body RequestBody requestBody);

    /**
     * Paired with postForward_GetAllCustomProductList in the same way: both methods use the result
     * class MyCustomAllProductResult but reach it through different paths.
     */
    @POST("product/PurchaseCustom/getCategoryIdGoodsList")
    public Call<MyCustomAllProductResult> GetAllCustomProductList(@Body RequestBody requestBody);

    /**
     * The ad-system calls sit under /mallAd with a leading slash, so they ignore the base URL's
     * path. This one takes no arguments and returns AdSystemEcologyAndPageResponse.
     */
    @GET("/mallAd/getEcologyAndPage")
    public Call<AdSystemEcologyAndPageResponse> GetEcologyAndPage();

    /**
     * Shares MyCustomTagResult with getForward_GetMyCustomTags. This route is a direct GET with no
     * arguments; the other is a POST to /tranfer/tranferGet.
     */
    @GET("product/PurchaseCustom/MyPurchaseCustomTags")
    public Call<MyCustomTagResult> GetMyCustomTags();

    @GET("product/getFirstCategoryList")
    public Call<TopCategoryListResult> GetTopCategoryList(@QueryMap Map<String, Object> params);

    /**
     * Reads from home/getCustomized, and saveCustomized posts to home/saveCustomized. Neither path
     * has a leading slash, so both stay under the same base path when the base URL changes.
     */
    @GET("home/getCustomized")
    public Call<UserTagBean> GetUserTagList();

    @GET("home/weather")
    public Call<WeatherBean> GetWeatherInfo(@QueryMap Map<String, Object> params);

    @POST("/appOnlinePlay/search")
    public Call<LiveSearchReuslt> LiveSearchData(@Body RequestBody requestBody);

    /**
     * The Java name and the path differ. The request goes to auth/thirdPartyTokenBind and is
     * parsed into ThirdPartyTokenBindResult, not the NewLoginResult of login or the
     * ThirdLoginResult of checkLoginRecord and bindAccount.
     */
    @POST("auth/thirdPartyTokenBind")
    public Call<ThirdPartyTokenBindResult> OneKeylogin(@Body RequestBody requestBody);

    @GET("order/cancelOrderRemark")
    public Call<UserOrderCanelCauseBean> OrderCauseGetList(@QueryMap Map<String, Object> params);

    /**
     * A different endpoint from bookCourse despite the shared last segment. This is a GET with
     * query parameters at /bringGoods/bookCourse from the host root. bookCourse POSTs a
     * RequestBody to trainning/bookCourse relative to the base URL, and the two result classes
     * also differ.
     */
    @GET("/bringGoods/bookCourse")
    public Call<CommonStringResult> OrderClass(@QueryMap Map<String, Object> params);

    @POST("/auth/updateMemberModifyAudit")
    public Call<StringResult> UpdateMemberModifyAudit(@Body RequestBody requestBody);

    @GET("/findwork/ability")
    public Call<AbilityResult> ability(@QueryMap Map<String, Object> params);

    @POST("/findwork/acceptance/upload")
    public Call<StringResult> acceptanceUpload(@Body RequestBody requestBody);

    @GET("/findwork/account")
    public Call<AccountBean> account();

    /**
     * userId is percent-encoded and substituted for {userId}, and a null value throws
     * IllegalArgumentException. The parameter is not marked encoded, so a "/" inside the value
     * becomes %2F instead of opening a new path segment: for "12/3" the path is
     * /findManpower/roleInfoGet/12%2F3.
     */
    @GET("/findManpower/roleInfoGet/{userId}")
    public Call<FindPeopleTypeBean> accountType(@Path("userId") String userId);

    /**
     * A POST whose only parameter is a query map. The values travel in the URL, and Retrofit
     * attaches an empty request body because the method is declared with one. checkValidateEmail
     * is built the same way.
     */
    @POST("memberCenter/activateEmail")
    public Call<CommonStringResult> activateEmail(@QueryMap Map<String, Object> params);

    @GET("member/package/getJiHuoPackage")
    public Call<ActiveRedPackageResult> activeRedPackage(@QueryMap Map<String, Object> params);

    /**
     * The /hermes-app-api-integration prefix is shared with addPurchaseShare, getCity, setCity,
     * getNewVersion, getSalesmanInfo and others. Because of the leading slash, all of these
     * resolve at the host root whatever the base path is.
     */
    @POST("/hermes-app-api-integration/weiXin/app/activeRepayment")
    public Call<ActiveRepaymentResult> activeRepayment(@Body RequestBody requestBody);

    /**
     * Ad-system orders are handled by four methods: adSystemOrderCommit, getAdSystemOrderList,
     * getAdSystemOrderDetail and getAdSystemCancelOrder, each with its own response class. Only
     * the detail call puts the order number into the path; the others send it inside a
     * RequestBody.
     */
    @POST("/mallAd/order/commit")
    public Call<OrderCommitResponse> adSystemOrderCommit(@Body RequestBody requestBody);

    /**
     * Creating and updating an address use separate POSTs, /member/addDefAddress and
     * /member/updateDefAddress, both parsed into NewBaseHttpResult. deleteAddress sends a DELETE
     * with query parameters. Reads go through getAddrList, getDefaultAddr and getDetailAddressNew.
     */
    @POST("/member/addDefAddress")
    public Call<NewBaseHttpResult> addAddress(@Body RequestBody requestBody);

    @POST("/memberCenterNew/addAppMsgUser")
    public Call<NullResult> addAppMsgUser(@Body RequestBody requestBody);

    /**
     * A GET with a query map. batchaddtMemberAttention covers several goods in one POST with a
     * RequestBody, and deleteAttentionGoods sends a DELETE to member/unfollowById.
     */
    @GET("product/addtAttention")
    public Call<StringResult> addAttentionGoods(@QueryMap Map<String, Object> params);

    /**
     * Sends a RequestBody to /news/batchChannelFollow. Media follows use a separate batch path,
     * /news/batchFollow, through addMediaFollow, and sortMedia posts their order to
     * /news/updateSortFollow.
     */
    @POST("/news/batchChannelFollow")
    public Call<NewBaseHttpResult> addBatchMakeChannle(@Body RequestBody requestBody);

    @POST("/findwork/operate/addCheckLog")
    public Call<NullResult> addCheckLog(@Body RequestBody requestBody);

    /**
     * The parameters go in the URL and the POST body is empty. The news favorite endpoint is
     * separate from the training pair collectComfirm/collectCancel and from the activity call
     * getCollectStatus.
     */
    @POST("/news/favorite")
    public Call<NewBaseHttpResult> addCollect(@QueryMap Map<String, Object> params);

    /**
     * addComment and addLike both parse into GetIntegralResult. The same class is returned by
     * postSaveHourlyJobso, postSaveJobInfo, postSaveResume and saveProject, so one handler for
     * that class can read replies from any of these endpoints.
     */
    @POST("/news/addNewsComments")
    public Call<GetIntegralResult> addComment(@Body RequestBody requestBody);

    @POST("/news/disliked")
    public Call<NewBaseHttpResult> addDisLike(@Body RequestBody requestBody);

    /**
     * Part of the /bff-common-api/solicitationFor group, together with againMatch,
     * getCrmEnquiryWholeInfoByApp, getEnquiryWholeAds, getEnquiryWholePaceByApp,
     * getIntegrateProductList, getWholeDashboardByApp and getWholeOrderList. Every one of them
     * starts with a slash and so ignores the base path.
     */
    @POST("/bff-common-api/solicitationFor/addEnquiryWholeApplyByApp")
    public Call<NullResult> addEnquiryWholeApplyByApp(@Body RequestBody requestBody);

    @POST("/bff-common-api/productSearch/addFeedback")
    public Call<NullResult> addFeedback(@Body RequestBody requestBody);

    /**
     * Two similarly named endpoints live under different prefixes: this one under /findwork and
     * addZalbeliaBeanItem under /stock. Both return StringResult, so the result type will not
     * reveal a mix-up between them.
     */
    @POST("/findwork/addZalbeliaBean")
    public Call<StringResult> addZalbeliaBean(@Body RequestBody requestBody);

    @POST("/stock/addZalbeliaBeanItem")
    public Call<StringResult> addZalbeliaBeanItem(@Body RequestBody requestBody);

    @POST("/news/liked")
    public Call<GetIntegralResult> addLike(@Body RequestBody requestBody);

    @POST("/news/batchFollow")
    public Call<NewBaseHttpResult> addMediaFollow(@Body RequestBody requestBody);

    /**
     * Adding and deleting linked accounts are both GETs with query maps (see deleteMultiAccount),
     * and getMultiAccountList reads the list back without arguments.
     */
    @GET("/memberCenterNew/addMultiAccount")
    public Call<NullResult> addMultiAccount(@QueryMap Map<String, Object> params);

    /**
     * Distinct from feedback, which POSTs to /findwork/feedback and returns StringResult. This
     * call returns SubmitFeedBackBean; projectFeedback lists the entries and
     * projectFeedbackRemindCount returns a count for them.
     */
    @POST("/findwork/addProjectFeedback")
    public Call<SubmitFeedBackBean> addProjectFeedback(@Body RequestBody requestBody);

    @POST("/hermes-app-api-integration/purchasesharemain/addPurchaseShare")
    public Call<ShopCartShareResult> addPurchaseShare(@Body RequestBody requestBody);

    /**
     * Relative path member/feedback, resolved under the base path. It is unrelated to addFeedback
     * and addSearchFeedback, which go to search-feedback endpoints under other prefixes.
     */
    @POST("member/feedback")
    public Call<ReactionResult> addReaction(@Body RequestBody requestBody);

    @POST("productNewSearch/addSearchFeedback")
    public Call<FeedbackResult> addSearchFeedback(@Body RequestBody requestBody);

    @POST("/bff-common-api/solicitationFor/againMatch")
    public Call<NullResult> againMatch(@Body RequestBody requestBody);

    /**
     * agreement, orderWorkAgreement and projectAgreement all parse into ProjectAgreementBean but
     * hit three different /findwork paths, so the caller's choice of method decides which
     * agreement the server returns.
     */
    @GET("/findwork/agreement")
    public Call<ProjectAgreementBean> agreement(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("AlipayAppDeposit/Create")
    public Call<String> aliPay(@FieldMap Map<String, String> params);

    /**
     * Belongs with returnDetail, refundref and returnPush under /order/about/return. This one asks
     * for an amount and answers with ReturnAmountResult.
     */
    @POST("/order/about/return/get/refund/by/amount")
    public Call<ReturnAmountResult> amount(@Body RequestBody requestBody);

    /**
     * Audit details for answers and questions are separate GETs: this returns AddReplyResult, and
     * questionAuditListDetail returns AddQuestionsResult.
     */
    @GET("/knowledge/answerAuditListDetail")
    public Call<AddReplyResult> answerAuditListDetail(@QueryMap Map<String, Object> params);

    @GET("/findwork/appRaiSeDetail")
    public Call<AppRaiSeDetailResult> appRaiSeDetail(@QueryMap Map<String, Object> params);

    @GET("/common/appointTemplatePopup")
    public Call<GetIntegralPopResult> appointTemplatePopup();

    @POST("/knowledge/attQuestionDetail")
    public Call<StringResult> attQuestionDetail(@Body RequestBody requestBody);

    @POST("/productDetail/focusItemOrCancel")
    public Call<StringResult> attentionGoodInfo(@Body RequestBody requestBody);

    /**
     * Lecturer and anchor follows use three endpoints: this GET under /bringGoods, followAnchor
     * under /appOnlinePlay and postFollow under /trainning. Their result classes differ, so each
     * needs its own reply handling.
     */
    @GET("/bringGoods/followTheLecturer")
    public Call<AttentinBean> attentionLea(@QueryMap Map<String, Object> params);

    @POST("/productDetail/collectShopOrCancel")
    public Call<StringResult> attentionShopInfo(@Body RequestBody requestBody);

    @POST("/tencent/saveBaiduZalbeliaRecord")
    public Call<CommonStringResult> baiduAd(@Body RequestBody requestBody);

    @POST("product/batchAddtAttention")
    public Call<StringResult> batchaddtMemberAttention(@Body RequestBody requestBody);

    /**
     * bindAccount and checkLoginRecord share ThirdLoginResult but post to auth/micBindLoginMerge
     * and auth/micThirdPartyLogin respectively. thirdRegister, the merge-on-register counterpart,
     * returns NewRegisterResult instead.
     */
    @POST("auth/micBindLoginMerge")
    public Call<ThirdLoginResult> bindAccount(@Body RequestBody requestBody);

    @POST("trainning/bookCourse")
    public Call<NullResult> bookCourse(@Body RequestBody requestBody);

    @GET("/findwork/buildingType")
    public Call<BuildingTypeResult> buildingType();

    /**
     * The Java name says shop-car freight, but the path is product/getCalculateFreight, relative
     * to the base URL.
     */
    @POST("product/getCalculateFreight")
    public Call<CalculateShopCarYunFeiResult> calculateShopCarYunfei(@Body RequestBody requestBody);

    /**
     * Popup data comes from three GETs: canAutoPopup at /home/canAutoPopup, getHomePopupAd at
     * /home/getPopup and getPopupAd at /home/popup. The last two share PopupAdResult.
     */
    @GET("/home/canAutoPopup")
    public Call<NullResult> canAutoPopup(@QueryMap Map<String, Object> params);

    @GET("/findManpower/canUserResume")
    public Call<BooleanResult> canUserResume();

    /**
     * A POST that carries its parameters in the query string with an empty body. The refund
     * application it refers to is created by returnGoods through /order/returnsApply with a
     * RequestBody.
     */
    @POST("/order/cancelApplyRefund")
    public Call<NewBaseHttpResult> cancelReturnApply(@QueryMap Map<String, Object> params);

    /**
     * Account cancellation involves three POSTs: this one with a body, reasonForCancellation with
     * no arguments, and relinquishRights with no arguments. The latter two send empty bodies.
     */
    @POST("/memberCenter/cancellationAccount")
    public Call<StringResult> cancellationAccount(@Body RequestBody requestBody);

    /**
     * The result names cross over: the detail call returns KnowCategoryListResult, and
     * categoryTypeList returns KnowCategoryResult.
     */
    @POST("/knowledge/categoryTypeDetail")
    public Call<KnowCategoryListResult> categoryTypeDetail(@Body RequestBody requestBody);

    @POST("/knowledge/categoryTypeList")
    public Call<KnowCategoryResult> categoryTypeList(@Body RequestBody requestBody);

    @GET("auth/checkCompanyAgentStatus")
    public Call<CheckCompanyName> checkCompanyName(@QueryMap Map<String, Object> params);

    /**
     * URL paths are case-sensitive. This one uses checkLog, while checklogDetail and pdfdownload
     * use checklog, so the spelling must stay exactly as declared.
     */
    @POST("/findwork/checkLog/detail/byOrderWorkId")
    public Call<CheckLogBean> checkLog(@QueryMap Map<String, Object> params);

    @POST("auth/micThirdPartyLogin")
    public Call<ThirdLoginResult> checkLoginRecord(@Body RequestBody requestBody);

    @GET("/auth/checkOldPassWord")
    public Call<NewBaseHttpResult> checkOldPwd(@QueryMap Map<String, Object> params);

    /**
     * Form-encoded like aliPay, but its reply is parsed into CommonBaseHttpResult instead of a raw
     * String.
     */
    @FormUrlEncoded
    @POST("promotion/miaosha/CheckQueue")
    public Call<CommonBaseHttpResult> checkQueue(@FieldMap Map<String, String> params);

    /**
     * Exact lookup of a company name returning CompanyInfoResult. companyName does a fuzzy search
     * and reuses HotKeyWordBean for its reply.
     */
    @GET("common/preciseSearchByQcc")
    public Call<CompanyInfoResult> checkRealCompanyName(@QueryMap Map<String, Object> params);

    /**
     * checkValidateAccount hits auth/micValidateAccount and returns CheckAccountResult.
     * checkValidateAccountNew hits auth/checkAccount and returns CheckValidateAccountNewResult.
     * The two are not interchangeable.
     */
    @GET("auth/micValidateAccount")
    public Call<CheckAccountResult> checkValidateAccount(@QueryMap Map<String, Object> params);

    @GET("auth/checkAccount")
    public Call<CheckValidateAccountNewResult> checkValidateAccountNew(@QueryMap Map<String, Object> params);

    @POST("memberCenter/verifyEmail")
    public Call<CommonStringResult> checkValidateEmail(@QueryMap Map<String, Object> params);

    /**
     * A GET under auth/ with a relative path. Its e-mail counterpart checkValidateEmail is a POST
     * to memberCenter/verifyEmail.
     */
    @GET("auth/checkPhoneNo")
    public Call<CommonStringResult> checkValidatePhone(@QueryMap Map<String, Object> params);

    @POST("/findwork/checklog/detail")
    public Call<CheckLogDetailBean> checklogDetail(@QueryMap Map<String, Object> params);

    /**
     * Cancel and save are two separate POSTs under /trainning/favorite. Both send their parameters
     * in the URL with an empty body and return NewBaseHttpResult.
     */
    @POST("/trainning/favorite/cancel")
    public Call<NewBaseHttpResult> collectCancel(@QueryMap Map<String, Object> params);

    @POST("/trainning/favorite/save")
    public Call<NewBaseHttpResult> collectComfirm(@QueryMap Map<String, Object> params);

    @HTTP(hasBody = true, method = "DELETE", path = "/news/delNewsComments")
    public Call<NewBaseHttpResult> commentDelete(@QueryMap Map<String, Object> params);

    @GET("common/fuzzySearchByQcc")
    public Call<HotKeyWordBean> companyName(@QueryMap Map<String, Object> params);

    /**
     * companyType, otherType and registerTpye all parse into CompanyTypeResult from three
     * different auth/ paths. None takes arguments.
     */
    @GET("auth/enterprisesTypes")
    public Call<CompanyTypeResult> companyType();

    /**
     * confirm and confirmV2 take the same kind of body and both return StringResult; only the /v2
     * suffix tells them apart.
     */
    @POST("/findwork/confirm")
    public Call<StringResult> confirm(@Body RequestBody requestBody);

    @GET("/findwork/confirmInfo")
    public Call<ConfirmInfoBean> confirmInfo(@QueryMap Map<String, Object> params);

    @POST("/findwork/confirm/v2")
    public Call<StringResult> confirmV2(@Body RequestBody requestBody);

    /**
     * Member-card calls under /findwork include consumLog, memberCardCount, memberCardList and
     * memberOrderCommit. Each returns its own result class.
     */
    @GET("/findwork/consumLog")
    public Call<MemberCardLogBean> consumLog(@QueryMap Map<String, Object> params);

    /**
     * A POST whose parameters go in the URL, with an empty body.
     */
    @POST("/findwork/contactDemandSide")
    public Call<ContactDemandSideBean> contactDemandSide(@QueryMap Map<String, Object> params);

    @DELETE("member/deleteMemberBrowse")
    public Call<DeleteGoodsBrowseResult> delGoodsBrowse(@QueryMap Map<String, Object> params);

    @HTTP(hasBody = true, method = "DELETE", path = "/news/delNewsOrDraft")
    public Call<StringResult> delNewsOrDraft(@Body RequestBody requestBody);

    @DELETE("/member/removeMemberAddressById")
    public Call<NewBaseHttpResult> deleteAddress(@QueryMap Map<String, Object> params);

    /**
     * A GET with no arguments that clears messages on the server. A Call runs once, so a retry
     * needs a fresh call or clone().
     */
    @GET("/appMessage/deleteAllMessage")
    public Call<NullResult> deleteAllMessage();

    @DELETE("member/unfollowById")
    public Call<DeleteAttentionGoodsResult> deleteAttentionGoods(@QueryMap Map<String, Object> params);

    /**
     * Two cart-removal endpoints exist. This one goes to shopCart/deleteShopCart relative to the
     * base URL, and shopCartDelete goes to /shopCart/delete at the host root. Both return
     * StringResult.
     */
    @POST("shopCart/deleteShopCart")
    public Call<StringResult> deleteCart(@Body RequestBody requestBody);

    /**
     * The three findManpower deletions all send their identifiers as query parameters on a DELETE
     * and return StringResult: deleteHourlyDetail, deleteResProExp and deleteResWorkExp.
     */
    @DELETE("/findManpower/deleteHourlyDetail")
    public Call<StringResult> deleteHourlyDetail(@QueryMap Map<String, Object> params);

    /**
     * The path manageMyRecords does not name the action, so what gets removed is decided entirely
     * by the RequestBody.
     */
    @POST("/news/manageMyRecords")
    public Call<NewBaseHttpResult> deleteMore(@Body RequestBody requestBody);

    @GET("/memberCenterNew/deleteMultiAccount")
    public Call<NullResult> deleteMultiAccount(@QueryMap Map<String, Object> params);

    /**
     * A PUT whose only parameter is a query map, so Retrofit sends an empty body. recoverPostJobs
     * has the same shape on /findManpower/recoverPostJobs.
     */
    @PUT("/findManpower/deletePostJobs")
    public Call<StringResult> deletePostJobs(@QueryMap Map<String, Object> params);

    @DELETE("/knowledge/removeQuestion")
    public Call<StringResult> deleteQuestion(@QueryMap Map<String, Object> params);

    @DELETE("/findManpower/deleteResProExp")
    public Call<StringResult> deleteResProExp(@QueryMap Map<String, Object> params);

    @DELETE("/findManpower/deleteResWorkExp")
    public Call<StringResult> deleteResWorkExp(@QueryMap Map<String, Object> params);

    /**
     * Submitting a demand returns SubmitDemandBean. Reading one back goes through demanderDetail,
     * demandOffer or projectDetail.
     */
    @POST("/findwork/demand")
    public Call<SubmitDemandBean> demand(@Body RequestBody requestBody);

    /**
     * demandOffer and offerExtract both return DemandOfferBean, from /findwork/demandOffer and
     * /findwork/work-task/offerExtract.
     */
    @GET("/findwork/demandOffer")
    public Call<DemandOfferBean> demandOffer(@QueryMap Map<String, Object> params);

    /**
     * A POST with parameters in the URL and an empty body.
     */
    @POST("/findwork/demandReadGrade")
    public Call<DemandReadGradeBean> demandReadGrade(@QueryMap Map<String, Object> params);

    @GET("/findwork/demandWork")
    public Call<StringResult> demandWork(@QueryMap Map<String, Object> params);

    @GET("/findwork/demanderDetail")
    public Call<DemanderDetailBean> demanderDetail(@QueryMap Map<String, Object> params);

    @GET
    public Call<ResponseBody> downloadHaibao(@Url String url);

    @GET("/trainning/enroll")
    public Call<NewBaseHttpResult> enrollSubscribe(@QueryMap Map<String, Object> params);

    /**
     * fastBindThirdParty posts to auth/micBindAuth, unBindingThirdParty is a GET to
     * auth/unbindAuth, and getThirdBindingList reads the bindings back. All three use relative
     * auth/ paths.
     */
    @POST("auth/micBindAuth")
    public Call<CommonStringResult> fastBindThirdParty(@Body RequestBody requestBody);

    @POST("/findwork/feedback")
    public Call<StringResult> feedback(@Body RequestBody requestBody);

    /**
     * findManpowerBanner and findworkBanner both return HomeBannerBean from two prefixes, so one
     * adapter can render either reply.
     */
    @GET("/findManpower/banner")
    public Call<HomeBannerBean> findManpowerBanner(@QueryMap Map<String, Object> params);

    /**
     * Returns GetShareResult, the same class getKnowShare returns from /knowledge/share. This
     * call, however, is a GET with no arguments.
     */
    @GET("/findwork/homeShare")
    public Call<GetShareResult> findProjectHomeShare();

    @GET("/findwork/findWorkCmsConfig")
    public Call<HomeFranchiseBean> findWorkCmsConfig(@QueryMap Map<String, Object> params);

    /**
     * Same verb and path as scene, POST /findwork/scene with query parameters. The two differ only
     * in the class the reply is parsed into: UserLookupWorkDrawBean here, SceneImageBean there.
     */
    @POST("/findwork/scene")
    public Call<UserLookupWorkDrawBean> findWorkScene(@QueryMap Map<String, Object> params);

    @GET("/findwork/banner")
    public Call<HomeBannerBean> findworkBanner(@QueryMap Map<String, Object> params);

    /**
     * Paths under /training (finishWatchTask, getPageUrlForLive, needClock, getPopularSearchTerms)
     * are separate from the /trainning paths used by most course calls. The two prefixes are not
     * interchangeable.
     */
    @GET("/training/earnIntegral/finishWatchTask")
    public Call<NullResult> finishWatchTask();

    @GET("/appOnlinePlay/subscribeLecturer")
    public Call<LiveFollowAnchorResult> followAnchor(@QueryMap Map<String, Object> params);

    /**
     * Three /purchasesharemain GETs return SalesmanInfoResult: this one, getSalesmanInfo and
     * getShareCode.
     */
    @GET("/hermes-app-api-integration/purchasesharemain/forbiddenPersonalAuthForInner")
    public Call<SalesmanInfoResult> forbiddenPersonalAuthForInner(@QueryMap Map<String, Object> params);

    /**
     * The password reset goes to auth/resetPwd. modifyPwd, updatePassWord and perfectPassWord
     * target three other paths.
     */
    @POST("auth/resetPwd")
    public Call<CommonStringResult> forgetPasswordNew(@Body RequestBody requestBody);

    @GET("/common/getFixed")
    public Call<KeFuData> get53KeFuUrl(@QueryMap Map<String, Object> params);

    /**
     * Despite the get prefix this is a POST with a RequestBody. Its path is
     * getUserAdvertisingPlanDetailList and its result is AdSystemAdvertisingSpaceListResponse.
     */
    @POST("/mallAd/userAdvertisingPlan/getUserAdvertisingPlanDetailList")
    public Call<AdSystemAdvertisingSpaceListResponse> getADSystemAdvertisingSpacelList(@Body RequestBody requestBody);

    /**
     * Efficacy data comes from two /mallAd/statistic POSTs: effectList for the list and
     * tendencyList, through getADSystemtendencyListDetails, for the details. They have different
     * response classes.
     */
    @POST("/mallAd/statistic/effectList")
    public Call<AdSystemEfficacyDataListResponse> getADSystemEfficacyDataList(@Body RequestBody requestBody);

    @POST("/mallAd/advertisementManage/getAdevertisementDataById")
    public Call<AdSystemMyAdvertisingDetailListResponse> getADSystemMyAdvertisingDetails(@Body RequestBody requestBody);

    @POST("/mallAd/advertisementManage/adminPCAndMobileAdList")
    public Call<AdSystemMyAdvertisingListResponse> getADSystemMyAdvertisinglList(@Body RequestBody requestBody);

    @POST("/mallAd/offlineAd")
    public Call<OfflineAdResponse> getADSystemOfflineAd(@Body RequestBody requestBody);

    /**
     * Despite the get prefix it is a POST to updateAuditRejection that returns StringResult.
     */
    @POST("/mallAd/advertisementManage/updateAuditRejection")
    public Call<StringResult> getADSystemUpdateAuditRejection(@Body RequestBody requestBody);

    @POST("/mallAd/statistic/tendencyList")
    public Call<AdSystemEfficacyDataDetailsResponse> getADSystemtendencyListDetails(@Body RequestBody requestBody);

    @GET("/findwork/getAccomplishZalbeliaBean")
    public Call<AccomplishZalbeliaBean> getAccomplishZalbeliaBean(@QueryMap Map<String, Object> params);

    @Deprecated
    @GET("/auth/getSubPermission")
    public Call<AccountAccessResult> getAccountAccess();

    /**
     * Not the same as accountType(userId). This GET reaches /findManpower/accountType and returns
     * AccountType, while accountType puts the id into /findManpower/roleInfoGet/{userId} and
     * returns FindPeopleTypeBean.
     */
    @GET("/findManpower/accountType")
    public Call<AccountType> getAccountType();

    @GET("auth/agentMessage")
    public Call<AccountInfoResult> getAccoutStatusInfo(@QueryMap Map<String, Object> params);

    /**
     * The Java name and the path differ: the request goes to /trainning/getRedEnvelopeRainInfo and
     * is parsed into ActivityConfigResult.
     */
    @GET("/trainning/getRedEnvelopeRainInfo")
    public Call<ActivityConfigResult> getActivityConfig(@QueryMap Map<String, Object> params);

    /**
     * Activity detail is a POST with a body, while activity status is a GET with a query map
     * (getActivityStatus).
     */
    @POST("/activity/activityDetail")
    public Call<ActivityDetailBean> getActivityDetailInfo(@Body RequestBody requestBody);

    @GET("/activity/activityStatus")
    public Call<ActivityStatusBean> getActivityStatus(@QueryMap Map<String, Object> params);

    @POST("/mallAd/order/cancelOrder")
    public Call<AdSystemCancelOrderResponse> getAdSystemCancelOrder(@Body RequestBody requestBody);

    @POST("/mallAd/hebi/getHebiInfo")
    public Call<AdSystemHebiResponse> getAdSystemHebi(@Body RequestBody requestBody);

    /**
     * orderNo is encoded into the last path segment, and a null value throws
     * IllegalArgumentException. This is the only ad-system order call that takes its key from the
     * path.
     */
    @GET("/mallAd/order/orderDetail/{orderNo}")
    public Call<AdSystemOrderDetailResponse> getAdSystemOrderDetail(@Path("orderNo") String orderNo);

    @POST("/mallAd/order/listOrderByPage")
    public Call<AdSystemOrderListResponse> getAdSystemOrderList(@Body RequestBody requestBody);

    @POST("/mallAd/receptionAdvertising/goodsList")
    public Call<AdSystemProductListResponse> getAdSystemProList(@Body RequestBody requestBody);

    @POST("/mallAd/receptionAdvertising/productDetailsIntegration")
    public Call<AdSystemProDetailResponse> getAdSystemProductDetails(@Body RequestBody requestBody);

    @GET("/member/getDeliveryAddressList")
    public Call<UserAddressListResultNew> getAddrList(@QueryMap Map<String, Object> params);

    /**
     * Posts to /order/repurchase and returns AgainBuyResult.
     */
    @POST("/order/repurchase")
    public Call<AgainBuyResult> getAgainBuy(@Body RequestBody requestBody);

    @GET("/alipay/getAlipayAuthUrl")
    public Call<AliPayBean> getAlipayAuthUrl();

    /**
     * getAllBodyMedia and getNotHistoryNotCache share NewsAllBodyMediaBean but read
     * /news/mediaListByType and /news/noFollowMediaListByPage.
     */
    @GET("/news/mediaListByType")
    public Call<NewsAllBodyMediaBean> getAllBodyMedia(@QueryMap Map<String, Object> params);

    @POST("/news/madeMyChannel")
    public Call<NewsMakeChannelBean> getAllMadeChannel(@Body RequestBody requestBody);

    @GET("/news/mediaType")
    public Call<NewsAllMediaBean> getAllMedia(@QueryMap Map<String, Object> params);

    /**
     * Return lists come from two endpoints: return/getReturnList via POST, relative to the base
     * URL, and /order/applyRefundList via GET in getJavaReturnGoodsList. They have different
     * result classes.
     */
    @POST("return/getReturnList")
    public Call<RefundListResult> getAllReturnGoodsList(@Body RequestBody requestBody);

    @POST("/bringGoods/anchorHomepage")
    public Call<LiveSaleAnchorBean> getAnchorInfo(@Body RequestBody requestBody);

    /**
     * The /threeHome group covers getAppHomeMessageListResps, getMoreApplication, getSidebarResp,
     * notice, getNewHome3Info and updateUserApplicationList. The reads take no arguments except
     * getNewHome3Info.
     */
    @GET("/threeHome/getAppHomeMessageListResps")
    public Call<AppHomeMessageListResps> getAppHomeMessageListResps();

    @GET("/homeNew/getAppLogo")
    public Call<StringResult> getAppLogo(@QueryMap Map<String, Object> params);

    /**
     * Message lists are POSTed with a body. deleteAllMessage, getUpMessageType and
     * setUpMessageType work with them under /appMessage.
     */
    @POST("/appMessage/getAppMessageList")
    public Call<GetAppMessageListBean> getAppMessageList(@Body RequestBody requestBody);

    /**
     * The recommendation endpoints under /recommend split into product (MainRecommendGoodsResult)
     * and shop (GetAppShopRecommendResult) calls, both POSTs with a body.
     */
    @POST("/recommend/getAppProductRecommend")
    public Call<MainRecommendGoodsResult> getAppProductRecommend(@Body RequestBody requestBody);

    @POST("/recommend/getAppShopRecommend")
    public Call<GetAppShopRecommendResult> getAppShopRecommend(@Body RequestBody requestBody);

    @GET("/news/alreadyFollow")
    public Call<NewsAattentionToTheMediaBean> getAreadyMedia(@QueryMap Map<String, Object> params);

    /**
     * Tool association words come from /tool/association. Product associative words come from
     * productSearch/getAssociativeWords and, through the forwarding path, from
     * postTranfer_getAssociativeWordSearch.
     */
    @GET("/tool/association")
    public Call<ToolAssociativeWordData> getAssociationList(@QueryMap Map<String, Object> params);

    @GET("productSearch/getAssociativeWords")
    public Call<RelationSearchWordsResult> getAssociativeWords(@QueryMap Map<String, Object> params);

    @POST("/findManpower/getAttJobs")
    public Call<DetailAttJobBean> getAttJobs(@Body RequestBody requestBody);

    @GET("/memberCenter/concernGoodsList")
    public Call<AttentionGoodsListResult> getAttentionGoodsList(@QueryMap Map<String, Object> params);

    @GET("/bringGoods/userFollowInterface")
    public Call<LiveAttentionBean> getAttentionLiver(@QueryMap Map<String, Object> params);

    /**
     * Form-encoded POST to a relative path starting with an upper-case segment. Its reply is
     * parsed into BankCardResult.
     */
    @FormUrlEncoded
    @POST("ZJB/GetBackCash")
    public Call<BankCardResult> getBankNumber(@FieldMap Map<String, String> params);

    @GET("/trainning/get/poster/config")
    public Call<LiveBillConfigReuslt> getBillConfig(@QueryMap Map<String, Object> params);

    @GET("/trainning/user/get/qrcode/message")
    public Call<LiveBillInfoResult> getBillInfo(@QueryMap Map<String, Object> params);

    /**
     * The category-by-tag calls are split by verb: getBlackTechHomeCategory,
     * getBlackTechgetCategoryByTagAll and getCategoryByTagFirst are GETs, while
     * getBlackTechHomeProductByTagFirst POSTs a body.
     */
    @GET("/category/getCategoryByTag")
    public Call<BlackTechHomeCatgegoryBean> getBlackTechHomeCategory(@QueryMap Map<String, Object> params);

    @POST("/category/getProductByTagFirst")
    public Call<BlackHomeRecommendGoodsList> getBlackTechHomeProductByTagFirst(@Body RequestBody requestBody);

    @GET("/category/getCategoryByTagAll")
    public Call<CategoryByTagResult> getBlackTechgetCategoryByTagAll(@QueryMap Map<String, Object> params);

    @GET("/blackTechnology/getBlackTechnology")
    public Call<BlackTechHomeBean> getBlackTechnologyHome(@QueryMap Map<String, Object> params);

    @GET("/home/getBottomBanner")
    public Call<BottomBannerResult> getBottomBanner(@QueryMap Map<String, Object> params);

    @GET("/findManpower/getBusiness")
    public Call<BusinessBean> getBusiness();

    /**
     * The Java name and the path differ. The request posts to order/submitSettlement and is parsed
     * into CommonStringResult, whereas getNewCacheKey posts to order/saveSubmitOrderInfo and
     * returns NewCachekeyResult.
     */
    @POST("order/submitSettlement")
    public Call<CommonStringResult> getCacheKey(@Body RequestBody requestBody);

    @GET("/common/getPostSuccessPopUp")
    public Call<CardCollectFinishResult> getCardCollectFinish(@QueryMap Map<String, Object> params);

    @GET("/member/getCardInfoAccount")
    public Call<CardInfoBean> getCardInfoAccount();

    @GET("/bringGoods/classifiedInformation")
    public Call<LiveSaleClassCategoryBean> getCateClassList(@QueryMap Map<String, Object> params);

    @GET("/trainning/getTrainningClassifyList")
    public Call<LiveCateGroyResult> getCateGroyList(@QueryMap Map<String, Object> params);

    @GET("/category/getCategoryByTagFirst")
    public Call<CategoryByTagFirstResult> getCategoryByTagFirst(@QueryMap Map<String, Object> params);

    @GET("/news/channelInfoList")
    public Call<NewsInformationRecommendMainListBean> getChannelInfoList(@QueryMap Map<String, Object> params);

    @GET("/trainning/catalogue")
    public Call<LiveChaptersResult> getChapters(@QueryMap Map<String, Object> params);

    /**
     * getCity reads with a query map and setCity writes with a body. Both sit under
     * /hermes-app-api-integration/accountCity and return CityResult.
     */
    @GET("/hermes-app-api-integration/accountCity/getCity")
    public Call<CityResult> getCity(@QueryMap Map<String, Object> params);

    @POST("/activity/getCms")
    public Call<MainVenueResult> getCms(@Body RequestBody requestBody);

    /**
     * A GET to addOrCancelFavorite. One path serves both directions, so the query parameters
     * decide the outcome.
     */
    @GET("/activity/addOrCancelFavorite")
    public Call<CollectBean> getCollectStatus(@QueryMap Map<String, Object> params);

    @GET("/news/newsCommentList")
    public Call<NewsDetailsCommentResult> getCommentData(@QueryMap Map<String, Object> params);

    /**
     * A POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("/findwork/getCompanyName")
    public Call<GetCompanyNameBean> getCompanyName();

    @POST("member/complaints/getOrderComplaintsList")
    public Call<ComplaintOrderListResult> getComplaintOrderList(@Body RequestBody requestBody);

    @GET("/shop/getConditionOld")
    public Call<GetProductPropertyListResult> getConditionOld();

    /**
     * getAttJobs and getContactMeJobs both POST a body and return DetailAttJobBean, from
     * /findManpower/getAttJobs and /findManpower/getContactMeJobs.
     */
    @POST("/findManpower/getContactMeJobs")
    public Call<DetailAttJobBean> getContactMeJobs(@Body RequestBody requestBody);

    /**
     * A POST with no parameters and an empty body, returning AdSystemCooperateCaseResponse.
     * insertCooperation posts a body to the related /mallAd/insertCooperation.
     */
    @POST("/mallAd/getCooperationCases")
    public Call<AdSystemCooperateCaseResponse> getCooperationCases();

    @GET("/shopCart/countShopCart")
    public Call<ShopCartCountBean> getCountShopCart(@QueryMap Map<String, Object> params);

    @POST("/bff-common-api/solicitationFor/getCrmEnquiryWholeInfoByApp")
    public Call<IntegrationCrmOrderListBean> getCrmEnquiryWholeInfoByApp(@Body RequestBody requestBody);

    /**
     * The path repeats the order segment (order/order/deductServiceNum), as getProjectListResult
     * does, and has no leading slash.
     */
    @GET("order/order/deductServiceNum")
    public Call<DeductServiceNumResult> getDeductServiceNumResult(@QueryMap Map<String, Object> params);

    @GET("member/getDefaultMemberAddress")
    public Call<DefaultUserAddressResult> getDefaultAddr(@QueryMap Map<String, Object> params);

    @GET("area/getCityDistrict")
    public Call<GetDeliveryAddressResult> getDeliveryAddress(@QueryMap Map<String, Object> params);

    /**
     * Despite the get prefix it POSTs to product/updateDeliveryTime and returns
     * DeliveryTimeResult. updatedeliveryDate is a different endpoint, /order/updatedeliveryDate.
     */
    @POST("product/updateDeliveryTime")
    public Call<DeliveryTimeResult> getDeliveryTime(@Body RequestBody requestBody);

    /**
     * getDetail and getLiveDateils send the same GET to /trainning/getDetail. They differ only in
     * the class the reply is parsed into: LiveDetailBean or LiveDetailResult.
     */
    @GET("/trainning/getDetail")
    public Call<LiveDetailBean> getDetail(@QueryMap Map<String, Object> params);

    @GET("/member/getAddressInfoById")
    public Call<SingleAddressResult> getDetailAddressNew(@QueryMap Map<String, Object> params);

    @POST("area/getDistrictName")
    public Call<DistructNameResult> getDistructName(@QueryMap Map<String, String> params);

    @GET("/news/draftDetilLite")
    public Call<NewsDraftDetailsResult> getDraftDetails(@QueryMap Map<String, Object> params);

    @GET("/bff-common-api/solicitationFor/getEnquiryWholeAdsByApp")
    public Call<IntegrateDetailAdBean> getEnquiryWholeAds();

    @GET("/bff-common-api/solicitationFor/getEnquiryWholePaceByApp")
    public Call<PriceAgreementBean> getEnquiryWholePaceByApp(@QueryMap Map<String, Object> params);

    @GET("/productDetail/getExpandedInfo")
    public Call<ExpandBean> getExpandedInfo(@QueryMap Map<String, Object> params);

    @POST("/trainning/getFavoriteList")
    public Call<LiveFavoriteResult> getFavoriteData(@Body RequestBody requestBody);

    @GET("/common/dict")
    public Call<LiveFeedBackResult> getFeedBackContent(@QueryMap Map<String, Object> params);

    /**
     * News details come in three variants: newsDetil through getNewsDetails, newsDetilLite here,
     * and draftDetilLite through getDraftDetails. Each has its own result class.
     */
    @GET("/news/newsDetilLite")
    public Call<NewsFeedBackDetailsResult> getFeedBackDetails(@QueryMap Map<String, Object> params);

    /**
     * getFinalEndTime and getSkuSaleDays both return AdSystemSkuSaleDays from different /mallAd
     * paths.
     */
    @POST("/mallAd/getFinalEndTime")
    public Call<AdSystemSkuSaleDays> getFinalEndTime(@Body RequestBody requestBody);

    @GET("/product/index")
    public Call<FindGoodsBean> getFindGoodsInfo(@QueryMap Map<String, Object> params);

    @GET("/findManpower/me")
    public Call<FindManpowerBean> getFindManpowerMe();

    @POST("/findManpower/getshare")
    public Call<GetshareResult> getFindSomeOneShare(@Body RequestBody requestBody);

    @POST("/findwork/findworklist")
    public Call<FindProjectBean> getFindworkIndexList(@Body RequestBody requestBody);

    @POST("/trainning/get/UserLecturer")
    public Call<LiveFollowAnchorListResult> getFollowAnchorList(@Body RequestBody requestBody);

    @GET("/news/followList")
    public Call<NewsInformationFollowMainListBean> getFollowInfoList(@QueryMap Map<String, Object> params);

    @GET("/findwork/getFondWorkByCondition")
    public Call<GetFondWorkByConditionResult> getFondWorkByCondition();

    // Requests relayed through the server-side forwarding endpoint; the body carries the target call
    @POST("/tranfer/tranferGet")
    public Call<CommonStringResult> getForward(@Body RequestBody requestBody);

    /**
     * Every getForward_ method targets the same /tranfer/tranferGet path. The method called is
     * what selects the result class the JSON is parsed into, so a body aimed at one target must go
     * through the matching method; the wrong one parses into the wrong class.
     */
    @POST("/tranfer/tranferGet")
    public Call<AllTagInfoResult> getForward_GetAllCustomTags(@Body RequestBody requestBody);

    @POST("/tranfer/tranferGet")
    public Call<MyCustomTagResult> getForward_GetMyCustomTags(@Body RequestBody requestBody);

    @POST("/tranfer/tranferGet")
    public Call<NewBaseHttpResult> getForward_addToCustomTags(@Body RequestBody requestBody);

    @POST("/tranfer/tranferGet")
    public Call<NewBaseHttpResult> getForward_cancelDepositCash(@Body RequestBody requestBody);

    @POST("/tranfer/tranferGet")
    public Call<GetMyBalanceDetailResult> getForward_getBalaceDetailsResult(@Body RequestBody requestBody);

    @POST("/tranfer/tranferGet")
    public Call<CreditResult> getForward_getCredit(@Body RequestBody requestBody);

    @POST("/tranfer/tranferGet")
    public Call<GetDepositCashDetailResult> getForward_getDepositCashDetail(@Body RequestBody requestBody);

    @POST("/tranfer/tranferGet")
    public Call<GetMyBalanceResult> getForward_getMyBalance(@Body RequestBody requestBody);

    @POST("/tranfer/tranferGet")
    public Call<GetMySafePhoneResult> getForward_getMySafePhone(@Body RequestBody requestBody);

    @POST("/tranfer/tranferGet")
    public Call<RechargePayResult> getForward_getRechargePayResult(@Body RequestBody requestBody);

    /**
     * Shares GetSafePhoneVerifyCodeResult with getForward_verifySafePhoneVerifyCode. Sending the
     * code and verifying it are distinguished only by the body content on the shared path.
     */
    @POST("/tranfer/tranferGet")
    public Call<GetSafePhoneVerifyCodeResult> getForward_getSafePhoneVerifyCode(@Body RequestBody requestBody);

    @POST("/tranfer/tranferGet")
    public Call<SaveCounterListResult> getForward_getSaveCounterList(@Body RequestBody requestBody);

    @POST("/tranfer/tranferGet")
    public Call<GetTixianBankInfoResult> getForward_getTixianBankInfo(@Body RequestBody requestBody);

    @POST("/tranfer/tranferGet")
    public Call<GetTixianResult> getForward_getTixianList(@Body RequestBody requestBody);

    @POST("/tranfer/tranferGet")
    public Call<GetSafePhoneVerifyCodeResult> getForward_verifySafePhoneVerifyCode(@Body RequestBody requestBody);

    @GET("66/getGetUsePackageStatus")
    public Call<UserRedpackageStatusBean> getGetUsePackageStatus(@QueryMap Map<String, Object> params);

    @GET("/product/getGift")
    public Call<MaiZengBean> getGifts(@QueryMap Map<String, Object> params);

    @GET("/homeNew/getTabSubBrandById")
    public Call<GoodsBrandBean> getGoodsBrandInfo(@QueryMap Map<String, Object> params);

    /**
     * Browse history is read from /memberCenter/browseRecordsList here and from
     * /productDetail/getUserHistory in getHistoryBrowseList. delGoodsBrowse removes entries with a
     * DELETE.
     */
    @GET("/memberCenter/browseRecordsList")
    public Call<GoodsBrowseListResult> getGoodsBrowseList(@QueryMap Map<String, Object> params);

    @POST("/recommend/getHotRecommend")
    public Call<GoodsDetailRecommendGoodsList> getGoodsDetailRecommendList(@Body RequestBody requestBody);

    @GET("/product/getProduct/data")
    public Call<GoodsInfoResult> getGoodsInfo(@QueryMap Map<String, Object> params);

    @GET("product/getSecKillProductDetail")
    public Call<GoodsSeckillBean> getGoodsSeckillInfo(@QueryMap Map<String, Object> params);

    @GET("/homeNew/quickIconUrlList")
    public Call<GuideQuickBean> getGuideInfo(@QueryMap Map<String, Object> params);

    @GET("common/appInfo/getHeaderInfo")
    public Call<DeveloperModalResult> getHeaderInfo();

    /**
     * The names and result classes cross over. getHebiInfo hits auth/checkPerfectInfo and returns
     * CommonStringResult, while getHeiInfo hits auth/initialPageConf and returns HebiInfoResult.
     */
    @GET("auth/checkPerfectInfo")
    public Call<CommonStringResult> getHebiInfo(@QueryMap Map<String, Object> params);

    @GET("auth/initialPageConf")
    public Call<HebiInfoResult> getHeiInfo();

    @GET("productSearch/getHistoryList")
    public Call<GetHistoryBrandResult> getHistoryBandList(@QueryMap Map<String, Object> params);

    @GET("/productDetail/getUserHistory")
    public Call<HistoryBroswerBean> getHistoryBrowseList(@QueryMap Map<String, Object> params);

    @GET("/memberCenter/historyBrandList")
    public Call<HistoryBuyBrandResult> getHistoryBuyBrandList(@QueryMap Map<String, Object> params);

    @GET("/memberCenter/historyPurchasingList")
    public Call<HistoryBuyProductResult> getHistoryBuyProductList(@QueryMap Map<String, Object> params);

    /**
     * Three home endpoints exist: /home/index with HomeData here, /homeNew/index through
     * getNewHomeInfo, and /threeHome/index through getNewHome3Info. The last two share
     * NewMainIndexResult.
     */
    @GET("/home/index")
    public Call<HomeData> getHomeInfo(@QueryMap Map<String, Object> params);

    @GET("/trainning/boutique/page/list")
    public Call<HomeLiveBean> getHomeLiveList(@QueryMap Map<String, Object> params);

    @POST("/findManpower/homeMessage")
    public Call<HomeBean> getHomeMessage(@Body RequestBody requestBody);

    @GET("/home/getPopup")
    public Call<PopupAdResult> getHomePopupAd(@QueryMap Map<String, Object> params);

    /**
     * The path differs from getProductTmpList only by the leading slash. The two reach the same
     * URL only when the base URL has no path; with a base ending in /v1/, getProductTmpList goes
     * to /v1/productSearch/getSearchGoodsBase and this one to /productSearch/getSearchGoodsBase.
     */
    @POST("/productSearch/getSearchGoodsBase")
    public Call<GetProductListResult> getHomeSearchGoodsBase(@Body RequestBody requestBody);

    @POST("/home/homeSearch")
    public Call<HomeSearchListBean> getHomeSearchList(@Body RequestBody requestBody);

    @GET("/home/homeSearchType")
    public Call<HomeSearchTypeBean> getHomeSearchType(@QueryMap Map<String, Object> params);

    @POST("/stock/getZalbeliaBeanItemInfoBySceneType")
    public Call<DetailServicePriceResult> getZalbeliaBeanItemInfoBySceneType(@Body RequestBody requestBody);

    /**
     * The zalbelia coin reads are split: getZalbeliaHomePage (/homedocoin/getDetail),
     * refreshZalbeliaHomePage (/homedocoin/getBalance), and the detail and given-info POSTs.
     * Spending goes through /order/homedocoin/submit and poll.
     */
    @POST("/homedocoin/getZalbeliaBeanDetail")
    public Call<ZalbeLiaDetailResult> getZalbeliaDetail(@Body RequestBody requestBody);

    @POST("/homedocoin/list/zalbeLiaCoinGivenInfo")
    public Call<ZalbeLiaGiveDetailResult> getZalbeliaGiveDetail(@Body RequestBody requestBody);

    @GET("/homedocoin/getDetail")
    public Call<ZalbeLiaHomePageResult> getZalbeliaHomePage();

    @GET("/member/getMemberIntegralList")
    public Call<ZalbeliaMoneyResult> getZalbeliaMoney(@QueryMap Map<String, Object> params);

    @POST
    public Call<HostNameResult> getHostName(@Url String url, @Body RequestBody requestBody);

    /**
     * Two hot-word GETs exist: productSearch/getHotKeyWord with no arguments returns
     * HotKeyWordResult, and /productSearch/hotSearch with a query map returns HotKeyWordBean.
     */
    @GET("productSearch/getHotKeyWord")
    public Call<HotKeyWordResult> getHotKeyWord();

    @GET("/productSearch/hotSearch")
    public Call<HotKeyWordBean> getHotWord(@QueryMap Map<String, Object> params);

    @POST("/productSearch/getImageSearchAfter")
    public Call<GetProductListResult> getImageSearchData(@Body RequestBody requestBody);

    /**
     * Activity-assistant calls live under /activityBaseService: this one, inspectTicketManager,
     * signatureVerification and signupActivityDetail. Their result classes come from the
     * activitynew beans.
     */
    @POST("/activityBaseService/getActivity")
    public Call<ActivityAssistantResponse> getInspectTicketList(@Body RequestBody requestBody);

    /**
     * Despite the get prefix, this POSTs install data to /member/installRecord. getOpenAppInfo
     * records app opens at /privacy/recordAppOpenInfo in the same way.
     */
    @POST("/member/installRecord")
    public Call<NewBaseHttpResult> getInstallAppInfo(@Body RequestBody requestBody);

    /**
     * Integral calls under /trainning: getIntegraUnGet, getIntegralConfig, getIntegralDetail,
     * getIntegralStateAndConfig and saveIntegral. Only getIntegralStateAndConfig POSTs a body.
     */
    @GET("/trainning/getSumIntegral")
    public Call<IntegralUnGetResult> getIntegraUnGet(@QueryMap Map<String, Object> params);

    @GET("/trainning/IntegralConfig")
    public Call<IntegralConfigResult> getIntegralConfig(@QueryMap Map<String, Object> params);

    @GET("/trainning/getIntegralPageList")
    public Call<IntegralDetailResult> getIntegralDetail(@QueryMap Map<String, Object> params);

    @GET("/news/getIconUrl")
    public Call<IntegralNewsHomeResult> getIntegralNewsHome(@QueryMap Map<String, Object> params);

    @POST("/trainning/getStatus")
    public Call<IntegralStateAndConfigResult> getIntegralStateAndConfig(@Body RequestBody requestBody);

    @POST("/bff-common-api/solicitationFor/getProductList")
    public Call<IntegrateOrderDetailBean> getIntegrateProductList(@Body RequestBody requestBody);

    @POST("/trainning/user/get/invite/list")
    public Call<LiveInviteRankResult> getInviteRank(@Body RequestBody requestBody);

    @GET("/common/isFirstIntoShopCart")
    public Call<CardIsFirstBean> getIsFirst(@QueryMap Map<String, Object> params);

    /**
     * getItemSearchNew, getNewProductList and getRedPackItemSearch all POST a body and parse into
     * GoodsListResult, from three search paths.
     */
    @POST("/bff-common-api/productSearch/getItemSearchNew")
    public Call<GoodsListResult> getItemSearchNew(@Body RequestBody requestBody);

    /**
     * Cart calls mix versions: list, add and update use /shopCartV2, while shopCartDelete,
     * updateCart and getSelectedTotalAmount use /shopCart.
     */
    @GET("/shopCartV2/list")
    public Call<ShoppingCartListResult> getJavaCartList();

    @GET("/order/applyRefundList")
    public Call<JavaReturnGoodsResult> getJavaReturnGoodsList(@QueryMap Map<String, Object> params);

    @POST("/knowledge/share")
    public Call<GetShareResult> getKnowShare(@Body RequestBody requestBody);

    @GET("/stock/getLastUserDetail")
    public Call<GetLastUserDetailResult> getLastUserDetail();

    @GET("/order/lateCompensate")
    public Call<LateCompensateResult> getLateCompensate(@QueryMap Map<String, Object> params);

    @POST("/trainning/getTrainningByClassifyId")
    public Call<LiveLessonsResult> getLessonsData(@Body RequestBody requestBody);

    /**
     * A GET to /findwork/userOffer/detail. userOffer reads the list from /findwork/userOffer with
     * a query map.
     */
    @GET("/findwork/userOffer/detail")
    public Call<GetListDetailBean> getListDetail(@QueryMap Map<String, Object> params);

    @GET("/trainning/getDetail")
    public Call<LiveDetailResult> getLiveDateils(@QueryMap Map<String, Object> params);

    @GET("/trainning/getIndexPageBanners")
    public Call<LiveHomeAdBean> getLiveHomeIndexPageBanners();

    /**
     * A POST with parameters in the URL and an empty body.
     */
    @POST("/trainning/getDisplayWindow")
    public Call<LiveInfoResult> getLiveInfo(@QueryMap Map<String, Object> params);

    @POST("trainning/getTrainingCourses")
    public Call<LiveLessionByCateBean> getLiveLessionByCate(@Body RequestBody requestBody);

    @POST("/trainning/getClassifyInfoByStatus")
    public Call<LiveCateGroyResult> getLiveNewClassify(@Body RequestBody requestBody);

    @POST("/trainning/getCurrentCoursesAndNext")
    public Call<LiveMainNewByClassifyResult> getLiveNewHomeIndexByClassfy(@Body RequestBody requestBody);

    /**
     * getLiveRecommend and getLiveSaleInfo both return LiveSaleGoodsBean from two /bringGoods
     * paths, so they can feed the same list.
     */
    @POST("/bringGoods/featuredListData")
    public Call<LiveSaleGoodsBean> getLiveRecommend(@Body RequestBody requestBody);

    @POST("/bringGoods/classificationQueryInfo")
    public Call<LiveSaleGoodsBean> getLiveSaleInfo(@Body RequestBody requestBody);

    /**
     * Not the same endpoint as getUsePackage: this one posts to /bringGoods/getUsePackage and
     * returns LiveSaleRpGetResult, while getUsePackage posts to /productNewSearch/getUsePackage
     * and returns RedPacketinfoBean.
     */
    @POST("/bringGoods/getUsePackage")
    public Call<LiveSaleRpGetResult> getLiveSaleRpUsePackage(@Body RequestBody requestBody);

    /**
     * Absolute URL to an external service over https. It ignores the configured base URL, so
     * any interceptors added for the app's own host still run on this request.
     */
    @POST("https://e.pelvador.com/api/vhallapi/v2/webinar/state")
    public Call<LiveStateResult> getLiveState(@Body RequestBody requestBody);

    @GET("/trainning/getTrainningCountDown")
    public Call<LiveStatusResult> getLiveStatus(@QueryMap Map<String, Object> params);

    @POST("/trainning/track")
    public Call<LiveTrackResult> getLiveTrackDate(@Body RequestBody requestBody);

    /**
     * Also an absolute external URL on the same host as getLiveState, so the configured base URL
     * plays no part in it.
     */
    @POST("https://e.pelvador.com/api/vhallapi/v2/webinar/fetch")
    public Call<LiveTypeResult> getLiveType(@Body RequestBody requestBody);

    @POST("/common/getLongUrl")
    public Call<StringResult> getLongUrl(@Body RequestBody requestBody);

    @GET("/trainning/homeIndexInfo")
    public Call<LiveMainResult> getMainData(@QueryMap Map<String, Object> params);

    /**
     * A POST with query parameters and an empty body that returns UserFollowPersonnelBean.
     * getResumeDetail reads another person's resume with a GET and returns PersonnelDetailBean.
     */
    @POST("/findManpower/meResumeDetail")
    public Call<UserFollowPersonnelBean> getMeResumeDetail(@QueryMap Map<String, Object> params);

    @GET("/news/mediaNewsList")
    public Call<MediaHomeBean> getMediaNewsList(@QueryMap Map<String, Object> params);

    /**
     * getMemberCenter POSTs a body, and getMemberCenterNum GETs without arguments. Both parse into
     * MemberCenterResult, so one handler reads either reply.
     */
    @POST("/memberCenterNew/memberCenter")
    public Call<MemberCenterResult> getMemberCenter(@Body RequestBody requestBody);

    @GET("/memberCenterNew/getMemberCenterNum")
    public Call<MemberCenterResult> getMemberCenterNum();

    @GET("/product/getGroupBuyingOrderList")
    public Call<MemberHuoPinResult> getMemberHuoPin();

    @GET("/findwork/getMission")
    public Call<GetMissionResult> getMission();

    @GET("/threeHome/getMoreApplication")
    public Call<GetMoreApplicationBean> getMoreApplication();

    @GET("productDetail/listProductPromotionInfo")
    public Call<MoreActivityGoodsResult> getMoreGoodsList(@QueryMap Map<String, Object> params);

    @GET("/memberCenterNew/getMultiAccountList")
    public Call<MultiAccountResult> getMultiAccountList();

    /**
     * Uses a productInfo/ prefix without a leading slash, unlike the /product paths around it.
     */
    @GET("productInfo/getMultiCodeMinPriceSkuId")
    public Call<MultiCodeMinPriceSkuIdBean> getMultiCodeMinPriceSkuId(@QueryMap Map<String, Object> params);

    /**
     * A POST with no parameters, so the body is empty. postForward_AccountInfo returns the same
     * GetMyAccountResult through the forwarding path.
     */
    @POST("/member/getMyAccountInfo")
    public Call<GetMyAccountResult> getMyAccountInfo();

    @GET("/activity/selectCountByAccountId")
    public Call<MyActivityCountBean> getMyActivityCount();

    /**
     * getMyActivityFavorite, getMyActivityRecord and getMyAllActivityByState all POST a body and
     * parse into MyAllActivityByStateBean from different /activity paths.
     */
    @POST("/activity/selectFavorite")
    public Call<MyAllActivityByStateBean> getMyActivityFavorite(@Body RequestBody requestBody);

    @POST("/activity/selectActivityLog")
    public Call<MyAllActivityByStateBean> getMyActivityRecord(@Body RequestBody requestBody);

    @POST("/activity/selectMyActivity")
    public Call<MyAllActivityByStateBean> getMyAllActivityByState(@Body RequestBody requestBody);

    @POST("/activity/selectActivityTicketDetails")
    public Call<MyTicketDetailBean> getMyTicketDetail(@Body RequestBody requestBody);

    @GET("/member/getSubAccountPermission")
    public Call<SubAccountPermissionResult> getNewAccountAccess();

    @POST("order/saveSubmitOrderInfo")
    public Call<NewCachekeyResult> getNewCacheKey(@Body RequestBody requestBody);

    /**
     * A POST with only a query map, so the body is empty. getPackageList under the same
     * member/package prefix POSTs a body.
     */
    @POST("member/package/getNewGetPackageItemList")
    public Call<GetPackageItemListResult> getNewGetPackageItemList(@QueryMap Map<String, Object> params);

    @GET("/threeHome/index")
    public Call<NewMainIndexResult> getNewHome3Info(@QueryMap Map<String, Object> params);

    @GET("/homeNew/index")
    public Call<NewMainIndexResult> getNewHomeInfo(@QueryMap Map<String, Object> params);

    /**
     * getNewOneProductMultiCodePrice (/productNewSearch/batchOneProductMultiCodePrice) and
     * getOneProductMultiCodePrice (/product/getOneProductMultiCodePrice) share MorePriceAsyncBean.
     */
    @GET("/productNewSearch/batchOneProductMultiCodePrice")
    public Call<MorePriceAsyncBean> getNewOneProductMultiCodePrice(@QueryMap Map<String, Object> params);

    @POST("/productNewSearch/getItemSearch")
    public Call<GoodsListResult> getNewProductList(@Body RequestBody requestBody);

    /**
     * Version data comes from two endpoints: this one returns VersionInfoResult, and getUpdateData
     * reads product/common/getVersion into UpdateJavaResult.
     */
    @GET("/hermes-app-api-integration/appVersion/getNewVersion")
    public Call<VersionInfoResult> getNewVersion();

    @GET("/news/newsDetil")
    public Call<NewsDetailsResult> getNewsDetails(@QueryMap Map<String, Object> params);

    @GET("/news/hotSearch")
    public Call<NewsHotKeyWordResult> getNewsHotKeyWord(@QueryMap Map<String, Object> params);

    @GET("/news/meNews")
    public Call<NewsMeBean> getNewsMe(@QueryMap Map<String, Object> params);

    @GET("/news/meNewsMsg")
    public Call<NewsMeMessageBean> getNewsMeMessage(@QueryMap Map<String, Object> params);

    @GET("/news/mysearch")
    public Call<NewsMoreOpetRationBean> getNewsMoreOpetRation(@QueryMap Map<String, Object> params);

    @POST("/news/newsSearch")
    public Call<NewsSearchListResult> getNewsSearchList(@Body RequestBody requestBody);

    @GET("/member/memberInfoByUserId")
    public Call<NewsUGCUserResult> getNewsUgcUserData(@QueryMap Map<String, Object> params);

    @GET("/news/noFollowMediaListByPage")
    public Call<NewsAllBodyMediaBean> getNotHistoryNotCache(@QueryMap Map<String, Object> params);

    /**
     * getNumberShopList and getShopList both return GetShopListResult, from
     * /order/getNumberShopList and /order/getShopList.
     */
    @GET("/order/getNumberShopList")
    public Call<GetShopListResult> getNumberShopList(@QueryMap Map<String, Object> params);

    @GET("/product/getOneProductMultiCodePrice")
    public Call<MorePriceAsyncBean> getOneProductMultiCodePrice(@QueryMap Map<String, Object> params);

    @POST("/privacy/recordAppOpenInfo")
    public Call<NewBaseHttpResult> getOpenAppInfo(@Body RequestBody requestBody);

    @GET("/order/orderButtonList")
    public Call<OrderButtonListBean> getOrderBSList(@QueryMap Map<String, Object> params);

    @GET("/order/orderDetails")
    public Call<GetOrderDetailsResult> getOrderDetail(@QueryMap Map<String, Object> params);

    @GET("/express/appLogisticsList")
    public Call<OrderExpressInfoResult> getOrderExpressInfo(@QueryMap Map<String, Object> params);

    @GET("/order/getOrderInfoByOrderNo")
    public Call<StringResult> getOrderInfoByOrderNo(@QueryMap Map<String, Object> params);

    @POST("/order/getAggregationOrderList")
    public Call<GetOrderListResult> getOrderList(@Body RequestBody requestBody);

    /**
     * Form-encoded with a relative path and a raw String reply. As with aliPay, converting the
     * reply relies on a String-capable converter in the Retrofit instance.
     */
    @FormUrlEncoded
    @POST("Api/GetOrderStatus")
    public Call<String> getOrderStatus(@FieldMap Map<String, String> params);

    @GET("member/package/packageDetail")
    public Call<GetPackageDetailResult> getPackageDetail(@QueryMap Map<String, Object> params);

    @POST("member/package/setPackageDetailList")
    public Call<GetPackageListResult> getPackageList(@Body RequestBody requestBody);

    @GET("/training/earnIntegral/getPageUrl")
    public Call<StringResult> getPageUrlForLive(@QueryMap Map<String, Object> params);

    @POST("/mallAd/cmsManage/channel/list")
    public Call<AdSystemWindChannelResponse> getPlateformChannelList(@Body RequestBody requestBody);

    @POST("/mallAd/getPlatformData")
    public Call<AdSystemWindDataResponse> getPlatformData(@Body RequestBody requestBody);

    @POST("/training/searchPage/getPopularSearchTerms")
    public Call<SearchTermsResult> getPopularSearchTerms(@Body RequestBody requestBody);

    @GET("/home/popup")
    public Call<PopupAdResult> getPopupAd(@QueryMap Map<String, Object> params);

    /**
     * Despite the get prefix, getPostJobs below POSTs to /findManpower/postJobs and returns
     * ReleasePostBean. This one is a GET for a single job detail.
     */
    @GET("/findManpower/jobInfoDetail")
    public Call<PostDetailBean> getPostDetail(@QueryMap Map<String, Object> params);

    @POST("/findManpower/postJobs")
    public Call<ReleasePostBean> getPostJobs(@Body RequestBody requestBody);

    @POST("/stock/getPriceInfoByCondition")
    public Call<GetPriceInfoByConditionResult> getPriceInfoByCondition(@Body RequestBody requestBody);

    /**
     * Despite the get prefix it POSTs a body to /privacy/policyNews. policyPage POSTs to
     * /privacy/policyPage with no parameters and an empty body.
     */
    @POST("/privacy/policyNews")
    public Call<StringResult> getPrivacyPolicy(@Body RequestBody requestBody);

    @POST("product/ProductQuery/getComputerInfo")
    public Call<ComputerInfoResult> getProductComputerInfo(@Body RequestBody requestBody);

    /**
     * getProductDeatil and getProductDetailSpecifications share GetProductDeatilResult but hit
     * different /product paths.
     */
    @GET("/product/getProductDetail")
    public Call<GetProductDeatilResult> getProductDeatil(@QueryMap Map<String, Object> params);

    @GET("/product/getProductDetailSpecifications")
    public Call<GetProductDeatilResult> getProductDetailSpecifications(@QueryMap Map<String, Object> params);

    @GET("productDetail/listPromotionIdentity")
    public Call<GoodDetailSpuResult> getProductDetailSpu(@QueryMap Map<String, Object> params);

    @POST("productSearch/getSearchGoods")
    public Call<GetProductListResult> getProductList(@Body RequestBody requestBody);

    @POST("productNewSearch/getProductPriceAsync ")
    public Call<ProductPriceAsyncBean> getProductNewPriceAsync(@Body RequestBody requestBody);

    /**
     * Several price calls parse into ProductPriceAsyncBean: this one, getProductPriceHomeAsync,
     * getRedProductPrice and getSearchPriceAsync, each with its own path.
     */
    @POST("product/getProductPriceAsync")
    public Call<ProductPriceAsyncBean> getProductPriceAsync(@Body RequestBody requestBody);

    @POST("/product/getProductPriceHomeAsync")
    public Call<ProductPriceAsyncBean> getProductPriceHomeAsync(@Body RequestBody requestBody);

    /**
     * getProductPropertyList POSTs a body to productSearch/getSearchPreparation. getConditionOld
     * GETs /shop/getConditionOld with no arguments. Both return GetProductPropertyListResult.
     */
    @POST("productSearch/getSearchPreparation")
    public Call<GetProductPropertyListResult> getProductPropertyList(@Body RequestBody requestBody);

    @POST("product/getRecommendGoodsList")
    public Call<GoodsRecommendResult> getProductRecommend(@Body RequestBody requestBody);

    @POST("/productDetail/getProductRecommended")
    public Call<GoodsSeckillSameSessionBean> getProductRecommended(@Body RequestBody requestBody);

    @POST("productSearch/getSearchGoodsBase")
    public Call<GetProductListResult> getProductTmpList(@Body RequestBody requestBody);

    /**
     * Repeats the order segment in order/order/getProjectOrderList, with no leading slash.
     */
    @POST("order/order/getProjectOrderList")
    public Call<ProjectListResult> getProjectListResult(@Body RequestBody requestBody);

    @GET("productSearch/getPropertyInfo")
    public Call<GetPropertyInfoResult> getPropertyInfo(@QueryMap Map<String, Object> params);

    @GET("/news/report")
    public Call<ReportBean> getRePortInfo(@QueryMap Map<String, Object> params);

    @POST("member/package/getDateTimePackage")
    public Call<RecentSendRedResult> getRecentSendRed(@Body RequestBody requestBody);

    @POST("/knowledge/getRecommendGoods")
    public Call<KnowRecommendGoodsRusult> getRecommendGoods(@Body RequestBody requestBody);

    /**
     * getRecommendGoodsList (/product/indexRecommend) and getRecommendList (/product/recommend)
     * share RecommendGoodsList.
     */
    @POST("/product/indexRecommend")
    public Call<RecommendGoodsList> getRecommendGoodsList(@Body RequestBody requestBody);

    @POST("/product/recommend")
    public Call<RecommendGoodsList> getRecommendList(@Body RequestBody requestBody);

    @GET("/news/newsRecommend")
    public Call<NewsDetailRecommentResult> getRecommtData(@QueryMap Map<String, Object> params);

    @POST("/productNewSearch/getRedPackItemSearch")
    public Call<GoodsListResult> getRedPackItemSearch(@Body RequestBody requestBody);

    @GET("/common/getCmsCig")
    public Call<CommentRedPackageResult> getRedPackageConfig(@QueryMap Map<String, Object> params);

    @POST("/shopCartV2/getShopCartTotal")
    public Call<RedPackageShopCartBean> getRedPackageShopCartTotal(@Body RequestBody requestBody);

    @POST("/productNewSearch/getRedPacketList")
    public Call<RedPacketListBean> getRedPacketList(@Body RequestBody requestBody);

    @POST("/productNewSearch/getRedProductPrice")
    public Call<ProductPriceAsyncBean> getRedProductPrice(@Body RequestBody requestBody);

    @GET("/product/getDetailAsync")
    public Call<RedpakageBean> getRedpakageDetailAsync(@QueryMap Map<String, Object> params);

    /**
     * Registration success data is split into two GETs: auth/regSuccessCall (RegisterInfoResult)
     * and auth/regSuccessCallBanner (ReisterSuccessfulBanner).
     */
    @GET("auth/regSuccessCall")
    public Call<RegisterInfoResult> getRegisterInfo(@QueryMap Map<String, Object> params);

    @GET("auth/regSuccessCallBanner")
    public Call<ReisterSuccessfulBanner> getRegisterSuccessBanner(@QueryMap Map<String, Object> params);

    @GET("/trainning/getCountDownTime")
    public Call<GetResidueTimeResult> getResidueTime(@QueryMap Map<String, Object> params);

    @GET("/findManpower/resumeDetail")
    public Call<PersonnelDetailBean> getResumeDetail(@QueryMap Map<String, Object> params);

    /**
     * Form-encoded POST with a relative, capitalised path. Its reply is parsed into
     * RightHistoryResult.
     */
    @FormUrlEncoded
    @POST("Agent/GetDesignItemList")
    public Call<RightHistoryResult> getRightHistory(@FieldMap Map<String, String> params);

    @GET("/productDetail/getItemSaleProperty")
    public Call<SalePropertyBean> getSalePropertyInfo(@QueryMap Map<String, Object> params);

    @GET("/hermes-app-api-integration/purchasesharemain/getSalesmanInfo")
    public Call<SalesmanInfoResult> getSalesmanInfo(@QueryMap Map<String, Object> params);

    /**
     * A GET to /auth/appSaMaPCAuthorized returning IntergeResult. getToPc POSTs a body to
     * /auth/appSaMaPC.
     */
    @GET("/auth/appSaMaPCAuthorized")
    public Call<IntergeResult> getSaoLogin(@QueryMap Map<String, Object> params);

    @GET("member/getCalculatorResultList")
    public Call<SaveCounterListResult> getSaveCounterList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/product/getScenePurchaseCoordinate")
    public Call<SceneBean> getSceneInfo(@QueryMap Map<String, Object> params);

    @GET("/trainning/getScreenType")
    public Call<LiveScreenConfigResult> getScreenType(@QueryMap Map<String, Object> params);

    @GET("/productNewSearch/hotActivityRecommend")
    public Call<CustomBannerBean> getSearchBanner(@QueryMap Map<String, Object> params);

    /**
     * getSearchFiltrate and getSearchFiltrateNew share SearchFiltrateResult. Only the path
     * differs: /productNewSearch or /bff-common-api/productSearch.
     */
    @POST("/productNewSearch/getSearchFiltrate")
    public Call<SearchFiltrateResult> getSearchFiltrate(@Body RequestBody requestBody);

    @POST("/bff-common-api/productSearch/getSearchFiltrateNew")
    public Call<SearchFiltrateResult> getSearchFiltrateNew(@Body RequestBody requestBody);

    @POST("/bringGoods/liveNewSearch")
    public Call<LiveSearchBean> getSearchLive(@Body RequestBody requestBody);

    @POST("/appOnlinePlay/list")
    public Call<LiveListResult> getSearchLiveList(@Body RequestBody requestBody);

    @GET("/productNewSearch/keywordMatching")
    public Call<SearchMatchBeanResult> getSearchMatchTo(@QueryMap Map<String, Object> params);

    @GET("productSearch/getSearchPagePromotionInfo")
    public Call<SearchPromotionInfoResult> getSearchPageInfo();

    @POST("/bff-common-api/productSearch/getSearchPriceAsync")
    public Call<ProductPriceAsyncBean> getSearchPriceAsync(@Body RequestBody requestBody);

    @POST("/shop/search")
    public Call<ShopListResult> getSearchShopList(@Body RequestBody requestBody);

    @POST("/bff-common-api/productSearch/getSearchSpecial")
    public Call<QuerySpecialAdResult> getSearchSpecial(@Body RequestBody requestBody);

    @POST("/shopCart/getSelectedTotalAmount")
    public Call<SelectedTotalAmountResult> getSelectedTotalAmount(@Body RequestBody requestBody);

    @POST("member/package/sendPackage")
    public Call<GetSendPackageResult> getSendPackage(@Body RequestBody requestBody);

    /**
     * Form-encoded POST to a relative Payment/ path. The reply is parsed into SendPhoneCodeResult.
     */
    @FormUrlEncoded
    @POST("Payment/SendValidateCode")
    public Call<SendPhoneCodeResult> getSendValidateCode(@FieldMap Map<String, String> params);

    /**
     * Two service-system endpoints exist: this one under /findManpower returns ServiceSystemBean,
     * and serviceSystem under /findwork/service_system returns ServiceSystemResult.
     */
    @GET("/findManpower/serviceSystem")
    public Call<ServiceSystemBean> getServiceSystem();

    @GET("/hermes-app-api-integration/purchasesharemain/getShareCode")
    public Call<SalesmanInfoResult> getShareCode(@QueryMap Map<String, Object> params);

    @GET("/shop/getCommendedShop")
    public Call<ShopAdResult> getShopAd(@QueryMap Map<String, Object> params);

    @POST("/hermes-app-api-integration/shop/getDetails")
    public Call<ShopGetDetailsResult> getShopGetDetails(@Body RequestBody requestBody);

    @POST("/product/getShopOpenProductList")
    public Call<ShopGoodsData> getShopGoodsDetail(@Body RequestBody requestBody);

    @GET("/order/getShopList")
    public Call<GetShopListResult> getShopList(@QueryMap Map<String, Object> params);

    @GET("/threeHome/getSidebarResp")
    public Call<GetSideBarRespBean> getSidebarResp();

    @GET("/productDetail/getMainInfo")
    public Call<SImpleDetailBean> getSimpleInfo(@QueryMap Map<String, Object> params);

    @POST("/mallAd/getSkuSaleDays")
    public Call<AdSystemSkuSaleDays> getSkuSaleDays(@Body RequestBody requestBody);

    @POST("/findManpower/getHotSearch")
    public Call<SomeOneHotSearchBean> getSomeOneHotSearch(@Body RequestBody requestBody);

    /**
     * getSourceProductDetail and mePostSourceProductDetail share SourceGoodsDetailResult from two
     * /stock paths.
     */
    @GET("/stock/getSourceProductDetail")
    public Call<SourceGoodsDetailResult> getSourceProductDetail(@QueryMap Map<String, Object> params);

    @GET("/findManpower/jobHourlyDetail")
    public Call<SpotWorkPostDetailBean> getSpotWorkPostDetail(@QueryMap Map<String, Object> params);

    @GET("/trainning/subscribe/temporary")
    public Call<SubControllerResult> getSubControlle(@QueryMap Map<String, Object> params);

    @POST("productNewSearch/getSuggestSearch")
    public Call<RelationSearchWordsResultNew> getSuggestSearch(@Body RequestBody requestBody);

    @GET("/homeNew/getTabSubById")
    public Call<TagSubBean> getTagInfo(@QueryMap Map<String, Object> params);

    /**
     * Despite the get prefix, this POSTs a body to /category/saveReqToRedis and returns
     * StringResult.
     */
    @POST("/category/saveReqToRedis")
    public Call<StringResult> getTagTedis(@Body RequestBody requestBody);

    @GET("/news/blackTechnologyExplore")
    public Call<ExploreGoodInfoBean> getTechExploreGoodInfo(@QueryMap Map<String, Object> params);

    @GET("auth/getBindList")
    public Call<ThirdBindingListResult> getThirdBindingList(@QueryMap Map<String, Object> params);

    @POST("/auth/appSaMaPC")
    public Call<StringResult> getToPc(@Body RequestBody requestBody);

    /**
     * The tool calls under /tool are all GETs; getToolListByCategory1 and getToolRecommendList
     * share ToolRecommendData.
     */
    @GET("/tool/apply_type/list")
    public Call<ApplyTypeData> getToolApplyTypeList();

    @GET("/tool/hotSearch")
    public Call<ToolHotKeyWordResult> getToolHotSearchList(@QueryMap Map<String, Object> params);

    @GET("/tool/getListByCatagory1/list")
    public Call<ToolRecommendData> getToolListByCategory1(@QueryMap Map<String, Object> params);

    @GET("/tool/getListByCatagory2/list")
    public Call<MoreToolData> getToolListByCategory2(@QueryMap Map<String, Object> params);

    @GET("/tool/recommend/list")
    public Call<ToolRecommendData> getToolRecommendList();

    @GET("/tool/search")
    public Call<ToolSearchData> getToolSearchList(@QueryMap Map<String, Object> params);

    @GET("/news/channelList")
    public Call<ChannelItemMoke> getTopChannnelList(@QueryMap Map<String, Object> params);

    @POST("/hermes-app-api-integration/touchRemind/getTouchInfoDetail")
    public Call<ReceiveTouchPackageBeanNew> getTouchInfoDetail(@Body RequestBody requestBody);

    @GET("/findManpower/getTypes")
    public Call<GetTypesBean> getTypes(@QueryMap Map<String, Object> params);

    @GET("/news/ugcNewsList")
    public Call<MyNewsBean> getUgcNewsList(@QueryMap Map<String, Object> params);

    @GET("/appMessage/getUpMessageType")
    public Call<GetupMsgtTypeBean> getUpMessageType();

    @GET("product/common/getVersion")
    public Call<UpdateJavaResult> getUpdateData();

    @POST("/hermes-app-api-integration//vod/getUploadVideoConfig")
    public Call<UploadVideoConfigBean> getUploadVideoConfig(@Body RequestBody requestBody);

    @POST("/productNewSearch/getUsePackage")
    public Call<RedPacketinfoBean> getUsePackage(@Body RequestBody requestBody);

    /**
     * A POST with parameters in the URL and an empty body, returning UserFollowPostBean.
     */
    @POST("/findManpower/attentionJobs")
    public Call<UserFollowPostBean> getUserAttentionJobs(@QueryMap Map<String, Object> params);

    @GET("/findManpower/getUserById")
    public Call<UserByIdBean> getUserById();

    @GET("/news/userLikedCommentList")
    public Call<NewsCommentLikedListResult> getUserCommentLikedData(@QueryMap Map<String, Object> params);

    @GET("/member/getMemberInfo")
    public Call<GetUserInfoResult> getUserInfo();

    @GET("/member/getDialog")
    public Call<StringResult> getUserPageDialog();

    @GET("/memberCenter/userSurvey")
    public Call<UserSurverResult> getUserSurvey();

    /**
     * getVhInfo reads with a GET under /trainning/vhalluser, and vhRegister POSTs query parameters
     * with an empty body to the same prefix.
     */
    @GET("/trainning/vhalluser/userinfo")
    public Call<LiveVhInfoResult> getVhInfo(@QueryMap Map<String, Object> params);

    @GET("/news/hermesVideoList")
    public Call<NewsInformationVideoBean> getVideoList(@QueryMap Map<String, Object> params);

    @GET("member/agent/getDesignServiceList")
    public Call<VipHistoryResult> getVipHistory(@QueryMap Map<String, Object> params);

    @GET("/homeNew/getPlusDetail")
    public Call<VipShowInfoBean> getVipShowinfo(@QueryMap Map<String, Object> params);

    /**
     * getWantBuyDetail and mePostWantBuyDetail share WantByDetailResult.
     */
    @GET("/stock/getWantBuyDetail")
    public Call<WantByDetailResult> getWantBuyDetail(@QueryMap Map<String, Object> params);

    @GET("/trainning/getTotalWatchNum")
    public Call<LiveWatchNumResult> getWatchNum(@QueryMap Map<String, Object> params);

    @POST("/bff-common-api/solicitationFor/enquiryWholeDashboardByApp")
    public Call<DashboardBean> getWholeDashboardByApp(@Body RequestBody requestBody);

    @POST("/bff-common-api/solicitationFor/wholeListByApp")
    public Call<IntegrationOrderListBean> getWholeOrderList(@Body RequestBody requestBody);

    /**
     * Form-encoded POST to a relative Crowd/ path. The reply is parsed into
     * GetZhongChouDetailResult.
     */
    @FormUrlEncoded
    @POST("Crowd/GetRaiseOrderDetail")
    public Call<GetZhongChouDetailResult> getZhongChouDetail(@FieldMap Map<String, String> params);

    /**
     * A PUT with only a query map, so Retrofit sends an empty body.
     */
    @PUT("/findwork/remove")
    public Call<StringResult> giveMeOrderRemove(@QueryMap Map<String, Object> params);

    @GET("/findwork/headListBanner")
    public Call<HomeBannerAdBean> headListBanner(@QueryMap Map<String, Object> params);

    /**
     * The /knowledge endpoints mix verbs: lists and edits are POSTs with bodies, knowMe,
     * informById and unreadList are GETs, and removeAnswer and deleteQuestion are DELETEs with
     * query parameters.
     */
    @POST("/knowledge/homeHotList")
    public Call<KnowHomeResult> homeHotList(@Body RequestBody requestBody);

    @GET("/homeNew/homePlusUrl")
    public Call<HomePlusUrlResult> homePlusUrl();

    @POST("/knowledge/questionDetail")
    public Call<KnowHomeDetailResult> homeQuestionDetail(@Body RequestBody requestBody);

    @GET("/knowledge/informById")
    public Call<InformByIdResult> informById(@QueryMap Map<String, Object> params);

    @POST("/knowledge/informList")
    public Call<KnowMessageResult> informList(@Body RequestBody requestBody);

    @POST("/mallAd/insertCooperation")
    public Call<AdSystemNoDataBean> insertCooperation(@Body RequestBody requestBody);

    @POST("/activityBaseService/inspectTicketManager")
    public Call<ActivityManagerResponse> inspectTicketManager(@Body RequestBody requestBody);

    @GET("/product/isCanJoinADelegation")
    public Call<IsCanJoinADelegationResult> isCanJoinADelegation(@QueryMap Map<String, Object> params);

    /**
     * A GET with no arguments whose reply is parsed into GoodsListNavPicResult.
     */
    @GET("/common/isSearchGuide")
    public Call<GoodsListNavPicResult> isSearchGuide();

    @POST("/productDetail/itemSupportStatus")
    public Call<SupportSendBean> isSupportSend(@Body RequestBody requestBody);

    /**
     * jobContactNumber and resumeContactNumber return StringResult from GET /findManpower paths.
     */
    @GET("/findManpower/jobContactNumber")
    public Call<StringResult> jobContactNumber(@QueryMap Map<String, Object> params);

    @GET("/memberCenterNew/vipLogin/jumpInfo")
    public Call<JumpToTheVIPLoungeResult> jumpInfo();

    @GET("/knowledge/me")
    public Call<KnowUserResult> knowMe();

    @POST("/knowledge/labelList")
    public Call<LabelListResult> labelList(@Body RequestBody requestBody);

    /**
     * listSourceProduct and listWantBuy POST a body and share UserReleaseSourceResult. Their
     * ForRecommend variants POST with no parameters, so with empty bodies, and share
     * RecommendGoodsResult.
     */
    @POST("/stock/listSourceProduct")
    public Call<UserReleaseSourceResult> listSourceProduct(@Body RequestBody requestBody);

    @POST("/stock/listSourceProductForRecommend")
    public Call<RecommendGoodsResult> listSourceProductForRecommend();

    @POST("/stock/listWantBuy")
    public Call<UserReleaseSourceResult> listWantBuy(@Body RequestBody requestBody);

    @POST("/stock/listWantBuyForRecommend")
    public Call<RecommendGoodsResult> listWantBuyForRecommend();

    @GET("/appOnlinePlay/getLiveBroadcastCourseId")
    public Call<LiveIsTrueRoomResult> liveIsTrueRoom(@QueryMap Map<String, Object> params);

    /**
     * A GET under /trainning/saveUserLiked; the action is carried entirely by the query
     * parameters.
     */
    @GET("/trainning/saveUserLiked")
    public Call<LiveLikedBean> liveLiked(@QueryMap Map<String, Object> params);

    @GET("/appOnlinePlay/getClassifyList")
    public Call<LiveSearchAllClassResult> liveSearchAllClassData(@QueryMap Map<String, Object> params);

    @GET("/bringGoods/liveShowWindowPricing")
    public Call<LiveSaleAdRpGoodsResult> liveShowWindowPricing(@QueryMap Map<String, Object> params);

    /**
     * Password login posts to auth/micLoginUpdateLog and returns NewLoginResult. SMS-based login
     * goes through verifySmsCodeRegisterLogin, which returns NewRegisterResult.
     */
    @POST("auth/micLoginUpdateLog")
    public Call<NewLoginResult> login(@Body RequestBody requestBody);

    @POST("/bff-common-api/user/actions/log/loginAndOrderLog")
    public Call<NullResult> loginAndOrderLog(@Body RequestBody requestBody);

    /**
     * Logout is a GET with a query map to auth/logout.
     */
    @GET("auth/logout")
    public Call<CommonStringResult> logout(@QueryMap Map<String, Object> params);

    @POST("/stock/lookSourceProduct")
    public Call<UserLookSourceResult> lookSourceProduct(@Body RequestBody requestBody);

    @POST("/stock/lookWantBuy")
    public Call<UserLookWantByResult> lookWantBuy(@Body RequestBody requestBody);

    @GET("/home/luckyDraw")
    public Call<LuckyDrawResult> lucyDrawConfig(@QueryMap Map<String, Object> params);

    @POST("/knowledge/meAnswerQuestionDetail")
    public Call<KnowHomeDetailResult> meAnswerQuestionDetail(@Body RequestBody requestBody);

    @POST("/findManpower/meContactJob")
    public Call<UserContactWorkBean> meContactJob(@Body RequestBody requestBody);

    @POST("/findManpower/meContactResume")
    public Call<UserContactPersonnelBean> meContactResume(@Body RequestBody requestBody);

    /**
     * meCrowdProjectDetail, meLookProjectDetail, projectDetail and projectDetailSelf all parse
     * into OrdinaryDetailBean from four routes.
     */
    @GET("/findwork/meCrowdProjectDetail")
    public Call<OrdinaryDetailBean> meCrowdProjectDetail(@QueryMap Map<String, Object> params);

    @POST("/findwork/meLookProject")
    public Call<MePostCrowdProjectBean> meLookProject(@Body RequestBody requestBody);

    @GET("/findwork/meLookProjectDetail")
    public Call<OrdinaryDetailBean> meLookProjectDetail(@QueryMap Map<String, Object> params);

    @GET("/stock/mePostSourceProductDetail")
    public Call<SourceGoodsDetailResult> mePostSourceProductDetail(@QueryMap Map<String, Object> params);

    @GET("/stock/mePostWantBuyDetail")
    public Call<WantByDetailResult> mePostWantBuyDetail(@QueryMap Map<String, Object> params);

    @POST("/knowledge/meQuestionList")
    public Call<UserQuestionsItemResult> meQuestionList(@Body RequestBody requestBody);

    @GET("/findwork/memberCardCount")
    public Call<MemberCountBean> memberCardCount(@QueryMap Map<String, Object> params);

    @GET("/findwork/memberCardList")
    public Call<MemberCardListBean> memberCardList(@QueryMap Map<String, Object> params);

    @POST("/memberCenterNew/memberCenterPlus")
    public Call<MemberPlusNewBean> memberCenterPlus(@Body RequestBody requestBody);

    @POST("/findwork/memberOrderCommit")
    public Call<MemberCardPayOrderBean> memberOrderCommit(@Body RequestBody requestBody);

    /**
     * Phone and password changes go to /auth/updateMobile and /auth/updataPwd, each with its own
     * result class.
     */
    @POST("/auth/updateMobile")
    public Call<ModifyPhoneResult> modifyPhone(@Body RequestBody requestBody);

    @POST("/auth/updataPwd")
    public Call<ModifyPwdResult> modifyPwd(@Body RequestBody requestBody);

    @GET("/training/earnIntegral/needClock")
    public Call<IntegralStateAndConfigNewResult> needClock();

    @POST("auth/newRegister")
    public Call<NewRegisterResult> newRegister(@Body RequestBody requestBody);

    @GET("/threeHome/notice")
    public Call<HomeNoticeResps> notice();

    @POST("member/noviceShare")
    public Call<NoviceShareResult> noviceShare(@Body RequestBody requestBody);

    @POST("/product/huoPinShare")
    public Call<HuoPinShareResult> huoPinShare(@Body RequestBody requestBody);

    // 以下为较早页面的请求：第一次提交中没有给出这些接口的路径，
    // 每个路径都是按请求的包名和类名拼出的占位路径
    // 设置提现账号（api.wallet.BindAccountRequest）
    @POST("/wallet/bindAccount")
    public Call<StringResult> bindWalletAccount(@Body RequestBody requestBody);

    // 删除一条消息（net.api.message.delete.DeleteMessageRequest）
    @POST("/message/delete")
    public Call<DeleteMessageResult> deleteMessage(@Body RequestBody requestBody);

    // 开通/续费会员下单（http.vip.submit.VipSubmitRequest）
    @POST("/vip/submit")
    public Call<VipSubmitResult> vipSubmit(@Body RequestBody requestBody);

    // 城市合伙人佣金明细（net.partner.request.CommissionDetailRequest）
    @GET("/partner/commissionDetail")
    public Call<CommissionDetailResult> commissionDetail(@QueryMap Map<String, Object> params);

    // 积分商城兑换结算信息（net.scoremall.exchange.SettlementRequest）
    @GET("/scoreMall/exchange/settlement")
    public Call<ExchangeSettlementResult> scoreMallSettlement(@QueryMap Map<String, Object> params);

    // 积分商城提交兑换（net.scoremall.exchange.ExchangeRequest）
    @POST("/scoreMall/exchange/submit")
    public Call<ExchangeSubmitResult> scoreMallExchange(@Body RequestBody requestBody);

    // 立即购买的结算信息（net.settlement.detail.FetchSettlementRequest）
    @GET("/settlement/detail")
    public Call<SettlementDetailResult> fetchSettlement(@QueryMap Map<String, Object> params);

    // 立即购买提交订单（net.settlement.order.OrderSubmitRequest）
    @POST("/settlement/order/submit")
    public Call<OrderSubmitResult> orderSubmit(@Body RequestBody requestBody);

    // 合并付款的订单号（http.mergepay.orderids.OrderIdsRequest）
    @GET("/mergePay/orderIds")
    public Call<StringResult> orderIds(@QueryMap Map<String, Object> params);

    @GET("/findwork/work-task/offerExtract")
    public Call<DemandOfferBean> offerExtract(@QueryMap Map<String, Object> params);

    @POST("/findwork/openWork")
    public Call<StringResult> openWork(@Body RequestBody requestBody);

    /**
     * orderCancel and postForward_orderCancel both return OrderCancelResult; the second route goes
     * through /tranfer/tranferJsonPost.
     */
    @POST("/order/cancelOrder")
    public Call<OrderCancelResult> orderCancel(@Body RequestBody requestBody);

    @HTTP(hasBody = true, method = "DELETE", path = "/order/delOrder")
    public Call<OrderDeleteResult> orderDelete(@Body RequestBody requestBody);

    @POST("/order/sureOrderAfter")
    public Call<OrderSureResult> orderSure(@Body RequestBody requestBody);

    @POST("/findwork/orderWork")
    public Call<OrderWorkBean> orderWork(@Body RequestBody requestBody);

    @GET("/findwork/orderWorkAgreement")
    public Call<ProjectAgreementBean> orderWorkAgreement(@QueryMap Map<String, Object> params);

    @GET("/findwork/orderWorkDetail")
    public Call<OrderWorkDetailBean> orderWorkDetail(@QueryMap Map<String, Object> params);

    /**
     * Shares CompanyTypeResult with companyType and registerTpye.
     */
    @GET("auth/cooperativeTypes")
    public Call<CompanyTypeResult> otherType();

    @POST("order/mPaySubmit")
    public Call<PaySubmitResult> paySubmit(@Body RequestBody requestBody);

    /**
     * A POST with parameters in the URL and an empty body. The reply is parsed into
     * PdfDownloadBean instead of a raw ResponseBody as in downloadHaibao.
     */
    @POST("/findwork/checklog/pdf/download")
    public Call<PdfDownloadBean> pdfdownload(@QueryMap Map<String, Object> params);

    @POST("/findManpower/perfectInformation")
    public Call<StringResult> perfectInformation(@Body RequestBody requestBody);

    @POST("/member/perfectPassWord")
    public Call<StringResult> perfectPassWord(@Body RequestBody requestBody);

    @POST("/privacy/policyPage")
    public Call<PolicyPageResult> policyPage();

    /**
     * A Call instance can run only once, so polling means calling this method again, or cloning
     * the Call, for each round. submitZalbeLia posts the order these polls follow.
     */
    @GET("/order/homedocoin/poll")
    public Call<ZalbeLiaPollResult> pollZalbeLia(@QueryMap Map<String, Object> params);

    @POST("/trainning/add/feedback")
    public Call<NewBaseHttpResult> postFeedBack(@Body RequestBody requestBody);

    @GET("/trainning/add/user/concerns")
    public Call<NewBaseHttpResult> postFollow(@QueryMap Map<String, Object> params);

    // JSON requests relayed through the server-side forwarding endpoint
    @POST("/tranfer/tranferJsonPost")
    public Call<GetMyAccountResult> postForward_AccountInfo(@Body RequestBody requestBody);

    @POST("/tranfer/tranferJsonPost")
    public Call<MyCustomAllBandResult> postForward_GetAllCustomBrandList(@Body RequestBody requestBody);

    @POST("/tranfer/tranferJsonPost")
    public Call<MyCustomAllProductResult> postForward_GetAllCustomProductList(@Body RequestBody requestBody);

    @POST("/tranfer/tranferJsonPost")
    public Call<ApplyTixianResult> postForward_applyNewTixian(@Body RequestBody requestBody);

    @POST("/tranfer/tranferJsonPost")
    public Call<SetPayPasswordResult> postForward_getPayPasswordResult(@Body RequestBody requestBody);

    @POST("/tranfer/tranferJsonPost")
    public Call<RechargeRecordResult> postForward_getRechargeResult(@Body RequestBody requestBody);

    @POST("/tranfer/tranferJsonPost")
    public Call<OrderCancelResult> postForward_orderCancel(@Body RequestBody requestBody);

    @POST("/knowledge/postInterest")
    public Call<StringResult> postInterest(@Body RequestBody requestBody);

    @POST("/knowledge/postQuestion")
    public Call<StringResult> postQuestion(@Body RequestBody requestBody);

    @POST("/knowledge/postQuestionAnswer")
    public Call<StringResult> postQuestionAnswer(@Body RequestBody requestBody);

    /**
     * The three findManpower save calls (postSaveHourlyJobso, postSaveJobInfo, postSaveResume)
     * POST a body and return GetIntegralResult. Their update counterparts are PUTs returning
     * StringResult.
     */
    @POST("/findManpower/saveHourlyJobs")
    public Call<GetIntegralResult> postSaveHourlyJobso(@Body RequestBody requestBody);

    @POST("/findManpower/saveJobInfo")
    public Call<GetIntegralResult> postSaveJobInfo(@Body RequestBody requestBody);

    @POST("/findManpower/saveResume")
    public Call<GetIntegralResult> postSaveResume(@Body RequestBody requestBody);

    @POST("/trainning/subscribe/login")
    public Call<SubLoginResult> postSubLogin(@Body RequestBody requestBody);

    /**
     * The postTranfer_ methods share /tranfer/tranferJsonPost with the postForward_ ones, so the
     * method chosen again decides the result class.
     */
    @POST("/tranfer/tranferJsonPost")
    public Call<NewBaseHttpResult> postTranfer_deleteAllHistoricalSearchInfo(@Body RequestBody requestBody);

    @POST("/tranfer/tranferJsonPost")
    public Call<NewBaseHttpResult> postTranfer_deleteHistoricalSearchInfo(@Body RequestBody requestBody);

    @POST("/tranfer/tranferJsonPost")
    public Call<NewBaseHttpResult> postTranfer_findGoodsManual(@Body RequestBody requestBody);

    @POST("/tranfer/tranferJsonPost")
    public Call<AssociativeWordSearchResult> postTranfer_getAssociativeWordSearch(@Body RequestBody requestBody);

    @POST("/tranfer/tranferJsonPost")
    public Call<GetHistoricalSearchInfoResult> postTranfer_getHistoricalSearchInfo(@Body RequestBody requestBody);

    /**
     * Despite the post prefix this is a GET to /auth/sendMessage with a query map, parsed into
     * VerifyResult.
     */
    @GET("/auth/sendMessage")
    public Call<VerifyResult> postVerify(@QueryMap Map<String, Object> params);

    @GET("/findwork/projectAgreement")
    public Call<ProjectAgreementBean> projectAgreement(@QueryMap Map<String, Object> params);

    @POST("/findwork/projectDetail")
    public Call<OrdinaryDetailBean> projectDetail(@QueryMap Map<String, Object> params);

    /**
     * demandId is percent-encoded into {demand_id}, and null throws IllegalArgumentException.
     * projectDetail reaches the same result class with a POST and a query map.
     */
    @GET("/findwork/detail/{demand_id}")
    public Call<OrdinaryDetailBean> projectDetailSelf(@Path("demand_id") String demandId);

    @POST("/findwork/projectFeedback")
    public Call<ProjectFeedBackListBean> projectFeedback(@Body RequestBody requestBody);

    @GET("/findwork/projectFeedbackRemindCount")
    public Call<ProjectFeedBackRemindBean> projectFeedbackRemindCount();

    @GET("/findwork/me")
    public Call<UserInfoBean> projectMe();

    /**
     * promptByReachFloatImage and receiveTouchPackage use relative homePage/ paths, so they
     * resolve under the base path, unlike the /home paths.
     */
    @GET("homePage/promptByReachFloatImage")
    public Call<PromptByReachFloatImageBean> promptByReachFloatImage();

    @GET("/findwork/providerCenterConfirm")
    public Call<ProviderCenterConfirmResult> providerCenterConfirm();

    @GET("/home/activity/purchase")
    public Call<PurchaseBean> purchase();

    @GET("/recommend/purchaseListBanner")
    public Call<SlideOverBannerResult> purchaseListBanner();

    @POST("/bff-common-api/productSearch/queryHotWord")
    public Call<QueryHotKeyWordBean> queryHotWord(@Body RequestBody requestBody);

    @GET("/bff-common-api/productSearch/queryKeyWordJump")
    public Call<QueryKeyWordMatchJumpResult> queryKeyWordJump(@QueryMap Map<String, Object> params);

    @GET("/bff-common-api/productSearch/queryProductGroupList")
    public Call<QueryProductGroupListResult> queryProductGroupList(@QueryMap Map<String, Object> params);

    @GET("/knowledge/questionAuditListDetail")
    public Call<AddQuestionsResult> questionAuditListDetail(@QueryMap Map<String, Object> params);

    /**
     * A POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("/memberCenter/reasonForCancellation")
    public Call<ReasonForCancellationResult> reasonForCancellation();

    @POST("homePage/receiveTouchPackage")
    public Call<ReceiveTouchPackageBean> receiveTouchPackage(@Body RequestBody requestBody);

    @GET("/common/address/auto/recognition")
    public Call<SingleAddressResult> recognition(@QueryMap Map<String, Object> params);

    /**
     * A PUT with only query parameters, so the body is empty. deletePostJobs has the same shape.
     */
    @PUT("/findManpower/recoverPostJobs")
    public Call<StringResult> recoverPostJobs(@QueryMap Map<String, Object> params);

    @GET("/homedocoin/getBalance")
    public Call<ZalbeLiaHomePageRefreshResult> refreshZalbeliaHomePage();

    /**
     * refundref and returnPush both POST a body under /order/about/return/cancel, with different
     * result classes.
     */
    @POST("/order/about/return/cancel/detail/refundref")
    public Call<RefundrefResult> refundref(@Body RequestBody requestBody);

    @POST("auth/register")
    public Call<CommonStringResult> register(@Body RequestBody requestBody);

    @GET("auth/registerIdentity")
    public Call<CompanyTypeResult> registerTpye();

    @GET("/common/registeredSuccessMsg")
    public Call<RegisteredSuccessResult> registeredSuccessMsg();

    @POST("/memberCenter/relinquishRights")
    public Call<RelinquishRightsResult> relinquishRights();

    @DELETE("/knowledge/removeAnswer")
    public Call<StringResult> removeAnswer(@QueryMap Map<String, Object> params);

    @DELETE("/findwork/removeThirdParty")
    public Call<StringResult> removeThirdParty(@QueryMap Map<String, Object> params);

    @POST("/findwork/republish")
    public Call<StringResult> republish(@QueryMap Map<String, Object> params);

    @GET("/findManpower/resumeContactNumber")
    public Call<StringResult> resumeContactNumber(@QueryMap Map<String, Object> params);

    @GET("/order/about/return/detail")
    public Call<AboutReturnDetailResult> returnDetail(@QueryMap Map<String, Object> params);

    /**
     * Creates the return application. cancelReturnApply withdraws one, and getJavaReturnGoodsList
     * and getAllReturnGoodsList list them.
     */
    @POST("/order/returnsApply")
    public Call<NewBaseHttpResult> returnGoods(@Body RequestBody requestBody);

    @POST("/order/about/return/cancel/push")
    public Call<ReturnPushResult> returnPush(@Body RequestBody requestBody);

    @POST("home/saveCustomized")
    public Call<CommonStringResult> saveCustomized(@Body RequestBody requestBody);

    @GET("/trainning/saveIntegral")
    public Call<IntegralSaveResult> saveIntegral(@QueryMap Map<String, Object> params);

    @POST("/trainning/user/save/invite")
    public Call<NewBaseHttpResult> saveInvite(@Body RequestBody requestBody);

    /**
     * A PUT with parameters in the URL and an empty body. One path covers saving and deleting, so
     * the query values decide which happens.
     */
    @PUT("/findManpower/saveOrDelAttentionResumeDetail")
    public Call<StringResult> saveOrDelAttentionResumeDetail(@QueryMap Map<String, Object> params);

    @POST("/findwork/saveProject")
    public Call<GetIntegralResult> saveProject(@Body RequestBody requestBody);

    /**
     * saveReadRecord and saveShareRecord POST a body to /member. saveShareNum is a GET under
     * /news.
     */
    @POST("/member/saveReadNewsAnniversary")
    public Call<NewBaseHttpResult> saveReadRecord(@Body RequestBody requestBody);

    @GET("/news/shareNum")
    public Call<NewBaseHttpResult> saveShareNum(@QueryMap Map<String, Object> params);

    @POST("/member/saveShareNewsAnniversary")
    public Call<NewBaseHttpResult> saveShareRecord(@Body RequestBody requestBody);

    /**
     * saveSourceProduct and saveWantBuy create the entries. updateSourceProductStatusById and
     * updateWantBuyStatusById change their status, both with a body.
     */
    @POST("/stock/saveSourceProduct")
    public Call<StringResult> saveSourceProduct(@Body RequestBody requestBody);

    /**
     * A GET with no arguments that still writes on the server; it can only identify the user from
     * what the client sends outside these parameters, such as headers.
     */
    @GET("/findManpower/saveUserInfo")
    public Call<StringResult> saveUserInfo();

    @POST("/stock/saveWantBuy")
    public Call<StringResult> saveWantBuy(@Body RequestBody requestBody);

    @GET("/trainning/saveWatchLog")
    public Call<SaveWatchLogResult> saveWatchLog(@QueryMap Map<String, Object> params);

    /**
     * Same POST /findwork/scene as findWorkScene. Here the reply is parsed into SceneImageBean.
     */
    @POST("/findwork/scene")
    public Call<SceneImageBean> scene(@QueryMap Map<String, Object> params);

    @GET("/product/scenePurchaseInitInfo")
    public Call<ScenePurchaseInitInfoResult> scenePurchaseInitInfo();

    @POST("/productDetail/fastBuy")
    public Call<SeckillOrderPayBean> seckillOrderPay(@Body RequestBody requestBody);

    /**
     * A GET with no parameters at all to auth/newSms/sms/send. Any target number has to come from
     * outside the declared parameters.
     */
    @GET("auth/newSms/sms/send")
    public Call<StringResult> send();

    /**
     * Sending and verifying an SMS code use auth/sendVerCode and auth/verifyCode, both returning
     * CommonStringResult.
     */
    @POST("auth/sendVerCode")
    public Call<CommonStringResult> sendSmsCode(@Body RequestBody requestBody);

    @GET("/findwork/service_system")
    public Call<ServiceSystemResult> serviceSystem();

    @POST("/hermes-app-api-integration/accountCity/setCity")
    public Call<CityResult> setCity(@Body RequestBody requestBody);

    @POST("/appMessage/setUpMessageType")
    public Call<NullResult> setUpMessageType(@Body RequestBody requestBody);

    @GET("/stock/shareStock")
    public Call<ShareStockResult> shareStock(@QueryMap Map<String, Object> params);

    @POST("/order/shopCancel")
    public Call<StringResult> shopCancel(@Body RequestBody requestBody);

    /**
     * Adding to the cart returns ShopCartAddResult, while the neighbouring update and delete calls
     * return StringResult.
     */
    @POST("/shopCartV2/add")
    public Call<ShopCartAddResult> shopCartAdd(@Body RequestBody requestBody);

    @POST("/shopCart/delete")
    public Call<StringResult> shopCartDelete(@Body RequestBody requestBody);

    @POST("/shopCartV2/update")
    public Call<StringResult> shopCartUpdate(@Body RequestBody requestBody);

    @POST("/stock/shopRecommend")
    public Call<HomeDiscountResult> shopRecommend(@Body RequestBody requestBody);

    /**
     * Shop-street data comes from /street/shopStreetPage with a query map and /street/index with
     * none.
     */
    @GET("/street/shopStreetPage")
    public Call<ShopStreetPageResult> shopStreetPage(@QueryMap Map<String, Object> params);

    @GET("/activityBaseService/signatureVerification")
    public Call<ActivityQrCodingResponse> signatureVerification(@QueryMap Map<String, Object> params);

    @GET("/activityBaseService/signupActivityDetail")
    public Call<ActivityAssistantDetailResponse> signupActivityDetail(@QueryMap Map<String, Object> params);

    /**
     * slideOverBanner and purchaseListBanner both return SlideOverBannerResult from /homeNew and
     * /recommend.
     */
    @GET("/homeNew/slideOverBanner")
    public Call<SlideOverBannerResult> slideOverBanner();

    /**
     * A POST with query parameters and an empty body, whose reply is parsed into
     * LiveMsgFilterResult.
     */
    @POST("/trainning/sendText")
    public Call<LiveMsgFilterResult> smsFliter(@QueryMap Map<String, Object> params);

    @POST("/news/updateSortFollow")
    public Call<NewBaseHttpResult> sortMedia(@Body RequestBody requestBody);

    /**
     * stockIndexCms and storeRecommend are POSTs with no parameters, so their bodies are empty.
     */
    @POST("/stock/stockIndexCms")
    public Call<StockIndexCmsResult> stockIndexCms();

    @POST("/stock/storeRecommend")
    public Call<HomeShopResult> storeRecommend();

    @GET("/street/index")
    public Call<StreetIndexResult> streetIndex();

    @POST("member/complaints/addOrdertComplaint")
    public Call<SubmitComplaintResult> submitComplaint(@Body RequestBody requestBody);

    @POST("/productDetail/addConsultation")
    public Call<StringResult> submitGoodsQuestion(@Body RequestBody requestBody);

    @POST("/order/homedocoin/submit")
    public Call<ZalbeLiaSubmitResult> submitZalbeLia(@Body RequestBody requestBody);

    @POST("/news/batchComplaint")
    public Call<NewBaseHttpResult> submitReport(@Body RequestBody requestBody);

    @POST("/trainning/subscribe")
    public Call<NewBaseHttpResult> subscribeClass(@Body RequestBody requestBody);

    @GET("/findwork/successWork")
    public Call<StringResult> successWork(@QueryMap Map<String, Object> params);

    @GET("/findwork/systemTelAndServiceTime")
    public Call<SystemTelAndServiceTimeBean> systemTelAndServiceTime();

    @POST("/stock/banner")
    public Call<TailGoodsBanner> tailGoodsBanner(@Body RequestBody requestBody);

    @GET("/stock/me")
    public Call<TailGoodsMeResult> tailGoodsMe();

    @POST("/news/taskLogAddApp")
    public Call<StringResult> taskLogAddApp(@Body RequestBody requestBody);

    @POST("/tencent/compare/recode")
    public Call<CommonStringResult> tencentAd(@Body RequestBody requestBody);

    /**
     * Register-and-bind goes through auth/micBindRegisterMerge and returns NewRegisterResult, like
     * newRegister and updateUserNameAndPs.
     */
    @POST("auth/micBindRegisterMerge")
    public Call<NewRegisterResult> thirdRegister(@Body RequestBody requestBody);

    @POST("/findwork/trafficVolume")
    public Call<TrafficVolumeBean> trafficVolume(@Body RequestBody requestBody);

    @GET("auth/unbindAuth")
    public Call<CommonStringResult> unBindingThirdParty(@QueryMap Map<String, Object> params);

    /**
     * The read is a GET with a query map; the update, updateUnofficalProvider, is a PUT with a
     * body.
     */
    @GET("/findwork/unofficalProvider")
    public Call<UnofficalProviderResult> unofficalProvider(@QueryMap Map<String, Object> params);

    @GET("/knowledge/unreadList")
    public Call<UnreadListResult> unreadList();

    @POST("/member/updateDefAddress")
    public Call<NewBaseHttpResult> updateAddress(@Body RequestBody requestBody);

    /**
     * updateAnswers posts to /knowledge/updateAnswers and updateBest to /knowledge/updateAnswer;
     * the paths differ by a single letter.
     */
    @POST("/knowledge/updateAnswers")
    public Call<StringResult> updateAnswers(@Body RequestBody requestBody);

    @PUT("/findManpower/attentionJobInfoDetail")
    public Call<StringResult> updateAttentionJobInfoDetail(@QueryMap Map<String, Object> params);

    @POST("/knowledge/updateAnswer")
    public Call<StringResult> updateBest(@Body RequestBody requestBody);

    /**
     * The Java name and the path differ: this POSTs to /shopCart/addShopCart and returns
     * StringResult.
     */
    @POST("/shopCart/addShopCart")
    public Call<StringResult> updateCart(@Body RequestBody requestBody);

    @POST("auth/updataEnterprisesType")
    public Call<CommonStringResult> updateCompanyInfo(@Body RequestBody requestBody);

    @POST("/member/companyRegisterSetup")
    public Call<CommonStringResult> updateCompanyRegisterInfo(@Body RequestBody requestBody);

    /**
     * The findManpower edits are PUTs with a body: updateHourlyJobs, updateJobs,
     * updateOrSaveHourlyJobsDetails, updateOrSaveResumeWorkExp, updateResume and updateResumeP.
     */
    @PUT("/findManpower/updateHourlyJobs")
    public Call<StringResult> updateHourlyJobs(@Body RequestBody requestBody);

    @POST("/knowledge/updateInforms")
    public Call<StringResult> updateInforms(@Body RequestBody requestBody);

    /**
     * Despite the update prefix, updateJobHourlyById and updateJobInfoById are GETs that return
     * AddSpotPostBean and AddPostBean.
     */
    @GET("/findManpower/updateJobHourlyById")
    public Call<AddSpotPostBean> updateJobHourlyById(@QueryMap Map<String, Object> params);

    @GET("/findManpower/updateJobInfoById")
    public Call<AddPostBean> updateJobInfoById(@QueryMap Map<String, Object> params);

    @PUT("/findManpower/updateJobs")
    public Call<StringResult> updateJobs(@Body RequestBody requestBody);

    @POST("/findwork/updateMePostCrowdProject")
    public Call<MePostCrowdProjectBean> updateMePostCrowdProject(@Body RequestBody requestBody);

    @POST("/order/addOrUpdateNoticeInfo")
    public Call<StringResult> updateMessageNotice(@Body RequestBody requestBody);

    @PUT("/findManpower/updateOrSaveHourlyJobsDetails")
    public Call<StringResult> updateOrSaveHourlyJobsDetails(@Body RequestBody requestBody);

    @PUT("/findManpower/updateOrSaveResumeWorkExp")
    public Call<StringResult> updateOrSaveResumeWorkExp(@Body RequestBody requestBody);

    /**
     * Password endpoints differ by path: /member/updatePassWord here, /member/perfectPassWord, and
     * /auth/updataPwd for modifyPwd.
     */
    @POST("/member/updatePassWord")
    public Call<StringResult> updatePassWord(@Body RequestBody requestBody);

    @POST("/custom/get/zalbelia")
    public Call<StringResult> updatePhoneInfo(@Body RequestBody requestBody);

    @POST("/knowledge/updateQuestion")
    public Call<StringResult> updateQuestion(@Body RequestBody requestBody);

    @PUT("/findManpower/updateResume")
    public Call<StringResult> updateResume(@Body RequestBody requestBody);

    @GET("/findManpower/updateResumeById")
    public Call<AddResumeBean> updateResumeById();

    @PUT("/findManpower/updateResumeProjectExp")
    public Call<StringResult> updateResumeP(@Body RequestBody requestBody);

    @POST("/stock/updateSourceProductStatusById")
    public Call<StringResult> updateSourceProductStatusById(@Body RequestBody requestBody);

    @PUT("/findwork/updateUnofficalProvider")
    public Call<StringResult> updateUnofficalProvider(@Body RequestBody requestBody);

    @POST("/threeHome/updateUserApplicationList")
    public Call<NullResult> updateUserApplicationList(@Body RequestBody requestBody);

    /**
     * Like getHostName, the url argument supplies the full target, absolute or relative to the
     * base. The reply is parsed into BaseHttpResult.
     */
    @POST
    public Call<BaseHttpResult> updateUserBehaviors(@Url String url, @Body RequestBody requestBody);

    /**
     * A PUT with a body to /memberCenter/updateMemberInfo.
     */
    @PUT("/memberCenter/updateMemberInfo")
    public Call<NewBaseHttpResult> updateUserInfo(@Body RequestBody requestBody);

    @POST("auth/updateUserNameAndPs")
    public Call<NewRegisterResult> updateUserNameAndPs(@Body RequestBody requestBody);

    @POST("/stock/updateWantBuyStatusById")
    public Call<StringResult> updateWantBuyStatusById(@Body RequestBody requestBody);

    @POST("/order/updatedeliveryDate")
    public Call<StringResult> updatedeliveryDate(@Body RequestBody requestBody);

    /**
     * A POST with parameters in the URL and an empty body.
     */
    @POST("/memberCenter/updateBorwseStatus")
    public Call<NewBaseHttpResult> updaterInspireStatus(@QueryMap Map<String, Object> params);

    @Multipart
    @POST("/common/sync/upload")
    public Call<ReturnResult> upload(@QueryMap Map<String, Object> params, @Part MultipartBody.Part file);

    @POST("/common/yiGuan/BuyPoint")
    public Call<StringResult> uploadObtarenInfo(@Body RequestBody requestBody);

    /**
     * Same shape as upload, but it targets member/fileUpload/fileSave relative to the base URL and
     * returns StringResult.
     */
    @Multipart
    @POST("member/fileUpload/fileSave")
    public Call<StringResult> uploadFiles(@QueryMap Map<String, Object> params, @Part MultipartBody.Part file);

    /**
     * Same shape as upload and the same ReturnResult class, at the long-polling upload path.
     */
    @Multipart
    @POST("/common/async/callable/long-polling/upload")
    public Call<ReturnResult> uploadFilesReturn(@QueryMap Map<String, Object> params, @Part MultipartBody.Part file);

    /**
     * Same multipart shape, returning StringResult.
     */
    @Multipart
    @POST("/member/updeteMemberPhoto")
    public Call<StringResult> uploadMemberPhoto(@QueryMap Map<String, Object> params, @Part MultipartBody.Part file);

    @GET("/findwork/userHomePopup")
    public Call<UserHomePopupResult> userHomePopup();

    @GET("/findwork/userMessage")
    public Call<UserMessageResult> userMessage();

    @GET("/findwork/userOffer")
    public Call<UserOfferBean> userOffer(@QueryMap Map<String, Object> params);

    @POST("/order/verifyDelivery")
    public Call<StringResult> verifyDelivery(@Body RequestBody requestBody);

    @POST("auth/verifyCode")
    public Call<CommonStringResult> verifySmsCode(@Body RequestBody requestBody);

    /**
     * Returns NewRegisterResult, the class newRegister uses.
     */
    @POST("/auth/newSms/registerLogin")
    public Call<NewRegisterResult> verifySmsCodeRegisterLogin(@Body RequestBody requestBody);

    /**
     * A POST with parameters in the URL and an empty body.
     */
    @POST("/trainning/vhalluser/register")
    public Call<LiveVhRegisterInfoResult> vhRegister(@QueryMap Map<String, Object> params);

    @GET("/memberCenterNew/weclick")
    public Call<NullResult> weclick();

    /**
     * Work tasks: workTask lists with a body, workTaskDetail reads with a GET, and workTaskConfirm
     * and workTaskRefuse (path /findwork/refuse) answer with a body.
     */
    @POST("/findwork/workTask")
    public Call<WorkTaskBean> workTask(@Body RequestBody requestBody);

    @POST("/findwork/workTaskConfirm")
    public Call<StringResult> workTaskConfirm(@Body RequestBody requestBody);

    @GET("/findwork/workTaskDetail")
    public Call<WorkTaskDetailBean> workTaskDetail(@QueryMap Map<String, Object> params);

    @POST("/findwork/refuse")
    public Call<StringResult> workTaskRefuse(@Body RequestBody requestBody);

    /**
     * wyOrders lists with a body, wyOrderDetail reads with a GET, and wyOrderAppraise posts an
     * appraisal.
     */
    @POST("/findwork/wyOrderAppraise")
    public Call<StringResult> wyOrderAppraise(@Body RequestBody requestBody);

    @GET("/findwork/wyOrderDetail")
    public Call<WyOrderDetailBean> wyOrderDetail(@QueryMap Map<String, Object> params);

    @POST("/findwork/wyOrders")
    public Call<WyOrdersBean> wyOrders(@Body RequestBody requestBody);

    // 以下为旧页面的请求：第一次提交中没有写出这些接口的路径，
    // 每个路径都是按请求的名字拼成的占位路径（请求体均为 json）

    // 服务页栏目
    @POST("/servicePage")
    public Call<ServicePageResult> getServicePage(@Body RequestBody requestBody);

    // 用户选择的服务
    @POST("/service/list")
    public Call<ServicePageResult> getServiceList(@Body RequestBody requestBody);

    // 收银台：订单的支付信息
    @POST("/cashier/orderInfo")
    public Call<OrderInfoBean> getCashierOrderInfo(@Body RequestBody requestBody);

    // 积分商城：兑换订单详情
    @POST("/scoreMall/exchange/detail")
    public Call<UserExchangeOrderData> getExchangeOrderDetail(@Body RequestBody requestBody);

    // 积分商城：兑换记录列表
    @POST("/scoreMall/exchange/list")
    public Call<List<UserExchangeOrderData>> getExchangeList(@Body RequestBody requestBody);

    // 城市合伙人：好友详情
    @POST("/partner/friendDetail")
    public Call<FriendDeatilData> getFriendDetail(@Body RequestBody requestBody);

    // 积分商城：分类列表
    @POST("/scoreMall/category/list")
    public Call<List<PickerItem>> getScoreCategoryList(@Body RequestBody requestBody);

    // 积分商城：积分商品详情
    @POST("/scoreMall/goods/detail")
    public Call<IntergalGoodsDetailData> getIntegralGoodsDetail(@Body RequestBody requestBody);

    // 拼单尾款：提交支付
    @POST("/order/payment/submit")
    public Call<PaymentResult> submitPayment(@Body RequestBody requestBody);

    // 拼单尾款：结算信息
    @POST("/order/settlement/data")
    public Call<PinDanWeiKuanSettlementData> getSettlementData(@Body RequestBody requestBody);

    // 结算：计算订单金额
    @POST("/settle/calculate")
    public Call<CalculateResult> calculateSettlement(@Body RequestBody requestBody);

    // 结算：可用的红包列表
    @POST("/settle/redList")
    public Call<GetLatestRedListResult> getSettleRedList(@Body RequestBody requestBody);

    // 结算：按收货地区计算运费
    @POST("/settle/yunFei")
    public Call<SettleYunFeiResult> getSettleYunFei(@Body RequestBody requestBody);

    // 结算：商品在收货地区是否可售
    @POST("/settle/saleArea")
    public Call<GetInSaleAreaResult> getSaleArea(@Body RequestBody requestBody);

    // 收银台：订单的支付方式与金额
    @POST("/settle/cashierInfo")
    public Call<GetCashierInfoResult> getCashierInfo(@Body RequestBody requestBody);

    // 结算：确认订单提交结果
    @POST("/settle/confirmPay")
    public Call<ExchangeResult> confirmPay(@Body RequestBody requestBody);

    // 结算：结算信息（商品、套餐），由请求用 SettlementGson 转成 SettlementData
    @POST("/settle/fetchSettlement")
    public Call<JsonObject> fetchCartSettlement(@Body RequestBody requestBody);

    // 支付结果：订单支付信息
    @POST("/settle/orderPayResult")
    public Call<OrderPayInfo> getOrderPayResult(@Body RequestBody requestBody);

    // 结算：提交订单
    @POST("/settle/orderSubmit")
    public Call<ExchangeResult> submitOrder(@Body RequestBody requestBody);

    // 会员：成长值记录
    @POST("/user/growth/list")
    public Call<VipGrowthData> getVipGrowthList(@Body RequestBody requestBody);

    // 搜索页：热词对应的搜索词
    @POST("/search/words")
    public Call<List<SearchWordItem>> getSearchWords(@Body RequestBody requestBody);

    // 支付记录：上传本地保存的支付记录
    @POST("/payment/record/upload")
    public Call<StringResult> uploadPaymentRecords(@Body RequestBody requestBody);

    // 线下支付：提交汇款记录
    @POST("/pay/payRecord/send")
    public Call<StringResult> sendPayRecord(@Body RequestBody requestBody);

    // 结算：记录下单的商品
    @POST("/pay/payRecord/order")
    public Call<StringResult> recordOrder(@Body RequestBody requestBody);

    // 退换货：记录退换货申请
    @POST("/pay/payRecord/return")
    public Call<StringResult> recordReturn(@Body RequestBody requestBody);

    // 定位：上传保存的位置和城市
    @POST("/location/upload")
    public Call<StringResult> uploadLocation(@Body RequestBody requestBody);

    // 支付方式记录
    @POST("/payrecord/save")
    public Call<StringResult> savePayRecord(@Body RequestBody requestBody);

    // 记录搜索词
    @POST("/record/search")
    public Call<StringResult> recordSearch(@Body RequestBody requestBody);

    // 记录联想词的点击
    @POST("/record/relationWordClick")
    public Call<StringResult> recordRelationWordClick(@Body RequestBody requestBody);

    // 商品详情
    @POST("/goodsPage/detail")
    public Call<NewGoodsBaseDetailResult> getGoodsDetail(@Body RequestBody requestBody);

    // 商品评价分页
    @POST("/goodsPage/comments")
    public Call<GoodsCouponBean> getGoodsComments(@Body RequestBody requestBody);

    // 添加商品浏览记录
    @POST("/goodsPage/browseHistory/add")
    public Call<StringResult> addBrowseHistory(@Body RequestBody requestBody);

    // 商品可领的优惠券
    @POST("/goodsPage/coupons")
    public Call<StringResult> getGoodsCoupons(@Body RequestBody requestBody);

    // 城市合伙人：我的佣金列表
    @POST("/partner/commission/list")
    public Call<CommissionListData> getCommissionList(@Body RequestBody requestBody);

    // 城市合伙人：结算单的佣金明细
    @POST("/partner/commission/settleList")
    public Call<CommissionListData> getSettleCommissionList(@Body RequestBody requestBody);

    // 城市合伙人：当月佣金
    @POST("/partner/commission/monthly")
    public Call<CommissionMonthlyData> getMonthlyCommission(@Body RequestBody requestBody);

    // 城市合伙人：推荐记录汇总（推荐人数、累计佣金）
    @POST("/partner/recommend/summary")
    public Call<RecordBean> getRecommendSummary(@Body RequestBody requestBody);

    // 城市合伙人：推荐记录列表
    @POST("/partner/recommend/records")
    public Call<List<ListItemBean>> getRecommendRecords(@Body RequestBody requestBody);

    // 积分商城：积分商品搜索
    @POST("/scoreMall/goods/search")
    public Call<List<ScoreGoodsListData>> searchScoreGoods(@Body RequestBody requestBody);
}
