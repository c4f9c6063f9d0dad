/*
 * Starts an SDK payment for a PayExtendInfo whose item code is given directly rather than looked
 * up in the config items. payExtend stores the context and info and calls the inherited
 * createOrder with this object as the DoAfter callback. afterSuccess builds the PayParams and
 * starts the payment, and PayExtendResultListener reports the result through the info's
 * payCallback.
 */
package com.belsanex.cn.ganga.selrovan.stub;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.selrovan.config.AppConfig;
import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.PayExtend;
import com.belsanex.cn.ganga.base.PayExtendInfo;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFMoney;
import com.belsanex.cn.ganga.base.SFOrder;
import com.yyh.sdk.PayParams;
import com.yyh.sdk.YYHSDKAPI;

import java.math.BigDecimal;

public final class PayExtendImpl extends PayExtend implements DoAfter {

    private Context context;
    PayExtendInfo payExtendInfo;

    public PayExtendImpl(Context context, PayInfo payInfo) {
        this.context = context;
        // The cast throws ClassCastException unless the PayInfo is a PayExtendInfo.
        payExtendInfo = (PayExtendInfo) payInfo;
    }

    @Override
    public final void afterFailed(String message, Exception e) {
        if (this.payExtendInfo.payCallback != null) {
            this.payExtendInfo.payCallback.onFailed(message);
        }
    }

    @Override
    public final void afterSuccess(SFOrder order) {
        // Both branches start the same payment.
        if (this.payExtendInfo.isCharge) {
            startPayment(order);

        } else {
            startPayment(order);
        }
    }

    private void startPayment(SFOrder order) {
        // 注意，单位是元，而且是float型
        BigDecimal unitPrice = new BigDecimal(this.payExtendInfo.unitPrice);
        BigDecimal defaultCount = new BigDecimal(this.payExtendInfo.defaultCount);
        // Same conversion as ChargerImpl: unitPrice times defaultCount is passed to SFMoney as fen
        // and read back as yuan in a float.
        float price = SFMoney.createFromRMBFen(unitPrice).multiply(defaultCount)
                .valueOfRMBYuan().floatValue();

        // 支付
        PayParams payParams = new PayParams();
        // itemCode must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException.
        payParams.buildWaresid(Integer.valueOf(payExtendInfo.itemCode))
                .buildWaresName(this.payExtendInfo.itemName)
                .buildCporderid(order.orderId)
                .buildPrice(price)

                .buildCpprivateinfo("")

                .buildNotifyurl(AppConfig.getInstance().notifyUrl);
        // The stored context must be an Activity, or this cast throws.
        YYHSDKAPI.startPay((Activity) context, payParams,
                new PayExtendResultListener(this));
    }

    @Override
    public final void payExtend(Context context, PayInfo payInfo) {
        this.context = context;
        this.payExtendInfo.isCharge = false;
        payExtendInfo = (PayExtendInfo) payInfo;
        createOrder(context, this.payExtendInfo, this, null);
    }

}
