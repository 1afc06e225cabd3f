/*
 * Builds the list of filter groups for the home drawer. If catalog items are given, a category
 * group made from them is put first; then any extra groups are appended. Groups that have no items
 * are then dropped, and each remaining group and its items get a groupPosition equal to the
 * group's index. The result is copied into allGroups so that resetGroups can restore it later.
 */
package com.dalsalor.maxnina.work.product.attr;

import android.support.v4.util.ArrayMap;
import android.util.SparseArray;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.home.fundomain.FunCatalogItemBean;
import com.dalsalor.maxnina.work.product.domain.AttrGroupItemBean;
import com.dalsalor.maxnina.work.product.domain.AttrListGroupBean;

import java.util.ArrayList;
import java.util.Iterator;

public class AttrGroupBuilder {
    public ArrayList<AttrListGroupBean> groups = new ArrayList<>();
    /**
     * Holds the same group objects as groups after buildGroups. resetGroups restores list
     * membership from it but does not undo item or selection state.
     */
    public ArrayList<AttrListGroupBean> allGroups = new ArrayList<>();
    public boolean hasCategoryGroup;
    /**
     * Created empty by the constructor and never filled in this class.
     */
    public SparseArray<AttrGroupItemBean> selectedItems;
    public String cacheKey;
    public ArrayList<FunCatalogItemBean> catalogItems;
    public ArrayList<AttrListGroupBean> extraGroups;
    public int categoryType = 0;
    private ArrayMap<String, String> paramMap = new ArrayMap<>();

    /**
     * The lists are kept by reference, and the constructor builds the groups at once. Calling
     * buildGroups again would add the category and extra groups a second time.
     */
    public AttrGroupBuilder(String cacheKey, ArrayList<FunCatalogItemBean> catalogItems,
                            ArrayList<AttrListGroupBean> extraGroups, int categoryType) {
        selectedItems = new SparseArray<>();
        this.cacheKey = cacheKey;
        this.catalogItems = catalogItems;
        this.extraGroups = extraGroups;
        this.categoryType = categoryType;
        buildGroups();
    }

    public void buildGroups() {
        if (ListUtils.isNotEmpty(catalogItems)) {
            hasCategoryGroup = true;
            AttrListGroupBean groupBean = new AttrListGroupBean();
            groupBean.isCategory = true;
            // The request key depends on categoryType: 0 gives category_id and 1 gives
            // third_category_id. For any other value the code is left unset.
            if (categoryType == 0) {
                groupBean.code = "category_id";
            } else if (categoryType == 1) {
                groupBean.code = "third_category_id";
            }
            groupBean.data = new ArrayList<>();
            groupBean.label = AppUtil.getStringSafe(R.string.categories_k576);
            for (int i = 0; i < catalogItems.size(); i++) {
                FunCatalogItemBean c = catalogItems.get(i);
                AttrGroupItemBean temp = new AttrGroupItemBean();
                temp.id = c.cat_id;
                temp.label = c.cat_name;
                temp.isCategory = true;
                groupBean.data.add(temp);
            }
            // Inserting at index 0 keeps the category group ahead of any extra groups.
            groups.add(0, groupBean);
        }
        if (ListUtils.isNotEmpty(extraGroups)) {
            groups.addAll(extraGroups);
        }
        if (ListUtils.isNotEmpty(groups)) {
            // Removing groups before numbering keeps the positions contiguous. For example,
            // [category(3 items), size(0 items), color(2 items)] becomes category=0, color=1.
            Iterator<AttrListGroupBean> iterator = groups.iterator();
            while (iterator.hasNext()) {
                AttrListGroupBean temp = iterator.next();
                ArrayList<AttrGroupItemBean> items = temp.data;
                // 去掉没有选项的分类
                if (!ListUtils.isNotEmpty(items)) {
                    iterator.remove();
                }
            }
            for (int i = 0; i < groups.size(); i++) {
                AttrListGroupBean temp = groups.get(i);
                ArrayList<AttrGroupItemBean> items = temp.data;
                if (ListUtils.isNotEmpty(items)) {
                    Iterator<AttrGroupItemBean> iterator1 = items.iterator();
                    while (iterator1.hasNext()) {
                        // Items carry their group's index so that a click on an item can find its
                        // group without searching.
                        iterator1.next().groupPosition = i;
                    }
                }
                temp.groupPosition = i;
            }
            allGroups.addAll(groups);
        }
    }

    /**
     * Fills groups again from the snapshot taken at the end of buildGroups. If buildGroups
     * produced no groups, this empties groups.
     */
    public void resetGroups() {
        groups.clear();
        groups.addAll(allGroups);
    }
}
