// Stand-in for the aggregation framework that loads this adapter (not available here).
package com.belsanex.cn.ganga.base;

import java.math.BigDecimal;

public final class SFMoney {
    private final BigDecimal fen;

    private SFMoney(BigDecimal fen) {
        this.fen = fen;
    }

    public static SFMoney createFromRMBFen(BigDecimal fen) {
        return new SFMoney(fen);
    }

    public SFMoney multiply(BigDecimal factor) {
        return new SFMoney(fen.multiply(factor));
    }

    public BigDecimal valueOfRMBYuan() {
        return fen.movePointLeft(2);
    }
}
