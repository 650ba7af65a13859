package ads_mobile_sdk;

/** The experiment flags of the SDK. */
public final class ExperimentFlags {
}
