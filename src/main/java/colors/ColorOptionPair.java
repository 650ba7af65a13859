package colors;

import java.util.ArrayList;

/**
 * A widget colour set: colors.get(i) is the colour of the role roles.get(i) (for example
 * "background", "text").
 */
public class ColorOptionPair {
    public final ArrayList<Integer> colors = new ArrayList<>();
    public final ArrayList<String> roles = new ArrayList<>();
}
