/*
 * Holds the method names passed as the first argument of RetrofitService postJson, each written as
 * an interface name and a method name joined by a dot. The constants are plain compile-time
 * strings with no behavior. ApiEmitter passes some of them unchanged to postJson together with its
 * parameter list. A constant's value, not its field name, decides which remote method is called,
 * and several field names differ from the method they carry, so trace requests by value.
 */
package com.cylavo.geego.api;

/**
 * Every member is a static final String, so callers read them through the class name without
 * creating an instance.
 */
public class ApiUtils {

    /**
     * Used by ApiEmitter.getLatestApp with the single fixed parameter "cn".
     */
    public static final String getLatestApp = "GeneralApi.getLatestApp";
    /**
     * launchScreen posts this with no RequestBuilder, so no parameters are appended.
     */
    public static final String launchScreen = "IBannerApi.launchScreen";
    /**
     * feedback sends a map holding feedback and, when not empty, pics and contact, followed by the
     * token.
     */
    public static final String feedback = "IActivityInvitationApi.feedback";
    /**
     * From here through settingLoginPasswordApi, ApiEmitter references only focusIndexDetailApi,
     * getRatesApi and sendAuthByMobileApi.
     */
    public static final String hotSearchApi = "IIndexApi2.hotSearchIndex";
    public static final String getindexBenefitsApi = "IIndexApi.indexBenefits";
    /**
     * getFocusIndexDetail sends the id alone and binds the result string to FocusDetail.
     */
    public static final String focusIndexDetailApi = "IIndexApi.getFocusIndexDetail";
    /**
     * getRatesApiVsMap sends a one-entry map keyed symbol and reads result, then cny, then the
     * symbol entry from the reply.
     */
    public static final String getRatesApi = "IOrderApi.rates";
    public static final String indexMessageApi = "IIndexApi2.indexMessage";
    public static final String getIndexVipApi = "IIndexApi2.getIndexVip";
    public static final String indexLikeApi = "IIndexApi2.indexLike";
    public static final String submitTaskApi = "ITaskApi.submitTaskCheckJob";
    public static final String grantAuthorizeApi = "IUserApi.grantAuthorizeList";
    public static final String getSharesListApi = "IContentApi.getSharesList";
    public static final String getSharesCalendarApi = "IContentApi.getSharesCalendar";
    public static final String getTaskListApi = "ITaskApi.getTaskList";
    public static final String doneCallBacklApi = "ITaskApi.doneCallBack";
    public static final String myAccountsApi = "IAccountApi.getMyAccounts";
    public static final String trace = "IUserApi.trace";
    public static final String benefitsOrderListApi = "IIndexApi2.benefitsOrderList";
    public static final String getMyAccountChangeApi = "IAccountApi.getMyAccountChangePC";
    public static final String getCurrenciesApi = "IAccountApi.getCurrenciesExcludeExtInfo";
    public static final String addGrantAuthorizeApi = "IUserApi.grantAuthorize";
    /**
     * The field name says delete, but the value calls updateAuthorize; the request goes by the
     * value.
     */
    public static final String delAuthorizeApi = "IUserApi.updateAuthorize";
    public static final String getMyVipListApi = "IIndexApi2.getMyVipList";
    public static final String exchangeIndexBenefitslApi = "IIndexApi2.exchangeIndexBenefits";
    public static final String buyVipApi = "IIndexApi2.buyVip";
    public static final String memberOrderListApi = "IIndexApi2.memberOrderList";
    public static final String closeTaskApi = "ITaskApi.closeTask";
    public static final String checkWatchTaskApi = "ITaskApi.checkWatchTaskJoined";
    public static final String searchFocusApi = "IIndexApi.searchFocusIndex";
    public static final String hasRegisteredApi = "IGeneralApi.hasRegistered";
    public static final String registerdApi = "IUserApi.register";
    /**
     * sendAuthByMobile posts the country code first and the phone number second.
     */
    public static final String sendAuthByMobileApi = "IGeneralApi.sendAuthByMobile";
    public static final String settingLoginPasswordApi = "IUserApi.settingLoginPassword";
    /**
     * Posted with nothing appended, and the verify call on the next line takes only the code, so
     * neither call sends a phone number from ApiEmitter.
     */
    public static final String sendAuthByDefaultMobile = "IGeneralApi.sendAuthByDefaultMobile";
    public static final String verifyAuthDefaultMobile = "IGeneralApi.verifyAuthDefaultMobile";
    /**
     * In the email pair, the send call takes the address, and the verify call takes the address
     * again followed by the code.
     */
    public static final String sendAuthByEmail = "IGeneralApi.sendAuthByEmail";
    public static final String verifyAuthByEmail = "IGeneralApi.verifyAuthByEmail";
    /**
     * The bound-email pair mirrors the default-mobile pair: send with no parameters, then verify
     * with the code only.
     */
    public static final String sendAuthByBoundEmail = "IGeneralApi.sendAuthByBoundEmail";
    public static final String verifyAuthBoundEmail = "IGeneralApi.verifyAuthBoundEmail";
    public static final String quickFavoriteApi = "IIndexApi.quickFavorite";
    /**
     * getTagList sends one map with pageNo "1", pageNum "100" and, when it is non-null, parentId.
     */
    public static final String getTagList = "IIndexApi2.getTagList";
    /**
     * 获取签到信息
     */
    public static final String claimApi = "IGeneralApi.claim";

