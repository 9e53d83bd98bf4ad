/*
 * Picks one random content snippet from an enabled category and publishes it as the current
 * bubble. pickAndShowBubble reads the per-category switches from BubblePrefs and chooses a
 * category with equal odds among the enabled ones. It then parses that category's raw JSON
 * resource into ContentEntity items and picks one item at random. The result is stored as a
 * BubbleEntity and announced with a PLAY_INIT broadcast. onCreate must run first: it registers
 * screenReceiver for four location actions, creates the preference helpers the other methods read,
 * and makes one pick right away when bubbles are enabled and set to show on start. Bound clients
 * reach the instance through LocalBinder.
 */
package com.dradabex.service.bubble;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.dradabex.R;
import com.dradabex.extension.preference.BubblePrefs;
import com.dradabex.extension.preference.LocationPrefs;
import com.dradabex.extension.preference.NotifyPrefs;
import com.dradabex.notification.NotifyType;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import unnamed.HistoryListTypeToken;
import unnamed.JokeListTypeToken;
import unnamed.JsonHelper;
import unnamed.QuoteListTypeToken;
import unnamed.ReceiverDispatcher;
import unnamed.ScienceListTypeToken;

public final class BubbleService extends Service {
    public static final int VERSION;
    /**
     * One binder for the whole service lifetime, returned by every onBind call.
     */
    public final LocalBinder binder = new LocalBinder();
    /**
     * Category of the latest pick. It is kept across calls and assigned again before each use in
     * pickAndShowBubble.
     */
    public BubbleType currentCategory;
    /**
     * bubbleStore, locationHelper and notifier stay null until onCreate assigns them. Any method
     * that reads bubbleStore before then fails with a NullPointerException.
     */
    public BubblePrefs bubbleStore;
    public LocationPrefs locationHelper;
    public NotifyPrefs notifier;
    public int pendingCount;
    public int sessionCount;
    /**
     * Built with the service, registered in onCreate and unregistered in onDestroy. Android
     * matches receivers by identity, so both calls must use this same instance.
     */
    public final ReceiverDispatcher screenReceiver = new ReceiverDispatcher(this, 11);

