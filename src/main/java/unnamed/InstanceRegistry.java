/*
 * Tracks shared instances by identifier both strongly and weakly: addInstance fills all four maps,
 * and purgeCollected uses the reference queue to remove the ids whose instance was collected.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

// Instances shared with the Flutter side, each under its identifier.
public final class InstanceRegistry {
    /**
     * Keyed weakly by the instance through its equals and hashCode, so equal instances share one
     * entry.
     */
    public final Map<Object, Long> identifiers = new WeakHashMap<>();
    public final Map<Long, WeakReference<Object>> weakInstances = new HashMap<>();
    /**
     * While an instance stays here it can't be collected, so its weak entry keeps resolving.
     */
    public final Map<Long, Object> strongInstances = new HashMap<>();
    public final Map<WeakReference<Object>, Long> finalizedReferences = new HashMap<>();
    /**
     * The weak references made by addInstance are queued here once their instances are collected.
     */
    private final ReferenceQueue<Object> collected = new ReferenceQueue<>();

    public void addInstance(Long identifier, Object instance) {
        WeakReference<Object> reference = new WeakReference<>(instance, collected);
        identifiers.put(instance, identifier);
        weakInstances.put(identifier, reference);
        finalizedReferences.put(reference, identifier);
        strongInstances.put(identifier, instance);
    }

    public Object getInstance(Long identifier) {
        WeakReference<Object> reference = weakInstances.get(identifier);
        return reference == null ? null : reference.get();
    }

    // Drops the entries whose instance was collected.
    public void purgeCollected() {
        Reference<?> reference;
        while ((reference = collected.poll()) != null) {
            Long identifier = finalizedReferences.remove(reference);
            if (identifier != null) {
                // The two-argument remove skips an identifier already registered again with a
                // newer reference.
                weakInstances.remove(identifier, reference);
            }
        }
    }
}
