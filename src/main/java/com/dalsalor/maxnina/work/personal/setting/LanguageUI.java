/*
 * Lets the user choose between system default (0), English (1) and the option behind onArClick
 * (2), and applies the choice on save. The three click handlers only change the observable
 * selection bound to the layout. onSaveClick persists the index, resets the global config flag,
 * applies the locale and restarts into MainActivity.
 */
package com.dalsalor.maxnina.work.personal.setting;

import android.content.Intent;
import android.databinding.ObservableInt;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.databinding.UiLanguageBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LocaleUtils;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.home.FourFragment;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.other.config.GlobalConfigLoader;

public class LanguageUI extends BaseUI<UiLanguageBinding> {

    /**
     * Starts at -1, which matches none of the three options, until initViews copies
     * GlobalStore.tabIndex into it.
     */
    public ObservableInt selectedLanguage = new ObservableInt(-1);


    @Override
    public int getLayoutId() {
        return R.layout.ui_language;
    }

    @Override
    public void initViews() {
        setupToolbar(binding.toolbar);
        selectedLanguage.set(GlobalStore.tabIndex);
        binding.setLanguage(LanguageUI.this);
    }

    public void onDefaultClick(View view) {
        if (selectedLanguage.get() != 0) {
            selectedLanguage.set(0);
        }
    }

    public void onEnglishClick(View view) {
        if (selectedLanguage.get() != 1) {
            selectedLanguage.set(1);
        }
    }

    public void onArClick(View view) {
        if (selectedLanguage.get() != 2) {
            selectedLanguage.set(2);
        }
    }

    public void onSaveClick(View view) {
        FourFragment.needsRefresh = true;
        // If the selection is unchanged, nothing is saved; the user just returns to the main
        // screen, but FourFragment is still flagged for refresh.
        if (selectedLanguage.get() == GlobalStore.tabIndex) {
            MainActivity.startWithFunTab(this, false);
            finish();
            return;
        }
        PreferenceUtil.putValue("l_index_type", selectedLanguage.get());
        GlobalConfigLoader.setConfigLoaded(false);
        // Choosing 0 leaves GlobalStore.tabIndex at its previous value, and only the stored
        // preference records the system-default choice.
        if (selectedLanguage.get() != 0) {
            GlobalStore.tabIndex = selectedLanguage.get();
        }
        LocaleUtils.applyLanguage();
        if (selectedLanguage.get() == 0) {
            // 跟随系统
            AppUtil.showToast(getString(R.string.following_system_k154));
            MainActivity.startWithFunTab(this, false);
            finish();
        } else {
            SensorsEvents.addName("language",GlobalStore.language);
            // Example: with tabIndex 1 and a save of 2, the preference and tabIndex become 2. The
            // other activities are then closed and MainActivity is relaunched with change_Language
            // set to 1, so the app rebuilds under the new locale.
            ActivityStack.finishAllExceptLanguage();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("change_Language", 1);
            startActivity(intent);
            finish();
        }

    }
}
