package elravo.care.chat

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import elravo.care.Accounts
import elravo.care.AppHarness
import elravo.care.R
import elravo.care.features.chat.repo.ChatManager
import elravo.care.features.chat.utilities.getTrackId
import elravo.care.features.chat.utilities.getVideoDimension
import elravo.care.features.chat.view.chat.ChatFragment
import elravo.care.features.chat.view.chat.bindings.IncomingAudioViewHolder
import elravo.care.features.chat.view.chat.bindings.IncomingPdfViewHolder
import elravo.care.features.chat.view.chat.bindings.OutgoingAudioViewHolder
import elravo.care.features.chat.view.chat.bindings.OutgoingImageGroupViewHolder
import elravo.care.features.chat.view.chat.bindings.OutgoingImageViewHolder
import elravo.care.features.home.view.main.MainActivity
import elravo.care.preferences.ElravoPreferences
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 37-41: chat with the health coach (REST, MQTT and the media store of the server replacement). */
@RunWith(RobolectricTestRunner::class)

class ChatJobsTest {
    private lateinit var phone: String
    private lateinit var main: MainActivity

    @After
    fun closeChat() = ChatManager.disconnect()

    /**
     * What a new process holds, beyond what AppHarness puts back: the S3 transfer utility's status holder and its
     * listeners are process-wide, and an earlier start's finished transfer 1 (ids restart with each start's transfer
     * database) would keep this start's transfer 1 from running, and tell that earlier start's chat about it.
     */
    /** A returning patient opens the app from the launcher (the chat connects at the start); the Chat tab opens. */
    private fun openChat(): ChatFragment {
        phone = Accounts.onboarded()
        main = Accounts.openApp()
        assertTrue("chat not connected at the start", AppHarness.settle(5000) { ChatManager.isChatConnected() })
        tab(R.string.nav_chat)
        lateinit var chat: ChatFragment
        AppHarness.settle(8000) { AppHarness.visibleFragments(main).filterIsInstance<ChatFragment>().firstOrNull()?.also { chat = it } != null }
        AppHarness.settle(1500)
        return chat
    }

    /** The bottom bar's item for the tab named [label]. */
    private fun tabItem(label: Int) = children(main.findViewById(R.id.navBarBottom)).first { main.getString(label) in AppHarness.visibleTexts(it) }

    private fun tab(label: Int) = AppHarness.tap(tabItem(label))

    private fun shows(text: String, ms: Long = 5000) = AppHarness.settle(ms) { AppHarness.visibleTexts(main.window.decorView).any { text in it } }

    private fun patientId() = Accounts.call("GET", "/_admin/patient?phone=$phone")["data"].asJsonObject["id"].asString

    private fun serverMessages() = Accounts.call("GET", "/_admin/chat/messages?phone=$phone")["data"].asJsonArray.map { it.asJsonObject }

    private fun coachSays(body: String) = Accounts.call("POST", "/_admin/chat/coach", mapOf("phone" to phone, "body" to body))

