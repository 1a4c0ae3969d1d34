/*
 * Lets a view report whether a downward or upward pull is allowed right now.
 */
package com.seltemex.layout.widget.refresh;

public interface Pullable {
    /**
     * 判断是否可以下拉
     */
    boolean canPullDown();

    /**
     * 判断是否可以上拉
     */
    boolean canPullUp();
}
