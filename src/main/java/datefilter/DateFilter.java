package datefilter;

/** Decides whether the item whose packed date id (week, weekday, position) is streamId is shown. */
public interface DateFilter {
    boolean isEnabled(long streamId);
}
