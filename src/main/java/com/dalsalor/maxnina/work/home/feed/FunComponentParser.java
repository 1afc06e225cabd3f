/*
 * Turns a bean's list of typed components into row objects for the home feed list and appends them
 * to a list the caller passes in and keeps. Components are matched by component_type, ignoring
 * case, and handled in their given order by one add method each; components with empty data or an
 * unknown type are skipped. The banner, icon block, flash sale and share beans are single
 * instances kept across parses and refilled each time, while image, double-category and
 * product-flow rows are new objects on every parse. Image and icon sizes are computed here, mostly
 * from the screen width captured when the parser is created, and several rows get an elementPos
 * string derived from the list size.
 */
package com.dalsalor.maxnina.work.home.feed;

import android.util.SparseArray;

import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.DimenConstants;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.home.domain.Fun1BannerBean;
import com.dalsalor.maxnina.work.home.domain.FunImgItemBean;
import com.dalsalor.maxnina.work.home.fundomain.Fun10OnePullTwoBean;
import com.dalsalor.maxnina.work.home.fundomain.Fun2IconBean;
import com.dalsalor.maxnina.work.home.fundomain.Fun3FlashSaleBean;
import com.dalsalor.maxnina.work.home.fundomain.Fun5DoubleImgBean;
import com.dalsalor.maxnina.work.home.fundomain.Fun6HorizontalListBean;
import com.dalsalor.maxnina.work.home.fundomain.Fun9ShareBean;
import com.dalsalor.maxnina.work.home.fundomain.FunBean;
import com.dalsalor.maxnina.work.home.fundomain.FunCatalogListBean;
import com.dalsalor.maxnina.work.home.fundomain.FunComponentBean;
import com.dalsalor.maxnina.work.home.fundomain.FunContentItemBean;

import java.util.ArrayList;

/**
 * fun 的组件解析器
 *
 */

public class FunComponentParser {

    /**
     * 轮播
     */
    public Fun1BannerBean banner = new Fun1BannerBean();

    /**
     * icon
     */
    public Fun2IconBean iconBlock = new Fun2IconBean();

    /**
     * 闪电列表
     * combine a flash with one bean
     */
    public Fun3FlashSaleBean flashSale = new Fun3FlashSaleBean();

    /**
     * 类型列表
     * combine type with one bean
     */
    public FunCatalogListBean catalog = new FunCatalogListBean();

    /**
     * Bean from the latest parseComponents call; its component list drives the parse.
     */
    private FunBean funBean;

    /**
     * the items need to show
     */
    public ArrayList<Object> items;

    /**
     * 分享
     */
    public Fun9ShareBean shareBlock = new Fun9ShareBean();

    /**
     * 图标的宽度是48dp
     */
    public static final int iconSize = AppUtil.dpToPx(48);

    /**
     * 是否有组件数据
     */
    public boolean hasComponents;


    /**
     * 屏幕宽度 横向列表的宽度
     */
    private int screenWidth = AppUtil.getScreenWidth();

    /**
     * 解析 组件 list
     *
     * @param origList old list
     */
    public void parseComponents(FunBean bean, ArrayList<Object> origList) {
        // The caller's list object itself is kept and appended to, so its earlier contents stay
        // and the caller sees every added row.
        this.items = origList;
        this.funBean = bean;

        ArrayList<FunComponentBean> components = funBean.component;

        if (ListUtils.isNotEmpty(components)) {
            // Set only when components exist; an empty component list leaves this flag and the
            // list as they were.
            hasComponents = true;
            String itemType;

            //是否有公告
            boolean hasMassage = false;

            for (int i = 0; i < components.size(); i++) {
                FunComponentBean component = components.get(i);
                // The type must equal one of the names below apart from case.
                itemType = component.component_type;//get item type

                ArrayList<FunContentItemBean> component_data = component.component_data;

                if (ListUtils.isNotEmpty(component_data)) {

                    if ("slides".equalsIgnoreCase(itemType)) {
                        addBanner(component_data);

                    } else if ("icon".equalsIgnoreCase(itemType)) {
                        addIcons(component_data);

                    } else if ("massage".equalsIgnoreCase(itemType)) {
                        // Only the first entry's tip is used as the notice; it shares the icon
                        // block with the icons, and the contains check adds that block at most
                        // once.
                        FunContentItemBean itemBean = component_data.get(0);
                        iconBlock.imgWidth = AppUtil.getScreenWidth();
                        iconBlock.msgUrlOb.set(itemBean.tip);

                        if (!this.items.contains(iconBlock)) {
                            this.items.add(iconBlock);
                        }
                        hasMassage = true;

                    } else if ("flash".equalsIgnoreCase(itemType)) {
                        addFlashSale(component_data);
                    } else if ("single_image".equalsIgnoreCase(itemType)) {
                        addSingleImage(component_data);
                    } else if ("double_image".equalsIgnoreCase(itemType)) {
                        addDoubleImage(component_data);
                    } else if ("product_flow".equalsIgnoreCase(itemType)) {
                        addProductFlow(component_data);

                    } else if ("share".equalsIgnoreCase(itemType)) {
                        addShareItem(component_data);

                    } else if ("double_category".equalsIgnoreCase(itemType)) {
                        addDoubleCategory(component_data);
                    }
                }
            }

            //没有公告时 清空公告内容
            if (!hasMassage) {
                // Clears a notice left by an earlier parse when this bean has none; the icon block
                // itself stays in the list.
                iconBlock.msgUrlOb.set("");
            }
        }
    }

