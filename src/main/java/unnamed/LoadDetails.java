/*
 * Holds no fields; passed along with LoadData.
 */
package unnamed;

public class LoadDetails {
}
