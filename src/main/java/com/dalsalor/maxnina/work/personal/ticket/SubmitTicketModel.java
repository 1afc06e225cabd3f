/*
 * Runs the form for filing a support ticket. It holds the order, the question type, the email and
 * a description as bindable fields, plus an image list that ends in an add placeholder and is
 * capped by maxImgCount. The hosting screen must forward activity results, permission results and
 * state saving and restoring to the matching public methods. Order, question type, camera and
 * album picks all return through handleActivityResult, keyed by request code. On submit the input
 * is checked first. If images are attached, they are compressed on an io thread and uploaded one
 * request each, and the returned URLs go with buildParams() into the ticket request; otherwise the
 * ticket is created directly with no images.
 */
package com.dalsalor.maxnina.work.personal.ticket;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.base.permission.PermissionRequester;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.CameraUtils;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.ImageCompressor;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.album.AlbumListUI;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.home.FourFragment;
import com.dalsalor.maxnina.work.order.ui.OrderListUI;
import com.dalsalor.maxnina.work.personal.ticket.adapter.ImageClickListener;
import com.dalsalor.maxnina.work.personal.ticket.domain.QuestionTypeBean;
import com.dalsalor.maxnina.work.personal.ticket.domain.UploadImgBean;
import com.dalsalor.maxnina.work.personal.ticket.view.AlbumDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the permission callback so that a granted request carries on into the camera or the
 * album list. One instance is built per ticket screen and is fed by that screen.
 */
public class SubmitTicketModel implements PermissionRequester.PermissionCallback {

    /**
     * Order number sent as order_no. For a picked order it keeps only the first space-separated
     * token, while orderInfo shows the full picked text.
     */
    private String orderNo;

    /**
     * When true, validateInput rejects a submit with an empty orderInfo; no code in this class
     * sets it to false.
     */
    public ObservableBoolean orderRequired = new ObservableBoolean(true);
    public ObservableField<String> orderInfo = new ObservableField<>();

    private QuestionTypeBean selectedQuestionType;
    public ObservableField<String> questionType = new ObservableField<>();

    /**
     * Bound from the form, trimmed in place by validateInput, and stored under ticket_email after
     * a successful submit.
     */
    public String email;

    public String questionContent;

    /**
     * Theme id of the chosen question type, sent as ticket_theme_id; it stays null until a type is
     * picked or restored.
     */
    private String themeId;

    private SimpleAdapter imgAdapter;
    /**
     * The one add placeholder, recognised everywhere by pos == -1 and re-added when the list
     * regains room.
     */
    private UploadImgBean addImgBean;
    private int maxImgCount = 3;
    /**
     * Target file of the pending camera capture; it is saved with the state so a recreated screen
     * can still find the photo when the camera returns.
     */
    private File cameraFile;
    private PermissionRequester permissionRequester;
    /**
     * Decides the result code given to the caller on success: 1 gives RESULT_OK, anything else
     * gives 838.
     */
    private int submitSource;
    private RecyclerView recyclerView;
    public SubmitTicketUI ui;
    public SubmitTicketModel.ClickHandler clickHandler;
    /**
     * The adapter and its placeholder are built here, so the image list already exists before
     * restoreState or handleActivityResult touch it.
     */
    public SubmitTicketModel(SubmitTicketUI ui, RecyclerView recyclerView, int from) {
        this.ui = ui;
        this.submitSource = from;
        clickHandler = new ClickHandler();
        this.recyclerView = recyclerView;
        loadOrderIdFromIntent();
        initImgAdapter();
    }

    private void loadOrderIdFromIntent() {
        Intent intent = ui.getIntent();
        if (intent != null) {
            String orderId = intent.getStringExtra("orderId");
            // Only a non-empty orderId extra pre-fills both the shown order and the order number;
            // otherwise both stay unset until the user picks an order.
            if (!TextUtils.isEmpty(orderId)) {
                orderInfo.set(orderId);
                orderNo = orderId;
            }

        }
    }