    /**
     * 分享栏目
     */
    private void addShareItem(ArrayList<FunContentItemBean> component_data) {
        if (ListUtils.isNotEmpty(component_data)) {

            FunContentItemBean itemBean = component_data.get(0);
            // The share bean is refilled from the first entry even when the row ends up not being
            // added.
            shareBlock.copyData(itemBean);

            // Example: 11 s left adds the row, while exactly 10 s does not.
            long remainingSeconds = FormatUtil.toRemainingSeconds(shareBlock.end_time);
            if (remainingSeconds > 10) {
                items.add(shareBlock);
            }
        }
    }

    /**
     * 左右两个分类，每个分类显示三个商品
     */
    private void addDoubleCategory(ArrayList<FunContentItemBean> component_data) {
        // Needs at least two entries, each with three or more goods, or no row is added. Entries
        // after the second and goods after the third are ignored.
        if (component_data.size() > 1) {
            FunContentItemBean itemLift = component_data.get(0);
            FunContentItemBean itemRight = component_data.get(1);
            if (itemLift.goods_list == null || itemLift.goods_list.size() <= 2) {
                return;
            }
            if (itemRight.goods_list == null || itemRight.goods_list.size() <= 2) {
                return;
            }

            Fun10OnePullTwoBean pullTwoBean = null;
            if (pullTwoBean == null) {
                pullTwoBean = new Fun10OnePullTwoBean();
            }

            //添加 的 左边的三个数据0,1,2
            ArrayList goods_list = itemLift.goods_list;
            ((SparseArray) pullTwoBean.beanLeft).put(1, goods_list.get(0));
            ((SparseArray) pullTwoBean.beanLeft).put(2, goods_list.get(1));
            ((SparseArray) pullTwoBean.beanLeft).put(3, goods_list.get(2));
            // Keys 1 to 3 hold the left entry's first three goods, and its id, name, type and nav
            // id are copied alongside.
            pullTwoBean.cat_left_id = itemLift.cat_id;
            pullTwoBean.cat_left_name = itemLift.cat_name;
            pullTwoBean.cat_left_type = itemLift.cat_type;
            pullTwoBean.cat_left_nav_id = itemLift.nav_id;

            //添加 的 右边的 三个数据
            ArrayList goods_list1 = itemRight.goods_list;
            ((SparseArray) pullTwoBean.beanLeft).put(4, goods_list1.get(0));
            ((SparseArray) pullTwoBean.beanLeft).put(5, goods_list1.get(1));
            ((SparseArray) pullTwoBean.beanLeft).put(6, goods_list1.get(2));
            // The right entry's goods went into keys 4 to 6 of the same beanLeft array.
            pullTwoBean.cat_right_id = itemRight.cat_id;
            pullTwoBean.cat_right_name = itemRight.cat_name;
            pullTwoBean.cat_right_type = itemRight.cat_type;
            pullTwoBean.cat_right_nav_id = itemRight.nav_id;

            // The row's position string is the index it is about to take plus 3: with 5 rows
            // already in the list it becomes "8".
            pullTwoBean.elementPos = String.valueOf(items.size() + 3);


            items.add(pullTwoBean);
        }
    }

    /**
     * 多条商品列表，每条列表的左边有个标题
     */
    private void addProductFlow(ArrayList<FunContentItemBean> component_data) {
        // Each entry with goods becomes its own horizontal row; entries without goods are dropped
        // and leave no gap.
        for (int index = 0; index < component_data.size(); index++) {
            FunContentItemBean itemBean = component_data.get(index);

            if (ListUtils.isNotEmpty(itemBean.goods_list)) {
                Fun6HorizontalListBean listBean = new Fun6HorizontalListBean();

                // The goods list is the same list object as the entry's goods_list.
                listBean.goodsList = itemBean.goods_list;
                listBean.cat_id = itemBean.cat_id;
                listBean.nav_id = itemBean.nav_id;
                listBean.cat_name = itemBean.cat_name;
                listBean.cat_type = itemBean.cat_type;
                listBean.background_color = itemBean.background_color;


                items.add(listBean);
            }

        }
    }

