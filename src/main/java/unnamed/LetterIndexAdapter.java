/*
 * BaseAdapter that serves six kinds of list, chosen by type: 0 saved contact queries, 1 contact
 * results, 2 places, 3 saved navigation queries, 4 letter index entries, and any other value (type
 * 5, from the MainActivity constructor) installed apps grouped with their widgets and shortcuts.
 * Every constructor sets type, context, items and helper, and helper holds a different object per
 * type (ContactPrefs, NavigationPreferences, a Function1 callback or MainActivity), which getView
 * and the click handlers cast to match. getView inflates a new row on each call without reusing
 * the passed view, and stores that row's binding in the binding field. For types 0 to 3,
 * getItemViewType and getViewTypeCount give each position its own view type.
 */
package unnamed;

import com.dradabex.extension.preference.ContactPrefs;
import com.dradabex.contact.ContactEntity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.application.AppEntity;
import com.dradabex.application.WidgetEntity;
import com.dradabex.contact.AutoCompleteEntity;
import com.dradabex.service.location.navigation.PoiEntity;
import com.dradabex.service.location.navigation.QueryEntity;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

//noinspection ALL
public final class LetterIndexAdapter extends BaseAdapter {
	// selects which kind of list this adapter shows and how its rows are built
	public final int type;
	public final Context context;
	/**
	 * Holds the binding of the row built last: LayoutBindings, TextBinding or ItemListTocBinding,
	 * depending on type. The widget constructor instead stores a LauncherPreferences here, and
	 * getView never overwrites it for that type, so the widget pick handler can reuse it.
	 */
	public Object binding;
	/**
	 * Collaborator that is cast by type. getView casts it to ContactPrefs for type 0, to
	 * NavigationPreferences (null allowed) for type 3, to Function1 taking the letter for type 4,
	 * and to MainActivity for the widget list.
	 */
	public final Object helper;
	/**
	 * Row data. getCount for types 0 to 3, and getItem for those types, treat null as empty. Type
	 * 4 and the widget list call size and get on it directly, so for those it must be non-null.
	 */
	public ArrayList items;

