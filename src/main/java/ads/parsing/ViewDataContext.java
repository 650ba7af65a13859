package ads.parsing;

/** What ViewDescriber.fillViewData carries between the views it describes. */
public class ViewDataContext {
}
