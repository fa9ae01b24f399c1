package com.melladex.shuaiche;

/**
 * 网络请求链接配置类
 */
public class URLS
{

    public static String HOST = System.getProperty("shuaiche.host", "203.0.113.10");
    public static final String PORT = "";
    public static final String SERVICENAME = "shuaiche";
    // 注册链接地址
    public static final String URL_REGISTER = "http://" + HOST+"/"+ SERVICENAME + "/phone/user_register.action";
    // 获得随机数
    public static final String URL_GETRANDOM = "http://" + HOST+"/"+ SERVICENAME + "/phone/sms_get.action";
    // 刷新内存中的user
    public static final String REFRESH_USER = "http://" + HOST+"/"+ SERVICENAME + "/phone/user_get.action";
    // 登陆
    public static final String URL_LOGIN = "http://" + HOST+"/"+ SERVICENAME + "/phone/user_login.action";
    // 跟新用户信息
    public static final String UPDATA_USER = "http://" + HOST+"/"+ SERVICENAME + "/phone/user_update.action";
    /**
     * Targets user_findpassword.action, not user_update.action as UPDATA_USER above it does,
     * though both sit directly under /phone/.
     */
    public static final String UPDATA_PASSWORD = "http://" + HOST+"/"+ SERVICENAME + "/phone/user_findpassword.action";
    // 修改原手机号码
    public static final String ALTER_OLD_PHONE = "http://" + HOST+"/"+ SERVICENAME + "/phone/user_findPhone.action";
    // 提交反馈
    public static final String SAVA_FEEDBACK = "http://" + HOST + "/"+ SERVICENAME + "/phone/feedBack_save.action";
    // 提交实名认证信息
    public static final String PERSONAGE_RENZHENG = "http://" + HOST + "/"+ SERVICENAME + "/phone/user_selefSave.action";


    //首页 - 顶部导航条
    public final static String GET_HOT_OR_MER =
            "http://" + HOST+"/"+ SERVICENAME + "/phone/hotAndMerCategory_list.action";
    // --------------------------个人信息-------------------
    // 获取地址列表
    public static final String GET_MY_ADDRESS_LIST = "http://" + HOST + "/"+ SERVICENAME + "/phone/user/address_list.action";
    // 添加或者修改收货地址
    public static final String ADD_OR_UPDATE_SHOP_ADDRESS = "http://" + HOST+"/"+ SERVICENAME + "/phone/user/address_save.action";
    // 删除地址
    public static final String DELETE_SHOP_ADDRESS = "http://" + HOST + "/"+ SERVICENAME + "/phone/user/address_delete.action";
    // 提交商户认证信息
    public static final String MEICHANT_RENZHENG = "http://" + HOST + "/"+ SERVICENAME + "/phone/user_merSelef.action";
    // 获取我的收藏列表
    public static final String GET_MY_COLLECT_LIST = "http://" + HOST+"/"+ SERVICENAME + "/phone/collect_getList.action";
    // 获取消息列表
    public static final String GET_MESSAGE_LIST = "http://" + HOST + "/"+ SERVICENAME + "/phone/message_list.action";
    // 获取积分列表
    public static final String GET_MY_JIFEN_LIST = "http://" + HOST+"/"+ SERVICENAME + "/phone/jifenDetail_list.action";
    // --------------------------个人信息-------------------

    // --------------------------商品列表--------------------
    // 商品分类获取
    public static final String URL_GOODS_CATAGERE = "http://" + HOST+"/"+ SERVICENAME + "/phone/goodCategory_list.action";
    /**
     * Resolves to dayRecommend_get.action, a single get action. This is separate from the
     * indexRecommend list and listGoods actions used by GET_HOME_RECOMMENT_LIST and
     * GET_HOME_RECOMMENT_GOODS_LIST further down.
     */
    public static final String URL_DATA_RECOMMENT_GOODS_LIST = "http://" + HOST + "/"+ SERVICENAME + "/phone/dayRecommend_get.action";
    // 解绑
    public static final String REMOVE_NUMBER = "http://" + HOST + "/"+ SERVICENAME + "/phone/user_removeNumber.action";
    // 获取商品信息
    public static final String URL_GET_GOODS_INFO = "http://" + HOST+"/"+ SERVICENAME + "/phone/good_get.action";
    // 获取商品评论列表
    public static final String GET_GOODS_COMMENT_LIST = "http://" + HOST + "/"+ SERVICENAME + "/phone/good_comment.action";
    // 收藏商品
    public static final String GOODS_COLLECT = "http://" + HOST + "/"+ SERVICENAME + "/phone/good_collect.action";
    // 取消收藏商品
    public static final String GOODS_DELETE_COLLECT = "http://" + HOST + "/"+ SERVICENAME + "/phone/good_decollect.action";
    // 消息中心商品收藏列表获取
    public static final String GOODS_LIST_COLLECT = "http://" + HOST + "/"+ SERVICENAME + "/phone/good_listcollect.action";
    // 查询当前用户是否收藏
    public static final String GOODS_IS_COLLECT = "http://" + HOST + "/"+ SERVICENAME + "/phone/good_iscollect.action";

