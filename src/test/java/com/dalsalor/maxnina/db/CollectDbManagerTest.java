/*
 * Exercises the browsing-history store against a real greenDAO database. Inserting the same
 * product id twice must leave one row with the latest data, ordered newest first by SortKey.
 * Deleting by id must remove only that product.
 */
package com.dalsalor.maxnina.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dalsalor.maxnina.db.domain.GoodsBrowsingHistoryBean;
import com.dalsalor.maxnina.greendao.gen.GoodsBrowsingHistoryBeanDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectDbManagerTest {

    @Test
    public void historyRowsReadBackNewestFirstOnePerProduct() {
        // init must come before getInstance, which returns the manager built from this context.
        CollectDbManager.init(RuntimeEnvironment.getApplication());
        CollectDbManager db = CollectDbManager.getInstance();
        db.insertHistory(new GoodsBrowsingHistoryBean(11, "Dress", "20.00", "15.00", "a.jpg", new Date(1000), "25%", 1));
        db.insertHistory(new GoodsBrowsingHistoryBean(12, "Shoe", "9.00", "9.00", "b.jpg", new Date(2000), null, 0));
        // viewing product 11 again replaces its row and makes it the newest
        db.insertHistory(new GoodsBrowsingHistoryBean(11, "Dress", "20.00", "14.00", "a.jpg", new Date(3000), "30%", 1));

        // A descending SortKey query wrapped by list. blockingFirst takes the first emitted list
        // synchronously.
        List<GoodsBrowsingHistoryBean> rows = db.list(db.getDaoSession().getGoodsBrowsingHistoryBeanDao().queryBuilder()
                .orderDesc(GoodsBrowsingHistoryBeanDao.Properties.SortKey).build()).blockingFirst();
        // Two rows, not three: the second insert for id 11 replaced the first, so 11 carries price
        // 14.00 and time 3000.
        assertEquals(2, rows.size());
        assertEquals(11, rows.get(0).getId());
        assertEquals("14.00", rows.get(0).getFinal_price());
        assertEquals(new Date(3000), rows.get(0).getBrowseTime());
        assertEquals(12, rows.get(1).getId());

        // blockingFirst waits until the delete has run before the reload.
        db.deleteHistory(Arrays.asList(11L)).blockingFirst();
        // Clearing the session drops greenDAO's cached entities, so loadAll reads what the
        // database holds rather than objects kept in memory.
        db.getDaoSession().clear();
        rows = db.getDaoSession().getGoodsBrowsingHistoryBeanDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals("Shoe", rows.get(0).getProduct_name());
    }
}
