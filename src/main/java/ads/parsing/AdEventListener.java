package ads.parsing;

public interface AdEventListener extends AdListenerBase {
}
