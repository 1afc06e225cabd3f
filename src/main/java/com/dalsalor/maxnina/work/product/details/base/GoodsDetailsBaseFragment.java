/*
 * Declares an empty abstract base for product-detail fragments, binding BaseFragment to
 * BaseLayoutBinding.
 */
package com.dalsalor.maxnina.work.product.details.base;

import android.databinding.ViewDataBinding;

import com.dalsalor.maxnina.databinding.BaseLayoutBinding;
import com.dalsalor.maxnina.base.BaseFragment;

public abstract class GoodsDetailsBaseFragment<T extends ViewDataBinding> extends BaseFragment<BaseLayoutBinding> {

}
