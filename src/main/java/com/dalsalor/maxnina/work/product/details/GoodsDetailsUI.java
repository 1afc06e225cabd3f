/*
 * Shows one product's detail page as a single RecyclerView. An inflated header holds the image
 * banner, price block, countdown, promotions, options, description, shipping notice, warranty and
 * reviews, and the rows below it are a paged list of recommended goods. The static launch helpers
 * put the product id and source extras into the Intent; initData reads them back, builds the
 * recommendation adapter and then creates GoodsDetailsPresenter. Product data comes in through
 * public methods: updateGoodsDetails picks the display mode, showGoodsDetails and
 * bindDetailsHeader render it, and showRecommendList fills the list. The ObservableInt displayMode
 * (1 share-goods mode, 0 normal) is shared by the layout binding, the presenter, the banner
 * adapter and the countdown, and it can change from 1 to 0 when a share countdown ends. A scroll
 * listener fades the title bar in as the banner scrolls away, and lifecycle callbacks release and
 * restore banner images and pause the countdown.
 */
package com.dalsalor.maxnina.work.product.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.Action;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.MyApp;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.OnPageChangeListenerAdapter;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.adapter.divider.CustomThreeDecoration;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.base.rxbus.RxBus;
import com.dalsalor.maxnina.base.rxbus.annotation.Subscribe;
import com.dalsalor.maxnina.base.rxbus.annotation.Tag;
import com.dalsalor.maxnina.base.rxbus.thread.EventThread;
import com.dalsalor.maxnina.databinding.ColorSizeItemBinding;
import com.dalsalor.maxnina.databinding.GoodsDetailsInfoBinding;
import com.dalsalor.maxnina.databinding.GoodsDetailsBinding;
import com.dalsalor.maxnina.databinding.HeadPromotionBinding;
import com.dalsalor.maxnina.databinding.HolderGoodsDetailsHeaderBinding;
import com.dalsalor.maxnina.databinding.HolderGoodsDetailsUserEstimateBinding;
import com.dalsalor.maxnina.databinding.HolderRecommendListNetErrorBinding;
import com.dalsalor.maxnina.databinding.ItemGoodsDetailsRecommendBinding;
import com.dalsalor.maxnina.databinding.PromotionBinding;
import com.dalsalor.maxnina.databinding.UserEstimateItemBinding;
import com.dalsalor.maxnina.databinding.VsGoodsDetailsNormalHeaderBinding;
import com.dalsalor.maxnina.databinding.VsGoodsDetailsShareHeaderBinding;
import com.dalsalor.maxnina.databinding.VsGoodsDetailsShareTvLableBinding;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.StatusBarUtil;
import com.dalsalor.maxnina.work.personal.ticket.AlbumGalleryUI;
import com.dalsalor.maxnina.work.product.GoodsCountDownPresenter;
import com.dalsalor.maxnina.work.product.GoodsListHelper;
import com.dalsalor.maxnina.work.product.collect.CollectManager;
import com.dalsalor.maxnina.work.product.details.Adapter.GoodsImgInfoBannerAdapter;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;
import com.dalsalor.maxnina.work.product.share.domain.ShareGoodsBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;
import com.dalsalor.maxnina.work.widget.img.ImageViewClickToTop;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Also the ResultCallback whose onResult receives the price and option text chosen for the
 * product.
 */
public class GoodsDetailsUI extends BaseUI<GoodsDetailsBinding> implements ResultCallback {
    /**
     * Review thumbnails are 97dp squares; the same pixel size sets their layout params and the
     * size passed to loadImageSized, so each decoded image matches its view.
     */
    private static final int reviewImageWidth = AppUtil.dpToPx(97);
    private static final int reviewImageHeight = AppUtil.dpToPx(97);
    /**
     * Created lazily by startFadeAndCountdown and reused afterwards, for fading in and fading out
     * the add-to-cart tip.
     */
    ObjectAnimator alphaAnimator;
    /**
     * Kept as text: the long extra is concatenated with "", so a missing extra gives "0";
     * updateGoodsDetails later replaces it with the bean's product_id.
     */
    public String goodsId;
    public String sourceId;
    public String presetSource;
    public ShareGoodsBean shareGoods;
    public boolean shareType;
    public boolean showShareDialog;
    private GoodsDetailsInfoBinding detailsBinding;
    private HolderGoodsDetailsHeaderBinding bannerBinding;//商品信息
    private RecyclerView recyclerView;
    private GoodsDetailsPresenter presenter;
    private FrameLayout headerLayout;
    private TextView titleView;
    /**
     * Zero-based index of the banner page currently shown; presenter.selectedIndex holds it plus
     * one for the page counter, and it is written to and read from the saved instance state.
     */
    private int currentPageIndex = 0;
    /**
     * Pixels that the header row has scrolled above the list top; only updated while adapter
     * position 0 is the first child, otherwise it keeps its last value.
     */
    private int scrollOffset = 0;
    /**
     * Natural heights measured before each section is collapsed; they are the target height of the
     * expand animations.
     */
    private int descriptionHeight;
    private int shippingNoticeHeight;
    private int warrantyHeight;
    /**
     * Starts at 1, so the share layout is assumed until updateGoodsDetails decides the mode from
     * shareGoods and the sale state.
     */
    private ObservableInt displayMode = new ObservableInt(1);//1: 分享商品模式 0: 普通模式
    private String productName = "";
    private String firstImageUrl = "";
    private boolean descriptionExpanded = false;
    private boolean pendingFlag = false;
    private boolean warrantyExpanded = false;
    private boolean hasPromotion = false;
    private boolean hasOptions = false;
    /**
     * True between onMemoryLow and onStart; while set, the recommendation binder loads "" instead
     * of each item's image.
     */
    private boolean bannerReleased = false;
    /**
     * Set when the banner gallery is opened and cleared in onStart, so onMemoryLow does not blank
     * the banner while the gallery is showing it.
     */
    private boolean galleryOpened = false;
    public boolean shippingNoticeExpanded = false;
    /**
     * Set by showNotFound just before finish so that onDestroy leaves the "product not exist"
     * toast on screen.
     */
    private boolean notFound = false;
    private GoodsCountDownPresenter countDownHelper;
    private SimpleAdapter<BaseListItemBean> recommendAdapter;
    private WishlistItemPresenter recommendProvider;
    private VsGoodsDetailsNormalHeaderBinding bottomPriceBinding;
    private FrameLayout descriptionLayout;
    private CustomerDialogFragment dialogFragment;
    private TextView descriptionView;
    private GoodsImgInfoBannerAdapter bannerAdapter;
    private View stubView;
    private HolderRecommendListNetErrorBinding stubBinding;
    /**
     * 0 until a share-mode countdown finishes, then 1; once it is 1, onResult stops writing price
     * text into the presenter.
     */
    public int promotionState = 0;
    private GoodsDetailsBean goodsDetails;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stays -1 unless applyStatusBarColor takes the translucent path; it then holds the whole
     * title bar height (action bar plus status bar), not the status bar alone.
     */
    public int statusBarHeight = -1;

