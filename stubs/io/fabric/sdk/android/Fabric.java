// Stand-in for the crash-report SDK's core: keeps the kits it started and a log level.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static class Logger {
        public int logLevel = 4;

        public void setLogLevel(int logLevel) { this.logLevel = logLevel; }
    }

    private static final Logger logger = new Logger();
    private static Kit[] kits = new Kit[0];

    /**
     * Ignores the context and just stores the kits, which real Fabric starts with it.
     */
    public static void with(Context context, Kit... started) {
        kits = started;
    }

    public static Logger getLogger() {
        return logger;
    }

    public static <T extends Kit> T getKit(Class<T> type) {
        for (Kit kit : kits) {
            if (type.isInstance(kit)) return type.cast(kit);
        }
        return null;
    }
}
