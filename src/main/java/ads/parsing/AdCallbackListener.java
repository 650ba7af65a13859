package ads.parsing;

public interface AdCallbackListener extends ResolvableSource {
}
