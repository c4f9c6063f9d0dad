/*
 * Creates one PayExtendImpl from the first call's context and PayInfo, then sends this call and
 * every later one to that same object.
 */
package com.belsanex.cn.ganga.selrovan.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.IPayExtend;
import com.belsanex.cn.ganga.base.PayInfo;

public class PayExtendFactory implements IPayExtend {

    private PayExtendImpl payExtend;

    @Override
    public void payExtend(Context context,
            PayInfo payInfo) {
        if (payExtend == null) {
            payExtend = new PayExtendImpl(context, payInfo);
        }
        payExtend.payExtend(context, payInfo);
    }

}
