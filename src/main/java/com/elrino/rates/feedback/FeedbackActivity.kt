/*
 * BindingActivity calls updateUI once the binding exists, and it wires the topic grid, the photo
 * strip and the submit button. Topics come from SuggestionAdapter and photos from MediaAdapter,
 * which the picker fills through RequestForResultManager. submit joins the selected topics and the
 * typed text, builds the mail with feedbackIntent and finishes with RESULT_OK only after a mail
 * app accepted it. The back button finishes without setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package com.elrino.rates.feedback

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrino.rates.ModuleRate
import com.elrino.rates.R
import com.elrino.rates.base.BindingActivity
import com.elrino.rates.databinding.RateActivityFeedbackBinding
import com.elrino.rates.feedback.adapter.MediaAdapter
import com.elrino.rates.feedback.adapter.SuggestionAdapter
import com.elrino.rates.launcher.RequestForResultManager
import com.elrino.rates.model.ItemSuggestion
import com.elrino.rates.model.UiText

/**
 * The feedback screen: topics, a text and photos, sent by mail to the module's feedback address.
 * Ends with RESULT_OK once the mail is handed to a mail app, RESULT_CANCELED when left.
 */
class FeedbackActivity : BindingActivity<RateActivityFeedbackBinding>() {
    private val mediaAdapter: MediaAdapter by lazy(::createDefault)
    private val suggestionAdapter = SuggestionAdapter()
    /**
     * Must be a field so it registers before the activity starts.
     */
    private val pickMediaRequest = RequestForResultManager(this)

    override fun inflateBinding(layoutInflater: LayoutInflater): RateActivityFeedbackBinding =
        RateActivityFeedbackBinding.inflate(layoutInflater)

    override fun updateUI() {
        ModuleRate.trackEventActions.feedbackScrView()
        // An empty failure listener replaces the view's default handling of a load failure, so a
        // missing animation only leaves the view blank.
        binding.imgFeedback.setFailureListener { }
        binding.imgBack.setOnClickListener { finish() }

        binding.rvOptions.layoutManager = GridLayoutManager(this, 2)
        binding.rvOptions.adapter = suggestionAdapter
        suggestionAdapter.setItems(SUGGESTIONS.map { ItemSuggestion(UiText.from(it)) })

        binding.rvMedia.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMedia.adapter = mediaAdapter
        mediaAdapter.setOnAddClickListener { pickMedia() }
        binding.txtUpload.setOnClickListener { pickMedia() }

        binding.txtSubmit.setOnClickListener { submit() }
    }

    private fun pickMedia() {
        ModuleRate.trackEventActions.feedbackScrClickUploadPhoto()
        // The picker may return one image or several, depending on what the user picks.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        pickMediaRequest.launch(intent) { result ->
            val data = result.data
            // A cancelled pick or one without data adds nothing.
            if (result.resultCode != Activity.RESULT_OK || data == null) return@launch
            val uris = mutableListOf<Uri>()
            // A multiple pick arrives in clipData, and a single pick only in data; items without a
            // uri are skipped.
            val clipData = data.clipData
            if (clipData != null) {
                for (index in 0 until clipData.itemCount) {
                    clipData.getItemAt(index).uri?.let(uris::add)
                }
            } else {
                data.data?.let(uris::add)
            }
            mediaAdapter.addImages(uris)
        }
    }

    private fun submit() {
        ModuleRate.trackEventActions.feedbackScrClickSubmit()
        // Trimmed, so a text of only spaces counts as empty.
        val text = binding.edtFeedback.text?.toString()?.trim().orEmpty()
        val topics = suggestionAdapter.getSelectedItems().map { it.label.getBy(this).toString() }
        // Photos alone are not enough: at least one topic or some text is required.
        if (text.isEmpty() && topics.isEmpty()) {
            showMessage(getString(R.string.str_rate_feedback_empty))
            return
        }
        // For example, topics "Slow" and "Ads" with empty text give "Slow\nAds"; the filter keeps
        // an empty text from adding a trailing newline.
        val content = (topics + text).filter { it.isNotEmpty() }.joinToString("\n")
        val intent = feedbackIntent(content, mediaAdapter.getImages())
        // Called before leaving for the mail app, even when startActivity then fails.
        ModuleRate.dismissAppOpen()
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showMessage(getString(R.string.str_rate_feedback_no_mail_app))
            return
        }
        ModuleRate.trackEventActions.feedbackSuccess(content)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /** A mail to the feedback address: ACTION_SENDTO without photos, ACTION_SEND(_MULTIPLE) with them. */
    private fun feedbackIntent(content: String, images: List<Uri>): Intent {
        val email = arrayOf(ModuleRate.feedbackEmail)
        val subject = getString(R.string.str_rate_feedback_subject, ModuleRate.appName)
        // Appends app name, version name and code, and the device model and Android release, so
        // each mail identifies its source.
        val body = content + "\n\n" +
            "${ModuleRate.appName} ${ModuleRate.versionName} (${ModuleRate.versionCode})\n" +
            "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}"
        // No photos uses SENDTO with mailto:, so only mail apps are offered; one photo uses SEND
        // with a single stream; two or more use SEND_MULTIPLE with a list of streams.
        val intent = when (images.size) {
            0 -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            1 -> Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, images.first())
            else -> Intent(Intent.ACTION_SEND_MULTIPLE)
                .setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(images))
        }
        if (images.isNotEmpty()) {
            // Without this grant the receiving app could not open the content uris of the picked
            // photos.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return intent
            .putExtra(Intent.EXTRA_EMAIL, email)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
    }

    companion object {
        /**
         * Shown in this order in the two-column grid.
         */
        private val SUGGESTIONS = listOf(
            R.string.str_rate_suggestion_crash,
            R.string.str_rate_suggestion_slow,
            R.string.str_rate_suggestion_quality,
            R.string.str_rate_suggestion_ads,
            R.string.str_rate_suggestion_hard_to_use,
            R.string.str_rate_suggestion_other,
        )

        fun newIntent(context: Context): Intent = Intent(context, FeedbackActivity::class.java)

        @JvmStatic
        fun createDefault(): MediaAdapter = MediaAdapter()
    }
}
