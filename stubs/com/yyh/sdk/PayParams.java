// Stand-in for the channel SDK (sign-in and billing service, not available here).
package com.yyh.sdk;

public class PayParams {
    public int waresId;
    public String waresName;
    public String cpOrderId;
    public float price;
    public String cpPrivateInfo;
    public String notifyUrl;

    public PayParams buildWaresid(int waresId) {
        this.waresId = waresId;
        return this;
    }

    public PayParams buildWaresName(String waresName) {
        this.waresName = waresName;
        return this;
    }

    public PayParams buildCporderid(String cpOrderId) {
        this.cpOrderId = cpOrderId;
        return this;
    }

    public PayParams buildPrice(float price) {
        this.price = price;
        return this;
    }

    public PayParams buildCpprivateinfo(String cpPrivateInfo) {
        this.cpPrivateInfo = cpPrivateInfo;
        return this;
    }

    public PayParams buildNotifyurl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
        return this;
    }
}
