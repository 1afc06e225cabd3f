/*
 * Turns Android layout resources into their generated binding objects in two steps. getLayoutId
 * maps a root-view tag string such as "layout/ui_splash_0" to an R.layout id. bindLayout, or
 * bindLayoutWithViews for a caller holding an array of root views, maps that id plus the inflated
 * view to a ViewDataBinding built with the given DataBindingComponent. The class keeps no state,
 * so the only ordering is that a tag must be resolved to an id before the id can be dispatched. A
 * miss never throws in the lookups: getLayoutId answers 0 and both bind methods answer null,
 * except that holder_llo_declaration throws when its view tag is missing or unknown.
 */
package android.databinding;

import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.AttrDrawerBinding;
import com.dalsalor.maxnina.databinding.AttrDrawerLayoutBinding;
import com.dalsalor.maxnina.databinding.AttrListHorizontalTextBinding;
import com.dalsalor.maxnina.databinding.AttrListLayoutBinding;
import com.dalsalor.maxnina.databinding.BaseClipRecyclerviewBinding;
import com.dalsalor.maxnina.databinding.BaseLayoutBinding;
import com.dalsalor.maxnina.databinding.BaseRecyclerviewBinding;
import com.dalsalor.maxnina.databinding.BottomDialogAddCartBinding;
import com.dalsalor.maxnina.databinding.BottomDialogDetailsPromotionBinding;
import com.dalsalor.maxnina.databinding.BottomDialogFivePercentCouponDesBinding;
import com.dalsalor.maxnina.databinding.BottomDialogGetPointsRulesBinding;
import com.dalsalor.maxnina.databinding.CodSmsBinding;
import com.dalsalor.maxnina.databinding.ColorSizeItemBinding;
import com.dalsalor.maxnina.databinding.DetailsColorSizeBinding;
import com.dalsalor.maxnina.databinding.DetailsDesBinding;
import com.dalsalor.maxnina.databinding.HolderGoodsDetailsSizingBinding;
import com.dalsalor.maxnina.databinding.HolderGoodsDetailsUserEstimateBinding;
import com.dalsalor.maxnina.databinding.PromotionBinding;
import com.dalsalor.maxnina.databinding.EmptyListBinding;
import com.dalsalor.maxnina.databinding.FlColorBinding;
import com.dalsalor.maxnina.databinding.FloatGiftWidgetBinding;
import com.dalsalor.maxnina.databinding.FootCartListBinding;
import com.dalsalor.maxnina.databinding.FootCountryHomeListBinding;
import com.dalsalor.maxnina.databinding.FootGroupCouponBinding;
import com.dalsalor.maxnina.databinding.FootOrderDetailBinding;
import com.dalsalor.maxnina.databinding.FootShareGoodsGroupBinding;
import com.dalsalor.maxnina.databinding.FootViewMoreBinding;
import com.dalsalor.maxnina.databinding.HomeDrawerBinding;
import com.dalsalor.maxnina.databinding.FragBestBinding;
import com.dalsalor.maxnina.databinding.CartMakeItemBinding;
import com.dalsalor.maxnina.databinding.CategoryBinding;
import com.dalsalor.maxnina.databinding.FragFirstBinding;
import com.dalsalor.maxnina.databinding.FragFiveBinding;
import com.dalsalor.maxnina.databinding.FragFourBinding;
import com.dalsalor.maxnina.databinding.FragFunBinding;
import com.dalsalor.maxnina.databinding.FragHome2SubDrawerBinding;
import com.dalsalor.maxnina.databinding.HomeListBinding;
import com.dalsalor.maxnina.databinding.GoodsHistoryItemBinding;
import com.dalsalor.maxnina.databinding.HomeVirtualListBinding;
import com.dalsalor.maxnina.databinding.OrderListBinding;
import com.dalsalor.maxnina.databinding.FragRecentlyBinding;
import com.dalsalor.maxnina.databinding.FragRecyclerviewHaveEmptyBinding;
import com.dalsalor.maxnina.databinding.FragSearchBinding;
import com.dalsalor.maxnina.databinding.FragSearchGoodsListBinding;
import com.dalsalor.maxnina.databinding.SecondFragmentBinding;
import com.dalsalor.maxnina.databinding.ShareInviteRecordBinding;
import com.dalsalor.maxnina.databinding.ThreeFragmentBinding;
import com.dalsalor.maxnina.databinding.FragWishGoodsBinding;
import com.dalsalor.maxnina.databinding.FragWishlistBinding;
import com.dalsalor.maxnina.databinding.FragmentFavoritesBinding;
import com.dalsalor.maxnina.databinding.GoodsDetailsInfoBinding;
import com.dalsalor.maxnina.databinding.FragmentProductCommentBinding;
import com.dalsalor.maxnina.databinding.FragmentRatingProductListBinding;
import com.dalsalor.maxnina.databinding.FunFragGridTwoImgBinding;
import com.dalsalor.maxnina.databinding.GroupCategoryBannerBinding;
import com.dalsalor.maxnina.databinding.GroupFootAttrFragBinding;
import com.dalsalor.maxnina.databinding.GroupHeadAttrFragBinding;
import com.dalsalor.maxnina.databinding.HeadBestFragBinding;
import com.dalsalor.maxnina.databinding.HeadCartActiveBinding;
import com.dalsalor.maxnina.databinding.HeadCartGreyBg10Binding;
import com.dalsalor.maxnina.databinding.HeadCartMakeItemFragBinding;
import com.dalsalor.maxnina.databinding.HeadCountDownGoodsDetailBinding;
import com.dalsalor.maxnina.databinding.HeadFlashSaleListBinding;
import com.dalsalor.maxnina.databinding.HeadFreeGiftBinding;
import com.dalsalor.maxnina.databinding.HeadFunPointsLayoutBinding;
import com.dalsalor.maxnina.databinding.HeadGroupCouponLayoutBinding;
import com.dalsalor.maxnina.databinding.HeadGroupHomeCategoryBinding;
import com.dalsalor.maxnina.databinding.HeadHomeRightFrag2Binding;
import com.dalsalor.maxnina.databinding.HeadHomeTopAttrBinding;
import com.dalsalor.maxnina.databinding.HeadMeLayoutBinding;
import com.dalsalor.maxnina.databinding.HeadOrderDetailBinding;
import com.dalsalor.maxnina.databinding.HeadPointsRecordBinding;
import com.dalsalor.maxnina.databinding.HeadPromotionBinding;
import com.dalsalor.maxnina.databinding.HeadShareCountDownGoodsDetailBinding;
import com.dalsalor.maxnina.databinding.HeadVirtualCountDownBinding;
import com.dalsalor.maxnina.databinding.HolderComparePriceBinding;
import com.dalsalor.maxnina.databinding.HolderGoodsDetailsHeaderBinding;
import com.dalsalor.maxnina.databinding.HolderShippingFeeBinding;
import com.dalsalor.maxnina.databinding.HolderShippingFeeAltBinding;
import com.dalsalor.maxnina.databinding.HolderRapidShipBinding;
import com.dalsalor.maxnina.databinding.HolderRecommendListNetErrorBinding;
import com.dalsalor.maxnina.databinding.HolderWarrantyInfoBinding;
import com.dalsalor.maxnina.databinding.CheckoutPayWayBinding;
import com.dalsalor.maxnina.databinding.CountDownTextBinding;
import com.dalsalor.maxnina.databinding.ItemAddressListBinding;
import com.dalsalor.maxnina.databinding.ItemAddressListIndexBinding;
import com.dalsalor.maxnina.databinding.ItemAlbumImgBinding;
import com.dalsalor.maxnina.databinding.ItemAlbumLeftBinding;
import com.dalsalor.maxnina.databinding.ItemAttrGroupFragBinding;
import com.dalsalor.maxnina.databinding.ItemAttrTextBinding;
import com.dalsalor.maxnina.databinding.ItemBestFragListBinding;
import com.dalsalor.maxnina.databinding.ItemBestFragmentListBinding;
import com.dalsalor.maxnina.databinding.ItemBestGroupBinding;
import com.dalsalor.maxnina.databinding.ItemBestHeadBinding;
import com.dalsalor.maxnina.databinding.BestNewCatalogTextBinding;
import com.dalsalor.maxnina.databinding.CartItemBinding;
import com.dalsalor.maxnina.databinding.CategoryLeftNameBinding;
import com.dalsalor.maxnina.databinding.CheckDayNumBinding;
import com.dalsalor.maxnina.databinding.CheckoutCouponEnableBinding;
import com.dalsalor.maxnina.databinding.CheckoutImageviewBinding;
import com.dalsalor.maxnina.databinding.CityContentBinding;
import com.dalsalor.maxnina.databinding.CommentListHeaderBinding;
import com.dalsalor.maxnina.databinding.ItemCompareListBinding;
import com.dalsalor.maxnina.databinding.ItemComparePriceBinding;
import com.dalsalor.maxnina.databinding.ItemCountryContentBinding;
import com.dalsalor.maxnina.databinding.ItemCountryHomeBinding;
import com.dalsalor.maxnina.databinding.ItemCouponManagerBinding;
import com.dalsalor.maxnina.databinding.CouponMessageItemBinding;
import com.dalsalor.maxnina.databinding.CurrencyItemBinding;
import com.dalsalor.maxnina.databinding.DistrictContentItemBinding;
import com.dalsalor.maxnina.databinding.FaqCategoryItemBinding;
import com.dalsalor.maxnina.databinding.FaqDetailTextItemBinding;
import com.dalsalor.maxnina.databinding.FaqTextItemBinding;
import com.dalsalor.maxnina.databinding.ItemFindSimilarBinding;
import com.dalsalor.maxnina.databinding.ItemFlashSaleListBinding;
import com.dalsalor.maxnina.databinding.ItemFreeGiftBinding;
import com.dalsalor.maxnina.databinding.ItemFunBanner7Binding;
import com.dalsalor.maxnina.databinding.ItemFunCatalog9Binding;
import com.dalsalor.maxnina.databinding.ItemFunCategory4Binding;
import com.dalsalor.maxnina.databinding.ItemFunFlashSale2Binding;
import com.dalsalor.maxnina.databinding.ItemFunGroupImgBinding;
import com.dalsalor.maxnina.databinding.ItemFunHorizontalListBinding;
import com.dalsalor.maxnina.databinding.FunIconItemBinding;
import com.dalsalor.maxnina.databinding.ItemFunOnePullTwoBinding;
import com.dalsalor.maxnina.databinding.ItemFunProductHorizontalListBinding;
import com.dalsalor.maxnina.databinding.FunRecommListBinding;
import com.dalsalor.maxnina.databinding.FunShareImg9Binding;
import com.dalsalor.maxnina.databinding.FunSimpleImg4Binding;
import com.dalsalor.maxnina.databinding.ItemGoodsDetailsRecommendBinding;
import com.dalsalor.maxnina.databinding.ItemGoodsListPwAttrBinding;
import com.dalsalor.maxnina.databinding.GoodsGridItemBinding;
import com.dalsalor.maxnina.databinding.HomeAttrItemBinding;
import com.dalsalor.maxnina.databinding.ItemHomeCategoryRightBinding;
import com.dalsalor.maxnina.databinding.ItemHomeListTopAttrBinding;
import com.dalsalor.maxnina.databinding.ItemHomeRightFrg2Binding;
import com.dalsalor.maxnina.databinding.ItemImageTextMessageBinding;
import com.dalsalor.maxnina.databinding.ItemImageviewBinding;
import com.dalsalor.maxnina.databinding.ItemImgHorizontalListBinding;
import com.dalsalor.maxnina.databinding.ItemLoginEmailHintBinding;
import com.dalsalor.maxnina.databinding.ItemLoginGrid2Binding;
import com.dalsalor.maxnina.databinding.ItemMoreLoadingBinding;
import com.dalsalor.maxnina.databinding.ItemNotificationThemeListBinding;
import com.dalsalor.maxnina.databinding.ItemOrderDetailBinding;
import com.dalsalor.maxnina.databinding.OrderListItemBinding;
import com.dalsalor.maxnina.databinding.PointsCouponItemBinding;
import com.dalsalor.maxnina.databinding.PointsRecordItemBinding;
import com.dalsalor.maxnina.databinding.ItemPromotionBinding;
import com.dalsalor.maxnina.databinding.ItemQuestionTypeBinding;
import com.dalsalor.maxnina.databinding.ItemRatingProductBinding;
import com.dalsalor.maxnina.databinding.ItemRecentlyBinding;
import com.dalsalor.maxnina.databinding.ItemRecentlyViewBinding;
import com.dalsalor.maxnina.databinding.ItemRegionContentBinding;
import com.dalsalor.maxnina.databinding.ItemSearchCategoryBinding;
import com.dalsalor.maxnina.databinding.ItemSearchHorizontalListBinding;
import com.dalsalor.maxnina.databinding.ItemSearchTextBinding;
import com.dalsalor.maxnina.databinding.ItemSelectAreaBinding;
import com.dalsalor.maxnina.databinding.ItemShareActivitiesGroupHeaderBinding;
import com.dalsalor.maxnina.databinding.ItemShareActivitiesNewHeaderBinding;
import com.dalsalor.maxnina.databinding.ShareGoodsItemBinding;
import com.dalsalor.maxnina.databinding.ShareInviteRecordItemBinding;
import com.dalsalor.maxnina.databinding.ShipMethodItemBinding;
import com.dalsalor.maxnina.databinding.ItemTextBinding;
import com.dalsalor.maxnina.databinding.ItemTextMessageBinding;
import com.dalsalor.maxnina.databinding.ItemTicketConversationBinding;
import com.dalsalor.maxnina.databinding.ItemTicketDetailsHeadBinding;
import com.dalsalor.maxnina.databinding.TicketListItemBinding;
import com.dalsalor.maxnina.databinding.UploadTicketImgItemBinding;
import com.dalsalor.maxnina.databinding.UserEstimateItemBinding;
import com.dalsalor.maxnina.databinding.WalletHistoryItemBinding;
import com.dalsalor.maxnina.databinding.WishRecommendHeaderBinding;
import com.dalsalor.maxnina.databinding.WishlistEmptyBinding;
import com.dalsalor.maxnina.databinding.WishlistHeadBinding;
import com.dalsalor.maxnina.databinding.WishlistItemBinding;
import com.dalsalor.maxnina.databinding.WithdrawRecordItemBinding;
import com.dalsalor.maxnina.databinding.MenuLayoutIc1Binding;
import com.dalsalor.maxnina.databinding.MenuLayoutIc2Binding;
import com.dalsalor.maxnina.databinding.MenuRightAlbumTextBinding;
import com.dalsalor.maxnina.databinding.NavLeftHeaderBinding;
import com.dalsalor.maxnina.databinding.PlaceLayoutEmptyBinding;
import com.dalsalor.maxnina.databinding.PointsRecordEmptyViewBinding;
import com.dalsalor.maxnina.databinding.ProviderMainTopMenuBinding;
import com.dalsalor.maxnina.databinding.PwAllTabItemTextBinding;
import com.dalsalor.maxnina.databinding.PwAttrListLayoutBinding;
import com.dalsalor.maxnina.databinding.PwGoodsListAllTabBinding;
import com.dalsalor.maxnina.databinding.PwSortLayoutBinding;
import com.dalsalor.maxnina.databinding.ShareDialogLayoutBinding;
import com.dalsalor.maxnina.databinding.ShareItemBinding;
import com.dalsalor.maxnina.databinding.TvSizeBinding;
import com.dalsalor.maxnina.databinding.UiActiveNSelectNBinding;
import com.dalsalor.maxnina.databinding.UiAddAddressBinding;
import com.dalsalor.maxnina.databinding.UiAddressListBinding;
import com.dalsalor.maxnina.databinding.AlbumGalleryBinding;
import com.dalsalor.maxnina.databinding.AlbumListBinding;
import com.dalsalor.maxnina.databinding.LoadMoreBinding;
import com.dalsalor.maxnina.databinding.ProgressBarBinding;
import com.dalsalor.maxnina.databinding.BindPhoneBinding;
import com.dalsalor.maxnina.databinding.CartListBinding;
import com.dalsalor.maxnina.databinding.CartMakeItemBinding2;
import com.dalsalor.maxnina.databinding.CategoryBinding2;
import com.dalsalor.maxnina.databinding.CategoryListBinding;
import com.dalsalor.maxnina.databinding.ChangePasswordBinding;
import com.dalsalor.maxnina.databinding.CheckoutBinding;
import com.dalsalor.maxnina.databinding.CheckoutCouponBinding;
import com.dalsalor.maxnina.databinding.CheckoutGoodsListBinding;
import com.dalsalor.maxnina.databinding.CodSmsBinding2;
import com.dalsalor.maxnina.databinding.CountryHomeBinding;
import com.dalsalor.maxnina.databinding.CouponHintBinding;
import com.dalsalor.maxnina.databinding.CouponManagerBinding;
import com.dalsalor.maxnina.databinding.CreditCardBinding;
import com.dalsalor.maxnina.databinding.CurrencyListBinding;
import com.dalsalor.maxnina.databinding.FaqBinding;
import com.dalsalor.maxnina.databinding.FaqDetailBinding;
import com.dalsalor.maxnina.databinding.FaqListBinding;
import com.dalsalor.maxnina.databinding.FaqListDetailBinding;
import com.dalsalor.maxnina.databinding.FeedbackBinding;
import com.dalsalor.maxnina.databinding.UiFindSimilarBinding;
import com.dalsalor.maxnina.databinding.UiFlashSaleListBinding;
import com.dalsalor.maxnina.databinding.UiForgetPwBinding;
import com.dalsalor.maxnina.databinding.UiFreeGiftListBinding;
import com.dalsalor.maxnina.databinding.UiFunPointsBinding;
import com.dalsalor.maxnina.databinding.UiGalleryBinding;
import com.dalsalor.maxnina.databinding.GoodsDetailsBinding;
import com.dalsalor.maxnina.databinding.GoodsListBinding;
import com.dalsalor.maxnina.databinding.GuideBinding;
import com.dalsalor.maxnina.databinding.HomeAttrListBinding;
import com.dalsalor.maxnina.databinding.HomeTopSortBinding;
import com.dalsalor.maxnina.databinding.UiLanguageBinding;
import com.dalsalor.maxnina.databinding.UiLocationListBinding;
import com.dalsalor.maxnina.databinding.UiLoginBinding;
import com.dalsalor.maxnina.databinding.UiLoginEmailBinding;
import com.dalsalor.maxnina.databinding.UiLoginPhoneBinding;
import com.dalsalor.maxnina.databinding.UiMainActivityBinding;
import com.dalsalor.maxnina.databinding.UiMainBinding;
import com.dalsalor.maxnina.databinding.UiMessageListBinding;
import com.dalsalor.maxnina.databinding.UiMyRatingBinding;
import com.dalsalor.maxnina.databinding.UiNotificationThemeListBinding;
import com.dalsalor.maxnina.databinding.UiOrderDetailBinding;
import com.dalsalor.maxnina.databinding.OrderListBinding2;
import com.dalsalor.maxnina.databinding.PayPalBinding;
import com.dalsalor.maxnina.databinding.PaySuccessBinding;
import com.dalsalor.maxnina.databinding.PointsRecordBinding;
import com.dalsalor.maxnina.databinding.PreferenceBinding;
import com.dalsalor.maxnina.databinding.ProductCommentBinding;
import com.dalsalor.maxnina.databinding.UiProfileUiserInfoBinding;
import com.dalsalor.maxnina.databinding.UiQuestionTypeListBinding;
import com.dalsalor.maxnina.databinding.UiRecentlyBinding;
import com.dalsalor.maxnina.databinding.RegisterSuccessBinding;
import com.dalsalor.maxnina.databinding.TicketReplyBinding;
import com.dalsalor.maxnina.databinding.SearchBinding;
import com.dalsalor.maxnina.databinding.SearchCategoryBinding;
import com.dalsalor.maxnina.databinding.SearchListBinding;
import com.dalsalor.maxnina.databinding.SelectAreaBinding;
import com.dalsalor.maxnina.databinding.SelectGenderBinding;
import com.dalsalor.maxnina.databinding.SetPasswordBinding;
import com.dalsalor.maxnina.databinding.UiSettingBinding;
import com.dalsalor.maxnina.databinding.UiShareActivitiesBinding;
import com.dalsalor.maxnina.databinding.UiShareInvitingRecordBinding;
import com.dalsalor.maxnina.databinding.UiShipMethodListBinding;
import com.dalsalor.maxnina.databinding.UiShippingBinding;
import com.dalsalor.maxnina.databinding.UiSplashBinding;
import com.dalsalor.maxnina.databinding.UiSubmitProductRatingBinding;
import com.dalsalor.maxnina.databinding.UiSubmitTicketBinding;
import com.dalsalor.maxnina.databinding.UiSuccessForgetBinding;
import com.dalsalor.maxnina.databinding.Tel1RegisterBinding;
import com.dalsalor.maxnina.databinding.Tel2RegisterBinding;
import com.dalsalor.maxnina.databinding.UiTestBinding;
import com.dalsalor.maxnina.databinding.UiTicketDetailsBinding;
import com.dalsalor.maxnina.databinding.UiTicketListBinding;
import com.dalsalor.maxnina.databinding.UiTicketsEvaluateBinding;
import com.dalsalor.maxnina.databinding.UiUserInfoBinding;
import com.dalsalor.maxnina.databinding.UiVirtualListBinding;
import com.dalsalor.maxnina.databinding.UiVirtualTabListBinding;
import com.dalsalor.maxnina.databinding.UiWalletBinding;
import com.dalsalor.maxnina.databinding.UiWalletHistoryBinding;
import com.dalsalor.maxnina.databinding.UiWebviewBinding;
import com.dalsalor.maxnina.databinding.UiWishlistBinding;
import com.dalsalor.maxnina.databinding.UiWithdrawBinding;
import com.dalsalor.maxnina.databinding.UiWithdrawRecordBinding;
import com.dalsalor.maxnina.databinding.ViewAddressListBinding;
import com.dalsalor.maxnina.databinding.ViewEmptyBinding;
import com.dalsalor.maxnina.databinding.ViewEmptyBtnStyleBinding;
import com.dalsalor.maxnina.databinding.ViewGuidePageBinding;
import com.dalsalor.maxnina.databinding.ViewHeadMeLoggedBinding;
import com.dalsalor.maxnina.databinding.ViewHeadMeNologinBinding;
import com.dalsalor.maxnina.databinding.ViewLoadHolderBinding;
import com.dalsalor.maxnina.databinding.ViewLoadingBinding;
import com.dalsalor.maxnina.databinding.ViewLoseBinding;
import com.dalsalor.maxnina.databinding.ViewstubCheckoutRecyclerviewBinding;
import com.dalsalor.maxnina.databinding.ViewstubCheckoutMsgHintBinding;
import com.dalsalor.maxnina.databinding.ViewstubClearApplyBinding;
import com.dalsalor.maxnina.databinding.ViewstubGoodsListAttrBinding;
import com.dalsalor.maxnina.databinding.ViewstubGoodsListAttrRecyBinding;
import com.dalsalor.maxnina.databinding.ViewstubGuideButtonBinding;
import com.dalsalor.maxnina.databinding.ViewstubLloBinding;
import com.dalsalor.maxnina.databinding.ViewstubNewTopCatalogBinding;
import com.dalsalor.maxnina.databinding.ViewstubPwConfirmBinding;
import com.dalsalor.maxnina.databinding.ViewstubTopSortFilterBinding;
import com.dalsalor.maxnina.databinding.VsGoodsDetailsNormalHeaderBinding;
import com.dalsalor.maxnina.databinding.VsGoodsDetailsShareBottomButtonBinding;
import com.dalsalor.maxnina.databinding.VsGoodsDetailsShareHeaderBinding;
import com.dalsalor.maxnina.databinding.VsGoodsDetailsShareTvLableBinding;
import com.dalsalor.maxnina.databinding.DialogCheckInGiftDayBinding;
import com.dalsalor.maxnina.databinding.DialogCheckInRuleBinding;
import com.dalsalor.maxnina.databinding.DialogCheckoutAddressBinding;
import com.dalsalor.maxnina.databinding.DialogCheckoutCouponBinding;
import com.dalsalor.maxnina.databinding.DialogCheckoutGoodsListBinding;
import com.dalsalor.maxnina.databinding.DialogComparePriceBinding;
import com.dalsalor.maxnina.databinding.DialogCreditPriceBinding;
import com.dalsalor.maxnina.databinding.DialogDiscountPriceListBinding;
import com.dalsalor.maxnina.databinding.DialogForgotPwBinding;
import com.dalsalor.maxnina.databinding.DialogQuickViewGoodsBinding;
import com.dalsalor.maxnina.databinding.DialogRegisterSetPwBinding;
import com.dalsalor.maxnina.databinding.DialogShareSuccessMessageBinding;
import com.dalsalor.maxnina.databinding.DialogVerifyWithdrawBinding;

