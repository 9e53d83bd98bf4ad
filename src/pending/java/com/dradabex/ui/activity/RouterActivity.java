package com.dradabex.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * PLACEHOLDER, not the program's class: the real RouterActivity (src/main/java) belongs to another
 * part and is not yet in this branch's build. It is here only so that OnboardingActivity, which
 * routes to it, compiles. Delete this file when the real RouterActivity is in the build.
 */
public final class RouterActivity extends AppCompatActivity {
}
