package net.minecraft;

// Stand-in for the game's Box: an axis-aligned box, its lowest and highest corners by axis.
public class class_238 {
    private final double[] min;
    private final double[] max;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this(new double[] {x1, y1, z1}, new double[] {x2, y2, z2});
    }

    private class_238(double[] min, double[] max) {
        this.min = min;
        this.max = max;
    }

    // Grows the box towards the vector on each axis.
    public class_238 method_18804(class_243 v) {
        double[] d = {v.field_1352, v.field_1351, v.field_1350}, lo = min.clone(), hi = max.clone();
        for (int i = 0; i < 3; i++) {
            lo[i] += Math.min(d[i], 0);
            hi[i] += Math.max(d[i], 0);
        }
        return new class_238(lo, hi);
    }

    public class_238 method_1014(double d) {
        double[] lo = min.clone(), hi = max.clone();
        for (int i = 0; i < 3; i++) {
            lo[i] -= d;
            hi[i] += d;
        }
        return new class_238(lo, hi);
    }

    boolean intersects(class_238 other) {
        for (int i = 0; i < 3; i++) {
            if (min[i] >= other.max[i] || max[i] <= other.min[i]) return false;
        }
        return true;
    }

    /**
     * The point where the segment from start to end enters the box (start itself when it begins
     * inside), or null: the latest entry along the three axes must come before the earliest exit.
     */
    class_243 clip(class_243 start, class_243 end) {
        double[] s = {start.field_1352, start.field_1351, start.field_1350};
        double[] d = {end.field_1352 - s[0], end.field_1351 - s[1], end.field_1350 - s[2]};
        double in = 0, out = 1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) {
                if (s[i] < min[i] || s[i] > max[i]) return null;
            } else {
                double a = (min[i] - s[i]) / d[i], b = (max[i] - s[i]) / d[i];
                in = Math.max(in, Math.min(a, b));
                out = Math.min(out, Math.max(a, b));
            }
        }
        return in <= out ? new class_243(s[0] + d[0] * in, s[1] + d[1] * in, s[2] + d[2] * in) : null;
    }
}
