/*
 * Runs the main activity, presses back on Home and follows the rate dialog. A low rating starts
 * FeedbackActivity for a result, and submitting feedback fires a mail intent and sets RESULT_OK.
 * Delivering that result back to the main activity must write is_rated_app = true into the
 * preferences DataStore. The second test presets the flag and expects back to finish the activity
 * with no dialog. tearDown removes the flag so neither test depends on the other's run.
 */
package com.elrino.rates

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.elrino.rates.feedback.FeedbackActivity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.main.AiPhotoVideoMainActivity
import kotlinx.coroutines.flow.first
import app.generate.onIo
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Back on Home shows the rate dialog; a low rating leads to feedback, whose mail marks the app rated. */
@RunWith(RobolectricTestRunner::class)
class RateOnHomeBackTest {
    @get:Rule val rule = createAndroidComposeRule<AiPhotoVideoMainActivity>()

    /**
     * Resolved from Koin on every access, so it only works while Koin is started.
     */
    private val store get() = GlobalContext.get().get<DataStore<Preferences>>(named("aiphotovideo_preferences"))

    @After fun tearDown() {
        // the app's DataStore outlives a test in this JVM: leave the flag as a fresh install has it
        onIo { store.edit { it.remove(booleanPreferencesKey("is_rated_app")) } }
        stopKoin()
    }

    /**
     * Advances the compose clock by one second and then waits for idle, so dialogs and navigation
     * posted after an action have run.
     */
    private fun settle() {
        rule.mainClock.advanceTimeBy(1000)
        rule.waitForIdle()
    }

    @Test
    fun lowRatingGoesThroughFeedbackAndSavesTheRatedFlag() {
        ModuleRate.setFeedbackEmail("feedback@mail.example") // the splash's part (remote email_feedback)
        rule.mainClock.advanceTimeBy(3000)
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        settle()
        // The back press did not finish the activity; the dialog took it instead.
        assertTrue(!rule.activity.isFinishing)
        val dialog = rule.activity.supportFragmentManager.findFragmentByTag(RateAppDialog.TAG) as DialogFragment
        val view = dialog.requireView()
        rule.runOnUiThread {
            // Adapter position 1 is the second rating item, which the test treats as a low rating,
            // so Rate must lead to feedback. The holder is only found because the list has been
            // laid out.
            view.findViewById<RecyclerView>(R.id.rcvRating)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            view.findViewById<View>(R.id.btnRate)!!.performClick()
        }
        settle()
        // The feedback screen is started for a result, so its intent is read from the for-result
        // queue. The same intent later builds FeedbackActivity and carries the result back.
        val feedbackIntent = shadowOf(rule.activity).nextStartedActivityForResult.intent
        assertEquals(FeedbackActivity::class.java.name, feedbackIntent.component?.className)

        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, feedbackIntent).setup().get()
        feedback.findViewById<EditText>(R.id.edtFeedback)!!.setText("The styles load slowly")
        feedback.findViewById<View>(R.id.txtSubmit)!!.performClick()
        val mail = shadowOf(feedback).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf("feedback@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // startsWith allows the mail body to carry more text after the user's message.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("The styles load slowly"))
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).resultCode)

        // Hands RESULT_OK to the main activity for the feedback intent; this result is what leads
        // to the flag being saved.
        rule.runOnUiThread { shadowOf(rule.activity).receiveResult(feedbackIntent, Activity.RESULT_OK, null) }
        settle()
        // The DataStore write is asynchronous, so a short real-time pause comes before reading it
        // back.
        Thread.sleep(500)
        assertEquals(true, onIo { store.data.first()[booleanPreferencesKey("is_rated_app")] })
    }

    @Test
    fun backLeavesWithoutTheDialogOnceRated() {
        // The flag is written before any back press, so Home already sees the app as rated.
        onIo { store.edit { it[booleanPreferencesKey("is_rated_app")] = true } }
        rule.mainClock.advanceTimeBy(3000)
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        settle()
        assertNull(rule.activity.supportFragmentManager.findFragmentByTag(RateAppDialog.TAG))
        // With the flag set, back finishes the activity directly.
        assertTrue(rule.activity.isFinishing)
    }
}
