// Stand-in for the aggregation framework that loads this adapter (not available here).
package com.belsanex.cn.ganga.base;

import java.util.concurrent.atomic.AtomicLong;

public class SFOrder {
    private static final AtomicLong next = new AtomicLong(System.currentTimeMillis());

    public final String orderId = "SF" + next.getAndIncrement();
}
