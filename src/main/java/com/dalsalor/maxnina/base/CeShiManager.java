/*
 * Shows a dialog listing six environments, marks the one whose code is stored under the "url_type"
 * preference, and, when another entry is clicked, stores that entry's code ("1" to "6") and
 * restarts the app. onAttach keeps the activity as context. onCreateView reads the preference once
 * and wires one listener per entry. Each listener calls restartApp, which dismisses the dialog,
 * schedules a relaunch through AlarmManager and then ends the process.
 */
package com.dalsalor.maxnina.base;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DialogFragment;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.PreferenceUtil;

public class CeShiManager extends DialogFragment {
    /**
     * Set in onAttach, which the framework calls before onCreateView, so the inflation and color
     * lookups there have a context.
     */
    private Context context;
    /**
     * Kept as a field because restartApp posts its delayed work on this view's handler; the other
     * entries stay locals of onCreateView.
     */
    private TextView realEnvText;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().setTitle("点击不同环境，5秒后重启App");
        View view = View.inflate(context, R.layout.aa_ceshi, container);
        realEnvText = (TextView) view.findViewById(R.id.tv_real);
        TextView preReleaseText =
                (TextView) view.findViewById(R.id.tv_pre_release);
        TextView testText = (TextView) view.findViewById(R.id.tv_test);
        TextView ceshiText = (TextView) view.findViewById(R.id.tv_ceshi);
        TextView ceshi2Text = (TextView) view.findViewById(R.id.tv_ceshi2);
        TextView ceshi3Text = (TextView) view.findViewById(R.id.tv_ceshi3);
        // Read once per view creation, with default "1" so the first entry is marked when nothing
        // was stored. The listeners below compare against this snapshot, not against a fresh read.
        String urlType =
                (String) PreferenceUtil.getValue("url_type",
                        "1");
        // Only the entry matching the stored code gets the "当前是…环境" label, no compound drawables
        // and the dark text color; every other entry keeps its layout appearance.
        if ("1".equals(urlType)) {
            realEnvText.setText(
                    new StringBuilder().append("当前是").append("生产")
                            .append("环境").toString());
            realEnvText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    0, 0);
            realEnvText.setTextColor(ContextCompat.getColor(context,
                    R.color.black_222));
        } else if ("2".equals(urlType)) {
            preReleaseText.setText(new StringBuilder().append("当前是")
                    .append("预发布").append("环境").toString());
            preReleaseText.setCompoundDrawablesRelativeWithIntrinsicBounds(0
                    , 0, 0, 0);
            preReleaseText.setTextColor(ContextCompat.getColor(context,
                    R.color.black_222));
        } else if ("3".equals(urlType)) {
            testText.setText(new StringBuilder().append("当前是")
                    .append("test").append("环境").toString());
            testText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    0, 0);
            testText.setTextColor(ContextCompat.getColor(context,
                    R.color.black_222));
        } else if ("4".equals(urlType)) {
            ceshiText.setText(new StringBuilder().append("当前是")
                    .append("tapi").append("环境").toString());
            ceshiText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    0, 0);
            ceshiText.setTextColor(ContextCompat.getColor(context,
                    R.color.black_222));
        } else if ("5".equals(urlType)) {
            ceshi2Text.setText(
                    new StringBuilder().append("当前是").append("t2api")
                            .append("环境").toString());
            ceshi2Text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    0, 0);
            ceshi2Text.setTextColor(ContextCompat.getColor(context,
                    R.color.black_222));
        } else {
            // Reached for any code other than "1" to "5", so "6" and any unexpected stored value
            // both mark this last entry.
            ceshi3Text.setText(new StringBuilder().append("当前是")
                    .append("t3api").append("环境").toString());
            ceshi3Text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    0, 0);
            ceshi3Text.setTextColor(ContextCompat.getColor(context,
                    R.color.black_222));
        }
        // Each listener does nothing when its entry is already current; otherwise it writes its
        // own code, shows a wait toast and calls restartApp. For example, with "1" stored, a click
        // on the third entry writes "3" and restarts.
        realEnvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"1".equals(urlType)) {
                    PreferenceUtil.putValue("url_type", "1");
                    AppUtil.showToast("请稍等，app即将自动重启");
                    restartApp();
                }
            }
        });
        preReleaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.logDebug("点击了。。。11111111.。。。。");
                if (!"2".equals(urlType)) {
                    PreferenceUtil.putValue("url_type", "2");
                    AppUtil.showToast("请稍等，app即将自动重启");
                    restartApp();
                }
            }
        });

        testText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"3".equals(urlType)) {
                    PreferenceUtil.putValue("url_type", "3");
                    AppUtil.showToast("请稍等，app即将自动重启");
                    restartApp();
                }
            }
        });
        ceshiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"4".equals(urlType)) {
                    PreferenceUtil.putValue("url_type", "4");
                    AppUtil.showToast("请稍等，app即将自动重启");
                    restartApp();
                }
            }
        });
        ceshi2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"5".equals(urlType)) {
                    PreferenceUtil.putValue("url_type", "5");
                    AppUtil.showToast("请稍等，app即将自动重启");
                    restartApp();
                }
            }
        });
        ceshi3Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"6".equals(urlType)) {
                    PreferenceUtil.putValue("url_type", "6");
                    AppUtil.showToast("请稍等，app即将自动重启");
                    restartApp();
                }
            }
        });
        return view;
    }

    /**
     * Must run after onCreateView, because realEnvText is assigned there. The work is posted with
     * a 1000 ms delay on that view's queue, so the toast shown just before gets time to appear
     * before the process ends.
     */
    final void restartApp() {
        realEnvText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog is dismissed first, before the relaunch is scheduled and the process
                // is ended.
                dismiss();
                //获取一个<application>节点下的</application>的信息的管理者
                PackageManager pm =
                        MyApp.getAppContext().getPackageManager();
                //获取启动的Activity--所有配置有启动属性的信息
                Intent intent =
                        pm.getLaunchIntentForPackage(MyApp.getAppContext().getPackageName());
                // The launch intent for this package is wrapped in a one-shot pending intent. An
                // RTC alarm set for the current time plus 1000 ms fires it and starts the launcher
                // activity again after this process has exited.
                PendingIntent pendingIntent =
                        PendingIntent.getActivity(AppUtil.getAppContext(), 0,
                                intent, PendingIntent.FLAG_ONE_SHOT);
                //设置闹钟提醒
                AlarmManager mgr =
                        (AlarmManager) MyApp.getAppContext().getSystemService(Context
                                .ALARM_SERVICE);
                //获取当前时间的毫秒值
                mgr.set(AlarmManager.RTC,
                        System.currentTimeMillis() + 1000, pendingIntent);     //这里是重启时长
                //杀掉进程
                System.exit(0);
                //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 1000);
    }

    /**
     * The view creation as the analytics aspect's closure runs it.
     */
    static View createViewBody(CeShiManager fragment, LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint) {
        // Hands the three view arguments straight to the fragment's onCreateView and returns the
        // view it builds.
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }
}
