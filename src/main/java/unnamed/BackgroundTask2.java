/*
 * Runs one of many unrelated background jobs as a Callable, chosen by an integer task type fixed
 * at construction. call() switches on that type and casts the stored target and argument to
 * whatever the chosen branch expects, so a type id paired with the wrong objects fails with a
 * ClassCastException only when call() runs. Branches range from a batched insert inside one
 * database transaction, adding a listener to a path-keyed sync tree, and a paged owned-purchase
 * query, to an atomic temp-file write, a cached ad-info lookup, an HTTP fetch with an attempt
 * limit and reflective method lookup. Any throwable escaping a branch passes through
 * rethrowUnchecked unchanged, so checked exceptions reach the caller without wrapping.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebSettings;

import com.dradabex.data.tourguide.TourGuideDatabase_Impl;
import com.google.common.util.concurrent.ListenableFuture;

import j$.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

// Runs one of several bundled background jobs, selected by taskType.
public final class BackgroundTask2 implements Callable {
   /**
    * Selects the branch in call(); toString() also reads it, but only type 4 gets a custom
    * description.
    */
   public final int taskType;
   /**
    * Meaning depends on taskType: for example a database component holder in case 0, a Context in
    * cases 5 and 11, a URL string in case 17.
    */
   public final Object target;
   /**
    * Second input of the chosen branch; for several types it is the object whose method does the
    * work, while target supplies its input.
    */
   public final Object argument;

   /**
    * Stores target and argument in parameter order; the caller must choose objects matching the
    * casts that call() performs for this taskType.
    */
   public BackgroundTask2(int taskType, Object target, Object argument) {
      this.taskType = taskType;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Takes argument before target so callers can pass the pair in the other order; the extra
    * boolean only gives this overload a signature distinct from the three-argument one.
    */
   public BackgroundTask2(int taskType, Object argument, Object target, boolean argumentFirst) {
      this.taskType = taskType;
      this.argument = argument;
      this.target = target;
   }

   /**
    * Fixes type 26, the consent-checked app instance id lookup; the engine is null-checked here so
    * a missing engine fails at construction rather than later inside call().
    */
   public BackgroundTask2(MeasurementEngine engine, AppMetadata metadata) {
      this.taskType = 26;
      this.argument = metadata;
      Objects.requireNonNull(engine);
      this.target = engine;
   }

   /**
    * Fixes type 28: the provider supplies the base name and the config supplies the fallback
    * suffix used when no override suffix resolves.
    */
   public BackgroundTask2(BoundsProvider provider, SuffixConfig config) {
      this.taskType = 28;
      OverrideProvider override = OverrideProvider.INSTANCE;
      this.argument = provider;
      this.target = config;
   }

   /**
    * Fixes type 9, the per-Context cached ad info lookup; the binder owns the cache and must be
    * non-null.
    */
   public BackgroundTask2(RotationBinder binder, Context context) {
      this.taskType = 9;
      this.argument = context;
      Objects.requireNonNull(binder);
      this.target = binder;
   }

   /**
    * Fixes type 7, the owned-purchase query; the listener receives the outcome and the client must
    * be non-null.
    */
   public BackgroundTask2(i80 client, PurchaseResponseListener listener) {
      this.taskType = 7;
      this.argument = listener;
      Objects.requireNonNull(client);
      this.target = client;
   }

   /**
    * Case 13 body: starts the shared loader at most once and then waits on its result. The first
    * caller records the request, connects the client, attaches a completion listener and arms the
    * timeout watcher; later callers reuse the same pending result without reconnecting.
    */
   private final Object initAndAwait() {
      MultiRoleHolder holder = (MultiRoleHolder) this.argument;
      AdRequestParcel request = (AdRequestParcel) this.target;
      RequestLoader loader = (RequestLoader) holder.loader;
      Object lock;
      lock = loader.lock;
      AdContext result;
      // Checking and setting started under the loader's lock means two concurrent tasks cannot
      // both connect the client or register duplicate listeners.
      synchronized (lock) {
         if (loader.started) {
            result = loader.result;
         } else {
            loader.started = true;
            loader.request = request;
            loader.client.connect();
            result = loader.result;
            LoaderRunnable runnable = new LoaderRunnable(loader, 18);
            ServiceConfig executor = DefaultServiceConfig.DEFAULT;
            result.future.addListener(runnable, executor);
            TimeoutWatcher.watch(loader.context, result, loader.logger);
         }
      }
      // The wait happens outside the lock, so other callers are not blocked while this one waits;
      // if the flag's seconds pass first, get() throws TimeoutException, which call() rethrows
      // unchanged.
      BooleanFlagKey timeoutFlag = FlagKeys.loadTimeoutSeconds;
      // The flag holds seconds as an Integer, widened to long; a value of 10 means waiting at most
      // 10 seconds.
      long timeout = ((Integer) FlagsRegistry.INSTANCE.flags.get(timeoutFlag)).intValue();
      TimeUnit unit = TimeUnit.SECONDS;
      return (RequestResult) result.future.get(timeout, unit);
   }

   /**
    * Case 7 body: checks the connection, then pages through owned items by feeding each response's
    * continuation token into the next service call, collecting the parsed purchases. On every path
    * that does not throw, the listener gets exactly one callback, either from an early return or
    * after the loop.
    */
   private final Object queryOwnedPurchases() {
      i80 client = (i80) this.target;
      // When the client is not connected within the timeout, the listener is told right away and
      // no service call is made.
      if (!client.isConnected(ViewKeyUtils.maxTimeoutMillis)) {
         p80 disconnected = BillingResults.SERVICE_DISCONNECTED;
         client.logResult(2, 9, disconnected);
         PurchaseResponseListener listener = (PurchaseResponseListener) this.argument;
         ListHolder emptyHolder = ListHolders.DEFAULT;
         listener.onPurchasesResult(disconnected, nka.e);
         return null;
      }
      if (TextUtils.isEmpty("subs")) {
         BillingHelper.logWarning("BillingClient", "Please provide a valid product type.");
         p80 invalidType = BillingResults.INVALID_PRODUCT_TYPE;
         client.logResult(50, 9, invalidType);
         PurchaseResponseListener listener = (PurchaseResponseListener) this.argument;
         ListHolder emptyHolder = ListHolders.DEFAULT;
         listener.onPurchasesResult(invalidType, nka.e);
         return null;
      }
      BillingHelper.logVerbose("BillingClient", "Querying owned items, item type: ".concat("subs"));
      ArrayList purchases = new ArrayList<>();
      // This one flag decides both whether the extras bundle asks for pending purchases and which
      // of the two service methods is called below.
      boolean extraParams = client.supportsExtraParams;
      client.config.getClass();
      client.config.getClass();
      long versionCode = client.libraryVersionCode;
      Bundle extras = new Bundle();
      // The extras bundle is built once and reused for all pages of the query.
      BillingHelper.putLibraryInfo(extras, client.libraryVersion, versionCode);
      if (extraParams) {
         extras.putBoolean("enablePendingPurchases", true);
      }
      // A null token asks for the first page; from then on it holds the token returned by the
      // previous page.
      String continuationToken = null;
      wn8 result;
      // All exits from this loop assign result before leaving; only the path where a further page
      // exists uses continue.
      queryLoop:
      while (true) {
         DeadObjectException deadObjectException;
         // The two labeled blocks send dead-object failures and other exceptions to different
         // failure results after the loop; DeadObjectException is caught first because it is
         // itself an Exception.
         deadObjectFailure: {
            Exception exception;
            otherFailure: {
               w29 service;
               try {
                  if (false) {
                     throw (DeadObjectException) null;
                  }
                  // The service reference is read under the client lock so a concurrent reset is
                  // seen consistently; a null service falls through to the "reset to null" failure
                  // below.
                  synchronized (client.lock) {
                     service = client.service;
                  }
               } catch (DeadObjectException e) {
                  deadObjectException = e;
                  break deadObjectFailure;
               } catch (Exception e) {
                  exception = e;
                  break otherFailure;
               }
               if (service != null) {
                  Bundle response;
                  try {
                     if (!client.supportsExtraParams) {
                        String packageName = client.context.getPackageName();
                        response = ((InAppBillingService) service).getPurchases(packageName, continuationToken);
                     } else {
                        // Chooses the highest supported API version: 26 if available, else 24,
                        // else 19, else 9.
                        int apiVersion = client.supportsVersion26 ? 26 : client.supportsVersion24 ? 24 : client.supportsVersion19 ? 19 : 9;
                        String packageName = client.context.getPackageName();
                        response = ((InAppBillingService) service).getPurchasesWithParams(apiVersion, packageName, continuationToken, extras);
                     }
                  } catch (DeadObjectException e) {
                     deadObjectException = e;
                     break deadObjectFailure;
                  } catch (Exception e) {
                     exception = e;
                     break otherFailure;
                  }
                  p80 internalError = BillingResults.INTERNAL_ERROR;
                  int logCode;
                  p80 status;
                  // Validation runs in order: null bundle, non-zero response code, missing keys,
                  // then each list being null; the first failing check sets the log code and the
                  // error status. For example, a zero response code without the signature key
                  // yields code 55.
                  if (response == null) {
                     BillingHelper.logWarning("BillingClient", "getPurchase() got null owned items list");
                     logCode = 54;
                     status = internalError;
                  } else {
                     int responseCode = BillingHelper.getResponseCode(response, "BillingClient");
                     String debugMessage = BillingHelper.getDebugMessage(response, "BillingClient");
                     ResultBuilder builder = p80.builder();
                     builder.responseCode = responseCode;
                     builder.debugMessage = debugMessage;
                     status = builder.build();
                     if (responseCode != 0) {
                        BillingHelper.logWarning("BillingClient", "getPurchase() failed. Response code: " + responseCode);
                        logCode = 23;
                     } else if (response.containsKey("INAPP_PURCHASE_ITEM_LIST")
                           && response.containsKey("INAPP_PURCHASE_DATA_LIST")
                           && response.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                        ArrayList<String> skus = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                        ArrayList<String> purchaseData = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                        ArrayList<String> signatures = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                        if (skus == null) {
                           BillingHelper.logWarning("BillingClient", "Bundle returned from getPurchase() contains null SKUs list.");
                           logCode = 56;
                           status = internalError;
                        } else if (purchaseData == null) {
                           BillingHelper.logWarning("BillingClient", "Bundle returned from getPurchase() contains null purchases list.");
                           logCode = 57;
                           status = internalError;
                        } else if (signatures != null) {
                           status = BillingResults.OK;
                           logCode = 1;
                        } else {
                           BillingHelper.logWarning("BillingClient", "Bundle returned from getPurchase() contains null signatures list.");
                           logCode = 58;
                           status = internalError;
                        }
                     } else {
                        BillingHelper.logWarning("BillingClient", "Bundle returned from getPurchase() doesn't contain required fields.");
                        logCode = 55;
                        status = internalError;
                     }
                  }
                  // Any non-OK page ends the whole query with a failure result, so purchases
                  // gathered from earlier pages are not passed on.
                  if (status != BillingResults.OK) {
                     result = client.failureResult(status, logCode, "Purchase bundle invalid", null);
                     break;
                  }
                  // The lists are read again; the checks above have made sure all three are
                  // non-null. Purchase data, signatures and SKUs are indexed by the same position,
                  // so they are assumed to have equal length.
                  ArrayList<String> skus = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                  ArrayList<String> purchaseData = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                  ArrayList<String> signatures = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                  int missingToken = 0;
                  for (int index = 0; index < purchaseData.size(); index++) {
                     String data = purchaseData.get(index);
                     String signature = signatures.get(index);
                     BillingHelper.logVerbose("BillingClient", "Sku is owned: ".concat(String.valueOf((String) skus.get(index))));
                     mz5 purchase;
                     // One malformed purchase JSON aborts the entire query with code 51 rather
                     // than skipping that single item.
                     try {
                        purchase = new mz5(data, signature);
                        client.productFilter.isEmpty();
                     } catch (JSONException e) {
                        result = client.failureResult(BillingResults.INTERNAL_ERROR, 51, "Got an exception trying to decode the purchase!", e);
                        break queryLoop;
                     }
                     JSONObject json = purchase.json;
                     // The token is read from "token", falling back to "purchaseToken"; a purchase
                     // with neither is still added, but flagged.
                     if (TextUtils.isEmpty(json.optString("token", json.optString("purchaseToken")))) {
                        BillingHelper.logWarning("BillingClient", "BUG: empty/null token!");
                        missingToken = 1;
                     }
                     purchases.add(purchase);
                  }
                  // The missing-token result is logged at most once per page, no matter how many
                  // purchases on it lacked a token.
                  if (missingToken != 0) {
                     client.logResult(26, 9, internalError);
                  }
                  // An absent or empty token ends the query with OK and all purchases gathered so
                  // far; a non-empty token fetches the next page.
                  continuationToken = response.getString("INAPP_CONTINUATION_TOKEN");
                  BillingHelper.logVerbose("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                  if (TextUtils.isEmpty(continuationToken)) {
                     result = new wn8(11, BillingResults.OK, purchases, false);
                     break;
                  }
                  continue;
               }
               // Reached only when the service reference was null.
               try {
                  if (false) {
                     throw (DeadObjectException) null;
                  }
                  result = client.failureResult(BillingResults.SERVICE_DISCONNECTED, 107, "Service has been reset to null", null);
                  break;
               } catch (DeadObjectException e) {
                  deadObjectException = e;
                  break deadObjectFailure;
               } catch (Exception e) {
                  exception = e;
               }
            }
            // Exceptions other than DeadObjectException arrive here and are reported as an
            // internal error with code 52.
            result = client.failureResult(BillingResults.INTERNAL_ERROR, 52, "Got exception trying to get purchases try to reconnect", exception);
            break;
         }
         // DeadObjectException arrives here and is reported as a service disconnect with the same
         // code 52, so callers can tell a dead connection from other failures.
         result = client.failureResult(BillingResults.SERVICE_DISCONNECTED, 52, "Got exception trying to get purchases try to reconnect", deadObjectException);
         break;
      }
      // When the result carries no list, as in failure results, the listener gets the default list
      // instead of null.
      List ownedPurchases = (List) result.payload;
      PurchaseResponseListener listener = (PurchaseResponseListener) this.argument;
      p80 status = (p80) result.status;
      if (ownedPurchases != null) {
         listener.onPurchasesResult(status, ownedPurchases);
      } else {
         ListHolder emptyHolder = ListHolders.DEFAULT;
         listener.onPurchasesResult(status, nka.e);
      }
      return null;
   }

   /**
    * Case 18 body: serializes into a sibling file named after the destination plus ".temp" and
    * then renames it over the destination, so the destination is replaced only after the data is
    * fully written.
    */
   private final Object writeFileAtomically() throws IOException {
      ServiceSource source = (ServiceSource) this.argument;
      Object data = this.target;
      // Locking the source serializes writers that share the same temporary path, so two tasks
      // cannot interleave bytes in one temp file.
      synchronized (source) {
         File destination = source.file;
         Checks.checkNotNull(destination);
         String parent = destination.getParent();
         String name = destination.getName();
         // Capacity is the name length plus 5 for ".temp"; for "cache.pb" that is 8 + 5 = 13.
         int capacity = String.valueOf(name).length() + 5;
         String tempName = new StringBuilder(capacity).append(name).append(".temp").toString();
         File tempFile = new File(parent, tempName);
         try {
            // The stream is closed by try-with-resources before the rename, so all written bytes
            // are flushed first.
            try (FileOutputStream stream = new FileOutputStream(tempFile)) {
               source.serializer.write(data, stream);
            }
            if (!tempFile.renameTo(source.file)) {
               throw new IOException("Failed to rename file.");
            }
         } catch (IOException e) {
            tempFile.delete();
            throw e;
         }
      }
      return null;
   }

   /**
    * Dispatches on taskType; each case casts target and argument to the types it expects. The
    * catch wraps the whole switch, so anything thrown, checked or not, leaves through
    * rethrowUnchecked unchanged.
    */
   @Override
   public final Object call() throws IOException, InterruptedException, ExecutionException, ServiceCallException, ServiceStateException, AdFetchException {
      try {
         int type = this.taskType;
         Object value = null;
         // Reused per branch: loop index in case 0, a persist-locally flag in case 11 and an
         // attempt count in case 15.
         int counter = 0;
         switch (type) {
            // Inserts every entity in the argument list through one shared statement inside one
            // transaction and returns the new row ids in input order; three entities give three
            // ids.
            case 0:
               {
                  ComponentHolder holder = (ComponentHolder) this.target;
                  BaseDatabase database = (TourGuideDatabase_Impl) holder.database;
                  database.beginTransaction();
                  GrowableList ids;
                  try {
                     InsertAdapter adapter = (InsertAdapter) holder.insertAdapter;
                     ArrayList entities = (ArrayList) this.argument;
                     // The statement is acquired once for the whole batch and released in finally
                     // even if an insert throws.
                     InsertStatement statement = adapter.acquire();
                     try {
                        GrowableList rowIds = ListBuilders.newList();
                        int size = entities.size();
                        while (counter < size) {
                           Object entity = entities.get(counter);
                           counter++;
                           adapter.bind(statement, entity);
                           rowIds.add(Long.valueOf(statement.executeInsert()));
                        }
                        ids = ListBuilders.finish(rowIds);
                     } finally {
                        adapter.release(statement);
                     }
                     // Reached only after all inserts succeed; if one throws, endTransaction runs
                     // without this mark, so the batch is not committed.
                     database.setTransactionSuccessful();
                  } finally {
                     database.endTransaction();
                  }
                  return ids;
               }
            // Adds a listener for a query. It finds a complete server cache along the path,
            // creates the sync point if needed, builds or reuses the view, tags queries that don't
            // load all data, and returns the view's initial events, starting a server listen when
            // nothing covers the path yet.
            case 1:
               {
                  QueryListener listener = (QueryListener) this.argument;
                  QueryDescriptor query = listener.querySpec();
                  NodePath path = query.path;
                  QueryOptions params = query.params;
                  SyncEngine engine = (SyncEngine) this.target;
                  PathTree tree = (PathTree) engine.syncPoints;
                  HashMap queryTags = (HashMap) engine.queryTags;
                  StorageManager storage = (StorageManager) engine.persistence;
                  TreeNode serverCache = null;
                  int foundCompleteView = 0;
                  NodePath remaining = path;
                  // Walk down from the root, collecting the first complete server cache on the way
                  while (!tree.isEmpty()) {
                     SyncPointState point = (SyncPointState) tree.value;
                     if (point != null) {
                        // The first cache found, nearest the root, wins because later levels never
                        // overwrite it.
                        if (serverCache == null) {
                           serverCache = point.completeServerCache(remaining);
                        }
                        // This flag is sticky: once any sync point on the way has a complete view
                        // it stays 1, so it is a logical OR across ancestors.
                        if (foundCompleteView == 0 && !point.hasCompleteView()) {
                           foundCompleteView = 0;
                        } else {
                           foundCompleteView = 1;
                        }
                     }
                     // Once the path is used up the walk steps into the child named by the empty
                     // string, and it ends when the subtree is empty.
                     tree = tree.getChild(remaining.isEmpty() ? ChildName.fromString("") : remaining.getFront());
                     // Shortening the path in step with the tree means each completeServerCache
                     // call gets the path relative to the current node.
                     remaining = remaining.popFront();
                  }
                  // The exact-path sync point is created when absent; set returns a new tree,
                  // which must be stored back into syncPoints.
                  SyncPointState syncPoint = (SyncPointState) ((PathTree) engine.syncPoints).get(path);
                  if (syncPoint == null) {
                     syncPoint = new SyncPointState(storage);
                     engine.syncPoints = ((PathTree) engine.syncPoints).set(path, syncPoint);
                  } else {
                     if (foundCompleteView == 0 && !syncPoint.hasCompleteView()) {
                        foundCompleteView = 0;
                     } else {
                        foundCompleteView = 1;
                     }
                     if (serverCache == null) {
                        serverCache = syncPoint.completeServerCache(NodePath.EMPTY);
                     }
                  }
                  storage.markAccessed();
                  CachedNode serverCacheNode;
                  // A found cache is marked complete; otherwise one is assembled from descendants'
                  // complete caches and marked incomplete.
                  if (serverCache != null) {
                     NodeIndex index = params.index;
                     SortedNode sorted = new SortedNode(serverCache, index);
                     serverCacheNode = new CachedNode(sorted, true, false);
                  } else {
                     TreeNode children = BlankNode.INSTANCE;
                     NodeIndex index = params.index;
                     SortedNode sorted = new SortedNode(children, index);
                     // Each child sync point that holds a complete cache contributes it under its
                     // child name.
                     for (Map.Entry entry : (Iterable<Map.Entry>) ((PathTree) engine.syncPoints).subtree(path).children) {
                        SyncPointState childPoint = (SyncPointState) ((PathTree) entry.getValue()).value;
                        if (childPoint != null) {
                           TreeNode childCache = childPoint.completeServerCache(NodePath.EMPTY);
                           if (childCache != null) {
                              children = children.withChild((ChildName) entry.getKey(), childCache);
                           }
                        }
                     }
                     // Children already placed from the descendant sync points take precedence
                     // over same-named entries of the sorted node.
                     for (NamedChild named : (Iterable<NamedChild>) sorted.node) {
                        if (!children.hasChild(named.name)) {
                           children = children.withChild(named.name, named.node);
                        }
                     }
                     NodeIndex childIndex = params.index;
                     SortedNode sortedChildren = new SortedNode(children, childIndex);
                     serverCacheNode = new CachedNode(sortedChildren, false, false);
                  }
                  int viewExists;
                  if (syncPoint.viewForQuery(query) != null) {
                     viewExists = 1;
                  } else {
                     viewExists = 0;
                  }
                  // Only new views for queries that don't load all data get a tag. Tags come from
                  // nextTag, so with nextTag 5 this query gets tag 5 and nextTag becomes 6. Both
                  // maps are updated so case 3 can map a tag back to its query.
                  if (viewExists == 0 && !params.loadsAllData()) {
                     Assertions.check("View does not exist but we have a tag", !queryTags.containsKey(query));
                     long tagValue = engine.nextTag;
                     engine.nextTag = tagValue + 1L;
                     QueryTag tag = new QueryTag(tagValue);
                     queryTags.put(query, tag);
                     ((HashMap) engine.tagQueries).put(tag, query);
                  }
                  PendingWrites writes = (PendingWrites) engine.writeTree;
                  writes.getClass();
                  // This view over pending writes at the path fills in the event cache when the
                  // server cache alone is not complete.
                  WriteTreeView writeView = new WriteTreeView(10, path, writes);
                  QueryDescriptor listenerQuery = listener.querySpec();
                  HashMap views = syncPoint.views;
                  QueryOptions listenerParams = listenerQuery.params;
                  ViewState view = (ViewState) views.get(listenerParams);
                  // For a new view, the event cache is the pending writes applied over a complete
                  // server node, else the complete children of the server data, marked incomplete.
                  if (view == null) {
                     boolean complete = serverCacheNode.fullyInitialized;
                     SortedNode serverNode = (SortedNode) serverCacheNode.indexedNode;
                     TreeNode eventCache = writes.completeCache(path, complete ? serverNode.node : null, Collections.EMPTY_LIST, false);
                     boolean eventComplete;
                     if (eventCache != null) {
                        eventComplete = true;
                     } else {
                        TreeNode serverData = serverNode.node;
                        eventCache = writeView.completeChildren(serverData == null ? BlankNode.INSTANCE : serverData);
                        eventComplete = false;
                     }
                     NodeIndex eventIndex = listenerParams.index;
                     SortedNode eventNode = new SortedNode(eventCache, eventIndex);
                     CachedNode newEventCache = new CachedNode(eventNode, eventComplete, false);
                     CachePair caches = new CachePair(10, newEventCache, serverCacheNode, false);
                     view = new ViewState(listenerQuery, caches);
                  }
                  if (!listenerParams.loadsAllData()) {
                     HashSet set = new HashSet<>();
                     Iterator iterator = ((SortedNode) ((CachedNode) view.cache.eventCache).indexedNode).node.iterator();
                     while (iterator.hasNext()) {
                        set.add(((NamedChild) iterator.next()).name);
                     }
                     syncPoint.storage.markAccessed();
                  }
                  if (!views.containsKey(listenerParams)) {
                     views.put(listenerParams, view);
                  }
                  views.put(listenerParams, view);
                  // The listener is registered on the view before its initial events are built.
                  view.listeners.add(listener);
                  CachedNode eventCacheNode = (CachedNode) view.cache.eventCache;
                  ArrayList changes = new ArrayList<>();
                  SortedNode eventNode = (SortedNode) eventCacheNode.indexedNode;
                  // One event of kind 2 is added per child of the event cache, then one kind 5
                  // event for the whole node, but only when the cache is fully initialized.
                  for (NamedChild named : (Iterable<NamedChild>) eventNode.node) {
                     ChildName name = named.name;
                     SortedNode childNode = SortedNode.from(named.node);
                     changes.add(new ChangeEvent(2, childNode, name, null, null));
                  }
                  if (eventCacheNode.fullyInitialized) {
                     changes.add(new ChangeEvent(5, eventNode, null, null, null));
                  }
                  ArrayList events = view.initialEvents(changes, eventNode, listener);
                  // A server listen starts only for a newly created view when no sync point on or
                  // above the path had a complete view.
                  if (viewExists == 0 && foundCompleteView == 0) {
                     ViewState newView = syncPoint.viewForQuery(query);
                     NodePath queryPath = query.path;
                     QueryTag tag = engine.tagForQuery(query);
                     ListenCallback callback = new ListenCallback(engine, newView);
                     ((ListenHandler) engine.listenProvider).startListening(SyncEngine.queryForListening(query), tag, callback, callback);
                     PathTree subtree = ((PathTree) engine.syncPoints).subtree(queryPath);
                     // A tagged query must not be shadowed by a complete view at its own path; for
                     // an untagged query the visitor folds over the whole subtree starting at its
                     // root.
                     if (tag != null) {
                        Assertions.check("If we're adding a query, it shouldn't be shadowed", !((SyncPointState) subtree.value).hasCompleteView());
                     } else {
                        SubtreeVisitor visitor = new SubtreeVisitor(engine);
                        subtree.getClass();
                        subtree.fold(NodePath.EMPTY, visitor, null);
                     }
                  }
                  return events;
               }
            // Marks the listen at this path as complete by applying a listen-done operation with
            // the default origin, returning the resulting events.
            case 2:
               {
                  SyncEngine engine = (SyncEngine) this.target;
                  StorageManager storage = (StorageManager) engine.persistence;
                  NodePath path = (NodePath) this.argument;
                  QueryDescriptor.forPath(path);
                  storage.markAccessed();
                  OperationOrigin source = OperationOrigin.DEFAULT;
                  return SyncEngine.applyOperation(engine, new ListenDone(source, path));
               }
            // Completes a tagged listen; an unknown tag returns an empty list without applying
            // anything. The operation uses the root path because it is applied relative to the
            // query's own path.
            case 3:
               {
                  SyncEngine engine = (SyncEngine) this.target;
                  QueryTag tag = (QueryTag) this.argument;
                  QueryDescriptor query = (QueryDescriptor) ((HashMap) engine.tagQueries).get(tag);
                  List list;
                  if (query != null) {
                     ((StorageManager) engine.persistence).markAccessed();
                     QueryOptions params = query.params;
                     OperationOrigin source = new OperationOrigin(2, params, true);
                     NodePath root = NodePath.EMPTY;
                     list = SyncEngine.applyTaggedOperation(engine, query, new ListenDone(source, root));
                  } else {
                     list = Collections.EMPTY_LIST;
                  }
                  return list;
               }
            // Runs the target callable with the argument span made current. The previous span is
            // restored after both a normal return and a throw, and a thrown error gets trace
            // details attached before it is rethrown.
            case 4:
               {
                  TraceSpan span = (TraceSpan) this.argument;
                  TraceState state = Tracer.currentState();
                  TraceSpan previous = Tracer.swapSpan(state, span);
                  Callable callable = (Callable) this.target;
                  Object callResult;
                  try {
                     callResult = callable.call();
                  } catch (Throwable e) {
                     try {
                        TraceErrors.attach(e);
                        throw e;
                     } finally {
                        Tracer.swapSpan(state, previous);
                     }
                  }
                  Tracer.swapSpan(state, previous);
                  return callResult;
               }
            case 5:
               return ((ContextLoader) this.argument).load((Context) this.target);
            // Waits for the pending task, preferring the override's future over the sync's own,
            // before reading current data, then writes its bytes under the writer's lock. Encoding
            // errors and NullPointerExceptions are swallowed, so the task returns null either way.
            case 6:
               {
                  KeysetSync sync = (KeysetSync) this.argument;
                  FutureHolder override = sync.override;
                  if ((override != null ? (PendingResult) override.future : sync.pendingTask) != null) {
                     (override != null ? (PendingResult) override.future : sync.pendingTask).get();
                  }
                  ByteSource current = sync.currentData();
                  if (current != null) {
                     try {
                        DataWriter writer = (SignalWriter) this.target;
                        synchronized (writer) {
                           byte[] bytes = current.toBytes();
                           EncodingMode defaultMode = EncodingMode.DEFAULT;
                           int version = EncodingConstants.VERSION;
                           writer.write(bytes, EncodingMode.RAW);
                        }
                     } catch (EncodingException | NullPointerException e) {}
                  }
                  return null;
               }
            case 7:
               return queryOwnedPurchases();
            case 8:
               return ((ClickSignalSource) this.argument).getClickSignals((String) this.target);
            // Looks up ad info cached per Context. An entry is reused while createdAt plus the
            // flag's lifetime is at or after now: created at 1000 with lifetime 500, it serves
            // until 1500 ms. A new entry is stored after both a hit and a miss; the WeakHashMap
            // keys hold Contexts weakly.
            case 9:
               {
                  RotationBinder binder = (RotationBinder) this.target;
                  WeakHashMap cache = (WeakHashMap) binder.cache;
                  Context context = (Context) this.argument;
                  CacheEntry entry = (CacheEntry) cache.get(context);
                  AdInfo info;
                  lookup: {
                     if (entry != null) {
                        long lifetime = (Long) AdInfoFlags.cacheLifetime.get();
                        long expiry = entry.createdAt + lifetime;
                        AdsRuntime.INSTANCE.clock.getClass();
                        if (expiry >= System.currentTimeMillis()) {
                           AdInfo cached = entry.info;
                           info = new AdInfoBuilder(context, cached).build();
                           break lookup;
                        }
                     }
                     info = new AdInfoBuilder(context).build();
                  }
                  CacheEntry newEntry = new CacheEntry(binder, info);
                  ((WeakHashMap) binder.cache).put(context, newEntry);
                  return info;
               }
            case 10:
               return (String) ((ReflectiveCaller) this.argument).invoke((Context) this.target, "getAppInstanceId");
            // Reads the user agent from the remote context's preferences when one is given, else
            // from the local ones. An empty stored value falls back to WebSettings, and only the
            // local case (counter set to 1) persists that value.
            case 11:
               {
                  Context remoteContext = (Context) this.argument;
                  Context localContext = (Context) this.target;
                  SharedPreferences sharedPreferences;
                  if (remoteContext != null) {
                     AdLog.debug("Attempting to read user agent from Google Play Services.");
                     sharedPreferences = remoteContext.getSharedPreferences("admob_user_agent", 0);
                  } else {
                     AdLog.debug("Attempting to read user agent from local cache.");
                     sharedPreferences = localContext.getSharedPreferences("admob_user_agent", 0);
                     counter = 1;
                  }
                  String userAgent = sharedPreferences.getString("user_agent", "");
                  if (TextUtils.isEmpty(userAgent)) {
                     AdLog.debug("Reading user agent from WebSettings");
                     userAgent = WebSettings.getDefaultUserAgent(localContext);
                     if (counter != 0) {
                        sharedPreferences.edit().putString("user_agent", userAgent).apply();
                        AdLog.debug("Persisting user agent.");
                     }
                  }
                  return userAgent;
               }
            // Both ready markers are set before the snapshot is published, so observers receive a
            // snapshot taken in the ready state.
            case 12:
               {
                  AdSession session = (AdSession) this.argument;
                  AdResponse response = (AdResponse) this.target;
                  session.readyFlag.set(Boolean.TRUE);
                  response.setReady(true);
                  session.observer.publish(response.snapshot());
                  return null;
               }
            case 13:
               return initAndAwait();
            // Unlike case 13, this loads the request directly without the started guard, then
            // waits the same flag-controlled number of seconds.
            case 14:
               {
                  ComponentHolder holder = (ComponentHolder) this.argument;
                  AdRequestParcel request = (AdRequestParcel) this.target;
                  ListenableFuture future = ((RequestLoader) holder.loader).load(request);
                  BooleanFlagKey timeoutFlag = FlagKeys.loadTimeoutSeconds;
                  long timeout = ((Integer) FlagsRegistry.INSTANCE.flags.get(timeoutFlag)).intValue();
                  TimeUnit unit = TimeUnit.SECONDS;
                  return (RequestResult) ((AdContext) future).future.get(timeout, unit);
               }
            // Fetches the ad until a 200 response, counting non-200 attempts. With a limit of 3,
            // attempts 0, 1 and 2 failing raise counter to 3 and throw; a limit of 0 throws before
            // any request, with status -1.
            case 15:
               {
                  AdFetcher fetcher = (AdFetcher) this.argument;
                  FetchRequest request = (FetchRequest) this.target;
                  fetcher.logEvent(35);
                  int statusCode = -1;
                  try {
                     while (true) {
                        BooleanFlagKey maxAttempts = FlagKeys.maxFetchAttempts;
                        FlagsRegistry registry = FlagsRegistry.INSTANCE;
                        if (counter >= ((Integer) registry.flags.get(maxAttempts)).intValue()) {
                           // Capacity is the status code's digit count plus the 40-character
                           // prefix; 503 gives 3 + 40 = 43.
                           int capacity = String.valueOf(statusCode).length() + 40;
                           String message = new StringBuilder(capacity).append("Received HTTP error code from ad server:")
                                 .append(statusCode).toString();
                           throw new AdFetchException(1, message);
                        }
                        Context context = fetcher.context;
                        String userAgent = fetcher.settings.userAgent;
                        Binder.getCallingUid();
                        FetchResponse response = new HttpRequester(context, userAgent, null, 24).execute(request);
                        statusCode = response.statusCode;
                        BooleanFlagKey reportAttempt = FlagKeys.reportFetchAttempt;
                        if ((Boolean) registry.flags.get(reportAttempt)) {
                           // Stored under "fr" and overwritten on each attempt, so the value left
                           // is the index of the last attempt made.
                           fetcher.metrics.put("fr", String.valueOf(counter));
                        }
                        if (statusCode == 200) {
                           fetcher.logEvent(36);
                           return response.body;
                        }
                        counter++;
                     }
                  } catch (Exception e) {
                     String message = e.getMessage() == null ? "Fetch failed." : e.getMessage();
                     throw new AdFetchException(message, e);
                  }
               }
            // Blocks until the response future completes, then pairs the response with the
            // config's JSON and settings.
            case 16:
               {
                  FetchResponse response = (FetchResponse) ((ResponseHolder) this.argument).response.get();
                  Object config;
                  Object configRef = config = ((ConfigHolder) this.target).config;
                  JSONObject json = ((AdConfig) config).json;
                  AdSettings settings = ((AdConfig) configRef).settings;
                  return new FetchResult(response, json, settings);
               }
            // Attaches a signals header only when the flag is on and the URL matches the ad or
            // tracking host. Flags 10 mean URL_SAFE plus NO_WRAP. With no current signals, the
            // request still goes out with an empty header map.
            case 17:
               {
                  UrlLoader loader = (UrlLoader) this.argument;
                  String url = (String) this.target;
                  UrlRequester requester = loader.requester;
                  BooleanFlagKey attachFlag = FlagKeys.attachSignalsHeader;
                  FlagsRegistry registry = FlagsRegistry.INSTANCE;
                  if ((Boolean) registry.flags.get(attachFlag)) {
                     AdsRuntime runtime = AdsRuntime.INSTANCE;
                     if (runtime.urlMatcher.matchesAdHost(url) || runtime.urlMatcher.matchesTrackingHost(url)) {
                        ByteSource current = loader.signals.current;
                        if (current != null) {
                           value = Base64.encodeToString(current.toBytes(), 10);
                        }
                        HashMap map = new HashMap<>();
                        if (value != null) {
                           BooleanFlagKey headerFlag = FlagKeys.signalsHeaderName;
                           map.put((String) registry.flags.get(headerFlag), value);
                        }
                        return requester.request(url, map);
                     }
                  }
                  return requester.request(url, null);
               }
            case 18:
               return writeFileAtomically();
            // Decodes class and method names with the loader's key, loads the class through its
            // class loader and returns the public method with the given parameter types. Any
            // listed failure is reported and null is returned, since value is still null here.
            case 19:
               {
                  ReflectionLoader loader = (ReflectionLoader) this.argument;
                  MethodRef methodRef = (MethodRef) this.target;
                  ClassLoader classLoader = loader.classLoader;
                  NameDecoder decoder = loader.decoder;
                  byte[] key = loader.key;
                  String encodedClass = methodRef.encodedClass;
                  String encodedMethod = methodRef.encodedMethod;
                  Class[] parameterTypes = methodRef.parameterTypes;
                  Exception failure;
                  try {
                     decoder.getClass();
                     byte[] classBytes = NameDecoder.decode(key, encodedClass);
                     Class<?> loadedClass = classLoader.loadClass(new String(classBytes, "UTF-8"));
                     byte[] methodBytes = NameDecoder.decode(key, encodedMethod);
                     return loadedClass.getMethod(new String(methodBytes, "UTF-8"), parameterTypes);
                  } catch (DecodeException e) {
                     failure = e;
                  } catch (UnsupportedEncodingException e) {
                     failure = e;
                  } catch (ClassNotFoundException e) {
                     failure = e;
                  } catch (NoSuchMethodException e) {
                     failure = e;
                  } catch (NullPointerException e) {
                     failure = e;
                  }
                  ErrorSink.report(failure);
                  return value;
               }
            // Returns an empty string when no source is available or the source yields null,
            // logging event 15004 or 15006 respectively.
            case 20:
               {
                  IdFetcher fetcher = (IdFetcher) this.argument;
                  Context context = (Context) this.target;
                  String id = "";
                  EventLogger events = fetcher.events;
                  IdSource source = fetcher.sourceProvider.current();
                  if (source == null) {
                     events.log(15004);
                  } else {
                     String read = source.read(context);
                     if (read != null) {
                        id = read;
                     } else {
                        events.log(15006);
                     }
                  }
                  return id;
               }
            // The measured task fills the map, which is encoded to the returned string and then
            // cleared.
            case 21:
               {
                  SignalCollector collector = (SignalCollector) this.argument;
                  Context context = (Context) this.target;
                  HashMap map = new HashMap<>();
                  SignalTask task = new SignalTask(collector, map, context);
                  collector.timer.measure(20106, task);
                  String encoded = collector.encode(map);
                  map.clear();
                  return encoded;
               }
            // Must run on the engine's worker thread, and the store must be initialized before the
            // query.
            case 22:
               {
                  MeasurementService service = (MeasurementService) this.target;
                  service.engine.ensureWorkerThread();
                  MeasurementStore store = service.engine.store;
                  MeasurementEngine.checkInitialized(store);
                  return store.query((String) this.argument);
               }
            // Builds the consent bundle for the metadata's app id on the worker thread and wraps
            // it in a parcel.
            case 23:
               {
                  MeasurementService service = (MeasurementService) this.target;
                  service.engine.ensureWorkerThread();
                  AppMetadata metadata = (AppMetadata) this.argument;
                  Bundle bundle = service.engine.consentBundle(metadata.appId);
                  return new BundleParcel(bundle);
               }
            case 24:
               return ((ContextFunction) this.argument).apply((Context) this.target);
            // Sets database storage under the app's database path, enables DOM storage and pinch
            // zoom without on-screen controls, fixes text zoom at 100 percent when the flag is on,
            // blocks content access, and returns TRUE.
            case 25:
               {
                  WebViewConfig defaults = WebViewDefaults.INSTANCE;
                  String absolutePath = ((Context) this.target).getDatabasePath("com.google.android.gms.ads.db")
                        .getAbsolutePath();
                  WebSettings settings = (WebSettings) this.argument;
                  settings.setDatabasePath(absolutePath);
                  settings.setDatabaseEnabled(true);
                  settings.setDomStorageEnabled(true);
                  settings.setDisplayZoomControls(false);
                  settings.setBuiltInZoomControls(true);
                  settings.setSupportZoom(true);
                  BooleanFlagKey zoomFlag = FlagKeys.fixedTextZoom;
                  if ((Boolean) FlagsRegistry.INSTANCE.flags.get(zoomFlag)) {
                     settings.setTextZoom(100);
                  }
                  settings.setAllowContentAccess(false);
                  return Boolean.TRUE;
               }
            // Returns the app instance id only when both the stored consent for the app and the
            // metadata's consent string allow analytics storage; otherwise it logs a warning and
            // returns null.
            case 26:
               {
                  AppMetadata metadata = (AppMetadata) this.argument;
                  String appId = metadata.appId;
                  Args.checkNotEmpty(appId);
                  MeasurementEngine engine = (MeasurementEngine) this.target;
                  ConsentState consent = engine.consentFor(appId);
                  ConsentType analytics = ConsentType.ANALYTICS_STORAGE;
                  if (consent.allows(analytics) && ConsentState.fromString(100, metadata.consentSettings).allows(analytics)) {
                     value = engine.appInfoFor(metadata).appInstanceId();
                  } else {
                     engine.logger().warning.log("Analytics storage consent denied. Returning null app instance id");
                  }
                  return value;
               }
            // Writes the snapshot to the proto store at the update's URI. IO and runtime failures
            // are logged as a warning and swallowed, so the task returns null either way.
            case 27:
               {
                  SnapshotUpdate update = (SnapshotUpdate) this.argument;
                  FlagSnapshot snapshot = (FlagSnapshot) this.target;
                  FlagStore store = update.flagStore;
                  wn8 marker = new wn8(21);
                  Exception failure;
                  try {
                     ProtoStore protoStore = (ProtoStore) store.storage.get();
                     Uri uri = update.uri;
                     WriteSpec spec = new WriteSpec(snapshot);
                     spec.options = new wn8[]{marker};
                     Void ignored = (Void) protoStore.write(uri, spec);
                     return null;
                  } catch (IOException e) {
                     failure = e;
                  } catch (RuntimeException e) {
                     failure = e;
                  }
                  FlagLogger.log(Level.WARNING, store.logTag(), failure, "Failed to update snapshot for %s flags may be stale.", update.packageName);
                  return null;
               }
            // Appends "_" and a suffix to the base name, with the override suffix taking
            // precedence over the config: base "db" with override "test" gives "db_test", and with
            // neither it stays "db".
            case 28:
               {
                  String name = ((NameSource) ValueSuppliers.resolve((BoundsProvider) this.argument)).value();
                  SuffixSource suffixSource = (SuffixSource) ValueSuppliers.resolve(OverrideProvider.INSTANCE);
                  if (suffixSource != null) {
                     name = StringJoin.concat(name, "_", suffixSource.value());
                  } else {
                     SuffixConfig config = (SuffixConfig) this.target;
                     if (config.hasSuffix()) {
                        name = StringJoin.concat(name, "_", config.suffix());
                     }
                  }
                  return name;
               }
            // Looks up the item by the target name; a missing item yields the shared absent marker
            // instead of null.
            default:
               {
                  RegistryItem item = (RegistryItem) ((HashMap) ((ItemRegistry) this.argument).items).get((String) this.target);
                  return item == null ? AbsentValue.INSTANCE : new PresentValue(item);
               }
         }
      } catch (Throwable thrown) {
         // The declared RuntimeException return is never produced; rethrowUnchecked always throws,
         // and the throw keyword only satisfies the compiler.
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * Only type 4 describes itself, by the wrapped callable; other types use Object's default form.
    */
   @Override
   public final String toString() {
      switch(this.taskType) {
      case 4:
         StringBuilder builder = new StringBuilder();
         builder.append("propagating=[");
         Callable callable = (Callable)this.target;
         builder.append(callable);
         builder.append("]");
         return builder.toString();
      default:
         return super.toString();
      }
   }

   // Rethrows any throwable as-is without declaring or wrapping it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to the type parameter is erased, so no check or wrapping happens, and inference
      // lets the caller skip declaring the checked exception.
      throw (T) thrown;
   }
}
