/*
 * An InvalidArgumentException that names the fields missing for a serial type and keeps their list
 * for callers to inspect.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MissingFieldException extends InvalidArgumentException {

    public final List missingFields;

    public MissingFieldException(String str, ArrayList arrayList) {
        // Exactly one missing name produces a singular message quoting that field. Any other
        // count, including zero, produces a plural message that prints the whole list.
        super(arrayList.size() == 1
                ? StringFormatter.concatenate(new StringBuilder("Field '"), (String) arrayList.get(0),
                        "' is required for type with serial name '", str, "', but it was missing")
                : "Fields " + arrayList + " are required for type with serial name '" + str + "', but they were missing", null);
        this.missingFields = arrayList;
    }

    /**
     * Lets a caller supply its own message and cause, keeping the given list as missingFields.
     */
    public MissingFieldException(List list, String str, MissingFieldException missingFieldException) {
        super(str, missingFieldException);
        this.missingFields = list;
    }
}
