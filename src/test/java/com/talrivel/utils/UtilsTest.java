/*
 * Plain JUnit checks of MathUtils rounding and of ValidateUtil's phone and email checks and its
 * masking.
 */
package com.talrivel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void mathRoundsHalfUpAtScale() {
        // meeting_time = duration * playbili, whole seconds
        assertEquals(480.0, MathUtils.multiply(600, 0.8, 0), 0);
        assertEquals(1.1, MathUtils.multiply(7, 0.15, 1), 0);   // 1.05 exact, not 1.0499..
        // 2/3 = 0.666… rounds to 0.67, and 1/8 = 0.125 is exactly half and rounds up to 0.13,
        // where half-even rounding would give 0.12.
        assertEquals(0.67, MathUtils.divide(2, 3, 2), 0);
        assertEquals(0.13, MathUtils.divide(1, 8, 2), 0);
        assertEquals(2.0, MathUtils.divide(600, 300, 2), 0);
    }

    @Test
    public void validatesPhoneAndEmailAndHidesStars() {
        assertTrue(ValidateUtil.isMobile("13812345678"));
        assertFalse(ValidateUtil.isMobile("12812345678"));
        assertFalse(ValidateUtil.isMobile("1381234567"));
        assertFalse(ValidateUtil.isMobile("138123456789"));
        assertTrue(ValidateUtil.isEmail("li.ming@example.com.cn"));
        assertFalse(ValidateUtil.isEmail("li.ming@example"));
        assertFalse(ValidateUtil.isEmail("li ming@example.com"));

        assertEquals("138****5678", ValidateUtil.hideStar("13812345678"));
        // An email keeps the first character of its name, followed by three stars, and keeps its
        // domain; text that is neither a phone number nor an email comes back unchanged.
        assertEquals("l***@example.com", ValidateUtil.hideStar("lm@example.com"));
        assertEquals("学员-1", ValidateUtil.hideStar("学员-1"));
    }
}
