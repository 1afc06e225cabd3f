/*
 * Shows one support ticket, passed in as a parcelable extra, with a header for the ticket itself
 * and a pull-to-refresh list of its conversation entries fetched by ticket id. The header reuses
 * the conversation row layout for the ticket's subject and images, and each thumbnail opens
 * AlbumGalleryUI at its index. Reply and evaluate start child screens for a result; on return the
 * conversation is reloaded or the ticket is marked resolved locally, and hasUpdate carries any
 * change back to the caller.
 */
package com.dalsalor.maxnina.work.personal.ticket;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.ItemTicketConversationBinding;
import com.dalsalor.maxnina.databinding.ItemTicketDetailsHeadBinding;
import com.dalsalor.maxnina.databinding.UiTicketDetailsBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.personal.ticket.domain.TicketBean;
import com.dalsalor.maxnina.work.personal.ticket.domain.TicketConversationBean;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TicketDetailsUI extends BaseUI<UiTicketDetailsBinding> {

	private SimpleAdapter<TicketConversationBean> adapter;
	private RecyclerView recyclerView;
	private SwipeRefreshLayout refreshLayout;
	private TicketBean ticket;
	private ItemTicketDetailsHeadBinding headerBinding;
	private View headerView;
	/**
	 * Bound to the layout as its state observable; true once the ticket has status 2, which this
	 * class treats as resolved.
	 */
	private ObservableBoolean isResolved = new ObservableBoolean(false);
	/**
	 * Thumbnails are 60dp square; the same size is used for the views' layout params and as the
	 * requested load size.
	 */
	private final int imageWidth = AppUtil.dpToPx(60f);
	private final int imageHeight = AppUtil.dpToPx(60f);
	/**
	 * Set after a reply so the next load scrolls to the newest entry; cleared by a manual refresh
	 * or an evaluation.
	 */
	private boolean needScrollToBottom = false;
	/**
	 * Becomes true on a status change, a reply or a saved evaluation, and is never reset here.
	 */
	private boolean hasUpdate = false;

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("is_update", hasUpdate);
		// The caller receives 835 with is_update rather than a standard result code, so it must
		// check for that value.
		setResult(835, intent);
		super.onBackPressed();
	}

	@Override
	public int getLayoutId() {
		return R.layout.ui_ticket_details;
	}

	@Override
	protected void onContentViewSet() {
		super.onContentViewSet();
		setupToolbar(binding.toolbar);
		recyclerView = binding.rvTicketDetails;
		refreshLayout = binding.swipeRefreshLayout;
	}

	private void readTicket() {
		ticket = getIntent().getParcelableExtra("data");
		if (ticket != null) {
			// A missing extra gives an empty TicketBean, so the screen still has an object to bind
			// and read from.
			isResolved.set(ticket.status == 2);
		} else {
			ticket = new TicketBean();
		}
		binding.setPresenter(new TicketActionHandler(this));
		binding.setStateObservable(isResolved);
	}

	@Override
	public void initViews() {
		readTicket();
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshLayout.setRefreshing(true);
				// A manual refresh keeps the current scroll position instead of jumping to the
				// bottom.
				needScrollToBottom = false;
				loadConversation(ticket.ticket_id);
			}
		});
		adapter = AdapterFactory.create(baseUi, recyclerView,
				1,
				R.layout.item_ticket_conversation,
				null, 0);
		adapter.setItemBinder(new ItemBinder<TicketConversationBean>() {
			@Override
			public void onBind(TicketConversationBean item, int position, ViewDataBinding binding) {

				ItemTicketConversationBinding ticketConversationBinding = (ItemTicketConversationBinding) binding;
				// The stub is null once it has been inflated for a recycled item
				ViewStub imagesStub = ticketConversationBinding.imagesStub.getViewStub();
				if (ListUtils.isNotEmpty(item.images)) {
					LinearLayout bodyContainer;
					if (imagesStub != null) {
						// First use of this row inflates the stub into the images container; later
						// binds find that container by id and show it again.
						bodyContainer = (LinearLayout) ticketConversationBinding.imagesStub.getViewStub().inflate();
					} else {
						bodyContainer = (LinearLayout) ticketConversationBinding.getRoot().findViewById(R.id.llo_imgs);
						bodyContainer.setVisibility(View.VISIBLE);
					}
					renderImages(bodyContainer, item.images);
				} else {
					// Only a previously inflated container needs hiding; a stub never inflated
					// shows nothing.
					if (imagesStub == null) {
						LinearLayout bodyContainer = (LinearLayout) ticketConversationBinding.getRoot().findViewById(R.id.llo_imgs);
						bodyContainer.setVisibility(View.GONE);
					}
				}

			}
		});
		headerBinding = ItemTicketDetailsHeadBinding.inflate(getLayoutInflater(),
				recyclerView, false);
		headerBinding.setTicket(ticket);
		// The ticket's own subject, creation time and images are shown as a first conversation
		// entry with type 0.
		TicketConversationBean headerConversation = new TicketConversationBean(
				ticket.subject, 0, ticket.created_at, ticket.images);
		headerBinding.conversationItem.setConversation(headerConversation);
		if (ListUtils.isNotEmpty(headerConversation.images)) {
			// This header binding was just inflated, so its stub is still present and can be
			// inflated directly.
			final View imagesContainer = headerBinding.conversationItem.imagesStub.getViewStub().inflate();
			LinearLayout container = (LinearLayout) imagesContainer;
			renderImages(container, headerConversation.images);
		}
		headerView = headerBinding.getRoot();
		adapter.setHeaderView(headerView);
		recyclerView.setAdapter(adapter);
		refreshLayout.setRefreshing(true);
		loadConversation(ticket.ticket_id);
	}

	/**
	 * Reuses the container's existing ImageViews and adds or hides views so that one visible view
	 * remains per image. With 2 children and 3 images, both children show images 0 and 1 and one
	 * new view is added for image 2; with 4 children and 2 images, the first two are loaded and
	 * the last two hidden.
	 */
	private void renderImages(LinearLayout bodyContainer, final ArrayList<String> images) {
		if (bodyContainer.getChildCount() <= images.size()) {

			for (int i = 0; i < bodyContainer.getChildCount(); i++) {
				ImageView imageView = (ImageView) bodyContainer.getChildAt(i);
				imageView.setVisibility(View.VISIBLE);
				loadImage(imageView, images, i);
			}

			for (int i = bodyContainer.getChildCount(); i < images.size(); i++) {
				ImageView imageView = new ImageView(TicketDetailsUI.this);
				bodyContainer.addView(imageView);
				// addView on a LinearLayout gives the new child LinearLayout.LayoutParams, which
				// is why this cast holds.
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
				lp.width = imageWidth;
				lp.height = imageHeight;
				lp.setMarginEnd(AppUtil.dpToPx(12f));
				imageView.setLayoutParams(lp);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				loadImage(imageView, images, i);
			}
		} else {
			for (int i = 0; i < images.size(); i++) {
				ImageView imageView = (ImageView) bodyContainer.getChildAt(i);
				imageView.setVisibility(View.VISIBLE);
				loadImage(imageView, images, i);
			}

			for (int i = images.size(); i < bodyContainer.getChildCount(); i++) {
				View childAt = bodyContainer.getChildAt(i);
				childAt.setVisibility(View.GONE);
			}
		}
	}

	public void loadImage(ImageView imageView, final ArrayList<String> images, final int position) {
		// The click listener is set again on every call, so a recycled view opens the gallery at
		// its current index.
		ImageLoadHelper.loadImageSized(imageView, images.get(position), imageWidth, imageHeight);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(baseUi, AlbumGalleryUI.class);
				// The whole list and the tapped index go to the gallery under the keys
				// AlbumGalleryUI reads.
				intent.putExtra("imgs_url", images);
				intent.putExtra("interlude_image", position);
				baseUi.startActivity(intent);
				baseUi.overridePendingTransition(0, 0);
			}
		});
	}

	private void loadConversation(final String ticketId) {
		ApiServiceProvider.getApiService().getTicketDetail(ticketId)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new BaseObserver() {
					@Override
					protected void onNext1(Object t) {
						showConversations((List<TicketConversationBean>) t);
					}

					@Override
					protected void onError1(Throwable e) {
						refreshLayout.setRefreshing(false);
						AppUtil.showToast(AppUtil.getStringSafe(R.string.network_error_refresh_k345));
						if (ticket == null) {
							showDefaultNetworkError(() -> loadConversation(ticketId));
						}
					}

					protected void showConversations(List<TicketConversationBean> conversations) {
						refreshLayout.setRefreshing(false);
						if (ListUtils.isNotEmpty(conversations)) {
							// The type of the newest entry is taken as the ticket's current
							// status; a ticket already at status 2 is never changed by this.
							int lastTicketStatus = conversations.get(conversations.size() - 1).type;
							if (lastTicketStatus != ticket.status
									&& ticket.status != 2) {
								hasUpdate = true;
								ticket.status = lastTicketStatus;
								headerBinding.setTicket(ticket);
							}
							// Only the text before the first space is compared, the date part in
							// the yyyy-MM-dd HH:mm:ss form this class also writes, so a later
							// entry on the same day leaves updated_at unchanged.
							if (!ticket.updated_at.split(" ")[0]
									.equals(conversations.get(conversations.size() - 1).created_at.split(" ")[0])) {
								ticket.updated_at = conversations.get(conversations.size() - 1).created_at;
								headerBinding.setTicket(ticket);
							}
						}
						adapter.replaceItems(conversations);
						// Only after a reply is the list scrolled to its end, so the new message
						// is visible.
						if (needScrollToBottom) {
							recyclerView.scrollToPosition(adapter.getDataCount());
						}
					}

				});
	}

	public class TicketActionHandler {

		private TicketDetailsUI activity;

		public TicketActionHandler(TicketDetailsUI activity) {
			WeakReference<TicketDetailsUI> wrActivity = new WeakReference<>(activity);
			this.activity = wrActivity.get();
		}

		public void onReplyClick(View view) {
			Intent replyIntent = new Intent(activity, TicketReplyUI.class);
			replyIntent.putExtra("data", ticket.ticket_id);
			// Request code 991 marks a reply; onActivityResult reloads the conversation when it
			// returns OK.
			startActivityForResult(replyIntent, 991);
		}

		public void onEvaluateClick(View view) {
			Intent evaluateIntent = new Intent(activity, TicketsEvaluateUI.class);
			evaluateIntent.putExtra("data", ticket.ticket_id);
			startActivityForResult(evaluateIntent, 123);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A saved evaluation is applied locally without reloading: the comment, the rating as the
		// float's string (4.5 becomes "4.5"), status 2 and the current time as updated_at.
		if (requestCode == 123 && resultCode == RESULT_OK) {
			needScrollToBottom = false;
			ticket.comment = data.getStringExtra("comment");
			ticket.rating = String.valueOf(data.getFloatExtra("rating", 0f));
			ticket.status = 2;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String currentTime = sdf.format(new Date());
			ticket.updated_at = currentTime;
			hasUpdate = true;
			isResolved.set(true);
			headerBinding.setTicket(ticket);
			// Forces the header to rebind now, before scrolling to position 0.
			headerBinding.executePendingBindings();
			recyclerView.scrollToPosition(0);
		} else if (requestCode == 991 && resultCode == RESULT_OK) {
			if (!hasUpdate) {
				hasUpdate = true;
			}
			if (!needScrollToBottom) {
				needScrollToBottom = true;
			}
			// After a reply the conversation is reloaded with the spinner shown and, since
			// needScrollToBottom is now set, scrolled to its end.
			refreshLayout.setRefreshing(true);
			loadConversation(ticket.ticket_id);
		}
	}
}
