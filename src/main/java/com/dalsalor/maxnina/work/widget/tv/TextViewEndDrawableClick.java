/*
 * A clickable TextView that draws a question-mark icon through ClearIconHelper and reacts when
 * that icon is tapped. init reads two styled attributes, builds the helper with the icon,
 * registers this view as its click listener and attaches it. All touches go to the helper, and the
 * plain TextView handling stays reachable through superOnTouchEvent. A tap on the icon shows a
 * message dialog when the hosting Activity is CheckOutUI, or opens the wallet help page when it is
 * WalletUI; in any other host it does nothing.
 */
package com.dalsalor.maxnina.work.widget.tv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.dialog.MessageDialogFragment;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.pay.ui.CheckOutUI;
import com.dalsalor.maxnina.work.personal.setting.SimpleWebViewUI;
import com.dalsalor.maxnina.work.personal.wallet.WalletUI;
import com.dalsalor.maxnina.work.widget.drawable.ClearIconHelper;
import com.dalsalor.maxnina.work.widget.drawable.ClearableInput;

/**
 * End 位置显示问号图标 点击后 在CheckOutUI显示提示 在WalletUI打开钱包帮助页
 */
@SuppressLint("AppCompatCustomView")
public class TextViewEndDrawableClick extends TextView implements ClearIconHelper.DrawableClickListener, ClearableInput {

    public TextViewEndDrawableClick(Context context) {
        super(context);
        init(context, null);
    }

    public TextViewEndDrawableClick(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TextViewEndDrawableClick(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private ClearIconHelper drawableHelper;                         // 绘制圆圈问号的帮助类
    private Context context;

    private boolean showIcon;                                       // 是否显示问号图标 默认显示

    private Activity activity;
    private Drawable customDrawable;
    private String messageText;                                       // activity是CheckOutUI时的提示语 为空时使用默认提示


    /**
     * Must run after the super constructor, because setClickable and the helper both act on the
     * view itself.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // activity stays null when the context is not an Activity, and onDrawableClick then
        // returns at once.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        // 将 TextViewEndDrawableClick 设置成 clickable
        setClickable(true);
        if (attrs != null) {
            // Attributes are read by index: 0 is the show-icon flag, defaulting to true, and 2 is
            // a custom drawable.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.textView_have_img);
            showIcon = a.getBoolean(0, true);
            customDrawable = a.getDrawable(2);
            a.recycle();
        }
        // With no attrs, showIcon keeps its field default of false, so no question-mark drawable
        // is passed to the helper.
        drawableHelper = new ClearIconHelper(this, null, null, showIcon ? ContextCompat.getDrawable(context, R.drawable.ques_green_ic) : null, null);
        drawableHelper.setDrawableClickListener(this);
        // A custom drawable from the attributes is handed to the helper through setDrawable before
        // attach.
        if (customDrawable != null) {
            drawableHelper.setDrawable(customDrawable);
        }
        // Called last, once the listener and drawable are in place.
        drawableHelper.attach();
    }

    @Override
    public boolean[] getStateFlags() {
        stateFlags[0] = false;
        stateFlags[1] = false;
        stateFlags[2] = showIcon;
        stateFlags[3] = false;
        return stateFlags;
    }

    private boolean[] stateFlags = new boolean[4];

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 如果显示了问号 则获取 按下的区域是不是画问号的区域
        return drawableHelper.handleTouchEvent(event);
    }

    @Override
    public boolean superOnTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onDrawableClick(int drawableIndex) {
        if (activity == null) {
            return;
        }
        if (activity instanceof CheckOutUI) {
            // An empty or null messageText falls back to the default string resource.
            MessageDialogFragment.newInstance(TextUtils.isEmpty(messageText) ? AppUtil.getStringSafe(R.string.we_will_reship_k748) : messageText).show(activity.getFragmentManager(), "in_dialog");
        } else if (activity instanceof WalletUI) {    // 钱包页面 就开启钱包帮助页
            SimpleWebViewUI.start(context, context.getString(R.string.about_my_wallet_k519), FormatUtil.getH5Url("/about_my_wallet.html"));
            // The analytics event is logged only for the wallet branch.
            FirebaseTracker.logSelectContent("Wallet", "What about wallet");
        }
    }

    /**
     * Read only in the CheckOutUI branch; passing null or empty restores the default message.
     */
    public void setMesssageText(String messageText) {
        this.messageText = messageText;
    }
}
