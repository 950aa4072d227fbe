/*
 * Adapts the analytics plugin interface to Crashlytics through Fabric. startSession initializes
 * Fabric with the Java and NDK Crashlytics kits for the held Activity. The user identifier,
 * key-value strings, log lines and test crashes are forwarded to Crashlytics, and the remaining
 * calls do nothing. The forwarding calls rely on startSession having run first.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;

import io.fabric.sdk.android.Fabric;

import java.util.Hashtable;

public class CrashAnalytics implements InterfaceAnalytics {

    private Activity m_Activity = null;
    /**
     * The context must be an Activity, or the cast throws ClassCastException; Fabric is later
     * initialized with this Activity.
     */
    public CrashAnalytics(Context context) {
        m_Activity = (Activity)context;
    }
    public void startSession(String appKey) {
        // appKey is not used.
        Fabric.with(m_Activity, new Crashlytics(),new CrashlyticsNdk());
    }

    public void stopSession() {

    }

    public void setSessionContinueMillis(int millis) {

    }

    public void setCaptureUncaughtException(boolean isEnabled) {

    }

    public void setDebugMode(boolean isDebugMode) {
        Fabric.getLogger().setLogLevel(isDebugMode ? 1 : 6);
    }

    public void logError(String errorId, String message) {
    }

    public void logEvent(String eventId) {
    }

    public void logEvent(String eventId, Hashtable<String,String> paramMap) {
    }

    public void logTimedEventBegin(String eventId) {
    }

    public void logTimedEventEnd(String eventId) {
    }

    public String getSDKVersion() {
        return Crashlytics.getInstance().getVersion();
    }

    public String getPluginVersion() {
        return "0.0.1";
    }

    public void setUserIdentifier(String identifier) {
        Crashlytics.setUserIdentifier(identifier);
    }

    public void testCrash() {
        Crashlytics.getInstance().crash();
    }

    //args's formal must be xxx|xxxxx
    public void setString(String values)
    {
        // The bar is escaped because split takes a regex; "a|b|c" sets key a to b and drops c,
        // while "key|" splits to one part because trailing empty strings are removed, so nothing
        // is set.
        String[] _result = values.split("\\|");
        if(_result .length>=2)
        {
            String _key = _result[0];
            String _value = _result[1];
            Crashlytics.getInstance();
            Crashlytics.setString(_key, _value);
        }
    }

    public void pushLog(String msg)
    {
        Crashlytics.getInstance();
        Crashlytics.log(msg);
    }
}
