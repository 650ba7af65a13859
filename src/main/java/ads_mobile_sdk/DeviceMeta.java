package ads_mobile_sdk;

/** The device part of a trace's metadata; SignalUtil.createTraceMetaSet makes one per set. */
public final class DeviceMeta {
}
