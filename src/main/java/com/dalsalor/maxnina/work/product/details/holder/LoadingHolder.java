/*
 * Shows one of three child views in a FrameLayout according to a state code: 101 shows
 * contentView, 102 successView and 103 emptyView. The success view is inflated from the layout id
 * of a LoadingHolderWrapper, and bound with data binding, once the wrapper is set. reload goes
 * back to the loading state and asks the wrapper to retry, while setCurrentState reports the
 * outcome and allows reload again.
 */
package com.dalsalor.maxnina.work.product.details.holder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class LoadingHolder extends FrameLayout {

    private int successLayoutId;
    public View contentView;// 正在加载的view
    private View emptyView;// 空view
    public View successView; //成功的view
    private Context context;
    // 101: 加载中, 102: 成功, 103: 空
    private int currentState = 101;
    private LoadingHolderWrapper wrapper;
    /**
     * Cleared by reload and set again by setCurrentState, so repeated reload calls while a request
     * is pending call onRetry only once.
     */
    public boolean needsRefresh = true;
    public ViewDataBinding binding;

    public class RetryClickListener {
        LoadingHolder holder;

        public void onClick(View v) {
            holder.reload();
        }
    }

    public LoadingHolder(Context context) {
        super(context);
        this.context = context;
    }

    public LoadingHolder(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Any state other than 101, 102 or 103 hides all three views; views that are still null are
     * skipped.
     */
    public void updateVisibility() {
        if (contentView != null) {
            if (currentState == 101) {
                contentView.setVisibility(VISIBLE);
            } else {
                contentView.setVisibility(GONE);
            }
        }

        if (emptyView != null) {
            if ( currentState == 103) {
                emptyView.setVisibility(VISIBLE);
            } else {
                emptyView.setVisibility(GONE);
            }
        }
        if (successView != null) {
            if (currentState == 102) {
                successView.setVisibility(VISIBLE);
            } else {
                successView.setVisibility(GONE);
            }
        }
    }


    /**
     * Example: in state 103 a first call switches to 101 and calls onRetry, and a second call
     * stops at needsRefresh; after setCurrentState(102) every call stops at the success check.
     */
    public void reload() {
        if (102 == currentState) {
            return;
        }
        if (!needsRefresh) {
            return;
        }
        currentState = 101;
        updateVisibility();
        needsRefresh = false;
        if (wrapper != null)
            wrapper.onRetry();
    }

    public void setCurrentState(int currentState) {
        needsRefresh = true;
        this.currentState = currentState;
        updateVisibility();
    }

    public void setLoadingHolderWrapper(LoadingHolderWrapper wrapper) {
        this.wrapper = wrapper ;
        inflateSuccessView();
    }

    /**
     * Inflates only once; successView is added only when it exists and has no parent yet.
     */
    public void inflateSuccessView(){
        // A second wrapper does not replace an existing successView, since inflation runs only
        // while it is null.
        if (successView == null && wrapper != null) {
            successView = LayoutInflater.from(getContext()).inflate(wrapper.getLayoutId(), null, false);
            binding = DataBindingUtil.bind(successView);
        }
        // The parent check keeps addView from being given a view that is already attached, which
        // Android rejects.
        if (successView != null && successView.getParent() == null) {
            addView(successView);
        }
    }

    public int getSuccessLayoutId() {
        return 0;
    }

    public void setSuccessLayoutId(int successLayoutId) {
        this.successLayoutId = successLayoutId;
    }

    public interface LoadingHolderWrapper {
        int getLayoutId();
        void onRetry();
    }
}
