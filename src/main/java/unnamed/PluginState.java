/*
 * Wraps the registry that the clear message empties.
 */
package unnamed;

public final class PluginState {
    public final InstanceRegistry registry;

    public PluginState(InstanceRegistry registry) {
        this.registry = registry;
    }
}
