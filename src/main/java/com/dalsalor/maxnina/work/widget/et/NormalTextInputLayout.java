/*
 * Applies a fixed hint text colour, the grey_9b resource resolved through ContextCompat, in every
 * constructor, so instances built in code and inflated from XML look the same. It is a
 * TextInputEditText subclass, not a layout container.
 */
package com.dalsalor.maxnina.work.widget.et;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.dalsalor.maxnina.R;

public class NormalTextInputLayout extends TextInputEditText {
	private Context context;

	public NormalTextInputLayout(Context context) {
		super(context);
		setup(context);
	}

	public NormalTextInputLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup(context);
	}

	public NormalTextInputLayout(Context context, AttributeSet attrs,
								 int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setup(context);
	}

	private void setup(Context context) {
		// setup runs after the super constructor, so any hint colour read from XML attributes is
		// replaced here.
		this.context = context;
		setHintTextColor(ContextCompat.getColor(this.context, R.color.grey_9b));
	}
}