    /**
     * 两个并排的大图片
     */
    private void addDoubleImage(ArrayList<FunContentItemBean> component_data) {
        if (ListUtils.isNotEmpty(component_data)) {
            int imgLength = component_data.size();
            //这是两个并排图片，因此减去左右 和中间的间隙
            int imgWidth = screenWidth - 3 * DimenConstants.LARGE_UNIT;
            //两张图平分，因此除以2
            imgWidth /= 2;

            // Width example: a 1080 px screen with a 24 px unit gives (1080 − 72) / 2 = 504 px per
            // image. The first entry's aspect_ratio sets the height for every pair in this
            // component.
            FunContentItemBean itemBean0 = component_data.get(0);

            double aspect = parseRatio(itemBean0.aspect_ratio);

            int imgHeight;
            // A ratio of 2 gives 504 / 2 = 252 px; a missing, unparseable or non-positive ratio
            // falls back to 504 / 1.46, which is 345 px after truncation.
            if (aspect > 0) {
                imgHeight = (int) (imgWidth / aspect);
            } else {
                imgHeight = (int) (imgWidth / 1.46);//默认宽高比 1.46
            }

            //一次循环2个
            for (int i = 0; i < imgLength; i += 2) {

                Fun5DoubleImgBean doubleImgBean = new Fun5DoubleImgBean();

                // Sizes are written onto the incoming entry beans themselves, which then become
                // the pair's halves.
                FunContentItemBean contentItemBean1 = component_data.get(i);
                contentItemBean1.width = imgWidth;
                contentItemBean1.height = imgHeight;
                doubleImgBean.imgBean1 = contentItemBean1;
                // Both images of a pair get the same number, the index the row is about to take
                // plus 3, with the suffixes _1 and _2; an odd count leaves imgBean2 unset in the
                // last row.
                contentItemBean1.elementPos = items.size() + 3 + "_1";

                if ((i + 1) < imgLength) {
                    FunContentItemBean contentItemBean2 = component_data.get(i + 1);
                    contentItemBean2.width = imgWidth;
                    contentItemBean2.height = imgHeight;
                    doubleImgBean.imgBean2 = contentItemBean2;
                    contentItemBean2.elementPos = items.size() + 3 + "_2";
                }
                items.add(doubleImgBean);

            }
        }
    }

