/*
 * Shows a screen whose title depends on the symptom severity passed in the launching intent, then
 * attaches two click handlers. The "open link" button and the close icon both use
 * CareyInsightAEClickListener with this activity, and only the mode they pass differs.
 */
package elravo.care.features.logging.insights

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import elravo.care.R
import elravo.care.features.logging.insights.enum_.SymptomType

class CareyInsightActivityFerrerAE : Hilt_CareyInsightActivityFerrerAE<CareyInsightViewModel>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * onCreate looks up tvTitle, btnOpenUrl and ivClose by id after super.onCreate, so this layout
     * must provide those views by then.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_carey_insight_ae
    }

    private val viewModelObj by viewModels<CareyInsightViewModel>()

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent must carry a SymptomType under "symptomType". A missing extra is null, and
        // the cast to the non-null type throws. Each of the four listed severities sets its own
        // title string. Any other value leaves the title text that the layout gives it.
        when (intent.getSerializableExtra("symptomType") as SymptomType) {
            SymptomType.MILD -> {
                findViewById<TextView>(R.id.tvTitle).text = getString(R.string.ae_symptom_mild_title)
            }
            SymptomType.MODERATE -> {
                findViewById<TextView>(R.id.tvTitle).text = getString(R.string.ae_symptom_moderate_title)
            }
            SymptomType.SEVERE -> {
                findViewById<TextView>(R.id.tvTitle).text = getString(R.string.ae_symptom_severe_title)
            }
            SymptomType.EXTREME -> {
                findViewById<TextView>(R.id.tvTitle).text = getString(R.string.ae_symptom_extreme_title)
            }
            else -> {}
        }

        // MODE_OPEN_LINK tells the listener how to handle this button; what it does is defined in
        // CareyInsightAEClickListener.
        findViewById<Button>(R.id.btnOpenUrl).setOnClickListener(
            CareyInsightAEClickListener(this, CareyInsightAEClickListener.MODE_OPEN_LINK)
        )

        // The close icon passes mode 1 to the same listener class; that class decides what mode 1
        // does.
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(CareyInsightAEClickListener(this, 1))
    }
}
