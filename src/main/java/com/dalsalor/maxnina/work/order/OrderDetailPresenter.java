/*
 * Drives an order-detail screen: the constructor reads the order id, builds a RecyclerView adapter
 * with a header and footer, and fetches the order. Each fetched order runs through bindOrderData
 * (button labels, status colour, address, VAT), bindPrice and refreshGoodsList, and
 * refreshGoodsList then starts the payment countdown through onHide. The button handlers branch on
 * status_id and payment_method_code to cancel, confirm delivery, open tracking or start a payment
 * screen. Cancel and confirm both fetch the order again after they succeed. getChangedStatus
 * compares the latest order against the status seen on first load.
 */
package com.dalsalor.maxnina.work.order;

import android.app.DialogFragment;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.Action;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.base.adapter.SimpleFootAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.base.dialog.ConfirmDialogFragment;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.base.dialog.ListDialog;
import com.dalsalor.maxnina.base.dialog.MessageDialogFragment;
import com.dalsalor.maxnina.base.dialog.SelectCallback;
import com.dalsalor.maxnina.databinding.FootOrderDetailBinding;
import com.dalsalor.maxnina.databinding.HeadOrderDetailBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.home.ThreeFragment;
import com.dalsalor.maxnina.work.home.domain.CountDownBean;
import com.dalsalor.maxnina.work.home.domain.HomeItemBean;
import com.dalsalor.maxnina.work.order.domain.OrderDetailBean;
import com.dalsalor.maxnina.work.order.ui.OrderDetailUI;
import com.dalsalor.maxnina.work.other.provider.StatusCallback;
import com.dalsalor.maxnina.work.pay.GoodsJsonHelper;
import com.dalsalor.maxnina.work.pay.domain.CodPassBean;
import com.dalsalor.maxnina.work.pay.domain.PriceInfoBean;
import com.dalsalor.maxnina.work.pay.ship.ShippingUI;
import com.dalsalor.maxnina.work.pay.ui.CodSmsUI;
import com.dalsalor.maxnina.work.pay.ui.CreditCardUI;
import com.dalsalor.maxnina.work.pay.ui.PayPalUI;
import com.dalsalor.maxnina.work.pay.ui.ShopCartUI;
import com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 订单管理 订单详情界面的ViewModel
 */

public class OrderDetailPresenter implements StatusCallback
{
	/**
	 * Label of the first action button; bindOrderData clears it and then sets it from the status.
	 */
	public ObservableField<String> button1Text = new ObservableField<>();
	/**
	 * Label of the second action button, set the same way as button1Text.
	 */
	public ObservableField<String> button2Text = new ObservableField<>();

	/**
	 * Set true by bindOrderData for pending_payment, pending_verification, complete, closed,
	 * canceled and rejected.
	 */
	public ObservableBoolean showRepurchase = new ObservableBoolean();
	public ObservableField<String> vatTitle = new ObservableField<>();
	public ObservableField<String> vatPrice = new ObservableField<>();
	/**
	 * Turned on when a countdown starts, and off when it reaches zero or a cancel request
	 * succeeds.
	 */
	public ObservableBoolean countDownVisible = new ObservableBoolean();
	/**
	 * Holds the hour, minute and second text of the countdown; each tick replaces it with the
	 * object returned by FormatUtil.updateCountDownHms.
	 */
	public CountDownBean countDown = new CountDownBean();

	/**
	 * more按钮的消失和出现。
	 */
	public ObservableInt visibleGoodsCount = new ObservableInt();
	/**
	 * more按钮里面数字的显示
	 */
	public ObservableField<String> moreGoodsText = new ObservableField<>("");
	/**
	 * Copied from price_info.grand_total by bindPrice; it keeps its old value when price_info is
	 * null.
	 */
	public ObservableField<String> grandTotal = new ObservableField<>();
	private OrderDetailUI activity;
	private RecyclerView recyclerView;
	/**
	 * Read from the intent extra "id"; every API call here sends it.
	 */
	private String orderId;

	/**
	 * Created once by initAdapter; its header is detailBinding and its footer is priceBinding.
	 */
	private SimpleFootAdapter<HomeItemBean> goodsAdapter;
	private HeadOrderDetailBinding detailBinding;
	private FootOrderDetailBinding priceBinding;

