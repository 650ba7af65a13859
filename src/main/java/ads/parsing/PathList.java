package ads.parsing;

import java.util.ArrayList;

/** The names of a path through nested JSON objects, outermost first. */
public final class PathList extends ArrayList<Object> {
}
