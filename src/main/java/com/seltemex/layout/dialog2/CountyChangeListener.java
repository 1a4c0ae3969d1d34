/*
 * Responds to the county wheel changing. No other wheel depends on it, so it only rebuilds the
 * dialog's display name and index path from the three current positions and logs the path.
 */
package com.seltemex.layout.dialog2;

import com.raldanor.log.Logger;
import com.seltemex.layout.widget.selectzoneutils.AddressData;
import com.seltemex.layout.widget.selectzoneutils.OnWheelChangedListener;
import com.seltemex.layout.widget.selectzoneutils.WheelView;
import com.ylwl.fixpatch.AntilazyLoad;

class CountyChangeListener implements OnWheelChangedListener {
    final AddressPickerDialog dialog;

    CountyChangeListener(AddressPickerDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onChanged(WheelView wheelView, int i, int i2) {
        AddressPickerDialog addressPickerDialog = this.dialog;
        String[] strArr = AddressData.PROVINCES;
        WheelView wheelView2 = this.dialog.countryWheel;
        String[][] strArr2 = AddressData.CITIES;
        WheelView wheelView3 = this.dialog.countryWheel;
        String[][][] strArr3 = AddressData.COUNTIES;
        WheelView wheelView4 = this.dialog.countryWheel;
        WheelView wheelView5 = this.dialog.cityWheel;
        // Only the last part changes here. Moving the county from 0 to 4 with the province at 2
        // and the city at 5 gives PROVINCES[2] + "-" + CITIES[2][5] + "-" + COUNTIES[2][5][4].
        addressPickerDialog.addressName = strArr[wheelView2.getCurrentItem()] + "-" + strArr2[wheelView3.getCurrentItem()][wheelView5.getCurrentItem()] + "-" + strArr3[wheelView4.getCurrentItem()][wheelView5.getCurrentItem()][this.dialog.countyWheel.getCurrentItem()];
        // The path becomes "2-5-4" in that example.
        this.dialog.currentIndex = this.dialog.countryWheel.getCurrentItem() + "-" + this.dialog.cityWheel.getCurrentItem() + "-" + this.dialog.countyWheel.getCurrentItem();
        Logger.d(this.dialog.countryWheel.getCurrentItem() + "-" + this.dialog.cityWheel.getCurrentItem() + "-" + this.dialog.countyWheel.getCurrentItem());
    }
}
