/*
 * AdConfig.GetIntDelay returns 3 while AdManager.debug is true and otherwise the value given to
 * SetIntDelay. The @After resets the shared static flag for later tests.
 */
package com.valmetor.princess.cake.ad.provider;

import static org.junit.Assert.assertEquals;

import com.valmetor.princess.cake.ad.AdManager;

import org.junit.After;
import org.junit.Test;

public class AdConfigTest {
    @After
    public void debugOff() {
        AdManager.debug = false;
    }

    @Test
    public void intDelayIsThreeWhileDebugIsOnAndTheStoredDelayWhenOff() {
        AdConfig.SetIntDelay(120);
        AdManager.debug = true;
        assertEquals(3, AdConfig.GetIntDelay());
        AdManager.debug = false;
        assertEquals(120, AdConfig.GetIntDelay());
    }
}
