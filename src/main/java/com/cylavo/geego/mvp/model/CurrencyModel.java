/*
 * Process-wide cache of Currency objects keyed by symbol, filled by mapWithData and read by get;
 * the ConcurrentHashMap lets different threads read and update it.
 */
package com.cylavo.geego.mvp.model;

import com.cylavo.geego.bean.Currency;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Currencies loaded so far, by symbol (scale and the like).
 */
public class CurrencyModel {

    private static final CurrencyModel INSTANCE = new CurrencyModel();

    private final ConcurrentHashMap<String, Currency> currencies = new ConcurrentHashMap<>();

    public static CurrencyModel instance() {
        return INSTANCE;
    }

    public Currency get(String symbol) {
        // The null check comes first because ConcurrentHashMap throws on a null key.
        return symbol == null ? null : currencies.get(symbol);
    }

    /**
     * Entries are added or replaced, never removed. Currencies with a null symbol are skipped,
     * since the map rejects null keys.
     */
    public void mapWithData(List<Currency> list) {
        if (list != null) {
            for (Currency currency : list) {
                if (currency != null && currency.getSymbol() != null) {
                    currencies.put(currency.getSymbol(), currency);
                }
            }
        }
    }
}
