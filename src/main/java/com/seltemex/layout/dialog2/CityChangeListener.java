/*
 * Responds to the city wheel changing. It reloads the county wheel for the current province and
 * the newly chosen city, then rebuilds the dialog's display name and index path from all three
 * wheels and logs the path.
 */
package com.seltemex.layout.dialog2;

import com.raldanor.log.Logger;
import com.seltemex.layout.widget.selectzoneutils.AddressData;
import com.seltemex.layout.widget.selectzoneutils.OnWheelChangedListener;
import com.seltemex.layout.widget.selectzoneutils.WheelView;
import com.ylwl.fixpatch.AntilazyLoad;

class CityChangeListener implements OnWheelChangedListener {
    final AddressPickerDialog dialog;

    CityChangeListener(AddressPickerDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onChanged(WheelView wheelView, int i, int i2) {
        // i2 is the new city index. loadCounties resets the county wheel to 0, so the name built
        // below normally uses the first county of that city.
        this.dialog.loadCounties(this.dialog.countyWheel, this.dialog.counties, this.dialog.countryWheel.getCurrentItem(), i2);
        AddressPickerDialog addressPickerDialog = this.dialog;
        String[] strArr = AddressData.PROVINCES;
        WheelView wheelView2 = this.dialog.countryWheel;
        String[][] strArr2 = AddressData.CITIES;
        WheelView wheelView3 = this.dialog.countryWheel;
        String[][][] strArr3 = AddressData.COUNTIES;
        WheelView wheelView4 = this.dialog.countryWheel;
        WheelView wheelView5 = this.dialog.cityWheel;
        // The name joins the province, city and county with dashes. With the wheels at 2, 5 and 0
        // it is PROVINCES[2] + "-" + CITIES[2][5] + "-" + COUNTIES[2][5][0].
        addressPickerDialog.addressName = strArr[wheelView2.getCurrentItem()] + "-" + strArr2[wheelView3.getCurrentItem()][wheelView5.getCurrentItem()] + "-" + strArr3[wheelView4.getCurrentItem()][wheelView5.getCurrentItem()][this.dialog.countyWheel.getCurrentItem()];
        // Stored in the same order, for example "2-5-0". The confirm listener commits this value.
        this.dialog.currentIndex = this.dialog.countryWheel.getCurrentItem() + "-" + this.dialog.cityWheel.getCurrentItem() + "-" + this.dialog.countyWheel.getCurrentItem();
        Logger.d(this.dialog.countryWheel.getCurrentItem() + "-" + this.dialog.cityWheel.getCurrentItem() + "-" + this.dialog.countyWheel.getCurrentItem());
    }
}
