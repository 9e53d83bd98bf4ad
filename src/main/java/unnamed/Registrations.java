/*
 * Exposes RegistrationFunction's single shared instance as the static serializers field.
 */
package unnamed;

public abstract class Registrations {
    public static final nn2 serializers = RegistrationFunction.INSTANCE;
}
