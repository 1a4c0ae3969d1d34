/*
 * Joins three WheelView widgets, found by name through ReflectResource, into a date picker whose
 * item indices map to values by offset: year index 0 is 1900, month index 0 is January, and day
 * index 0 is the 1st. initDateTimePicker fills the year and month wheels, selects the given date
 * and then registers this object on both wheels. After that, each year or month change rebuilds
 * the day wheel through updateDays. Every adapter is built by createAdapter, which reads
 * screenheight at the moment it runs.
 */
package com.seltemex.layout.widget.selecttimeutils;

import android.content.Context;
import android.view.View;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.widget.selectzoneutils.ArrayWheelAdapter;
import com.seltemex.layout.widget.selectzoneutils.OnWheelChangedListener;
import com.seltemex.layout.widget.selectzoneutils.WheelView;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.Calendar;

/**
 * 年月日三个滚轮，取自布局中的 tianmu_id_year、tianmu_id_month、tianmu_id_day。
 * Years run from 1900 to the current year; the day wheel follows the chosen month. getTime gives
 * "y-M-d" without leading zeros, e.g. "1999-9-9".
 */
public class WheelMain implements OnWheelChangedListener {
    private static final int START_YEAR = 1900;

    /**
     * Screen height in pixels, set by the caller before initDateTimePicker; sizes the text.
     */
    public int screenheight;
    private Context mContext;
    private WheelView mYearWheel;
    private WheelView mMonthWheel;
    private WheelView mDayWheel;

    public WheelMain(View view, Context context) {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        mContext = context;
        mYearWheel = (WheelView) ReflectResource.getInstance(context).getWidgetView(view, "tianmu_id_year");
        mMonthWheel = (WheelView) ReflectResource.getInstance(context).getWidgetView(view, "tianmu_id_month");
        mDayWheel = (WheelView) ReflectResource.getInstance(context).getWidgetView(view, "tianmu_id_day");
    }

    /**
     * month is zero-based. A year outside the range is moved to its nearest end.
     */
    public void initDateTimePicker(int year, int month, int day) {
        int endYear = Calendar.getInstance().get(Calendar.YEAR);
        mYearWheel.setViewAdapter(createAdapter(START_YEAR, endYear));
        mMonthWheel.setViewAdapter(createAdapter(1, 12));
        // The index is the year minus 1900, clamped at both ends: 1850 gives index 0, shown as
        // 1900, and any year later than the current one gives the last index.
        mYearWheel.setCurrentItem(Math.max(0, Math.min(endYear, year) - START_YEAR));
        // The month is not clamped; it is expected to be 0 to 11.
        mMonthWheel.setCurrentItem(month);
        // The day adapter must exist before the day is selected, so the day range first matches
        // the chosen month.
        updateDays();
        mDayWheel.setCurrentItem(day - 1);
        // Listeners are attached only after the initial selection, so later year or month changes
        // trigger updateDays; the day wheel gets no listener.
        mYearWheel.addChangingListener(this);
        mMonthWheel.addChangingListener(this);
    }

    /**
     * 年或月变化时更新日的范围
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        updateDays();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so that only the set date counts; day 1 keeps the
        // date valid for every month.
        calendar.clear();
        calendar.set(START_YEAR + mYearWheel.getCurrentItem(), mMonthWheel.getCurrentItem(), 1);
        // With the Gregorian calendar, February 2000 gives 29 days and February 1900 gives 28.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDayWheel.setViewAdapter(createAdapter(1, days));
        // Keeps the chosen day where possible and otherwise takes the last day: the 31st (index
        // 30), moved to April, becomes index 29, the 30th.
        mDayWheel.setCurrentItem(Math.min(mDayWheel.getCurrentItem(), days - 1));
    }

    private ArrayWheelAdapter createAdapter(int from, int to) {
        String[] items = new String[to - from + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(from + i);
        }
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(mContext, items);
        // 字号约为屏幕高度的2.5%，换算成sp
        if (screenheight > 0) {
            // With a 1920px screen and scaledDensity 3, 1920 * 0.025 = 48px, which becomes 16sp;
            // with screenheight 0, the adapter keeps its own size.
            adapter.setTextSize(Math.round(screenheight * 0.025f / mContext.getResources().getDisplayMetrics().scaledDensity));
        }
        return adapter;
    }

    public String getTime() {
        return (START_YEAR + mYearWheel.getCurrentItem()) + "-" + (mMonthWheel.getCurrentItem() + 1) + "-"
                + (mDayWheel.getCurrentItem() + 1);
    }
}
