/*
 * Runs one of several unrelated background jobs as a Callable: the selector field picks the branch
 * in call(), and the three untyped argument fields carry that branch's inputs, whose types differ
 * from one selector to the next. The constructors only store values. The first constructor builds
 * a selector 0 task, and the third places its manager in thirdArg, where cases 1 and 2 read it.
 * call() and its two private helpers cast the fields to the types their branch expects, so a task
 * built with a selector that does not match its arguments fails with ClassCastException only when
 * it runs. The jobs cover a guarded result callback, collection inside a transaction, billing
 * queries, appending signals to ad URLs, combining awaited futures, a file write, handwriting
 * recognition and activity initialization.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.digitalink.common.RecognitionCandidate;
import com.google.mlkit.vision.digitalink.recognition.internal.DigitalInkRecognizerJni;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask4 implements Callable {
    /**
     * Values 0 to 11 each have their own case in call(); any other value, including a negative
     * one, runs the activity initialization in the default branch.
     */
    public final int selector;
    /**
     * Like secondArg and thirdArg, this field has no fixed type; each branch casts it without
     * checking, so the caller must pair the arguments with the matching selector.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Builds a selector 0 task. The context is wrapped in a ClientState, which case 0 runs as a
     * Callable. The callback receives a successful value, and the interceptor receives any failure
     * together with its fallback.
     */
    public BackgroundTask4(ClientContext context, ResultCallback callback, RedirectInterceptor interceptor) {
        this.selector = 0;
        this.firstArg = new ClientState(context);
        this.secondArg = callback;
        this.thirdArg = interceptor;
    }

    /**
     * Stores the arguments in order; the selector decides how call() reads them, so the caller
     * must choose one whose branch expects exactly these types.
     */
    public BackgroundTask4(Object a, Object b, Object c, int selector) {
        this.selector = selector;
        this.firstArg = a;
        this.secondArg = b;
        this.thirdArg = c;
    }

    /**
     * The manager goes into thirdArg, where cases 1 and 2 read its worker. The other two values
     * fill the first two fields.
     */
    public BackgroundTask4(TourGuideTriggerManager manager, Object a, Object b, int selector) {
        this.selector = selector;
        this.thirdArg = manager;
        this.firstArg = a;
        this.secondArg = b;
    }

    /**
     * Dispatches on selector and returns whatever that branch produces. Checked exceptions from
     * blocking future gets, remote calls, the file write or the recognizer propagate, except where
     * a branch catches them itself.
     */
    @Override
    public final Object call() throws Exception {
        switch (this.selector) {
            case 0: {
                ResultFutures.INSTANCE.getClass();
                Object result;
                // A throw from the Callable, including a ClassCastException when the value it
                // returns is not a ResultValue, is captured as an ErrorWrapper instead of leaving
                // this method.
                try {
                    result = (ResultValue) ((Callable) this.firstArg).call();
                } catch (Throwable ex) {
                    result = new ErrorWrapper(ex);
                }
                // The callback runs only on a value the call produced without error. If the
                // callback itself throws, that failure replaces the result in the same way.
                if (!(result instanceof ErrorWrapper)) {
                    try {
                        result = (ResultValue) result;
                        ResultCallback callback = (ResultCallback) this.secondArg;
                        result.getClass();
                        callback.invoke(result);
                    } catch (Throwable ex) {
                        result = new ErrorWrapper(ex);
                    }
                }
                // A non-null cause marks a failed result. The interceptor then receives the
                // trimmed exception and its fallback value, and that fallback becomes the returned
                // result, so this case returns a value rather than throwing.
                Throwable errorCause = ResultChecker.findFailure(result);
                if (errorCause != null) {
                    int flags = TraceTrimmedException.NO_FLAGS;
                    TraceTrimmedException trimmed = SchemaInfo2.wrap(errorCause);
                    ResultValue fallback = trimmed.value;
                    RedirectInterceptor interceptor = (RedirectInterceptor) this.thirdArg;
                    interceptor.invoke(trimmed, fallback);
                    result = fallback;
                }
                return (ResultValue) result;
            }
            case 1: {
                TourGuideTriggerManager manager = (TourGuideTriggerManager) this.thirdArg;
                NoopPersistenceManager nativeCollector = (NoopPersistenceManager) manager.worker;
                LambdaScope scope = (LambdaScope) this.firstArg;
                // The scope check runs first, then the worker's transaction check. Only after both
                // does collectAll run a CollectTask built from the default value types, the scope
                // and the node.
                TagRegistry.checkScope(scope);
                TreeNode node = (TreeNode) this.secondArg;
                nativeCollector.assertInTransaction();
                ValueTypes defaultCollector = ValueTypes.DEFAULT;
                return TourGuideTriggerManager.collectAll(manager, new CollectTask(defaultCollector, scope, node));
            }
            case 2: {
                HashMap raw = (HashMap) this.firstArg;
                // The raw map is converted before the transaction check, so any error in the
                // conversion surfaces before the worker is consulted.
                MapBuilder builder = MapBuilder.fromMap(raw);
                TourGuideTriggerManager manager = (TourGuideTriggerManager) this.thirdArg;
                NoopPersistenceManager nativeCollector = (NoopPersistenceManager) manager.worker;
                LambdaScope scope = (LambdaScope) this.secondArg;
                nativeCollector.assertInTransaction();
                ValueTypes defaultCollector = ValueTypes.DEFAULT;
                return TourGuideTriggerManager.collectAll(manager, new NodeEvaluator(defaultCollector, scope, builder));
            }
            case 3: {
                BillingClientImpl client = (BillingClientImpl) this.firstArg;
                String arg1 = (String) this.secondArg;
                String arg2 = (String) this.thirdArg;
                Bundle result;
                try {
                    ServiceInterface subsService;
                    // The service reference is read under connectionLock so the read is
                    // consistent. The remote call then uses this local copy outside the lock, so a
                    // concurrent reset of client.service does not affect a call that is already in
                    // progress.
                    synchronized (client.connectionLock) {
                        subsService = client.service;
                    }
                    // A null service means there is no connection; this is returned as the
                    // not-connected bundle with code 107 instead of an exception.
                    if (subsService == null) {
                        result = BillingUtils.buildResultBundle(BillingResults.serviceNotConnected, 107);
                    } else {
                        String packageName = client.context.getPackageName();
                        result = ((InAppBillingService) subsService).fetchBundle(packageName, arg1, arg2);
                    }
                } catch (DeadObjectException ex) {
                    // Both catch blocks return a bundle with code 5. A dead remote process maps to
                    // not connected and any other exception maps to a remote error. The
                    // exception's description is added under ADDITIONAL_LOG_DETAILS only when
                    // describe returns one.
                    BillingResult error = BillingResults.serviceNotConnected;
                    String reason = ErrorMessages.describe(ex);
                    result = BillingUtils.buildResultBundle(error, 5);
                    if (reason != null) {
                        result.putString("ADDITIONAL_LOG_DETAILS", reason);
                    }
                } catch (Exception ex) {
                    BillingResult error = BillingResults.remoteError;
                    String reason = ErrorMessages.describe(ex);
                    result = BillingUtils.buildResultBundle(error, 5);
                    if (reason != null) {
                        result.putString("ADDITIONAL_LOG_DETAILS", reason);
                    }
                }
                return result;
            }
            case 4: {
                ImpressionTracker tracker = (ImpressionTracker) this.firstArg;
                List urls = (List) this.secondArg;
                AdRequestToken source = (AdRequestToken) this.thirdArg;
                // Without a view listener the signal string stays empty, and the task then throws
                // below rather than returning the URLs unchanged.
                ViewEventListener viewEvent = tracker.signals.viewListener;
                String viewSignals;
                if (viewEvent != null) {
                    View view = (View) Wrappers.unwrap(source);
                    viewSignals = viewEvent.describeActivity(tracker.context, view, null);
                } else {
                    viewSignals = "";
                }
                if (!TextUtils.isEmpty(viewSignals)) {
                    ArrayList output = new ArrayList();
                    Iterator iterator = urls.iterator();
                    while (iterator.hasNext()) {
                        Uri url = (Uri) iterator.next();
                        // URLs outside the trusted domains and paths are kept as they are and a
                        // warning is logged. Trusted URLs get the view signals appended. Each
                        // input URL adds exactly one entry, so the output keeps the input's order
                        // and size.
                        if (!ImpressionTracker.isGoogleUrl(url, tracker.trustedDomains, tracker.trustedPaths)) {
                            Logger2.logWarningChunked("Not a Google URL: ".concat(String.valueOf(url)));
                            output.add(url);
                        } else {
                            output.add(ImpressionTracker.appendSignals(url, "", viewSignals));
                        }
                    }
                    // The output has the same length as the input, so it can be empty only when
                    // the caller passed no URLs; that case is reported as a failure.
                    if (!output.isEmpty()) {
                        return output;
                    }
                    throw new Exception("Empty impression URLs result.");
                }
                throw new Exception("Failed to get view signals.");
            }
            case 5: {
                ImpressionTracker tracker = (ImpressionTracker) this.firstArg;
                Uri baseUrl = (Uri) this.secondArg;
                AdRequestToken source = (AdRequestToken) this.thirdArg;
                try {
                    // The dedicated signalSource is used only when the spam-signals flag is on and
                    // a source exists. In every other case, the flag being off included, the
                    // tracker's default signals object appends to the URL.
                    BooleanFlagKey flag = FlagKeys.useSpamSignals;
                    if (((Boolean) FlagsRegistry.instance.reader.getValue(flag)).booleanValue()) {
                        SignalSource signalSource = tracker.signalSource;
                        if (signalSource != null) {
                            View view = (View) Wrappers.unwrap(source);
                            baseUrl = signalSource.appendSignals(baseUrl, tracker.context, view, null);
                        } else {
                            View view = (View) Wrappers.unwrap(source);
                            baseUrl = tracker.signals.appendSignals(baseUrl, tracker.context, view, null);
                        }
                    } else {
                        View view = (View) Wrappers.unwrap(source);
                        baseUrl = tracker.signals.appendSignals(baseUrl, tracker.context, view, null);
                    }
                } catch (SignalException ex) {
                    // A signal failure is only logged. The URL keeps its value from before the
                    // failed append, and the query-parameter check below decides whether the task
                    // succeeds.
                    Logger2.logWarningException("", ex);
                }
                String paramName = "";
                // Success is judged by whether the resulting URL has the query parameter named by
                // paramName, not by the absence of an exception. A URL without it fails even when
                // the append raised no error.
                if (baseUrl.getQueryParameter(paramName) != null) {
                    return baseUrl;
                }
                throw new Exception("Failed to append spam signals to click url.");
            }
            case 6:
                return queryProductDetails();
            case 7: {
                ArgsHolder inputs = (ArgsHolder) this.firstArg;
                TaggedFuture bundleFuture = (TaggedFuture) this.secondArg;
                Bundle keywords = (Bundle) this.thirdArg;
                // Blocks first on the bundle future and then on the token future. This ties up the
                // calling thread, and a failure of either future propagates from get().
                BundleHolder bundleHolder = (BundleHolder) bundleFuture.future.get();
                Bundle payload = bundleHolder.extras;
                ListenableFuture tokenFuture = (ListenableFuture) ((ValueProvider6) inputs.valueProvider).getValue();
                String token = (String) tokenFuture.get();
                BooleanFlagKey contextualMatchingEnabled = FlagKeys.contextualMatchingEnabled;
                // Contextual matching is requested only when both the flag and the app setting are
                // on; the if/else below just stores that conjunction.
                boolean requested = ((Boolean) FlagsRegistry.instance.reader.getValue(contextualMatchingEnabled)).booleanValue();
                if (requested && ((AppSettings3) inputs.appSettings).isEnabled()) {
                    requested = true;
                } else {
                    requested = false;
                }
                PackageInfo packageInfo = (PackageInfo) inputs.packageInfo;
                ArrayList activityArgs = (ArrayList) inputs.activityArgs;
                String otherToken = (String) inputs.otherToken;
                ApplicationInfo appInfo = (ApplicationInfo) inputs.applicationInfo;
                AdSlotHandle selector = (AdSlotHandle) inputs.adSlot;
                OverlayConfig overlay = (OverlayConfig) inputs.overlayConfig;
                boolean overlayEnabled = overlay.isEnabled();
                Bundle onDemandArgs = bundleHolder.extraArgs;
                String userAgent = (String) inputs.userAgent;
                // Combines the two awaited values with the input fields into one InstalledAppArgs.
                // The arguments are positional, so a changed order passes values into the wrong
                // slots; the two nulls fill slots that this path leaves empty.
                return new InstalledAppArgs(payload, selector, appInfo, otherToken, activityArgs, packageInfo, token, userAgent, null, null, requested, overlayEnabled, keywords, onDemandArgs, inputs.requestIndex);
            }
            case 8: {
                TaggedFuture dictFuture = (TaggedFuture) this.firstArg;
                // The dictionary is awaited first. Its timing is recorded only when the flag is
                // on, and only after that is the JSON future awaited, so a failed dictionary
                // future prevents the JSON from being read at all.
                AdDictionary dict = (AdDictionary) dictFuture.future.get();
                BooleanFlagKey metricsEnabled = FlagKeys.adDictionaryTimingEnabled;
                if (((Boolean) FlagsRegistry.instance.reader.getValue(metricsEnabled)).booleanValue()) {
                    InstalledAppArgs appArgs = (InstalledAppArgs) this.secondArg;
                    BaseBundle metadata = appArgs.metadata;
                    // Metadata can be null; in that case the start and end timings are skipped
                    // without error.
                    if (metadata != null) {
                        long start = dict.startMillis;
                        metadata.putLong("get-ad-dictionary-sdkcore-start", start);
                        long end = dict.endMillis;
                        metadata.putLong("get-ad-dictionary-sdkcore-end", end);
                    }
                }
                TaggedFuture jsonFuture = (TaggedFuture) this.thirdArg;
                JSONObject json = (JSONObject) jsonFuture.future.get();
                return new JsonWithMeta(json, dict);
            }
            case 9: {
                JsonPayload payload = PayloadConstants.emptyPayload;
                JSONArray arr = new JSONArray();
                ArrayList futures = (ArrayList) this.firstArg;
                Iterator iter = futures.iterator();
                // Waits on every future in list order and keeps only the non-null JSON objects, so
                // the array preserves the order of the futures that produced a value.
                while (iter.hasNext()) {
                    ListenableFuture futureElem = (ListenableFuture) iter.next();
                    JSONObject obj = (JSONObject) futureElem.get();
                    if (obj != null) {
                        arr.put(futureElem.get());
                    }
                }
                String tag = (String) this.thirdArg;
                Bundle params = (Bundle) this.secondArg;
                int len = arr.length();
                // An empty array is turned into a payload only when allowEmptySignals is on;
                // otherwise the task returns null. For example, three futures that each yield null
                // give a length of 0, which returns null when the flag is off.
                if (len == 0) {
                    BooleanFlagKey flag = FlagKeys.allowEmptySignals;
                    if (((Boolean) FlagsRegistry.instance.reader.getValue(flag)).booleanValue()) {
                        JSONArray emptyArr = new JSONArray();
                        String stringResult = emptyArr.toString();
                        return new JsonPayload(stringResult, params, tag);
                    }
                } else {
                    String stringResult = arr.toString();
                    return new JsonPayload(stringResult, params, tag);
                }
                return null;
            }
            case 10: {
                FileWriterHolder holder = (FileWriterHolder) this.firstArg;
                FileHandle handle = (FileHandle) this.secondArg;
                byte[] data = (byte[]) this.thirdArg;
                // Writes the bytes to the handle through the holder's writer. Nothing is caught
                // here, so a failed write propagates out of call().
                holder.writer.writeBytes(handle, null, data);
                return null;
            }
            case 11:
                return recognizeStrokes();
            default: {
                // This branch handles every selector without its own case. It initializes the
                // activity from the delegate and config holders and then reports success with
                // TRUE.
                ActivityArgs args = (ActivityArgs) this.firstArg;
                DelegateHolder2 init = (DelegateHolder2) this.secondArg;
                ConfigHolder config = (ConfigHolder) this.thirdArg;
                ActivityHolder.initialize(args.activity, init, config);
                return Boolean.TRUE;
            }
        }
    }

    /**
     * Queries product details in batches and reports the outcome to the callback's sink; the
     * return value is null on every return. Each failure ends the whole loop with a result built
     * from a distinct numeric code.
     */
    private final Object queryProductDetails() {
        BillingClientImpl client = (BillingClientImpl) this.firstArg;
        ColorInitializer callback = (ColorInitializer) this.secondArg;
        HostCallbacks params = (HostCallbacks) this.thirdArg;
        int enabled = 7;
        int articleArgs = 2;
        String action = "BillingClient";
        // When the feature is unsupported, the not-connected result is logged with 2 and 7 and
        // delivered with an empty list before any request is built.
        if (!client.isFeatureSupported(ClientFeature.PRODUCT_DETAILS)) {
            BillingResult result = BillingResults.serviceNotConnected;
            client.logBillingEvent(articleArgs, enabled, result);
            ListCursor pairs = ProductList.emptyHolder;
            CompactList detailsList = CompactList.EMPTY;
            Object sink = callback.sink;
            ((ResultSink) sink).deliver(new ProductDetailsResult(Objects.requireNonNull(result), detailsList));
            return null;
        }
        // A client that lacks product-details support gets the not-supported result, logged with
        // 20 and 7, and an empty list.
        if (!client.supportsProductDetails) {
            BillingUtils.logError(action, "Querying product details is not supported.");
            BillingResult result = BillingResults.notSupported;
            client.logBillingEvent(20, 7, result);
            ListCursor pairs = ProductList.emptyHolder;
            CompactList detailsList = CompactList.EMPTY;
            Object sink = callback.sink;
            ((ResultSink) sink).deliver(new ProductDetailsResult(Objects.requireNonNull(result), detailsList));
            return null;
        }
        ArrayList output = new ArrayList();
        ArrayList unfetched = new ArrayList();
        ProductList reqPairs = (ProductList) params.productPairs;
        // The type taken from the first pair is sent with every batch, whatever type the later
        // pairs carry.
        StringPair typeBase = (StringPair) reqPairs.get(0);
        String productType = typeBase.second;
        ProductList pairList = (ProductList) params.productPairs;
        int total = pairList.size();
        int offset = 0;
        KeyGenParams result;
        // Products are queried in batches of at most 20.
        batches:
        while (true) {
            // Reaching the end of the list means every batch succeeded. The result then carries
            // response code 0 together with all collected details and unfetched products.
            if (offset >= total) {
                result = new KeyGenParams(0, "", output, unfetched);
                break;
            }
            // Batches hold at most 20 pairs. With 45 pairs, offset takes the values 0, 20 and 40
            // and the slices are 0 to 20, 20 to 40 and 40 to 45; k passes total on the last batch,
            // so end is clamped to total.
            int k = offset + 20;
            int end = k > total ? total : k;
            ArrayList batchList = new ArrayList(
                    pairList.subList(offset, end));
            ArrayList qbuf = new ArrayList();
            Iterator iter = batchList.iterator();
            // Only the product IDs go into ITEM_ID_LIST; the full pairs are passed separately to
            // buildExtras.
            while (iter.hasNext()) {
                StringPair q = (StringPair) iter.next();
                String install = q.first;
                qbuf.add(install);
            }
            Bundle queryBundle = new Bundle();
            queryBundle.putStringArrayList("ITEM_ID_LIST", qbuf);
            String version = client.billingVersion;
            String versionKey = "playBillingLibraryVersion";
            queryBundle.putString(versionKey, version);
            Bundle skuDetails;
            try {
                ServiceInterface subsService;
                synchronized (client.connectionLock) {
                    subsService = client.service;
                }
                // A service that was reset between batches ends all batching with code 107, and
                // the remaining batches are not sent.
                if (subsService == null) {
                    result = client.buildResult(
                            BillingResults.serviceNotConnected,
                            107, "Service has been reset to null.", null);
                    break;
                }
                boolean logMetrics = client.supportsExtra;
                if (logMetrics) {
                    client.logger.getClass();
                }
                client.ensureConnected();
                client.ensureConnected();
                client.ensureConnected();
                client.ensureConnected();
                InitConfig config = new InitConfig(21);
                int apiVersion;
                // The API version sent is 20 when the client uses the new API and 17 otherwise.
                if (true != client.usesNewApi) {
                    apiVersion = 17;
                } else {
                    apiVersion = 20;
                }
                String packageName = client.context.getPackageName();
                String sessionToken = client.sessionId;
                Bundle optParams = BillingUtils.buildExtras(
                        sessionToken, batchList, config, client.extraParams);
                skuDetails = ((InAppBillingService) subsService).getProductDetails(
                        apiVersion, packageName, productType, queryBundle, optParams);
            } catch (DeadObjectException ex) {
                // Either remote failure stops the loop with code 43. A dead object maps to not
                // connected and any other exception to a remote error, and the exception is kept
                // as the cause.
                BillingResult error = BillingResults.serviceNotConnected;
                String bodyTemplate = "queryProductDetailsAsync got a remote exception (try to reconnect).";
                result = client.buildResult(
                        error, 43, bodyTemplate, ex);
                break;
            } catch (Exception ex) {
                BillingResult error = BillingResults.remoteError;
                String bodyTemplate = "queryProductDetailsAsync got a remote exception (try to reconnect).";
                result = client.buildResult(
                        error, 43, bodyTemplate, ex);
                break;
            }
            // A null bundle ends the loop with code 44.
            if (skuDetails == null) {
                result = client.buildResult(BillingResults.emptyResponse,
                        44, "queryProductDetailsAsync got empty product details response.", null);
                break;
            }
            // Without DETAILS_LIST, the bundle's own response code decides the outcome. A nonzero
            // code becomes the result with 23. A zero code means the bundle holds neither an error
            // nor data, so it is turned into result 6 with 45.
            boolean validResult = skuDetails.containsKey("DETAILS_LIST");
            if (!validResult) {
                int responseCode = BillingUtils.getResponseCode(skuDetails, action);
                String debugMessage = BillingUtils.getDebugMessage(skuDetails, action);
                if (responseCode != 0) {
                    BillingResult built = BillingResults.createResult(responseCode, debugMessage);
                    String prefix = "getSkuDetails() failed for queryProductDetailsAsync. Response code: ";
                    String body = MessageFormatter.formatMessage(responseCode, prefix);
                    Throwable cause = null;
                    result = client.buildResult(built, 23, body, cause);
                } else {
                    BillingResult debugValue = BillingResults.createResult(6, debugMessage);
                    String body = "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.";
                    result = client.buildResult(debugValue,
                            45, body, null);
                }
                break;
            }
            List<String> foundDetails = skuDetails.getStringArrayList("DETAILS_LIST");
            // The key can be present but hold a null list; that also fails, with code 46.
            if (foundDetails == null) {
                String body = "queryProductDetailsAsync got null response list";
                result = client.buildResult(BillingResults.emptyResponse,
                        46, body, null);
                break;
            }
            ArrayList<ProductDetail> detailObjects = new ArrayList();
            Iterator detailIter = foundDetails.iterator();
            // Each detail string is parsed as JSON. A single malformed entry ends all batches with
            // code 47 through the labeled break, and the entries already parsed in this batch are
            // dropped.
            while (detailIter.hasNext()) {
                String d = (String) detailIter.next();
                String tag = "BillingClient";
                try {
                    ProductDetail detail = new ProductDetail(d);
                    Object appended = "Got product details: ".concat(detail.toString());
                    BillingUtils.logDebug(tag, (String) appended);
                    detailObjects.add(detail);
                } catch (JSONException exc) {
                    String tag2 = "Error trying to decode SkuDetails.";
                    BillingResult jsonBuilt = BillingResults.createResult(
                            6, tag2);
                    result = client.buildResult(jsonBuilt, 47,
                            "Got a JSON exception trying to decode ProductDetails. \n Exception: ", exc);
                    break batches;
                }
            }
            // Unfetched products come from the server's list when it is present; otherwise they
            // are derived from the batch by the search below.
            List unfetchedArr = skuDetails.getStringArrayList("UNFETCHED_PRODUCT_LIST");
            ArrayList maybeMissing = new ArrayList();
            ArrayList missing;
            String langKey = "Got unfetchedProduct: ";
            try {
                missing = new ArrayList();
                if (unfetchedArr != null) {
                    Iterator miss = unfetchedArr.iterator();
                    while (miss.hasNext()) {
                        String q = (String) miss.next();
                        UnfetchedProduct product = new UnfetchedProduct(q);
                        Object logMsg = langKey.concat(product.toString());
                        BillingUtils.logDebug("BillingClient", (String) logMsg);
                        missing.add(product);
                    }
                } else {
                    // Without a server list, every requested product lacking details counts as unfetched.
                    Iterator pairIter = batchList.iterator();
                    StringPair pair;
                    while (true) {
                        if (!pairIter.hasNext()) {
                            break;
                        }
                        pair = (StringPair) pairIter.next();
                        // A pair counts as fetched only if some detail matches both its ID and its
                        // type. When the search runs out, a synthetic entry with status 0 is built
                        // from the pair. For example, a pair (a, X) for which only a detail (a, Y)
                        // came back becomes unfetched.
                        Iterator searchIter = detailObjects.iterator();
                        ProductDetail detail;
                        do {
                            if (!searchIter.hasNext()) {
                                JSONObject missWrap = new JSONObject();
                                String productId = pair.first;
                                JSONObject withId = missWrap.put("productId", productId);
                                String kind = pair.second;
                                JSONObject withType = withId.put("type", kind);
                                int statusCode = 0;
                                JSONObject withStatus = withType.put("statusCode", statusCode);
                                UnfetchedProduct missingEntry = new UnfetchedProduct(
                                        withStatus.toString());
                                missing.add(missingEntry);
                                break;
                            }
                            Object next = searchIter.next();
                            detail = (ProductDetail) next;
                            String pairFirst = pair.first;
                            String detailId = detail.productId;
                            if (!pairFirst.equals(detailId)) {
                                continue;
                            }
                            String pairSecond = pair.second;
                            String detailType = detail.productType;
                            if (!pairSecond.equals(detailType)) {
                                continue;
                            }
                            break;
                        } while (true);
                    }
                }
            } catch (JSONException exc) {
                // A malformed unfetched entry also ends all batching with code 47.
                BillingResult jsonBuilt = BillingResults.createResult(
                        6, "Error trying to decode SkuDetails.");
                result = client.buildResult(jsonBuilt, 47,
                        "Got a JSON exception trying to decode UnfetchedProduct. \n Exception: ", exc);
                break;
            }
            List<ProductDetail> resultDetails = detailObjects;
            // Both lists are extended only after every check in the batch has passed, so a failing
            // batch adds neither details nor unfetched entries.
            output.addAll(resultDetails);
            unfetched.addAll(missing);
            // Advancing to k rather than end is enough, because once k reaches or passes total the
            // loop ends at the next check.
            offset = k;
        }
        // The result's code and message are rebuilt into a BillingResult, and its productDetails
        // list is delivered. After an early break, the list is whatever buildResult stored for
        // that failure.
        BillingResult out = BillingResults.createResult(result.responseCode, (String) result.debugMessage);
        ArrayList list = (ArrayList) result.productDetails;
        ((ResultSink) callback.sink).deliver(new ProductDetailsResult(out, list));
        return null;
    }

    /**
     * Converts the strokes into point arrays for the native recognizer, runs recognition and logs
     * success metrics. On any throwable it logs an error event with a category and rethrows as
     * MessageException.
     */
    private final Object recognizeStrokes() throws MessageException {
        RecognizerHolder recognizer = (RecognizerHolder) this.firstArg;
        DigitalInkRecognizerJni callback = (DigitalInkRecognizerJni) this.secondArg;
        StrokeHolder request = (StrokeHolder) this.thirdArg;
        DigitalInkOptions options = recognizer.options;
        callback.getClass();
        // Latency is measured from this collector in both the success log and the failure log.
        LongCollector longCollector = LongCollector.start(Clocks.SYSTEM_CLOCK);
        SystemClock.elapsedRealtime();
        Throwable error;
        try {
            long nativeContext = callback.handleSupplier.get();
            int strokeCount = ((StrokeList) request).strokes.size();
            // Each point becomes the four values x, y, time since the first point of the first
            // stroke, and 0. The base time is set once from the first point seen and is shared by
            // all strokes.
            float[][][] array2 = new float[strokeCount][][];
            Long baseTimeMs = null;
            boolean missingTimes = false;
            for (int j = 0; j < strokeCount; j++) {
                List strokeList = ((StrokeList) request).strokes;
                StrokeFeatures features = StrokeMapper.toFeatures((Stroke) strokeList.get(j));
                float[] xy = (float[]) features.xs;
                int pointCount = xy.length;
                float[][] joinedBatch = new float[pointCount][4];
                for (int kind = 0; kind < pointCount; kind++) {
                    long[] timeArray = (long[]) features.times;
                    long time;
                    // A stroke without times uses 0 and sets missingTimes. This later overwrites
                    // the time of every point, including points in strokes that had real
                    // timestamps.
                    if (timeArray != null) {
                        time = timeArray[kind];
                    } else {
                        time = 0L;
                        missingTimes = true;
                    }
                    if (baseTimeMs == null) {
                        baseTimeMs = time;
                    }
                    float[] feature = joinedBatch[kind];
                    feature[0] = ((float[]) features.xs)[kind];
                    feature[1] = ((float[]) features.ys)[kind];
                    feature[2] = time - baseTimeMs;
                    joinedBatch[kind][3] = 0.0F;
                }
                array2[j] = joinedBatch;
            }

            // Without timestamps, points get evenly spaced synthetic times across all strokes.
            if (missingTimes) {
                // pointIndex keeps counting across strokes, so strokes of 3 and 2 points get the
                // times 0, 20 and 40, then 60 and 80.
                int pointIndex = 0;
                for (int j = 0; j < strokeCount; j++) {
                    float[][] joinedBatch = array2[j];
                    for (int endIndex = 0; endIndex < joinedBatch.length; endIndex++) {
                        joinedBatch[endIndex][2] = pointIndex * 20.0F;
                        pointIndex++;
                    }
                }
            }
            options.getClass();
            // The low-ink trimming setting from the model is the only option taken from the
            // recognizer's options; the other arguments to the native call are fixed.
            boolean trim = options.model.settings.lowInkTrimming;
            RecognitionCandidate[] candidateArr = callback.callNativeRecognizer(
                    nativeContext, array2, 0.0F, 0.0F, "", 10, trim);
            RecognitionResult result = new RecognitionResult(
                    Arrays.asList(candidateArr));
            MetricsLogger metrics = callback.metrics;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // Logs the request, the result and the elapsed milliseconds. Then, under the logger's
            // own lock, it flushes once its clock has run longer than flushInterval seconds.
            metrics.logResult(request, result, longCollector.elapsed(timeUnit));
            synchronized (metrics) {
                if (metrics.clock.elapsed(TimeUnit.SECONDS) > metrics.flushInterval) {
                    metrics.flush();
                }
            }
            long now = System.currentTimeMillis();
            // The start time passed is now minus the elapsed time. Success records status 20,
            // while the failure path records the logged event's status code instead.
            callback.stats.recordLatency(now - longCollector.elapsed(timeUnit), now, 20);
            return result;
        } catch (Throwable ex) {
            // Any Throwable, errors included, is captured so the failure path below can log it
            // before rethrowing.
            error = ex;
        }

        MetricsConfig nativeConfig = callback.config;
        // The failure event records the input strokes, the latency so far, a default output and
        // the model before its category is set.
        MetricsLogger metricsEvent = new MetricsLogger(nativeConfig, 315);
        MessageBuilder nativeBuilder = metricsEvent.builder;
        MessageBuilder inputBuilder = MetricsLogger.createBuilder(request);
        nativeBuilder.ensureMutable();
        RecognitionEvent.setStrokeInput((RecognitionEvent) nativeBuilder.message, (StrokeInput) inputBuilder.build());
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        metricsEvent.setLatency(longCollector.elapsed(timeUnit));
        MessageBuilder outputBuilder = RecognitionOutput.newBuilder();
        options.getClass();
        outputBuilder.ensureMutable();
        RecognitionOutput.setDefaults((RecognitionOutput) outputBuilder.message);
        MessageBuilder eventBuilder = metricsEvent.builder;
        eventBuilder.ensureMutable();
        RecognitionEvent.setOutput((RecognitionEvent) eventBuilder.message, (RecognitionOutput) outputBuilder.build());
        metricsEvent.setModel(options.model);
        // The first matching check sets the category. The native exception is checked first and is
        // also attached to the event, then InternalError, then any RuntimeException; anything else
        // is unknown.
        if (error instanceof NativeRecognitionException) {
            ErrorCategory errorType = ErrorCategory.RECOGNITION_NATIVE_HANDWRITING_EXCEPTION;
            metricsEvent.setErrorType(errorType);
            metricsEvent.setException((NativeRecognitionException) error);
        } else {
            boolean internalError = error instanceof InternalError;
            if (internalError) {
                ErrorCategory errorType2 = ErrorCategory.RECOGNITION_INTERNAL_ERROR;
                metricsEvent.setErrorType(errorType2);
            } else {
                boolean runtimeEx = error instanceof RuntimeException;
                if (runtimeEx) {
                    ErrorCategory errorType3 = ErrorCategory.RECOGNITION_RUNTIME_EXCEPTION;
                    metricsEvent.setErrorType(errorType3);
                } else {
                    ErrorCategory errorType4 = ErrorCategory.RECOGNITION_UNKNOWN_EXCEPTION;
                    metricsEvent.setErrorType(errorType4);
                }
            }
        }
        metricsEvent.log();
        LatencyStats nativeStats = callback.stats;
        long nativeMessage = System.currentTimeMillis();
        int nativeTrim = ((RecognitionEvent) metricsEvent.builder.message).getStatus().code;
        nativeStats.recordLatency(nativeMessage - longCollector.elapsed(timeUnit), nativeMessage, nativeTrim);
        // The original throwable is kept as the cause, so callers can still inspect it.
        throw new MessageException("An internal error occurred during recognition.", error);
    }
}
