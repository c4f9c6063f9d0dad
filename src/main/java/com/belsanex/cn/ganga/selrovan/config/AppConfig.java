/*
 * Loads the app's channel settings once from a bundled resource and caches them in a shared
 * AppConfig. getInstance reads the resource through readResourceBytes and passes the bytes through
 * IBH.decodeXorVB1. It then checks a leading int and reads the fields and a ProductItem list in a
 * fixed order. Any failure is caught and printed, so callers always get an instance holding
 * defaults or whatever was read before the failure.
 */
package com.belsanex.cn.ganga.selrovan.config;

import com.belsanex.cn.ganga.base.IBH;
import com.belsanex.cn.ganga.base.IPR;
import com.belsanex.cn.ganga.base.IPW;
import com.belsanex.cn.ganga.base.IR;

import java.io.InputStream;
import java.util.ArrayList;

public class AppConfig {

    /**
     * Set on the first getInstance call and returned by every later one, even when that first load
     * failed.
     */
    private static AppConfig instance = null;

    public int orientation;

    /**
     * Empty strings and an empty list keep the fields non-null when the config cannot be read.
     */
    public AppConfig() {
        loginId = "";
        loginKey = "";
        appId = "";
        publicKey = "";
        privateKey = "";
        notifyUrl = "";
        items = new ArrayList();
    }

    public String loginId;
    public String loginKey;
    public String appId;
    public String publicKey;
    public String privateKey;
    public String notifyUrl;
    public ArrayList items;

    public static AppConfig getInstance() {
        if (instance != null) {
            return instance;
        }

        instance = new AppConfig();
        IPR reader = null;
        try {
            instance = new AppConfig();
            // A null from readResourceBytes makes this line throw, which lands in the catch below.
            reader = new IPR(IBH.decodeXorVB1(readResourceBytes().toByteArray(), 7));
            // The first int must equal this value, or parsing stops and the remaining fields keep
            // their defaults.
            if (reader.readI32() != 0x89090901) {
                throw new Exception();
            }

            // These reads follow the resource's layout exactly; reordering them would shift every
            // value read after the change.
            instance.loginId = reader.readUTF8AsStringWithLength(2);
            instance.loginKey = reader.readUTF8AsStringWithLength(2);
            instance.appId = reader.readUTF8AsStringWithLength(2);
            instance.publicKey = reader.readUTF8AsStringWithLength(2);
            instance.privateKey = reader.readUTF8AsStringWithLength(2);
            instance.orientation = reader.readI32();
            instance.notifyUrl = reader.readUTF8AsStringWithLength(2);

            // An item count comes before the records; a count of zero or less leaves the list
            // empty.
            int itemsLen = reader.readI32();
            instance.items.clear();
            for (int i = 0; i < itemsLen; i++) {
                ProductItem item = new ProductItem();
                item.waresId = reader.readI32();
                item.name = reader.readUTF8AsStringWithLength(2);
                item.price = reader.readI32();
                instance.items.add(item);
            }
        } catch (Throwable e) {
            // Errors are printed rather than thrown, so the instance assigned above is still
            // cached and returned.
            new Exception("don't find the necessary configuration file").printStackTrace();
        }

        return instance;
    }


    /**
     * Reads the whole resource into an IPW buffer in 1024-byte chunks and closes the stream either
     * way; it returns null if the stream is missing or a read fails.
     */
    private static IPW readResourceBytes() {
        InputStream is = null;
        try {
            is = AppConfig.class.getResourceAsStream(IR.Base() + new String(
                    ByteConstants.dataA));
            IPW output = new IPW();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer, 0, buffer.length)) >= 0) {
                output.write(buffer, 0, length);
            }
            return output;
        } catch (Throwable t) {
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable e) {

                }
            }

        }
    }


}
