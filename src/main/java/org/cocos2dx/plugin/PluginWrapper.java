package org.cocos2dx.plugin;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class PluginWrapper {
    private static final List<PluginListener> listeners = new ArrayList<PluginListener>();

    public static void addListener(PluginListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(PluginListener listener) {
        listeners.remove(listener);
    }

    public static void runOnMainThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // a listener may remove itself: walk a copy
    public static void onResume() {
        for (PluginListener listener : new ArrayList<PluginListener>(listeners)) listener.onResume();
    }

    public static void onDestroy() {
        for (PluginListener listener : new ArrayList<PluginListener>(listeners)) listener.onDestroy();
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        for (PluginListener listener : new ArrayList<PluginListener>(listeners)) {
            handled |= listener.onActivityResult(requestCode, resultCode, data);
        }
        return handled;
    }
}
