/*
 * Binds an empty-state layout to three plain values: a message for the text view, an image name
 * handed to ViewSizeHelper for the image view, and a count that decides whether the container
 * shows. Each setter stores its value, marks one dirty bit and schedules a rebind. executeBindings
 * then substitutes a fallback for a null value and updates only the views whose bits are set. No
 * value is observable, so the screen changes only through a setter.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.ViewSizeHelper;

public class EmptyListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView messageText;
    // variables
    @Nullable
    private String message;
    @Nullable
    private String imageUrl;
    @Nullable
    private Integer count;

    /**
     * Bit layout: 0x1 message, 0x2 imageUrl, 0x4 count, 0x8 full rebind. Every mask in
     * executeBindings includes 0x8, so a full rebind refreshes all three views.
     */
    private long dirtyFlags = -1;

    public EmptyListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable slots, which is why onFieldChange returns false in every case.
    super(bindingComponent, root, 0);
        // Three slots are mapped: 0 container, 1 image view, 2 message text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        imageView = ((ImageView) bindings[1]);
        imageView.setTag(null);
        container = ((LinearLayout) bindings[0]);
        container.setTag(null);
        messageText = ((TextView) bindings[2]);
        messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * BR.text sets the message, BR.imageUrl the image name and BR.filterIndex the count; any other
     * id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.text == variableId) {
            setMessage((String) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (BR.filterIndex == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable String message) {
        this.message = message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.filterIndex);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so bits set by a setter during this pass are kept for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String messageMessingMessageStringEmptyMessageTrueEmptyMessageWebClientGetStringR_string_no_data_k106 = null;
        java.lang.String messageEmptyProductMessageFalseMessage = null;
        java.lang.String message = this.message;
        boolean javaLangObjectNullimageUrl = false;
        boolean countJavaLangObjectNull = false;
        java.lang.String imageUrl = this.imageUrl;
        java.lang.Integer count = this.count;
        int countContainerAndroidViewViewGONEContainerAndroidViewViewVISIBLE = 0;
        boolean imageUrlJavaLangStringEmpty = false;

        // Mask 0x9 covers a message change or a full rebind. A null message leads to the string
        // resource no_data_k106 below, and any other value is shown as given.
        if ((dirtyFlags & 0x9L) != 0) {


            // read message == null
            javaLangObjectNullimageUrl = (message) == (null);
        if ((dirtyFlags & 0x9L) != 0) {
            if(javaLangObjectNullimageUrl) {
                    // Bits 0x20 and 0x10 only record the branch in the local copy; 0x80/0x40 and
                    // 0x200/0x100 below do the same.
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        }
        // A null imageUrl becomes the drawable name "empty_product" before it is passed to
        // ViewSizeHelper.
        if ((dirtyFlags & 0xaL) != 0) {


            // read imageUrl == null
            imageUrlJavaLangStringEmpty = (imageUrl) == (null);
        if ((dirtyFlags & 0xaL) != 0) {
            if(imageUrlJavaLangStringEmpty) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        }
        // safeUnbox turns a null count into 0, so a missing count shows the container just as a
        // count of 0 does. A count of 3 sets GONE, which hides the container and also takes it out
        // of layout.
        if ((dirtyFlags & 0xcL) != 0) {


            // read count == 0
            countJavaLangObjectNull = safeUnbox(count) == 0;
        if ((dirtyFlags & 0xcL) != 0) {
            if(countJavaLangObjectNull) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

            // read count == 0 ? View.VISIBLE : View.GONE
            countContainerAndroidViewViewGONEContainerAndroidViewViewVISIBLE = countJavaLangObjectNull ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // read message == null ? @string/no_data_k106 : message
            messageMessingMessageStringEmptyMessageTrueEmptyMessageWebClientGetStringR_string_no_data_k106 = javaLangObjectNullimageUrl ? messageText.getResources().getString(R.string.no_data_k106) : message;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // read imageUrl == null ? "empty_product" : imageUrl
            messageEmptyProductMessageFalseMessage = imageUrlJavaLangStringEmpty ? "empty_product" : imageUrl;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ViewSizeHelper.setDrawableByName(this.imageView, messageEmptyProductMessageFalseMessage);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.container.setVisibility(countContainerAndroidViewViewGONEContainerAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, messageMessingMessageStringEmptyMessageTrueEmptyMessageWebClientGetStringR_string_no_data_k106);
        }
    }

    @NonNull
    public static EmptyListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding proceeds only for the root view of the empty_list layout; any other view throws,
        // with its tag in the message.
        if (!"layout/empty_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyListBinding(bindingComponent, view);
    }
}
