package unnamed;

public final class ProgressionUtilKt {
    public static final int differenceModulo(int i, int i2, int i3) {
        return mod(mod(i, i3) - mod(i2, i3), i3);
    }

    public static final long differenceModuloLong(long j, long j2, long j3) {
        return modLong(modLong(j, j3) - modLong(j2, j3), j3);
    }

    public static final int lastProgressionElement(int i, int i2, int i3) {
        if (i3 > 0) {
            if (i < i2) {
                return i2 - differenceModulo(i2, i, i3);
            }
            return i2;
        } else if (i3 < 0) {
            return i > i2 ? i2 + differenceModulo(i, i2, -i3) : i2;
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    public static final long lastProgressionElementLong(long j, long j2, long j3) {
        if (j3 > 0) {
            if (j < j2) {
                return j2 - differenceModuloLong(j2, j, j3);
            }
            return j2;
        } else if (j3 < 0) {
            return j > j2 ? j2 + differenceModuloLong(j, j2, -j3) : j2;
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    public static final int mod(int i, int i2) {
        int i3 = i % i2;
        return i3 >= 0 ? i3 : i3 + i2;
    }

    public static final long modLong(long j, long j2) {
        long j3 = j % j2;
        return j3 >= 0 ? j3 : j3 + j2;
    }
}
