/*
 * Passes two files and a key to DualFileBase and adds no behavior.
 */
package unnamed;

import java.io.File;

public final class PairedFile extends DualFileBase {

    public PairedFile(File aFile, File baseFile, String key) {
        super(aFile, baseFile, key);
    }

}