    /**
     * Always sets share_type to true; isShare only decides is_show_share_dialog. The goods
     * parcelable is only used later if it is a ShareGoodsBean.
     */
    public static void startWithShareDialog(Context context, String presetSource, String sourceId, Parcelable goods, long goodsId, boolean isShare) {
        LogUtils.logDebug("启动商品详情了111。。。99999999。。来源id=" + sourceId);
        Intent intent = new Intent(context, GoodsDetailsUI.class);
        intent.putExtra("goods id", goodsId);
        intent.putExtra("key1_preseat", presetSource);
        intent.putExtra("key2_pID", sourceId);
        intent.putExtra("transfer_data", goods);
        intent.putExtra("share_type", true);
        intent.putExtra("is_show_share_dialog", isShare);
        context.startActivity(intent);
        // After the launch, passes this class and a limit of 3 to
        // ActivityStack.finishExtraInstances.
        ActivityStack.finishExtraInstances(GoodsDetailsUI.class, 3);
    }

    /**
     * Same extras as startWithShareDialog except share_type and is_show_share_dialog, so initData
     * reads both as false.
     */
    public static void startWithShareGoods(Context context, String presetSource, String sourceId, Parcelable goods, long goodsId) {
        LogUtils.logDebug("启动商品详情了111。。。99999999。。来源id=" + sourceId);
        Intent intent = new Intent(context, GoodsDetailsUI.class);
        intent.putExtra("goods id", goodsId);
        intent.putExtra("key1_preseat", presetSource);
        intent.putExtra("key2_pID", sourceId);
        intent.putExtra("transfer_data", goods);
        context.startActivity(intent);
        ActivityStack.finishExtraInstances(GoodsDetailsUI.class, 3);
    }

    /**
     * Sends no transfer_data, so shareGoods stays null and updateGoodsDetails always falls back to
     * normal mode (0).
     */
    public static void startWithKeyword(Context context, long goodsId, String presetSource, String sourceId, String keyword) {
        LogUtils.logDebug("启动商品详情222。。。。1111。。。来源=" + presetSource + "  来源id=" + sourceId + "  keyword=" + keyword);
        Intent intent = new Intent(context, GoodsDetailsUI.class);
        intent.putExtra("goods id", goodsId);
        intent.putExtra("key1_preseat", presetSource);
        intent.putExtra("key3_keyword", keyword);
        intent.putExtra("key2_pID", sourceId);
        context.startActivity(intent);
        ActivityStack.finishExtraInstances(GoodsDetailsUI.class, 3);
    }


    /**
     * 启动activity,且返回activity的回调结果
     */
    public static void startForResult(Activity activity, Fragment fragment, long goodsId, String presetSource,
                                      String sourceId, String keyword, int requestCode, String pre_path, int pre_depth) {
        LogUtils.logDebug("启动商品详情了3333。。。99999999。。来源id=" + sourceId);
        Intent intent = new Intent(activity, GoodsDetailsUI.class);
        intent.putExtra("goods id", goodsId);
        intent.putExtra("key1_preseat", presetSource);
        intent.putExtra("key3_keyword", keyword);
        intent.putExtra("key2_pID", sourceId);
        intent.putExtra("pre_path", pre_path);
        intent.putExtra("pre_depth", pre_depth);
        // A non-null fragment starts the Intent itself, so the result goes to the fragment's
        // onActivityResult instead of the activity's.
        if (fragment == null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
        ActivityStack.finishExtraInstances(GoodsDetailsUI.class, 3);
    }


    @Override
    public int getLayoutId() {
        return R.layout.ui_goods_details;
    }

    @Override
    protected void applyStatusBarColor() {
        // findViews is called here as well, so headerLayout and titleView are set before they are
        // used below.
        findViews();
        int style = StatusBarUtil.setLightStatusBarMode(this);
        // Styles 1 and 3 make the status bar translucent: the title bar grows by the status bar
        // height, and the title and the three buttons move down by half of it. For example, a
        // 168px action bar and a 72px status bar give a 240px bar with a 36px top offset.
        if (1 == style || 3 == style) {
            StatusBarUtil.makeTranslucent(this);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) headerLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = AppUtil.getActionBarHeight() + StatusBarUtil.getStatusBarHeight(baseUi);
            statusBarHeight = layoutParams.height;
            int statusBarHeight2 = StatusBarUtil.getStatusBarHeight(baseUi) / 2;
            titleView.setPaddingRelative(AppUtil.dpToPx(60f), AppUtil.dpToPx(10f) + statusBarHeight2, 0, 0);
            titleView.requestLayout();
            FrameLayout.LayoutParams paramsShare = (FrameLayout.LayoutParams) binding.shareButton.getLayoutParams();
            paramsShare.setMargins(0, statusBarHeight2, 0, 0);
            FrameLayout.LayoutParams paramsShop = (FrameLayout.LayoutParams) binding.shopButton.getLayoutParams();
            // setMargins overwrites the horizontal margins, so the end margin is read first and
            // restored afterwards.
            int mEnd = paramsShop.getMarginEnd();
            paramsShop.setMargins(0, statusBarHeight2, 0, 0);
            paramsShop.setMarginEnd(mEnd);
            FrameLayout.LayoutParams paramsFav = (FrameLayout.LayoutParams) binding.favoriteButton.getLayoutParams();
            int mEnd2 = paramsFav.getMarginEnd();
            paramsFav.setMargins(0, statusBarHeight2, 0, 0);
            paramsFav.setMarginEnd(mEnd2);
        } else if (2 == style) {
            // Style 2 keeps an opaque coloured status bar that the layout fits under, so no
            // offsets are needed.
            StatusBarUtil.setStatusBarColorAndFit(this, getResources().getColor(R.color.statue_color));
        }
    }

    @Override
    public void initViews() {
        // The loading state is shown until refreshTitleAlpha(false) is called, for example from
        // showNotFound.
        setLoadingVisible(true);
        // Registration lets galleryToDetailsImagePostion receive "back_position" events; onDestroy
        // unregisters.
        RxBus.get().register(this);
        // recyclerView must be assigned before initData, because both initRecommend and the
        // presenter receive it.
        recyclerView = binding.recyclerView;
        findViews();
        addScrollToTopButton();
        setupScrollListener();
        initData();
    }

