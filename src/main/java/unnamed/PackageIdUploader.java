package unnamed;

import android.content.Context;
import android.util.Base64;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Writes "E" to the listener, then the cached result of the reflective call for this package name,
 * Base64-encoded with flags 11 (URL_SAFE, NO_WRAP, NO_PADDING).
 */
public final class PackageIdUploader extends TimedCallable {

  public final Context context;

  @Override
  public final void execute() throws IllegalAccessException, InvocationTargetException {
      BaseWrapper2 wrapper = super.listener;
      wrapper.acquire();
      ((StatusWriter) wrapper.delegate).write("E");
      String packageName = context.getPackageName();
      AtomicReference reference = packageNameCache.getOrCreateReference(packageName);
      if(reference.get() == null ){
         synchronized(reference){
             // Checked again under the lock so concurrent callers invoke the method only once. A
             // null result leaves the slot empty, and the next call tries again.
             if(reference.get()== null){
                 reference.set((String) method.invoke(null, context));
             }
         }
      }
      String value = (String)reference.get();
      BaseWrapper2 output = listener;
      synchronized(output){
        String  encoded = Base64.encodeToString(value.getBytes(), 11);
          output.acquire();
          ((StatusWriter) output.delegate).write(encoded);
      }
  }

  public static final AtomicReferenceCache packageNameCache = new AtomicReferenceCache(2);


public PackageIdUploader(TargetHolder target, ListenerHolder listener, int cacheFlags, Context context) {
    super(target, "BJ0iIx7YCr6PyW+pyNNozQaB62BBi5nixFl6WJUaFdU4X2GlfptGfOLgFJ7ri6Ag",
          "ovMA5nrmsfMPPc1p4911nPRjAFxE4I+3QWZwZMrn+uQ=",
       listener, cacheFlags, 29);
   this.context = context;
}


   }
