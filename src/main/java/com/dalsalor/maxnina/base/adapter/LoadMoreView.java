/*
 * Inflates the base_load_more layout as the last row of a list and switches it between hidden,
 * loading and end-of-data looks. updateState drives it. STATE_LOADING_SHOW also calls the
 * registered OnLoadMoreListener. STATE_DEADLINE shows the end text or hides the row, depending on
 * the deadline flag the adapter sets. Any other value hides the row.
 */
package com.dalsalor.maxnina.base.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.LoadMoreBinding;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;

public class LoadMoreView {
    public LoadMoreView(Context context, ViewGroup viewGroup, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        binding = (LoadMoreBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.base_load_more, viewGroup, false);
        rootLayout = binding.rootLayout;
        loadingText = binding.label;
        progressView = binding.divider1;
        hintView = binding.divider2;
    }

    /**
     * Passed to updateState to show the loading row and request the next page, while
     * STATE_DEADLINE means no further pages.
     */
    public static final int STATE_LOADING_SHOW = 100;

    public static final int STATE_DEADLINE = 101;

    private final LoadMoreBinding binding;
    private final LinearLayout rootLayout;

    private View hintView;

    /**
     * Set by the hide and deadline branches; the loading branch makes the row visible only when
     * this is already true.
     */
    private boolean loading;

    private TextView loadingText;
    private View progressView;

    private boolean deadline;


    private OnLoadMoreListener loadMoreListener;

    private RecyclerView recyclerView;



    public LoadMoreBinding getBinding() {
        return binding;
    }


    public void updateState(int type) {
        LogUtils.logDebugWithTag(this, "加载更多更新状态了。。。。。。6666。。。" + type);

        switch (type) {
            // Any value other than the two constants lands here, collapsing the row to GONE and
            // redrawing the list.
            default:
                loading = true;
                rootLayout.setVisibility(View.GONE);

                recyclerView.invalidate();

                LogUtils.logDebug("mRootLayout 可见性" + rootLayout.getVisibility() + " ---");
                LogUtils.logDebugWithTag(this, "隐藏加载更多。。。。55555555。。。");
                break;
            case STATE_DEADLINE:
                loading = true;
                LogUtils.logDebugWithTag(this, "没有更多数据了。。。。88888。。。" + deadline);
                // With deadline true the end-of-data text is shown; with false the row keeps its
                // space but becomes INVISIBLE.
                if (deadline) {
                    showLoading(false);
                    loadingText.setText(AppUtil.getStringSafe(R.string.it_is_my_deadline_k766));
                } else {
                    rootLayout.setVisibility(View.INVISIBLE);
                }
                break;
            // The listener is called on every such update, even when the row is not made visible,
            // so each bind of the load-more row starts a fetch.
            case STATE_LOADING_SHOW:
                if (loadMoreListener != null) {
                    if (loading) {
                        loading = true;
                        showLoading(true);
                        loadingText.setText(AppUtil.getStringSafe(R.string.loading_k74));
                        rootLayout.setVisibility(View.VISIBLE);
                    }
                    loadMoreListener.onLoadMore();
                }
                break;
        }
    }


    public void setDeadline(boolean deadline) {
        this.deadline = deadline;
    }


    /**
     * isShow true sets both views to GONE, and false sets both to VISIBLE.
     */
    private void showLoading(boolean isShow) {
        progressView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        hintView.setVisibility(!isShow ? View.VISIBLE : View.GONE);
    }


    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        // Only the first listener is kept; later calls are ignored once one is set.
        if (loadMoreListener == null) loadMoreListener = listener;
    }



    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