/**
 * Package-private, so only code in the android.databinding package can create or call it. The
 * pairing of each layout id with its binding class exists only in the switch statements below. A
 * layout left out of them cannot be bound through this class, even when its generated binding
 * class exists.
 */
class LayoutBinderMapper
{
    final static int BINDER_VERSION = 17;

    /**
     * Sets nothing, because every method works only from its own parameters. One instance can
     * therefore serve any number of calls in any order.
     */
    public LayoutBinderMapper() {
    }

    /**
     * Dispatches on the layout id n and builds a binding in one of three ways. Most cases call the
     * binding class's static bind(view, component). Three cases wrap the single view in a
     * one-element array for a constructor. holder_llo_declaration picks between two constructors
     * by reading the view tag. Every case returns at once, so no case falls through into the next
     * one. The component is handed on unchanged in every branch.
     */
    public ViewDataBinding bindLayout(final DataBindingComponent dataBindingComponent, final View view, final int n) {
        // Starts as null so that an id matching no case reaches the final return as null instead
        // of leaving the variable unassigned.
        ViewDataBinding viewDataBinding = null;
        // A switch on an int works here only because each R.layout field used as a label is a
        // compile-time constant. Two labels with the same value would stop the class from
        // compiling, so each layout may appear only once.
        switch (n) {
            // The binding class does not follow the layout name. a_t1 is bound through
            // CodSmsBinding, while ui_cod_sms further down uses CodSmsBinding2. Swapping the two
            // would hand callers a binding whose fields do not match the inflated views.
            case R.layout.a_t1:
                viewDataBinding = CodSmsBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // Another pairing recorded only in this switch: aa_item_ceshi gets
            // GoodsHistoryItemBinding. Renaming the layout means changing this label and the tag
            // "layout/aa_item_ceshi_0" in getLayoutId together; otherwise the tag resolves to an
            // id that no case here accepts, or to none at all.
            case R.layout.aa_item_ceshi:
                viewDataBinding = GoodsHistoryItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // attr_drawer_layout binds through AttrDrawerLayoutBinding, while frag_attr_drawer
            // further down uses AttrDrawerBinding. The two classes are separate types and cannot
            // stand in for each other.
            case R.layout.attr_drawer_layout:
                viewDataBinding = AttrDrawerLayoutBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // This case and the next follow the common rule of layout name in CamelCase plus
            // Binding. Most labels in this switch keep that rule; the ones that break it are noted
            // where they occur.
            case R.layout.attr_list_horizontal_text:
                viewDataBinding = AttrListHorizontalTextBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.attr_list_layout:
                viewDataBinding = AttrListLayoutBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // base_clip_recyclerview and base_recyclerview are separate layouts with separate
            // binding classes. Passing one's id with the other's view gives a binding that does
            // not match the view.
            case R.layout.base_clip_recyclerview:
                viewDataBinding = BaseClipRecyclerviewBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The base_ prefix is dropped in the class name, so base_load_more is bound with
            // LoadMoreBinding. A search for a BaseLoadMoreBinding class will find nothing.
            case R.layout.base_load_more:
                viewDataBinding = LoadMoreBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // Same pattern as above: base_progress_bar maps to ProgressBarBinding without the
            // prefix.
            case R.layout.base_progress_bar:
                viewDataBinding = ProgressBarBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.base_recyclerview:
                viewDataBinding = BaseRecyclerviewBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // Each bottom_dialog_ layout here has its own class named after it. The component is
            // passed through unchanged, so the binding adapters it provides also apply to these
            // dialog views.
            case R.layout.bottom_dialog_add_cart:
                viewDataBinding = BottomDialogAddCartBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // bottom_dialog_details_promotion is not holder_goods_details_promotion. The holder
            // layout further down binds through PromotionBinding, and this one through
            // BottomDialogDetailsPromotionBinding.
            case R.layout.bottom_dialog_details_promotion:
                viewDataBinding = BottomDialogDetailsPromotionBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.bottom_dialog_five_percent_coupon_des:
                viewDataBinding = BottomDialogFivePercentCouponDesBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.bottom_dialog_get_points_rules:
                viewDataBinding = BottomDialogGetPointsRulesBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The dialog_ cases that follow all map one-to-one to a class made of Dialog plus the
            // CamelCase layout name, with no renaming.
            case R.layout.dialog_check_in_gift_day:
                viewDataBinding = DialogCheckInGiftDayBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.dialog_check_in_rule:
                viewDataBinding = DialogCheckInRuleBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.dialog_checkout_address:
                viewDataBinding = DialogCheckoutAddressBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // Checkout coupon views exist as three layouts with three classes:
            // dialog_checkout_coupon here, ui_checkout_coupon mapped to CheckoutCouponBinding, and
            // item_checkout_coupon_enable mapped to CheckoutCouponEnableBinding.
            case R.layout.dialog_checkout_coupon:
                viewDataBinding = DialogCheckoutCouponBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // dialog_checkout_goods_list keeps the Dialog prefix in its class.
            // ui_checkout_goods_list further down maps to CheckoutGoodsListBinding, without a Ui
            // prefix.
            case R.layout.dialog_checkout_goods_list:
                viewDataBinding = DialogCheckoutGoodsListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.dialog_compare_price:
                viewDataBinding = DialogComparePriceBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.dialog_credit_price:
                viewDataBinding = DialogCreditPriceBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.dialog_discount_price_list:
                viewDataBinding = DialogDiscountPriceListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The spellings differ between related layouts: dialog_forgot_pw here and ui_forget_pw
            // further down, bound with UiForgetPwBinding. Each label must match its own R field
            // exactly.
            case R.layout.dialog_forgot_pw:
                viewDataBinding = DialogForgotPwBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.dialog_quick_view_goods:
                viewDataBinding = DialogQuickViewGoodsBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // dialog_register_set_pw is separate from ui_set_password, which is bound with
            // SetPasswordBinding.
            case R.layout.dialog_register_set_pw:
                viewDataBinding = DialogRegisterSetPwBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.dialog_share_success_message:
                viewDataBinding = DialogShareSuccessMessageBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.dialog_verify_withdraw:
                viewDataBinding = DialogVerifyWithdrawBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // empty_list has its own EmptyListBinding. view_empty, view_empty_btn_style,
            // place_layout_empty, item_wishlist_empty and points_record_empty_view each map to
            // other classes further down.
            case R.layout.empty_list:
                viewDataBinding = EmptyListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.fl_color:
                viewDataBinding = FlColorBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.float_gift_widget:
                viewDataBinding = FloatGiftWidgetBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The foot_ cases keep the prefix in their class names, for example foot_cart_list to
            // FootCartListBinding. The same holds for the other foot_ layouts that follow.
            case R.layout.foot_cart_list:
                viewDataBinding = FootCartListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.foot_country_home_list:
                viewDataBinding = FootCountryHomeListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.foot_group_coupon:
                viewDataBinding = FootGroupCouponBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.foot_order_detail:
                viewDataBinding = FootOrderDetailBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.foot_share_goods_group:
                viewDataBinding = FootShareGoodsGroupBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.foot_view_more:
                viewDataBinding = FootViewMoreBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The frag_ prefix is dropped here: frag_attr_drawer is bound with AttrDrawerBinding,
            // not with a FragAttrDrawerBinding.
            case R.layout.frag_attr_drawer:
                viewDataBinding = AttrDrawerBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // frag_attr_home_drawer becomes HomeDrawerBinding, which drops both frag_ and attr_.
            // The pairing can be learned only from this line.
            case R.layout.frag_attr_home_drawer:
                viewDataBinding = HomeDrawerBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.frag_best:
                viewDataBinding = FragBestBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // frag_cart_make_item uses CartMakeItemBinding, and ui_cart_make_item uses
            // CartMakeItemBinding2. The trailing 2 is the only thing that tells the two classes
            // apart.
            case R.layout.frag_cart_make_item:
                viewDataBinding = CartMakeItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // frag_category uses CategoryBinding, ui_category uses CategoryBinding2, and
            // ui_category_list uses CategoryListBinding. These three must stay distinct.
            case R.layout.frag_category:
                viewDataBinding = CategoryBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // frag_first, frag_five, frag_four and frag_fun keep the Frag prefix. frag_second and
            // frag_three further down are bound with SecondFragmentBinding and
            // ThreeFragmentBinding instead.
            case R.layout.frag_first:
                viewDataBinding = FragFirstBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.frag_five:
                viewDataBinding = FragFiveBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.frag_four:
                viewDataBinding = FragFourBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.frag_fun:
                viewDataBinding = FragFunBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.frag_home2_sub_drawer:
                viewDataBinding = FragHome2SubDrawerBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // frag_home_list drops its prefix and becomes HomeListBinding. item_grid2_home_list,
            // further down, becomes GoodsGridItemBinding.
            case R.layout.frag_home_list:
                viewDataBinding = HomeListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // frag_home_virtual_list becomes HomeVirtualListBinding. ui_virtual_list and
            // ui_virtual_tab_list keep their Ui prefix further down.
            case R.layout.frag_home_virtual_list:
                viewDataBinding = HomeVirtualListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // Order lists have three bindings: frag_order_list here uses OrderListBinding,
            // ui_order_list uses OrderListBinding2, and each row layout item_order_list uses
            // OrderListItemBinding.
            case R.layout.frag_order_list:
                viewDataBinding = OrderListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.frag_recently:
                viewDataBinding = FragRecentlyBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.frag_recyclerview_have_empty:
                viewDataBinding = FragRecyclerviewHaveEmptyBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.frag_search:
                viewDataBinding = FragSearchBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.frag_search_goods_list:
                viewDataBinding = FragSearchGoodsListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // frag_second maps to SecondFragmentBinding, with the word order reversed from the
            // layout name.
            case R.layout.frag_second:
                viewDataBinding = SecondFragmentBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // frag_share_invite_record maps to ShareInviteRecordBinding. The row layout
            // item_share_invite_record uses ShareInviteRecordItemBinding, and
            // ui_share_inviting_record uses UiShareInvitingRecordBinding.
            case R.layout.frag_share_invite_record:
                viewDataBinding = ShareInviteRecordBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.frag_three:
                viewDataBinding = ThreeFragmentBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.frag_wish_goods:
                viewDataBinding = FragWishGoodsBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // frag_wishlist, ui_wishlist and the item_wishlist_ layouts each have their own class.
            // Only frag_wishlist maps to FragWishlistBinding.
            case R.layout.frag_wishlist:
                viewDataBinding = FragWishlistBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.fragment_favorites:
                viewDataBinding = FragmentFavoritesBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // fragment_goods_details maps to GoodsDetailsInfoBinding, and ui_goods_details maps to
            // GoodsDetailsBinding. Mixing them up would give a binding whose fields do not match
            // the views.
            case R.layout.fragment_goods_details:
                viewDataBinding = GoodsDetailsInfoBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // fragment_product_comment keeps its full name in FragmentProductCommentBinding.
            // ui_product_comment further down maps to ProductCommentBinding.
            case R.layout.fragment_product_comment:
                viewDataBinding = FragmentProductCommentBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.fragment_rating_product_list:
                viewDataBinding = FragmentRatingProductListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.fun_frag_grid_two_img:
                viewDataBinding = FunFragGridTwoImgBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.group_category_banner:
                viewDataBinding = GroupCategoryBannerBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.group_foot_attr_frag:
                viewDataBinding = GroupFootAttrFragBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.group_head_attr_frag:
                viewDataBinding = GroupHeadAttrFragBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The head_ cases keep the prefix in their class names, except head_group_coupon and
            // head_promotion_mz_goods_detail, which are noted below.
            case R.layout.head_best_frag:
                viewDataBinding = HeadBestFragBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.head_cart_active:
                viewDataBinding = HeadCartActiveBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The trailing digits in head_cart_grey_bg_10 carry over into HeadCartGreyBg10Binding.
            case R.layout.head_cart_grey_bg_10:
                viewDataBinding = HeadCartGreyBg10Binding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.head_cart_make_item_frag:
                viewDataBinding = HeadCartMakeItemFragBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.head_count_down_goods_detail:
                viewDataBinding = HeadCountDownGoodsDetailBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.head_flash_sale_list:
                viewDataBinding = HeadFlashSaleListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.head_free_gift:
                viewDataBinding = HeadFreeGiftBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.head_fun_points_layout:
                viewDataBinding = HeadFunPointsLayoutBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // head_group_coupon gains a Layout suffix and becomes HeadGroupCouponLayoutBinding,
            // although the layout name has no such word.
            case R.layout.head_group_coupon:
                viewDataBinding = HeadGroupCouponLayoutBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.head_group_home_category:
                viewDataBinding = HeadGroupHomeCategoryBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.head_home_right_frag2:
                viewDataBinding = HeadHomeRightFrag2Binding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.head_home_top_attr:
                viewDataBinding = HeadHomeTopAttrBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.head_me_layout:
                viewDataBinding = HeadMeLayoutBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.head_order_detail:
                viewDataBinding = HeadOrderDetailBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.head_points_record:
                viewDataBinding = HeadPointsRecordBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // head_promotion_mz_goods_detail is shortened to HeadPromotionBinding. The
            // mz_goods_detail part of the name does not appear in the class.
            case R.layout.head_promotion_mz_goods_detail:
                viewDataBinding = HeadPromotionBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.head_share_count_down_goods_detail:
                viewDataBinding = HeadShareCountDownGoodsDetailBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.head_virtual_count_down:
                viewDataBinding = HeadVirtualCountDownBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The compare-price views are three separate layouts: holder_compare_price here,
            // item_compare_price mapped to ItemComparePriceBinding, and dialog_compare_price
            // mapped to DialogComparePriceBinding.
            case R.layout.holder_compare_price:
                viewDataBinding = HolderComparePriceBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // This layout is built through a constructor that takes an array of root views rather
            // than through a static bind method. The single view is wrapped in a one-element
            // array. bindLayoutWithViews uses the same constructor for callers that already hold
            // several root views. A change to the constructor signature has to be made in both
            // places.
            case R.layout.holder_goods_details_des:
                viewDataBinding = new DetailsDesBinding(dataBindingComponent, new View[]{ view });
                return viewDataBinding;
            // A plain bind, unlike its neighbour above. holder_goods_details_header uses the usual
            // static method.
            case R.layout.holder_goods_details_header:
                viewDataBinding = HolderGoodsDetailsHeaderBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // holder_goods_details_promotion maps to the short name PromotionBinding. No other
            // label here uses that class.
            case R.layout.holder_goods_details_promotion:
                viewDataBinding = PromotionBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // holder_goods_details_select_color_size_item maps to ColorSizeItemBinding, and the
            // next case, holder_goods_details_size_and_color, maps to DetailsColorSizeBinding. The
            // two names are easy to confuse.
            case R.layout.holder_goods_details_select_color_size_item:
                viewDataBinding = ColorSizeItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // DetailsColorSizeBinding puts colour before size, the reverse of the layout name.
            case R.layout.holder_goods_details_size_and_color:
                viewDataBinding = DetailsColorSizeBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.holder_goods_details_sizing:
                viewDataBinding = HolderGoodsDetailsSizingBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.holder_goods_details_user_estimate:
                viewDataBinding = HolderGoodsDetailsUserEstimateBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // getLayoutId sends both the "layout" and the "layout-ar" tag of this layout to this
            // one id. The tag is therefore read a second time here to decide which class to build.
            // The braces keep the local tag variable out of the other cases.
            case R.layout.holder_llo_declaration:{
                // This layout has a default and an "-ar" variant; the view tag selects the binding.
                Object o = view.getTag();
                // A view with no tag cannot be matched to either variant, so binding stops with a
                // RuntimeException instead of returning null as an unknown id does.
                if(o == null){
                    throw new RuntimeException("view must have a tag");
                }else if("layout-ar/holder_llo_declaration_0".equals(o)){
                    viewDataBinding =  new HolderShippingFeeBinding(dataBindingComponent, view);
                }else if("layout/holder_llo_declaration_0".equals(o)){
                    viewDataBinding =  new HolderShippingFeeAltBinding(dataBindingComponent, view);
                }else{
                    // Any other tag lands here. That includes a String with the wrong folder or
                    // index and any non-String object. The exception message carries the received
                    // tag, so the bad value shows up in the stack trace.
                    throw new IllegalArgumentException("The tag for holder_llo_declaration is invalid. Received: " + o);
                }
                // Reached only after one of the two matching branches has assigned a binding; both
                // other paths have already thrown.
                return viewDataBinding;
            }
            // holder_rapid_ship is built like holder_goods_details_des. A one-element view array
            // goes to the constructor, and bindLayoutWithViews holds the multi-view form of the
            // same call.
            case R.layout.holder_rapid_ship:
                viewDataBinding = new HolderRapidShipBinding(dataBindingComponent, new View[]{ view });
                return viewDataBinding;
            // A plain static bind. holder_recommend_list_net_error has no entry in
            // bindLayoutWithViews.
            case R.layout.holder_recommend_list_net_error:
                viewDataBinding = HolderRecommendListNetErrorBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The third of the array-constructor layouts. holder_warranty_info must stay in step
            // with its counterpart case in bindLayoutWithViews.
            case R.layout.holder_warranty_info:
                viewDataBinding = new HolderWarrantyInfoBinding(dataBindingComponent, new View[]{ view });
                return viewDataBinding;
            // include_checkout_pay_way2 drops both the include_ prefix and the trailing 2, and
            // becomes CheckoutPayWayBinding.
            case R.layout.include_checkout_pay_way2:
                viewDataBinding = CheckoutPayWayBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // include_count_down_text likewise drops include_ and becomes CountDownTextBinding.
            case R.layout.include_count_down_text:
                viewDataBinding = CountDownTextBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_address_list:
                viewDataBinding = ItemAddressListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_address_list_index:
                viewDataBinding = ItemAddressListIndexBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_album_img:
                viewDataBinding = ItemAlbumImgBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_album_left:
                viewDataBinding = ItemAlbumLeftBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_attr_group_frag:
                viewDataBinding = ItemAttrGroupFragBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_attr_text:
                viewDataBinding = ItemAttrTextBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_best_frag_list:
                viewDataBinding = ItemBestFragListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_best_fragment_list:
                viewDataBinding = ItemBestFragmentListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_best_group:
                viewDataBinding = ItemBestGroupBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_best_head:
                viewDataBinding = ItemBestHeadBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The layout name spells catelog while the class is BestNewCatalogTextBinding. The
            // case label and the tag "layout/item_best_new_catelog_text_0" in getLayoutId must
            // both keep the layout's spelling to reach this line.
            case R.layout.item_best_new_catelog_text:
                viewDataBinding = BestNewCatalogTextBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // item_cart becomes CartItemBinding, with the Item word moved to the end. Several
            // item_ layouts below follow the same pattern.
            case R.layout.item_cart:
                viewDataBinding = CartItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_category_left_name:
                viewDataBinding = CategoryLeftNameBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_check_day_num:
                viewDataBinding = CheckDayNumBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_checkout_coupon_enable:
                viewDataBinding = CheckoutCouponEnableBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_checkout_imageview:
                viewDataBinding = CheckoutImageviewBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_city_content:
                viewDataBinding = CityContentBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // item_comment_list_header drops the item_ prefix and becomes
            // CommentListHeaderBinding.
            case R.layout.item_comment_list_header:
                viewDataBinding = CommentListHeaderBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_compare_list:
                viewDataBinding = ItemCompareListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_compare_price:
                viewDataBinding = ItemComparePriceBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_country_content:
                viewDataBinding = ItemCountryContentBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_country_home:
                viewDataBinding = ItemCountryHomeBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // item_coupon_manager keeps its prefix in ItemCouponManagerBinding. ui_coupon_manager
            // further down maps to CouponManagerBinding.
            case R.layout.item_coupon_manager:
                viewDataBinding = ItemCouponManagerBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // item_coupon_message moves Item to the end and becomes CouponMessageItemBinding.
            case R.layout.item_coupon_message:
                viewDataBinding = CouponMessageItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // item_currency maps to CurrencyItemBinding. The screen layout ui_currency_list maps
            // to CurrencyListBinding.
            case R.layout.item_currency:
                viewDataBinding = CurrencyItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_district_content:
                viewDataBinding = DistrictContentItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The three item_faq_ layouts map to Faq...ItemBinding classes with Item at the end.
            // The ui_faq_ screens further down map to Faq...Binding with no Item.
            case R.layout.item_faq_category:
                viewDataBinding = FaqCategoryItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_faq_detail_text:
                viewDataBinding = FaqDetailTextItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_faq_text:
                viewDataBinding = FaqTextItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_find_similar:
                viewDataBinding = ItemFindSimilarBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_flash_sale_list:
                viewDataBinding = ItemFlashSaleListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_free_gift:
                viewDataBinding = ItemFreeGiftBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_fun_banner_7:
                viewDataBinding = ItemFunBanner7Binding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_fun_catalog9:
                viewDataBinding = ItemFunCatalog9Binding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_fun_category_4:
                viewDataBinding = ItemFunCategory4Binding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_fun_flash_sale_2:
                viewDataBinding = ItemFunFlashSale2Binding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_fun_group_img:
                viewDataBinding = ItemFunGroupImgBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_fun_horizontal_list:
                viewDataBinding = ItemFunHorizontalListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // item_fun_icon_01 becomes FunIconItemBinding, and the 01 suffix is dropped.
            case R.layout.item_fun_icon_01:
                viewDataBinding = FunIconItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_fun_one_pull_two:
                viewDataBinding = ItemFunOnePullTwoBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_fun_product_horizontal_list:
                viewDataBinding = ItemFunProductHorizontalListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // item_fun_recomm_list_6 becomes FunRecommListBinding, dropping both the item_ prefix
            // and the trailing 6.
            case R.layout.item_fun_recomm_list_6:
                viewDataBinding = FunRecommListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // item_fun_share_img9 and item_fun_simple_img4 keep their digits but lose the Item
            // prefix: FunShareImg9Binding and FunSimpleImg4Binding.
            case R.layout.item_fun_share_img9:
                viewDataBinding = FunShareImg9Binding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_fun_simple_img4:
                viewDataBinding = FunSimpleImg4Binding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_goods_details_recommend:
                viewDataBinding = ItemGoodsDetailsRecommendBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_goods_list_pw_attr:
                viewDataBinding = ItemGoodsListPwAttrBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // item_grid2_home_list maps to GoodsGridItemBinding, a name that shares only the word
            // grid with the layout.
            case R.layout.item_grid2_home_list:
                viewDataBinding = GoodsGridItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // item_home_attr_list maps to HomeAttrItemBinding, while ui_home_attr_list maps to
            // HomeAttrListBinding. The two names differ by a single word.
            case R.layout.item_home_attr_list:
                viewDataBinding = HomeAttrItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_home_category_right:
                viewDataBinding = ItemHomeCategoryRightBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_home_list_top_attr:
                viewDataBinding = ItemHomeListTopAttrBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_home_right_frg2:
                viewDataBinding = ItemHomeRightFrg2Binding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_image_text_message:
                viewDataBinding = ItemImageTextMessageBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_imageview:
                viewDataBinding = ItemImageviewBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_img_horizontal_list:
                viewDataBinding = ItemImgHorizontalListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_login_email_hint:
                viewDataBinding = ItemLoginEmailHintBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_login_grid2:
                viewDataBinding = ItemLoginGrid2Binding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_more_loading:
                viewDataBinding = ItemMoreLoadingBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_notification_theme_list:
                viewDataBinding = ItemNotificationThemeListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_order_detail:
                viewDataBinding = ItemOrderDetailBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // item_order_list maps to OrderListItemBinding. The other two order-list classes
            // belong to frag_order_list and ui_order_list.
            case R.layout.item_order_list:
                viewDataBinding = OrderListItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // item_points_coupon and item_points_record move Item to the end, giving
            // PointsCouponItemBinding and PointsRecordItemBinding.
            case R.layout.item_points_coupon:
                viewDataBinding = PointsCouponItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_points_record:
                viewDataBinding = PointsRecordItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_promotion:
                viewDataBinding = ItemPromotionBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_question_type:
                viewDataBinding = ItemQuestionTypeBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_rating_product:
                viewDataBinding = ItemRatingProductBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_recently:
                viewDataBinding = ItemRecentlyBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_recently_view:
                viewDataBinding = ItemRecentlyViewBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_region_content:
                viewDataBinding = ItemRegionContentBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_search_category:
                viewDataBinding = ItemSearchCategoryBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_search_horizontal_list:
                viewDataBinding = ItemSearchHorizontalListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_search_text:
                viewDataBinding = ItemSearchTextBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_select_area:
                viewDataBinding = ItemSelectAreaBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_share_activities_group_header:
                viewDataBinding = ItemShareActivitiesGroupHeaderBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_share_activities_new_header:
                viewDataBinding = ItemShareActivitiesNewHeaderBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // item_share_goods becomes ShareGoodsItemBinding, the same moved-Item pattern.
            case R.layout.item_share_goods:
                viewDataBinding = ShareGoodsItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_share_invite_record:
                viewDataBinding = ShareInviteRecordItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // item_ship_method_list becomes ShipMethodItemBinding, dropping the word list.
            // ui_ship_method_list further down keeps it in UiShipMethodListBinding.
            case R.layout.item_ship_method_list:
                viewDataBinding = ShipMethodItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_text:
                viewDataBinding = ItemTextBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_text_message:
                viewDataBinding = ItemTextMessageBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_ticket_conversation:
                viewDataBinding = ItemTicketConversationBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_ticket_details_head:
                viewDataBinding = ItemTicketDetailsHeadBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // item_ticket_list maps to TicketListItemBinding, and ui_ticket_list maps to
            // UiTicketListBinding.
            case R.layout.item_ticket_list:
                viewDataBinding = TicketListItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_upload_ticket_img:
                viewDataBinding = UploadTicketImgItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // item_user_estimate maps to UserEstimateItemBinding.
            // holder_goods_details_user_estimate has its own class further up.
            case R.layout.item_user_estimate:
                viewDataBinding = UserEstimateItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_wallet_history:
                viewDataBinding = WalletHistoryItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_wish_recommend_header:
                viewDataBinding = WishRecommendHeaderBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // item_wishlist_empty, item_wishlist_head and item_wishlist_item all drop the Item
            // prefix, giving WishlistEmptyBinding, WishlistHeadBinding and WishlistItemBinding.
            case R.layout.item_wishlist_empty:
                viewDataBinding = WishlistEmptyBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_wishlist_head:
                viewDataBinding = WishlistHeadBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_wishlist_item:
                viewDataBinding = WishlistItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.item_withdraw_record:
                viewDataBinding = WithdrawRecordItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.menu_layout_ic_1:
                viewDataBinding = MenuLayoutIc1Binding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.menu_layout_ic_2:
                viewDataBinding = MenuLayoutIc2Binding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.menu_right_album_text:
                viewDataBinding = MenuRightAlbumTextBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.nav_left_header:
                viewDataBinding = NavLeftHeaderBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.place_layout_empty:
                viewDataBinding = PlaceLayoutEmptyBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.points_record_empty_view:
                viewDataBinding = PointsRecordEmptyViewBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.provider_main_top_menu:
                viewDataBinding = ProviderMainTopMenuBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.pw_all_tab_item_text:
                viewDataBinding = PwAllTabItemTextBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.pw_attr_list_layout:
                viewDataBinding = PwAttrListLayoutBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.pw_goods_list_all_tab:
                viewDataBinding = PwGoodsListAllTabBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.pw_sort_layout:
                viewDataBinding = PwSortLayoutBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.share_dialog_layout:
                viewDataBinding = ShareDialogLayoutBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.share_item:
                viewDataBinding = ShareItemBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.tv_size:
                viewDataBinding = TvSizeBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_active_n_select_n:
                viewDataBinding = UiActiveNSelectNBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_add_address:
                viewDataBinding = UiAddAddressBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_address_list:
                viewDataBinding = UiAddressListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // ui_album_gallery drops its prefix and becomes AlbumGalleryBinding, while ui_gallery
            // keeps it as UiGalleryBinding. The Ui prefix is not applied the same way across the
            // ui_ layouts.
            case R.layout.ui_album_gallery:
                viewDataBinding = AlbumGalleryBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_album_list:
                viewDataBinding = AlbumListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // ui_base maps to BaseLayoutBinding, which adds a Layout word the resource name lacks.
            case R.layout.ui_base:
                viewDataBinding = BaseLayoutBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_bind_phone:
                viewDataBinding = BindPhoneBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // ui_cart_list maps to CartListBinding. foot_cart_list further up maps to
            // FootCartListBinding.
            case R.layout.ui_cart_list:
                viewDataBinding = CartListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The 2 in CartMakeItemBinding2 marks the ui_ variant. frag_cart_make_item holds the
            // unsuffixed class.
            case R.layout.ui_cart_make_item:
                viewDataBinding = CartMakeItemBinding2.bind(view, dataBindingComponent);
                return viewDataBinding;
            // CategoryBinding2 belongs to ui_category, and CategoryBinding to frag_category.
            case R.layout.ui_category:
                viewDataBinding = CategoryBinding2.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_category_list:
                viewDataBinding = CategoryListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_change_password:
                viewDataBinding = ChangePasswordBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // ui_checkout maps to CheckoutBinding, and the related screens that follow map to
            // CheckoutCouponBinding and CheckoutGoodsListBinding, none with a Ui prefix.
            case R.layout.ui_checkout:
                viewDataBinding = CheckoutBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // CheckoutCouponBinding is used only by this label. The dialog and item coupon layouts
            // have their own classes.
            case R.layout.ui_checkout_coupon:
                viewDataBinding = CheckoutCouponBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_checkout_goods_list:
                viewDataBinding = CheckoutGoodsListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // CodSmsBinding2 belongs to ui_cod_sms, while CodSmsBinding belongs to a_t1 at the top
            // of this switch.
            case R.layout.ui_cod_sms:
                viewDataBinding = CodSmsBinding2.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_country_home:
                viewDataBinding = CountryHomeBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_coupon_hint:
                viewDataBinding = CouponHintBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_coupon_manager:
                viewDataBinding = CouponManagerBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_credit_card:
                viewDataBinding = CreditCardBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_currency_list:
                viewDataBinding = CurrencyListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The four ui_faq_ screens map to FaqBinding, FaqDetailBinding, FaqListBinding and
            // FaqListDetailBinding, all without the Ui prefix.
            case R.layout.ui_faq:
                viewDataBinding = FaqBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_faq_detail:
                viewDataBinding = FaqDetailBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_faq_list:
                viewDataBinding = FaqListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_faq_list_detail:
                viewDataBinding = FaqListDetailBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_feedback:
                viewDataBinding = FeedbackBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_find_similar:
                viewDataBinding = UiFindSimilarBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_flash_sale_list:
                viewDataBinding = UiFlashSaleListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_forget_pw:
                viewDataBinding = UiForgetPwBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_free_gift_list:
                viewDataBinding = UiFreeGiftListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_fun_points:
                viewDataBinding = UiFunPointsBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // ui_gallery keeps its prefix as UiGalleryBinding, unlike ui_album_gallery further up.
            case R.layout.ui_gallery:
                viewDataBinding = UiGalleryBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // GoodsDetailsBinding belongs to ui_goods_details. fragment_goods_details uses
            // GoodsDetailsInfoBinding instead.
            case R.layout.ui_goods_details:
                viewDataBinding = GoodsDetailsBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // ui_goods_list maps to GoodsListBinding. frag_search_goods_list has its own
            // FragSearchGoodsListBinding.
            case R.layout.ui_goods_list:
                viewDataBinding = GoodsListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // ui_guide maps to GuideBinding. view_guide_page and viewstub_guide_button map to
            // their own classes further down.
            case R.layout.ui_guide:
                viewDataBinding = GuideBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // ui_home_attr_list maps to HomeAttrListBinding, and ui_home_top_sort maps to
            // HomeTopSortBinding, both without the Ui prefix.
            case R.layout.ui_home_attr_list:
                viewDataBinding = HomeAttrListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_home_top_sort:
                viewDataBinding = HomeTopSortBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_language:
                viewDataBinding = UiLanguageBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_location_list:
                viewDataBinding = UiLocationListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The three login screens keep the Ui prefix: UiLoginBinding, UiLoginEmailBinding and
            // UiLoginPhoneBinding.
            case R.layout.ui_login:
                viewDataBinding = UiLoginBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_login_email:
                viewDataBinding = UiLoginEmailBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_login_phone:
                viewDataBinding = UiLoginPhoneBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // ui_main and ui_main_activity are two separate layouts, bound with UiMainBinding and
            // UiMainActivityBinding.
            case R.layout.ui_main:
                viewDataBinding = UiMainBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_main_activity:
                viewDataBinding = UiMainActivityBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_message_list:
                viewDataBinding = UiMessageListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_my_rating:
                viewDataBinding = UiMyRatingBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_notification_theme_list:
                viewDataBinding = UiNotificationThemeListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // ui_order_detail keeps its prefix, while ui_order_list just below becomes
            // OrderListBinding2.
            case R.layout.ui_order_detail:
                viewDataBinding = UiOrderDetailBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // OrderListBinding2 belongs to ui_order_list, and OrderListBinding to frag_order_list.
            case R.layout.ui_order_list:
                viewDataBinding = OrderListBinding2.bind(view, dataBindingComponent);
                return viewDataBinding;
            // ui_pay_pal and ui_pay_success drop their prefix and become PayPalBinding and
            // PaySuccessBinding.
            case R.layout.ui_pay_pal:
                viewDataBinding = PayPalBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_pay_success:
                viewDataBinding = PaySuccessBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // Four points-record layouts each have their own class: ui_points_record uses
            // PointsRecordBinding, item_points_record uses PointsRecordItemBinding, and
            // head_points_record and points_record_empty_view keep their full names.
            case R.layout.ui_points_record:
                viewDataBinding = PointsRecordBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_preference:
                viewDataBinding = PreferenceBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_product_comment:
                viewDataBinding = ProductCommentBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The layout name is ui_profile_uiser_info, and the class keeps that spelling as
            // UiProfileUiserInfoBinding. ui_user_info further down is a separate layout with
            // UiUserInfoBinding.
            case R.layout.ui_profile_uiser_info:
                viewDataBinding = UiProfileUiserInfoBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_question_type_list:
                viewDataBinding = UiQuestionTypeListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_recently:
                viewDataBinding = UiRecentlyBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_register_success:
                viewDataBinding = RegisterSuccessBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // ui_reply_ticket maps to TicketReplyBinding, with the words reversed and the prefix
            // dropped.
            case R.layout.ui_reply_ticket:
                viewDataBinding = TicketReplyBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The three ui_search screens drop the prefix: SearchBinding, SearchCategoryBinding
            // and SearchListBinding. frag_search and item_search_category keep their own classes.
            case R.layout.ui_search:
                viewDataBinding = SearchBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_search_category:
                viewDataBinding = SearchCategoryBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_search_list:
                viewDataBinding = SearchListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // ui_select_area maps to SelectAreaBinding, and item_select_area maps to
            // ItemSelectAreaBinding.
            case R.layout.ui_select_area:
                viewDataBinding = SelectAreaBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_select_gender:
                viewDataBinding = SelectGenderBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_set_password:
                viewDataBinding = SetPasswordBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_setting:
                viewDataBinding = UiSettingBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_share_activities:
                viewDataBinding = UiShareActivitiesBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_share_inviting_record:
                viewDataBinding = UiShareInvitingRecordBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_ship_method_list:
                viewDataBinding = UiShipMethodListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_shipping:
                viewDataBinding = UiShippingBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_splash:
                viewDataBinding = UiSplashBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_submit_product_rating:
                viewDataBinding = UiSubmitProductRatingBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_submit_ticket:
                viewDataBinding = UiSubmitTicketBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_success_forget:
                viewDataBinding = UiSuccessForgetBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // ui_tel_register1 and ui_tel_register2 move the digit forward, giving
            // Tel1RegisterBinding and Tel2RegisterBinding.
            case R.layout.ui_tel_register1:
                viewDataBinding = Tel1RegisterBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_tel_register2:
                viewDataBinding = Tel2RegisterBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_test:
                viewDataBinding = UiTestBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_ticket_details:
                viewDataBinding = UiTicketDetailsBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_ticket_list:
                viewDataBinding = UiTicketListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_tickets_evaluate:
                viewDataBinding = UiTicketsEvaluateBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // ui_user_info keeps the Ui prefix, unlike several other ui_ screens.
            case R.layout.ui_user_info:
                viewDataBinding = UiUserInfoBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_virtual_list:
                viewDataBinding = UiVirtualListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_virtual_tab_list:
                viewDataBinding = UiVirtualTabListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_wallet:
                viewDataBinding = UiWalletBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_wallet_history:
                viewDataBinding = UiWalletHistoryBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_webview:
                viewDataBinding = UiWebviewBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_wishlist:
                viewDataBinding = UiWishlistBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_withdraw:
                viewDataBinding = UiWithdrawBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.ui_withdraw_record:
                viewDataBinding = UiWithdrawRecordBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The view_ cases keep the prefix in their class names, so view_address_list becomes
            // ViewAddressListBinding.
            case R.layout.view_address_list:
                viewDataBinding = ViewAddressListBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.view_empty:
                viewDataBinding = ViewEmptyBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.view_empty_btn_style:
                viewDataBinding = ViewEmptyBtnStyleBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.view_guide_page:
                viewDataBinding = ViewGuidePageBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // view_head_me_logged and view_head_me_nologin are separate layouts with separate
            // classes. head_me_layout further up has a third class.
            case R.layout.view_head_me_logged:
                viewDataBinding = ViewHeadMeLoggedBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.view_head_me_nologin:
                viewDataBinding = ViewHeadMeNologinBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.view_load_holder:
                viewDataBinding = ViewLoadHolderBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.view_loading:
                viewDataBinding = ViewLoadingBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.view_lose:
                viewDataBinding = ViewLoseBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The viewstub_ cases bind views inflated from view stubs in the usual way, through a
            // static bind. The tag lookup in getLayoutId works the same for them.
            case R.layout.viewstub_checkout_recyclerview:
                viewDataBinding = ViewstubCheckoutRecyclerviewBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The layout spells checout while the class is ViewstubCheckoutMsgHintBinding. The
            // label and the tag string must keep the layout's spelling.
            case R.layout.viewstub_checout_msg_hint:
                viewDataBinding = ViewstubCheckoutMsgHintBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.viewstub_clear_apply:
                viewDataBinding = ViewstubClearApplyBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.viewstub_goods_list_attr:
                viewDataBinding = ViewstubGoodsListAttrBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.viewstub_goods_list_attr_recy:
                viewDataBinding = ViewstubGoodsListAttrRecyBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.viewstub_guide_button:
                viewDataBinding = ViewstubGuideButtonBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // viewstub_llo uses a plain static bind, unlike holder_llo_declaration, which reads
            // the view tag to choose between two classes.
            case R.layout.viewstub_llo:
                viewDataBinding = ViewstubLloBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.viewstub_new_top_catalog:
                viewDataBinding = ViewstubNewTopCatalogBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.viewstub_pw_confirm:
                viewDataBinding = ViewstubPwConfirmBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The layout is named viewstup_top_sort_filter while its class is
            // ViewstubTopSortFilterBinding. Only the label and the tag
            // "layout/viewstup_top_sort_filter_0" must agree with the resource.
            case R.layout.viewstup_top_sort_filter:
                viewDataBinding = ViewstubTopSortFilterBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The vs_goods_details_ cases keep the Vs prefix in their class names.
            case R.layout.vs_goods_details_normal_header:
                viewDataBinding = VsGoodsDetailsNormalHeaderBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.vs_goods_details_share_bottom_button:
                viewDataBinding = VsGoodsDetailsShareBottomButtonBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            case R.layout.vs_goods_details_share_header:
                viewDataBinding = VsGoodsDetailsShareHeaderBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
            // The class keeps the layout's lable spelling, as VsGoodsDetailsShareTvLableBinding.
            case R.layout.vs_goods_details_share_tv_lable:
                viewDataBinding = VsGoodsDetailsShareTvLableBinding.bind(view, dataBindingComponent);
                return viewDataBinding;
        }

        // Reached only when n matches no case, because every matching case returns directly. The
        // value is still the null set above, so callers must treat null as an unknown layout id.
        return viewDataBinding;
    }

