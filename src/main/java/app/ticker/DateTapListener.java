package app.ticker;

/** Told which row of the quick action popup was tapped, by the row's action id. */
public interface DateTapListener {
    void onActionClick(int id);
}
