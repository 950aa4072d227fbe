// Stand-in for the crash-report SDK's kit type: a part Fabric starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
