package mirevel;

/**
 * The base of the ad slots that load and show themselves (AppAdSlot, NativeAdSlot): an AdBean by
 * another name, as the slots' files call it.
 */
public abstract class BaseFragment extends AdBean {
}
