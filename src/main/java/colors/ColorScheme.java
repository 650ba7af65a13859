package colors;

import java.util.ArrayList;

/** The colors that the icon theme offers: its primary colors and its dark colors (ARGB ints). */
public class ColorScheme {
    public final ArrayList<Integer> primaryColors = new ArrayList<>();
    public final ArrayList<Integer> darkColors = new ArrayList<>();
}
