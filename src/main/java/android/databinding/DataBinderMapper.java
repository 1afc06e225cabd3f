/*
 * Hands each binding request for a layout id to the inherited bindLayout, for one root view, or
 * bindLayoutWithViews, for several root views. It also turns a numeric binding-variable id back
 * into its name through a fixed table. The table's index is the variable id, so the id-to-name
 * order has to stay as it is.
 */
package android.databinding;

import android.view.View;

/**
 * The mapper that DataBindingUtil creates; it hands the layout lookups on to LayoutBinderMapper.
 */
class DataBinderMapper extends LayoutBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * The binding comes straight from the inherited bindLayout; nothing is checked or changed
     * here, so whatever it returns for an unknown layout id reaches the caller unchanged.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return bindLayout(bindingComponent, view, layoutId);
    }

    /**
     * Same as the single-view overload but for a layout inflated into several root views; the
     * whole array is passed to bindLayoutWithViews.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return bindLayoutWithViews(bindingComponent, views, layoutId);
    }

    /**
     * Returns null in two cases: an id outside the table, such as -1 or the array's length, and an
     * id whose slot is null, such as 10. For example, 7 gives "listener" and 62 gives "item".
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    private static class InnerBrLookup {
        /**
         * Slot 7 ("listener") and slot 62 ("item") are the ids GroupedRecyclerViewAdapter sets on
         * child rows. Null slots are ids with no name in this table, so a lookup on them gives
         * null just like an out-of-range id.
         */
        static String[] sKeys = new String[]{
            "_all",
            "viewModel",
            "attrBean",
            "priceBlockState",
            "indicatorPosition",
            "countDown",
            "buttonText",
            "listener",
            "clickEvent",
            "presenter",
            null,
            null,
            null,
            "reply",
            "selected",
            "loginUi",
            "maxValue",
            "countDownBean",
            "topSortFilter",
            "selectedCountry",
            "date",
            null,
            null,
            "unread",
            "message",
            "imgPosition",
            "dialog",
            null,
            null,
            "couponGroup",
            "couponListener",
            "cartPriceInfo",
            "comment",
            "currentIndex",
            "total",
            "goodsDetails",
            "sizeStyle",
            "groupListener",
            "groupBean",
            "image",
            "albumCount",
            "imageUrl",
            "placeholderRes",
            "addressInfo",
            "visible",
            "index",
            "onSaleObservable",
            "checked",
            "selectedIndex",
            "stateObservable",
            null,
            "optionsVisible",
            "income",
            "bannerVisible",
            "inStock",
            "userOptionsVisible",
            null,
            null,
            "subtitle",
            null,
            null,
            "selectedFlag",
            "item",
            "smallValue",
            null,
            null,
            "count",
            "filterIndex",
            "longClickListener",
            "withdrawPresenter",
            "albumTotal",
            "emptyText",
            "compareMessage",
            "fragment",
            "addCartListener",
            "product",
            null,
            "password",
            "userPoints",
            "points",
            "position",
            "ratingProduct",
            "stockObservable",
            "score",
            "promotion",
            null,
            "sortIndex",
            null,
            "titleString",
            "selectedPosition",
            "observableField",
            "shareGoods",
            "emptySubtitle",
            "title",
            "text",
            "emptyTitle",
            "largeValue",
            "rightValue",
            "colorHintText",
            "hintText",
            "sizeHintText",
            "dividerType",
            "colorName",
            "userInfo",
            "parentBinding",
            "walletViewModel"};
    }
}
