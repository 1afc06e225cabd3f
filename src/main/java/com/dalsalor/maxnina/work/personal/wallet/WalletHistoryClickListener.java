/*
 * Opens the order detail screen for a tapped wallet history entry that has an order id.
 */
package com.dalsalor.maxnina.work.personal.wallet;

import android.content.Context;
import android.text.TextUtils;

import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.work.order.ui.OrderDetailUI;
import com.dalsalor.maxnina.work.personal.wallet.domain.WalletHistoryBean;

import java.lang.ref.WeakReference;

public class WalletHistoryClickListener implements Callback {

    private Context context;

    public WalletHistoryClickListener(Context context) {
        // reference.get() is read at once, so the context field holds the passed Context directly.
        WeakReference<Context> reference = new WeakReference<>(context);
        this.context = reference.get();
    }

    public void onItemClick(WalletHistoryBean bean) {
        // Entries without an order_id are ignored, and so are taps when context is null.
        if(!TextUtils.isEmpty(bean.order_id) && (context!=null)){
            OrderDetailUI.start(context, null, 0,bean.order_id,0);
        }
    }
}
