/*
 * Responds to the province wheel changing. It refills the city wheel for the new province, then
 * rebuilds the dialog's display name and index path from the three wheels' current positions and
 * logs the path.
 */
package com.seltemex.layout.dialog2;

import com.raldanor.log.Logger;
import com.seltemex.layout.widget.selectzoneutils.AddressData;
import com.seltemex.layout.widget.selectzoneutils.OnWheelChangedListener;
import com.seltemex.layout.widget.selectzoneutils.WheelView;
import com.ylwl.fixpatch.AntilazyLoad;

class CountryChangeListener implements OnWheelChangedListener {
    final AddressPickerDialog dialog;

    CountryChangeListener(AddressPickerDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onChanged(WheelView wheelView, int i, int i2) {
        // i2 is the new province index. The city wheel gets row i2 of the city table and goes back
        // to its first entry before the name is rebuilt.
        this.dialog.loadCities(this.dialog.cityWheel, this.dialog.cities, i2);
        AddressPickerDialog addressPickerDialog = this.dialog;
        String[] strArr = AddressData.PROVINCES;
        WheelView wheelView2 = this.dialog.countryWheel;
        String[][] strArr2 = AddressData.CITIES;
        WheelView wheelView3 = this.dialog.countryWheel;
        String[][][] strArr3 = AddressData.COUNTIES;
        WheelView wheelView4 = this.dialog.countryWheel;
        WheelView wheelView5 = this.dialog.cityWheel;
        // With the wheels at 1, 0 and 3 the name is PROVINCES[1] + "-" + CITIES[1][0] + "-" +
        // COUNTIES[1][0][3]. Each index must be in range for its table row.
        addressPickerDialog.addressName = strArr[wheelView2.getCurrentItem()] + "-" + strArr2[wheelView3.getCurrentItem()][wheelView5.getCurrentItem()] + "-" + strArr3[wheelView4.getCurrentItem()][wheelView5.getCurrentItem()][this.dialog.countyWheel.getCurrentItem()];
        // Written as "1-0-3" for that example; the confirm listener commits this value.
        this.dialog.currentIndex = this.dialog.countryWheel.getCurrentItem() + "-" + this.dialog.cityWheel.getCurrentItem() + "-" + this.dialog.countyWheel.getCurrentItem();
        Logger.d(this.dialog.countryWheel.getCurrentItem() + "-" + this.dialog.cityWheel.getCurrentItem() + "-" + this.dialog.countyWheel.getCurrentItem());
    }
}
