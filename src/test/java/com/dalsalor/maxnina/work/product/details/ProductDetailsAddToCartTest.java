/*
 * Checks the product details screen and its add-to-bag sheet under Robolectric. One test reaches
 * the details screen from the home feed, picks a colour and a size in the sheet, and follows the
 * new line into the bag. The others open details directly by goods id through open, which waits
 * for the product name to show. openSheet waits 400 ms before tapping buy and 300 ms after it so
 * that the sheet fragment exists, and colour reaches a colour chip's label through the binding
 * kept in the chip's view tag. bagCount asks the API service for the bag's quantity after each
 * add.
 */
package com.dalsalor.maxnina.work.product.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.databinding.BottomDialogAddCartBinding;
import com.dalsalor.maxnina.databinding.DetailsColorSizeBinding;
import com.dalsalor.maxnina.databinding.FlColorBinding;
import com.dalsalor.maxnina.databinding.GoodsDetailsInfoBinding;
import com.dalsalor.maxnina.databinding.GoodsGridItemBinding;
import com.dalsalor.maxnina.databinding.HolderGoodsDetailsUserEstimateBinding;
import com.dalsalor.maxnina.databinding.VsGoodsDetailsNormalHeaderBinding;
import com.dalsalor.maxnina.db.CollectDbManager;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.pay.ui.ShopCartUI;
import com.dalsalor.maxnina.work.product.collect.CollectManager;
import com.dalsalor.maxnina.work.product.details.fragment.AddCartBottomDialogFragment;
import com.dalsalor.maxnina.work.product.list.VirtualTabListUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Product details from the home feed, colour/size in the add-to-bag sheet, the line in the bag. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsAddToCartTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void feedProductToDetailsToBag() {
        Activity main = AppHost.startApp();
        GoodsGridItemBinding cell = AppHost.feedRow(main, GoodsGridItemBinding.class);
        cell.container.performClick();
        GoodsDetailsUI details = AppHost.next(main);
        // The result of waitFor is not asserted here; the assertion on the next line is what fails
        // if the name never appears.
        AppHost.waitFor(() -> AppHost.visibleTexts(details).contains("Basic Cotton Tee"));
        assertTrue(AppHost.visibleTexts(details).contains("Basic Cotton Tee"));
        // the sale price large, the original one struck through
        GoodsDetailsInfoBinding info = DataBindingUtil.findBinding(details.binding.recyclerView.getChildAt(0));
        // priceBlockStub is a ViewStubProxy, and getBinding gives null until the stub has been
        // inflated, so the price header must already be showing.
        VsGoodsDetailsNormalHeaderBinding header = (VsGoodsDetailsNormalHeaderBinding) info.goodsDetailsHeader.priceBlockStub.getBinding();
        assertEquals("$ 9.99", header.priceText.getText().toString());
        // The original price is shown without the currency prefix, unlike the sale price.
        assertEquals("12.99", header.originalPriceText.getText().toString());
        // the visit is kept in the recently-viewed table
        assertNotNull(CollectDbManager.getInstance().getDaoSession().getGoodsBrowsingHistoryBeanDao().load(1004L));

        // If the sheet never opened, openSheet returns null and getView would throw on the next
        // line.
        AddCartBottomDialogFragment sheet = openSheet(details);
        BottomDialogAddCartBinding sheetBinding = DataBindingUtil.getBinding(sheet.getView());
        DetailsColorSizeBinding options = (DetailsColorSizeBinding) sheetBinding.viewStubProxy.getBinding();
        // Colour index 0 and size index 1 give "Black" and "M", which the bag line text below
        // expects.
        colour(options, 0).performClick();
        options.sizeFlow.getChildAt(1).performClick();
        sheetBinding.addCartButton.performClick();
        // The add-to-bag tip fading in (alpha above 0) is the sign that the add succeeded.
        assertTrue(AppHost.waitFor(() -> details.binding.addCartTipText.getAlpha() > 0));
        assertEquals(1, bagCount());
        // The tip shows colour, size and quantity joined by ", ", here one piece.
        assertTrue(AppHost.visibleTexts(details).contains("Black, M, 1"));

        ((View) details.binding.bagMainTop.getParent()).performClick();
        // The tap is made on the parent of bagMainTop, and the bag screen that opens must list the
        // product.
        ShopCartUI bag = AppHost.next(details);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(bag).contains("Basic Cotton Tee")));
        // The bag shows colour and size joined by "/".
        assertTrue(AppHost.visibleTexts(bag).contains("Black/M"));
    }

    /** The sheet asks for each axis the product has before anything is sent; goods without options go in at once. */
    @Test
    public void sheetAsksForColourThenSizeSimpleGoodsAddAtOnce() {
        GoodsDetailsUI details = open(1001L, "Linen Wrap Dress");
        AddCartBottomDialogFragment sheet = openSheet(details);
        BottomDialogAddCartBinding sheetBinding = DataBindingUtil.getBinding(sheet.getView());
        DetailsColorSizeBinding options = (DetailsColorSizeBinding) sheetBinding.viewStubProxy.getBinding();

        // A tap with no option picked is refused with a toast. Colour is checked before size, so
        // the first message is about colour.
        sheetBinding.addCartButton.performClick();
        assertEquals("Please select a color", ShadowToast.getTextOfLatestToast());
        colour(options, 1).performClick();
        sheetBinding.addCartButton.performClick();
        assertEquals("Please select a size", ShadowToast.getTextOfLatestToast());
        // Both refusals keep the sheet open and send nothing, so the bag stays at 0.
        assertTrue(sheet.isAdded());
        assertEquals(0, bagCount());
        sheet.dismiss();

        GoodsDetailsUI candle = open(1012L, "Scented Candle");
        // Product 1012 has no options, so the buy tap adds it at once without opening the sheet.
        candle.binding.buyButton.performClick();
        assertTrue(AppHost.waitFor(() -> candle.binding.addCartTipText.getAlpha() > 0));
        assertEquals(1, bagCount());
        // findFragmentByTag returns null here because no sheet was ever added for this product.
        assertNull(candle.getFragmentManager().findFragmentByTag("add_cart_dialog"));
    }

    /** Recommendations, heart (guest: local wishlist), reviews "more", the promotion tag, the gallery and back. */
    @Test
    public void detailsActionsReachTheirScreens() {
        GoodsDetailsUI details = open(1001L, "Linen Wrap Dress");
        // More than five items means the list past the header has been bound, so child 0 and its
        // stubs can be read.
        assertTrue(AppHost.waitFor(() -> details.binding.recyclerView.getAdapter().getItemCount() > 5));
        GoodsDetailsInfoBinding info = DataBindingUtil.findBinding(details.binding.recyclerView.getChildAt(0));

        ((VsGoodsDetailsNormalHeaderBinding) info.goodsDetailsHeader.priceBlockStub.getBinding()).collectButton.performClick();
        assertTrue(CollectManager.isCollected(1001L));
        assertNotNull(CollectDbManager.getInstance().getDaoSession().getGoodsCollectBeanDao().load(1001L));

        // Child 0 of the review block's container is the tap target that leads to the comments
        // screen.
        View reviews = ((HolderGoodsDetailsUserEstimateBinding) info.userEstimateStub.getBinding()).containerLayout.getChildAt(0);
        reviews.performClick();
        Activity comments = AppHost.next(details);
        assertTrue(comments instanceof ProductCommentUI);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(comments).contains("Lovely fabric and a great fit")));
        // The comments screen shows the product's rating as a percentage and each review's chosen
        // colour and size.
        assertTrue(AppHost.visibleTexts(comments).contains("90%"));
        assertTrue(AppHost.visibleTexts(comments).contains("Color: Black Size: M"));

        // The root of the promotion stub is tapped, which starts the virtual tab list.
        info.promotionStub.getRoot().performClick();
        assertEquals(VirtualTabListUI.class.getName(), Shadows.shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        AppHost.settle(400); // the banner ignores taps within 300 ms of the heart's
        info.goodsDetailsHeader.bannerPager.getChildAt(0).performClick();
        Intent gallery = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(GalleryUI.class.getName(), gallery.getComponent().getClassName());
        // The gallery intent carries the product's image list under "imgs_url", three images for
        // product 1001.
        assertEquals(3, gallery.getStringArrayListExtra("imgs_url").size());

        details.binding.shareButton.performClick();
        // In this screen's binding the shareButton is the control that finishes the screen, as the
        // assertion shows.
        assertTrue(details.isFinishing());
    }

    /** The sheet shows the product's picture once it has loaded, not the placeholder. */
    @Test
    public void sheetShowsTheProductPicture() {
        AddCartBottomDialogFragment sheet = openSheet(open(1001L, "Linen Wrap Dress"));
        ImageView icon = ((BottomDialogAddCartBinding) DataBindingUtil.getBinding(sheet.getView())).buyNowIcon;
        // Robolectric reports -1 for a drawable that was not created from a resource id, so a
        // placeholder taken from resources keeps the wait false until it times out.
        assertTrue(AppHost.waitFor(() -> Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId() == -1));
    }

    /** The details screen as GoodsDetailsUI.startWithKeyword opens it (the job test above comes from the home feed). */
    private static GoodsDetailsUI open(long goodsId, String name) {
        // The intent carries only the goods id under "goods id".
        GoodsDetailsUI details = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsUI.class)
                .putExtra("goods id", goodsId));
        // The result of waitFor is ignored here, so the screen is returned even if the name never
        // appears; callers assert on it afterwards.
        AppHost.waitFor(() -> AppHost.visibleTexts(details).contains(name));
        return details;
    }

    /** Pieces in this session's bag, as the stand-in counts them. */
    private static int bagCount() {
        // blockingFirst waits for the first value from the API call. cart_nums arrives as a string
        // and is parsed, so a value that is not a number throws NumberFormatException.
        return Integer.parseInt(ApiServiceProvider.getApiService().getCartQuantity(GlobalStore.userId).blockingFirst().cart_nums);
    }

    private static AddCartBottomDialogFragment openSheet(GoodsDetailsUI details) {
        AppHost.settle(400); // the buy button ignores taps within 300 ms of the last one
        details.binding.buyButton.performClick();
        // The 300 ms wait lets the sheet's fragment transaction commit before it is looked up by
        // its tag.
        AppHost.settle(300);
        return (AddCartBottomDialogFragment) details.getFragmentManager().findFragmentByTag("add_cart_dialog");
    }

    private static View colour(DetailsColorSizeBinding options, int index) {
        // Each colour chip keeps its FlColorBinding as a view tag under
        // R.id.tag_color_item_binding. If that tag is missing, the cast yields null and reading
        // colorLabel throws NullPointerException.
        return ((FlColorBinding) options.colorFlow.getChildAt(index).getTag(R.id.tag_color_item_binding)).colorLabel;
    }
}
