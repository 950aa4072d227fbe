/*
 * Bridges payment requests from the cocos2d-x IAP wrapper to the IAppPay SDK. The constructor
 * registers the plugin with PluginWrapper as a lifecycle listener, and onDestroy removes it.
 * payForProduct parses the product table and schedules IAppPay.startPay on the main thread. The
 * SDK callback turns its request code into a success, fail or cancel result reported through
 * IAPWrapper.onPayResult. The debug flag gates all logging through debugLog and is set by the
 * constructor, configDeveloperInfo or setDebugMode.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPay;
import com.iapppay.sdk.main.IAppPayOrderUtils;

import java.util.Hashtable;

public class IPayPlugin implements InterfaceIAP, PluginListener {
    // 请开发者检查相关信息是否填写正确
    public static final String appid = "YOUR_APP_ID";
    // 商户私玥
    public static final String privateKey = "YOUR_PRIVATE_KEY";
    public static final String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDPJmrO2n5qNNfiXM1hAUJlcOL95J2MZ8FJI9HYmD+GuFn9K75KFNEjdc3ZaRRmjSW6GA1ZLJ2Ddgf8XWjXZ5g1sO5y6zQWrq9OZpk6plKjAKF8LEfJyS7zClOG/ziUNj164GShMWOTmJ0xdLX6wTG/QYQ4DLu43gi1Y+RZbwkSGQIDAQAB";

    private Activity context;
    private boolean paying = false;
    private boolean debug;

    public IPayPlugin(Context context) {
        this.context = (Activity) context;
        // Logging starts enabled so configDeveloperInfo logs its input before the Debug entry can
        // turn logging off.
        this.debug = true;
        PluginWrapper.addListener(this);
    }

    private void debugLog(String msg) {
        if (debug) {
            Log.d("cocos2dx-IPayPlugin", msg);
        }
    }

    public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
        debugLog("configDeveloperInfo");
        debugLog(cpInfo.toString());

        // cpInfo must contain a Debug entry, or get returns null and equals throws; any value
        // other than exactly "true" disables logging.
        debug = (cpInfo.get("Debug").equals("true"));
    }


    public void setDebugMode(boolean debug) {
        this.debug = debug;
    }

    public String getSDKVersion() {
        return "1.0.0";
    }

    public String getPluginVersion() {
        return "1.0";
    }

    public void payForProduct(Hashtable<String, String> cpInfo) {
        debugLog("payForProduct");
        debugLog(cpInfo.toString());

        // A missing entry, a too-short extend, or a non-numeric price or order id throws inside
        // this block and is reported as PAYRESULT_FAIL. Errors inside the scheduled Runnable
        // happen later on the main thread and are not caught here.
        try {
            // price arrives in hundredths, so "150" becomes 1.5.
            String desc = cpInfo.get("desc");
            String extend = cpInfo.get("extend");
            // 已经转换过，高2位为小数点的元
            float price = Float.parseFloat(cpInfo.get("price")) / 100;
            // extend must split on underscores into at least four parts: for "x_buy_lvl2_42",
            // actionName is "buy", args is "lvl2" and orderid is 42, and the first part is not
            // read.
            final String[] cbArgs = extend.split("_");

            String actionName = cbArgs[1];
            String args = cbArgs[2];
            final int orderid = Integer.parseInt(cbArgs[3]);
            // sPayload is passed as startPay's order argument.
            final String cporderid = cpInfo.get("sPayload");

            final Runnable r = new Runnable() {
                public void run() {

                    IAppPay.startPay(context, cporderid,
                            new IPayResultCallback() {

                                @Override
                                public void onPayResult(int requestCode, String signvalue,
                                                        String resultInfo) {
                                    // Only codes 0, 2 and 3 map to distinct results; every other
                                    // code also shows resultInfo in a long Toast and reports
                                    // PAYRESULT_FAIL.
                                    switch (requestCode) {
                                        case 0:
                                            //支付成功
                                            debugLog("pay success");
                                            // 处理支付成功的回调
                                            IAPWrapper.onPayResult(IPayPlugin.this,
                                                    InterfaceIAP.PAYRESULT_SUCCESS,
                                                    "pay success");
                                            break;
                                        case 3:
                                            //支付失败
                                            // 处理支付失败的回调
                                            debugLog("pay fail" + resultInfo);
                                            IAPWrapper.onPayResult(IPayPlugin.this,
                                                    InterfaceIAP.PAYRESULT_FAIL,
                                                    resultInfo);
                                            break;
                                        case 2:
                                            //支付取消
                                            // 处理支付取消的回调
                                            debugLog("pay cancel" + resultInfo);
                                            IAPWrapper.onPayResult(IPayPlugin.this,
                                                    InterfaceIAP.PAYRESULT_CANCEL,
                                                    resultInfo);
                                            break;
                                        default:
                                            Toast.makeText(context, resultInfo,
                                                    Toast.LENGTH_LONG).show();
                                            debugLog("pay fail" + resultInfo);
                                            IAPWrapper.onPayResult(IPayPlugin.this,
                                                    InterfaceIAP.PAYRESULT_FAIL,
                                                    resultInfo);
                                            break;

                                    }
                                    // This runs after every branch, so each callback also logs the
                                    // raw code, signature value and info.
                                    debugLog("requestCode:" + requestCode + ",signvalue:" + signvalue + ",resultInfo:" + resultInfo);
                                }
                            });
                }
            };
            // payForProduct returns right after scheduling, and the outcome arrives only through
            // the callback.
            PluginWrapper.runOnMainThread(r);

        } catch (Exception e) {
            // getMessage may be null, and that null is then passed on as the result info.
            IAPWrapper.onPayResult(this, InterfaceIAP.PAYRESULT_FAIL, e.getMessage());

        }
    }
    @Override
    public void onResume() {
        debugLog("IPayPlugin resume");
    }

    public void onPause() {
    }

    public void onDestroy() {
        // Removes the listener added in the constructor.
        PluginWrapper.removeListener(this);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is always reported as handled without being inspected.
        return true;
    }

    private String getTransdata(String actionName, String args, int orderid,
                                float price, String cporderid) {
        IAppPayOrderUtils orderUtils = new IAppPayOrderUtils();
        orderUtils.setAppid(appid);
        orderUtils.setWaresid(orderid);
        orderUtils.setCporderid(cporderid);
        orderUtils.setAppuserid(actionName);
        orderUtils.setPrice(price);
        orderUtils.setCpprivateinfo(args);

        return orderUtils.getTransdata(privateKey);
    }
}
