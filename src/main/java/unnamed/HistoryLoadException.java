/*
 * Carries a message and an underlying cause for failures while loading history.
 */
package unnamed;

public final class HistoryLoadException extends BaseException {

  private static final long serialVersionUID = -2168285044517789333L;

  public HistoryLoadException(final String message, final Throwable cause) {
    super(message, cause);
  }

}
