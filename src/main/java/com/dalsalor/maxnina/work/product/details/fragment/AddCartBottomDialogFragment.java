/*
 * Shows a bottom-sheet dialog where the buyer picks a product's color, size and quantity, while
 * the header image and price labels follow the choice. Choices live in the selections map (color
 * and size ids, plus their list positions as strings) and in the two selected-index fields. A
 * click on a color or size item updates them, filters the other option list through bind_childs,
 * opens or closes the animated hint panel and looks up a price in attribute_price. The instance
 * and its root binding are kept across showings, and updateGoods together with the dismissed flag
 * decides in onCreateView whether the views are rebuilt. On dismissal a summary or prompt goes to
 * a ResultCallback host, and add-to-cart also passes the ids and quantity to SelectListener.
 */
package com.dalsalor.maxnina.work.product.details.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.glide.RoundedCornersTransformation;
import com.dalsalor.maxnina.databinding.BottomDialogAddCartBinding;
import com.dalsalor.maxnina.databinding.DetailsColorSizeBinding;
import com.dalsalor.maxnina.databinding.FlColorBinding;
import com.dalsalor.maxnina.databinding.TvSizeBinding;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.StatusBarUtil;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.personal.setting.SimpleWebViewUI;
import com.dalsalor.maxnina.work.product.details.GalleryUI;
import com.dalsalor.maxnina.work.product.details.ResultCallback;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.dalsalor.maxnina.work.product.list.FreeGiftListUI;
import com.dalsalor.maxnina.work.widget.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * onAttach reads the goods from the goodsInfo argument, so instances are expected to come from
 * newInstance.
 */
public class AddCartBottomDialogFragment extends DialogFragment {
    private static final int TYPE_COLOR = 0;
    private static final int TYPE_SIZE = 1;
    // modes of updateColorView: availability for the chosen size, or selection state
    private static final int TYPE_COLOR_BIND_WITH_SIZE = 0;
    /**
     * Selected mode only toggles the selected state of a color cover and leaves its activated
     * state and text alone.
     */
    private static final int TYPE_COLOR_SELECTED = 1;

    private Activity activity;
    private GoodsDetailsBean goodsDetails;
    private RoundedCornersTransformation transform;
    private ResultCallback callback;
    @IdRes
    private final int colorCoverId = R.id.tag_color_text_cover;
    @IdRes
    private final int colorItemBindingId = R.id.tag_color_item_binding;

    /**
     * Keys used here: color and size hold the chosen value_index ids, current_color and
     * current_size hold the list positions as decimal strings, and qty is added on add-to-cart.
     */
    public HashMap<String, String> selections = new HashMap<>();

    private ObservableField<String> colorLabel = new ObservableField<>();
    private ObservableField<String> sizeLabel = new ObservableField<>();
    /**
     * Size label taken from a matching attribute_price entry and shown in the hint panel that
     * toggleOptionsPanel expands.
     */
    private ObservableField<String> attributeSizeLabel = new ObservableField<>();
    public ObservableField<String> priceLabel = new ObservableField<>("");
    public ObservableField<String> finalPriceLabel = new ObservableField<>("");

    private BottomDialogAddCartBinding mainBinding;
    private DetailsColorSizeBinding colorSizeBinding;
    private ArrayList<String> colorImageUrls;
    private ArrayList<String> colorLabels;


    private List<GoodsDetailsBean.OptionsBean.ColorBean> colorOptions;
    private List<GoodsDetailsBean.OptionsBean.SizeBean> sizeOptions;
    /**
     * -1 means nothing is selected; a selection is set and cleared together with the matching
     * selections keys.
     */
    private int selectedSizeIndex = -1;
    private int selectedColorIndex = -1;
    /**
     * True when the goods carry a real final-price range, and only then does
     * updatePriceForSelection look up per-option prices.
     */
    private boolean hasPriceRange = false;
    private String priceText;
    private String finalPriceText;
    /**
     * Measured height of the hint panel; 0 means it has not been measured yet, and the option
     * auto-click is then deferred.
     */
    private int listHeight = 0;
    private ObservableInt quantity = new ObservableInt(1);
    /**
     * Set by the first dismissal; after that the fragment is treated as a reused instance, which
     * changes what onAttach and onCreateView reload.
     */
    private boolean dismissed = false;

    public ObservableBoolean freeGiftMode = new ObservableBoolean(false);
    /**
     * Cleared by updateGoods when a different product id arrives, which makes the next
     * onCreateView rebind and reset the selection.
     */
    public boolean sameProduct = true;

    /**
     * Value 1 selects the orange placeholder images and the alternate size text colors; any other
     * value selects the default ones.
     */
    private ObservableInt placeHolderType = new ObservableInt(0);
    private ObservableBoolean showBottomBar = new ObservableBoolean(true);

