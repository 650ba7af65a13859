package ads.parsing;

/** A malformed record of the ad SDK's data. */
public class DataException extends Exception {
    public DataException(String message) {
        super(message);
    }
}
