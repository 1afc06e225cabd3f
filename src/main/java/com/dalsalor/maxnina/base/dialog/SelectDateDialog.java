/*
 * Lets the user pick a year, month and day on three scrolling pickers inside a bottom sheet. Two
 * sets of state are kept: the selected fields and indices hold the committed date, and the picked
 * ones hold what the open sheet shows. createDialog copies selected into picked, the scroll
 * listeners update picked and resize the day list, and the confirm button copies picked back into
 * selected and reports the date to the OnApplyListener, while cancel leaves selected untouched.
 * setDate takes effect on the pickers only when createDialog runs afterwards.
 */
package com.dalsalor.maxnina.base.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.login.NumberPickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class SelectDateDialog {
    public BottomSheetDialog dialog;

    private NumberPickerView yearPicker;
    private NumberPickerView monthPicker;
    private NumberPickerView dayPicker;
    //月末可变的日期
    private ArrayList<String> fixedDayValues;

    /**
     * Committed date as strings; values from setDate or the defaults may be unpadded, while picker
     * choices are the padded list entries such as "07".
     */
    public String selectedYear;
    public String selectedMonth;
    public String selectedDay;
    private int dayIndex;
    private int monthIndex;
    private int yearIndex;

    /**
     * Working copy for the open sheet, overwritten from the selected values on every createDialog.
     */
    public String pickedYear;
    public String pickedMonth;
    public String pickedDay;
    private int pickedDayIndex;
    private int pickedMonthIndex;
    private int pickedYearIndex;
    private ArrayList<String> yearList;
    private ArrayList<String> monthList;
    private ArrayList<String> dayList;

    public SelectDateDialog() {
        fixedDayValues = new ArrayList<>(3);
        selectedYear = "1997";
        selectedMonth = "7";
        selectedDay = "1";
        dayIndex = 0;
        // Defaults point at 1 July 1997; yearIndex is derived from the current year, since the
        // year list counts down from now.
        monthIndex = 6;
        yearIndex = Calendar.getInstance().get(Calendar.YEAR) - FormatUtil.parseIntSafe(selectedYear);
        // Keeps the index inside the 60-entry year list: a negative difference becomes 0 and
        // anything above 59 becomes 59.
        yearIndex = (yearIndex < 0) ? 0 : ((yearIndex > 59) ? 59 : yearIndex);

        yearList = new ArrayList<>(60);
        monthList = new ArrayList<>(12);
        dayList = new ArrayList<>(31);

        fixedDayValues.add("29");
        fixedDayValues.add("30");
        fixedDayValues.add("31");
        populateLists();
    }

    //构造日历
    private void populateLists() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        //构造年
        for (int ii = 0; ii < 60; ii++) {
            // Index ii holds the year ii years before now, so a year's index is the current year
            // minus that year, which is how yearIndex is computed.
            yearList.add(String.valueOf(year - ii));
        }

        //构造月   注意Calendar对月份的表示为(0 ~ 11)
        for (int ii = 0; ii < 12; ii++) {
            // Zero-pads single digits: index 0 gives "01", 8 gives "09", 9 gives "10".
            if (ii < 9) {
                monthList.add("0" + (ii + 1));
            } else {
                monthList.add(String.valueOf(ii + 1));
            }
        }

        //构造日
        for (int ii = 0; ii < 31; ii++) {
            if (ii < 9) {
                dayList.add("0" + (ii + 1));
            } else {
                dayList.add(String.valueOf(ii + 1));
            }
        }
    }

    /**
     * Starts each showing from the committed date and trims or extends the day list to that
     * month's length; if the day lies past the month's end, updateDayList pulls pickedDayIndex
     * back to the last day.
     */
    private void restoreState() {
        pickedDayIndex = dayIndex;
        pickedMonthIndex = monthIndex;
        pickedYearIndex = yearIndex;

        pickedYear = selectedYear;
        pickedMonth = selectedMonth;
        pickedDay = selectedDay;

        int datasize = daysInMonth(selectedMonth, selectedYear);
        updateDayList(datasize, true);
    }

    //外部输入显示的日期
    public void setDate(@NonNull String year, @NonNull String month, @NonNull String day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        int monthInt = FormatUtil.parseIntSafe(selectedMonth);
        int dayInt = FormatUtil.parseIntSafe(selectedDay);

        dayIndex = dayInt - 1; //对应数组索引
        monthIndex = (monthInt > 0) ? monthInt - 1 : 0; //将 1-1 2-2月 相应减一

        //数据源中年份秩序
        yearIndex = Calendar.getInstance().get(Calendar.YEAR) - FormatUtil.parseIntSafe(selectedYear);
        //防止超界
        yearIndex = (yearIndex < 0) ? 0 : ((yearIndex > 59) ? 59 : yearIndex);
    }

    /**
     * Resets picked state from the committed date on every call; the view, pickers and listeners
     * are built only on the first call, later calls reuse the sheet and only move the pickers to
     * the committed indices, so a context passed later goes unused.
     */
    public BottomSheetDialog createDialog(Context context) {
        restoreState();
        if (dialog == null) {
            dialog = new BottomSheetDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_date, null);
            monthPicker = view.findViewById(R.id.picker_month);
            yearPicker = view.findViewById(R.id.picker_year);
            dayPicker = view.findViewById(R.id.picker_day);

            // Guards against a negative index from setDate, such as day "0" giving -1.
            yearIndex = (yearIndex < 0) ? 0 : yearIndex;
            monthIndex = (monthIndex < 0) ? 0 : monthIndex;
            dayIndex = (dayIndex < 0) ? 0 : dayIndex;

            //设置可选值
            yearPicker.setDisplayedValuesAndPickedIndex(yearList, yearIndex, true);
            monthPicker.setDisplayedValuesAndPickedIndex(monthList, monthIndex, true);
            dayPicker.setDisplayedValuesAndPickedIndex(dayList, dayIndex, true);

            // Acts only on scroll state 0 and records the day at the picker's value; any other
            // state leaves the picked day unchanged.
            dayPicker.setOnScrollListener(new NumberPickerView.OnScrollListener() {
                @Override
                public void onScrollStateChange(NumberPickerView picker, int scrollState) {
                    if (scrollState == 0) {
                        int value = picker.getValue();
                        //防止越界
                        if ((value >= 0) && (value < dayList.size())) {
                            pickedDayIndex = value;
                            pickedDay = dayList.get(value);
                        }
                    }
                }
            });

            monthPicker.setOnScrollListener(new NumberPickerView.OnScrollListener() {
                @Override
                public void onScrollStateChange(NumberPickerView picker, int scrollState) {
                    if (scrollState == 0) {
                        int value = picker.getValue();
                        //防止越界
                        if ((value >= 0) && (value < monthList.size())) {
                            pickedMonthIndex = value;
                            pickedMonth = monthList.get(value);

                            //更新对应日期列表
                            if (monthList.size() > value) {
                                // The resize may lower pickedDayIndex, which is why pickedDay is
                                // read again below: with day 31 (index 30), choosing April trims
                                // the list to 30 entries and clamps the index to 29, giving "30".
                                int datesize = daysInMonth(pickedMonth, pickedYear);
                                updateDayList(datesize, true);
                            }
                            LogUtils.logDebug("mdaydatalist.size :" + dayList.size() + "  mselectdayindex :" + pickedDayIndex);
                            pickedDay = dayList.get(pickedDayIndex);
                        }

                    }
                }
            });

            yearPicker.setOnScrollListener(new NumberPickerView.OnScrollListener() {
                @Override
                public void onScrollStateChange(NumberPickerView picker, int scrollState) {
                    if (scrollState == 0) {
                        int value = picker.getValue();
                        //防止越界
                        if ((value >= 0) && (value < yearList.size())) {
                            pickedYearIndex = value;
                            pickedYear = yearList.get(value);
                            //更新日为28或是29
                            if (FormatUtil.parseIntSafe(pickedMonth) == 2) {
                                int datasize = daysInFebruary(pickedYear);
                                // In February the list already has 28 or 29 entries, so growing
                                // only ever adds "29"; moving from a leap year to a common year
                                // trims the 29th entry away.
                                updateDayList(datasize, false);
                                //保证日期下标正确
                                pickedDay = dayList.get(pickedDayIndex);
                            }
                        }
                    }
                }
            });

            // Cancel closes without committing, so the next createDialog restores the previous
            // selection; confirm commits before closing.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_cancel:
                            dialog.dismiss();
                            break;
                        case R.id.tv_sure:
                            confirmSelection();
                            dialog.dismiss();
                            break;
                    }
                }
            };

            view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            view.findViewById(R.id.tv_sure).setOnClickListener(listener);
            dialog.setContentView(view);
        } else {
            //设置可选值
            yearPicker.setDisplayedValuesAndPickedIndex(yearList, yearIndex, true);
            monthPicker.setDisplayedValuesAndPickedIndex(monthList, monthIndex, true);
            dayPicker.setDisplayedValuesAndPickedIndex(dayList, dayIndex, true);
        }
        return dialog;
    }

    private void confirmSelection() {
        Calendar calendar = new GregorianCalendar(Locale.getDefault());
        // Clearing zeroes the time fields so only the chosen day is formatted.
        calendar.clear();
        DateFormat format = SimpleDateFormat.getDateInstance();
        dayIndex = pickedDayIndex;
        monthIndex = pickedMonthIndex;
        yearIndex = pickedYearIndex;
        selectedYear = pickedYear;
        selectedMonth = pickedMonth;
        selectedDay = pickedDay;

        // Calendar months start at 0, so "07" becomes 6.
        calendar.set(FormatUtil.parseIntSafe(selectedYear), FormatUtil.parseIntSafe(selectedMonth) - 1,
                FormatUtil.parseIntSafe(selectedDay));
        String str = format.format(calendar.getTime());
        LogUtils.logDebug("111当前日是=" + pickedDay + "  月=" + pickedMonth + "  年=" + pickedYear);
        // Joined from the stored strings, so untouched defaults give month "7" and day "1", while
        // picker choices give "07" and "01".
        String date = pickedYear + "-" + pickedMonth + "-" + pickedDay;
        if (applyListener != null) {
            applyListener.onApply(date, str);
        }
    }

    /**
     * Resizes dayList in place to datasize entries: shrinking removes from the end, so 31 to 28
     * removes indices 30, 29 and 28; growing with fill appends every missing day, so 28 to 31 adds
     * "29", "30" and "31"; without fill it appends "29" alone. Appended days are at least 29, so
     * they need no zero padding.
     */
    private void updateDayList(int datasize, boolean fill) {
        int preSelectedSize = dayList.size();
        if (datasize != preSelectedSize) {
            if (preSelectedSize > datasize) {
                //移除多余的日期
                for (int ii = 1; ii < (preSelectedSize - datasize + 1); ii++) {
                    dayList.remove(preSelectedSize - ii);
                }
                //防止越界
                if (pickedDayIndex >= dayList.size()) {
                    pickedDayIndex = dayList.size() - 1;
                }
            } else {
                if (fill) {
                    for (int ii = preSelectedSize + 1; ii <= datasize; ii++) {
                        dayList.add(ii + "");
                    }
                } else {
                    dayList.add("29");
                }
            }
            LogUtils.logDebug("更新日子列表。。。。。1111111.。。。mSelectDayIndex=" +
                    pickedDayIndex + "  size=2130968997  newDaySize=" + datasize);

            // dayPicker is still null during the first createDialog, because restoreState runs
            // before the view exists; the picker then receives the resized list when it is built.
            if (dayPicker != null) {
                dayPicker.setDisplayedValuesAndPickedIndex(dayList, pickedDayIndex, true);
            }
        }
    }

    //返回指定年月的天数
    private int daysInMonth(String month, String year) {
        // Months 1, 3, 5, 7, 8, 10 and 12 have 31 days, February follows the leap rule, and every
        // other value, including one outside 1 to 12, gives 30.
        int expand = 30;
        int monthInt = FormatUtil.parseIntSafe(month);
        switch (monthInt) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                expand = 31;
                break;
            case 2:
                expand = daysInFebruary(year);
                break;
            default:
                expand = 30;
                break;
        }
        return expand;
    }

    private int daysInFebruary(String year) {
        int yearInt = FormatUtil.parseIntSafe(year);
        // A century year is a leap year only when divisible by 400, any other year when divisible
        // by 4, so a century year not divisible by 400 gets 28.
        boolean feb29 = (yearInt % 100 == 0 && yearInt % 400 == 0) || (yearInt % 100 != 0 && yearInt % 4 == 0);
        return feb29 ? 29 : 28;
    }

    /**
     * Receives the committed date as year, month and day joined with dashes, and the same date in
     * the default locale's date format.
     */
    public interface OnApplyListener {
        void onApply(String date, String format);
    }

    private OnApplyListener applyListener;

    public void setOnApplyListener(OnApplyListener listener) {
        this.applyListener = listener;
    }
}
