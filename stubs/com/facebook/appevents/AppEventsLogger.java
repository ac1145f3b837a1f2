// Stand-in for the Facebook SDK's app events logger: each event and purchase is written to the log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle params) {
        Log.i("AppEventsLogger", eventName + " " + params);
    }

    public void logPurchase(BigDecimal amount, Currency currency) {
        Log.i("AppEventsLogger", "purchase " + amount + " " + currency.getCurrencyCode());
    }
}