    // Reads the whole stream as UTF-8 text and closes it.
    public static String readStream(InputStream stream) {
        try {
            Writer writer = new StringWriter();
            // Each read appends exactly the count it returned. A final partial chunk, such as 300
            // chars, is therefore written without leftover buffer contents.
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                while (true) {
                    int read = reader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    writer.write(buffer, 0, read);
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // On failure the stream is closed here, and any error from close is attached
                    // to the original as suppressed before the original propagates.
                    kotlin.io.CloseableKt.closeFinally(stream, e);
                }
            }
            // On success the stream is closed only after all text is read. An empty stream yields
            // an empty string.
            stream.close();
            return writer.toString();
        } catch (Throwable thrown) {
            // Every error, checked IOException included, leaves as the same object through
            // sneakyThrow, so callers need no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public final boolean isCategoryEnabled(BubbleType category) {
        // Ordinals map as 0 science, 1 history, 2 quotes, 3 jokes, the same order the loading
        // switch in pickAndShowBubble uses. Reordering the BubbleType constants would shift both
        // switches.
        switch (category.ordinal()) {
            case 0:
                return this.bubbleStore.loadBubbleEnableScience();
            case 1:
                return this.bubbleStore.loadBubbleEnableHistory();
            case 2:
                return this.bubbleStore.loadBubbleEnableQuotes();
            case 3:
                return this.bubbleStore.loadBubbleEnableJokes();
            default:
                // Reached only if BubbleType gains a constant with no case here.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final boolean hasPendingBubbles() {
        // True only when bubbles are switched on and the schedule unit is non-zero. A unit of 0
        // makes this false even when bubbles are enabled.
        return this.bubbleStore.loadBubbleIsEnabled() && this.bubbleStore.loadBubbleScheduleUnit() != 0;
    }

    public final void pickAndShowBubble() {
        // With every category off, the method returns before touching currentCategory. This
        // guarantees that the chain below finds at least one enabled category.
        if (!this.bubbleStore.loadBubbleEnableHistory()
                && !this.bubbleStore.loadBubbleEnableQuotes()
                && !this.bubbleStore.loadBubbleEnableScience()
                && !this.bubbleStore.loadBubbleEnableJokes()) {
            return;
        }

        List choices;
        // Pick a random category among the enabled ones.
        if (this.isCategoryEnabled(BubbleType.QUOTE) && this.isCategoryEnabled(BubbleType.JOKE) && this.isCategoryEnabled(BubbleType.HISTORY) && this.isCategoryEnabled(BubbleType.SCIENCE)) {
            // Example with all four on: nextInt(4) returns an index from 0 to 3, giving a value
            // from 1 to 4 with odds of 1/4 each. The value 4 falls to the default, HISTORY.
            choices = CollectionsKt.listOf(new Integer[]{1, 2, 3, 4});
            switch (((Number) choices.get(Random.Default.nextInt(choices.size()))).intValue()) {
                case 1:
                    this.currentCategory = BubbleType.SCIENCE;
                    break;
                case 2:
                    this.currentCategory = BubbleType.JOKE;
                    break;
                case 3:
                    this.currentCategory = BubbleType.QUOTE;
                    break;
                default:
                    this.currentCategory = BubbleType.HISTORY;
            }
        } else if (!this.isCategoryEnabled(BubbleType.QUOTE) && this.isCategoryEnabled(BubbleType.JOKE) && this.isCategoryEnabled(BubbleType.HISTORY) && this.isCategoryEnabled(BubbleType.SCIENCE)) {
            // Each three-category branch has its own value-to-category mapping, and its default
            // takes the third category. This branch is the one where quotes are off.
            choices = CollectionsKt.listOf(new Integer[]{1, 2, 3});
            switch (((Number) choices.get(Random.Default.nextInt(choices.size()))).intValue()) {
                case 1:
                    this.currentCategory = BubbleType.SCIENCE;
                    break;
                case 2:
                    this.currentCategory = BubbleType.JOKE;
                    break;
                default:
                    this.currentCategory = BubbleType.HISTORY;
            }
        } else if (this.isCategoryEnabled(BubbleType.QUOTE) && !this.isCategoryEnabled(BubbleType.JOKE) && this.isCategoryEnabled(BubbleType.HISTORY) && this.isCategoryEnabled(BubbleType.SCIENCE)) {
            choices = CollectionsKt.listOf(new Integer[]{1, 2, 3});
            switch (((Number) choices.get(Random.Default.nextInt(choices.size()))).intValue()) {
                case 1:
                    this.currentCategory = BubbleType.SCIENCE;
                    break;
                case 2:
                    this.currentCategory = BubbleType.QUOTE;
                    break;
                default:
                    this.currentCategory = BubbleType.HISTORY;
            }
        } else if (this.isCategoryEnabled(BubbleType.QUOTE) && this.isCategoryEnabled(BubbleType.JOKE) && !this.isCategoryEnabled(BubbleType.HISTORY) && this.isCategoryEnabled(BubbleType.SCIENCE)) {
            choices = CollectionsKt.listOf(new Integer[]{1, 2, 3});
            switch (((Number) choices.get(Random.Default.nextInt(choices.size()))).intValue()) {
                case 1:
                    this.currentCategory = BubbleType.SCIENCE;
                    break;
                case 2:
                    this.currentCategory = BubbleType.JOKE;
                    break;
                default:
                    this.currentCategory = BubbleType.QUOTE;
            }
        } else if (this.isCategoryEnabled(BubbleType.QUOTE) && this.isCategoryEnabled(BubbleType.JOKE) && this.isCategoryEnabled(BubbleType.HISTORY) && !this.isCategoryEnabled(BubbleType.SCIENCE)) {
            choices = CollectionsKt.listOf(new Integer[]{1, 2, 3});
            switch (((Number) choices.get(Random.Default.nextInt(choices.size()))).intValue()) {
                case 1:
                    this.currentCategory = BubbleType.JOKE;
                    break;
                case 2:
                    this.currentCategory = BubbleType.QUOTE;
                    break;
                default:
                    this.currentCategory = BubbleType.HISTORY;
            }
        } else if (this.isCategoryEnabled(BubbleType.QUOTE) && this.isCategoryEnabled(BubbleType.JOKE) && !this.isCategoryEnabled(BubbleType.HISTORY) && !this.isCategoryEnabled(BubbleType.SCIENCE)) {
            // Six two-category branches follow, one for each pair. nextInt(2) yields value 1 or 2,
            // each half the time.
            choices = CollectionsKt.listOf(new Integer[]{1, 2});
            if (((Number) choices.get(Random.Default.nextInt(choices.size()))).intValue() == 1) {
                this.currentCategory = BubbleType.JOKE;
            } else {
                this.currentCategory = BubbleType.QUOTE;
            }
        } else if (!this.isCategoryEnabled(BubbleType.QUOTE) && !this.isCategoryEnabled(BubbleType.JOKE) && this.isCategoryEnabled(BubbleType.HISTORY) && this.isCategoryEnabled(BubbleType.SCIENCE)) {
            choices = CollectionsKt.listOf(new Integer[]{1, 2});
            if (((Number) choices.get(Random.Default.nextInt(choices.size()))).intValue() == 1) {
                this.currentCategory = BubbleType.HISTORY;
            } else {
                this.currentCategory = BubbleType.SCIENCE;
            }
        } else if (!this.isCategoryEnabled(BubbleType.QUOTE) && this.isCategoryEnabled(BubbleType.JOKE) && !this.isCategoryEnabled(BubbleType.HISTORY) && this.isCategoryEnabled(BubbleType.SCIENCE)) {
            choices = CollectionsKt.listOf(new Integer[]{1, 2});
            if (((Number) choices.get(Random.Default.nextInt(choices.size()))).intValue() == 1) {
                this.currentCategory = BubbleType.JOKE;
            } else {
                this.currentCategory = BubbleType.SCIENCE;
            }
        } else if (this.isCategoryEnabled(BubbleType.QUOTE) && !this.isCategoryEnabled(BubbleType.JOKE) && this.isCategoryEnabled(BubbleType.HISTORY) && !this.isCategoryEnabled(BubbleType.SCIENCE)) {
            choices = CollectionsKt.listOf(new Integer[]{1, 2});
            if (((Number) choices.get(Random.Default.nextInt(choices.size()))).intValue() == 1) {
                this.currentCategory = BubbleType.HISTORY;
            } else {
                this.currentCategory = BubbleType.QUOTE;
            }
        } else if (!this.isCategoryEnabled(BubbleType.QUOTE) && this.isCategoryEnabled(BubbleType.JOKE) && this.isCategoryEnabled(BubbleType.HISTORY) && !this.isCategoryEnabled(BubbleType.SCIENCE)) {
            choices = CollectionsKt.listOf(new Integer[]{1, 2});
            if (((Number) choices.get(Random.Default.nextInt(choices.size()))).intValue() == 1) {
                this.currentCategory = BubbleType.JOKE;
            } else {
                this.currentCategory = BubbleType.HISTORY;
            }
        } else if (this.isCategoryEnabled(BubbleType.QUOTE) && !this.isCategoryEnabled(BubbleType.JOKE) && !this.isCategoryEnabled(BubbleType.HISTORY) && this.isCategoryEnabled(BubbleType.SCIENCE)) {
            choices = CollectionsKt.listOf(new Integer[]{1, 2});
            if (((Number) choices.get(Random.Default.nextInt(choices.size()))).intValue() == 1) {
                this.currentCategory = BubbleType.SCIENCE;
            } else {
                this.currentCategory = BubbleType.QUOTE;
            }
        } else if (this.isCategoryEnabled(BubbleType.SCIENCE)) {
            this.currentCategory = BubbleType.SCIENCE;
        } else if (this.isCategoryEnabled(BubbleType.QUOTE)) {
            this.currentCategory = BubbleType.QUOTE;
        } else if (this.isCategoryEnabled(BubbleType.JOKE)) {
            this.currentCategory = BubbleType.JOKE;
        } else if (this.isCategoryEnabled(BubbleType.HISTORY)) {
            this.currentCategory = BubbleType.HISTORY;
        }

        // Non-null whenever the guard at the top passed, because exactly one branch of the chain
        // above assigned it.
        if (this.currentCategory != null) {
            List bubbles = new ArrayList();
            // Every call reads and parses the chosen raw resource in full, and only the chosen
            // category's resource is opened.
            switch (this.currentCategory.ordinal()) {
                case 0: {
                    InputStream inputStream = this.getResources().openRawResource(R.raw.bubble_science);
                    String json = readStream(inputStream);
                    Type entriesType = new ScienceListTypeToken().getType();
                    // The type token supplies the generic list type that JsonHelper.fromJson
                    // needs, so the list elements come back as the category's entity class.
                    ArrayList entries = new ArrayList((List) JsonHelper.fromJson(json, entriesType));
                    for (Object item : entries) {
                        ScienceEntity it = (ScienceEntity) item;
                        // Only content and ref are kept, so all four categories reduce to the same
                        // ContentEntity shape.
                        bubbles.add(new ContentEntity(it.getContent(), it.getRef()));
                    }
                    break;
                }
                case 1: {
                    int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                    // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12 to match the stored
                    // month. For 5 March, today is 5 and currentMonth is 3.
                    int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                    InputStream inputStream = this.getResources().openRawResource(R.raw.bubble_history);
                    String json = readStream(inputStream);
                    Type entriesType = new HistoryListTypeToken().getType();
                    ArrayList entries = new ArrayList((List) JsonHelper.fromJson(json, entriesType));
                    // Only entries for today's day and month.
                    for (Object item : entries) {
                        HistoryEntity it = (HistoryEntity) item;
                        String day = it.getDay();
                        // Integer.parseInt accepts leading zeros, so "05" matches day 5. A null
                        // day or month skips the entry, and a non-numeric one throws
                        // NumberFormatException out of this method.
                        Integer dayOfMonth = day != null ? Integer.valueOf(Integer.parseInt(day)) : null;
                        String month = it.getMonth();
                        Integer monthOfYear = month != null ? Integer.valueOf(Integer.parseInt(month)) : null;
                        // Both day and month must match, so an entry for the same day in another
                        // month is dropped.
                        if (dayOfMonth != null && dayOfMonth.intValue() == today && monthOfYear != null && monthOfYear.intValue() == currentMonth) {
                            bubbles.add(new ContentEntity(it.getContent(), it.getRef()));
                        }
                    }
                    break;
                }
                case 2: {
                    InputStream inputStream = this.getResources().openRawResource(R.raw.bubble_quote);
                    String json = readStream(inputStream);
                    Type entriesType = new QuoteListTypeToken().getType();
                    ArrayList entries = new ArrayList((List) JsonHelper.fromJson(json, entriesType));
                    for (Object item : entries) {
                        QuoteEntity it = (QuoteEntity) item;
                        bubbles.add(new ContentEntity(it.getContent(), it.getRef()));
                    }
                    break;
                }
                case 3: {
                    InputStream inputStream = this.getResources().openRawResource(R.raw.bubble_joke);
                    String json = readStream(inputStream);
                    Type entriesType = new JokeListTypeToken().getType();
                    ArrayList entries = new ArrayList((List) JsonHelper.fromJson(json, entriesType));
                    for (Object item : entries) {
                        JokeEntity it = (JokeEntity) item;
                        bubbles.add(new ContentEntity(it.getContent(), it.getRef()));
                    }
                    break;
                }
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            String title;
            NotifyType type;
            // The title string and notification type follow the category, and SCIENCE takes the
            // default branch.
            switch (this.currentCategory) {
                case QUOTE:
                    title = this.getApplicationContext().getString(R.string.bubble_quotes);
                    type = NotifyType.BUBBLE_QUOTE;
                    break;
                case JOKE:
                    title = this.getApplicationContext().getString(R.string.bubble_jokes);
                    type = NotifyType.BUBBLE_JOKE;
                    break;
                case HISTORY:
                    title = this.getApplicationContext().getString(R.string.bubble_history);
                    type = NotifyType.BUBBLE_HISTORY;
                    break;
                default:
                    title = this.getApplicationContext().getString(R.string.bubble_science);
                    type = NotifyType.BUBBLE_SCIENCE;
            }

            if (bubbles.isEmpty()) {
                return;
            }
            // Picks uniformly from the loaded entries. An empty list, for example on a history
            // day with no entries, publishes nothing.
            ContentEntity selected = (ContentEntity) bubbles.get(Random.Default.nextInt(bubbles.size()));
            // A null content or ref also publishes nothing, which leaves the previously stored
            // bubble in place.
            if (selected != null) {
                String body = selected.getGetContent();
                if (body != null) {
                    String ref = selected.getGetRef();
                    if (ref != null) {
                        BubbleEntity bubbleEntity = new BubbleEntity(type, title, body, ref);
                        Context applicationContext = this.getApplicationContext();
                        // This uses a fresh BubblePrefs on the application context rather than
                        // bubbleStore. The entity is written before the broadcast, so it is
                        // already stored when PLAY_INIT is sent.
                        new BubblePrefs(applicationContext).storeBubbleCurrent(bubbleEntity);
                        applicationContext.sendBroadcast(new Intent("com.dradabex.service.bubble.PLAY_INIT"));
                    }
                }
            }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // All four location-service actions reach the single screenReceiver.
        IntentFilter intentToObserve = new IntentFilter();
        intentToObserve.addAction("com.dradabex.location.service.LOC_SCREEN_ON");
        intentToObserve.addAction("com.dradabex.location.service.LOC_CHANGE");
        intentToObserve.addAction("com.dradabex.location.service.LOC_TIME_RESET");
        intentToObserve.addAction("com.dradabex.location.service.LOC_DISTANCE_RESET");
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and above, a receiver registered this way must declare whether it is
            // exported. RECEIVER_EXPORTED lets broadcasts from other apps with
            // these actions reach screenReceiver.
            this.registerReceiver(this.screenReceiver, intentToObserve, Context.RECEIVER_EXPORTED);
        } else {
            this.registerReceiver(this.screenReceiver, intentToObserve);
        }

        // The helpers are created after the receiver is registered but before pickAndShowBubble,
        // which reads bubbleStore.
        this.bubbleStore = new BubblePrefs(this.getApplicationContext());
        this.locationHelper = new LocationPrefs(this.getApplicationContext());
        this.notifier = new NotifyPrefs(this.getApplicationContext());
        // An immediate pick happens only when bubbles are enabled and the on-start flag is also
        // set.
        if (this.bubbleStore.loadBubbleIsEnabled() && this.bubbleStore.loadBubbleOnStart()) {
            this.pickAndShowBubble();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the registration made in onCreate. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        this.unregisterReceiver(this.screenReceiver);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("BubbleService", "Bubble service started");
        // Only logs here, and the returned restart mode is the default from Service.
        return super.onStartCommand(intent, flags, startId);
    }

    /** The in-process binder BubbleProvider casts to, handing back this service. */
    public final class LocalBinder extends Binder {
        public BubbleService getService() {
            return BubbleService.this;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the original object unchanged and
        // never actually returns a RuntimeException.
        throw (T) thrown;
    }

    static {
        VERSION = 0;
    }
}
