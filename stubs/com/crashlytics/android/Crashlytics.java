// Stand-in for the crash-report SDK's Crashlytics kit: keeps what a crash report would carry.
package com.crashlytics.android;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Crashlytics extends Kit {
    public String userIdentifier;
    public final Map<String, String> keys = new HashMap<String, String>();
    public final List<String> log = new ArrayList<String>();

    public static Crashlytics getInstance() {
        Crashlytics kit = Fabric.getKit(Crashlytics.class);
        if (kit == null) throw new IllegalStateException("Fabric was not started with Crashlytics");
        return kit;
    }

    /**
     * Returns a fixed string here, where the real kit reports its own SDK version.
     */
    public String getVersion() {
        return "0.1-stand-in";
    }

    public void crash() {
        throw new RuntimeException("Forced test crash");
    }

    public static void setUserIdentifier(String identifier) { getInstance().userIdentifier = identifier; }
    public static void setString(String key, String value) { getInstance().keys.put(key, value); }
    public static void log(String msg) { getInstance().log.add(msg); }
}
