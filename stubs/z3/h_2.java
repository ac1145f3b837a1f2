// Stand-in for the Google Mobile Ads SDK's ad value: a() currency code, b() precision 0..3, c() value in micros.
package z3;

public class h_2 {
    final String currencyCode;
    final int precision;
    final long micros;

    public h_2(String currencyCode, int precision, long micros) {
        this.currencyCode = currencyCode;
        this.precision = precision;
        this.micros = micros;
    }

    public String a() {
        return currencyCode;
    }

    public int b() {
        return precision;
    }

    public long c() {
        return micros;
    }
}
