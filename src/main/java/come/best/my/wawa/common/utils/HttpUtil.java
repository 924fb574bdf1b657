/*
 * Holds the relative request paths the app sends to its server, as public string constants grouped
 * under loose section comments. Each path starts with "/api/" and carries no scheme or host, so a
 * base address has to be put in front of it wherever requests are built. Because these are
 * compile-time constants, Java copies their values into every class that reads them, so after
 * changing a path those classes must be rebuilt too.
 */
package come.best.my.wawa.common.utils;

/**
 * Only static constants; nothing here needs an instance.
 */
public class HttpUtil {
    //   用户模块--------------------------------------
    public static final String loginUser = "/api/user/loginUser";

    /**
     * Paths in the shopro namespace use dots for nested module segments and a slash before the
     * action, as in shopro.user.user followed by data.
     */
    public static final String userdata = "/api/shopro.user.user/data";
    public static final String goodsindex = "/api/shopro.goods.goods/index";
    public static final String goodsdetail = "/api/shopro.goods.goods/detail";
    public static final String categoryindex = "/api/shopro.category/index";

    //购物车模块--------------------------------------
    public static final String cartindex = "/api/shopro.cart/index";
    /**
     * Cart update and delete share the shopro.cart module with cartindex above.
     */
    public static final String cartupdate = "/api/shopro.cart/update";
    public static final String cartdelete = "/api/shopro.cart/delete";
    //收货地址模块--------------------------------------
    public static final String addressdefault = "/api/shopro.user.address/default";
    /**
     * Despite the generic name this deletes from shopro.user.address; sourcedelData further down
     * is a different path under /api/source.
     */
    public static final String delData = "/api/shopro.user.address/delete";
    public static final String getAddressList = "/api/shopro.user.address/index";
    /**
     * operateAddress goes to add and operateAddressedit to edit, both in the same address module.
     */
    public static final String operateAddress = "/api/shopro.user.address/add";
    public static final String operateAddressedit = "/api/shopro.user.address/edit";
    public static final String getAllArea = "/api/shopro.data.area/index";
    //收藏模块--------------------------------------
    public static final String goods_logindex = "/api/shopro.user.goods_log/index";
    public static final String favorite = "/api/shopro.user.goods_log/favorite";
    /**
     * The name says gold_log but the path is user.money_log/getMoneyLogList; the gold log path is
     * getGoldLogList, under user.gold_log.
     */
    public static final String gold_loggetGoldLogList = "/api/user.money_log/getMoneyLogList";
    //   订单模块--------------------------------------
    public static final String feedbackadd = "/api/feedback/add";
    public static final String ordercalc = "/api/shopro.order.order/calc";
    public static final String ordercancel = "/api/shopro.order.order/cancel";
    public static final String orderconfirm = "/api/shopro.order.order/confirm";
    public static final String ordercreate = "/api/shopro.order.order/create";
    public static final String orderdelete = "/api/shopro.order.order/delete";
    public static final String orderdetail = "/api/shopro.order.order/detail";
    public static final String orderindex = "/api/shopro.order.order/index";
    public static final String aftersaleadd = "/api/shopro.order.aftersale/add";
    public static final String applyRefund = "/api/shopro.order.order/applyRefund";


    public static final String getVipList = "/api/recharge.vip/getVipList";
    public static final String userlogout = "/api/user/logout";
    public static final String userlogoff = "/api/user/logoff";
    public static final String goodsgetName = "/api/goods/getName";
    public static final String goodsgetPackage = "/api/goods/getPackage";
    /**
     * The path is doll.product/getDollList, not a goods list; getDollListV2 below is a separate
     * path in the same module.
     */
    public static final String productgetGoodsList = "/api/doll.product/getDollList";
    public static final String getAppealList = "/api/doll.appeal/getAppealList";
    public static final String dollExchange = "/api/doll.order/dollExchange";
    public static final String dollOrderList = "/api/doll.order/dollOrderList";
    public static final String dollCollectList = "/api/doll.collect/dollCollectList";
    /**
     * endGame and startGame further down both live in doll.product, as do dollCommand and
     * getDollDetail.
     */
    public static final String endGame = "/api/doll.product/endGame";
    public static final String getMyGrabOkList = "/api/doll.grab/getMyGrabOkList";
    public static final String getMyGrabList = "/api/doll.grab/getMyGrabList";
    /**
     * The constant has no V2 suffix but the path it holds is getGrabListV2.
     */
    public static final String getGrabList = "/api/doll.grab/getGrabListV2";
    /**
     * Points at getRecommendList, not a goods list path.
     */
    public static final String getGoodsList = "/api/doll.product/getRecommendList";
    public static final String getDecorateList = "/api/decorate/getDecorateList";
    public static final String getTaskList = "/api/task/getTaskList";
    /**
     * Pay paths sit in three different modules: this one under shopro.pay, orderpay under
     * recharge.order and dollorderpay under doll.order.
     */
    public static final String prepay = "/api/shopro.pay/prepay";
    public static final String orderpay = "/api/recharge.order/pay";
    public static final String dollorderpay = "/api/doll.order/pay";
    /**
     * callSource, contactLog and the sourcecallLog path all sit under /api/source.
     */
    public static final String callSource = "/api/source/callSource";


