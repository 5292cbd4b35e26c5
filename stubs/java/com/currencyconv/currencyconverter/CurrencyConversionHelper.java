// Stand-in for the maker's currency converter library (com.currencyconv.currencyconverter), which is
// not published: the app only constructs it and passes it to InAppHelper.
package com.currencyconv.currencyconverter;

import android.content.Context;

public class CurrencyConversionHelper {
    public CurrencyConversionHelper(Context context) {}
}
