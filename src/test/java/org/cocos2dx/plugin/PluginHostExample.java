/*
 * Runs one payment and one crash session end to end on a Robolectric activity and prints what each
 * produced, in the order a game would make the calls. Debug is switched on before paying so the
 * plugin logs. The looper is idled so the pay result arrives before resume and destroy pass
 * through PluginWrapper.
 */
package org.cocos2dx.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.crashlytics.android.Crashlytics;

import java.util.Hashtable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The start: plays the game's part
@RunWith(RobolectricTestRunner.class)
public class PluginHostExample {
    @Test
    public void run() {
        // Sends Robolectric's captured Log output to the console so the run can be read.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IPayPlugin pay = new IPayPlugin(activity);
        CrashAnalytics crash = new CrashAnalytics(activity);

        Hashtable<String, String> info = new Hashtable<String, String>();
        info.put("Debug", "true");
        pay.configDeveloperInfo(info);
        Hashtable<String, String> order = new Hashtable<String, String>();
        order.put("price", "600");
        order.put("extend", "pay_buyGold_100_7");
        order.put("sPayload", "order-1");
        pay.payForProduct(order);
        shadowOf(Looper.getMainLooper()).idle();
        PluginWrapper.onResume();
        PluginWrapper.onDestroy();

        // startSession must come first, because the later Crashlytics calls throw until a kit is
        // registered.
        crash.startSession("example-key");
        crash.setUserIdentifier("player-1");
        crash.setString("level|7");
        crash.pushLog("opened shop");
        System.out.println("versions: pay " + pay.getPluginVersion() + "/" + pay.getSDKVersion()
                + ", crash " + crash.getPluginVersion() + "/" + crash.getSDKVersion());
        Crashlytics kit = Crashlytics.getInstance();
        System.out.println("crash report holds user " + kit.userIdentifier + ", keys " + kit.keys + ", log " + kit.log);
    }
}
