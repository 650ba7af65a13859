package ads.parsing;

public interface AdTracker extends TrackerBase {
}
