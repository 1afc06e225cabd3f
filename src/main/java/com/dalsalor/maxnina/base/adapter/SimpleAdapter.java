/*
 * Single-layout adapter with an optional header row and an optional load-more row for paged lists.
 * Rows are typed 111 for the header at position 0, 112 for data and 113 for the load-more row at
 * the end. The load-more row appears only when load-more is enabled and more than four items are
 * held. setData and appendData fill the list and set loadMoreState by comparing the batch size
 * with pageSize. Binding the load-more row pushes that state into one shared LoadMoreView, whose
 * loading state calls the listener to fetch the next page.
 */
package com.dalsalor.maxnina.base.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dalsalor.maxnina.tools.LogUtils;

import java.util.List;

public class SimpleAdapter<T> extends BaseViewAdapter<T> {

    /**
     * Size of the last batch passed to setData or appendData, compared with pageSize to tell
     * whether more pages exist.
     */
    protected int loadedCount = 0;//本次加载的数据
    /**
     * Item count after the last batch; appendData uses it as the start of the inserted range.
     */
    protected int previousCount = 0;//上一次加载的数据

    /**
     * Expected batch size; a batch smaller than this marks the end of the data.
     */
    private int pageSize = 20;
    private int layoutId;

    /**
     * State handed to LoadMoreView.updateState each time the load-more row is bound.
     */
    private int loadMoreState = LoadMoreView.STATE_LOADING_SHOW;
    private boolean loadMoreEnabled;
    /**
     * Created once and returned for every load-more view type request.
     */
    private BindingViewHolder loadMoreHolder;
    private LoadMoreView loadMoreView;

    public abstract static class ViewAttachListener{
        public abstract void onViewAttached(RecyclerView.ViewHolder holder);
    }

    private ViewAttachListener attachListener;
    private boolean clearOnRefresh;

    private RecyclerView recyclerView;
    private LoadMoreView.OnLoadMoreListener loadMoreListener;
    private boolean deadlineEnabled;//截止是否可用
    private View headerView = null;



