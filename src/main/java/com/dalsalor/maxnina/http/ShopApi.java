package com.dalsalor.maxnina.http;

import android.support.v4.util.ArrayMap;

import com.dalsalor.maxnina.work.coupon.domain.CouponItemBean;
import com.dalsalor.maxnina.work.home.domain.AccountInfoBean;
import com.dalsalor.maxnina.work.home.domain.BestGroupBean;
import com.dalsalor.maxnina.work.home.domain.BestListItemBean;
import com.dalsalor.maxnina.work.home.domain.CartNumBean;
import com.dalsalor.maxnina.work.home.domain.CategoryListBean;
import com.dalsalor.maxnina.work.home.domain.ConfigBean;
import com.dalsalor.maxnina.work.home.domain.FaqCategoryBean;
import com.dalsalor.maxnina.work.home.domain.FlashSaleListBean;
import com.dalsalor.maxnina.work.home.domain.HomeCatalogBean;
import com.dalsalor.maxnina.work.home.domain.HomeCategoryBean;
import com.dalsalor.maxnina.work.home.fundomain.FunBean;
import com.dalsalor.maxnina.work.home.fundomain.FunCatalogItemBean;
import com.dalsalor.maxnina.work.login.domain.LoginSuccessBean;
import com.dalsalor.maxnina.work.notification.domain.MessageBean;
import com.dalsalor.maxnina.work.notification.domain.NotificationThemeBean;
import com.dalsalor.maxnina.work.order.domain.OrderDetailBean;
import com.dalsalor.maxnina.work.order.domain.OrderListBean;
import com.dalsalor.maxnina.work.other.domain.GlobalConfigBean;
import com.dalsalor.maxnina.work.pay.domain.CartBean;
import com.dalsalor.maxnina.work.pay.domain.CartMakeItemTagBean;
import com.dalsalor.maxnina.work.pay.domain.CheckOutBean;
import com.dalsalor.maxnina.work.pay.domain.GenerateOrderSuccessBean;
import com.dalsalor.maxnina.work.pay.ship.domain.ShipTrackBean;
import com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean;
import com.dalsalor.maxnina.work.personal.address.domain.CityInfoBean;
import com.dalsalor.maxnina.work.personal.address.domain.CountryInfo;
import com.dalsalor.maxnina.work.personal.address.domain.DistrictInfoBean;
import com.dalsalor.maxnina.work.personal.address.domain.RegionInfoBean;
import com.dalsalor.maxnina.work.personal.points.domain.PointsRecordBean;
import com.dalsalor.maxnina.work.personal.points.domain.PointsRulesBean;
import com.dalsalor.maxnina.work.personal.ratting.domain.MyRatingBean;
import com.dalsalor.maxnina.work.personal.search.domain.SearchSuccessBean;
import com.dalsalor.maxnina.work.personal.ticket.domain.FaqDetailBean;
import com.dalsalor.maxnina.work.personal.ticket.domain.QuestionTypeBean;
import com.dalsalor.maxnina.work.personal.ticket.domain.TicketBean;
import com.dalsalor.maxnina.work.personal.ticket.domain.TicketConversationBean;
import com.dalsalor.maxnina.work.personal.userinfo.domain.UserInfoBean;
import com.dalsalor.maxnina.work.personal.wallet.domain.WalletBean;
import com.dalsalor.maxnina.work.personal.wallet.domain.WalletHistoryBean;
import com.dalsalor.maxnina.work.personal.wallet.domain.WithdrawRecordItemBean;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.dalsalor.maxnina.work.product.details.domain.UserEstimateBean;
import com.dalsalor.maxnina.work.product.domain.AttrGoodsBean;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;
import com.dalsalor.maxnina.work.product.domain.QuickViewBean;
import com.dalsalor.maxnina.work.product.list.domain.ActiveListBean;
import com.dalsalor.maxnina.work.product.list.domain.FreeGiftBean;
import com.dalsalor.maxnina.work.product.share.domain.ShareGoodsBean;
import com.dalsalor.maxnina.work.product.share.domain.ShareInviteRecordBean;

import io.reactivex.j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.a.c;
import retrofit2.a.d;
import retrofit2.a.e;
import retrofit2.a.f;
import retrofit2.a.i;
import retrofit2.a.k;
import retrofit2.a.l;
import retrofit2.a.o;
import retrofit2.a.q;
import retrofit2.a.t;
import retrofit2.a.u;
import retrofit2.a.x;

