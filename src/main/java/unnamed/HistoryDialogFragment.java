/*
 * Shows one account's saved history in a dialog. The constructor builds a coroutine scope from the
 * default dispatcher, a parent job and an exception handler tied to this fragment. onViewCreated
 * finds the account whose id matches the one passed in and reads the history file name from
 * preferences. It turns that name into localized day, month and year text, fills the header views,
 * then launches a job that loads the file into the recycler view. onDestroyView drops the adapter
 * and account, and onDestroy cancels the scope the load job runs in.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.account.AccountEntity;
import com.dradabex.ui.activity.MainActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class HistoryDialogFragment extends BaseDialogFragment {

  /**
   * Compared with getAccountId in onViewCreated; if no account matches, account stays null and the
   * header code throws at its null check.
   */
  public final int accountId;
  public AccountEntity account;
  /**
   * Starts empty and is replaced in onViewCreated by the stored name, whose text before
   * ".json.txt" is parsed as the displayed date.
   */
  public String historyFileName;
  public CarDisplayPrefs historyAdapter;
  public final CoroutineScopeHolder coroutineScope;

  public HistoryDialogFragment(final int accountId) {
    this.accountId = accountId;
    historyFileName = "";
    ParentJob parentJob = ChannelUtils.newParentJob();
    HistoryExceptionHandler coroutineExceptionHandler = new HistoryExceptionHandler(this);
    MainDispatcher mainDispatcher = AppDispatchers.Main;
    DefaultDispatcher defaultDispatcher = DefaultDispatchers.Default;
    // getClass() serves as a null check here, throwing NullPointerException if the default
    // dispatcher is null.
    defaultDispatcher.getClass();
    CoroutineScopeHolder coroutineScope =
        CoroutineScopeFactory.create(
            CoroutineContextFactory.combine(defaultDispatcher, parentJob)
                .plus(coroutineExceptionHandler));
    this.coroutineScope = coroutineScope;
  }

  public HistoryDialogFragment() {
    // With -1 as the id, the dialog only works if some account reports that id.
    this(-1);
  }

  @Override
  public final void onDestroy() {
    this.mDestroyed = true;
    // Cancelling the scope also cancels the load job launched into it from onViewCreated.
    CoroutineScopeFactory.cancel(this.coroutineScope, null);
  }

  @Override
  public final void onDestroyView() {
    // The adapter holds the host activity, so clearing it keeps the fragment from retaining the
    // activity after its views are gone.
    this.historyAdapter = null;
    this.account = null;
    super.onDestroyView();
  }

  @Override
  public final int getLayoutId() {
    return R.layout.dialog_history_content;
  }

  @Override
  public final void onViewCreated(final View view) {
    MainActivity host = (MainActivity) this.getHostActivity();
    Objects.requireNonNull(host);
    this.historyAdapter = new CarDisplayPrefs(host);
    host = (MainActivity) this.getHostActivity();
    Objects.requireNonNull(host);
    AccountStore accountStore = new AccountStore(host);
    Collection<?> accounts = accountStore.getAccounts();
    // accounts is read once for the emptiness test and again for the search; a null second read
    // falls back to an empty list.
    if (accounts != null && !accounts.isEmpty()) {
      List<AccountEntity> list = accountStore.getAccounts();
      Iterable<?> col = list != null ? list : EmptyListHolder.instance;
      Iterator<?> itr = col.iterator();

      while (true) {
        if (!itr.hasNext()) {
          // Reached when the list is exhausted; null entries are skipped, and the first matching
          // entry wins.
          this.account = null;
          break;
        }

        Object elem = itr.next();
        var otherAccount = (AccountEntity) elem;
        if (otherAccount != null && otherAccount.getAccountId() == this.accountId) {
          this.account = otherAccount;
          break;
        }
      }
    } else {
      this.account = null;
    }

    View rootView = view.findViewById(R.id.include_dialog_history);
    RecyclerView recyclerHistory = rootView.findViewById(R.id.recycler_history_file);
    TextView textAccount = rootView.findViewById(R.id.text_history_account);
    TextView textDate = rootView.findViewById(R.id.text_history_date);
    ImageView imageUserPhoto = rootView.findViewById(R.id.image_history_user_photo);
    FrameLayout frameUserColor = rootView.findViewById(R.id.frame_history_user_color);
    CarDisplayPrefs displayPrefs = this.historyAdapter;
    Objects.requireNonNull(displayPrefs);
    MainActivity prefsActivity = displayPrefs.activity;
    SharedPreferences preferences;
    try {
      preferences = PreferenceHelper.getPreferences(prefsActivity);
      Objects.requireNonNull(preferences);
    } catch (Exception e) {
      // Falls back to a default store when the preferences can't be opened.
      preferences = FallbackPreferences.instance;
    }
    // The default is null, so a missing key makes the next requireNonNull throw instead of showing
    // a blank dialog.
    String showFile = preferences.getString("pref_app_history_show_file", null);
    Objects.requireNonNull(showFile);
    this.historyFileName = showFile;
    host = (MainActivity) this.getHostActivity();
    Objects.requireNonNull(host);
    recyclerHistory.setLayoutManager(new LinearLayoutManager(host, RecyclerView.VERTICAL, false));
    Context context = view.getContext();
    Objects.requireNonNull(context);
    LayoutProvider2.addSpacingDecoration(context, recyclerHistory, 12);
    Objects.requireNonNull(textAccount);
    Objects.requireNonNull(textDate);
    Objects.requireNonNull(imageUserPhoto);
    Objects.requireNonNull(frameUserColor);
    // A name ending in ".json.txt" loses that suffix, and the rest is parsed as yyyy-MM-dd with an
    // English locale, so parsing does not depend on the device language.
    String dateString = StringUtils.replaceSuffix(this.historyFileName, ".json.txt", "");
    Locale fileLocale = Locale.ENGLISH;
    Date dateObject;
    try {
      dateObject = (new SimpleDateFormat("yyyy-MM-dd", fileLocale)).parse(dateString);
    } catch (ParseException e) {
      // A malformed file name is rethrown unchanged as a ParseException and is not caught here.
      throw rethrow(e);
    }
    // The header views are filled only when parsing yielded a date.
    if (dateObject != null) {
      Calendar dateCalendar = Calendar.getInstance();
      dateCalendar.setTime((Date) dateObject);
      long dateMillis = dateCalendar.getTimeInMillis();
      Locale displayLocale = Locale.getDefault();
      // Each part gets the best pattern the device locale offers for it, so the month may come out
      // as a localized name.
      String monthPattern = DateFormat.getBestDateTimePattern(displayLocale, "MMMM");
      String monthText = (new SimpleDateFormat(monthPattern, displayLocale)).format(dateMillis);
      Objects.requireNonNull(monthText);
      displayLocale = Locale.getDefault();
      String dayPattern = DateFormat.getBestDateTimePattern(displayLocale, "d");
      String dayText = (new SimpleDateFormat(dayPattern, displayLocale)).format(dateMillis);
      Objects.requireNonNull(dayText);
      displayLocale = Locale.getDefault();
      String yearPattern = DateFormat.getBestDateTimePattern(displayLocale, "yyyy");
      String yearText = (new SimpleDateFormat(yearPattern, displayLocale)).format(dateMillis);
      Objects.requireNonNull(yearText);
      AccountEntity accountRef = this.account;
      Objects.requireNonNull(accountRef);
      textAccount.setText(accountRef.getAccountFullName());
      host = (MainActivity) this.getHostActivity();
      Objects.requireNonNull(host);
      int dateResId = R.string.day_month_year;
      // The three localized parts are passed to the day_month_year string as day, month and year,
      // in that order.
      textDate.setText(host.getString(dateResId, new Object[]{dayText, monthText, yearText}));
      accountRef = this.account;
      Objects.requireNonNull(accountRef);
      // Without a photo, the image view keeps whatever its layout supplies.
      if (accountRef.hasPhoto()) {
        Context accountContext = view.getContext();
        Objects.requireNonNull(accountContext);
        accountRef = this.account;
        Objects.requireNonNull(accountRef);
        LayoutProvider2.loadImageIntoView(accountContext, accountRef.getAccountPhoto(), imageUserPhoto);
      }

      accountRef = this.account;
      Objects.requireNonNull(accountRef);
      // Colors 2 to 8 pick the matching shape; any other value, including 1, falls to
      // shape_account_1.
      switch (accountRef.getAccountColor()) {
        default -> frameUserColor.setBackgroundResource(R.drawable.shape_account_1);
        case 2 -> frameUserColor.setBackgroundResource(R.drawable.shape_account_2);
        case 3 -> frameUserColor.setBackgroundResource(R.drawable.shape_account_3);
        case 4 -> frameUserColor.setBackgroundResource(R.drawable.shape_account_4);
        case 5 -> frameUserColor.setBackgroundResource(R.drawable.shape_account_5);
        case 6 -> frameUserColor.setBackgroundResource(R.drawable.shape_account_6);
        case 7 -> frameUserColor.setBackgroundResource(R.drawable.shape_account_7);
        case 8 -> frameUserColor.setBackgroundResource(R.drawable.shape_account_8);
      }
    }

    MainDispatcher mainDispatcher = AppDispatchers.Main;
    DefaultDispatcher defaultDispatcher = DefaultDispatchers.Default;
    LoadFileJob loadFileJob = new LoadFileJob(recyclerHistory, view, this, null);
    // The load runs on the default dispatcher inside this fragment's scope, so its failures reach
    // HistoryExceptionHandler.
    CoroutineLauncher.launch(this.coroutineScope, defaultDispatcher, null, loadFileJob, 2);
  }

  // Lets a checked exception pass through unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    // Because of erasure the cast does nothing at run time, so the original exception object is
    // thrown; the RuntimeException return type only lets callers write "throw rethrow(e)".
    throw (T) thrown;
  }

}
