package com.dalsalor.maxnina.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Shrinks photos before upload: each image is scaled down by powers of two until its longer side
 * fits the level's limit and saved as JPEG into the cache folder. Level 3 gives 1280 px at
 * quality 60, lower levels 1920 px at quality 80.
 */
public class ImageCompressor {
    private final Context context;
    private List<File> files = new ArrayList<>();
    private int level = 3;
    private int maxCount = Integer.MAX_VALUE;

    private ImageCompressor(Context context) {
        this.context = context;
    }

    /**
     * Same as from; both return a fresh compressor.
     */
    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public static ImageCompressor from(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(List<File> files) {
        this.files = files;
        return this;
    }

    public ImageCompressor setLevel(int level) {
        this.level = level;
        return this;
    }

    /**
     * Only the first count images are compressed and returned.
     */
    public ImageCompressor setMaxCount(int count) {
        this.maxCount = count;
        return this;
    }

    /**
     * Compresses when subscribed and emits the compressed files in the order given.
     */
    public Observable<List<File>> asObservable() {
        // Runs on whatever scheduler the subscriber picks. One unreadable file ends the stream
        // with an error and no list.
        return Observable.fromCallable(new Callable<List<File>>() {
            @Override
            public List<File> call() throws Exception {
                List<File> result = new ArrayList<>();
                // Files past maxCount are neither compressed nor returned.
                for (int i = 0; i < files.size() && i < maxCount; i++) {
                    result.add(compress(files.get(i)));
                }
                return result;
            }
        });
    }

    public Observable<List<File>> compress() {
        return asObservable();
    }

    private File compress(File source) throws Exception {
        // Level 3 and above gives 1280 px at quality 60. Levels 0 to 2 give 1920 px at quality 80.
        int maxSide = level >= 3 ? 1280 : 1920;
        int quality = level >= 3 ? 60 : 80;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int sampleSize = 1;
        // For a 4000x3000 photo at level 3: 4000 / 2 = 2000 is still too big, 4000 / 4 = 1000
        // fits, so sampleSize is 4 and the result is 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image: " + source);
        }
        // The millisecond prefix keeps repeated compressions of one source apart.
        File target = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + "_" + source.getName());
        FileOutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            // The stream is closed and the bitmap freed even when compress fails.
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
