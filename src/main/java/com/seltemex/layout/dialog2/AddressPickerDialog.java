/*
 * A full-width dialog with three linked wheels for picking a province, city and county from the
 * static AddressData tables. onCreate inflates the layout, initView looks up the wheels and
 * buttons by resource name, and initListener attaches change listeners before setting a starting
 * position from a dash-separated index path such as "2-5-0". Each wheel listener reloads the
 * wheels below it and rebuilds addressName and currentIndex. The confirm listener copies these
 * into addressIndex and callBack. dismiss is overridden to run an exit animation through
 * DismissAnimationListener, while dismissWithoutAnimation closes the dialog at once.
 */
package com.seltemex.layout.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.base.BaseNothingDialog;
import com.seltemex.layout.callback.function.SelectAddressCallBack;
import com.seltemex.layout.widget.selectzoneutils.AddressData;
import com.seltemex.layout.widget.selectzoneutils.ArrayWheelAdapter;
import com.seltemex.layout.widget.selectzoneutils.CountryAdapter;
import com.seltemex.layout.widget.selectzoneutils.WheelView;
import com.ylwl.fixpatch.AntilazyLoad;

public class AddressPickerDialog extends BaseNothingDialog {
    /**
     * City names indexed [province][city]; assigned in initView and read by loadCities.
     */
    String[][] cities;
    SelectAddressCallBack callBack;
    private Button cancelButton;
    WheelView cityWheel;
    private View contentView;
    /**
     * County names indexed [province][city][county]; assigned in initView and read by
     * loadCounties.
     */
    String[][][] counties;
    WheelView countryWheel;
    WheelView countyWheel;
    private Button confirmButton;
    /**
     * Dash-separated index path committed when the user confirms.
     */
    String addressIndex;
    String addressName;
    /**
     * Index path of the wheels' current positions, in the form "country-city-county". Each change
     * listener rewrites it.
     */
    String currentIndex;
    /**
     * Starting index path in "a-b-c" form. initListener replaces an empty value with "1-1-1".
     */
    private String initialIndex;

    public AddressPickerDialog(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * Fills the wheel with row i of strArr and moves it to the first entry. An index i outside the
     * table throws ArrayIndexOutOfBoundsException.
     */
    final void loadCities(WheelView wheelView, String[][] strArr, int i) {
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(getContext(), strArr[i]);
        arrayWheelAdapter.setTextSize(18);
        wheelView.setViewAdapter(arrayWheelAdapter);
        wheelView.setCurrentItem(0);
    }

    /**
     * Works like loadCities but takes row strArr[i][i2], where i is the province and i2 is the
     * city.
     */
    final void loadCounties(WheelView wheelView, String[][][] strArr, int i, int i2) {
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(getContext(), strArr[i][i2]);
        arrayWheelAdapter.setTextSize(18);
        wheelView.setViewAdapter(arrayWheelAdapter);
        wheelView.setCurrentItem(0);
    }

    /**
     * Calls the base dismiss directly, skipping the animated override below.
     */
    final void dismissWithoutAnimation() {
        super.dismiss();
    }

    private void initListener() {
        // Listeners are attached before the setCurrentItem calls below, and the wheels are set in
        // the order country, city, county. If WheelView notifies on those calls, a country change
        // reloads the city wheel at 0 and a city change reloads the county wheel. Setting each
        // later wheel afterwards keeps its requested index.
        this.countryWheel.addChangingListener(new CountryChangeListener(this));
        this.cityWheel.addChangingListener(new CityChangeListener(this));
        this.countyWheel.addChangingListener(new CountyChangeListener(this));
        this.initialIndex = TextUtils.isEmpty(this.initialIndex) ? "1-1-1" : this.initialIndex;
        String[] split = this.initialIndex.split("-");
        // A path with fewer than three parts, or a non-numeric part, throws here. A province of 0
        // resets all three wheels to 1, and a city of 0 forces only the city to 1. For example,
        // "3-0-2" selects province 3, city 1 and county 2.
        if (Integer.parseInt(split[0]) == 0) {
            this.countryWheel.setCurrentItem(1);
            this.cityWheel.setCurrentItem(1);
            this.countyWheel.setCurrentItem(1);
        } else if (Integer.parseInt(split[1]) == 0) {
            this.countryWheel.setCurrentItem(Integer.parseInt(split[0]));
            this.cityWheel.setCurrentItem(1);
            this.countyWheel.setCurrentItem(Integer.parseInt(split[2]));
        } else {
            this.countryWheel.setCurrentItem(Integer.parseInt(split[0]));
            this.cityWheel.setCurrentItem(Integer.parseInt(split[1]));
            this.countyWheel.setCurrentItem(Integer.parseInt(split[2]));
        }
        this.confirmButton.setOnClickListener(new AddressConfirmListener(this));
        this.cancelButton.setOnClickListener(new AddressCancelListener(this));
    }

    private void initView() {
        // Widgets are found by resource name and cast, so the layout must hold a Button, Button
        // and WheelView under these names.
        this.confirmButton = (Button) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_btn_confirm");
        this.cancelButton = (Button) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_btn_cancel");
        this.countryWheel = (WheelView) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_wheelcity_country");
        this.countryWheel.setVisibleItems(3);
        this.countryWheel.setViewAdapter(new CountryAdapter(getContext()));
        // These fields point at the same arrays that the listeners read straight from AddressData.
        this.cities = AddressData.CITIES;
        this.counties = AddressData.COUNTIES;
        this.cityWheel = (WheelView) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_wheelcity_city");
        this.cityWheel.setVisibleItems(5);
        this.countyWheel = (WheelView) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_wheelcity_ccity");
        this.countyWheel.setVisibleItems(5);
    }

    @Override
    public void dismiss() {
        // Plays the slide-out animation on the content instead of closing at once. The dialog is
        // closed later by DismissAnimationListener.
        Animation anim = ReflectResource.getInstance(this.mContext).getAnim(this.mContext, "tianmu_anim_photo_dialog_out");
        anim.setAnimationListener(new DismissAnimationListener(this));
        this.contentView.startAnimation(anim);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.contentView = ReflectResource.getInstance(this.mContext).getLayoutView("tianmu_layout_dialog_wheelcity_cities");
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, which give full width and content height.
        setContentView(this.contentView, new ViewGroup.LayoutParams(-1, -2));
        initView();
        initListener();
    }

    @Override
    public void show() {
        super.show();
        // The entry animation is attached after super.show, once onCreate has created contentView.
        this.contentView.setAnimation(ReflectResource.getInstance(this.mContext).getAnim(this.mContext, "tianmu_anim_photo_dialog_in"));
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        // x is set to 0 and y to the display height as the window offset, with width MATCH_PARENT
        // and height WRAP_CONTENT.
        attributes.y = window.getWindowManager().getDefaultDisplay().getHeight();
        attributes.width = -1;
        attributes.height = -2;
        onWindowAttributesChanged(attributes);
        setCanceledOnTouchOutside(true);
    }
}