    //   用户相关模块--------------------------------------
    public static final String mobilelogin = "/api/user/mobilelogin";
    public static final String userthird = "/api/user/third";
    public static final String userprofile = "/api/user/profile";
    public static final String smssend = "/api/sms/send";
    public static final String info = "/api/user/info";
    public static final String rankingList = "/api/user/rankingList";
    public static final String rechargeUser = "/api/user/rechargeUser";
    public static final String invitation = "/api/user/invitation";
    public static final String changeDecorate = "/api/user/changeDecorate";
    public static final String getDollDetail = "/api/doll.product/getDollDetail";
    public static final String getSearchList = "/api/doll.product/getSearchList";
    public static final String getFootprintList = "/api/doll.footprint/getFootprintList";
    public static final String getMyNotes = "/api/share.notes/getMyNotes";
    public static final String dollCollect = "/api/doll.collect/dollCollect";
    public static final String startGame = "/api/doll.product/startGame";
    public static final String dollCommand = "/api/doll.product/dollCommand";
    public static final String getDollListV2 = "/api/doll.product/getDollListV2";
    public static final String getCategoryList = "/api/doll.category/getCategoryList";
    /**
     * Holds doll.order/dollDeliver, unlike dollCollectList, which points into doll.collect.
     */
    public static final String orderdollCollectList = "/api/doll.order/dollDeliver";
    public static final String getGoldLogList = "/api/user.gold_log/getGoldLogList";
    public static final String getCardList = "/api/recharge.card/getCardList";
    public static final String getAllCardList = "/api/recharge.card/getAllCardList";
    public static final String getFreightList = "/api/user.package/getFreightList";
    public static final String getMessageList = "/api/message/getMessageList";
    public static final String getNotesList = "/api/share.notes/getNotesList";
    public static final String getCommentList = "/api/share.comment/getCommentList";
    public static final String checkComment = "/api/share.comment/checkComment";
    public static final String commoncheck = "/api/common/check";
    public static final String getShareUserInfo = "/api/share.notes/getShareUserInfo";
    public static final String publishNotes = "/api/share.notes/publishNotes";
    public static final String deleteNotes = "/api/share.notes/deleteNotes";
    public static final String notesDetail = "/api/share.notes/notesDetail";
    /**
     * The name says add but the path is share.concern/editConcern.
     */
    public static final String addConcern = "/api/share.concern/editConcern";
    public static final String editLike = "/api/share.like/editLike";
    public static final String myConcernList = "/api/share.concern/myConcernList";
    public static final String contactLog = "/api/source/contactLog";
    public static final String publishComment = "/api/share.comment/publishComment";
    public static final String bindMobile = "/api/user/bindMobile";
    public static final String getBannerList = "/api/banner/getBannerList";
    public static final String getCardItem = "/api/recharge.card/getCardItem";
    public static final String getPackageList = "/api/recharge.package/getPackageList";
    /**
     * Points at user.package/getList, the same module as getFreightList.
     */
    public static final String getVouchersList = "/api/user.package/getList";


    /**
     * The three sign-in paths share the /api/signin prefix.
     */
    public static final String signinisSign = "/api/signin/isSign";
    public static final String signindosign = "/api/signin/dosign";
    public static final String signinsignLog = "/api/signin/signLog";
    /**
     * getLength and getType carry no car prefix in their names; only their paths place them under
     * /api/car with cargetUses.
     */
    public static final String cargetUses = "/api/car/getUses";
    public static final String getLength = "/api/car/getLength";
    public static final String getType = "/api/car/getType";

    //   其他--------------------------------------
    public static final String grabRankList = "/api/doll.grab/grabRankList";
    public static final String sourcegetData = "/api/source/getData";
    public static final String sourcedelData = "/api/source/delData";
    public static final String sourcecallLog = "/api/source/callLog";
    public static final String sourcerelease = "/api/source/release";
    public static final String sourcegetMySource = "/api/source/getMySource";
    public static final String sourcegetDetail = "/api/source/getDetail";
    /**
     * Teenager password has separate change and set paths, both under /api/user.
     */
    public static final String changeTeenagerPassword = "/api/user/changeTeenagerPassword";
    public static final String setTeenagerPassword = "/api/user/setTeenagerPassword";
    public static final String appealaddAppeal = "/api/doll.appeal/addAppeal";
    public static final String advertisement = "/api/user/advertisement";
    public static final String agreement = "/api/config/agreement";
    public static final String subsidyList = "/api/doll.product/subsidyList";
    /**
     * Lives in doll.order, not in shopro.order.order where the other order-prefixed constants
     * point.
     */
    public static final String orderdoneOrder = "/api/doll.order/doneOrder";


}
