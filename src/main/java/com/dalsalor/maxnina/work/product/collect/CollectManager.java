/*
 * Keeps a process-wide in-memory set of collected product ids, held as a map whose values are
 * always 1 so only the keys matter, plus one shared animator for the collect effect. The bulk
 * loaders replace the whole set. Add and remove also write through CollectDbManager, while
 * markCollected and unmarkCollected change memory only. Every single-item change raises
 * WishGoodsFragment.sRefreshPending. syncCollectState brings a list item's flag and wish count in
 * line with the set.
 */
package com.dalsalor.maxnina.work.product.collect;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.db.CollectDbManager;
import com.dalsalor.maxnina.db.domain.GoodsCollectBean;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.personal.wishlist.WishGoodsFragment;
import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;

import java.util.HashMap;
import java.util.List;

public class CollectManager {
    private static HashMap<Long, Integer> collectIds = new HashMap<>();

    public static void loadCollects(List<GoodsCollectBean> beans){
        // Clears first, so the given list becomes the entire set; an empty list leaves nothing
        // collected.
        collectIds.clear();
        for (GoodsCollectBean bean : beans) {
            collectIds.put(bean.id, 1);
        }
    }
    public static void loadCollectIds(List<String> beans){
        collectIds.clear();
        for (String bean : beans) {
            collectIds.put(FormatUtil.parseLongSafe(bean), 1);
        }
    }

    public static void addCollect(BaseListItemBean item){
        WishGoodsFragment.sRefreshPending = true;
        collectIds.put(item.product_id, 1);
        CollectDbManager.getInstance().saveCollect(item);
    }
    public static void addCollectWithDetails(long goodsId, String goodsImg,
                             String goodsName, String price,
                             String goodsMarketPrice, String goodsPricePrefix, int goodsType, int wishlistTotal){
        WishGoodsFragment.sRefreshPending = true;
        collectIds.put(goodsId, 1);
        // The stored wish count is one higher than the passed total, counting this new collect.
        CollectDbManager.getInstance().saveCollectDetails(goodsId, goodsImg, goodsName, price, goodsMarketPrice, goodsPricePrefix, goodsType, wishlistTotal+1);
    }
    public static void markCollected(Long goodsId){
        WishGoodsFragment.sRefreshPending = true;
        collectIds.put(goodsId, 1);
    }
    public static void removeCollect(long goodsId){
        WishGoodsFragment.sRefreshPending = true;
        collectIds.remove(goodsId);
        CollectDbManager.getInstance().deleteCollect(goodsId);
    }
    public static void unmarkCollected(Long goodsId){
        WishGoodsFragment.sRefreshPending = true;
        collectIds.remove(goodsId);
    }

    public static void clearCollects(){
        collectIds.clear();
    }

    /**
     * Declared above the static block, so it is already loaded when the listener is added; loading
     * it needs the app context to be available when the class is first used.
     */
    private static final Animator collectAnimator = AnimatorInflater.loadAnimator(AppUtil.getAppContext(), R.animator.animator_collect);
    private static boolean isAnimEnd = true;
    private static long animStartTime = System.currentTimeMillis();

    static {
        collectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimEnd = false;
                animStartTime = System.currentTimeMillis();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimEnd = true;
                // Dropping the target releases the last animated view.
                animation.setTarget(null);
            }
        });
    }

    public static void playCollectAnimation(View view){
        if(view==null)
            return;

        // Only one view animates at a time, and while a run is in progress new requests are
        // ignored.
        if(checkAnimEnd()) {
            collectAnimator.setTarget(view);
            collectAnimator.start();
        }
    }

    // Cancels an animation that has been running for more than 600 ms
    public static boolean checkAnimEnd(){
        // A run older than 600 ms that has not ended is force-cancelled so later taps are not
        // blocked. Example: for a run started at 0 ms, a check at 300 ms returns false, while one
        // at 700 ms cancels it and returns true.
        if(System.currentTimeMillis()-animStartTime>600 && !isAnimEnd){
            collectAnimator.cancel();
            collectAnimator.setTarget(null);
            isAnimEnd = true;
            LogUtils.logDebug("----- isAnimEnd:"+isAnimEnd);
        }
        return isAnimEnd;
    }

    public static void syncCollectState(BaseListItemBean bean){
        // Adjusts the count only when the flag and the set disagree, so repeated syncs do not keep
        // changing it. Example: an item showing 10 wishes and not marked collected, but present in
        // the set, becomes collected with 11.
        if(collectIds.containsKey(bean.product_id)){
            if(!bean.isCollect.get()) {
                bean.isCollect.set(true);
                bean.setWishTotal(bean.wishlist_total + 1);
            }
        }else if(bean.isCollect.get()){
            bean.isCollect.set(false);
            bean.setWishTotal(bean.wishlist_total - 1);
        }
    }

    public static boolean isCollected(Long goodsId){
        return collectIds.containsKey(goodsId);
    }

}