    public SimpleAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }


    /*
        设置添加顶部的view
     */
    public void setHeaderView(View headerView){
        this.headerView = headerView;
    }


    public SimpleAdapter setDeadlineEnabled(boolean deadlineEnabled) {
        this.deadlineEnabled = deadlineEnabled;
        return this;
    }



    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (attachListener != null) {
            attachListener.onViewAttached(holder);
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final RecyclerView.ViewHolder viewHolder;

        // The header view comes from the caller and is bound in place rather than inflated.
        if (111 == viewType) {
            viewHolder = new BindingViewHolder<>(DataBindingUtil.bind(headerView));
        } else if (113 == viewType) {
            LogUtils.logDebug("onCreateViewHolder()。。。。1111.。。因为加载更多的View，有可能会创建多个，所以没必要做成员变量");
            // The first request builds the LoadMoreView and its holder and hands them the listener
            // and deadline flag; the LoadMoreView needs recyclerView, which
            // onAttachedToRecyclerView sets.
            if (loadMoreHolder == null) {
                if (loadMoreView == null) {
                    loadMoreView = new LoadMoreView(parent.getContext(), parent, recyclerView);
                }

                loadMoreHolder = new BindingViewHolder<>(loadMoreView.getBinding());
                if (loadMoreListener != null) {
                    loadMoreView.setOnLoadMoreListener(loadMoreListener);
                }
                loadMoreView.setDeadline(deadlineEnabled);
            } else {
                // On later requests the same root view is detached from its old parent so
                // RecyclerView can attach it again.
                View localView = loadMoreHolder.getBinding().getRoot();
                ViewGroup localViewGroup = (ViewGroup) localView.getParent();
                LogUtils.logDebug("onCreateViewHolder()。。。。viewGroup移除了。。888888.。。viewGroup=" + localViewGroup);
                if (localViewGroup != null) {
                    try {
                        localViewGroup.removeView(localView);
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
            }

            viewHolder = loadMoreHolder;
        } else {
            viewHolder = new BindingViewHolder<>(DataBindingUtil.inflate(inflater, layoutId, parent, false));
        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows need no binding, and data rows shift back by the header count, so item 0
        // sits at position 1 when a header exists.
        switch (getItemViewType(position)) {
            case 111:
                break;
            case 113:
                // Applies loadMoreState on bind; with STATE_LOADING_SHOW this calls the listener,
                // so scrolling the row into view requests the next page.
                if (loadMoreView != null && loadMoreEnabled) {
                    loadMoreView.updateState(loadMoreState);
                }
                break;
            default:
                super.onBindViewHolder(holder, position - getHeaderCount());
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {

        // Example: a header, 20 items and load-more shown give 22 rows, where position 0 is 111,
        // 21 is 113 and 1 to 20 are 112.
        if (hasHeader() && position == 0) {
            return 111;
        } else if (isLoadMoreShown() && position >= getItemCount() - 1) {
            return 113;
        }

        return 112;
    }




    @Override
    public int getItemCount() {
        final int size = getDataCount() + getHeaderCount();
        return size + (isLoadMoreShown() ? 1 : 0);
    }





    public int getDataCount() {
        return items.size();
    }



    protected boolean isLoadMoreShown() {
        // MIN_COUNT_TO_LOAD is 4, so at least five items are needed; with four or fewer the
        // load-more row is left out of the count.
        return loadMoreEnabled && getDataCount() > AdapterAccessTool.MIN_COUNT_TO_LOAD;
    }




    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // In a grid, the header and load-more rows take the full span count while data rows take
        // one cell.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if ((position == 0 && hasHeader())
                            || (isLoadMoreShown() && position >= getItemCount() - 1)
                            ) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        return 1;
                    }

                }
            });
        }
    }




    private boolean hasHeader() {
        return headerView != null;
    }




    public int getHeaderCount() {
        return hasHeader() ? 1 : 0;
    }



    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }



    /**
     * Replaces the list, and a null or empty list just clears it. Example: with pageSize 20, 15
     * items give STATE_DEADLINE, while 20 or 25 items give STATE_LOADING_SHOW.
     */
    public void setData(List list, boolean isRefresh) {
        items.clear();
        if (list == null || list.size() == 0) {
            // The item count may change, so the whole list is redrawn.
            notifyDataSetChanged();
            return;
        }

        if (loadMoreEnabled)loadMoreState = LoadMoreView.STATE_LOADING_SHOW;

        loadedCount = list.size();
        items.addAll(list);

        if (loadMoreEnabled && pageSize > loadedCount)
            loadMoreState = LoadMoreView.STATE_DEADLINE;

        if (loadMoreEnabled && pageSize == loadedCount)
            loadMoreState = LoadMoreView.STATE_LOADING_SHOW;

        notifyDataSetChanged();//刷新数据.

        // Recorded so a following load-more appendData inserts after these rows.
        previousCount = getDataCount();//完成了数据显示，previousCount才起作用
    }




    public void setClearOnRefresh(boolean clear) {
        clearOnRefresh = clear;
    }



    /**
     * With isLoadMore true the batch is added after the existing items; with false it replaces
     * them. An empty batch ends paging on load-more, or clears the list on refresh.
     */
    public void appendData(List list, boolean isLoadMore) {
        if (list == null || list.size() == 0) {
            if (isLoadMore) {
                loadMoreState = LoadMoreView.STATE_DEADLINE;
                // The payload carries the new state to the last row, the load-more row, which
                // rebinds and shows the end state.
                notifyItemChanged(getItemCount() - 1, loadMoreState);
            } else {//刷新，并且没有加下去的数据.
                //会调用重载了的getItemCount();
                items.clear();
                notifyDataSetChanged();
            }

            return;
        }

        if (isLoadMore) {
            // Covers a first load-more that no earlier setData or appendData has recorded a count
            // for.
            if (previousCount == 0) previousCount = getDataCount();
        } else {//刷新
            // With clearOnRefresh the emptied list is shown at once, before the new batch is
            // added.
            if (clearOnRefresh) {
                items.clear();
                notifyDataSetChanged();
            } else {
                items.clear();//如果加载更多，是true，不让把原有的数据给删除了。
            }

            if (loadMoreEnabled) loadMoreState = LoadMoreView.STATE_LOADING_SHOW;

        }

        loadedCount = list.size();
        items.addAll(list);

        if (loadMoreEnabled && pageSize > loadedCount)
            loadMoreState = LoadMoreView.STATE_DEADLINE;

        // Example: a header and 20 existing items plus 20 new ones insert positions 21 to 40, then
        // the last row is refreshed with the state.
        if (isLoadMore) {

            if (pageSize <= loadedCount) loadMoreState = LoadMoreView.STATE_LOADING_SHOW;
            //加载更多且有新数据的时候.
            notifyItemRangeInserted(previousCount + getHeaderCount(), loadedCount);
            notifyItemChanged(getItemCount() - 1, loadMoreState);//刷新加载更多的信息
        } else {
            if (loadMoreEnabled && pageSize == loadedCount)
                loadMoreState = LoadMoreView.STATE_LOADING_SHOW;


            notifyDataSetChanged();//会调用重载了的getItemCount(); getItemViewType():不负责刷新数据
        }

        previousCount = getDataCount();//完成了数据显示，previousCount才起作用

    }


    /**
     * 全部替换数据。
     * @param datas
     */
    public synchronized void replaceItems(List<T> datas) {
        // Replaces the items without touching paging state or counts.
        items.clear();
        items.addAll(datas);
        notifyDataSetChanged();
    }


    protected interface AdapterAccessTool {
        /**
         * Items must exceed this count before the load-more row is added.
         */
        int MIN_COUNT_TO_LOAD = 4;
    }



    public void setOnLoadMoreListener(LoadMoreView.OnLoadMoreListener listener) {
        // Registering a listener also turns load-more on.
        this.loadMoreEnabled = true;//有加载更多的监听器，那么就是允许加载更多
        this.loadMoreListener = listener;
    }


    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }


    public void setViewAttachToWindowListener(ViewAttachListener listener) {
        attachListener = listener;
    }
}
