/*
 * Groups an encoding strategy with four field encoders in public mutable fields, plus two shared
 * ComponentFactory constants built from short tags.
 */
package unnamed;

public final class EncodingDescriptor {
    public static final ComponentFactory EF_DESCRIPTOR = ComponentFactory.of("ef");
    public static final ComponentFactory NM_V_DESCRIPTOR = ComponentFactory.of("nm", "v");

    public EncodingStrategy strategy;
    public FieldEncoder durationEncoder;
    public FieldEncoder endTimeEncoder;
    public FieldEncoder startTimeEncoder;
    public FieldEncoder tagEncoder;
}
