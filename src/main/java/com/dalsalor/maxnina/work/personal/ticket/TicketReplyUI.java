/*
 * Lets the user write a reply to a ticket, attach up to three images and send it. The image grid's
 * item list holds the picked images plus a placeholder add button, marked by pos -1, while there
 * is room. Tapping the button leads to a camera-or-album dialog, a permission check and then the
 * camera or album screen, and onActivityResult adds the returned paths and puts the button back at
 * the end. On submit, any images are compressed, uploaded one request per file, and the collected
 * URLs are sent with replyTicket; the loading dialog opened there is dismissed on the success and
 * error paths.
 */
package com.dalsalor.maxnina.work.personal.ticket;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.TicketReplyBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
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
import com.dalsalor.maxnina.work.personal.ticket.adapter.ImageClickListener;
import com.dalsalor.maxnina.work.personal.ticket.domain.UploadImgBean;
import com.dalsalor.maxnina.work.personal.ticket.view.AlbumDialog;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 *  再次回复
 */

public class TicketReplyUI extends BaseUI<TicketReplyBinding> implements PermissionRequester.PermissionCallback {

    /**
     * Public because the layout gets this screen through setUi; it is trimmed when validated and
     * sent.
     */
    public String replyContent = "";
    /**
     * Ticket string from the intent's "data" extra, passed as the first argument to replyTicket.
     */
    private String ticketData;
    private RecyclerView recyclerView;
    private SimpleAdapter imageAdapter;
    /**
     * Reused across uploads and cleared each time, so only the latest upload's URLs are sent.
     */
    private ArrayList<String> imageUrls;
    /**
     * The single add-button placeholder (pos -1, empty path); this same instance is re-added
     * whenever room opens up, and compressAndUpload skips it because its path is empty.
     */
    private UploadImgBean addButtonItem;
    private PermissionRequester permissionRequester;
    /**
     * Both openAlbum's remaining-room calculation and the rule for re-adding the add button depend
     * on this limit.
     */
    private int maxImageCount = 3;//上传最大数量；
    /**
     * Created just before the camera is launched and read back in onActivityResult; it is also
     * saved with the instance state in case the screen is recreated meanwhile.
     */
    private File cameraFile;
    /**
     * Created lazily by showLoading the first time it is shown.
     */
    private CustomerDialogFragment loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.ui_reply_ticket;
    }

    @Override
    protected void onContentViewSet() {
        super.onContentViewSet();
        recyclerView = binding.recyclerView;
        ticketData = getIntent().getStringExtra("data");
        binding.setUi(this);
    }

    @Override
    public void initViews() {
        setupToolbar(binding.toolbar);
        initImageAdapter();
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void initImageAdapter() {

        imageAdapter = AdapterFactory.createAdapter(baseUi, recyclerView, 32, R.layout.item_upload_ticket_img,
                new ReplyImageListener(), 0);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setItemBinder(new ItemBinder() {
            @Override
            public void onBind(Object item, int position, ViewDataBinding binding) {
                binding.setVariable(BR.position, position);
                // Every item, real image or add button, gets the same camera drawable as
                // imgPosition.
                binding.setVariable(BR.imgPosition, R.drawable.camera_bg_white_ic);
            }
        });
        addButtonItem = new UploadImgBean("", -1, "");//上传默认显示按钮图片。
        // The list starts holding only the add button, so the code reads a data count of 1 as "no
        // images".
        imageAdapter.getItems().add(addButtonItem);
        imageAdapter.notifyDataSetChanged();
    }

    private void submitReply(String content, String[] imgUrls) {
        // Sends the trimmed reply with imgUrls, which is null when there are no images. On success
        // the dialog is closed, RESULT_OK is returned to the opener and the screen finishes.
        ApiServiceProvider.getApiService().replyTicket(ticketData, replyContent.trim(), imgUrls).observeOn(AndroidSchedulers.mainThread()).compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<Object>() {
            @Override
            protected void onNext1(Object o) {
                showLoading(false);
                baseUi.setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            protected void onError1(Throwable e) {
                showLoading(false);
                // Every failure shows the same generic retry message.
                AppUtil.showToast(AppUtil.getStringSafe(R.string.network_error_retry_k333));
            }
        });
    }

    //--------------------------------------------------图片上传服务器---------------------------------------------------------


    private void compressAndUpload() {
        // Collects files only for items with a path, which leaves out the add button.
        List<UploadImgBean> items = imageAdapter.getItems();
        List<File> fileList = new ArrayList<>();
        for (UploadImgBean item : items) {
            if (!TextUtils.isEmpty(item.path)) {
                fileList.add(new File(item.path));
            }
        }

        // Compression runs on the io scheduler and the results come back on the main thread for
        // uploading.
        ImageCompressor.with(AppUtil.getAppContext()).load(fileList).setLevel(3).asObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> files) {
                uploadToServer(files);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable s) {
                LogUtils.logDebug("鲁班压缩照片失败。。88888。。" + s.toString());
                // On failure the dialog is closed, so the user can submit again.
                AppUtil.showToast(s.toString());
                showLoading(false);

            }
        });

    }

    private void uploadToServer(List<File> files) {
        // delay shifts each file's emission by 200 ms, and flatMap runs the uploads concurrently,
        // emitting each URL as its response arrives, so toList collects the URLs in completion
        // order.
        Observable.fromIterable(files).delay(200L, TimeUnit.MILLISECONDS).flatMap(new Function<File, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(File file) {
                LogUtils.logDebug("准备请求服务器了。。。当前线程。。" + Thread.currentThread().getName());
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                return ApiServiceProvider.getApiService().uploadSingleImage(requestFile);
            }
        }).observeOn(AndroidSchedulers.mainThread()).toList().compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> s) {
                // Created on first use, then cleared so that URLs from an earlier attempt are not
                // resent.
                if (imageUrls == null) {
                    imageUrls = new ArrayList<>();
                }

                imageUrls.clear();
                for (String str : s) {
                    imageUrls.add(str);
                    LogUtils.logDebug("imgUrl ---" + str);
                }

                // The whole reply is sent only after every upload has succeeded; a single failing
                // file goes to the error consumer instead.
                String[] imgList = imageUrls.toArray(new String[imageUrls.size()]);
                submitReply(replyContent.trim(), imgList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable s) {
                LogUtils.logDebug("上传服务器图片失败。。。。" + s);
                // Network errors get a fixed message, MyException its own message and anything
                // else its toString.
                if (AppUtil.isNetworkError(s)) {
                    AppUtil.showToast(AppUtil.getStringSafe(R.string.please_check_your_network_k4));
                } else {
                    if (s instanceof MyException) {
                        AppUtil.showToast(s.getMessage());
                    } else {
                        AppUtil.showToast(s.toString());
                    }
                }
                // The dialog is closed on any upload failure.
                showLoading(false);

            }
        });
    }

    //--------------------------------------------------图片上传服务器---------------------------------------------------------

    public void onSubmitClick(View view) {
        // A blank or whitespace-only reply is rejected before any loading or upload starts.
        if (TextUtils.isEmpty(replyContent.trim())) {
            AppUtil.showToastRes(R.string.please_enter_your_reply_k432);
        } else {
            showLoading(true);
            // A count above 1 means at least one real image, because with no images the list holds
            // only the add button.
            if (imageAdapter.getDataCount() > 1) {
                compressAndUpload();
            } else {
                // A null array is sent when no images are attached.
                String[] imageUrl = null;
                submitReply(replyContent.trim(), imageUrl);
            }

        }
    }


    private void showAlbumDialog() {
        final AlbumDialog dialog = new AlbumDialog();//本地相机或者相册
        dialog.show(baseUi.getFragmentManager(), "reply_ticket_album");
        dialog.setListener(new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer type) {
                // A dialog type of 1 maps to code 110 (album) and any other type to 100 (camera);
                // the code travels through the permission request back into onGranted.
                checkPermissionAndPick(type == 1 ? 110 : 100);
                dialog.dismiss();
            }
        });
    }


    private void checkPermissionAndPick(int code) {
        // Runtime permissions are requested only from Android M on; older versions go straight to
        // onGranted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The requester is built once and reused, and only the request code changes between
            // calls.
            if (permissionRequester == null) {
                permissionRequester = new PermissionRequester(baseUi);
                permissionRequester.setCallback(this);
            }
            permissionRequester.setRequestCode(code);
            // The camera path and the album path ask for the same three permissions.
            permissionRequester.setPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            ).requestPermissions();
        } else {
            onGranted(code);
        }
    }


    @Override
    public void onGranted(int code) {
        if (code == 100) {
            // The file is created first and kept in a field so that the camera result handler
            // knows where the photo was written.
            cameraFile = CameraUtils.createImageFile();
            CameraUtils.startCameraForResult(baseUi, cameraFile, 100);
        } else {
            openAlbum();
        }
    }


    /**
     * On denial nothing happens; the picker dialog is already dismissed.
     */
    @Override
    public void onDenied(int code) {
    }


    private void openAlbum() {//相册页

        // Example: with one image plus the add button the count is 2, so (3 + 1) - 2 = 2 more
        // images may be picked.
        int maxCount = (maxImageCount + 1) - imageAdapter.getDataCount();//图片还可以添加多少张
        Intent intent = new Intent(baseUi, AlbumListUI.class);
        intent.putExtra("max_count_key", maxCount);
        baseUi.startActivityForResult(intent, 110);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequester != null) {
            // Forwards the result so that PermissionRequester can call back onGranted or onDenied.
            permissionRequester.onPermissionsResult(requestCode, permissions, grantResults);
        }
        LogUtils.logDebug("onRequestPermissionsResult " + requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 110) {//相册
                if (data != null) {
                    ArrayList<String> selectedAlbumList = data.getStringArrayListExtra("data");
                    if (ListUtils.isNotEmpty(selectedAlbumList)) {

                        List<UploadImgBean> items = imageAdapter.getItems();
                        for (int i = 0; i < selectedAlbumList.size(); i++) {
                            String path = selectedAlbumList.get(i);
                            // pos 0 marks a real image, in contrast to the add button's -1.
                            items.add(new UploadImgBean(path, 0, ""));
                        }

                        // Removes the add button, which sits before the newly added paths, so it
                        // can be re-appended at the end.
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).pos == -1) {//如果包含添加图片 则删除
                                items.remove(i);
                            }
                        }
                        //最多上传3张图片。
                        if (items.size() < maxImageCount) {
                            // Example: two images leave size 2, which is below 3, so the button
                            // returns; with three images it stays off.
                            items.add(addButtonItem);
                        }

                        imageAdapter.notifyDataSetChanged();
                    }

                }
            } else if (requestCode == 100) {
                // The file must exist, which shows the camera actually wrote a photo; cameraFile
                // may have been restored from saved state.
                if (cameraFile != null && cameraFile.exists()) {
                    UploadImgBean imgBean = new UploadImgBean(cameraFile.getAbsolutePath(), 0, "");
                    List<UploadImgBean> items = imageAdapter.getItems();
                    items.add(imgBean);
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).pos == -1) {//如果包含添加图片 则删除
                            items.remove(i);
                        }
                    }
                    // The same rule as for album picks: the button comes back only while fewer
                    // than three images are present.
                    if (items.size() < maxImageCount) {
                        items.add(addButtonItem);
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            }

        }

    }


    public void showLoading(boolean show) {
        // Hiding a dialog that was never created is a no-op.
        if (!show && loadingDialog == null) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = CustomerDialogFragment.newInstance();
        }

        if (show) {
            loadingDialog.show(baseUi.getFragmentManager(), "cdialog_ticket_reply");
        } else {
            loadingDialog.dismiss();
        }
    }


    /**
     * 保存横竖屏切换
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The reply text, the full item list including any add button, and the camera path are all
        // saved for recreation.
        outState.putString("reply_content", replyContent);
        if (imageAdapter != null) {
            // The cast assumes that getItems returns an ArrayList of Parcelable UploadImgBean
            // items.
            outState.putParcelableArrayList("upload_imgbeans", (ArrayList<? extends Parcelable>) imageAdapter.getItems());
        }

        if (cameraFile != null) {//拍照路径
            outState.putString("camera_file_path", cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        replyContent = savedInstanceState.getString("reply_content");
        ArrayList<UploadImgBean> imgBeans = savedInstanceState.getParcelableArrayList("upload_imgbeans");
        if (ListUtils.isNotEmpty(imgBeans) && imageAdapter != null) {
            // The saved list replaces the default one, which holds only the add button.
            imageAdapter.getItems().clear();
            imageAdapter.getItems().addAll(imgBeans);
            imageAdapter.notifyDataSetChanged();
        }
        String stringPath = savedInstanceState.getString("camera_file_path");
        if (!TextUtils.isEmpty(stringPath)) {
            // Restoring the path lets a camera result delivered after recreation still find its
            // photo.
            cameraFile = new File(stringPath);
            LogUtils.logDebug("SubmitTicketModel onRestoreInstanceState mCameraFile" + cameraFile);
        }
    }

    /**
     * An imgId of 1 means a tap on the image (open the picker or the viewer); any other value
     * deletes the item at position.
     */
    public class ReplyImageListener implements ImageClickListener {

        private ArrayList<String> paths;

        @Override
        public void onImageClick(UploadImgBean item, int imgId, int position) { //删除，图片查看，添加

            if (imgId == 1) {//大图查看。
                if (item.pos == -1) {//添加图片
                    showAlbumDialog();
                } else {//大图。
                    // The list is reused and rebuilt from scratch on each tap.
                    if (paths == null) {
                        paths = new ArrayList<>();
                    }
                    paths.clear();
                    for (UploadImgBean imgPath : (List<UploadImgBean>) imageAdapter.getItems()) {
                        // Only real images are passed on; since the add button, when present, is
                        // last, an image's adapter position equals its index in paths.
                        if (imgPath.pos != -1) {
                            paths.add(imgPath.path);
                        }
                    }
                    Intent intent = new Intent(baseUi, AlbumGalleryUI.class);
                    intent.putExtra("imgs_url", paths);
                    intent.putExtra("interlude_image", position);
                    baseUi.startActivity(intent);
                    // Zero animations open the viewer without a transition.
                    baseUi.overridePendingTransition(0, 0);
                }
            } else {//删除
                List<UploadImgBean> imgBeans = imageAdapter.getItems();
                // Example: with three images and no button, isLarge is true and isContain is
                // false, so deleting one re-appends the add button; with two images plus the
                // button, isContain is true and the button is not added again.
                boolean isLarge = imageAdapter.getDataCount() == maxImageCount;
                boolean isContain = imgBeans.get(imgBeans.size() - 1).pos == -1;//最后一项是否为添加按钮
                imgBeans.remove(position);
                if (isLarge && !isContain) {//原位置增加加号显示
                    imgBeans.add(imgBeans.size(), addButtonItem);
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

}
