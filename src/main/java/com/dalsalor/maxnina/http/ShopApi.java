/*
 * Declares the shop backend's endpoints as Retrofit method signatures. GET calls pass arguments as
 * @Query or @QueryMap, form-encoded POSTs as @Field or @FieldMap, and two uploads each send one
 * multipart RequestBody. Several list calls fix page_size in the path, so callers choose only
 * page_index. Some calls add Preseat-Category-Id, Preseat-Depth and Preseat-Path headers, either
 * from arguments or as fixed @Headers values. The interface holds no state; the address lookups
 * narrow step by step, each taking the id of the level above (country, region, city).
 */
package com.dalsalor.maxnina.http;

import android.support.v4.util.ArrayMap;

import com.dalsalor.maxnina.work.coupon.domain.CouponItemBean;
import com.dalsalor.maxnina.work.home.domain.AccountInfoBean;
import com.dalsalor.maxnina.work.home.domain.BestGroupBean;
import com.dalsalor.maxnina.work.home.domain.BestListItemBean;
import com.dalsalor.maxnina.work.home.domain.CartNumBean;
import com.dalsalor.maxnina.work.home.domain.CategoryListBean;
import com.dalsalor.maxnina.work.home.domain.ConfigBean;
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
import com.dalsalor.maxnina.work.personal.ticket.domain.FaqListBean;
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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit service for the shop backend; paths are relative to the client's base URL, and each
 * call returns an RxJava Observable that performs the request when subscribed.
 */
public interface ShopApi {

  @GET("ticket/themeList") Observable<List<QuestionTypeBean>> getTicketThemes();

  @GET("directory/countryList") Observable<List<CountryInfo>> getCountryList();

  @GET("directory/countrySwitch") Observable<ArrayList<CountryInfo>> getCountrySwitchList();

  @GET("directory/regionList") Observable<List<RegionInfoBean>> getRegionList(@Query("country_id") String countryId);

  @GET("directory/cityList") Observable<List<CityInfoBean>> getCityList(@Query("region_id") String regionId);

  @GET("directory/districtList") Observable<List<DistrictInfoBean>> getDistrictList(@Query("city_id") String cityId);

  @GET("directory/currencyList") Observable<List<String>> getCurrencyList();

  @GET("faq/category") Observable<List<FaqListBean>> getFaqCategories();

  @GET("faq/article") Observable<FaqDetailBean> getFaqArticle(@Query("id") String id);

  @FormUrlEncoded @POST("marketing/share") Observable<Object> shareProduct(@Field("product_id") String product_id,
      @Field("platform") String platform);

  /**
   * The body lists the params entries first, then one images[] field per array element, so two
   * images yield images[]=first&images[]=second after the map fields. A null map fails the call
   * with an IllegalArgumentException, while a null or empty images array adds no image fields.
   */
  @FormUrlEncoded @POST("ticket/create") Observable<Object> createTicket(
      @FieldMap HashMap<String, String> params, @Field("images[]") String[] images);

  /**
   * Page size is a caller argument here, unlike calls such as getWalletTransactions that fix it in
   * the path; both ints go out as decimal text.
   */
  @GET("ticket/list") Observable<List<TicketBean>> getTicketList(
      @Query("page_size") int page_size, @Query("page_index") int page_index);

  @GET("ticket/detail") Observable<List<TicketConversationBean>> getTicketDetail(
      @Query("ticket_id") String ticket_id);

  /**
   * Same images[] expansion as createTicket: one field per array element, after ticket_id and
   * content.
   */
  @FormUrlEncoded @POST("ticket/reply") Observable<Object> replyTicket(@Field("ticket_id") String ticket_id,
      @Field("content") String content, @Field("images[]") String[] images);

  /**
   * The float rating is sent in its string form, so 4f becomes rating=4.0 and 4.5f becomes
   * rating=4.5.
   */
  @FormUrlEncoded @POST("ticket/close") Observable<Object> closeTicket(@Field("ticket_id") String ticket_id,
      @Field("rating") float rating, @Field("comment") String comment);

  @GET("category/category") Observable<List<CategoryListBean>> getCategories();

  @GET("category/subrefine") Observable<AttrGoodsBean> getSubRefine(
      @Query("category_id") String category_id);

