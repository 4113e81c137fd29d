/*
 * Event carrying edited report text; equality, hash code and string form depend only on feedback,
 * so two events with the same text are equal.
 */
package app.content

class OnReportFeedbackChanged(feedback: String) : ViewEvent() {
    val feedback = feedback

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnReportFeedbackChanged) return false

        if (feedback != other.feedback) return false

        return true
    }

    override fun hashCode(): Int {
        return feedback.hashCode()
    }

    override fun toString(): String {
        return "OnReportFeedbackChanged(feedback=$feedback)"
    }

}
