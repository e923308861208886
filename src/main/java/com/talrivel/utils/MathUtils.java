/*
 * Rounds products and quotients half-up through BigDecimal built from each double's decimal text,
 * e.g. multiply(1.005, 100, 0) gives 101 and divide(2, 3, 2) gives 0.67.
 */
package com.talrivel.utils;

import java.math.BigDecimal;

/**
 * 精确计算（四舍五入）
 */
public class MathUtils {

    /**
     * v1 * v2，保留 scale 位小数
     */
    public static double multiply(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2))
                .setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * v1 / v2，保留 scale 位小数
     */
    public static double divide(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
