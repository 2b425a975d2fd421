/*
 * Holds the package-qualified permission name as a constant for code to reference.
 */
package galrinix.absexercises.bellyfatworkout.absworkout;

@SuppressWarnings("ALL")
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "galrinix.absexercises.bellyfatworkout.absworkout.permission.C2D_MESSAGE";
    }
}