/**
 * Retrofit service for the shop backend; paths are relative to the client's base URL, and each
 * call returns an RxJava j that performs the request when subscribed.
 */
public interface ShopApi {

  @f(a = "ticket/themeList") j<List<QuestionTypeBean>> getTicketThemes();

  @f(a = "directory/countryList") j<List<CountryInfo>> getCountryList();

  @f(a = "directory/countrySwitch") j<ArrayList<CountryInfo>> getCountrySwitchList();

  @f(a = "directory/regionList") j<List<RegionInfoBean>> getRegionList(@t(a = "country_id") String countryId);

  @f(a = "directory/cityList") j<List<CityInfoBean>> getCityList(@t(a = "region_id") String regionId);

  @f(a = "directory/districtList") j<List<DistrictInfoBean>> getDistrictList(@t(a = "city_id") String cityId);

  @f(a = "directory/currencyList") j<List<String>> getCurrencyList();

  @f(a = "faq/category") j<List<FaqCategoryBean>> getFaqCategories();

  @f(a = "faq/article") j<FaqDetailBean> getFaqArticle(@t(a = "id") String id);

  @e @o(a = "marketing/share") j<Object> shareProduct(@c(a = "product_id") String product_id,
      @c(a = "platform") String platform);

  /**
   * The "images[]" name repeats once per array element, so three images send three images[]
   * fields; an empty array sends none.
   */
  @e @o(a = "ticket/create") j<Object> createTicket(
      @d HashMap<String, String> params, @c(a = "images[]") String[] images);

  @f(a = "ticket/list") j<List<TicketBean>> getTicketList(
      @t(a = "page_size") int page_size, @t(a = "page_index") int page_index);

  @f(a = "ticket/detail") j<List<TicketConversationBean>> getTicketDetail(
      @t(a = "ticket_id") String ticket_id);

  @e @o(a = "ticket/reply") j<Object> replyTicket(@c(a = "ticket_id") String ticket_id,
      @c(a = "content") String content, @c(a = "images[]") String[] images);

  @e @o(a = "ticket/close") j<Object> closeTicket(@c(a = "ticket_id") String ticket_id,
      @c(a = "rating") float rating, @c(a = "comment") String comment);

  @f(a = "category/category") j<List<CategoryListBean>> getCategories();

  @f(a = "category/subrefine") j<AttrGoodsBean> getSubRefine(
      @t(a = "category_id") String category_id);

  @f(a = "category/sub") j<ArrayList<HomeCategoryBean>> getSubCategories(
      @t(a = "nav_id") String nav_id);

  @f(a = "category/list") j<ArrayList<HomeCatalogBean>> getCategoryList();

  /**
   * The three Preseat headers travel with the request rather than in the form body; the same trio
   * is sent by getGoodsDetails.
   */
  @e @o(a = "cart/add") j<Object> addToCart(@d HashMap<String, String> params,
      @i(a = "Preseat-Category-Id") String third_category_id, @i(a = "Preseat-Depth") int depth,
      @i(a = "Preseat-Path") String path);

  @e @o(a = "cart/update") j<Object> updateCartItem(@c(a = "item_id") String item_id,
      @c(a = "qty") int qty);

  @f(a = "cart/view") j<CartBean> getCartView();

  @e @o(a = "cart/wishlistdelete") j<Object> deleteWishlistItem(
      @c(a = "item_id") String item_id, @c(a = "product_id") String product_id);

  /**
   * Passes the token as a query parameter, unlike the other calls here.
   */
  @f(a = "cart/qty") j<CartNumBean> getCartQuantity(@t(a = "token") String token);

  /**
   * Plain GET with no arguments, so no coupon code is sent with the request.
   */
  @f(a = "cart/removeCoupon") j<Object> removeCoupon();

  @e @o(a = "cart/coupon") j<Object> applyCoupon(@c(a = "coupon_code") String coupon_code);

  @f(a = "cart/addItems") j<ArrayList<CartMakeItemTagBean>> getCartAddItems();

  @f(a = "checkout/view") j<CheckOutBean> getCheckoutView(
      @t(a = "address_id") String address_id, @t(a = "shipping_code") String shipping_code,
      @t(a = "pay_code") String pay_code, @t(a = "shipping_insurance") String shipping_insurance,
      @t(a = "use_wallet") String use_wallet);

