package com.dortefen.client.framework.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdCardUtilsTest {

    @Test
    public void eighteenCharacterNumbersNeedTheirCheckCode() {
        assertTrue(IdCardUtils.simpleVerifyCode("440301199001011234"));
        assertTrue(IdCardUtils.simpleVerifyCode("11010519491231002X"));
        assertTrue(IdCardUtils.simpleVerifyCode("11010519491231002x"));
        assertFalse(IdCardUtils.simpleVerifyCode("440301199001011235"));
        assertFalse(IdCardUtils.simpleVerifyCode("44030119900101123X"));
    }

    @Test
    public void otherLengthsAndLettersAreRejectedButOldFifteenDigitNumbersPass() {
        assertTrue(IdCardUtils.simpleVerifyCode("110105491231002"));
        assertFalse(IdCardUtils.simpleVerifyCode("11010549123100X"));
        assertFalse(IdCardUtils.simpleVerifyCode("4403011990010112"));
        assertFalse(IdCardUtils.simpleVerifyCode("A40301199001011234"));
        assertFalse(IdCardUtils.simpleVerifyCode(null));
    }
}
