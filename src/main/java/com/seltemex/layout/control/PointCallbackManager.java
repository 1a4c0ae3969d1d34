/*
 * Tracks on/off flags for three separate points and one combined point, and forwards each change
 * to the PointCallBack registered for it. An update sets the flag for the changed point and calls
 * show(null) or hide(null) on that point's callback. It then recomputes the combined flag as the
 * OR of the three and calls show or hide on the all-point callback. Callbacks are plain fields on
 * one lazily created shared instance. The flags survive reset, so a callback set after reset
 * learns the current state only at the next update.
 */
package com.seltemex.layout.control;

import com.seltemex.layout.callback.function.PointCallBack;

public class PointCallbackManager {

    private static PointCallbackManager instance;
    /**
     * Notified with the combined state: shown while any of the three points is on.
     */
    private PointCallBack allPointCallBack;
    private PointCallBack firstPointCallBack,secondPointCallBack,thirdPointCallBack;
    /**
     * visible is derived by the update methods; setting it directly notifies no callback.
     */
    private boolean visible,firstVisible,secondVisible,thirdVisible;

    private PointCallbackManager() {
    }

    /**
     * Every update method skips a null callback, so after reset, updates change only the flags
     * until new callbacks are set.
     */
    public void reset() {
        this.allPointCallBack = null;
        this.secondPointCallBack = null;
        this.firstPointCallBack = null;
        this.thirdPointCallBack = null;
    }

    public static PointCallbackManager getInstance() {
        if (instance == null) {
            instance = new PointCallbackManager();
        }
        return instance;
    }

    public void setAllPointCallBack(PointCallBack allPointCallBack) {
        this.allPointCallBack = allPointCallBack;
    }

    public void setFirstPointCallBack(PointCallBack allPointCallBack) {
        this.firstPointCallBack = allPointCallBack;
    }

    public void setSecondPointCallBack(PointCallBack allPointCallBack) {
        this.secondPointCallBack = allPointCallBack;
    }

    public void setThirdPointCallBack(PointCallBack allPointCallBack) {
        this.thirdPointCallBack = allPointCallBack;
    }

    public PointCallBack getAllPointCallBack() {
        return allPointCallBack;
    }

    public PointCallBack getFirstPointCallBack() {
        return firstPointCallBack;
    }

    public PointCallBack getSecondPointCallBack() {
        return secondPointCallBack;
    }

    public PointCallBack getThirdPointCallBack() {
        return thirdPointCallBack;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setFirstVisible(boolean firstVisible) {
        this.firstVisible = firstVisible;
    }

    public void setSecondVisible(boolean secondVisible) {
        this.secondVisible = secondVisible;
    }

    public void setThirdVisible(boolean thirdVisible) {
        this.thirdVisible = thirdVisible;
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean getFirstVisible() {
        return firstVisible;
    }

    public boolean getSecondVisible() {
        return secondVisible;
    }

    public boolean getThirdVisible() {
        return thirdVisible;
    }

    /**
     * Sets all three flags and notifies each registered callback even when its value is unchanged,
     * so callbacks must tolerate repeated show or hide. For example, (false, true, false) hides
     * the first and third points, shows the second, and shows the combined point.
     */
    public void updateVisibility(boolean first, boolean second, boolean third) {
        // Writes go through getInstance(), which returns this object because the constructor is
        // private and getInstance is the only way to get an instance.
        getInstance().setFirstVisible(first);
        getInstance().setSecondVisible(second);
        getInstance().setThirdVisible(third);
        if (getInstance().getFirstPointCallBack() != null) {
            if (first) {
                getInstance().getFirstPointCallBack().show(null);
            } else {
                getInstance().getFirstPointCallBack().hide(null);
            }
        }
        if (getInstance().getSecondPointCallBack() != null) {
            if (second) {
                getInstance().getSecondPointCallBack().show(null);
            } else {
                getInstance().getSecondPointCallBack().hide(null);
            }
        }
        if (getInstance().getThirdPointCallBack() != null) {
            if (third) {
                getInstance().getThirdPointCallBack().show(null);
            } else {
                getInstance().getThirdPointCallBack().hide(null);
            }
        }
        if (first || second || third) {
            getInstance().setVisible(true);
            if (getInstance().getAllPointCallBack() != null) {
                getInstance().getAllPointCallBack().show(null);
            }
        } else {
            getInstance().setVisible(false);
            if (getInstance().getAllPointCallBack() != null) {
                getInstance().getAllPointCallBack().hide(null);
            }
        }
    }

    /**
     * Reads the other two flags from fields. For example, updateFirst(false) with secondVisible
     * true hides the first point but keeps the combined point shown. With the second and third
     * flags both false, it hides the combined point too.
     */
    public void updateFirst(boolean first) {
        getInstance().setFirstVisible(first);
        if (getInstance().getFirstPointCallBack() != null) {
            if (first) {
                getInstance().getFirstPointCallBack().show(null);
            } else {
                getInstance().getFirstPointCallBack().hide(null);
            }
        }
        if (first || secondVisible || thirdVisible) {
            getInstance().setVisible(true);
            if (getInstance().getAllPointCallBack() != null) {
                getInstance().getAllPointCallBack().show(null);
            }
        } else {
            getInstance().setVisible(false);
            if (getInstance().getAllPointCallBack() != null) {
                getInstance().getAllPointCallBack().hide(null);
            }
        }
    }

    /**
     * Follows the same pattern for the second point: the combined state is the second flag ORed
     * with the stored first and third flags.
     */
    public void updateSecond(boolean second) {
        getInstance().setSecondVisible(second);
        if (getInstance().getSecondPointCallBack() != null) {
            if (second) {
                getInstance().getSecondPointCallBack().show(null);
            } else {
                getInstance().getSecondPointCallBack().hide(null);
            }
        }
        if (firstVisible || second || thirdVisible) {
            getInstance().setVisible(true);
            if (getInstance().getAllPointCallBack() != null) {
                getInstance().getAllPointCallBack().show(null);
            }
        } else {
            getInstance().setVisible(false);
            if (getInstance().getAllPointCallBack() != null) {
                getInstance().getAllPointCallBack().hide(null);
            }
        }
    }

    /**
     * Follows the same pattern for the third point. updateThird(true) always sets visible to true,
     * and it shows the combined point when that callback is registered, whatever the other flags
     * hold.
     */
    public void updateThird(boolean third) {
        getInstance().setThirdVisible(third);
        if (getInstance().getThirdPointCallBack() != null) {
            if (third) {
                getInstance().getThirdPointCallBack().show(null);
            } else {
                getInstance().getThirdPointCallBack().hide(null);
            }
        }
        if (firstVisible || secondVisible || third) {
            getInstance().setVisible(true);
            if (getInstance().getAllPointCallBack() != null) {
                getInstance().getAllPointCallBack().show(null);
            }
        } else {
            getInstance().setVisible(false);
            if (getInstance().getAllPointCallBack() != null) {
                getInstance().getAllPointCallBack().hide(null);
            }
        }
    }
}
