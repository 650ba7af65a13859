package ads.parsing;

public final class AdErrorException extends ads_mobile_sdk.t4_2 {
    public AdErrorException(String str) {
        super(str);
    }
}
