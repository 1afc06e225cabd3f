/*
 * Binds a layout showing a product image, two prices, a subtitle and a countdown of days, hours,
 * minutes and seconds. Three inputs feed it: a share bean for the image and prices, a countdown
 * bean whose four fields are observable strings, and an observable title string. Setters and
 * change callbacks only set dirty bits; executeBindings reads them once, re-registers observation
 * of each countdown field that may have changed, and writes only the views whose mask matches.
 * Bits 0x1 to 0x8 are days, second, hour and minute, 0x10 the title, 0x20 the share bean, 0x40 the
 * countdown bean and 0x80 a full refresh.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.HorizontalLineTextView;
import com.dalsalor.maxnina.work.home.domain.CountDownBean;
import com.dalsalor.maxnina.work.home.fundomain.Fun9ShareBean;
import com.dalsalor.maxnina.work.other.ob.ObservableString;
import com.dalsalor.maxnina.work.widget.constraint.CountDownConstraintLayout;
import com.dalsalor.maxnina.work.widget.tv.FunEndsInTextView;
import com.dalsalor.maxnina.work.widget.tv.TextViewListPrice;

/**
 * 倒计时样式9
 */
public class FunShareImg9Binding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views listed here are found by id and take no binding expressions; they fill slots 9 to 15,
    // after the nine bound views in slots 0 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root_layout, 9);
    sViewsWithIds.put(R.id.tv_title, 10);
    sViewsWithIds.put(R.id.llo_time_head, 11);
    sViewsWithIds.put(R.id.llo_countdown_time, 12);
    sViewsWithIds.put(R.id.tv_colon1, 13);
    sViewsWithIds.put(R.id.tv_colon2, 14);
    sViewsWithIds.put(R.id.iv_share, 15);
  }
  private long dirtyFlags = -1;
  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  private final TextView subtitleText;
  @NonNull
  public final CountDownConstraintLayout countDownLayout;
  @NonNull
  public final TextView tvColon1;
  @NonNull
  public final TextView tvColon2;
  @NonNull
  public final FunEndsInTextView endsInText;
  @NonNull
  public final ImageView ivLogo;
  @NonNull
  public final TextViewListPrice listPrice;
  @NonNull
  public final TextView hourText;
  @NonNull
  public final TextView minuteText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final LinearLayout lloCountdownTime;
  @NonNull
  public final LinearLayout lloTimeHead;
  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final ImageView ivShare;
  @NonNull
  public final HorizontalLineTextView priceLine;
  /**
   * executeBindings reads each of these once into a local, so one pass works from one set of
   * values.
   */
  @Nullable
  private Fun9ShareBean shareBean;
  @Nullable
  private CountDownBean countDownBean;
  @Nullable
  private ObservableString titleString;

  public FunShareImg9Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five observable slots: the four countdown fields at 0 to 3 and the title at 4.
    super(bindingComponent, root, 5);
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.ivLogo = (ImageView) bindings[1];
    // Each bound view's tag is cleared once it is mapped; views found by id are left as they are.
    this.ivLogo.setTag(null);
    this.ivShare = (ImageView) bindings[15];
    this.lloCountdownTime = (LinearLayout) bindings[12];
    this.lloTimeHead = (LinearLayout) bindings[11];
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleText = (TextView) bindings[8];
    this.subtitleText.setTag(null);
    // Slot 9 is the view with id root_layout, not the FrameLayout held in rootLayout.
    this.countDownLayout = (CountDownConstraintLayout) bindings[9];
    this.tvColon1 = (TextView) bindings[13];
    this.tvColon2 = (TextView) bindings[14];
    this.endsInText = (FunEndsInTextView) bindings[4];
    this.endsInText.setTag(null);
    this.listPrice = (TextViewListPrice) bindings[2];
    this.listPrice.setTag(null);
    this.hourText = (TextView) bindings[5];
    this.hourText.setTag(null);
    this.minuteText = (TextView) bindings[6];
    this.minuteText.setTag(null);
    this.secondText = (TextView) bindings[7];
    this.secondText.setTag(null);
    this.titleTextView = (TextView) bindings[10];
    this.priceLine = (HorizontalLineTextView) bindings[3];
    this.priceLine.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting 0x80 alone is enough, since every mask in executeBindings includes it.
      dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  /**
   * Only this binding's own flags are checked, as it has no child bindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setShareBean((Fun9ShareBean) variable);
    }
    else if (BR.countDownBean == variableId) {
      setCountDownBean((CountDownBean) variable);
    }
    else if (BR.titleString == variableId) {
      setTitleString((ObservableString) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Marks 0x20, which only the image-and-price mask 0xa0 contains.
   */
  public void setShareBean(@Nullable Fun9ShareBean ShareBean) {
    this.shareBean = ShareBean;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  /**
   * Marks 0x40, which all four countdown masks contain, so every time field is re-registered and
   * re-read.
   */
  public void setCountDownBean(@Nullable CountDownBean CountDownBean) {
    this.countDownBean = CountDownBean;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.countDownBean);
    super.requestRebind();
  }
  public void setTitleString(@Nullable ObservableString TitleString) {
    // The title object is itself observable, so it is registered as soon as it is set. The
    // countdown fields sit inside the countdown bean, so they are registered during
    // executeBindings instead.
    updateRegistration(4, TitleString);
    this.titleString = TitleString;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.titleString);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDaysChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onSecondChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onHourChanged((ObservableField<String>) object, fieldId);
      case 3 :
        return onMinuteChanged((ObservableField<String>) object, fieldId);
      case 4 :
        return onTitleChanged((ObservableString) object, fieldId);
    }
    return false;
  }
  private boolean onDaysChanged(ObservableField<String> days, int fieldId) {
    // Only the whole-object id counts; returning true makes the base class schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSecondChanged(ObservableField<String> second, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onHourChanged(ObservableField<String> hour, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onMinuteChanged(ObservableField<String> minute, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onTitleChanged(ObservableString title, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so changes arriving mid-bind set bits for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String shareBeanSymbol = null;
    java.lang.String titleStringGetValue = null;
    java.lang.String shareBeanWithoutCurrencyFinalPrice = null;
    java.lang.String shareBeanImage = null;
    java.lang.String countDownBeanDaysGetValue = null;
    java.lang.String countDownBeanSecondGetValue = null;
    java.lang.String shareBeanWithoutCurrencySharePrice = null;
    Fun9ShareBean shareBean = this.shareBean;
    ObservableField<String> countDownBeanDays = null;
    java.lang.String countDownBeanHourGetValue = null;
    java.lang.String countDownBeanMinuteGetValue = null;
    com.dalsalor.maxnina.work.home.domain.CountDownBean countDownBean = this.countDownBean;
    int shareBeanImgHeight = 0;
    com.dalsalor.maxnina.work.other.ob.ObservableString titleString = this.titleString;
    // With a null share bean every value below stays null or 0 and is still passed to the views.
    if ((dirtyFlags & 0xa0L) != 0) {
      if (shareBean != null) {
        shareBeanSymbol = shareBean.symbol;
        shareBeanWithoutCurrencyFinalPrice = shareBean.without_currency_final_price;
        shareBeanImage = shareBean.image;
        shareBeanWithoutCurrencySharePrice = shareBean.without_currency_share_price;
        shareBeanImgHeight = shareBean.imgHeight;
      }
    }
    // For example, a new days value fires onDaysChanged, which sets 0x1. Because 0x1 & 0xc1 is
    // nonzero, only this block re-reads days, while 0x1 masked with 0xc2, 0xc4, 0xc8 and 0x90 is
    // zero.
    if ((dirtyFlags & 0xc1L) != 0) {
          if (countDownBean != null) {
        countDownBeanDays = countDownBean.days;
      }
      // Re-registering slot 0 moves the listener to the days field of the current countdown bean,
      // or drops it when there is none, so a replaced bean's old field stops causing rebinds.
      updateRegistration(0, countDownBeanDays);

      if (countDownBeanDays != null) {
            countDownBeanDaysGetValue = countDownBeanDays.get();
          }
    }
    if ((dirtyFlags & 0xc2L) != 0) {
          ObservableField<String> countDownBeanSecond = null;
          if (countDownBean != null) {
        countDownBeanSecond = countDownBean.second;
      }
      updateRegistration(1, countDownBeanSecond);

      if (countDownBeanSecond != null) {
            countDownBeanSecondGetValue = countDownBeanSecond.get();
          }
    }
    if ((dirtyFlags & 0xc4L) != 0) {
          ObservableField<String> countDownBeanHour = null;
          if (countDownBean != null) {
        countDownBeanHour = countDownBean.hour;
      }
      updateRegistration(2, countDownBeanHour);

      if (countDownBeanHour != null) {
            countDownBeanHourGetValue = countDownBeanHour.get();
          }
    }
    if ((dirtyFlags & 0xc8L) != 0) {
          ObservableField<String> countDownBeanMinute = null;
          if (countDownBean != null) {
        countDownBeanMinute = countDownBean.minute;
      }
      updateRegistration(3, countDownBeanMinute);

      if (countDownBeanMinute != null) {
            countDownBeanMinuteGetValue = countDownBeanMinute.get();
          }
    }
    // The title text is re-read both when the title object is replaced and when its value changes,
    // since both mark 0x10.
    if ((dirtyFlags & 0x90L) != 0) {

          if (titleString != null) {
        titleStringGetValue = titleString.get();
      }
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      // The image height is used for both width and height, so the logo is loaded and sized as a
      // square.
      com.dalsalor.maxnina.base.adapter2.ImageLoadHelper.loadImageSized(this.ivLogo, shareBeanImage, shareBeanImgHeight, shareBeanImgHeight);
      com.dalsalor.maxnina.base.adapter2.ViewSizeHelper.setViewSize(this.ivLogo, shareBeanImgHeight, shareBeanImgHeight);
      // The share price is combined with the currency symbol, while the final price is set as
      // plain text on priceLine.
      com.dalsalor.maxnina.work.widget.tv.TextViewListPrice.setSpanTextCheckout(this.listPrice, shareBeanSymbol, shareBeanWithoutCurrencySharePrice);
      TextViewBindingAdapter.setText(this.priceLine, shareBeanWithoutCurrencyFinalPrice);
    }
    if ((dirtyFlags & 0x90L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, titleStringGetValue);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      // Days are not set as plain text but handed to a helper along with the constant 2.
      com.dalsalor.maxnina.base.adapter2.TextViewBinder.setEndInText(this.endsInText, countDownBeanDaysGetValue, 2);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      // Hour, minute and second each update on their own bit, so a change to the second field
      // rewrites only secondText.
      TextViewBindingAdapter.setText(this.hourText, countDownBeanHourGetValue);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
      TextViewBindingAdapter.setText(this.minuteText, countDownBeanMinuteGetValue);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
      TextViewBindingAdapter.setText(this.secondText, countDownBeanSecondGetValue);
    }
  }
  @NonNull
  public static FunShareImg9Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged with this layout name is accepted; a different or missing tag throws.
    if (!"layout/item_fun_share_img9_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FunShareImg9Binding(bindingComponent, view);
  }
}
