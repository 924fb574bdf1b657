package come.best.my.wawa.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic on decimal strings through BigDecimal, so sums carry no float error.
 */
public class Arith {

    /**
     * Product of two decimal strings, unrounded (e.g. "2" x "3.50" = "7.00").
     */
    public static String mul(String v1, String v2) {
        // Both strings must be plain decimals, otherwise BigDecimal throws. The result's scale is
        // the sum of both scales.
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toPlainString();
    }

    /**
     * Sum of two decimal strings with two decimals (e.g. "7.00" + "1.20" = "8.20").
     */
    public static String addtostring(String v1, String v2) {
        // HALF_UP, e.g. "0.005" + "0" gives "0.01".
        return new BigDecimal(v1).add(new BigDecimal(v2)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
