// Stand-in for the crash-report SDK's native-crash kit: a kit, nothing more.
package com.crashlytics.android.ndk;

import io.fabric.sdk.android.Kit;

/**
 * Empty here, while the real kit sets up native crash reporting.
 */
public class CrashlyticsNdk extends Kit {
}
