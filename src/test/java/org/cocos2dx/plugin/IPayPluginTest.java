/*
 * Drives IPayPlugin through the stubbed payment service and reads each outcome from the single
 * IAPWrapper log line. Each service code maps to a plugin result, and a malformed extend string
 * fails before the service is called. The Debug setting switches the plugin's own log on and off,
 * and activity events reach the plugin through PluginWrapper until it is destroyed.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.iapppay.sdk.main.IAppPay;

import java.util.Hashtable;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IPayPluginTest {
    private final IPayPlugin plugin = new IPayPlugin(Robolectric.buildActivity(Activity.class).setup().get());

    @After
    public void unload() {
        // IAppPay.resultCode and PluginWrapper's listener list are both static, so each test
        // restores the unpaid code and detaches its plugin; otherwise the next test would inherit
        // both.
        IAppPay.resultCode = 3;
        plugin.onDestroy();
    }

    private static List<ShadowLog.LogItem> log() {
        return ShadowLog.getLogsForTag("cocos2dx-IPayPlugin");
    }

    private String pay(String extend) {
        Hashtable<String, String> order = new Hashtable<String, String>();
        order.put("price", "600");
        order.put("extend", extend);
        order.put("sPayload", "order-1");
        plugin.payForProduct(order);
        // Runs the tasks posted to the main looper, so a result the plugin reports there is logged
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> results = ShadowLog.getLogsForTag("IAPWrapper");
        assertEquals(1, results.size());
        return results.get(0).msg;
    }

    @Test
    public void wrapperForwardsTheActivityUntilDestroy() {
        PluginWrapper.onResume();
        assertEquals("IPayPlugin resume", log().get(0).msg);
        // True means the plugin claimed the activity result.
        assertTrue(PluginWrapper.onActivityResult(1, Activity.RESULT_OK, null));
        PluginWrapper.onDestroy();
        // Clearing drops the first resume line, so an empty log afterwards shows that onDestroy
        // unregistered the plugin.
        ShadowLog.clear();
        PluginWrapper.onResume();
        assertTrue(log().isEmpty());
    }

    @Test
    public void unpaidServiceReportsFail() {
        // Service code 3 maps to PAYRESULT_FAIL (1), and the service's resultInfo becomes the
        // message.
        assertEquals("IPayPlugin result 1: order order-1 answered 3", pay("pay_buyGold_100_7"));
    }

    @Test
    public void paidAndCancelledReportTheirResults() {
        // Code 0 reports 0 with the plugin's own text; code 2 reports 2 with the service's text.
        IAppPay.resultCode = 0;
        assertEquals("IPayPlugin result 0: pay success", pay("pay_buyGold_100_7"));
        ShadowLog.clear();
        IAppPay.resultCode = 2;
        assertEquals("IPayPlugin result 2: order order-1 answered 2", pay("pay_buyGold_100_7"));
    }

    @Test
    public void unknownCodeShowsToastAndReportsFail() {
        // An unrecognized code is expected both to toast the service text and to report fail.
        IAppPay.resultCode = 9;
        assertEquals("IPayPlugin result 1: order order-1 answered 9", pay("pay_buyGold_100_7"));
        assertEquals("order order-1 answered 9", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badOrderFailsWithoutCallingTheService() {
        // The service is set to pay, yet an extend string with one field fewer must still give
        // fail, which shows the order was rejected before startPay.
        IAppPay.resultCode = 0;
        assertTrue(pay("pay_buyGold_100").startsWith("IPayPlugin result 1: "));
    }

    @Test
    public void debugSettingTurnsTheLogOffAndOn() {
        Hashtable<String, String> info = new Hashtable<String, String>();
        info.put("Debug", "false");
        plugin.configDeveloperInfo(info);
        ShadowLog.clear();
        plugin.onResume();
        assertTrue(log().isEmpty());
        info.put("Debug", "true");
        plugin.configDeveloperInfo(info);
        plugin.onResume();
        assertEquals("IPayPlugin resume", log().get(0).msg);
    }
}