  /**
   * Returns the created order; the COD calls below take its order_id.
   */
  @e @o(a = "checkout/place") j<GenerateOrderSuccessBean> placeOrder(
      @c(a = "pay_code") String pay_code, @c(a = "address_id") String address_id,
      @c(a = "shipping_code") String shipping_code);

  @e @o(a = "oceanpay/redirect") j<Object> redirectOceanPay(
      @d HashMap<String, Object> params);

  @e @o(a = "cod/sendvcode") j<Object> sendCodVerificationCode(
      @c(a = "order_id") String order_id, @c(a = "phone_no") String phone_no);

  @e @o(a = "cod/validatevcode") j<Object> validateCodVerificationCode(
      @c(a = "order_id") String order_id, @c(a = "phone_no") String phone_no,
      @c(a = "msg_code") String msg_code);

  @e @o(a = "cod/mark") j<Object> markCodOrder(@c(a = "order_id") String order_id,
      @c(a = "phone_no") String phone_no);

  @e @o(a = "wallet/withdrawRequest") j<Object> requestWithdraw(
      @d ArrayMap<String, String> params);

  @e @o(a = "wallet/withdrawVerification") j<Object> verifyWithdrawal(
      @c(a = "account") String account, @c(a = "amount") String amount);

  @f(a = "wallet/index") j<WalletBean> getWalletIndex();

  /**
   * page_size is fixed at 20 inside the path, so callers pass only page_index; the endpoints below
   * with "?page_size=" in the path work the same way.
   */
  @f(a = "wallet/transaction?page_size=20") j<List<WalletHistoryBean>> getWalletTransactions(
      @t(a = "page_index") int page_index);

  @f(a = "wallet/progress?page_size=20") j<List<WithdrawRecordItemBean>> getWithdrawProgress(
      @t(a = "status") int status, @t(a = "page_index") int page_index);

  @f(a = "customer/customerinformation") j<UserInfoBean> getCustomerInformation();

  @e @o(a = "customer/authenticate") j<LoginSuccessBean> authenticateCustomer(
      @d HashMap<String, Object> params, @i(a = "Push-Token") String pushToken);

  @o(a = "token/generate") j<LoginSuccessBean> generateToken();

  @e @o(a = "customer/sendbindvcode") j<Object> sendBindVerificationCode(
      @c(a = "mobile") String mobile, @c(a = "zone") String zone);

  @e @o(a = "customer/bindmobile") j<Object> bindMobile(@c(a = "mobile") String mobile,
      @c(a = "verificationCode") String verificationCode, @c(a = "zone") String zone);

  @e @o(a = "customer/mobileexist") j<Object> checkMobileExists(
      @c(a = "mobile") String mobile, @c(a = "zone") String zone, @c(a = "mobile_exist") int mobile_exist);

  /**
   * Same path as setNewPassword; the two differ only in whether a verificationCode field is sent.
   */
  @e @o(a = "customer/setPassword") j<Object> setPasswordWithVerification(
      @c(a = "mobile") String mobile, @c(a = "zone") String zone, @c(a = "pwd") String pwd,
      @c(a = "verificationCode") String verificationCode);

  @e @o(a = "customer/setPassword") j<Object> setNewPassword(
      @c(a = "mobile") String mobile, @c(a = "zone") String zone, @c(a = "pwd") String pwd);

  @e @o(a = "customer/updatePassword") j<Object> updatePassword(
      @c(a = "old_pwd") String old_pwd, @c(a = "new_pwd") String new_pwd);

  @e @o(a = "customer/savechange") j<Object> saveCustomerChanges(
      @d HashMap<String, String> params);

  @e @o(a = "customer/forgotpassword") j<Object> resetPassword(
      @c(a = "user_email") String user_email, @c(a = "zone") String zone, @c(a = "mobile") String mobile,
      @c(a = "verificationCode") String verificationCode,
      @c(a = "password") String password);

  @e @o(a = "customer/register") j<LoginSuccessBean> registerCustomer(
      @d HashMap<String, Object> params, @i(a = "Push-Token") String pushToken);

  @f(a = "customer/couponlist?page_size=20") j<List<CouponItemBean>> getCouponList(
      @t(a = "page_index") int page_index, @t(a = "type") String type);

