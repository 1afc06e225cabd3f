/*
 * Turns raw values into display text for the shop screens. This covers names, addresses and phone
 * numbers from AddressInfoBean, trimmed prices, and countdowns split into days, hours, minutes and
 * seconds and written into the observable fields of CountDownBean or CountDownListBean. It also
 * builds H5 page URLs from the current language. The number parsers return 0 for empty or
 * malformed text instead of throwing, and the language and layout-direction answers come from
 * GlobalStore.
 */
package com.dalsalor.maxnina.tools;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.work.home.domain.CountDownBean;
import com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean;
import com.dalsalor.maxnina.work.product.domain.CountDownListBean;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 描    述：格式化辅助类
 */
public class FormatUtil {
	/**
	 * 获取当前的语言
	 */
	public static String getLanguage() {
         return GlobalStore.language;
     }

    /**
     * 根据国家编码判断该国家是不是海湾国家
     * @param getSubtitle 国家编码
     * @return true 海湾国家 false 不是海湾国家
     */
     public static boolean isGulfCountry(String getSubtitle) {
         // Case-insensitive match against six two-letter codes; null gives false.
         if ("SA".equalsIgnoreCase(getSubtitle)
             	|| "KW".equalsIgnoreCase(getSubtitle)
             	|| "AE".equalsIgnoreCase(getSubtitle)
             	|| "QA".equalsIgnoreCase(getSubtitle)
             	|| "OM".equalsIgnoreCase(getSubtitle)
             	|| "BH".equalsIgnoreCase(getSubtitle)
         ) {
             return true;
         } else {
             return false;
         }
     }

     public static String getFullName(AddressInfoBean addressInfoBean) {
        if (addressInfoBean == null) {
            return "";
        }

        // The middle name and its extra space appear only when the middle name is non-empty; a
        // null bean gives an empty string.
        return TextUtils.isEmpty(addressInfoBean.middlename)
            ? addressInfoBean.firstname + " " + addressInfoBean.lastname
            : addressInfoBean.firstname + " " + addressInfoBean.middlename + " "
            + addressInfoBean.lastname;
     }

    public static String getFullAddress(AddressInfoBean addressInfoBean) {
        StringBuilder fullAddressSb = new StringBuilder();
        // The bean must be non-null. address1 always comes first, and every part except the
        // country is followed by ", ". Empty parts are skipped, so with no country the text ends
        // in a comma and a space.
        fullAddressSb.append(addressInfoBean.address1).append(", ");
        if (!TextUtils.isEmpty(addressInfoBean.street2)) {
            fullAddressSb.append(addressInfoBean.street2).append(", ");
        }
        if (!TextUtils.isEmpty(addressInfoBean.district)) {
            fullAddressSb.append(addressInfoBean.district).append(", ");
        }
        if (!TextUtils.isEmpty(addressInfoBean.city)) {
            fullAddressSb.append(addressInfoBean.city).append(", ");
        }
        if (!TextUtils.isEmpty(addressInfoBean.region)) {
            fullAddressSb.append(addressInfoBean.region).append(", ");
        }
        if (!TextUtils.isEmpty(addressInfoBean.country_name)) {
            fullAddressSb.append(addressInfoBean.country_name);
        }
        return fullAddressSb.toString();
    }

    public static String getFullPhone(AddressInfoBean addressInfoBean) {
        if (addressInfoBean == null) {
            return "";
        }

        // Prefixes "00", then the dialling zone and the number with no separators: zone 966 gives
        // "00966" followed by the telephone digits.
        return "00" + addressInfoBean.zone+ addressInfoBean.telephone ;
    }

    /**
     * A price as the lists show it: the server's text (already with its currency) trimmed, "" for
     * none.
     */
    public static String formatPrice(String price) {
        return price == null ? "" : price.trim();
    }

