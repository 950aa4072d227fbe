/*
 * Empty marker type for analytics plugins; it declares no methods.
 */
package org.cocos2dx.plugin;

public interface InterfaceAnalytics {
}
