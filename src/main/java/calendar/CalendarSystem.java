package calendar;

/** The Gregorian calendar's rules for dates given as year, month (1 to 12) and day of the month. */
public class CalendarSystem {
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    public boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /** The day of the year, from 1 (1 January) to 365, or 366 at the end of a leap year. */
    public int dayOfYear(int year, int month, int dayOfMonth) {
        int day = DAYS_BEFORE_MONTH[month - 1] + dayOfMonth;
        if (month > 2 && isLeapYear(year)) {
            day++;
        }
        return day;
    }
}
