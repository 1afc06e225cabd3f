/*
 * Fetches one FAQ article by the id extra of the launching intent and renders its HTML content
 * into the body text, with the title taken from the name extra. A loading indicator covers the
 * request and is hidden on either outcome. A network error offers a retry that reruns the same
 * request.
 */
package com.dalsalor.maxnina.work.personal.ticket;

import android.text.Html;
import android.text.TextUtils;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.FaqDetailBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.work.personal.ticket.domain.FaqDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FaqDetailUI extends BaseUI<FaqDetailBinding> {

	@Override
	public int getLayoutId() {
		return R.layout.ui_faq_detail;
	}

	@Override
	public void initViews() {
		setupToolbar(binding.toolbar);
		binding.titleText.setText(getIntent().getStringExtra("name"));
		loadArticle();
	}

	private void loadArticle() {
		setLoadingVisible(true);
		ApiServiceProvider.getApiService().getFaqArticle(getIntent().getStringExtra("id"))
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new BaseObserver() {
					@Override
					public void onNext1(Object t) {
						showDetail((FaqDetailBean) t);
					}

					@Override
					protected void onError1(Throwable e) {
						setLoadingVisible(false);
						showDefaultNetworkError(() -> loadArticle());
					}

					public void showDetail(FaqDetailBean t) {
						setLoadingVisible(false);
						// An article with empty content leaves the body text as laid out, so no
						// blank HTML is parsed.
						if (!TextUtils.isEmpty(t.content)) {
							binding.bodyText.setText(Html.fromHtml(t.content));
						}
					}
				});
	}
}
