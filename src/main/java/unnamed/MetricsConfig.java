/*
 * Holds no fields; stored by identity as the pending config.
 */
package unnamed;

public class MetricsConfig {
}