  @GET("category/sub") Observable<ArrayList<HomeCategoryBean>> getSubCategories(
      @Query("nav_id") String nav_id);

  @GET("category/list") Observable<ArrayList<HomeCatalogBean>> getCategoryList();

  /**
   * The form body comes from params, and the three Preseat headers travel with it. depth is an int
   * rendered as text, so depth 2 sends Preseat-Depth: 2. A null category id or path omits that
   * header instead of sending an empty one.
   */
  @FormUrlEncoded @POST("cart/add") Observable<Object> addToCart(@FieldMap HashMap<String, String> params,
      @Header("Preseat-Category-Id") String third_category_id, @Header("Preseat-Depth") int depth,
      @Header("Preseat-Path") String path);

  @FormUrlEncoded @POST("cart/update") Observable<Object> updateCartItem(@Field("item_id") String item_id,
      @Field("qty") int qty);

  @GET("cart/view") Observable<CartBean> getCartView();

  @FormUrlEncoded @POST("cart/wishlistdelete") Observable<Object> deleteWishlistItem(
      @Field("item_id") String item_id, @Field("product_id") String product_id);

  @GET("cart/qty") Observable<CartNumBean> getCartQuantity(@Query("token") String token);

  @GET("cart/removeCoupon") Observable<Object> removeCoupon();

  @FormUrlEncoded @POST("cart/coupon") Observable<Object> applyCoupon(@Field("coupon_code") String coupon_code);

  @GET("cart/addItems") Observable<ArrayList<CartMakeItemTagBean>> getCartAddItems();

  /**
   * All five options are strings, and each null one is left off the query; for example, setting
   * only address_id to "7" gives checkout/view?address_id=7.
   */
  @GET("checkout/view") Observable<CheckOutBean> getCheckoutView(
      @Query("address_id") String address_id, @Query("shipping_code") String shipping_code,
      @Query("pay_code") String pay_code, @Query("shipping_insurance") String shipping_insurance,
      @Query("use_wallet") String use_wallet);

  /**
   * Takes the same pay, address and shipping identifiers that getCheckoutView takes as queries,
   * but sends them as form fields.
   */
  @FormUrlEncoded @POST("checkout/place") Observable<GenerateOrderSuccessBean> placeOrder(
      @Field("pay_code") String pay_code, @Field("address_id") String address_id,
      @Field("shipping_code") String shipping_code);

  /**
   * Map values are Objects converted to their string form, so an Integer 3 posts as 3; a null key
   * or value in the map fails the call.
   */
  @FormUrlEncoded @POST("oceanpay/redirect") Observable<Object> redirectOceanPay(
      @FieldMap HashMap<String, Object> params);

  @FormUrlEncoded @POST("cod/sendvcode") Observable<Object> sendCodVerificationCode(
      @Field("order_id") String order_id, @Field("phone_no") String phone_no);

  @FormUrlEncoded @POST("cod/validatevcode") Observable<Object> validateCodVerificationCode(
      @Field("order_id") String order_id, @Field("phone_no") String phone_no,
      @Field("msg_code") String msg_code);

  @FormUrlEncoded @POST("cod/mark") Observable<Object> markCodOrder(@Field("order_id") String order_id,
      @Field("phone_no") String phone_no);

  @FormUrlEncoded @POST("wallet/withdrawRequest") Observable<Object> requestWithdraw(
      @FieldMap ArrayMap<String, String> params);

  @FormUrlEncoded @POST("wallet/withdrawVerification") Observable<Object> verifyWithdrawal(
      @Field("account") String account, @Field("amount") String amount);

  @GET("wallet/index") Observable<WalletBean> getWalletIndex();

  /**
   * The fixed page_size=20 in the path is merged with page_index, so page 3 requests
   * wallet/transaction?page_size=20&page_index=3.
   */
  @GET("wallet/transaction?page_size=20") Observable<List<WalletHistoryBean>> getWalletTransactions(
      @Query("page_index") int page_index);

  @GET("wallet/progress?page_size=20") Observable<List<WithdrawRecordItemBean>> getWithdrawProgress(
      @Query("status") int status, @Query("page_index") int page_index);

  @GET("customer/customerinformation") Observable<UserInfoBean> getCustomerInformation();

