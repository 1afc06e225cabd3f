/*
 * Keeps one greenDAO session over a local SQLite database and uses it to read and write the
 * wishlist and browsing-history tables. init builds the single instance, and every method then
 * works through the same DaoSession. The collect writes, the count and insertHistory run at once
 * on the caller's thread. loadAll, list and deleteHistory wrap their work in Observables that do
 * nothing until they are subscribed.
 */
package com.dalsalor.maxnina.db;

import android.content.Context;

import com.dalsalor.maxnina.db.domain.GoodsBrowsingHistoryBean;
import com.dalsalor.maxnina.db.domain.GoodsCollectBean;
import com.dalsalor.maxnina.greendao.gen.DaoMaster;
import com.dalsalor.maxnina.greendao.gen.DaoSession;
import com.dalsalor.maxnina.greendao.gen.GoodsCollectBeanDao;
import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.Query;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 本地数据库：未登录时的收藏（心愿单）和浏览记录。init 在 MyApp 里调用一次。
 * The Observables read on the io thread; callers pick the thread they observe on.
 */
public class CollectDbManager {
    private static final String DB_NAME = "collect-db";
    /**
     * Null until init has run, and getInstance hands it out as it is.
     */
    private static CollectDbManager instance;

    private DaoSession daoSession;

    private CollectDbManager(Context context) {
        // The application context is used, so an Activity passed to init is not held for the life
        // of the database.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // Keeps the stored wishlist and history: only tables that do not exist yet are created.
                DaoMaster.createAllTables(db, true);
            }
        };
        // Opening the writable database here runs table creation or the upgrade hook once, when
        // the instance is built.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * The null check runs under the class lock, so a repeated or concurrent call reuses the first
     * instance and ignores its own context.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new CollectDbManager(context);
        }
    }

    /**
     * Returns null when init has not been called yet.
     */
    public static CollectDbManager getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    private GoodsCollectBeanDao collectDao() {
        return daoSession.getGoodsCollectBeanDao();
    }

    /**
     * @return the row id, 0 when nothing was written
     */
    public long insertCollect(GoodsCollectBean bean) {
        // insertOrReplace overwrites a row with the same key instead of failing on a duplicate.
        return collectDao().insertOrReplace(bean);
    }

    /**
     * The item's fields go into the bean's constructor in this order, and item must not be null.
     */
    public void saveCollect(BaseListItemBean item) {
        insertCollect(new GoodsCollectBean(item.product_id, item.product_name, item.price, item.final_price,
                item.image, item.discount, item.multicolor_stutas, item.wishlist_total));
    }

    public void saveCollectDetails(long id, String product_name, String price, String final_price,
            String image, String discount, int multicolor_stutas, int wish_num) {
        insertCollect(new GoodsCollectBean(id, product_name, price, final_price, image, discount,
                multicolor_stutas, wish_num));
    }

    public void deleteCollect(long id) {
        collectDao().deleteByKey(id);
    }

    public void deleteAll() {
        collectDao().deleteAll();
    }

    /**
     * Has the same effect as deleteAll.
     */
    public void clearAll() {
        deleteAll();
    }

    /**
     * Counts the rows on the calling thread, unlike loadAll.
     */
    public long getCount() {
        return collectDao().count();
    }

    public Observable<List<GoodsCollectBean>> loadAll() {
        // fromCallable delays the read until subscription and emits the whole table as one list,
        // which may be empty; a database error goes to onError.
        return Observable.fromCallable(new Callable<List<GoodsCollectBean>>() {
            @Override
            public List<GoodsCollectBean> call() {
                return collectDao().loadAll();
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<List<GoodsCollectBean>> queryAll() {
        return loadAll();
    }

    /**
     * 同一商品再次浏览时替换旧记录。
     */
    public void insertHistory(GoodsBrowsingHistoryBean history) {
        // Runs on the caller's thread, not through an Observable.
        daoSession.getGoodsBrowsingHistoryBeanDao().insertOrReplace(history);
    }

    /**
     * Runs a query built from getDaoSession()'s DAOs, e.g.
     * {@code queryBuilder().limit(n).offset(m).orderDesc(Properties.SortKey).build()}.
     */
    public <T> Observable<List<T>> list(final Query<T> query) {
        return Observable.fromCallable(new Callable<List<T>>() {
            @Override
            public List<T> call() {
                // A greenDAO Query may only run on the thread that built it, so forCurrentThread
                // takes an instance for the io thread first.
                return query.forCurrentThread().list();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 按商品 id 删除浏览记录，emits the ids when done.
     */
    public Observable<List<Long>> deleteHistory(final List<Long> ids) {
        return Observable.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                // All keys are deleted in one transaction, and afterwards the same list object is
                // emitted.
                daoSession.getGoodsBrowsingHistoryBeanDao().deleteByKeyInTx(ids);
                return ids;
            }
        }).subscribeOn(Schedulers.io());
    }
}
