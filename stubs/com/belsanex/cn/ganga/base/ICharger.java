// Stand-in for the aggregation framework that loads this adapter (not available here).
package com.belsanex.cn.ganga.base;

import android.content.Context;

public interface ICharger {
    void pay(Context context, PayInfo payInfo);

    void charge(Context context, PayInfo payInfo);
}
