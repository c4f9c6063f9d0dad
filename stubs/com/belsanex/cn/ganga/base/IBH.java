// Stand-in for the aggregation framework that loads this adapter (not available here).
package com.belsanex.cn.ganga.base;

public final class IBH {

    // Decodes nothing: this channel's config ships plain, so the bytes are handed on as they are.
    public static byte[] decodeXorVB1(byte[] data, int key) {
        return data;
    }
}