    public static int parseIntSafe(String text) {
        int result = 0;

        // Null, empty and unparseable text all give 0, so a stored 0 cannot be told apart from a
        // failure.
        if (!TextUtils.isEmpty(text)) {
            try {
                result = Integer.parseInt(text);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        return result;
    }

    public static long parseLongSafe(String text) {
        long result = 0;

        if (!TextUtils.isEmpty(text)) {
            try {
                // Same contract as parseIntSafe, for values beyond the int range.
                result = Long.parseLong(text);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        return result;
    }

    public static float parseFloatSafe(String price){
        float getPrice = 0f;
        if (!TextUtils.isEmpty(price)) {
            try {
                // Float.parseFloat accepts surrounding whitespace and exponent forms; any other
                // malformed text gives 0.
                getPrice = Float.parseFloat(price);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return getPrice;
    }


    public static void updateCountDownList(long countDowntime, CountDownListBean countDownListBean) {
        //计算相对秒数
        long days = countDowntime / 60 / 60 /24;
        // Splits a count of seconds: 90061 gives days 1, hour 90061/3600 = 25 minus 24 = 1, minute
        // 1501 % 60 = 1 and second 1, shown as "01:01:01" with the day part visible.
        long hour = countDowntime / 60 / 60 - 24 * days;
        long minute = (countDowntime / 60) % 60;
        long second = countDowntime % 60;

        // The day text is rebuilt only when the day count changes, so ticks within the same day
        // reuse it.
        if (countDownListBean.days != days) {
            countDownListBean.datTextOb.set(countDownListBean.getDayText(days));
        }

        countDownListBean.days = days;
        // The shared builder is emptied before each fill, so the text does not grow from tick to
        // tick.
        countDownListBean.sb.delete(0, countDownListBean.sb.length());

        // With less than one full day left, the day part is hidden and only hh:mm:ss shows.
        if (days < 1L) {
            countDownListBean.isShowDay.set(false);
        } else {
            countDownListBean.isShowDay.set(true);
        }

        countDownListBean.sb.append(hour < 10L  ? "0" + hour : hour).append(":")
                     .append(minute < 10L ? "0" + minute : minute).append(":")
                     .append(second < 10L ? "0" + second : second);
        countDownListBean.hourMinuteOb.set(countDownListBean.sb.toString());

    }

    public static CountDownBean updateCountDownDays(long countDowntime, CountDownBean countDownBean) {
        countDownBean.countDowntime = countDowntime;
        //计算相对秒数
        long day = countDowntime / 60 / 60 /24;
        // Same split as updateCountDownList. Days are written unpadded while hours, minutes and
        // seconds are padded to two digits, so 90061 gives "1", "01", "01", "01".
        long hour = countDowntime / 60 / 60 - 24 * day;
        long minute = (countDowntime / 60) % 60;
        long second = countDowntime % 60;

        countDownBean.days.set("" + day);
        countDownBean.hour.set("" + (hour < 10L  ? "0" + hour : hour));
        countDownBean.minute.set("" + (minute < 10L ? "0" + minute : minute));
        countDownBean.second.set("" + (second < 10L ? "0" + second : second));

        return countDownBean;
    }

    public static CountDownBean updateCountDownHms(long countDowntime, CountDownBean countDownBean) {
        // No day part here, so hours are not capped at 24: 90061 seconds gives "25", "01", "01".
        countDownBean.countDowntime = countDowntime;
        //计算相对秒数
        long hour = countDowntime / 60 / 60;
        long minute = (countDowntime / 60) % 60;
        long second = countDowntime % 60;

        countDownBean.hour.set("" + (hour < 10L  ? "0" + hour : hour));
        countDownBean.minute.set("" + (minute < 10L ? "0" + minute : minute));
        countDownBean.second.set("" + (second < 10L ? "0" + second : second));

        return countDownBean;
    }

	/**
	 * 得到H5页面URL
	 */
	@NonNull
	public static String getH5Url(String path) {
		// The host comes from the shop.host system property, with a fixed default. path is
		// appended directly after the language with no separator added, so a path of "/cart" with
		// language "en" ends in "h5/en/cart".
		return System.getProperty("shop.host", "http://api.shop.example/").concat("h5/").concat(getLanguage()).concat(path);
	}

	public static boolean isArabic() {
		return "ar".equalsIgnoreCase(getLanguage());
    }

    public static float parseFirstFloat(String param) {
        float result = 0f;
        if (!TextUtils.isEmpty(param)) {
            // Parses from the first digit to the end of the text: "SAR 12.5" gives 12.5, but
            // trailing words such as "12.5 off" make the parse fail and give 0. A leading minus
            // sign is skipped, so "-3" gives 3.
            for (int i = 0; i < param.length(); i++) {
                char cc = param.charAt(i);
                if (cc >= '0' && cc <= '9') {
                    String str = param.substring(i);
                    return parseFloatSafe(str);
                }
            }
        }

        return result;
    }

    /**
     * 返回倒计时时长(秒). countdown为0时返回0，为负数时原样返回
     *
     * @param countdown 到期时间, 单位为秒
     * @return 倒计时时长(秒)
     */
    public static long toRemainingSeconds(long countdown) {
        long remaining;

        // 0 means no countdown and stays 0, and negative values pass through unchanged. A positive
        // value is an expiry time in epoch seconds, so the result is its distance from now, which
        // turns negative once that time has passed.
        if (countdown == 0L) {
            remaining = 0L;
        } else if (countdown < 0L) {
            remaining = countdown;
        } else {
            remaining = countdown - currentTimeSeconds();
        }

        return remaining;
    }

    /**
     * 当前时间(秒)
     */
    public static long currentTimeSeconds() {
        // Calendar milliseconds count from the epoch and are divided down to whole seconds.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00")).getTimeInMillis() / 1000L;
    }

    /**
     * Swaps 1 with 2 and 3 with 4 only while right-to-left; any other index is returned unchanged.
     */
    public static int flipLayoutIndex(int index) {
        if (!GlobalStore.rightToLeft) {
            return index;
        }

        if (index == 1) {
            index = 2;
        } else if (index == 2) {
            index = 1;
        } else if (index == 3) {
            index = 4;
        } else if (index == 4) {
            index = 3;
        }

        return index;
    }

    public static String limitText(String orderNote) {
        // Null or empty text becomes "". Text longer than 220 characters is cut to its first 200,
        // while text of 201 to 220 characters is kept whole.
        if (TextUtils.isEmpty(orderNote)) {
            orderNote = "";
        } else if (orderNote.length() > 220) {
            orderNote = orderNote.substring(0, 200);
        }

        return orderNote;
    }

    public static String trimLeadingNonDigits(String text) {
        if (!TextUtils.isEmpty(text)) {
            // 找到第一个数字
            int firstDigitIndex = -1;
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c >= '0' && c <= '9') {
                    firstDigitIndex = i;
                    break;
                }
            }

            // 如果找到了第一个数字，截取从第一个数字开始的字符串
            if (firstDigitIndex != -1 && firstDigitIndex < text.length()) {
                return text.substring(firstDigitIndex).trim();
            }
        }

        return "";
    }

    public static float parseFloatFromText(String text) {
        // For example, "AED 99.00" becomes "99.00" and then 99.0.
        text = trimLeadingNonDigits(text);
        return parseFloatSafe(text);
    }
}
