/*
 * A RecyclerView adapter whose fixed mode picks what it shows: mode 0 shows AccountEntity rows, 1
 * LatestEntity rows, 2 AppEntity rows, and any other value MediaEntity playlist rows. The
 * constructor builds the item list for the mode. In mode 0 it also loads the account list saved in
 * default preferences, clears the device on any saved account that has no key, and writes the list
 * back when anything changed. For a given mode, onCreateViewHolder inflates one layout and holder
 * class, and onBindViewHolder casts to that same class, so the two switches must stay in step.
 * Binding reads items with getOrNull, so an index past the end gives a blank row.
 */
package unnamed;

import com.dradabex.provider.MediaProvider;

import com.dradabex.extension.preference.AccountPrefs;
import com.google.gson.reflect.TypeToken;
import kotlin.Result;
import kotlin.ResultKt;
import android.view.LayoutInflater;
import kotlin.collections.CollectionsKt;
import com.dradabex.provider.LayoutProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.dradabex.ui.activity.content.SchemeType;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.account.AccountEntity;
import com.dradabex.account.AccountType;
import com.dradabex.application.AppEntity;
import com.dradabex.application.LatestEntity;
import com.dradabex.service.player.MediaEntity;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class EntityAdapter extends RecyclerView.Adapter {

    /**
     * Supplies resources, the theme, the package manager, the files directory, preferences and the
     * image-loading context for every row.
     */
    public final MainActivity activity;
    /**
     * In modes 0 to 2 this is a fresh list made by the constructor; in any other mode it is the
     * caller's own list, which may be null.
     */
    public final ArrayList items;
    /**
     * Final, because the holder types made in onCreateViewHolder must match the casts in
     * onBindViewHolder for the adapter's whole life.
     */
    public final int mode;

    /**
     * Modes 0, 1 and 2 copy the input, drop null entries and throw ClassCastException on an
     * element of the wrong type; any other mode keeps the caller's list as is, nulls included.
     */
    public EntityAdapter(MainActivity activity, ArrayList entities, int mode) {
        
        this.mode = mode;
        // Each branch assigns activity on its own path, because a final field must be assigned
        // exactly once on every path.
        if(mode == 1) {
            
            this.activity = activity;

            ArrayList<LatestEntity> latestEntities = new ArrayList<>();
            for(Object item : entities) {
                // The cast runs before the null check: a null element passes the cast and is
                // skipped, and an element of another type throws.
                LatestEntity entity = (LatestEntity) item;
                if(entity != null) latestEntities.add(entity);
            }
            this.items = latestEntities;
        }
        else if(mode == 2) {
            
            this.activity = activity;

            final ArrayList<AppEntity> appEntities = new ArrayList<>();
            for(Object item : entities) {
                AppEntity entity = (AppEntity) item;
                if (entity != null) {
                    appEntities.add(entity);
                }
            }
            this.items = appEntities;
        }
        else if(mode != 0) {
            
            this.activity = activity;
            
            // The list is shared, not copied, so changes made to it through either reference show
            // in both places.
            this.items = entities;
        }
        else {
            
            this.activity = activity;
            
            ArrayList<AccountEntity> accountEntities = new ArrayList<>();
            for(Object item : entities) {
                AccountEntity entity = (AccountEntity) item;
                if(entity != null) accountEntities.add(entity);
            }
            this.items = accountEntities;

            SharedPreferences preferences;
            try {
                // If reading the default preferences throws, the fallback preferences are used, so
                // the rest of this branch always has a SharedPreferences to read.
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(this.activity);
            } catch (Exception e) {
                preferences = DefaultPreferences.fallback;
            }
            // The saved list is separate from the entities passed in. Only the saved list is
            // checked and possibly rewritten below, and items keeps the constructor's copy either
            // way.
            List<AccountEntity> storedAccounts = (ArrayList<AccountEntity>) JsonHelper.fromJson(preferences.getString("pref_app_account_index", null), new TypeToken<ArrayList<AccountEntity>>() {}.getType());

            if (storedAccounts != null) {
                for (AccountEntity account : storedAccounts) {
                    if (account != null) {
                        // Null fields are normalized before the key and device checks below read
                        // them.
                        account.normalizeNullFields();
                    }
                }
            }
                    
            // Enforce keycode-first policy: if keycode is empty, clear the device
            if(storedAccounts != null && !storedAccounts.isEmpty()) {
                // Null slots are copied across as null, so the list written back keeps the same
                // length and order as the saved one.
                ArrayList<AccountEntity> updatedAccounts = new ArrayList<>();
                int changed = 0;
                for (AccountEntity account : storedAccounts) {
                    if (account == null) {
                        updatedAccounts.add(null);
                        continue;
                    }
                    // A key or device counts as empty when it is null or has length zero.
                    boolean keycodeEmpty = account.getAccountKey() == null || account.getAccountKey().isEmpty();
                    boolean deviceEmpty = account.getAccountDevice() == null || account.getAccountDevice().isEmpty();
                    
                    // If keycode is empty but device is set, clear the device
                    if(keycodeEmpty && !deviceEmpty) {
                        // The account is replaced by a new entity that copies every field except
                        // the device, which is passed as "". For example, an account with key ""
                        // and device "A1" is replaced, and changed goes from 0 to 1.
                        AccountEntity updatedAccount = new AccountEntity(
                            account.getCreatedOn(),
                            account.getAccountId(),
                            account.getAccountType(),
                            account.getAccountFullName(),
                            account.getAccountEmail(),
                            account.getAccountKey(),
                            "",
                            account.getAccountColor(),
                            account.getAccountPhoto()
                        );
                        updatedAccounts.add(updatedAccount);
                        changed++;
                        Log.d("AccountProvider", "Removed device from account " + account.getAccountId() + " (" + account.getAccountFullName() + ") - keycode required first");
                    } else {
                        updatedAccounts.add(account);
                    }
                }
                // The list is written back only when at least one account changed, so a saved list
                // that needs no change is left untouched.
                if(changed > 0) {
                    new AccountPrefs(this.activity).storeAccountList(updatedAccounts);
                    Log.d("AccountProvider", "Enforced keycode-first policy: " + changed + " account(s) updated");
                }
            }
        }
    }

    /**
     * Modes 0 to 2 always hold a list made in the constructor; only a playlist mode may hold a null list
     * passed in, hence the null check on the default branch.
     */
    @Override
    public final int getItemCount() {
        
        
        switch(mode) {
            
            case 0: return items.size();
            case 1: return items.size();
            case 2: return items.size();
            default: return items != null ? items.size() : 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int index) {

        
        // Each case casts the holder to the class that onCreateViewHolder makes for the same mode.
        switch(mode) {
            
            case 0: {
                
                final AccountViewHolder holder = (AccountViewHolder) viewHolder;
                
                final TextView markerView = holder.typeView;
                final TextView identityView = holder.initialsView;
                final TextView pointsBalanceTextView = holder.nameView;
                
                // getOrNull gives null for an index outside the list, which leads to the blank
                // branch below.
                final AccountEntity accountEntity = (AccountEntity) CollectionsKt.getOrNull(items, index);
                if (accountEntity == null) {
                    
                    // Texts and holder.account are cleared so a recycled view shows no text from a
                    // row it showed earlier.
                    pointsBalanceTextView.setText("");
                    identityView.setText("");
                    markerView.setText("");
                    holder.account = null;
                }
                else {
                    
                    String displayName = accountEntity.getAccountFullName();
                    if (displayName == null) displayName = "";
                    
                    AccountType accountType = accountEntity.getAccountType();
                    // A missing type is handled as USER, both for the label and for the
                    // display-name check further down.
                    if (accountType == null) accountType = AccountType.USER;
                    
                    final CharSequence text;
                    pointsBalanceTextView.setText((CharSequence) displayName);
                    identityView.setText((CharSequence) com.dradabex.provider.AccountProvider.INSTANCE.getInitials(displayName));
                    // Any type other than OWNER falls into the default case, which is joined to
                    // USER, so it gets the user label.
                    switch (accountType) {
                        
                        default:
                        case USER:
                            text = activity.getText(R.string.account_type_user);
                            break;
                        case OWNER:
                            text = activity.getText(R.string.account_type_owner);
                            break;
                    }
                    markerView.setText(text);
                    
                    // The photo loads only when one exists; otherwise the view is cleared.
                    if(accountEntity.hasPhoto()) {
                        LayoutProvider2.loadImageIntoView(activity, accountEntity.getAccountPhoto(), holder.photoView);
                    }
                    else {
                        holder.photoView.setImageDrawable(null);
                    }
                    
                    com.dradabex.provider.AccountProvider.INSTANCE.setAccountColor(holder.colorView, accountEntity.getAccountColor());
                    
                    final boolean infoFiltered;
                    TypedValue va = new TypedValue();
                    // Unlike the label switch above, this one throws NoWhenBranchMatchedException
                    // for any type other than OWNER or USER.
                    switch (accountType) {
                        
                        default: {
                            
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        case OWNER: {
                            
                            // For an owner, info counts as off when the name equals the default
                            // display-name string.
                            infoFiltered = displayName.equals(activity.getString(R.string.account_display_name));
                            break;
                        }
                        case USER: {
                            
                            // For a user, the name is compared with R.string.user formatted with
                            // the user-name string and the account id. For example, id 7 is
                            // compared with that template filled with the user name and "7".
                            infoFiltered = displayName.equals(activity.getString(R.string.user, activity.getString(R.string.account_user_name), String.valueOf(accountEntity.getAccountId())));
                            break;
                        }
                    }
                    // Each of the four checks below resolves an on or off icon attribute from the
                    // theme into its own TypedValue, whose resourceId is then passed to the
                    // decoration calls.
                    if (infoFiltered) {
                        
                        activity.getTheme().resolveAttribute(R.attr.ic_car_account_info_off, va, true);
                    }
                    else {
                        
                        if(infoFiltered) {
                
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        activity.getTheme().resolveAttribute(R.attr.ic_car_account_info_on, va, true);
                    }
                    
                    final boolean keycodeFiltered;
                    final String accountKey = accountEntity.getAccountKey();
                    // The keycode indicator is off when the key is null or empty.
                    if(accountKey == null || accountKey.isEmpty()) {

                        keycodeFiltered = true;
                    }
                    else {

                        keycodeFiltered = false;
                    }
                    
                    TypedValue va2 = new TypedValue();
                    if(keycodeFiltered) {

                        activity.getTheme().resolveAttribute(R.attr.ic_car_account_keycode_off, va2, true);
                    }
                    else {
                        
                        if(keycodeFiltered) {
                
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        activity.getTheme().resolveAttribute(R.attr.ic_car_account_keycode_on, va2, true);
                    }
                    
                    final boolean deviceFiltered;
                    final String accountDevice = accountEntity.getAccountDevice();
                    // The device indicator is off when the device is null or empty, which is
                    // always the case for accounts that the constructor's check reached and fixed.
                    if(accountDevice == null || accountDevice.isEmpty()) {

                        deviceFiltered = true;
                    }
                    else {

                        deviceFiltered = false;
                    }
                    
                    TypedValue va3 = new TypedValue();
                    if(deviceFiltered) {

                        activity.getTheme().resolveAttribute(R.attr.ic_car_account_device_off, va3, true);
                    }
                    else {
                        
                        if(deviceFiltered) {
                
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        activity.getTheme().resolveAttribute(R.attr.ic_car_account_device_on, va3, true);
                    }
                    
                    File[] accountFiles = null;
                    // The history folder is the app files directory joined with the account id.
                    // listFiles gives null when that path is missing or is not a directory.
                    File accountDirectory = new File(activity.getFilesDir().getAbsolutePath() + "/" + accountEntity.getAccountId());
                    accountFiles = accountDirectory.listFiles();
                    
                    final boolean historyFiltered2;
                    if(accountFiles != null) {

                        // History counts as off both when the folder is missing and when it holds
                        // no files, so it is on only when at least one file is listed.
                        historyFiltered2 = accountFiles.length == 0 ? true : false;
                    }
                    else {

                        historyFiltered2 = true;
                    }
                    
                    TypedValue va4 = new TypedValue();
                    if(historyFiltered2) {

                        activity.getTheme().resolveAttribute(R.attr.ic_car_account_history_off, va4, true);
                    }
                    else {
                        
                        if(historyFiltered2) {
                
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        activity.getTheme().resolveAttribute(R.attr.ic_car_account_history_on, va4, true);
                    }
                    // Each decoration gets its frame, label, icon and indicator views, the
                    // resolved icon id, and an on flag that is the negation of the matching off
                    // flag.
                    com.dradabex.provider.LayoutProvider.INSTANCE.setDecoration(this.activity, SchemeType.GADGET, holder.infoFrame, holder.infoLabel, holder.infoIcon, va.resourceId, holder.infoIndicator, !infoFiltered);
                    com.dradabex.provider.LayoutProvider.INSTANCE.setDecoration(this.activity, SchemeType.GADGET, holder.keycodeFrame, holder.keycodeLabel, holder.keycodeIcon, va2.resourceId, holder.keycodeIndicator, !keycodeFiltered);
                    com.dradabex.provider.LayoutProvider.INSTANCE.setDecoration(this.activity, SchemeType.GADGET, holder.deviceFrame, holder.deviceLabel, holder.deviceIcon, va3.resourceId, holder.deviceIndicator, !deviceFiltered);
                    com.dradabex.provider.LayoutProvider.INSTANCE.setDecoration(this.activity, SchemeType.GADGET, holder.historyFrame, holder.historyLabel, holder.historyIcon, va4.resourceId, holder.historyIndicator, !historyFiltered2);
                    
                    // The account is stored on the holder only after every view has been set.
                    holder.account = accountEntity;
                }
                break;
            }
            case 1: {
                
                final LatestAppViewHolder holder = (LatestAppViewHolder) viewHolder;

                String latestAppName = null;
                final ImageView appIconView = holder.imageView;
                final LatestEntity entity = (LatestEntity) CollectionsKt.getOrNull(items, index);
                // The entity is stored on the holder even when it is null, which replaces whatever
                // a recycled holder held before.
                holder.latestEntity = entity;
                final TextView appNameView = holder.textView;
                
                if (entity != null) {
                    
                    Object nameResult;
                    try {
                
                        // Any Throwable from getName is turned into a Result failure, which is
                        // then mapped to null and shown as an empty name, so a failing name does
                        // not stop the bind.
                        nameResult = entity.getName();
                    } catch(Throwable error) {
                        
                        nameResult = ResultKt.createFailure(error);
                    }
                    
                    if(nameResult instanceof Result.Failure) nameResult = null;
                    latestAppName = (String) nameResult;
                }
                if(latestAppName == null) latestAppName = "";
                appNameView.setText(latestAppName);
                final String latestPackageName;
                if (entity != null) {
                
                    latestPackageName = entity.getPackageName();
                }
                else {
                
                    latestPackageName = null;
                }
                // A null or empty package name clears the icon without asking the package manager.
                if (latestPackageName == null || latestPackageName.length() == 0) {
                    
                    appIconView.setImageDrawable(null);
                }
                else {
                    
                    Object drawable = null;
                    
                    try {
                    
                        final PackageManager packageManager = activity.getPackageManager();
                        // getApplicationIcon throws when the package cannot be found; the catch
                        // leaves drawable null, and the image request below still runs with it.
                        drawable = packageManager.getApplicationIcon(latestPackageName);
                    } catch (Exception e) {
                        // no icon when the package cannot be resolved
                    }
                    // The drawable is passed to Glide as the model with disk caching turned off,
                    // and it is scaled with fitCenter into the icon view.
                    final com.bumptech.glide.RequestBuilder glideRequest = com.bumptech.glide.Glide.with(activity).as(Drawable.class).load(drawable).apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).fitCenter();
                    glideRequest.into(appIconView);
                }
                break;
            }
            case 2: {
                
                final AppItemViewHolder holder = (AppItemViewHolder) viewHolder;
                
                String appName = null;
                final ImageView appIconView = holder.iconView;
                final AppEntity entity = (AppEntity) CollectionsKt.getOrNull(items, index);
                holder.appEntity = entity;
                final TextView appNameView = holder.nameText;
                
                if (entity != null) {
                    
                    // Unlike mode 1, getName is called without a guard here, so an exception from
                    // it ends the bind.
                    appName = entity.getName();
                }
                if(appName == null) appName = "";
                appNameView.setText(appName);
                
                final String packageForIcon;
                if (entity != null) {
                
                    packageForIcon = entity.getPackageName();
                }
                else {
                
                    packageForIcon = null;
                }
                if (packageForIcon == null || packageForIcon.length() == 0) {
                    
                    appIconView.setImageDrawable(null);
                }
                else {
                    
                    Object drawable = null;
                    
                    try {
                    
                        final PackageManager packageManager = activity.getPackageManager();
                        drawable = packageManager.getApplicationIcon(packageForIcon);
                    } catch (Exception e) {
                        // no icon when the package cannot be resolved
                    }
                    final com.bumptech.glide.RequestBuilder glideRequest = com.bumptech.glide.Glide.with(activity).as(Drawable.class).load(drawable).apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).fitCenter();
                    glideRequest.into(appIconView);
                }
                break;
            }
            default: {
                
                final PlaylistViewHolder holder = (PlaylistViewHolder) viewHolder;
                
                final TextView rootTextView = holder.titleView;
                
                // Only this branch can see a null list, which is possible only in a playlist mode.
                final MediaEntity data = items != null ? (MediaEntity) CollectionsKt.getOrNull(items, index) : null;
                holder.media = data;
                // With no media, only the title text is cleared.
                if (holder.media == null) {
                
                    rootTextView.setText((CharSequence)"");
                }
                else {
                    
                    // The background is reset to the transparent shape before the decoration call
                    // below sets the current-item look.
                    holder.backgroundView.setBackgroundResource(R.drawable.shape_transparent);
                    final MediaEntity holderData = holder.media;
                    if (holderData.getIsVideo()) {
                        TextView textView = rootTextView;
                        String title = holderData != null ? holderData.getTitle() : null;
                    
                        textView.setText((CharSequence) title);
                        // A null duration gives frame time 0. Otherwise the frame time comes from
                        // the media provider's snapshot position for that duration.
                        Long duration = holderData.getDuration();
                        long frameTime;
                        if (duration != null) {
                            MediaProvider playerService = MediaProvider.INSTANCE;
                            frameTime = MediaProvider.INSTANCE.getVideoSnapshotPosition(duration, true);
                        } else {
                            frameTime = 0L;
                        }
                        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().frame(frameTime);
                        String contentUri = holderData != null ? holderData.getContentUri() : null;
                        // The content URI is used unless it is null or blank; in those cases the
                        // data path is used. For example, a content URI of "  " falls back to
                        // getData.
                        String data2 = contentUri != null ? (StringsKt.isBlank(contentUri) ? holderData.getData() : contentUri) : holderData.getData();

                        // With the frame option, the bitmap request takes a still at frameTime
                        // from the video source and shows it in the large view; the small
                        // thumbnail and the fallback icon are hidden.
                        com.bumptech.glide.Glide.with(activity).asBitmap().load(data2).fitCenter().apply(requestOptions).into(holder.largeThumbnailView);

                        holder.smallThumbnailView.setVisibility(View.GONE);
                        holder.fallbackIconView.setVisibility(View.GONE);
                    } else {
                        final MediaEntity mediaEntity2 = holder.media;

                        if (mediaEntity2.getIsRecording()) {
                            final String rawTitle = mediaEntity2.getTitle();
                            // A recording's title is read as epoch milliseconds. When it parses,
                            // the row shows that date in the locale's best pattern for weekday,
                            // month and day. When it does not parse, for example a title of "abc",
                            // the raw title is shown, or "" if the title is null.
                            final Long recordingMillis = rawTitle != null ? kotlin.text.StringsKt.toLongOrNull(rawTitle) : null;
                            final Date recordingTitle = recordingMillis != null ? new Date(recordingMillis) : null;
                            final String displayTitle = recordingTitle != null
                                    ? new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEE, MMMM d"), Locale.getDefault()).format(recordingTitle)
                                    : mediaEntity2.getTitle();
                            rootTextView.setText(displayTitle != null ? displayTitle : "");
                            MediaProvider playerService = MediaProvider.INSTANCE;
                            // Recordings ask for art by album id -1 and pass true as
                            // showThumbnail's isShuffle, so a missing bitmap shows the fallback
                            // icon instead of the small thumbnail.
                            showThumbnail(MediaProvider.INSTANCE.getAlbumArt(activity, -1L, true, true, false), holder.largeThumbnailView, holder.smallThumbnailView, holder.fallbackIconView, true);
                        } else {
                            rootTextView.setText((CharSequence)mediaEntity2.getTitle());

                            MediaProvider playerService = MediaProvider.INSTANCE;
                            final String localPlaylistData = mediaEntity2.getContentUri() != null
                                    ? (StringsKt.isBlank(mediaEntity2.getContentUri()) ? mediaEntity2.getData() : mediaEntity2.getContentUri())
                                    : mediaEntity2.getData();
                            // An empty source string is treated like a missing one, so no art
                            // lookup by path is made for it.
                            final String localPlaylistDataPath = localPlaylistData != null && localPlaylistData.length() != 0
                                    ? localPlaylistData
                                    : null;

                            Object loadedThumb = null;
                            if (localPlaylistDataPath != null) {
                                loadedThumb = MediaProvider.INSTANCE.getAlbumArt(activity, localPlaylistDataPath);
                            }
                            // When no art is found by path, or no path is available, art is looked
                            // up by album id, with -1 when the id is null.
                            if (loadedThumb == null) {
                                Long localAlbumId = mediaEntity2.getAlbumId();
                                long localAlbumIdPrimitive = localAlbumId != null ? localAlbumId : -1;
                                loadedThumb = MediaProvider.INSTANCE.getAlbumArt(activity, localAlbumIdPrimitive, false, true, false);
                            }

                            // The cast relies on getAlbumArt giving a Bitmap or null; a null
                            // result makes showThumbnail show the small thumbnail, since isShuffle
                            // is false here.
                            Bitmap finalThumb = (Bitmap) loadedThumb;
                            showThumbnail(finalThumb, holder.largeThumbnailView, holder.smallThumbnailView, holder.fallbackIconView, false);
                        }
                    }
                    
                    // The fallback preferences stay in use when activity is null or when
                    // defaultPrefs throws.
                    SharedPreferences preferences = DefaultPreferences.fallback;
                    if (this.activity != null) {
                        try {
                            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(this.activity);
                        } catch (Exception e) {
                            // keep the fallback preferences
                        }
                    }
                    // The row is marked current when the saved audio index equals this row's
                    // position. The default of -1 never matches, because positions start at 0.
                    final boolean currentAudio = preferences.getInt("pref_app_audio_index", -1) == index;
                    
                    // List rows pass no label icon (-1 and null), and only the current row gets
                    // the on decoration.
                    com.dradabex.provider.LayoutProvider.INSTANCE.setDecoration(this.activity, SchemeType.LIST, holder.itemLayout, holder.titleView, null, -1, holder.backgroundView, currentAudio);
                }
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        RecyclerView.ViewHolder holder = null;

        
        // Each mode inflates its own row layout without attaching it to the parent. requireNonNull
        // throws if inflate returns null, so a holder is never built around a missing view.
        switch(mode) {
            
            case 0: {
                
                View listItem = Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_account, parent, false));

                holder = new AccountViewHolder(activity, listItem);
                break;
            }
            case 1: {
                
                final View listItem = Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_recent_app, parent, false));

                holder = new LatestAppViewHolder(activity, listItem);
                break;
            }
            case 2: {
                
                View listItem = Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_media_app, parent, false));

                holder = new AppItemViewHolder(activity, listItem);
                break;
            }
            default: {
                
                View listItem = Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_media_playlist, parent, false));

                holder = new PlaylistViewHolder(activity, listItem);
                break;
            }
        }
        
        return holder;
    }

    /**
     * After each call exactly one of the three views is visible. With a bitmap, it goes into the
     * large view and the other two are hidden. With no bitmap, the large view is hidden, and the
     * fallback icon is shown when isShuffle is true, or the small thumbnail when it is false.
     */
    public void showThumbnail(Bitmap bitmap, ImageView largeThumbnailView, ImageView smallThumbnailView, ImageView fallbackIconView, boolean isShuffle) {
        if (bitmap == null) {
            largeThumbnailView.setVisibility(View.GONE);
            if (isShuffle) {
                smallThumbnailView.setVisibility(View.GONE);
                fallbackIconView.setVisibility(View.VISIBLE);
            } else {
                smallThumbnailView.setVisibility(View.VISIBLE);
                fallbackIconView.setVisibility(View.GONE);
            }
            return;
        }
        largeThumbnailView.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(activity).asBitmap().fitCenter().load(bitmap).into(largeThumbnailView);

        smallThumbnailView.setVisibility(View.GONE);
        fallbackIconView.setVisibility(View.GONE);
    }
}
