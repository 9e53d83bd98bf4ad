/*
 * Throwable carrying an integer code, whose fillInStackTrace override returns without recording a
 * stack trace for codes 0 to 3 and 5 to 8, and records one as usual for 4 and every other value.
 */
package unnamed;

// A throwable that skips stack trace capture for most codes.
public final class LockedThrowable extends Throwable {
   public final int code;

   public LockedThrowable(String message, int code) {
      super(message);
      this.code = code;
   }

   /**
    * Each lockedSelfForCode method only enters and leaves this object's monitor and returns this;
    * fillInStackTrace discards the result.
    */
   private final synchronized Throwable lockedSelfForCode1() {
      return this;
   }

   private final synchronized Throwable lockedSelfForCode0() {
      return this;
   }

   private final synchronized Throwable lockedSelfForCode2() {
      return this;
   }

   private final synchronized Throwable lockedSelfForCode3() {
      return this;
   }

   private final synchronized Throwable lockedSelfForCode5() {
      return this;
   }

   private final synchronized Throwable lockedSelfForCode6() {
      return this;
   }

   private final synchronized Throwable lockedSelfForCode7() {
      return this;
   }

   private final synchronized Throwable lockedSelfForCode8() {
      return this;
   }

   @Override
   public Throwable fillInStackTrace() {
      // Throwable's constructor calls this before code is assigned, while the field still holds 0,
      // so construction always takes case 0 and records no trace; the code value only matters for
      // later calls.
      switch (this.code) {
         case 0:
            this.lockedSelfForCode0();
            return this;
         case 1:
            this.lockedSelfForCode1();
            return this;
         case 2:
            this.lockedSelfForCode2();
            return this;
         case 3:
            this.lockedSelfForCode3();
            return this;
         case 5:
            this.lockedSelfForCode5();
            return this;
         case 6:
            this.lockedSelfForCode6();
            return this;
         case 7:
            this.lockedSelfForCode7();
            return this;
         case 8:
            this.lockedSelfForCode8();
            return this;
         default:
            return super.fillInStackTrace();
      }
   }
}
