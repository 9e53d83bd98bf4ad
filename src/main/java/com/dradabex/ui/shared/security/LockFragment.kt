/*
 * Runs a lock screen that either takes a four-digit keycode or watches Bluetooth discovery for the
 * account's linked device, then hands control to MainActivity to log in, lock again or hide the
 * screen. onCreateView works out the account and the starting KeycodeType, and registers a
 * discovery receiver for CONNECT and SELECT; onViewCreated then builds either the device layout or
 * the keypad. Keypad taps fill digit1 to digit4 through currentStep, and the fourth tap calls
 * updateKeycodeResults, which moves NEW to REPEAT and saves the keycode, or checks LOCKED against
 * the stored hash and records failed attempts. Found devices collect in deviceList, and a match
 * with the account's device starts a countdown button that logs in. View bindings are released in
 * onDestroyView, while the receiver is unregistered later in onDestroy.
 */
package com.dradabex.ui.shared.security

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradabex.R
import com.dradabex.account.AccountEntity
import com.dradabex.account.KeycodeType
import com.dradabex.databinding.FragmentLockBinding
import com.dradabex.databinding.IncludeLockInfoBinding
import com.dradabex.databinding.IncludeLockLoginBinding
import com.dradabex.extension.bluetooth.BluetoothEntity
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.notification.SnackbarType
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.custom.widget.auto.AutoExecuteButtonState
import com.dradabex.ui.custom.widget.auto.OnAutoExecuteListener
import java.util.Calendar

/**
 * Constructor arguments override the defaults: a specifiedId of -1 means the stored current user
 * is used, and a null specifiedType lets loadAccountInfo choose CONNECT or LOCKED from the
 * account.
 */
@RequiresApi(Build.VERSION_CODES.O)
class LockFragment(private val specifiedId: Int = -1, private val specifiedType: KeycodeType? = null): Fragment() {

    // View binding
    private var _binding: FragmentLockBinding? = null
    /**
     * These non-null accessors work only between onCreateView and onDestroyView; reading them
     * outside that window throws a NullPointerException. The two include bindings are bound onto
     * views that live inside the main binding.
     */
    private val binding get() = _binding!!
    private val loginBinding get() = _loginBinding!!
    private var _loginBinding: IncludeLockLoginBinding? = null
    private val infoBinding get() = _infoBinding!!
    private var _infoBinding: IncludeLockInfoBinding? = null

    // Model object
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Set by loadAccountInfo before any view work; many later calls use it with !!, so it must not
     * be null once the view exists.
     */
    private var currentAccount: AccountEntity? = null
    /**
     * Filled in order by updateKeycodeDigits, so all four are set by the time step 4 calls
     * updateKeycodeResults; they keep their last values between rounds until they are overwritten.
     */
    private var digit1: Int? = null
    private var digit2: Int? = null
    private var digit3: Int? = null
    private var digit4: Int? = null
    private var linearDeviceManager: LinearLayoutManager? = null
    private var linearUserManager: LinearLayoutManager? = null
    /**
     * Created in onCreateView and needed by loadAccountInfo to read the stored current user.
     */
    private var storage: AccountPrefs? = null

    // Global variable
    private var currentType = KeycodeType.LOCKED
    /**
     * Stays -1 until loadAccountInfo resolves it; it is then used as the account id for attempt
     * records, keycode saves and lock screen reloads.
     */
    private var currentId = -1
    /**
     * Each ACTION_FOUND broadcast appends one entry without checking for an existing address, so a
     * device reported twice appears twice.
     */
    private val deviceList = ArrayList<BluetoothEntity>()
    /**
     * Index (1 to 4) of the next digit slot. Step 4 does not advance it, so the board only moves
     * on after updateKeycodeBoard sets it back to 1.
     */
    private var currentStep = 1
    /**
     * Holds the hash of the first entry in NEW mode so the REPEAT entry can be compared against
     * it.
     */
    private var hashPassword = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Load field instance
        val activity = requireActivity() as MainActivity
        // Must be set before loadAccountInfo runs, because loadAccountInfo reads the stored
        // current user from it.
        storage = AccountPrefs(activity)

