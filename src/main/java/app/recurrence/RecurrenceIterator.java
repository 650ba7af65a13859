/*
 * Expands a parsed rule into occurrence times, one period of the rule's frequency at a time.
 * fetchNext fills pending with every matching day of the next period, dropping days before the
 * event start, and then hands those days out one by one. The counters period and emitted persist
 * across calls, so each period is filled only once and COUNT is checked against the occurrences
 * already handed out. The constructor computes the first occurrence, so nextTime is valid at once;
 * nextOccurrence and advanceTo both move forward only through fetchNext.
 */
package app.recurrence;

import java.util.ArrayDeque;
import java.util.Calendar;

import app.time.TimeValue;

/**
 * Walks the occurrences of a recurrence rule in time order, from the event's start on. nextTime
 * holds the coming occurrence in milliseconds, or Long.MIN_VALUE once the rule has no more (after
 * COUNT occurrences, past UNTIL, or when 1000 periods in a row give none).
 */
public final class RecurrenceIterator {
    /**
     * Stops rules that can never match, such as BYMONTHDAY=31 with BYMONTH=2 and no UNTIL; without
     * this limit fetchNext would loop forever.
     */
    private static final int MAX_EMPTY_PERIODS = 1000;

    private final RecurrenceParser rule;
    private final long start;
    private final Calendar startCal;
    /**
     * Occurrences of the current period not yet handed out, in ascending time because fillPeriod
     * adds days in calendar order.
     */
    private final ArrayDeque<Long> pending = new ArrayDeque<>();
    /**
     * Index of the next period to fill; period 0 is the period that contains the start.
     */
    private int period;
    /**
     * Occurrences handed out so far, checked against COUNT.
     */
    private int emitted;
    public long nextTime;

    RecurrenceIterator(RecurrenceParser rule, long start) {
        this.rule = rule;
        this.start = start;
        this.startCal = Calendar.getInstance();
        startCal.setTimeInMillis(start);
        // Computed here so that nextTime already holds the first occurrence, or Long.MIN_VALUE,
        // before any call.
        fetchNext();
    }

    /** Skips the occurrences that come before time. */
    public void advanceTo(long time) {
        // Each skipped occurrence passes through fetchNext, so it still counts toward COUNT.
        while (nextTime != Long.MIN_VALUE && nextTime < time) {
            fetchNext();
        }
    }

    /** The coming occurrence, after which the iterator moves on; null when there is none. */
    public TimeValue nextOccurrence() {
        if (nextTime == Long.MIN_VALUE) return null;
        TimeValue value = new TimeValue(nextTime);
        fetchNext();
        return value;
    }

    private void fetchNext() {
        // A count of 0 means no limit, so this check applies only when COUNT was given.
        if (rule.count > 0 && emitted >= rule.count) {
            nextTime = Long.MIN_VALUE;
            return;
        }
        // Empty periods are counted per call; a run of 1000 empty periods ends the rule.
        int empty = 0;
        while (pending.isEmpty()) {
            if (empty++ >= MAX_EMPTY_PERIODS) {
                nextTime = Long.MIN_VALUE;
                return;
            }
            fillPeriod(period++);
            // period has already been incremented, so this tests the following period; if that
            // period begins after UNTIL, every later period does too.
            if (pending.isEmpty() && periodStartsAfterUntil(period)) {
                nextTime = Long.MIN_VALUE;
                return;
            }
        }
        long next = pending.poll();
        // Later entries in pending are larger still, so the first value past UNTIL ends the whole
        // iteration.
        if (next > rule.until) {
            pending.clear();
            nextTime = Long.MIN_VALUE;
            return;
        }
        emitted++;
        nextTime = next;
    }

    private boolean periodStartsAfterUntil(int index) {
        if (rule.until == Long.MAX_VALUE) return false;
        Calendar c = periodStart(index);
        return c.getTimeInMillis() > rule.until;
    }