    private void initImgAdapter() {
        imgAdapter =
                AdapterFactory.create(ui,
                        recyclerView, 32, R.layout.item_upload_ticket_img, new ImgItemHandler(), 0);
        recyclerView.setAdapter(imgAdapter);

        // Every item, placeholder included, gets its position and the camera drawable bound.
        imgAdapter.setItemBinder(new ItemBinder() {
            @Override
            public void onBind(Object item, int position, ViewDataBinding dataBinding) {
                dataBinding.setVariable(BR.position, position);
                dataBinding.setVariable(BR.imgPosition, R.drawable.camera_bg_white_ic);
            }
        });
        // 加号占位项，pos 为 -1
        addImgBean = new UploadImgBean("", -1, "");
        imgAdapter.getItems().add(addImgBean);
        imgAdapter.notifyDataSetChanged();
        LogUtils.logDebug("SubmitTicketModel initImgRlAdapter 先执行");
    }

    /**
     * imgs is null when no images are attached. The progress dialog is dismissed on both success
     * and error, and the subscription ends when the activity is destroyed.
     */
    private void requestCreateTicket(HashMap<String, String> params, final String[] imgs) {
        LogUtils.logDebug("SubmitTicketModel :requestCreateTicket");
        final CustomerDialogFragment dialog = CustomerDialogFragment.newInstance();
        dialog.show(ui.getFragmentManager(), "progressDialog_submit_ticket");
        ApiServiceProvider.getApiService()
                .createTicket(params, imgs)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ui.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onNext1(Object object) {
                        // Marks FourFragment as needing a refresh, then records an analytics event
                        // with themeId before the success toast.
                        FourFragment.needsRefresh = true;
                        dialog.dismiss();
                        FirebaseTracker.logSelectContent("Ticket提交类型", themeId);
                        AppUtil.showToast(AppUtil.getStringSafe(R.string.submit_success_k337));

                        if (submitSource == 1) {
                            ui.setResult(Activity.RESULT_OK);
                        } else {
                            ui.setResult(838);
                        }
                        PreferenceUtil.putValue("ticket_email", email);
                        // finish() runs after the result code and the email are stored, so the
                        // caller receives the result set just above.
                        ui.finish();
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        // Only MyException messages are shown. Other errors just close the
                        // progress dialog and clear the loading state.
                        dialog.dismiss();
                        ui.setLoadingVisible(false);
                        if (e instanceof MyException) {
                            AppUtil.showToast(e.getMessage());
                        }
                    }

                });
    }

    private void showAlbumDialog() {
        final AlbumDialog albumDialog = new AlbumDialog();
        albumDialog.show(ui.getFragmentManager(), "submit_ticket_album");
        albumDialog.setListener(new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer integer) {
                // A dialog result of 1 maps to request code 110, which onGranted turns into the
                // album list; any other value maps to 100, the camera path.
                requestPermission(integer == 1 ? 110 : 100);
                albumDialog.dismiss();
            }
        });
    }

    private void requestPermission(int requestCode) {
        // Below Android 6.0 permissions are granted at install time, so the flow goes straight to
        // onGranted with the same code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The requester is created once and reused; only the request code changes between
            // calls.
            if (permissionRequester == null) {
                permissionRequester = new PermissionRequester(ui);
                permissionRequester.setCallback(this);
            }
            permissionRequester.setRequestCode(requestCode)
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .requestPermissions();
        } else {
            onGranted(requestCode);
        }
    }

    @Override
    public void onGranted(int requestCode) {
        // Code 100 creates a fresh file and launches the camera into it, keeping the file in
        // cameraFile for the result; every other code opens the album list.
        if (requestCode == 100) {
            cameraFile = CameraUtils.createImageFile();
            CameraUtils.startCameraForResult(ui, cameraFile, 100);
        } else {
            openAlbumList();
        }
    }

    @Override
    public void onDenied(int requestCode) {
    }

    private void openAlbumList() {
        // The album may return at most this many picks. For example, with a data count of 2 the
        // limit is 3 + 1 - 2 = 2.
        int leftRemainCount = maxImgCount + 1 - imgAdapter.getDataCount();
        Intent intent = new Intent(ui,
                AlbumListUI.class);
        intent.putExtra("max_count_key", leftRemainCount);
        ui.startActivityForResult(intent, 110);
    }

    /**
     * Must be called from the screen's permission result callback; it is ignored when no request
     * has been made yet.
     */
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions,
                                       @NonNull int[] grantResults) {
        if (permissionRequester != null) {
            permissionRequester.onPermissionsResult(requestCode, permissions, grantResults);
        }
    }



    /**
     * Collects the paths of real images, skipping the placeholder and its empty path. They are
     * compressed on an io thread and handed to uploadImages on the main thread. A compression
     * failure shows the error text and hides loading, so no ticket is sent.
     */
    private void compressAndUpload() {
        List<UploadImgBean> uploadImgBeans = imgAdapter.getItems();
        List<File> uploadFiles = new ArrayList<>();
        for (UploadImgBean beans : uploadImgBeans) {
            if (TextUtils.isEmpty(beans.path)) {
                continue;
            }
            File file = new File(beans.path);
            uploadFiles.add(file);
        }

        ImageCompressor
                .with(AppUtil.getAppContext())
                .load(uploadFiles)
                .setMaxCount(3)
                .compress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) {
                        handleCompressed(files);
                    }

                    public void handleCompressed(List<File> files) {
                        uploadImages(files);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleCompressError(throwable);
                    }

                    public void handleCompressError(Throwable throwable) {
                        LogUtils.logDebug("鲁班压缩照片失败。。88888。。" + throwable.toString());
                        AppUtil.showToast(throwable.toString());
                        ui.setLoadingVisible(false);
                    }
                });
    }

    /**
     * Uploads each compressed file in its own request. Because flatMap lets uploads overlap, URLs
     * may arrive in a different order than the files. toList waits for every upload, and the first
     * failure ends in onError with no ticket created.
     */
    private void uploadImages(List<File> files) {
        LogUtils.logDebug("SubmitTicketModel :requestUploadImg");
        Observable.fromIterable(files)
                .delay(200L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<File, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(File file) {
                        LogUtils.logDebug("准备请求服务器了。。。当前线程。。" + Thread.currentThread().getName());
                        // Each file is sent as an image/jpeg body.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                        return ApiServiceProvider.getApiService().uploadSingleImage(requestBody);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .compose(ui.<List<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SingleObserver<List<String>>() {
                    private Disposable disposable;

                    @Override
                    public void onSuccess(List<String> uploadImgUrls) {
                        handleUploadedUrls(uploadImgUrls);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    public void handleUploadedUrls(List<String> uploadImgUrls) {
                        // Cleared before filling so that a repeated submit does not carry over
                        // URLs from an earlier attempt.
                        if (imgUrls == null) {
                            imgUrls = new ArrayList<>();
                        }
                        imgUrls.clear();
                        for (String imgUrl : uploadImgUrls) {
                            imgUrls.add(imgUrl);
                            LogUtils.logDebug("imgUrl ---" + imgUrl);
                        }
                        String[] urls = imgUrls.toArray(new String[imgUrls.size()]);
                        requestCreateTicket(buildParams(), urls);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors get the generic network message, MyException shows its
                        // own message, and anything else shows its raw text; loading is hidden in
                        // every case.
                        if (AppUtil.isNetworkError(e)) {
                            AppUtil.showToast(AppUtil.getStringSafe(R.string.please_check_your_network_k4));
                        } else if (e instanceof MyException) {
                            AppUtil.showToast(e.getMessage());
                        } else {
                            AppUtil.showToast(e.toString());
                        }
                        ui.setLoadingVisible(false);
                    }
                });
    }

    /**
     * Returns true when a check fails, after showing a toast for the first failing field; false
     * means the submit may go ahead. The order is: order, question type, email, email format,
     * description.
     */
    private boolean validateInput() {
        if (orderRequired.get() && TextUtils.isEmpty(orderInfo.get())) {
            AppUtil.showToast(AppUtil.getStringSafe(R.string.please_select_order_k395));
            return true;
        }

        if (TextUtils.isEmpty(questionType.get())) {
            AppUtil.showToast(AppUtil.getStringSafe(R.string.please_select_question_k351));
            return true;
        }

        // Trimming happens before the empty check, so an email made only of spaces counts as
        // empty.
        if (email != null) {
            email = email.trim();
        }
        if (TextUtils.isEmpty(email)) {
            AppUtil.showToast(AppUtil.getStringSafe(R.string.please_enter_email_k342));
            return true;
        }

        if (!email.matches("^[_0-9a-zA-Z][_.0-9a-zA-Z+-]{0,31}@([0-9a-zA-Z][0-9a-zA-Z-]{0,30}[0-9a-zA-Z].){1,4}[a-zA-Z]{2,4}$")) {
            AppUtil.showToast(AppUtil.getStringSafe(R.string.the_format_of_k120));
            return true;
        }

        if (questionContent != null) {
            questionContent = questionContent.trim();
        }
        if (TextUtils.isEmpty(questionContent)) {
            AppUtil.showToast(AppUtil.getStringSafe(R.string.describe_your_problem_k350));
            return true;
        }
        return false;
    }

    /**
     * Only RESULT_OK results are handled; cancelled picks leave the form unchanged.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 110) {
                    if (data != null) {
                        ArrayList<String> selectedImages = data.getStringArrayListExtra("data");
                        if (ListUtils.isNotEmpty(selectedImages)) {
                            List<UploadImgBean> upLoadBeans = imgAdapter.getItems();
                            // New picks are appended after the existing items, then the
                            // placeholder is taken out so it can be put back at the end.
                            for (int i = 0; i < selectedImages.size(); i++) {
                                String s = selectedImages.get(i);
                                UploadImgBean uploadImgBean = new UploadImgBean(s, 0, "");
                                upLoadBeans.add(uploadImgBean);
                            }
                            for (int i = 0; i < upLoadBeans.size(); i++) {
                                UploadImgBean bean = upLoadBeans.get(i);
                                if (bean.pos == -1) {
                                    upLoadBeans.remove(i);
                                }
                            }
                            // The placeholder returns only while there is room. For example, 2
                            // images give size 2 < 3 and the placeholder is re-added; 3 images
                            // leave no placeholder.
                            if (upLoadBeans.size() < maxImgCount) {
                                upLoadBeans.add(addImgBean);
                            }
                            imgAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (requestCode == 100) {
                    // The exists check keeps a capture that wrote no file from adding an empty
                    // entry.
                    if (cameraFile != null && cameraFile.exists()) {
                        UploadImgBean upLoadBean =
                                new UploadImgBean(cameraFile.getAbsolutePath(), 0, "");
                        List<UploadImgBean> upLoadBeans = imgAdapter.getItems();
                        upLoadBeans.add(upLoadBean);

                        for (int i = 0; i < upLoadBeans.size(); i++) {
                            UploadImgBean bean = upLoadBeans.get(i);
                            if (bean.pos == -1) {
                                upLoadBeans.remove(i);
                            }
                        }
                        if (upLoadBeans.size() < maxImgCount) {
                            upLoadBeans.add(addImgBean);
                        }
                        imgAdapter.notifyDataSetChanged();
                    }
                } else if (requestCode == 10) {
                    // For example, a returned "X1 rest" gives orderNo "X1", while orderInfo shows
                    // "X1 rest". data must be non-null here.
                    String tempOrderNo = data.getStringExtra("data");
                    orderNo = tempOrderNo.split(" ")[0];
                    orderInfo.set(tempOrderNo);
                } else if (requestCode == 11) {
                    // The picked question type supplies both the shown name and the themeId that
                    // is sent.
                    selectedQuestionType =
                            data.getParcelableExtra("key_question_type");
                    questionType.set(selectedQuestionType.theme_name);
                    themeId = selectedQuestionType.theme_id;
                }
                break;
        }
        LogUtils.logDebug("SubmitTicketModel onActivityResult 先执行");
    }

    /**
     * order_no falls back to an empty string; themeId, email and subject are put in as they are,
     * even when null.
     */
    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ticket_theme_id", themeId);
        params.put("order_no", orderNo != null ? orderNo : "");
        params.put("language", FormatUtil.getLanguage());
        params.put("email", email);
        params.put("subject", questionContent);
        return params;
    }

    /**
     * URLs returned by the last upload, rebuilt on each upload run.
     */
    private ArrayList<String> imgUrls;

    /**
     * The cast needs the adapter's item list to be an ArrayList of Parcelable items; any other
     * list type would throw ClassCastException here.
     */
    public void saveState(Bundle savedInstanceState) {
        savedInstanceState.putString("orderinfo", orderInfo.get());
        savedInstanceState.putString("order_no", orderNo);
        savedInstanceState.putString("questionType", questionType.get());
        savedInstanceState.putString("email", email);
        savedInstanceState.putString("questionContent", questionContent);
        savedInstanceState.putString("ticket_theme_id", themeId);
        if (imgAdapter != null) {

            savedInstanceState.putParcelableArrayList("upload_imgbeans",
                    (ArrayList<? extends Parcelable>) imgAdapter.getItems());
        }
        if (cameraFile != null) {
            savedInstanceState.putString("camera_file_path", cameraFile.getAbsolutePath());
        }
        LogUtils.logDebug("SubmitTicketModel onSaveInstanceState 先执行");
    }

    /**
     * Call after the constructor so the adapter exists. The image list is replaced only when a
     * non-empty saved list is present; otherwise the placeholder from initImgAdapter stays.
     */
    public void restoreState(Bundle savedInstanceState) {
        orderInfo.set(savedInstanceState.getString("orderinfo"));
        orderNo = savedInstanceState.getString("order_no");
        questionType.set(savedInstanceState.getString("questionType"));
        email = savedInstanceState.getString("email");
        questionContent = savedInstanceState.getString("questionContent");
        themeId = savedInstanceState.getString("ticket_theme_id");

        LogUtils.logDebug("SubmitTicketModel onRestoreInstanceState 先执行");
        ArrayList<UploadImgBean> upLoadBeans =
                savedInstanceState.getParcelableArrayList("upload_imgbeans");
        if (ListUtils.isNotEmpty(upLoadBeans) && imgAdapter != null) {
            imgAdapter.getItems().clear();
            imgAdapter.getItems().addAll(upLoadBeans);
            imgAdapter.notifyDataSetChanged();
        }
        // Restoring the capture path lets a camera result that arrives after recreation still add
        // the photo under code 100.
        String cameraFilePath = savedInstanceState.getString("camera_file_path");
        if (!TextUtils.isEmpty(cameraFilePath)) {
            cameraFile = new File(cameraFilePath);
            LogUtils.logDebug("SubmitTicketModel onRestoreInstanceState mCameraFile" + cameraFile);
        }
    }

    /**
     * Click handlers for the layout; each receives the clicked View.
     */
    public class ClickHandler {
        public void openOrderList(View view) {
            OrderListUI.start(ui, 0, 1, 10);
        }

        public void openQuestionTypeList(View view) {
            Intent intent = new Intent(ui, QuestionTypeListUI.class);
            // The chosen type comes back to handleActivityResult under request code 11.
            ui.startActivityForResult(intent, 11);
        }

        public void submit(View view) {
            if (!validateInput()) {
                ui.setLoadingVisible(true);
                // A data count above 1 goes through compression and upload first; otherwise the
                // ticket is created at once with a null image array.
                if (imgAdapter.getDataCount() > 1) {
                    compressAndUpload();
                } else {
                    requestCreateTicket(buildParams(), null);
                }
            }
        }
    }

    /**
     * Handles taps and deletions on image items. For each action, flag 1 means a tap and any other
     * flag means delete.
     */
    public class ImgItemHandler implements ImageClickListener {
        private ArrayList<String> imgUrlList;

        @Override
        public void onImageClick(UploadImgBean imgBean, int flag, int pos) {
            if (flag == 1) {
                if (imgBean.pos == -1) {//点击加号占位项
                    showAlbumDialog();
                } else {
                    // The preview list holds only real image paths, and pos is passed as the image
                    // to start on.
                    if (imgUrlList == null) {
                        imgUrlList = new ArrayList<>();
                    }
                    imgUrlList.clear();
                    for (UploadImgBean bean : (List<UploadImgBean>) imgAdapter.getItems()) {
                        if (bean.pos == -1) {
                            continue;
                        }
                        imgUrlList.add(bean.path);
                    }
                    Intent intent = new Intent(ui, AlbumGalleryUI.class);
                    intent.putExtra("imgs_url", imgUrlList);
                    intent.putExtra("interlude_image", pos);
                    ui.startActivity(intent);
                    // Passing 0 for both animations opens the preview with no transition.
                    ui.overridePendingTransition(0, 0);
                }
            } else {
                List<UploadImgBean> items = imgAdapter.getItems();
                // Both checks run before the removal, because removing changes the count and the
                // tail.
                boolean isFull = imgAdapter.getDataCount() == maxImgCount;
                boolean isTailHolder = items.get(items.size() - 1).pos == -1;
                items.remove(pos);
                // For example, at a full count of 3 with the last item an image, deleting one
                // leaves 2 images and the placeholder is appended again.
                if (isFull && !isTailHolder) {
                    items.add(items.size(), addImgBean);
                }
                imgAdapter.notifyDataSetChanged();
            }
        }
    }
}
