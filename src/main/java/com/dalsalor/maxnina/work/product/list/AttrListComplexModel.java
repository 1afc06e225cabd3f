/*
 * Runs the product filter drawer: it inflates the drawer layout, shows one attribute list (size,
 * color or gender) at a time in a RecyclerView, and keeps the user's pick for each in the three
 * selection fields inherited from AttrSelectionBase. Tapping a row toggles that pick, redraws the
 * check icons and sends the combined ids to the host through FilterCallback. currentType decides
 * both which list is shown and which selection a bind or a tap reads, so showAttrList sets it
 * before any row is bound or tapped. Per-type snapshots of all three selections can be stored with
 * saveSelection and brought back by switchType through restoreSelection. createView must run
 * before any method that touches the binding or the adapter.
 */
package com.dalsalor.maxnina.work.product.list;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.AttrListLayoutBinding;
import com.dalsalor.maxnina.databinding.ItemAttrTextBinding;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.product.list.domain.AttrBean;
import com.dalsalor.maxnina.work.product.list.domain.AttrItemBean;
import com.dalsalor.maxnina.work.product.list.domain.UserSelectBean;
import com.dalsalor.maxnina.work.widget.tv.TextViewForStartClick;

/**
 * desc: 筛选ViewModel
 */
public class AttrListComplexModel extends AttrSelectionBase implements View.OnClickListener, TextViewForStartClick.DrawableLeftClickListener {

    private AttrListLayoutBinding binding;
    private SimpleAdapter<AttrItemBean> attrAdapter;
    private RecyclerView recyclerView;
    /**
     * Chooses the list that is shown and the selection that item binds and taps use; any value
     * other than 0 or 1 is handled as gender.
     */
    private int currentType;//尺码，颜色，性别  0 1 2
    private ArrayMap<String, Object> params;
    /**
     * Stays null when the activity does not implement FilterCallback; every callback site checks
     * for null and then does nothing.
     */
    private FilterCallback listener;
    private final RxAppCompatActivity activity;
    /**
     * Supplies the three lists for showAttrList; in this class it is only set by restoreSelection.
     */
    private AttrBean currentAttr;
    /**
     * Makes switchType return at once for calls that arrive while an earlier call is still
     * running.
     */
    private boolean isSelecting;
    /**
     * 按类型记录的计数，为1时恢复上次的选择
     */
    private SparseIntArray clickCounts = new SparseIntArray();
    private SparseArray<AttrBean> attrByType = new SparseArray<>();//按类型保存的属性数据
    /**
     * The three snapshot maps are all keyed by the type passed to saveSelection and read back by
     * restoreSelection.
     */
    private SparseArray<ObservableField<UserSelectBean>> sizeFields = new SparseArray<>();//下面保存用户的选择属性的对象
    private SparseArray<ObservableField<UserSelectBean>> colorFields = new SparseArray<>();
    private SparseArray<ObservableField<UserSelectBean>> genderFields = new SparseArray<>();
    /**
     * Holds the type from the previous switchType call; reset and confirm report it to the
     * listener.
     */
    private int lastType = 0;


    public AttrListComplexModel(RxAppCompatActivity activity) {
        this.activity = activity;
        if (activity instanceof FilterCallback) {
            listener = (FilterCallback) activity;
        }
        // Seeds each selection so the binder, the selector and the restore code can call get()
        // without a null check.
        sizeSelection.set(new UserSelectBean());
        colorSelection.set(new UserSelectBean());
        genderSelection.set(new UserSelectBean());
    }

    /**
     * 创建筛选抽屉的视图并设置其中view的点击事件
     */
    public View createView() {
        binding = AttrListLayoutBinding.inflate(LayoutInflater.from(activity), null, false);
        binding.tvBack.setDrawableLeftListener(this);
        recyclerView = binding.recyclerView;
        binding.setAttrHandler(this);
        binding.sizeLayout.setOnClickListener(this);
        binding.colorLayout.setOnClickListener(this);
        binding.genderLayout.setOnClickListener(this);
        // initAdapter reads recyclerView, so it has to run after recyclerView is assigned above.
        initAdapter();
        return binding.navLayout; //返回根布局
    }

    private void showAttrList(int type) {
        // Does nothing, and leaves the panel closed, until restoreSelection has supplied attribute
        // data.
        if (currentAttr == null) {
            return;
        }
        // Set before replaceItems so the binder reads the matching selection when the new rows are
        // drawn.
        this.currentType = type;
        panelOpen.set(true);
        if (type == 0) {//size选中
            attrAdapter.replaceItems(currentAttr.size);
        } else if (type == 1) {
            attrAdapter.replaceItems(currentAttr.color);
        } else {
            attrAdapter.replaceItems(currentAttr.gender);
        }
    }

