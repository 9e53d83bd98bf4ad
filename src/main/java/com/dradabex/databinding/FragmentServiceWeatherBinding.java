package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Identitas kelas: Kelas ViewBinding Weather Service
 */
@SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression", "NullableProblems"})
public final class FragmentServiceWeatherBinding implements ViewBinding {
    /**
     * Layout,  {@link @layout/fragment_service_weather.xml}
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Layout utama services
     */
    @NonNull
    public final ConstraintLayout constraintWeather;

    /**
     * Scroll View Kiri
     */
    @NonNull
    public final ScrollView scrollWeatherLeft;

    /**
     * Scroll View Kanan
     */
    @NonNull
    public final ScrollView scrollWeatherRight;

    /**
     * Scroll View baris
     */
    @NonNull
    public final ScrollView scrollWeatherRows;

    /// CONSTRUCTOR ///

    /**
     * Constructor
     *
     * @param rootView           Layout utama
     * @param constraintWeather  Layout utama services
     * @param scrollWeatherLeft  Scroll View Kiri
     * @param scrollWeatherRight Scroll View Kanan
     * @param scrollWeatherRows  Scroll View baris
     */
    private FragmentServiceWeatherBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintWeather, @NonNull ScrollView scrollWeatherLeft,
                                          @NonNull ScrollView scrollWeatherRight, @NonNull ScrollView scrollWeatherRows) {
        this.rootView = rootView;
        this.constraintWeather = constraintWeather;
        this.scrollWeatherLeft = scrollWeatherLeft;
        this.scrollWeatherRight = scrollWeatherRight;
        this.scrollWeatherRows = scrollWeatherRows;
    }

    /// GET ///

    /**
     * Mendapatkan direktori root {@link FragmentServiceWeatherBinding}
     *
     * @return {@link #rootView}
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /// FUNGSI AKSES PUBLIC ///

    /**
     * Inflate kelas {@link FragmentServiceWeatherBinding} dari {@link LayoutInflater#inflate(int, ViewGroup, boolean)}
     *
     * @param inflater {@link LayoutInflater} yang digunakan untuk inflate
     * @return {@link FragmentServiceWeatherBinding}
     */
    @NonNull
    @SuppressWarnings({"ConstantConditions", "InvalidInflaterUsage"})
    public static FragmentServiceWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null root means the inflated layout gets no layout params from a parent. The
        // caller must set them before adding the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate layout {@link R.layout#fragment_service_weather}, menambahkan hasil inflate ke root {@link ViewGroup} atau tidak
     *
     * @param inflater   {@link LayoutInflater} yang digunakan untuk inflate
     * @param root       Root {@link ViewGroup}
     * @param attachToRoot Kondisi dari root
     *                     <ul>
     *                     <li>{@code true}, Melampirkan hasil inflate ke parent</li>
     *                     <li>{@code false}, Tidak melampirkan parent</li>
     *                     </ul>
     * @return {@link FragmentServiceWeatherBinding}
     */
    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static FragmentServiceWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is passed only so the layout's own params are built. Attaching is always done
        // on the next line, so the view is added at most once.
        View rootView = inflater.inflate(R.layout.fragment_service_weather, root, false);
        // With attachToRoot true, root must not be null, or addView throws a NullPointerException.
        if (attachToRoot) root.addView(rootView);
        return FragmentServiceWeatherBinding.bind(rootView);
    }

    /**
     * Inisialisasi ulang semua view pada layout utama, {@link FragmentServiceWeatherBinding#getRoot()} <br>
     * Fungsi dapat mengakibatkan exception
     *
     * @param rootView Root {@link View} dari {@link ViewBinding} {@link FragmentServiceWeatherBinding}
     * @return {@link FragmentServiceWeatherBinding}
     */
    @NonNull
    public static FragmentServiceWeatherBinding bind(@NonNull View rootView) {
        // Keluar dari blok saat view wajib tidak ditemukan, id terakhir dipakai untuk pesan error
        int id;
        missingId:
        {
            // The root view itself is used as the main layout, so both fields point to the same
            // object. This cast runs before any lookup: a root that is not a ConstraintLayout
            // throws ClassCastException before a missing child can be reported.
            ConstraintLayout constraintWeather = (ConstraintLayout) rootView;

            // Each lookup first stores its id in the shared variable, so after a break the message
            // names exactly the view that was not found.
            id = R.id.scroll_weather_left;
            // The lookup searches below the root, not the root itself, and returns null rather
            // than throwing when the id is absent or only exists elsewhere.
            ScrollView scrollWeatherLeft = ViewBindings.findChildViewById(rootView, id);
            if (scrollWeatherLeft == null) {
                break missingId;
            }

            id = R.id.scroll_weather_right;
            ScrollView scrollWeatherRight = ViewBindings.findChildViewById(rootView, id);
            if (scrollWeatherRight == null) {
                break missingId;
            }

            id = R.id.scroll_weather_rows;
            ScrollView scrollWeatherRows = ViewBindings.findChildViewById(rootView, id);
            if (scrollWeatherRows == null) {
                break missingId;
            }

            // This point is reached only when all three scroll views were found, so every field of
            // the binding is non-null.
            return new FragmentServiceWeatherBinding((ConstraintLayout) rootView, constraintWeather, scrollWeatherLeft, scrollWeatherRight,
                    scrollWeatherRows);
        }
        // Reached only through a break, when id holds the first missing view. getResourceName
        // turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
