/*
 * Callback used for two unrelated jobs, chosen by the kind fixed at construction: kind 0 passes
 * target and the argument to the AcknowledgePurchaseWorker companion's apply, and any other kind
 * hands target and a PHResult to PhSecretSettingsActivity$initItems$1$1.onResult.
 */
package com.telriro.premiumhelper;

import androidx.work.u_2;

import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity;
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity$initItems$1$1;
import com.telriro.premiumhelper.util.PHResult;

import f3.e_2;

import vc.l_2;

public final class AcknowledgeOrSecretItemsFunction implements l_2 {
    public final int kind;
    /**
     * target must match kind: a u_2 for kind 0 and a PhSecretSettingsActivity otherwise, or invoke
     * fails its cast.
     */
    public final Object target;

    public AcknowledgeOrSecretItemsFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ((AcknowledgePurchaseWorker.Companion) null).apply((u_2) this.target, (e_2) obj);
            default:
                return PhSecretSettingsActivity$initItems$1$1.onResult((PhSecretSettingsActivity) this.target, (PHResult) obj);
        }
    }
}
