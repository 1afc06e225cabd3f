/*
 * Binds the search layout's edit field to the global configuration. Its hint is the configured
 * search placeholder, or a string resource when that placeholder is empty. executeBindings reads
 * GlobalStore.globalConfig and registers it as observed field 0, so later changes reported through
 * onFieldChange set dirty bits and request another bind. The other views are only exposed as
 * fields for calling code, and setUi stores the UI without marking anything dirty.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.work.other.domain.GlobalConfigBean;
import com.dalsalor.maxnina.work.personal.search.SearchUI;

public class SearchBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is a whole-bean change, bit 4 is a change to the bean field with id 87, and bit 8 is a
     * full rebind. executeBindings acts on mask 13, which is the sum of the three.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageButton ivBack;
    @NonNull
    public final ImageButton ivClear;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final LinearLayout llSearchBar;
    @NonNull
    private final LinearLayout llRoot;
    @Nullable
    private SearchUI ui;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llo_search_bar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.llo_search, 4);
        sViewsWithIds.put(R.id.iv_clear, 5);
        sViewsWithIds.put(R.id.fl_container, 6);
    }


    public SearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which is used for the global configuration bean.
        super(bindingComponent, root, 1);
        // Slots 0 and 1 hold the root and the edit field, found through their tags. Slots 2 to 6
        // come from the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        etSearch = (EditText) bindings[1];
        etSearch.setTag(null);
        flContainer = (FrameLayout) bindings[6];
        ivBack = (ImageButton) bindings[3];
        ivClear = (ImageButton) bindings[5];
        llSearch = (LinearLayout) bindings[4];
        llSearchBar = (LinearLayout) bindings[2];
        llRoot = (LinearLayout) bindings[0];
        llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone falls inside mask 13, so the hint is recomputed on the next bind.
            mDirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BR.fragment == variableId) {
            setUi((SearchUI) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Only stores the UI: no dirty bit is set, no rebind is requested, and executeBindings does
     * not read it.
     */
    public void setUi(@Nullable SearchUI ui) {
        this.ui = ui;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            // Slot 0 is the bean that updateRegistration registers in executeBindings.
            case 0:
                changed = this.onBeanChanged((GlobalConfigBean) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onBeanChanged(GlobalConfigBean bean, int fieldId) {
        boolean changed = true;
        // A whole-object notification and field 87 mark different bits, but both fall inside mask
        // 13. Any other field id returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
        } else if (fieldId == 87) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean placeHolderEmpty = false;
        String hint = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String searchPlaceHolder = null;
        if ((dirtyFlags & 13L) != 0L) {
            // Read on every relevant pass rather than cached, so a replaced global bean is picked
            // up.
            GlobalConfigBean globalConfig = GlobalStore.globalConfig;
            // Moves the observer to the current bean and drops the previous one, so only changes
            // on the bean now in GlobalStore reach onBeanChanged.
            updateRegistration(0, globalConfig);
            if (globalConfig != null) {
                searchPlaceHolder = globalConfig.searchPlaceHolder;
            } else {
                searchPlaceHolder = null;
            }

            // Null and an empty string both count as empty.
            placeHolderEmpty = TextUtils.isEmpty(searchPlaceHolder);
            if ((dirtyFlags & 13L) != 0L) {
                if (placeHolderEmpty) {
                    // Records the chosen branch in the local copy of the flags only. mDirtyFlags
                    // was already cleared above.
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
        }

        // Example: a placeholder of "" or null gives the resource string, while a non-empty
        // placeholder becomes the hint unchanged.
        if ((dirtyFlags & 13L) != 0L) {
            // Falls back to the default hint when no placeholder is configured
            if (placeHolderEmpty) {
                hint = etSearch.getResources().getString(R.string.search_k78);
            } else {
                hint = searchPlaceHolder;
            }
        }

        if ((dirtyFlags & 13L) != 0L) {
            etSearch.setHint(hint);
        }

    }

    @NonNull
    public static SearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or a view with no tag, makes bind throw.
        if (!"layout/ui_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new SearchBinding(bindingComponent, view);
        }
    }

}
