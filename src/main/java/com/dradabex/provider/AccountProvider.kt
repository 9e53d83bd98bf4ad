/*
 * Keeps the app's accounts as one list in AccountPrefs, along with each account's folder under
 * filesDir, its failed-unlock attempt records, the adapters that show accounts and devices, and a
 * sign-in with Google through Credential Manager. Every edit to an account follows one pattern:
 * find it by id, build a new AccountEntity that copies every field except the changed ones,
 * rebuild the list with that entry swapped in, and store the whole list back. Id 1 is the owner
 * and any other id is a user; a new id is one above the highest id in the list. Whether a lock
 * screen is needed comes from the stored list alone. Sign-in runs on the IO dispatcher and reports
 * its outcome as a GoogleSignInResult.
 */
package com.dradabex.provider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.widget.BaseAdapter
import android.widget.FrameLayout

import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException

import com.dradabex.R
import com.dradabex.account.AccountAdapter
import com.dradabex.account.AccountEntity
import com.dradabex.account.AccountType
import com.dradabex.account.AttemptEntity
import com.dradabex.account.DeviceAdapter
import com.dradabex.account.KeycodeType
import com.dradabex.account.UserAdapter
import com.dradabex.extension.bluetooth.BluetoothEntity
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.notification.SnackbarType
import com.dradabex.service.insight.history.InitialHistoryAdapter
import com.dradabex.ui.activity.MainActivity

