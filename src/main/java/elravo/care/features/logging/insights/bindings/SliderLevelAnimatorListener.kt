/*
 * Highlights the alias label for one slider level when a property animation ends. The low,
 * recommended or high alias is made fully opaque and recolored to quantum_black_70. Attached to an
 * animator, it lights up that label as the animator finishes.
 */
package elravo.care.features.logging.insights.bindings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.content.ContextCompat
import elravo.care.R
import elravo.care.features.logging.insights.bindings.InsightActivityRVAdapter.CareyL1ViewHolder

class SliderLevelAnimatorListener(
    private val level :String,
    private val holder: CareyL1ViewHolder,
    private val adapter : InsightActivityRVAdapter
) : AnimatorListenerAdapter(){
    override fun onAnimationEnd(animation: Animator) {
        // Only "low" and "recommended" are matched exactly. Every other string, including unknown
        // ones, highlights the high alias.
        when(level){
            "low"->{
                val drawable1 = ContextCompat.getDrawable(holder.binding.root.context, R.drawable.shape_rounded_progress_drawable )
                // Alpha is set to 1.0, so a label dimmed earlier becomes fully visible. The color
                // is resolved through the root view's context.
                holder.binding.tvLowAlias.setAlpha(1.0f)
                holder.binding.tvLowAlias.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.quantum_black_70))
            }
            "recommended"->{
                val drawable2 = ContextCompat.getDrawable(holder.binding.root.context, R.drawable.shape_rounded_progress_drawable )
                holder.binding.tvRecommendedAlias.setAlpha(1.0f)
                holder.binding.tvRecommendedAlias.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.quantum_black_70))
            }
            else ->{
                val drawable3 = ContextCompat.getDrawable(holder.binding.root.context, R.drawable.shape_rounded_progress_drawable )
                holder.binding.tvHighAlias.setAlpha(1.0f)
                holder.binding.tvHighAlias.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.quantum_black_70))
            }
        }

    }
}
