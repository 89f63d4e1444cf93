/*
 * Supplies a value chosen by the kind fixed at construction: kind 0 returns
 * PremiumHelper.provideValue(), and every other kind, such as 1, returns
 * ErrorHandlingUtilsKt.provideValue().
 */
package com.telriro.premiumhelper;

import com.telriro.premiumhelper.util.ErrorHandlingUtilsKt;

public final class PremiumHelperOrErrorUtilsSupplier implements vc.a_2 {
    public final int kind;

    public PremiumHelperOrErrorUtilsSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PremiumHelper.provideValue();
            default:
                return ErrorHandlingUtilsKt.provideValue();
        }
    }
}
