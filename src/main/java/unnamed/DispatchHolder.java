/*
 * Holds an int kind and two untyped slots, first and second, that each constructor fills for one
 * job, and its methods cast those slots to the types that job needs. The jobs include a
 * work-dependency query over a WorkManager database, emoji handling for an EditText, page
 * placement and page-history storage for MainActivity, a serial future scheduler, color and
 * position arrays, Firebase account and credential-link building, a Crashlytics cached-report
 * decision, and enum lookups. A method works only on a holder whose slots it expects, because
 * every cast to a wrong slot type throws ClassCastException. onFailure and onSuccess branch on
 * kind 15 against all other kinds, so kind chooses behavior for those callbacks.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.work.impl.WorkDatabase_Impl;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.Pattern;

/**
 * Implements ten callback, supplier and source interfaces at once; which of their methods is
 * meaningful depends on which constructor filled the slots.
 */
public final class DispatchHolder implements TaskFetcher, SuccessContinuation, ExtendedCallback, FileSource, JsEngineCallback, LifecycleListener, ValueSupplier, CompletionCallback, ResultSource, ValueProvider {
   /**
    * Set once by each constructor; only onFailure and onSuccess read it, and they test it for 15.
    */
   public final int kind;
   /**
    * Untyped slot whose runtime type depends on the constructor used; getVolleyCacheDir also
    * writes it lazily, so it is not final.
    */
   public Object first;
   /**
    * Second untyped slot, paired with first; the methods below cast it independently of first.
    */
   public Object second;

   /**
    * The parameter order is kind, then the value for second, then the value for first, which is
    * the reverse of the four-argument constructor that takes a trailing boolean.
    */
   public DispatchHolder(int kind, Object second, Object first) {
      this.kind = kind;
      this.second = second;
      this.first = first;
   }

   /**
    * Stores the slots in natural order; the boolean only tells this signature apart from the
    * three-argument one. copyWith uses it with kind 10.
    */
   public DispatchHolder(int kind, Object first, Object second, boolean unused) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Leaves both slots null; any method that casts a slot will see null unless the caller assigns
    * the public fields.
    */
   public DispatchHolder(int kind) {
      this.kind = kind;
   }

