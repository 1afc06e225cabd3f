/*
 * Backs the ticket rating screen. The bound submit handler checks the comment, then closes the
 * ticket through the API with the current rating and comment and returns both to the calling
 * screen. The submit button and the screen's loading indicator are switched for the duration of
 * the request and restored in both the success and error paths. The request is bound to the
 * activity lifecycle, so it is disposed when the activity is destroyed.
 */
package com.dalsalor.maxnina.work.personal.ticket.domain;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.home.FourFragment;
import com.dalsalor.maxnina.work.personal.ticket.TicketsEvaluateUI;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TicketsEvaluateModel {


    public TicketsEvaluateUI mContext;
    public String mTicketId;

    /**
     * Default value only; requestCloseTicket replaces it with the screen's rating count before
     * sending.
     */
    public float rating = 5.0f;
    public String comment;
    /**
     * 提交 button 是不是可点击
     */
    public ObservableBoolean mSubmitClickableObs = new ObservableBoolean(true);

    public TicketsEvaluateModel(TicketsEvaluateUI context, String ticketId) {
        mContext = context;
        mTicketId = ticketId;
    }

    public TicketsEvaluateViewClickEvent mTicketsEvaluateViewClickEvent = new TicketsEvaluateViewClickEvent();

    /**
     * Click handlers exposed to the layout; btnSubmitClick reads the model's current comment
     * field.
     */
    public class TicketsEvaluateViewClickEvent {
        /**
         * 提交
         */
        public void btnSubmitClick(View view) {
            // A null or empty comment shows a prompt and sends nothing.
            if (TextUtils.isEmpty(comment)) {
                AppUtil.showToast(AppUtil.getStringSafe(R.string.please_input_comments_content_k344));
            } else {
                // Counts words by splitting the trimmed text on single spaces. "it was very quick
                // indeed" gives 5 parts and passes, while "quick fix" gives 2 and shows the
                // five-word prompt.
                String[] strAry = comment.trim().split(" ");
                if (strAry.length < 5) {
                    AppUtil.showToast(AppUtil.getStringSafe(R.string.at_least_five_words_k336));
                } else {
                    requestCloseTicket();
                }
            }
        }
    }

    /**
     * 关闭工单
     */
    private void requestCloseTicket() {
        // The rating is read from the screen at submit time, so the value sent is also the one
        // later returned in the result intent.
        rating = mContext.getRatingCount();
        // Disabling the button before the call keeps a second tap from sending another close
        // request while this one runs.
        mSubmitClickableObs.set(false);
        mContext.setLoadingVisible(true);
        ApiServiceProvider.getApiService().closeTicket(mTicketId, rating, comment)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mContext.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onNext1(Object o) {
                        // Sets the shared static refresh flag on FourFragment before this screen
                        // finishes.
                        FourFragment.needsRefresh = true;
                        mSubmitClickableObs.set(true);
                        mContext.setLoadingVisible(false);
                        // Returns the rating and comment to the launching screen under the keys
                        // "rating" and "comment", then finishes.
                        Intent intent = new Intent();
                        intent.putExtra("rating", rating);
                        intent.putExtra("comment", comment);
                        mContext.setResult(Activity.RESULT_OK, intent);
                        mContext.finish();
                        AppUtil.showToast(AppUtil.getStringSafe(R.string.submit_success_k337));
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        mSubmitClickableObs.set(true);
                        mContext.setLoadingVisible(false);
                        // Only MyException errors show their message; other failures just restore
                        // the button and hide the loading indicator.
                        if (e instanceof MyException) {
                            AppUtil.showToast(e.getMessage());
                        }
                    }
                });
    }
}
