package dateutil;

/**
 * Works out one field of a date: the week number of the date, given as packed bits, in the given
 * chronology (which a function may ignore).
 */
public interface DateFieldFunction {
    int applyWeek(long date, Object chronology);
}
