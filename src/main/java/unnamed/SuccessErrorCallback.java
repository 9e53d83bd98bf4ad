/*
 * Callback with a success hook and an error hook that receives the failure.
 */
package unnamed;

public abstract class SuccessErrorCallback
{
  public abstract void onSuccess();
  
  public abstract void onError(Throwable throwable);
}
