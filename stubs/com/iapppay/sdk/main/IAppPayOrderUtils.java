// Stand-in for the payment service SDK's order builder: the order's fields as one string, unsigned.
package com.iapppay.sdk.main;

public class IAppPayOrderUtils {
    private String appid, cporderid, appuserid, cpprivateinfo;
    private int waresid;
    private float price;

    public void setAppid(String appid) { this.appid = appid; }
    public void setWaresid(int waresid) { this.waresid = waresid; }
    public void setCporderid(String cporderid) { this.cporderid = cporderid; }
    public void setAppuserid(String appuserid) { this.appuserid = appuserid; }
    public void setPrice(float price) { this.price = price; }
    public void setCpprivateinfo(String cpprivateinfo) { this.cpprivateinfo = cpprivateinfo; }

    /**
     * privateKey is ignored here, while the real builder uses it to sign the order data.
     */
    public String getTransdata(String privateKey) {
        return "appid=" + appid + "&waresid=" + waresid + "&cporderid=" + cporderid
                + "&appuserid=" + appuserid + "&price=" + price + "&cpprivateinfo=" + cpprivateinfo;
    }
}
