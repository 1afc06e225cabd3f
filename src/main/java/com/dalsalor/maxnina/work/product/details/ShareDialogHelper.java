/*
 * Collects share targets and shows them in a share sheet. It asks the package manager for
 * installed activities that accept a plain-text ACTION_SEND intent, keeps those whose package
 * names contain a listed fragment, and turns each into a ShareBean. Two fixed entries with empty
 * package names are then added, one at the start and one at the end, before the list is passed to
 * CustomShareDialog.
 */
package com.dalsalor.maxnina.work.product.details;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v4.app.FragmentManager;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.product.details.domain.ShareBean;
import com.dalsalor.maxnina.work.product.details.widget.CustomShareDialog;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogHelper {
    public static void showShareDialog(FragmentManager fragmentManager, CustomShareDialog.OnShareListener mListener) {
        List<ShareBean> shareTarget = buildShareTargets();
        // Inserting at index 0 puts this fixed entry before all queried apps, and the next add
        // puts the copy entry last.
        shareTarget.add(0, new ShareBean(AppUtil.getResources().getDrawable(R.drawable.fb), "facebook", ""));
        shareTarget.add(new ShareBean(AppUtil.getResources().getDrawable(R.drawable.icon_copy), "copy", ""));
        CustomShareDialog shareSheet = CustomShareDialog.newInstance(shareTarget, mListener);
        shareSheet.setCancelVisible(false).showShareSheet(fragmentManager);
    }

    private static List<ShareBean> buildShareTargets() {
        //获取应用列表
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // Only activities registered for plain-text sends are matched.
        shareIntent.setType("text/plain");
        final PackageManager pm = AppUtil.getAppContext().getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);

        List<ShareBean> loadShareTarget = new ArrayList<ShareBean>();
        if (activityList != null) {
            for (ResolveInfo app : activityList) {
                LogUtils.logDebugWithTag(" share: ", "packageName :" + app.activityInfo.packageName);
                if (isAllowedPackage(app.activityInfo.packageName)) {
                    String name = String.valueOf(app.loadLabel(pm));
                    // This check lowercases the package name first, and on a match it replaces the
                    // system label with a fixed display name.
                    if (app.activityInfo.packageName.toLowerCase().contains("instagram")) {
                        name = "Instagram";
                    }
                    // The queried package name is stored in the bean, while the two fixed entries
                    // store an empty one.
                    loadShareTarget.add(new ShareBean(app.loadIcon(pm), name, app.activityInfo.packageName));
                }
            }
        }
        return loadShareTarget;
    }


    /**
     * Matching is case-sensitive and by containment, so a package passes if any listed fragment
     * appears anywhere in its name.
     */
    private static boolean isAllowedPackage(String packageName) {
        return packageName.contains("email")
                || packageName.contains("mms")
                || packageName.contains("messaging")
                || packageName.contains("snapchat")
                || packageName.contains("instagram")
                || packageName.contains("whatsapp")
                || packageName.contains("twitter");
    }
}
