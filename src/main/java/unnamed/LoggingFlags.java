/*
 * Declares one Boolean flag keyed do_not_log_to_logcat, built once at class load with both
 * trailing arguments false.
 */
package unnamed;

public abstract class LoggingFlags
{
    public static final ListNode doNotLogToLogcat;
    
    static {
        doNotLogToLogcat = new ListNode("do_not_log_to_logcat", Boolean.class, false, false);
    }
}
