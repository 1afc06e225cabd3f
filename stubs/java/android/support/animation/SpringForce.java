package android.support.animation;

/**
 * A stand-in for support-dynamic-animation's SpringForce (not served), not the real thing: a spring of unit mass
 * with a final position, a stiffness and a damping ratio (defaults as in the real one: medium stiffness, medium
 * bouncy damping). It gives the spring's position over time.
 */
public final class SpringForce {
    public static final float STIFFNESS_MEDIUM = 1500f;
    public static final float STIFFNESS_LOW = 200f;

    private final float finalPosition;
    private float dampingRatio = 0.5f;
    private float stiffness = STIFFNESS_MEDIUM;

    public SpringForce(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public SpringForce setDampingRatio(float dampingRatio) {
        if (dampingRatio < 0) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        this.dampingRatio = dampingRatio;
        return this;
    }

    public SpringForce setStiffness(float stiffness) {
        if (stiffness <= 0) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        this.stiffness = stiffness;
        return this;
    }

    public float getFinalPosition() {
        return finalPosition;
    }

    /** Seconds until the swing around the final position stays under threshold, starting at rest at start. */
    double settleTime(float start, float threshold) {
        double omega = Math.sqrt(stiffness);
        double zeta = dampingRatio;
        double decay = zeta < 1 ? zeta * omega : omega * (zeta - Math.sqrt(zeta * zeta - 1));
        double distance = Math.abs(start - finalPosition);
        if (distance <= threshold) {
            return 0;
        }
        // The real spring has no 10 s cap. With the defaults and 100 px to go: decay is about
        // 19.4, and ln(400) / 19.4 is about 0.31 s.
        return decay <= 0 ? 10 : Math.min(10, Math.log(2 * distance / threshold) / decay);
    }

    /** The position t seconds after release at rest from start. */
    double position(float start, double t) {
        double omega = Math.sqrt(stiffness);
        double zeta = dampingRatio;
        double delta = start - finalPosition;
        double x;
        if (zeta < 1) {
            double omegaD = omega * Math.sqrt(1 - zeta * zeta);
            x = Math.exp(-zeta * omega * t)
                    * (delta * Math.cos(omegaD * t) + zeta * omega * delta / omegaD * Math.sin(omegaD * t));
        } else if (zeta == 1) {
            x = (delta + omega * delta * t) * Math.exp(-omega * t);
        } else {
            double root = omega * Math.sqrt(zeta * zeta - 1);
            double r1 = -zeta * omega + root;
            double r2 = -zeta * omega - root;
            double c1 = -r2 * delta / (r1 - r2);
            x = c1 * Math.exp(r1 * t) + (delta - c1) * Math.exp(r2 * t);
        }
        return finalPosition + x;
    }
}
