/*
 * Custom TextView that renders up to three differently styled runs (size, color, bold) as one
 * spannable text. The constructor reads the styles and texts from xml attributes and then builds
 * the spans. Either the configured prefix, middle and suffix texts are joined, or the view's own
 * text is split at splitIndex into a leading and a trailing run. Public fields can be changed
 * afterwards and applied by calling refreshText, which always rebuilds from the three texts.
 */
package com.dalsalor.maxnina.work.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;

@SuppressLint("AppCompatCustomView")
public class SpecialTextView extends TextView {
    /**
     * Character offset where the first run ends; -1 means no split, which makes both builders
     * return without styling. When prefix and middle texts are used it is overwritten with the
     * prefix length.
     */
    public int splitIndex = -1; // 分隔符下标
    public int suffixColor = Color.BLACK; // 后面文字颜色；
    public int prefixColor = Color.BLACK; //前面文字颜色；
    public int middleColor = Color.BLACK;
    /**
     * Sizes are held in the unit AppUtil.pxToSp produces and are passed through AppUtil.spToPx
     * when each AbsoluteSizeSpan is created.
     */
    public int suffixSize = 14; //后面文字大小；
    public int prefixSize = 14; //前面文字大小；
    public int middleSize = 14; //中间文字大小；
    public String prefixText = "";
    public String middleText = "";
    public String suffixText = "";
    public boolean prefixBold = false;
    public boolean middleBold = false;
    public boolean suffixBold = false;

    private Context context;

    public SpecialTextView(Context context) {
        this(context, null);
    }

