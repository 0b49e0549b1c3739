/*
 * A task with no input or result, run when a reply arrives.
 */
package unnamed;

public interface DeferredTask {
    void run();
}