    // --------------------------商品列表--------------------

    // --------------------------我遇到的问题----------------
    // 获取我的小区
    public static final String GET_AREA = "http://" + HOST + "/"+ SERVICENAME + "/phone/city_getArea.action";
    // 获取5个小区
    public static final String GETCOM_BYAREA = "http://" + HOST + "/"+ SERVICENAME + "/phone/com_getComByArea.action";
    // 获取所以小区
    public static final String GETCOM_BYCITY = "http://" + HOST+"/"+ SERVICENAME + "/phone/com_getComByCity.action";
    // 通过区域查小区
    public static final String GETCOM_BYAREAID = "http://" + HOST + "/"+ SERVICENAME + "/phone/com_getComByAreaId.action";
    // 添加收货地址
    public static final String SAVE_ADDRESS = "http://" + HOST+"/"+ SERVICENAME + "/phone/address_saveAddress.action";
    // 修改收货地址
    public static final String UPDATE_ADDRESS = "http://" + HOST + "/"+ SERVICENAME + "/phone/address_updateAddress.action";
    // 删除收货地址
    public static final String DELETE_ADDRESS = "http://" + HOST + "/"+ SERVICENAME + "/phone/address_delete.action";
    // 获取默认收货地址
    public static final String GETDEFAULT_ADDRESS = "http://" + HOST+"/"+ SERVICENAME + "/phone/address_getDefaultAddress.action";
    // 获取收货地址列表
    public static final String GET_ADDRESSLIST = "http://" + HOST+"/"+ SERVICENAME + "/phone/address_getAddressList.action";
    // 保存用户投诉和维权
    public static final String SAVE_USER_COMPLAINT = "http://" + HOST+"/"+ SERVICENAME + "/phone/com_saveComplaintsWarranty.action";
    // 6.判断是否开通该城市
    public static final String GETIS_OPENCITY = "http://" + HOST+"/"+ SERVICENAME + "/phone/city_getIsOpenCity.action";
    // 判断是否已绑定城市和当前小区
    public static final String USERIN_COMMUNITY = "http://" + HOST + "/"+ SERVICENAME + "/phone/user_userInCommunity.action";
    // 获取某城市的所有小区
    public static final String GET_ALLCOM = "http://" + HOST+"/"+ SERVICENAME + "/phone/user_getUserCommunity.action";

    // 8.获取当前登录用户投诉和维权列表
    public static final String GET_USER_COMPLAINT_LIST = "http://" + HOST+"/"+ SERVICENAME + "/phone/com_getUserComplaintsWarranty.action";
    // 判断是否已绑定城市和当前小区
    public static final String IS_USER_IN_COMUNITY = "http://" + HOST + "/"+ SERVICENAME + "//phone/user_userInCommunity.action";
    // 获取通知详情
    public static final String GET_AREA_NOTICE = "http://" + HOST + "/"+ SERVICENAME + "//phone/com_getCommunityNotice.action";
    // 首次保存用户绑定小区
    public static final String SAVEUSER_COM = "http://" + HOST+"/"+ SERVICENAME + "/phone/user_saveUserCommunity.action";
    // 获取热门关键词
    public static final String GET_HOT_KEY_WORD = "http://" + HOST + "/"+ SERVICENAME + "//phone/good_hotKeyword.action";






    // --------------------我的问题-----------------
    // 获取小区活动列表
    public static final String GET_ACTIVITYLIST = "http://" + HOST + "/"+ SERVICENAME + "/phone/com_getActivityList.action";
    // 获取小区活动信息
    public static final String GET_ACTIVITYINFO = "http://" + HOST+"/"+ SERVICENAME + "/phone/com_getActivityInfo.action";
    // 获取参加活动的用户列表
    public static final String GET_ACTIVITYUSERLIST = "http://" + HOST + "/"+ SERVICENAME + "/phone/com_getActivityUserList.action";
    // 获取用户活动列表
    public static final String GET_USERACTIVITYLIST = "http://" + HOST+"/"+ SERVICENAME + "/phone/com_getUserActivityList.action";
    // 添加活动
    public static final String ADD_ACTIVITY = "http://" + HOST + "/"+ SERVICENAME + "/phone/com_addActivity.action";
    // 收藏活动
    public static final String COLLECT_ACTIVITY = "http://" + HOST+"/"+ SERVICENAME + "/phone/com_collectActivity.action";
    // 判断用户是否收藏该活动
    public static final String IS_COLLECT_ACTIVITY = "http://" + HOST + "/"+ SERVICENAME + "/phone/com_isCollect.action";
    // 取消收藏活动
    public static final String DELETE_COLLECT_ACTIVITY = "http://" + HOST + "/"+ SERVICENAME + "/phone/com_deleteActivityCollect.action";
    // 16.获取用户活动收藏列表
    public static final String GET_COLLECTACTIVITY =
            "http://" + HOST+"/"+ SERVICENAME + "/phone/com_getCollectActivityList.action";
    // 保存用户添加的亲情卡信息
    public static final String SAVEUSER_CARD = "http://" + HOST+"/"+ SERVICENAME + "/phone/card_saveUserCard.action";
    // 获取用户亲情卡列表
    public static final String GETUSER_CARDLIST = "http://" + HOST + "/"+ SERVICENAME + "/phone/card_getUserCardList.action";
    // 积分兑换亲情卡
    public static final String CHANGECARD_BYINTEGRAL = "http://" + HOST+"/"+ SERVICENAME + "/phone/card_changeCardByIntegral.action";
    // 获取天天推荐列表
    public static final String GET_HOME_RECOMMENT_LIST = "http://" + HOST + "/"+ SERVICENAME + "/phone/indexRecommend_list.action";
    // 获取天天推荐商品列表
    public static final String GET_HOME_RECOMMENT_GOODS_LIST = "http://" + HOST + "/"+ SERVICENAME + "/phone/indexRecommend_listGoods.action";
    // 获取亲情卡列表
    public static final String GET_ALLCARD = "http://" + HOST + "/"+ SERVICENAME + "/phone/card_getAllCard.action";
    // 获取商品规格列表
    public static final String GET_GOOD_STANDARD_LIST = "http://" + HOST + "/"+ SERVICENAME + "/phone/good_standard.action";

