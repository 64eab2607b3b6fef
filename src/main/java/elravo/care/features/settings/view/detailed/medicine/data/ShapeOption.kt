package elravo.care.features.settings.view.detailed.medicine.data

import elravo.care.R

/**
 * Represents a tablet/capsule shape option for the UI.
 */
class ShapeOption {
    var checked: Boolean = false

    var id: Int = 0
    /**
     * The defaults pair the round drawable with the ROUND shape value, so change both together.
     */
    var shapeId: Int = R.drawable.ic_medicine_round
    var shape: String = TabletShape.ROUND.value
}
