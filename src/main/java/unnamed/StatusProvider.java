package unnamed;

public interface StatusProvider {
   /**
    * Whether this status applies.
    */
   boolean isEnabled();

   boolean isCompleted();

   StatusDescriptor getDescriptor();
}