    // 通过区域获取所以开通的服务
    public static final String GETOPENSER_BYAREAID = "http://" + HOST + "/"+ SERVICENAME + "/phone/ser_getOpenSerByAreaId.action";
    // 根据区域和服务id获取服务种类
    public static final String GET_CATEGORYLIST = "http://" + HOST + "/"+ SERVICENAME + "/phone/ser_getCategoryList.action";
    // 保存医药预约表信息
    public static final String SAVE_ORDER = "http://" + HOST + "/"+ SERVICENAME + "/phone/ser_saveOrder.action";
    // 商品下单
    public static final String ORDER_SUBMIT = "http://" + HOST + "/"+ SERVICENAME + "/phone/goodorder_submit.action";
    // 查看一个订单的详情
    public static final String ORDER_DETAIL_GET = "http://" + HOST + "/"+ SERVICENAME + "/phone/goodorder_get.action";
    // 商品评价
    public static final String ORDER_GOODS_COMMENT = "http://" + HOST + "/"+ SERVICENAME + "/phone/goodorder_assessOrder.action";
    // 我的订单列表
    public static final String GET_USER_ORDER_LIST = "http://" + HOST + "/"+ SERVICENAME + "/phone/goodorder_list.action";
    // 我的问题列表
    public static final String GET_ORDERLIST = "http://" + HOST+"/"+ SERVICENAME + "/phone/ser_getOrderList.action";
    // 获取问题订单详情
    public static final String GET_ORDERINFO = "http://" + HOST+"/"+ SERVICENAME + "/phone/ser_getOrderInfo.action";
    // 问题订单确认
    public static final String UPDATE_ORDER = "http://" + HOST+"/"+ SERVICENAME + "/phone/ser_updateOrder.action";
    // 删除，取消一个订单
    public static final String ORDER_DELETE = "http://" + HOST + "/"+ SERVICENAME + "/phone/goodorder_cancel.action";
    // 添加商品到购物车
    public static final String CART_ADD_GOODS = "http://" + HOST + "/"+ SERVICENAME + "/phone/cart_submit.action";
    // 更新购物车数量
    public static final String CART_UPDATE_NUMBER = "http://" + HOST+"/"+ SERVICENAME + "/phone/cart_update.action";
    // 获取购物车列表
    public static final String CART_LIST = "http://" + HOST+"/"+ SERVICENAME + "/phone/cart_list.action";
    // 删除购物车列表
    public static final String CART_DELETE = "http://" + HOST+"/"+ SERVICENAME + "/phone/cart_delete.action";
    // 提交订单投诉
    public static final String ORDER_COMPLAINT_SAVE = "http://" + HOST+"/"+ SERVICENAME + "/phone/goodorder_saveOrderReport.action";
    // 申请退货
    public static final String ORDER_APLY_RETURN_GOODS = "http://" + HOST+"/"+ SERVICENAME + "/phone/returnGood_saveReturnGood.action";
    // 申请换货
    public static final String ORDER_APLY_CHANGE_GOODS = "http://" + HOST+"/"+ SERVICENAME + "/phone/returnGood_saveChangeGood.action";
    // --------------------我的问题-----------------