  /**
   * Credentials come from the params map, while the push token goes in a Push-Token header; a null
   * push token leaves the header out rather than sending an empty value.
   */
  @FormUrlEncoded @POST("customer/authenticate") Observable<LoginSuccessBean> authenticateCustomer(
      @FieldMap HashMap<String, Object> params, @Header("Push-Token") String pushToken);

  /**
   * A POST with no form or body parameters, so Retrofit sends an empty request body; the result is
   * decoded as LoginSuccessBean, the same type the login and register calls return.
   */
  @POST("token/generate") Observable<LoginSuccessBean> generateToken();

  @FormUrlEncoded @POST("customer/sendbindvcode") Observable<Object> sendBindVerificationCode(
      @Field("mobile") String mobile, @Field("zone") String zone);

  @FormUrlEncoded @POST("customer/bindmobile") Observable<Object> bindMobile(@Field("mobile") String mobile,
      @Field("verificationCode") String verificationCode, @Field("zone") String zone);

  @FormUrlEncoded @POST("customer/mobileexist") Observable<Object> checkMobileExists(
      @Field("mobile") String mobile, @Field("zone") String zone, @Field("mobile_exist") int mobile_exist);

  /**
   * Shares customer/setPassword with setNewPassword below; this variant adds the verificationCode
   * field.
   */
  @FormUrlEncoded @POST("customer/setPassword") Observable<Object> setPasswordWithVerification(
      @Field("mobile") String mobile, @Field("zone") String zone, @Field("pwd") String pwd,
      @Field("verificationCode") String verificationCode);

  /**
   * Same path as setPasswordWithVerification, but posts only mobile, zone and pwd, with no
   * verificationCode field.
   */
  @FormUrlEncoded @POST("customer/setPassword") Observable<Object> setNewPassword(
      @Field("mobile") String mobile, @Field("zone") String zone, @Field("pwd") String pwd);

  @FormUrlEncoded @POST("customer/updatePassword") Observable<Object> updatePassword(
      @Field("old_pwd") String old_pwd, @Field("new_pwd") String new_pwd);

  /**
   * Every params entry becomes a form field; a null map, key or value fails the call.
   */
  @FormUrlEncoded @POST("customer/savechange") Observable<Object> saveCustomerChanges(
      @FieldMap HashMap<String, String> params);

  /**
   * Each null argument is dropped from the body, so the request can go out with user_email alone
   * or with zone, mobile and verificationCode, depending on which arguments are non-null.
   */
  @FormUrlEncoded @POST("customer/forgotpassword") Observable<Object> resetPassword(
      @Field("user_email") String user_email, @Field("zone") String zone, @Field("mobile") String mobile,
      @Field("verificationCode") String verificationCode,
      @Field("password") String password);

  @FormUrlEncoded @POST("customer/register") Observable<LoginSuccessBean> registerCustomer(
      @FieldMap HashMap<String, Object> params, @Header("Push-Token") String pushToken);

  @GET("customer/couponlist?page_size=20") Observable<List<CouponItemBean>> getCouponList(
      @Query("page_index") int page_index, @Query("type") String type);

  @GET("customer/logout") Observable<Object> logout();

  @FormUrlEncoded @POST("order/cancel") Observable<Object> cancelOrder(@Field("order_id") String order_id,
      @Field("reason") int reason);

  @FormUrlEncoded @POST("order/confirm") Observable<Object> confirmOrder(@Field("order_id") String order_id);

  @FormUrlEncoded @POST("order/reorder") Observable<Object> reorderOrder(@Field("order_id") String order_id);

  @GET("order/detial") Observable<OrderDetailBean> getOrderDetail(
      @Query("order_id") String order_id);

  /**
   * Although it reads data, this call posts order_id as a form field instead of sending it as a
   * query.
   */
  @FormUrlEncoded @POST("shipping/history") Observable<ShipTrackBean> getShippingHistory(
      @Field("order_id") String order_id);

  @GET("order/list?page_size=20") Observable<OrderListBean> getOrderList(@Query("page_index") int page_index,
      @Query("status_id") String status_id);

  @FormUrlEncoded @POST("account/createLabel") Observable<ShipTrackBean> createAccountLabel(
      @Field("gender") String gender, @Field("birthday") String birthday);