    /** Types [text] and presses send (the send button acts on touch release: a long press records a voice note). */
    private fun send(chat: ChatFragment, text: String) {
        AppHarness.type(chat.requireView().findViewById(R.id.edtChat), text)
        val fab = chat.requireView().findViewById<View>(R.id.fabSendMsg)
        assertTrue("send button not shown", fab.isShown && fab.width > 0 && fab.background != null)
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /** Publishes on the broker as the coach's own client would. */
    private fun coachPublishes(json: String) {
        val client = MqttClient(System.getProperty("elravo.mqtt"), "coach-test", MemoryPersistence())
        client.connect()
        client.publish("/v3/prod/user/${patientId()}", json.toByteArray(), 0, false)
        client.disconnect()
        client.close()
    }

    /** The shown text view of the chat list whose text is [text]. */
    private fun shownText(text: String): android.widget.TextView {
        fun find(v: View): android.widget.TextView? = when {
            v is android.widget.TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(main.findViewById(R.id.rvChat)) ?: error("no bubble '$text' in ${AppHarness.visibleTexts(main.findViewById(R.id.rvChat))}")
    }

    /** The message bubble showing [text] in the chat list. */
    private fun bubble(text: String): View {
        var v: View = shownText(text)
        while (v.findViewById<View>(R.id.layMessageHolder) == null) v = v.parent as? View ?: error("no holder '$text' ${AppHarness.visibleFragments(main)}")
        return v.findViewById(R.id.layMessageHolder)
    }

    private fun serverMessage(body: String) = serverMessages().first { it["body"].asString == body }

    /** Job 37: a text sent from the chat tab is stored by the server; the coach's reply arrives over MQTT and shows. */
    @Test
    fun job37_chatWithCoach() {
        val chat = openChat()
        send(chat, "Hello coach")
        assertTrue("server did not store the text", AppHarness.settle(5000) { serverMessages().any { it["body"].asString == "Hello coach" } })
        assertTrue("own text not shown", shows("Hello coach"))
        coachSays("Good morning! How did you sleep?")
        assertTrue("coach reply not shown", shows("How did you sleep?"))
        // A rich text keeps its markup: the link in it stays a link.
        coachCard("""{"phone":"$phone","body":"Guide","rich_text":{"data":[{"type":"text","text":"<p>Read <a href='https://example.org/guide'>the guide</a></p>"}]}}""")
        assertTrue("rich text not shown", shows("Read the guide"))
        val shown = shownText("Read the guide").text as android.text.Spanned
        assertEquals(listOf("https://example.org/guide"), shown.getSpans(0, shown.length, android.text.style.URLSpan::class.java).map { it.url })
    }

    /** Job 37 rule: a message whose trackId is JSON null gets an id of its own instead of failing. */
    @Test
    fun job37_messageWithNullTrackIdGetsAnId() {
        assertTrue(org.json.JSONObject("""{"trackId":null,"body":"Hi"}""").getTrackId().isNotBlank())
    }

    /** The list row (view holder) that shows [text]. */
    private fun row(text: String): View {
        var v = bubble(text)
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }

    /** What the coach's own chat app does over REST: signs in to the chat service and calls [path] as the coach. */
    private fun asCoach(path: String, vararg fields: Pair<String, String>): com.google.gson.JsonObject {
        val hc = ElravoPreferences().getHealthCoachId()!!
        val token = Accounts.call("POST", "/user/register", mapOf("user_object_id" to hc))["token"].asString
        return Accounts.call("POST", path, mapOf("userId" to hc, "conversationId" to "${ElravoPreferences().getConversationId()}") + fields, mapOf("token" to token))
    }

    /**
     * Job 37: the coach's typing shows over the thread; the coach reading the patient's text puts the coach's picture
     * under it; a coach reply read in the open chat moves the patient's delivery and read cursors on the server.
     */
    @Test
    fun job37_typingAndReadReceipts() {
        val chat = openChat()
        send(chat, "Hello coach")
        assertTrue(AppHarness.settle(5000) { serverMessages().any { it["body"].asString == "Hello coach" } } && shows("Hello coach"))
        val cursor = """"conversationId":${ElravoPreferences().getConversationId()},"userId":"${ElravoPreferences().getHealthCoachId()}""""
        coachPublishes("""{$cursor,"type":"typingCursor"}""")
        assertTrue("typing not shown", shows(main.getString(R.string.hc_typing)))
        fun readMark() = row("Hello coach").findViewById<View>(R.id.hc_layout_bottom).visibility == View.VISIBLE
        assertTrue(!readMark())
        asCoach("/conversation/updateCursor", "type" to "readCursor", "value" to serverMessage("Hello coach")["id"].asString)
        assertTrue("coach's read not shown", AppHarness.settle(5000) { readMark() })
        // A late relay of an older read cursor leaves it where it is: cursors only move forward.
        coachPublishes("""{$cursor,"participants":[],"type":"readCursor","value":0}""")
        AppHarness.settle(1500)
        assertTrue("read mark moved back", readMark())
        coachSays("Glad to hear from you")
        assertTrue(shows("Glad to hear from you"))
        val reply = serverMessage("Glad to hear from you")["id"].asInt
        assertTrue("patient's receipts not on the server", AppHarness.settle(5000) {
            val token = mapOf("token" to ElravoPreferences().getAccessToken()!!)
            val own = Accounts.call("POST", "/conversation/metadata", mapOf("userId" to patientId()), token)["data"].asJsonArray[0].asJsonObject
            own["self_delivery_cursor"].asInt == reply && own["self_read_cursor"].asInt == reply
        })
    }

    /** Job 37: the chat closes while the app is in the background and opens again when it comes back; a reply then shows. */
    @Test
    fun job37_reconnectsOnForeground() {
        phone = Accounts.onboarded()
        val launcher = android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER)
        val app = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, launcher.setClassName("elravo.care", MainActivity::class.java.name)).setup().visible()
        main = app.get()
        AppHarness.settle(3000) { AppHarness.visibleFragments(main).isNotEmpty() }
        assertTrue(AppHarness.settle(5000) { ChatManager.isChatConnected() })
        tab(R.string.nav_chat)
        assertTrue(AppHarness.settle(8000) { AppHarness.visibleFragments(main).any { it is ChatFragment } })
        app.pause().stop()
        // The process stops 700 ms (on the looper's clock) after its last screen does.
        assertTrue("chat stays open in the background", AppHarness.settle(8000) { !ChatManager.isChatConnected() })
        app.restart().resume()
        assertTrue("chat does not reconnect", AppHarness.settle(5000) { ChatManager.isChatConnected() })
        coachSays("Welcome back")
        assertTrue("reply after the return not shown", shows("Welcome back"))
    }

