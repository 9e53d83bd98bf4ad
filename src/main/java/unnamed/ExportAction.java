/*
 * Three constants, CREATE, RESTORE and SHARE, with ordinals 0 to 2.
 */
package unnamed;

public enum ExportAction {
    CREATE, RESTORE, SHARE
}