    /**
     * Returns the parsed ratio, or 0 when parsing throws, including for a null string, and callers
     * read any value of 0 or less as "use the default".
     */
    public static double parseRatio(String ratio) {
        double aspect = 0;
        try {
            aspect = Double.parseDouble(ratio);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aspect;
    }

    /**
     * 单张大图片 图片的宽度是全宽
     */
    private void addSingleImage(ArrayList<FunContentItemBean> component_data) {
        //单张图片 高度按 aspect_ratio 计算
        for (int i = 0; i < component_data.size(); i++) {

            FunContentItemBean contentItemBean = component_data.get(i);

            // Each image is its own full-width row. On a 1080 px screen a ratio of 2 gives 540 px,
            // and no ratio gives 1080 × 13 / 25 = 561 after integer division.
            contentItemBean.width = screenWidth;

            double aspect = parseRatio(contentItemBean.aspect_ratio);
            if (aspect > 0) {
                contentItemBean.height = (int) (screenWidth / aspect);
            } else {
                //默认高宽比 13:25
                contentItemBean.height = screenWidth * 13 / 25;
            }

            // Same rule as the other rows: with 5 rows already present this becomes "8".
            contentItemBean.elementPos = String.valueOf(items.size() + 3);
            items.add(contentItemBean);
        }
    }

    /**
     * 闪购
     */
    private void addFlashSale(ArrayList<FunContentItemBean> component_data) {

        //记录 满足 条件 的 最小 剩余 时间
        long minTime = 0;
        // Raw countdown_time of the chosen entry, kept next to the computed seconds.
        long minTimeShowCurrentTimeMills = 0;

        //满足要求的item 是 哪一个
        int itemPosition = -1;
        // The first entry is the starting choice. Any later entry replaces a choice with under 10
        // s left; otherwise an entry with more than 10 s replaces it only if less time remains.
        // Example [5, 300, 60]: 5 is taken, 300 replaces it because 5 < 10, then 60 replaces 300,
        // so entry 2 with 60 s is shown.
        for (int i = 0; i < component_data.size(); i++) {

            FunContentItemBean contentItemBean = component_data.get(i);
            //该section 的内容数据
            long cost = FormatUtil.toRemainingSeconds(contentItemBean.countdown_time);
            if (i == 0) {
                minTime = cost;//第一次 第一个 作为最小值的参考
                //服务器 返回值
                minTimeShowCurrentTimeMills = contentItemBean.countdown_time;

                itemPosition = i;
            } else if (minTime < 10) {
                //当前选中的不足10s，直接取当前值
                minTime = cost;
                minTimeShowCurrentTimeMills = contentItemBean.countdown_time;

                //更新item 的 position
                itemPosition = i;
            } else if (cost > 10 && minTime > cost) {
                //取大于10s 的 更小值
                minTime = cost;
                minTimeShowCurrentTimeMills = contentItemBean.countdown_time;

                itemPosition = i;
            }
        }
        //剩余时间小于10s 不显示
        if (minTime < 10) {
            // If the final choice still has under 10 s, as with [5, 3], no row is added.
            itemPosition = -1;
        }

        // An empty list leaves the position at −1; the chosen entry must also have goods, or
        // nothing is added.
        if (itemPosition >= 0 && itemPosition < component_data.size()) {
            if (ListUtils.isNotEmpty(component_data.get(itemPosition).goods_list)) {

                // The single flash bean is overwritten with the chosen entry's goods, category id,
                // label and times on each parse that shows it.
                flashSale.flashList = component_data.get(itemPosition).goods_list;

                //set catId
                flashSale.catId = component_data.get(itemPosition).cat_id;
                flashSale.mLabelTextOb.set(component_data.get(itemPosition).discount);
                flashSale.mSurplusTime = minTime;
                flashSale.mCurrentTimestamp = minTimeShowCurrentTimeMills;
                items.add(flashSale);
            }
        }
    }

    /**
     * 图标 每个的宽度是48 * 48
     */
    private void addIcons(ArrayList<FunContentItemBean> component_data) {

        // Each icon is sized to the 48 dp square and stored in iconMap under its index.
        for (int i = 0; i < component_data.size(); i++) {

            FunContentItemBean itemBean = component_data.get(i);
            //设置 48*48 数值
            itemBean.width = iconSize;
            itemBean.height = iconSize;

            iconBlock.iconMap.put(i, itemBean);
        }
        //全局显示出来吧
        iconBlock.isHideIcon = false;
        // Icons are shown again on every parse that has them; the contains check keeps the single
        // icon block from being added twice.
        if (!this.items.contains(iconBlock)) {
            this.items.add(iconBlock);
        }
    }

    /**
     * 首页 轮播图 每次刷新 在解析这个
     */
    private void addBanner(ArrayList<FunContentItemBean> component_data) {

        // The bean list is created once and then resized in place, so the existing FunImgItemBean
        // objects are reused and refilled rather than replaced.
        if (banner.bannerList == null) {
            banner.bannerList = new ArrayList<>(component_data.size());
        }
        //让 bannerList 的数量 与 数据源 一致
        int bannerListSize = banner.bannerList.size();
        int componentDataSize = component_data.size();
        // Trim example: 5 old beans and 3 entries remove indexes 4 and 3, walking downward so a
        // removal never shifts an index still to be checked. Grow example: 2 old beans and 4
        // entries append 2 blank beans.
        if (bannerListSize > componentDataSize) {
            //删除 多余的 数据源中没有的下标
            for (int j = bannerListSize - 1; j >= 0; j--) {
                //retain  only dataList.size size range data
                if (component_data.size() <= j) {
                    banner.bannerList.remove(j);
                }
            }
        } else if (bannerListSize < componentDataSize) {
            //不足的地方 补上新的item
            for (int j = 0; j < componentDataSize - bannerListSize; j++) {
                banner.bannerList.add(new FunImgItemBean());
            }
        }

        for (int i = 0; i < component_data.size(); i++) {

            FunContentItemBean itemBean = component_data.get(i);
            //对应banner 的赋值
            FunImgItemBean liveDataItemBean = banner.bannerList.get(i);

            //there need reset
            liveDataItemBean.width = screenWidth;

            liveDataItemBean.cat_image = itemBean.cat_image;
            liveDataItemBean.cat_id = itemBean.cat_id;
            liveDataItemBean.nav_id = itemBean.nav_id;
            liveDataItemBean.cat_name = itemBean.cat_name;
            liveDataItemBean.cat_type = itemBean.cat_type;
            //should set the banner position
            liveDataItemBean.position = i;
        }

        // The banner is appended on each call, without the contains check used for the icon block.
        items.add(banner);
    }

    public void clearItems(ArrayList<Object> items) {

    }
}
