/*
 * Casts its argument to e_2 and returns the result of PremiumHelper$doInitialize$2.apply on it.
 */
package com.telriro.premiumhelper;

import f3.e_2;

import vc.l_2;

public final class PremiumHelperInitializerFunction implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        return PremiumHelper$doInitialize$2.apply((e_2) obj);
    }
}
