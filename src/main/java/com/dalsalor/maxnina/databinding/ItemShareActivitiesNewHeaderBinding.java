/*
 * Shows a header whose earn text depends on the shared observable flag GlobalStore.showEmpty
 * rather than on a binding variable. The binding observes the flag through slot 0, so a change to
 * it arrives in onFieldChange, sets bit 1 and leads to a rebind. executeBindings then reads the
 * flag again and sets the matching string.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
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

public class ItemShareActivitiesNewHeaderBinding extends ViewDataBinding  {

private static final IncludedLayouts sIncludes;
private static final SparseIntArray sViewsWithIds;

@NonNull
public final TextView earnText;

private long mDirtyFlags = -1;

@NonNull
private final ConstraintLayout rootLayout;

static

{
sIncludes=null;
sViewsWithIds=null;
}

public ItemShareActivitiesNewHeaderBinding(DataBindingComponent bindingComponent,@android.support.annotation.NonNull View root)
{
// One observable slot is reserved, used by updateRegistration in executeBindings for the global
// flag.
super(bindingComponent,root,1);
final Object[] bindings=mapBindings(bindingComponent,root,2,sIncludes,sViewsWithIds);
rootLayout=(ConstraintLayout)bindings[0];
rootLayout.setTag(null);
earnText=(TextView)bindings[1];
earnText.setTag(null);
setRootTag(root);

invalidateAll();
return;
}public static ItemShareActivitiesNewHeaderBinding bind(@android.support.annotation.NonNull View view,@Nullable DataBindingComponent bindingComponent)

{if(!"layout/item_share_activities_new_header_0".equals(view.getTag())){
throw new RuntimeException("view tag isn\'t correct on view:"+view.getTag());
}
return new ItemShareActivitiesNewHeaderBinding(bindingComponent,view);
}@Override
public void invalidateAll()

{synchronized(this){mDirtyFlags=2;
}requestRebind();
}@Override
public boolean hasPendingBindings()

{synchronized(this){if(mDirtyFlags!=0){
return true;
}
}return false;
}@Override
public boolean setVariable(int variableId,@Nullable Object variable)

{boolean variableSet=true;
return variableSet;
}@Override
protected boolean onFieldChange(int localFieldId,Object object,int fieldId)
{switch(localFieldId){case 0:{return onChangeEarnFlag((ObservableBoolean)object,fieldId);
}}return false;
}private boolean onChangeEarnFlag(ObservableBoolean EarnFlag,int fieldId)

{if(fieldId==BR._all){synchronized(this){mDirtyFlags|=1;
}
return true;
}return false;
}// Observes the global flag and shows the matching earn text.
@Override
protected void executeBindings()
{long dirtyFlags=0;
synchronized(this){dirtyFlags=mDirtyFlags;
mDirtyFlags=0;
}
ObservableBoolean earnFlag=null;
boolean earnFlagGet=false;
java.lang.String earnTextAndroidStringYouCanEar003K796EarnTextAndroidStringYouCanEarK796=null;
if((dirtyFlags & 3)!=0){
// The static flag is read again on each pass and registered in slot 0, which keeps the binding
// listening to whatever object the field holds at that time.
earnFlag=com.dalsalor.maxnina.app.GlobalStore.showEmpty;
updateRegistration(0,earnFlag);

// A null flag leaves earnFlagGet false, which selects the plain earn string.
if(earnFlag!=null){
earnFlagGet=earnFlag.get();
}
if((dirtyFlags & 3)!=0){if(earnFlagGet){
dirtyFlags|=8;
}else{
dirtyFlags|=4;
}
}earnTextAndroidStringYouCanEar003K796EarnTextAndroidStringYouCanEarK796=earnFlagGet?earnText.getResources().getString(R.string.you_can_earn_003_k796):earnText.getResources().getString(R.string.you_can_earn_k796);
}
if((dirtyFlags & 3)!=0){TextViewBindingAdapter.setText(this.earnText,earnTextAndroidStringYouCanEar003K796EarnTextAndroidStringYouCanEarK796);
}}
}
