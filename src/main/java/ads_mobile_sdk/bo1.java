package ads_mobile_sdk;

/** Maps a value that a future hands on to the next result of its chain. */
public interface bo1 {
    Object a(u33 value);
}
