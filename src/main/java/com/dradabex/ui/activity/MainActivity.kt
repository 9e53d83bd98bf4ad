package com.dradabex.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dradabex.R
import com.dradabex.databinding.ActivityMainBinding

/**
 * The main screen: hosts the top bar, the navbar, the menus and the page container of
 * [ActivityMainBinding], and opens the pages.
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Dradabex_Dark)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
