package datecalc;

/** Finds the position of a day, given as its week, weekday and position in the week, in a list of day kinds. */
public interface DateIndexer {
    int indexOf(int week, int weekday, int positionInWeek);
}