    private fun children(v: View) = (v as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }

    /**
     * Job 37: a coach message sent while the app was closed shows the unread badge on the Chat tab at the start;
     * opening the tab clears it; a message that arrives while another tab shows brings it back.
     */
    @Test
    fun job37_unreadBadgeOnChatTab() {
        phone = Accounts.onboarded()
        coachSays("Welcome aboard")
        main = Accounts.openApp()
        val badge = tabItem(R.string.nav_chat).findViewById<View>(R.id.notification_badge)
        assertTrue("no badge for the message sent while closed", AppHarness.settle(5000) { badge.visibility == View.VISIBLE })
        tab(R.string.nav_chat)
        assertTrue(shows("Welcome aboard"))
        assertTrue("badge stays on the open chat", badge.visibility != View.VISIBLE)
        tab(R.string.nav_home)
        AppHarness.settle(1000)
        coachSays("Time for your walk")
        assertTrue("no badge for a message on another tab", AppHarness.settle(5000) { badge.visibility == View.VISIBLE })
    }

    /** Job 39: like and unlike (double tap), favourites, copy, reply and delete own message from the selection bar. */
    @Test
    fun job39_manageMessages() {
        val chat = openChat()
        send(chat, "Delete me please")
        coachSays("Drink water")
        coachSays("Stretch at noon")
        val ok = shows("Delete me please") && shows("Drink water") && shows("Stretch at noon")
        assertTrue(AppHarness.visibleTexts(main.window.decorView).toString(), ok)

        doubleTap(bubble("Drink water"))
        assertTrue("like not sent", AppHarness.settle(3000) { serverMessage("Drink water")["is_user_liked"].asBoolean })
        AppHarness.tap(main.findViewById(R.id.imvChatSelectedMenu))
        AppHarness.settle(500)
        AppHarness.tap(main.findViewById(R.id.layMenuFavourites))
        assertTrue("favourites do not list the liked message", AppHarness.settle(4000) {
            AppHarness.visibleFragments(main).any { it.javaClass.simpleName == "ChatFavouritesFragment" } && shows("Drink water", 100)
        })
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue("back does not return to the chat: ${AppHarness.visibleFragments(main)}", shows("Delete me please", 8000))

        longPress(bubble("Delete me please"))
        AppHarness.tap(main.findViewById(R.id.lay_copy))
        val clip = main.getSystemService(android.content.ClipboardManager::class.java).primaryClip
        assertTrue("not copied", clip?.getItemAt(0)?.text == "Delete me please")

        // Selected with a coach's message, only the patient's own is deleted; another of the coach's is then picked alone for a reply.
        longPress(bubble("Delete me please"))
        AppHarness.tap(bubble("Stretch at noon"))
        AppHarness.settle(500)
        assertEquals("2 selected", main.findViewById<android.widget.TextView>(R.id.txvSelectedChat).text.toString())
        AppHarness.tap(main.findViewById(R.id.lay_delete))
        AppHarness.settle(500)
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        AppHarness.tap(dialog?.getButton(android.content.DialogInterface.BUTTON_POSITIVE) ?: error("no delete confirmation"))
        assertTrue("delete not sent", AppHarness.settle(3000) { serverMessage("Delete me please")["is_deleted"].asBoolean })

        longPress(bubble("Drink water"))
        AppHarness.tap(main.findViewById(R.id.lay_reply))
        AppHarness.settle(500)
        send(chat, "Will do")
        assertTrue("reply not linked on the server", AppHarness.settle(3000) {
            serverMessages().any { it["body"].asString == "Will do" && !it["replyTo"].isJsonNull && it["replyTo"].asJsonObject["body"].asString == "Drink water" }
        })

        doubleTap(bubble("Drink water"))
        assertTrue("unlike not sent", AppHarness.settle(3000) { !serverMessage("Drink water")["is_user_liked"].asBoolean })
    }

