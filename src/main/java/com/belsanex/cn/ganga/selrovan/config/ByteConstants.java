/*
 * Holds constant byte arrays; dataA is turned into a String and appended to the resource base path
 * in AppConfig.readResourceBytes.
 */
package com.belsanex.cn.ganga.selrovan.config;

public final class ByteConstants {
    public final static byte[] dataA = new byte[]{};
    public final static byte[] dataB = new byte[]{};
    public final static byte[] dataC = new byte[]{};
    public final static byte[] dataD = new byte[]{
    };
}
