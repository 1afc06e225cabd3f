package com.dalsalor.maxnina.work.widget;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Forwards every PagerAdapter call to the wrapped adapter, so a subclass overrides only the calls
 * it needs to change. The wrapper keeps no page state of its own.
 */
public class PagerAdapterWrapper extends PagerAdapter {

    @NonNull
    private final PagerAdapter adapter;

    /**
     * Protected, so instances come only from subclasses or classes in this package.
     */
    protected PagerAdapterWrapper(@NonNull PagerAdapter adapter) {
        this.adapter = adapter;
    }

    @NonNull
    public PagerAdapter getWrappedAdapter() {
        return adapter;
    }

    /**
     * The wrapped adapter's position for a position of this one; a subclass that shows the pages in
     * another order or count maps them here.
     */
    protected int toWrappedPosition(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return adapter.isViewFromObject(view, o);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return adapter.getPageTitle(toWrappedPosition(position));
    }

    @Override
    public float getPageWidth(int position) {
        return adapter.getPageWidth(toWrappedPosition(position));
    }

    @Override
    public int getItemPosition(Object object) {
        return adapter.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return adapter.instantiateItem(container, toWrappedPosition(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        adapter.destroyItem(container, toWrappedPosition(position), object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        adapter.setPrimaryItem(container, toWrappedPosition(position), object);
    }

    /**
     * Observers are registered on the wrapped adapter (see below), so they are told either way; the
     * ViewPager, though, watches only the adapter it was given, so it learns of a change only here.
     */
    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        super.notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }

    @Override
    public void startUpdate(ViewGroup viewGroup) {
        adapter.startUpdate(viewGroup);
    }

    @Override
    public void finishUpdate(ViewGroup viewGroup) {
        adapter.finishUpdate(viewGroup);
    }
}
