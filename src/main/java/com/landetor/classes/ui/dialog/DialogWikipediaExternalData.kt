package com.landetor.classes.ui.dialog

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.landetor.classes.R

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class DialogWikipediaExternalData : Hilt_DialogWikipediaExternalData(R.layout.dialog_wikipedia_external_data) {

    private val tag: String = "DialogWikipediaExternalData"

    init {
        // Timber.tag applies only to the next log call made on the same thread, so setting it here
        // at construction tags at most one later message.
        Timber.tag(tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate
        // and not later.
        setStyle(
            STYLE_NORMAL,
            com.landetor.classes.R.style.Theme_FreeRingtonesForAndroid_FullscreenPlayerDialog
        )
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog has been created, so sizing happens here:
        // a null background removes the default framed backdrop and MATCH_PARENT stretches the
        // window over the whole screen.
        dialog?.let { it ->
            it.window?.setBackgroundDrawable(null)
            it.window?.setLayout(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val background = view.findViewById<View>(R.id.background_dim)
        val backButton = view.findViewById<View>(R.id.back_button)

        // Tapping the dim surround or the back button both close the dialog.
        background.setOnClickListener {
            dismiss()
        }

        backButton.setOnClickListener {
            dismiss()
        }

        val wikiWebView = view.findViewById<WebView>(R.id.webview)

        wikiWebView.loadUrl(arguments?.getString("wikipediaLink").toString())
        // Consume all touches so the page cannot be interacted with
        wikiWebView.setOnTouchListener { _, _ ->
            true
        }

        // With a WebViewClient set, links followed in the page load inside this WebView rather
        // than being handed to an external browser.
        wikiWebView.webViewClient = object : WebViewClient() {}
    }
}
