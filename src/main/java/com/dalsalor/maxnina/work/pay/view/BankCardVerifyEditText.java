/*
 * Card number field that regroups digits into dash-separated blocks of four as the user types,
 * blocks spaces and caps the text at 19 characters. After every change it moves the cursor to the
 * end, reports code 3 to the PayWayListener and updates a brand icon from the number's prefix.
 * Focus changes report 1 when the digits match the Visa or Mastercard pattern, and 2 when focus is
 * lost without a match. Only the constructor taking an AttributeSet installs the watcher and
 * filters, and setCardImageView must be called before any text changes, because the icon update
 * dereferences the image view.
 */
package com.dalsalor.maxnina.work.pay.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.work.pay.PayWayListener;

@SuppressLint("AppCompatCustomView")
public class BankCardVerifyEditText extends TextInputEditText {
    private PayWayListener focusChangeListener;
    private StringBuilder formatBuffer = new StringBuilder();
    /**
     * Sixteen digits: a four-digit prefix of 51xx–55xx or 2221–2720, then twelve more digits.
     */
    private String masterCardRegex = "^(5[1-5][\\d]{2}|222[1-9]|22[3-9][\\d]|2[3-6][\\d]{2}|27[0-1][\\d]|2720)\\d{12}$";
    private String visaCardRegex = "^4\\d{15}$";
    private ImageView cardImageView;
    private int cardType = 1;  //1.未成功匹配   2visa  3mastcard
    /**
     * Length of the text after the previous round of formatting; a drop of exactly one means a
     * single character was deleted.
     */
    private int lastLength;

    /**
     * This constructor and the three-argument one install no watcher or filters.
     */
    public BankCardVerifyEditText(Context context) {
        super(context);
    }


    public BankCardVerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
        initFilters();
    }


    public BankCardVerifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //限制不能输入空格和最大长度为19
    private void initFilters() {
        // 19 is 16 digits plus the three dashes; the first filter drops input that equals a single
        // space.
        setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        return source.equals(" ") ? "" : null;
                    }
                },
                new InputFilter.LengthFilter(19)
        });
    }

    private void initListeners() {

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After a single deletion the whole text is regrouped, e.g. removing '2' from
                // "1234-5678-9" leaves "134-5678-9", which becomes "1345-6789".
                if (lastLength - s.length() == 1) {//正在删除字符
                    String newText = formatCardNumber(s.toString());
                    if (!TextUtils.equals(newText, s.toString())) {
                        // setText runs this watcher again; the nested pass sees text that formats
                        // to itself, so it stops without another setText.
                        setText(newText);
                    }
                } else if (s.length() == 5) {
                    setText(s.subSequence(0, 4) + "-" + s.subSequence(4, 5));
                } else if (s.length() == 10) {
                    setText(s.subSequence(0, 9) + "-" + s.subSequence(9, 10));
                } else if (s.length() == 15) {
                    setText(s.subSequence(0, 14) + "-" + s.subSequence(14, 15));
                } else {
                    String newText = formatCardNumber(s.toString());
                    if (!TextUtils.equals(newText, s.toString())) {
                        setText(newText);
                    }
                }

                int curLength = getText().length();
                // The cursor always jumps to the end, even after an edit in the middle of the
                // number.
                setSelection(curLength);
                lastLength = curLength;

                // Code 3 is sent on every change, nested setText passes included.
                if (focusChangeListener != null)
                    focusChangeListener.onPayWaySelected(3);

                // 根据卡号前缀更新卡片图标
                String cardNumber = getText().toString();
                updateCardIcon(cardNumber, curLength);

            }
        });

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (focusChangeListener != null) {
                    // A matching number reports 1 whatever the focus; otherwise 2 is sent only
                    // when focus leaves.
                    if (isMasterCardValid() || isVisaCardValid()) {
                        focusChangeListener.onPayWaySelected(1);
                    } else if (!hasFocus) {
                        focusChangeListener.onPayWaySelected(2);
                    }
                }
            }
        });
    }

    /**
     * Chooses the brand from the formatted text: a leading 4 means Visa; with four or more
     * characters the first four (always digits, since the first dash sits at index 4) are checked
     * against the same Mastercard ranges as the regex; shorter text means no match. With four or
     * more characters and a prefix in neither range, cardType and the icon stay as they were. The
     * image is reset only when the type changes.
     */
    private void updateCardIcon(String cardNumber, int curLength) {
        if (cardNumber.startsWith("4")) {
            if (cardType != 2) {
                cardImageView.setImageResource(R.drawable.visa_card_ic);
            }
            cardType = 2;
        } else if (curLength > 3) {
            if (cardType != 3) {
                int tmpLx = FormatUtil.parseIntSafe(cardNumber.substring(0, 4));
                LogUtils.logDebug("cardPrefix===" + tmpLx);
                if ((tmpLx >= 5100 && tmpLx <= 5599) || (tmpLx >= 2221 && tmpLx <= 2720)) {//万事达卡
                    if (cardType != 3) {
                        cardImageView.setImageResource(R.drawable.master_card_ic);
                    }
                    cardType = 3;
                }
            }
        } else {
            if (cardType != 1) {
                cardImageView.setImageResource(R.drawable.card_no_match);
            }
            cardType = 1;
        }
    }

    /**
     * True only when the prefix type and the full 16-digit pattern agree; type 1 is always false.
     */
    public boolean isCardNumberValid() {
        LogUtils.logDebug("是否已经正确。。。11111.。。。匹配卡号了==" + cardType);
        boolean valid = false;
        if (cardType == 2) {
            valid = isVisaCardValid();
        } else if (cardType == 3) {
            valid = isMasterCardValid();
        }
        return valid;
    }


    private boolean isMasterCardValid() {
        // Dashes are stripped so the pattern sees digits only.
        return getText().toString().replace("-", "").matches(masterCardRegex);
    }

    private boolean isVisaCardValid() {
        return getText().toString().replace("-", "").matches(visaCardRegex);
    }

    /**
     * Text shorter than 5 comes back unchanged; otherwise dashes and spaces are removed and the
     * digits regrouped as 4-4-4-rest, e.g. "123456789" becomes "1234-5678-9". At least four
     * characters must remain after stripping, or substring(0, 4) throws.
     */
    private String formatCardNumber(String text) {
        if (text.length() >= 5) {
            // The buffer is shared between calls, so it is cleared first.
            formatBuffer.delete(0, formatBuffer.length());
            text = text.replace("-", "").replace(" ", "");
            int length = text.length();

            formatBuffer.append(text.substring(0, 4));
            formatBuffer.append("-");

            if (length < 9) {
                formatBuffer.append(text.substring(4));
            } else if (length < 13) {
                formatBuffer.append(text.substring(4, 8));
                formatBuffer.append("-");
                formatBuffer.append(text.substring(8));
            } else if (length >= 13) {
                formatBuffer.append(text.substring(4, 8));
                formatBuffer.append("-");
                formatBuffer.append(text.substring(8, 12));
                formatBuffer.append("-");
                formatBuffer.append(text.substring(12));
            }
            text = formatBuffer.toString();
        }

        return text;
    }

    public void setFocusChangeListener(PayWayListener l) {
        focusChangeListener = l;
    }

    public void setCardImageView(ImageView iv) {
        cardImageView = iv;
    }

    public String getRealText() {
        return getText().toString().replace("-", "");
    }

    /**
     * Any type other than 2, including unmatched, gives the Mastercard label.
     */
    public String getInputCardType() {
        return cardType == 2 ? "V卡" : "M卡";
    }
}
