/*
 * Binds a points-record header made of a points TextView, a title TextView and an empty-view
 * ViewStub. The count comes from an ObservableField set through setPointsCount, which is watched
 * in observable slot 0. A new field or a change to it sets dirty bit 1, and invalidateAll sets bit
 * 2. executeBindings formats the field's value into the fun_points_k474 string resource and sets
 * it on the points text. It then runs the empty view's own bindings if that stub has been
 * inflated.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

public class HeadPointsRecordBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView pointsText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewStubProxy emptyView;
    @Nullable
    private ObservableField mPointsCount;
    private long mDirtyFlags = -1L;
    
    static {
        // The title and the stub are found by id and take slots 2 and 3; slots 0 and 1 come from
        // the binding tags on the container and the points text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_record_title, 2);
        sViewsWithIds.put(R.id.vs_empty_view, 3);
    }
    public HeadPointsRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the points field.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.pointsText = (TextView) bindings[1];
        this.pointsText.setTag(null);
        // Unlike the tagged views above, the title, taken from the id table, has no tag cleared.
        this.titleText = (TextView) bindings[2];
        // The stub is wrapped so it can be inflated later, and setContainingBinding links its
        // binding back to this one.
        this.emptyView = new ViewStubProxy((ViewStub) bindings[3] );
        this.emptyView.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, which passes the 3 mask.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The field arrives under the id userPoints; any other id returns false.
        if (BR.userPoints == variableId) {
            setPointsCount((ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setPointsCount(@Nullable ObservableField PointsCount) {
        // Stops watching any previous field and watches this one, so later changes to it reach
        // onFieldChange with slot 0; null stops watching.
        updateRegistration(0, PointsCount);
        this.mPointsCount = PointsCount;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.userPoints);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePointsCount((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangePointsCount(ObservableField PointsCount, int fieldId) {
        switch (fieldId) {
            // Only the _all field id marks bit 1; other ids return false and cause no rebind.
            case BR._all:
                synchronized (this) {
                        mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object pointsCountGet = null;
        java.lang.String pointsTextandroidStringFunPointsK474PointsCountGet = null;
        ObservableField pointsCount = mPointsCount;
        
        // 3 = 1 | 2: a new or changed field, or a full invalidate.
        if ((dirtyFlags & 3) != 0) {
            // With no field, or a field holding null, the value passed to the format is null.
            if (pointsCount != null) {
                // read PointsCount.get()
                pointsCountGet = pointsCount.get();
            }
            
            // The value goes in as an Object format argument, so any type stored in the field is
            // accepted; a field holding 120 yields the resource text formatted with 120 as its
            // argument.
            pointsTextandroidStringFunPointsK474PointsCountGet = pointsText.getResources().getString(R.string.fun_points_k474, pointsCountGet);
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.pointsText, pointsTextandroidStringFunPointsK474PointsCountGet);
        }
        // Runs on every pass regardless of dirty bits once the stub has been inflated, and no
        // variable is passed to that binding here.
        if ( emptyView.getBinding() != null) {
                executeBindingsOn(emptyView.getBinding());
        }
    }
    @NonNull
    public static HeadPointsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadPointsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HeadPointsRecordBinding)DataBindingUtil.inflate(inflater, R.layout.head_points_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeadPointsRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag.
        if (!"layout/head_points_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadPointsRecordBinding(bindingComponent, view);
    }
    
    
}
