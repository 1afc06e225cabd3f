/*
 * Binds each horizontal product-list row of the home feed. On a row's first bind it builds a
 * footer adapter around a HorizontalProductAdapter presenter. On later binds of a recycled row it
 * swaps in the new goods and points its helpers at the new bean. The adapter's toString() string
 * is the key into two maps, so a recycled RecyclerView can find the presenter and footer listener
 * made for it. Product taps and the footer tap both call BannerRouter.openBanner with the category
 * fields of the bean last bound to that row.
 */
package com.dalsalor.maxnina.work.home.feed;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.support.v4.util.SimpleArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.adapter.SimpleFootAdapter;
import com.dalsalor.maxnina.base.adapter.multiple.MultiItemAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.ItemFunHorizontalListBinding;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.home.fundomain.Fun6HorizontalListBean;
import com.dalsalor.maxnina.work.other.BannerRouter;
import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;

/**
 * 首页 横向商品列表
 */
public class Fun6HorizontalListItemBind extends MultiItemAdapter<Fun6HorizontalListBean> {

    /**
     * Host screen handed to each presenter, to the adapter factory and to BannerRouter when a tap
     * opens a page.
     */
    private BaseUI baseUi;

    /**
     * Overwritten on every bind, so it only ever refers to the most recently bound row.
     */
    private ItemFunHorizontalListBinding binding;

    /**
     * Presenter for each footer adapter, keyed by that adapter's toString(); filled in
     * setupAdapter and read when a row is reused.
     */
    private SimpleArrayMap<String, HorizontalProductAdapter> goodsAdapters = new SimpleArrayMap<>();

    /**
     * Footer click listener for each adapter under the same key, so a reused row's listener can be
     * given the new bean.
     */
    private SimpleArrayMap<String, ListFootItemClick> clickListeners = new SimpleArrayMap<>();

    public Fun6HorizontalListItemBind(BaseUI baseUi) {
        this.baseUi = baseUi;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_fun_horizontal_list;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Fun6HorizontalListBean itemData, int pos) {
        if (binding instanceof ItemFunHorizontalListBinding) {

            this.binding = (ItemFunHorizontalListBinding) binding;
            this.binding.setBean(itemData);

            RecyclerView recyclerView = this.binding.recyclerView;
            // A RecyclerView with no adapter has never been bound here; a recycled row still holds
            // the adapter set earlier and takes the else branch.
            if (recyclerView.getAdapter() == null) {
                HorizontalProductAdapter ap = new HorizontalProductAdapter(baseUi, itemData.cat_id, 4);
                ap.setCatBean(itemData);

                //适配器
                String key = setupAdapter(recyclerView, ap, itemData);

                LogUtils.logDebugWithTag(this, "onBindViewHolder()。。横向列表。。创建适配器。5555555。" + pos + "  ap=" + ap.toString() + "  key=" + ap.toString());

                //set click
                ListFootItemClick ie = new ListFootItemClick();
                ie.setBean(itemData);
                // Stored under the adapter key so that a later bind of this same RecyclerView can
                // change which bean this listener opens.
                clickListeners.put(key, ie);

                //底部 查看更多 尾部 点击事件
                this.binding.nextImage.setOnClickListener(ie);

            } else {
                //复用adapter
                SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
                // The reused adapter is cast to SimpleAdapter, so the adapter from AdapterFactory
                // must be one; the new bean's goods replace the old rows.
                adapter.replaceItems(itemData.goodsList);

                LogUtils.logDebugWithTag(this, "onBindViewHolder()。。横向列表。。复用了。666666。" + pos + " ap="
                        + adapter.toString() + "  key=" + adapter.toString());


                //get bean to put data
                HorizontalProductAdapter horizontalAdapter = goodsAdapters.get(adapter.toString());

                //update the recy bean
                ListFootItemClick lis = clickListeners.get(adapter.toString());
                // The listener attached to nextImage at creation stays on that view, so changing
                // its bean is enough to retarget the footer tap; no new listener is set here.
                if (lis != null) {
                    lis.setBean(itemData);
                }

                // The page tag is reset to the new category id, the same value the constructor
                // received when the presenter was first built.
                if (horizontalAdapter != null) {
                    horizontalAdapter.setCatBean(itemData);
                    horizontalAdapter.setPageTag(itemData.cat_id);
                }
            }
        }
    }

