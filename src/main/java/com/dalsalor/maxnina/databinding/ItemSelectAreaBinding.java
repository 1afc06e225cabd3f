/*
 * Binds one selectable area row to a SelectAreaItemBean and forwards row clicks to a
 * SelectAreaListUI.AreaItemClickListener. setItem and setListener store the value, set a dirty bit
 * and schedule a rebind. executeBindings later takes the bits and copies the item's first letter,
 * telephone prefix and country name into the three text views. It also hides or shows the letter
 * and picks the row background from the item's position. The click callback is attached once, and
 * it reads the current item and listener only when the row is clicked.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.login.domain.SelectAreaItemBean;
import com.dalsalor.maxnina.work.login.ui.SelectAreaListUI;

public class ItemSelectAreaBinding extends ViewDataBinding implements OnClickListener.Listener  {

private static final IncludedLayouts sIncludes;
private static final SparseIntArray sViewsWithIds;

@NonNull
private final LinearLayout areaLayout;

@NonNull
private final TextView countryNameView;

@Nullable
private final View.OnClickListener clickListener;

@NonNull
private final TextView firstLetterView;

/**
 * Dirty bits: 1 means the item changed, 2 means the listener changed, 4 means a full rebind. The
 * field starts at -1 until the constructor's invalidateAll call replaces it with 4.
 */
private long mDirtyFlags = -1;

@Nullable
private SelectAreaItemBean mItem;

@Nullable
private SelectAreaListUI.AreaItemClickListener mListener;

@NonNull
private final TextView telPrefixView;

static

{
sIncludes=null;
sViewsWithIds=null;
}

public ItemSelectAreaBinding(DataBindingComponent bindingComponent,@android.support.annotation.NonNull View root)
{
super(bindingComponent,root,0);
// Maps four views, indices 0 to 3 in layout order, with no included layouts and no id map. Their
// tags are cleared afterwards so they are not mistaken for binding roots.
final Object[] bindings=mapBindings(bindingComponent,root,4,sIncludes,sViewsWithIds);
areaLayout=(LinearLayout)bindings[0];
areaLayout.setTag(null);
firstLetterView=(TextView)bindings[1];
firstLetterView.setTag(null);
telPrefixView=(TextView)bindings[2];
telPrefixView.setTag(null);
countryNameView=(TextView)bindings[3];
countryNameView.setTag(null);
setRootTag(root);

// A single callback with source id 1, created here and attached to the row only when bit 4 is set.
clickListener=new OnClickListener(this,1);
invalidateAll();
return;
}public static ItemSelectAreaBinding bind(@android.support.annotation.NonNull View view,@Nullable DataBindingComponent bindingComponent)

{if(!"layout/item_select_area_0".equals(view.getTag())){
throw new RuntimeException("view tag isn\'t correct on view:"+view.getTag());
}
return new ItemSelectAreaBinding(bindingComponent,view);
}@Override
public void invalidateAll()

{synchronized(this){mDirtyFlags=4;
}requestRebind();
}@Override
public boolean hasPendingBindings()

{synchronized(this){if(mDirtyFlags!=0){
return true;
}
}return false;
}@Override
public boolean setVariable(int variableId,@Nullable Object variable)

{boolean variableSet=true;if(BR.item==variableId){
setItem((SelectAreaItemBean)variable);
}else if(BR.listener==variableId){
setListener((SelectAreaListUI.AreaItemClickListener)variable);
}else{
variableSet=false;
}return variableSet;
}public void setItem(@Nullable SelectAreaItemBean Item)

{mItem=Item;
synchronized(this){mDirtyFlags|=1;
}
notifyPropertyChanged(BR.item);
super.requestRebind();
}public void setListener(@Nullable SelectAreaListUI.AreaItemClickListener Listener)

{mListener=Listener;
synchronized(this){mDirtyFlags|=2;
}
notifyPropertyChanged(BR.listener);
super.requestRebind();
}@Override
protected boolean onFieldChange(int localFieldId,Object object,int fieldId)
{return false;
}

// Takes the pending dirty flags and pushes the changed item values to the views.
@Override
protected void executeBindings()
{@Nullable java.lang.String itemCountryName=null;
long dirtyFlags=0;
@Nullable SelectAreaItemBean item;
@Nullable java.lang.String itemTelPrefix=null;
boolean itemIsHideFirstLetter=false;
@Nullable java.lang.String itemFirstLetter=null;
int itemPos=0;
@Nullable SelectAreaListUI.AreaItemClickListener listener;
// The flags are copied and cleared under the lock, so a setter that runs during this pass marks a
// new bit for the next pass instead of being lost.
synchronized(this){dirtyFlags=mDirtyFlags;
mDirtyFlags=0;
}item=mItem;
listener=mListener;
int areaLayoutViewDrawableCountryInint=0;
@Nullable Drawable areaLayoutViewDrawableCountry=null;
int firstLetterViewVisibility=0;
// Mask 5 means the item changed (1) or a full rebind (4). With a null item the defaults stay: null
// texts, a visible letter and pos 0, which leads to the divider background.
if((dirtyFlags & 5)!=0){if(item!=null){
itemCountryName=item.countryName;
itemTelPrefix=item.telPrefix;
itemIsHideFirstLetter=item.isHideFirstLetter;
itemFirstLetter=item.firstLetter;
itemPos=item.pos;
}
if((dirtyFlags & 5)!=0){if(itemIsHideFirstLetter){
dirtyFlags|=64;
}else{
dirtyFlags|=32;
}
}firstLetterViewVisibility=itemIsHideFirstLetter?View.GONE:View.VISIBLE;
// Any position but 6 gives 1 and the divider background; for example pos 3 gives 1, pos 6 gives 0
// and the white background.
areaLayoutViewDrawableCountryInint=(itemPos!=6)?1:0;
if((dirtyFlags & 5)!=0){if((areaLayoutViewDrawableCountryInint)!=0){
dirtyFlags|=16;
}else{
dirtyFlags|=8;
}
}areaLayoutViewDrawableCountry=areaLayoutViewDrawableCountryInint!=0?getDrawableFromResource(areaLayout,R.drawable.layer_list_divider_default):getDrawableFromResource(areaLayout,R.drawable.sp_white_bg);
}if((dirtyFlags & 5)!=0){ViewBindingAdapter.setBackground(this.areaLayout,areaLayoutViewDrawableCountry);
TextViewBindingAdapter.setText(this.firstLetterView,itemFirstLetter);
this.firstLetterView.setVisibility(firstLetterViewVisibility);
TextViewBindingAdapter.setText(this.telPrefixView,itemTelPrefix);
TextViewBindingAdapter.setText(this.countryNameView,itemCountryName);
}if((dirtyFlags & 4)!=0){this.areaLayout.setOnClickListener(clickListener);
}}
@Override
public final void _internalCallbackOnClick(int sourceId,View callbackArg_0)
{SelectAreaItemBean item=mItem;
SelectAreaListUI.AreaItemClickListener listener=mListener;
boolean javaListenerListenerNull=listener!=null;
if(javaListenerListenerNull){listener.onItemClick(item);
}}

}
