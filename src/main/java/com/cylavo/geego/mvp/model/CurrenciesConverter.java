/*
 * Turns a list into its distinct symbols in first-seen order, reading each item's symbol through
 * the caller's CurrencyConverter.
 */
package com.cylavo.geego.mvp.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the distinct currency symbols of a list, for CurrenciesViewModel.loadCurrencies.
 */
public class CurrenciesConverter<T> {

    public List<String> convert(List<T> items, CurrencyConverter<T> converter) {
        List<String> symbols = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                // Null items are skipped without calling the converter. Null, empty and repeated
                // symbols are dropped, so symbols "A", "", "A", "B" give ["A", "B"], and a null
                // list gives an empty one.
                String symbol = item == null ? null : converter.getSymbol(item);
                if (!TextUtils.isEmpty(symbol) && !symbols.contains(symbol)) {
                    symbols.add(symbol);
                }
            }
        }
        return symbols;
    }

    public interface CurrencyConverter<T> {
        String getSymbol(@NonNull T item);
    }
}
