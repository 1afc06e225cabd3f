/*
 * Builds and shows a checkout address dialog from an address, keeping one dialog and one
 * DialogCheckoutAddressBean across calls. On the first call with a non-null address, the name,
 * national id and address id are copied into a new bean, and the dialog is created from that bean.
 * Later calls reuse both objects and refresh the bean only when the address id changes. Saving in
 * the dialog calls the callback's onPlaceOrder with null. syncAddressBean needs addressBean to be
 * set already, and showAddressDialog makes sure of this before calling it.
 */
package com.dalsalor.maxnina.work.pay;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalsalor.maxnina.base.Action;
import com.dalsalor.maxnina.work.pay.domain.DialogCheckoutAddressBean;
import com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean;

public class AddressDialogController {
    private Activity activity;
    private AddressSelectionCallback callback;
    private CheckOutAddressDialog addressDialog;

    public AddressDialogController(Activity activity, AddressSelectionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }
    /**
     * Created on the first non-null address and kept for every later call; never reset to null.
     */
    private DialogCheckoutAddressBean addressBean;
    public void showAddressDialog(
    AddressInfoBean addressBeanBean) {



                    // A null address does nothing: no bean is built, no dialog is created and
                    // nothing is shown.
                    if (addressBeanBean != null) {

                        if (addressBean == null) {
                            addressBean = new DialogCheckoutAddressBean();
                            addressBean.firstName = addressBeanBean.firstname;
                            addressBean.middleName = addressBeanBean.middlename;
                            addressBean.lastName = addressBeanBean.lastname;
                            addressBean.nationalId = addressBeanBean.nation_id;
                            addressBean.addressId = addressBeanBean.address_id;
                        }//初始化地址
                        // The dialog and its save listener are created only once, so the listener
                        // always uses the callback passed to the constructor.
                        if (addressDialog == null) {
                            addressDialog = CheckOutAddressDialog.newInstance(addressBean);
                            addressDialog.setOnSaveListener(
                            new Action() {
                                @Override
                                public void execute() {
                                    callback.onPlaceOrder(null);
                                }
                            });
                        }


                        // On the first call the bean already matches, so nothing changes. Example:
                        // a first call with address_id "a" builds the bean with "a"; a later call
                        // with "b" fails the id check, so the fields are copied and the arguments
                        // are rewritten.
                        syncAddressBean(addressBeanBean);
                        // Showing a fragment that is already added would add it twice, so show
                        // runs only when the dialog is not attached.
                        if (!addressDialog.isAdded()) {
                            addressDialog.show(activity.getFragmentManager(), "middle_dialog");
                        }
                    }

    }

    private void syncAddressBean(AddressInfoBean addressBeanBean) {
        // TextUtils.equals treats two nulls as equal, so an address with a null id after a null-id
        // bean is not copied, even if the names differ.
        if (!TextUtils.equals(addressBean.addressId, addressBeanBean.address_id)) {

            addressBean.firstName = addressBeanBean.firstname;
            addressBean.middleName = addressBeanBean.middlename;
            addressBean.lastName = addressBeanBean.lastname;
            addressBean.nationalId = addressBeanBean.nation_id;
            addressBean.addressId = addressBeanBean.address_id;

            if (addressDialog != null) {
                Bundle bundle = addressDialog.getArguments();
                // Any other existing arguments are kept and only the "data" entry is replaced; a
                // new Bundle is made when there are none.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putParcelable("data", addressBean);
                addressDialog.setArguments(bundle);
            }
        }
    }
}