    /** Two taps on a shown message or photo, the second within the double-tap window however busy the main thread is (likes or unlikes it). */
    private fun doubleTap(v: View) {
        assertTrue("message not shown", v.isShown && v.height > 0)
        v.performClick(); v.performClick()
        AppHarness.settle(300)
    }

    /** A long press on a shown message (selects it). */
    private fun longPress(v: View) {
        assertTrue("message not shown", v.isShown && v.height > 0)
        v.performLongClick()
        AppHarness.settle(500)
    }

    /** A coach message posted as JSON (cards carry an attachment object). */
    private fun coachCard(json: String) {
        val c = java.net.URL(AppHarness.server().baseUrl().trimEnd('/') + "/_admin/chat/coach").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        check(c.responseCode == 200) { c.errorStream?.bufferedReader()?.readText() ?: "" }
    }

    /** Job 41: a coach's deep-link card shows the coach's text and opens its app screen (here the water log). */
    @Test
    fun job41_deeplinkCardOpensScreen() {
        openChat()
        coachCard("""{"phone":"$phone","body":"Log your water","type":"deeplink","mimeType":"text/plain","attachment":{"type":"deeplink","value":"water"}}""")
        assertTrue("card not shown: ${AppHarness.visibleTexts(main.window.decorView)}", shows("Log your water"))
        assertTrue(main.getString(R.string.deeplink_dialog_message) !in AppHarness.visibleTexts(main.window.decorView))
        org.robolectric.Shadows.shadowOf(main.application).clearNextStartedActivities()
        AppHarness.tap(bubble("Log your water"))
        val shown = AppHarness.follow(main)
        assertTrue("opened ${shown.javaClass.simpleName} ${shown.intent.extras?.keySet()} ${AppHarness.visibleFragments(shown).map { it.javaClass.simpleName + it.arguments }}", shown.javaClass.simpleName == "LogWaterActivity")
    }

