/*
 * Keeps one static, process-wide list of plugin listeners and passes the host activity's resume,
 * activity-result and destroy events to each of them in the order they were added. Plugins join
 * with addListener and leave with removeListener, so a plugin that never leaves keeps getting
 * events. runOnMainThread only queues work on the main looper; it does not run it at once.
 */
package org.cocos2dx.plugin;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PluginWrapper {
    // a listener may remove itself: each loop walks a snapshot
    private static final List<PluginListener> listeners = new CopyOnWriteArrayList<PluginListener>();

    /**
     * Adding the same listener twice registers it twice, and one removeListener call drops only
     * one copy.
     */
    public static void addListener(PluginListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(PluginListener listener) {
        listeners.remove(listener);
    }

    public static void runOnMainThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void onResume() {
        for (PluginListener listener : listeners) listener.onResume();
    }

    public static void onDestroy() {
        for (PluginListener listener : listeners) listener.onDestroy();
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        for (PluginListener listener : listeners) {
            // Uses |= rather than || so every listener still sees the result after one has claimed
            // it; the answer is true if any listener returned true.
            handled |= listener.onActivityResult(requestCode, resultCode, data);
        }
        return handled;
    }
}
