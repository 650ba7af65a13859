package ads.parsing;

/** A message list of the ad SDK. */
public interface ProtoListContract {
}
