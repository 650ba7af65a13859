/*
 * Callback with a single no-argument method, invoked once something has been confirmed.
 */
package store.ui;

public interface ConfirmCallback {
    public void onConfirmed();
}
