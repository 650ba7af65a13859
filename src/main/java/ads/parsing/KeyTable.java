/*
 * Holds a shared int array that is created and filled once, when the class loads.
 */
package ads.parsing;

public abstract class KeyTable {
    public static final int[] KEYS;
    static {
        // The length is computed from constant operands by CommonUtils.combine and must be at
        // least 4, or the assignments below throw ArrayIndexOutOfBoundsException.
        int[] keys = new int[CommonUtils.combine(~1900553541 & 0x4db8228 | 0x402868d0, 0x71482545 & 0x44f3ca6c | 0x6a284dc5, -1735632017, 105645362) ^ (1887658390 % 1402961682)];
        // init
        keys[0] =  1023545143 ;
        keys[1] =  398190786  ;
        keys[2] =   81963201  ;
        keys[3] =  777139846  ;
        KEYS = keys;
    }
}
