/*
 * Wraps another RecyclerView adapter and appends one footer row that shows a load-more state.
 * canLoadMore decides whether that footer exists, and getItemCount, getItemViewType and the grid
 * and staggered span hooks all follow the same test. New data arrives through updateData or, when
 * a PageLoader is set, through loadPage. Both change the items list, notify either the inserted
 * range or the whole set, and store a numeric loadState that is handed to the footer view when it
 * is bound. When present, the footer is the last position, and it is built once and then reused.
 */
package com.dalsalor.maxnina.base.adapter.wrap;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.dalsalor.maxnina.base.adapter.BindingViewHolder;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.tools.LogUtils;

import java.util.List;

public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Returned by getItemViewType for the footer position and checked in onCreateViewHolder and
     * onBindViewHolder, so a wrapped adapter view type equal to this value would be routed to the
     * footer.
     */
    private static final int TYPE_LOAD_MORE = 323233;

    /**
     * The list that setItems, updateData and loadPage write into; only the two-argument
     * constructor sets it, so those methods need that constructor.
     */
    private List<Object> items;
    private RecyclerView.Adapter wrappedAdapter;
    private LoadMoreView loadMoreView;// 正常来说希望只添加一次
    /**
     * One footer holder, created on the first TYPE_LOAD_MORE request and returned for every later
     * one.
     */
    private BindingViewHolder footHolder;
    private boolean loadMoreEnabled; // whether the next page loads at the end of the list
    private boolean footerEnabled; // 为true时，数据项数超过visibleThreshold即显示footer
    private LoadMoreView.OnLoadMoreListener loadMoreListener;

    public LoadMoreWrapper() {

    }

    public LoadMoreWrapper(RecyclerView.Adapter wrappedAdapter, List items
             ) {
        this.wrappedAdapter = wrappedAdapter;
        this.items = items;
    }

    // 替换全部数据并刷新列表
    public void setItems(List<?> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * True for any position at or past the wrapped adapter's count while the footer exists; with
     * 20 data items the footer sits at position 20.
     */
    protected boolean isLoadMorePosition(int position) {
        return canLoadMore() && position >= wrappedAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadMorePosition(position) ? TYPE_LOAD_MORE : wrappedAdapter.getItemViewType(position);
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setFooterEnabled(boolean footerEnabled) {
        this.footerEnabled = footerEnabled;
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The first footer request builds the LoadMoreView with the RecyclerView saved in
        // onAttachedToRecyclerView and copies the listener and footerEnabled into it; these are
        // applied only here, on creation.
        if (i == TYPE_LOAD_MORE) {
            if (footHolder == null) {// 只创建一次
                if (loadMoreView == null) {
                    loadMoreView = new LoadMoreView(viewGroup.getContext(), viewGroup, recyclerView);
                }
                footHolder = new BindingViewHolder(loadMoreView.getBinding());
                if(loadMoreListener != null)
                    loadMoreView.setOnLoadMoreListener(loadMoreListener);

                loadMoreView.setDeadline(footerEnabled);
            }else{
                // A View may have only one parent, so the reused footer root is detached from its
                // previous parent before the holder is handed back.
                ViewGroup view = (ViewGroup) footHolder.getBinding().getRoot().getParent();
                LogUtils.logDebug("onCreateViewHolder()。。。。viewGroup移除了。。888888.。。viewGroup="+view);
                if(view != null)// 复用footer前先从原父布局移除
                    try {
                        view.removeView(footHolder.getBinding().getRoot());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

            }
            return footHolder;
        }
        else
            return wrappedAdapter.onCreateViewHolder(viewGroup, i);
    }

    public void setPageSize(int pageSize){
        this.pageSize = pageSize;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_LOAD_MORE) {
            LogUtils.logDebug("onBindViewHolder()。。加载更多。。。=="+viewType);
            // The footer receives the current loadState only while loading is enabled.
            if (loadMoreView != null && loadMoreEnabled) {
                loadMoreView.updateState(loadState);
            }
        } else {
            wrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    /**
     * With the defaults pageSize 20 and visibleThreshold 8, 20 items give a footer, 10 items give
     * one only when footerEnabled is true, and 5 items never do.
     */
    protected boolean canLoadMore() {
        return loadMoreEnabled && (wrappedAdapter.getItemCount() >= pageSize
                || (footerEnabled && wrappedAdapter.getItemCount() > visibleThreshold)
        );
    }

    // isLoadingMore为true时追加数据，否则替换全部数据
    public void updateData(List item, boolean isLoadingMore){
        // For null or empty input, a load-more call sets loadState to 101 and refreshes only the
        // last row (the footer); a replace call clears the list and resets insertStart.
        if(item == null || item.size() == 0){
            if(isLoadingMore){
                this.loadState = 101;
                notifyItemChanged(getItemCount() - 1, loadState);
            }else{
                items.clear();
                notifyDataSetChanged();
                resetInsertStart();
            }
            return;
        }
        if(isLoadingMore){
            // insertStart carries over from the previous call unless it is zero, in which case it
            // is taken from the current data count.
            if(insertStart == 0)
                insertStart = getDataCount();
        }else {
            items.clear();
            if(loadMoreEnabled)
                loadState = 100;
        }

        newItemCount = item.size();
        items.addAll(item);
        // A short page marks 101: with pageSize 20, 12 new items set 101, while a full 20 sets 100
        // in the branches below.
        if(loadMoreEnabled) {
            if (pageSize > newItemCount)
                loadState = 101;
        }

        if(isLoadingMore){
            if(pageSize <= newItemCount)
                loadState = 100;
            // An append notifies only the new range; 5 items after 40 insert positions 40 to 44,
            // then the footer row gets loadState as a change payload.
            notifyItemRangeInserted(insertStart, newItemCount);
            notifyItemChanged(getItemCount() - 1, loadState);// 刷新footer
        } else {
            if(loadMoreEnabled && pageSize == newItemCount)// loadMoreEnabled默认false
                loadState = 100;
            notifyDataSetChanged();
        }

        // Stores the data count as the start position for the next append.
        insertStart = getDataCount();
    }

    //isLoadMore=false，表示第一次加载，isLoadMore=true，表示加载更多。
    public void loadPage(int page, List until, boolean isLoadMore){
        // Does nothing until setPageLoader has been called.
        if (pageLoader != null) {
            if(!isLoadMore && page == 0)
                loadState = 100;
            if(until != null && until.size() != 0) {
                // The count is read before fillPage so that the inserted range starts at the old
                // end of the data.
                insertStart = wrappedAdapter.getItemCount();
                newItemCount = until.size();
                pageLoader.fillPage(items, page, until, isLoadMore);
                if(isLoadMore)
                    notifyItemRangeInserted(insertStart, newItemCount);
                else
                    notifyDataSetChanged();
                // A full page sets 100 without asking the loader; a shorter page asks isLastPage
                // through updateLoadState.
                if(pageSize <= newItemCount)
                    loadState = 100;
                else
                    updateLoadState(page,isLoadMore);
            }else{
                // An empty result on a first load still passes the empty list to fillPage when
                // page is 0 and redraws everything; on a load-more call nothing is inserted.
                if(!isLoadMore){
                    if(page == 0)
                        pageLoader.fillPage(items, page, until, isLoadMore);
                    notifyDataSetChanged();
                }
                updateLoadState(page, isLoadMore);
            }
        }
    }

    /**
     * On the last page the state depends on the list length: more than 6 data items give 101,
     * while 6 or fewer give 102; any other page gives 100. Only a load-more call refreshes the
     * footer row here.
     */
    public void updateLoadState(int page, boolean isLoadMore) {
        if(pageLoader.isLastPage(page)){
            // 没有更多数据：列表较长与较短时footer状态不同
            if(wrappedAdapter.getItemCount() > 6)
                loadState = 101;
            else
                loadState = 102;
        }else {
            loadState = 100;
        }
        if(isLoadMore)
            notifyItemChanged(getItemCount() - 1, loadState);// 刷新footer
    }

    /**
     * Saved on attach and passed to the LoadMoreView built in onCreateViewHolder.
     */
    private RecyclerView recyclerView;
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        LogUtils.logDebug("hahahhahaha,111111111111111111111");
        // On a GridLayoutManager the footer spans the whole row, and other positions keep the
        // lookup the manager had before.
        setupSpanSize(wrappedAdapter, recyclerView, new SpanSizeResolver() {
            @Override
            public int resolveSpanSize(GridLayoutManager manager, GridLayoutManager.SpanSizeLookup spanSizeLookup, int position) {
                LogUtils.logDebug("hahahhahaha,22222222222222222222");
                boolean isLoadingMorePos = isLoadMorePosition(position);
                if (isLoadingMorePos) return manager.getSpanCount();
                if (spanSizeLookup != null) return spanSizeLookup.getSpanSize(position);
                return 1;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        wrappedAdapter.onViewAttachedToWindow(holder);
        // StaggeredGridLayoutManager has no span lookup, so the footer is stretched across all
        // columns through its layout params once it is attached.
        if (isLoadMorePosition(holder.getLayoutPosition())) {
            setFullSpanIfStaggered(holder);
        }
    }

    /**
     * 瀑布流方式展示
     * @param holder
     */
    private void setFullSpanIfStaggered(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) lp;
            params.setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer whenever canLoadMore holds.
        return wrappedAdapter.getItemCount() + (canLoadMore() ? 1 : 0);
    }

    public int getDataCount() {
        return wrappedAdapter.getItemCount();
    }

    public List<?> getItems() {
        return items;
    }

    public void setOnLoadMoreListener(LoadMoreView.OnLoadMoreListener listener) {
        // Setting a listener also turns loading on, which can make the footer appear.
        loadMoreEnabled = true;

        loadMoreListener = listener;
    }

    /**
     * Forwards the attach to the given adapter first, then, only for a GridLayoutManager, replaces
     * its span lookup with one that sends every position to the resolver together with the
     * previous lookup.
     */
    public void setupSpanSize(final RecyclerView.Adapter adapter,RecyclerView recyclerView,final SpanSizeResolver resolver) {
        adapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    LogUtils.logDebug("hahahhahaha,444444444444444444444444");
                    return resolver.resolveSpanSize(gridLayoutManager, spanSizeLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    public interface SpanSizeResolver {
        int resolveSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup, int position);
    }

    public void resetInsertStart(){
        insertStart = getDataCount();
    }
    private int insertStart;
    private int newItemCount;
    /**
     * Defaults are a footer threshold of 8 items, a page size of 20 and a starting loadState of
     * 100.
     */
    private int visibleThreshold = 8;
    private int loadState = 100;
    private int pageSize = 20;
    private PageLoader pageLoader;

    public void setPageLoader(PageLoader mPageLoader){
        pageLoader = mPageLoader;
    }

    /**
     * loadPage passes fillPage the wrapper's items list, the page number, the received rows and
     * the load-more flag; isLastPage decides the state in updateLoadState.
     */
    public interface PageLoader {
        void fillPage(List<Object> until, int currentPage, List total, boolean isChangeOrLoadMore);
        boolean isLastPage(int page);
    }

}
