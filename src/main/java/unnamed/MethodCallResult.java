package unnamed;

// The reply side of one method call, handed in by the Flutter side.
public interface MethodCallResult {
}
