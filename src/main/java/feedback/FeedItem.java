package feedback;

/**
 * One entry of the feedback conversation: the user's text and when it was sent (feedTime, shown as
 * "yyyy-MM-dd HH:mm:ss"; time, in milliseconds, orders the server's replies), the reply status and
 * whether the entry is the automatic acknowledgement.
 */
public class FeedItem {
    public String feedTime;
    public String feedback;
    public long time;
    public int rspStatus;
    public boolean isAutoReply;
}
