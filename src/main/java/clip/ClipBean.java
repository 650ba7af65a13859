package clip;

import java.util.ArrayList;

/**
 * A saved video clip draft: its slot (position, the preference key), the frame image files in order and
 * the lyric text shown over them. Stored as "|frame1|frame2|...|lyric".
 */
public class ClipBean {
    public int position;
    public ArrayList<String> frames = new ArrayList<>();
    public String lyric;
}
