/*
 * Binds one order row of a list by copying fields of an OrderItemBean, and of the first
 * HomeItemBean in its goods_info list, into 17 views, and turns taps on the row and its two
 * buttons into calls on an OrderListFragment.OrderItemClickListener. Each setter stores its value,
 * sets a bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under a lock and refreshes only the view groups whose bits are set. The first goods item is
 * observed in slot 0, so a whole-object change on it marks bit 1 and refreshes just the goods
 * views. Listener and position are read when a tap arrives, not during binding.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.work.home.domain.HomeItemBean;
import com.dalsalor.maxnina.work.order.domain.OrderItemBean;
import com.dalsalor.maxnina.work.order.ui.OrderListFragment;
import com.dalsalor.maxnina.work.widget.recy.HorizontalRecyclerView;

import java.util.List;

/**
 * dirtyFlags bits are 1 for a change on the first goods item, 2 for the order item, 4 for the
 * listener, 8 for the position and 32 for a full refresh. Mask 35 (32|2|1) selects the goods views
 * and mask 34 (32|2) selects the order views in executeBindings.
 */
public class OrderListItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView image;
    @NonNull
    private final LinearLayout itemLayout;
    @NonNull
    private final TextView orderNoText;
    @NonNull
    private final TextView quantityText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView itemsText;
    @NonNull
    private final TextView totalPriceText;
    @NonNull
    private final LinearLayout summaryLayout;
    @NonNull
    private final Button leftButton;
    @NonNull
    private final Button rightButton;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final ImageView arrowImage;
    @NonNull
    private final ConstraintLayout multiGoodsLayout;
    @NonNull
    public final HorizontalRecyclerView goodsList;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView productNameText;
    @NonNull
    public final TextView colorAndSizeText;
    /**
     * Click relays are built in the constructor with source ids 2, 3 and 1, and
     * _internalCallbackOnClick maps each id to an action code.
     */
    @Nullable
    private final View.OnClickListener leftButtonListener;
    @Nullable
    private final View.OnClickListener listener2;
    /**
     * The -1 marks everything dirty until the constructor's invalidateAll replaces it with 32.
     */
    private long dirtyFlags = -1;
    @Nullable
    private OrderItemBean orderItem;
    @Nullable
    private Integer position;
    @Nullable
    private Integer selectedIndex;
    @Nullable
    private OrderListFragment.OrderItemClickListener listener;
    @Nullable
    private final View.OnClickListener listener3;

    public OrderListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, id 0, which holds the first goods item.
        super(bindingComponent, root, 1);
        // mapBindings returns the layout's 17 views by index, and each view's tag is reset to null
        // after its cast.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[6];
        this.image.setTag(null);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.orderNoText = (TextView) bindings[1];
        this.orderNoText.setTag(null);
        this.quantityText = (TextView) bindings[10];
        this.quantityText.setTag(null);
        this.dateText = (TextView) bindings[11];
        this.dateText.setTag(null);
        this.itemsText = (TextView) bindings[12];
        this.itemsText.setTag(null);
        this.totalPriceText = (TextView) bindings[13];
        this.totalPriceText.setTag(null);
        this.summaryLayout = (LinearLayout) bindings[14];
        this.summaryLayout.setTag(null);
        this.leftButton = (Button) bindings[15];
        this.leftButton.setTag(null);
        this.rightButton = (Button) bindings[16];
        this.rightButton.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.arrowImage = (ImageView) bindings[4];
        this.arrowImage.setTag(null);
        this.multiGoodsLayout = (ConstraintLayout) bindings[5];
        this.multiGoodsLayout.setTag(null);
        this.goodsList = (HorizontalRecyclerView) bindings[3];
        this.goodsList.setTag(null);
        this.priceText = (TextView) bindings[9];
        this.priceText.setTag(null);
        this.productNameText = (TextView) bindings[7];
        this.productNameText.setTag(null);
        this.colorAndSizeText = (TextView) bindings[8];
        this.colorAndSizeText.setTag(null);
        // Tags the root with this binding so the binding can be found from the view later.
        setRootTag(root);
        this.leftButtonListener = new OnClickListener(this, 2);
        this.listener2 = new OnClickListener(this, 3);
        this.listener3 = new OnClickListener(this, 1);
        // Requests the first binding pass, in which every view group is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the full-refresh bit and lies inside both masks 34 and 35, so the next pass
            // refreshes every group and also attaches the click listeners.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setOrderItem((OrderItemBean) variable);
        } else if (BR.listener == variableId) {
            setListener((OrderListFragment.OrderItemClickListener) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.placeholderRes == variableId) {
            setSelectedIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderItem(@Nullable OrderItemBean orderItem) {
        this.orderItem = orderItem;
        synchronized (this) {
            // Bit 2 drives both the goods views (mask 35) and the order views (mask 34).
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable OrderListFragment.OrderItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bits 4 and 8 are in no mask of executeBindings, because the click handler reads the
            // current listener and position at tap time, so a new value needs no view update.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setSelectedIndex(@Nullable Integer selectedIndex) {
        // Unlike the other setters, this one sets no dirty bit and requests no rebind.
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, and it holds the first goods item.
        switch (localFieldId) {
            case 0:
                return onGoodsChanged((HomeItemBean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onGoodsChanged(HomeItemBean goods, int fieldId) {
        // Only a whole-object change (BR._all) counts. Any other field id returns false and causes
        // no rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means setters that run during this pass
        // mark work for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderItemBean orderItem = this.orderItem;
        String quantity = null;
        OrderListFragment.OrderItemClickListener listener = this.listener;
        String text2 = null;
        Integer position = this.position;
        String createdAt = null;
        String totalPrice = null;
        String itemsSummary;
        String orderNo;
        String statusValue;
        int arrowImageViewVisibility;
        int test2Visibility;
        String imageUrl;
        String price;
        String colorAndSize;
        boolean test1Empty;
        String productName;
        int test1Visibility;
        int multiGoodsLayoutVisibility;
        int colorValue;
        boolean test2Empty;
        // Runs when the order item changed, the first goods item changed, or a full refresh is
        // due. It derives the goods values.
        if ((35 & dirtyFlags) != 0) {
            List<HomeItemBean> goodsInfo;
            if (orderItem != null) {
                goodsInfo = orderItem.goods_info;
            } else {
                goodsInfo = null;
            }
            if ((34 & dirtyFlags) != 0) {
                // For example, a goods_info list of size 1 makes the arrow and the goods list GONE
                // (8) and multiGoodsLayout VISIBLE (0). A null list, or one with 0 or 2 or more
                // items, gives the reverse.
                boolean isSingleGoods = goodsInfo != null && goodsInfo.size() == 1;
                if ((34 & dirtyFlags) != 0) {
                    if (isSingleGoods) {
                        // These branch bits lie above 32, so they leave the 34 and 35 tests below
                        // unchanged.
                        dirtyFlags |= 2048 | 8192;
                    } else {
                        dirtyFlags |= 1024 | 4096;
                    }
                }
                if (isSingleGoods) {
                    arrowImageViewVisibility = 8;
                } else {
                    arrowImageViewVisibility = 0;
                }
                if (isSingleGoods) {
                    multiGoodsLayoutVisibility = 0;
                } else {
                    multiGoodsLayoutVisibility = 8;
                }
            } else {
                arrowImageViewVisibility = 0;
                multiGoodsLayoutVisibility = 0;
            }
            HomeItemBean firstGoods;
            // get(0) runs only on a non-empty list, so an empty goods_info list yields null like
            // a missing one.
            if (goodsInfo != null && !goodsInfo.isEmpty()) {
                firstGoods = goodsInfo.get(0);
            } else {
                firstGoods = null;
            }
            // Moves observation slot 0 to the current first item, or clears it when that item is
            // null, so a replaced item no longer marks bit 1.
            updateRegistration(0, firstGoods);
            String nums;
            if (firstGoods != null) {
                colorAndSize = firstGoods.colorAndSize;
                price = firstGoods.price;
                productName = firstGoods.product_name;
                nums = firstGoods.nums;
                imageUrl = firstGoods.image;
            } else {
                imageUrl = null;
                nums = null;
                productName = null;
                price = null;
                colorAndSize = null;
            }
            // Formats the quantity string even when nums is null, in which case null is passed as
            // the format argument.
            quantity = this.quantityText.getResources().getString(R.string.x_place_k997, nums);
            if ((34 & dirtyFlags) != 0) {
                String text1;
                String orderId;
                String items;
                // A null order gives null texts and colour 0. TextUtils.isEmpty then treats both
                // button texts as empty, so both buttons and the summary row hide.
                if (orderItem != null) {
                    statusValue = orderItem.status;
                    // colorValue is later passed straight to statusText.setTextColor as a colour
                    // int, not as a resource id.
                    colorValue = orderItem.colorValue;
                    text1 = orderItem.text1;
                    orderId = orderItem.order_id;
                    text2 = orderItem.text2;
                    createdAt = orderItem.created_at;
                    items = orderItem.items;
                    totalPrice = orderItem.total_price;
                } else {
                    totalPrice = null;
                    items = null;
                    createdAt = null;
                    text2 = null;
                    orderId = null;
                    text1 = null;
                    colorValue = 0;
                    statusValue = null;
                }
                test1Empty = TextUtils.isEmpty(text1);
                orderNo = this.orderNoText.getResources().getString(R.string.order_no_place_k69, orderId);
                test2Empty = TextUtils.isEmpty(text2);
                // The items string gets the item count text and a second string resource as its
                // two format arguments.
                itemsSummary = this.itemsText.getResources().getString(R.string.items_k50, items, this.itemsText.getResources().getString(R.string.total_colon_k51));
                if ((34 & dirtyFlags) != 0) {
                    if (test1Empty) {
                        dirtyFlags |= 128 | 32768;
                    } else {
                        dirtyFlags |= 64 | 16384;
                    }
                }
                if ((34 & dirtyFlags) != 0) {
                    if (test2Empty) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                // An empty text1 hides the left button and an empty text2 hides the right one; 8
                // is View.GONE and 0 is View.VISIBLE.
                if (test1Empty) {
                    test1Visibility = 8;
                } else {
                    test1Visibility = 0;
                }
                if (test2Empty) {
                    test2Visibility = 8;
                } else {
                    test2Visibility = 0;
                }
            } else {
                // These are defaults for a goods-only pass. They are not applied, since the order
                // views refresh only under mask 34.
                test1Visibility = 0;
                itemsSummary = null;
                orderNo = null;
                colorValue = 0;
                test1Empty = false;
                test2Empty = false;
                statusValue = null;
                test2Visibility = 0;
            }
        } else {
            // When neither the order nor the goods is dirty, none of these values is applied
            // below.
            multiGoodsLayoutVisibility = 0;
            arrowImageViewVisibility = 0;
            itemsSummary = null;
            test1Empty = false;
            colorValue = 0;
            price = null;
            imageUrl = null;
            productName = null;
            test2Empty = false;
            statusValue = null;
            test2Visibility = 0;
            colorAndSize = null;
            test1Visibility = 0;
            orderNo = null;
        }
        int summaryLayoutVisibility;
        if ((34 & dirtyFlags) != 0) {
            // the summary row is hidden only when both button texts are empty
            boolean bothTextsEmpty = test1Empty && test2Empty;
            if ((34 & dirtyFlags) != 0) {
                if (bothTextsEmpty) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
            if (bothTextsEmpty) {
                summaryLayoutVisibility = 8;
            } else {
                summaryLayoutVisibility = 0;
            }
        } else {
            summaryLayoutVisibility = 0;
        }
        if ((35 & dirtyFlags) != 0) {
            // The goods views also refresh on bit 1 alone, for example when the observed first
            // item reports a whole-object change.
            ImageLoadHelper.loadImageAsBitmap(this.image, imageUrl);
            TextViewBindingAdapter.setText(this.quantityText, quantity);
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.productNameText, productName);
            TextViewBindingAdapter.setText(this.colorAndSizeText, colorAndSize);
        }
        if ((dirtyFlags & 32) != 0) {
            // Listeners are attached only on a full refresh, since the three relay objects are
            // fixed at construction.
            this.itemLayout.setOnClickListener(this.listener3);
            this.leftButton.setOnClickListener(this.leftButtonListener);
            this.rightButton.setOnClickListener(this.listener2);
        }
        if ((dirtyFlags & 34) != 0) {
            TextViewBindingAdapter.setText(this.orderNoText, orderNo);
            TextViewBindingAdapter.setText(this.dateText, createdAt);
            TextViewBindingAdapter.setText(this.itemsText, itemsSummary);
            TextViewBindingAdapter.setText(this.totalPriceText, totalPrice);
            this.summaryLayout.setVisibility(summaryLayoutVisibility);
            this.leftButton.setVisibility(test1Visibility);
            // Only the right button's text is bound here, taken from text2.
            TextViewBindingAdapter.setText(this.rightButton, text2);
            this.rightButton.setVisibility(test2Visibility);
            TextViewBindingAdapter.setText(this.statusText, statusValue);
            this.statusText.setTextColor(colorValue);
            this.arrowImage.setVisibility(arrowImageViewVisibility);
            this.multiGoodsLayout.setVisibility(multiGoodsLayoutVisibility);
            // goodsList shares the arrow's visibility, so both show only when the order doesn't
            // have exactly one goods item.
            this.goodsList.setVisibility(arrowImageViewVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        OrderItemBean orderItemBean;
        Integer integer;
        OrderListFragment.OrderItemClickListener orderItemClickListener;
        switch (sourceId) {
            case 1:
                orderItemBean = this.orderItem;
                integer = this.position;
                orderItemClickListener = this.listener;
                if (orderItemClickListener != null) {
                    orderItemClickListener.onItemClick(orderItemBean, 0, integer);
                }
                break;
            case 2:
                orderItemBean = this.orderItem;
                integer = this.position;
                orderItemClickListener = this.listener;
                if (orderItemClickListener != null) {
                    orderItemClickListener.onItemClick(orderItemBean, 1, integer);
                }
                break;
            case 3:
                orderItemBean = this.orderItem;
                integer = this.position;
                orderItemClickListener = this.listener;
                if (orderItemClickListener != null) {
                    orderItemClickListener.onItemClick(orderItemBean, 2, integer);
                }
                break;
            default:
                break;
        }
    }

    @NonNull
    public static OrderListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for the item_order_list layout is accepted; any other tag, including
        // null, throws.
        if ("layout/item_order_list_0".equals(view.getTag())) {
            return new OrderListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