        // Load current account data
        loadAccountInfo()

        // Init view binding
        _binding = FragmentLockBinding.inflate(inflater, container, false)
        // The include bindings can only be bound after the main binding is inflated, since they
        // wrap its included layout roots.
        _infoBinding = IncludeLockInfoBinding.bind(binding.includeLockInfo.root)
        _loginBinding = IncludeLockLoginBinding.bind(binding.includeLockLogin.root)
        // The receiver is registered only in the device modes. onDestroy unregisters it under the
        // same condition, and this pairing holds because only the keypad path changes currentType,
        // and it moves only between NEW and REPEAT.
        if (currentType == KeycodeType.CONNECT || currentType == KeycodeType.SELECT) {
            val activityJoin = requireActivity() as MainActivity
            registerServiceReceiver(context = activityJoin)
        }
        return binding.root
    }

    /**
     * Resolves the id, account and mode. Example: with specifiedId -1 and a stored current user of
     * 3, currentId becomes 3; if account 3 has a non-empty accountDevice and no specifiedType was
     * given, the mode becomes CONNECT, otherwise LOCKED.
     */
    private fun loadAccountInfo() {
        val identity = if (specifiedId == -1) storage!!.loadAccountCurrentUser() else specifiedId
        currentId = identity
        currentAccount = AccountProvider.getAccountById(context = requireActivity() as MainActivity, id = currentId)
        currentType = specifiedType ?: if (currentAccount!!.accountDevice.isNotEmpty()) KeycodeType.CONNECT else KeycodeType.LOCKED
    }

    /**
     * Listens only for ACTION_FOUND. Discovery itself is started later, in initBluetoothDiscovery
     * from onViewCreated, so no results arrive before then.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun registerServiceReceiver(context: Context) {
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        ApplicationProvider.registerReceiver(context = context, broadcast = mReceiver, filter = filter)
    }

    /**
     * Turns each found device into a BluetoothEntity. If the device, its name or its address is
     * null, the unknown string from the resources is used instead.
     */
    private val mReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == BluetoothDevice.ACTION_FOUND) {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                val unknown = (context as MainActivity).getString(R.string.common_unknown)
                val name = device?.name ?: unknown
                val address = device?.address ?: unknown
                val deviceInfo = BluetoothEntity(name, address)

                // Add new entry to the list
                deviceList.add(deviceInfo)
                // Broadcasts can arrive after onDestroyView has nulled the binding. The list still
                // grows in that case, but the UI refresh is skipped because showDeviceList reads
                // the include bindings.
                if (_binding != null) showDeviceList()
            }
        }
    }

    /**
     * Refreshes the device view after each discovery: it hides the loading frame, switches the
     * heading, saves the whole list, rebuilds the device adapter and then checks for the account's
     * own device.
     */
    private fun showDeviceList() {
        // On the receiver path this method runs right after an add, so the list is not empty
        // there.
        if (deviceList.isEmpty() && currentAccount != null) return

        // Update view binding
        loginBinding.frameLoginLoading.visibility = View.GONE
        infoBinding.textKeycodeInfo.text = requireActivity().getString(R.string.account_keycode_device)

        // Store device list into shared preferences
        ConfigPrefs(context = context).storeBluetoothDevices(devices = deviceList)

        // Update device list
        loginBinding.recyclerDevices.adapter = AccountProvider.getDeviceAdapter(
            context = binding.root.context, account = currentAccount!!, keycodeType = currentType
        )

        // Perform auto-login if devices are found
        checkForDriverDevice()
    }

    /**
     * Compares the account's device address with every discovered address. Nothing happens when
     * there is no account or the account has no device.
     */
    private fun checkForDriverDevice() {
        currentAccount ?: return
        if (currentAccount!!.accountDevice.isEmpty()) return

        // Retrieve device driver address
        val deviceAddress = currentAccount!!.accountDevice
        val deviceReference = deviceList.any { it?.deviceAddress == deviceAddress }

        // Start auto login when driver device found
        if (deviceReference && currentType == KeycodeType.CONNECT && infoBinding.buttonLockscreenAutoLogin.visibility != View.VISIBLE) {
            setOptionAutoLogin()
        }
    }

    /**
     * Shows the auto-login button with a 4000 ms countdown. Both an expired countdown and a manual
     * tap lead to loginWithDevice. Cancellation and progress are ignored, so a cancelled countdown
     * leaves the button visible, and checkForDriverDevice will then not start another one.
     */
    private fun setOptionAutoLogin() {
        infoBinding.buttonLockscreenAutoLogin.visibility = View.VISIBLE
        infoBinding.buttonLockscreenAutoLogin.setCountdownDuration(4000)

        // Set execution listener
        infoBinding.buttonLockscreenAutoLogin.setOnAutoExecuteListener(object : OnAutoExecuteListener {
            override fun onAutoExecute() {
                loginWithDevice()
            }

            override fun onManualExecute() {
                loginWithDevice()
            }

            override fun onCountdownCancelled(reason: String) {
            }

            override fun onCountdownProgress(progress: Int, remainingTimeMs: Long) {
            }
        })
        infoBinding.buttonLockscreenAutoLogin.startCountdown()
    }

    /**
     * Shows the loading frame in place of the device list, clears the recorded failed keycode
     * attempts for currentId, and then hands off to the activity's login.
     */
    private fun loginWithDevice() {
        loginBinding.frameLoginLoading.visibility = View.VISIBLE
        loginBinding.frameLoginDevice.visibility = View.GONE

        // Clear account attempt error records
        AccountProvider.clearAccountAttempts(context = requireActivity() as MainActivity, accountId =  currentId)

        // Implement login midware
        val activity = requireActivity() as MainActivity
        return activity.login()
    }

    /**
     * Styles the keypad and the user strip, then sets up the device layout or the keypad depending
     * on currentType, which onCreateView has already resolved.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set progress bar highlight
        LayoutProvider.highlightProgress(context = requireActivity() as MainActivity, bar = loginBinding.progressLogin)

        // Set arrow direction
        LayoutProvider.setArrowsDirection(context = requireActivity() as MainActivity, icon = infoBinding.imageKeycodeIcon)

        // Set color tint
        LayoutProvider.setAccentIcon(context = requireActivity() as MainActivity, icon = loginBinding.iconKeycodeDigit1, res = R.drawable.ic_global_password)
        LayoutProvider.setAccentIcon(context = requireActivity() as MainActivity, icon = loginBinding.iconKeycodeDigit2, res = R.drawable.ic_global_password)
        LayoutProvider.setAccentIcon(context = requireActivity() as MainActivity, icon = loginBinding.iconKeycodeDigit3, res = R.drawable.ic_global_password)
        LayoutProvider.setAccentIcon(context = requireActivity() as MainActivity, icon = loginBinding.iconKeycodeDigit4, res = R.drawable.ic_global_password)

        // Init recycler view
        linearUserManager = LinearLayoutManager(requireActivity() as MainActivity, LinearLayoutManager.HORIZONTAL, false)
        infoBinding.recyclerUsers.layoutManager = linearUserManager
        LayoutProvider.addRecyclerDecoration(context = requireActivity() as MainActivity, recyclerView = infoBinding.recyclerUsers)

        // Fill user list
        infoBinding.recyclerUsers.adapter = AccountProvider.getUserAdapter(context = binding.root.context, accountId = specifiedId, activity = requireActivity() as MainActivity)

        // Set current account position
        if (specifiedId == -1) {
            // currentId is used directly as the adapter position, so the scroll lands on the
            // matching row only when account ids line up with list positions.
            infoBinding.recyclerUsers.smoothScrollToPosition(currentId)
        }

        // Set up login option
        if (currentType == KeycodeType.SELECT || currentType == KeycodeType.CONNECT) {
            setupLoginDevice()
        }
        else {
            setupLoginKeycode()
        }

        // Disable block click
        binding.constraintLockBackground.setOnClickListener { void -> }
    }

    // Setup login layout for device based initial login
    private fun setupLoginDevice() {
        // Hides the keypad and shows the device frame, then starts discovery and sets the fallback
        // text and buttons.
        loginBinding.scrollLoginKeypad.visibility = View.GONE
        loginBinding.frameLoginDevice.visibility = View.VISIBLE

        // Set up layout manager and decoration
        linearDeviceManager = LinearLayoutManager(requireActivity() as MainActivity, LinearLayoutManager.VERTICAL, false)
        loginBinding.recyclerDevices.layoutManager = linearDeviceManager
        LayoutProvider.addRecyclerDecoration(context = requireActivity() as MainActivity, recyclerView = loginBinding.recyclerDevices)

        // Retrieve bluetooth adapter
        initBluetoothDiscovery()
        // setupDeviceOptions shows the "no data" text, which stays until the first broadcast
        // reaches showDeviceList and replaces it.
        setupDeviceOptions()
    }

    @SuppressLint("MissingPermission")
    private fun initBluetoothDiscovery() {
        // getDefaultAdapter returns null on hardware without Bluetooth; discovery is then skipped
        // and mReceiver never receives devices.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        bluetoothAdapter?.startDiscovery()
    }

    // Setup login layout for keycode based initial login
    private fun setupLoginKeycode() {
        // Hides the loading and device frames, shows the keypad and clears the slot icons.
        // updateKeycodeBoard then sets the prompt and buttons, and finally each key is wired to
        // its digit.
        loginBinding.frameLoginLoading.visibility = View.GONE
        loginBinding.scrollLoginKeypad.visibility = View.VISIBLE
        loginBinding.frameLoginDevice.visibility = View.GONE

        // Initialise default
        setDigitKey1(toggle = false)
        setDigitKey2(toggle = false)
        setDigitKey3(toggle = false)
        setDigitKey4(toggle = false)

        // Updates keycode board
        updateKeycodeBoard()

        // Set keycode digit functionality
        loginBinding.textKeycodeNumber1.setOnClickListener { view -> updateKeycodeDigits(inputNumber = 1) }
        loginBinding.textKeycodeNumber2.setOnClickListener { view -> updateKeycodeDigits(inputNumber = 2) }
        loginBinding.textKeycodeNumber3.setOnClickListener { view -> updateKeycodeDigits(inputNumber = 3) }
        loginBinding.textKeycodeNumber4.setOnClickListener { view -> updateKeycodeDigits(inputNumber = 4) }
        loginBinding.textKeycodeNumber5.setOnClickListener { view -> updateKeycodeDigits(inputNumber = 5) }
        loginBinding.textKeycodeNumber6.setOnClickListener { view -> updateKeycodeDigits(inputNumber = 6) }
        loginBinding.textKeycodeNumber7.setOnClickListener { view -> updateKeycodeDigits(inputNumber = 7) }
        loginBinding.textKeycodeNumber8.setOnClickListener { view -> updateKeycodeDigits(inputNumber = 8) }
        loginBinding.textKeycodeNumber9.setOnClickListener { view -> updateKeycodeDigits(inputNumber = 9) }
        loginBinding.textKeycodeNumber0.setOnClickListener { view -> updateKeycodeDigits(inputNumber = 0) }
    }

    /**
     * The four setDigitKey methods differ only in which slot icon they show (true) or remove
     * (false); a visible icon marks a filled slot.
     */
    private fun setDigitKey1(toggle: Boolean) {
        if (toggle) {
            loginBinding.iconKeycodeDigit1.visibility = View.VISIBLE
        } else {
            loginBinding.iconKeycodeDigit1.visibility = View.GONE
        }
    }

    private fun setDigitKey2(toggle: Boolean) {
        if (toggle) {
            loginBinding.iconKeycodeDigit2.visibility = View.VISIBLE
        } else {
            loginBinding.iconKeycodeDigit2.visibility = View.GONE
        }
    }

    private fun setDigitKey3(toggle: Boolean) {
        if (toggle) {
            loginBinding.iconKeycodeDigit3.visibility = View.VISIBLE
        } else {
            loginBinding.iconKeycodeDigit3.visibility = View.GONE
        }
    }

    private fun setDigitKey4(toggle: Boolean) {
        if (toggle) {
            loginBinding.iconKeycodeDigit4.visibility = View.VISIBLE
        } else {
            loginBinding.iconKeycodeDigit4.visibility = View.GONE
        }
    }

    /**
     * Formats the four digits through the keycode string resource and stores the hash.
     * validatePassword repeats the same formatting, and both must stay identical or a REPEAT entry
     * can never match its NEW entry.
     */
    private fun generatePassword() {
        val preKeycode = requireActivity().getString(R.string.keycode, this@LockFragment.digit1.toString(), this@LockFragment.digit2.toString(), this@LockFragment.digit3.toString(), this@LockFragment.digit4.toString())
        hashPassword = AccountProvider.generateMd5Hash(input = preKeycode)
    }

    /**
     * Rebuilds the formatted keycode from the current digits, hashes it and compares the result
     * with the given hash. The hash is hashPassword in REPEAT mode and the stored accountKey in
     * LOCKED mode.
     */
    private fun validatePassword(validateVersus: String): Boolean {
        val postKeycode = requireActivity().getString(R.string.keycode, this@LockFragment.digit1.toString(), this@LockFragment.digit2.toString(), this@LockFragment.digit3.toString(), this@LockFragment.digit4.toString())
        return validateVersus == AccountProvider.generateMd5Hash(input = postKeycode)
    }

    /**
     * Acts on a complete four-digit entry according to the mode. Types other than NEW, REPEAT and
     * LOCKED do nothing here.
     */
    private fun updateKeycodeResults() {
        when (currentType) {
            // The first entry becomes the reference hash, and the board resets with the REPEAT
            // prompt for the confirmation entry.
            KeycodeType.NEW -> {
                currentType = KeycodeType.REPEAT

                // Generate hash password
                generatePassword()

                // Updates keycode board
                updateKeycodeBoard()
            }
            // The mode flips back to NEW before the check, so a mismatch restarts from the first
            // entry. Example: first 1234, then 1243 gives different hashes, so nothing is saved
            // and the board shows the NEW prompt again.
            KeycodeType.REPEAT -> {
                currentType = KeycodeType.NEW

                // Validate password from first input
                val result = validatePassword(validateVersus = hashPassword)

                // Save password to database
                if (result) {
                    // Store password hash value
                    AccountProvider.changeAccountKeycode(context = requireActivity() as MainActivity, id =  currentId, keycode =  hashPassword)

                    // Notify account update to user
                    NotificationProvider.showMessage(
                        context = requireActivity() as MainActivity, bodyString = requireActivity().getString(R.string.common_saved), snackbarType = SnackbarType.INFO
                    )

                    // Hide login screen from the activity and open the car user screen
                    val activity = requireActivity() as MainActivity
                    // After a matching repeat the new hash is saved, the lock screen is hidden and
                    // the car user screen opens.
                    activity.hideScreen()
                    return activity.navigateToCarUser()
                }

                // Updates keycode board if failed
                updateKeycodeBoard()
            }
            // With a null account nothing happens and currentStep stays at 4, so further taps only
            // replace the fourth digit and run this check again.
            KeycodeType.LOCKED -> {
                currentAccount?.let {
                    // Validate password from saved keycode
                    val result = validatePassword(validateVersus = it.accountKey)
                    // A correct keycode logs in. A wrong one records an attempt and asks the
                    // activity to show the LOCKED screen again for currentId; setupSecuredAccount
                    // reads the recorded attempts when the keypad is set up.
                    return when(result) {
                        true -> keycodeLogin()
                        else -> {
                            // Add attempt error records
                            AccountProvider.setAccountAttempts(context = requireActivity() as MainActivity, accountId =  currentId)

                            // Reload lock screen
                            val activity = requireActivity() as MainActivity
                            activity.lockScreen(id = currentId, type = KeycodeType.LOCKED)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    // Updates the current state of edit text view
    private fun updateKeycodeBoard() {
        // Updates step
        currentStep = 1

        // Updates information and input text
        val information = when (currentType) {
            // Only NEW, REPEAT and LOCKED have a prompt; for any other type the method returns
            // before setting options or clearing the board.
            KeycodeType.NEW -> requireActivity().getString(R.string.account_keycode_new)
            KeycodeType.REPEAT -> requireActivity().getString(R.string.account_keycode_repeat)
            KeycodeType.LOCKED -> requireActivity().getString(R.string.account_keycode_locked)
            else -> return // No message available
        }
        // For LOCKED, setupSecuredAccount or setupUnsecuredAccount may replace this prompt right
        // away.
        infoBinding.textKeycodeInfo.text = information

        // Load different option depends type
        when (currentType) {
            // LOCKED mode gets the account's options; NEW and REPEAT get only a cancel button.
            KeycodeType.LOCKED -> setupKeycodeLogin()
            else -> setOptionCancel()
        }

        // Reset keycode board
        loginBinding.textKeycodeDigit1.text = ""
        loginBinding.textKeycodeDigit2.text = ""
        loginBinding.textKeycodeDigit3.text = ""
        loginBinding.textKeycodeDigit4.text = ""
        // Emptying the slot texts and hiding their icons matches the reset of currentStep to 1.
        setDigitKey1(false)
        setDigitKey2(false)
        setDigitKey3(false)
        setDigitKey4(false)
    }

    // Set up different option for device and login option
    private fun setupKeycodeLogin() {
        // Offers the device button when the account has a device. Only an account with neither a
        // keycode nor a device counts as unsecured.
        currentAccount ?: return

        // Set up device option button
        if (currentAccount!!.accountDevice.isNotEmpty()) {
            setOptionDevice()
        }

        // Set up unsecured account
        if (currentAccount!!.accountKey.isEmpty() && currentAccount!!.accountDevice.isEmpty()) {
            // An account with a device but no keycode still takes the secured branch below.
            setupUnsecuredAccount()
        }

        // Set up secured account
        else {
            setupSecuredAccount()
        }
    }

    // Disable lock is necessary
    private fun setupSecuredAccount() {
        // Reads the failed-attempt record for currentId; if there is none, the LOCKED prompt
        // stays. Trial counts 1 and 2 show warnings, and any other count goes through the time
        // window.
        val account = AccountProvider.getAccountAttempts(context = requireActivity() as MainActivity, accountId = currentId)
        account ?: return

        // Set up information for keycode trial
        when (account.trial) {
            1 -> infoBinding.textKeycodeInfo.text = requireActivity().getString(R.string.account_keycode_trial_1)
            2 -> infoBinding.textKeycodeInfo.text = requireActivity().getString(R.string.account_keycode_trial_2)
            else -> {
                // Check upon datetime for trial hours
                val now = System.currentTimeMillis()
                val time = Calendar.getInstance()
                time.timeInMillis = account.systemTime

                // Updates time window
                val lockHours = requireActivity().getString(R.string.login_attempt_hours).toInt()
                // Example: with the last failure at 10:00 and 2 lock hours, the window ends at
                // 12:00. At 11:00 the keypad is disabled and the message shows 12:00; at 13:00 the
                // record is cleared and the keypad stays usable.
                time.add(Calendar.HOUR, lockHours)

                // Disable keycode with extended hours
                if (time.timeInMillis > now) {
                    val timeout = CalendarDate.getTimeFromMillis(context = requireActivity() as MainActivity, smsTimeInMillis = time.timeInMillis.toLong())
                    val message = requireActivity().getString(R.string.account_keycode_trial_3, timeout)

                    // Update view binding
                    infoBinding.textKeycodeInfo.text = message
                    disableKeyLock()
                }

                // Clear invalid attempt from database
                else {
                    AccountProvider.clearAccountAttempts(context = requireActivity() as MainActivity, accountId =  currentId)
                }
            }
        }
    }

    /**
     * For an account without a keycode or device, this always shows the unlocked prompt and a
     * direct login button. The keypad is either hidden with the info panel, when every account is
     * unlocked, or disabled otherwise.
     */
    private fun setupUnsecuredAccount() {
        // Disable login screen when all hidden account unlocked
        if (AccountProvider.checkAllAccountUnlocked(requireActivity() as MainActivity)) {
            binding.constraintLockLogin.visibility = View.GONE
            infoBinding.linearKeycodeInfo.visibility = View.INVISIBLE
        } else {
            disableKeyLock()
        }

        // Set up information for unprotected account
        infoBinding.textKeycodeInfo.text = requireActivity().getString(R.string.account_keycode_unlocked)
        setOptionLogin()
    }

    /**
     * Gives all ten keys the disabled style through applyDisableKey and hides the four digit
     * slots.
     */
    private fun disableKeyLock() {
        LayoutProvider.applyDisableKey(context = requireActivity() as MainActivity, txt = loginBinding.textKeycodeNumber1)
        LayoutProvider.applyDisableKey(context = requireActivity() as MainActivity, txt = loginBinding.textKeycodeNumber2)
        LayoutProvider.applyDisableKey(context = requireActivity() as MainActivity, txt = loginBinding.textKeycodeNumber3)
        LayoutProvider.applyDisableKey(context = requireActivity() as MainActivity, txt = loginBinding.textKeycodeNumber4)
        LayoutProvider.applyDisableKey(context = requireActivity() as MainActivity, txt = loginBinding.textKeycodeNumber5)
        LayoutProvider.applyDisableKey(context = requireActivity() as MainActivity, txt = loginBinding.textKeycodeNumber6)
        LayoutProvider.applyDisableKey(context = requireActivity() as MainActivity, txt = loginBinding.textKeycodeNumber7)
        LayoutProvider.applyDisableKey(context = requireActivity() as MainActivity, txt = loginBinding.textKeycodeNumber8)
        LayoutProvider.applyDisableKey(context = requireActivity() as MainActivity, txt = loginBinding.textKeycodeNumber9)
        LayoutProvider.applyDisableKey(context = requireActivity() as MainActivity, txt = loginBinding.textKeycodeNumber0)
        loginBinding.textKeycodeDigit1.visibility = View.INVISIBLE
        loginBinding.textKeycodeDigit2.visibility = View.INVISIBLE
        loginBinding.textKeycodeDigit3.visibility = View.INVISIBLE
        loginBinding.textKeycodeDigit4.visibility = View.INVISIBLE
    }

    // Edit text behavior for active keycode board
    private fun updateKeycodeDigits(inputNumber: Int) {
        // Steps 1 to 3 write the slot, show its icon, store the digit and advance. Step 4 stores
        // the last digit and runs the check without advancing. Example: taps 7, 0, 7, 1 set digit1
        // to digit4 to 7, 0, 7, 1 and leave currentStep at 4.
        when (currentStep) {
            1 -> {
                loginBinding.textKeycodeDigit1.text = inputNumber.toString()
                setDigitKey1(toggle = true)
                currentStep += 1
                digit1 = inputNumber
            }
            2 -> {
                loginBinding.textKeycodeDigit2.text = inputNumber.toString()
                setDigitKey2(toggle = true)
                currentStep += 1
                digit2 = inputNumber
            }
            3 -> {
                loginBinding.textKeycodeDigit3.text = inputNumber.toString()
                setDigitKey3(toggle = true)
                currentStep += 1
                digit3 = inputNumber
            }
            4 -> {
                loginBinding.textKeycodeDigit4.text = inputNumber.toString()
                setDigitKey4(toggle = true)
                digit4 = inputNumber
                updateKeycodeResults()
            }
        }
    }

    // Set up option for empty bluetooth device list
    private fun setupDeviceOptions() {
        // Set up empty information text
        infoBinding.textKeycodeInfo.text = requireActivity().getString(R.string.inline_no_data)

        // Set up device option button
        when(currentType) {
            // In CONNECT mode the switch to keycode entry is offered only when the account has a
            // stored keycode; SELECT mode gets only a cancel button.
            KeycodeType.CONNECT -> {
                currentAccount ?: return
                if (currentAccount!!.accountKey != "") {
                    setOptionKeycode()
                }
            }
            KeycodeType.SELECT -> {
                setOptionCancel()
            }
            else -> {}
        }
    }

    /**
     * Hides the lock screen through the activity without logging in and without saving a keycode.
     */
    private fun setOptionCancel() {
        infoBinding.buttonLockscreenCancel.visibility = View.VISIBLE
        infoBinding.buttonLockscreenCancel.setOnClickListener { view ->

            // Implement cancel job midware
            val activity = requireActivity() as MainActivity
            return@setOnClickListener activity.hideScreen()
        }
    }

    /**
     * Logs in directly without a keycode; only setupUnsecuredAccount offers this button.
     */
    private fun setOptionLogin() {
        infoBinding.buttonLockscreenLogin.visibility = View.VISIBLE
        infoBinding.buttonLockscreenLogin.setOnClickListener { view ->
            return@setOnClickListener keycodeLogin()
        }
    }

    // Set up option to switch from bluetooth to password initial login
    private fun setOptionKeycode() {
        // Stores the initial-login flag as false, then asks the activity to reopen the lock screen
        // in LOCKED mode.
        infoBinding.buttonLockscreenKeycode.visibility = View.VISIBLE
        infoBinding.buttonLockscreenKeycode.setOnClickListener { view ->

            // Reload the lock screen with new keycode type
            AccountPrefs(requireActivity() as MainActivity).storeAccountInitialLogin(init = false)
            val activity = requireActivity() as MainActivity
            return@setOnClickListener activity.lockScreen(id = specifiedId, type = KeycodeType.LOCKED)
        }
    }

    // Set up option to switch from password to bluetooth initial login
    private fun setOptionDevice() {
        // Asks the activity to reopen the lock screen in CONNECT mode so discovery starts for the
        // account.
        infoBinding.buttonLockscreenDevice.visibility = View.VISIBLE
        infoBinding.buttonLockscreenDevice.setOnClickListener { view ->

            // Reload the lock screen with new bluetooth type
            val activity = requireActivity() as MainActivity
            return@setOnClickListener activity.lockScreen(id = specifiedId, type = KeycodeType.CONNECT)
        }
    }

    // Implement login midware
    private fun keycodeLogin() {
        // Works like loginWithDevice but hides the keypad instead of the device frame. It clears
        // the failed attempts before calling the activity's login.
        loginBinding.frameLoginLoading.visibility = View.VISIBLE
        loginBinding.scrollLoginKeypad.visibility = View.GONE

        // Clear account attempt error records
        AccountProvider.clearAccountAttempts(context = requireActivity() as MainActivity, accountId =  currentId)

        // Start login midware for authentication
        val activity = requireActivity() as MainActivity
        return activity.login()
    }

    /**
     * onPause runs before onDestroyView, so infoBinding is still valid here.
     */
    override fun onPause() {
        super.onPause()

        // Pause auto login countdown if it's counting down
        if (infoBinding.buttonLockscreenAutoLogin.state == AutoExecuteButtonState.COUNTING_DOWN) {
            // The listener ignores cancellation, so the countdown does not resume; the button
            // stays visible, which also stops checkForDriverDevice from starting a new one.
            infoBinding.buttonLockscreenAutoLogin.cancelCountdown("fragment_paused")
        }
    }

    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        // This runs after onDestroyView, so it touches only state that is not tied to the view. It
        // checks the same mode condition that decided registration in onCreateView.
        super.onDestroy()
        // Unregister device service receiver
        if (currentType == KeycodeType.CONNECT || currentType == KeycodeType.SELECT) {
            bluetoothAdapter?.cancelDiscovery()
            requireActivity().unregisterReceiver(mReceiver)
        }
    }

    /**
     * Releases every view reference. The receiver can still fire until onDestroy, which is why it
     * checks _binding before updating the list view.
     */
    override fun onDestroyView() {
        storage = null
        linearUserManager = null
        linearDeviceManager = null
        _loginBinding = null
        _infoBinding = null
        _binding = null

        super.onDestroyView()
    }
}
