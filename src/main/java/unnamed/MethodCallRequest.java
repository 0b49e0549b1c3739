/*
 * Only the method name, which may be null; it carries no arguments.
 */
package unnamed;

public final class MethodCallRequest {
    public final String method;

    public MethodCallRequest(String method) {
        this.method = method;
    }
}
