/*
 * Does double arithmetic through BigDecimal built from each value's decimal string, so results
 * match the written decimals.
 */
package com.seltemex.layout.util;

import com.ylwl.fixpatch.AntilazyLoad;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额与数值的精确运算（BigDecimal）
 */
public class AmountUtils {

    public AmountUtils() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static double multiply(double v1, double v2) {
        // Example: multiply(0.1, 3) gives 0.3, where plain 0.1 * 3 gives 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double subtract(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * 相除，如毫秒数除以1000得到秒数
     */
    public static double toSeconds(double v1, double v2) {
        // Ten decimal places, rounded half up: 1500 / 1000 gives 1.5 and 1 / 3 gives 0.3333333333.
        // A zero divisor throws ArithmeticException.
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), 10, RoundingMode.HALF_UP).doubleValue();
    }
}
