/*
 * ActionCallback whose finish notification is ignored entirely.
 */
package unnamed;

public final class NoOpCallback implements ActionCallback {

  @Override
  public final void onFinished() {}
}