	/**
	 * Latest fetched order. It stays null until the first successful load, and that null is how
	 * the header knows to become visible.
	 */
	private OrderDetailBean orderDetail;
	private boolean cancelRequested;// 是否已取消订单
	/**
	 * Seconds parsed from expiry_time when a countdown starts; ticks count down from this value.
	 */
	private long remainingSeconds;
	/**
	 * 对于倒计时来说是要实时刷新的。
	 */
	private Disposable countDownDisposable;
	/**
	 * initAdapter must run before loadOrderDetail, because the load callback writes into
	 * detailBinding, priceBinding and goodsAdapter.
	 */
	public OrderDetailPresenter(OrderDetailUI orderDetailUI, RecyclerView recyclerView)
	{
		this.activity = orderDetailUI;
		this.recyclerView = recyclerView;
		orderId = activity.getIntent().getStringExtra("id");

		initAdapter();
		loadOrderDetail();
	}

	private void initAdapter()
	{
		// The null check makes a repeated call a no-op instead of building a second adapter and
		// header.
		if (goodsAdapter == null)
		{
			WishlistItemPresenter presenter = new WishlistItemPresenter(activity, "orderDetail");
			presenter.setPageTag("orderDetail");
			goodsAdapter = AdapterFactory.createFootAdapter(activity, recyclerView, 1, R.layout.item_order_detail, presenter, 0);

			// The header binding gets this presenter as its presenter; the footer binding gets it
			// as the BR.fragment variable a few lines below.
			detailBinding = HeadOrderDetailBinding.inflate(activity.getLayoutInflater(), recyclerView, false);
			detailBinding.setPresenter(this);
			goodsAdapter.setHeaderView(detailBinding.getRoot());
			priceBinding = FootOrderDetailBinding.inflate(activity.getLayoutInflater(), recyclerView, false);
			goodsAdapter.setFooterView(priceBinding.getRoot());
			priceBinding.setVariable(BR.fragment, this);

			recyclerView.setAdapter(goodsAdapter);
		}
	}

	/**
	 * 重新购买按钮的点击事件
	 */
	public void onRepurchaseClick(View view)
	{
		// Asks for confirmation first; the dialog's result callback starts repurchase.
		ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstanceWithColor(AppUtil.getStringSafe(R.string.are_you_sure_you_want_k700) /* Are you sure you want to */, null, null, R.color.c1);
		dialog.setResultCallback(new ResultCallback<Boolean>()
		{
			@Override
			public void onResult(Boolean result)
			{
				repurchase();
			}
		});
		dialog.show(activity.getFragmentManager(), "action1");
	}

