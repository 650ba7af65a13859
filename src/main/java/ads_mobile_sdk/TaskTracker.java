package ads_mobile_sdk;

/** Keeps track of the background work of an ad request. */
public class TaskTracker {
}
