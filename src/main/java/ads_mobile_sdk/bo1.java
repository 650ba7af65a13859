package ads_mobile_sdk;

/** Maps one value to another for a future chain. */
public interface bo1 {
}