    /**
     * 选择属性，回调给外部的 （size color gender）三个按钮
     *
     * @param type 0size 1color 2gender
     */
    public void switchType(int type, String catId) {
        if (isSelecting) {//正在处理中，不响应
            return;
        }

        // Moving to a different type closes the open list first; tapping the same type again
        // leaves the panel as it is.
        if (lastType != type) {
            panelOpen.set(false);
        }

        isSelecting = true;
        // SparseIntArray.get returns 0 for a type never stored. A count of 1 opens the panel and
        // restores that type's saved selections, a higher count only closes the panel, and 0
        // closes the panel and loads data for the category.
        int count = clickCounts.get(type);
        if (count > 0) {//之前点击过这个选择项
            if (count == 1) {
                openPanel();
                restoreSelection(type);
            } else {
                closePanel();
            }
        } else {
            closePanel();
            loadAttrData(type, catId);
        }
        lastType = type;
        isSelecting = false;
    }

    /**
     * 恢复上次选择
     */
    private void restoreSelection(int type) {
        currentAttr = attrByType.get(type);
        binding.setAttrBean(currentAttr);

        // Each branch calls copy or clear on the live selection object instead of replacing the
        // field's value, so views bound to it keep observing the same object; a type with no
        // snapshot clears the live selection.
        ObservableField<UserSelectBean> sizeField = sizeFields.get(type);
        if (sizeField == null) {
            new ObservableField<>().set(new UserSelectBean());
            sizeSelection.get().clear(); //当前选择一个新的size
        } else {
            sizeSelection.get().copy(sizeField.get());
        }


        ObservableField<UserSelectBean> colorField = colorFields.get(type);
        if (colorField == null) {
            new ObservableField<>().set(new UserSelectBean());
            colorSelection.get().clear();
        } else {
            colorSelection.get().copy(colorField.get());
        }


        ObservableField<UserSelectBean> genderField = genderFields.get(type);
        if (genderField == null) {
            new ObservableField<>().set(new UserSelectBean());
            genderSelection.get().clear();
        } else {
            genderSelection.get().copy(genderField.get());
        }

    }

    public void openPanel() {
        if (listener != null) {
            listener.onPanelOpened();
        }
    }

    public void closePanel() {
        if (listener != null) {
            listener.onPanelClosed();
        }
    }

