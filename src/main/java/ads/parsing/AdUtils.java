package ads.parsing;

public final class AdUtils {
}
