package ads_mobile_sdk;

/** The metadata set that SignalUtil.createTraceMetaSet makes; the loader config takes it as se3. */
public final class TraceMetaSet extends se3 {
    public TraceMetaSet(TimestampMeta timestampMeta, ThreadMeta threadMeta, ProcessMeta processMeta, DeviceMeta deviceMeta) {
        super(timestampMeta, threadMeta, processMeta, deviceMeta);
    }
}