    /**
     * Covers layouts whose binding constructor takes several root views. It handles only
     * holder_goods_details_des, holder_rapid_ship and holder_warranty_info, and passes the array
     * to the constructor as given. For example, n equal to R.layout.holder_rapid_ship with a
     * two-view array builds HolderRapidShipBinding from both views. Any other id, including one
     * that bindLayout accepts, yields null.
     */
    ViewDataBinding bindLayoutWithViews(final DataBindingComponent dataBindingComponent, final View[] array, final int n) {
        // Null is the answer for every id outside the three cases below.
        ViewDataBinding viewDataBinding = null;
        switch (n) {
            // Uses the same constructor as the single-view case in bindLayout, but with the
            // caller's own array in place of a one-element wrap.
            case R.layout.holder_goods_details_des:
                viewDataBinding = new DetailsDesBinding(dataBindingComponent, array);
                return viewDataBinding;
            // Paired with the holder_rapid_ship case in bindLayout. The two must keep the same
            // class.
            case R.layout.holder_rapid_ship:
                viewDataBinding = new HolderRapidShipBinding(dataBindingComponent, array);
                return viewDataBinding;
            // Paired with the holder_warranty_info case in bindLayout.
            case R.layout.holder_warranty_info:
                viewDataBinding = new HolderWarrantyInfoBinding(dataBindingComponent, array);
                return viewDataBinding;
        }

        // Reached only for an id with no case above, and always returns null.
        // holder_llo_declaration and every layout bound through a static bind method end here.
        return viewDataBinding;
    }

