package ads_mobile_sdk;

/**
 * A condition on a signal value: a regular expression the whole text must match, a boolean it must
 * equal, a number to compare with (greater, less, a shared bit, or equal; inclusive or not), or a
 * nested condition that one item of an array must meet.
 */
public final class wl1 {
    public boolean hasRegex;
    public String regex = "";
    public boolean hasBoolean;
    public boolean expectedBoolean;
    public boolean numeric;
    public boolean inclusive;
    public double threshold;
    public boolean greater;
    public boolean less;
    public boolean bitmask;
    public boolean hasNested;
    public wl1 nested;

    public boolean D() {
        return hasRegex;
    }

    public String w() {
        return regex;
    }

    public boolean z() {
        return hasBoolean;
    }

    public boolean r() {
        return expectedBoolean;
    }

    public boolean C() {
        return numeric;
    }

    public boolean t() {
        return inclusive;
    }

    public double u() {
        return threshold;
    }

    public boolean A() {
        return greater;
    }

    public boolean B() {
        return less;
    }

    public boolean y() {
        return bitmask;
    }

    public boolean x() {
        return hasNested;
    }

    public wl1 q() {
        return nested;
    }

    /** The path, inside each object item, that the nested condition applies to; empty for the item itself. */
    public ads.parsing.PathList path = new ads.parsing.PathList();

    public ads.parsing.PathList v() {
        return path;
    }
}