	/**
	 * Builds the widget list (type 5). It gathers every installed widget provider and every
	 * activity answering CREATE_SHORTCUT, groups them under one AppEntity per package, and sorts
	 * the apps by name.
	 */
	public LetterIndexAdapter(final Context context, final MainActivity activity) {
		this.type = 5;
		this.context = context;
		this.helper = activity;
		this.items = new ArrayList<>();
		ArrayList list = new ArrayList<>();
		// A null or empty provider list sets widgets to null. Shortcuts are then not collected
		// either, and items ends up as an empty list.
		List<AppWidgetProviderInfo> installedProviders = AppWidgetManager.getInstance(context).getInstalledProviders();
		ArrayList widgets = new ArrayList<>();
		if (installedProviders != null && !installedProviders.isEmpty()) {
			for (AppWidgetProviderInfo info : installedProviders) {
				String packageName = info.provider.getPackageName();
				String className = info.provider.getClassName();
				// The size text joins the provider's minimum width and height; for example,
				// minWidth 110 and minHeight 40 give "110 x 40".
				String size = info.minWidth + " x " + info.minHeight;
				Drawable icon = info.loadIcon(context, 240);
				Drawable preview = info.loadPreviewImage(context, 240);
				String label = info.loadLabel(context.getPackageManager());
				widgets.add(new WidgetEntity(packageName, className, size, label, icon, preview, false));
			}
			// Shortcut entries take the localized shortcut text in the size slot and have no
			// preview. They are built with the final argument true, while providers get false.
			String shortcut = context.getString(R.string.shortcut);
			Intent intent = new Intent("android.intent.action.CREATE_SHORTCUT");
			List<ResolveInfo> shortcuts = context.getPackageManager().queryIntentActivities(intent, 0);
			for (ResolveInfo info : shortcuts) {
				ActivityInfo activityInfo = info.activityInfo;
				String packageName = activityInfo.packageName;
				String name = activityInfo.name;
				String label = info.loadLabel(context.getPackageManager()).toString();
				Drawable icon = info.loadIcon(context.getPackageManager());
				widgets.add(new WidgetEntity(packageName, name, shortcut, label, icon, null, true));
			}
		} else {
			widgets = null;
		}
		if (widgets != null && !widgets.isEmpty()) {
			Iterator iterator = widgets.iterator();
			// found starts false, and list is empty for the first widget. After that, list holds
			// at least one app, so the inner loop sets found on every pass; it ends true only
			// after a break on a matching package.
			boolean found = false;
			// group the widgets by the app that provides them
			while (iterator.hasNext()) {
				WidgetEntity widget = (WidgetEntity) iterator.next();
				String packageName = widget.getGetPackage();
				Iterator appIterator = list.iterator();
				while (appIterator.hasNext()) {
					AppEntity app = (AppEntity) appIterator.next();
					if (!Intrinsics.areEqual(app.getPackageName(), packageName)) {
						found = false;
						continue;
					}
					// A matching app receives the widget into its own extras. Each app therefore
					// keeps its widgets in discovery order, with providers before shortcuts.
					ArrayList<WidgetEntity> extras = app.getExtras();
					extras.add(widget);
					found = true;
					break;
				}
				if (!found) {
					ArrayList<WidgetEntity> extras = new ArrayList<>();
					extras.add(widget);
					PackageManager packageManager = context.getPackageManager();
					ApplicationInfo info = null;
					// An unknown package leaves info null, so the label stays at common_unknown.
					// The icon lookup is a separate try and leaves the icon null on any exception.
					try {
						info = packageManager.getApplicationInfo(packageName, 0);
					} catch (PackageManager.NameNotFoundException e) {
						// the label falls back to the unknown text
					}
					String label = context.getText(R.string.common_unknown).toString();
					if (info != null) {
						label = packageManager.getApplicationLabel(info).toString();
					}
					Drawable icon = null;
					try {
						icon = context.getPackageManager().getApplicationIcon(packageName);
					} catch (Exception e) {
						// the app is shown without an icon
					}
					list.add(new AppEntity(label, packageName, icon, extras));
				}
			}
			// Case-insensitive sort by name. String.valueOf turns a null name into the text
			// "null", so the comparator never throws on a missing name.
			Collections.sort(list, (a, b) -> String.valueOf(((AppEntity) a).getName()).compareToIgnoreCase(String.valueOf(((AppEntity) b).getName())));
		}
		// items is replaced even when no widgets were found, so the list is then empty rather than
		// null.
		this.items = list;
		new AppWidgetProviderInfo();
		// Storing LauncherPreferences in binding lets the widget pick lambda in getView reuse it
		// instead of creating one per pick.
		this.binding = new LauncherPreferences(this.context);
	}

	/**
	 * getView casts the helper to NavigationPreferences for type 3. Every other type gets
	 * ContactPrefs(context, 2).
	 */
	public LetterIndexAdapter(final Context context, final ArrayList items, final int type) {
		this.type = type;
		switch (type) {
			case 3:
				this.context = context;
				this.items = items;
				this.helper = new NavigationPreferences(context);
				return;
			default:
				this.context = context;
				this.items = items;
				this.helper = new ContactPrefs(context);
				return;
		}
	}

	/**
	 * For type 3 the helper must be null or a NavigationPreferences, since getView casts it. A null
	 * helper gets a new NavigationPreferences per row.
	 */
	public LetterIndexAdapter(final Context context, final List items, final kotlin.jvm.functions.Function1 helper, final int type) {
		this.type = type;
		this.context = context;
		// The list is copied, so rows deleted through this adapter do not change the caller's
		// list, and changes the caller makes later do not reach the adapter.
		this.items = new ArrayList(items);
		// For type 4, helper must be a Function1, because tapping a letter invokes it with that
		// letter.
		this.helper = helper;
	}

	@Override
	public final int getCount() {
		// Types 0 to 3 count a null list as zero rows. Type 4 and the widget list call size
		// directly and throw on null.
		switch (type) {
			case 0: {
				final ArrayList items = this.items;
				if (items != null) {
					return items.size();
				}
				return 0;
			}
			case 1: {
				final ArrayList items = this.items;
				if (items != null) {
					return items.size();
				}
				return 0;
			}
			case 2: {
				final ArrayList items = this.items;
				if (items != null) {
					return items.size();
				}
				return 0;
			}
			case 3: {
				final ArrayList items = this.items;
				if (items != null) {
					return items.size();
				}
				return 0;
			}
			case 4: {
				return this.items.size();
			}
		}
		return this.items.size();
	}

