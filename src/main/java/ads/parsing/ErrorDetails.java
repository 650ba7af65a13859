package ads.parsing;

/** The details of an error that the SDK reports. */
public final class ErrorDetails {
}
