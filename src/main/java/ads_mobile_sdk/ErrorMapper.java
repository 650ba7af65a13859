package ads_mobile_sdk;

/** Turns the SDK's internal errors into the errors that an app is shown. */
public final class ErrorMapper {
}
