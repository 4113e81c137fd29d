/*
 * Shows a blocking dialog that explains an app integrity or licensing failure and offers one way
 * out. A non-blank server code is checked first and otherwise a numeric token code is checked;
 * either is mapped to one of five internal styles. The chosen style sets the icon, texts and both
 * button actions. onCreate must inflate the layout before the views are looked up and filled in,
 * and onStart then resizes the window and turns off cancelling.
 */
package com.elrino.integrity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.elrino.signature.R
import kotlin.system.exitProcess

/**
 * bundleId becomes the id query of the Play Store link. errorCodeServer overrides errorCodeToken
 * whenever it is not blank.
 */
class WarningDialog(context: Context, private val bundleId: String, private val errorCodeServer: String = "",
                    private val errorCodeToken: Int = 0) : Dialog(context) {
    /**
     * These are local style selectors for setContent, not the error codes themselves.
     */
    private val UNAUTHORIZED = 0
    private val ERROR_UNKNOWN = 1
    private val ERROR_GOOGLE_PLAY = 2
    private val ERROR_GOOGLE_PLAY_SERVICE = 3
    private val ERROR_NETWORK = 4

    private lateinit var imgIcon: ImageView
    private lateinit var txtWarning: TextView
    private lateinit var txtTitle: TextView
    private lateinit var txtContent: TextView
    private lateinit var txtLinkStore: TextView
    private lateinit var txtDecline: TextView
    private lateinit var txtAccept: TextView

    private var urlStore = ""

    /**
     * Must run after setContentView, because findViewById searches the dialog's inflated content;
     * each !! throws if the layout lacks that id.
     */
    private fun initView() {
        imgIcon = findViewById<ImageView>(R.id.imageView)!!
        txtWarning = findViewById<TextView>(R.id.txtWarning)!!
        txtTitle = findViewById<TextView>(R.id.txtTitle)!!
        txtContent = findViewById<TextView>(R.id.txtContent)!!
        txtLinkStore = findViewById<TextView>(R.id.txtLinkStore)!!
        txtDecline = findViewById<TextView>(R.id.txtDecline)!!
        txtAccept = findViewById<TextView>(R.id.txtAccept)!!

        // Styles ERROR_GOOGLE_PLAY, ERROR_GOOGLE_PLAY_SERVICE and ERROR_NETWORK hide this link,
        // while the other two leave its visibility unchanged.
        txtLinkStore.text = "https://play.google.com/store/apps/details?id=${bundleId}"
    }

    /**
     * Each branch overwrites the icon, warning visibility, title and body and replaces both click
     * listeners. Decline either ends the whole process with status 0 or only dismisses the dialog,
     * depending on the style.
     */
    private fun setContent(styleDialog: Int) {
        when (styleDialog) {
            UNAUTHORIZED -> {
                imgIcon.setImageResource(R.drawable.ic_warning_integrity)
                txtWarning.visibility = View.VISIBLE
                txtTitle.text = context.getString(R.string.unauthorized_modification_services)
                txtContent.text = context.getString(R.string.desc_unauthorized_modification_services)
                // Because the dialog is not cancelable, exiting the process is the only way out of
                // this style besides Accept.
                txtDecline.setOnClickListener { exitProcess(0) }
                txtAccept.setOnClickListener {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${bundleId}")))
                }
            }

            ERROR_UNKNOWN -> {
                imgIcon.setImageResource(R.drawable.ic_error_integrity)
                txtWarning.visibility = View.GONE
                txtTitle.text = context.getString(R.string.title_error_unknown)
                txtContent.text = context.getString(R.string.desc_error_unknown)
                txtDecline.setOnClickListener { dismiss() }
                txtAccept.setOnClickListener {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${bundleId}")))
                }
            }

            ERROR_GOOGLE_PLAY -> {
                imgIcon.setImageResource(R.drawable.ic_warning_integrity)
                txtWarning.visibility = View.VISIBLE
                txtLinkStore.visibility = View.GONE
                txtTitle.text = context.getString(R.string.title_error_google_play)
                // The resource text is parsed as HTML in compact mode so its markup renders as
                // styled text instead of raw tags.
                val resText = context.resources.getString(R.string.desc_error_google_play)
                txtContent.text = Html.fromHtml(resText, Html.FROM_HTML_MODE_COMPACT)
                txtDecline.setOnClickListener { exitProcess(0) }
                txtAccept.setOnClickListener {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store")))
                }
            }

            ERROR_GOOGLE_PLAY_SERVICE -> {
                imgIcon.setImageResource(R.drawable.ic_warning_integrity)
                txtWarning.visibility = View.VISIBLE
                txtLinkStore.visibility = View.GONE
                txtTitle.text = context.getString(R.string.title_error_google_play)
                txtContent.text = context.getString(R.string.desc_error_google_play_service)
                txtDecline.setOnClickListener { exitProcess(0) }
                txtAccept.setOnClickListener {
                    // This opens the store page of Google Play services instead of this app's
                    // page.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")))
                }
            }

            ERROR_NETWORK -> {
                imgIcon.setImageResource(R.drawable.ic_warning_integrity)
                txtWarning.visibility = View.VISIBLE
                txtLinkStore.visibility = View.GONE
                txtTitle.text = context.getString(R.string.title_error_unknown)
                txtContent.text = context.getString(R.string.desc_error_network)
                txtDecline.setOnClickListener { dismiss() }
                txtAccept.setOnClickListener {
                    // This opens the system Settings screen so the user can fix connectivity, and
                    // the dialog stays open.
                    context.startActivity(Intent(Settings.ACTION_SETTINGS))
                }
            }
        }
    }

    /**
     * Example: with errorCodeServer "" and errorCodeToken -3, the else branch picks ERROR_NETWORK.
     * Any other non-blank server string, or an unlisted token code such as the default 0, calls no
     * setContent, so the layout's default texts stay and no button gets a listener.
     */
    private fun setupError() {
        when {
            errorCodeServer.isNotBlank() -> {
                when {
                    // This needs an exact, case-sensitive match.
                    errorCodeServer == "integrity-token.unlicensed" -> setContent(UNAUTHORIZED)
                }
            }
            else -> {
                when (errorCodeToken) {
                    -100 -> setContent(ERROR_UNKNOWN)
                    -15  -> setContent(ERROR_GOOGLE_PLAY_SERVICE)
                    -9   -> setContent(ERROR_GOOGLE_PLAY)
                    -7   -> setContent(UNAUTHORIZED)
                    -3   -> setContent(ERROR_NETWORK)
                    -2   -> setContent(UNAUTHORIZED)
                    -1   -> setContent(ERROR_GOOGLE_PLAY)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, because Android rejects window features requested
        // after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the layout's own background and shape show without
        // the default dialog frame.
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.window!!.setGravity(Gravity.CENTER)
        this.setContentView(R.layout.dialog_warning)

        // initView must finish before setupError, since setContent writes to the lateinit views.
        initView()
        setupError()
    }

    /**
     * This runs after onCreate each time the dialog is shown, so its width replaces the
     * MATCH_PARENT set earlier.
     */
    override fun onStart() {
        super.onStart()
        // Back presses and outside touches cannot close the dialog, so only the Decline paths that
        // call dismiss() can close it.
        this.setCancelable(false)
        // Example: a screen 1080 px wide gives 1080 * 0.9 = 972 px, truncated by toInt().
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        this.window
                ?.setLayout(
                        width,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        // Content behind the dialog is dimmed to 30%.
        this.window?.setDimAmount(0.3f)
    }
}
