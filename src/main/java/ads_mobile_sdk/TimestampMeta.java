package ads_mobile_sdk;

/** The time part of a trace's metadata; SignalUtil.createTraceMetaSet makes one per set. */
public final class TimestampMeta {
}
