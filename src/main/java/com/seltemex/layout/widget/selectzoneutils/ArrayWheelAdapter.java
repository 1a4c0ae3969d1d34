/*
 * Holds the string array a WheelView shows and the text size, in sp, it draws with; a null array
 * counts as zero items.
 */
package com.seltemex.layout.widget.selectzoneutils;

import android.content.Context;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 滚轮数据适配器，数据为字符串数组；字号单位为sp
 */
public class ArrayWheelAdapter {
    private String[] mItems;
    private int mTextSize = 18;

    public ArrayWheelAdapter(Context context, String[] items) {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        mItems = items;
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    public int getTextSize() {
        return mTextSize;
    }

    public int getItemsCount() {
        return mItems == null ? 0 : mItems.length;
    }

    /**
     * The index is read straight from the array, so callers keep it within 0 to getItemsCount()
     * minus 1.
     */
    public String getItemText(int index) {
        return mItems[index];
    }
}
