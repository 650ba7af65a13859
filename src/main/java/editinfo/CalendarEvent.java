package editinfo;

import com.welrovan.editlib.EditInfoActivity;

import java.util.ArrayList;

/** The icon editor's template list: the drawables offered, and the one picked (-1: none). */
public final class CalendarEvent {
    public EditInfoActivity activity;
    public int selectedPosition;
    public ArrayList<Integer> items;
    public int mode;
}
