package ads_mobile_sdk;

/** The four parts of a trace's metadata: time, thread, process and device. */
public class se3 {
    public final TimestampMeta timestampMeta;
    public final ThreadMeta threadMeta;
    public final ProcessMeta processMeta;
    public final DeviceMeta deviceMeta;

    public se3(TimestampMeta timestampMeta, ThreadMeta threadMeta, ProcessMeta processMeta, DeviceMeta deviceMeta) {
        this.timestampMeta = timestampMeta;
        this.threadMeta = threadMeta;
        this.processMeta = processMeta;
        this.deviceMeta = deviceMeta;
    }
}
