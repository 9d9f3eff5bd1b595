// Stand-in for Cling's UnsignedIntegerTwoBytes.
package org.fourthline.cling.model.types;

public final class UnsignedIntegerTwoBytes {
    final long value;
    /**
     * Takes any long, while Cling throws outside 0 to 65535.
     */
    public UnsignedIntegerTwoBytes(long v) { value = v; }
    public Long getValue() { return value; }
}
