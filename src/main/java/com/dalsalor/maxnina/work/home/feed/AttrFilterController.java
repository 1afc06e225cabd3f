/*
 * Drives a sort bar and an attribute filter drawer for one category page. inflateFilter binds the
 * bar, and loadFilters registers this controller as the activity's drawer callback. It then either
 * fetches attributes and sub-categories or hands an already built AttrGroupBuilder to the
 * activity. When the drawer reports true through onValue, the chosen attribute ids go into
 * selectedFilters and are sent to the FilterListener with the default-sort flag. The sort popup
 * updates sortLabel and defaultSort and reports the chosen index through the same listener.
 */
package com.dalsalor.maxnina.work.home.feed;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.PairScorer;
import com.dalsalor.maxnina.base.ValueCallback;
import com.dalsalor.maxnina.base.dialog2.SortPopupFactory;
import com.dalsalor.maxnina.databinding.ViewstubTopSortFilterBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.home.fundomain.FunCatalogItemBean;
import com.dalsalor.maxnina.work.product.attr.AttrGroupBuilder;
import com.dalsalor.maxnina.work.product.domain.AttrGoodsBean;
import com.dalsalor.maxnina.work.product.domain.AttrListGroupBean;
import com.dalsalor.maxnina.work.widget.popup.DropDownPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Sort and filter bar controller that feeds the main activity's filter drawer.
 */
public class AttrFilterController implements ValueCallback<Boolean> {
    private MainActivity mainActivity;
    private AttrGroupBuilder attrAdapter;
    private AttrGoodsBean attrGoods;
    private ArrayList<FunCatalogItemBean> catalogItems;
    private ViewstubTopSortFilterBinding binding;
    private DropDownPopupWindow sortPopup;
    private FilterListener listener;
    private String[] sortLabels;
    /**
     * Set after the first successful fetch and never cleared, so loadFilters does not request
     * again even when both result lists came back empty.
     */
    private boolean loaded;
    private boolean loading = false;
    private BaseFragment fragment;
    private String category;

    public ObservableBoolean emptyFlag = new ObservableBoolean();
    public ObservableField<String> sortLabel = new ObservableField<>();
    public ObservableBoolean popupShowing = new ObservableBoolean(false);
    public ObservableBoolean defaultSort = new ObservableBoolean(true);
    public ObservableInt selectedCount = new ObservableInt(0);

    private int selectedSort = 0;
    /**
     * One map instance reused for every report: it is cleared and refilled, so a listener that
     * keeps the reference sees later changes.
     */
    private HashMap<String, Object> selectedFilters = new HashMap<>();

    public AttrFilterController(MainActivity activity, BaseFragment fragment, String category) {
        this.mainActivity = activity;
        this.fragment = fragment;
        this.category = category;
    }

    public boolean inflateFilter(ViewStub filterStub) {
        if (filterStub != null) {
            // The inflated layout's binding gets this controller as its listener variable, and the
            // first sort label shows until the user picks another.
            binding = (ViewstubTopSortFilterBinding) DataBindingUtil.bind(filterStub.inflate());
        } else {
            // Without a stub nothing is bound, binding stays null and showFilterBar later does
            // nothing.
            return false;
        }

        binding.setListener(this);
        sortLabels = AppUtil.getAppContext().getResources().getStringArray(R.array.list_pw_sort);
        sortLabel.set(sortLabels[0]);
        return true;
    }

    /**
     * With no catalog items or attributes yet, the drawer is unlocked and data is fetched once.
     * Once data exists, the drawer is populated and locked instead.
     */
    public void loadFilters() {
        if (mainActivity != null) {
            mainActivity.setDrawerCallback(this);
            // The fetch branch runs only when there are no catalog items and the attribute list is
            // empty or no builder exists yet; otherwise the existing builder goes straight to the
            // activity.
            if (!ListUtils.isNotEmpty(catalogItems)
                    && !(attrAdapter != null && ListUtils.isNotEmpty(attrGoods.attributes))) {
                mainActivity.setDrawerLocked(false);
                if (!loaded) {
                    fetchAttributes(category, "category");
                }
            } else {
                openDrawer();
            }
        }
    }

