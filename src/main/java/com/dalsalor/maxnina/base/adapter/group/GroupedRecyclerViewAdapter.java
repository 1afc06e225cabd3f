package com.dalsalor.maxnina.base.adapter.group;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.base.adapter.BindingViewHolder;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.ItemBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of groups, each shown as an optional header row, its children and an optional footer
 * row. Rows are data-bound: a child row gets its child as "item" (62) and the item callback as
 * "listener" (7); headers and footers are bound by the subclass.
 */
public abstract class GroupedRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 2;
    public static final int TYPE_FOOTER = 4;
    public static final int TYPE_CHILD = 33333;

    private static final int KIND_HEADER = 0;
    private static final int KIND_FOOTER = 1;
    private static final int KIND_CHILD = 2;

    protected Context context;
    /**
     * The adapter owns this list. setData copies into it, and getData returns this same list, so
     * changes made through getData show only after a notify call.
     */
    protected ArrayList<T> groups = new ArrayList<>();
    private Callback itemCallback;
    private ItemBinder<T> itemBinder;
    /**
     * Position of the last getItemViewType call; onCreateViewHolder follows it for that position
     * and uses it to tell a header, footer or child view type apart.
     */
    private int tempPosition;

    public GroupedRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public abstract Object getChild(T group, int childPosition);

    public abstract int getChildrenCount(int groupPosition);

    @LayoutRes
    public abstract int getHeaderLayout(int viewType);

    @LayoutRes
    public abstract int getFooterLayout(int viewType);

    @LayoutRes
    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BindingViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BindingViewHolder holder, int groupPosition);

    public int getGroupCount() {
        return groups.size();
    }

    public boolean hasHeader(int groupPosition) {
        return true;
    }

    public boolean hasFooter(int groupPosition) {
        return true;
    }

    public int getHeaderViewType(int groupPosition) {
        return TYPE_HEADER;
    }

    public int getFooterViewType(int groupPosition) {
        return TYPE_FOOTER;
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    /**
     * Children of a group that is not enabled are bound without the item callback, so they take
     * no clicks.
     */
    public boolean isGroupEnabled(int groupPosition) {
        return true;
    }

    public List<T> getData() {
        return groups;
    }

    /**
     * A null list clears all groups. Later changes to the passed list do not reach the adapter.
     */
    public void setData(List<T> list) {
        groups.clear();
        if (list != null) {
            groups.addAll(list);
        }
        notifyDataChanged();
    }

    public void clearData() {
        groups.clear();
        notifyDataChanged();
    }

    /**
     * Number of rows: headers, children and footers of all groups.
     */
    public int getDataCount() {
        return getItemCount();
    }

    public void setItemCallback(Callback callback) {
        itemCallback = callback;
    }

    /**
     * The binder is called for each child row with its group and its position in the group.
     */
    public void setItemBinder(ItemBinder<T> binder) {
        itemBinder = binder;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Only groups before groupPosition are counted, so the start row is the same before and after
     * this group's children change. Groups before it must not change in between.
     */
    public void notifyChildrenInserted(int groupPosition, int childPosition, int count) {
        notifyItemRangeInserted(getPositionForChild(groupPosition, childPosition), count);
    }

    public void notifyChildrenRemoved(int groupPosition, int childPosition, int count) {
        notifyItemRangeRemoved(getPositionForChild(groupPosition, childPosition), count);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // For example, a group with a header, 3 children and a footer gives 5 rows, and a second
        // with a header, 2 children and a footer gives 4, for 9 in total.
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        tempPosition = position;
        return getItemType(position);
    }

    /**
     * View type of the row at position, without the side effect of getItemViewType.
     */
    public int getItemType(int position) {
        int groupPosition = getGroupPositionForPosition(position);
        switch (getKind(position, groupPosition)) {
            case KIND_HEADER:
                return getHeaderViewType(groupPosition);
            case KIND_FOOTER:
                return getFooterViewType(groupPosition);
            default:
                return getChildViewType(groupPosition, getChildPosition(groupPosition, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        // The kind comes from tempPosition, not from viewType, and viewType only picks the layout
        // within that kind. A holder created without a getItemViewType call for the same row gets
        // the kind of whichever row was asked last.
        switch (getKind(tempPosition)) {
            case KIND_HEADER:
                layoutId = getHeaderLayout(viewType);
                break;
            case KIND_FOOTER:
                layoutId = getFooterLayout(viewType);
                break;
            default:
                layoutId = getChildLayout(viewType);
                break;
        }
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BindingViewHolder) holder, position);
    }

    /**
     * Binds the row at position: headers and footers through the subclass, children with their
     * item, the item callback and the item binder.
     */
    public void bindViewHolder(BindingViewHolder holder, int position) {
        int groupPosition = getGroupPositionForPosition(position);
        switch (getKind(position, groupPosition)) {
            case KIND_HEADER:
                onBindHeaderViewHolder(holder, groupPosition);
                break;
            case KIND_FOOTER:
                onBindFooterViewHolder(holder, groupPosition);
                break;
            default:
                int childPosition = getChildPosition(groupPosition, position);
                ViewDataBinding binding = holder.getBinding();
                // The binder runs first, so the item and listener set below replace any value it
                // gives those two variables.
                if (itemBinder != null) {
                    itemBinder.onBind(groups.get(groupPosition), childPosition, binding);
                }
                binding.setVariable(BR.item, getChild(groups.get(groupPosition), childPosition));
                binding.setVariable(BR.listener, isGroupEnabled(groupPosition) ? itemCallback : null);
                break;
        }
        // This applies the bindings now rather than on the next frame, so the row is laid out with
        // this position's values.
        holder.getBinding().executePendingBindings();
    }

    /**
     * Group of the row at position, or -1 past the last row.
     */
    public int getGroupPositionForPosition(int position) {
        // This is linear in the number of groups and runs for every row type and bind. With the
        // 5-row and 4-row groups above, position 4 gives 0, position 5 gives 1 and position 9
        // gives -1.
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
            if (position < count) {
                return i;
            }
        }
        return -1;
    }

    public int getGroupPosition(int position) {
        return getGroupPositionForPosition(position);
    }

    /**
     * Index within its group of the child at position.
     */
    public int getChildPosition(int groupPosition, int position) {
        // With the groups above, position 7 lies in group 1, which starts at row 5 and has a
        // header, so it is child 7 - 5 - 1 = 1. On a header row this gives -1.
        return position - countGroupRange(0, groupPosition) - (hasHeader(groupPosition) ? 1 : 0);
    }

    private int getPositionForChild(int groupPosition, int childPosition) {
        // This is the inverse of getChildPosition: group 1, child 1 gives 5 + 1 + 1 = 7.
        return countGroupRange(0, groupPosition) + (hasHeader(groupPosition) ? 1 : 0) + childPosition;
    }

    private int getKind(int position) {
        return getKind(position, getGroupPositionForPosition(position));
    }

    private int getKind(int position, int groupPosition) {
        int start = countGroupRange(0, groupPosition);
        // A group with a header, a footer and no children has two rows: start is the header and
        // start + 1 is the footer.
        if (hasHeader(groupPosition) && position == start) {
            return KIND_HEADER;
        }
        // The footer is the last row of the group, and every row between the header and the footer
        // is a child.
        if (hasFooter(groupPosition) && position == start + countGroupItem(groupPosition) - 1) {
            return KIND_FOOTER;
        }
        return KIND_CHILD;
    }

    private int countGroupItem(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition)
                + (hasFooter(groupPosition) ? 1 : 0);
    }

    private int countGroupRange(int start, int end) {
        int count = 0;
        for (int i = start; i < end; i++) {
            count += countGroupItem(i);
        }
        return count;
    }
}
