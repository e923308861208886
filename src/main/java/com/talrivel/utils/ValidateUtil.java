/*
 * Checks mobile numbers and e-mail addresses by whole-string regex and masks them for display;
 * null fails both checks, so hideStar(null) returns null.
 */
package com.talrivel.utils;

/**
 * 校验工具
 */
public class ValidateUtil {

    /**
     * 手机号：1 开头，第二位 3-9，共 11 位
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * 隐藏手机号中间四位（138****5678）、邮箱@前除首字符外的部分（a***@b.com），其它原样返回
     */
    public static String hideStar(String str) {
        if (isMobile(str)) {
            return str.substring(0, 3) + "****" + str.substring(7);
        }
        if (isEmail(str)) {
            return str.charAt(0) + "***" + str.substring(str.indexOf('@'));
        }
        return str;
    }
}
