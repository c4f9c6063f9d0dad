// Stand-in for the aggregation framework that loads this adapter (not available here).
package com.belsanex.cn.ganga.base;

import android.content.Context;

public interface IPayExtend {
    void payExtend(Context context, PayInfo payInfo);
}
