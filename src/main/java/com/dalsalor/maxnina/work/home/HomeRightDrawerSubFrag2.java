/*
 * Right-drawer sub page that only provides its layout, frag_home2_sub_drawer, and sets up no data
 * in initData.
 */
package com.dalsalor.maxnina.work.home;

import android.os.Bundle;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.FragHome2SubDrawerBinding;
import com.dalsalor.maxnina.base.BaseFragment;

public class HomeRightDrawerSubFrag2 extends BaseFragment<FragHome2SubDrawerBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home2_sub_drawer;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
