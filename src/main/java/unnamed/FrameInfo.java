/*
 * Holds no fields; frames are passed on by identity.
 */
package unnamed;

public class FrameInfo {
}