    /**
     * Maps a tag string to an R.layout id. The tag is the resource folder, a slash, the layout
     * name and "_0". For example, "layout/ui_splash_0" gives R.layout.ui_splash, and bindLayout
     * then turns that id into UiSplashBinding. A null tag, an unknown tag, or a known name without
     * the "_0" suffix all give 0.
     */
    int getLayoutId(final String s) {
        // 0 is the not-found answer for both the null check and the default case, so callers
        // cannot tell a missing tag from an unknown one by the result.
        int n = 0;
        // Needed before the switch, because a Java switch on a null String throws
        // NullPointerException instead of taking the default branch.
        if (s == null) {
            return n;
        }
        // A String switch finds the case through hashCode and then confirms it with equals, so
        // matching is exact and case-sensitive. The order of the cases does not matter, and a tag
        // like "Layout/ui_splash_0" misses.
        switch (s) {
            // For example, "layout/ui_pay_pal_0" resolves to R.layout.ui_pay_pal, and bindLayout
            // turns that id into PayPalBinding.
            case "layout/ui_pay_pal_0":
                n = R.layout.ui_pay_pal;
                break;
            // "layout/item_fun_flash_sale_2_0" ends in two number parts. The 2 belongs to the
            // layout name, and the final _0 is the tag suffix.
            case "layout/item_fun_flash_sale_2_0":
                n = R.layout.item_fun_flash_sale_2;
                break;
            // Resolves to ui_bind_phone, which bindLayout binds as BindPhoneBinding.
            case "layout/ui_bind_phone_0":
                n = R.layout.ui_bind_phone;
                break;
            case "layout/foot_order_detail_0":
                n = R.layout.foot_order_detail;
                break;
            case "layout/item_coupon_manager_0":
                n = R.layout.item_coupon_manager;
                break;
            // ui_category_list and ui_category are separate tags giving separate ids. They lead to
            // CategoryListBinding and CategoryBinding2.
            case "layout/ui_category_list_0":
                n = R.layout.ui_category_list;
                break;
            case "layout/ui_category_0":
                n = R.layout.ui_category;
                break;
            // Resolves to view_empty_btn_style. That is not the same id as view_empty further
            // down, though both tags share a prefix.
            case "layout/view_empty_btn_style_0":
                n = R.layout.view_empty_btn_style;
                break;
            case "layout/item_fun_one_pull_two_0":
                n = R.layout.item_fun_one_pull_two;
                break;
            case "layout/ui_message_list_0":
                n = R.layout.ui_message_list;
                break;
            // The tag "layout/item_home_attr_list_0" resolves to the row layout, which becomes
            // HomeAttrItemBinding. The tag "layout/ui_home_attr_list_0" leads instead to
            // HomeAttrListBinding.
            case "layout/item_home_attr_list_0":
                n = R.layout.item_home_attr_list;
                break;
            case "layout/item_best_frag_list_0":
                n = R.layout.item_best_frag_list;
                break;
            case "layout/float_gift_widget_0":
                n = R.layout.float_gift_widget;
                break;
            case "layout/item_goods_list_pw_attr_0":
                n = R.layout.item_goods_list_pw_attr;
                break;
            // The default-folder tag of holder_llo_declaration. The "layout-ar" tag further down
            // gives the same id. bindLayout then reads the tag again to build
            // HolderShippingFeeAltBinding for this one and HolderShippingFeeBinding for the other.
            case "layout/holder_llo_declaration_0":
                n = R.layout.holder_llo_declaration;
                break;
            // The trailing 2 is part of the layout name include_checkout_pay_way2, which
            // bindLayout binds as CheckoutPayWayBinding.
            case "layout/include_checkout_pay_way2_0":
                n = R.layout.include_checkout_pay_way2;
                break;
            // "layout/item_currency_0" leads to CurrencyItemBinding through bindLayout.
            case "layout/item_currency_0":
                n = R.layout.item_currency;
                break;
            // The two ui_tel_register tags differ only in their digit, and lead to
            // Tel1RegisterBinding and Tel2RegisterBinding.
            case "layout/ui_tel_register1_0":
                n = R.layout.ui_tel_register1;
                break;
            case "layout/ui_tel_register2_0":
                n = R.layout.ui_tel_register2;
                break;
            case "layout/ui_preference_0":
                n = R.layout.ui_preference;
                break;
            case "layout/item_fun_catalog9_0":
                n = R.layout.item_fun_catalog9;
                break;
            // Resolves to ui_webview, which bindLayout binds as UiWebviewBinding.
            case "layout/ui_webview_0":
                n = R.layout.ui_webview;
                break;
            case "layout/item_address_list_0":
                n = R.layout.item_address_list;
                break;
            // "layout/item_cart_0" resolves to item_cart, which becomes CartItemBinding.
            case "layout/item_cart_0":
                n = R.layout.item_cart;
                break;
            // viewstub_llo has a single tag and a plain bind, so unlike holder_llo_declaration it
            // needs only one entry here.
            case "layout/viewstub_llo_0":
                n = R.layout.viewstub_llo;
                break;
            case "layout/ui_search_list_0":
                n = R.layout.ui_search_list;
                break;
            // Traced end to end: "layout/ui_splash_0" gives R.layout.ui_splash, and bindLayout
            // with that id calls UiSplashBinding.bind.
            case "layout/ui_splash_0":
                n = R.layout.ui_splash;
                break;
            case "layout/ui_select_gender_0":
                n = R.layout.ui_select_gender;
                break;
            case "layout/item_faq_text_0":
                n = R.layout.item_faq_text;
                break;
            case "layout/ui_cart_list_0":
                n = R.layout.ui_cart_list;
                break;
            // Resolves to head_best_frag, which bindLayout binds as HeadBestFragBinding.
            case "layout/head_best_frag_0":
                n = R.layout.head_best_frag;
                break;
            case "layout/item_category_left_name_0":
                n = R.layout.item_category_left_name;
                break;
            case "layout/item_checkout_imageview_0":
                n = R.layout.item_checkout_imageview;
                break;
            // The tag keeps the layout's checout spelling. A tag spelled checkout would fall
            // through to the default and give 0.
            case "layout/viewstub_checout_msg_hint_0":
                n = R.layout.viewstub_checout_msg_hint;
                break;
            case "layout/ui_active_n_select_n_0":
                n = R.layout.ui_active_n_select_n;
                break;
            case "layout/item_compare_list_0":
                n = R.layout.item_compare_list;
                break;
            case "layout/ui_share_activities_0":
                n = R.layout.ui_share_activities;
                break;
            // "layout/fragment_favorites_0" leads to FragmentFavoritesBinding.
            case "layout/fragment_favorites_0":
                n = R.layout.fragment_favorites;
                break;
            case "layout/vs_goods_details_share_header_0":
                n = R.layout.vs_goods_details_share_header;
                break;
            case "layout/pw_attr_list_layout_0":
                n = R.layout.pw_attr_list_layout;
                break;
            case "layout/ui_product_comment_0":
                n = R.layout.ui_product_comment;
                break;
            case "layout/item_album_left_0":
                n = R.layout.item_album_left;
                break;
            case "layout/item_home_category_right_0":
                n = R.layout.item_home_category_right;
                break;
            case "layout/head_home_right_frag2_0":
                n = R.layout.head_home_right_frag2;
                break;
            // Resolves to holder_goods_details_header, one of the holder layouts that bindLayout
            // binds with a static method rather than an array constructor.
            case "layout/holder_goods_details_header_0":
                n = R.layout.holder_goods_details_header;
                break;
            case "layout/share_dialog_layout_0":
                n = R.layout.share_dialog_layout;
                break;
            case "layout/ui_faq_list_detail_0":
                n = R.layout.ui_faq_list_detail;
                break;
            // "layout/frag_share_invite_record_0" leads to ShareInviteRecordBinding.
            case "layout/frag_share_invite_record_0":
                n = R.layout.frag_share_invite_record;
                break;
            case "layout/item_best_head_0":
                n = R.layout.item_best_head;
                break;
            // "layout/ui_gallery_0" and "layout/ui_album_gallery_0" give different ids, bound as
            // UiGalleryBinding and AlbumGalleryBinding.
            case "layout/ui_gallery_0":
                n = R.layout.ui_gallery;
                break;
            case "layout/item_fun_simple_img4_0":
                n = R.layout.item_fun_simple_img4;
                break;
            case "layout/ui_add_address_0":
                n = R.layout.ui_add_address;
                break;
            // "layout/item_text_0" and "layout/item_text_message_0" are separate cases, so a
            // shorter name that is a prefix of a longer one cannot match by mistake.
            case "layout/item_text_0":
                n = R.layout.item_text;
                break;
            // Resolves to tv_size, which bindLayout binds as TvSizeBinding.
            case "layout/tv_size_0":
                n = R.layout.tv_size;
                break;
            case "layout/ui_location_list_0":
                n = R.layout.ui_location_list;
                break;
            case "layout/item_search_text_0":
                n = R.layout.item_search_text;
                break;
            case "layout/dialog_checkout_goods_list_0":
                n = R.layout.dialog_checkout_goods_list;
                break;
            case "layout/ui_shipping_0":
                n = R.layout.ui_shipping;
                break;
            // "layout/frag_home_list_0" leads to HomeListBinding.
            case "layout/frag_home_list_0":
                n = R.layout.frag_home_list;
                break;
            case "layout/head_me_layout_0":
                n = R.layout.head_me_layout;
                break;
            // "layout/ui_goods_list_0" leads to GoodsListBinding.
            case "layout/ui_goods_list_0":
                n = R.layout.ui_goods_list;
                break;
            // The tag keeps the forget spelling of ui_forget_pw, unlike the dialog tag
            // "layout/dialog_forgot_pw_0".
            case "layout/ui_forget_pw_0":
                n = R.layout.ui_forget_pw;
                break;
            case "layout/head_share_count_down_goods_detail_0":
                n = R.layout.head_share_count_down_goods_detail;
                break;
            case "layout/ui_search_category_0":
                n = R.layout.ui_search_category;
                break;
            // "layout/frag_attr_drawer_0" leads to AttrDrawerBinding, while
            // "layout/attr_drawer_layout_0" leads to AttrDrawerLayoutBinding.
            case "layout/frag_attr_drawer_0":
                n = R.layout.frag_attr_drawer;
                break;
            case "layout/ui_find_similar_0":
                n = R.layout.ui_find_similar;
                break;
            case "layout/pw_goods_list_all_tab_0":
                n = R.layout.pw_goods_list_all_tab;
                break;
            case "layout/item_img_horizontal_list_0":
                n = R.layout.item_img_horizontal_list;
                break;
            case "layout/item_login_grid2_0":
                n = R.layout.item_login_grid2;
                break;
            case "layout/head_home_top_attr_0":
                n = R.layout.head_home_top_attr;
                break;
            case "layout/item_ticket_details_head_0":
                n = R.layout.item_ticket_details_head;
                break;
            case "layout/item_best_fragment_list_0":
                n = R.layout.item_best_fragment_list;
                break;
            case "layout/item_recently_view_0":
                n = R.layout.item_recently_view;
                break;
            case "layout/dialog_check_in_rule_0":
                n = R.layout.dialog_check_in_rule;
                break;
            case "layout/ui_country_home_0":
                n = R.layout.ui_country_home;
                break;
            // Resolves to view_lose, which bindLayout binds as ViewLoseBinding.
            case "layout/view_lose_0":
                n = R.layout.view_lose;
                break;
            case "layout/group_category_banner_0":
                n = R.layout.group_category_banner;
                break;
            case "layout/ui_faq_detail_0":
                n = R.layout.ui_faq_detail;
                break;
            case "layout/place_layout_empty_0":
                n = R.layout.place_layout_empty;
                break;
            case "layout/ui_wallet_history_0":
                n = R.layout.ui_wallet_history;
                break;
            case "layout/item_goods_details_recommend_0":
                n = R.layout.item_goods_details_recommend;
                break;
            case "layout/item_share_activities_new_header_0":
                n = R.layout.item_share_activities_new_header;
                break;
            case "layout/bottom_dialog_get_points_rules_0":
                n = R.layout.bottom_dialog_get_points_rules;
                break;
            case "layout/attr_list_horizontal_text_0":
                n = R.layout.attr_list_horizontal_text;
                break;
            case "layout/dialog_check_in_gift_day_0":
                n = R.layout.dialog_check_in_gift_day;
                break;
            case "layout/ui_register_success_0":
                n = R.layout.ui_register_success;
                break;
            case "layout/ui_pay_success_0":
                n = R.layout.ui_pay_success;
                break;
            // "layout/ui_album_list_0" leads to AlbumListBinding.
            case "layout/ui_album_list_0":
                n = R.layout.ui_album_list;
                break;
            case "layout/item_faq_category_0":
                n = R.layout.item_faq_category;
                break;
            // The plain login tag. The email and phone login screens have their own tags elsewhere
            // in this switch.
            case "layout/ui_login_0":
                n = R.layout.ui_login;
                break;
            case "layout/item_fun_banner_7_0":
                n = R.layout.item_fun_banner_7;
                break;
            case "layout/dialog_register_set_pw_0":
                n = R.layout.dialog_register_set_pw;
                break;
            case "layout/dialog_share_success_message_0":
                n = R.layout.dialog_share_success_message;
                break;
            case "layout/ui_guide_0":
                n = R.layout.ui_guide;
                break;
            // "layout/frag_order_list_0" leads to OrderListBinding, and "layout/ui_order_list_0"
            // leads to OrderListBinding2.
            case "layout/frag_order_list_0":
                n = R.layout.frag_order_list;
                break;
            case "layout/viewstub_new_top_catalog_0":
                n = R.layout.viewstub_new_top_catalog;
                break;
            case "layout/ui_withdraw_0":
                n = R.layout.ui_withdraw;
                break;
            case "layout/foot_cart_list_0":
                n = R.layout.foot_cart_list;
                break;
            case "layout/frag_wish_goods_0":
                n = R.layout.frag_wish_goods;
                break;
            case "layout/viewstub_pw_confirm_0":
                n = R.layout.viewstub_pw_confirm;
                break;
            case "layout/foot_group_coupon_0":
                n = R.layout.foot_group_coupon;
                break;
            case "layout/ui_withdraw_record_0":
                n = R.layout.ui_withdraw_record;
                break;
            // holder_rapid_ship resolves like any other tag. bindLayout and bindLayoutWithViews
            // then both build it through its view-array constructor.
            case "layout/holder_rapid_ship_0":
                n = R.layout.holder_rapid_ship;
                break;
            case "layout/head_virtual_count_down_0":
                n = R.layout.head_virtual_count_down;
                break;
            case "layout/ui_home_top_sort_0":
                n = R.layout.ui_home_top_sort;
                break;
            // "layout/fragment_goods_details_0" leads to GoodsDetailsInfoBinding, not
            // GoodsDetailsBinding.
            case "layout/fragment_goods_details_0":
                n = R.layout.fragment_goods_details;
                break;
            case "layout/ui_flash_sale_list_0":
                n = R.layout.ui_flash_sale_list;
                break;
            case "layout/ui_currency_list_0":
                n = R.layout.ui_currency_list;
                break;
            // "layout/ui_base_0" leads to BaseLayoutBinding.
            case "layout/ui_base_0":
                n = R.layout.ui_base;
                break;
            case "layout/item_recently_0":
                n = R.layout.item_recently;
                break;
            // "layout/item_grid2_home_list_0" leads to GoodsGridItemBinding.
            case "layout/item_grid2_home_list_0":
                n = R.layout.item_grid2_home_list;
                break;
            case "layout/ui_user_info_0":
                n = R.layout.ui_user_info;
                break;
            case "layout/item_find_similar_0":
                n = R.layout.item_find_similar;
                break;
            case "layout/ui_question_type_list_0":
                n = R.layout.ui_question_type_list;
                break;
            case "layout/view_guide_page_0":
                n = R.layout.view_guide_page;
                break;
            case "layout/holder_compare_price_0":
                n = R.layout.holder_compare_price;
                break;
            case "layout/item_upload_ticket_img_0":
                n = R.layout.item_upload_ticket_img;
                break;
            case "layout/dialog_forgot_pw_0":
                n = R.layout.dialog_forgot_pw;
                break;
            case "layout/foot_share_goods_group_0":
                n = R.layout.foot_share_goods_group;
                break;
            case "layout/item_country_home_0":
                n = R.layout.item_country_home;
                break;
            case "layout/fragment_product_comment_0":
                n = R.layout.fragment_product_comment;
                break;
            case "layout/item_share_goods_0":
                n = R.layout.item_share_goods;
                break;
            case "layout/head_order_detail_0":
                n = R.layout.head_order_detail;
                break;
            // holder_goods_details_des is another layout built through a view-array constructor.
            // Its id is accepted by both bindLayout and bindLayoutWithViews.
            case "layout/holder_goods_details_des_0":
                n = R.layout.holder_goods_details_des;
                break;
            case "layout/dialog_checkout_coupon_0":
                n = R.layout.dialog_checkout_coupon;
                break;
            case "layout/item_notification_theme_list_0":
                n = R.layout.item_notification_theme_list;
                break;
            case "layout/ui_set_password_0":
                n = R.layout.ui_set_password;
                break;
            case "layout/item_comment_list_header_0":
                n = R.layout.item_comment_list_header;
                break;
            case "layout/ui_checkout_goods_list_0":
                n = R.layout.ui_checkout_goods_list;
                break;
            case "layout/view_head_me_nologin_0":
                n = R.layout.view_head_me_nologin;
                break;
            // "layout/aa_item_ceshi_0" resolves to R.layout.aa_item_ceshi, which bindLayout binds
            // as GoodsHistoryItemBinding.
            case "layout/aa_item_ceshi_0":
                n = R.layout.aa_item_ceshi;
                break;
            case "layout/item_faq_detail_text_0":
                n = R.layout.item_faq_detail_text;
                break;
            case "layout/ui_faq_list_0":
                n = R.layout.ui_faq_list;
                break;
            // "layout/ui_main_0" and "layout/ui_main_activity_0" are distinct tags leading to
            // UiMainBinding and UiMainActivityBinding.
            case "layout/ui_main_0":
                n = R.layout.ui_main;
                break;
            case "layout/ui_setting_0":
                n = R.layout.ui_setting;
                break;
            case "layout/head_cart_active_0":
                n = R.layout.head_cart_active;
                break;
            case "layout/dialog_verify_withdraw_0":
                n = R.layout.dialog_verify_withdraw;
                break;
            case "layout/item_login_email_hint_0":
                n = R.layout.item_login_email_hint;
                break;
            case "layout/ui_my_rating_0":
                n = R.layout.ui_my_rating;
                break;
            case "layout/item_address_list_index_0":
                n = R.layout.item_address_list_index;
                break;
            case "layout/ui_free_gift_list_0":
                n = R.layout.ui_free_gift_list;
                break;
            case "layout/viewstub_guide_button_0":
                n = R.layout.viewstub_guide_button;
                break;
            case "layout/pw_sort_layout_0":
                n = R.layout.pw_sort_layout;
                break;
            case "layout/vs_goods_details_share_bottom_button_0":
                n = R.layout.vs_goods_details_share_bottom_button;
                break;
            // Resolves to ui_test, which bindLayout binds as UiTestBinding.
            case "layout/ui_test_0":
                n = R.layout.ui_test;
                break;
            case "layout/dialog_checkout_address_0":
                n = R.layout.dialog_checkout_address;
                break;
            case "layout/item_check_day_num_0":
                n = R.layout.item_check_day_num;
                break;
            case "layout/viewstub_checkout_recyclerview_0":
                n = R.layout.viewstub_checkout_recyclerview;
                break;
            case "layout/item_wish_recommend_header_0":
                n = R.layout.item_wish_recommend_header;
                break;
            // The longest holder tag. It resolves to holder_goods_details_select_color_size_item,
            // which becomes ColorSizeItemBinding.
            case "layout/holder_goods_details_select_color_size_item_0":
                n = R.layout.holder_goods_details_select_color_size_item;
                break;
            case "layout/item_attr_group_frag_0":
                n = R.layout.item_attr_group_frag;
                break;
            case "layout/item_imageview_0":
                n = R.layout.item_imageview;
                break;
            case "layout/item_points_record_0":
                n = R.layout.item_points_record;
                break;
            case "layout/ui_album_gallery_0":
                n = R.layout.ui_album_gallery;
                break;
            case "layout/dialog_discount_price_list_0":
                n = R.layout.dialog_discount_price_list;
                break;
            case "layout/ui_coupon_manager_0":
                n = R.layout.ui_coupon_manager;
                break;
            case "layout/ui_virtual_tab_list_0":
                n = R.layout.ui_virtual_tab_list;
                break;
            // "layout/a_t1_0" resolves to a_t1, which bindLayout binds as CodSmsBinding.
            case "layout/a_t1_0":
                n = R.layout.a_t1;
                break;
            // Resolves to head_promotion_mz_goods_detail, which bindLayout binds as
            // HeadPromotionBinding.
            case "layout/head_promotion_mz_goods_detail_0":
                n = R.layout.head_promotion_mz_goods_detail;
                break;
            case "layout/base_recyclerview_0":
                n = R.layout.base_recyclerview;
                break;
            case "layout/ui_home_attr_list_0":
                n = R.layout.ui_home_attr_list;
                break;
            case "layout/ui_coupon_hint_0":
                n = R.layout.ui_coupon_hint;
                break;
            case "layout/bottom_dialog_add_cart_0":
                n = R.layout.bottom_dialog_add_cart;
                break;
            case "layout/item_question_type_0":
                n = R.layout.item_question_type;
                break;
            case "layout/frag_home_virtual_list_0":
                n = R.layout.frag_home_virtual_list;
                break;
            case "layout/item_city_content_0":
                n = R.layout.item_city_content;
                break;
            case "layout/view_load_holder_0":
                n = R.layout.view_load_holder;
                break;
            case "layout/ui_checkout_0":
                n = R.layout.ui_checkout;
                break;
            // The tag keeps the viewstup spelling of the resource. It resolves to the id that
            // bindLayout binds as ViewstubTopSortFilterBinding.
            case "layout/viewstup_top_sort_filter_0":
                n = R.layout.viewstup_top_sort_filter;
                break;
            case "layout/ui_notification_theme_list_0":
                n = R.layout.ui_notification_theme_list;
                break;
            case "layout/ui_tickets_evaluate_0":
                n = R.layout.ui_tickets_evaluate;
                break;
            case "layout/holder_goods_details_sizing_0":
                n = R.layout.holder_goods_details_sizing;
                break;
            case "layout/ui_wallet_0":
                n = R.layout.ui_wallet;
                break;
            case "layout/vs_goods_details_normal_header_0":
                n = R.layout.vs_goods_details_normal_header;
                break;
            case "layout/item_points_coupon_0":
                n = R.layout.item_points_coupon;
                break;
            case "layout/item_country_content_0":
                n = R.layout.item_country_content;
                break;
            case "layout/viewstub_goods_list_attr_recy_0":
                n = R.layout.viewstub_goods_list_attr_recy;
                break;
            // The tag keeps the lable spelling of vs_goods_details_share_tv_lable.
            case "layout/vs_goods_details_share_tv_lable_0":
                n = R.layout.vs_goods_details_share_tv_lable;
                break;
            // "layout/ui_reply_ticket_0" leads to TicketReplyBinding.
            case "layout/ui_reply_ticket_0":
                n = R.layout.ui_reply_ticket;
                break;
            case "layout/dialog_quick_view_goods_0":
                n = R.layout.dialog_quick_view_goods;
                break;
            // holder_warranty_info is the third layout whose id both bind methods accept.
            case "layout/holder_warranty_info_0":
                n = R.layout.holder_warranty_info;
                break;
            case "layout/ui_ticket_list_0":
                n = R.layout.ui_ticket_list;
                break;
            case "layout/head_free_gift_0":
                n = R.layout.head_free_gift;
                break;
            // The tag must keep the uiser spelling of ui_profile_uiser_info, or the lookup returns
            // 0.
            case "layout/ui_profile_uiser_info_0":
                n = R.layout.ui_profile_uiser_info;
                break;
            case "layout/fragment_rating_product_list_0":
                n = R.layout.fragment_rating_product_list;
                break;
            case "layout/ui_submit_ticket_0":
                n = R.layout.ui_submit_ticket;
                break;
            case "layout/head_points_record_0":
                n = R.layout.head_points_record;
                break;
            // "layout/frag_cart_make_item_0" leads to CartMakeItemBinding, and
            // "layout/ui_cart_make_item_0" leads to CartMakeItemBinding2.
            case "layout/frag_cart_make_item_0":
                n = R.layout.frag_cart_make_item;
                break;
            case "layout/frag_recently_0":
                n = R.layout.frag_recently;
                break;
            case "layout/ui_points_record_0":
                n = R.layout.ui_points_record;
                break;
            case "layout/frag_best_0":
                n = R.layout.frag_best;
                break;
            case "layout/item_rating_product_0":
                n = R.layout.item_rating_product;
                break;
            case "layout/frag_home2_sub_drawer_0":
                n = R.layout.frag_home2_sub_drawer;
                break;
            case "layout/item_album_img_0":
                n = R.layout.item_album_img;
                break;
            case "layout/ui_language_0":
                n = R.layout.ui_language;
                break;
            case "layout/item_ship_method_list_0":
                n = R.layout.item_ship_method_list;
                break;
            case "layout/head_cart_make_item_frag_0":
                n = R.layout.head_cart_make_item_frag;
                break;
            case "layout/ui_success_forget_0":
                n = R.layout.ui_success_forget;
                break;
            case "layout/frag_search_0":
                n = R.layout.frag_search;
                break;
            case "layout/ui_virtual_list_0":
                n = R.layout.ui_virtual_list;
                break;
            case "layout/frag_five_0":
                n = R.layout.frag_five;
                break;
            case "layout/frag_three_0":
                n = R.layout.frag_three;
                break;
            case "layout/frag_four_0":
                n = R.layout.frag_four;
                break;
            case "layout/dialog_compare_price_0":
                n = R.layout.dialog_compare_price;
                break;
            // "layout/frag_second_0" leads to SecondFragmentBinding.
            case "layout/frag_second_0":
                n = R.layout.frag_second;
                break;
            case "layout/holder_goods_details_size_and_color_0":
                n = R.layout.holder_goods_details_size_and_color;
                break;
            case "layout/view_head_me_logged_0":
                n = R.layout.view_head_me_logged;
                break;
            case "layout/ui_ticket_details_0":
                n = R.layout.ui_ticket_details;
                break;
            case "layout/item_free_gift_0":
                n = R.layout.item_free_gift;
                break;
            // The tag keeps the catelog spelling, which leads to BestNewCatalogTextBinding through
            // bindLayout.
            case "layout/item_best_new_catelog_text_0":
                n = R.layout.item_best_new_catelog_text;
                break;
            case "layout/holder_goods_details_promotion_0":
                n = R.layout.holder_goods_details_promotion;
                break;
            // "layout/item_fun_icon_01_0" carries both the 01 of the layout name and the _0
            // suffix.
            case "layout/item_fun_icon_01_0":
                n = R.layout.item_fun_icon_01;
                break;
            case "layout/item_ticket_list_0":
                n = R.layout.item_ticket_list;
                break;
            // "layout/base_load_more_0" leads to LoadMoreBinding.
            case "layout/base_load_more_0":
                n = R.layout.base_load_more;
                break;
            case "layout/foot_view_more_0":
                n = R.layout.foot_view_more;
                break;
            case "layout/foot_country_home_list_0":
                n = R.layout.foot_country_home_list;
                break;
            case "layout/item_fun_group_img_0":
                n = R.layout.item_fun_group_img;
                break;
            case "layout/item_order_list_0":
                n = R.layout.item_order_list;
                break;
            case "layout/ui_login_email_0":
                n = R.layout.ui_login_email;
                break;
            case "layout/item_search_horizontal_list_0":
                n = R.layout.item_search_horizontal_list;
                break;
            case "layout/item_more_loading_0":
                n = R.layout.item_more_loading;
                break;
            case "layout/base_clip_recyclerview_0":
                n = R.layout.base_clip_recyclerview;
                break;
            case "layout/item_district_content_0":
                n = R.layout.item_district_content;
                break;
            case "layout/share_item_0":
                n = R.layout.share_item;
                break;
            case "layout/points_record_empty_view_0":
                n = R.layout.points_record_empty_view;
                break;
            case "layout/bottom_dialog_five_percent_coupon_des_0":
                n = R.layout.bottom_dialog_five_percent_coupon_des;
                break;
            case "layout/item_wallet_history_0":
                n = R.layout.item_wallet_history;
                break;
            case "layout/ui_search_0":
                n = R.layout.ui_search;
                break;
            case "layout/view_loading_0":
                n = R.layout.view_loading;
                break;
            case "layout/item_fun_share_img9_0":
                n = R.layout.item_fun_share_img9;
                break;
            case "layout/item_attr_text_0":
                n = R.layout.item_attr_text;
                break;
            case "layout/frag_search_goods_list_0":
                n = R.layout.frag_search_goods_list;
                break;
            case "layout/item_best_group_0":
                n = R.layout.item_best_group;
                break;
            case "layout/head_group_coupon_0":
                n = R.layout.head_group_coupon;
                break;
            case "layout/attr_list_layout_0":
                n = R.layout.attr_list_layout;
                break;
            case "layout/head_fun_points_layout_0":
                n = R.layout.head_fun_points_layout;
                break;
            case "layout/item_home_list_top_attr_0":
                n = R.layout.item_home_list_top_attr;
                break;
            case "layout/item_share_activities_group_header_0":
                n = R.layout.item_share_activities_group_header;
                break;
            case "layout/menu_right_album_text_0":
                n = R.layout.menu_right_album_text;
                break;
            // "layout/base_progress_bar_0" leads to ProgressBarBinding.
            case "layout/base_progress_bar_0":
                n = R.layout.base_progress_bar;
                break;
            // "layout/frag_attr_home_drawer_0" leads to HomeDrawerBinding.
            case "layout/frag_attr_home_drawer_0":
                n = R.layout.frag_attr_home_drawer;
                break;
            case "layout/ui_order_detail_0":
                n = R.layout.ui_order_detail;
                break;
            // "layout/item_fun_recomm_list_6_0" leads to FunRecommListBinding.
            case "layout/item_fun_recomm_list_6_0":
                n = R.layout.item_fun_recomm_list_6;
                break;
            case "layout/item_coupon_message_0":
                n = R.layout.item_coupon_message;
                break;
            case "layout/viewstub_clear_apply_0":
                n = R.layout.viewstub_clear_apply;
                break;
            case "layout/item_image_text_message_0":
                n = R.layout.item_image_text_message;
                break;
            case "layout/ui_submit_product_rating_0":
                n = R.layout.ui_submit_product_rating;
                break;
            case "layout/ui_checkout_coupon_0":
                n = R.layout.ui_checkout_coupon;
                break;
            // The second tag for holder_llo_declaration, this time from the "layout-ar" folder. It
            // gives the same id as the default-folder tag, so bindLayout must compare the tag
            // again to build HolderShippingFeeBinding rather than the Alt class.
            case "layout-ar/holder_llo_declaration_0":
                n = R.layout.holder_llo_declaration;
                break;
            case "layout/head_count_down_goods_detail_0":
                n = R.layout.head_count_down_goods_detail;
                break;
            case "layout/fun_frag_grid_two_img_0":
                n = R.layout.fun_frag_grid_two_img;
                break;
            case "layout/ui_recently_0":
                n = R.layout.ui_recently;
                break;
            case "layout/provider_main_top_menu_0":
                n = R.layout.provider_main_top_menu;
                break;
            case "layout/frag_first_0":
                n = R.layout.frag_first;
                break;
            case "layout/item_wishlist_head_0":
                n = R.layout.item_wishlist_head;
                break;
            // "layout/ui_cod_sms_0" leads to CodSmsBinding2.
            case "layout/ui_cod_sms_0":
                n = R.layout.ui_cod_sms;
                break;
            case "layout/ui_credit_card_0":
                n = R.layout.ui_credit_card;
                break;
            case "layout/item_wishlist_item_0":
                n = R.layout.item_wishlist_item;
                break;
            case "layout/holder_recommend_list_net_error_0":
                n = R.layout.holder_recommend_list_net_error;
                break;
            case "layout/ui_ship_method_list_0":
                n = R.layout.ui_ship_method_list;
                break;
            case "layout/item_text_message_0":
                n = R.layout.item_text_message;
                break;
            case "layout/attr_drawer_layout_0":
                n = R.layout.attr_drawer_layout;
                break;
            case "layout/empty_list_0":
                n = R.layout.empty_list;
                break;
            // "layout/ui_goods_details_0" leads to GoodsDetailsBinding.
            case "layout/ui_goods_details_0":
                n = R.layout.ui_goods_details;
                break;
            case "layout/ui_faq_0":
                n = R.layout.ui_faq;
                break;
            case "layout/item_search_category_0":
                n = R.layout.item_search_category;
                break;
            case "layout/frag_wishlist_0":
                n = R.layout.frag_wishlist;
                break;
            case "layout/ui_share_inviting_record_0":
                n = R.layout.ui_share_inviting_record;
                break;
            case "layout/head_cart_grey_bg_10_0":
                n = R.layout.head_cart_grey_bg_10;
                break;
            case "layout/item_region_content_0":
                n = R.layout.item_region_content;
                break;
            case "layout/item_wishlist_empty_0":
                n = R.layout.item_wishlist_empty;
                break;
            case "layout/include_count_down_text_0":
                n = R.layout.include_count_down_text;
                break;
            case "layout/ui_feedback_0":
                n = R.layout.ui_feedback;
                break;
            case "layout/item_ticket_conversation_0":
                n = R.layout.item_ticket_conversation;
                break;
            case "layout/head_flash_sale_list_0":
                n = R.layout.head_flash_sale_list;
                break;
            case "layout/ui_select_area_0":
                n = R.layout.ui_select_area;
                break;
            case "layout/item_compare_price_0":
                n = R.layout.item_compare_price;
                break;
            case "layout/fl_color_0":
                n = R.layout.fl_color;
                break;
            // "layout/frag_category_0" leads to CategoryBinding.
            case "layout/frag_category_0":
                n = R.layout.frag_category;
                break;
            case "layout/frag_fun_0":
                n = R.layout.frag_fun;
                break;
            case "layout/view_address_list_0":
                n = R.layout.view_address_list;
                break;
            // "layout/ui_order_list_0" leads to OrderListBinding2.
            case "layout/ui_order_list_0":
                n = R.layout.ui_order_list;
                break;
            case "layout/ui_fun_points_0":
                n = R.layout.ui_fun_points;
                break;
            case "layout/item_fun_product_horizontal_list_0":
                n = R.layout.item_fun_product_horizontal_list;
                break;
            case "layout/item_user_estimate_0":
                n = R.layout.item_user_estimate;
                break;
            case "layout/nav_left_header_0":
                n = R.layout.nav_left_header;
                break;
            case "layout/item_share_invite_record_0":
                n = R.layout.item_share_invite_record;
                break;
            case "layout/bottom_dialog_details_promotion_0":
                n = R.layout.bottom_dialog_details_promotion;
                break;
            case "layout/pw_all_tab_item_text_0":
                n = R.layout.pw_all_tab_item_text;
                break;
            case "layout/ui_address_list_0":
                n = R.layout.ui_address_list;
                break;
            case "layout/item_checkout_coupon_enable_0":
                n = R.layout.item_checkout_coupon_enable;
                break;
            case "layout/item_order_detail_0":
                n = R.layout.item_order_detail;
                break;
            case "layout/item_select_area_0":
                n = R.layout.item_select_area;
                break;
            case "layout/ui_change_password_0":
                n = R.layout.ui_change_password;
                break;
            case "layout/item_home_right_frg2_0":
                n = R.layout.item_home_right_frg2;
                break;
            case "layout/ui_main_activity_0":
                n = R.layout.ui_main_activity;
                break;
            case "layout/item_fun_horizontal_list_0":
                n = R.layout.item_fun_horizontal_list;
                break;
            case "layout/dialog_credit_price_0":
                n = R.layout.dialog_credit_price;
                break;
            case "layout/holder_goods_details_user_estimate_0":
                n = R.layout.holder_goods_details_user_estimate;
                break;
            case "layout/item_promotion_0":
                n = R.layout.item_promotion;
                break;
            case "layout/view_empty_0":
                n = R.layout.view_empty;
                break;
            case "layout/item_withdraw_record_0":
                n = R.layout.item_withdraw_record;
                break;
            case "layout/frag_recyclerview_have_empty_0":
                n = R.layout.frag_recyclerview_have_empty;
                break;
            case "layout/group_head_attr_frag_0":
                n = R.layout.group_head_attr_frag;
                break;
            case "layout/menu_layout_ic_1_0":
                n = R.layout.menu_layout_ic_1;
                break;
            case "layout/menu_layout_ic_2_0":
                n = R.layout.menu_layout_ic_2;
                break;
            // "layout/ui_cart_make_item_0" leads to CartMakeItemBinding2.
            case "layout/ui_cart_make_item_0":
                n = R.layout.ui_cart_make_item;
                break;
            case "layout/group_foot_attr_frag_0":
                n = R.layout.group_foot_attr_frag;
                break;
            case "layout/ui_login_phone_0":
                n = R.layout.ui_login_phone;
                break;
            case "layout/viewstub_goods_list_attr_0":
                n = R.layout.viewstub_goods_list_attr;
                break;
            case "layout/ui_wishlist_0":
                n = R.layout.ui_wishlist;
                break;
            case "layout/item_fun_category_4_0":
                n = R.layout.item_fun_category_4;
                break;
            case "layout/item_flash_sale_list_0":
                n = R.layout.item_flash_sale_list;
                break;
            // head_group_home_category is the last tag listed. Its place in the list does not
            // matter, because the String switch does not depend on case order.
            case "layout/head_group_home_category_0":
                n = R.layout.head_group_home_category;
                break;
            // Returns the unchanged 0, the same result the code below would give after a break. An
            // unknown tag is reported the same way as a null tag.
            default:
                return n;
        }
        // Returns the id chosen by the matched case.
        return n;
    }
}