  @GET("account/index") Observable<AccountInfoBean> getAccountIndex();

  @FormUrlEncoded @POST("feedback/create") Observable<Object> createFeedback(@Field("email") String email,
      @Field("content") String content, @Field("site_from") String site_from);

  @GET("config/index") Observable<GlobalConfigBean> getGlobalConfig();

  @GET("index/fun") Observable<FunBean> getFunIndex();

  @GET("index/bestgroup") Observable<List<BestGroupBean>> getBestGroups();

  /**
   * wishlist/create appears twice: here as a GET with product_id in the query, and in
   * addToWishlistForm as a form POST with the same field name.
   */
  @GET("wishlist/create") Observable<Object> addToWishlist(@Query("product_id") String product_id);

  @FormUrlEncoded @POST("wishlist/delete") Observable<Object> removeFromWishlist(
      @Field("product_id") String product_id);

  @FormUrlEncoded @POST("wishlist/create") Observable<Object> addToWishlistForm(
      @Field("product_id") String product_id);

  @GET("wishlist/aggregate") Observable<List<String>> getWishlistAggregate();

  @GET("wishlist/list") @Headers("Preseat-Category-Id:wishList") Observable<List<GoodsListItemBean>> getWishList(
      @Query("page_size") int page_size, @Query("page_index") int page_index);

  @GET("product/quickview") Observable<QuickViewBean> getQuickView(
      @Query("product_id") String product_id);

  /**
   * Page size is fixed at 20; the Preseat-Category-Id header comes from the caller and is left out
   * when null.
   */
  @GET("product/flash?page_size=20") Observable<FlashSaleListBean> getFlashSale(
      @Query("page_index") int page_index, @Query("category_id") String category_id,
      @Header("Preseat-Category-Id") String preseatCategoryId);

  @GET("product/pricingbuy?page_size=20") Observable<ActiveListBean> getPricingBuyList(
      @Query("category_id") String category_id, @Query("page_index") int page_index);

  /**
   * Page size 20 comes from the path; only page_index and the optional Preseat-Category-Id header
   * vary.
   */
  @GET("product/one?page_size=20") Observable<List<GoodsListItemBean>> getOneGoods(
      @Query("page_index") int page_index, @Header("Preseat-Category-Id") String preseatCategoryId);

  @GET("product/new?page_size=20") Observable<List<GoodsListItemBean>> getNewGoods(
      @Query("page_index") int page_index, @Query("third_category_id") String third_category_id);

  /**
   * Carries both a fixed header, Preseat-Category-Id: searchList, and a fixed page_size=20;
   * sort_type, q and page_index are appended, with q URL-encoded by Retrofit.
   */
  @GET("search/result?page_size=20") @Headers("Preseat-Category-Id:searchList") Observable<SearchSuccessBean> searchProducts(
      @Query("sort_type") int sort_type, @Query("q") String q, @Query("page_index") int page_index);

  /**
   * Uses the same three Preseat headers as addToCart, taken from the arguments; depth is sent as
   * text.
   */
  @GET("product/detial") Observable<GoodsDetailsBean> getGoodsDetails(
      @Query("product_id") String product_id, @Header("Preseat-Category-Id") String third_category_id,
      @Header("Preseat-Depth") int depth, @Header("Preseat-Path") String path);

  @GET("product/thirdCategory") Observable<ArrayList<FunCatalogItemBean>> getThirdCategories(
      @Query("category_id") String category_id, @Query("type") String type);

  /**
   * The part name embeds quote characters, so Retrofit's Content-Disposition becomes form-data;
   * name="images"; filename="a.png". This gives the part a fixed file name regardless of the data,
   * while the RequestBody's own media type sets the part's Content-Type.
   */
  @Multipart @POST("upload/sigleImageupload") Observable<String> uploadSingleImage(
      @Part("images\"; filename=\"a.png\"") RequestBody requestBody);

  /**
   * Each ArrayMap entry becomes a query parameter; a null map, key or value fails the call.
   */
  @GET("product/recommend") Observable<List<GoodsListItemBean>> getRecommendGoods(
      @QueryMap ArrayMap<String, String> params, @Header("Preseat-Category-Id") String preseatCategoryId);

