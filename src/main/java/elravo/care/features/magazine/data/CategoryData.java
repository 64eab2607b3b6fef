/*
 * Gson-mapped holder for one category, its id and name, plus the list of magazine items read from
 * the "magazine_data" key.
 */
package elravo.care.features.magazine.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryData {
   @SerializedName("id")
   private int id;
   @Nullable
   @SerializedName("category")
   private String category = "";
   /**
    * Starts as an empty list, so a payload without "magazine_data" still gives a usable list;
    * getMagazineData returns this same list object, so a caller's changes show here.
    */
   @NotNull
   @SerializedName("magazine_data")
   private ArrayList<MagazineTrendingData> magazine_data = new ArrayList<>();

   @Nullable
   public final String getCategory() {
      return this.category;
   }

   public final int getId() {
      return this.id;
   }

   @NotNull
   public final ArrayList<MagazineTrendingData> getMagazineData() {
      return this.magazine_data;
   }
}
