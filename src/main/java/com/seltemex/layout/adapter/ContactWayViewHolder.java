/*
 * Caches the type label, value label and tap area of one contact row, so a recycled row is rebound
 * without finding its widgets again.
 */
package com.seltemex.layout.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class ContactWayViewHolder {

    final ServiceContactAdapter adapter;
    TextView typeText;
    TextView valueText;
    LinearLayout linkLayout;

    public ContactWayViewHolder(ServiceContactAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