  /**
   * Shares product/list with getBestGoodsList, which parses the response as BestListItemBean
   * items. A page_size entry in params would be appended as a second page_size rather than
   * replacing the fixed 20.
   */
  @GET("product/list?page_size=20") Observable<List<GoodsListItemBean>> getGoodsList(
      @QueryMap Map<String, Object> params, @Header("Preseat-Category-Id") String preseatCategoryId);

  @GET("product/list?page_size=20") Observable<List<BestListItemBean>> getBestGoodsList(
      @QueryMap Map<String, Object> params, @Header("Preseat-Category-Id") String preseatCategoryId);

  @GET("points/rule") Observable<PointsRulesBean> getPointsRules();

  @FormUrlEncoded @POST("points/redeem") Observable<Object> redeemPoints(@Field("points") int points,
      @Field("rule_id") String rule_id);

  @GET("marketing/invite?page_size=20") Observable<List<ShareInviteRecordBean>> getInviteRecords(
      @Query("status") int status, @Query("page_index") int page_index);

  @GET("marketing/signin") Observable<PointsRulesBean.SigninBean> getSigninInfo();

  /**
   * This list fixes page_size at 50 rather than 20.
   */
  @GET("marketing/products?page_size=50") Observable<List<ShareGoodsBean>> getMarketingProducts(
      @Query("page_index") int page_index);

  @GET("points/transaction?page_size=20") Observable<PointsRecordBean> getPointsTransactions(
      @Query("page_index") int page_index);

  /**
   * The fixed page size is 21 here, so page_index 2 requests gift?page_size=21&page_index=2.
   */
  @GET("gift?page_size=21") Observable<FreeGiftBean> getFreeGifts(
      @Query("page_index") int page_index);

  /**
   * subtotal and total are passed as strings, so the caller decides their formatting; for example,
   * 19.90 is sent exactly as written.
   */
  @GET("coupon/couponlist") Observable<ArrayList<CouponItemBean>> getCoupons(
      @Query("subtotal") String subtotal, @Query("total") String total);

  /**
   * Map values are Objects converted to their string form; null entries fail the call.
   */
  @FormUrlEncoded @POST("address/append") Observable<Object> appendAddress(@FieldMap HashMap<String, Object> params);

  @GET("address/list") Observable<List<AddressInfoBean>> getAddressList();

  @FormUrlEncoded @POST("address/create") Observable<String> createAddress(
      @FieldMap HashMap<String, String> params);

  @FormUrlEncoded @POST("address/delete") Observable<Object> deleteAddress(
      @Field("address_id") String address_id);

  @FormUrlEncoded @POST("address/setDefaultAddress") Observable<Object> setDefaultAddress(
      @Field("address_id") String address_id, @Field("is_default_shipping") String is_default_shipping);

  @FormUrlEncoded @POST("address/update") Observable<String> updateAddress(
      @FieldMap HashMap<String, String> params);

  // the full request URL is passed in by the caller
  @GET Observable<ConfigBean> getConfigByUrl(@Url String url);

  /**
   * Combines a float rating (4.5f posts as 4.5) with the detail text and one images[] field per
   * array element, as in createTicket.
   */
  @FormUrlEncoded @POST("review/create") Observable<Object> createReview(
      @Field("product_id") String product_id, @Field("rating") float rating, @Field("detail") String detail,
      @Field("images[]") String[] images);

  /**
   * Same quoted part-name form as uploadSingleImage, here yielding name="image";
   * filename="aa.png".
   */
  @Multipart @POST("upload/reviewimageupload") Observable<String> uploadReviewImage(
      @Part("image\"; filename=\"aa.png\"") RequestBody requestBody);

  @GET("review/productreviewlist") Observable<UserEstimateBean> getProductReviews(
      @Query("product_id") String product_id, @Query("page_size") int page_size,
      @Query("page_index") int page_index);

  @GET("review/list?page_size=20") Observable<MyRatingBean> getMyReviews(
      @Query("is_review") int is_review, @Query("page_index") int page_index);

  @GET("message/group") Observable<List<NotificationThemeBean>> getMessageGroups();

  /**
   * Page size is fixed at 25; group selects the message group, and a null group drops that
   * parameter.
   */
  @GET("message/list?page_size=25") Observable<List<MessageBean>> getMessages(
      @Query("group") String group, @Query("page_index") int page_index);
}
