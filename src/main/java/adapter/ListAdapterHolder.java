package adapter;

/**
 * The icon-pack picker's list as its adapter shows it (see app.adapter.ListAdapterHolder): the
 * full list, the items shown, and the adapter told of changes.
 */
public class ListAdapterHolder extends app.adapter.ListAdapterHolder {
    public ListAdapterHolder() {
    }
}
