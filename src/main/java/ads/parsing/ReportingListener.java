/*
 * Declares no methods of its own; it is a ResolvableSource under a separate type name.
 */
package ads.parsing;

public interface ReportingListener extends ResolvableSource {
}
