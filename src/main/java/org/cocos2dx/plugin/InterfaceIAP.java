/*
 * Result codes that payment plugins pass as ret to IAPWrapper.onPayResult.
 */
package org.cocos2dx.plugin;

public interface InterfaceIAP {
    public static final int PAYRESULT_SUCCESS = 0;
    public static final int PAYRESULT_FAIL = 1;
    public static final int PAYRESULT_CANCEL = 2;
}
