// Stand-in for the aggregation framework that loads this adapter (not available here).
package com.belsanex.cn.ganga.base;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Big-endian reader over a byte array. */
public class IPR {
    private final ByteBuffer buffer;

    public IPR(byte[] data) {
        buffer = ByteBuffer.wrap(data);
    }

    public int readI32() {
        return buffer.getInt();
    }

    /** Reads a big-endian length of lengthBytes bytes, then that many bytes of UTF-8. */
    public String readUTF8AsStringWithLength(int lengthBytes) {
        int length = 0;
        for (int i = 0; i < lengthBytes; i++) {
            length = (length << 8) | (buffer.get() & 0xff);
        }
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
