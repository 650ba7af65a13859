package filter;

/** The filter that a video clip is drawn through when none is chosen: frames pass unchanged. */
public class VideoFilter {
}