    /** Job 40: search the chat history from the chat menu; a found message leads back to the chat. */
    @Test
    fun job40_searchChatHistory() {
        openChat()
        coachSays("Walk 20 minutes after dinner")
        coachSays("Remember your blood sugar check")
        assertTrue(shows("Remember your blood sugar check"))
        AppHarness.tap(main.findViewById(R.id.imvChatSelectedMenu))
        AppHarness.settle(500)
        AppHarness.tap(main.findViewById(R.id.layMenuSearch))
        assertTrue(AppHarness.settle(4000) { AppHarness.visibleFragments(main).any { it.javaClass.simpleName == "ChatSearchFragment" } })
        AppHarness.type(main.findViewById(R.id.etSearch), "dinner")
        val results = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSearchChat)
        assertTrue("no result", AppHarness.settle(4000) { results.isShown && AppHarness.visibleTexts(results).any { "Walk 20 minutes" in it } })
        assertTrue("non-matching message listed", AppHarness.visibleTexts(results).none { "blood sugar" in it })
        AppHarness.tap(results.getChildAt(0))
        assertTrue("result does not lead back to the chat", AppHarness.settle(4000) {
            AppHarness.visibleFragments(main).any { it is ChatFragment } && shows("Walk 20 minutes after dinner", 100)
        })
    }

    /** Picks [file] through the attach option [option] (the system picker's answer), previews it and sends it. */
    private fun attachAndSend(option: Int, vararg files: java.io.File) {
        AppHarness.tap(main.findViewById(R.id.imvAttach))
        AppHarness.settle(500)
        AppHarness.tap(main.findViewById(option))
        val shadow = org.robolectric.Shadows.shadowOf(main)
        val pick = shadow.nextStartedActivityForResult ?: error("no picker")
        shadow.nextStartedActivity // answered here, not followed
        val picked = files.map { android.net.Uri.fromFile(it) }
        val result = android.content.Intent().setData(picked[0])
        if (picked.size > 1) result.clipData = android.content.ClipData.newRawUri(null, picked[1]).apply { picked.drop(2).forEach { addItem(android.content.ClipData.Item(it)) } }
        shadow.receiveResult(pick.intent, android.app.Activity.RESULT_OK, result)
        assertTrue("no preview", AppHarness.settle(5000) { AppHarness.visibleFragments(main).any { it.javaClass.simpleName == "ChatGalleryPreviewFragment" } })
        AppHarness.tap(main.findViewById(R.id.imvChatPreviewSent))
    }

    /** The view holders the chat's thread shows now (the thread is made anew when the chat comes back). */
    private fun rows() = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvChat).let { rv -> (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) } }

    /** The messages on the server that carry an attachment whose type contains [type]. */
    private fun attachments(type: String) = serverMessages().filter { !it["attachment"].isJsonNull && it["attachment"].toString().contains(type) }

    /** Job 38: a document picked from the files app is previewed, uploaded to the store and posted once in the thread. */
    @Test
    fun job38_sendDocument() {
        openChat()
        val pdf = java.io.File(main.filesDir, "report.pdf").apply { writeBytes("%PDF-1.4 lab report".toByteArray()) }
        attachAndSend(R.id.layOptionDocument, pdf)
        assertTrue("document message not on the server", AppHarness.settle(10000) { attachments("pdf").isNotEmpty() })
        AppHarness.settle(3000)
        assertTrue("posted ${serverMessages().size} times", serverMessages().size == 1)
        val link = attachments("pdf").first()["attachment"].asJsonObject["link"].asString
        val stored = java.net.URL(AppHarness.server().baseUrl().trimEnd('/') + "/chat-media-bucket-multimedia/" + link).readBytes()
        assertTrue("store does not hold the document", stored.contentEquals(pdf.readBytes()))
        // The coach's PDF is selected by a long press on its bubble and replied to: the strip quotes it by a word.
        Accounts.call("POST", "/_admin/chat/coach", mapOf("phone" to phone, "mimeType" to "application/pdf", "attachment" to attachments("pdf").first()["attachment"].toString()))
        lateinit var coachPdf: IncomingPdfViewHolder
        assertTrue("coach's PDF not shown", AppHarness.settle(5000) { rows().filterIsInstance<IncomingPdfViewHolder>().firstOrNull()?.also { coachPdf = it } != null })
        longPress(coachPdf.itemView.findViewById(R.id.lay_message_holder))
        AppHarness.tap(main.findViewById(R.id.lay_reply))
        assertTrue("no reply strip", AppHarness.settle(3000) { main.findViewById<android.widget.TextView>(R.id.txvReplyBody).let { it.isShown && it.text == main.getString(R.string.chat_option_document) } })
        // The shared media shows it as a document, and a tap selects it.
        val cell = openSharedMedia().getChildAt(0)
        assertTrue(AppHarness.visibleTexts(cell).toString(), cell.findViewById<View>(R.id.txvPdf).isShown)
        AppHarness.tap(cell.findViewById(R.id.cvItem))
        assertTrue("document not selected", AppHarness.settle(2000) { cell.findViewById<View>(R.id.layChecked).isShown })
    }

    /**
     * Job 38: a photo picked from the gallery is previewed, uploaded and posted once in the thread; four picked at once
     * are posted once each, dated in the order picked, and show as one group, whose list opens a photo, likes one and
     * picks one for a reply.
     */
    @Test
    fun job38_sendPhoto() {
        openChat()
        fun photo(name: String, width: Int) = java.io.File(main.filesDir, name).also {
            android.graphics.Bitmap.createBitmap(width, 48, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.RED) }
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it.outputStream())
        }
        // Back with the attach panel open closes it and shows the tab bar, still in the chat.
        AppHarness.tap(main.findViewById(R.id.imvAttach))
        assertTrue("no attach panel", AppHarness.settle(2000) { main.findViewById<View>(R.id.layBottomViewOptions).isShown })
        main.onBackPressedDispatcher.onBackPressed()
        AppHarness.settle(500)
        assertTrue("panel or no tab bar after Back", !main.findViewById<View>(R.id.layBottomViewOptions).isShown && main.findViewById<View>(R.id.navBarBottom).isShown && AppHarness.visibleFragments(main).any { it.javaClass.simpleName == "ChatFragment" })
        attachAndSend(R.id.layOptionGallery, photo("meal.png", 64))
        assertTrue("photo message not on the server: ${serverMessages()}", AppHarness.settle(10000) { attachments("image").isNotEmpty() })
        AppHarness.settle(3000)
        assertTrue("posted ${serverMessages().size} times", serverMessages().size == 1)
        // With the panel closed the tab bar is back, in the chat and, after Back, on Home, whose Chat tab opens the chat.
        assertTrue("no tab bar after a send", main.findViewById<View>(R.id.navBarBottom).isShown)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue("no Home with its tabs", AppHarness.settle(5000) { AppHarness.visibleFragments(main).any { it.javaClass.simpleName == "HomeFragment" } && main.findViewById<View>(R.id.navBarBottom).isShown })
        tab(R.string.nav_chat)
        AppHarness.settle(8000) { rows().any { it is OutgoingImageViewHolder } }
        // Tapped in the thread, the photo opens on the screen; its close control returns to the chat.
        AppHarness.tap(rows().filterIsInstance<OutgoingImageViewHolder>().single().itemView.findViewById(R.id.imvOutgoingImage))
        assertTrue("photo not on the screen", AppHarness.settle(5000) {
            main.findViewById<android.widget.ImageView>(R.id.imvChatImage)?.let { it.drawable != null && it.getGlobalVisibleRect(android.graphics.Rect()) } == true
        })
        AppHarness.tap(main.findViewById(R.id.layChatGalleryCancel))
        assertTrue("chat not back", AppHarness.settle(3000) { AppHarness.visibleFragments(main).map { it.javaClass.simpleName }.let { "ChatFragment" in it && "ChatMediaPreviewFragment" !in it } })
        // Four picked at once (told apart by their widths), three times over, reach the server once each, dated in the
        // order picked, and show in groups.
        val widths = List(4) { i -> 40 + 8 * i }
        for (pick in 1..3) {
            attachAndSend(R.id.layOptionGallery, *Array(4) { i -> photo("meal$pick$i.png", widths[i]) })
            assertTrue("${attachments("image").size} photos on the server", AppHarness.settle(15000) { attachments("image").size >= 1 + 4 * pick })
            AppHarness.settle(5000)
            assertEquals(1 + 4 * pick, attachments("image").map { it["trackId"].asString }.toSet().size)
            assertEquals(1 + 4 * pick, attachments("image").size)
            assertEquals(widths, attachments("image").takeLast(4).sortedBy { it["timestamp"].asLong }.map { it["attachment"].asJsonObject["width"].asInt })
        }
        lateinit var group: OutgoingImageGroupViewHolder
        assertTrue("no photo group", AppHarness.settle(5000) { rows().filterIsInstance<OutgoingImageGroupViewHolder>().firstOrNull()?.also { group = it } != null })
        AppHarness.tap(group.itemView.findViewById(R.id.constraintLayMsg))
        val list = AppHarness.follow(main)
        assertEquals(elravo.care.features.chat.view.chat.ChatGroupListingActivity::class.java, list.javaClass)
        // A long-pressed photo shows the selection bar, which its clear mark closes; a photo tapped then opens, and closes by its Close.
        val photos = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvImageListing)
        photos.getChildAt(0).performLongClick()
        AppHarness.settle(500)
        AppHarness.tap(list.findViewById(R.id.imvChatSelectedClear))
        assertFalse("selection bar still shown", list.findViewById<View>(R.id.lay_delete).isShown)
        AppHarness.tap(photos.getChildAt(0))
        val preview = AppHarness.follow(list)
        AppHarness.tap(preview.findViewById(R.id.flCancel))
        assertTrue("photo not closed", preview.isFinishing)
        doubleTap(photos.getChildAt(1))
        assertTrue("no like mark", AppHarness.settle(5000) { photos.getChildAt(1).findViewById<View>(R.id.imvLike).isShown })
        photos.getChildAt(0).performLongClick()
        AppHarness.settle(500)
        assertTrue("no selection bar", list.findViewById<View>(R.id.lay_delete).isShown && list.findViewById<View>(R.id.lay_share).isShown)
        // Its Reply goes back to the chat, whose reply strip quotes the photo by a word.
        AppHarness.tap(list.findViewById(R.id.lay_reply))
        assertTrue("list not closed", AppHarness.settle(3000) { list.isFinishing })
        org.robolectric.Shadows.shadowOf(main).receiveResult(list.intent, org.robolectric.Shadows.shadowOf(list).resultCode, null)
        assertTrue("no reply strip", AppHarness.settle(3000) { main.findViewById<android.widget.TextView>(R.id.txvReplyBody).let { it.isShown && it.text == main.getString(R.string.chat_photo) } })
        // The shared media lists the photo; tapping it selects it.
        val grid = openSharedMedia()
        AppHarness.settle(5000) { grid.getChildAt(0).findViewById<android.widget.ImageView>(R.id.imvPhoto).drawable != null }
        AppHarness.tap(grid.getChildAt(0).findViewById(R.id.cvItem))
        assertTrue("photo not selected", AppHarness.settle(2000) { grid.getChildAt(0).findViewById<View>(R.id.layChecked).isShown })
    }

    /** Job 38 rule: a video stored turned a quarter either way gives its size as shown, width and height swapped. */
    @Test
    fun job38_turnedVideoSizeIsSwapped() {
        for (turn in listOf("90", "270")) {
            val path = "/sdcard/clip$turn.mp4"
            for ((key, value) in mapOf(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "1920",
                android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "1080", android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION to turn)) {
                org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(path, key, value)
            }
            assertEquals(listOf(1920, 1080), listOf(path.getVideoDimension(true), path.getVideoDimension(false)))
        }
    }

    /** Job 37 rule: turning the phone with the chat open keeps the chat on show (the screen is made anew on the turn). */
    @Test
    fun job37_turnKeepsTheChat() {
        openChat()
        val turned = AppHarness.turn(main)
        assertTrue("chat not kept: ${AppHarness.visibleFragments(turned)}", AppHarness.settle(5000) {
            AppHarness.visibleFragments(turned).map { it.javaClass.simpleName }.let { "ChatFragment" in it && "HomeFragment" !in it }
        })
    }

    /** Opens the chat's shared media from its menu and returns its grid once it lists something. */
    private fun openSharedMedia(): androidx.recyclerview.widget.RecyclerView {
        AppHarness.tap(main.findViewById(R.id.imvChatSelectedMenu))
        AppHarness.settle(500)
        AppHarness.tap(main.findViewById(R.id.layMenuMedia))
        lateinit var grid: androidx.recyclerview.widget.RecyclerView
        assertTrue("no media grid", AppHarness.settle(5000) {
            AppHarness.visibleFragments(main).firstOrNull { it.javaClass.simpleName == "ChatMediaFragment" }?.view
                ?.let { v -> lists(v).firstOrNull { it.childCount > 0 } }?.also { grid = it } != null
        })
        return grid
    }

    private fun lists(v: View): List<androidx.recyclerview.widget.RecyclerView> =
        listOfNotNull(v as? androidx.recyclerview.widget.RecyclerView) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Job 38: holding the send button with no text records a voice note, sent on release: it is uploaded and posted,
     * and shows in the chat; a voice note from the coach shows too.
     */
    @Test
    fun job38_sendVoiceNote() {
        val chat = openChat()
        org.robolectric.Shadows.shadowOf(main.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val fab = chat.requireView().findViewById<View>(R.id.fabSendMsg)
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        AppHarness.settle(500)
        // The microphone fills the file the app records into (the recorder of the test device writes nothing).
        val file = ChatFragment::class.java.getDeclaredField("recordingFile").apply { isAccessible = true }.get(chat) as java.io.File
        file.writeBytes(ByteArray(2048) { (it % 251).toByte() })
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 1500, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertTrue("voice note not on the server: ${serverMessages()}", AppHarness.settle(10000) { attachments("audio").isNotEmpty() })
        assertTrue("voice note not shown", AppHarness.settle(5000) { chat.isVisible && rows().any { it is OutgoingAudioViewHolder && it.itemView.findViewById<View>(R.id.seek_bar_audio).isShown } })
        val note = attachments("audio").first()["attachment"].toString()
        Accounts.call("POST", "/_admin/chat/coach", mapOf("phone" to phone, "mimeType" to "audio/mp4", "attachment" to note))
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvChat)
        assertTrue("coach's voice note not shown: ${rows().map { it.javaClass.simpleName }} of ${list.adapter?.itemCount}", AppHarness.settle(5000) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            rows().any { it is IncomingAudioViewHolder && it.itemView.findViewById<View>(R.id.imvPlayPause).isShown }
        })
    }

    /** Job 37 rule: blank input is not sent; a leading space is dropped while spaces between words stay. */
    @Test
    fun job37_blankTextIsNotSent() {
        val chat = openChat()
        send(chat, "   ")
        AppHarness.settle(1500)
        assertTrue("blank text reached the server", serverMessages().isEmpty())
        AppHarness.type(chat.requireView().findViewById(R.id.edtChat), " Hi")
        assertTrue(chat.requireView().findViewById<EditText>(R.id.edtChat).text.toString() == "Hi")
        send(chat, "Hi there")
        assertTrue(AppHarness.settle(3000) { serverMessages().any { it["body"].asString == "Hi there" } })
    }
}
