/*
 * Binds one invite-record list row from a ShareInviteRecordBean. setInviteRecord stores the bean,
 * sets bit 0 and requests a rebind; executeBindings then copies the customer name, creation time,
 * status and rebate into four text views and colors the rebate by the bean's is_get value. The
 * layout has no observable fields, so only the setter and invalidateAll's bit 1 trigger work.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.share.domain.ShareInviteRecordBean;

public class ShareInviteRecordItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView customerNameText;
    @NonNull
    public final TextView rebateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    private long dirtyFlags;
    @Nullable
    private ShareInviteRecordBean inviteRecord;

    public ShareInviteRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which is why onFieldChange returns false without looking at its
        // arguments.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEWS_WITH_IDS);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.customerNameText = (TextView) bindings[1];
        this.customerNameText.setTag((Object) null);
        this.rebateText = (TextView) bindings[4];
        this.rebateText.setTag((Object) null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag((Object) null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ShareInviteRecordItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged as the item_share_invite_record layout root, including an untagged
        // one, is rejected with an exception.
        if ("layout/item_share_invite_record_0".equals(view.getTag())) {
            return new ShareInviteRecordItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone is enough because the only mask used, 3, includes it.
            this.dirtyFlags = 2;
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
        // Only BR.item is accepted; any other id returns false and leaves the state unchanged.
        if (BR.item != variableId) {
            return false;
        }
        setInviteRecord((ShareInviteRecordBean) variable);
        return true;
    }

    public void setInviteRecord(@Nullable ShareInviteRecordBean InviteRecord) {
        this.inviteRecord = InviteRecord;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String rebate = null;
        int rebateColor = 0;
        // The bits are copied and cleared under the lock, so a record set during this pass still
        // leaves bit 0 set for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShareInviteRecordBean inviteRecord = this.inviteRecord;
        String status = null;
        String customerName = null;
        String timeText = null;
        if ((dirtyFlags & 3) != 0) {
            // With a null record every text stays null, which clears the views, and isGetValue
            // stays 0, so the rebate color falls to grey_999.
            int isGetValue = 0;
            if (inviteRecord != null) {
                status = inviteRecord.invite_status;
                isGetValue = inviteRecord.is_get;
                customerName = inviteRecord.invite_customer_name;
                timeText = inviteRecord.created_at;
                rebate = inviteRecord.rebate;
            }
            // Example: an is_get of 1 colors the rebate c1, while 0, 2 or any other value gives
            // grey_999.
            boolean isGet = isGetValue == 1;
            if ((dirtyFlags & 3) != 0) {
                if (isGet) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (isGet) {
                rebateColor = getColorFromResource(this.rebateText, R.color.c1);
            } else {
                rebateColor = getColorFromResource(this.rebateText, R.color.grey_999);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.customerNameText, customerName);
            this.rebateText.setTextColor(rebateColor);
            TextViewBindingAdapter.setText(this.rebateText, rebate);
            TextViewBindingAdapter.setText(this.statusText, status);
            TextViewBindingAdapter.setText(this.timeText, timeText);
        }
    }
}
