package com.dalsalor.maxnina.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes a photo with the system camera into a file of the app's pictures folder.
 */
public class CameraUtils {

    /**
     * A new, not yet existing JPEG file named by the current time; the camera writes into it.
     */
    public static File createImageFile() {
        // The folder is created here so that the file's parent exists before the camera writes
        // into it.
        File dir = AppUtil.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Locale.US keeps the digits ASCII even while the app runs in Arabic. Two calls within the
        // same second give the same name.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        return new File(dir, name);
    }

    /**
     * Opens the camera to save its photo into file; the result arrives in the activity's
     * onActivityResult with requestCode. From Android 7 the file is handed over through the
     * app's FileProvider ("<package>.fileprovider").
     */
    public static void startCameraForResult(Activity activity, File file, int requestCode) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo through the Uri it was given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
