/*
 * Runs a purchase through the payment SDK. pay and charge record the context and PayInfo, then ask
 * the inherited createOrder for an order, with this object as the DoAfter callback. afterSuccess
 * looks up the matching config item and starts the SDK payment, and PayResultListener forwards the
 * result to the PayInfo callback. afterFailed and the listener read the stored payInfo, so they
 * see whichever PayInfo was set last.
 */
package com.belsanex.cn.ganga.selrovan.stub;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.selrovan.config.AppConfig;
import com.belsanex.cn.ganga.selrovan.config.ProductItem;
import com.belsanex.cn.ganga.base.Charger;
import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFMoney;
import com.belsanex.cn.ganga.base.SFOrder;
import com.yyh.sdk.PayParams;
import com.yyh.sdk.YYHSDKAPI;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class ChargerImpl extends Charger implements DoAfter {

    private Context context;
    /**
     * Package-visible so PayResultListener can reach the caller's payCallback.
     */
    PayInfo payInfo;

    @Override
    public final void pay(Context context, PayInfo payInfo) {
        this.context = context;
        payInfo.isCharge = false;
        this.payInfo = payInfo;
        createOrder(context, payInfo, this, null);
    }

    @Override
    public final void charge(Context context, PayInfo payInfo) {
        this.context = context;
        payInfo.isCharge = true;
        this.payInfo = payInfo;
        createOrder(context, payInfo, this, null);
    }

    @Override
    public final void afterFailed(String message, Exception e) {
        if (this.payInfo.payCallback != null) {
            this.payInfo.payCallback.onFailed(message);
        }
    }

    @Override
    public final void afterSuccess(SFOrder order) {
        // Both branches start the same payment; isCharge does not change the flow here.
        if (this.payInfo.isCharge) {

            startPayment(order);

        } else {

            startPayment(order);
        }
    }

    private void startPayment(SFOrder order) {
        String itemName = this.payInfo.itemName;
        ArrayList items = AppConfig.getInstance().items;
        int itemsLen = items.size();
        ProductItem item = null;
        // The first item whose name equals itemName wins if its price equals unitPrice times
        // defaultCount or is 0; for example, unitPrice 600 and defaultCount 2 need an item priced
        // 1200.
        for (int i = 0; i < itemsLen; i++) {
            item = (ProductItem) items.get(i);
            if (item.name.equals(itemName) && item.price == payInfo.unitPrice
                    * payInfo.defaultCount) {
                break;
            }
            if (item.name.equals(itemName) && item.price == 0) {
                break;
            }
            // Reset so that item is null after the loop when nothing matched.
            item = null;
        }

        if (item == null) {
            // With no match the method logs and returns, and no payCallback is called.
            Log.e("ganga", "计费点没有找到");
            return;
        }

        // 注意，单位是元，而且是float型
        BigDecimal unitPrice = new BigDecimal(this.payInfo.unitPrice);
        BigDecimal defaultCount = new BigDecimal(this.payInfo.defaultCount);
        // The total is unitPrice times defaultCount, handed to SFMoney as fen and taken back as
        // yuan in a float.
        float price = SFMoney.createFromRMBFen(unitPrice).multiply(defaultCount)
                .valueOfRMBYuan().floatValue();

        // 支付
        PayParams payParams = new PayParams();
        payParams.buildWaresid(item.waresId)
                .buildWaresName(this.payInfo.itemName)
                .buildCporderid(order.orderId)
                .buildPrice(price)
                .buildCpprivateinfo("")
                .buildNotifyurl(AppConfig.getInstance().notifyUrl);
        // The stored context must be an Activity, or this cast throws ClassCastException.
        YYHSDKAPI.startPay((Activity) context, payParams,
                new PayResultListener(this));
    }

}
