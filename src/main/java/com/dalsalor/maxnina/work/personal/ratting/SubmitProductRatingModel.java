/*
 * Backs the product review form: it holds the comment and star rating, keeps up to maxImageCount
 * photos in a RecyclerView, and submits the review. While there is room, the image list holds a
 * shared placeholder tile with pos -1; tapping it opens a camera-or-album dialog that goes through
 * a permission check before launching the camera or AlbumListUI. SubmitProductRatingUI forwards
 * permission and activity results into onPermissionsResult and handleActivityResult. On submit, a
 * valid comment either goes straight to createReview or, when photos were added, through
 * compression and one upload per file, then createReview with the returned URLs.
 */
package com.dalsalor.maxnina.work.personal.ratting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.os.Build;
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
import com.dalsalor.maxnina.base.permission.PermissionRequester;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.CameraUtils;
import com.dalsalor.maxnina.tools.ImageCompressor;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.album.AlbumListUI;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.personal.ticket.AlbumGalleryUI;
import com.dalsalor.maxnina.work.personal.ticket.adapter.ImageClickListener;
import com.dalsalor.maxnina.work.personal.ticket.domain.UploadImgBean;
import com.dalsalor.maxnina.work.personal.ticket.view.AlbumDialog;

import io.reactivex.functions.Consumer;
import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SubmitProductRatingModel implements PermissionRequester.PermissionCallback {

    public SubmitProductRatingUI activity;
    public String productId;
    /**
     * Starting value only; submitReview overwrites it with the rating bar's touch count.
     */
    public float rating = 5f;
    /**
     * Never assigned in this class; it must be set before onSubmitClick, which validates it.
     */
    public String comment;
    /**
     * Photo limit. The tile is appended only while the list has fewer rows than this, so a full
     * list holds this many photos and no tile.
     */
    private int maxImageCount = 3;
    /**
     * Bound to the layout; false once any photo is added and true again when only the tile
     * remains.
     */
    public ObservableBoolean showAddTile = new ObservableBoolean(true);
    /**
     * Single shared placeholder, recognised by pos -1; its empty path keeps it out of
     * compressAndUpload.
     */
    private UploadImgBean addTile;
    private SimpleAdapter imageAdapter;
    private File cameraFile;
    private PermissionRequester permissionRequester;
    private RecyclerView imageRecycler;
    public SubmitClickListener submitListener;
    /**
     * Reused across submissions and cleared before each fill, so earlier URLs are not sent again.
     */
    private ArrayList<String> uploadedUrls;

    public SubmitProductRatingModel(SubmitProductRatingUI ui, String productId, RecyclerView recyclerView) {
        activity = ui;
        this.productId = productId;
        imageRecycler = recyclerView;
        submitListener = new SubmitClickListener();
        initImageAdapter();
    }

    //初始化 图片适配器
    private void initImageAdapter() {
        imageAdapter = AdapterFactory.createAdapter(activity, imageRecycler, 0,
                R.layout.item_upload_ticket_img, new ImageAdapterCallback(), 0);
        imageRecycler.setAdapter(imageAdapter);
        imageAdapter.setItemBinder(new ItemBinder() {
            @Override
            public void onBind(Object item, int position, ViewDataBinding binding) {
                binding.setVariable(BR.position, position);
                // Every row gets the same camera drawable in imgPosition.
                binding.setVariable(BR.imgPosition, R.drawable.camera_bg_white_ic);
            }
        });
        // The tile starts as the only item, so a fresh form shows just the add tile.
        addTile = new UploadImgBean("", -1, "");
        ((List<UploadImgBean>) imageAdapter.getItems()).add(addTile);
        imageAdapter.notifyDataSetChanged();
        LogUtils.logDebug("SubmitTicketModel initImgRlAdapter 先执行");
    }


    private void showSourceDialog() {
        final AlbumDialog albumDialog = new AlbumDialog();
        albumDialog.show(activity.getFragmentManager(), "submit_product_rating");
        albumDialog.setListener(new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer index) {//0表示拍照，1表示从相册选择
                // Album (1) maps to request code 110 and anything else (camera) to 100; the code
                // travels through the permission request and back into onGranted.
                int request_code = (index == 1) ? 110 : 100;
                checkPermissionThen(request_code);
                albumDialog.dismiss();
            }
        });
    }

    /**
     * 检查权限
     *
     * @param requestCode 请求码
     */
    private void checkPermissionThen(int requestCode) {
        // Runtime permissions apply from API 23; older devices go straight to onGranted.
        if (Build.VERSION.SDK_INT >= 23) {
            if (permissionRequester == null) {
                // Created once and reused, with this model as its callback.
                permissionRequester = new PermissionRequester(activity);
                permissionRequester.setCallback(this);
            }
            permissionRequester.setRequestCode(requestCode)
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .requestPermissions();
        } else {
            onGranted(requestCode);
        }
    }

    @Override
    public void onGranted(int requestCode) {
        // The camera writes into cameraFile, which handleActivityResult checks for request code
        // 100.
        if (requestCode == 100) {
            cameraFile = CameraUtils.createImageFile();
            CameraUtils.startCameraForResult(activity, cameraFile, 100);
        } else {
            openAlbum();
        }
    }

    /**
     * Denial does nothing; the source dialog was already dismissed.
     */
    @Override
    public void onDenied(int requestCode) {

    }

    //打开相册
    private void openAlbum() {
        // The tile is counted in getDataCount, hence the +1. Example: one photo plus the tile is 2
        // rows, so 4 - 2 = 2 more picks are allowed, reaching 3.
        int maxSize = (maxImageCount + 1) - imageAdapter.getDataCount();
        Intent intent = new Intent(activity, AlbumListUI.class);
        intent.putExtra("max_count_key", maxSize);
        activity.startActivityForResult(intent, 110);
    }

    /**
     * Called by SubmitProductRatingUI; nothing happens if no request has been made yet.
     */
    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissionRequester != null)
            permissionRequester.onPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 执行压缩，并上传图片
     */
    private void compressAndUpload() {
        List<UploadImgBean> data = imageAdapter.getItems();
        List<File> fileList = new ArrayList<>();
        for (UploadImgBean bean : data) {
            // Rows without a path, such as the tile, are skipped, so only photos are compressed.
            if (!TextUtils.isEmpty(bean.path))
                fileList.add(new File(bean.path));
        }
        //压缩 并上传
        ImageCompressor.from(AppUtil.getAppContext()).load(fileList)//原文件
                .setLevel(3)
                .asObservable()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//切换到主线程 根据结果 操作ui
                .subscribe(new Consumer<List<File>>() {        //得到压缩后的文件集合
                    @Override
                    public void accept(List<File> outputFileList) {
                        // Compressed files arrive on the main thread and go straight to upload.
                        onImagesCompressed(outputFileList);
                    }

                    public void onImagesCompressed(List<File> outputFileList) {
                        uploadImages(outputFileList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onCompressError(throwable);
                    }

                    // A compression failure ends the submission: the error text is toasted and the
                    // progress dialog closed.
                    public void onCompressError(Throwable e) {
                        LogUtils.logDebug("鲁班压缩照片失败。。88888。。" + e.toString());
                        AppUtil.showToast(e.toString());
                        activity.showProgress(false);
                    }
                });
    }

    //将item mode 转为 RequestBody 给服务器
    private void uploadImages(List<File> outFiles) {
        LogUtils.logDebug("SubmitTicketModel :requestUploadImg");
        // Each compressed file is sent as an image/jpeg body after a 200 ms delay. flatMap runs
        // the uploads concurrently, so URL order can differ from file order, and toList waits for
        // all of them before onSuccess.
        Observable.fromIterable(outFiles)  //发射过来Observable<File>类型数据给服务器
                .delay(200, TimeUnit.MILLISECONDS)
                .flatMap(new Function<File, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(File outputFile) {
                        LogUtils.logDebug("准备请求服务器了。。。当前线程。。" + Thread.currentThread().getName());
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), outputFile);
                        return ApiServiceProvider.getApiService().uploadReviewImage(requestFile);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .compose(activity.<List<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SingleObserver<List<String>>() {
                    private Disposable disposable;

                    @Override
                    public void onSuccess(List<String> stringList) {
                        onUrlsUploaded(stringList);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    // Copies the returned URLs and submits them as an array with the review.
                    public void onUrlsUploaded(List<String> urls) {
                        if (uploadedUrls == null)
                            uploadedUrls = new ArrayList<>();
                        uploadedUrls.clear();
                        for (String imgUrl : urls) {
                            uploadedUrls.add(imgUrl);
                            LogUtils.logDebug("imgUrl ---" + imgUrl);
                        }
                        String[] uploadImgs = uploadedUrls.toArray(new String[uploadedUrls.size()]);
                        submitReview(uploadImgs);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.logDebug("上传服务器图片失败。。。。" + throwable);
                        LogUtils.logDebug("SubmitTicketModel :Throwable");
                        if (AppUtil.isNetworkError(throwable)) {
                            AppUtil.showToast(AppUtil.getStringSafe(R.string.please_check_your_network_k4));
                        } else if (throwable instanceof MyException) {
                            AppUtil.showToast(throwable.getMessage());
                        } else {
                            AppUtil.showToast(throwable.toString());
                        }
                        activity.showProgress(false);
                    }
                });
    }


    //执行提交
    public class SubmitClickListener {
        public void onSubmitClick(View view) {
            // Checks run in order: empty comment, then word count, then submit. Words come from
            // splitting the trimmed text on single spaces, so "a b c d" (4) is rejected and "a b c
            // d e" (5) passes; a double space adds an empty piece that also counts.
            if (TextUtils.isEmpty(comment)) {
                AppUtil.showToast(AppUtil.getStringSafe(R.string.please_input_comments_content_k344));
            } else if (comment.trim().split(" ").length < 5) {
                AppUtil.showToast(AppUtil.getStringSafe(R.string.at_least_five_words_k336));
            } else {
                activity.showProgress(true);
                // The count includes the tile when present, so more than one row means at least
                // one photo; the tile alone sends the review without images.
                if (imageAdapter.getDataCount() > 1) {
                    compressAndUpload();
                } else {
                    submitReview(null);
                }
            }
        }
    }


    /**
     * 提交评论
     */
    private void submitReview(String[] uploadImgs) {
        // The rating is read from the rating bar at submit time.
        rating = activity.getRatingTouchCount();
        ApiServiceProvider.getApiService().createReview(productId, rating, comment, uploadImgs)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onNext1(Object result) {
                        AppUtil.showToast(AppUtil.getStringSafe(R.string.submit_success_k337));
                        // Returns the intent this screen was started with, so MyRatingUI gets back
                        // the same data and item_position extras.
                        activity.setResult(Activity.RESULT_OK, activity.getIntent());
                        activity.finish();
                        activity.showProgress(false);
                        // The analytics label depends on whether any URLs were passed.
                        FirebaseTracker.logSelectContent("评论商品", uploadImgs == null ? "仅文字评论" : "图文评论");
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        // Only MyException shows a message; the progress dialog closes on every
                        // error.
                        activity.showProgress(false);
                        if (e instanceof MyException) {
                            AppUtil.showToast(e.getMessage());
                        }
                    }
                });
    }


    //选择照片回调
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; any other result leaves the list as it is.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 110) {//相册
                    if (data != null) {
                        // Album picks arrive as a path list in the data extra; each becomes a row
                        // with pos 0.
                        ArrayList<String> paths = data.getStringArrayListExtra("data");
                        if (ListUtils.isNotEmpty(paths)) {
                            if (showAddTile.get())
                                showAddTile.set(false);
                            List<UploadImgBean> data1 = (List<UploadImgBean>) imageAdapter.getItems();
                            for (int i = 0; i < paths.size(); i++) {
                                String path = paths.get(i);
                                data1.add(new UploadImgBean(path, 0, ""));
                            }
                            //去除‘+’
                            for (int j = 0; j < data1.size(); j++) {
                                // New rows were appended after the tile, so the tile is taken out
                                // and re-added at the end only if room is left.
                                if (data1.get(j).pos == -1) {
                                    data1.remove(j);
                                }
                            }
                            //check if add '+'
                            if (data1.size() < maxImageCount) {
                                // Example: one earlier photo plus two picks makes 3 rows and the
                                // tile stays out; with a single pick the list has 2 rows and the
                                // tile is appended.
                                data1.add(addTile);
                            }
                            imageAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (requestCode == 100) {//拍照
                    // A row is added only if the capture file exists.
                    if (cameraFile != null && cameraFile.exists()) {
                        if (showAddTile.get())
                            showAddTile.set(false);

                        UploadImgBean bean = new UploadImgBean(cameraFile.getAbsolutePath(), 0, "");
                        List<UploadImgBean> data2 = (List<UploadImgBean>) imageAdapter.getItems();
                        data2.add(bean);
                        //去除‘+’
                        for (int j = 0; j < data2.size(); j++) {
                            if (data2.get(j).pos == -1) {
                                data2.remove(j);
                            }
                        }
                        //check if add '+'
                        if (data2.size() < maxImageCount) {
                            data2.add(addTile);
                        }
                        imageAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
        LogUtils.logDebug("SubmitTicketModel onActivityResult 先执行");
    }


    //图片 点击操作
    public class ImageAdapterCallback implements ImageClickListener {
        private ArrayList<String> selectedPaths;

        @Override
        public void onImageClick(UploadImgBean bean, int mode, int position) {
            // Mode 1 is a tap: the tile opens the source dialog and a photo opens the gallery
            // viewer. Any other mode deletes the row.
            if (mode == 1) { //浏览图片
                if (bean.pos == -1) {
                    showSourceDialog();
                } else {
                    if (selectedPaths == null)
                        selectedPaths = new ArrayList<>();
                    selectedPaths.clear();
                    List<UploadImgBean> data = imageAdapter.getItems();
                    for (UploadImgBean imgBean : data) {
                        if (imgBean.pos != -1) {//除开加号
                            selectedPaths.add(imgBean.path);
                        }
                    }
                    // position is the adapter index; the tile is kept after the photos, so it
                    // matches the photo's index in selectedPaths.
                    Intent intent = new Intent(activity, AlbumGalleryUI.class);
                    intent.putExtra("imgs_url", selectedPaths);
                    intent.putExtra("interlude_image", position);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                }

            } else {//删除图片
                List<UploadImgBean> data = imageAdapter.getItems();
                // The tile returns only if the list had 3 rows with no tile at the end, meaning 3
                // photos. Example: [p1, p2, p3] minus p2 becomes [p1, p3, tile]; [p1, p2, tile]
                // minus p1 becomes [p2, tile].
                boolean isFull = imageAdapter.getDataCount() == maxImageCount;
                boolean isAddHere = data.get(data.size() - 1).pos == -1;

                data.remove(position);
                if (isFull && !isAddHere) {
                    data.add(data.size(), addTile);
                }
                // When only the tile is left, the add prompt shows again.
                if (data.size() == 1 && data.get(0).pos == -1) {
                    showAddTile.set(true);
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
    }
}
