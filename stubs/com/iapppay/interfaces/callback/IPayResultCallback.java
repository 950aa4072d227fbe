// Stand-in for the payment service SDK's result callback.
package com.iapppay.interfaces.callback;

public interface IPayResultCallback {
    void onPayResult(int requestCode, String signvalue, String resultInfo);
}
