/*
 * Wheel adapter over one fixed list, AddressData.PROVINCES; it adds nothing else to
 * ArrayWheelAdapter, so the text size stays at 18 sp unless set.
 */
package com.seltemex.layout.widget.selectzoneutils;

import android.content.Context;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 省份滚轮适配器，数据为AddressData.PROVINCES
 */
public class CountryAdapter extends ArrayWheelAdapter {

    public CountryAdapter(Context context) {
        super(context, AddressData.PROVINCES);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
