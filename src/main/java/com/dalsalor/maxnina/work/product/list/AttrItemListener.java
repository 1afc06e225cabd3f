/*
 * Base for adapter callbacks whose subclasses receive the tapped attribute item and its row
 * position.
 */
package com.dalsalor.maxnina.work.product.list;

import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.work.product.list.domain.AttrItemBean;

public abstract class AttrItemListener implements Callback {

    public abstract void onItemSelected(AttrItemBean item, int position);

}
