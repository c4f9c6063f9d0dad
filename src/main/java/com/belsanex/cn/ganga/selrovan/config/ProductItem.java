/*
 * Item record filled by AppConfig; ChargerImpl.startPayment matches on its name and price.
 */
package com.belsanex.cn.ganga.selrovan.config;

public final class ProductItem {
    public int waresId;
    public String name;
    public int price;

    public ProductItem() {
        waresId = 4;
        name = "";
        price = 100;
    }
}
