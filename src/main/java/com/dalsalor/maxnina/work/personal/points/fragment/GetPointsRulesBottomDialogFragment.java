/*
 * Shows a bottom sheet explaining how to earn points, with a title and a body text. The text lives
 * in two ObservableFields on the fragment that the layout observes through binding.setFragment, so
 * setTexts updates the view whenever it is called after the view exists. onCreate applies a
 * no-title bottom style, onCreateView pins the window to the bottom at full width and 300dp
 * height, and a CloseListener bound into the layout dismisses the sheet.
 */
package com.dalsalor.maxnina.work.personal.points.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.BottomDialogGetPointsRulesBinding;
import com.dalsalor.maxnina.tools.AppUtil;

import java.lang.ref.WeakReference;

/**
 * Description: 获取积分规则
 */
public class GetPointsRulesBottomDialogFragment extends DialogFragment {

    /**
     * These fields start empty and are created with the fragment, so text set with setTexts before
     * the view is inflated is shown once the binding attaches.
     */
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> content = new ObservableField<>("");
    private BottomDialogGetPointsRulesBinding binding;


    public GetPointsRulesBottomDialogFragment() {
    }

    /**
     * The arguments Bundle is empty; title and content come only from setTexts.
     */
    public static GetPointsRulesBottomDialogFragment newInstance() {
        Bundle args = new Bundle();
        GetPointsRulesBottomDialogFragment fragment = new GetPointsRulesBottomDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate
        // and not in onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.bottom_dialog_custom);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent_color);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is a fixed 300dp whatever the content length, so longer text must fit or
        // scroll within the layout.
        params.height = AppUtil.dpToPx(300);
        getDialog().getWindow().setAttributes(params);
        binding = BottomDialogGetPointsRulesBinding.inflate(inflater, container, false);
        // Fake bold draws the content text thicker through its Paint without needing a bold
        // typeface.
        binding.contentText.getPaint().setFakeBoldText(true);
        binding.setFragment(this);
        bindCloseListener();
        return binding.getRoot();
    }

    public void setTexts(String titleText, String contentText) {
        title.set(titleText);
        content.set(contentText);
    }

    private void bindCloseListener() {
        binding.setHandler(new CloseListener(getActivity()));
    }

    /**
     * As an inner class it holds the enclosing fragment, which lets onClose call the fragment's
     * dismiss.
     */
    public class CloseListener {
        private Activity activity;

        public CloseListener(Activity activity) {
            this.activity = new WeakReference<>(activity).get();
        }

        /**
         * The layout calls this from its close control, and the View argument is ignored.
         */
        public void onClose(View view) {
            dismiss();
        }
    }
}
