/*
 * Passes each accepted object, cast to Throwable, to PremiumHelper.reportError.
 */
package com.telriro.premiumhelper;

import q0.b_2;

public final class PremiumHelperErrorReporterConsumer implements b_2 {
    @Override // q0.b_2
    public final void accept(Object obj) {
        PremiumHelper.reportError((Throwable) obj);
    }
}
