/*
 * Parses an RRULE string into the fields that RecurrenceIterator reads: the Calendar field that
 * one period steps, the interval, the count, the UNTIL limit, and the BYDAY, BYMONTHDAY and
 * BYMONTH lists. The constructor does all the parsing. It throws InvalidRecurrenceException for a
 * part it cannot read or a value out of range, so a parser that is built always has a FREQ.
 * iterate pairs the parsed rule with an event's start.
 */
package app.recurrence;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import app.time.TimeValue;

/**
 * Reads a calendar event's recurrence rule (RFC 5545 RRULE, with or without the "RRULE:" prefix):
 * FREQ (DAILY, WEEKLY, MONTHLY, YEARLY), INTERVAL, COUNT, UNTIL, BYDAY (with ordinals such as
 * 2MO or -1FR for monthly and yearly rules), BYMONTHDAY and BYMONTH. Other parts are ignored.
 */
public final class RecurrenceParser {
    /**
     * Listed from Sunday in Calendar's weekday order, so index i becomes Calendar.SUNDAY + i in
     * parseDay.
     */
    static final String[] DAY_NAMES = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};

    /** Calendar.DAY_OF_MONTH etc. field that one period of the rule steps. */
    final int freqField;
    final int interval;
    /** Occurrences in all, or 0 for no limit. */
    final int count;
    /** Last allowed start in milliseconds, or Long.MAX_VALUE. */
    final long until;
    /** BYDAY entries: {ordinal (0 = every), Calendar day of week}. */
    final ArrayList<int[]> byDay = new ArrayList<>();
    /**
     * Days 1 to 31, or -31 to -1 counted back from the month's last day.
     */
    final ArrayList<Integer> byMonthDay = new ArrayList<>();
    /** Calendar months (0-based). */
    final ArrayList<Integer> byMonth = new ArrayList<>();
    /** Calendar day of week that weeks start on. */
    final int weekStart;

    public RecurrenceParser(String rule) throws InvalidRecurrenceException {
        if (rule == null) throw new InvalidRecurrenceException("no rule");
        String text = rule.trim();
        // The prefix is matched case-insensitively, so "rrule:" is also removed.
        if (text.regionMatches(true, 0, "RRULE:", 0, 6)) text = text.substring(6);
        int field = -1;
        int interval = 1;
        int count = 0;
        long until = Long.MAX_VALUE;
        int weekStart = Calendar.MONDAY;
        // Empty parts, as from a trailing ';', are skipped. A repeated FREQ, INTERVAL, COUNT,
        // UNTIL or WKST overwrites the earlier value, while a repeated BY part adds to its list.
        for (String part : text.split(";")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            // Rejects a part with no '=' and a part with an empty key such as "=3".
            if (eq <= 0) throw new InvalidRecurrenceException("bad part " + part);
            String key = part.substring(0, eq).toUpperCase(Locale.ROOT);
            // Keys and values are upper-cased, so "freq=weekly" and "byday=mo" are read like their
            // upper-case forms.
            String value = part.substring(eq + 1).toUpperCase(Locale.ROOT);
            switch (key) {
                case "FREQ":
                    field = freqField(value);
                    break;
                case "INTERVAL":
                    interval = number(value);
                    if (interval < 1) throw new InvalidRecurrenceException("bad interval " + value);
                    break;
                case "COUNT":
                    count = number(value);
                    if (count < 1) throw new InvalidRecurrenceException("bad count " + value);
                    break;
                case "UNTIL":
                    until = parseUntil(value);
                    break;
                case "BYDAY":
                    for (String day : value.split(",")) byDay.add(parseDay(day));
                    break;
                case "BYMONTHDAY":
                    for (String d : value.split(",")) {
                        int n = number(d);
                        if (n == 0 || n < -31 || n > 31) throw new InvalidRecurrenceException("bad month day " + d);
                        byMonthDay.add(n);
                    }
                    break;
                case "BYMONTH":
                    for (String m : value.split(",")) {
                        int n = number(m);
                        if (n < 1 || n > 12) throw new InvalidRecurrenceException("bad month " + m);
                        byMonth.add(n - 1);
                    }
                    break;
                case "WKST":
                    // An ordinal is accepted here but dropped; only the weekday is kept.
                    weekStart = parseDay(value)[1];
                    break;
                default:
                    break;
            }
        }
        // FREQ is the only required part.
        if (field < 0) throw new InvalidRecurrenceException("no FREQ in " + rule);
        this.freqField = field;
        this.interval = interval;
        this.count = count;
        this.until = until;
        this.weekStart = weekStart;
    }

    /** The occurrences of the rule for an event that starts at start (in the default time zone). */
    public RecurrenceIterator iterate(TimeValue start) {
        return new RecurrenceIterator(this, start.toMillis());
    }

    private static int freqField(String value) throws InvalidRecurrenceException {
        switch (value) {
            case "DAILY":
                return Calendar.DAY_OF_MONTH;
            case "WEEKLY":
                return Calendar.WEEK_OF_YEAR;
            case "MONTHLY":
                return Calendar.MONTH;
            case "YEARLY":
                return Calendar.YEAR;
            default:
                throw new InvalidRecurrenceException("unsupported FREQ " + value);
        }
    }

    private static int number(String value) throws InvalidRecurrenceException {
        try {
            // A leading '+' is stripped, so "+2" reads as 2.
            return Integer.parseInt(value.startsWith("+") ? value.substring(1) : value);
        } catch (NumberFormatException e) {
            throw new InvalidRecurrenceException("bad number " + value);
        }
    }

    private static int[] parseDay(String value) throws InvalidRecurrenceException {
        if (value.length() < 2) throw new InvalidRecurrenceException("bad day " + value);
        // The last two letters are the weekday and the rest is the ordinal: "-1FR" gives {-1,
        // FRIDAY}, and "MO" gives {0, MONDAY}.
        String name = value.substring(value.length() - 2);
        for (int i = 0; i < DAY_NAMES.length; i++) {
            if (DAY_NAMES[i].equals(name)) {
                String ordinal = value.substring(0, value.length() - 2);
                int n = ordinal.isEmpty() ? 0 : number(ordinal);
                // The range is -53 to 53, but only a part that ends in a known weekday gets this
                // far.
                if (n < -53 || n > 53) throw new InvalidRecurrenceException("bad day " + value);
                return new int[]{n, Calendar.SUNDAY + i};
            }
        }
        throw new InvalidRecurrenceException("bad day " + value);
    }

    private static long parseUntil(String value) throws InvalidRecurrenceException {
        try {
            if (value.length() == 8) {
                SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
                // A date-only UNTIL includes the whole day.
                return f.parse(value).getTime() + 86400000L - 1;
            }
            boolean utc = value.endsWith("Z");
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.ROOT);
            // A trailing 'Z' means UTC; without it the date-time is read in the default time zone.
            if (utc) f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.parse(utc ? value.substring(0, value.length() - 1) : value).getTime();
        } catch (ParseException e) {
            throw new InvalidRecurrenceException("bad UNTIL " + value);
        }
    }
}
