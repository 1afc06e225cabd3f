/*
 * Supplies a tab pager with each page's fragment and title, and is told which page is selected.
 */
package com.dalsalor.maxnina.base.tab;

import com.dalsalor.maxnina.base.BaseFragment;

public interface TabFragmentProvider {
    BaseFragment createFragment(int pos);

    void onFragmentSelected(BaseFragment fragment, int pos);

    CharSequence getPageTitle(int pos);
}