  @f(a = "customer/logout") j<Object> logout();

  @e @o(a = "order/cancel") j<Object> cancelOrder(@c(a = "order_id") String order_id,
      @c(a = "reason") int reason);

  @e @o(a = "order/confirm") j<Object> confirmOrder(@c(a = "order_id") String order_id);

  @e @o(a = "order/reorder") j<Object> reorderOrder(@c(a = "order_id") String order_id);

  /**
   * Path spelled "detial" as written; it must match the server route, so keep it unchanged.
   * product/detial is the same.
   */
  @f(a = "order/detial") j<OrderDetailBean> getOrderDetail(
      @t(a = "order_id") String order_id);

  /**
   * A POST even though it only reads shipping history.
   */
  @e @o(a = "shipping/history") j<ShipTrackBean> getShippingHistory(
      @c(a = "order_id") String order_id);

  @f(a = "order/list?page_size=20") j<OrderListBean> getOrderList(@t(a = "page_index") int page_index,
      @t(a = "status_id") String status_id);

  @e @o(a = "account/createLabel") j<ShipTrackBean> createAccountLabel(
      @c(a = "gender") String gender, @c(a = "birthday") String birthday);

  @f(a = "account/index") j<AccountInfoBean> getAccountIndex();

  @e @o(a = "feedback/create") j<Object> createFeedback(@c(a = "email") String email,
      @c(a = "content") String content, @c(a = "site_from") String site_from);

  @f(a = "config/index") j<GlobalConfigBean> getGlobalConfig();

  @f(a = "index/fun") j<FunBean> getFunIndex();

  @f(a = "index/bestgroup") j<List<BestGroupBean>> getBestGroups();

  /**
   * Same path as addToWishlistForm, but this one sends product_id as a query parameter on a GET
   * instead of as a form field.
   */
  @f(a = "wishlist/create") j<Object> addToWishlist(@t(a = "product_id") String product_id);

  @e @o(a = "wishlist/delete") j<Object> removeFromWishlist(
      @c(a = "product_id") String product_id);

  @e @o(a = "wishlist/create") j<Object> addToWishlistForm(
      @c(a = "product_id") String product_id);

  @f(a = "wishlist/aggregate") j<List<String>> getWishlistAggregate();

  @f(a = "wishlist/list") @k(a = "Preseat-Category-Id:wishList") j<List<GoodsListItemBean>> getWishList(
      @t(a = "page_size") int page_size, @t(a = "page_index") int page_index);

  @f(a = "product/quickview") j<QuickViewBean> getQuickView(
      @t(a = "product_id") String product_id);

  /**
   * Preseat-Category-Id is passed per call here; it sits apart from the category_id query value.
   */
  @f(a = "product/flash?page_size=20") j<FlashSaleListBean> getFlashSale(
      @t(a = "page_index") int page_index, @t(a = "category_id") String category_id,
      @i(a = "Preseat-Category-Id") String preseatCategoryId);

  @f(a = "product/pricingbuy?page_size=20") j<ActiveListBean> getPricingBuyList(
      @t(a = "category_id") String category_id, @t(a = "page_index") int page_index);

  @f(a = "product/one?page_size=20") j<List<GoodsListItemBean>> getOneGoods(
      @t(a = "page_index") int page_index, @i(a = "Preseat-Category-Id") String preseatCategoryId);

  @f(a = "product/new?page_size=20") j<List<GoodsListItemBean>> getNewGoods(
      @t(a = "page_index") int page_index, @t(a = "third_category_id") String third_category_id);

  /**
   * Fixed header value "searchList", set the same way as on getWishList.
   */
  @f(a = "search/result?page_size=20") @k(a = "Preseat-Category-Id:searchList") j<SearchSuccessBean> searchProducts(
      @t(a = "sort_type") int sort_type, @t(a = "q") String q, @t(a = "page_index") int page_index);

  @f(a = "product/detial") j<GoodsDetailsBean> getGoodsDetails(
      @t(a = "product_id") String product_id, @i(a = "Preseat-Category-Id") String third_category_id,
      @i(a = "Preseat-Depth") int depth, @i(a = "Preseat-Path") String path);

  @f(a = "product/thirdCategory") j<ArrayList<FunCatalogItemBean>> getThirdCategories(
      @t(a = "category_id") String category_id, @t(a = "type") String type);

