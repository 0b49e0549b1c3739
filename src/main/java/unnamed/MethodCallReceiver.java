/*
 * MainActivity builds one in onCreate; the tests drive it directly.
 */
package unnamed;

// The Flutter side calls this with each method call it sends.
public interface MethodCallReceiver {
    void onMethodCall(MethodCallRequest call, MethodCallResult result);
}