	/**
	 * Skips when no order id was passed. Otherwise it shows a blocking dialog and calls
	 * reorderOrder, and both success and error dismiss the dialog. On success it sets
	 * ThreeFragment.needsRefresh, shows a toast and opens ShopCartUI with the value 3.
	 */
	private void repurchase()
	{
		if (orderId != null)
		{
			final CustomerDialogFragment dialog = CustomerDialogFragment.newInstance();
			dialog.show(activity.getFragmentManager(), "customer_dialog");
			ApiServiceProvider.getApiService().reorderOrder(orderId).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<Object>()
			{
				@Override public void onNext1(Object base)
				{
					dialog.dismiss();
					ThreeFragment.needsRefresh = true;
					// GlobalStore.lastServerMessage is read here as set elsewhere; when it is
					// empty the fixed cart string is shown.
					if (TextUtils.isEmpty(GlobalStore.lastServerMessage))
					{
						AppUtil.showToast(AppUtil.getStringSafe(R.string.items_added_to_the_k770)/* Items added to the Shopping Cart */);
					}
					else
					{
						// When the server sent a message, the toast shows that message instead of the
						// fixed cart message.
						AppUtil.showToast(GlobalStore.lastServerMessage);
						LogUtils.logDebug("弹出服务器的msg消息。。。。6666666666666.。。。。");
					}
					ShopCartUI.start(activity, 3);
					FirebaseTracker.logSelectContent("Repurchase", "Order Detail");
				}

				@Override protected void onError1(Throwable e)
				{
					dialog.dismiss();
				}
			});
		}
	}

	/**
	 * Shows the loading state and fetches the order. The subscription is bound to the activity's
	 * DESTROY event, so callbacks stop once the screen is destroyed. On error it hides loading and
	 * shows the network-error view, whose retry action calls this method again.
	 */
	public void loadOrderDetail()
	{
		activity.setLoadingVisible(true);
		ApiServiceProvider.getApiService().getOrderDetail(orderId).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<OrderDetailBean>()
		{
			@Override protected void onNext1(OrderDetailBean orderDetail) {
				handleOrderDetail(orderDetail);
			}

			protected void handleOrderDetail(OrderDetailBean orderDetail)
			{
				// This check reads the outer field before the next line overwrites it, so the
				// header is made visible only on the first successful load.
				if (OrderDetailPresenter.this.orderDetail == null && detailBinding != null)
				{// 第一次载入，显示界面。
					detailBinding.getRoot().setVisibility(View.VISIBLE);
				}
				OrderDetailPresenter.this.orderDetail = orderDetail;

				activity.setLoadingVisible(false);

				// All three bind steps read the field just assigned. refreshGoodsList also
				// restarts the countdown through onHide.
				bindOrderData();
				bindPrice();
				refreshGoodsList();
				// Scrolls back to the top after every rebind.
				recyclerView.scrollTo(0, 0);
			}

			@Override protected void onError1(Throwable e)
			{
				activity.setLoadingVisible(false);
				// 加载失败后，重新加载
				activity.showDefaultNetworkError(new Action()
				{
					@Override
					public void execute()
					{
						loadOrderDetail();
					}
				});
			}
		});
	}

	/**
	 * The list is collapsed only when the adapter's getDataCount() is below 3 and the order has
	 * more than 2 goods. Example: 5 goods on first load shows the first 2, visibleGoodsCount
	 * becomes 2 and moreGoodsText becomes "3". If getDataCount() is already 3 or more, as after
	 * expanding, later refreshes replace the list with all goods. An empty or null goods list
	 * leaves the adapter untouched, but onHide still runs.
	 */
	private void refreshGoodsList()
	{
		List<HomeItemBean> goods = orderDetail.goods_info;
		if(ListUtils.isNotEmpty(goods))
		{
			boolean moreThan3 = (goodsAdapter.getDataCount() < 3 && goods.size() > 2);
			if (moreThan3)
			{
				ArrayList<HomeItemBean> temp = new ArrayList<>(2);
				for (int i = 0; i < goods.size(); i++)
				{
					HomeItemBean bean = goods.get(i);
					String colorAndSize = OrderStatusHelper.joinWithSeparator(bean.color, bean.size);
					bean.colorAndSize = colorAndSize;
					temp.add(bean);

					// Stops after index 1, so only the first two goods get colorAndSize and are
					// shown.
					if (i == 1)
					{
						break;
					}
				}
				visibleGoodsCount.set(2);
				goodsAdapter.replaceItems(temp);
				// Number of hidden goods: goods.size() minus the 2 shown.
				moreGoodsText.set(String.valueOf(goods.size() - 2));
			}
			else
			{
				// Each item needs colorAndSize filled before display;
				// OrderStatusHelper.joinWithSeparator builds it from color and size.
				for (HomeItemBean bean : goods)
				{
					String colorAndSize = OrderStatusHelper.joinWithSeparator(bean.color, bean.size);
					bean.colorAndSize = colorAndSize;
				}
				goodsAdapter.replaceItems(goods);
			}
		}
		// Runs after every refresh so a countdown can start once the order is bound.
		onHide();
	}

	/**
	 * Expands the list only when there are more than 2 goods, and sets visibleGoodsCount to the
	 * full count.
	 */
	public void onShowAllGoodsClick(View view)
	{
		if (orderDetail != null)
		{
			List<HomeItemBean> goods = orderDetail.goods_info;
			if(ListUtils.isNotEmpty(goods))
			{
				if (goods.size() > 2)
				{
					for (HomeItemBean bean : goods)
					{
						String colorAndSize = OrderStatusHelper.joinWithSeparator(bean.color, bean.size);
						bean.colorAndSize = colorAndSize;
					}
					visibleGoodsCount.set(goods.size());
					goodsAdapter.replaceItems(goods);
				}
			}
		}
	}

	@Override public void onHide()
	{
		if (orderDetail != null)
		{
			// countDownRunning guards against a second interval running at the same time.
			if (!countDownRunning)
			{
				remainingSeconds = FormatUtil.parseLongSafe(orderDetail.expiry_time);
				// Expiry values under 10 seconds start no countdown, and countDownVisible is left
				// as it was.
				if (remainingSeconds >= 10)
				{
					countDownRunning = true;
					countDownVisible.set(true);
					// The interval emits 0, 1, 2 and so on, and take(remainingSeconds + 1) makes
					// the last tick equal remainingSeconds. Example: with 60, ticks 0 to 60
					// arrive; tick 0 shows 60 seconds, and tick 60 zeroes the display.
					countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
							.take(remainingSeconds + 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
							.compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<Long>()
							{
								@Override
								public void accept(Long tick)
								{
									LogUtils.logDebugWithTag(OrderDetailPresenter.this, "订单详情。。接收到倒计时。。。。...."+tick);
									// The Long tick is unboxed and compared by value with
									// remainingSeconds; this branch handles the final tick.
									if(tick == null || tick == remainingSeconds){
										countDown.second.set("00");
										countDown.minute.set("00");
										countDown.hour.set("00");
										countDownRunning = false;
										countDownVisible.set(false);
										// onShow disposes this interval before the reload. The
										// reloaded order then goes through refreshGoodsList and
										// onHide, which starts a new countdown only if the new
										// expiry_time is at least 10.
										onShow();

										loadOrderDetail();
									}else
									{
										// Remaining time is remainingSeconds minus tick; for
										// example, tick 5 of 60 shows 55 seconds.
										countDown = FormatUtil.updateCountDownHms((remainingSeconds - tick), countDown);
									}
								}
							}, new Consumer<Throwable>()
							{
								@Override
								public void accept(Throwable throwable) {

								}
							});
				}
			}
		}
	}

	/**
	 * Disposes any running countdown and clears the running flag, so the next onHide can start a
	 * new one.
	 */
	@Override public void onShow()
	{
		if (countDownDisposable != null)
		{
			countDownDisposable.dispose();
			countDownRunning = false;
		}
	}

	/**
	 * Status of the order most recently bound.
	 */
	private String statusId;
	/**
	 * Set from the first bound order and never replaced; getChangedStatus compares against it.
	 */
	private String originalStatusId;
	/**
	 * 根据订单状态设置按钮文字，并绑定订单数据。
	 */
	private void bindOrderData()
	{
		// Each call rebuilds the button labels from status_id. Both labels are cleared first so
		// text from an earlier status cannot remain. Matching ignores case, and statuses not
		// listed keep both labels empty.
		statusId = orderDetail.status_id;
		if (originalStatusId == null)
		{
			originalStatusId = statusId;
		}
		button1Text.set("");
		button2Text.set("");
		if ("pending_payment".equalsIgnoreCase(statusId))
		{// Pay Now, Cancel
			button1Text.set(AppUtil.getStringSafe(R.string.cancel_k29)/* Cancel */);
			button2Text.set(AppUtil.getStringSafe(R.string.pay_now_k47)/* Pay Now */);
			showRepurchase.set(true);
		}
		else if ("pending_verification".equalsIgnoreCase(statusId))
		{// Verify, Cancel
			button1Text.set(AppUtil.getStringSafe(R.string.cancel_k29)/* Cancel */);
			button2Text.set(AppUtil.getStringSafe(R.string.verify_k85)/* Verify */);
			showRepurchase.set(true);
		}
		else if ("shipped".equalsIgnoreCase(statusId))
		{
			button2Text.set(AppUtil.getStringSafe(R.string.track_order_k70)/* Track Order */);
		}
		else if ("complete".equalsIgnoreCase(statusId))
		{
			button2Text.set(AppUtil.getStringSafe(R.string.track_order_k70)/* Track Order */);
			showRepurchase.set(true);
		}
		else if ("closed".equalsIgnoreCase(statusId) || "canceled".equalsIgnoreCase(statusId) || "rejected".equalsIgnoreCase(statusId))
		{
			showRepurchase.set(true);
		}

		// 特例，当是shipped的时候，需要考虑 cod_sign字段。
		canConfirmDelivery = false;
		if ("shipped".equalsIgnoreCase(statusId))
		{
			if ("cashondelivery".equalsIgnoreCase(orderDetail.payment_method_code))
			{
				if ("1".equalsIgnoreCase(orderDetail.cod_sign))
				{
					button1Text.set(AppUtil.getStringSafe(R.string.confirm_delivery_k71)/* Confirm Delivery */);
					canConfirmDelivery = true;
				}
			}
			else
			{
				button1Text.set(AppUtil.getStringSafe(R.string.confirm_delivery_k71)/* Confirm Delivery */);
				canConfirmDelivery = true;
			}
		}
		LogUtils.logDebug("重新刷新了订单详情。。1111111。。老的状态id=" + originalStatusId + "  最新状态=" + statusId+ "  按钮1="+button1Text.get() +"  按钮2="+button2Text.get());

		// 绑定状态和收货地址。
		if(orderDetail.status_id != null)
		{
			// The colour comes from getStatusColor and is stored on the bean for the header
			// binding.
			orderDetail.colorValue = getStatusColor(orderDetail.status_id);
		}
		if ("canceled".equalsIgnoreCase(orderDetail.status_id))
		{//因为状态需要显示成close。
			orderDetail.status = AppUtil.getStringSafe(R.string.closed_k141);
		}

		detailBinding.setOrderDetail(orderDetail);

		// The three address lines are filled only when shipping_info is present; otherwise they
		// keep earlier values.
		AddressInfoBean address = orderDetail.shipping_info;
		if (address != null)
		{
			orderDetail.address1Ob.set(FormatUtil.getFullName(address));
			orderDetail.address2Ob.set(FormatUtil.getFullAddress(address));
			orderDetail.address3Ob.set(FormatUtil.getFullPhone(address));
		}
		if (orderDetail.price_info != null)
		{
			PriceInfoBean priceInfo = orderDetail.price_info;
			vatTitle.set(priceInfo.vat_title);
			vatPrice.set(priceInfo.vat_price);
		}
	}

	/**
	 * 根据订单状态返回对应的颜色。
	 * @return 状态对应的颜色值
	 */
	public int getStatusColor(String statusId)
	{
		// Matching ignores case. A null or unknown status falls through to grey_666, because
		// equalsIgnoreCase returns false for a null argument. This mapping matches the colours in
		// OrderStatusHelper.applyStatusStyle.
		int color;
		if ("canceled".equalsIgnoreCase(statusId))
		{
			color = AppUtil.getColor(R.color.grey_666);
		}
		else if ("pending_payment".equalsIgnoreCase(statusId))
		{
			color = AppUtil.getColor(R.color.color_ffa42f);
		}
		else if ("processing".equalsIgnoreCase(statusId))
		{
			color = AppUtil.getColor(R.color.c1);
		}
		else if ("shipped".equalsIgnoreCase(statusId))
		{
			color = AppUtil.getColor(R.color.c1);
		}
		else if ("complete".equalsIgnoreCase(statusId))
		{
			color = AppUtil.getColor(R.color.black_333);// COMPLETED的颜色
		}
		else if ("closed".equalsIgnoreCase(statusId))
		{
			color = AppUtil.getColor(R.color.grey_666); // CLOSED的颜色
		}
		else if ("pending_verification".equalsIgnoreCase(statusId))
		{
			color = AppUtil.getColor(R.color.c1);// Pending Verification的颜色
		}
		else if ("pending_review".equalsIgnoreCase(statusId))
		{
			color = AppUtil.getColor(R.color.c1);// Pending Review的颜色
		}
		else if ("rejected".equalsIgnoreCase(statusId))
		{
			color = AppUtil.getColor(R.color.red_count);
		}
		else
		{
			color = AppUtil.getColor(R.color.grey_666);// 没有状态的显示灰色颜色
		}
		return color;
	}

	/**
	 * Set by bindOrderData; it decides whether the first button confirms delivery or opens the
	 * cancel-reason list.
	 */
	private boolean canConfirmDelivery;
	/**
	 * True while a countdown interval is subscribed.
	 */
	private boolean countDownRunning=false;

	/**
	 * Binds the footer and grandTotal; does nothing before an order has loaded.
	 */
	private void bindPrice()
	{
		if(orderDetail != null)
		{
			priceBinding.setOrderDetail(orderDetail);

			if(orderDetail.price_info != null)
			{
				grandTotal.set(orderDetail.price_info.grand_total);
			}
		}
	}

	/**
	 * Sends position + 1 as the reason, so the first list entry (position 0) is sent as 1. flatMap
	 * runs the detail fetch only after the cancel call succeeds. On success the order is rebound
	 * without the header, loading or scroll steps of loadOrderDetail; on error only the dialog is
	 * dismissed.
	 */
	private void cancelOrder(String title, final int position)
	{
		final CustomerDialogFragment dialog = CustomerDialogFragment.newInstanceCancelable(true);
		dialog.show(activity.getFragmentManager(), "dialog_o_d");

		ApiServiceProvider.getApiService().cancelOrder(orderId,position + 1).flatMap(new Function<Object, ObservableSource<OrderDetailBean>>()
		{// 取消成功后重新获取订单详情
			@Override
			public ObservableSource<OrderDetailBean> apply(Object object)
			{
				countDownVisible.set(false);
				// This makes getChangedStatus return "cancel" whatever status the refetch returns.
				cancelRequested = true;
				return ApiServiceProvider.getApiService().getOrderDetail(orderId);
			}
		}).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<OrderDetailBean>()
		{
			@Override
			protected void onNext1(OrderDetailBean base)
			{
				handleOrderDetail(base);
			}

			protected void handleOrderDetail(OrderDetailBean orderDetail)
			{
				FirebaseTracker.logSelectContent("订单取消原因", position + " " + title);
				dialog.dismiss();
				OrderDetailPresenter.this.orderDetail = orderDetail;
				bindOrderData();
				bindPrice();
				refreshGoodsList();
			}

			@Override
			protected void onError1(Throwable e)
			{
				dialog.dismiss();
			}
		});
	}

	/**
	 * Builds the choice list from the cancel_order_reason string array. A selection dismisses the
	 * list and passes the chosen text and its zero-based position to cancelOrder.
	 */
	private void showCancelReasonDialog()
	{
		String[] reasonArray = activity.getResources().getStringArray(R.array.cancel_order_reason);
		ArrayList<String> reason = new ArrayList<>(reasonArray.length);
		for (int i = 0; i < reasonArray.length; i++)
		{
			reason.add(reasonArray[i]);
		}
		final ListDialog dialog = ListDialog.newInstance(reason);
		dialog.show(activity.getFragmentManager(), "cancel");
		dialog.setListener(new SelectCallback()
		{
			@Override
			public void onSelect(String item, int position)
			{
				dialog.dismiss();
				cancelOrder(item, position);
			}
		});

	}

	/**
	 * 按钮1。
	 */
	public void onPrimaryButtonClick(View view)
	{
		// Reacts only when the clicked view is a Button. If canConfirmDelivery is set, it asks for
		// confirmation and then calls confirmReceived; otherwise it opens the cancel-reason list.
		if(view instanceof Button)
		{
			if (canConfirmDelivery)
			{// confirm delivery
				ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(AppUtil.getStringSafe(R.string.change_currency_k129), null, null);
				dialog.setResultCallback(new ResultCallback<Boolean>()
				{
					@Override
					public void onResult(Boolean result)
					{
						confirmReceived();
					}
				});
				dialog.show(activity.getFragmentManager(), "confirm_dialog");
			}
			else
			{// cancel，弹出一个list
				showCancelReasonDialog();
			}
		}
	}

	/**
	 * 按钮2.
	 * @param view
	 */
	public void onSecondaryButtonClick(View view)
	{
		// Shipped or complete orders open tracking. Otherwise the payment method decides the next
		// step: the credit-card method needs price_info, PayPal and Paytm need a non-empty pay_url
		// or else show an error toast, and cash on delivery goes to startCodFlow. Any other method
		// does nothing. These checks use case-sensitive equals.
		if (orderDetail != null)
		{
			if ("shipped".equals(orderDetail.status_id) || "complete".equals(orderDetail.status_id))
			{// Track Order complete的也显示此按钮
				openShipping();
			}
			else
			{
				if ("oceanpayment_csecreditcard".equals(orderDetail.payment_method_code))
				{
					if (orderDetail.price_info != null)
					{
						// A null goods list counts as zero goods.
						int goodsCount = orderDetail.goods_info != null ? orderDetail.goods_info.size() : 0;
						CreditCardUI.start(activity, orderDetail.order_id, orderDetail.price_info.payment_discount, orderDetail.price_info.grand_total, orderDetail.price_info.grand_total_before_discount, goodsCount, GoodsJsonHelper.toContentJson(orderDetail.goods_info));
					}
				}
				else if ("paypal_standard".equals(orderDetail.payment_method_code) || "paytm_cc".equals(orderDetail.payment_method_code))
				{// 去paypal
					if (TextUtils.isEmpty(orderDetail.pay_url))
					{
						AppUtil.showToast(activity.getString(R.string.oops_something_k10));
					}
					else
					{
						payWithPayPal();
					}
				}
				else if ("cashondelivery".equals(orderDetail.payment_method_code))
				{// COD去短信验证。
					startCodFlow();
				}
			}
		}
	}

	/**
	 * 货到付款流程。
	 */
	private void startCodFlow()
	{
		// When can_cod is not "1" and the order has a message, that message is shown and the flow
		// stops. When can_cod is not "1" but the message is empty, the flow continues.
		if (!"1".equals(orderDetail.can_cod))
		{
			if (!TextUtils.isEmpty(orderDetail.msg))
			{
				MessageDialogFragment dialog = MessageDialogFragment.newInstance(orderDetail.msg);
				dialog.show(activity.getFragmentManager(), "dialog_msg");
				return;
			}
		}

		// The SMS screen needs both the phone from shipping_info and the total from price_info;
		// without either, an error toast is shown.
		if (orderDetail.shipping_info != null && orderDetail.price_info != null)
		{
			CodPassBean params = new CodPassBean();
			params.order_detail = 1;
			params.orderId = orderDetail.order_id;
			params.price = orderDetail.price_info.grand_total;
			params.tel = orderDetail.shipping_info.telephone;
			params.prefix = orderDetail.shipping_info.zone;

			params.facebookGoodsContentJson = GoodsJsonHelper.toContentJson(orderDetail.goods_info);
			CodSmsUI.start(activity, params);
		}
		else
		{
			AppUtil.showToast(AppUtil.getStringSafe(R.string.oops_something_k10));
		}
	}

	/**
	 * Passes the order id under the same "id" extra key this presenter reads, and logs a tracking
	 * event.
	 */
	private void openShipping()
	{
		Intent intent = new Intent(activity, ShippingUI.class);
		intent.putExtra("id", orderDetail.order_id);
		activity.startActivity(intent);
		FirebaseTracker.logSelectContent("查看物流", "详情页查看");
	}

	/**
	 * Shows a fixed explanatory message about VAT.
	 */
	public void onVatClick(View view)
	{
		MessageDialogFragment fragment = MessageDialogFragment.newInstance(AppUtil.getStringSafe(R.string.value_added_tax_k718));// Value Added Tax (VAT)
		fragment.show(activity.getFragmentManager(), "vat_dialog");
	}

	/**
	 * Needs price_info. The pay_url check was already done by onSecondaryButtonClick.
	 */
	private void payWithPayPal()
	{
		if (orderDetail != null && orderDetail.price_info != null)
		{
			// As in the credit-card path, a null goods list is counted as zero.
			int goodsCount = orderDetail.goods_info != null ? orderDetail.goods_info.size() : 0;
			PayPalUI.start(activity, orderDetail.order_id, orderDetail.pay_url, orderDetail.price_info.grand_total, orderDetail.price_info.assign_currency_grand_total, goodsCount);
		}
	}

	/**
	 * On success it calls loadOrderDetail again, so the buttons and status reflect the confirmed
	 * order.
	 */
	private void confirmReceived()
	{
		ApiServiceProvider.getApiService().confirmOrder(orderId).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<Object>()
		{
			@Override protected void onNext1(Object base)
			{
				// 确认收货后，重新刷新状态
				LogUtils.logDebug("确认收货成功了。。。。。bean。。。="+base);
				loadOrderDetail();
			}

			@Override
			protected void onError1(Throwable e)
			{

			}
		});
	}

	/**
	 * Returns "cancel" after a successful cancel request. Otherwise it returns the new status_id
	 * when it differs from the first-loaded one, and null when nothing has changed or no order has
	 * loaded. Example: opened as shipped and reloaded as complete after confirming, it returns
	 * "complete". TextUtils.equals treats two nulls as equal.
	 */
	public String getChangedStatus()
	{
		String status = null;
		if (cancelRequested)
		{
			status = "cancel";
		}
		else if (!(orderDetail == null || TextUtils.equals(orderDetail.status_id, originalStatusId)))
		{
			status = (orderDetail.status_id);
		}
		return status;
	}
}
