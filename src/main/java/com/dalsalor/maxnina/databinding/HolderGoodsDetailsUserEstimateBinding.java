/*
 * Binds the product review summary: a star rating bar, a star percentage, a review count and a
 * clickable area whose clicks go to the presenter's onReviewMoreClick. setGoodsDetails and
 * setPresenter store their values, set dirty bits 1 and 2 and request a rebind; invalidateAll sets
 * bit 4. executeBindings derives the display values from the bean's review_star and review_nums
 * strings. It updates the rating and texts when the bean bit or the full-rebind bit is set, and
 * the click listener when the presenter bit or the full-rebind bit is set.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsPresenter;
import com.dalsalor.maxnina.work.widget.CustomRatingBar.CustomRatingBar;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HolderGoodsDetailsUserEstimateBinding extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final LinearLayout containerLayout;
  private DetailsUserEstimateClickListener mPresenterClickListener;
  /**
   * All bits stay set until invalidateAll replaces them with bit 4, so the binding reports pending
   * work from construction.
   */
  private long mDirtyFlags = -1L;

  @Nullable
  private GoodsDetailsBean mGoodsDetails;

  @Nullable
  private GoodsDetailsPresenter.ActionHandler mPresenter;

  @NonNull
  public final CustomRatingBar ratingBar;

  @NonNull
  private final LinearLayout clickableLayout;

  @NonNull
  private final TextView tvReviewsCount;

  @NonNull
  private final TextView tvReviewsStar;

  public HolderGoodsDetailsUserEstimateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    // Five slots, all located by binding tag: 0 the container, 1 the clickable layout, 2 the count
    // text, 3 the rating bar and 4 the percent text.
    Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.ratingBar = ((CustomRatingBar)bindings[3]);
    this.ratingBar.setTag(null);
    this.containerLayout = ((LinearLayout)bindings[0]);
    this.containerLayout.setTag(null);
    this.clickableLayout = ((LinearLayout)bindings[1]);
    this.clickableLayout.setTag(null);
    this.tvReviewsCount = ((TextView)bindings[2]);
    this.tvReviewsCount.setTag(null);
    this.tvReviewsStar = ((TextView)bindings[4]);
    this.tvReviewsStar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @NonNull
  public static HolderGoodsDetailsUserEstimateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // Rejects a view from any other layout with a RuntimeException naming its tag.
    if (!"layout/holder_goods_details_user_estimate_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new HolderGoodsDetailsUserEstimateBinding(bindingComponent, view);
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // Flags are read and cleared under the lock; a setter called meanwhile sets its bit again
      // for a later pass.
      this.mDirtyFlags = 0L;
    }
    GoodsDetailsBean goodsDetails = this.mGoodsDetails;
    String reviewStar = null;
    double starCount = 0.0;
    String reviewNums = null;
    GoodsDetailsPresenter.ActionHandler presenter = this.mPresenter;
    boolean overLimit;
    String starPercent;
    // 0x5 is the bean bit or full rebind; with a null bean both strings stay null when they reach
    // the parse helpers.
    if ((dirtyFlags & 0x5L) != 0L) {
      if (goodsDetails != null) {
        reviewStar = goodsDetails.review_star;
        reviewNums = goodsDetails.review_nums;
      }
      float rating = FormatUtil.parseFloatSafe(reviewStar);
      int reviewCount = FormatUtil.parseIntSafe(reviewNums);
      // The rating is scaled by 100 for the percent and by 5 for stars: review_star "0.5" gives
      // percent 50.0 and stars 2.5.
      float percent = 100.0F * rating;
      float stars = 5.0F * rating;
      // Review counts above 999 are shown as "999+".
      overLimit = reviewCount > 999;
      if ((dirtyFlags & 0x5L) != 0L) {
        if (overLimit) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
      // Float concatenation keeps the decimal, so 50.0 becomes "50.0%".
      starPercent = percent + "%";
      // Rounded up, so 2.5 stars becomes 3.0 and any partial star shows as a full one.
      starCount = Math.ceil(stars);
    } else {
      // Reached when only the presenter changed; the 0x5 checks below then skip all review views.
      reviewNums = null;
      starPercent = null;
      overLimit = false;
    }
    DetailsUserEstimateClickListener clickListener;
    // 0x6 is the presenter bit or full rebind; with no presenter the listener stays null and the
    // layout loses its click handler.
    if ((dirtyFlags & 0x6L) != 0L && presenter != null) {
      DetailsUserEstimateClickListener cachedListener;
      // The listener is created once and reused; init only swaps the presenter it calls.
      if (this.mPresenterClickListener == null) {
        cachedListener = new DetailsUserEstimateClickListener();
        this.mPresenterClickListener = cachedListener;
      } else {
        cachedListener = this.mPresenterClickListener;
      }
      clickListener = cachedListener.init(presenter);
    } else {
      clickListener = null;
    }
    String reviewsText;
    if ((dirtyFlags & 0x5L) != 0L) {
      // Below the limit the bean's raw string is shown, so "42" shows as 42 while "1500" parses
      // above 999 and shows as 999+; either is formatted into the reviews resource.
      String countText = overLimit ? "999+" : reviewNums;
      reviewsText = this.tvReviewsCount.getResources().getString(R.string.reviews_k456, new Object[] { countText });
    } else {
      reviewsText = null;
    }
    if ((dirtyFlags & 0x5L) != 0L) {
      CustomRatingBar.setStarCount(this.ratingBar, starCount);
      TextViewBindingAdapter.setText(this.tvReviewsCount, reviewsText);
      TextViewBindingAdapter.setText(this.tvReviewsStar, starPercent);
    }
    if ((dirtyFlags & 0x6L) != 0L) {
      this.clickableLayout.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 4 is in both masks, so a full rebind refreshes every review view and the listener.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are bound, so this never triggers a rebind.
    return false;
  }

  public void setGoodsDetails(@Nullable GoodsDetailsBean goodsDetails)
  {
    this.mGoodsDetails = goodsDetails;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.goodsDetails);
    super.requestRebind();
  }

  public void setPresenter(@Nullable GoodsDetailsPresenter.ActionHandler presenter)
  {
    this.mPresenter = presenter;
    synchronized (this)
    {
      this.mDirtyFlags |= 2L;
    }
    // Notified under BR.product, the same id setVariable routes to setPresenter.
    notifyPropertyChanged(BR.product);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean bool = true;
    // Unknown ids return false; a value of the wrong type fails its cast with ClassCastException.
    if (BR.goodsDetails == variableId)
      setGoodsDetails((GoodsDetailsBean)variable);
    else if (BR.product == variableId)
      setPresenter((GoodsDetailsPresenter.ActionHandler)variable);
    else
      bool = false;
    return bool;
  }

  public static class DetailsUserEstimateClickListener
    implements View.OnClickListener
  {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private GoodsDetailsPresenter.ActionHandler presenter;

    // Builds the join point that the click-tracking aspect receives.
    private static void ajc$preClinit()
    {
      Factory factory = new Factory("DetailsUserEstimateBinding.java", DetailsUserEstimateClickListener.class);
      onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.DetailsUserEstimateBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 227);
    }

    static
    {
      ajc$preClinit();
    }

    public DetailsUserEstimateClickListener init(GoodsDetailsPresenter.ActionHandler presenter)
    {
      this.presenter = presenter;
      // The presenter is stored even when null; returning null lets the caller clear the click
      // handler directly.
      if (presenter == null)
        return null;
      return this;
    }

    @Override
    public void onClick(View view)
    {
      JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
      try
      {
        // Forwards the view to onReviewMoreClick; the finally block reports the click to the
        // analytics aspect even if that call throws.
        this.presenter.onReviewMoreClick(view);
      }
      finally
      {
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
      }
    }
  }
}
