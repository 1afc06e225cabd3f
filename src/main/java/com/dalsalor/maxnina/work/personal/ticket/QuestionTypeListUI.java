/*
 * Lets the user pick a question type for a ticket: it fetches the ticket themes, shows them in a
 * list and returns the tapped one to the caller. The loaded list is also kept in the public
 * questionTypes field. A tap puts the chosen bean into the result intent under key_question_type,
 * sets RESULT_OK and finishes, so the screen is meant to be started for a result.
 */
package com.dalsalor.maxnina.work.personal.ticket;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.UiQuestionTypeListBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.work.personal.ticket.domain.QuestionTypeBean;

import java.lang.ref.WeakReference;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 业务类型选择列表
 */

public class QuestionTypeListUI extends BaseUI<UiQuestionTypeListBinding> {
	private RecyclerView recyclerView;
	private SimpleAdapter<QuestionTypeBean> adapter;
	/**
	 * Replaced whole by each successful load; null until the first response arrives.
	 */
	public List<QuestionTypeBean> questionTypes;

	@Override
	protected void onContentViewSet() {
		super.onContentViewSet();
		setupToolbar(binding.toolbar);
	}

	@Override
	public int getLayoutId() {
		return R.layout.ui_question_type_list;
	}

	@Override
	public void initViews() {
		recyclerView = binding.questionTypeList;
		adapter = AdapterFactory.create(baseUi, recyclerView,
				1,
				R.layout.item_question_type,
				new QuestionTypeClickListener(this), 0);
		recyclerView.setAdapter(adapter);
		// The indicator is switched on once here; both outcomes of the request switch it off.
		setLoadingVisible(true);
		loadQuestionTypes();
	}

	private void loadQuestionTypes() {
		ApiServiceProvider.getApiService().getTicketThemes()
				.observeOn(AndroidSchedulers.mainThread())
				.compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new BaseObserver() {
					@Override
					protected void onNext1(Object t) {
						showQuestionTypes((List<QuestionTypeBean>) t);
					}

					@Override
					protected void onError1(Throwable e) {
						setLoadingVisible(false);
						showDefaultNetworkError(() -> loadQuestionTypes());
					}

					protected void showQuestionTypes(List<QuestionTypeBean> questionTypes) {
						setLoadingVisible(false);
						QuestionTypeListUI.this.questionTypes = questionTypes;
						adapter.replaceItems(QuestionTypeListUI.this.questionTypes);
					}
				});
	}

	/**
	 * Static nested class holding the activity it was constructed with, so the result and finish
	 * go to that screen.
	 */
	public static class QuestionTypeClickListener implements Callback {
		private QuestionTypeListUI activity;

		public QuestionTypeClickListener(QuestionTypeListUI activity) {
			WeakReference<QuestionTypeListUI> wrActivity = new WeakReference<>(activity);
			this.activity = wrActivity.get();
		}

		public void onItemClick(QuestionTypeBean item) {
			Intent intent = new Intent();
			// The bean is put directly as an extra, so it must be Parcelable or Serializable for
			// this overload to exist.
			intent.putExtra("key_question_type", item);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
