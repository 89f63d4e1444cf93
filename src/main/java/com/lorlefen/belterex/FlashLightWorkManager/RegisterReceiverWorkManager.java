/*
 * Work task that registers a FlashBlinkingReceiver for phone state broadcasts on the worker's
 * context, then reports success at once.
 */
package com.lorlefen.belterex.FlashLightWorkManager;

import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lorlefen.belterex.FlashLightReceivers.FlashBlinkingReceiver;

public class RegisterReceiverWorkManager extends Worker {
    private Context mContext;

    public RegisterReceiverWorkManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        FlashBlinkingReceiver receiver = new FlashBlinkingReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PHONE_STATE");
        // For ordered broadcasts, priority 999 puts this receiver ahead of ones with lower
        // priority.
        filter.setPriority(999);
        // Each run registers a new receiver instance; none is unregistered here.
        mContext.registerReceiver(receiver, filter);

        return Result.success();
    }
}
