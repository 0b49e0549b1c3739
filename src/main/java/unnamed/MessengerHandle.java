package unnamed;

// The Flutter side's messenger, handed in by the host.
public interface MessengerHandle {
}
