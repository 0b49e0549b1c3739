/*
 * apply prints a byte as two lowercase hex digits, read as unsigned: 10 gives 0a and -1 gives ff.
 */
package unnamed;

// Formats each byte for ArrayUtils.joinToString; kind 2 gives two lowercase hex digits.
public final class ByteTransform {
    public final int kind;

    public ByteTransform(int kind) {
        this.kind = kind;
    }

    public CharSequence apply(byte value) {
        return String.format("%02x", value);
    }
}
