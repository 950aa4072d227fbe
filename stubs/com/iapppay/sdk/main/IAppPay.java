// Stand-in for the payment service SDK: billing is not rebuilt, so it answers unpaid (3).
// Only a test may set resultCode to 0 (paid), 2 (cancelled) or another code.
package com.iapppay.sdk.main;

import android.app.Activity;

import com.iapppay.interfaces.callback.IPayResultCallback;

public class IAppPay {
    public static int resultCode = 3;

    public static void startPay(Activity activity, String params, IPayResultCallback callback) {
        // Calls back at once, where the real SDK first opens its payment screen.
        callback.onPayResult(resultCode, null, "order " + params + " answered " + resultCode);
    }
}
