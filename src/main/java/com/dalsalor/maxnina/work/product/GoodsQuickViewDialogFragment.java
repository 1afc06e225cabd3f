/*
 * Shows a product's images in a dialog, paged through a ViewPager, with a "page of total"
 * indicator bound from observable fields. Callers reset the dialog for a goods id with
 * resetForGoods, then supply the URLs with setImages; both calls notify the adapter. The adapter
 * builds one rounded ImageView per page, forwards its clicks, and reverses page order for Arabic
 * locales. Clicks on an image and dismissal are reported through QuickViewCallback. show and
 * dismiss log IllegalStateException instead of throwing it, and setting dismissPending makes the
 * next onStop dismiss the dialog.
 */
package com.dalsalor.maxnina.work.product;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.OnPageChangeListenerAdapter;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.glide.RoundedCornersTransformation;
import com.dalsalor.maxnina.databinding.DialogQuickViewGoodsBinding;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.product.GoodsQuickViewHelper.ViewStateListener;

import java.util.ArrayList;

public class GoodsQuickViewDialogFragment extends DialogFragment implements View.OnClickListener {

    public interface QuickViewCallback {
        void onDismissed();

        void onContentClicked();
    }

    /**
     * pageNumber counts from 1 for display and is 0 when there are no images. totalCount is the
     * image count.
     */
    public ObservableInt pageNumber = new ObservableInt(0);
    public ObservableInt totalCount = new ObservableInt(0);
    public ObservableBoolean isReady = new ObservableBoolean(false);

    /**
     * Set in onAttach and used as the Context for page ImageViews and the corner transform, so
     * pages can be built only after attach.
     */
    private Activity activity;
    private RoundedCornersTransformation roundCornerTransform;
    private ViewStateListener viewStateListener;
    private GoodsQuickViewPagerAdapter pagerAdapter;
    private DialogQuickViewGoodsBinding binding;
    private ArrayList<String> imageUrls;
    private QuickViewCallback dismissCallback;
    private long goodsId;
    private int currentPosition = 0;
    /**
     * A true value makes the next onStop dismiss the dialog. onResume clears it, so only a request
     * made after the last resume takes effect.
     */
    public boolean dismissPending = false;

    public static GoodsQuickViewDialogFragment newInstance() {
        return new GoodsQuickViewDialogFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        // Window settings are reapplied on every view creation. FEATURE_NO_TITLE must be requested
        // before the dialog content is set, which DialogFragment does after onCreateView.
        final Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.color.transparent_color);
        window.getDecorView().setPadding(0, 0, 0, 0);
        getDialog().setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams wl = window.getAttributes();
        // The dialog is 56dp narrower than the screen, and y shifts it by -16dp from where its
        // gravity places it.
        wl.width = AppUtil.getScreenWidth() - AppUtil.dpToPx(56.0F);
        wl.y = AppUtil.dpToPx(-16.0F);
        window.setAttributes(wl);
        // The binding is kept across view recreation, so the same root view comes back each time.
        // onDestroyView detaches it from its old parent so it can be added again.
        if (binding == null) {
            binding = DialogQuickViewGoodsBinding.inflate(inflater, container, false);
            bindPager();
            setupAdapter();
        }

        return binding.getRoot();
    }

    private void bindPager() {
        binding.setFragment(GoodsQuickViewDialogFragment.this);
        binding.viewPager.addOnPageChangeListener(new OnPageChangeListenerAdapter() {
            @Override
            public void onPageSelected(int position) {
                // Stores the raw pager index and shows it counted from 1. For example, selecting
                // index 2 shows page 3.
                currentPosition = position;
                pageNumber.set(currentPosition + 1);
            }
        });
        // The listener reaches the binding only if it was set before the first view creation. A
        // later setViewStateListener call does not rebind it.
        if (viewStateListener != null) {
            binding.setViewStateListener(viewStateListener);
        }
    }

    private void setupAdapter() {
        // Needs the binding. When resetForGoods runs before the view exists, no adapter is made,
        // and onCreateView creates it later.
        if (pagerAdapter == null && binding != null) {
            pagerAdapter = new GoodsQuickViewPagerAdapter();
            binding.viewPager.setAdapter(pagerAdapter);
        }
    }

    public void setViewStateListener(ViewStateListener viewStateListener) {
        this.viewStateListener = viewStateListener;
    }

    @Override
    public void onClick(View v) {
        if (dismissCallback != null) {
            dismissCallback.onContentClicked();
        }
    }

    public void setDismissCallback(QuickViewCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public class GoodsQuickViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // A null or empty list gives zero pages, which is how resetForGoods clears the pager.
            return ListUtils.isNotEmpty(imageUrls) ? imageUrls.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page, so a new image list
            // replaces the old pages.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = createImageView(imageUrls.get(toDisplayPosition(position)));
            container.addView(imageView);
            return imageView;
        }

        private ImageView createImageView(String url) {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // An image click goes to onClick, which calls onContentClicked.
            imageView.setOnClickListener(GoodsQuickViewDialogFragment.this);
            if (roundCornerTransform == null) {
                // Created once on the first page and shared by all later pages.
                roundCornerTransform = new RoundedCornersTransformation(activity, 10.0F, 3);
            }
            ImageLoadHelper.loadRoundedImage(imageView, url, roundCornerTransform);
            return imageView;
        }

        // Reverses the page order for right-to-left layouts
        private int toDisplayPosition(int position) {
            // Mirrors the index for Arabic. For example, with 4 images, pager position 0 shows
            // image 3 and position 3 shows image 0.
            return AppUtil.isArabicLocale() ? getCount() - position - 1 : position;
        }
    }

    /**
     * Drops the image list and resets the counters and position, so no earlier product's images
     * remain on screen.
     */
    public void resetForGoods(long gid) {
        goodsId = gid;
        imageUrls = null;
        totalCount.set(0);
        pageNumber.set(0);
        currentPosition = 0;
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        } else {
            setupAdapter();
        }
    }

    public void setImages(ArrayList imageUrls) {
        // A null or empty list is ignored and the previous images stay. Without an adapter, the
        // URLs are stored but the counters are not updated.
        if (ListUtils.isNotEmpty(imageUrls)) {
            this.imageUrls = imageUrls;
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
                binding.viewPager.setCurrentItem(0, false);
                pageNumber.set(1);
                totalCount.set(imageUrls.size());
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Shows only when AppUtil.isFastClick() returns true and the fragment is not already
            // added. An IllegalStateException from the transaction is logged.
            if (AppUtil.isFastClick() && !isAdded()) {
                super.show(manager, tag);
            }
        } catch (IllegalStateException e) {
            LogUtils.logDebug("GoodsQuickViewDialogFragment 出现Dialog打开异常了。。。。8888.。。。" + e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.logDebug("goodsquickview onstart");
    }

    @Override
    public void onResume() {
        super.onResume();
        dismissPending = false;
        LogUtils.logDebug("goodsquickview onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.logDebug("goodsquickview onStop");
        if (dismissPending) {
            dismissPending = false;
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        try {
            // Allowing state loss means a dismissal after the state is saved does not throw. Any
            // remaining exception is logged.
            super.dismissAllowingStateLoss();
        } catch (IllegalStateException | NullPointerException e) {
            LogUtils.logDebug("GoodsQuickViewDialogFragment 出现Dialog关闭异常了。。。。8888.。。。" + e);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the kept root view from its parent so that onCreateView can return it again.
        final View view = getView();
        if (view != null) {
            final ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        LogUtils.logDebug("AddCartBottomDialogFragment   onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The callback runs after the framework has handled the dismissal, and only if one was
        // set.
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }
}
