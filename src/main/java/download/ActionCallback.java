package download;

/** What the live-effect preview asks of its host: open the editor, or grant the watched ad's reward. */
public interface ActionCallback {
    void onRequestEdit();

    void onAdReward();
}