    private SelectListener selectListener;
    private static final int defaultHeight = AppUtil.dpToPx(100.0F);
    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * For the same product id, the held object is kept and only is_onsale is copied over, so the
     * existing selection and views survive. For another id, the object is replaced and sameProduct
     * is set to false. A null argument changes nothing.
     */
    public void updateGoods(GoodsDetailsBean goodsDetail) {
        if (goodsDetail != null) {
            if (this.goodsDetails != null) {
                sameProduct = TextUtils.equals(this.goodsDetails.product_id, goodsDetail.product_id);
                if (sameProduct) {
                    this.goodsDetails.is_onsale = goodsDetail.is_onsale;
                    return;
                }
            }
            this.goodsDetails = goodsDetail;
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // Only a ResultCallback host receives the dismissal summary; free-gift mode is switched on
        // here only when the host is not a ResultCallback.
        if (activity instanceof ResultCallback) {
            callback = (ResultCallback) activity;
        }else if (activity instanceof FreeGiftListUI){
            freeGiftMode.set(true);
        }
        // Before the first dismissal the goods come from the arguments; after it, they come only
        // from updateGoods.
        if (!dismissed) loadGoodsFromArguments();
    }

    private void loadGoodsFromArguments() {
        goodsDetails = getArguments().getParcelable("goodsInfo");
    }

    /**
     * Stores the goods as a parcelable under goodsInfo, the key that loadGoodsFromArguments reads
     * back in onAttach.
     */
    public static AddCartBottomDialogFragment newInstance(GoodsDetailsBean details) {
        LogUtils.logDebug("AddCartBottomDialogFragment newInstance -----------ceshi");
        Bundle args = new Bundle();
        args.putParcelable("goodsInfo", details);
        AddCartBottomDialogFragment fragment = new AddCartBottomDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with the bottom_dialog_custom style applied to the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.bottom_dialog_custom);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logDebug("onCreateView +++ :"+ dismissed);
        // The rounded-corner transform is created once and reused for every color thumbnail.
        if (transform == null) transform = new RoundedCornersTransformation(activity, 2.0F, 15);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent_color);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The sheet fills the screen minus the status bar and a 136 dp gap. For example, a
            // 2000 px screen with a 60 px status bar and 136 dp worth 408 px gives a 1532 px
            // height.
            lp.height = (AppUtil.getScreenHeight() - StatusBarUtil.getStatusBarHeight((Context) activity)) - AppUtil.dpToPx(136.0F);
            window.setAttributes(lp);
        }
        // The root binding is inflated only once; later showings reuse it, which is why
        // onDestroyView detaches the root view from its old parent.
        if (mainBinding == null) {
            mainBinding = BottomDialogAddCartBinding.inflate(inflater, container, false);

            attachBindingListener();
        }
        // Rebinds on the first showing, or after dismissal when updateGoods brought a different
        // product. Reopening the same product keeps the previous views and selection.
        if (!dismissed || !sameProduct ) {
            LogUtils.logDebug("!mIsNoFirstShow || !mIsRecycle  :" + true);
            mainBinding.setGoodsDetails(goodsDetails);
            mainBinding.setStockObservable(quantity);
            mainBinding.setFragment(this);
            mainBinding.setShareModeObservable(placeHolderType);
            mainBinding.setOnSaleObservable(showBottomBar);
            // Clears the old product's selection before the new options are built; on the first
            // showing there is nothing to clear.
            if (dismissed) {
                resetSelection();
            }
            updatePrices();
            // Must run before loadMainImage, because showColorOptions sets isHaveColor, which
            // loadMainImage checks to pick a color image.
            initColorSizeViews();
            loadMainImage();
        }
        // Runs on every showing, but acts only when setPlaceHolderType changed the type since the
        // last time.
        updateColorTextColors(placeHolderType.get());
        return mainBinding.getRoot();
    }

    /**
     * Returns every selection, label and price field to its initial state. Flow-layout children
     * are kept, and the next showColorOptions and showSizeOptions rebind them.
     */
    private void resetSelection() {
        quantity.set(1);
        selections.clear();
        colorLabel.set(null);
        sizeLabel.set(null);
        attributeSizeLabel.set(null);
        priceLabel.set("");
        finalPriceLabel.set("");
        isOpen = false;
        hasPriceRange = false;
        selectedSizeIndex = - 1;
        selectedColorIndex = -1;
        colorOptions = null;
        sizeOptions = null;
        if (colorImageUrls != null) {
            colorImageUrls.clear();
            colorLabels.clear();
        }
    }

    /**
     * Uses a range only when both ends of the final-price range are present and differ. For
     * example, final from 10 to 20 shows 10~20; equal ends or a missing end fall back to the
     * single final_price and price. Within a range, the original price becomes its own range or an
     * empty string.
     */
    private void updatePrices() {
        if (TextUtils.isEmpty(goodsDetails.range_final_price_from) || TextUtils.isEmpty(goodsDetails.range_final_price_to)
                || TextUtils.equals(goodsDetails.range_final_price_from, goodsDetails.range_final_price_to)) {
            finalPriceText = goodsDetails.final_price;
            priceText = goodsDetails.price;
        } else {
            hasPriceRange = true;
            finalPriceText = goodsDetails.range_final_price_from + "~" + goodsDetails.range_final_price_to;
            if (TextUtils.isEmpty(goodsDetails.range_price_from) || TextUtils.isEmpty(goodsDetails.range_price_to)
                    || TextUtils.equals(goodsDetails.range_price_from, goodsDetails.range_price_to)) {
                priceText = "";
            } else {
                priceText = goodsDetails.range_price_from + "~" + goodsDetails.range_price_to;
            }
        }
        // While an override is active, the computed texts are kept for later but not shown.
        if (!priceOverridden) {
            finalPriceLabel.set(finalPriceText);
            priceLabel.set(priceText);
        }
    }

    /**
     * Shows the first gallery image, or for colored goods the middle image of the color at the
     * position stored under current_color.
     */
    private void loadMainImage() {
        if (ListUtils.isNotEmpty(goodsDetails.images)) {
            String mainImageUrl = goodsDetails.images.get(0);
            if (goodsDetails.isHaveColor.get()) {
                mainImageUrl = goodsDetails.options.color.get(FormatUtil.parseIntSafe(selections.get("current_color"))).middle_image;
            }
            loadImage(mainImageUrl);
        }
    }

    /**
     * Builds the color and size pickers; when the goods have neither option, nothing is inflated.
     */
    private void initColorSizeViews() {
        if (goodsDetails.options != null) {
            colorOptions = goodsDetails.options.color;
            sizeOptions = goodsDetails.options.size;

            boolean hasColor = ListUtils.isNotEmpty(colorOptions);
            boolean hasSize = ListUtils.isNotEmpty(sizeOptions);

            if (hasColor || hasSize) {
                LogUtils.logDebug("initColorSize --------------------ceshi");
                // The ViewStub can be inflated only once, so the binding is created on the first
                // call and reused afterwards.
                if (colorSizeBinding == null) {
                    View colorSizeBindingView = mainBinding.viewStubProxy.getViewStub().inflate();
                    colorSizeBinding = (DetailsColorSizeBinding) DataBindingUtil.bind(colorSizeBindingView);
                    colorSizeBinding.setColorHintText(colorLabel);
                    colorSizeBinding.setSizeHintText(sizeLabel);
                    colorSizeBinding.setHintText(attributeSizeLabel);

                }

                // The hint panel starts collapsed. On first use it is measured after layout via
                // post, and its natural height is kept in listHeight for the open animation.
                if (!isOpen) {
                    if (listHeight == 0) {
                        colorSizeBinding.hintView.post(new Runnable() {
                            @Override
                            public void run() {
                                listHeight = colorSizeBinding.hintView.getMeasuredHeight();
                                setViewHeight(colorSizeBinding.hintView, 0);
                            }
                        });
                    } else {
                        setViewHeight(colorSizeBinding.hintView, 0);
                    }
                }

                if (hasColor) showColorOptions(hasSize);
                if (hasSize) showSizeOptions(hasColor);
            }
        }
    }

    /**
     * Reuses existing flow children before inflating new ones. For example, 5 children and 3
     * colors rebinds 0 to 2 and hides 3 and 4; 2 children and 4 colors rebinds 0 and 1 and creates
     * 2 and 3.
     */
    public void showColorOptions(boolean hasSize) {

        goodsDetails.isHaveColor.set(true);
        FlowLayout flowLayout = colorSizeBinding.colorFlow;
        int childCount = flowLayout.getChildCount();
        if (childCount >= colorOptions.size()) {
            int bindIndex = 0;
            for (; bindIndex < colorOptions.size(); bindIndex++) {
                bindColorItem(flowLayout, bindIndex, hasSize, false);

            }

            for (; bindIndex < flowLayout.getChildCount(); bindIndex++) {
                View view = flowLayout.getChildAt(bindIndex);
                FlColorBinding binding = (FlColorBinding) view.getTag(colorItemBindingId);
                view.setVisibility(View.GONE);
                // Hidden leftovers drop their thumbnail so they don't keep showing an old
                // product's image.
                binding.colorImage.setImageDrawable(null);

            }
        } else {
            int bindIndex = 0;
            for (; bindIndex < flowLayout.getChildCount(); bindIndex++) {
                bindColorItem(flowLayout, bindIndex, hasSize, false);
            }
            for (; bindIndex < colorOptions.size(); bindIndex++) {
                bindColorItem(flowLayout, bindIndex, hasSize, true);
            }
        }

        // A single color is selected automatically by simulating a click on its cover.
        if (colorOptions.size() == 1) {
            clickColorAt(hasSize, 0);
        }
    }

    /**
     * Same reuse scheme as showColorOptions, but each size child is a bare TextView, and hidden
     * leftovers lose their text.
     */
    public void showSizeOptions(boolean hasColor) {
        goodsDetails.isHaveSize.set(true);
        FlowLayout flowLayout = colorSizeBinding.sizeFlow;
        int childCount = flowLayout.getChildCount();
        if (childCount >= sizeOptions.size()) {
            int bindIndex = 0;
            for (; bindIndex < sizeOptions.size(); bindIndex++) {
                bindSizeItem(flowLayout, bindIndex, hasColor, false);
            }


            for (; bindIndex < flowLayout.getChildCount(); bindIndex++) {
                View view = flowLayout.getChildAt(bindIndex);
                TextView textView = (TextView) view;
                textView.setText(null);
                textView.setVisibility(View.GONE);
            }
        } else {
            int bindIndex = 0;
            for (; bindIndex < flowLayout.getChildCount(); bindIndex++) {
                bindSizeItem(flowLayout, bindIndex, hasColor, false);
            }

            for (; bindIndex < sizeOptions.size(); bindIndex++) {
                bindSizeItem(flowLayout, bindIndex, hasColor, true);
            }
        }

        // A single size is selected automatically through the same click path a user would take.
        if (sizeOptions.size() == 1) {
            clickSizeAt(hasColor, 0);
        }
    }

    /**
     * Binds the color at index to a reused child, or to a newly inflated item when shouldACreate
     * is true. Each item starts available and unselected.
     */
    public void bindColorItem(FlowLayout flowLayout, int index, boolean hasSize, boolean shouldACreate) {
        GoodsDetailsBean.OptionsBean.ColorBean colorBean = colorOptions.get(index);
        FlColorBinding binding;
        if (!shouldACreate) {
            View view = flowLayout.getChildAt(index);
            view.setVisibility(View.VISIBLE);
            binding = (FlColorBinding) view.getTag(colorItemBindingId);
        } else {
            binding = FlColorBinding.inflate(activity.getLayoutInflater(), flowLayout, false);
            binding.setSelected(placeHolderType);
        }

        TextView colorText = binding.colorLabel;
        colorText.setActivated(true);
        colorText.setSelected(false);
        // Reset to the available text, replacing any sold-out text left over from filtering.
        colorText.setText(R.string.null_k256);
        ///image
        ImageLoadHelper.loadImageWithTransform(binding.colorImage, colorBean.small_image, AppUtil.dpToPx(54.0F), AppUtil.dpToPx(54.0F), transform,
                placeHolderType.get() == 1 ? R.drawable.place_holder_orange_preview_f_ic : R.drawable.place_holder_f_ic);

        binding.colorLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header image changes only when a different color is tapped, and only if that
                // color has an image.
                if (index != selectedColorIndex) {
                    if (!TextUtils.isEmpty(colorBean.image)) loadImage(colorBean.middle_image);
                }
                // The keys are written before selectColor, so a tap on the already selected color
                // lets selectColor remove them again.
                selections.put("color", colorBean.value_index);
                selections.put("current_color", "" + index);
                colorLabel.set(colorBean.label);

                // Tapping a color marked sold out for the current size makes every color available
                // again before the selection moves.
                if (!v.isActivated()) {
                    activateItems(colorSizeBinding.colorFlow, colorOptions.size());
                }

                selectColor(index);
                // After a deselect, every size becomes available again. Otherwise only the sizes
                // in this color's bind_childs stay available, and a size that no longer fits is
                // dropped.
                if (hasSize) {
                    if (selectedColorIndex == -1) {
                        activateItems(colorSizeBinding.sizeFlow, sizeOptions.size());
                    } else {
                        GoodsDetailsBean.OptionsBean.ColorBean color = colorOptions.get(index);
                        refreshSizeState(color.bind_childs); // mutually bind
                    }
                }
                updatePriceForSelection(TYPE_COLOR);

            }
        });

        // Only new items need the tags and an addView; reused children already carry both tags.
        if (shouldACreate) {
            binding.getRoot().setTag(colorCoverId, binding.colorLabel);
            binding.getRoot().setTag(colorItemBindingId, binding);
            colorSizeBinding.colorFlow.addView(binding.getRoot());
        }
    }

    /**
     * Size counterpart of bindColorItem. Clicks record the size, filter colors through the size's
     * bind_childs, and update the price.
     */
    private void bindSizeItem(FlowLayout flowLayout, int index, boolean hasColor, boolean shouldACreate) {
        GoodsDetailsBean.OptionsBean.SizeBean sizeBean = sizeOptions.get(index);
        TextView sizeText;
        if (!shouldACreate) {
            View view = flowLayout.getChildAt(index);
            sizeText = (TextView) view;
            sizeText.setVisibility(View.VISIBLE);
        } else {
            TvSizeBinding itemBinding = TvSizeBinding.inflate(activity.getLayoutInflater(), colorSizeBinding.sizeFlow, false);
            itemBinding.setSizeStyle(placeHolderType);
            sizeText = (TextView) itemBinding.getRoot();
        }
        sizeText.setActivated(true);
        sizeText.setSelected(false);
        sizeText.setText(sizeBean.label);
        sizeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sizeLabel.set(sizeBean.label);
                selections.put("size", sizeBean.value_index);
                selections.put("current_size", "" + index);

                // A size tapped while marked unavailable makes every size available again first.
                if (!v.isActivated()) {
                    activateItems(colorSizeBinding.sizeFlow, sizeOptions.size());
                }

                selectSize(index);
                if (hasColor) {
                    if (selectedSizeIndex == -1) {
                        activateItems(colorSizeBinding.colorFlow, colorOptions.size());
                    } else { //mutual
                        GoodsDetailsBean.OptionsBean.SizeBean size = sizeOptions.get(index);
                        refreshColorState(size.bind_childs);
                    }
                }
                updatePriceForSelection(TYPE_SIZE);
            }
        });
        if (shouldACreate) colorSizeBinding.sizeFlow.addView(sizeText);
    }

    /**
     * When listHeight is still 0, the click is posted to hintView after the measuring runnable, so
     * the panel has a height before selectSize may animate it open.
     */
    private void clickSizeAt(boolean hasColor, int index) {
        final View sizeView = colorSizeBinding.sizeFlow.getChildAt(index);
        if (listHeight == 0) {
            colorSizeBinding.hintView.post(new Runnable() {
                @Override
                public void run() {
                    sizeView.callOnClick();
                }
            });
        } else {
            sizeView.callOnClick();
        }
    }

    /**
     * Looks up the cover TextView through its tag, because that view owns the click listener.
     * Deferred the same way as clickSizeAt.
     */
    private void clickColorAt(boolean hasSize, int index) {
        final TextView colorText = (TextView) colorSizeBinding.colorFlow.getChildAt(index).getTag(R.id.tag_color_text_cover);
        if (listHeight == 0) {
            colorSizeBinding.hintView.post(new Runnable() {
                @Override
                public void run() {
                    colorText.callOnClick();
                }
            });
        } else {
            colorText.callOnClick();
        }
    }

    /**
     * Marks the first size children as available. Size items are TextViews, and color items are
     * FrameLayout roots whose cover comes from the tag and whose text is reset from sold out.
     */
    private void activateItems(FlowLayout flowLayout, int size) {
        for (int i = 0; i < size; i++) {
            View childAt = flowLayout.getChildAt(i);
            if (childAt instanceof TextView) {
                ((TextView) childAt).setActivated(true);
            } else if (childAt instanceof FrameLayout) {
                Object tag = ((FrameLayout) childAt).getTag(R.id.tag_color_text_cover);
                TextView textView = (TextView) tag;
                textView.setActivated(true);
                textView.setText(R.string.null_k256);
            }
        }
    }

    /**
     * Tapping the selected color clears the selection. Tapping another color moves the selected
     * state to it.
     */
    public void selectColor(int index) {
        if (index == selectedColorIndex) {
            updateColorView(TYPE_COLOR_SELECTED, index, false);
            // On deselect, the header goes back to the first color's image unless the first color
            // was the one deselected.
            if (selectedColorIndex != 0) { // resume origin image
                loadImage(goodsDetails.options.color.get(0).middle_image);
            }
            selectedColorIndex = -1;
            colorLabel.set(null);
            selections.remove("color");
            selections.remove("current_color");

            // Without sizes, the hint panel belongs to the color, so it closes along with the
            // deselect.
            if (!goodsDetails.isHaveSize.get() && isOpen) toggleOptionsPanel(false, 200);
        } else {
            if (selectedColorIndex != -1) updateColorView(TYPE_COLOR_SELECTED, selectedColorIndex, false); // reset before selected view
            updateColorView(TYPE_COLOR_SELECTED, index, true);
            selectedColorIndex = index;
            // For goods without sizes, the first attribute_price entry whose colorId matches
            // supplies the hint label. A non-empty label opens the panel; an empty label or no
            // match closes it.
            if (!goodsDetails.isHaveSize.get()) {
                List<GoodsDetailsBean.OptionsBean.AttributePriceBean> attributePriceBeans = goodsDetails.options.attribute_price;
                if (ListUtils.isNotEmpty(attributePriceBeans)) {
                    int i;
                    for (i = 0; i < attributePriceBeans.size(); i++) {
                        if (colorOptions.get(index).value_index.equals(attributePriceBeans.get(i).colorId)) {
                            attributeSizeLabel.set(attributePriceBeans.get(i).size_label);
                            if (TextUtils.isEmpty(attributePriceBeans.get(i).size_label)) {
                                toggleOptionsPanel(false, 200);
                            } else {
                                toggleOptionsPanel(true, 200);
                            }
                            break;
                        }
                    }

                    if (i == attributePriceBeans.size()) toggleOptionsPanel(false, 200);
                }
            }
        }
    }

    private void restorePrices() {
        finalPriceLabel.set(finalPriceText);
        priceLabel.set(priceText);
    }

    /**
     * Needs a price range and no override. For example, with color id 12 and size id 3 chosen, the
     * entry with colorId 12 and sizeId 3 supplies both labels. Goods with one option match on that
     * option alone.
     */
    private void updatePriceForSelection(int itemType) {
        if (hasPriceRange && !priceOverridden) {
            // There can be a price for the child elements only when two levels
            // of options are selected; otherwise the prices of all the products of the parent element
            // will be displayed.
            List<GoodsDetailsBean.OptionsBean.AttributePriceBean> beans = goodsDetails.options.attribute_price;
            if (ListUtils.isNotEmpty(beans)) {
                if (itemType == TYPE_COLOR) {
                    String currentSel = selections.get("color");
                    // Base prices are restored first, so a missing match or a half-made selection
                    // leaves the range showing, not an earlier option's price.
                    restorePrices();
                    if (currentSel == null) {
                        restorePrices();
                        return;
                    }
                    if (!goodsDetails.isHaveSize.get()) {
                        for (int i = 0; i < beans.size(); i++) {
                            GoodsDetailsBean.OptionsBean.AttributePriceBean bean = beans.get(i);
                            if (currentSel.equals(bean.colorId)) {
                                finalPriceLabel.set(bean.final_price);
                                priceLabel.set(bean.price);
                                return;
                            }
                        }
                    } else {
                        String currentSize = selections.get("size");
                        if (currentSize != null) {
                            for (int i = 0; i < beans.size(); i++) {
                                GoodsDetailsBean.OptionsBean.AttributePriceBean bean = beans.get(i);
                                if (currentSel.equals(bean.colorId) && currentSize.equals(bean.sizeId)) {
                                    finalPriceLabel.set(bean.final_price);
                                    priceLabel.set(bean.price);
                                    return;
                                }
                            }
                        } else {
                            restorePrices();
                        }
                    }
                } else if (TYPE_SIZE == itemType) {
                    String currentSel = selections.get("size");
                    // Same lookup as the color branch, started from the size side.
                    restorePrices();
                    if (currentSel == null) return;
                    if (!goodsDetails.isHaveColor.get()) {
                        for (int i = 0; i < beans.size(); i++) {
                            GoodsDetailsBean.OptionsBean.AttributePriceBean bean = beans.get(i);
                            if (currentSel.equals(bean.sizeId)) {
                                finalPriceLabel.set(bean.final_price);
                                priceLabel.set(bean.price);
                                return;
                            }
                        }
                    } else {
                        String currentColor = selections.get("color");
                        if (currentColor != null) {
                            for (int i = 0; i < beans.size(); i++) {
                                GoodsDetailsBean.OptionsBean.AttributePriceBean bean = beans.get(i);
                                if (currentColor.equals(bean.colorId) && currentSel.equals(bean.sizeId)) {
                                    finalPriceLabel.set(bean.final_price);
                                    priceLabel.set(bean.price);
                                    return;
                                }
                            }
                        } else {
                            restorePrices();
                        }
                    }
                }
            }
        }
    }

    /**
     * Each color is first marked sold out, then re-enabled if its value_index is in bindChilds. An
     * empty or null list leaves every color sold out.
     */
    private void refreshColorState(List<String> bindChilds) {
        boolean mutualBind = ListUtils.isNotEmpty(bindChilds);
        TextView colorText;
        for (int i = 0; i < colorOptions.size(); i++) {
            GoodsDetailsBean.OptionsBean.ColorBean colorBean = colorOptions.get(i);
            colorText = updateColorView(TYPE_COLOR_BIND_WITH_SIZE, i, false);
            if (mutualBind) {
                for (int j = 0; j < bindChilds.size(); j++) {
                    if (colorBean.value_index.equals(bindChilds.get(j))) {
                        colorText.setActivated(true);
                        // in case the activated is turned out before.
                        colorText.setText(R.string.null_k256);
                        break;
                    }
                }
            }
        }

        // A selected color that is not among the bound ids is deselected, and its selections keys
        // are removed.
        if (!TextUtils.isEmpty(selections.get("color"))) {
            if (mutualBind) {
                for (int i = 0; i < bindChilds.size(); i++) {
                    if (selections.get("color").equals(bindChilds.get(i))) {
                        return;
                    }
                }
            }

            // the selected color is not available for this size
            updateColorView(TYPE_COLOR_SELECTED, selectedColorIndex, false);
            selectedColorIndex = -1;
            colorLabel.set(null);
            selections.remove("color");
            selections.remove("current_color");
        }
    }

    /**
     * Tapping the selected size clears it and closes the panel. Otherwise the selection moves to
     * the tapped size.
     */
    public void selectSize(int index) {
        if (index == selectedSizeIndex) {
            colorSizeBinding.sizeFlow.getChildAt(index).setSelected(false);
            selectedSizeIndex = -1;
            sizeLabel.set(null);
            selections.remove("size");
            selections.remove("current_size");
            toggleOptionsPanel(false, 200);
        } else {
            if (selectedSizeIndex != -1) colorSizeBinding.sizeFlow.getChildAt(selectedSizeIndex).setSelected(false);
            colorSizeBinding.sizeFlow.getChildAt(index).setSelected(true);
            selectedSizeIndex = index;
            // The first attribute_price entry whose sizeId matches supplies the hint label. A
            // non-empty label opens the panel; an empty label or no match closes it.
            List<GoodsDetailsBean.OptionsBean.AttributePriceBean> attributePriceBeans = goodsDetails.options.attribute_price;
            if (ListUtils.isNotEmpty(attributePriceBeans)) {
                int i;
                for (i = 0; i < attributePriceBeans.size(); i++) {
                    if (sizeOptions.get(index).value_index.equals(attributePriceBeans.get(i).sizeId)) {
                        attributeSizeLabel.set(attributePriceBeans.get(i).size_label);
                        if (TextUtils.isEmpty(attributePriceBeans.get(i).size_label)) {
                            toggleOptionsPanel(false, 200);
                        } else {
                            toggleOptionsPanel(true, 200);
                        }
                        break;
                    }
                }

                if (i == attributePriceBeans.size()) {
                    toggleOptionsPanel(false, 200);
                }
            }
        }
    }

    /**
     * Sizes are disabled, then re-enabled if their value_index is in bindChilds. Unlike colors,
     * their text is not changed.
     */
    private void refreshSizeState(List<String> bindChilds) {
        boolean mutualBind = ListUtils.isNotEmpty(bindChilds); // bind size
        TextView textView;
        for (int i = 0; i < sizeOptions.size(); i++) {
            GoodsDetailsBean.OptionsBean.SizeBean size = sizeOptions.get(i);
            textView = (TextView) colorSizeBinding.sizeFlow.getChildAt(i);
            if (textView != null) {
                textView.setActivated(false);
                if (mutualBind) {
                    for (int j = 0; j < bindChilds.size(); j++) {
                        if (size.value_index.equals(bindChilds.get(j))) {
                            textView.setActivated(true);
                            break;
                        }
                    }
                }
            }
        }
        // A selected size is cleared when the color binds no sizes, or when none of them matches.
        if (!TextUtils.isEmpty(selections.get("size"))) {
            if (!mutualBind) {
                reset();
                return;
            }
            for (int i = 0; i < bindChilds.size(); i++) {
                if (selections.get("size").equals(bindChilds.get(i))) {
                    return;
                }
            }

            reset();
        }
    }

    /**
     * Reached only while a size is selected, because the size key and selectedSizeIndex are set
     * and cleared together, so the index points at an existing child.
     */
    private void reset() {
        colorSizeBinding.sizeFlow.getChildAt(selectedSizeIndex).setSelected(false);
        selectedSizeIndex = -1;
        sizeLabel.set(null);
        selections.remove("size");
        selections.remove("current_size");
        toggleOptionsPanel(false, 200);
    }

    private boolean isOpen = false;
    /**
     * Does nothing when the panel is already in the requested state. Otherwise it animates
     * hintView's height between 0 and listHeight; for example, listHeight 240 opens through 0 to
     * 240 over 200 ms.
     */
    private void toggleOptionsPanel(boolean open, int animDuration) {
        LogUtils.logDebug("++++++++++ isOpen :" + open);
        if (isOpen != open) {
            isOpen = open;
            // One update listener is created lazily and shared by every animator.
            if (heightAnimListener == null) {
                heightAnimListener = new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        colorSizeBinding.hintView.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                        colorSizeBinding.hintView.requestLayout();
                    }
                };
            }

            ValueAnimator animator;
            if (open) {
                animator = ValueAnimator.ofInt(0, listHeight);
            } else {
                animator = ValueAnimator.ofInt(listHeight, 0);
            }
            animator.addUpdateListener(heightAnimListener);
            animator.setDuration(animDuration);
            animator.start();
        }
    }

    private ValueAnimator.AnimatorUpdateListener heightAnimListener;

    /**
     * The layout binds its click handlers through a ClickHandler instance.
     */
    private void attachBindingListener() {
        mainBinding.setListener(new ClickHandler());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Marks the instance as reused before anything else, so the next onAttach and onCreateView
        // follow the reuse path.
        dismissed = true;
        String message = "";
        boolean success = false;
        // With both options, each missing choice gives a prompt. With both chosen, the summary is
        // color, size, quantity; for example Red, M, 2, or 2, M, Red in an Arabic locale.
        if (goodsDetails.isHaveColor.get() && goodsDetails.isHaveSize.get()) {
            if (TextUtils.isEmpty(selections.get("color")) && TextUtils.isEmpty(selections.get("size"))) {
                message = AppUtil.getStringSafe(R.string.select_color_size_k441);
            } else if (TextUtils.isEmpty(selections.get("color"))) {
                message = AppUtil.getStringSafe(R.string.select_color_k439);
            } else if (TextUtils.isEmpty(selections.get("size"))) {
                message = AppUtil.getStringSafe(R.string.select_size_k440);
            } else {
                String productColor = goodsDetails.options.color.get(FormatUtil.parseIntSafe(selections.get("current_color"))).label;
                if (!AppUtil.isArabicLocale()) {
                    message = productColor + ", " +
                            goodsDetails.options.size.get(FormatUtil.parseIntSafe(selections.get("current_size"))).label
                            + ", " + quantity.get();
                } else {
                    message = quantity.get()+ ", " +
                            goodsDetails.options.size.get(FormatUtil.parseIntSafe(selections.get("current_size"))).label
                            + ", " + productColor;
                }
                success = true;
            }
        } else if (goodsDetails.isHaveColor.get()) {
            if (TextUtils.isEmpty(selections.get("color"))) {
                message = AppUtil.getStringSafe(R.string.select_color_k439);
            } else {
                message = goodsDetails.options.color.get(FormatUtil.parseIntSafe(selections.get("current_color"))).label + ", " +
                        quantity.get();
                success = true;
            }
        } else if (goodsDetails.isHaveSize.get()) {
            if (TextUtils.isEmpty(selections.get("size"))) {
                message = AppUtil.getStringSafe(R.string.select_size_k440);
            } else {
                if (!AppUtil.isArabicLocale()) {
                    message = goodsDetails.options.size.get(FormatUtil.parseIntSafe(selections.get("current_size"))).label
                            + ", " + quantity.get();
                } else {
                    message = quantity.get()
                            + ", " + goodsDetails.options.size.get(FormatUtil.parseIntSafe(selections.get("current_size"))).label;
                }
                success = true;
            }
        }

        // The host receives the message, the labels as currently shown, and whether every required
        // option was chosen.
        if (callback != null)
            callback.onResult(message, finalPriceLabel.get(), priceLabel.get(), success);

        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        // The root view belongs to the reused mainBinding, so it is detached from its parent here;
        // otherwise adding it to the next dialog would fail, because a view can have only one
        // parent.
        View view = getView();
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) parent.removeView(view);
        }
        LogUtils.logDebug("AddCartBottomDialogFragment   onDestroyView");

        super.onDestroyView();
    }

    /**
     * Opens SimpleWebViewUI with the title and url as intent extras.
     */
    public void openWebPage(String title, String url) {
        Intent intent = new Intent(activity, SimpleWebViewUI.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void setViewHeight(View view, int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    /**
     * Click handlers bound from the layout; all of them work on the enclosing fragment's current
     * goods and selection.
     */
    public class ClickHandler {

        /**
         * The color image and label lists are built once and cleared only by resetSelection. The
         * gallery opens at the current color position and falls back to the product images when
         * there are no color images.
         */
        public void onGalleryClick(View view) {
            if (goodsDetails.isHaveColor.get()) {
                if (colorImageUrls == null) {
                    colorImageUrls = new ArrayList<>();
                    colorLabels = new ArrayList<>();
                }

                if (!ListUtils.isNotEmpty(colorImageUrls)) {
                    for (int i = 0; i < goodsDetails.options.color.size(); i++) {
                        colorImageUrls.add(goodsDetails.options.color.get(i).image);
                        colorLabels.add(goodsDetails.options.color.get(i).label);
                    }
                }
            }
            Intent intent = new Intent(activity, GalleryUI.class);
            intent.putExtra("interlude_image", FormatUtil.parseIntSafe(selections.get("current_color")));
            intent.putExtra("imgs_url", ListUtils.isNotEmpty(colorImageUrls) ? colorImageUrls : goodsDetails.images);
            intent.putExtra("imgs_name", ListUtils.isNotEmpty(colorImageUrls) ? colorLabels : null);
            intent.putExtra("place_holder_type", placeHolderType.get());
            intent.putExtra("isFromColorImgGallery", true);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.alpha_0_to_1, 0);
        }

        /**
         * Returns true so the long press is consumed once the SKU is copied.
         */
        public boolean onSkuLongClick(View view) {
            AppUtil.copyToClipboard(goodsDetails.sku);
            return true;
        }

        /**
         * Opens the size chart page and records the tap as a select-content event.
         */
        public void onSizeGuideClick(View view) {
            openWebPage(AppUtil.getStringSafe(R.string.size_guide_k378), goodsDetails.sizechart_url);
            FirebaseTracker.logSelectContent("商品详情标签点击率", "Size Guide");
        }

        /**
         * Action 0 decrements the quantity by one, and any other action increments it by one.
         */
        public void onQuantityChange(View view, int action) {
            int currentValue = quantity.get();
            quantity.set(action == 0 ? --currentValue : ++currentValue);
        }

        public void onDismissClick(View view) {
            dismiss();
        }

        /**
         * Requires a chosen color and size where the goods have them; the check uses key presence,
         * which deselects remove.
         */
        public void onAddToCartClick(View view) {
            if (goodsDetails.isHaveColor.get() && !selections.containsKey("color")) {
                AppUtil.showToast(AppUtil.getStringSafe(R.string.please_select_color_k319));
            } else if (goodsDetails.isHaveSize.get() && !selections.containsKey("size")) {
                AppUtil.showToast(AppUtil.getStringSafe(R.string.please_select_size_k332));
            } else {
                // The dismissal is requested before the listener gets the ids; both ids are null
                // for goods without that option.
                dismiss();
                selections.put("qty", String.valueOf(quantity.get()));
                if (selectListener != null)
                    selectListener.onSelected(selections.get("color"), selections.get("size"), quantity.get());
            }
        }

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // isDestroyed exists only from API 17, hence the version check. A destroyed or absent
        // manager means the dialog is not shown at all.
        if (manager == null
                || (Build.VERSION.SDK_INT > 16 && manager.isDestroyed()))
            return;
        // Exceptions from super.show are printed, not passed on to the caller.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the chosen color and size value_index ids and the quantity on a successful
     * add-to-cart.
     */
    public interface SelectListener {
        void onSelected(String colorId, String sizeId, int quantity);
    }

    /**
     * The cover is found through the tag on the color item root. Bind mode sets availability and
     * its text, available or sold out; selected mode sets only the selected state.
     */
    public TextView updateColorView(int type, int index, boolean success) {
        TextView colorText = (TextView) colorSizeBinding.colorFlow.getChildAt(index).getTag(R.id.tag_color_text_cover);
        if (type == TYPE_COLOR_BIND_WITH_SIZE) {
            colorText.setActivated(success);
            colorText.setText(success ? R.string.null_k256 : R.string.sold_out_k772);
        } else if (type == TYPE_COLOR_SELECTED) {
            colorText.setSelected(success);
        }
        return colorText;
    }

    /**
     * Loads into the header icon, with the placeholder chosen by placeholder type.
     */
    private void loadImage(String url) {
        ImageLoadHelper.loadImageWithResPlaceholder(mainBinding.buyNowIcon, url,
                ImageLoadHelper.size100, ImageLoadHelper.size100,
                placeHolderType.get() == 1 ? R.drawable.place_holder_orange_preview_f_ic
                        : R.drawable.place_holder_green_preview_f_ic);
    }

    /**
     * While true, recomputed prices are not shown, and setPriceOverride's values stay until
     * clearPriceOverride.
     */
    private boolean priceOverridden = false;

    public void setPriceOverride(String finalPrice, String price) {
        priceOverridden = true;
        finalPriceLabel.set(finalPrice);
        priceLabel.set(price);
    }

    /**
     * Recomputes from the goods and shows the result; the labels keep the override values until
     * this runs.
     */
    public void clearPriceOverride() {
        priceOverridden = false;
        updatePrices();
    }

    /**
     * Entering free-gift mode also resets the quantity to 1.
     */
    public void setFreeGiftMode(boolean isFree) {
        freeGiftMode.set(isFree);
        if (isFree) quantity.set(1);
    }

    /**
     * New items follow the observable type through their bindings; existing size texts are
     * recolored on the next onCreateView through needsTextColorUpdate.
     */
    public void setPlaceHolderType(int placeHolderType) {
        if (this.placeHolderType.get() != placeHolderType) {
            this.placeHolderType.set(placeHolderType);
            needsTextColorUpdate = true;
        }
    }

    private boolean needsTextColorUpdate = false;

    /**
     * Only size items are recolored here; color items observe the placeholder type through their
     * own bindings.
     */
    private void updateColorTextColors(int placeHolderType) {
        if (needsTextColorUpdate) {
            needsTextColorUpdate = false;
            if (colorSizeBinding != null && colorSizeBinding.sizeFlow != null) {
                for (int i = 0; i < colorSizeBinding.sizeFlow.getChildCount(); i++) {
                    ((TextView) colorSizeBinding.sizeFlow.getChildAt(i)).setTextColor(
                            getResources().getColorStateList(placeHolderType == 1 ? R.color.se_share_tv1_color : R.color.se_tv1_color)
                    );
                }
            }
        }
    }

    /**
     * The observable is set only on a change, so bindings are notified only when the value
     * differs.
     */
    public void setShowBottomBar(boolean show) {
        if (showBottomBar.get() != show) {
            showBottomBar.set(show);
        }
    }
}
