/*
 * Maps a number to its l7_2 constant through the l7_2.a() lookup and throws a checked Exception
 * naming the number when none matches.
 */
package ads.parsing;

public final class EnumResolver {
    public static ads_mobile_sdk.l7_2 forNumber(int i) throws Exception {
        ads_mobile_sdk.l7_2 value = (ads_mobile_sdk.l7_2) ads_mobile_sdk.l7_2.a().get(i);
        if (value == null) {
            throw new Exception("Invalid for value enum " + EnumResolver.class.getName() + ": " + i);
        }
        return value;
    }
}
