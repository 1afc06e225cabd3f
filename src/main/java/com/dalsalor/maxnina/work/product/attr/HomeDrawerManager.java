/*
 * Sets up the home screen's side drawer. It adds the drawer layout to a DrawerLayout, places a
 * HomeDrawerFragment in its container, and passes groups from an AttrGroupBuilder to that
 * fragment. The fragment is created by showDrawerFragment, which attachToDrawer calls.
 */
package com.dalsalor.maxnina.work.product.attr;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseArray;
import android.view.View;
import android.widget.PopupWindow;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.databinding.AttrDrawerLayoutBinding;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.product.domain.AttrGroupItemBean;
import com.dalsalor.maxnina.work.product.domain.AttrListGroupBean;

import java.util.ArrayList;

public class HomeDrawerManager implements ResultCallback<AttrGroupItemBean> {
    private PopupWindow popupWindow = null;
    private ArrayMap<String, Object> params = new ArrayMap<>();
    private ArrayMap<String, Object> lastParams = new ArrayMap<>();
    private SparseArray<AttrGroupItemBean> selectedItems = new SparseArray<>();
    private ArrayList<AttrListGroupBean> groups = new ArrayList<>();
    private HomeDrawerFragment drawerFragment;
    private MainActivity activity;

    public HomeDrawerManager(MainActivity a) {
        activity = a;
    }

    public View createView() {
        AttrDrawerLayoutBinding binding = AttrDrawerLayoutBinding.inflate(activity.getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    // 初始化dawer fragment
    public void showDrawerFragment() {
        FragmentManager fm = activity.getFragmentManager();
        drawerFragment = new HomeDrawerFragment();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.adfl_container, drawerFragment, drawerFragment.getClass().getName());
        // On API 24 and above the transaction runs immediately. Below that it is queued.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ft.commitNowAllowingStateLoss();
        } else {
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * drawerFragment is only assigned by showDrawerFragment, so attachToDrawer must run before
     * this.
     */
    public void bindData(AttrGroupBuilder attrGroupBuilder) {
        drawerFragment.setAttrData(attrGroupBuilder);
    }

    @Override
    public void onResult(AttrGroupItemBean item) {
    }

    public void onDrawerOpened() {
        if (drawerFragment != null) {
            // The returned map is not used.
            drawerFragment.getErrorView();
        }
    }

    public void attachToDrawer(DrawerLayout dl) {
        // The layout is added before the fragment is placed into its container.
        dl.addView(createView());
        showDrawerFragment();
    }
}
