/*
 * Reports a payment plugin's result by logging the plugin's class name, the result code and the
 * message under the IAPWrapper tag.
 */
package org.cocos2dx.plugin;

import android.util.Log;

public class IAPWrapper {
    // no game engine here: the pay result is logged for the game to read
    public static void onPayResult(InterfaceIAP plugin, int ret, String msg) {
        Log.i("IAPWrapper", plugin.getClass().getSimpleName() + " result " + ret + ": " + msg);
    }
}