    /**
     * 用户相关
     */
    public static final String loginApi = "IUserApi.login";
    /**
     * 用户角色上次登录
     */
    public static final String roleLastLoginApi = "IUserApi.roleLastLogin";
    /**
     * Posted with no parameters; the reply's result string is bound to MyInfo.
     */
    public static final String myInfoApi = "IUserApi.getMyInfo";
    /**
     * updateMyInfoVsMap sends the caller's map followed by the token and passes the
     * getResultString output to its listener.
     */
    public static final String updateMyInfoApi = "IUserApi.updateMyInfo";
    public static final String myTaskListApi = "ITaskApi.getMyTaskList";
    /**
     * 收藏
     */
    public static final String addMyFavoriteApi = "IIndexApi.addMyFavorite";
    /**
     * 取消收藏
     */
    public static final String removeMyFavoriteApi = "IIndexApi.removeMyFavorite";
    public static final String myIsFavoriveApi = "IIndexApi.isMyFavorite";
    /**
     * 累计收入
     */
    public static final String getLegalAccountTotalApi = "IAccountApi.getLegalAccountTotalDeposit";
    /**
     * 法币账户
     */
    public static final String getLegalAccountApi = "IAccountApi.getLegalAccount";
    /**
     * 法币账户变化
     */
    public static final String getLegalAccountChangeApi = "IAccountApi.getLegalAccountChangeList";
    public static final String issueAccountChangeApi = "IAccountApi.issueAccountChange";
    public static final String issueAccountInfoApi = "IAccountApi.issueAccountInfo";
    /**
     * 专享福利
     */
    public static final String indexBenefitsApi = "IIndexApi2.indexBenefitsList";
    /**
     * 专享福利详情
     */
    public static final String indexBenefitsDetailApi = "IIndexApi2.indexBenefitsDetail";
    /**
     * 发发动态
     */
    public static final String indexSharesApi = "IContentApi.indexShares";
    /**
     * 收藏
     */
    public static final String myFavoriteApi = "IIndexApi.getMyFavorite";
    /**
     * 角色列表
     */
    public static final String roleListApi = "IUserApi.memberRoleList";
    /**
     * 商品详情
     */
    public static final String orderDetailApi = "IIndexApi2.benefitsOrderDetail";
    public static final String countBenefitsOrder = "IIndexApi2.countBenefitsOrder";
    /**
     * 上传状态
     */
    public static final String updateDeviceToken = "IUserApi.updateDeviceToken";
    /**
     * 日常签到接口
     */
    public static final String dailySignIdApi = "ITaskApi.dailySign";
    /**
     * 获取gemini实名
     */
    public static final String getPrepareAuthApi = "IUserApi.getPrepareAuth";
    /**
     * gemini身份状态更改
     */
    public static final String putPrepareAuthApi = "IUserApi.putPrepareAuth";
    /**
     * 通知列表
     */
    public static final String localMessageList = "IUserApi.localMessageList";
    /**
     * 已读通知
     */
    public static final String readMessage = "IUserApi.readMessage";
    /**
     * 修改邮箱
     */
    public static final String putEmail = "IUserApi.putEmail";
    /**
     * 动态发布福利
     */
    public static final String addIndexBackgroundApi = "IIndexApi2.addIndexBackground";
    /**
     * IIndexApi2.indexStatistics
     */
    public static final String indexStatisticsApi = "IIndexApi2.indexStatistics";
    public static final String getContributionApi = "IIndexApi2.indexContribution";
    /**
     * 福利根据条件更改
     */
    public static final String updateBenefitsOrderApi = "IIndexApi2.updateBenefitsOrder";
    /**
     * 关闭福利
     */
    public static final String closeBenefitsApi = "IIndexApi2.updateIndexBenefits";
    /**
     * IContentApi.reward
     */
    public static final String rewardApi = "IContentApi.reward";
    /**
     * 获取我的申请
     */
    public static final String taskDetailApi = "ITaskApi.getTaskDetail";
    /**
     * 申请信息裹回掉
     */
    public static final String gainRewardApi = "ITaskApi.gainReward";
    /**
     * 根据ID获取我的申请详情
     */
    public static final String gainRewardByIdApi = "ITaskApi.getGainRewardById";
    /**
     * 获取任务列表
     */
    public static final String getMyTaskJoinedList = "ITaskApi.getMyTaskJoinedList";
    public static final String joinTask = "ITaskApi.joinTask";
    /**
     * 当前任务的审核列表
     */
    public static final String countTaskCheckJob = "ITaskApi.countTaskCheckJob";
    /**
     * 释出任务审核人数
     */
    public static final String countInvitationReward = "ITaskApi.countInvitationReward";
    /**
     * 审核详情
     */
    public static final String checkJobDetailApi = "ITaskApi.getTaskCheckJobDetail";
    /**
     * 任务审核列表
     */
    public static final String TaskCheckJobListApi = "ITaskApi.getTaskCheckJobList";
    /**
     * 批量处理审核
     */
    public static final String batchCheckTaskCheckJob = "ITaskApi.batchCheckTaskCheckJob";
    /**
     * 添加/修改福利价格数量
     */
    public static final String addOrUpdateBenefitsApi = "IIndexApi2.addOrUpdateIndexBenefits";
    /**
     * 创建任务
     */
    public static final String createTaskApi = "ITaskApi.createTask";
    /**
     * ApiEmitter references none of the share and photo-purchase constants in this group.
     */
    public static final String addSharePhotoApi = "IContentApi.addSharePhoto";
    public static final String buySharePhotoApi = "IContentApi.buySharePhoto";
    public static final String checkSharePrivilageApi = "IContentApi.checkSharePrivilage";
    public static final String getSharePhotoDetailApi = "IContentApi.getSharePhotoDetail";
    public static final String addShareApi = "IContentApi.share";
    /**
     * 所有供求分类
     */
    public static final String vipOrderListApi = "IgMarketOrderApi.vipOrderList";
    /**
     * vipOrderListApi above uses the IgMarketOrderApi interface while this one uses IIndexApi2, so
     * the two similar names reach different remote methods.
     */
    public static final String getVipOrderList = "IIndexApi2.getVipOrderList";
    /**
     * 更新该角色提供的服务和价格
     */
    public static final String setIndexVipApi = "IIndexApi2.setIndexVip";
    /**
     * 福利积分冲抵
     */
    public static final String checkExchangeAmountlApi = "IIndexApi2.checkExchangeAmount";
    /**
     * 获取链接 直接跳转支付
     */
    public static final String getPayUrlApi = "IIndexApi2.getPayUrl";
    public static final String getVipPayUrlApi = "IIndexApi2.getVipPayUrl";
    /**
     * 角色照片
     */
    public static final String focusIndexPhotosApi = "IIndexApi2.focusIndexPhotos";
    /**
     * 角色照片已销售
     */
    public static final String buySharePhotoRecordPhotoApi = "IContentApi.buySharePhotoRecord";
    /**
     * 供求静态数据
     */
    public static final String getVipStatic = "IIndexApi2.getVipStatic";
    public static final String checkTaskCheckJobApi = "ITaskApi.checkTaskCheckJob";
    /**
     * 动态
     */
    public static final String focusIndexEventsApi = "IIndexApi2.focusIndexEvents";
    /**
     * 发布动态
     */
    public static final String addFocusIndexEvents = "IIndexApi2.addFocusIndexEvents";
    /**
     * Not referenced in ApiEmitter; getBanners below and launchScreen are the only IBannerApi
     * entries.
     */
    public static final String addIndexMessageApi = "IIndexApi2.addIndexMessage";
    /**
     * banner ，通用类型为5。
     */
    public static final String getBanners = "IBannerApi.getBanners";
}
