/*
 * Holds no fields; delivered to onMediaDetailsChanged by identity.
 */
package unnamed;

public class MediaDetails {
}
