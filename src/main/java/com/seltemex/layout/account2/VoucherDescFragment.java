/*
 * Static page that describes vouchers, opened from VoucherFragment's detail button. onCreateView
 * inflates the layout by name through ReflectResource and finds the description text and the
 * floating title bar. It then finds the back, title and right-icon views inside that title bar
 * rather than the whole layout. It fills the text from a named string resource, sets the title,
 * shows back and title, hides the right icon, and attaches VoucherDescBackListener so back closes
 * the page. It keeps no state beyond these view references.
 */
package com.seltemex.layout.account2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.ylwl.fixpatch.AntilazyLoad;

public class VoucherDescFragment extends Fragment {
    private View mContentView;
    private TextView descText;
    private View titleBar;
    private ImageView backButton;
    private TextView titleText;
    private ImageView rightButton;

    public VoucherDescFragment() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = ReflectResource.getInstance(getActivity()).getLayoutView("tianmu_layout_fragment_vouchers_desc");
        descText = (TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,
                "tianmu_id_tv_voucher_desc");
        titleBar = ReflectResource.getInstance(getActivity()).getWidgetView( mContentView, "tianmu_id_title_bar_float");
        backButton = (ImageView) ReflectResource.getInstance(getActivity()).getWidgetView(titleBar, "tianmu_id_iv_back");
        titleText = (TextView) ReflectResource.getInstance(getActivity()).getWidgetView( titleBar, "tianmu_id_tv_title");
        rightButton = (ImageView) ReflectResource.getInstance(getActivity()).getWidgetView( titleBar, "tianmu_id_iv_right_icon");

        // The description text is a string resource looked up by name, not built in code.
        descText.setText(ReflectResource.getInstance(getActivity()).getString("tianmu_string_vou_desc"));

        titleBar.setBackgroundDrawable(ReflectResource.getInstance(getActivity()).getDrawable("tianmu_drawable_background_user_center_title"));
        backButton.setImageDrawable(ReflectResource.getInstance(getActivity()).getDrawable("tianmu_drawable_ic_back"));
        titleText.setText("代金券介绍");
        backButton.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        // The shared title bar has a right icon, but no listener is set on it here, so it stays
        // hidden.
        rightButton.setVisibility(View.GONE);

        backButton.setOnClickListener(new VoucherDescBackListener(this));
        return mContentView;
    }
}
