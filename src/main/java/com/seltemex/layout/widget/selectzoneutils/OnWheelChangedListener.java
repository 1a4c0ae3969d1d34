package com.seltemex.layout.widget.selectzoneutils;

/**
 * 滚轮选中项变化监听
 */
public interface OnWheelChangedListener {
    /**
     * Called each time the current item changes, also while dragging and from setCurrentItem.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
