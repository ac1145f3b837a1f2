// Stand-in for the Google Mobile Ads SDK's ad value: currency code, precision 0..3, value in micros.
package com.google.android.gms.ads;

public class AdValue {
    final String currencyCode;
    final int precision;
    final long micros;

    public AdValue(String currencyCode, int precision, long micros) {
        this.currencyCode = currencyCode;
        this.precision = precision;
        this.micros = micros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getPrecisionType() {
        return precision;
    }

    public long getValueMicros() {
        return micros;
    }
}
