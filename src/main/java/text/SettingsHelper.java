package text;

/**
 * Turns a source (a drawable, a file...) into a resource of the wanted size. Implementors answer
 * handles(source, options) and decode(source, width, height, options).
 */
public interface SettingsHelper {
}
