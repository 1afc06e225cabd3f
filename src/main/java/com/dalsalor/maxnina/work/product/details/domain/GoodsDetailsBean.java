/*
 * Models a product detail record whose nested beans hold promotions, price comparison, color and
 * size options, a shipping notice, color images and reviews, so the whole tree can travel between
 * Android components inside a Parcel. Each class writes its fields in writeToParcel and reads them
 * back in a Parcel constructor in exactly the same order, and its static CREATOR calls that
 * constructor. Prices arrive as text that may contain the currency symbol held in symbol, and
 * clearShouldShowPriceSymbol strips it in place from the main, range, share and per-option prices.
 * Two ObservableBoolean flags travel in the same parcel as the data.
 */
package com.dalsalor.maxnina.work.product.details.domain;

import android.databinding.ObservableBoolean;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalsalor.maxnina.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsBean implements Parcelable {
    //产品ID
    public String product_id;
    //仓储编号
    public String sku;
    //产品标题
    public String product_name;
    //国家币制符号
    public String symbol;
    //划线的原价
    public String original_price;
    //原价
    public String price;
    //现价
    public String final_price;
    //产品标签
    public String type;
    //基础售价
    public String base_price;
    //是否在销售中
    public String is_onsale;
    //免运费标识
    public String freeshipping;
    //产品描述
    public String description;
    //产品评论数
    public String review_nums;
    //产品评论等级
    public String review_star;
    //尺寸表
    public String sizechart_url;
    //网页链接
    public String web_url;
    //分享链接
    public String share_url;
    //分享状态
    public String share_status;
    //分享开始时间
    public String share_start_time;
    //分享结束时间
    public String share_end_time;
    //分享价
    public String share_price;
    //是否支持退货
    public String can_return;
    //折扣
    public String discount;
    //商品种类id
    public String category_id;
    //购物提示
    public String shopping_tips;
    //活动倒计时
    public String activity_surplustime;
    //心愿单标识
    public int wishlist_status;
    //多图标识
    public int multicolor_stutas;
    //心愿单数量
    public String wishlist_total;
    //已售数量
    public String sales_total;
    //最小原价
    public String range_price_from;
    //最大原价
    public String range_price_to;
    //最小现价
    public String range_final_price_from;
    //最大现价
    public String range_final_price_to;
    //运费说明
    public ShippingNoticeBean shipping_notice;
    //属性
    public OptionsBean options;
    //评价
    public List<ReviewsBean> reviews;
    //颜色图片
    public List<ColorImagesBean> color_images;
    //产品详情和图片
    public ArrayList<String> images;
    //促销
    public ArrayList<PromotionBean> promotion;
    //比价
    public ComparePriceBean compare_price;

    /**
     * Created with the object, so it is not null on a freshly built bean; the Parcel constructor
     * overwrites it with the instance rebuilt from the parcel.
     */
    public ObservableBoolean isHaveColor = new ObservableBoolean();
    /**
     * Follows the same rules as isHaveColor, and is written and read right after it, last in the
     * parcel.
     */
    public ObservableBoolean isHaveSize = new ObservableBoolean();//是否 有该属性的 布局
    /**
     * 去掉各价格中的币制符号
     */
    public void clearShouldShowPriceSymbol() {
        // Nothing is stripped when symbol is null, which also keeps getPriceNum from calling
        // replace with a null target. Fields are rewritten in place, so a second call finds no
        // symbol left and leaves the values as they are.
        if (symbol != null) {
            //原价和 现价
            price = getPriceNum(price);
            final_price = getPriceNum(final_price);
            //范围的 现价，和 原价
            range_price_from = getPriceNum(range_price_from);
            range_price_to = getPriceNum(range_price_to);
            range_final_price_from = getPriceNum(range_final_price_from);
            range_final_price_to = getPriceNum(range_final_price_to);
            //share
            share_price = getPriceNum(share_price);

            //对选项中的 价钱
            if (options != null && ListUtils.isNotEmpty(options.attribute_price)) {
                for (OptionsBean.AttributePriceBean item : options.attribute_price) {
                    // Both the discounted and the original price of each option row get the same
                    // stripping as the top-level prices.
                    item.final_price = getPriceNum(item.final_price);
                    item.price = getPriceNum(item.price);
                }
            }
        }
    }

    /**
     * Removes every literal occurrence of symbol (String.replace, not a regex) and trims the
     * whitespace around it. For example, symbol "US$" and src " US$ 19.99" give "19.99". Null and
     * empty input are returned unchanged. It needs a non-null symbol, which
     * clearShouldShowPriceSymbol, its only caller, checks first.
     */
    private String getPriceNum(String src) {
        if (!TextUtils.isEmpty(src)) {
            return src.replace(symbol, "").trim();
        } else {
            return src;
        }
    }

    /**
     * One promotion entry in the promotion list, parceled as seven strings.
     */
    public static class PromotionBean implements Parcelable {
        //导航id
        public String nav_id;
        //标签
        public String promotion_tag;
        //标签名称
        public String label;
        //促销分类id
        public String category_id;
        //促销分类名称
        public String category_name;
        //促销价
        public String promotion_price;
        //促销类型
        public String type;

        public PromotionBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here (promotion_tag first, nav_id last) differs from the order of
            // declaration. The Parcel constructor reads in this same order, so a new field must be
            // added at the same position in both methods.
            dest.writeString(this.promotion_tag);
            dest.writeString(this.label);
            dest.writeString(this.category_id);
            dest.writeString(this.category_name);
            dest.writeString(this.promotion_price);
            dest.writeString(this.type);
            dest.writeString(this.nav_id);
        }

        protected PromotionBean(Parcel in) {
            this.promotion_tag = in.readString();
            this.label = in.readString();
            this.category_id = in.readString();
            this.category_name = in.readString();
            this.promotion_price = in.readString();
            this.type = in.readString();
            this.nav_id = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer bean's Parcel constructor to rebuild the
         * promotion list.
         */
        public static final Creator<PromotionBean> CREATOR = new Creator<PromotionBean>() {
            @Override
            public PromotionBean createFromParcel(Parcel source) {
                return new PromotionBean(source);
            }

            @Override
            public PromotionBean[] newArray(int size) {
                return new PromotionBean[size];
            }
        };
    }

    /**
     * Price comparison block: a shipping price string plus a list of MessageBean entries.
     */
    public static class ComparePriceBean implements Parcelable {
        //快递费
        public String shipping_price;
        //消息
        public List<MessageBean> message;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.shipping_price);
            // writeTypedList stores the list length (-1 for null) followed by each element's own
            // writeToParcel output. Reading back therefore needs MessageBean.CREATOR, and a null
            // list comes back as null.
            dest.writeTypedList(this.message);
        }

        public ComparePriceBean() {
        }

        protected ComparePriceBean(Parcel in) {
            this.shipping_price = in.readString();
            this.message = in.createTypedArrayList(MessageBean.CREATOR);
        }

        public static final Creator<ComparePriceBean> CREATOR = new Creator<ComparePriceBean>() {
            @Override
            public ComparePriceBean createFromParcel(Parcel source) {
                return new ComparePriceBean(source);
            }

            @Override
            public ComparePriceBean[] newArray(int size) {
                return new ComparePriceBean[size];
            }
        };

        public static class MessageBean implements Parcelable {
            //价格
            public String price;
            //零售商
            public String retailer;
            //快递花费
            public String shipping;
            //总价
            public String total;
            //外部链接
            public String external_link;

            public MessageBean() {
            }

            /**
             * Convenience constructor that fills all five fields in one call.
             */
            public MessageBean(String price, String retailer, String shipping, String total, String external_link) {
                this.price = price;
                this.retailer = retailer;
                this.shipping = shipping;
                this.total = total;
                this.external_link = external_link;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Five strings in declaration order, matched one for one by the Parcel constructor
                // below.
                dest.writeString(this.price);
                dest.writeString(this.retailer);
                dest.writeString(this.shipping);
                dest.writeString(this.total);
                dest.writeString(this.external_link);
            }

            protected MessageBean(Parcel in) {
                this.price = in.readString();
                this.retailer = in.readString();
                this.shipping = in.readString();
                this.total = in.readString();
                this.external_link = in.readString();
            }

            public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
                @Override
                public MessageBean createFromParcel(Parcel source) {
                    return new MessageBean(source);
                }

                @Override
                public MessageBean[] newArray(int size) {
                    return new MessageBean[size];
                }
            };
        }

    }

    /**
     * Color and size options plus one price row for each color and size pairing. The
     * attribute_price rows are the part that clearShouldShowPriceSymbol rewrites.
     */
    public static class OptionsBean implements Parcelable {
        //颜色
        public List<ColorBean> color;
        //尺寸
        public List<SizeBean> size;
        //属性价格变动
        public List<AttributePriceBean> attribute_price;

        public OptionsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList goes through Parcel.writeValue, which records each element's class name.
            // Reading back needs a class loader that can resolve the nested bean classes, rather
            // than a CREATOR.
            dest.writeList(this.color);
            dest.writeList(this.size);
            dest.writeList(this.attribute_price);
        }

        protected OptionsBean(Parcel in) {
            // Each list is created empty before readList fills it, so after unparceling these
            // three fields are non-null lists.
            this.color = new ArrayList<ColorBean>();
            in.readList(this.color, ColorBean.class.getClassLoader());
            this.size = new ArrayList<SizeBean>();
            in.readList(this.size, SizeBean.class.getClassLoader());
            this.attribute_price = new ArrayList<AttributePriceBean>();
            in.readList(this.attribute_price, AttributePriceBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<OptionsBean> CREATOR = new Parcelable.Creator<OptionsBean>() {
            @Override
            public OptionsBean createFromParcel(Parcel source) {
                return new OptionsBean(source);
            }

            @Override
            public OptionsBean[] newArray(int size) {
                return new OptionsBean[size];
            }
        };

        /**
         * One color option, with a string list bind_childs and three image strings.
         */
        public static class ColorBean implements Parcelable {
            //颜色名称
            public String label;
            public String default_label;
            //商品标签
            public String value_index;
            //可选的集合
            public List<String> bind_childs;
            //大图坐标
            public String image_index;

            public String image;
            public String small_image;
            public String middle_image;

            public ColorBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.label);
                dest.writeString(this.default_label);
                dest.writeString(this.value_index);
                dest.writeStringList(this.bind_childs);
                dest.writeString(this.image_index);
                dest.writeString(this.image);
                dest.writeString(this.small_image);
                dest.writeString(this.middle_image);
            }

            protected ColorBean(Parcel in) {
                this.label = in.readString();
                this.default_label = in.readString();
                this.value_index = in.readString();
                // createStringArrayList returns a new ArrayList, or null when a null list was
                // written.
                this.bind_childs = in.createStringArrayList();
                this.image_index = in.readString();
                this.image = in.readString();
                this.small_image = in.readString();
                this.middle_image = in.readString();
            }

            public static final Creator<ColorBean> CREATOR = new Creator<ColorBean>() {
                @Override
                public ColorBean createFromParcel(Parcel source) {
                    return new ColorBean(source);
                }

                @Override
                public ColorBean[] newArray(int size) {
                    return new ColorBean[size];
                }
            };
        }

        /**
         * One size option, parceled as label, value_index and the bind_childs string list, in that
         * order.
         */
        public static class SizeBean implements Parcelable {
            //尺寸标签
            public String label;
            //商品Id
            public String value_index;
            //可选的集合
            public List<String> bind_childs;

            public SizeBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.label);
                dest.writeString(this.value_index);
                dest.writeStringList(this.bind_childs);
            }

            protected SizeBean(Parcel in) {
                this.label = in.readString();
                this.value_index = in.readString();
                this.bind_childs = in.createStringArrayList();
            }

            public static final Creator<SizeBean> CREATOR = new Creator<SizeBean>() {
                @Override
                public SizeBean createFromParcel(Parcel source) {
                    return new SizeBean(source);
                }

                @Override
                public SizeBean[] newArray(int size) {
                    return new SizeBean[size];
                }
            };
        }

        /**
         * Price row for one pairing of colorId and sizeId. Its final_price and price lose the
         * currency symbol in clearShouldShowPriceSymbol.
         */
        public static class AttributePriceBean implements Parcelable {
            //颜色ID
            public String colorId;
            //最终折扣价
            public String final_price;
            //原价
            public String price;
            //尺寸ID
            public String sizeId;
            /**
             * Written and read last, after sizeId.
             */
            public String size_label;

            public AttributePriceBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.colorId);
                dest.writeString(this.final_price);
                dest.writeString(this.price);
                dest.writeString(this.sizeId);
                dest.writeString(this.size_label);
            }

            protected AttributePriceBean(Parcel in) {
                this.colorId = in.readString();
                this.final_price = in.readString();
                this.price = in.readString();
                this.sizeId = in.readString();
                this.size_label = in.readString();
            }

            public static final Creator<AttributePriceBean> CREATOR = new Creator<AttributePriceBean>() {
                @Override
                public AttributePriceBean createFromParcel(Parcel source) {
                    return new AttributePriceBean(source);
                }

                @Override
                public AttributePriceBean[] newArray(int size) {
                    return new AttributePriceBean[size];
                }
            };
        }

    }

    /**
     * No-argument constructor. It leaves every field null or zero, except the two
     * ObservableBoolean flags.
     */
    public GoodsDetailsBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parceled fields carry file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. The Parcel constructor below must read the
        // same types in the same sequence, or every later field is misread. A new field must go at
        // the same spot in both methods.
        dest.writeString(this.product_id);
        dest.writeString(this.sku);
        dest.writeString(this.product_name);
        dest.writeString(this.original_price);
        dest.writeString(this.price);
        dest.writeString(this.final_price);
        dest.writeString(this.is_onsale);
        dest.writeString(this.description);
        dest.writeString(this.review_nums);
        dest.writeString(this.review_star);
        dest.writeString(this.sizechart_url);
        dest.writeString(this.web_url);
        dest.writeString(this.share_url);
        // Nested beans written with writeParcelable carry their class name, so the reader passes a
        // class loader. Lists written with writeTypedList need the element CREATOR instead.
        dest.writeParcelable(this.options, flags);
        dest.writeTypedList(this.reviews);
        dest.writeTypedList(this.color_images);
        dest.writeStringList(this.images);
        dest.writeString(this.can_return);
        dest.writeString(this.discount);
        dest.writeString(this.category_id);
        dest.writeTypedList(this.promotion);
        dest.writeParcelable(this.compare_price, flags);
        dest.writeString(this.activity_surplustime);
        // The two int fields are written with writeInt and must be read with readInt at the
        // matching position.
        dest.writeInt(this.wishlist_status);
        dest.writeInt(this.multicolor_stutas);
        dest.writeString(this.wishlist_total);
        dest.writeString(this.sales_total);
        dest.writeString(this.range_price_from);
        dest.writeString(this.range_price_to);
        dest.writeString(this.range_final_price_from);
        dest.writeString(this.range_final_price_to);
        // symbol is parceled too, so a bean rebuilt from a parcel still knows which symbol
        // clearShouldShowPriceSymbol should strip.
        dest.writeString(this.symbol);
        dest.writeString(this.type);
        dest.writeString(this.base_price);
        dest.writeString(this.share_status);
        dest.writeString(this.freeshipping);
        dest.writeString(this.shopping_tips);
        dest.writeString(this.share_start_time);
        dest.writeString(this.share_end_time);
        dest.writeString(this.share_price);
        dest.writeParcelable(this.shipping_notice, flags);
        // ObservableBoolean is itself Parcelable, so the flags are written as nested parcelables.
        dest.writeParcelable(this.isHaveColor,flags);
        dest.writeParcelable(this.isHaveSize,flags);
    }

    /**
     * Rebuilds the bean by reading exactly what writeToParcel wrote, in the same order and with
     * the matching read calls.
     */
    protected GoodsDetailsBean(Parcel in) {
        this.product_id = in.readString();
        this.sku = in.readString();
        this.product_name = in.readString();
        this.original_price = in.readString();
        this.price = in.readString();
        this.final_price = in.readString();
        this.is_onsale = in.readString();
        this.description = in.readString();
        this.review_nums = in.readString();
        this.review_star = in.readString();
        this.sizechart_url = in.readString();
        this.web_url = in.readString();
        this.share_url = in.readString();
        this.options = in.readParcelable(OptionsBean.class.getClassLoader());
        this.reviews = in.createTypedArrayList(ReviewsBean.CREATOR);
        this.color_images = in.createTypedArrayList(ColorImagesBean.CREATOR);
        this.images = in.createStringArrayList();
        this.can_return = in.readString();
        this.discount = in.readString();
        this.category_id = in.readString();
        this.promotion = in.createTypedArrayList(PromotionBean.CREATOR);
        // readParcelable returns null when null was written, so compare_price, options and
        // shipping_notice can come back null.
        this.compare_price = in.readParcelable(ComparePriceBean.class.getClassLoader());
        this.activity_surplustime = in.readString();
        this.wishlist_status = in.readInt();
        this.multicolor_stutas = in.readInt();
        this.wishlist_total = in.readString();
        this.sales_total = in.readString();
        this.range_price_from = in.readString();
        this.range_price_to = in.readString();
        this.range_final_price_from = in.readString();
        this.range_final_price_to = in.readString();
        this.symbol = in.readString();
        this.type = in.readString();
        this.base_price = in.readString();
        this.share_status = in.readString();
        this.freeshipping = in.readString();
        this.shopping_tips = in.readString();
        this.share_start_time = in.readString();
        this.share_end_time = in.readString();
        this.share_price = in.readString();
        this.shipping_notice = in.readParcelable(ShippingNoticeBean.class.getClassLoader());
        // Replaces the instances made by the field initializers with the ones read here.
        this.isHaveColor = in.readParcelable(ObservableBoolean.class.getClassLoader());
        this.isHaveSize = in.readParcelable(ObservableBoolean.class.getClassLoader());
    }

    /**
     * Shipping notice with a title and body lines; the body is parceled as a string list.
     */
    public static class ShippingNoticeBean implements Parcelable {
        //标题
        public String title;
        //内容
        public List<String> body;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeStringList(this.body);
        }

        public ShippingNoticeBean() {
        }

        protected ShippingNoticeBean(Parcel in) {
            this.title = in.readString();
            this.body = in.createStringArrayList();
        }

        public static final Parcelable.Creator<ShippingNoticeBean> CREATOR = new Parcelable.Creator<ShippingNoticeBean>() {
            @Override
            public ShippingNoticeBean createFromParcel(Parcel source) {
                return new ShippingNoticeBean(source);
            }

            @Override
            public ShippingNoticeBean[] newArray(int size) {
                return new ShippingNoticeBean[size];
            }
        };
    }

    /**
     * Color name and image URL pair, parceled as two strings.
     */
    public static class ColorImagesBean implements Parcelable {
        //颜色名称
        public String name;
        //颜色图片的url
        public String url;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.url);
        }

        public ColorImagesBean() {
        }

        protected ColorImagesBean(Parcel in) {
            this.name = in.readString();
            this.url = in.readString();
        }

        public static final Parcelable.Creator<ColorImagesBean> CREATOR = new Parcelable.Creator<ColorImagesBean>() {
            @Override
            public ColorImagesBean createFromParcel(Parcel source) {
                return new ColorImagesBean(source);
            }

            @Override
            public ColorImagesBean[] newArray(int size) {
                return new ColorImagesBean[size];
            }
        };
    }

    /**
     * One review. The rating is a float written with writeFloat, followed by five strings and an
     * images string list.
     */
    public static class ReviewsBean implements Parcelable {
        //评分
        public float rating;
        //评论内容
        public String content;
        //评论时间
        public String created_at;
        //评论用户
        public String username;
        //尺寸
        public String size;
        //颜色
        public String color;
        //图片
        public ArrayList<String> images;


        public ReviewsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(this.rating);
            dest.writeString(this.content);
            dest.writeString(this.created_at);
            dest.writeString(this.username);
            dest.writeString(this.size);
            dest.writeString(this.color);
            dest.writeStringList(this.images);
        }

        protected ReviewsBean(Parcel in) {
            this.rating = in.readFloat();
            this.content = in.readString();
            this.created_at = in.readString();
            this.username = in.readString();
            this.size = in.readString();
            this.color = in.readString();
            this.images = in.createStringArrayList();
        }

        /**
         * Used by the outer bean's Parcel constructor to rebuild the reviews list.
         */
        public static final Parcelable.Creator<ReviewsBean> CREATOR = new Parcelable.Creator<ReviewsBean>() {
            @Override
            public ReviewsBean createFromParcel(Parcel source) {
                return new ReviewsBean(source);
            }

            @Override
            public ReviewsBean[] newArray(int size) {
                return new ReviewsBean[size];
            }
        };
    }

    /**
     * Lets Android rebuild a GoodsDetailsBean from a Parcel, and newArray lets Parcel build typed
     * arrays of this bean.
     */
    public static final Parcelable.Creator<GoodsDetailsBean> CREATOR = new Parcelable.Creator<GoodsDetailsBean>() {
        @Override
        public GoodsDetailsBean createFromParcel(Parcel source) {
            return new GoodsDetailsBean(source);
        }

        @Override
        public GoodsDetailsBean[] newArray(int size) {
            return new GoodsDetailsBean[size];
        }
    };
}