import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigInteger
import java.net.URL
import java.security.MessageDigest
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AccountProvider {

    /**
     * Only id 1 counts as the owner, and a null id returns false. For example, when
     * loadAccountCurrentUser yields null, the caller is treated as a plain user.
     */
    fun checkIsOwnerAccount(id: Int?): Boolean{ return id != null && id == 1 }

    /**
     * Order matters here: the lock-screen check runs before the default account can be created. On
     * a first start with no stored list, the check finds nothing and the access flag is stored as
     * false.
     */
    fun checkDefaultAccount(context: Context) {
        //set default settings
        AccountPrefs(context).storeAccountInitialLogin(true)
        val check = checkRequiredLockScreen(context)
        if (check) {
            AccountPrefs(context).storeAccountCheckAccess(true)
        } else {
            AccountPrefs(context).storeAccountCheckAccess(false)
        }
        // Only a missing list triggers the default owner; a list that is stored but empty is left
        // as it is.
        if (AccountPrefs(context).loadAccountList() == null) createDefaultAccount(context)
    }

    /**
     * Both conditions must hold. For example, a single account with no key and no device makes the
     * first one false, so access is not required whatever the stored flag says.
     */
    fun checkAppAccess(context: Context): Boolean {
        val setPrivacy = checkRequiredLockScreen(context)
        return setPrivacy && AccountPrefs(context).loadAccountCheckAccess()
    }

    /**
     * Returns true when there is more than one account, or when any account has a non-empty device
     * or key. A null entry also returns true, because null compared with "" is unequal.
     */
    fun checkRequiredLockScreen(context: Context): Boolean {
        val preUserList = AccountPrefs(context).loadAccountList()
        val check = !preUserList.isNullOrEmpty()
        if (check) {
            // The list is read from AccountPrefs again on each access instead of reusing
            // preUserList.
            if (AccountPrefs(context).loadAccountList()!!.size > 1) return true
            for (accountEntity in AccountPrefs(context).loadAccountList()!!) {
                if (accountEntity?.accountDevice != "" || accountEntity?.accountKey != "") {
                    return true
                }
            }
        }
        return false
    }


    /**
     * Returns true only when the folder filesDir/<accountId> exists and holds at least one entry.
     * listFiles returns null when the folder is missing or is not a directory, and that case gives
     * false.
     */
    fun checkAccountDirectoryExist(context: Context, accountId: Int): Boolean {
        val myDir = File(context.filesDir.absolutePath + "/$accountId")
        val files = myDir.listFiles()
        if (files != null) {
            return files.isNotEmpty()
        }
        return false
    }

    /**
     * File.delete cannot remove a directory that still has contents, so the top-level entries are
     * removed first (subfolders recursively) and then the folder itself. Returns false when the
     * folder was absent or could not be removed.
     */
    fun deleteAccountDirectory(context: Context, accountId: Int): Boolean {
        val dir = File(context.filesDir.absolutePath + "/$accountId")
        if (dir.exists()) {
            dir.listFiles()?.let { files ->
                for (file in files) {
                    if (file.isDirectory) {
                        file.deleteRecursively()
                    } else {
                        file.delete()
                    }
                }
            }
        }
        return dir.delete()
    }

    /**
     * This is the per-entry inverse of checkRequiredLockScreen, without the count test. It returns
     * false as soon as any account has a key or a device, and a null entry also gives false. A
     * missing or empty list counts as all unlocked.
     */
    fun checkAllAccountUnlocked(context: Context): Boolean {
        val preAccountList = AccountPrefs(context).loadAccountList()
        if (!preAccountList.isNullOrEmpty()) {
            for (account in preAccountList) {
                if (account?.accountKey != "" || account?.accountDevice != ""
                ) return false
            }
        }
        return true
    }

    /**
     * Produces 32 lowercase hex characters. BigInteger(1, hash) reads the digest as a positive
     * number, and toString(16) drops leading zeros. A digest whose first byte is below 0x10
     * therefore gives 31 characters, and padStart restores the missing '0'. The loop body runs at
     * most once.
     */
    fun generateMd5Hash(input: String): String {
        val digest = MessageDigest.getInstance("MD5")
        val hash = digest.digest(input.toByteArray())
        val bigInt = BigInteger(1, hash)
        var hashString = bigInt.toString(16) // Convert to hexadecimal
        while (hashString.length < 32) {
            hashString = hashString.padStart(32, '0') // Pad with leading zeros if necessary
        }
        return hashString
    }

    /**
     * Takes the first and last characters of formatInitial's result. For example, "Ann Lee" gives
     * "AL" and a one-letter name "x" gives "XX". "Ann B" does not match the regex, so
     * formatInitial returns "ANN B" and the result is "AB". An empty name makes first() throw.
     */
    fun getInitials(name: String): String{
        val initial = formatInitial(name)
        return "" + initial.first() + initial.last()
    }

    /**
     * Values 1 to 8 each select their own shape drawable. Any other value, including 0 or a
     * negative number, falls back to shape 1.
     */
    fun setAccountColor(container: FrameLayout, color: Int){
        when(color){
            1 -> container.setBackgroundResource(R.drawable.shape_account_1)
            2 -> container.setBackgroundResource(R.drawable.shape_account_2)
            3 -> container.setBackgroundResource(R.drawable.shape_account_3)
            4 -> container.setBackgroundResource(R.drawable.shape_account_4)
            5 -> container.setBackgroundResource(R.drawable.shape_account_5)
            6 -> container.setBackgroundResource(R.drawable.shape_account_6)
            7 -> container.setBackgroundResource(R.drawable.shape_account_7)
            8 -> container.setBackgroundResource(R.drawable.shape_account_8)
            else -> container.setBackgroundResource(R.drawable.shape_account_1)
        }
    }

    /**
     * A linear scan that skips null entries and returns the first account with a matching id. It
     * returns null when the list is missing, empty or has no match.
     */
    fun getAccountById(context: Context, id: Int): AccountEntity?{
        val preAccountList = AccountPrefs(context).loadAccountList()
        if (!preAccountList.isNullOrEmpty()) {
            for (account in AccountPrefs(context).loadAccountList()!!) {
                account?.let {
                    if (account.accountId == id) return account
                }
            }
        }
        return null
    }

    /**
     * True only when the account exists and its key is non-empty. A missing account counts as no
     * keycode.
     */
    fun hasKeycodeSet(context: Context, accountId: Int): Boolean {
        val account = getAccountById(context, accountId)
        return account?.accountKey?.isNotEmpty() == true
    }

    /**
     * Clears the device of every account that has a device but no keycode, so a device is never
     * kept without a keycode. Null entries keep their position. The list is stored only when
     * something changed, and the return value is the number of changed accounts. For example, with
     * accounts (key "", device "D") and (key "k", device "D"), only the first loses its device and
     * the result is 1.
     */
    fun enforceKeycodeFirstPolicy(context: Context): Int {
        val preAccountList = AccountPrefs(context).loadAccountList()
        if (preAccountList.isNullOrEmpty()) return 0

        var accountsUpdated = 0
        val updatedAccountList = ArrayList<AccountEntity?>()

        for (account in preAccountList) {
            if (account == null) {
                updatedAccountList.add(null)
                continue
            }

            val hasDevice = account.accountDevice.isNotEmpty()
            val hasKeycode = account.accountKey.isNotEmpty()
            val needsSecureData = hasDevice && !hasKeycode

            if (needsSecureData) {
                // The AccountEntity arguments are createdOn, id, type, name, email, key, device,
                // color and photo, so the empty string here clears the device slot while the key
                // is kept.
                val fixedAccount = AccountEntity(
                    account.createdOn,
                    account.accountId,
                    account.accountType,
                    account.accountFullName,
                    account.accountEmail,
                    account.accountKey,
                    "",
                    account.accountColor,
                    account.accountPhoto
                )
                updatedAccountList.add(fixedAccount)
                accountsUpdated++

                Log.d("AccountProvider", "Removed device from account ${account.accountId} (${account.accountFullName}) - keycode required first")
            } else {
                updatedAccountList.add(account)
            }
        }

        if (accountsUpdated > 0) {
            AccountPrefs(context).storeAccountList(updatedAccountList)
            Log.d("AccountProvider", "Enforced keycode-first policy: $accountsUpdated account(s) updated")
        }

        return accountsUpdated
    }

    /**
     * Replaces only the photo string. A null or empty value returns early and leaves the stored
     * list untouched.
     */
    fun changeAccountPhoto(context: Context, id: Int, encodedImage: String?){
        if (encodedImage.isNullOrEmpty()) return
        val account = getAccountById(context, id) ?: return
        val newAccountList = ArrayList<AccountEntity>()
        val newAccount = AccountEntity(
            account.createdOn,
            id,
            account.accountType,
            account.accountFullName,
            account.accountEmail,
            account.accountKey,
            account.accountDevice,
            account.accountColor,
            encodedImage
        )
        // Null entries are not copied into newAccountList, so after any edit that uses this
        // pattern the stored list no longer holds nulls. The !! relies on getAccountById having
        // just found the list.
        for (preAccount in AccountPrefs(context).loadAccountList()!!){
            preAccount?.let {
                if (preAccount.accountId == id) {
                    newAccountList.add(newAccount)
                } else {
                    newAccountList.add(preAccount)
                }
            }
        }
        AccountPrefs(context).storeAccountList(newAccountList)
    }


    /**
     * The color is stored without a range check. setAccountColor later shows any value outside 1
     * to 8 as color 1.
     */
    fun changeAccountColor(context: Context, id: Int, color: Int){
        val account = getAccountById(context, id) ?: return
        val newAccountList = ArrayList<AccountEntity>()
        val newAccount = AccountEntity(
            account.createdOn,
            id,
            account.accountType,
            account.accountFullName,
            account.accountEmail,
            account.accountKey,
            account.accountDevice,
            color,
            account.accountPhoto
        )
        for (preAccount in AccountPrefs(context).loadAccountList()!!){
            preAccount?.let {
                if (preAccount.accountId == id) {
                    newAccountList.add(newAccount)
                } else {
                    newAccountList.add(preAccount)
                }
            }
        }
        AccountPrefs(context).storeAccountList(newAccountList)
    }

    /**
     * Empty input gives false. Otherwise the whole input must match the platform's
     * Patterns.EMAIL_ADDRESS.
     */
    private fun isValidEmail(target: CharSequence): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    fun changeAccountInfo(context: Context, id: Int, fullName: String, email: String) {
        val account = getAccountById(context, id) ?: return
        val newAccountList: java.util.ArrayList<AccountEntity> = ArrayList()
        // checkFullNameExist skips this account's own id, so saving the current name again is not
        // treated as a clash.
        val name = if (fullName.length > 1 && !checkFullNameExist(context, id, fullName)) {
            fullName
        }else{
            account.accountFullName
        }
        val mail = if (email.length > 2 && isValidEmail(email)) {
            email
        }else{
            account.accountEmail
        }
        val newAccount = AccountEntity(
            account.createdOn,
            id,
            account.accountType,
            name,
            mail,
            account.accountKey,
            account.accountDevice,
            account.accountColor,
            account.accountPhoto
        )
        for (preAccount in AccountPrefs(context).loadAccountList()!!) {
            preAccount?.let {
                if (preAccount.accountId == id) {
                    newAccountList.add(newAccount)
                } else {
                    newAccountList.add(preAccount)
                }
            }
        }
        AccountPrefs(context).storeAccountList(newAccountList)
    }

    /**
     * The keycode is stored exactly as passed. After the list is stored, this account's attempt
     * record is cleared, so the failed-attempt count starts from zero for the new code.
     */
    fun changeAccountKeycode(context: Context, id: Int, keycode: String){
        val account = getAccountById(context, id) ?: return
        val newAccountList = ArrayList<AccountEntity>()
        val newAccount = AccountEntity(
            account.createdOn,
            id,
            account.accountType,
            account.accountFullName,
            account.accountEmail,
            keycode,
            account.accountDevice,
            account.accountColor,
            account.accountPhoto
        )
        for (preAccount in AccountPrefs(context).loadAccountList()!!){
            preAccount?.let {
                if (preAccount.accountId == id) {
                    newAccountList.add(newAccount)
                } else {
                    newAccountList.add(preAccount)
                }
            }
        }
        AccountPrefs(context).storeAccountList(newAccountList)
        clearAccountAttempts(context, id)
    }

    /**
     * Unlike a keycode change, this leaves the attempt record alone. If the account has no
     * keycode, enforceKeycodeFirstPolicy will later clear this device.
     */
    fun changeAccountDevice(context: Context, id: Int, device: String){
        val account = getAccountById(context, id) ?: return
        val newAccountList = ArrayList<AccountEntity>()
        val newAccount = AccountEntity(
            account.createdOn,
            id,
            account.accountType,
            account.accountFullName,
            account.accountEmail,
            account.accountKey,
            device,
            account.accountColor,
            account.accountPhoto
        )
        for (preAccount in AccountPrefs(context).loadAccountList()!!){
            preAccount?.let {
                if (preAccount.accountId == id) {
                    newAccountList.add(newAccount)
                } else {
                    newAccountList.add(preAccount)
                }
            }
        }
        AccountPrefs(context).storeAccountList(newAccountList)
    }

    /**
     * Blanks the key and the device together and clears the attempt record. Afterwards,
     * hasKeycodeSet returns false for this account.
     */
    fun clearSecureData(context: Context, id: Int) {
        val account = getAccountById(context, id) ?: return
        val newAccountList: java.util.ArrayList<AccountEntity> = ArrayList()
        val newAccount = AccountEntity(
            account.createdOn,
            id,
            account.accountType,
            account.accountFullName,
            account.accountEmail,
            "",
            "",
            account.accountColor,
            account.accountPhoto
            )
        for (preAccount in AccountPrefs(context).loadAccountList()!!) {
            preAccount?.let {
                if (preAccount.accountId == id) {
                    newAccountList.add(newAccount)
                } else {
                    newAccountList.add(preAccount)
                }
            }
        }
        AccountPrefs(context).storeAccountList(newAccountList)
        clearAccountAttempts(context, id)
    }

    /**
     * A missing or empty list always allows a new account. Otherwise the string resource
     * max_accounts is parsed as an integer, and toInt throws if it is not numeric. For example,
     * with a limit of 5 and 5 stored accounts, the result is false.
     */
    fun newAccountAvailable(context: Context): Boolean {
        val preAccountList = AccountPrefs(context).loadAccountList()
        if (!preAccountList.isNullOrEmpty()) {
            val maxStr = context.getString(R.string.max_accounts)
            val maxAccounts = maxStr.toInt()
            return AccountPrefs(context).loadAccountList()!!.size < maxAccounts
        }
        return true
    }

    /**
     * Keeps only the owner (id 1) and runs removeAccountData for every other account. Null entries
     * fall into the else branch and are dropped. When the list is missing or empty, nothing is
     * stored and no message is shown.
     */
    fun removeAllAccounts(context: Context) {
        val newAccountList = ArrayList<AccountEntity>()
        val preAccountList = AccountPrefs(context).loadAccountList()
        if (!preAccountList.isNullOrEmpty()) {
            for (account in preAccountList) {
                if (account != null && checkIsOwnerAccount(account.accountId)) {
                    newAccountList.add(account)
                } else {
                    account?.let { removeAccountData(context, it.accountId) }
                }
            }
            AccountPrefs(context).storeAccountList(newAccountList)
            // The history user is reset to the owner, because the previously selected user may
            // just have been removed.
            CarPrefs(context).storeAccountHistoryUser(1)
            val message = context.getString(R.string.toast_all_clear)
            NotificationProvider.showMessage(context, message, SnackbarType.INFO)
        }
    }

    /**
     * Files, calls and latest entries are removed before the list is examined, so they are deleted
     * even when the list turns out to be empty. There is no owner check, so id 1 can be removed
     * here as well.
     */
    fun removeAccount(context: Context, accountId: Int) {
        removeAccountData(context, accountId)
        deleteAccountDirectory(context, accountId)
        val newAccountList = ArrayList<AccountEntity>()
        val preAccountList = AccountPrefs(context).loadAccountList()
        if (!preAccountList.isNullOrEmpty()) {
            for (account in preAccountList) {
                // Unlike the edit methods, this keeps null entries along with every account whose
                // id differs.
                if (account == null || account.accountId != accountId) newAccountList.add(account)
            }
            AccountPrefs(context).storeAccountList(newAccountList)
            CarPrefs(context).storeAccountHistoryUser(1)

            val message = context.getString(R.string.common_done)
            NotificationProvider.showMessage(context, message, SnackbarType.INFO)
        }
    }

    /**
     * Returns the creation time of the matching account, or Long.MIN_VALUE when there is none. The
     * stored list must be non-null.
     */
    private fun getAccountCreated(context: Context, accountId: Int): Long{
        for (account in AccountPrefs(context).loadAccountList()!!){
            if (account != null && account.accountId == accountId) return account.createdOn
        }
        return Long.MIN_VALUE
    }

    /**
     * Returns the account to its defaults while keeping its id and creation time: the owner's
     * display name for id 1 or a numbered user name otherwise, a type chosen by id, the example
     * email, an empty key and device, color 1 and no photo. Attempts and the account folder are
     * cleared afterwards, and a message is shown.
     */
    fun resetAccount(context: Context, accountId: Int) {
        removeAccountData(context, accountId)
        val fullName: String = if (accountId == 1) {
            context.getString(R.string.account_display_name)
        } else {
            val userPrefix = context.getString(R.string.account_user_name)
            // The user string resource takes the prefix and the id as format arguments, so id 3 is
            // formatted with "3".
            context.getString(R.string.user, userPrefix, accountId.toString())
        }
        val type: AccountType = if (accountId == 1) AccountType.OWNER else AccountType.USER
        // If the id is not in the list, created becomes Long.MIN_VALUE, but the loop below finds
        // no match and nothing is replaced.
        val created = getAccountCreated(context, accountId)
        val email = context.getString(R.string.email_example)
        val newAccountList = ArrayList<AccountEntity>()
        val newAccount =
            AccountEntity(
                created, accountId, type, fullName, email, "", "", 1, ""
            )
        for (preAccount in AccountPrefs(context).loadAccountList()!!){
            preAccount?.let {
                if (preAccount.accountId == accountId) {
                    newAccountList.add(newAccount)
                } else {
                    newAccountList.add(preAccount)
                }
            }
        }
        AccountPrefs(context).storeAccountList(newAccountList)
        clearAccountAttempts(context, accountId)
        deleteAccountDirectory(context, accountId)
        val message = context.getString(R.string.common_done)
        NotificationProvider.showMessage(context, message, SnackbarType.INFO)
    }

    /**
     * The cleanup shared by removeAllAccounts, removeAccount and resetAccount: the account folder,
     * its calls in PhoneProvider and its entries in ApplicationProvider.
     */
    private fun removeAccountData(context: Context, accountId: Int){
        deleteAccountDirectory(context, accountId)
        PhoneProvider.removeAccountCalls(context, accountId)
        ApplicationProvider.removeAccountLatest(context, accountId)
    }

    /**
     * getSavedAccountList decides the contents: every account for the owner, and only their own
     * account for anyone else.
     */
    fun getAccountAdapter(context: Context): AccountAdapter {
        val accountList = getSavedAccountList(context)
        return AccountAdapter(context, accountList)
    }

    /**
     * Creates a UserAdapter for displaying account users.
     * @param context Context
     * @param accountId Optional ID to filter. Pass -1 (default) for all users, or specific ID.
     * @param activity Optional activity instance.
     */
    fun getUserAdapter(
        context: Context,
        accountId: Int = -1,
        activity: MainActivity? = null
    ): UserAdapter {
        // An explicitly passed activity wins. Otherwise the context itself must be a MainActivity,
        // or an IllegalArgumentException is thrown.
        val mainActivity = activity ?: (context as? MainActivity)
        ?: throw IllegalArgumentException("UserAdapter requires MainActivity")

        // Pass the accountId down to your data fetcher
        val accountList = getSavedUserList(context, accountId)

        return UserAdapter(
            context,
            mainActivity,
            accountList,
            accountId
        )
    }

    /**
     * Reads the saved Bluetooth devices and passes them on with the account and keycode type. The
     * list stays null when nothing is saved.
     */
    fun getDeviceAdapter(context: Context, account: AccountEntity, keycodeType: KeycodeType): DeviceAdapter {
        val devices = ConfigPrefs(context).loadBluetoothDevices()

        // Remove duplicates based on deviceAddress
        val uniqueDevices = devices?.let { deviceList ->
            val seenAddresses = mutableSetOf<String?>()
            // Set.add returns false for an address it has already seen, so filter keeps only the
            // first device for each address. Devices with a null address collapse into one as
            // well. The cast relies on Kotlin's filter building an ArrayList.
            deviceList.filter { device ->
                seenAddresses.add(device?.deviceAddress)
            } as ArrayList<BluetoothEntity>
        }

        return DeviceAdapter(context, uniqueDevices, account, keycodeType)
    }

    //call in keycode fragment only after checking the keycode is wrong
    fun setAccountAttempts(context: Context, accountId: Int){
        // There is one record per account. The list is rebuilt without this account's record, and
        // a new record with trial+1 and the current time is added at the end. For example, a
        // record with trial 2 becomes trial 3 and moves to the last position.
        val newAttempts = ArrayList<AttemptEntity>()
        val preAttempts = AccountPrefs(context).loadAccountAttempts()
        preAttempts?.let {
            for (attempts in it) {
                // The !! requires the stored attempt list to contain no null entries.
                if (attempts!!.accountId != accountId) {
                    newAttempts.add(attempts)
                }
            }
        }
        // getAccountTrials reads the previous list, so the count continues from the old record.
        // With no record, it starts at 1.
        val trials = (getAccountTrials(accountId, preAttempts) + 1)
        newAttempts.add(AttemptEntity(accountId, trials, System.currentTimeMillis()))
        AccountPrefs(context).storeAccountAttempts(newAttempts)
    }

    /**
     * Returns the first non-null record for the account, or null when there is none or the list is
     * missing or empty.
     */
    fun getAccountAttempts(context: Context, accountId: Int): AttemptEntity? {
        val attempts = AccountPrefs(context).loadAccountAttempts()
        if (!attempts.isNullOrEmpty()) {
            for (attempt: AttemptEntity? in attempts) {
                if (attempt != null && attempt.accountId == accountId) {
                    return attempt
                }
            }
        }
        return null
    }

    /**
     * Removes this account's records and keeps all others. Null entries are kept, because
     * null?.accountId never equals the id. Nothing is stored when no attempt list exists.
     */
    fun clearAccountAttempts(context: Context, accountId: Int) {
        val preAttempts = AccountPrefs(context).loadAccountAttempts()
        if (preAttempts != null) {
            val newAttempts = ArrayList<AttemptEntity>()
            for (attempts in preAttempts) {
                if (attempts?.accountId != accountId) {
                    newAttempts.add(attempts)
                }
            }
            AccountPrefs(context).storeAccountAttempts(newAttempts)
        }
    }

    /**
     * Returns 0 when there is no record, so the first failure is stored as trial 1. A null entry
     * met before the match makes !! throw.
     */
    private fun getAccountTrials(accountId: Int, preAttempts: ArrayList<AttemptEntity>?): Int{
        if (!preAttempts.isNullOrEmpty()) {
            for (itemId in preAttempts) {
                if (itemId!!.accountId == accountId) return itemId.trial
            }
        }
        return 0
    }

    /**
     * accountId -1 returns every non-null account. Any other id returns a list with that one
     * account, or an empty list. A missing stored list gives an empty list.
     */
    private fun getSavedUserList(context: Context, accountId: Int): ArrayList<AccountEntity> {
        val loadAccount = AccountPrefs(context)
        val accountList = ArrayList<AccountEntity>()

        if (loadAccount.loadAccountList() != null) {
            if (accountId == -1) {
                // If no ID provided, return ALL valid accounts
                accountList.addAll(loadAccount.loadAccountList()!!.filterNotNull())
            } else {
                // If ID provided, return ONLY that account
                val account = getAccountById(context, accountId)
                account?.let { accountList.add(it) }
            }
        }
        return accountList
    }

    /**
     * Needs strictly more than one entry, and null entries are counted.
     */
    fun checkMultipleAccounts(context: Context): Boolean {
        val preUserList = AccountPrefs(context).loadAccountList()
        return !preUserList.isNullOrEmpty() && preUserList.size > 1
    }

    /**
     * When the current user is the owner, every entry is added, and the !! then requires the list
     * to have no nulls. For anyone else, only the entry whose id equals the current user is added.
     */
    private fun getSavedAccountList(context: Context): ArrayList<AccountEntity> {
        val loadAccount = AccountPrefs(context)
        val accountList = ArrayList<AccountEntity>()
        val current = loadAccount.loadAccountCurrentUser()
        loadAccount.loadAccountList()?.let {
            for (account in it) {
                if (checkIsOwnerAccount(current)) {
                    accountList.add(account!!)
                } else if (account != null && current == account.accountId) {
                    accountList.add(account)
                }
            }
        }
        return accountList
    }

    /**
     * Stores a list holding only the owner (id 1), created now, with color 1 and an empty key,
     * device and photo. Any earlier list is replaced.
     */
    private fun createDefaultAccount(context: Context) {
        val fullName = context.getString(R.string.account_display_name)
        val email = context.getString(R.string.email_example)
        val accountType = AccountType.OWNER
        val createdOn = System.currentTimeMillis()

        val accountEntity = AccountEntity(
            createdOn,
            1,
            accountType,
            fullName,
            email,
            "",
            "",
            1,
            ""
        )

        val newAccountList = ArrayList<AccountEntity>()
        newAccountList.add(accountEntity)
        AccountPrefs(context).storeAccountList(newAccountList)
    }

    /**
     * Like createDefaultAccount but filled from Google data. An empty display name falls back to
     * the default name, and an empty or invalid email falls back to the example email. A null
     * photo is stored as "". The whole stored list is replaced by this single owner.
     */
    fun createDefaultGoogleAccount(
        context: Context,
        googleDisplayName: String,
        googleEmail: String,
        base64Photo: String? = null
    ) {
        val name = if (googleDisplayName.isNotEmpty()) googleDisplayName else context.getString(R.string.account_display_name)
        val email = if (googleEmail.isNotEmpty() && isValidEmail(googleEmail)) googleEmail else context.getString(R.string.email_example)
        val accountType = AccountType.OWNER
        val createdOn = System.currentTimeMillis()

        val accountEntity = AccountEntity(
            createdOn,
            1,
            accountType,
            name,
            email,
            "",
            "",
            1,
            base64Photo ?: ""
        )

        val newAccountList = ArrayList<AccountEntity>()
        newAccountList.add(accountEntity)
        AccountPrefs(context).storeAccountList(newAccountList)
        // Logs only whether a photo was stored, not the photo itself.
        Log.d("AccountProvider", "createDefaultGoogleAccount: Created account with photo: ${base64Photo?.isNotEmpty() == true}")
    }

    /**
     * Appends a USER account with the next id, the default numbered name, the example email and
     * color 1, then shows a message. When no list is stored, add is skipped and null is passed to
     * storeAccountList.
     */
    fun createNewAccount(context: Context) {
        val accountId = getNewAccountId(context)
        val created = System.currentTimeMillis()

        // generic "User" name and example email
        val defaultName = context.getString(R.string.user,
            context.getString(R.string.account_user_name),
            accountId.toString()
        )
        val defaultEmail = context.getString(R.string.email_example)

        val newAccountEntity = AccountEntity(
            created,
            accountId,
            AccountType.USER,
            defaultName,
            defaultEmail,
            "",
            "",
            1,
            ""
        )

        val newAccountList = AccountPrefs(context).loadAccountList()
        newAccountList?.add(newAccountEntity)
        AccountPrefs(context).storeAccountList(newAccountList)

        // Show a snackbar to confirm
        val message = context.getString(R.string.toast_new_account)
        NotificationProvider.showMessage(context, message, SnackbarType.INFO)
    }

    // Next ID after the highest existing one, or 1 when there are no accounts
    private fun getNewAccountId(context: Context): Int {
        val currentList = AccountPrefs(context).loadAccountList()
        if (currentList.isNullOrEmpty()) return 1

        val existingIds = ArrayList<Int>()
        for (account in currentList) {
            // The !! requires every stored entry to be non-null.
            existingIds.add(account!!.accountId)
        }

        // Gaps below the highest id are not reused: ids [1, 3] give 4. If the highest account was
        // removed, its id is reused: [1, 2, 3] minus 3 gives 3.
        val newId = (existingIds.max() + 1)
        Log.d("AccountProvider", "Account new id = $newId")
        return newId
    }


    /**
     * Three cases. With a space, the regex joins the first letter of the first word and the first
     * letter of the last word, where that word must be at least two characters; "Mary Ann Smith"
     * gives "MS". If the regex does not match, replace returns the name unchanged and it is only
     * uppercased. Without a space, the first two characters are used ("jo" gives "JO"), or one
     * character or none for shorter names.
     */
    private fun formatInitial(fullName: String): String{
        return if (fullName.contains(" ")) {
            fullName.replace("^\\s*([a-zA-Z]).*\\s+([a-zA-Z])\\S+$".toRegex(), "$1$2")
                .uppercase(Locale.ROOT)
        } else if (fullName.length > 1) {
            fullName.take(2).uppercase(Locale.ROOT)
        } else {
            fullName.take(1).uppercase(Locale.ROOT)
        }
    }

    /**
     * A duplicate means an exactly equal, case-sensitive name on an account with a different id.
     */
    private fun checkFullNameExist(context: Context, id: Int, fullName: String): Boolean {
        for(account in AccountPrefs(context).loadAccountList()!!){
            account?.let {
                if (account.accountId != id && account.accountFullName == fullName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The adapter shows the initials of the accounts chosen by populateInitials.
     */
    fun getInitialAdapter(context: Context): BaseAdapter {
        return InitialHistoryAdapter(context, populateInitials(context))
    }

    //all accounts for the owner, otherwise only the account of the history user
    private fun populateInitials(context: Context): ArrayList<AccountEntity>{
        val accountList = ArrayList<AccountEntity>()
        val current = AccountPrefs(context).loadAccountCurrentUser()
        // The history user comes from CarPrefs. The remove methods reset it to 1.
        val preId = CarPrefs(context).loadAccountHistoryUser()

        for (account in  AccountPrefs(context).loadAccountList()!!){
            // The !! requires the stored list to exist and to contain no null entries.
            val accountId = account!!.accountId
            if (checkIsOwnerAccount(current)) {
                accountList.add(account)
            } else if (preId == accountId) {
                accountList.add(account)
            }
        }
        return accountList
    }

    // ====================================================================================
    // GOOGLE SIGN-IN WITH MODERN CREDENTIAL MANAGER API
    // ====================================================================================

    data class GoogleSignInResult(
        val success: Boolean,
        val displayName: String? = null,
        val email: String? = null,
        val base64Photo: String? = null,
        val errorType: String? = null,
        val errorMessage: String? = null
    )

    /**
     * Initiates Google Sign-In using Credential Manager API (modern approach).
     * Downloads user's profile photo and converts it to Base64.
     *
     * @param context Context for the operation
     * @param webClientId OAuth 2.0 Web Client ID from Google Cloud Console
     * @return GoogleSignInResult with user data or error information
     */
    suspend fun signInWithGoogle(context: Context, webClientId: String): GoogleSignInResult {
        /**
         * The whole flow runs on Dispatchers.IO, because the photo download is a blocking network
         * read. A success result carries the name, email and an optional photo. A failure carries
         * errorType, and most failures also carry errorMessage.
         */
        return withContext(Dispatchers.IO) {
            try {
                Log.d("AccountProvider", "========================================")
                Log.d("AccountProvider", "signInWithGoogle: Starting Google Sign-In flow")
                Log.d("AccountProvider", "Web Client ID: $webClientId")
                Log.d("AccountProvider", "========================================")

                // Check if Web Client ID is configured
                if (webClientId.contains("YOUR_WEB_CLIENT_ID")) {
                    // A client id that still contains the placeholder text returns
                    // CONFIGURATION_ERROR before Credential Manager is called.
                    Log.e("AccountProvider", "Web Client ID not configured!")
                    return@withContext GoogleSignInResult(
                        success = false,
                        errorType = "CONFIGURATION_ERROR",
                        errorMessage = "Google Sign-In not configured. Please set up OAuth credentials."
                    )
                }

                // The request built below asks for a Google ID token. With authorized-account
                // filtering turned off, any Google account on the device can be offered, and the
                // web client id is set as the server client id.
                val credentialManager = CredentialManager.create(context)

                // Create Google ID option
                val googleIdOption = GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(false)  // Allow all Google accounts, not just authorized ones
                    .setServerClientId(webClientId)
                    .build()

                Log.d("AccountProvider", "GoogleIdOption configured")

                // Create credential request
                val request = GetCredentialRequest.Builder()
                    .addCredentialOption(googleIdOption)
                    .build()

                Log.d("AccountProvider", "Requesting credentials...")

                // Request credential
                val result = credentialManager.getCredential(context, request)

                // getCredential suspends until a credential is returned. Any failure arrives as a
                // GetCredentialException and is handled in the first catch below.
                Log.d("AccountProvider", "✓ Received credential response")

                // Handle result
                val credential = result.credential

                // Only the Google ID token credential type is handled. Any other type returns
                // UNKNOWN_CREDENTIAL_TYPE.
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    Log.d("AccountProvider", "✓ Google ID Token Credential detected")

                    // createFrom parses the credential's data bundle. A parse failure returns
                    // EXTRACTION_ERROR immediately.
                    val googleIdTokenCredential = try {
                        GoogleIdTokenCredential.createFrom(credential.data)
                    } catch (e: Exception) {
                        Log.e("AccountProvider", "========================================")
                        Log.e("AccountProvider", "Error extracting GoogleIdTokenCredential")
                        Log.e("AccountProvider", "Exception: ${e.message}", e)
                        Log.e("AccountProvider", "========================================")
                        return@withContext GoogleSignInResult(
                            success = false,
                            errorType = "EXTRACTION_ERROR",
                            errorMessage = "Failed to extract credential: ${e.message}"
                        )
                    }

                    // A null display name becomes "". The credential id is used as the email, and
                    // the picture URI may be absent.
                    val displayName = googleIdTokenCredential.displayName ?: ""
                    val email = googleIdTokenCredential.id
                    val photoUrl = googleIdTokenCredential.profilePictureUri?.toString()

                    Log.d("AccountProvider", "User Information:")
                    Log.d("AccountProvider", "  Display Name: $displayName")
                    Log.d("AccountProvider", "  Email: $email")
                    Log.d("AccountProvider", "  Photo URL: $photoUrl")

                    // Download and convert profile photo to Base64
                    var base64Photo: String? = null
                    // The photo is optional. Any failure during the download, decoding or
                    // compression, including decodeStream returning null and compress then being
                    // called on it, is caught and leaves base64Photo null. Sign-in still succeeds
                    // in that case.
                    if (!photoUrl.isNullOrEmpty()) {
                        try {
                            Log.d("AccountProvider", "Downloading profile photo...")
                            val bitmap = BitmapFactory.decodeStream(
                                URL(photoUrl).openConnection().getInputStream()
                            )

                            val outputStream = ByteArrayOutputStream()
                            // Re-encodes as JPEG at quality 80. Base64.DEFAULT output includes
                            // line breaks.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
                            base64Photo = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)

                            Log.d("AccountProvider", "✓ Photo downloaded and converted to Base64")
                        } catch (e: Exception) {
                            Log.e("AccountProvider", "Failed to download profile photo", e)
                            // Continue without photo - photo is optional
                        }
                    } else {
                        Log.d("AccountProvider", "No photo URL available")
                    }

                    Log.d("AccountProvider", "✓ Google Sign-In successful")
                    Log.d("AccountProvider", "========================================")

                    return@withContext GoogleSignInResult(
                        success = true,
                        displayName = displayName,
                        email = email,
                        base64Photo = base64Photo
                    )
                } else {
                    // The credential is of a type this code does not parse, so no user data is
                    // returned.
                    Log.e("AccountProvider", "Unknown credential type: ${credential.type}")
                    return@withContext GoogleSignInResult(
                        success = false,
                        errorType = "UNKNOWN_CREDENTIAL_TYPE",
                        errorMessage = "Unknown credential type: ${credential.type}"
                    )
                }

            } catch (e: GetCredentialException) {
                // This catch comes before the generic Exception catch, so credential errors are
                // mapped by their type string and are not reported as UNEXPECTED_ERROR.
                Log.e("AccountProvider", "========================================")
                Log.e("AccountProvider", "GetCredentialException caught")
                Log.e("AccountProvider", "Exception type: ${e.type}")
                Log.e("AccountProvider", "Exception message: ${e.message}")
                Log.e("AccountProvider", "========================================")

                // Handle specific credential exceptions
                when (e.type) {
                    "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL" -> {
                        // No credential was available. This is reported as CONFIGURATION_ERROR,
                        // with a multi-line message for the user and a checklist in the log that
                        // includes the package name.
                        Log.w("AccountProvider", "TYPE_NO_CREDENTIAL exception received")
                        Log.w("AccountProvider", "Full error message: '${e.message ?: ""}'")

                        Log.w("AccountProvider", "LIKELY CONFIGURATION ISSUE - No account picker shown")

                        // Provide detailed troubleshooting information
                        Log.w("AccountProvider", "TROUBLESHOOTING STEPS:")
                        Log.w("AccountProvider", "  1. Verify SHA-1 fingerprint in Google Cloud Console matches your app")
                        Log.w("AccountProvider", "     Run: keytool -list -v -keystore <your-keystore> -alias <your-alias>")
                        Log.w("AccountProvider", "  2. Check package name matches: ${context.packageName}")
                        Log.w("AccountProvider", "  3. Verify Web Client ID is the OAuth 2.0 Client ID (type: Web application)")
                        Log.w("AccountProvider", "  4. Ensure OAuth consent screen is configured and published")
                        Log.w("AccountProvider", "  5. Check that 'Google Sign-In API' is enabled in Google Cloud Console")
                        Log.w("AccountProvider", "  6. Verify the OAuth client has the correct authorized redirect URIs")

                        GoogleSignInResult(
                            success = false,
                            errorType = "CONFIGURATION_ERROR",
                            errorMessage = "Google Sign-In configuration error detected.\n\n" +
                                    "Common causes:\n" +
                                    "• SHA-1/SHA-256 fingerprint mismatch\n" +
                                    "• Incorrect Web Client ID\n" +
                                    "• Package name mismatch\n" +
                                    "• OAuth consent screen not configured\n\n" +
                                    "Please check the logcat for detailed troubleshooting steps."
                        )
                    }
                    "android.credentials.GetCredentialException.TYPE_USER_CANCELED" -> {
                        Log.d("AccountProvider", "User cancelled Google Sign-In")

                        // Check if error message indicates a configuration issue
                        val errorMessage = e.message ?: ""
                        // A cancellation without the standard user-cancel message that matches one
                        // of the other fragments is reported as a configuration error instead of
                        // USER_CANCELED. The "credentials"
                        // fragment matches any message containing that word.
                        if (!errorMessage.contains("activity is cancelled by the user") &&
                            (errorMessage.contains("Sign-in was cancelled") ||
                            errorMessage.contains("16:") ||  // Error code 16
                            errorMessage.contains("credentials"))) {

                            Log.w("AccountProvider", "POTENTIAL CONFIGURATION ISSUE DETECTED")
                            Log.w("AccountProvider", "  1. Verify SHA-1 fingerprint in Google Cloud Console")
                            Log.w("AccountProvider", "  2. Check package name matches: ${context.packageName}")
                            Log.w("AccountProvider", "  3. Verify Web Client ID is correct")
                            Log.w("AccountProvider", "  4. Check OAuth consent screen is configured")
                            Log.w("AccountProvider", "  5. Ensure API is enabled in Google Cloud Console")

                            return@withContext GoogleSignInResult(
                                success = false,
                                errorType = "CONFIGURATION_ERROR",
                                errorMessage = "Google Sign-In configuration error. Please check:\n" +
                                        "• SHA-1 fingerprint is registered\n" +
                                        "• Web Client ID is correct\n" +
                                        "• OAuth consent screen is configured\n" +
                                        "Check logcat for details."
                            )
                        }

                        // Reached for a plain cancellation: a message with the standard
                        // user-cancel text, an empty message, or one that matches none of the
                        // fragments above. No errorMessage is set.
                        return@withContext GoogleSignInResult(
                            success = false,
                            errorType = "USER_CANCELED"
                        )
                    }
                    "android.credentials.GetCredentialException.TYPE_INTERRUPTED" -> {
                        // An interrupted request returns INTERRUPTED, with a message asking the
                        // user to try again.
                        Log.w("AccountProvider", "Sign-in was interrupted")
                        return@withContext GoogleSignInResult(
                            success = false,
                            errorType = "INTERRUPTED",
                            errorMessage = "Sign-in was interrupted. Please try again."
                        )
                    }
                    else -> {
                        // Any other exception type returns UNKNOWN_ERROR with a generic message.
                        // The details go to the log only.
                        Log.e("AccountProvider", "UNHANDLED ERROR TYPE: ${e.type}")
                        Log.e("AccountProvider", "Full error message: ${e.message}")
                        Log.e("AccountProvider", "TROUBLESHOOTING STEPS:")
                        Log.e("AccountProvider", "  1. Check Google Cloud Console configuration")
                        Log.e("AccountProvider", "  2. Verify SHA-1/SHA-256 fingerprints match")
                        Log.e("AccountProvider", "  3. Check package name: ${context.packageName}")
                        Log.e("AccountProvider", "  4. Verify Web Client ID is correct")
                        Log.e("AccountProvider", "  5. Check Google Play Services version")
                        Log.e("AccountProvider", "  6. Verify internet connectivity")

                        return@withContext GoogleSignInResult(
                            success = false,
                            errorType = "UNKNOWN_ERROR",
                            errorMessage = "An error occurred while signing in. Please try again later."
                        )
                    }
                }
            } catch (e: Exception) {
                // Any other exception thrown in the flow is reported as UNEXPECTED_ERROR with the
                // same generic message.
                Log.e("AccountProvider", "========================================")
                Log.e("AccountProvider", "Unexpected Exception caught")
                Log.e("AccountProvider", "Exception: ${e.message}", e)
                Log.e("AccountProvider", "========================================")
                return@withContext GoogleSignInResult(
                    success = false,
                    errorType = "UNEXPECTED_ERROR",
                    errorMessage = "An error occurred while signing in. Please try again later."
                )
            }
        }
    }
}
