/*
 * Store step whose behavior is chosen by kind. Kind 0 checks a StoreCandidate with task.validator
 * and returns true, or else logs 15003 and throws PositionException(1). Any other kind takes a
 * StoredFile, makes it read-only on API 34 and above, logs 15002 with EventDetails and returns
 * true. A null file throws PositionException(3).
 */
package unnamed;

import android.os.Build;

import java.io.File;

public final class FileOperationFunction implements StoreSource {
    public final int kind;
    public final StoreTask target;

    public FileOperationFunction(StoreTask target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override 
    public final Object apply(Object obj) {
        int kind = this.kind;
        StoreTask task = this.target;
        switch (kind) {
            default: {
                StoredFile stored = (StoredFile)obj;
                if (stored != null) {
                    File file = stored.file;
                    if (Build.VERSION.SDK_INT >= 34) {
                        file.setReadOnly();
                    }
                    task.logger.logDetails(15002, new EventDetails(5, task, stored));
                    return true;
                }
                throw new PositionException(3);
            }
            case 0: {
                StoreCandidate candidate = (StoreCandidate)obj;
                // accepts runs before the null test, so a null candidate still reaches the
                // validator.
                if (task.validator.accepts(candidate) && candidate != null) {
                    return true;
                }
                task.logger.logCode(15003);
                throw new PositionException(1);
            }
        }
    }
}
