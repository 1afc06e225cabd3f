/*
 * Shows share targets in a RecyclerView, one row per ShareBean, and inflates each row from the
 * share_item layout through data binding. onCreateViewHolder and onBindViewHolder pass their work
 * to the public createShareHolder and bindShareItem. Each row gets the adapter's current listener
 * when it is bound, and a tap reports that row's layout position.
 */
package com.dalsalor.maxnina.work.product.details.Adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.ShareItemBinding;
import com.dalsalor.maxnina.work.product.details.domain.ShareBean;

import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter {
    /**
     * The constructor requires this list to be non-null, so getItemCount calls size() without a
     * check.
     */
    private List<ShareBean> shareItems;
    private OnShareItemClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createShareHolder.
        bindShareItem((ShareHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createShareHolder(parent, viewType);
    }

    public interface OnShareItemClickListener {
        void onShareItemClick(int position);
    }

    public ShareAdapter(List<ShareBean> shareItems, OnShareItemClickListener clickListener) {
        if (shareItems == null) {
            // A null list fails at once; an empty list is accepted and shows no rows.
            throw new NullPointerException("Data can not be empty.");
        }
        this.shareItems = shareItems;
        this.clickListener = clickListener;
    }

    /**
     * Only rows bound after this call get the new listener; rows already bound keep the old one
     * until they are bound again.
     */
    public void setClickListener(OnShareItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ShareHolder createShareHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final ShareItemBinding binding = (ShareItemBinding) DataBindingUtil.bind(layoutInflater.inflate(R.layout.share_item, null, false));
        return new ShareHolder(binding);
    }

    public void bindShareItem(ShareHolder holder, int position) {
        holder.bind(shareItems.get(position));
        holder.setClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return shareItems.size();

    }

    class ShareHolder extends RecyclerView.ViewHolder {
        private ShareItemBinding binding;

        ShareHolder(ShareItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ShareBean bean) {
            if (bean.getIcon() != null) {
                binding.shareItemImg.setImageDrawable(bean.getIcon());
            }
            // A null or empty app name is shown as an empty string, and a null icon leaves the
            // image view's drawable unchanged.
            binding.shareItemText.setText(TextUtils.isEmpty(bean.getAppName()) ? "" : bean.getAppName());
        }

        public void setClickListener(final OnShareItemClickListener listener) {
            // A null listener leaves any click handler already on the row in place.
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, so it is the row's place at
                        // tap time rather than at bind time.
                        listener.onShareItemClick(getLayoutPosition());
                    }
                });
            }
        }
    }
}
