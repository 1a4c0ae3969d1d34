/*
 * Callback that receives an expanded question row's screen top and its title-plus-spacer height.
 */
package com.seltemex.layout.adapter;

public interface CustomerQaAdapter$OnChangeScrollHeighListener {

    void onScrollHeighChangeListener(int scrollViewtop, int viewHeight);
}
