// Stand-in for the aggregation framework that loads this adapter (not available here).
package com.belsanex.cn.ganga.base;

public final class IR {

    /** Path of the resource where this channel's config ships. */
    public static String Base() {
        return "/ganga/channel_config.bin";
    }
}