    private void findViews() {
        headerLayout = binding.titleBar;
        titleView = binding.titleText;
    }

    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The banner is made as tall as the screen is wide (see initBanner), so the title
            // becomes fully opaque once the banner has scrolled up to the bottom of the title bar.
            // With a width of 1080 and an action bar of 168, endRange is 912.
            private float endRange = AppUtil.getScreenWidth() - AppUtil.getActionBarHeight();

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                final View header = recyclerView.getChildAt(0);
                if (header != null) {
                    // Once the header is off screen, its top cannot be read; the method returns
                    // and leaves the alpha as it was.
                    if (recyclerView.getChildLayoutPosition(header) != 0) {
                        return;
                    }
                    int top = header.getTop();
                    scrollOffset = -1 * top;
                }
                // Scrolling down past endRange forces alpha 1. Scrolling up while still past
                // endRange changes nothing, so the title stays opaque until the header comes back
                // within range.
                boolean isGoingDown = dy > 0;
                if (isGoingDown && scrollOffset <= endRange) {
                    updateTitleAlpha(scrollOffset, endRange);
                } else if (isGoingDown && scrollOffset > endRange) {
                    updateTitleAlpha(1, 1.0F);
                } else if (!isGoingDown && scrollOffset > endRange) {
                    // ignore
                } else if (!isGoingDown && scrollOffset <= endRange) {
                    updateTitleAlpha(scrollOffset, endRange);
                }
            }
        });
    }

    /**
     * alpha is offset / endRange. The buttons use a separate value that runs from 1 to 0 over the
     * first half of the range and from 0 to 1 over the second half, so they fade out, swap icons
     * and fade back in. With endRange 912: an offset of 228 gives alpha 0.25 and button alpha 0.5,
     * and an offset of 684 gives alpha 0.75 and button alpha 0.5.
     */
    private void updateTitleAlpha(int top, float endRange) {
        float yOffset = Math.abs(top < 0 ? 0 : top);
        float slope = Math.abs(endRange);
        float alpha = yOffset / slope;
        // Skips all work when the alpha has not changed, which avoids repeated icon swaps on small
        // scrolls.
        if (titleView != null && titleView.getAlpha() != alpha) {

            float scope = slope / 2;

            float rang = 0;
            if (yOffset <= scope) {
                rang = 1 - yOffset / scope;//图标渐变
            } else {
                rang = yOffset / scope - 1;// 标题渐变
            }
            binding.shopButton.setAlpha(rang);
            binding.shareButton.setAlpha(rang);
            binding.favoriteButton.setAlpha(rang);
            // Icons are swapped only when the title alpha crosses 0.5 in either direction, judged
            // against the alpha set on the previous call.
            if (titleView.getAlpha() < 0.5f && alpha >= 0.5f) {
                binding.shopButton.setImageResource(R.drawable.share_icon);
                binding.shareButton.setImageResource(R.drawable.arrow_back_icon);
                binding.favoriteButton.setImageResource(R.drawable.home_icon);
            } else if (titleView.getAlpha() >= 0.5 && alpha < 0.5f) {
                binding.shopButton.setImageResource(R.drawable.share_circle_icon);
                binding.shareButton.setImageResource(R.drawable.arrow_back_circle_icon);
                binding.favoriteButton.setImageResource(R.drawable.home_circle_icon);
            }
            titleView.setAlpha(alpha);
            // The title only takes clicks while it is fully opaque (alpha exactly 1).
            if (!titleView.isClickable() && alpha == 1) {
                titleView.setClickable(true);
            } else if (titleView.isClickable() && alpha != 1) {
                titleView.setClickable(false);
            }
        }
    }

    public void scrollToSection(int section) {
        // Sections 0 and 1 make the title transparent (0 / 1 = 0) and section 2 makes it opaque (1
        // / 1 = 1); any other value leaves it unchanged.
        switch (section) {
            case 0:
                updateTitleAlpha(0, 1);
                break;
            case 1:
                updateTitleAlpha(0, 1);
                break;
            case 2:
                updateTitleAlpha(1, 1);
                break;
            default:
                break;
        }
    }

    public void initData() {
        // get data from intent
        goodsId = getIntent().getLongExtra("goods id", 0) + "";
        sourceId = getIntent().getStringExtra("key2_pID");
        presetSource = getIntent().getStringExtra("key1_preseat");
        shareType = getIntent().getBooleanExtra("share_type", false);
        showShareDialog = getIntent().getBooleanExtra("is_show_share_dialog", false);
        Parcelable parcelable = getIntent().getParcelableExtra("transfer_data");
        // Prices of a passed ShareGoodsBean are normalised: each non-empty price is parsed by
        // parseFloatFromText and written back as text, so a parsed 12.5 becomes "12.5".
        if (parcelable instanceof ShareGoodsBean) {
            shareGoods = (ShareGoodsBean) parcelable;
            if (!TextUtils.isEmpty(shareGoods.final_price)) {
                shareGoods.final_price = FormatUtil.parseFloatFromText(shareGoods.final_price) + "";
            }
            if (!TextUtils.isEmpty(shareGoods.price)) {
                shareGoods.price = FormatUtil.parseFloatFromText(shareGoods.price) + "";
            }

            if (!TextUtils.isEmpty(shareGoods.share_price)) {
                shareGoods.share_price = FormatUtil.parseFloatFromText(shareGoods.share_price) + "";
            }
        }
        // The recommendation adapter is built before the presenter exists; its load-more listener
        // only reads presenter when it fires.
        initRecommend();
        // The layout is bound to the ObservableInt itself, so any later displayMode.set updates
        // the bound views.
        binding.setBuyStatus(displayMode);
        LogUtils.logDebug("顺序doTransaction");
        presenter = new GoodsDetailsPresenter(this, recyclerView, goodsId, sourceId, displayMode);
        presenter.init();
        binding.setProductDetails(presenter);
        binding.setHandler(presenter.actionHandler);
    }

    private void initRecommend() {
        // The null check keeps repeated calls from adding a second item decoration or replacing
        // the adapter.
        if (recommendAdapter == null) {
            recommendProvider = new WishlistItemPresenter(baseUi, presetSource, sourceId, 2, null, 0);
            recommendProvider.resetRequestCode();
            recommendAdapter = AdapterFactory.create(baseUi, recyclerView, 32, R.layout.item_goods_details_recommend, recommendProvider, 0);
            recommendAdapter.setDeadlineEnabled(true);
            recommendAdapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    presenter.loadDetailGoods();
                }
            });
            recommendAdapter.setPageSize(21);
            recommendAdapter.setItemBinder(new ItemBinder<BaseListItemBean>() {

                @Override
                public void onBind(BaseListItemBean item, int position, ViewDataBinding v) {
                    if (v instanceof ItemGoodsDetailsRecommendBinding) {
                        ViewGroup.LayoutParams layoutParams = v.getRoot().getLayoutParams();
                        layoutParams.width = ImageLoadHelper.largeGap;
                        v.getRoot().setLayoutParams(layoutParams);
                        ItemGoodsDetailsRecommendBinding binding = (ItemGoodsDetailsRecommendBinding) v;
                        if (displayMode.get() == 1) {
                            ImageLoadHelper.loadImageWithPlaceholder(binding.threeItemImageView, bannerReleased ? "" : item.image);
                        } else {
                            ImageLoadHelper.loadImage(binding.threeItemImageView, bannerReleased ? "" : item.image);
                        }
                    }
                }
            });
            recyclerView.addItemDecoration(new CustomThreeDecoration());
        }
    }


    /**
     * 设置推荐列表的section信息
     */
    public void setRecommendSection(int pos, String o) {
        // Does nothing until initRecommend has created the provider.
        if (recommendProvider != null) {
            recommendProvider.setSection(pos, o);

        }
    }

    public void showRecommendList(List<GoodsListItemBean> d, boolean isLoadMore) {
        // Collect states are refreshed before binding, so the hearts show the current wishlist.
        GoodsListHelper.refreshCollectStates(d);
        // A first page (isLoadMore false) replaces the data; later pages are appended.
        if (isLoadMore == false) {
            recommendAdapter.setData(d, false);
        } else {
            recommendAdapter.appendData(d, isLoadMore);
        }
        // An empty first page hides the recommendation title; this is skipped when the header has
        // not been inflated yet.
        if (ListUtils.isNotEmpty(d) == false && isLoadMore == false && detailsBinding != null) {
            detailsBinding.recommendTitleText.setVisibility(View.GONE);
        }
    }

    public int getAddBagHeight() {
        // Measured height, so it is 0 before the add-to-bag bar has been laid out.
        return binding.addBagLayout.getMeasuredHeight();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both the recommendation provider and the presenter; each of them
        // decides by requestCode whether it applies.
        if (recommendProvider != null) {
            recommendProvider.handleActivityResult(requestCode, resultCode, data);
        }
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Received from the RxBus on the main thread under the "back_position" tag, carrying the page
     * index as text. A position outside the image list is ignored, and the jump is made without
     * animation.
     */
    @Subscribe(tags = {@Tag("back_position")}, thread = EventThread.MAIN_THREAD)
    public void galleryToDetailsImagePostion(String pst) {
        LogUtils.logDebug("goodsdetailsui position mmm" + pst);
        if (goodsDetails != null) {
            if (ListUtils.isNotEmpty(goodsDetails.images)) {
                int position = FormatUtil.parseIntSafe(pst);
                if (position >= 0 && position < goodsDetails.images.size()) {
                    bannerBinding.bannerPager.setCurrentItem(position, false);
                }
            }
        }
    }

    public void showGoodsDetails(GoodsDetailsBean goodsDetailsBean) {
        // Reveals the add-to-bag bar, which stays hidden until product data arrives.
        binding.addBagLayout.setVisibility(View.VISIBLE);
        if (displayMode.get() == 1) {
            VsGoodsDetailsShareTvLableBinding tvBinding;
            // ViewStubProxy returns null once the stub has been inflated, so the label is inflated
            // and animated only on the first call.
            ViewStub stub = binding.labelStub.getViewStub();
            if (stub != null) {
                LogUtils.logDebug("refreshBottomVisible   标记标记  1111111111111111");
                final View inflate = stub.inflate();
                LogUtils.logDebug("refreshBottomVisible   标记标记  2222222222222222");
                tvBinding = DataBindingUtil.bind(inflate);
                LogUtils.logDebug("refreshBottomVisible   标记标记  33333333333333333");
                // animation
                inflate.setTranslationX(AppUtil.dpToPx(300) * (GlobalStore.rightToLeft ? -1 : 1));
                inflate.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int width = inflate.getMeasuredWidth();
                        inflate.setTranslationX(width * (GlobalStore.rightToLeft ? -1 : 1));
                        inflate.animate().translationX(0).setDuration(750).setInterpolator(new BounceInterpolator()).start();
                    }
                }, 100);
            }
        }
        // Reads the bean already stored in goodsDetails, so updateGoodsDetails must have run
        // first. An is_onsale of 0 marks the item out of stock and disables buying.
        if (FormatUtil.parseIntSafe(goodsDetails.is_onsale) == 0) {
            binding.buyButton.setText(R.string.out_of_stock_k396);
            binding.setInStock(false);
            binding.buyButton.setEnabled(false);
        } else {
            binding.setInStock(true);
            binding.buyButton.setEnabled(true);
        }
        this.goodsDetails = goodsDetailsBean;

        // Product name and first image URL are cached from the new bean; an empty image list keeps
        // the previous URL.
        productName = goodsDetailsBean.product_name;
        if (ListUtils.isNotEmpty(goodsDetailsBean.images)) {
            firstImageUrl = goodsDetailsBean.images.get(0);
        }
    }


    /**
     * 预加载是否显示加载中
     *
     * @param isLoading
     */
    public void refreshTitleAlpha(boolean isLoading) {
        setLoadingVisible(isLoading);
    }

    public void showDialog(boolean isShow) {
        // A dialog is only created when showing; a hide request before any dialog exists does
        // nothing.
        if (isShow || dialogFragment != null) {
            if (dialogFragment == null) {
                dialogFragment = CustomerDialogFragment.newInstance();
            }
            if (isShow) {
                dialogFragment.show(baseUi.getFragmentManager(), "goods_detail_dialog");
            } else {
                dialogFragment.dismiss();
            }
        }
    }

    public void setBuyEnabled(boolean enabled) {
        // Never enables the buy button for an item whose is_onsale parses to 0, whatever enabled
        // says.
        if (FormatUtil.parseIntSafe(goodsDetails.is_onsale) != 0) {
            binding.buyButton.setEnabled(enabled);
        }
    }

    public void setShareGoods(ShareGoodsBean shareGoods) {
        this.shareGoods = shareGoods;
    }

    public void updateGoodsDetails(GoodsDetailsBean goodsDetailsBean) {
        this.goodsId = goodsDetailsBean.product_id;
        this.goodsDetails = goodsDetailsBean;
        if (shareGoods != null) {
            // Share mode (1) needs a ShareGoodsBean, more than 2 seconds left before its end_time,
            // and is_onsale exactly 1. For example, 10 seconds remaining on an on-sale item gives
            // 1, and 2 seconds gives 0.
            if (FormatUtil.toRemainingSeconds(shareGoods.end_time) > 2
                    && FormatUtil.parseIntSafe(goodsDetails.is_onsale) == 1
            ) {
                displayMode.set(1);
            } else {
                displayMode.set(0);
            }
        } else {
            displayMode.set(0);
        }
    }

    public void addScrollToTopButton() {
        ImageViewClickToTop mItv;
        mItv = new ImageViewClickToTop(baseUi);
        // The scroll-to-top button is added to the base root layout and handed to the page
        // binding.
        baseBinding.rootLayout.addView(mItv);
        binding.setImage(mItv);
        mItv.setHeight(52);
        // After a jump to the top, the title is made transparent and scrollOffset is reset to 0 to
        // match the new list position.
        mItv.setAction(new Action() {
            @Override
            public void execute() {
                updateTitleAlpha(0, 1);
                scrollOffset = 0;
                LogUtils.logDebug("这里触发了： " + scrollOffset);
            }
        });
    }

    public void bindDetailsHeader() {
        // Needs goodsDetails and presenter to be set. hasOptions must be computed before
        // bindOptions, and initBanner must run before startCountDown, so that setBottomMargin
        // finds bannerBinding. The header is attached and the adapter set on the list only after
        // every section is bound.
        detailsBinding = GoodsDetailsInfoBinding.inflate(baseUi.getLayoutInflater(), recyclerView, false);
        detailsBinding.setHandler(presenter.actionHandler);
        detailsBinding.setGoodsDetails(goodsDetails);
        detailsBinding.setSelectedIndex(displayMode);
        hasOptions = GoodsListHelper.isConfigurable(goodsDetails);
        initBanner();
        startCountDown(detailsBinding.goodsDetailsHeader.rootLayout);
        bindShippingNotice();
        bindPromotion();
        bindOptions();
        bindDescription();
        onBindPlaceholder();
        bindWarranty();
        bindReviews();
        recommendAdapter.setHeaderView(detailsBinding.getRoot());
        recyclerView.setAdapter(recommendAdapter);
    }


    private void checkPromotion() {
        // Share mode shows no banner promotion; in normal mode only the first promotion of type
        // "MZ" is shown, and hasPromotion is set.
        if (displayMode.get() == 1) return;
        List<GoodsDetailsBean.PromotionBean> promotions = goodsDetails.promotion;
        if (ListUtils.isNotEmpty(promotions)) {
            for (GoodsDetailsBean.PromotionBean promotionBean : promotions) {
                if ("MZ".equals(promotionBean.type)) {
                    hasPromotion = true;
                    showPromotion(promotionBean);
                    break;
                }
            }
        }
    }

    /**
     * 在轮播图底部显示促销信息
     *
     * @param promotionBean
     */
    private void showPromotion(GoodsDetailsBean.PromotionBean promotionBean) {
        // The strip is added to the banner's RelativeLayout and aligned to its bottom; the page
        // indicator is then raised to sit above it.
        RelativeLayout rootLayout = detailsBinding.goodsDetailsHeader.rootLayout;
        HeadPromotionBinding promotionBinding = HeadPromotionBinding.inflate(baseUi.getLayoutInflater(),
                rootLayout, false);
        promotionBinding.setPromotion(promotionBean);
        View view = promotionBinding.getRoot();
        rootLayout.addView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.vp_banner);
            view.setLayoutParams(params);
        }
        setBottomMargin(true);
    }

    private void startCountDown(RelativeLayout container) {
        if (goodsDetails == null) {
            return;
        }
        // Normal mode counts down to activity_surplustime. Share mode counts down to
        // shareGoods.end_time only when that is more than one second ahead; otherwise endTime
        // stays 0.
        long endTime = 0;
        if (displayMode.get() == 0) {
            endTime = FormatUtil.parseLongSafe(goodsDetails.activity_surplustime);
        } else if (displayMode.get() == 1 && FormatUtil.currentTimeSeconds() + 1 < shareGoods.end_time) {
            endTime = shareGoods.end_time;
        }
        long second = FormatUtil.toRemainingSeconds(endTime);

        // A countdown is shown only when more than 2 seconds remain, for example 60 seconds. The
        // indicator is raised for it unless a promotion strip already did that, and the helper is
        // created at most once.
        if (second > 2) {
            if (hasPromotion == false) {
                setBottomMargin(true);
            }
            if (countDownHelper == null) {
                countDownHelper = new GoodsCountDownPresenter(
                        this, container, second, endTime, displayMode.get(), hasPromotion);
                countDownHelper.setListener(new Action() {
                    @Override
                    public void execute() {
                        // When the countdown ends in normal mode, the price falls back to the
                        // regular price and the struck-out original price is hidden. In share mode
                        // the page switches to normal mode and initBanner is called again so the
                        // normal price block is inflated.
                        if (displayMode.get() == 0 && bottomPriceBinding != null) {
                            goodsDetails.final_price = goodsDetails.price;
                            bottomPriceBinding.priceText.setText(goodsDetails.price);
                            bottomPriceBinding.originalPriceText.setVisibility(View.GONE);

                        } else if (displayMode.get() == 1) {
                            displayMode.set(0);
                            promotionState = 1;
                            initBanner();
                            if (!binding.buyButton.isEnabled()) {
                                setBuyEnabled(true);
                            }
                        }
                        if (hasPromotion == false) {
                            setBottomMargin(false);
                        }
                    }
                });

                // Called once right after creation; onStart and onStop call onHide and onShow on
                // the same helper.
                countDownHelper.onHide();
            }
        }

    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        // The banner pager is set up only on the first call; a later call, made when a share
        // countdown ends, only redoes the promotion check and the price block for the new mode.
        if (bannerBinding == null) {
            bannerBinding = detailsBinding.goodsDetailsHeader;

            bannerAdapter = new GoodsImgInfoBannerAdapter(baseUi, goodsDetails.images, displayMode.get());
            bannerAdapter.setOnVpClickListener(new GoodsImgInfoBannerAdapter.OnVpClickListener() {
                @Override
                public void onPageClick(View v, int position) {
                    openGallery(v, position);
                }
            });
            bannerBinding.bannerPager.setAdapter(bannerAdapter);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerBinding.bannerPager.getLayoutParams();
            // The pager height is set to the screen width, giving a square banner; the title fade
            // range in setupScrollListener relies on this height.
            layoutParams.height = AppUtil.getScreenWidth();
            bannerBinding.bannerPager.setLayoutParams(layoutParams);
            bannerBinding.bannerPager.setIsDetails(true);
            presenter.selectedIndex.set(currentPageIndex + 1);
            presenter.selectedCount.set(goodsDetails.images.size());
            bannerBinding.setDetails(presenter);
            bannerBinding.bannerPager.addOnPageChangeListener(new OnPageChangeListenerAdapter() {
                @Override
                public void onPageSelected(int position) {
                    currentPageIndex = position;
                    presenter.selectedIndex.set(currentPageIndex + 1);
                }
            });
        }
        // Runs on every call, so a promotion hidden in share mode can appear after the switch to
        // normal mode.
        checkPromotion();
        if (displayMode.get() == 0) {
            // The normal price block stub is inflated once. The name row goes below s_space only
            // when there is a discount and no price range. It goes below tv_collecting_count when
            // neither that case nor a differing non-empty price range applies. In the price-range
            // case the inflated layout is left as it is.
            ViewStub stub = bannerBinding.priceBlockStub.getViewStub();
            if (stub != null) {
                View inflate = stub.inflate();
                bottomPriceBinding = DataBindingUtil.bind(inflate);
            }
            if (bottomPriceBinding != null) {
                ConstraintSet constraintSet = new ConstraintSet();
                ConstraintLayout constraintLayout = (ConstraintLayout) bottomPriceBinding.getRoot();
                constraintSet.clone(constraintLayout);
                if ((!TextUtils.equals(presenter.finalPriceDisplay.get(), presenter.priceDisplay.get())
                        && !TextUtils.isEmpty(presenter.priceDisplay.get()))
                        && presenter.hasPriceRange
                        || (!TextUtils.isEmpty(goodsDetails.discount) && presenter.hasPriceRange == false)
                        ) {
                    if (!TextUtils.isEmpty(goodsDetails.discount) && presenter.hasPriceRange == false) {
                        constraintSet.connect(R.id.llo_goods_name, ConstraintSet.TOP, R.id.s_space, ConstraintSet.BOTTOM);
                        constraintSet.applyTo(constraintLayout);
                    }
                } else {
                    constraintSet.connect(R.id.llo_goods_name, ConstraintSet.TOP, R.id.tv_collecting_count, ConstraintSet.BOTTOM);
                    constraintSet.applyTo(constraintLayout);
                }
            }
        } else if (displayMode.get() == 1) {
            // In share mode the share price block is inflated once and bound to the currency
            // symbol and shareGoods.
            ViewStub stub = bannerBinding.sharePriceBlockStub.getViewStub();
            if (stub != null) {

                View inflate = stub.inflate();
                VsGoodsDetailsShareHeaderBinding shareHeaderBinding = DataBindingUtil.bind(inflate);
                shareHeaderBinding.setTitle(goodsDetails.symbol);
                shareHeaderBinding.setShareGoods(shareGoods);
            }
        }
    }

    /**
     * 初始化推荐列表错误提示的 stub
     */
    public void initStubAndToggle(boolean isLoading) {
        // Inflates the recommendation error stub on the first call only, then shows either the
        // spinner or the retry button.
        ViewStub stub = detailsBinding.recommendErrorStub.getViewStub();
        if (stub != null) {
            stubView = stub.inflate();
            stubBinding = DataBindingUtil.bind(stubView);
        }
        toggleStubVisibility(isLoading);
    }

    public void hideStub() {
        if (stubView != null && stubView.getVisibility() == View.VISIBLE) {
            stubView.setVisibility(View.GONE);
        }

    }

    public void toggleStubVisibility(boolean isLoading) {
        // Does nothing before the stub has been inflated. Loading shows the progress bar and hides
        // retry; otherwise the reverse.
        if (stubView != null) {
            stubBinding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            stubBinding.retryButton.setVisibility(isLoading == false ? View.VISIBLE : View.GONE);
        }
    }


    private void openGallery(View view, int position) {
        // Set before launching, so onMemoryLow will not blank the banner while the gallery is in
        // front.
        galleryOpened = true;
        Intent intent = new Intent(baseUi, GalleryUI.class);
        intent.putExtra("interlude_image", position);
        intent.putExtra("imgs_url", goodsDetails.images);
        intent.putExtra("place_holder_type", displayMode.get());
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            // The drawable's bounds size is passed along with the view's screen rectangle,
            // presumably for the gallery's opening transition.
            int imgWidth = imageView.getDrawable().getBounds().width();
            int imgHight = imageView.getDrawable().getBounds().height();
            intent.putExtra("imgWidth", imgWidth);
            intent.putExtra("imgHight", imgHight);
        }
        // The top is recomputed from the bottom and the full measured height, so a banner partly
        // scrolled under the top edge still reports its whole height.
        bounds.top = bounds.bottom - view.getMeasuredHeight();

        intent.setSourceBounds(bounds);
        // Request code 102, with the default window transition switched off.
        startActivityForResult(intent, 102);
        overridePendingTransition(0, 0);


    }

    /**
     * 绑定促销信息
     */
    private void bindPromotion() {
        List<GoodsDetailsBean.PromotionBean> promotions = goodsDetails.promotion;
        // Only the first promotion in the list is bound; the stub is inflated once because this
        // runs once per header.
        if (ListUtils.isNotEmpty(promotions)) {
            ViewStub stub = detailsBinding.promotionStub.getViewStub();
            PromotionBinding promotionBinding = DataBindingUtil.bind(stub.inflate());
            promotionBinding.setPromotion(promotions.get(0));
        }
    }

    /**
     * 绑定款式和颜色
     */
    private void bindOptions() {
        // The subtitle and selected observables are bound before the initial prompt is chosen.
        // Colours and sizes both present asks for both. No colours asks for size, which also
        // happens when both lists are empty. Colours but no sizes asks for colour.
        if (hasOptions) {
            ColorSizeItemBinding colorSizeItemBinding = DataBindingUtil.bind(detailsBinding.sizeColorStub
                    .getViewStub().inflate());
            colorSizeItemBinding.setText(presenter.subtitle);
            colorSizeItemBinding.setSelected(presenter.isLoaded);
            // 初始化显示
            if (ListUtils.isNotEmpty(goodsDetails.options.color) &&
                    ListUtils.isNotEmpty(goodsDetails.options.size)) {
                presenter.subtitle.set(AppUtil.getStringSafe(R.string.select_color_size_k441));
            } else if (!ListUtils.isNotEmpty(goodsDetails.options.color)) {
                presenter.subtitle.set(AppUtil.getStringSafe(R.string.select_size_k440));
            } else if (!ListUtils.isNotEmpty(goodsDetails.options.size)) {
                presenter.subtitle.set(AppUtil.getStringSafe(R.string.select_color_k439));
            }
        }
    }

    @Override
    public void onResult(String priceStr, String pricedStr, String dKiscount, boolean enabled) {
        if (presenter != null) {
            // Price text is taken only in normal mode and before a share countdown has ended; the
            // subtitle and the selection flag are always updated. pricedStr goes to
            // finalPriceDisplay and dKiscount to priceDisplay.
            if (displayMode.get() == 0 && promotionState == 0) {
                presenter.finalPriceDisplay.set(pricedStr);
                presenter.priceDisplay.set(dKiscount);
            }
            presenter.subtitle.set(priceStr);
            presenter.isLoaded.set(enabled);
        }
    }


    /**
     * 绑定文字描述
     */
    private void bindDescription() {
        // The HTML description is rendered. After the first layout its full height is saved, and
        // the container is collapsed to 2dp, the same as the visibleSize that toggleDescription
        // passes.
        detailsBinding.goodsDetailsDes.descriptionText.setText(TextUtils.isEmpty(goodsDetails.description) ?
                "" : Html.fromHtml(goodsDetails.description));
        descriptionLayout = detailsBinding.goodsDetailsDes.descriptionContainer;
        descriptionView = detailsBinding.goodsDetailsDes.descriptionText;
        descriptionLayout.post(new Runnable() {
            @Override
            public void run() {
                descriptionHeight = descriptionLayout.getMeasuredHeight();
                LogUtils.logDebug("initGoodsDes mRldesContent" + descriptionLayout.getMeasuredHeight());
                setDescriptionHeight(AppUtil.dpToPx(2));
            }
        });
    }

    /**
     * 切换描述
     */
    public void toggleDescription() {
        descriptionExpanded = !descriptionExpanded;
        animateExpand(descriptionExpanded,
                detailsBinding.goodsDetailsDes.descriptionToggle, descriptionLayout, descriptionHeight, 2, "des");
    }

    /**
     * 设置描述高度
     *
     * @param height
     */
    private void setDescriptionHeight(int height) {
        descriptionLayout.getLayoutParams().height = height;
        descriptionLayout.requestLayout();
    }

    private void onBindPlaceholder() {
    }

    /**
     * 绑定快速发货
     */
    private void bindShippingNotice() {
        // Runs only with a title and at least one body line. Lines after the first start with
        // "\r", and an ImageSpan of a 1px-wide drawable is placed over it so its height adds
        // paragraph spacing. For example, a line height of 60, an extra of 6 and 10dp = 30px give
        // (54 / 1.2) + 30 - 6 = 69px.
        if (goodsDetails.shipping_notice != null &&
                !TextUtils.isEmpty(goodsDetails.shipping_notice.title) &&
                ListUtils.isNotEmpty(goodsDetails.shipping_notice.body)) {
            TextView titleView = detailsBinding.rapidShip.titleText;
            final TextView contentView = detailsBinding.rapidShip.contentText;
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(goodsDetails.shipping_notice.title);
            contentView.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("· ").append(goodsDetails.shipping_notice.body.get(0));

            float lineHeight = contentView.getLineHeight();
            float lineSpacingExtra = contentView.getLineSpacingExtra();

            Drawable colorDrawable = ContextCompat.getDrawable(baseUi, R.drawable.paragraph_space);
            colorDrawable.setBounds(0, 0, 1, (int) ((lineHeight - lineSpacingExtra) / 1.2 + AppUtil.dpToPx(10) - lineSpacingExtra));
            for (int i = 1; i < goodsDetails.shipping_notice.body.size(); i++) {
                SpannableString spannableString = new SpannableString("\r" + goodsDetails.shipping_notice.body.get(i));
                spannableString.setSpan(new ImageSpan(colorDrawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append("\n").append("· ").append(spannableString);
            }
            contentView.setText(builder);
            // After layout, the full text height is saved and the view is collapsed to 1dp, the
            // same as the visibleSize that togglePrice passes.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    shippingNoticeHeight = contentView.getMeasuredHeight();
                    contentView.getLayoutParams().height = AppUtil.dpToPx(1);
                    contentView.requestLayout();
                }
            });
        }

    }

    /**
     * 切换发货信息
     */
    public void togglePrice() {
        // Despite its name, this expands or collapses the shipping notice, not a price.
        shippingNoticeExpanded = !shippingNoticeExpanded;
        animateExpand(shippingNoticeExpanded, detailsBinding.rapidShip.titleText, detailsBinding.rapidShip.contentText, shippingNoticeHeight, 1, "shipping_notice");
    }

    /**
     * 绑定保修
     */
    private void bindWarranty() {
        // The warranty text is measured after layout and then collapsed to 0, matching the
        // visibleSize of 0 in toggleWarranty.
        final TextView contentView = detailsBinding.warrantyInfo.contentText;
        contentView.post(new Runnable() {
            @Override
            public void run() {
                warrantyHeight = contentView.getMeasuredHeight();
                contentView.getLayoutParams().height = AppUtil.dpToPx(0);
                contentView.requestLayout();
            }
        });
    }

    /**
     * 切换保修
     */
    public void toggleWarranty() {
        warrantyExpanded = !warrantyExpanded;
        animateExpand(warrantyExpanded, detailsBinding.warrantyInfo.titleText, detailsBinding.warrantyInfo.contentText, warrantyHeight, 0, "Warranty");
    }


    /**
     * 灵活展开动画
     *
     * @param isExpanded
     * @param tv          改变箭头方向
     * @param contentView
     * @param height
     * @param visibleSize dp为单位
     * @param funtionMark
     */
    public void animateExpand(boolean isExpanded, TextView tv, View contentView, int height, int visibleSize, String funtionMark) {
        // The expanded title is shown in bold with a down arrow at its end; the start drawable is
        // kept. The text view is made clickable again when the animation ends.
        tv.getPaint().setFakeBoldText(isExpanded);
        Drawable drawable = ContextCompat.getDrawable(baseUi, isExpanded ? R.drawable.icon_down_arrow : R.drawable.icon_next_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable drawableStart = tv.getCompoundDrawablesRelative()[0];
        tv.setCompoundDrawablesRelative(drawableStart, null, drawable, null);

        HeightAnimatorUpdateListener animatorUpdateListener = new HeightAnimatorUpdateListener(contentView);
        int duration = 200;
        startAnimator(isExpanded, animatorUpdateListener, duration, funtionMark, height, visibleSize, tv);
    }

    private void startAnimator(final boolean isExpanded, HeightAnimatorUpdateListener animatorUpdateListener, int duration, String funtionMark, int height, int visibleSize, TextView textView) {
        ValueAnimator animator;
        // Animates the height between visibleSize (converted from dp) and the saved full height:
        // upward when expanding, downward when collapsing. For example, the shipping notice goes
        // from 1dp to its measured height over 200ms.
        if (isExpanded) {
            animator = ValueAnimator.ofInt(AppUtil.dpToPx(visibleSize), height);
        } else {
            animator = ValueAnimator.ofInt(height, AppUtil.dpToPx(visibleSize));
        }
        ExpandAnimatorListener expandAnimatorListener = new ExpandAnimatorListener(funtionMark, textView);

        animator.addUpdateListener(animatorUpdateListener);
        animator.addListener(expandAnimatorListener);

        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Writes each animated value into the view's height and requests a layout, so the content
     * grows or shrinks frame by frame.
     */
    public static class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        View v;

        public HeightAnimatorUpdateListener(View v) {
            this.v = v;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            v.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            v.requestLayout();
        }
    }

    /**
     * Inner, not static, because on completion it reads warrantyExpanded, warrantyHeight and the
     * page binding.
     */
    public class ExpandAnimatorListener extends AnimatorListenerAdapter {
        public String tag;
        private TextView textView;

        public ExpandAnimatorListener(String tag, TextView textView) {
            this.tag = tag;
            this.textView = new WeakReference<TextView>(textView).get();
        }

        /**
         * 动画结束后恢复文本的点击，保修展开时滚动使其可见
         *
         * @param animation
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (textView != null) {
                textView.setClickable(true);
            }
            // The "des" and "shipping" tags take no action after the animation; only the expanded
            // warranty scrolls.
            if ("des".equals(tag)) {

            } else if ("shipping".equals(tag)) {

            } else if ("Warranty".equals(tag)) {
                if (warrantyExpanded) {
                    int[] cView = new int[2];
                    detailsBinding.warrantyInfo.contentText.getLocationOnScreen(cView);
                    int screenHeight = AppUtil.getScreenHeight();
                    GoodsDetailsUI goodsDetailsUI = ((GoodsDetailsUI) baseUi);
                    // Scroll distance is the content top plus its full height plus the add-to-bag
                    // bar, minus the screen height. For example, 1800 + 400 + 150 - 2200 scrolls
                    // 150px so that the text clears the bar.
                    int top = cView[1] + warrantyHeight + goodsDetailsUI.getAddBagHeight() - screenHeight;
                    if (top > 0) {
                        binding.recyclerView.smoothScrollBy(0, top);
                    }
                }
            }
        }
    }


    /**
     * 切换收藏状态并更新收藏数
     */
    public void toggleSelected() {
        // The count is adjusted from the old collected state before that state is flipped:
        // collecting adds one, uncollecting removes one.
        if (!presenter.collected.get()) {
            presenter.wishlistCount.set(presenter.wishlistCount.get() + 1);
        } else {
            presenter.wishlistCount.set(presenter.wishlistCount.get() - 1);
        }
        presenter.collected.set(!presenter.collected.get());
        if (bottomPriceBinding != null) {
            CollectManager.playCollectAnimation(bottomPriceBinding.collectButton);
        }
    }

    private void setBottomMargin(boolean isDecrease){
        // Bottom margin of the banner indicator: 15dp normally, or 15dp + 36dp to clear a
        // countdown or promotion strip. Nothing happens before the banner is bound.
        if (bannerBinding != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bannerBinding.indicatorLayout.getLayoutParams();
            layoutParams.bottomMargin = isDecrease? AppUtil.dpToPx(15)+AppUtil.dpToPx(36):AppUtil.dpToPx(15);
        }
    }

    public void startFadeAndCountdown() {
        // A tip that is already at least partly visible is left alone, so repeated adds don't
        // restart it.
        if (binding.addCartTipText.getAlpha() > 0) { //显示状态下，避免重复展示
            return;
        }
        if (alphaAnimator == null) {
            alphaAnimator = ObjectAnimator.ofFloat(binding.addCartTipText, "alpha", 0, 1);
            alphaAnimator.setDuration(300);
        } else {
            alphaAnimator.setFloatValues(0, 1);
        }
        if (alphaAnimator.isRunning()) {
            alphaAnimator.cancel();
        }
        alphaAnimator.start();
        //渐现动画
        binding.addCartTipText.animate().alpha(1).setDuration(300).start();
        //延迟后执行消失动画
        Observable.interval(3300L, 1L, TimeUnit.MILLISECONDS)
                .take(1L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext1(Object o) {
                        Long fiveMin = (Long) o;
                        LogUtils.logDebug("倒计时结束  lllll bean:" + fiveMin);
                        if (alphaAnimator.isRunning()) {
                            alphaAnimator.cancel();
                        }
                        alphaAnimator.setFloatValues(1, 0);
                        alphaAnimator.start();
                    }

                    @Override
                    protected void onError1(Throwable e1) {
                        LogUtils.logDebugWithObject(this, "接收到倒计时。。。。.onError1..8888." + e1);
                    }
                });

    }

    /**
     * 加载评论信息
     */
    private void bindReviews() {
        // Reviews are walked backwards and each is inserted at child index 1, so they end up in
        // list order after the container's first child. For A, B, C: C is inserted, then B goes
        // before C, then A before B.
        List<GoodsDetailsBean.ReviewsBean> reviews = goodsDetails.reviews;
        if (ListUtils.isNotEmpty(reviews)) {
            ViewStub stub = detailsBinding.userEstimateStub.getViewStub();
            HolderGoodsDetailsUserEstimateBinding estimateBinding =
                    DataBindingUtil.bind(stub.inflate());
            for (int i = reviews.size() - 1; i >= 0; i--) {
                UserEstimateItemBinding itemBinding = UserEstimateItemBinding.inflate(baseUi.getLayoutInflater());
                GoodsDetailsBean.ReviewsBean reviewsBean = reviews.get(i);
                itemBinding.setReview(reviewsBean);
                itemBinding.contentText.setMaxLines(3);
                // Each review image gets a 97dp cell with a 10dp end margin, and the colour/size
                // line is moved below the image row.
                if (ListUtils.isNotEmpty(reviewsBean.images)) {
                    // 初始化图片列表
                    LinearLayout imagesLayout = (LinearLayout) itemBinding.imagesStub.getViewStub().inflate();
                    for (int i1 = 0; i1 < reviewsBean.images.size(); i1++) {
                        ImageView imageView = new ImageView(this);
                        imagesLayout.addView(imageView);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams.width = reviewImageWidth;
                        layoutParams.height = reviewImageHeight;
                        layoutParams.setMarginEnd(AppUtil.dpToPx(10));
                        imageView.setLayoutParams(layoutParams);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        loadReviewImage(imageView, reviewsBean.images, i1);
                    }
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(itemBinding.rootLayout);
                    constraintSet.connect(R.id.tv_color_size, ConstraintSet.TOP, R.id.llo_imgs, ConstraintSet.BOTTOM);
                    constraintSet.applyTo(itemBinding.rootLayout);
                }
                // Reply text is the colour part, the size part, or both joined; it stays null when
                // neither is set.
                String reply = null;
                if (!TextUtils.isEmpty(reviewsBean.color)) {
                    reply = getString(R.string.color_s_k457, reviewsBean.color);
                }
                if (!TextUtils.isEmpty(reviewsBean.size)) {
                    reply = (reply == null ? "" : reply) + getString(R.string.size_place_k457, reviewsBean.size);
                }
                itemBinding.setReply(reply);
                itemBinding.dateText.setVisibility(View.GONE);
                estimateBinding.containerLayout.addView(itemBinding.getRoot(), 1);
            }
        }
    }

    /**
     * 加载图片
     *
     * @param imageView
     * @param strings
     * @param position
     */
    public void loadReviewImage(ImageView imageView, final ArrayList<String> strings, final int position) {
        // Loads at the thumbnail size; a tap opens the album gallery at that image with the full
        // list, without a transition animation.
        ImageLoadHelper.loadImageSized(imageView, strings.get(position), reviewImageWidth, reviewImageHeight);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(baseUi, AlbumGalleryUI.class);
                intent.putExtra("imgs_url", strings);
                intent.putExtra("interlude_image", position);
                baseUi.startActivity(intent);
                baseUi.overridePendingTransition(0, 0);
            }
        });
    }

    public void scrollToOptions() {
        // Only when recommendations are loaded. After 500ms the distance is the title's screen y
        // minus the action bar and status bar heights. For example, 1500 - 168 - 72 scrolls
        // 1260px, and a non-positive result does not scroll.
        if (recommendAdapter.getDataCount() > 0) {

            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] en = new int[2];
                    detailsBinding.recommendTitleText.getLocationOnScreen(en);
                    int dy = 0;
                    TypedValue tv = new TypedValue();
                    if (MyApp.getAppContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                        dy = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                        LogUtils.logDebugWithTag("PopupListView", "tv.data=" + tv.data + ",actionBarHeight=" + dy);
                    }
                    int i = en[1] - dy - StatusBarUtil.getStatusBarHeight(baseUi);
                    if (i > 0) {
                        recyclerView.smoothScrollBy(0, i);
                    }
                }
            }, 500);
        }

    }

    @Override
    protected void onMemoryLow() {
        LogUtils.logDebug("GoodsDetails releaseMemory");
        LogUtils.logDebug("refreshBanner -----");
        // Banner images are blanked only while the gallery is closed and only once. The
        // recommendation list is rebound so bannerReleased makes its cells load "".
        if (bannerAdapter != null && !galleryOpened) {
            if (bannerAdapter.getEmptyImageUrls() == false) {
                LogUtils.logDebug("mDetailsFragmentBannerAdapter222 -----");
                bannerAdapter.setEmptyImageUrls(true);
                bannerAdapter.notifyDataSetChanged();
                bannerReleased = true;
                if (recommendAdapter != null) {
                    recommendAdapter.notifyDataSetChanged();
                    LogUtils.logDebug("测试一下____ goodsdetailsUI releaseMemory");

                }
            }

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Undoes onMemoryLow: gallery flag cleared, banner URLs restored and recommendation cells
        // rebound with their images. A share held for later is resumed.
        galleryOpened = false;
        if (presenter != null) {
            presenter.resumePendingShare();
        }
        if (bannerAdapter != null) {
            LogUtils.logDebug("mDetailsFragmentBannerAdapter 111-----");

            if (bannerAdapter.getEmptyImageUrls()) {
                bannerAdapter.setEmptyImageUrls(false);
                bannerAdapter.notifyDataSetChanged();
                bannerReleased = false;
                if (recommendAdapter != null) {
                    recommendAdapter.notifyDataSetChanged();
                    LogUtils.logDebug("测试一下____ goodsdetailsUI onStart");
                }

            }
        }

        // onStart and onStop call onHide and onShow on the countdown helper respectively.
        if (countDownHelper != null) {
            countDownHelper.onHide();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (countDownHelper != null) {
            countDownHelper.onShow();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so that no "back_position" event reaches a destroyed page.
        RxBus.get().unregister(this);
        //关闭toast提示框
        if (AppUtil.toast != null && !notFound) {
            AppUtil.toast.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set only when the presenter reports a collect change; otherwise the caller
        // gets the default result.
        if (presenter != null && presenter.isCollectChanged()) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the banner page under "index_s2".
        outState.putInt("index_s2", this.currentPageIndex);
        LogUtils.logDebug("+++++ onSaveInstanceState mCurrentSelectPageIndex " + currentPageIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);


        // The saved page index is only read back outside an Arabic locale.
        if (!AppUtil.isArabicLocale()) {
            if (savedInstanceState != null) {
                currentPageIndex = savedInstanceState.getInt("index_s2");
            }
        }

    }

    /**
     * 商品不存在时，提示并关闭该页面
     */
    public void showNotFound() {
        if (recyclerView != null) {
            // Does nothing without a list. After 300ms it sets notFound before finish, so
            // onDestroy keeps the toast; it also hides loading and closes the page.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notFound = true;
                    AppUtil.showToastRes(R.string.sorry_the_product_not_exist_k776);
                    refreshTitleAlpha(false);//关闭loading
                    finish();
                }
            }, 300);

        }
    }

    public void reloadData() {
        presenter.setupProductHelper();
    }


}
