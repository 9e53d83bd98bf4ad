/*
 * Gives subclasses one shared java.util.logging logger, named after this base class.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class LoggedBase {
    public static final Logger LOGGER = Logger.getLogger(LoggedBase.class.getName());
}