    public SpecialTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes must be read before building, because buildSpannedText takes all of its input
        // from the fields set here.
        readAttributes(context, attrs, defStyleAttr);
        // xml中没有为其指定属性时，不会进行富文本处理；
        buildSpannedText();
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) { // xml中可以指定自定义属性；
        TypedArray ta = this.context.obtainStyledAttributes(attrs, R.styleable.SpecialTextViewStyle, defStyleAttr, 0);
        splitIndex = ta.getInteger(R.styleable.SpecialTextViewStyle_stvSplitIndex, splitIndex);
        prefixColor = ta.getColor(R.styleable.SpecialTextViewStyle_stvStartTextColor, getCurrentTextColor()); // getCurrentTextColor()是为了避免如果没有设置的话，TextView原本前面就已经显示的颜色就被替换了；
        middleColor = ta.getColor(R.styleable.SpecialTextViewStyle_stvMiddleTextColor, getCurrentTextColor());
        suffixColor = ta.getColor(R.styleable.SpecialTextViewStyle_stvEndTextColor, getCurrentTextColor());
        prefixText = ta.getString(R.styleable.SpecialTextViewStyle_stvStartText);
        middleText = ta.getString(R.styleable.SpecialTextViewStyle_stvMiddleText);
        suffixText = ta.getString(R.styleable.SpecialTextViewStyle_stvEndText);
        prefixBold = ta.getBoolean(R.styleable.SpecialTextViewStyle_stvStartBold, false);
        middleBold = ta.getBoolean(R.styleable.SpecialTextViewStyle_stvMiddleBold, false);
        suffixBold = ta.getBoolean(R.styleable.SpecialTextViewStyle_stvEndBold, false);
        // Sizes are read only when set, so the default 14 is otherwise kept unconverted;
        // getDimension yields pixels, truncated by the cast, and then converted with pxToSp.
        if (ta.hasValue(R.styleable.SpecialTextViewStyle_stvEndSize)) {
            suffixSize = (int) ta.getDimension(R.styleable.SpecialTextViewStyle_stvEndSize, suffixSize); // 这里返回以像素为单位的值；
            LogUtils.logDebug("stvEndSize 转换前：" + suffixSize);
            suffixSize = AppUtil.pxToSp(suffixSize);
            LogUtils.logDebug("stvEndSize 转换后：" + suffixSize);
        }
        if (ta.hasValue(R.styleable.SpecialTextViewStyle_stvMiddleSize)) {
            middleSize = (int) ta.getDimension(R.styleable.SpecialTextViewStyle_stvMiddleSize, middleSize);
            middleSize = AppUtil.pxToSp(middleSize);
        }
        if (ta.hasValue(R.styleable.SpecialTextViewStyle_stvStartSize)) {
            prefixSize = (int) ta.getDimension(R.styleable.SpecialTextViewStyle_stvStartSize, prefixSize);
            prefixSize = AppUtil.pxToSp(prefixSize);
        }
        ta.recycle();
    }

    private void buildSpannedText() { // 构建富文本样式；
        SpannableStringBuilder builder;
        boolean hasSuffixSpan;
        boolean hasSpecialText;
        String text;
        // The view is made clickable on every call, even when the method returns early below.
        setClickable(true);
        String prefix;
        String suffix;
        // Both prefix and middle texts are required for the joined mode; a suffix alone is ignored
        // and the view's own text is styled instead.
        hasSpecialText = !TextUtils.isEmpty(prefixText) && !TextUtils.isEmpty(middleText);
        if (hasSpecialText) { // 富文本中前面和中间文字都不能为空；
            text = prefixText + middleText;
            splitIndex = prefixText.length();
            hasSuffixSpan = !TextUtils.isEmpty(suffixText);
            if (hasSuffixSpan) text = text + suffixText;
        } else {
            text = getText().toString(); // 原始内容；
            hasSuffixSpan = false;
        }
        // Nothing is styled unless there is a non-empty run on both sides of splitIndex; for
        // example text "AB" with splitIndex 2 returns and the text stays as set.
        if (TextUtils.isEmpty(text) || splitIndex <= 0 || text.length() <= splitIndex)
            return; // 分隔符前部分作为前缀文字，splitIndex后面的内容作为后缀文字进行处理；
        builder = new SpannableStringBuilder(text);
        prefix = hasSpecialText ? prefixText : text.substring(0, splitIndex);
        // In the fallback mode prefix and suffix are the two halves of the original text, so
        // suffixStart below equals the full length and the middle style covers everything after
        // splitIndex.
        suffix = hasSpecialText ? middleText : text.substring(splitIndex);
        if (!TextUtils.isEmpty(prefix)) {
            if (prefixBold) builder.setSpan(new StyleSpan(Typeface.BOLD), 0, splitIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(AppUtil.spToPx(prefixSize)), 0, splitIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // setSpan：第3、4个参数是起止下标，第5个参数是边界的包含规则；
            builder.setSpan(new ForegroundColorSpan(prefixColor), 0, splitIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(suffix)) {
            // End of the middle run: with prefix "Price:", middle "99" and suffix "yuan", text is
            // "Price:99yuan", splitIndex 6 and suffixStart 8, so the runs are 0-6, 6-8 and 8-12.
            int suffixStart = (prefix + suffix).length();
            if (middleBold)
                builder.setSpan(new StyleSpan(Typeface.BOLD), splitIndex, suffixStart, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(AppUtil.spToPx(middleSize)), splitIndex, suffixStart, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(middleColor), splitIndex, suffixStart, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            if (hasSuffixSpan) {
                if (suffixBold)
                    builder.setSpan(new StyleSpan(Typeface.BOLD), suffixStart, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // Exclusive at the start so characters inserted at suffixStart take the middle
                // style, which is inclusive at its end, rather than the suffix style.
                builder.setSpan(new AbsoluteSizeSpan(AppUtil.spToPx(suffixSize)), suffixStart, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(suffixColor), suffixStart, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        setText(builder); // 富文本设定；
    }

    /**
     * Rebuilds the spans from the three text fields after they are changed in code; unlike the
     * constructor path it accepts a prefix or middle text alone and never falls back to the view's
     * current text.
     */
    public void refreshText() {
        SpannableStringBuilder builder;
        boolean hasSuffixSpan;
        String text;
        String prefix;
        String suffix;
        boolean hasSpecialText;
        hasSpecialText = !TextUtils.isEmpty(prefixText) || !TextUtils.isEmpty(middleText);
        if (hasSpecialText) {
            text = prefixText + (middleText == null ? "" : middleText);
            // If only middleText is set and prefixText is empty, splitIndex becomes 0 and the
            // check below returns without touching the text.
            splitIndex = prefixText.length();
            hasSuffixSpan = !TextUtils.isEmpty(suffixText);
            if (hasSuffixSpan) text = text + suffixText;
        } else {
            // With neither prefix nor middle, text is empty and the method returns, leaving the
            // current text as is.
            text = "";
            hasSuffixSpan = false;
        }
        // Here splitIndex may equal the text length, so a prefix with no middle is still styled;
        // only the prefix spans are then added.
        if (TextUtils.isEmpty(text) || splitIndex <= 0 || text.length() < splitIndex) return;
        builder = new SpannableStringBuilder(text);
        prefix = hasSpecialText ? prefixText : text.substring(0, splitIndex);
        suffix = hasSpecialText ? middleText : text.substring(splitIndex);
        if (!TextUtils.isEmpty(prefix)) {
            if (prefixBold)
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, splitIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(AppUtil.spToPx(prefixSize)), 0, splitIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(prefixColor), 0, splitIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(suffix)) {
            int suffixStart = (prefix + suffix).length();
            if (middleBold)
                builder.setSpan(new StyleSpan(Typeface.BOLD), splitIndex, suffixStart, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(AppUtil.spToPx(middleSize)), splitIndex, suffixStart, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(middleColor), splitIndex, suffixStart, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            if (hasSuffixSpan) {
                if (suffixBold)
                    builder.setSpan(new StyleSpan(Typeface.BOLD), suffixStart, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(AppUtil.spToPx(suffixSize)), suffixStart, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(suffixColor), suffixStart, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        setText(builder);
    }
}
