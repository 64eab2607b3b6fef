/*
 * A serializable lab report entry with several steps, which tracks the current step through a
 * private zero-based index that nextStep and preStep move by one.
 */
package elravo.care.features.logging.data

import java.io.Serializable

class LabReportTemplate : Serializable {
    var arrSteps: ArrayList<LabReportStep>? = null
    var labReportTitle: String = ""
    var labReportType: LabReportType? = null
    private var currentStep: Int = 0
    var parentType: String = ""
    var serverUrlPath: String = ""
    var labReportServerResponseKey: String = ""

    /**
     * One-based for display: index 0 reads as step 1.
     */
    val currentStepNumber: Int get() = currentStep + 1
    /**
     * Null when arrSteps is null; callers must keep the index within the list's bounds, or get
     * throws.
     */
    val currentLabReportStep: LabReportStep?
        get() = arrSteps?.get(currentStep)

    fun nextStep() {
        currentStep++
    }

    fun preStep() {
        currentStep--
    }
}
