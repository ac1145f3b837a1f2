// Stand-in for the Facebook SDK's app events logger: each event and purchase is written to the log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class o_2 {
    public static o_2 d(Context context) {
        return new o_2();
    }

    public void b(String eventName, Bundle params) {
        Log.i("o_2", eventName + " " + params);
    }

    public void c(BigDecimal amount, Currency currency) {
        Log.i("o_2", "purchase " + amount + " " + currency.getCurrencyCode());
    }
}
