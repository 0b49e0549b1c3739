/*
 * Holds no fields; passed first to the event-handler constructors in the tests.
 */
package unnamed;

public class EventSource {
}