	@Override
	public final Object getItem(final int position) {
		// Types 0 to 3 use getOrNull, so a null list or an out-of-range position gives null, and
		// the cast checks the element type. Type 4 uses get, which throws
		// IndexOutOfBoundsException for a bad position.
		switch (type) {
			case 0: {
				final ArrayList items = this.items;
				if (items != null) {
					return (AutoCompleteEntity) CollectionsKt.getOrNull(items, position);
				} else {
					return null;
				}
			}
			case 1: {
				final ArrayList items = this.items;
				if (items != null) {
					return (ContactEntity) CollectionsKt.getOrNull(items, position);
				} else {
					return null;
				}
			}
			case 2: {
				final ArrayList items = this.items;
				if (items != null) {
					return (PoiEntity) CollectionsKt.getOrNull(items, position);
				} else {
					return null;
				}
			}
			case 3: {
				final ArrayList items = this.items;
				if (items != null) {
					return (QueryEntity) CollectionsKt.getOrNull(items, position);
				} else {
					return null;
				}
			}
			case 4: {
				final Object value = items.get(position);
				// getClass only forces a NullPointerException when the stored element is null; the
				// value itself is returned unchanged.
				value.getClass();
				return value;
			}
		}
		// The widget list returns Unit.INSTANCE, not null, when no AppEntity is at that
		// position.
		final AppEntity appEntity = (AppEntity) CollectionsKt.getOrNull(items, position);
		if (appEntity == null) {
			return Unit.INSTANCE;
		}
		return appEntity;
	}

	@Override
	public final long getItemId(final int position) {
		// Only type 4 and the widget list return the position as the id. Types 0 to 3 give 0 for
		// every row, so their ids do not tell rows apart.
		switch (type) {
			case 0: {
				return 0L;
			}
			case 1: {
				return 0L;
			}
			case 2: {
				return 0L;
			}
			case 3: {
				return 0L;
			}
			case 4: {
				return position;
			}
		}
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Types 0 to 3 give each position its own view type. Together with getViewTypeCount, this
		// keeps ListView from offering one position's view for another.
		switch (type) {
			case 0: {
				return position;
			}
			case 1: {
				return position;
			}
			case 2: {
				return position;
			}
			case 3: {
				return position;
			}
			default: {
				return super.getItemViewType(position);
			}
		}
	}

