package weekday;

/** The days of the week, in the order that a date index counts them (Sunday first). */
public enum WeekdayKind {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}