    private void initAdapter() {
        //创建属性列表适配器
        attrAdapter = AdapterFactory.createAdapter(activity, recyclerView, 1, R.layout.item_attr_text, new AttrItemSelector(), 0);
        attrAdapter.setItemBinder(new ItemBinder<AttrItemBean>() {//更改默认布局数据
            @Override
            public void onBind(AttrItemBean item, int pos, ViewDataBinding viewDataBinding) {
                // Exposes the row index to the row layout.
                viewDataBinding.setVariable(BR.position, Integer.valueOf(pos));//绑定变量(BR id 80)设为当前位置
                ItemAttrTextBinding binding = (ItemAttrTextBinding) viewDataBinding;
                // The check icon shows only on the row whose stored position for the current type
                // equals pos; for example, userSelectSizePos 2 marks only row 2 of the size list.
                if (currentType == 0) {
                    UserSelectBean selectedSizeObj = sizeSelection.get();
                    // INVISIBLE rather than GONE keeps the icon's space, so rows do not shift when
                    // the pick changes.
                    binding.ivIcon.setVisibility(selectedSizeObj.userSelectSizePos == pos ? View.VISIBLE : View.INVISIBLE);
                } else if (currentType == 1) {
                    UserSelectBean colorField = colorSelection.get();
                    binding.ivIcon.setVisibility(colorField.userSelectColorPos == pos ? View.VISIBLE : View.INVISIBLE);
                } else {
                    UserSelectBean genderField = genderSelection.get();
                    binding.ivIcon.setVisibility(genderField.userSelectGenderPos == pos ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
        recyclerView.setAdapter(attrAdapter);
    }


    /*保存当前每个类型的选择信息*/
    void saveSelection(int currentType) {
        // size
        ObservableField<UserSelectBean> userSelectBean = sizeFields.get(currentType);
        // A type's holder is created the first time that type is saved; later saves copy into the
        // same holder.
        if (userSelectBean == null) {
            userSelectBean = new ObservableField<>(new UserSelectBean());
            sizeFields.put(currentType, userSelectBean);
        }
        userSelectBean.get().copy(sizeSelection.get());

        userSelectBean = colorFields.get(currentType);
        if (userSelectBean == null) {
            userSelectBean = new ObservableField<>(new UserSelectBean());
            colorFields.put(currentType, userSelectBean);
        }
        userSelectBean.get().copy(colorSelection.get());

        userSelectBean = genderFields.get(currentType);
        if (userSelectBean == null) {
            userSelectBean = new ObservableField<>(new UserSelectBean());
            genderFields.put(currentType, userSelectBean);
        }
        userSelectBean.get().copy(genderSelection.get());
    }

    private void loadAttrData(int type, String catId) {
    }

    @Override
    public void onReset(View v) {
        // Tells the host about the reset for the last switched type, clears all three picks,
        // closes the panel, redraws the icons and then publishes the cleared ids.
        if (listener != null) {
            listener.onTypeFilterReset(lastType);
        }
        if (sizeSelection.get() != null) {
            sizeSelection.get().clear();
        }
        if (colorSelection.get() != null) {
            colorSelection.get().clear();
        }
        if (genderSelection.get() != null) {
            genderSelection.get().clear();
        }

        panelOpen.set(false);//关闭侧边栏
        attrAdapter.notifyDataSetChanged();
        notifyFilterChanged();
    }

    @Override
    public void onConfirm(View v) {
        // Sends the same lastType notification as onReset but keeps the selections and only
        // publishes the current ids.
        if (listener != null) {
            listener.onTypeFilterReset(lastType);
        }
        notifyFilterChanged();
    }

    @Override
    public void onClick(View v) {
        // Each header row opens its own list: size 0, color 1, gender 2.
        switch (v.getId()) {
            case R.id.size_layout:
                showAttrList(0);
                break;
            case R.id.color_layout:
                showAttrList(1);
                break;
            case R.id.gender_layout:
                showAttrList(2);
                break;
            default:
                break;
        }
    }

    private void notifyFilterChanged() {
        // Params are built only when a listener exists, so without one the map is never created.
        if (listener != null) {
            buildParams();
            listener.onFilterApplied(params);
        }
    }

    private void buildParams() {
        // The map is created once and reused; each call overwrites the same three keys, so the
        // listener gets the same map instance every time.
        if (params == null) {
            params = new ArrayMap<>(6);
        }
        if (sizeSelection.get() != null) {
            params.put("size_id", sizeSelection.get().attrSelectId.get());
        }
        if (colorSelection.get() != null) {
            params.put("color_id", colorSelection.get().attrSelectId.get());
        }

        if (genderSelection.get() != null) {
            params.put("gender_id", genderSelection.get().attrSelectId.get());
        }
    }

    @Override
    public void onDrawableLeftClick(View button) {
        // Closes the list panel only; the picks are left unchanged.
        panelOpen.set(false);
    }


    /*属性点击事件，切换选择状态*/
    public class AttrItemSelector extends AttrItemListener {

        /**
         * Tapping the currently picked name clears that pick. Tapping any other name fills the
         * current type's selection with its id, name and row position and adds an analytics
         * property such as "size-" followed by the id.
         */
        @Override
        public void onItemSelected(AttrItemBean item, int position) {
            if (currentType == 0) {
                UserSelectBean sizeField = sizeSelection.get();
                // Matching is by attrName, not by position: with M picked, a tap on M clears it,
                // while a tap on L stores L's id, name and position.
                if (TextUtils.equals(item.attrName, sizeField.attrSelectName.get())) {
                    sizeField.clear();
                } else {
                    sizeField.attrSelectId.set(item.attrId);
                    sizeField.attrSelectName.set(item.attrName);
                    sizeField.userSelectSizePos = position;
                    SensorsEvents.addProperty("filtrate", (Object) ("size-" + item.attrId));
                }
            } else if (currentType == 1) {
                UserSelectBean colorField = colorSelection.get();
                if (TextUtils.equals(item.attrName, colorField.attrSelectName.get())) {
                    colorField.clear();
                } else {
                    colorField.attrSelectId.set(item.attrId);
                    colorField.attrSelectName.set(item.attrName);
                    colorField.userSelectColorPos = position;
                    SensorsEvents.addProperty("filtrate", (Object) ("color-" + item.attrId));
                }
            } else if (currentType == 2) {
                UserSelectBean genderField = genderSelection.get();
                if (TextUtils.equals(item.attrName, genderField.attrSelectName.get())) {
                    genderField.clear();
                } else {
                    genderField.attrSelectId.set(item.attrId);
                    genderField.attrSelectName.set(item.attrName);
                    genderField.userSelectGenderPos = position;
                    SensorsEvents.addProperty("filtrate", (Object) ("gender-" + item.attrId));
                }
            }
            // A full redraw is needed because both the old and the new row change their icon; the
            // new ids are then published.
            attrAdapter.notifyDataSetChanged();
            notifyFilterChanged();
        }
    }
}
