/*
 * Binds one share-goods list row from several inputs. A ShareGoodsBean fills the name, image and
 * prices. An Integer status, set through the dividerType variable, picks the colors, the button
 * text and the status wording. An Integer set through the position variable picks the padding and
 * the background, and a CountDownBean's observable hour, minute, second and days fields drive the
 * timer texts. Setters and countdown callbacks each OR a bit into dirtyFlags and request a rebind;
 * executeBindings then snapshots and clears those bits, adds bits recording which branch each
 * choice took, and updates only the views whose inputs changed. Row clicks go through the shared
 * OnClickListener to _internalCallbackOnClick, which reads the item, status and listener as they
 * are at click time.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.view.HorizontalLineTextView;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.work.home.domain.CountDownBean;
import com.dalsalor.maxnina.work.product.share.ShareActivitiesUI;
import com.dalsalor.maxnina.work.product.share.domain.ShareGoodsBean;

public class ShareGoodsItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * Tells mapBindings which views to find by resource id, placing them at indices 10-13 of the
     * bindings array; the other views are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    @NonNull
    public final HorizontalLineTextView finalPriceText;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final LinearLayout countDownLayout;
    @NonNull
    public final LinearLayout timeHeadLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView colonText1;
    @NonNull
    public final TextView colonText2;
    @NonNull
    public final TextView productNameText;
    @NonNull
    public final TextView hourText;
    @NonNull
    public final TextView minuteText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView sharePriceText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView actionText;
    /**
     * A single instance, created in the constructor with callback id 1, which forwards clicks to
     * _internalCallbackOnClick; it is attached to the row on each full rebind.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Pending-change bitmask, read and written only inside synchronized(this) so setters and field
     * callbacks cannot interleave with the snapshot in executeBindings; any nonzero value means a
     * rebind is pending.
     */
    private long dirtyFlags;
    @Nullable
    private ShareGoodsBean shareGoods;
    /**
     * Only the value 1 counts as active; null unboxes to 0 and behaves like any other non-1 value.
     */
    @Nullable
    private Integer shareStatus;
    @Nullable
    private CountDownBean countDown;
    @Nullable
    private ShareActivitiesUI.GoodsClickListener activityListener;
    /**
     * Set through the BR.position variable; 0 or null selects the s13 bottom padding and the
     * bottom-rounded backgrounds, and any other value selects s27 and the full backgrounds.
     */
    @Nullable
    private Integer expandedFlag;

    static {
        VIEWS_WITH_IDS.put(R.id.llo_time_head, 10);
        VIEWS_WITH_IDS.put(R.id.llo_countdown_time, 11);
        VIEWS_WITH_IDS.put(R.id.tv_colon1, 12);
        VIEWS_WITH_IDS.put(R.id.tv_colon2, 13);
    }

    public ShareGoodsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, matching onFieldChange cases 0-3 and the slot
        // ids that executeBindings passes to updateRegistration for days, second, hour and minute.
        super(bindingComponent, root, 4);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 14, INCLUDED_LAYOUTS, VIEWS_WITH_IDS);
        this.finalPriceText = (HorizontalLineTextView) bindings[7];
        this.finalPriceText.setTag((Object) null);
        this.productImage = (ImageView) bindings[5];
        this.productImage.setTag((Object) null);
        this.countDownLayout = (LinearLayout) bindings[11];
        this.timeHeadLayout = (LinearLayout) bindings[10];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.colonText1 = (TextView) bindings[12];
        this.colonText2 = (TextView) bindings[13];
        this.productNameText = (TextView) bindings[6];
        this.productNameText.setTag((Object) null);
        this.hourText = (TextView) bindings[2];
        this.hourText.setTag((Object) null);
        this.minuteText = (TextView) bindings[3];
        this.minuteText.setTag((Object) null);
        this.secondText = (TextView) bindings[4];
        this.secondText.setTag((Object) null);
        this.sharePriceText = (TextView) bindings[8];
        this.sharePriceText.setTag((Object) null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag((Object) null);
        this.actionText = (TextView) bindings[9];
        this.actionText.setTag((Object) null);
        setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        // invalidateAll replaces the -1 set above with bit 9 alone, and every apply mask in
        // executeBindings contains 512, so the first pass binds every view and attaches the click
        // listener.
        invalidateAll();
    }

    @NonNull
    public static ShareGoodsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, fails the equals check and throws.
        if ("layout/item_share_goods_0".equals(view.getTag())) {
            return new ShareGoodsItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 9 alone already matches every apply mask and so
            // covers any bits that were pending.
            this.dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes item to the goods bean, dividerType to the status, countDownBean to the timer,
        // listener to the click target and position to expandedFlag. An unknown id returns false
        // and changes nothing, and a value of the wrong type fails at the cast with
        // ClassCastException.
        if (BR.item == variableId) {
            setShareGoods((ShareGoodsBean) variable);
        } else if (BR.dividerType == variableId) {
            setShareStatus((Integer) variable);
        } else if (BR.countDownBean == variableId) {
            setCountDown((CountDownBean) variable);
        } else if (BR.listener == variableId) {
            setActivityListener((ShareActivitiesUI.GoodsClickListener) variable);
        } else if (BR.position == variableId) {
            setExpandedFlag((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShareGoods(@Nullable ShareGoodsBean ShareGoods) {
        this.shareGoods = ShareGoods;
        // The value is stored before the bit is set, so whichever pass sees bit 4 also sees the
        // new bean; bit 4 feeds only the 528 mask for the product texts and image.
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setShareStatus(@Nullable Integer ShareStatus) {
        this.shareStatus = ShareStatus;
        synchronized (this) {
            // Bit 5 feeds masks 544, 609 and 800, so colors, button text, status text and
            // background are all redone.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.dividerType);
        super.requestRebind();
    }

    public void setCountDown(@Nullable CountDownBean CountDown) {
        this.countDown = CountDown;
        synchronized (this) {
            // Bit 6 is in masks 609 and 590, so a new CountDownBean re-reads and re-registers all
            // four timer fields.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.countDownBean);
        super.requestRebind();
    }

    public void setActivityListener(@Nullable ShareActivitiesUI.GoodsClickListener ActivityListener) {
        this.activityListener = ActivityListener;
        synchronized (this) {
            // Bit 7 appears in no apply mask, so this triggers no view update; the new listener is
            // simply read at the next click.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setExpandedFlag(@Nullable Integer ExpandedFlag) {
        this.expandedFlag = ExpandedFlag;
        synchronized (this) {
            // Bit 8 feeds masks 768 and 800, so the bottom padding and the background are
            // recomputed.
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings (0 days, 1
        // second, 2 hour, 3 minute); returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onDaysChanged((ObservableField) object, fieldId);
            case 1:
                return onSecondChanged((ObservableField) object, fieldId);
            case 2:
                return onHourChanged((ObservableField) object, fieldId);
            case 3:
                return onMinuteChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onDaysChanged(ObservableField<String> DaysObservableField, int fieldId) {
        // Only whole-value notifications (BR._all), which an ObservableField sends on set, mark
        // the row dirty; any other id returns false and leaves the flags alone.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0 enters only mask 609, so a days change rebuilds the status text but not the
            // colors, prices or timer texts.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onSecondChanged(ObservableField<String> SecondObservableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onHourChanged(ObservableField<String> HourObservableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onMinuteChanged(ObservableField<String> MinuteObservableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    // Bits 0-3 track the countdown fields, bits 4-8 the variables and bit 9 the initial bind;
    // the higher bits record which branch each conditional expression took.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so any bit set while this pass runs
        // stays for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShareGoodsBean shareGoods = this.shareGoods;
        ObservableField<String> daysCountDown = null;
        Integer shareStatusNum = this.shareStatus;
        ObservableField<String> secondCountDown = null;
        CountDownBean countDown = this.countDown;
        String secondCountDownStr = null;
        ShareActivitiesUI.GoodsClickListener goodsClickListener = this.activityListener;
        String dayCountStr = null;
        boolean shareStatus = false;
        Integer expandedFlag = this.expandedFlag;
        ObservableField<String> hourCountDown = null;
        ObservableField<String> minuteCountDown = null;
        String hourCountDownStr = null;
        String minuteCountDownStr = null;
        int expendedGone = 0;
        String productName = null;
        String productImageUrl = null;
        String finalPrice = null;
        String sharePrice = null;
        // 528 is 512 plus 16, so the product fields are re-read only on a full pass or after a new
        // bean; a null bean leaves all four values null, which clears those views.
        if ((dirtyFlags & 528) != 0) {
            if (shareGoods != null) {
                productName = shareGoods.product_name;
                productImageUrl = shareGoods.image;
                finalPrice = shareGoods.final_price;
                sharePrice = shareGoods.share_price;
            }
        }
        int shareStatusTextRes = 0;
        int actTextRes = 0;
        String bigActBtnText = null;
        // 609 is 512 plus 64, 32 and 1, covering a full pass and changes to the status, the
        // countdown bean or the days field.
        if ((dirtyFlags & 609) != 0) {
            // safeUnbox turns a null status into 0, so only an explicit 1 marks the row active.
            shareStatus = safeUnbox(shareStatusNum) == 1;
            // Bits 26 and 27 are set only later, by the expandedFlag block, so the background
            // drawables are chosen in the repeated status block further down.
            if ((dirtyFlags & 67108864) != 0) {
                if (shareStatus) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 544) != 0) {
                if (shareStatus) {
                    dirtyFlags |= 8192 | 32768 | 131072;
                } else {
                    dirtyFlags |= 4096 | 16384 | 65536;
                }
            }
            if ((dirtyFlags & 609) != 0) {
                if (shareStatus) {
                    // Bit 19 selects the active end-in wording and bit 18 the inactive start-in
                    // wording; the days block below runs for either one.
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
            }
            if ((dirtyFlags & 134217728) != 0) {
                if (shareStatus) {
                    dirtyFlags |= 536870912;
                } else {
                    dirtyFlags |= 268435456;
                }
            }
            // 544 is 512 plus 32, so these depend only on the status. Active rows get a
            // green_8caa4b button, a red_count share price and to_share_k803; other rows get
            // grey_d0, grey_666 and coming_soon_k804.
            if ((dirtyFlags & 544) != 0) {
                if (shareStatus) {
                    actTextRes = getColorFromResource(this.actionText, R.color.green_8caa4b);
                } else {
                    actTextRes = getColorFromResource(this.actionText, R.color.grey_d0);
                }
                if (shareStatus) {
                    shareStatusTextRes = getColorFromResource(this.sharePriceText, R.color.red_count);
                } else {
                    shareStatusTextRes = getColorFromResource(this.sharePriceText, R.color.grey_666);
                }
                if (shareStatus) {
                    bigActBtnText = this.actionText.getResources().getString(R.string.to_share_k803);
                } else {
                    bigActBtnText = this.actionText.getResources().getString(R.string.coming_soon_k804);
                }
            }
        }
        // 590 covers bits 1-3 and 6, so each timer field is refreshed when its own observable
        // fires or when the CountDownBean is replaced.
        if ((dirtyFlags & 590) != 0) {
            if ((dirtyFlags & 578) != 0) {
                if (countDown != null) {
                    secondCountDown = countDown.second;
                }
                // Points slot 1 at the current bean's second field, or clears it when there is
                // none, so a replaced bean's old field no longer triggers this row.
                updateRegistration(1, secondCountDown);
                if (secondCountDown != null) {
                    secondCountDownStr = secondCountDown.get();
                }
            }
            if ((dirtyFlags & 580) != 0) {
                if (countDown != null) {
                    hourCountDown = countDown.hour;
                }
                updateRegistration(2, hourCountDown);
                if (hourCountDown != null) {
                    hourCountDownStr = hourCountDown.get();
                }
            }
            if ((dirtyFlags & 584) != 0) {
                if (countDown != null) {
                    minuteCountDown = countDown.minute;
                }
                updateRegistration(3, minuteCountDown);
                if (minuteCountDown != null) {
                    minuteCountDownStr = minuteCountDown.get();
                }
            }
        }
        // Bottom padding in pixels from a dimension resource. It stays 0 only when the block below
        // is skipped, and in that case the 768 apply step is skipped too.
        float expendLayText = 0.0F;
        if ((dirtyFlags & 800) != 0) {
            // Example: an expandedFlag of 0 or null sets expendedGone to 1 and bits 23 and 27,
            // giving s13 padding and the bottom-rounded drawable; an expandedFlag of 3 sets bits
            // 22 and 26, giving s27 padding and the full drawable.
            if (safeUnbox(expandedFlag) == 0) {
                expendedGone = 1;
            }
            if ((dirtyFlags & 768) != 0) {
                if (expendedGone != 0) {
                    dirtyFlags |= 8388608;
                } else {
                    dirtyFlags |= 4194304;
                }
            }
            if ((dirtyFlags & 800) != 0) {
                if (expendedGone != 0) {
                    dirtyFlags |= 134217728;
                } else {
                    dirtyFlags |= 67108864;
                }
            }
            if ((dirtyFlags & 768) != 0) {
                if (expendedGone != 0) {
                    expendLayText = this.rootLayout.getResources().getDimension(R.dimen.s13);
                } else {
                    expendLayText = this.rootLayout.getResources().getDimension(R.dimen.s27);
                }
            }
        }
        Drawable bottomBackgroundDrawable = null;
        Drawable backgroundDrawable = null;
        // 201326592 is bits 26 and 27, which the block above sets whenever mask 800 matched. The
        // status is recomputed here because a position-only change misses mask 609, which would
        // leave shareStatus false.
        if ((dirtyFlags & 201326592) != 0) {
            shareStatus = safeUnbox(shareStatusNum) == 1;
            if ((dirtyFlags & 67108864) != 0) {
                if (shareStatus) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 544) != 0) {
                if (shareStatus) {
                    dirtyFlags |= 8192 | 32768 | 131072;
                } else {
                    dirtyFlags |= 4096 | 16384 | 65536;
                }
            }
            if ((dirtyFlags & 609) != 0) {
                if (shareStatus) {
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
            }
            if ((dirtyFlags & 134217728) != 0) {
                if (shareStatus) {
                    dirtyFlags |= 536870912;
                } else {
                    dirtyFlags |= 268435456;
                }
            }
            // Only one of bits 26 and 27 is ever set in a pass, so only one drawable is loaded and
            // the other stays null; the selection below picks the one that was loaded.
            if ((dirtyFlags & 67108864) != 0) {
                if (shareStatus) {
                    backgroundDrawable = getDrawableFromResource(this.rootLayout, R.drawable.share_goods_bg);
                } else {
                    backgroundDrawable = getDrawableFromResource(this.rootLayout, R.drawable.layer_bg_white_rect_r2);
                }
            }
            if ((dirtyFlags & 134217728) != 0) {
                if (shareStatus) {
                    bottomBackgroundDrawable = getDrawableFromResource(this.rootLayout, R.drawable.share_goods_item_bg_down);
                } else {
                    bottomBackgroundDrawable = getDrawableFromResource(this.rootLayout, R.drawable.layer_bg_white_rect_bottom_r2);
                }
            }
        }
        Drawable shareStatusTextRes2 = null;
        // This is the row background: the bottom-rounded drawable when expendedGone is set,
        // otherwise the full one, with both variants already reflecting the status.
        if ((dirtyFlags & 800) != 0) {
            if (expendedGone != 0) {
                shareStatusTextRes2 = bottomBackgroundDrawable;
            } else {
                shareStatusTextRes2 = backgroundDrawable;
            }
        }
        boolean show = false;
        // 786432 is bits 18 and 19, so the days field is read and registered in slot 0 only while
        // the status text is being rebuilt. show is true only for the exact string "0"; null or
        // "00" count as not zero.
        if ((dirtyFlags & 786432) != 0) {
            if (countDown != null) {
                daysCountDown = countDown.days;
            }
            updateRegistration(0, daysCountDown);
            if (daysCountDown != null) {
                dayCountStr = daysCountDown.get();
            }
            show = TextUtils.equals("0", dayCountStr);
            // Bits 20 and 21 split active rows into day-count or plain wording, and bits 24 and 25
            // do the same for inactive rows.
            if ((dirtyFlags & 524288) != 0) {
                if (show) {
                    dirtyFlags |= 2097152;
                } else {
                    dirtyFlags |= 1048576;
                }
            }
            if ((dirtyFlags & 262144) != 0) {
                if (show) {
                    dirtyFlags |= 33554432;
                } else {
                    dirtyFlags |= 16777216;
                }
            }
        }
        String endInDaysText = null;
        String startInDaysText = null;
        // 17825792 is bits 20 and 24, so a plural string is built only when the days value is not
        // "0". Example: an active row with days "3" sets bit 20, daysCount 3 picks the quantity
        // form of end_in_days_k825, and "3" is its format argument.
        if ((dirtyFlags & 17825792) != 0) {
            int daysCount = FormatUtil.parseIntSafe(dayCountStr);
            if ((dirtyFlags & 1048576) != 0) {
                endInDaysText = this.statusText.getResources().getQuantityString(R.plurals.end_in_days_k825, daysCount, dayCountStr);
            }
            if ((dirtyFlags & 16777216) != 0) {
                startInDaysText = this.statusText.getResources().getQuantityString(R.plurals.start_in_days_k824, daysCount, dayCountStr);
            }
        }
        String endInText = null;
        // Active rows use end_in_k799 when days is "0" and the plural built above otherwise.
        if ((dirtyFlags & 524288) != 0) {
            endInText = show ? this.statusText.getResources().getString(R.string.end_in_k799) : endInDaysText;
        }
        String statusText = null;
        if ((dirtyFlags & 262144) != 0) {
            statusText = show ? this.statusText.getResources().getString(R.string.start_in_k800) : startInDaysText;
        }
        // An active row replaces the start-in text with the end-in text, while an inactive row
        // keeps its start-in text. Outside mask 609 the value is never applied, because the status
        // view is updated only under that mask.
        if ((dirtyFlags & 609) != 0) {
            if (shareStatus) {
                statusText = endInText;
            }
        } else {
            statusText = null;
        }
        // From here each view is updated only when its mask matched, using the values computed
        // above; ImageLoadHelper receives the URL even when it is null.
        if ((dirtyFlags & 528) != 0) {
            TextViewBindingAdapter.setText(this.finalPriceText, finalPrice);
            ImageLoadHelper.loadImage(this.productImage, productImageUrl);
            TextViewBindingAdapter.setText(this.productNameText, productName);
            TextViewBindingAdapter.setText(this.sharePriceText, sharePrice);
        }
        // Bit 9 comes only from invalidateAll, so the listener is attached on full rebinds rather
        // than on every change.
        if ((dirtyFlags & 512) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 768) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.rootLayout, expendLayText);
        }
        if ((dirtyFlags & 800) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, shareStatusTextRes2);
        }
        if ((dirtyFlags & 580) != 0) {
            TextViewBindingAdapter.setText(this.hourText, hourCountDownStr);
        }
        if ((dirtyFlags & 584) != 0) {
            TextViewBindingAdapter.setText(this.minuteText, minuteCountDownStr);
        }
        if ((dirtyFlags & 578) != 0) {
            TextViewBindingAdapter.setText(this.secondText, secondCountDownStr);
        }
        if ((dirtyFlags & 544) != 0) {
            this.sharePriceText.setTextColor(shareStatusTextRes);
            // The color int becomes a ColorDrawable, so the whole background of the action text
            // takes the status color.
            ViewBindingAdapter.setBackground(this.actionText, Converters.convertColorToDrawable(actTextRes));
            TextViewBindingAdapter.setText(this.actionText, bigActBtnText);
        }
        if ((dirtyFlags & 609) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Values are read at click time, so a click sees the latest bean and status even before a
        // rebind has run; the status is passed as the boxed Integer, which may be null, and the id
        // argument is not checked because the constructor creates only callback 1.
        ShareGoodsBean shareProduct = this.shareGoods;
        Integer shareStatus = this.shareStatus;
        ShareActivitiesUI.GoodsClickListener goodsClickListener = this.activityListener;
        if (goodsClickListener != null) {
            goodsClickListener.onItemClick(shareProduct, shareStatus);
        }
    }
}
