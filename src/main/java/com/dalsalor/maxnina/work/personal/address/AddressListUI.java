/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets them add, edit, delete or
 * make one the default. When opened with a checkout id it also works as a picker that returns the
 * tapped address. The list comes from the address API in loadAddresses, and the row callbacks in
 * AddressItemListener turn taps into requests whose observers update the adapter's items in place.
 * defaultIndex and selectedIndex are row positions shared by the binder, the request callbacks and
 * the item listener, so deleting rows must shift them. Add and edit screens are opened with
 * request code 102, and any OK result reloads the list.
 */
package com.dalsalor.maxnina.work.personal.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.base.dialog.ConfirmDialogFragment;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.base.dialog.MessageDialogFragment;
import com.dalsalor.maxnina.databinding.ItemAddressListBinding;
import com.dalsalor.maxnina.databinding.UiAddressListBinding;
import com.dalsalor.maxnina.databinding.ViewAddressListBinding;
import com.dalsalor.maxnina.databinding.ViewEmptyBtnStyleBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean;
import com.dalsalor.maxnina.work.product.details.holder.LoadingHolder;

import java.lang.ref.WeakReference;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AddressListUI extends BaseUI<UiAddressListBinding> {

    private SimpleAdapter<AddressInfoBean> adapter;
    private RecyclerView recyclerView;
    private ViewAddressListBinding listBinding;
    private SwipeRefreshLayout refreshLayout;

    /**
     * True when a non-empty checkout id was passed; it hides the edit buttons and makes a plain
     * row tap return the address.
     */
    private boolean selectMode = false;
    private String checkoutId;

    /**
     * Adapter position of the default-shipping row, recorded as rows are bound; -1 until such a
     * row has been bound.
     */
    private int defaultIndex = -1;
    /**
     * Adapter position of the address whose id equals checkoutId, which is the row that shows the
     * check mark; -1 until a match is found.
     */
    private int selectedIndex = -1;

    private AddAddressClickListener clickListener;
    private View emptyView;
    private List<AddressInfoBean> addressList;
    private CustomerDialogFragment progressDialog;

    private String source;

    /**
     * A requestCode of zero or less starts the screen without expecting a result, and a non-empty
     * checkout turns on pick mode.
     */
    public static void start(Activity activity, String checkout, String source, int requestCode) {
        Intent intent = new Intent(activity, AddressListUI.class);
        intent.putExtra("checkout", checkout);
        intent.putExtra("source", source);
        if (requestCode > 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_address_list;
    }

    @Override
    protected void onContentViewSet() {
        // The holder inflates the layout returned here and calls onRetry when the user retries
        // after a failure.
        binding.holderAddressList.setLoadingHolderWrapper(new LoadingHolder.LoadingHolderWrapper() {
            @Override
            public int getLayoutId() {
                return getHolderLayoutId();
            }

            @Override
            public void onRetry() {
                loadAddresses();
            }
        });
        // The cast relies on the holder's content being view_address_list, the layout the wrapper
        // above returns.
        listBinding = (ViewAddressListBinding) binding.holderAddressList.binding;

        clickListener = new AddAddressClickListener(this);
        listBinding.setClickListener(clickListener);

        recyclerView = listBinding.addressList;
        // The adapter has to exist before it is attached to the RecyclerView on the next line.
        setupAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout = binding.swipeRefreshLayout;
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAddresses();
            }
        });
        Intent intent = getIntent();
        source = intent.getStringExtra("source");
        checkoutId = intent.getStringExtra("checkout");
        // Any non-empty checkout id means the screen was opened to pick an address rather than to
        // manage them.
        selectMode = !TextUtils.isEmpty(checkoutId);

        setupToolbar(binding.toolbar);
    }

    @Override
    protected void navigateBack() {
        // In pick mode the toolbar back goes through the same path as the hardware back key
        // instead of the base navigation.
        if (selectMode) {
            onBackPressed();
        } else {
            super.navigateBack();
        }
    }

    private int getHolderLayoutId() {
        return R.layout.view_address_list;
    }

    private void setupAdapter() {
        // The AddressItemListener given here receives the row actions handled in its onItemAction.
        adapter = AdapterFactory.createSimpleAdapter(this, recyclerView, 1, R.layout.item_address_list, new AddressItemListener(), 0);
        adapter.setItemBinder(new ItemBinder<AddressInfoBean>() {
            @Override
            public void onBind(AddressInfoBean item, int position, ViewDataBinding viewDataBinding) {
                viewDataBinding.setVariable(BR.position, position);
                ItemAddressListBinding dataBinding = (ItemAddressListBinding) viewDataBinding;
                // Only the row at selectedIndex shows the check mark, and the edit button is
                // hidden in pick mode.
                dataBinding.ivChecked.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
                dataBinding.tvEdit.setVisibility(selectMode ? View.GONE : View.VISIBLE);

                // defaultIndex is learned here as rows bind, so it only reflects rows bound so
                // far; clearOtherDefault falls back to a scan while it is still -1.
                if ("1".equals(item.is_default_shipping)) {
                    defaultIndex = position;
                }
            }
        });
    }

    private void loadAddresses() {
        // The spinner is shown for both the first load and pull-to-refresh, and both callbacks
        // stop it.
        refreshLayout.setRefreshing(true);
        ApiServiceProvider.getApiService().getAddressList()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<AddressInfoBean>>() {
                    @Override
                    protected void onNext1(List<AddressInfoBean> list) {
                        addressList = list;
                        binding.holderAddressList.setCurrentState(102);
                        refreshLayout.setRefreshing(false);
                        if (ListUtils.isNotEmpty(list)) {
                            if (selectMode) {
                                // In pick mode, marks the first row whose address_id equals the
                                // checkout id, e.g. checkout "7" against ids 3, 7, 9 gives
                                // selectedIndex 1; it is set before replaceItems so the rebound
                                // rows show the mark.
                                for (int i = 0; i < list.size(); i++) {
                                    if (checkoutId.equals(list.get(i).address_id)) {
                                        selectedIndex = i;
                                        break;
                                    }
                                }
                            }
                        } else {
                            showEmptyView();
                        }
                        // Called on both branches so the adapter always holds the latest response.
                        adapter.replaceItems(list);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        refreshLayout.setRefreshing(false);
                        // The full-screen error with retry appears only when no rows are shown; if
                        // rows are already there, a failed refresh just stops the spinner and
                        // keeps them.
                        if (adapter.getDataCount() < 1) {
                            showDefaultNetworkError(AddressListUI.this::loadAddresses);
                        }
                    }
                });
    }

    private void showEmptyView() {
        // The stub is inflated and bound once; later calls only make the cached view visible
        // again. Its button shares the add listener, so it opens the add screen.
        if (emptyView == null) {
            emptyView = listBinding.emptyViewStub.getViewStub().inflate();
            ViewEmptyBtnStyleBinding dataBinding = DataBindingUtil.bind(emptyView);
            dataBinding.setImageUrl("no_address_icon");
            dataBinding.setTitle(AppUtil.getStringSafe(R.string.it_is_empty_here_k512));
            dataBinding.setButtonText(AppUtil.getStringSafe(R.string.add_a_address_k91));
            dataBinding.setClick(clickListener);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void setDefaultAddress(AddressInfoBean address, int position) {
        // The item listener has already set is_default_shipping to "1", so that value is what goes
        // to the server.
        showProgress(true);
        ApiServiceProvider.getApiService().setDefaultAddress(address.address_id, address.is_default_shipping)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onNext1(Object o) {
                        showProgress(false);
                        List<AddressInfoBean> list = adapter.getItems();
                        // The old default is cleared before this row is marked, so only one row
                        // ends up flagged; notifyItemChanged then rebinds the new row, whose
                        // onBind records it as defaultIndex.
                        clearOtherDefault(list, address);
                        list.get(position).is_default_shipping = "1";
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        refreshLayout.setRefreshing(false);
                        // Reverts the flag the item listener set before the request.
                        address.is_default_shipping = "0";
                        showProgress(false);
                        if (e instanceof MyException) AppUtil.showToast(e.getMessage());
                    }
                });
    }

    private void clearOtherDefault(List<AddressInfoBean> list, AddressInfoBean address) {
        // With no known default row, the first other address flagged "1" is cleared; e.g. ids 4
        // (default) and 5 (new) clear the flag on 4.
        if (defaultIndex == -1) {
            for (AddressInfoBean item : list) {
                if ("1".equals(item.is_default_shipping) && !item.address_id.equals(address.address_id)) {
                    item.is_default_shipping = "0";
                    break;
                }
            }
        } else {
            // Otherwise the remembered row is cleared and redrawn, so defaultIndex must still
            // point at the old default here.
            list.get(defaultIndex).is_default_shipping = "0";
            adapter.notifyItemChanged(defaultIndex);
        }
    }

    private void deleteAddress(AddressInfoBean address, int position) {
        refreshLayout.setRefreshing(true);
        // The cover view takes clicks while the delete is pending and is released in both
        // callbacks.
        binding.coverView.setClickable(true);
        ApiServiceProvider.getApiService().deleteAddress(address.address_id).observeOn(AndroidSchedulers.mainThread())
                .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onNext1(Object o) {
                        // Rows after the removed one move up by one, so stored indices above it
                        // shift too; e.g. deleting row 1 with defaultIndex 3 leaves it at 2. An
                        // index equal to position is left unchanged.
                        boolean shiftDefault = defaultIndex > position;
                        if (shiftDefault) defaultIndex--;
                        if (selectedIndex > position) selectedIndex--;
                        adapter.getItems().remove(address);
                        adapter.notifyItemRemoved(position);
                        // Rebinds the rows from the removed position on, so their bound position
                        // values match the new order.
                        adapter.notifyItemRangeChanged(position, adapter.getItemCount());
                        refreshLayout.setRefreshing(false);
                        binding.coverView.setClickable(false);
                        // Deleting the last row shows the empty view.
                        if (adapter.getDataCount() < 1) {
                            showEmptyView();
                        }
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        refreshLayout.setRefreshing(false);
                        binding.coverView.setClickable(false);
                        if (e instanceof MyException) AppUtil.showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void initViews() {
        binding.holderAddressList.reload();
    }

    public class AddressItemListener implements Callback {
        public void onItemAction(final AddressInfoBean address, final int position, int action) {
            switch (action) {
                case 0:
                    // pick the address and return it to the caller
                    if (selectMode) {
                        Intent intent = new Intent();
                        intent.putExtra("data", address);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                    break;
                case 1:
                    // edit
                    if (position == selectedIndex) {
                        editingSelected = true;
                    }
                    // Passes the current row count and request code 102, so a successful edit
                    // reloads the list.
                    AddAddressUI.start(baseUi, address, source, adapter.getDataCount(), 102);
                    SensorsEvents.addUrl("isEdit", true);
                    break;
                case 2:
                    // make default
                    if (!"1".equals(address.is_default_shipping)) {
                        address.is_default_shipping = "1";
                        setDefaultAddress(address, position);
                        SensorsEvents.addUrl("isSetDeful", true);
                    }
                    break;
                case 3:
                    // delete
                    if ("1".equals(address.is_default_shipping) && adapter.getDataCount() != 1) {
                        MessageDialogFragment dialog = MessageDialogFragment.newInstance(AppUtil.getStringSafe(R.string.not_delete_the_default_k361), false);
                        dialog.show(getFragmentManager(), "dialog1");
                    } else {
                        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(getString(R.string.are_you_sure_to_delete_k329),
                                getString(R.string.confirm_k307),
                                getString(R.string.cancel_k29));
                        fragment.setResultCallback(new ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean data) {
                                deleteAddress(address, position);
                                SensorsEvents.addUrl("isDelete", true);
                            }
                        });
                        fragment.show(getFragmentManager(), "dialog_address_list");
                    }
                    break;
            }
        }
    }

    /**
     * Serves both the add button of the list layout and the button of the empty view.
     */
    public class AddAddressClickListener implements View.OnClickListener {
        private Context context;

        public AddAddressClickListener(AddressListUI baseUi) {
            context = new WeakReference<Context>(baseUi).get();
        }

        public void addAddress(View v) {
            if (context != null) {
                Intent intent = new Intent(context, AddAddressUI.class);
                if (null != adapter) {
                    // Sends the current number of addresses whenever the adapter exists.
                    intent.putExtra("a_list_count", adapter.getDataCount());
                }

                // Request code 102 makes an OK result reload the list in onActivityResult.
                startActivityForResult(intent, 102);
                SensorsEvents.addUrl("isAdd", true);
            }
        }

        @Override
        public void onClick(View view) {
            addAddress(view);
        }
    }

    public void showProgress(boolean b) {
        // The dialog is created lazily on the first show; hiding before any show does nothing
        // because the dialog is still null.
        if (b || progressDialog != null) {
            if (progressDialog == null) {
                progressDialog = CustomerDialogFragment.newInstance();
            }
            if (b) {
                progressDialog.show(baseUi.getFragmentManager(), "editAInfo");
            } else {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Set when the checked address is opened for editing and cleared in onActivityResult after one
     * result.
     */
    private boolean editingSelected;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result, from adding or editing, hides the empty view and reloads from the server.
        if (resultCode == RESULT_OK) {
            if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                emptyView.setVisibility(View.GONE);
            }
            loadAddresses();
        }
        // Forwards the edited address as this screen's result only for an edit of the checked row;
        // the flag is cleared even when that edit was cancelled.
        if (editingSelected) {
            if (requestCode == 102 && resultCode == RESULT_OK) {
                setResult(Activity.RESULT_OK, data);
            }
            editingSelected = false;
        }
    }

    @Override
    protected void trackScreen(String screenName, String tenantId, String path) {
        // Ignores the arguments and reports this screen under its own fixed name and tenant
        // values.
        super.trackScreen("\u5730\u5740\u9875\u9762", "\u5730\u5740\u9875\u9762", null);
    }
}
