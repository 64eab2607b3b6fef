/*
 * Stores one chat message as a Realm database row keyed by trackId, along with a flat copy of the
 * reply* fields on the same row. Every public getter and setter forwards to a matching realmGet$
 * or realmSet$ method, and those methods read or write the private fields directly. When Realm
 * hands out a managed proxy subclass instead, that proxy overrides the realmGet$ and realmSet$
 * methods, so the same public calls reach the stored row. The constructor gives every String field
 * an empty string and every Boolean field false, and leaves the numeric fields at zero.
 */
package elravo.care.features.chat.realm.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.elravo_care_features_chat_realm_entity_MessageEntityRealmProxyInterface;

import org.jetbrains.annotations.Nullable;

@RealmClass
public class MessageEntity extends RealmObject
        implements elravo_care_features_chat_realm_entity_MessageEntityRealmProxyInterface {
    /**
     * Runs both when code calls new MessageEntity() and when Realm builds a proxy instance. For a
     * plain instance the instanceof test is false, and the setters below simply fill the Java
     * fields.
     */
    public MessageEntity() {
        // Managed proxies need their Realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults go through the public setters rather than direct field writes, so on a proxy
        // they take the same realmSet$ path as any later update. Afterwards a new plain instance
        // has no null String or Boolean. Values loaded from storage or set later can still be
        // null, because each of those fields stays @Nullable.
        setTrackId("");
        setSenderId("");
        setClientId("");
        setMessageType("");
        setMimeType("");
        setBody("");
        setAttachmentLink("");
        setAdditionalData("");
        setAttachmentType("");
        setAttachmentSubType("");
        setAttachmentLocalPath("");
        setUploadStatus("");
        setDownloadStatus("");
        // setSent and setFilePresent write the isSent and isFilePresent fields, which hold text
        // rather than booleans, so their default is an empty string, not false.
        setSent("");
        setFilePresent("");
        // The four Boolean flags start as false instead of null. A null in any of them would make
        // an unboxing caller, such as if (entity.isUserLiked()), throw NullPointerException.
        setMessageSelected(false);
        setMessageDeleted(false);
        setHcLiked(false);
        setUserLiked(false);
        setReplyTrackId("");
        setReplyMimeType("");
        setReplyBody("");
        setReplySenderId("");
        setReplySenderName("");
        setReplyAttachmentLink("");
        setReplyAttachmentType("");
        setReplyAttachmentLocalPath("");
        setRichText("");
        setReplyRichText("");
    }

    /**
     * Realm keys the table on trackId, so each stored row needs a distinct value. An
     * insert-or-update of an entity whose trackId matches an existing row rewrites that row
     * instead of adding a new one. The constructor's empty-string default is a key value like any
     * other.
     */
    @PrimaryKey
    @Nullable
    private String trackId;
    @Nullable
    private String senderId;
    @Nullable
    private String clientId;
    @Nullable
    private String messageType;
    @Nullable
    private String mimeType;
    @Nullable
    private String body;
    @Nullable
    private String attachmentLink;
    @Nullable
    private String attachmentType;
    @Nullable
    private String attachmentSubType;
    @Nullable
    private String attachmentLocalPath;
    /**
     * viewType, the ids, the timestamps, the sizes and the percentages are primitives. They can
     * never be null and read as 0 until something sets them.
     */
    private int viewType;
    /**
     * Two separate long timestamps are kept side by side. This class stores whatever value it is
     * given and does no conversion between them.
     */
    private long localTimeStamp;
    private long timeStamp;
    private int messageId;
    private long conversationId;
    @Nullable
    private String uploadStatus;
    @Nullable
    private String downloadStatus;
    /**
     * Observer ids and progress percentages are plain ints with no range check, so
     * setUploadPercent(150) or setDownloadPercent(-1) is stored exactly as given.
     */
    private int downloadObserverId;
    private int uploadObserverId;
    private int uploadPercent;
    private int downloadPercent;
    /**
     * Free-form text column; this class imposes no format on it and starts it as an empty string.
     */
    @Nullable
    private String additionalData;
    private int attachmentHeight;
    private int attachmentWidth;
    /**
     * Stored as a String despite the is prefix, so callers test its text value. The getter keeps
     * the is name and returns that String.
     */
    @Nullable
    private String isFilePresent;
    @Nullable
    private String isSent;
    /**
     * A boxed Boolean rather than a boolean lets the column hold null as a third state beside true
     * and false.
     */
    @Nullable
    private Boolean isUserLiked;
    @Nullable
    private Boolean isMessageSelected;
    @Nullable
    private Boolean isMessageDeleted;
    @Nullable
    private Boolean isHcLiked;

    /**
     * The reply* fields are flat columns on this row, not a link to another object. Reading them
     * needs only this row, and they change only when their own setters are called.
     */
    @Nullable
    private String replyTrackId;
    /**
     * Unlike replyTrackId, replyMessageId is a primitive int, and the constructor leaves it at 0.
     */
    private int replyMessageId;
    @Nullable
    private String replySenderId;
    @Nullable
    private String replySenderName;
    @Nullable
    private String replyMimeType;
    @Nullable
    private String replyBody;
    @Nullable
    private String replyAttachmentLink;
    @Nullable
    private String replyAttachmentType;
    /**
     * The reply attachment height and width are likewise ints that stay 0 until they are set.
     */
    private int replyAttachmentHeight;
    private int replyAttachmentWidth;
    @Nullable
    private String replyAttachmentLocalPath;
    /**
     * richText and replyRichText are separate columns from body and replyBody. Setting one leaves
     * the other as it was.
     */
    @Nullable
    private String richText;
    @Nullable
    private String replyRichText;

    /**
     * Every public accessor is final and only forwards to its realmGet$ or realmSet$ counterpart.
     * Because of that indirection, a managed proxy only has to override the realmGet$/realmSet$
     * pair for these calls to reach the database.
     */
    @Nullable
    public final String getTrackId() {
        return realmGet$trackId();
    }

    /**
     * On a plain instance this replaces the key that the row will be stored under; no check for
     * empty or duplicate values happens here.
     */
    public final void setTrackId(@Nullable String trackId) {
        realmSet$trackId(trackId);
    }

    @Nullable
    public final String getSenderId() {
        return realmGet$senderId();
    }

    public final void setSenderId(@Nullable String senderId) {
        realmSet$senderId(senderId);
    }

    @Nullable
    public final String getClientId() {
        return realmGet$clientId();
    }

    public final void setClientId(@Nullable String clientId) {
        realmSet$clientId(clientId);
    }

    @Nullable
    public final String getMessageType() {
        return realmGet$messageType();
    }

    public final void setMessageType(@Nullable String messageType) {
        realmSet$messageType(messageType);
    }

    @Nullable
    public final String getMimeType() {
        return realmGet$mimeType();
    }

    public final void setMimeType(@Nullable String mimeType) {
        realmSet$mimeType(mimeType);
    }

    @Nullable
    public final String getBody() {
        return realmGet$body();
    }

    public final void setBody(@Nullable String body) {
        realmSet$body(body);
    }

    @Nullable
    public final String getAttachmentLink() {
        return realmGet$attachmentLink();
    }

    public final void setAttachmentLink(@Nullable String attachmentLink) {
        realmSet$attachmentLink(attachmentLink);
    }

    @Nullable
    public final String getAttachmentType() {
        return realmGet$attachmentType();
    }

    public final void setAttachmentType(@Nullable String attachmentType) {
        realmSet$attachmentType(attachmentType);
    }

    @Nullable
    public final String getAttachmentSubType() {
        return realmGet$attachmentSubType();
    }

    public final void setAttachmentSubType(@Nullable String attachmentSubType) {
        realmSet$attachmentSubType(attachmentSubType);
    }

    @Nullable
    public final String getAttachmentLocalPath() {
        return realmGet$attachmentLocalPath();
    }

    public final void setAttachmentLocalPath(@Nullable String attachmentLocalPath) {
        realmSet$attachmentLocalPath(attachmentLocalPath);
    }

    /**
     * Returns 0 on a fresh instance, because the constructor never sets viewType.
     */
    public final int getViewType() {
        return realmGet$viewType();
    }

    public final void setViewType(int viewType) {
        realmSet$viewType(viewType);
    }

    public final long getLocalTimeStamp() {
        return realmGet$localTimeStamp();
    }

    public final void setLocalTimeStamp(long localTimeStamp) {
        realmSet$localTimeStamp(localTimeStamp);
    }

    public final long getTimeStamp() {
        return realmGet$timeStamp();
    }

    public final void setTimeStamp(long timeStamp) {
        realmSet$timeStamp(timeStamp);
    }

    public final int getMessageId() {
        return realmGet$messageId();
    }

    public final void setMessageId(int messageId) {
        realmSet$messageId(messageId);
    }

    public final long getConversationId() {
        return realmGet$conversationId();
    }

    public final void setConversationId(long conversationId) {
        realmSet$conversationId(conversationId);
    }

    @Nullable
    public final String getUploadStatus() {
        return realmGet$uploadStatus();
    }

    public final void setUploadStatus(@Nullable String uploadStatus) {
        realmSet$uploadStatus(uploadStatus);
    }

    @Nullable
    public final String getDownloadStatus() {
        return realmGet$downloadStatus();
    }

    public final void setDownloadStatus(@Nullable String downloadStatus) {
        realmSet$downloadStatus(downloadStatus);
    }

    public final int getDownloadObserverId() {
        return realmGet$downloadObserverId();
    }

    public final void setDownloadObserverId(int downloadObserverId) {
        realmSet$downloadObserverId(downloadObserverId);
    }

    public final int getUploadObserverId() {
        return realmGet$uploadObserverId();
    }

    public final void setUploadObserverId(int uploadObserverId) {
        realmSet$uploadObserverId(uploadObserverId);
    }

    public final int getUploadPercent() {
        return realmGet$uploadPercent();
    }

    /**
     * No clamping happens on the way in; the value passes to realmSet$uploadPercent unchanged.
     */
    public final void setUploadPercent(int uploadPercent) {
        realmSet$uploadPercent(uploadPercent);
    }

    public final int getDownloadPercent() {
        return realmGet$downloadPercent();
    }

    public final void setDownloadPercent(int downloadPercent) {
        realmSet$downloadPercent(downloadPercent);
    }

    @Nullable
    public final String getAdditionalData() {
        return realmGet$additionalData();
    }

    public final void setAdditionalData(@Nullable String additionalData) {
        realmSet$additionalData(additionalData);
    }

    public final int getAttachmentHeight() {
        return realmGet$attachmentHeight();
    }

    public final void setAttachmentHeight(int attachmentHeight) {
        realmSet$attachmentHeight(attachmentHeight);
    }

    public final int getAttachmentWidth() {
        return realmGet$attachmentWidth();
    }

    public final void setAttachmentWidth(int attachmentWidth) {
        realmSet$attachmentWidth(attachmentWidth);
    }

    /**
     * The getter and setter names differ here: isFilePresent() reads the field of the same name,
     * and setFilePresent(...) writes it. The value is a String, so null, an empty string and any
     * other text are all possible results.
     */
    @Nullable
    public final String isFilePresent() {
        return realmGet$isFilePresent();
    }

    public final void setFilePresent(@Nullable String file) {
        realmSet$isFilePresent(file);
    }

    /**
     * Same pattern as isFilePresent: setSent writes this field, and the result is text, not a
     * boolean.
     */
    @Nullable
    public final String isSent() {
        return realmGet$isSent();
    }

    public final void setSent(@Nullable String sent) {
        realmSet$isSent(sent);
    }

    /**
     * Returns the boxed value as stored. A freshly constructed instance yields false, but a later
     * setUserLiked(null) makes this return null, which throws if a caller unboxes it.
     */
    @Nullable
    public final Boolean isUserLiked() {
        return realmGet$isUserLiked();
    }

    public final void setUserLiked(@Nullable Boolean userLiked) {
        realmSet$isUserLiked(userLiked);
    }

    @Nullable
    public final Boolean isMessageSelected() {
        return realmGet$isMessageSelected();
    }

    /**
     * Accepts null as well as true and false, and passes it to the isMessageSelected field without
     * conversion.
     */
    public final void setMessageSelected(@Nullable Boolean messageSelected) {
        realmSet$isMessageSelected(messageSelected);
    }

    @Nullable
    public final Boolean isMessageDeleted() {
        return realmGet$isMessageDeleted();
    }

    public final void setMessageDeleted(@Nullable Boolean messageDeleted) {
        realmSet$isMessageDeleted(messageDeleted);
    }

    @Nullable
    public final Boolean isHcLiked() {
        return realmGet$isHcLiked();
    }

    public final void setHcLiked(@Nullable Boolean hcLiked) {
        realmSet$isHcLiked(hcLiked);
    }

    @Nullable
    public final String getReplyTrackId() {
        return realmGet$replyTrackId();
    }

    public final void setReplyTrackId(@Nullable String replyTrackId) {
        realmSet$replyTrackId(replyTrackId);
    }

    public final int getReplyMessageId() {
        return realmGet$replyMessageId();
    }

    public final void setReplyMessageId(int replyMessageId) {
        realmSet$replyMessageId(replyMessageId);
    }

    @Nullable
    public final String getReplySenderId() {
        return realmGet$replySenderId();
    }

    public final void setReplySenderId(@Nullable String replySenderId) {
        realmSet$replySenderId(replySenderId);
    }

    @Nullable
    public final String getReplySenderName() {
        return realmGet$replySenderName();
    }

    public final void setReplySenderName(@Nullable String replySenderName) {
        realmSet$replySenderName(replySenderName);
    }

    @Nullable
    public final String getReplyMimeType() {
        return realmGet$replyMimeType();
    }

    public final void setReplyMimeType(@Nullable String replyMimeType) {
        realmSet$replyMimeType(replyMimeType);
    }

    @Nullable
    public final String getReplyBody() {
        return realmGet$replyBody();
    }

    public final void setReplyBody(@Nullable String replyBody) {
        realmSet$replyBody(replyBody);
    }

    @Nullable
    public final String getReplyAttachmentLink() {
        return realmGet$replyAttachmentLink();
    }

    public final void setReplyAttachmentLink(@Nullable String replyAttachmentLink) {
        realmSet$replyAttachmentLink(replyAttachmentLink);
    }

    @Nullable
    public final String getReplyAttachmentType() {
        return realmGet$replyAttachmentType();
    }

    public final void setReplyAttachmentType(@Nullable String replyAttachmentType) {
        realmSet$replyAttachmentType(replyAttachmentType);
    }

    public final int getReplyAttachmentHeight() {
        return realmGet$replyAttachmentHeight();
    }

    public final void setReplyAttachmentHeight(int replyAttachmentHeight) {
        realmSet$replyAttachmentHeight(replyAttachmentHeight);
    }

    public final int getReplyAttachmentWidth() {
        return realmGet$replyAttachmentWidth();
    }

    public final void setReplyAttachmentWidth(int replyAttachmentWidth) {
        realmSet$replyAttachmentWidth(replyAttachmentWidth);
    }

    @Nullable
    public final String getReplyAttachmentLocalPath() {
        return realmGet$replyAttachmentLocalPath();
    }

    public final void setReplyAttachmentLocalPath(@Nullable String replyAttachmentLocalPath) {
        realmSet$replyAttachmentLocalPath(replyAttachmentLocalPath);
    }

    @Nullable
    public final String getRichText() {
        return realmGet$richText();
    }

    public final void setRichText(@Nullable String richText) {
        realmSet$richText(richText);
    }

    @Nullable
    public final String getReplyRichText() {
        return realmGet$replyRichText();
    }

    public final void setReplyRichText(@Nullable String replyRichText) {
        realmSet$replyRichText(replyRichText);
    }

    /**
     * On a plain instance each realmGet$ simply returns its backing field. A managed proxy
     * overrides these methods, so reading through the public getters gives the stored value in
     * both cases, while reading the fields directly does not.
     */
    @Override
    public String realmGet$additionalData() {
        return additionalData;
    }

    @Override
    public int realmGet$attachmentHeight() {
        return attachmentHeight;
    }

    @Override
    public String realmGet$attachmentLink() {
        return attachmentLink;
    }

    @Override
    public String realmGet$attachmentLocalPath() {
        return attachmentLocalPath;
    }

    @Override
    public String realmGet$attachmentSubType() {
        return attachmentSubType;
    }

    @Override
    public String realmGet$attachmentType() {
        return attachmentType;
    }

    @Override
    public int realmGet$attachmentWidth() {
        return attachmentWidth;
    }

    @Override
    public String realmGet$body() {
        return body;
    }

    @Override
    public String realmGet$clientId() {
        return clientId;
    }

    @Override
    public long realmGet$conversationId() {
        return conversationId;
    }

    @Override
    public int realmGet$downloadObserverId() {
        return downloadObserverId;
    }

    @Override
    public int realmGet$downloadPercent() {
        return downloadPercent;
    }

    @Override
    public String realmGet$downloadStatus() {
        return downloadStatus;
    }

    @Override
    public String realmGet$isFilePresent() {
        return isFilePresent;
    }

    /**
     * The Boolean realmGet$ methods hand back the boxed field, null included.
     */
    @Override
    public Boolean realmGet$isHcLiked() {
        return isHcLiked;
    }

    @Override
    public Boolean realmGet$isMessageDeleted() {
        return isMessageDeleted;
    }

    @Override
    public Boolean realmGet$isMessageSelected() {
        return isMessageSelected;
    }

    @Override
    public String realmGet$isSent() {
        return isSent;
    }

    @Override
    public Boolean realmGet$isUserLiked() {
        return isUserLiked;
    }

    @Override
    public long realmGet$localTimeStamp() {
        return localTimeStamp;
    }

    @Override
    public int realmGet$messageId() {
        return messageId;
    }

    @Override
    public String realmGet$messageType() {
        return messageType;
    }

    @Override
    public String realmGet$mimeType() {
        return mimeType;
    }

    @Override
    public int realmGet$replyAttachmentHeight() {
        return replyAttachmentHeight;
    }

    @Override
    public String realmGet$replyAttachmentLink() {
        return replyAttachmentLink;
    }

    @Override
    public String realmGet$replyAttachmentLocalPath() {
        return replyAttachmentLocalPath;
    }

    @Override
    public String realmGet$replyAttachmentType() {
        return replyAttachmentType;
    }

    @Override
    public int realmGet$replyAttachmentWidth() {
        return replyAttachmentWidth;
    }

    @Override
    public String realmGet$replyBody() {
        return replyBody;
    }

    @Override
    public int realmGet$replyMessageId() {
        return replyMessageId;
    }

    @Override
    public String realmGet$replyMimeType() {
        return replyMimeType;
    }

    @Override
    public String realmGet$replyRichText() {
        return replyRichText;
    }

    @Override
    public String realmGet$replySenderId() {
        return replySenderId;
    }

    @Override
    public String realmGet$replySenderName() {
        return replySenderName;
    }

    @Override
    public String realmGet$replyTrackId() {
        return replyTrackId;
    }

    @Override
    public String realmGet$richText() {
        return richText;
    }

    @Override
    public String realmGet$senderId() {
        return senderId;
    }

    @Override
    public long realmGet$timeStamp() {
        return timeStamp;
    }

    @Override
    public String realmGet$trackId() {
        return trackId;
    }

    @Override
    public int realmGet$uploadObserverId() {
        return uploadObserverId;
    }

    @Override
    public int realmGet$uploadPercent() {
        return uploadPercent;
    }

    @Override
    public String realmGet$uploadStatus() {
        return uploadStatus;
    }

    @Override
    public int realmGet$viewType() {
        return viewType;
    }

    /**
     * Each realmSet$ assigns its argument to the backing field with no validation, trimming or
     * null check. For example, realmSet$body(null) leaves body null even though the constructor
     * started it as an empty string.
     */
    @Override
    public void realmSet$additionalData(String additionalData) {
        this.additionalData = additionalData;
    }

    @Override
    public void realmSet$attachmentHeight(int attachmentHeight) {
        this.attachmentHeight = attachmentHeight;
    }

    @Override
    public void realmSet$attachmentLink(String attachmentLink) {
        this.attachmentLink = attachmentLink;
    }

    @Override
    public void realmSet$attachmentLocalPath(String attachmentLocalPath) {
        this.attachmentLocalPath = attachmentLocalPath;
    }

    @Override
    public void realmSet$attachmentSubType(String attachmentSubType) {
        this.attachmentSubType = attachmentSubType;
    }

    @Override
    public void realmSet$attachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    @Override
    public void realmSet$attachmentWidth(int attachmentWidth) {
        this.attachmentWidth = attachmentWidth;
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public void realmSet$clientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public void realmSet$conversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public void realmSet$downloadObserverId(int downloadObserverId) {
        this.downloadObserverId = downloadObserverId;
    }

    @Override
    public void realmSet$downloadPercent(int downloadPercent) {
        this.downloadPercent = downloadPercent;
    }

    @Override
    public void realmSet$downloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    /**
     * Takes any String, so a flag-like value is stored exactly as spelt, and a later comparison
     * must match that spelling.
     */
    @Override
    public void realmSet$isFilePresent(String isFilePresent) {
        this.isFilePresent = isFilePresent;
    }

    @Override
    public void realmSet$isHcLiked(Boolean isHcLiked) {
        this.isHcLiked = isHcLiked;
    }

    @Override
    public void realmSet$isMessageDeleted(Boolean isMessageDeleted) {
        this.isMessageDeleted = isMessageDeleted;
    }

    @Override
    public void realmSet$isMessageSelected(Boolean isMessageSelected) {
        this.isMessageSelected = isMessageSelected;
    }

    @Override
    public void realmSet$isSent(String isSent) {
        this.isSent = isSent;
    }

    @Override
    public void realmSet$isUserLiked(Boolean isUserLiked) {
        this.isUserLiked = isUserLiked;
    }

    @Override
    public void realmSet$localTimeStamp(long localTimeStamp) {
        this.localTimeStamp = localTimeStamp;
    }

    @Override
    public void realmSet$messageId(int messageId) {
        this.messageId = messageId;
    }

    @Override
    public void realmSet$messageType(String messageType) {
        this.messageType = messageType;
    }

    @Override
    public void realmSet$mimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public void realmSet$replyAttachmentHeight(int replyAttachmentHeight) {
        this.replyAttachmentHeight = replyAttachmentHeight;
    }

    @Override
    public void realmSet$replyAttachmentLink(String replyAttachmentLink) {
        this.replyAttachmentLink = replyAttachmentLink;
    }

    @Override
    public void realmSet$replyAttachmentLocalPath(String replyAttachmentLocalPath) {
        this.replyAttachmentLocalPath = replyAttachmentLocalPath;
    }

    @Override
    public void realmSet$replyAttachmentType(String replyAttachmentType) {
        this.replyAttachmentType = replyAttachmentType;
    }

    @Override
    public void realmSet$replyAttachmentWidth(int replyAttachmentWidth) {
        this.replyAttachmentWidth = replyAttachmentWidth;
    }

    @Override
    public void realmSet$replyBody(String replyBody) {
        this.replyBody = replyBody;
    }

    @Override
    public void realmSet$replyMessageId(int replyMessageId) {
        this.replyMessageId = replyMessageId;
    }

    @Override
    public void realmSet$replyMimeType(String replyMimeType) {
        this.replyMimeType = replyMimeType;
    }

    @Override
    public void realmSet$replyRichText(String replyRichText) {
        this.replyRichText = replyRichText;
    }

    @Override
    public void realmSet$replySenderId(String replySenderId) {
        this.replySenderId = replySenderId;
    }

    @Override
    public void realmSet$replySenderName(String replySenderName) {
        this.replySenderName = replySenderName;
    }

    @Override
    public void realmSet$replyTrackId(String replyTrackId) {
        this.replyTrackId = replyTrackId;
    }

    @Override
    public void realmSet$richText(String richText) {
        this.richText = richText;
    }

    @Override
    public void realmSet$senderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public void realmSet$timeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Writes the primary key field directly. On a plain instance, this is the value Realm keys the
     * row on when the object is stored.
     */
    @Override
    public void realmSet$trackId(String trackId) {
        this.trackId = trackId;
    }

    @Override
    public void realmSet$uploadObserverId(int uploadObserverId) {
        this.uploadObserverId = uploadObserverId;
    }

    @Override
    public void realmSet$uploadPercent(int uploadPercent) {
        this.uploadPercent = uploadPercent;
    }

    @Override
    public void realmSet$uploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    /**
     * The last accessor pair follows the same shape as every other persisted field in this class:
     * a private field, a realmGet$/realmSet$ pair here and a final public getter and setter above.
     */
    @Override
    public void realmSet$viewType(int viewType) {
        this.viewType = viewType;
    }
}
