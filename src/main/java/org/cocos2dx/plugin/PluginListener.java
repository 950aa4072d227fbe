/*
 * Activity events that PluginWrapper forwards to each registered plugin.
 */
package org.cocos2dx.plugin;

import android.content.Intent;

public interface PluginListener {
    void onResume();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();
}
