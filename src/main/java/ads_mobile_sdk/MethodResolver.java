package ads_mobile_sdk;

/** Finds the method that a reflective signal task calls. */
public interface MethodResolver {
}
