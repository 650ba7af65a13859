package ads.parsing;

import java.util.List;
import java.util.RandomAccess;

/** A list field of the ad code's messages. */
public interface ProtoList extends List, RandomAccess {
    /** A modifiable copy of this list with room for capacity elements. */
    ProtoList withCapacity(int capacity);
}
