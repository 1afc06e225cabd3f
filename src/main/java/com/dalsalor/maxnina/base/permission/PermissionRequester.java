/*
 * Requests runtime permissions for an activity and turns the platform result into a granted or
 * denied callback, offering the app's settings screen after a denial. Callers configure it through
 * the chained setters, then call requestPermissions. onPermissionsResult expects the results that
 * are delivered to the activity's onRequestPermissionsResult. Only permissions not yet held are
 * requested. When none are missing, or the API level predates runtime permissions, the activity's
 * result method is called directly with every entry granted, so both paths arrive at the same
 * place. The callback must be set before any result is handled.
 */
package com.dalsalor.maxnina.base.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.dialog.ConfirmDialogFragment;
import com.dalsalor.maxnina.tools.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {
    /**
     * Kept after the request so that onPermissionsResult can tell an empty result apart from a
     * request for nothing.
     */
    private String[] permissions;
    /**
     * Also reused as the request code for the settings screen launched by openAppSettings.
     */
    private int requestCode;

    public AppCompatActivity activity;

    private PermissionCallback callback;

    public PermissionRequester(AppCompatActivity activity) {
        this.activity = activity;
    }

    @NonNull
    public PermissionRequester setPermissions(String... permissions) {
        // Must be called before requestPermissions, which reads this array for filtering and for
        // its length.
        if (permissions == null) throw new IllegalArgumentException("The permissions can not be null.");
        this.permissions = permissions;
        return this;
    }

    @NonNull
    public PermissionRequester setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions() {
        String[] deniedPermissions = filterDeniedPermissions(activity, permissions);

        LogUtils.logDebug("requestPermission。。被拒绝权限大小。。" + deniedPermissions.length +
                "  准备请求的权限：" + permissions.length);

        if (deniedPermissions.length > 0) {

            ActivityCompat.requestPermissions(activity, deniedPermissions, requestCode);
        } else {
            // Every requested permission is reported as granted, in the same order as the
            // permissions array.
            int[] grantedResults = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                grantedResults[i] = PackageManager.PERMISSION_GRANTED;
            }
            // 全部已授权，直接回调结果
            activity.onRequestPermissionsResult(requestCode, permissions, grantedResults);
        }
    }

    /***
     * 回调获取的结果判断，分支进行相应的操作
     */
    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        // Check the result whether the permission is granted
        // An interrupted request reports empty arrays although permissions were asked for.
        if (grantResults.length == 0 && this.permissions != null && this.permissions.length > 0) {
            // An empty result while permissions are on record counts as a denial, but the settings
            // dialog is not shown.
            callback.onDenied(requestCode);
            return;
        }
        List<String> deny = new ArrayList<>();
        // grantResults is indexed by each permission's position, so both arrays must have the same
        // length. For example, [CAMERA, RECORD_AUDIO] with [GRANTED, DENIED] gives deny =
        // [RECORD_AUDIO], so onDenied runs and the settings dialog is shown.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                deny.add(permissions[i]);
        }

        if (deny.isEmpty()) {
            callback.onGranted(requestCode);
        } else {
            callback.onDenied(requestCode);
            showSettingsDialog();
        }
    }

    private String[] filterDeniedPermissions(Activity activity, String... permissions) {
        String[] deniedPermissions;

        // Before API 23, permissions are granted at install time, so nothing is reported as
        // denied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return new String[0];

        List<String> deniedPermissionsList = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) deniedPermissionsList.add(permission);
        }
        deniedPermissions = deniedPermissionsList.toArray(new String[deniedPermissionsList.size()]);

        return deniedPermissions;
    }

    /***
     * 跳转到Setting的弹窗
     */
    public void showSettingsDialog() {
        String msg = activity.getString(R.string.we_need_permissions_k417);
        String ok = activity.getString(R.string.settings_k418);
        String cancel = activity.getString(R.string.cancel_k29);
        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(msg, ok, cancel);
        dialogFragment.show(activity.getFragmentManager(), "permission_msg_dialog");
        // The callback is attached after show() and is only read on a positive click. Its result
        // value is ignored, and the cancel button just closes the dialog.
        dialogFragment.setResultCallback(result -> openAppSettings());
    }

    /***
     * 跳转到Setting的页面
     */
    public void openAppSettings() {
        LogUtils.logDebug("跳转去设置页面。。。。。");
        // Opens this app's details page in the system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, requestCode);
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    public interface PermissionCallback {

        void onGranted(int requestCode);

        void onDenied(int requestCode);
    }
}
