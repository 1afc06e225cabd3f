/*
 * Serves as the app's home screen, hosting five tab fragments behind a bottom bar and swapping
 * them by show/hide instead of recreating them. On start it tries an auto-login with saved
 * credentials. It opens screens named by notification intents and deep links, and syncs favorites
 * between the local database and the server. It keeps the cart tab badge in step with GlobalStore.
 * Events on RxBus reach the @Subscribe methods between registration in initViews and
 * unregistration in onDestroy. A right-edge attribute drawer is usable only on the home tab, and
 * the last touch-down point is exposed through PointProvider.
 */
package com.dalsalor.maxnina.work.home;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.ValueCallback;
import com.dalsalor.maxnina.base.rxbus.RxBus;
import com.dalsalor.maxnina.base.rxbus.annotation.Subscribe;
import com.dalsalor.maxnina.base.rxbus.annotation.Tag;
import com.dalsalor.maxnina.base.rxbus.thread.EventThread;
import com.dalsalor.maxnina.base.view.bottombar.BottomBar;
import com.dalsalor.maxnina.base.view.bottombar.BottomBarTab;
import com.dalsalor.maxnina.base.view.bottombar.OnTabReselectListener;
import com.dalsalor.maxnina.base.view.bottombar.OnTabSelectListener;
import com.dalsalor.maxnina.helper.FragmentHelper;
import com.dalsalor.maxnina.databinding.UiMainActivityBinding;
import com.dalsalor.maxnina.db.CollectDbManager;
import com.dalsalor.maxnina.db.domain.GoodsCollectBean;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.tools.StatusBarUtil;
import com.dalsalor.maxnina.work.coupon.CouponManagerUI;
import com.dalsalor.maxnina.work.firebase.FcmTopicHelper;
import com.dalsalor.maxnina.work.home.domain.CartNumBean;
import com.dalsalor.maxnina.work.home.ui.CouponHintUI;
import com.dalsalor.maxnina.work.login.LoginManager;
import com.dalsalor.maxnina.work.login.domain.RxSendParametBean;
import com.dalsalor.maxnina.work.order.ui.OrderDetailUI;
import com.dalsalor.maxnina.work.other.config.GlobalConfigLoader;
import com.dalsalor.maxnina.work.other.guide.GuideViewHelper;
import com.dalsalor.maxnina.work.other.provider.PointProvider;
import com.dalsalor.maxnina.work.personal.points.FunPointsUI;
import com.dalsalor.maxnina.work.personal.ratting.MyRatingUI;
import com.dalsalor.maxnina.work.personal.ticket.TicketListUI;
import com.dalsalor.maxnina.work.personal.wallet.WalletUI;
import com.dalsalor.maxnina.work.product.attr.AttrGroupBuilder;
import com.dalsalor.maxnina.work.product.attr.HomeDrawerManager;
import com.dalsalor.maxnina.work.product.collect.CollectManager;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class MainActivity extends BaseUI<UiMainActivityBinding> implements DrawerLayout.DrawerListener,PointProvider {

	/**
	 * Holds the result of autoLogin taken in initViews. When it is true, the launch intent's
	 * action is handled later in loginSuccessAndRequestNums rather than in initViews.
	 */
	public static boolean autoLoginInProgress;
	private BottomBar bottomBar;
	private BottomBarTab cartTab;

	/**
	 * Indexed by bottom bar tab position 0 to 4, and filled once by initFragments.
	 */
	private BaseFragment[] fragments = new BaseFragment[5];

	/**
	 * Set only when applyStatusBarColor gets mode 1 or 3.
	 * setOnStatuBarTransparentHeaderViewPadding reads it to decide whether headers need room for
	 * the status bar.
	 */
	public boolean statusBarTransparent = false;
	public boolean transparentHeader = false;
	/**
	 * Last value pushed to the cart tab badge. It starts at 0, so a cart count of 0 never triggers
	 * a badge update.
	 */
	private int cartBadgeCount;
	/**
	 * Updated only when a different tab is selected; onKeyDown uses it to decide whether back goes
	 * to the home tab.
	 */
	private int currentTabIndex = 0;

	private Point lastTouchPoint = new Point();

    private DrawerLayout drawerLayout;
    /**
     * drawerLocked is the stored lock choice. drawerEnabled is true only while tab 0 is selected,
     * and it gates non-forced lock changes.
     */
    private boolean drawerLocked = false;
    private boolean drawerEnabled = true;
    private HomeDrawerManager attrDrawer;

    @Override
    protected void onContentViewSet() {
        drawerLayout = binding.drawerLayout;
        drawerLayout.addDrawerListener(this);
        // The end drawer starts locked closed, so the user cannot swipe it open until the lock is
        // changed.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
    }

    @Override
	public int getLayoutId() {
		return R.layout.ui_main_activity;
	}

	/**
	 * The extra is read in onNewIntent, which switches to tab 0 when it is true.
	 */
	public static void startWithFunTab(Activity activity,boolean isGoFun){
		if (activity != null){
			Intent intent = new Intent(activity,MainActivity.class);
			intent.putExtra("isGoFun",true);
			activity.startActivity(intent);
		}

	}

	/**
	 * Screen chosen by the most recent non-empty notification action, reset to null before each
	 * mapping.
	 */
	private Class pendingTargetClass;
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A missing extra defaults to false, so ordinary new intents keep the current tab.
		if (intent!=null && intent.getBooleanExtra("isGoFun",false)){
            selectHomeTab();
		}
		LogUtils.logDebug(" OnNewIntent----  测试生命周期");
		handleIntentAction(intent);
	}

	/**
	 * Maps the intent's action extra to a screen and opens it only when logged in. The same intent
	 * is relaunched with its class replaced, so action and reference_id travel to the target. For
	 * example, "points_acquire" starts FunPointsUI with the original extras. "system_notice" and
	 * unknown actions leave the class null, so nothing opens.
	 */
	private void handleIntentAction(Intent intent) {
		if (intent !=null){
			final String mAction = intent.getStringExtra("action");
			final String mReferenceId = intent.getStringExtra("reference_id");

			LogUtils.logDebug(" 这里收到了一些消息 action:"+mAction+"  mReferenceId : "+mReferenceId);

			if (!TextUtils.isEmpty(mAction)) {
				pendingTargetClass = null;
				switch (mAction) {
					case "coupon_acquire":// 优惠券到账
					case "coupon_expire":// 优惠券到期
						pendingTargetClass =CouponManagerUI.class;
						break;
					case "points_acquire":// 积分到账
						pendingTargetClass =FunPointsUI.class;
						break;
					case "wallet_update":
						pendingTargetClass =WalletUI.class;
						break;
					case "order_receipted": // 订单状态更改
					case "order_ship":
						pendingTargetClass = OrderDetailUI.class;
						break;
					case "system_notice": // 系统消息
						break;
					case "product_review": // 商品评论通知
						pendingTargetClass = MyRatingUI.class;
						break;
					case "ticket_reply": // 工单消息
						pendingTargetClass = TicketListUI.class;
						break;
				}
				// When logged out nothing opens here. If auto-login was started,
				// loginSuccessAndRequestNums calls this method again with the launch intent.
				if (GlobalStore.loggedInFlag.get()) {
					if (pendingTargetClass == OrderDetailUI.class){
                        // Order screens go through OrderDetailUI's own start helper, which takes
                        // reference_id, instead of the relaunched intent.
                        OrderDetailUI.start(baseUi,null,0,mReferenceId,0);
					}else if (pendingTargetClass!=null){
						intent.setClass(baseUi,pendingTargetClass);
						baseUi.startActivity(intent);
					}
				}
			}
		}
	}

    @Override
    public void initViews() {
        // Must run before any posted event is expected, and is paired with unregister in
        // onDestroy.
        RxBus.get().register(this);
        initBottomBar();
        initFragments();

        if (drawerLayout != null) {
            // Creating the drawer is posted 100 ms later on the drawer's message queue rather than
            // run inline.
            drawerLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initAttrDrawer();
                }
            }, 100);
        }

        // While auto-login is in progress, intent handling, favorites loading and the coupon hint
        // screen are all skipped here. The login_success handler covers the first two.
        autoLoginInProgress = autoLogin(MainActivity.this);
        if (!autoLoginInProgress) {
            if (GlobalStore.loggedInFlag.get()) {
                handleIntentAction(getIntent());
            }
            loadCollectedGoods();
            startActivity(new Intent(baseUi,CouponHintUI.class));
        }

        // The dp_path deep link is followed whether or not anyone is logged in.
        String deepLinkPath = getIntent().getStringExtra("dp_path");
        if (!TextUtils.isEmpty(deepLinkPath)) {
            new DeepLinkManager(deepLinkPath).navigate(this);
        }
        GuideViewHelper.loadGuideStates();
		GlobalConfigLoader.loadGlobalConfigIfNeeded();
    }

	/**
	 * 收到深链接消息时跳转其他 tab 或者ui
	 */
	@Subscribe(tags = {@Tag("deepLink")},
			thread = EventThread.MAIN_THREAD)
	public void facebookDeepLink(final String mDeepLink) {
		// Uses the same navigation as the dp_path extra, but is triggered by a "deepLink" event on
		// the main thread.
		new DeepLinkManager(mDeepLink).navigate(this);
	}

	/** 登录成功后请求角标数字 和关注列表 */
	@Subscribe(tags = {@Tag("login_success")},
			thread = EventThread.MAIN_THREAD)
	public void loginSuccessAndRequestNums(RxSendParametBean mRxSendParametBean) {
		// Once the login flag is set, loadCollectedGoods uploads local favorites instead of just
		// loading them locally.
		loadCartCount("11");
		loadCollectedGoods();
		if (mRxSendParametBean != null && "1".equals(mRxSendParametBean.coupon_show))
			showRegisterSuccessUI();

		// Replays the launch intent only on the auto-login path, because the other path already
		// handled it in initViews.
		if (autoLoginInProgress) {
			LogUtils.logDebug("mIsAutoLogin processExtraData----  测试生命周期");
			handleIntentAction(getIntent());
		}
	}

	@Subscribe(tags = {@Tag("show_register_success_coupon")},
			thread = EventThread.MAIN_THREAD)
	public void registerSuccessShowCouponUI(String mRxSendParametBean) {
		showRegisterSuccessUI();
	}
	/** 更新全局配置时更新首页 */
	@Subscribe(tags = {@Tag("update_global_config")},
			thread = EventThread.MAIN_THREAD)
	public void onConfigIndexUpdate(String key) {
		// The instanceof checks also skip a slot that is still null.
		if (fragments[0] instanceof FirstFragment){
			((FirstFragment) fragments[0]).updateSearchHint();
		}
		//刷新第二个fragment 的显示-------
		if (fragments[1] instanceof SecondFragment){
			((SecondFragment) fragments[1]).getErrorView();
		}
	}

	private void showRegisterSuccessUI() {
		if (binding != null) {
			// Posted 100 ms later on the bottom bar's queue; skipped entirely when binding is
			// null.
			binding.bottomBar.postDelayed(new Runnable() {
				@Override
				public void run() {
					RegisterSuccessUI.startRegisterSuccess(MainActivity.this);
				}
			}, 100);
		}
	}

	/**
	 * Fetches the cart quantity for GlobalStore.userId and stores the summary. It then subscribes
	 * to the topic only while orderCount is below 1, and refreshes the badge. Binding to DESTROY
	 * stops callbacks after the activity dies. The error handler is empty, so a failure leaves the
	 * badge unchanged.
	 */
	public void loadCartCount(final String s) {
		ApiServiceProvider.getApiService().getCartQuantity(GlobalStore.userId)
				.observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new BaseObserver<CartNumBean>() {

					@Override
					protected void onNext1(CartNumBean data) {
						GlobalStore.updateCartSummary(data);
						FcmTopicHelper.updateTopicSubscription(GlobalStore.orderCount.get() < 1);
						updateCartBadge();
					}

					@Override
					protected void onError1(Throwable e) {

					}
				});
	}

	/**
	 * Handles four cases. Local favorites while logged in are joined and uploaded, so ids 12 and
	 * 40 become "12,40". Local favorites while logged out are loaded into CollectManager. No local
	 * favorites while logged in pulls the server list. No local favorites while logged out does
	 * nothing.
	 */
	private void loadCollectedGoods() {
		CollectDbManager.getInstance().queryAll().observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<List<GoodsCollectBean>>() {
					@Override
					public void accept(List<GoodsCollectBean> collectBeen) {
						if (ListUtils.isNotEmpty(collectBeen)) {
							if (GlobalStore.loggedInFlag.get()) {
								StringBuilder collects = new StringBuilder();
								for (int i = 0; i < collectBeen.size(); i++) {
									collects.append(collectBeen.get(i).getId());
									// Adds a comma only between ids, never after the last one.
									if (i!=collectBeen.size()-1)
										collects.append(",");
								}
								uploadFavorites(collects.toString());
							} else {
								CollectManager.loadCollects(collectBeen);
							}
						} else if (GlobalStore.loggedInFlag.get()) {
							syncFavoritesFromServer();
						}
					}
				});
	}

	/**
	 * Replaces the in-memory favorites with the server's id list; an empty or null list leaves
	 * them untouched.
	 */
	private void syncFavoritesFromServer() {
		ApiServiceProvider.getApiService()
				.getWishlistAggregate()
				.observeOn(AndroidSchedulers.mainThread()).compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new BaseObserver<List<String>>() {
					@Override
					protected void onNext1(List<String> data) {
						if (ListUtils.isNotEmpty(data)) {
							CollectManager.loadCollectIds(data);
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

	/**
	 * The local table is cleared only after the upload call emits. A later loadCollectedGoods then
	 * finds it empty and fetches from the server instead of uploading again. The server's merged
	 * list is then loaded into CollectManager.
	 */
	private void uploadFavorites(String mCollects) {
		ApiServiceProvider.getApiService()
				.addToWishlistForm(mCollects)
				.flatMap(new Function<Object, ObservableSource<List<String>>>() {
					@Override
					public ObservableSource<List<String>> apply(Object o) {
						CollectDbManager.getInstance().deleteAll();

						return ApiServiceProvider.getApiService()
								.getWishlistAggregate();
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<List<String>>() {
					@Override
					protected void onNext1(List<String> data) {
						if (ListUtils.isNotEmpty(data)) {
							CollectManager.loadCollectIds(data);
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

	@Override
	protected void applyStatusBarColor() {
		// Any mode other than 1, 2 or 3 leaves the status bar as it is.
		int mode = StatusBarUtil.setLightStatusBarMode(this);
		// 模式 1、3 使状态栏透明，模式 2 设为白色
		if (1 == mode || 3 == mode){
			statusBarTransparent = true;
			StatusBarUtil.makeTranslucent(this);
		}
		else if (2==mode){
			StatusBarUtil.setStatusBarColorAndFit(this, getResources().getColor(R.color.white));
		}
	}

	/**
	 * Returns true when already logged in or when a login with saved credentials has just been
	 * started; the login result is not awaited here. With no saved credentials it subscribes the
	 * topic with true, sets hasGiftOrder and returns false.
	 */
	public static boolean autoLogin(RxAppCompatActivity activity) {
		boolean autoLogin = GlobalStore.loggedInFlag.get();
		if (!autoLogin) {
			String username = (String) PreferenceUtil.getValue("user_name", "");
			String password = (String) PreferenceUtil.getValue("password", "");
			LogUtils.logDebug("执行自动登录了。。。666666.。。。。" + username);
			if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
				new LoginManager(activity, true).loginWithSavedType(username, password);
				autoLogin = true;
			} else {
				FcmTopicHelper.updateTopicSubscription(true);
				GlobalStore.hasGiftOrder.set(true);
			}
		}
		return autoLogin;
	}

	private void initBottomBar() {
		bottomBar = binding.bottomBar;
		bottomBar.setCallBack(new BottomBar.OnTabSelectCallback() {
			@Override
			public boolean canSelect(int newIndex) {
				// Tab 4 requires login. Otherwise login is started for result with request code
				// 571 and the tab change is refused. onActivityResult selects tab 4 when that
				// request returns RESULT_OK.
				if (newIndex == 4) {
					if (!GlobalStore.loggedInFlag.get()) {
						ActivityStack.startLoginForResult(baseUi, "BottomBar_me", 571);
						return false;
					}
				}
				return true;
			}
		});
		bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelected(int lastIndex,int newIndex) {
				LogUtils.logDebug("onTabSelected()。。。。。11111.。oldIndex="+lastIndex+"  newIndex="+newIndex);
				// Selecting the already active tab is left to the reselect listener.
				if (lastIndex != newIndex) {
					currentTabIndex = newIndex;
				    // Re-syncs the badge with GlobalStore.cartCount when leaving tab 2.
				    if (lastIndex == 2) {
                        updateCartBadge();
                    }
                    switchFragment(lastIndex, newIndex);

                    fragments[newIndex].hideErrorView(false);

                    // Returning to tab 0 re-enables the drawer and reapplies the stored lock.
                    // forceRefresh skips the drawerEnabled and null checks inside setDrawerLock.
                    if (newIndex == 0) {
                        drawerEnabled = true;
                        setDrawerLock(drawerLocked, true);
                    } else if (drawerLayout != null) {
                        drawerEnabled = false;
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
                    }
				}
			}
		}, false);

		bottomBar.setOnTabReselectListener(new OnTabReselectListener() {
			@Override
			public void onTabReselected(int lastIndex,int index) {
				// Reselecting the home tab scrolls the first fragment to its top.
				if (lastIndex == 0) {
					BaseFragment fragment = fragments[0];
					if (fragment instanceof FirstFragment) { (((FirstFragment) fragment)).scrollToTop(); }
				}
			}
		});
		// Cached once so updateCartBadge can set the badge without looking the tab up again.
		cartTab = bottomBar.getTabAtPosition(2);
	}

	public void switchFragment(int mLastPos, int mCurrentPos) {
		FragmentHelper.showHideFragment(getFragmentManager(), fragments[mCurrentPos], fragments[mLastPos]);
	}

	public void selectHomeTab() {
		bottomBar.selectTabAtPosition(0);
	}

	public void selectMeTab() {
		bottomBar.selectTabAtPosition(4);
	}

	/**
	 * If a FirstFragment is already in the manager, the existing instances are looked up and
	 * reused instead of adding a second set. Otherwise all five are created, each with its slot
	 * index, and added to fl_container.
	 */
	private void initFragments() {
		FragmentManager fm = getFragmentManager();
		BaseFragment f = FragmentHelper.findFragment(fm, FirstFragment.class);
		if (f == null) {
			fragments[0] = FirstFragment.newInstance(0);
			fragments[1] = SecondFragment.newInstance(1);
			fragments[2] = ThreeFragment.newInstance(2);
			fragments[3] = FavoritesFragment.newInstance(3);
			fragments[4] = com.dalsalor.maxnina.work.home.FourFragment.newInstance(4);

			FragmentHelper.loadMultipleFragments(fm, R.id.fl_container, 0,
					fragments[0], fragments[1], fragments[2] ,fragments[3],fragments[4]);
		} else {
			fragments[0] = f;
			fragments[1] = FragmentHelper.findFragment(fm, SecondFragment.class);
			fragments[2] = FragmentHelper.findFragment(fm, ThreeFragment.class);
			fragments[3] = FragmentHelper.findFragment(fm, FavoritesFragment.class);
			fragments[4] = FragmentHelper.findFragment(fm, FourFragment.class);
		}
	}

	/**
	 * Does nothing unless the status bar is transparent. When it is, the view grows to action bar
	 * height plus status bar height, with the status bar height as top padding.
	 */
	public void setOnStatuBarTransparentHeaderViewPadding(View view) {
		if (statusBarTransparent) {
			view.getLayoutParams().height = AppUtil.getActionBarHeight() + StatusBarUtil.getStatusBarHeight(baseUi);
			view.setPaddingRelative(0, StatusBarUtil.getStatusBarHeight(baseUi), 0, 0);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		LogUtils.logDebugWithTag(this,"MainActivity。。。。。onStart()。。1111.。。购物车数量="+GlobalStore.cartCount.get() + " l="+ cartBadgeCount);
        // Picks up cart changes made while another activity was in front.
        updateCartBadge();
	}

	@Override
	protected void onResume() {
		super.onResume();
        Intent intent = getIntent();
		LogUtils.logDebugWithTag(this,"当前是MainActivity。。onResume()。。是否获取到了深链接。。。。isGetLink="+(intent!=null && intent.getData()!= null));
	}

    private void updateCartBadge() {
        // For example, with the badge at 0 and a cart count of 3, the badge is set to 3; a second
        // call while the count is still 3 does nothing.
        if (cartBadgeCount != GlobalStore.cartCount.get()) {
            cartBadgeCount = GlobalStore.cartCount.get();
            cartTab.setBadgeCount(cartBadgeCount);
        }
    }

	@Override
	public void onBackPressed() {
		// When no drawer is open, back sends a home intent instead of finishing, so this activity
		// stays alive.
		if (!closeDrawerIfOpen()) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back key-down on any tab other than 0 switches to the home tab and consumes the key.
		if (currentTabIndex != 0 && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK){
			LogUtils.logDebug("点击了返回键()。。。。。111111111.。。。");
			selectHomeTab();
			return true;
        }
        return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void trackScreen(String s, String s1, String s2) {
		// Always reports the same fixed screen names, whatever arguments are passed.
		super.trackScreen("首页", "首页", null);
	}

	@Override
    protected void onDestroy() {
		LogUtils.logDebug("MainActivity()。。。。。onDestroy()。。。。888888888.。。");
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down records a point; every event is still passed on unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates of the last touch-down, returned by getPoint.
            lastTouchPoint.x = (int) ev.getRawX();
            lastTouchPoint.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

	@Override
	public Point getPoint() {
		// Returns the same mutable Point each time, so a caller holding it sees later touches.
		return lastTouchPoint;
	}

	public int getCurrentTabIndex() {
		return currentTabIndex;
	}

	/**
	 * With drawerLocked still false, setDrawerLocked(false) returns early without touching the
	 * lock mode. attrDrawer is created only once. If attaching throws, the exception is logged and
	 * attrDrawer stays set, so no later call retries.
	 */
	public void initAttrDrawer() {
        if (drawerLayout != null) {
            try {
                setDrawerLocked(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.logDebug("正在创建右侧属性Fragment。。。11111。。。=" + (attrDrawer == null) + "  mDrawerLayout孩子=" + drawerLayout.getChildCount());
            if (attrDrawer == null) {
                attrDrawer = new HomeDrawerManager(this);
                try {
                    attrDrawer.attachToDrawer(drawerLayout);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.logDebug("出现异常了。。。。。。不能添加抽屉了。。。。。。88888888");
                }
            }
        }
	}

    /**
     * Without forceRefresh the call returns early when lock equals the stored value, and otherwise
     * stores it. With forceRefresh the lock argument is not stored, and the stored drawerLocked is
     * applied. A stored true maps to LOCK_MODE_UNLOCKED and false maps to LOCK_MODE_LOCKED_CLOSED.
     */
    public void setDrawerLock(boolean lock, boolean forceRefresh) {
        if (!forceRefresh) {
            if (drawerLocked == lock)
                return;

            drawerLocked = lock;
        }

        // 强制刷新时不检查是否可用
        if (forceRefresh || (drawerEnabled && drawerLayout != null)) {
            int lockMode = drawerLocked ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
            drawerLayout.setDrawerLockMode(lockMode, Gravity.END);
        }
    }

	public void setDrawerLocked(boolean mDrawerLocked) {
		setDrawerLock(mDrawerLocked, false);
	}

	/**
	 * Ignored until initAttrDrawer has created attrDrawer.
	 */
	public void applyAttrSelection(AttrGroupBuilder builder) {
		if (attrDrawer != null) {
			attrDrawer.bindData(builder);
		}
	}

    /**
     * DrawerLayout lets code open a drawer even while it is locked closed to user gestures.
     */
    public void onFilterClick(View view) {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * Returns true only when it actually closed the end drawer; onBackPressed relies on this.
     */
    public boolean closeDrawerIfOpen() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
            return true;
        }
        return false;
    }

    /**
     * Receives false when the drawer opens and true when it closes.
     */
    private ValueCallback<Boolean> drawerCallback;
    public void setDrawerCallback(ValueCallback<Boolean> callback) {
        drawerCallback = callback;
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        if (drawerCallback != null)
            drawerCallback.onValue(false);
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        // Notifies attrDrawer first, then passes true to the callback.
        if (attrDrawer != null)
            attrDrawer.onDrawerOpened();
        if (drawerCallback != null)
            drawerCallback.onValue(true);
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        LogUtils.logDebug(" onDrawerSlide slideOffset"+slideOffset);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        LogUtils.logDebug(" onDrawerStateChanged newState"+newState);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtils.logDebug("当前是MainActivity onActivityResult()。。。requestCode="+requestCode +" resultCode="+resultCode);
		// Matches the login started when a logged-out user taps tab 4, so a successful login lands
		// on that tab.
		if (requestCode == 571 && resultCode == Activity.RESULT_OK) {
			selectMeTab();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
