/*
 * Answers a call with a value, possibly null, or as not implemented.
 */
package unnamed;

public interface PendingResult extends MethodCallResult {
    void success(Object result);

    void notImplemented();
}
