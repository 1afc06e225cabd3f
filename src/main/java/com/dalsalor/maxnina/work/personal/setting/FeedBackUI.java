/*
 * Collects an email address and feedback text, checks them, and posts them to the server with the
 * platform marked as android. The layout gets this activity through setFeedBack and calls
 * onSubmitBtnClick. That method trims and validates the email and content fields before
 * submitFeedback shows a progress dialog around the request. While the keyboard is up, a layout
 * listener scrolls the form so the content area stays visible, and back navigation hides the
 * keyboard before leaving.
 */
package com.dalsalor.maxnina.work.personal.setting;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.FeedbackBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FeedBackUI extends BaseUI<FeedbackBinding> {

    /**
     * Read and trimmed in place by onSubmitBtnClick; nothing in this class assigns it, and it
     * reaches the layout only through setFeedBack.
     */
    public String email;

    public String content;


    @Override
    public int getLayoutId() {
        return R.layout.ui_feedback;
    }

    // Scrolls the content above the soft keyboard while it is shown
    private void adjustScrollForKeyboard(final ScrollView scrollView, View contentView) {
        // Runs on every global layout pass, so it reacts both when the keyboard opens and when it
        // closes.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            scrollView.getWindowVisibleDisplayFrame(r);
            int screenHeight = scrollView.getRootView().getHeight();
            // The gap between the root view's height and the visible frame's bottom counts as the
            // keyboard height, and anything over 200 px is taken to mean the keyboard is shown.
            int heightDifference = screenHeight - r.bottom;
            if (heightDifference > 200) {
                // Example: root 1920, frame bottom 1100 gives a difference of 820; scroll view
                // 1500 minus content 1400 leaves 100 px of slack; with a 120 px navigation bar, y
                // = 820 - 100 - 120 = 600.
                final int y = heightDifference - (scrollView.getHeight() - contentView.getHeight()) - StatusBarUtil.getNavigationBarHeight(scrollView.getContext());
                if (y > 0) {
                    // The scroll waits 200 ms, posted through the toolbar's handler, rather than
                    // running during the layout pass that triggered it.
                    binding.toolbar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.smoothScrollTo(0, y);
                        }
                    }, 200);
                }
            } else {
                scrollView.scrollTo(0, 0);
            }
        });
    }

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);
        binding.setFeedBack(this);
    }

    @Override
    protected void navigateBack() {
        // The keyboard is hidden first and the real back step is delayed 100 ms, so the screen
        // does not close while the input is still attached.
        AppUtil.setSoftInputHidden(binding.contentEdit, true);
        binding.contentEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                superNavigateBack();
            }
        },100);
    }

    /**
     * Wraps the base navigateBack so the delayed Runnable above can call the inherited behaviour.
     */
    private void superNavigateBack() {
        super.navigateBack();
    }

    @Override
    public void initViews() {
        adjustScrollForKeyboard(binding.scrollView, binding.contentLayout);
    }

    public void onSubmitBtnClick(View view) {
        if (email != null) {
            email = email.trim();
        }
        if (TextUtils.isEmpty(email)) {
            AppUtil.showToast(AppUtil.getStringSafe(R.string.please_enter_email_k342));
            return;
        }
        // Accepts a local part of 1 to 32 characters that starts with a letter, digit or
        // underscore. After the @ come one to four labels of 2 to 32 characters, each starting and
        // ending with a letter or digit, and then a final 2 to 4 letters.
        if (!email.matches("^[_0-9a-zA-Z][_.0-9a-zA-Z+-]{0,31}@([0-9a-zA-Z][0-9a-zA-Z-]{0,30}[0-9a-zA-Z].){1,4}[a-zA-Z]{2,4}$")) {
            AppUtil.showToast(AppUtil.getStringSafe(R.string.the_format_of_k120));
            return;
        }
        if (content != null) {
            content = content.trim();
        }
        if (TextUtils.isEmpty(content)) {
            AppUtil.showToast(AppUtil.getStringSafe(R.string.feedback_content_can_not_null_k343));
            return;
        }
        submitFeedback();
    }

    private void submitFeedback() {
        final CustomerDialogFragment dialog = CustomerDialogFragment.newInstance();
        dialog.show(baseUi.getFragmentManager(), "feedback_dialog");
        ApiServiceProvider.getApiService().createFeedback(email, content, "android")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onError1(Throwable e) {
                        dialog.dismiss();
                        // Only MyException errors show their message here, and in every error case
                        // the dialog is dismissed and the form stays open for another try.
                        if (e instanceof MyException) {
                            AppUtil.showToast(e.getMessage());
                        }
                    }

                    @Override
                    protected void onNext1(Object o) {
                        AppUtil.showToast(AppUtil.getStringSafe(R.string.submit_success_k337));
                        dialog.dismiss();
                        // The activity closes only after a successful response, once the success
                        // toast and the dialog dismissal are done.
                        baseUi.finish();
                    }
                });
    }

}
