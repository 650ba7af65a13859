package ads_mobile_sdk;

/** Checks an answer from the ad server. */
public interface ResponseValidator {
    Object validate(NetworkResponse response);
}
