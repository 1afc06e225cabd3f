/*
 * Shows a price pair as one line, "left right", with the left part drawn at 11dp in a grey color.
 * The static setSpanTextCheckout joins both strings through the view's reusable StringBuilder. On
 * the first call it creates a SpannableStringBuilder and both spans and stores them on the view.
 * Later calls on the same view clear and refill those stored objects instead of making new ones.
 */
package com.dalsalor.maxnina.work.widget.tv;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.AppUtil;

public class TextViewListPrice extends AppCompatTextView {

    /**
     * Scratch buffer reused by joinWithSpace; it is emptied at the start of every join, so only
     * the returned String holds the result.
     */
    public StringBuilder textBuilder = new StringBuilder();
    private SpannableStringBuilder spannable;
    private AbsoluteSizeSpan sizeSpan;
    private ForegroundColorSpan colorSpan;


    public TextViewListPrice(Context context) {
        super(context);
    }

    public TextViewListPrice(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewListPrice(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSb(SpannableStringBuilder sb) {
        this.spannable = sb;
    }

    public void setAbs(AbsoluteSizeSpan abs) {
        this.sizeSpan = abs;
    }

    public void setFcs(ForegroundColorSpan fcs) {
        this.colorSpan = fcs;
    }

    public SpannableStringBuilder getSb() {
        return spannable;
    }

    public AbsoluteSizeSpan getAbs() {
        return this.sizeSpan;
    }

    public ForegroundColorSpan getFcs() {
        return this.colorSpan;
    }

    private int counter = 0;

    // 快速拼接
    private String joinWithSpace(String left, String right) {
        textBuilder.delete(0, textBuilder.length());
        return textBuilder.append(left).append(" ").append(right).toString();
    }

    /**
     * 设置对应的页面为对应的样式 区域配置数据 和 颜色切换
     *
     * @param textView View的引用
     * @param left     左边字符串
     * @param right    右边字符串
     */
    public static void setSpanTextCheckout(TextViewListPrice textView, String left, String right) {
        // If either part is null, the view keeps its current text.
        if (left == null || right == null) {
            return;
        }
        // The span end is the left length, so the styling covers "$12" but stops before the space
        // and the right part.
        int slashIndex = left.length();
        // The reuse path expects getAbs and getFcs to be the spans stored with this builder on the
        // first call.
        if (textView.getSb() != null) {
            SpannableStringBuilder sb = textView.getSb();
            // Spans are removed before the text is replaced, and the same span objects are then
            // attached again to the new range.
            sb.clearSpans();
            // 在重用时 避免创建创建不必要的字符串对象
            sb.replace(0, sb.length(), textView.joinWithSpace(left, right));
            // The two flags differ only in whether text inserted at the span's end joins it; since
            // all the text is replaced each time, this matters only for later edits.
            sb.setSpan(textView.getAbs(), 0, slashIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            sb.setSpan(textView.getFcs(), 0, slashIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(sb);
        } else {
            SpannableStringBuilder spannable = new SpannableStringBuilder(textView.joinWithSpace(left, right));
            // The second argument true makes 11 a dp value rather than pixels.
            AbsoluteSizeSpan absSpan = new AbsoluteSizeSpan(11, true);
            spannable.setSpan(absSpan,
                    0, slashIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan fcs = new ForegroundColorSpan(AppUtil.getColor(R.color.grey_4b));
            spannable.setSpan(fcs,
                    0, slashIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
            // Storing the builder and spans is what sends later calls down the reuse branch.
            textView.setSb(spannable);
            textView.setAbs(absSpan);
            textView.setFcs(fcs);
        }
    }
}