   /**
    * The leading object is ignored and kind comes last; first and second are stored as given.
    */
   public DispatchHolder(Object unused, Object first, Object second, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Kind 0; getDependentWorkIds reads the database back from first, and second holds an
    * InsertAdapter built over the same database.
    */
   public DispatchHolder(WorkDatabase_Impl database) {
      this.kind = 0;
      this.first = database;
      this.second = new InsertAdapter(database, 1);
   }

   /**
    * Kind 2; second holds a HelperHolder whose delegate is the EmojiEditHelper that
    * wrapKeyListener, setEnabledState and wrapInputConnection reach through, while
    * loadFromAttributes reads the EditText from first.
    */
   public DispatchHolder(EditText editText) {
      this.kind = 2;
      this.first = editText;
      this.second = new HelperHolder(editText);
   }

   /**
    * Kind 13 leaves first null and keeps the context in second, the shape getVolleyCacheDir
    * expects; every other kind puts a ServiceClient with default options in first, which fetchTask
    * uses, and the shared ExecutionNode in second.
    */
   public DispatchHolder(Context context, int kind) {
      this.kind = kind;
      switch (kind) {
         case 13:
            this.second = context;
            this.first = null;
            break;
         default:
            ClientOptions options = ClientOptions.DEFAULT;
            this.first = new ServiceClient(context, options);
            ExecutionNode node;
            // Lazily creates the shared instance bound to the application context
            synchronized (ExecutionNode.class) {
               // The null test sits inside the class lock, so two threads constructing at once
               // still create at most one shared instance, and both get the same node.
               if (ExecutionNode.instance == null) {
                  ExecutionNode.instance = new ExecutionNode(context.getApplicationContext());
               }
               node = ExecutionNode.instance;
            }
            this.second = node;
      }
   }

   /**
    * Kind 7; first is the activity and second a NavigationSettings built from it, which is the
    * pairing showPageFragment, goHome and recordNavigation expect.
    */
   public DispatchHolder(MainActivity activity) {
      this.kind = 7;
      this.first = activity;
      this.second = new NavigationSettings(activity);
   }

   /**
    * Kind 4 for scheduleFuture; the reference starts at an already-completed null future so the
    * first scheduled step has a finished predecessor to chain after.
    */
   public DispatchHolder() {
      this.kind = 4;
      this.first = new AtomicReference<>(ImmediateFuture.NULL);
      this.second = new TaskQueueState(7, false);
   }

   // Parallel arrays: values and their positions
   public DispatchHolder(ArrayList values, ArrayList positions) {
      this.kind = 5;
      // The size comes from values alone, so positions must have at least as many elements or get
      // throws IndexOutOfBoundsException; elements must be Integer and Float, and a null element
      // fails on unboxing.
      int size = values.size();
      this.first = new int[size];
      this.second = new float[size];

      for (int i = 0; i < size; i++) {
         ((int[])this.first)[i] = (Integer)values.get(i);
         ((float[])this.second)[i] = (Float)positions.get(i);
      }
   }

   /**
    * Two-entry form of the list constructor: start sits at position 0 and end at position 1.
    */
   public DispatchHolder(int start, int end) {
      this.kind = 5;
      this.first = new int[]{start, end};
      this.second = new float[]{0.0F, 1.0F};
   }

   /**
    * Three-entry form with the middle value placed halfway, at position 0.5.
    */
   public DispatchHolder(int start, int middle, int end) {
      this.kind = 5;
      this.first = new int[]{start, middle, end};
      this.second = new float[]{0.0F, 0.5F, 1.0F};
   }

   /**
    * Builds an AuthUser whose provider list always starts with a "firebase" entry keyed by the
    * account's localId, followed by one entry per linked provider in source order; Guards reject a
    * null app or info and an empty localId or provider id.
    */
   public static AuthUser buildFirebaseUser(AppInstance app, AccountInfo info) {
      Guards.checkNotNull(app);
      Guards.checkNotNull(info);
      ArrayList providerInfos = new ArrayList<>();
      ProviderInfo primary = new ProviderInfo();
      Guards.checkNotEmpty("firebase");
      String localId = info.localId;
      Guards.checkNotEmpty(localId);
      primary.uid = localId;
      primary.providerId = "firebase";
      primary.email = info.email;
      primary.displayName = info.displayName;
      String photoUrl = info.photoUrl;
      Uri photoUri = null;
      // A null or empty photo URL leaves photoUrl unset instead of storing an empty string; a
      // non-empty one is stored as the string Uri.parse and toString give back.
      if (!TextUtils.isEmpty(photoUrl)) {
         photoUri = Uri.parse(photoUrl);
      }

      if (photoUri != null) {
         primary.photoUrl = photoUri.toString();
      }

      primary.emailVerified = info.emailVerified;
      primary.rawUserInfo = null;
      primary.phoneNumber = info.phoneNumber;
      providerInfos.add(primary);
      // When the linked-provider list is null or empty the loop is skipped and the user carries
      // only the primary entry.
      List providers = (List)info.providerInfo.items;
      if (providers != null && !providers.isEmpty()) {
         for (int i = 0; i < providers.size(); i++) {
            ProviderUserInfo provider = (ProviderUserInfo)providers.get(i);
            ProviderInfo entry = new ProviderInfo();
            // Each linked entry must be non-null and have a non-empty providerId, or the guard
            // throws and no user is returned.
            Guards.checkNotNull(provider);
            entry.uid = provider.rawId;
            String providerId = provider.providerId;
            Guards.checkNotEmpty(providerId);
            entry.providerId = providerId;
            entry.displayName = provider.displayName;
            String providerPhotoUrl = provider.photoUrl;
            Uri providerPhotoUri = null;
            if (!TextUtils.isEmpty(providerPhotoUrl)) {
               providerPhotoUri = Uri.parse(providerPhotoUrl);
            }

            if (providerPhotoUri != null) {
               entry.photoUrl = providerPhotoUri.toString();
            }

            entry.email = provider.email;
            entry.phoneNumber = provider.phoneNumber;
            // Linked entries are always marked unverified; only the primary entry copies
            // emailVerified from the account info, while linked entries keep their own
            // rawUserInfo.
            entry.emailVerified = false;
            entry.rawUserInfo = provider.rawUserInfo;
            providerInfos.add(entry);
         }
      }

      // Metadata, anonymous flag, tenant and enrolled factors are set after construction, so the
      // user is complete only once this method returns.
      AuthUser user = new AuthUser(app, providerInfos);
      long lastSignInTime = info.lastSignInTime;
      long creationTime = info.creationTime;
      user.metadata = new UserMetadata(lastSignInTime, creationTime);
      user.anonymous = info.anonymous;
      user.tenantId = info.tenantId;
      user.setEnrolledFactors(MultiFactorMapper.fromEnrollments(info.enrolledFactors));
      List extraInfo = info.extraInfo;
      // A null extra list becomes an empty list, so readers of extraInfo never see null from this
      // builder.
      user.extraInfo = extraInfo == null ? new ArrayList<>() : extraInfo;
      return user;
   }

   @Override
   public final Task fetchTask() {
      ServiceClient client = (ServiceClient)this.first;
      return client.requestTask().continueWithTask(new DispatchContinuation(this, 19));
   }

   /**
    * Checks run in order: second equal to "first_party" throws, then a null first throws, then a
    * null second throws. For example first "abc" and second null skips the first check, because
    * equals on null is false, and ends with the product-type message.
    */
   public final ProductRequest build() {
      String productType = (String)this.second;
      if (!"first_party".equals(productType)) {
         if ((String)this.first != null) {
            if (productType != null) {
               return new ProductRequest(this);
            }

            throw new IllegalStateException("Product type must be provided.");
         } else {
            throw new IllegalStateException("Product id must be provided.");
         }
      } else {
         throw new IllegalStateException("Serialized doc id must be provided for first party products.");
      }
   }

   /**
    * Reads second as a FlaggedEntry and returns its node's payload only while the entry is active;
    * an inactive entry gives null.
    */
   public final Payload currentPayload() {
      FlaggedEntry entry = (FlaggedEntry)this.second;
      return entry.active ? ((EntryNode)entry.entry).payload : null;
   }

   @Override
   public final void onFailure(Throwable error) {
      switch (this.kind) {
         case 15:
            ((JsEngineCallback)this.second).onJsEngineError();
            break;
         default:
            FlagKey key = Flags.OMID_NATIVE_DISPLAY;
            if ((Boolean)AdsConfig.INSTANCE.flags.get(key)) {
               AdsRuntime.INSTANCE.exceptionReporter.report("omid native display exp", error);
            }
      }
   }

   /**
    * Returns the work spec ids that depend on the given prerequisite, one per matching dependency
    * row. A null id binds SQL NULL, and since a comparison with NULL is never true, that case
    * returns an empty list.
    */
   public final ArrayList getDependentWorkIds(String prerequisiteId) {
      BaseDatabase database = (WorkDatabase_Impl)this.first;
      BoundQuery query = BoundQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
      if (prerequisiteId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, prerequisiteId);
      }

      // The main-thread check comes before the query, so a call on the main thread fails before
      // any database work.
      database.assertNotMainThread();
      Cursor cursor = database.query(query);

      try {
         // The cursor count sizes the list up front, and a NULL column value is kept as a null
         // entry, so the result can hold nulls.
         ArrayList ids = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            String id;
            if (cursor.isNull(0)) {
               id = null;
            } else {
               id = cursor.getString(0);
            }

            ids.add(id);
         }

         return ids;
      } finally {
         cursor.close();
         query.release();
      }
   }

   /**
    * Number listeners and null pass through unchanged, and a listener that is already an emoji
    * wrapper is returned as is, so calling this twice never wraps twice; any other listener gets
    * one new wrapper.
    */
   public final KeyListener wrapKeyListener(KeyListener listener) {
      if (!(listener instanceof NumberKeyListener)) {
         ((EmojiEditHelper)((HelperHolder)this.second).delegate).getClass();
         if (listener instanceof EmojiKeyListenerWrapper) {
            return listener;
         }

         if (listener == null) {
            return null;
         }

         if (listener instanceof NumberKeyListener) {
            return listener;
         }

         return new EmojiKeyListenerWrapper(listener);
      }

      return listener;
   }

   public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
      EditText editText = (EditText)this.first;
      Context context = editText.getContext();
      // Reads the styled attributes with defStyleAttr and no default style resource.
      TypedArray array = context.obtainStyledAttributes(attrs, Styleables.EMOJI_ATTRS, defStyleAttr, 0);
      boolean enabled;

      try {
         // Index 14 of the attribute array is the enable flag; when the attribute is absent emoji
         // support defaults to enabled.
         enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
      } finally {
         // The array is recycled in finally, so it is returned even when reading throws, and
         // before setEnabledState runs.
         array.recycle();
      }

      this.setEnabledState(enabled);
   }

   @Override
   public final Object get() {
      Component left = (Component)((LazyProvider)this.first).get();
      Component right = (Component)((LazyProvider)this.second).get();
      return new ComponentPair(left, right);
   }

   /**
    * Clears transient fragments, handles a pending action-update flag, places the fragment in the
    * container chosen by the activity's layout mode, then commits, refreshes the navbar and resets
    * the inactivity timer.
    */
   public final void showPageFragment(BaseFragment fragment, boolean overlay) {
      MainActivity activity = (MainActivity)this.first;
      activity.clearTransientFragments();
      LazyValue actionPreferences = activity.actionPreferences;
      Context context = ((ActionPreferences)actionPreferences.getValue()).context;
      // The fallback preferences stand in when the settings have no context or opening the store
      // throws, and that exception is swallowed.
      SharedPreferences preferences = PreferenceDefaults.fallback;
      if (context != null) {
         try {
            SharedPreferences opened = PreferenceStore.open(context);
            opened.getClass();
            preferences = opened;
         } catch (Exception e) {
         }
      }

      boolean landscape = false;
      // The flag is cleared before the action screen is shown, so the screen is triggered once per
      // time the flag is set.
      if (preferences.getBoolean("pref_app_action_update", false)) {
         ((ActionPreferences)actionPreferences.getValue()).setActionUpdate(false);
         activity.showActionScreen();
      }

      LayoutMode mode = activity.getPageLayoutMode();
      FragmentController manager = activity.fragmentManager;
      manager.getClass();
      FragmentTransactionRecord transaction = new FragmentTransactionRecord(manager);
      // Ordinal 0 uses frame_container, 2 uses frame_screen, and 1 builds the split layout with
      // nested, overlay and page frames.
      int ordinal = mode.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               // Any other ordinal calls noMatch and returns before the commit, so nothing is
               // placed and the navbar and timer are left alone.
               Unreachable.noMatch();
               return;
            }

            transaction.replace(R.id.frame_screen, fragment, null);
         } else {
            NavigationSettings settings = activity.appSettings;
            PageType currentPage;
            NestedPanelFragment nested;
            // A nested panel is made only when a current page is known and it is neither home
            // page; otherwise nested stays null.
            if (settings != null && (currentPage = settings.getCurrentPage()) != null && currentPage != PageType.HOME_DASH && currentPage != PageType.HOME_RECAP) {
               nested = new NestedPanelFragment();
            } else {
               nested = null;
            }

            Resources resources = activity.getResources();
            Configuration configuration;
            Integer orientation;
            if (resources != null && (configuration = resources.getConfiguration()) != null) {
               orientation = configuration.orientation;
            } else {
               orientation = null;
            }

            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; a missing resources or
            // configuration counts as not landscape.
            if (orientation != null && orientation.intValue() == 2) {
               landscape = true;
            }

            // Reads as (!landscape && overlay) || nested == null: the placeholder goes in when
            // there is no nested panel, or for an overlay in portrait. For example landscape true,
            // overlay true and a nested panel present places the nested panel.
            if (!landscape && overlay || nested == null) {
               transaction.replace(R.id.frame_nested, new PlaceholderFragment(), null);
            } else {
               transaction.replace(R.id.frame_nested, nested, null);
            }

            // An overlay replaces only the overlap frame; otherwise the wide page frame is used
            // only for a home page in landscape, so HOME_DASH in portrait goes to frame_page.
            if (overlay) {
               transaction.replace(R.id.frame_overlap, fragment, null);
            } else {
               NavigationSettings currentSettings = activity.appSettings;
               PageWidth wide = PageWidth.WIDE;
               PageWidth width = PageWidth.STANDARD;
               if (currentSettings != null) {
                  PageType page = currentSettings.getCurrentPage();
                  if (page != null && (page == PageType.HOME_DASH || page == PageType.HOME_RECAP)) {
                     width = wide;
                  }
               }

               if (width == wide && landscape) {
                  transaction.replace(R.id.frame_page_wide, fragment, null);
               } else {
                  transaction.replace(R.id.frame_page, fragment, null);
               }
            }
         }
      } else {
         transaction.replace(R.id.frame_container, fragment, null);
      }

      transaction.commit(true);
      // These run only after a commit, which every branch except the noMatch return reaches.
      activity.updateNavbar();
      activity.inactivityTimer.reset();
   }

   /**
    * Records the move to HOME_DASH first, including any history push, then shows a new dashboard
    * fragment without overlay.
    */
   public final void goHome(boolean skipHistory) {
      this.recordNavigation(PageType.HOME_DASH, skipHistory);
      this.showPageFragment(new HomeDashFragment(), false);
   }

   /**
    * A null connection gives null, and an already wrapped connection is returned as is; any other
    * is wrapped with the helper's EditText and the editor info, so non-null results are always
    * emoji wrappers.
    */
   public final EmojiInputConnectionWrapper wrapInputConnection(InputConnection connection, EditorInfo info) {
      HelperHolder holder = (HelperHolder)this.second;
      InputConnection wrapped;
      if (connection == null) {
         holder.getClass();
         wrapped = null;
      } else {
         EmojiEditHelper helper = (EmojiEditHelper)holder.delegate;
         helper.getClass();
         if (!(connection instanceof EmojiInputConnectionWrapper)) {
            wrapped = new EmojiInputConnectionWrapper((EditText)helper.editText, connection, info);
         } else {
            wrapped = connection;
         }
      }

      return (EmojiInputConnectionWrapper)wrapped;
   }

   /**
    * First pushes the current page onto the stored history unless skipHistory is set or the move
    * is excluded, then stores the target's page code whenever activity settings exist. The history
    * part can be skipped while the page code is still written.
    */
   public final void recordNavigation(PageType target, boolean skipHistory) {
      NavigationSettings settings = (NavigationSettings)this.second;
      PageType current = settings.getCurrentPage();
      SharedPreferences preferences = PreferenceDefaults.fallback;
      if (!skipHistory) {
         Log.d("NavHistory", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
         Log.d("NavHistory", "trackNavigation called");
         Log.d("NavHistory", "FROM: " + current);
         Log.d("NavHistory", "TO: " + target);
         Log.d("NavHistory", "History BEFORE: ".concat(settings.describeHistory()));
         // Moves from LOCK, to LOCK, or between two of the three map-based pages are logged and
         // leave the history untouched.
         if (current == PageType.LOCK) {
            Log.d("NavHistory", "SKIP: Navigating FROM LOCK page (app start)");
            Log.d("NavHistory", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
         } else if (target == PageType.LOCK) {
            Log.d("NavHistory", "SKIP: Navigating TO LOCK page");
            Log.d("NavHistory", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
         } else if ((current == PageType.NAVIGATION_MAP || current == PageType.NAVIGATION_ROUTE || current == PageType.NAVIGATION_PREVIEW) && (target == PageType.NAVIGATION_MAP || target == PageType.NAVIGATION_ROUTE || target == PageType.NAVIGATION_PREVIEW)) {
            Log.d("NavHistory", "SKIP: Both pages are map-based");
            Log.d("NavHistory", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
         } else {
            Log.d("NavHistory", "ACTION: Pushing " + current + " to history");
            // A null current page that reaches this push fails here with NullPointerException
            // before any history is written.
            current.getClass();
            List history = settings.getHistory();
            // The history is copied before adding, so the list returned by getHistory is not
            // changed in place.
            ArrayList updated = new ArrayList<>(history);
            updated.add(current);

            // Keep at most the 50 most recent entries
            while (updated.size() > 50) {
               // Drops the oldest entries from the front; with 50 stored entries plus the new one
               // the size is 51, so exactly one is removed.
               updated.remove(0);
            }

            Context context = settings.context;
            SharedPreferences historyPreferences;
            // As in showPageFragment, a missing context or a failing open falls back to the
            // default preferences rather than failing the navigation.
            if (context != null) {
               try {
                  historyPreferences = PreferenceStore.open(context);
                  historyPreferences.getClass();
               } catch (Exception e) {
                  historyPreferences = preferences;
               }
            } else {
               historyPreferences = preferences;
            }

            String json;
            // A serialization error or a StackOverflowError from a cyclic graph leaves json null,
            // so nothing is written and the stored history stays as it was.
            try {
               json = JsonSupport.gson.toJson(updated);
            } catch (Exception e) {
               LogHelper.logWithMessage("Skipping preference write, serialization failed: ", e.getMessage(), "PreferenceHelper");
               json = null;
            } catch (StackOverflowError e) {
               Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
               json = null;
            }

            if (json != null) {
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(historyPreferences, "pref_app_page_history", json);
            }

            Log.d("NavHistory", "History AFTER: ".concat(settings.describeHistory()));
            Log.d("NavHistory", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
         }
      }

      // This part runs whether or not history was recorded, and target must be non-null.
      MainActivity activity = (MainActivity)this.first;
      target.getClass();
      NavigationSettings activitySettings = activity.appSettings;
      // With no activity settings nothing is stored for the target; a missing context or failed
      // open writes to the fallback preferences instead.
      if (activitySettings != null) {
         Context context = activitySettings.context;
         if (context != null) {
            try {
               SharedPreferences opened = PreferenceStore.open(context);
               opened.getClass();
               preferences = opened;
            } catch (Exception e) {
            }
         }

         // Maps the target's ordinal through the switch map to a fixed integer page code; the
         // codes are grouped in tens, for example case 4 stores 10 and case 12 stores 20, while
         // case 26 stores 45 and case 27 stores 42. An unmapped case calls noMatch and returns
         // without writing.
         switch (PageTypeSwitchMap.$SwitchMap$unnamed$o33[target.ordinal()]) {
            case 1:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 0);
               break;
            case 2:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 1);
               break;
            case 3:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 2);
               break;
            case 4:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 10);
               break;
            case 5:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 11);
               break;
            case 6:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 12);
               break;
            case 7:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 13);
               break;
            case 8:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 14);
               break;
            case 9:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 15);
               break;
            case 10:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 16);
               break;
            case 11:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 17);
               break;
            case 12:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 20);
               break;
            case 13:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 21);
               break;
            case 14:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 22);
               break;
            case 15:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 23);
               break;
            case 16:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 24);
               break;
            case 17:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 25);
               break;
            case 18:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 26);
               break;
            case 19:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 30);
               break;
            case 20:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 31);
               break;
            case 21:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 32);
               break;
            case 22:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 33);
               break;
            case 23:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 34);
               break;
            case 24:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 40);
               break;
            case 25:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 41);
               break;
            case 26:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 45);
               break;
            case 27:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 42);
               break;
            case 28:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 43);
               break;
            case 29:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 44);
               break;
            case 30:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 50);
               break;
            case 31:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 51);
               break;
            case 32:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 52);
               break;
            case 33:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 53);
               break;
            case 34:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 60);
               break;
            case 35:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 61);
               break;
            case 36:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 62);
               break;
            case 37:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 63);
               break;
            case 38:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 64);
               break;
            case 39:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 70);
               break;
            case 40:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 71);
               break;
            case 41:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 72);
               break;
            case 42:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 73);
               break;
            case 43:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 74);
               break;
            case 44:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 75);
               break;
            case 45:
               com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_config_current_page", 76);
               break;
            default:
               Unreachable.noMatch();
               return;
         }
      }
   }

   /**
    * Does nothing when the state is unchanged; any change first removes the watcher's init
    * callback from the registry, then sets the flag, and on enabling runs processOnEnable on the
    * text with the registry's current load state.
    */
   public final void setEnabledState(boolean enabled) {
      EmojiEditHelper helper = (EmojiEditHelper)((HelperHolder)this.second).delegate;
      EmojiWatcher watcher = (EmojiWatcher)helper.watcher;
      if (watcher.enabled != enabled) {
         if (watcher.initCallback != null) {
            EmojiRegistry registry = EmojiRegistry.get();
            EmojiInitCallback callback = watcher.initCallback;
            registry.getClass();
            NullChecks.checkNotNull(callback, "initCallback cannot be null");
            // The removal takes the registry's write lock, so it cannot interleave with other
            // users of the same lock.
            ReentrantReadWriteLock lock = registry.initLock;
            ((ReadWriteLock)lock).writeLock().lock();

            try {
               registry.initCallbacks.remove(callback);
            } finally {
               ((ReadWriteLock)lock).writeLock().unlock();
            }
         }

         watcher.enabled = enabled;
         if (enabled) {
            EmojiWatcher.processOnEnable(watcher.editText, EmojiRegistry.get().getLoadState());
         }
      }
   }

   /**
    * Runs steps one after another: each call swaps itself in as the new tail and starts only after
    * the previous tail's future completes, through a sequenced executor that wraps the given one.
    */
   public final ListenableFuture scheduleFuture(AsyncStep step, Executor executor) {
      executor.getClass();
      SequencedExecutor sequenced = new SequencedExecutor(RunState.NOT_RUN, 0);
      sequenced.delegate = executor;
      sequenced.sequencer = this;
      KindedCallable callable = new KindedCallable(9, sequenced, step);
      // The placeholder becomes the tail before this task runs, so a call made right after this
      // one chains behind it. For calls A then B, A gets the initial completed future and B gets
      // A's placeholder.
      SettableResult placeholder = new SettableResult();
      // Chains the new task after the previously scheduled one
      ListenableFuture previous = (ListenableFuture)((AtomicReference)this.first).getAndSet(placeholder);
      InterruptibleFutureTask task = new InterruptibleFutureTask();
      task.pendingTask = new AsyncTaskRunner(task, callable);
      // The task is added as a listener of the previous future and runs on the sequenced executor
      // once that future completes.
      previous.addListener(task, sequenced);
      ListenableFuture result = FutureUtils.nonCancelling(task);
      SequenceCleanup cleanup = new SequenceCleanup(task, placeholder, previous, result, sequenced);
      DirectRunner direct = DirectRunner.INSTANCE;
      // Cleanup is registered on both the returned future and the task with a direct runner, so it
      // runs when either completes.
      result.addListener(cleanup, direct);
      task.addListener(cleanup, direct);
      return result;
   }

   /**
    * Returns a kind-10 holder with a new FlaggedEntry in first and this holder's entry in second;
    * on the copy, currentPayload reads second and so sees this holder's entry, not the new one.
    */
   public final DispatchHolder copyWith(EntryNode node, boolean active, boolean extra) {
      FlaggedEntry current = (FlaggedEntry)this.second;
      return new DispatchHolder(10, new FlaggedEntry(node, active, extra), current, false);
   }

   @Override
   public final Object createPartnerSession() {
      VersionInfo version = (VersionInfo)this.first;
      int major = version.major;
      int minor = version.minor;
      StringBuilder builder = new StringBuilder(String.valueOf(major).length() + 1 + String.valueOf(minor).length());
      builder.append(major);
      builder.append(".");
      builder.append(minor);
      String versionName = builder.toString();
      if (TextUtils.isEmpty("Google")) {
         throw new IllegalStateException("Name is null or empty");
      } else if (TextUtils.isEmpty(versionName)) {
         throw new IllegalStateException("Version is null or empty");
      } else {
         TaggedValues partner = new TaggedValues(18, "Google", versionName);
         return new PartnerWebSession(partner, (WebView)this.second);
      }
   }

   @Override
   public final void onSuccess(Object result) {
      switch (this.kind) {
         case 15:
            ((CompletionSink)this.first).deliver(result);
            break;
         default:
            ((ViewBinder)this.second).bindView((View)this.first, (ViewPayload)result);
      }
   }

   @Override
   public final Object provide() {
      Context context = ((ContextProvider)this.first).provideContext();
      AccountRef account = (AccountRef)((ValueSource)this.second).provideValue();
      Pattern pattern = UriPatterns.PATH;
      ConfigUriBuilder builder = new ConfigUriBuilder(context);
      builder.setModule("mdd_pds_config");
      builder.setRelativePath(UriSegments.forAccount("DiagSharedFiles", account));
      Uri uri = builder.build();
      UriValidator.validate(uri);
      return uri;
   }

   @Override
   public final Task then(Object value) {
      Boolean send = (Boolean)value;
      CrashController controller = (CrashController)this.second;
      if (!send) {
         if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
         }

         FileStore store = controller.fileStore;
         ReportFileFilter filter = CrashController.REPORT_FILE_FILTER;
         for (File file : (List<File>)FileStore.asList(((File)store.sessionsDir).listFiles(filter))) {
            file.delete();
         }

         FileStore reportStore = controller.reportingCoordinator.persistence.fileStore;
         FileCleaner.deleteAll(FileStore.asList(((File)reportStore.reportsDir).listFiles()));
         FileCleaner.deleteAll(FileStore.asList(((File)reportStore.priorityReportsDir).listFiles()));
         FileCleaner.deleteAll(FileStore.asList(((File)reportStore.nativeReportsDir).listFiles()));
         // The handled signal is set only after all deletions have been attempted.
         controller.unsentReportsHandled.trySetResult(null);
         return Tasks.forResult(null);
      } else {
         if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
         }

         boolean sendReports = send;
         DataCollectionArbiter arbiter = controller.dataCollection;
         if (sendReports) {
            ((TaskCompletionSource)arbiter.taskSource).trySetResult(null);
            return ((Task)this.first).onSuccessTask((WorkerExecutor)controller.executors.common, new HelperHolder(this, 10));
         } else {
            arbiter.getClass();
            Failures.failInvalid("An invalid data collection token was used.");
            return null;
         }
      }
   }

   /**
    * The returned Task comes from the source handed to the runnable, so it completes only when
    * that runnable, run on the executor in second, sets the result.
    */
   public final Task enqueue(AuthRequest request) {
      TaskCompletionSource source = new TaskCompletionSource<>();
      Executor executor = (Executor)this.second;
      KindedRunnable runnable = new KindedRunnable(12);
      runnable.owner = this;
      runnable.request = request;
      runnable.completion = source;
      executor.execute(runnable);
      return source.getTask();
   }

   /**
    * A credential whose provider is already linked fails at once with status 17015 and nothing is
    * enqueued. An email credential with an empty password becomes a link request carrying
    * linkParameter, one with a password a credential link, and a phone credential first clears the
    * verification cache.
    */
   public final Task submitRequest(AppInstance app, AuthUser user, Credential credential, String linkParameter, AuthResultCallback callback) {
      Guards.checkNotNull(app);
      Guards.checkNotNull(credential);
      Guards.checkNotNull(callback);
      List providers = user.providers;
      // user is not checked by Guards, so a null user throws here; the callback must also
      // implement AuthErrorCallback or the casts below throw.
      if (providers != null && providers.contains(credential.getProvider())) {
         return Tasks.forException(AuthErrors.toException(new Status(17015, null, null, null)));
      } else if (credential instanceof EmailCredential) {
         EmailCredential emailCredential = (EmailCredential)credential;
         if (TextUtils.isEmpty(emailCredential.password)) {
            AuthRequest request = new EmailLinkRequest(emailCredential, linkParameter);
            request.app = app;
            request.user = user;
            request.callback = callback;
            request.errorCallback = (AuthErrorCallback)callback;
            return this.enqueue(request);
         } else {
            AuthRequest request = new CredentialLinkRequest(emailCredential);
            request.app = app;
            request.user = user;
            request.callback = callback;
            request.errorCallback = (AuthErrorCallback)callback;
            return this.enqueue(request);
         }
      } else if (credential instanceof PhoneCredential) {
         PhoneCredential phoneCredential = (PhoneCredential)credential;
         VerificationCache.entries.clear();
         AuthRequest request = new CredentialLinkRequest(phoneCredential);
         request.app = app;
         request.user = user;
         request.callback = callback;
         request.errorCallback = (AuthErrorCallback)callback;
         return this.enqueue(request);
      } else {
         AuthRequest request = new GenericCredentialRequest(credential);
         request.app = app;
         request.user = user;
         request.callback = callback;
         request.errorCallback = (AuthErrorCallback)callback;
         return this.enqueue(request);
      }
   }

   /**
    * Looks the value up in the map held in second; a missing key, or one mapped to null, throws
    * GeneralSecurityException.
    */
   public final Enum toEnum(Object value) throws GeneralSecurityException {
      Enum result = (Enum)((Map)this.second).get(value);
      if (result != null) {
         return result;
      } else {
         throw new GeneralSecurityException("Unable to convert object enum: " + value);
      }
   }

   /**
    * Reverse lookup through the map in first, with the same rule that an absent or null mapping
    * throws.
    */
   public final Object fromEnum(Enum value) throws GeneralSecurityException {
      Object result = ((Map)this.first).get(value);
      if (result != null) {
         return result;
      } else {
         throw new GeneralSecurityException("Unable to convert proto enum: " + value);
      }
   }

   @Override
   public final File getVolleyCacheDir() {
      if ((File)this.first == null) {
         this.first = new File(((Context)this.second).getCacheDir(), "volley");
      }

      return (File)this.first;
   }

   @Override
   public final PendingValue mergeTasks() {
      ResultHolder left = (ResultHolder)PendingValues.resolve((PendingValue)this.first);
      ResultHolder right = (ResultHolder)PendingValues.resolve((PendingValue)this.second);
      return PendingValues.immediate(new PairResult(left, right));
   }

   @Override
   public final void onJsEngineError() {
      AdLog.warn("callJs > getEngine: Promise rejected");
      EngineError error = new EngineError("Unable to obtain a JavascriptEngine.", 13);
      ((PromiseSink)this.first).reject(error);
      ((EngineHandle)this.second).release();
   }

   @Override
   public final void notifyCompletion(Object listener) {
      StatusListener statusListener = (StatusListener)listener;
      StatusEvent event = (StatusEvent)this.first;
      statusListener.onStatus((EventStatus)event.status, event.detail, (Throwable)this.second);
   }
}