    /**
     * Creates the footer adapter through AdapterFactory with the horizontal item layout and the
     * presenter, records the presenter under the adapter's toString() key, attaches the adapter
     * and loads the bean's goods. Returns that key for the caller's listener map.
     */
    private String setupAdapter(RecyclerView recyclerView, HorizontalProductAdapter bindHor, Fun6HorizontalListBean itemData) {
        //适配器
        SimpleFootAdapter adapter = AdapterFactory.createFootAdapter(baseUi, recyclerView, 0,
                R.layout.item_fun_product_horizontal_list, bindHor, 0
        );

        //把 position 绑定到 item 的 xml 变量 (id 80)
        adapter.setItemBinder((item, position, binding) -> binding.setVariable(BR.position, position));

        String key = adapter.toString();

        //更改控件属性，绑定接口
        adapter.setItemBinder((item, position, binding) -> binding.setVariable(BR.position, position));

        //put bean to map
        goodsAdapters.put(key, bindHor);

        //set adapter，一开始没有 数据
        recyclerView.setAdapter(adapter);
        // Goods are filled only after the adapter is attached; reused rows go through the same
        // replaceItems call.
        adapter.replaceItems(itemData.goodsList);

        return key;
    }


    // 普通商品列表 底部 按钮的 点击接口
    public class ListFootItemClick implements View.OnClickListener {

        /**
         * Set at creation and again on each reuse; the click shows an error toast instead of
         * navigating while it is null.
         */
        private Fun6HorizontalListBean bean;

        @Override
        public void onClick(View v) {
            if (bean == null) {
                AppUtil.showToast(AppUtil.getStringSafe(R.string.oops_something_k10));
                return;
            }

            LogUtils.logDebugWithTag(Fun6HorizontalListItemBind.this, "你点击的是=" + bean.toString());
            // Opens the category page from the bean with product id 0L and both trailing arguments
            // 0, unlike product taps, which pass a product id, a position and 10.
            BannerRouter.openBanner(baseUi, 0L, bean.cat_type, bean.cat_id, bean.cat_name, bean.nav_id, 0, 0);
        }

        public void setBean(Fun6HorizontalListBean bean) {
            this.bean = bean;
        }
    }

    /**
     * 横向列表中 商品 的点击处理
     */
    public class HorizontalProductAdapter extends WishlistItemPresenter {

        /**
         * Category bean of the row; its cat_type, cat_id, cat_name and nav_id are forwarded
         * together with the tapped product.
         */
        private Fun6HorizontalListBean catBean;

        public HorizontalProductAdapter(Activity activity, String pageTag, int from) {
            super(activity, pageTag, from);
        }

        @Override
        public void onProductClick(BaseListItemBean item, Integer pos) {
            LogUtils.logDebugWithTag(Fun6HorizontalListItemBind.this, "你点击了商品。。。。位置=" + pos + "  catType=" + catBean.toString() + "  itemId=" + item.product_id);
            if (catBean == null) {
                AppUtil.showToast(AppUtil.getStringSafe(R.string.oops_something_k10));
            } else {
                // A null position is sent as 0; the last argument is 10 here, while the footer tap
                // sends 0.
                BannerRouter.openBanner(baseUi, item.product_id, catBean.cat_type, catBean.cat_id,
                        catBean.cat_name, catBean.nav_id, ((pos != null) ? pos : 0), 10);
            }
        }

        public void setCatBean(Fun6HorizontalListBean catBean) {
            this.catBean = catBean;
        }
    }
}