  /**
   * The part name carries its own quote and filename text, so the Content-Disposition header reads
   * name="images"; filename="a.png" and the server sees a file upload.
   */
  @l @o(a = "upload/sigleImageupload") j<String> uploadSingleImage(
      @q(a = "images\"; filename=\"a.png\"") RequestBody requestBody);

  @f(a = "product/recommend") j<List<GoodsListItemBean>> getRecommendGoods(
      @u ArrayMap<String, String> params, @i(a = "Preseat-Category-Id") String preseatCategoryId);

  /**
   * getGoodsList and getBestGoodsList call the same URL and differ only in the bean type the
   * response is parsed into.
   */
  @f(a = "product/list?page_size=20") j<List<GoodsListItemBean>> getGoodsList(
      @u Map<String, Object> params, @i(a = "Preseat-Category-Id") String preseatCategoryId);

  @f(a = "product/list?page_size=20") j<List<BestListItemBean>> getBestGoodsList(
      @u Map<String, Object> params, @i(a = "Preseat-Category-Id") String preseatCategoryId);

  @f(a = "points/rule") j<PointsRulesBean> getPointsRules();

  @e @o(a = "points/redeem") j<Object> redeemPoints(@c(a = "points") int points,
      @c(a = "rule_id") String rule_id);

  @f(a = "marketing/invite?page_size=20") j<List<ShareInviteRecordBean>> getInviteRecords(
      @t(a = "status") int status, @t(a = "page_index") int page_index);

  @f(a = "marketing/signin") j<PointsRulesBean.SigninBean> getSigninInfo();

  @f(a = "marketing/products?page_size=50") j<List<ShareGoodsBean>> getMarketingProducts(
      @t(a = "page_index") int page_index);

  @f(a = "points/transaction?page_size=20") j<PointsRecordBean> getPointsTransactions2(
      @t(a = "page_index") int page_index);

  /**
   * Page size here is 21, not the 20 used by most other list calls.
   */
  @f(a = "gift?page_size=21") j<FreeGiftBean> getFreeGifts(
      @t(a = "page_index") int page_index);

  @f(a = "coupon/couponlist") j<ArrayList<CouponItemBean>> getCoupons(
      @t(a = "subtotal") String subtotal, @t(a = "total") String total);

  @e @o(a = "address/append") j<Object> appendAddress(@d HashMap<String, Object> params);

  @f(a = "address/list") j<List<AddressInfoBean>> getAddressList();

  @e @o(a = "address/create") j<String> createAddress(
      @d HashMap<String, String> params);

  @e @o(a = "address/delete") j<Object> deleteAddress(
      @c(a = "address_id") String address_id);

  @e @o(a = "address/setDefaultAddress") j<Object> setDefaultAddress(
      @c(a = "address_id") String address_id, @c(a = "is_default_shipping") String is_default_shipping);

  @e @o(a = "address/update") j<String> updateAddress(
      @d HashMap<String, String> params);

  // the full request URL is passed in by the caller
  @f j<ConfigBean> getConfigByUrl(@x String url);

  @e @o(a = "review/create") j<Object> createReview(
      @c(a = "product_id") String product_id, @c(a = "rating") float rating, @c(a = "detail") String detail,
      @c(a = "images[]") String[] images);

  /**
   * Part name is "image", singular, unlike "images" in uploadSingleImage.
   */
  @l @o(a = "upload/reviewimageupload") j<String> uploadReviewImage(
      @q(a = "image\"; filename=\"aa.png\"") RequestBody requestBody);

  /**
   * Unlike the "?page_size=" paths, page_size is chosen by the caller here.
   */
  @f(a = "review/productreviewlist") j<UserEstimateBean> getProductReviews(
      @t(a = "product_id") String product_id, @t(a = "page_size") int page_size,
      @t(a = "page_index") int page_index);

  @f(a = "review/list?page_size=20") j<MyRatingBean> getMyReviews(
      @t(a = "is_review") int is_review, @t(a = "page_index") int page_index);

  @f(a = "message/group") j<List<NotificationThemeBean>> getMessageGroups();

  @f(a = "message/list?page_size=25") j<List<MessageBean>> getMessages(
      @t(a = "group") String group, @t(a = "page_index") int page_index);
}
