/*
 * Loads every non-empty image from the device media store off the main thread and groups it by
 * folder. It then lets the user toggle images up to a limit before returning their paths.
 * initViews builds two SimpleAdapters, one for the image grid and one for a RecyclerView added to
 * the drawer, then starts loadImages, whose result fills the folder list and shows the first
 * folder. Selection lives in two places that must agree: each bean's selected flag, which the item
 * binder reads for the check overlay, and the selectedImages list. Its order becomes the returned
 * order, and its size feeds selectedCount for the layout.
 */
package com.dalsalor.maxnina.work.album;

import android.content.Intent;
import android.database.Cursor;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.provider.MediaStore;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.AlbumListBinding;
import com.dalsalor.maxnina.databinding.ItemAlbumImgBinding;
import com.dalsalor.maxnina.work.album.domain.AlbumFolderBean;
import com.dalsalor.maxnina.work.album.domain.AlbumImageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 相册选图：最多选 "max_count_key" 张，完成后以 "data"（ArrayList&lt;String&gt; 路径）返回。
 * 左侧抽屉是相册文件夹，第一个是全部图片。
 */
public class AlbumListUI extends BaseUI<AlbumListBinding> {

    /**
     * Read from the intent in onContentViewSet; 1 when the extra is absent.
     */
    private int maxCount;
    /**
     * Bound to the layout in initViews, so setting it updates the bound views without a manual
     * refresh.
     */
    private ObservableInt selectedCount = new ObservableInt();
    /**
     * Kept in tap order, which becomes the order of the returned paths.
     */
    private ArrayList<AlbumImageBean> selectedImages = new ArrayList<>();
    private SimpleAdapter<AlbumImageBean> imageAdapter;
    private SimpleAdapter<AlbumFolderBean> folderAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.ui_album_list;
    }

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);
        maxCount = getIntent().getIntExtra("max_count_key", 1);
    }

    @Override
    public void initViews() {
        binding.setAlbumListUi(this);
        binding.setMaxCount(maxCount);
        binding.setSelectedCount(selectedCount);

        // ImageSelectHandler is passed as the adapter's callback.
        imageAdapter = AdapterFactory.createAdapter(this, binding.recyclerView, 40, R.layout.item_album_img, new ImageSelectHandler(), 0);
        imageAdapter.setItemBinder(new ItemBinder<AlbumImageBean>() {
            @Override
            public void onBind(AlbumImageBean image, int position, ViewDataBinding itemBinding) {
                // The check overlay follows image.selected, so a notifyItemChanged after a toggle
                // is what redraws it.
                itemBinding.setVariable(BR.position, position);
                ((ItemAlbumImgBinding) itemBinding).checkedLayout.setVisibility(image.selected ? View.VISIBLE : View.GONE);
            }
        });
        binding.recyclerView.setAdapter(imageAdapter);

        // The folder list is built in code and added to the drawer's navView to fill it.
        RecyclerView folderList = new RecyclerView(this);
        binding.navView.addView(folderList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        folderAdapter = AdapterFactory.createAdapter(this, folderList, 1, R.layout.item_album_left, new FolderSelectHandler(), 0);
        folderList.setAdapter(folderAdapter);

        binding.doneButton.setOnClickListener(v -> returnSelected());
        loadImages();
    }

    private void loadImages() {
        setLoadingVisible(true);
        // The media query runs on an io thread and the result comes back on the main thread, where
        // the adapters are touched. An error only hides the loading view, leaving both lists
        // empty.
        Observable.fromCallable(new Callable<List<AlbumFolderBean>>() {
            @Override
            public List<AlbumFolderBean> call() {
                return queryFolders();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(folders -> {
                    setLoadingVisible(false);
                    folderAdapter.replaceItems(folders);
                    // An empty result, from no images or a null cursor, leaves the grid empty and
                    // the toolbar title unchanged.
                    if (!folders.isEmpty()) {
                        showFolder(folders.get(0));
                    }
                }, throwable -> setLoadingVisible(false));
    }

    /**
     * 从媒体库读取图片，最新的在前，按所在文件夹分组。
     */
    private List<AlbumFolderBean> queryFolders() {
        List<AlbumFolderBean> folders = new ArrayList<>();
        AlbumFolderBean all = new AlbumFolderBean();
        all.setFolderName(getString(R.string.all_k64));
        // Maps a media-store bucket id to its folder so each image joins the folder already made
        // for its bucket. Folders keep first-seen order, so the folder holding the newest image
        // comes first.
        SparseArray<AlbumFolderBean> buckets = new SparseArray<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Only rows with SIZE > 0, newest modified first. Cursor columns follow the projection
        // order, so indexes 0 to 5 below match DATA through BUCKET_DISPLAY_NAME.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.SIZE + ">?", new String[]{"0"}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    AlbumImageBean image = new AlbumImageBean();
                    image.setPath(cursor.getString(0));
                    image.setName(cursor.getString(1));
                    image.setFileSize(cursor.getLong(2));
                    image.setDateModified(cursor.getLong(3));
                    // The same bean goes into both the all folder and its bucket folder, so a
                    // selection made in one view shows in the other.
                    all.addPhoto(image);
                    int bucketId = cursor.getInt(4);
                    AlbumFolderBean folder = buckets.get(bucketId);
                    if (folder == null) {
                        folder = new AlbumFolderBean();
                        folder.setFolderId(bucketId);
                        folder.setFolderName(cursor.getString(5));
                        buckets.put(bucketId, folder);
                        folders.add(folder);
                    }
                    folder.addPhoto(image);
                }
            } finally {
                // Closed in finally so an exception while reading still releases the cursor.
                cursor.close();
            }
        }
        // The all folder is put first only when some image was found. E.g. three images in two
        // buckets give [all(3), bucket A, bucket B]; no images give an empty list.
        if (!all.getPhotos().isEmpty()) {
            folders.add(0, all);
        }
        return folders;
    }

    private void showFolder(AlbumFolderBean folder) {
        // Compared by reference: only the shown folder is marked selected and every other one is
        // cleared.
        for (AlbumFolderBean item : folderAdapter.getItems()) {
            item.setSelected(item == folder);
        }
        binding.toolbar.setTitle(folder.getFolderName());
        // Selections survive a folder switch because the flags live on the shared beans, not in
        // the adapter.
        imageAdapter.replaceItems(folder.getPhotos());
    }

    private void returnSelected() {
        ArrayList<String> paths = new ArrayList<>(selectedImages.size());
        for (AlbumImageBean image : selectedImages) {
            paths.add((String) image.getPath());
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("data", paths);
        // RESULT_OK is set even when nothing is selected, in which case the list is empty.
        setResult(RESULT_OK, data);
        finish();
    }

    public interface FolderSelectListener extends Callback {
        void onFolderClick(AlbumFolderBean folder);
    }

    public interface ImageSelectListener extends Callback {
        void onImageClick(AlbumImageBean image, Integer position);
    }

    private class FolderSelectHandler implements FolderSelectListener {
        @Override
        public void onFolderClick(AlbumFolderBean folder) {
            showFolder(folder);
            // Closing the drawer after the switch returns the user to the grid of the chosen
            // folder.
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    private class ImageSelectHandler implements ImageSelectListener {
        @Override
        public void onImageClick(AlbumImageBean image, Integer position) {
            // A tap on a selected image always deselects it. A new selection is accepted only
            // below maxCount; e.g. with maxCount 3 and three chosen, a fourth tap returns early
            // with no count change or redraw.
            if (image.selected) {
                image.selected = false;
                selectedImages.remove(image);
            } else if (selectedImages.size() < maxCount) {
                image.selected = true;
                selectedImages.add(image);
            } else {
                // 已选满
                return;
            }
            // The count and the item redraw happen only after a real change.
            selectedCount.set(selectedImages.size());
            imageAdapter.notifyItemChanged(position);
        }
    }
}
