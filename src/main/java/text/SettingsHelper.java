package text;

/**
 * Turns a source (a drawable, a file...) into a resource of the wanted size. Implementors answer
 * handles(source, options) and decode(source, width, height, options).
 */
public interface SettingsHelper {

    resource.Resource decode(Object source, int width, int height, app.util2.EncodeOptions options);

    boolean handles(Object source, app.util2.EncodeOptions options);
}
