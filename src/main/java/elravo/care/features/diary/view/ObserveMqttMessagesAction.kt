package elravo.care.features.diary.view

import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.utils.Event

// Reloads the diary when an MQTT message with a diary attachment arrives
    internal class ObserveMqttMessagesAction(
        private val fragment: DiaryFragmentNew,
    ) : (Any?) -> Unit {
        override fun invoke(any: Any?) {
            // A null payload is ignored. A non-Event or non-MessageEntity payload throws
            // ClassCastException.
            val messageEntity = (any as Event<*>?)?.peekContent() as MessageEntity?
            if (messageEntity?.getAttachmentSubType() == "Diary") {
                fragment.loadDiaryData()
                // The coach mark check runs after the reload is requested.
                fragment.checkCoachMarkState()
            }
        }
    }
