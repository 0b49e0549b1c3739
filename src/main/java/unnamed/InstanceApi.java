/*
 * Gives message handlers the registry in which to look up instances.
 */
package unnamed;

public final class InstanceApi {
    public final InstanceRegistry registry;

    public InstanceApi(InstanceRegistry registry) {
        this.registry = registry;
    }
}
