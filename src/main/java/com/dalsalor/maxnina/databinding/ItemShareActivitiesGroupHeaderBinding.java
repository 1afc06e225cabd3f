/*
 * Binds a share-activities group header to an Integer status that selects its background, title
 * text and title background. setStatus stores the value, marks bit 1 and schedules a rebind.
 * executeBindings applies the choice. Status 0 chooses the white top background, status 1 chooses
 * the "today" text with the orange title, and other values fall back to the alternative drawables
 * and the "soon start" text.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

public class ItemShareActivitiesGroupHeaderBinding extends ViewDataBinding  {

private static final IncludedLayouts sIncludes;
private static final SparseIntArray sViewsWithIds;

@NonNull
private final View bgView;

/**
 * Dirty bits: 1 means the status changed, 2 means a full rebind; mask 3 in executeBindings accepts
 * either.
 */
private long mDirtyFlags = -1;

@NonNull
private final FrameLayout rootLayout;

@Nullable
private Integer mStatus;

@NonNull
private final TextView titleView;

static

{
sIncludes=null;
sViewsWithIds=null;
}

public ItemShareActivitiesGroupHeaderBinding(DataBindingComponent bindingComponent,@android.support.annotation.NonNull View root)
{
super(bindingComponent,root,0);
final Object[] bindings=mapBindings(bindingComponent,root,3,sIncludes,sViewsWithIds);
rootLayout=(FrameLayout)bindings[0];
rootLayout.setTag(null);
bgView=(View)bindings[1];
bgView.setTag(null);
titleView=(TextView)bindings[2];
titleView.setTag(null);
setRootTag(root);

invalidateAll();
return;
}public static ItemShareActivitiesGroupHeaderBinding bind(@android.support.annotation.NonNull View view,@Nullable DataBindingComponent bindingComponent)

{if(!"layout/item_share_activities_group_header_0".equals(view.getTag())){
throw new RuntimeException("view tag isn\'t correct on view:"+view.getTag());
}
return new ItemShareActivitiesGroupHeaderBinding(bindingComponent,view);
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

{boolean variableSet=true;if(BR.dividerType==variableId){
setStatus((Integer)variable);
}else{
variableSet=false;
}return variableSet;
}public void setStatus(@Nullable Integer Status)

{mStatus=Status;
synchronized(this){mDirtyFlags|=1;
}
notifyPropertyChanged(BR.dividerType);
super.requestRebind();
}@Override
protected boolean onFieldChange(int localFieldId,Object object,int fieldId)
{return false;
}

// Status 0 and 1 pick the header background, title text and title background.
@Override
protected void executeBindings()
{long dirtyFlags=0;
@Nullable Integer status;
// The flags are taken and cleared under the lock so that concurrent setStatus calls are kept for
// the next pass.
synchronized(this){dirtyFlags=mDirtyFlags;
mDirtyFlags=0;
}status=mStatus;
android.graphics.drawable.Drawable bgViewDrawableComp1=null;
java.lang.String titleViewAndroidStringTodayK797TitleViewAndroidStringSoonStartK798=null;
int statusValue=0;
boolean statusIsZero=false;
boolean statusIsOne=false;
@Nullable android.graphics.drawable.Drawable titleViewDrawableComp1=null;
// safeUnbox turns a null status into 0, so an unset status takes the status-0 branch.
if((dirtyFlags & 3)!=0){statusValue=safeUnbox(status);
statusIsZero=statusValue==(0);
statusIsOne=statusValue==(1);
if((dirtyFlags & 3)!=0){if(statusIsZero){
dirtyFlags|=8;
}else{
dirtyFlags|=4;
}
}if((dirtyFlags & 3)!=0){if(statusIsOne){
dirtyFlags|=32;
dirtyFlags|=128;
}else{
dirtyFlags|=16;
dirtyFlags|=64;
}
}bgViewDrawableComp1=statusIsZero?getDrawableFromResource(bgView,R.drawable.shape_bg_white_rect_top_r2):getDrawableFromResource(bgView,R.drawable.share_goods_item_bg_up);
titleViewAndroidStringTodayK797TitleViewAndroidStringSoonStartK798=statusIsOne?titleView.getResources().getString(R.string.today_k797):titleView.getResources().getString(R.string.soon_start_k798);
titleViewDrawableComp1=statusIsOne?getDrawableFromResource(titleView,R.drawable.shape_bg_orange_ff8755_rect_r15):getDrawableFromResource(titleView,R.drawable.shape_bg_grey_ccc_rect_r15);
}if((dirtyFlags & 3)!=0){ViewBindingAdapter.setBackground(this.bgView,bgViewDrawableComp1);
ViewBindingAdapter.setBackground(this.titleView,titleViewDrawableComp1);
TextViewBindingAdapter.setText(this.titleView,titleViewAndroidStringTodayK797TitleViewAndroidStringSoonStartK798);
}}
}
