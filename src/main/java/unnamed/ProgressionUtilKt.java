/*
 * Computes the last element that a stepped int or long progression actually reaches. It relies on
 * a modulo that never returns a negative value, so the arithmetic stays correct when inputs are
 * negative.
 */
package unnamed;

public final class ProgressionUtilKt {
    public static final int differenceModulo(int a, int b, int modulus) {
        return mod(mod(a, modulus) - mod(b, modulus), modulus);
    }

    public static final long differenceModuloLong(long a, long b, long modulus) {
        return modLong(modLong(a, modulus) - modLong(b, modulus), modulus);
    }

    /**
     * Example with start 1, end 10, step 4: differenceModulo(10,1,4) is (2-1) mod 4 = 1, so the
     * last element is 9. A step of zero throws.
     */
    public static final int lastProgressionElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                return end - differenceModulo(end, start, step);
            }
            return end;
        } else if (step < 0) {
            // For negative steps the roles flip. With start 10, end 1, step -4,
            // differenceModulo(10,1,4) is 1, so the last element is 2.
            return start > end ? end + differenceModulo(start, end, -step) : end;
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    public static final long lastProgressionElementLong(long start, long end, long step) {
        if (step > 0) {
            if (start < end) {
                return end - differenceModuloLong(end, start, step);
            }
            return end;
        } else if (step < 0) {
            return start > end ? end + differenceModuloLong(start, end, -step) : end;
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    public static final int mod(int value, int modulus) {
        int remainder = value % modulus;
        // Java's % keeps the sign of the dividend, so -3 % 4 is -3; adding the modulus gives 1.
        return remainder >= 0 ? remainder : remainder + modulus;
    }

    public static final long modLong(long value, long modulus) {
        long remainder = value % modulus;
        return remainder >= 0 ? remainder : remainder + modulus;
    }
}
