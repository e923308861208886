/*
 * Robolectric check of the VerifyCode view: its code is four letters or digits and matches
 * ignoring case, but not with an extra or a missing character. A tap replaces the code with a new
 * one, which the view then accepts.
 */
package com.talrivel.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerifyCodeTest {

    @Test
    public void checksIgnoringCaseAndTapRenews() {
        VerifyCode view = new VerifyCode(RuntimeEnvironment.getApplication(), null);
        String code = view.code;
        assertTrue(code.matches("[0-9a-zA-Z]{4}"));
        assertTrue(view.isEqualsIgnoreCase(code.toUpperCase()));
        assertTrue(view.isEqualsIgnoreCase(code.toLowerCase()));
        assertFalse(view.isEqualsIgnoreCase(code + "x"));
        assertFalse(view.isEqualsIgnoreCase(code.substring(1)));

        view.performClick();
        assertNotEquals(code, view.code);
        assertTrue(view.isEqualsIgnoreCase(view.code));
    }
}
