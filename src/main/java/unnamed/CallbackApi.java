/*
 * Holds the messenger it is built with; the tests register it by id.
 */
package unnamed;

public final class CallbackApi {
    public final MessengerHandle messenger;

    public CallbackApi(MessengerHandle messenger) {
        this.messenger = messenger;
    }
}
