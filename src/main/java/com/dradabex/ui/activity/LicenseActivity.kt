/*
 * Gates entry to the app on license activation: it shows the device's hardware ID, formats typed
 * keys, and sends a key to LicenseManager inside a coroutine. On start it retries a stored key
 * automatically. Each activation result either moves on to RouterActivity after starting the
 * heartbeat, shows an error, or locks the activate button behind a countdown. The loading, error,
 * success and rate-limit helpers all write to the same button and status views, so the order in
 * which they are called decides what stays on screen.
 */
package com.dradabex.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dradabex.R
import com.dradabex.config.BuildVariant
import com.dradabex.databinding.ActivityLicenseBinding
import com.dradabex.dto.LicenseActivationResult
import com.dradabex.license.LicenseManager
import com.dradabex.provider.LayoutProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * License Activation Activity
 */
class LicenseActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "LicenseActivation"
    }

    private lateinit var binding: ActivityLicenseBinding
    private lateinit var licenseManager: LicenseManager
    /**
     * Held so that a new rate limit can replace a running countdown and onDestroy can stop it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLicenseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        licenseManager = LicenseManager(this)
        LayoutProvider.highlightProgress(this, binding.progressBar)
        setupUI()
        setupListeners()

        // Show hardware ID
        binding.tvHardwareId.text = "Device ID: ${licenseManager.getHardwareId()}"

        Log.d(TAG, "License activation screen initialized")

        // Try automatic reactivation if we have a stored license key
        tryAutoReactivation()
    }

    /**
     * Try to automatically reactivate with stored license key
     */
    private fun tryAutoReactivation() {
        val storedKey = licenseManager.licensePrefs.loadLicenseKey()
        // With no stored key the screen waits for manual entry.
        if (!storedKey.isNullOrEmpty()) {
            Log.d(TAG, "Found stored license key, attempting automatic reactivation")
            // Setting the text also runs the formatting watcher, but activation below uses the
            // stored string itself, not the reformatted field text.
            binding.etLicenseKey.setText(storedKey)
            binding.tvDescription.text = getString(R.string.license_reactivation_attempt)

            // Attempt automatic reactivation after a short delay
            lifecycleScope.launch {
                // Launched in lifecycleScope, so the wait and the activation are dropped if the
                // activity is destroyed first.
                delay(500)
                activateLicense(storedKey)
            }
        }
    }

    private fun setupUI() {
        val variant = BuildVariant.current(this)
        binding.tvTitle.text = variant.getLicenseActivationTitle()

        // Auto-format license key input (add dashes)
        binding.etLicenseKey.addTextChangedListener(object : TextWatcher {
            // Guards against re-entry, because setText inside afterTextChanged fires this watcher
            // again.
            private var isFormatting = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (isFormatting) return

                isFormatting = true
                // Strips the user's own dashes so they can be reinserted at fixed places; for
                // example "ab12-cd" becomes "AB12CD" and then "AB12-CD".
                val input = s.toString().replace("-", "").uppercase()
                val formatted = buildString {
                    input.forEachIndexed { index, char ->
                        if (index == 4 || index == 8) {
                            append("-")
                        }
                        // Characters from index 12 on are dropped, so the field never holds more
                        // than 12 key characters plus two dashes.
                        if (index < 12) { // 12 characters max
                            append(char)
                        }
                    }
                }

                // Only rewrites on a change, since setText resets the text and the cursor is moved
                // back to the end.
                if (formatted != s.toString()) {
                    binding.etLicenseKey.setText(formatted)
                    binding.etLicenseKey.setSelection(formatted.length)
                }
                isFormatting = false
            }
        })
    }

    private fun setupListeners() {
        binding.btnActivate.setOnClickListener {
            val licenseKey = binding.etLicenseKey.text.toString().trim()
            if (licenseKey.isEmpty()) {
                showError("Please enter a license key")
                return@setOnClickListener
            }

            // A fully formatted key is 14 characters (12 plus two dashes), so anything shorter
            // cannot be complete.
            if (licenseKey.length < 14) { // XXXX-XXXX-XXXX
                showError("Invalid license key format")
                return@setOnClickListener
            }

            activateLicense(licenseKey)
        }

        // Skip button is always hidden
        binding.btnSkip.visibility = View.GONE

        // Support link
        binding.tvSupport.setOnClickListener {
            // Open email to support
            val recipients = arrayOf(getString(R.string.license_support_email))
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "message/rfc822"
                putExtra(Intent.EXTRA_EMAIL, recipients)
                putExtra(Intent.EXTRA_SUBJECT, "License Activation Support - ${licenseManager.getHardwareId()}")
                putExtra(Intent.EXTRA_TEXT, "Package: ${packageName}\nVersion: 4.1.1\nDevice ID: ${licenseManager.getHardwareId()}")
            }
            try {
                startActivity(Intent.createChooser(intent, "Contact Support"))
            } catch (e: Exception) {
                Toast.makeText(this, "No email client available", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun skipActivation() {
        Log.w(TAG, "License activation skipped (DEBUG mode)")
        proceedToMainActivity()
    }

    private fun activateLicense(licenseKey: String) {
        // Show loading state
        showLoading(true)

        // The activation call runs in this coroutine; the UI updates after it run on the main
        // thread.
        lifecycleScope.launch {
            val result = licenseManager.activateLicense(licenseKey)

            // Loading is cleared before the branches, so handleRateLimit's own disabling of the
            // button comes afterwards and is not undone.
            showLoading(false)

            when (result) {
                is LicenseActivationResult.Success -> {
                    showSuccess()
                    // The heartbeat starts only after a successful activation and before leaving
                    // this screen.
                    licenseManager.startHeartbeat()
                    proceedToMainActivity()
                }
                is LicenseActivationResult.Error -> {
                    showError(result.message)
                }
                is LicenseActivationResult.HardwareMismatch -> {
                    showError(result.message)
                }
                is LicenseActivationResult.RateLimited -> {
                    handleRateLimit(result.retryAfterSeconds)
                }
                is LicenseActivationResult.NetworkError -> {
                    showError("Network error. Please check your internet connection and try again.")
                }
            }
        }
    }

    /**
     * Handle rate limiting with countdown timer
     */
    private fun handleRateLimit(retryAfterSeconds: Int) {
        // Disable activate button
        binding.btnActivate.isEnabled = false
        binding.btnActivate.alpha = 0.5f

        // Cancel any existing timer
        countDownTimer?.cancel()

        // Start countdown timer
        countDownTimer = object : CountDownTimer(retryAfterSeconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 29400 ms remaining shows as 29s.
                val seconds = (millisUntilFinished / 1000).toInt()
                binding.btnActivate.text = "Too many attempts. Retry in ${seconds}s..."
            }

            override fun onFinish() {
                binding.btnActivate.isEnabled = true
                binding.btnActivate.alpha = 1.0f
                binding.btnActivate.text = "Activate License"
            }
        }.start()

        // Show initial error message
        showError("Too many activation attempts. Please wait before trying again.")
    }

    /**
     * Also used to restore the button after a request, so it always sets enabled state and alpha
     * together with the progress bar.
     */
    private fun showLoading(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        binding.btnActivate.isEnabled = !show
        binding.btnActivate.alpha = if (show) 0.5f else 1.0f
    }

    /**
     * The error text and the success text are made mutually exclusive here and in showSuccess.
     */
    private fun showError(message: String) {
        binding.tvError.text = message
        binding.tvError.visibility = View.VISIBLE
        binding.tvSuccess.visibility = View.GONE

        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    private fun showSuccess() {
        binding.tvSuccess.text = "License activated successfully!"
        binding.tvSuccess.visibility = View.VISIBLE
        binding.tvError.visibility = View.GONE

        Toast.makeText(this, "License activated successfully!", Toast.LENGTH_SHORT).show()
    }

    private fun proceedToMainActivity() {
        val intent = Intent(this, RouterActivity::class.java)
        // Starting a new task and clearing the old one removes this screen from the back stack, so
        // Back cannot return to it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("LICENSE_ACTIVATED", true)
        startActivity(intent)
        finish()
    }

    /**
     * Stopping the timer keeps onTick and onFinish from writing to views after the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Clean up timer
        countDownTimer?.cancel()
    }
}
