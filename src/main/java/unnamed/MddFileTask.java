/*
 * Async step used in SharedFileManager chains; the mode picks one of two steps. Mode 0 reads every
 * key of the shared-file preferences and parses each as a file key, deleting keys that fail to
 * parse. It then waits for all parsed results and continues with the manager and the Boolean
 * input. The other mode loads all metadata entries and continues with a GroupTask for the given
 * request. Both continuations run on the manager's executor, paired with the trace span current at
 * call time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public final class MddFileTask implements AsyncTransform {
    public final int mode;
    public final SharedFileManager manager;

    public MddFileTask(SharedFileManager manager, int i) {
        this.mode = i;
        this.manager = manager;
    }
    @Override
    public final ListenableTask apply(Object obj) {
        switch (this.mode) {
            case 0: {
                Boolean bool = (Boolean) obj;
                SharedFileManager manager = this.manager;
                SharedFileStore store = manager.store;
                ArrayList arrayList = new ArrayList();
                Context context = store.context;
                SharedPreferences preferences = PlayerSource.openPreferences(context, "gms_icing_mdd_shared_files", store.instanceId);
                SharedPreferences.Editor editor = null;
                // Keys that fail to parse are logged and removed, so a bad entry is not parsed
                // again on a later pass. One editor is created lazily and shared by every removal.
                for (String str : preferences.getAll().keySet()) {
                    try {
                        arrayList.add(CheckUtils.parseFileKey(context, str));
                    } catch (FileKeyFormatException e) {
                        MddLogger.error("Failed to deserialize newFileKey:".concat(String.valueOf(str)), e);
                        TextSplitter.on("|").split(str).size();
                        if (editor == null) {
                            editor = preferences.edit();
                        }
                        editor.remove(str);
                    }
                }
                if (editor != null) {
                    // commit writes synchronously on this thread, and only runs when at least one
                    // key was removed.
                    editor.commit();
                }
                CombinedFuture combined = FutureChains.whenAll(arrayList);
                FunctionAdapter adapter = new FunctionAdapter(15, manager, bool);
                int traceFlags = TraceFlags.value;
                // The span is captured now and handed to the continuation adapter together with
                // the next step.
                TraceSpan span = TraceContext.current();
                return FutureChains.transformAsync(combined, new FunctionAdapter(3, span, adapter), manager.executor);
            }
            default: {
                FileGroupRequest request = (FileGroupRequest) obj;
                final SharedFileManager manager = this.manager;
                PendingResult pending = manager.loadAll(manager.metadataSource.readAll());
                GroupTask task = new GroupTask(manager, request, 1);
                int traceFlags = TraceFlags.value;
                TraceSpan span = TraceContext.current();
                return FutureChains.transformAsync(pending, new FunctionAdapter(3, span, task), manager.executor);
            }
        }
    }
}