    /** The first day of period index, at the start's time of day. */
    private Calendar periodStart(int index) {
        Calendar c = (Calendar) startCal.clone();
        // For example, with INTERVAL=2, period 3 is 6 days, weeks, months or years after the
        // start's period.
        int steps = index * rule.interval;
        switch (rule.freqField) {
            case Calendar.DAY_OF_MONTH:
                c.add(Calendar.DAY_OF_MONTH, steps);
                break;
            case Calendar.WEEK_OF_YEAR:
                // Steps back to the start of the week; for a Wednesday start (4) with weeks
                // starting Monday (2), back = (4 - 2 + 7) % 7 = 2.
                int back = (c.get(Calendar.DAY_OF_WEEK) - rule.weekStart + 7) % 7;
                c.add(Calendar.DAY_OF_MONTH, -back);
                c.add(Calendar.DAY_OF_MONTH, steps * 7);
                break;
            case Calendar.MONTH:
                // Moving to day 1 before adding months stops Calendar.add from clamping, for
                // example from the 31st to a shorter month's last day, so every period begins on
                // the first of its month.
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.MONTH, steps);
                break;
            default:
                c.set(Calendar.DAY_OF_YEAR, 1);
                c.add(Calendar.YEAR, steps);
                break;
        }
        return c;
    }

    private void fillPeriod(int index) {
        Calendar day = periodStart(index);
        int length;
        switch (rule.freqField) {
            case Calendar.DAY_OF_MONTH:
                length = 1;
                break;
            case Calendar.WEEK_OF_YEAR:
                length = 7;
                break;
            case Calendar.MONTH:
                // Each period has its own length, such as 28 to 31 days for a month or 365 or 366
                // for a year.
                length = day.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            default:
                length = day.getActualMaximum(Calendar.DAY_OF_YEAR);
                break;
        }
        for (int i = 0; i < length; i++) {
            if (matches(day, i, length)) {
                long time = day.getTimeInMillis();
                // Days of period 0 that come before the event's start are matched but not kept.
                if (time >= start) pending.add(time);
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /** Whether the day (index i of a period of length days) is an occurrence. */
    private boolean matches(Calendar day, int i, int length) {
        int month = day.get(Calendar.MONTH);
        int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = day.get(Calendar.DAY_OF_WEEK);
        // BYMONTH filters days for every frequency, including daily and weekly.
        if (!rule.byMonth.isEmpty() && !rule.byMonth.contains(month)) return false;
        boolean noDayRule = rule.byDay.isEmpty() && rule.byMonthDay.isEmpty();
        switch (rule.freqField) {
            case Calendar.WEEK_OF_YEAR:
                // A weekly rule without BYDAY repeats on the start's weekday.
                if (rule.byDay.isEmpty()) return dayOfWeek == startCal.get(Calendar.DAY_OF_WEEK);
                break;
            case Calendar.MONTH:
                // A monthly rule with no day parts repeats on the start's day of the month, so a
                // start on the 31st gives nothing in shorter months.
                if (noDayRule) return dayOfMonth == startCal.get(Calendar.DAY_OF_MONTH);
                break;
            case Calendar.YEAR:
                if (noDayRule) {
                    int wantedMonth = startCal.get(Calendar.MONTH);
                    // Without BYMONTH a yearly rule uses the start's month; with BYMONTH it takes
                    // the start's day in each listed month.
                    return (!rule.byMonth.isEmpty() || month == wantedMonth)
                            && dayOfMonth == startCal.get(Calendar.DAY_OF_MONTH);
                }
                break;
            default:
                break;
        }
        if (!rule.byMonthDay.isEmpty()) {
            int monthLength = day.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Negative values count back from the month's end; in a 30-day month, day 30 gives 30
            // - 30 - 1 = -1, so it matches -1.
            if (!rule.byMonthDay.contains(dayOfMonth) && !rule.byMonthDay.contains(dayOfMonth - monthLength - 1)) {
                return false;
            }
        }
        if (!rule.byDay.isEmpty()) {
            // Ordinals such as 2MO are used only by monthly and yearly rules; daily and weekly
            // rules treat every BYDAY entry as ordinal 0.
            boolean ordinals = rule.freqField == Calendar.MONTH || rule.freqField == Calendar.YEAR;
            // With BYMONTH a yearly rule counts its ordinals inside each month.
            int index = i;
            int scope = length;
            if (rule.freqField == Calendar.YEAR && !rule.byMonth.isEmpty()) {
                index = dayOfMonth - 1;
                scope = day.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            boolean any = false;
            for (int[] entry : rule.byDay) {
                if (entry[1] != dayOfWeek) continue;
                int ordinal = ordinals ? entry[0] : 0;
                // Day index 8 (the 9th day) is in week 8 / 7 + 1 = 2, so it matches 2MO if it is a
                // Monday; in a 31-day scope, index 30 gives (31 - 1 - 30) / 7 + 1 = 1, so it
                // matches -1.
                if (ordinal == 0
                        || (ordinal > 0 && index / 7 + 1 == ordinal)
                        || (ordinal < 0 && (scope - 1 - index) / 7 + 1 == -ordinal)) {
                    any = true;
                    break;
                }
            }
            if (!any) return false;
        }
        return true;
    }
}
