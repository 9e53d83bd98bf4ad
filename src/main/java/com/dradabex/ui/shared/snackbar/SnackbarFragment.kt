/*
 * Shows one saved snackbar message inside a fragment. When the view is created it reads the stored
 * snackbar from NotifyPrefs, puts its body in the text view and picks an icon by resolving the
 * theme attribute that matches its type. Tapping the container asks the hosting MainActivity to
 * hide the snackbar. Storage is set up in onCreateView, so onViewCreated can rely on it.
 */
package com.dradabex.ui.shared.snackbar

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.FragmentSnackbarBinding
import com.dradabex.extension.preference.NotifyPrefs
import com.dradabex.notification.SnackbarType
import com.dradabex.ui.activity.MainActivity

/**
 * Snack bar
 */
class SnackbarFragment : Fragment() {

    private var _binding: FragmentSnackbarBinding? = null
    /**
     * Holds only between inflation and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private var storage: NotifyPrefs? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assumes the host is MainActivity; any other host makes this cast throw.
        val notifyActivity = activity as MainActivity
        storage = NotifyPrefs(notifyActivity)

        _binding = FragmentSnackbarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When nothing is stored, the text and icon keep their layout defaults, but the tap
        // handler below is still attached.
        storage!!.loadSnackbar()
            ?.let {
                binding.textSnackbar.text = it.body

                // resolveAttribute with resolveRefs true follows the theme reference, so
                // resourceId ends up holding the drawable id for setImageResource.
                val value = TypedValue()
                when (it.type) {
                    SnackbarType.INFO -> {
                        binding.root.context.theme
                            .resolveAttribute(R.attr.ic_snackbar_info, value, true)
                    }
                    SnackbarType.CONFIRM -> {
                        binding.root.context.theme
                            .resolveAttribute(R.attr.ic_snackbar_confirm, value, true)
                    }
                    SnackbarType.ERROR -> {
                        binding.root.context.theme
                            .resolveAttribute(R.attr.ic_snackbar_error, value, true)
                    }
                    SnackbarType.WARNING -> {
                        binding.root.context.theme
                            .resolveAttribute(R.attr.ic_snackbar_warning, value, true)
                    }
                }
                binding.imageViewSnackbar.setImageResource(value.resourceId)
            }

        binding.linearSnackbar.setOnClickListener {
            (activity as MainActivity).hideSnackbar()
        }
    }
    
    override fun onDestroyView() {
        // Dropped here so the destroyed view hierarchy is not kept alive while the fragment itself
        // remains.
        _binding = null
        super.onDestroyView()
    }
}