    private void fetchAttributes(final String code, String type) {
        // The loading flag drops duplicate requests while one is in flight. It is cleared on
        // success, on error, and when the stream is disposed on pause.
        if (loading) {
            return;
        }
        loading = true;
        // zip waits for both responses, and its combiner only stores them in attrGoods and
        // catalogItems; the returned value is a placeholder that onNext ignores. If either request
        // fails, onError1 runs and this call stores nothing.
        Observable.zip(ApiServiceProvider.getApiService().getSubRefine(category), ApiServiceProvider.getApiService().getThirdCategories(category, type), new BiFunction<AttrGoodsBean, ArrayList<FunCatalogItemBean>, Object>() {
            @Override
            public Object apply(AttrGoodsBean attrGoodsBean, ArrayList<FunCatalogItemBean> bean) {

                attrGoods = attrGoodsBean;
                catalogItems = bean;

                return "a";
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(new Action() {
                    @Override
                    public void run() {
                        loading = false;
                    }
                })
                .compose(fragment.bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onNext1(Object o) {
                        loading = false;
                        loaded = true;
                        updateEmptyState();
                        // The builder is rebuilt from the stored fields. The drawer is filled at
                        // once only if there is data and the listener reports its own data ready;
                        // otherwise the next loadFilters call takes the else branch and fills it.
                        attrAdapter = new AttrGroupBuilder(code, catalogItems, attrGoods.attributes, 1);
                        if ((ListUtils.isNotEmpty(catalogItems) || ListUtils.isNotEmpty(attrGoods.attributes))
                                && listener != null && listener.isDataReady()) {
                            openDrawer();
                        }
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        loading = false;
                    }
                });

    }

    private void openDrawer() {
        // Gives the activity the current builder, then calls setDrawerLocked(true), the opposite
        // value to the fetch branch of loadFilters.
        mainActivity.applyAttrSelection(attrAdapter);
        mainActivity.setDrawerLocked(true);
    }

    private void updateEmptyState() {
        // emptyFlag is only ever set to true, when either list has entries; nothing in this class
        // sets it back to false.
        boolean hasAttributes = attrGoods != null && ListUtils.isNotEmpty(attrGoods.attributes);
        if (ListUtils.isNotEmpty(catalogItems) || hasAttributes) {
            emptyFlag.set(true);
        }
    }

    public void onFilterClicked(View view) {
        // Ignored until a fetch has built attrAdapter; any exception from the activity's handler
        // is printed instead of thrown.
        if (mainActivity != null && attrAdapter != null) {

            try {
                mainActivity.onFilterClick(view);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }

        }
    }

    public void showSortPopup(View v) {
        // The popup is built once and reused; its dismiss listener keeps popupShowing in step with
        // it.
        if (sortPopup == null) {
            sortPopup = SortPopupFactory.create(mainActivity, new PairScorer<Integer, List<TextView>>() {
                @Override
                public int score(Integer integer, List<TextView> textViews) {
                    // Choosing the index already selected returns at once, leaving the popup open
                    // and the listener not called.
                    if (selectedSort == integer) {
                        return integer;
                    } else {
                        selectedSort = integer;
                    }
                    // Popup index and label index differ: 0 shows sortLabels[0], 1 shows [3], 2
                    // shows [2] and 3 shows [1]. With fewer than four labels, or another index,
                    // the label is unchanged.
                    if (sortLabels != null && sortLabels.length > 3) {
                        switch (integer) {
                            case 0:
                                sortLabel.set(sortLabels[0]);
                                break;
                            case 1:
                                sortLabel.set(sortLabels[3]);
                                break;
                            case 2:
                                sortLabel.set(sortLabels[2]);
                                break;
                            case 3:
                                sortLabel.set(sortLabels[1]);
                                break;
                        }
                    }
                    // Only index 0 counts as the default order; this flag goes to the listener
                    // with each filter report.
                    defaultSort.set(integer == 0);
                    sortPopup.dismiss();
                    if (listener != null) {
                        listener.onSortSelected(selectedSort);
                    }
                    return selectedSort;
                }
            }, true);
            sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupShowing.set(false);
                }
            });
        }
        sortPopup.showAsDropDown(v, 0, 0);
        popupShowing.set(true);
    }

    @Override
    public void onValue(Boolean openDrawer) {
        if (openDrawer) {
            collectSelections();
        }
    }

    private void collectSelections() {
        if (attrAdapter != null) {
            selectedFilters.clear();
            // Each group with a non-empty drawerSelectId adds code to id, and a repeated code
            // keeps the later id. For example, three groups with one empty id give two entries and
            // selectedCount 2.
            for (AttrListGroupBean attr : attrAdapter.groups) {
                if (!TextUtils.isEmpty(attr.userSelectBean.drawerSelectId)) {
                    selectedFilters.put(attr.code, attr.userSelectBean.drawerSelectId);
                }
            }
            selectedCount.set(selectedFilters.size());
            if (listener != null) {
                listener.onFiltersChanged(selectedFilters, defaultSort.get());
            }
        }
    }

    public void showFilterBar() {
        if (binding != null) {
            // Only a GONE container is made visible; an INVISIBLE one is left as it is.
            if (binding.container.getVisibility() == View.GONE)
                binding.container.setVisibility(View.VISIBLE);
        }
    }


    public interface FilterListener {

        void onSortSelected(int sortId);

        void onFiltersChanged(HashMap<String, Object> allFilters, boolean defaultSort);

        /**
         * Checked after a fetch completes; false postpones filling the drawer until loadFilters
         * runs again.
         */
        boolean isDataReady();
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }
}