    // ----------------------服务
    // 根据关键字获取问题类别（搜索
    public static final String GETCATEGORY_BYSEARCH =
            "http://"+ HOST + "/"+ SERVICENAME + "/phone/ser_getCategorysBySearch.action";
    // 问题评价
    public static final String ASSESS_ORDER = "http://" + HOST + "/"+ SERVICENAME + "/phone/ser_assessOrder.action";
    // 问题支付
    public static final String PAYSERVICE_ORDER = "http://" + HOST+"/"+ SERVICENAME + "/phone/ser_payServiceOrder.action";
    // 根据问题id获取问题详情列表
    public static final String GET_CATEGORYBYID = "http://" + HOST+"/"+ SERVICENAME + "/phone/ser_getCategoryById.action";
    // 获取超市商品列表
    public static final String GET_SUPERMARKET = "http://" + HOST+"/"+ SERVICENAME + "/phone/sup_getSupermarketGood.action";
    // ----------------------服务
    // 获取精选商品列表
    public static final String GET_CAREFULLY_GOODS =
            "http://" + HOST + "/"+ SERVICENAME + "/phone/selected_getSelectedList.action";
    // 商品订单支付
    public static final String PAY_GOODORDER = "http://" + HOST+"/"+ SERVICENAME + "/phone/goodorder_payGoodOrder.action";
    // 获取用户发票信息
    public static final String GETUSER_RECEIPT =
            "http://" + HOST+"/"+ SERVICENAME + "/phone/user_getUserReceipt.action";
    // 设置发票抬头，发票内容
    public static final String SET_RECEIPT = "http://" + HOST+"/"+ SERVICENAME + "/phone/goodorder_setReceipt.action";
    // 获取退货订单列表
    public static final String GET_RETURN_GOOD_ORDERS =
            "http://" + HOST + "/"+ SERVICENAME + "/phone/returnGood_getReturnGood.action";
    // 获取换货订单列表
    public static final String GET_CHANGE_GOOD_ORDERS =
            "http://" + HOST + "/"+ SERVICENAME + "/phone/returnGood_getChangeGood.action";
    // 确认收货
    public static final String ORDER_QUEREN_SHOUHUO = "http://" + HOST + "/"+ SERVICENAME + "/phone/goodorder_getGood.action";
    // 获取所以有效的问卷
    public static final String GET_SERVICEACTIVITY = "http://" + HOST + "/"+ SERVICENAME + "/phone/ser_getServiceActivite.action";
    // 获取分享内容
    public static final String GET_SHARECONTENT = "http://" + HOST+"/"+ SERVICENAME + "/phone/user_getShareContent.action";
    // 微支付通知
    public static final String WEIXIN_NOTIFY_URL =
            "http://" + HOST + "/"+ SERVICENAME + "/phone/weixin_getNotification.action";
    // 解绑小区
    public static final String REMOVE_COMMUNITY =
            "http://" + HOST+"/"+ SERVICENAME + "/phone/user_removeUserCommunity.action";
    // 获取商品详情
    public static final String GOODS_GET_DETEAIL =
            "http://" + HOST + "/"+ SERVICENAME + "/phone/goodTemplate_get.action";
    // 说明
    public static final String USER_GARD = "http://"+HOST+"/shuaiche/help/help.html";
    public static final String ZHI_FUBAO_PAY =
            "http://" + HOST + "/"+ SERVICENAME + "/phone/alipay_getNotification.action";//支付宝支付
    /**
     * The only URL field here that is neither final nor initialized. It holds null until some code
     * assigns it, and string concatenation with it before then yields the text null.
     */
    public static String PAY_ZHIFUBAO;
    // 获取配送费
    public static final String GET_DELIVERY_FEE =
            "http://" + HOST + "/" + SERVICENAME + "/phone/user_getpeisongfei.action";
    // web地址
    public static final String REGIST_URL = "http://" + HOST + "/" + SERVICENAME + "/register.jsp";//注册的网址
    /**
     * Detail counterpart of GET_RETURN_GOOD_ORDERS; both use the returnGood_ prefix, and this one
     * calls the getReturnGoodInfo action.
     */
    public static final String GET_RETURN_ORDER_DETAIL = "http://" + HOST + "/" + SERVICENAME + "/phone/returnGood_getReturnGoodInfo.action";
    /**
     * Detail counterpart of GET_CHANGE_GOOD_ORDERS, sharing the returnGood_ prefix with the
     * return-order addresses but calling getChangeGoodInfo.
     */
    public static final String GET_CHANGE_ORDER_DETAIL = "http://" + HOST + "/" + SERVICENAME + "/phone/returnGood_getChangeGoodInfo.action";
    /**
     * The only address that already carries a query string, os_type=android. Extra parameters
     * appended to it must therefore start with & rather than ?, because a second ? would be read
     * as part of the os_type value.
     */
    public static final String WANGYIN_URL = "http://" + HOST + "/" + SERVICENAME + "/phone/wangyin_paySign.action?os_type=android";
    /**
     * Fetches one merchant through merchant_get.action; the same merchant_ prefix also serves the
     * list, save, kill and history actions further down.
     */
    public static final String SHOP_DETAIL = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant_get.action";
    /**
     * One goldAdv_save action covers both showing and changing ad data. It shares the goldAdv_
     * prefix with SHOP_ADV, GET_ADV_BY_CATE, GET_ADV_DETAIL and the ad statistics addresses.
     */
    public static final String SHOW_AND_MODIFY_ADV = "http://" + HOST + "/" + SERVICENAME + "/phone/goldAdv_save.action";//展示和修改广告数据
    public static final String SHOP_ADV = "http://" + HOST + "/" + SERVICENAME + "/phone/goldAdv_advlist.action";//商家广告列表
    /**
     * Resolves to exactly the same string as SHOP_IS_COLLECTION, so the two must be edited
     * together to stay in step.
     */
    public static final String IS_COLLECTION = "http://" + HOST + "/" + SERVICENAME + "/phone/collect_judje.action";//判断用户是否收藏
    /**
     * Identical to SHOP_COLLECTION_SAVE; both point at collect_save.action directly under /phone/.
     */
    public static final String COLLECTION_SAVE = "http://" + HOST + "/" + SERVICENAME + "/phone/collect_save.action";//收藏
    public static final String URL_ADS_LUNBO = "http://" + HOST + "/" + SERVICENAME + "/phone/lunboPic_list.action";//广告轮播图
    /**
     * Same string as GET_GOOD_LIST. It sits under the /phone/good/ subdirectory, unlike
     * good_get.action used by URL_GET_GOODS_INFO directly under /phone/.
     */
    public static final String GET_GOODS_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/good/goods_list.action";//获取所有
    /**
     * Uses merchant_valuable.action, a different action from the merchant_list.action behind
     * SHOP_LIST.
     */
    public static final String HOME_SHOPS = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant_valuable.action";//首页推荐商家
    public static final String GET_ADV_BY_CATE = "http://" + HOST + "/" + SERVICENAME + "/phone/goldAdv_getIcon.action";//通过类别得到广告
    /**
     * goldAdv_get.action returns a single ad, whereas GET_DATA_ADV_DETAIL calls a different
     * goldAdv_ action for its statistics.
     */
    public static final String GET_ADV_DETAIL = "http://" + HOST + "/" + SERVICENAME + "/phone/goldAdv_get.action";//获取广告详情
    public static final String ADV_PICK_GOLD = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_pickGold.action";//拾取金币
    public static final String GET_HONGBAO_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/user/redPacket_list.action";//获取红包列表
    public static final String GET_HONGBAO_MONEY = "http://" + HOST + "/" + SERVICENAME + "/phone/user/redPacket_getMoney.action";//获取红包金额
    /**
     * Points at redPacket_close.action under /phone/user/, next to the list and getMoney actions
     * of the same prefix.
     */
    public static final String GET_USER_UN_RED_HONGBAO_NUMBER = "http://" + HOST + "/" + SERVICENAME + "/phone/user/redPacket_close.action";//获取未领红包数量
    /**
     * Merchant-side red-packet addresses drop the /phone/user/ segment and use the redPacketAdv_
     * prefix directly under /phone/.
     */
    public static final String GET_SHOP_HONGBAO_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/redPacketAdv_list.action";//获取商家红包列表
    /**
     * Same string as GET_PUB_HONGBAO: adding and publishing a red packet both post to
     * redPacketAdv_save.action.
     */
    public static final String GET_SHOP_HONGBAO_SAVE = "http://" + HOST + "/" + SERVICENAME + "/phone/redPacketAdv_save.action";//添加红包
    /**
     * Duplicates GET_SHOP_HONGBAO_SAVE, so changing one path leaves the other pointing at the old
     * action.
     */
    public static final String GET_PUB_HONGBAO = "http://" + HOST + "/" + SERVICENAME + "/phone/redPacketAdv_save.action";//发布红包
    public static final String GET_SHOP_HONGBAO_INFO = "http://" + HOST + "/" + SERVICENAME + "/phone/redPacketAdv_get.action";//获取红包数据
    public static final String UP_LOAD_FILE = "http://" + HOST + "/" + SERVICENAME + "/uploadFile";//上传文件
    /**
     * Calls goods_get.action under /phone/good/, which differs from goodTemplate_get.action in
     * GOODS_GET_DETEAIL and good_get.action in URL_GET_GOODS_INFO.
     */
    public static final String GET_GOOD_DETAIL = "http://" + HOST + "/" + SERVICENAME + "/phone/good/goods_get.action";//获取商品详情
    public static final String GET_MONEY_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/salary_list.action";//账单列表
    /**
     * Lists open cities through city_open_list.action, while GETIS_OPENCITY checks a single city
     * through city_getIsOpenCity.action.
     */
    public static final String GETALL_OPENCITY = "http://" + HOST + "/" + SERVICENAME + "/phone/city_open_list.action";//获取城市列表
    /**
     * Shop application posts to merchant_save.action, and CANCLE_SHOP_ID below withdraws it
     * through merchant_kill.action.
     */
    public static final String APPLY_SHOP = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant_save.action";//入驻店铺申请
    public static final String CANCLE_SHOP_ID = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant_kill.action";//取消店铺申请
    /**
     * Same string as GET_GOODS_LIST; both hit goods_list.action under /phone/good/.
     */
    public static final String GET_GOOD_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/good/goods_list.action";//获取店铺商品列表
    /**
     * Served by merchant_lookGoodList.action under the merchant_ prefix rather than under the
     * /phone/good/ subdirectory.
     */
    public static final String GET_GOOD_HISTORY_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant_lookGoodList.action";//获取店铺浏览历史评价
    public static final String SHOP_STYLE = "http://" + HOST + "/" + SERVICENAME + "/phone/fatherIndustry_list.action";//店铺分类
    /**
     * Calls merchant_list.action directly under /phone/, whereas SHOP_EXCHANG_LIST lives under
     * /phone/merchant/ with the changeLocation_ prefix.
     */
    public static final String SHOP_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant_list.action";//附近店铺
    /**
     * Listing counterpart of ADD_SHOP_EXCHANG; both sit in the /phone/merchant/ subdirectory and
     * share the changeLocation_ prefix.
     */
    public static final String SHOP_EXCHANG_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant/changeLocation_list.action";//店铺异地显示
    public static final String SHOP_GOLD_ADV_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/goldAdv_show.action";//首页广告列表
    /**
     * Pairs with GET_DATA_ADV_DETAIL: goldAdv_listStatistics gives the list and
     * goldAdv_advTongJiDetail gives the detail.
     */
    public static final String GET_DATA_ADV_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/goldAdv_listStatistics.action";//广告统计数据列表
    /**
     * Red-packet statistics follow the same list-then-detail pairing as ads, using
     * redPacketAdv_tongjiRedPacket here and tongjiRedPacketDetail in GET_RED_PACKGE_ADV_DETAIL.
     */
    public static final String GET_DATA_RED_PACKGE_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/redPacketAdv_tongjiRedPacket.action";//红包统计数据列表
    public static final String GET_DATA_ADV_DETAIL = "http://" + HOST + "/" + SERVICENAME + "/phone/goldAdv_advTongJiDetail.action";//广告统计数据
    public static final String GET_RED_PACKGE_ADV_DETAIL = "http://" + HOST + "/" + SERVICENAME + "/phone/redPacketAdv_tongjiRedPacketDetail.action";//红包统计数据
    /**
     * The visit, ad-receiver and red-packet-receiver histories all use the merchant_ prefix rather
     * than the goldAdv_ or redPacketAdv_ prefixes.
     */
    public static final String GET_VISIT_HIS = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant_merchantVisitHis.action";//商家访问历史
    public static final String GET_ADV_USER_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant_userGoldAdvHis.action";//查看广告领取用户列表
    public static final String GET_REDPACKGE_ADV_USER_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant_userRedPacketAdvHis.action";//查看红包领取列表
    /**
     * merchant_myDxe and merchant_saveDxe in SHOP_ADD_SMS_LIST form a list-and-add pair under the
     * merchant_ prefix.
     */
    public static final String SHOP_SMS_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant_myDxe.action";//面膜数据列表
    public static final String SHOP_ADD_SMS_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant_saveDxe.action";//面膜数据添加
    /**
     * Uses changeLocation_save.action under /phone/merchant/, the write side of SHOP_EXCHANG_LIST.
     */
    public static final String ADD_SHOP_EXCHANG = "http://" + HOST + "/" + SERVICENAME + "/phone/merchant/changeLocation_save.action";//发布异地显示
    /**
     * Registration under /phone/user/. It is distinct from URL_REGISTER, which posts to
     * user_register.action directly under /phone/; the two strings differ only by the user
     * segment.
     */
    public static final String URL_REGISTERUSER = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_register.action";//用户注册
    /**
     * Phone and name authentication share /phone/user/ and differ only in the action name,
     * authenticationPhone or authenticationName.
     */
    public static final String URL_AUTH_PHONE = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_authenticationPhone.action";//认证用户手机
    public static final String URL_AUTH_NAME = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_authenticationName.action";//认证用户姓名
    /**
     * Parameter lookup through param_getParam.action, directly under /phone/.
     */
    public static final String GET_PARAM = "http://" + HOST + "/" + SERVICENAME + "/phone/param_getParam.action";//获取参数
    /**
     * The four pay-password addresses share /phone/user/ and differ only in action:
     * setPayPassword, updateNewPayPassword, answer and setNewPayPassword.
     */
    public static final String SET_PAY_PWD = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_setPayPassword.action";//设置支付密码
    public static final String UPDATE_NEW_PAY_PWD = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_updateNewPayPassword.action";//修改支付密码
    public static final String ANSWER_PAY_PWD = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_answer.action";//回答问题
    public static final String SET_NEW_PAY_PWD = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_setNewPayPassword.action";//设置新密码
    /**
     * Lists withdrawal history through withdrawHis_list.action, and APPLY_WITHDRAW writes to the
     * same withdrawHis_ prefix with save.
     */
    public static final String GET_WITH_DRAW_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/withdrawHis_list.action";//获取提现记录
    public static final String GET_USER_GOLD_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_goldList.action";//获取领取广告列表
    /**
     * Gold and cash totals come from user_myMoney.action under /phone/user/, not from the
     * salary_list action behind GET_MONEY_LIST.
     */
    public static final String GET_GOLD_OR_CASH = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_myMoney.action";//获取金币以及现金总数
    /**
     * user_sons and user_sonsDetail in GET_SONS_LIST form a summary-and-detail pair under
     * /phone/user/.
     */
    public static final String GET_FANS_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_sons.action";//获取粉丝等级
    public static final String GET_SONS_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_sonsDetail.action";//获取下级
    /**
     * The goodChangeOrder_ addresses live under /phone/order/. This one uses emailNumber, while
     * GET_SHOP_ORDER_EMAIL_NUMBER uses dxeMailOrderNumber, so the two counts come from different
     * actions.
     */
    public static final String GET_POST_NUMBER = "http://" + HOST + "/" + SERVICENAME + "/phone/order/goodChangeOrder_emailNumber.action";//获取邮寄订单数量
    /**
     * Same string as GET_SHOP_ORDER_EMAIL_LIST; both call goodChangeOrder_mailList.action.
     */
    public static final String GET_POST_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/order/goodChangeOrder_mailList.action";//获取邮寄列表
    /**
     * Same string as GET_SHOP_ORDER_SENCE_NUMBER; both call goodChangeOrder_number.action.
     */
    public static final String GET_SCENE_NUMBER = "http://" + HOST + "/" + SERVICENAME + "/phone/order/goodChangeOrder_number.action";//获取订单数量
    /**
     * Same string as GET_SHOP_ORDER_SENCE_LIST; both call goodChangeOrder_sceneList.action.
     */
    public static final String GET_SCENE_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/order/goodChangeOrder_sceneList.action";//获取换货换订单列表
    /**
     * Fetches a change order through goodChangeOrder_get.action, while GET_ORDER_DETAIL_BY_CODE
     * reaches the same kind of detail through codeGet.
     */
    public static final String GET_ORDER_DETAIL = "http://" + HOST + "/" + SERVICENAME + "/phone/order/goodChangeOrder_get.action";//获取换货订单详情
    public static final String GET_ORDER_DETAIL_BY_CODE = "http://" + HOST + "/" + SERVICENAME + "/phone/order/goodChangeOrder_codeGet.action";//通过验证码获取详情
    public static final String VERTIFY_ORDER = "http://" + HOST + "/" + SERVICENAME + "/phone/order/goodChangeOrder_affirmOrder.action";//确认订单
    /**
     * Pay-password verification for change orders lives under /phone/order/, separate from the
     * /phone/user/ pay-password actions above.
     */
    public static final String VERIFY_PAY_PWD = "http://" +HOST + "/" + SERVICENAME + "/phone/order/goodChangeOrder_verifyPayPwd.action";//验证支付密码
    public static final String SUBMIT_ORDER = "http://" + HOST + "/" + SERVICENAME + "/phone/order/goodChangeOrder_submit.action";//提交订单
    /**
     * In-store and mail change operations use separate actions, seceneOrderOperate here and
     * mailOrderOperate in POST_OPERATE.
     */
    public static final String SECENE_OPERATE = "http://" + HOST + "/" + SERVICENAME + "/phone/order/goodChangeOrder_seceneOrderOperate.action";//到店换货操作
    public static final String POST_OPERATE = "http://" + HOST + "/" + SERVICENAME + "/phone/order/goodChangeOrder_mailOrderOperate.action";//邮寄换货操作
    /**
     * Same string as GET_EXP_LIST; both call expCompany_list.action.
     */
    public static final String GET_EXP_COMPANY_LIST = "http://" +HOST + "/" + SERVICENAME + "/phone/expCompany_list.action";//获取快递公司列表
    /**
     * Saves the withdrawal account through user_saveWithdraw.action under /phone/user/, while
     * APPLY_WITHDRAW uses withdrawHis_save.action directly under /phone/.
     */
    public static final String SAVE_WITHDRAW = "http://" + HOST + "/" + SERVICENAME + "/phone/user/user_saveWithdraw.action";//设置提现账号
    public static final String APPLY_WITHDRAW = "http://" + HOST + "/" + SERVICENAME + "/phone/withdrawHis_save.action";//申请提现
    public static final String GET_SHOP_ORDER_SENCE_LIST = "http://" +HOST + "/" + SERVICENAME + "/phone/order/goodChangeOrder_sceneList.action";//获取订单列表数据
    public static final String GET_SHOP_ORDER_SENCE_NUMBER = "http://" +HOST + "/" + SERVICENAME + "/phone/order/goodChangeOrder_number.action";//获取大体订单数量
    /**
     * Uses dxeMailOrderNumber, and GET_SHOP_ORDER_EMIAL_INNER_NUMBER uses
     * dxeMailOrderNumberDetail, a separate action of the same goodChangeOrder_ prefix.
     */
    public static final String GET_SHOP_ORDER_EMAIL_NUMBER  = "http://" + HOST + "/" + SERVICENAME + "/phone/order/goodChangeOrder_dxeMailOrderNumber.action";//获取邮递订单数量
    public static final String GET_SHOP_ORDER_EMAIL_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/order/goodChangeOrder_mailList.action";//获取邮递订单列表
    public static final String GET_SHOP_ORDER_EMIAL_INNER_NUMBER = "http://" + HOST + "/" + SERVICENAME + "/phone/order/goodChangeOrder_dxeMailOrderNumberDetail.action";//获取邮递内部数量
    /**
     * One goodChangeOrder_dxeOrder action serves user cancel, merchant confirm or reject, and
     * customer-service confirm, so the address alone does not select the operation.
     */
    public static final String SHOP_OR_WAITER_ORDER_OPERATE = "http://" + HOST + "/" + SERVICENAME + "/phone/order/goodChangeOrder_dxeOrder.action";//用户取消，商家（确认和拒绝）,客服：（确认）订单
    /**
     * Same string as IS_COLLECTION, collect_judje.action.
     */
    public static final String SHOP_IS_COLLECTION = "http://" + HOST + "/" + SERVICENAME + "/phone/collect_judje.action";//判断用户是否收藏
    /**
     * Same string as COLLECTION_SAVE, collect_save.action.
     */
    public static final String SHOP_COLLECTION_SAVE = "http://" + HOST + "/" + SERVICENAME + "/phone/collect_save.action";//收藏和取消
    /**
     * Detail comes from redPacket_get, while OPEN_HONGBAO calls redPacket_open; both sit under
     * /phone/user/.
     */
    public static final String GET_HONGBAO_DETAIL = "http://" +HOST + "/" + SERVICENAME + "/phone/user/redPacket_get.action";//红包详情
    public static final String OPEN_HONGBAO = "http://" + HOST + "/" + SERVICENAME + "/phone/user/redPacket_open.action";//拆红包金额
    /**
     * Listing a product calls goods_save.action under /phone/good/, beside goods_list and
     * goods_get.
     */
    public static final String ADD_EXCHANGE_GOODS = "http://" + HOST + "/" + SERVICENAME + "/phone/good/goods_save.action";//上架商品
    public static final String GET_CARS_TYPE = "http://" + HOST + "/" + SERVICENAME + "/phone/carCategory_list.action";//获取车辆列表
    /**
     * Merchant list for cars uses the user_ prefix, user_merchantList, rather than merchant_list.
     */
    public static final String GET_CAR_SHOP_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/user_merchantList.action";//获取车辆商家列表
    /**
     * More merchants come from relationOrder_inquiryDetailList, under the same relationOrder_
     * prefix as the quote actions below.
     */
    public static final String GET_MORE_SHOP_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/relationOrder_inquiryDetailList.action";//获取更多商家列表
    public static final String GET_EXP_LIST = "http://" + HOST+ "/" + SERVICENAME + "/phone/expCompany_list.action";//获取物流列表
    /**
     * The inquiryOrder_ actions cover order (merchant lock), send, take and saveWuliu, each under
     * its own address directly beneath /phone/.
     */
    public static final String GET_SELECTED_SHOPER = "http://" + HOST + "/" + SERVICENAME + "/phone/inquiryOrder_order.action";//商家锁定
    public static final String GET_SURE_SEND_GOOD = "http://" + HOST + "/" + SERVICENAME + "/phone/inquiryOrder_send.action";//确认发货
    public static final String GET_SURE_GET_GOOD = "http://" + HOST + "/" + SERVICENAME + "/phone/inquiryOrder_take.action";//确认收货
    public static final String GET_SET_ADDR_EXP_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/inquiryOrder_saveWuliu.action";//发货物流地址设置
    /**
     * Same string as GET_MY_COLLECT_LIST near the top; both call collect_getList.action.
     */
    public static final String GET_COLLECT_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/collect_getList.action";//获取用户收藏列表
    /**
     * Inquiry and quote form parallel pairs: inquiryOrder_save and relationOrder_save submit, and
     * the matching _list actions below read them back.
     */
    public static final String GET_XUNJIA = "http://" + HOST + "/" + SERVICENAME + "/phone/inquiryOrder_save.action";//提交询价
    public static final String GET_BAOJIA = "http://" + HOST + "/" + SERVICENAME + "/phone/relationOrder_save.action";//提交报价
    /**
     * Lists inquiries through inquiryOrder_list, and GET_XUNJIA_DETAIL fetches one through
     * inquiryOrder_get.
     */
    public static final String GET_XUNJIA_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/inquiryOrder_list.action";//获取询价列表
    public static final String GET_BAOJIA_LIST = "http://" + HOST + "/" + SERVICENAME + "/phone/relationOrder_list.action";//获取报价列表
    public static final String GET_XUNJIA_DETAIL = "http://" + HOST + "/" + SERVICENAME + "/phone/inquiryOrder_get.action";//获取询价详情
    /**
     * Comments are submitted through inquiryOrder_assess.action, distinct from ser_assessOrder and
     * goodorder_assessOrder above.
     */
    public static final String GET_TO_COMMENT = "http://" + HOST + "/" + SERVICENAME + "/phone/inquiryOrder_assess.action";//评论提交
    /**
     * Sign-in data comes from user_sign.action directly under /phone/, not under the /phone/user/
     * subdirectory.
     */
    public static final String GET_QIANDAO = "http://" + HOST + "/" + SERVICENAME + "/phone/user_sign.action";//签到数据
}
