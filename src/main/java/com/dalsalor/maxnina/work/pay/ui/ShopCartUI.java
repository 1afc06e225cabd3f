/*
 * Hosts the cart fragment (ThreeFragment) as a standalone screen. start calls
 * ActivityStack.finishActivity for this class before launching and tags the Intent with a source
 * label that trackScreen reports. Every touch-down's raw screen position is recorded in
 * dispatchTouchEvent and exposed through getPoint for PointProvider.
 */
package com.dalsalor.maxnina.work.pay.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.view.MotionEvent;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.databinding.CartListBinding;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.home.ThreeFragment;
import com.dalsalor.maxnina.work.other.provider.PointProvider;

/**
 * 购物车一级页面
 */
public class ShopCartUI extends BaseUI<CartListBinding> implements PointProvider{
        /**
         * A mutable point updated in place on each ACTION_DOWN; getPoint hands out this same
         * object, so holders see later updates.
         */
        private Point lastTouchPoint = new Point();


        public static void start(Activity activity, int shoppingCartTab) {
                // Runs before startActivity, so the call to finish existing cart screens comes
                // before the new launch.
                ActivityStack.finishActivity(ShopCartUI.class);
                Intent intent = new Intent(activity, ShopCartUI.class);
                // Tab numbers map to source labels: 3 is the detail page, 6 the order list, 5 the
                // FreeGift list, 7 order detail and 8 home Favorites; any other value, such as 1,
                // gives the product list label.
                intent.putExtra("source", shoppingCartTab == 3 ? "详情页面" :
                        (shoppingCartTab == 6 ? "订单列表" :
                                (shoppingCartTab == 5 ? "FreeGift列表" : (shoppingCartTab == 7 ? "订单详情" : (shoppingCartTab == 8 ? "首页Favorites" : "商品列表页")))));
                activity.startActivity(intent);
        }
        @Override
        public int getLayoutId() {
                return R.layout.ui_cart_list;
        }

        @Override
        protected void onContentViewSet() {

        }

        @Override
        public void initViews() {
                ThreeFragment fragment = ThreeFragment.newInstance(0);
                FragmentManager manager = getFragmentManager();
                // The fragment is looked up by its class-name tag; if one is already attached it
                // is shown, and the newly created instance goes unused.
                Fragment f = manager.findFragmentByTag(ThreeFragment.class.getName());
                FragmentTransaction transaction = manager.beginTransaction();
                if (f == null) {
                        transaction.replace(R.id.fl_container, fragment, ThreeFragment.class.getName());
                } else {
                        transaction.show(f);
                }
                // On API 24 and above the transaction commits at once, and older versions queue
                // it; both allow state loss, so committing after state is saved does not throw.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        transaction.commitNowAllowingStateLoss();
                } else {
                        transaction.commitAllowingStateLoss();
                }
        }

        @Override
        protected void navigateBack() {
                // Records isCancel before the default back navigation.
                SensorsEvents.addValue("isCancel",true);
                super.navigateBack();
        }
        @Override
        protected void trackScreen(String enterWhere, String enterWhatName, String enterWhatId) {
                // Reports the cart screen with the source label that start put in the Intent.
                super.trackScreen("购物车", "购物车", getIntent().getStringExtra("source"));
        }
        @Override
        protected void onDestroy() {
                super.onDestroy();
        }
        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
                // Only ACTION_DOWN updates the point, and every event still passes to the normal
                // dispatch.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                        lastTouchPoint.x = (int) ev.getRawX();
                        lastTouchPoint.y = (int) ev.getRawY();
                }
                return super.dispatchTouchEvent(ev);
        }

        @Override
        public Point getPoint() {
                return lastTouchPoint;
        }
}
