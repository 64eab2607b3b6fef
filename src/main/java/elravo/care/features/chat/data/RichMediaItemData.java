/*
 * Gson model for a rich-media payload: a top-level "data" array whose entries each describe one
 * item. An item has a type, a source, text or a thumbnail, an alignment, four margins and a scale
 * type, and it can carry both absolute and percent sizes. Object-typed fields stay null when the
 * JSON omits their key, the four int margins default to 0, and preview defaults to false. After
 * parsing, callers can drop the absolute width or height, or replace the percent width, through
 * the clear and set methods.
 */
package elravo.care.features.chat.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RichMediaItemData {

    /**
     * Starts as an empty list, so getData returns an empty list rather than null when the JSON has
     * no "data" key.
     */
    @SerializedName("data")
    @NotNull
    private ArrayList<Item> data = new ArrayList<>();

    @NotNull
    public final ArrayList<Item> getData() {
        return data;
    }

    public static final class Item {
        @Nullable
        @Expose(
            deserialize = true,
            serialize = true
        )
        @SerializedName("alignment")
        private String alignment;
        /**
         * Boxed, so a missing height stays null and can be told apart from an explicit 0.
         */
        @Nullable
        @Expose(
            deserialize = true,
            serialize = true
        )
        @SerializedName("height")
        private Integer height;
        @Nullable
        @Expose(
            deserialize = true,
            serialize = true
        )
        @SerializedName("height_percent")
        private Integer heightPercent;
        /**
         * Primitive int, so a missing margin reads as 0 and is never null; the same holds for the
         * other three margins.
         */
        @Expose(
            deserialize = true,
            serialize = true
        )
        @SerializedName("margin_bottom")
        private int marginBottom;
        @Expose(
            deserialize = true,
            serialize = true
        )
        @SerializedName("margin_left")
        private int marginLeft;
        @Expose(
            deserialize = true,
            serialize = true
        )
        @SerializedName("margin_right")
        private int marginRight;
        @Expose(
            deserialize = true,
            serialize = true
        )
        @SerializedName("margin_top")
        private int marginTop;
        /**
         * Starts as false when the key is absent. An explicit JSON null still stores null here,
         * because Gson skips null values only for primitive fields.
         */
        @Nullable
        @Expose(
            deserialize = true,
            serialize = true
        )
        @SerializedName("preview")
        private Boolean preview = Boolean.FALSE;
        @Nullable
        @Expose(
            deserialize = true,
            serialize = true
        )
        @SerializedName("scale_type")
        private String scaleType;
        @Nullable
        @Expose(
            deserialize = true,
            serialize = true
        )
        @SerializedName("src")
        private String src;
        @Nullable
        @Expose(
            deserialize = true,
            serialize = true
        )
        @SerializedName("text")
        private String text;
        @Nullable
        @Expose(
            deserialize = true,
            serialize = true
        )
        @SerializedName("thumbnail")
        private String thumbnail;
        @Nullable
        @Expose(
            deserialize = true,
            serialize = true
        )
        @SerializedName("type")
        private String type;
        @Nullable
        @Expose(
            deserialize = true,
            serialize = true
        )
        @SerializedName("width")
        private Integer width;
        @Nullable
        @Expose(
            deserialize = true,
            serialize = true
        )
        @SerializedName("width_percent")
        private Integer widthPercent;

        @Nullable
        public final String getAlignment() {
            return this.alignment;
        }

        @Nullable
        public final Integer getHeight() {
            return this.height;
        }

        @Nullable
        public final Integer getHeightPercent() {
            return this.heightPercent;
        }

        public final int getMarginBottom() {
            return this.marginBottom;
        }

        public final int getMarginLeft() {
            return this.marginLeft;
        }

        public final int getMarginRight() {
            return this.marginRight;
        }

        public final int getMarginTop() {
            return this.marginTop;
        }

        /**
         * Can return null, and unboxing a null result throws NullPointerException.
         */
        @Nullable
        public final Boolean getPreview() {
            return this.preview;
        }

        @Nullable
        public final String getScaleType() {
            return this.scaleType;
        }

        @Nullable
        public final String getSrc() {
            return this.src;
        }

        @Nullable
        public final String getText() {
            return this.text;
        }

        @Nullable
        public final String getThumbnail() {
            return this.thumbnail;
        }

        @Nullable
        public final String getType() {
            return this.type;
        }

        @Nullable
        public final Integer getWidth() {
            return this.width;
        }

        @Nullable
        public final Integer getWidthPercent() {
            return this.widthPercent;
        }

        /**
         * Puts height back into the same state as when the JSON had no height key.
         */
        public final void clearHeight() {
            this.height = null;
        }

        public final void clearHeightPercent() {
            this.heightPercent = null;
        }

        /**
         * Clears only the absolute width; widthPercent keeps its value.
         */
        public final void clearWidth() {
            this.width = null;
        }

        /**
         * Also accepts null, which clears the percent width the way clearWidth clears the absolute
         * one.
         */
        public final void setWidthPercent(@Nullable Integer num) {
            this.widthPercent = num;
        }
    }
}
