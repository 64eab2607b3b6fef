/*
 * Shows magazine categories as rows, each with the category name and a nested vertical list of
 * that category's articles. Every bind builds a fresh ChildRecyclerAdapter for the row, and the
 * fields magazineData and childRecyclerAdapter keep whatever the latest bind created.
 * setCategories uses those two fields to refresh that last child list. Tapping a row's header
 * reports the category id and name through MagazineAllArticleItem.
 */
package elravo.care.features.magazine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.realm.RealmList
import elravo.care.R
import elravo.care.features.magazine.entity.CategoryData
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm
import elravo.care.features.magazine.view.MagazineAllArticlesFragment
import elravo.care.utils.theming.applyTextColor

class MagazineAllArticleAdapter(
    allArticle: RealmList<CategoryData>,
    private val magazineAllArticleItem: MagazineAllArticlesFragment.MagazineAllArticleItem?,
    private val requireContext: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var magazineData: RealmList<MagazineTrendingDataRealm>? = null
    private var childRecyclerAdapter: ChildRecyclerAdapter? = null
    /**
     * The same RealmList instance the caller passed in, so clearing it in setCategories also
     * empties the caller's list.
     */
    private var magazineAllArticle: RealmList<CategoryData> = allArticle

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception during binding is swallowed, and the recycled row keeps whatever it showed
        // before.
        try {
            val viewHolder = holder as ViewHolder

            val title = magazineAllArticle[position]?.category
            magazineData = magazineAllArticle[position]?.magazine_data

            viewHolder.tvTitleName.text = title

            val layoutManager = LinearLayoutManager(requireContext)
            // Setting a new adapter and layout manager on each bind means the nested list starts
            // fresh every time the row is rebound.
            childRecyclerAdapter =
                ChildRecyclerAdapter(magazineData, magazineAllArticleItem, requireContext)

            viewHolder.rvAadapter.adapter = childRecyclerAdapter
            viewHolder.rvAadapter.layoutManager = layoutManager
            viewHolder.header.setOnClickListener {
                onCategoryClick(position)
            }
            viewHolder.tv_exercise.applyTextColor(R.color.subject_font_color)
        } catch (_: Exception) {
        }
    }

    /**
     * Throws on a null list only after the current categories have already been cleared.
     */
    fun setCategories(list: RealmList<CategoryData>?) {
        magazineAllArticle.clear()
        magazineAllArticle.addAll(list!!)
        notifyDataSetChanged()
        // The child gets a copy of magazineData because its setItems clears its own list, which is
        // magazineData itself, before adding. Passing magazineData directly would clear the source
        // it is copying from.
        childRecyclerAdapter?.setItems(magazineData?.let { RealmList<MagazineTrendingDataRealm>().apply { addAll(it) } })
        childRecyclerAdapter?.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_magazine_article_items, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return magazineAllArticle.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitleName = view.findViewById<TextView>(R.id.tv_title_name)
        val rvAadapter = view.findViewById<RecyclerView>(R.id.rv_adapter)
        var header = view.findViewById<View>(R.id.header)
        var tv_exercise = view.findViewById<TextView>(R.id.tv_exercise)
    }

    /**
     * Both id and category must be non-null, or the !! throws before the callback runs.
     */
    private fun onCategoryClick(position: Int) {
        val category = magazineAllArticle[position]?.category
        val id = magazineAllArticle[position]?.id
        magazineAllArticleItem?.onCategoryClick(id!!, category!!)
    }
}
