/*
 * Callback whose kind, fixed at construction, selects the action: kind 0 reports the argument as a
 * Throwable through PremiumHelper.onError for the PremiumHelper held in target, and any other kind
 * runs the TotoRegisterWorker companion's apply on target, as a u_2, and the argument.
 */
package com.telriro.premiumhelper;

import androidx.work.u_2;

import com.telriro.premiumhelper.toto.TotoRegisterWorker;

import f3.e_2;

import vc.l_2;

public final class PremiumHelperOrTotoWorkerFunction implements l_2 {
    public final int kind;
    public final Object target;

    public PremiumHelperOrTotoWorkerFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PremiumHelper.onError((PremiumHelper) this.target, (Throwable) obj);
            default:
                return ((TotoRegisterWorker.Companion) null).apply((u_2) this.target, (e_2) obj);
        }
    }
}
