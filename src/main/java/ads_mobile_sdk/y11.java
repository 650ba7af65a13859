package ads_mobile_sdk;

/**
 * How a signal value is written as text: numbers are scaled (multiplier), cut to a number of
 * decimals or rounded down to a multiple of roundTo; objects and arrays are flattened with the
 * given separators, keeping at most limit entries and dropping entries longer than maxLength (0:
 * no bound).
 */
public final class y11 {
    public boolean hasMultiplier;
    public double multiplier = 1.0;
    public boolean hasDecimals;
    public int decimals = -1;
    public boolean hasRoundTo;
    public long roundTo = 1L;
    public boolean hasLimit;
    public int limit = -1;
    public int maxLength;
    public String keyValueSeparator = "=";
    public String entrySeparator = "&";
    public String listSeparator = ",";

    public boolean J() {
        return hasMultiplier;
    }

    public double A() {
        return multiplier;
    }

    public boolean K() {
        return hasDecimals;
    }

    public int C() {
        return decimals;
    }

    public boolean F() {
        return hasRoundTo;
    }

    public long r() {
        return roundTo;
    }

    public boolean I() {
        return hasLimit;
    }

    public int z() {
        return limit;
    }

    public int t() {
        return maxLength;
    }

    public String x() {
        return keyValueSeparator;
    }

    public String w() {
        return entrySeparator;
    }

    public String q() {
        return listSeparator;
    }
}
