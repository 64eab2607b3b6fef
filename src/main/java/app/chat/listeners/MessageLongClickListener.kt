/*
 * Handles a long press on a chat message by toggling that message's selection, but only while
 * ChatFragment reports that nothing is selected. onLongClick first asks
 * ChatFragment.hasSelectedItems(). If that is false, it flips the message's state: it first
 * updates the selected count kept by ChatFragment, then tells listener the message's trackId and
 * its new selected flag. The check and the count are called on the ChatFragment type, not on an
 * instance, so every listener from every view holder reads and writes the same state. The Boolean
 * result tells Android whether the long click was consumed.
 */
package app.chat.listeners

import android.view.View
import elravo.care.features.chat.data.ChatItemSelectedListener
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.view.chat.ChatFragment

/**
 * Long-click handler shared by the chat message view holders; [viewType] tells which
 * holder created it. Every variant toggles the selection state of [message].
 */
class MessageLongClickListener(
    val message: MessageItem,
    val listener: ChatItemSelectedListener?,
    val viewType: Int
) : View.OnLongClickListener {
    /**
     * Returns true after handling the press, even when isMessageSelected is null and nothing
     * changes. Returns false when a selection already exists; the long click then stays
     * unconsumed, so the view's other handling may still run. The view passed as v is never read.
     */
    override fun onLongClick(v: View?): Boolean {
        // All twenty branches, 0 through 18 and else, run the same statements, so viewType has no
        // effect on the outcome. The else branch catches any other value, such as 19 or -1.
        return when (viewType) {
            // Example for branch 0: ChatFragment reports no selection, isMessageSelected is false
            // and trackId is "abc". The press calls updateSelectedCount(true), then
            // onChatItemSelected("abc", true), and returns true.
            0 -> {
                // IncomingAudioViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    // isMessageSelected is nullable. true and false toggle the message; null falls
                    // to else, which calls nothing, but the branch still returns true.
                    when (message.isMessageSelected) {
                        true -> {
                            // The count is updated before the listener hears of the change. The
                            // flag passed here always matches the one passed to the listener just
                            // below.
                            ChatFragment.updateSelectedCount(false)
                            // A null trackId is sent as the empty string. If listener is null this
                            // call is skipped, but the count above has already been changed.
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        // An unselected message becomes selected, with true passed both to the
                        // count and to the listener.
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    // true marks the long click as consumed by this listener.
                    true
                } else {
                    // Reached when hasSelectedItems() is true. Neither the count nor the listener
                    // is touched, whatever the message's own state.
                    false
                }
            }
            // Branch 1 behaves exactly like branch 0. Example: nothing is reported selected, the
            // message is selected and trackId is null. The press calls updateSelectedCount(false),
            // then onChatItemSelected("", false), and returns true.
            1 -> {
                // IncomingDeeplinkViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    when (message.isMessageSelected) {
                        true -> {
                            ChatFragment.updateSelectedCount(false)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    true
                } else {
                    false
                }
            }
            // Branch 2: when ChatFragment already reports a selection, the result is false and the
            // message's own isMessageSelected is not read at all.
            2 -> {
                // IncomingImageViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    when (message.isMessageSelected) {
                        true -> {
                            ChatFragment.updateSelectedCount(false)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    true
                } else {
                    false
                }
            }
            // Values 2 and 3 lead to the same steps, so a holder may pass either without any
            // change in behaviour.
            3 -> {
                // IncomingImageViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    when (message.isMessageSelected) {
                        true -> {
                            ChatFragment.updateSelectedCount(false)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    true
                } else {
                    false
                }
            }
            // Branch 4 and those after it repeat the gate, toggle and return of branch 0. A change
            // to one branch has to be copied into every branch to keep all viewTypes alike.
            4 -> {
                // IncomingPdfViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    when (message.isMessageSelected) {
                        true -> {
                            ChatFragment.updateSelectedCount(false)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    true
                } else {
                    false
                }
            }
            // Branch 5 with listener null: nothing is selected and isMessageSelected is false.
            // updateSelectedCount(true) still runs, the listener call is skipped and the result is
            // true.
            5 -> {
                // IncomingPdfViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    when (message.isMessageSelected) {
                        true -> {
                            ChatFragment.updateSelectedCount(false)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    true
                } else {
                    false
                }
            }
            // Branch 6: with isMessageSelected null and nothing selected, no call is made and the
            // result is true, so the press is still consumed.
            6 -> {
                // IncomingRichMediaViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    when (message.isMessageSelected) {
                        true -> {
                            ChatFragment.updateSelectedCount(false)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    true
                } else {
                    false
                }
            }
            7 -> {
                // IncomingRichMediaViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    when (message.isMessageSelected) {
                        true -> {
                            ChatFragment.updateSelectedCount(false)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    true
                } else {
                    false
                }
            }
            // Branch 8: the listener receives only the trackId and the flag, never the message
            // object, so the id is its only link to which message changed.
            8 -> {
                // IncomingTextViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    when (message.isMessageSelected) {
                        true -> {
                            ChatFragment.updateSelectedCount(false)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    true
                } else {
                    false
                }
            }
            9 -> {
                // IncomingVideoViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    when (message.isMessageSelected) {
                        true -> {
                            ChatFragment.updateSelectedCount(false)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    true
                } else {
                    false
                }
            }
            // Branch 10: hasSelectedItems() is called once per press, before isMessageSelected is
            // read, so the gate sees the state from before this press changes the count.
            10 -> {
                // IncomingVideoViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    when (message.isMessageSelected) {
                        true -> {
                            ChatFragment.updateSelectedCount(false)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    true
                } else {
                    false
                }
            }
            // Branch 11: the outgoing holders share exactly the same logic as the incoming ones
            // above. Message direction makes no difference here.
            11 -> {
                // OutgoingAudioViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    when (message.isMessageSelected) {
                        true -> {
                            ChatFragment.updateSelectedCount(false)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    true
                } else {
                    false
                }
            }
            12 -> {
                // OutgoingAudioViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    when (message.isMessageSelected) {
                        true -> {
                            ChatFragment.updateSelectedCount(false)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    true
                } else {
                    false
                }
            }
            // Branch 13: message is fixed when the listener is created, so every press reads
            // isMessageSelected from that same object. A holder that binds a different message
            // needs a new listener for the press to act on it.
            13 -> {
                // OutgoingImageViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    when (message.isMessageSelected) {
                        true -> {
                            ChatFragment.updateSelectedCount(false)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    true
                } else {
                    false
                }
            }
            14 -> {
                // OutgoingImageViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    when (message.isMessageSelected) {
                        true -> {
                            ChatFragment.updateSelectedCount(false)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    true
                } else {
                    false
                }
            }
            // Branch 15: presses on several messages in turn each read and write the one count
            // kept on ChatFragment, not a count per message or per holder.
            15 -> {
                // OutgoingPdfViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    when (message.isMessageSelected) {
                        true -> {
                            ChatFragment.updateSelectedCount(false)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    true
                } else {
                    false
                }
            }
            16 -> {
                // OutgoingPdfViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    when (message.isMessageSelected) {
                        true -> {
                            ChatFragment.updateSelectedCount(false)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    true
                } else {
                    false
                }
            }
            17 -> {
                // OutgoingTextViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    when (message.isMessageSelected) {
                        true -> {
                            ChatFragment.updateSelectedCount(false)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    true
                } else {
                    false
                }
            }
            // Branch 18 and the else branch carry the same holder comment and the same code. Any
            // value from 18 upward, or below 0, ends in the same steps.
            18 -> {
                // OutgoingVideoViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    when (message.isMessageSelected) {
                        true -> {
                            ChatFragment.updateSelectedCount(false)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    true
                } else {
                    false
                }
            }
            else -> {
                // OutgoingVideoViewHolder
                if (!ChatFragment.hasSelectedItems()) {
                    when (message.isMessageSelected) {
                        true -> {
                            ChatFragment.updateSelectedCount(false)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                false
                            )
                        }
                        false -> {
                            ChatFragment.updateSelectedCount(true)
                            listener?.onChatItemSelected(
                                message.trackId ?: "",
                                true
                            )
                        }
                        else -> Unit
                    }
                    true
                } else {
                    // The false result here, as in every branch, leaves the press to the view's
                    // other handling.
                    false
                }
            }
        }
    }
}
