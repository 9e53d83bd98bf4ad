/*
 * Abstract base that passes a single file to SingleFileBase and adds no behavior.
 */
package unnamed;

import java.io.File;

public abstract class SingleFileStore extends SingleFileBase {

    public SingleFileStore(File fileShortCut) {
        super(fileShortCut);
    }

}