	@Override
	public final View getView(final int position, final View view, final ViewGroup viewGroup) {
		final Context context = this.context;
		// missingId holds the child named in the exception when a required view is absent. It
		// starts at the name text view and is changed before or after each lookup that can fail.
		int missingId = R.id.text_search_result_name;
		switch (type) {
			case 0: {
				// A row is inflated anew on every call, and binding is overwritten each time. The
				// click lambdas below therefore capture their own entry and query rather than
				// reading binding later.
				final Object systemService = context.getSystemService("layout_inflater");
				systemService.getClass();
				binding = LayoutBindings.inflateSearchSaved((LayoutInflater) systemService);
				if (items != null) {
					final AutoCompleteEntity autoCompleteEntity = (AutoCompleteEntity) CollectionsKt.getOrNull(items, position);
					if (autoCompleteEntity != null) {
						final String query = autoCompleteEntity.getGetQuery();
						LayoutBindings layoutBindings = (LayoutBindings) binding;
						((TextView) layoutBindings.fourthView).setText(query != null ? query : "");
						LayoutBindings layoutBindings2 = (LayoutBindings) binding;
						((FrameLayout) layoutBindings2.secondView).setOnClickListener(v -> {
							// The delete frame drops the query from the saved list (as com AutoCompleteAdapter).
							items.remove(autoCompleteEntity);
							// The list is redrawn first, then the remaining queries are stored as
							// a new copy, so the stored list and items do not share one instance.
							notifyDataSetChanged();
							((ContactPrefs) helper).storeContactSavedQueries(new ArrayList(items));
						});
						LayoutBindings layoutBindings3 = (LayoutBindings) binding;
						((ConstraintLayout) layoutBindings3.thirdView).setOnClickListener(v -> {
							// The row picks the query and stamps its saved entry with the time it was used.
							ContactPrefs prefs = (ContactPrefs) helper;
							// The stored auto-complete value is the raw query, which may be null,
							// not the empty text shown in the row.
							prefs.storeContactAutoComplete(query);
							long sysTime = autoCompleteEntity.getGetSysTime();
							ArrayList saved = prefs.loadContactSavedQueries();
							// With sysTime -1 or nothing saved, no entry is touched. Otherwise
							// every saved entry whose stamp equals sysTime gets the current time;
							// for example, sysTime 500 updates only entries stamped 500.
							if (sysTime != -1L && saved != null) {
								for (Object entry : saved) {
									if (((AutoCompleteEntity) entry).getGetSysTime() == sysTime) {
										((AutoCompleteEntity) entry).setQueryTime(System.currentTimeMillis());
									}
								}
								// The saved list is written back only when that update pass has
								// run.
								prefs.storeContactSavedQueries(saved);
							}
						});
						final LayoutBindings layoutBindings4 = (LayoutBindings) binding;
						final ConstraintLayout constraintLayout = (ConstraintLayout) layoutBindings4.rootView;
						constraintLayout.getClass();
						return constraintLayout;
					}
				}
				// A null list or a missing entry at this position returns the inflated row with
				// its default text and no listeners.
				final LayoutBindings layoutBindings5 = (LayoutBindings) binding;
				final ConstraintLayout constraintLayout = (ConstraintLayout) layoutBindings5.rootView;
				constraintLayout.getClass();
				return constraintLayout;
			}
			case 1: {
				final Object systemService2 = context.getSystemService("layout_inflater");
				systemService2.getClass();
				// The row is inflated against viewGroup without attaching, so its layout params
				// come from that parent.
				View view2 = ((LayoutInflater) systemService2).inflate(R.layout.item_search_result_contact, viewGroup, false);
				ConstraintLayout constraintLayout2 = (ConstraintLayout) view2;
				// The frame must exist even though it is not kept. When it is missing, missingId
				// switches to the frame id for the error message.
				LinearLayout frame = (LinearLayout) ViewBindings.findChildViewById(view2, R.id.frame_search_result);
				if (frame != null) {
					TextView nameView = (TextView) ViewBindings.findChildViewById(view2, R.id.text_search_result_name);
					if (nameView != null) {
						binding = new TextBinding(constraintLayout2, constraintLayout2, nameView, 0);
						// A null or empty list leaves the row blank with no click handler. A
						// position past the end of a non-empty list gives a null contact, an empty
						// title and a handler built with null.
						if (items != null && !items.isEmpty()) {
							final ContactEntity contactItem = (ContactEntity) CollectionsKt.getOrNull(items, position);
							TextBinding textBinding = (TextBinding) binding;
							textBinding.titleView.setText(contactItem != null ? String.valueOf(contactItem.getNames()) : "");
							TextBinding textBinding2 = (TextBinding) binding;
							textBinding2.content.setOnClickListener(new ClickHandler(1, contactItem, this));
							final TextBinding textBinding3 = (TextBinding) binding;
							final ConstraintLayout root = textBinding3.root;
							root.getClass();
							return root;
						}
						final TextBinding textBinding4 = (TextBinding) binding;
						final ConstraintLayout root2 = textBinding4.root;
						root2.getClass();
						return root2;
					}
				} else {
					missingId = R.id.frame_search_result;
				}
				// Reached only when the frame or the name view is missing; the message holds the
				// resource name of missingId.
				throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(missingId)));
			}
			case 2: {
				final Object systemService3 = context.getSystemService("layout_inflater");
				systemService3.getClass();
				View view3 = ((LayoutInflater) systemService3).inflate(R.layout.item_search_result_place, viewGroup, false);
				ConstraintLayout constraintLayout3 = (ConstraintLayout) view3;
				LinearLayout frame = (LinearLayout) ViewBindings.findChildViewById(view3, R.id.frame_search_result);
				if (frame != null) {
					TextView nameView = (TextView) ViewBindings.findChildViewById(view3, R.id.text_search_result_name);
					if (nameView != null) {
						binding = new TextBinding(constraintLayout3, constraintLayout3, nameView, 1);
						if (items != null && !items.isEmpty()) {
							final PoiEntity poiEntity = (PoiEntity) CollectionsKt.getOrNull(items, position);
							// A missing place gives a null name. The row then shows empty text and
							// the click listener receives null.
							final String name = (poiEntity != null) ? poiEntity.getGetName() : null;
							TextBinding textBinding5 = (TextBinding) binding;
							textBinding5.titleView.setText((name != null) ? name : "");
							TextBinding textBinding6 = (TextBinding) binding;
							textBinding6.content.setOnClickListener(new SwitchClickListener(poiEntity, name, this, 7));
							final TextBinding textBinding7 = (TextBinding) binding;
							final ConstraintLayout root3 = textBinding7.root;
							root3.getClass();
							return root3;
						}
						final TextBinding textBinding8 = (TextBinding) binding;
						final ConstraintLayout root4 = textBinding8.root;
						root4.getClass();
						return root4;
					}
				} else {
					missingId = R.id.frame_search_result;
				}
				throw new NullPointerException("Missing required view with ID: ".concat(view3.getResources().getResourceName(missingId)));
			}
			case 3: {
				final Object systemService4 = context.getSystemService("layout_inflater");
				systemService4.getClass();
				binding = LayoutBindings.inflateSearchSaved((LayoutInflater) systemService4);
				if (items != null) {
					final QueryEntity queryEntity = (QueryEntity) CollectionsKt.getOrNull(items, position);
					if (queryEntity != null) {
						NavigationPreferences preferences = (NavigationPreferences) helper;
						// Rows use the adapter's NavigationPreferences, or a fresh one when the helper
						// is null.
						if (preferences == null) {
							preferences = new NavigationPreferences(context);
						}
						final String query = queryEntity.getGetQuery();
						final LayoutBindings layoutBindings6 = (LayoutBindings) binding;
						((TextView) layoutBindings6.fourthView).setText((query != null) ? query : "");
						final LayoutBindings layoutBindings7 = (LayoutBindings) binding;
						((FrameLayout) layoutBindings7.secondView).setOnClickListener(new ClickHandler(21, this, queryEntity));
						final LayoutBindings layoutBindings8 = (LayoutBindings) binding;
						((ConstraintLayout) layoutBindings8.thirdView).setOnClickListener(new SwitchClickListener(this, queryEntity, preferences, 8));
						final LayoutBindings layoutBindings9 = (LayoutBindings) binding;
						final ConstraintLayout constraintLayout4 = (ConstraintLayout) layoutBindings9.rootView;
						constraintLayout4.getClass();
						return constraintLayout4;
					}
				}
				// As in type 0, a null list or a missing entry returns the bare row without
				// listeners.
				final LayoutBindings layoutBindings10 = (LayoutBindings) binding;
				final ConstraintLayout constraintLayout4 = (ConstraintLayout) layoutBindings10.rootView;
				constraintLayout4.getClass();
				return constraintLayout4;
			}
			case 4: {
				// Type 4 expects each item to be a LetterEntity. get throws for a bad position,
				// and getClass throws for a null element.
				final Object value = this.items.get(position);
				value.getClass();
				final com.dradabex.extension.toc.LetterEntity charWrapper = (com.dradabex.extension.toc.LetterEntity) value;
				// Here the context is cast to MainActivity, so type 4 works only when the adapter
				// was built with an activity context.
				final Object systemService5 = ((MainActivity) context).getSystemService("layout_inflater");
				systemService5.getClass();
				final com.dradabex.databinding.ItemListTocBinding itemBinding = com.dradabex.databinding.ItemListTocBinding.inflate((LayoutInflater) systemService5);
				this.binding = itemBinding;
				itemBinding.textToc.setText(String.valueOf(charWrapper.getGetLetter()));
				final com.dradabex.databinding.ItemListTocBinding binding2 = (com.dradabex.databinding.ItemListTocBinding) this.binding;
				// binding was assigned a few lines above, so this guard and the one below pass
				// here.
				if (binding2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("_binding");
					throw null;
				}
				// Tapping the letter passes it to the Function1 held in helper.
				binding2.textToc.setOnClickListener(v -> ((kotlin.jvm.functions.Function1) this.helper).invoke(charWrapper.getGetLetter()));
				final com.dradabex.databinding.ItemListTocBinding binding3 = (com.dradabex.databinding.ItemListTocBinding) this.binding;
				if (binding3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("_binding");
					throw null;
				}
				return binding3.getRoot();
			}
		}
		// Every type other than 0 to 4, including the 5 set by the widget constructor, builds an
		// app row with a horizontal strip of its widgets.
		final Object systemService6 = context.getSystemService("layout_inflater");
		systemService6.getClass();
		// Inflated with a null parent, so the root's layout_ attributes are not applied as layout
		// params.
		final View inflate = ((LayoutInflater) systemService6).inflate(R.layout.item_list_widget, null, false);
		// missingId is set before each lookup, so a failure names exactly the child that was
		// missing.
		missingId = R.id.image_view_widget_app;
		final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_view_widget_app);
		if (imageView != null) {
			final LinearLayout linearLayout = (LinearLayout) inflate;
			missingId = R.id.recycler_widget_list;
			final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_widget_list);
			if (recyclerView != null) {
				missingId = R.id.text_widget_package;
				final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_widget_package);
				if (textView != null) {
					// An out-of-range position returns the inflated row without any app data
					// bound.
					final AppEntity appEntity = (AppEntity) CollectionsKt.getOrNull(items, position);
					if (appEntity == null) {
						linearLayout.getClass();
						return linearLayout;
					}
					final String name = appEntity.getName();
					final String label = name != null ? name : "";
					final Drawable image = appEntity.getImage();
					textView.setText(label);
					// A null icon leaves whatever image the layout defines.
					if (image != null) {
						imageView.setImageDrawable(image);
					}
					final ArrayList<WidgetEntity> getExtras = appEntity.getExtras();
					// A null extras list shows an empty widget strip instead of failing.
					final ArrayList list = getExtras == null ? new ArrayList<>() : getExtras;
					recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
					// MultiViewAdapter receives the app icon and its widgets, and calls this
					// lambda with the widget the user picked.
					recyclerView.setAdapter(new MultiViewAdapter(context, image, list, widget -> {
						// A picked widget becomes the fixture being chosen (pref_app_select_fixture_id): it is
						// saved, announced, the app dialog closes and the pick is confirmed.
						WidgetEntity widgetEntity = (WidgetEntity) widget;
						// helper is the MainActivity passed to the widget constructor; the cast
						// fails for any other helper.
						MainActivity mainActivity = (MainActivity) this.helper;
						// Reuses the LauncherPreferences held in binding when it is still there,
						// and otherwise creates a new one.
						LauncherPreferences preferenceHelper2 = this.binding instanceof LauncherPreferences ? (LauncherPreferences) this.binding : new LauncherPreferences(this.context);
						// Icon and preview are cleared on the entity before it is passed to
						// saveWidgetFixture.
						widgetEntity.setIcon(null);
						widgetEntity.setPreview(null);
						// The fixture id defaults to -1 when unset. The same id is saved with the
						// widget and sent in the broadcast, while the stored select id is reset to
						// -1.
						int fixtureId = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(this.context).getInt("pref_app_select_fixture_id", -1);
						preferenceHelper2.saveWidgetFixture(widgetEntity, fixtureId);
						preferenceHelper2.setSelectFixtureId(-1);
						android.content.Intent intent = new android.content.Intent("com.dradabex.fixture.WIDGET_SELECTED");
						intent.putExtra("extra_fixture_id", fixtureId);
						mainActivity.sendBroadcast(intent);
						androidx.fragment.app.Fragment dialogFragment = mainActivity.getSupportFragmentManager().findFragmentByTag("app_dialog");
						// Only a DialogFragment under the app_dialog tag is dismissed; any other
						// fragment under that tag stays.
						if (dialogFragment instanceof androidx.fragment.app.DialogFragment) {
							((androidx.fragment.app.DialogFragment) dialogFragment).dismiss();
						}
						AppNotifyHelper.showInfoSnackbar(mainActivity, mainActivity.getText(R.string.common_added).toString());
						return kotlin.Unit.INSTANCE;
					}));
					linearLayout.getClass();
					return linearLayout;
				}
			}
		}
		// Thrown when the image, the recycler or the package text is missing, naming that child
		// via missingId.
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
	}

	@Override
	public int getViewTypeCount() {
		// Types 0 to 3 report one view type per row, and never fewer than one, because ListView
		// needs a positive count. The other types keep BaseAdapter's single type.
		switch (type) {
			case 0: {
				return Math.max(this.getCount(), 1);
			}
			case 1: {
				return Math.max(this.getCount(), 1);
			}
			case 2: {
				return Math.max(this.getCount(), 1);
			}
			case 3: {
				return Math.max(this.getCount(), 1);
			}
			default: {
				return super.getViewTypeCount();
			}
		}
	}
}
