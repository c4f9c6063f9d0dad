// Stand-in for the aggregation framework that loads this adapter (not available here).
package com.belsanex.cn.ganga.base;

import android.content.Context;

public abstract class Charger implements ICharger {

    // The framework's order server is not here: the order gets an id made on this machine.
    protected void createOrder(Context context, PayInfo payInfo, DoAfter doAfter, Object extra) {
        doAfter.afterSuccess(new SFOrder());
    }
}
